// Stand-in for Google Play services: a client that connects at once, with no Google Play services
// app behind it, and tells its callbacks so. Location calls made through it go to the platform's
// LocationManager (see LocationServices).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle bundle);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;
	private final List<Runnable> disconnectActions = new ArrayList<>();
	private boolean connected;

	private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
		this.context = context;
		this.callbacks = callbacks;
	}

	public Context getContext() {
		return context;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Calls onConnected synchronously inside connect, with a null bundle, on every call; the real
	 * client connects asynchronously and calls back later.
	 */
	public void connect() {
		connected = true;
		for (ConnectionCallbacks c : callbacks) c.onConnected(null);
	}

	/** Undoes what was registered through this client, such as location updates. */
	public void disconnect() {
		connected = false;
		for (Runnable r : disconnectActions) r.run();
		disconnectActions.clear();
	}

	public void onDisconnect(Runnable action) {
		disconnectActions.add(action);
	}

	public static final class Builder {

		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addApi(Api api) { return this; }

		public Builder addConnectionCallbacks(ConnectionCallbacks c) {
			callbacks.add(c);
			return this;
		}

		/** Never called back: connecting here does not fail. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }

		/**
		 * Builds even if addApi was never called; the real builder throws then.
		 */
		public GoogleApiClient build() {
			return new GoogleApiClient(context, callbacks);
		}
	}
}
