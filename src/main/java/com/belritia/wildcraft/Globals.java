package com.belritia.wildcraft;

class Globals {
	
	public static String sPackageName = "com.belritia.wildcraft";
	public static String sApplicationName = "WildCraft";
	public static boolean bUseGLES2 = true;
	public static int iNativeScreenOrientation = 0;
}
