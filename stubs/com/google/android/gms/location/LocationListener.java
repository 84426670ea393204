// Stand-in for Google Play services (fused location): the listener for location updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
