// Stand-in for Amazon GameCircle's client. No GameCircle service runs here: it is not ready,
// unless a test set serviceReady.
package com.amazon.ags.api;

import android.content.Context;

import java.util.EnumSet;

public class AmazonGamesClient {

	public static boolean serviceReady = false;

	public static void initialize(Context context, AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
		if (serviceReady) {
			callback.onServiceReady(new AmazonGamesClient());
		} else {
			callback.onServiceNotReady(AmazonGamesStatus.CANNOT_BIND);
		}
	}
}
