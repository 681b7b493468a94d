// Stand-in for Google Play services' GoogleApiClient. There is no player account on this machine:
// connect() reports sign-in required, unless a test set playerSignedIn.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public static boolean playerSignedIn = false;

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {

		GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.connectionCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.failedListener = listener;
			return this;
		}

		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	ConnectionCallbacks connectionCallbacks;
	OnConnectionFailedListener failedListener;
	boolean bConnected = false;

	/**
	 * Calls back before returning, whereas the real client connects asynchronously and calls back
	 * later.
	 */
	public void connect() {
		bConnected = playerSignedIn;
		if (bConnected) {
			connectionCallbacks.onConnected(null);
		} else {
			failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
		}
	}

	public void disconnect() {
		bConnected = false;
	}

	public boolean isConnected() {
		return bConnected;
	}
}
