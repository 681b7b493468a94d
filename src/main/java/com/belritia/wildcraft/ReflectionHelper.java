/*
 * Holds the WildCraft field names and lifecycle steps; lookup is one-based, so lookup(3) gives
 * onDestroy.
 */
package com.belritia.wildcraft;

class ReflectionHelper {

	public static String activityKey = "activity";
	public static String serviceKey = "service";
	static String[] steps = { "onCreate", "onStartCommand", "onDestroy" };

	public static String lookup(int nStep) {
		return steps[nStep - 1];
	}
}
