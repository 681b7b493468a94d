/*
 * Puts a context into the WildCraft static field named by a key through reflection and logs each
 * lifecycle step, emptying that field again when the step is onDestroy.
 */
package com.belritia.wildcraft;

import android.content.Context;
import android.util.Log;

class ContextKeys {

	static Context applicationContext;

	public static void initialize(Context context) {
		applicationContext = context.getApplicationContext();
	}

	public static void attach(Context context, String sKey, String sStep) {
		setField(sKey, context);
		dispatch(sKey, sStep);
	}

	public static void dispatch(String sKey, String sStep) {
		Log.d(Globals.sApplicationName, sKey + ": " + sStep);
		if (sStep.equals(ReflectionHelper.lookup(3))) {
			setField(sKey, null);
		}
	}

	static void setField(String sKey, Context context) {
		try {
			// A missing or non-public field becomes IllegalStateException.
			WildCraft.class.getField(sKey).set(null, context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
