package com.belritia.wildcraft;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TrackingService extends Service {

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		ContextKeys.attach(this,
                      ReflectionHelper.serviceKey,
                      ReflectionHelper.lookup(1));
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		super.onStartCommand(intent, flags, startId);
		ContextKeys.dispatch(ReflectionHelper.serviceKey,
		              ReflectionHelper.lookup(2));
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		ContextKeys.dispatch(ReflectionHelper.serviceKey,
		              ReflectionHelper.lookup(3));
	}

}
