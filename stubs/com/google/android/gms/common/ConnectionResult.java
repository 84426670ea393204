// Stand-in for Google Play services: the failure result type of GoogleApiClient's listener.
package com.google.android.gms.common;

public final class ConnectionResult {}
