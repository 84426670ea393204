// Stand-in for Google Play services (ads): an interstitial that never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {}

	/**
	 * The real ad throws if the ID is set twice; here not.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {}

	public void loadAd(AdRequest adRequest) {}

	public boolean isLoaded() { return false; }

	public void show() {}
}
