// Stand-in for Google Play services (fused location): the fused provider is the platform's
// LocationManager and its GPS provider; it has no location of its own. As with the real client,
// its calls need a connected GoogleApiClient.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {

	public static final Api API = new Api();

	public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

	private LocationServices() {}

	public static final class FusedLocationProviderApi {

		private FusedLocationProviderApi() {}

		private static LocationManager manager(GoogleApiClient client) {
			if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
			return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
		}

		/** The last GPS fix that the platform knows, or null. */
		public Location getLastLocation(GoogleApiClient client) {
			return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}

		/** Passes GPS updates to the listener until the client disconnects. */
		public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
			final LocationManager manager = manager(client);
			// A new wrapper is made on each call, so one listener asked for twice is registered
			// twice; the real API replaces the earlier request.
			final android.location.LocationListener platformListener = listener::onLocationChanged;
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, platformListener);
			client.onDisconnect(() -> manager.removeUpdates(platformListener));
		}
	}
}
