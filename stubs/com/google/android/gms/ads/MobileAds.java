// Stand-in for Google Play services (ads): initialising does nothing, since no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

	private MobileAds() {}

	public static void initialize(Context context, String applicationId) {}
}
