// Stand-in for Google Play services (ads): an ad request that nothing ever serves.
package com.google.android.gms.ads;

import android.location.Location;

public final class AdRequest {

	public static final int GENDER_MALE = 1;
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {}

	/**
	 * Setters ignore their arguments here; the real builder stores them.
	 */
	public static final class Builder {

		public Builder addTestDevice(String deviceId) { return this; }

		public Builder setGender(int gender) { return this; }

		public Builder setLocation(Location location) { return this; }

		public AdRequest build() { return new AdRequest(); }
	}
}
