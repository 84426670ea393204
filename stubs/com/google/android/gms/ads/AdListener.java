// Stand-in for Google Play services (ads): the listener the app extends; the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {}

	public void onAdLoaded() {}

	public void onAdFailedToLoad(int errorCode) {}
}
