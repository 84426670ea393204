// Stand-in for Google Play services (fused location): how often updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;

	/**
	 * Defaults to 0 here; the real default is one hour.
	 */
	long interval;

	private LocationRequest() {}

	public static LocationRequest create() {
		return new LocationRequest();
	}

	/** Every priority is served by GPS here. */
	public LocationRequest setPriority(int priority) { return this; }

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}
}
