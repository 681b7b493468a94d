package com.belritia.wildcraft;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class HostActivity extends Activity
{
  
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState); 
    ContextKeys.attach(this,
                  ReflectionHelper.activityKey,
                  ReflectionHelper.lookup(1));
  } 
  
  @Override 
  public boolean onKeyDown(int keyCode, KeyEvent event) 
  {
    // Disable back button
    if (keyCode == KeyEvent.KEYCODE_BACK) 
    {
      return true;
    } 
    
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  protected void onDestroy() 
  {
    super.onDestroy();
    ContextKeys.dispatch(ReflectionHelper.activityKey,
                  ReflectionHelper.lookup(3));
  }
}
