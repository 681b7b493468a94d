package com.belritia.wildcraft;

import android.content.Context;

public class AppInitializer 
{
	public static void initialize(Context context)
	{
		ContextKeys.initialize(context);
	}

}
