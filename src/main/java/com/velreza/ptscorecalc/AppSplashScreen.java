package com.velreza.ptscorecalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

public class AppSplashScreen extends Activity
{
  /**
   * Cleared by a touch or by Back, Search or Home. This ends the wait early.
   */
  protected volatile boolean booThreadActive = true;
  /**
   * Set only by Back, Search or Home. It skips starting the main activity.
   */
  protected volatile boolean booCanceled     = false;
  
  //  Splash Screen Time
  protected static final int SPLASH_TIME = 4000;
  
  //  Android Manifest Main Activity
  protected static final String strStartActivity = "com.velreza.ptscorecalc.apftmainactivity";
  
  /**
   * APFT Calculator Splash Screen
   */
  public AppSplashScreen()
  {
    APFTScoreCalcApp.logDebug( "AppSplashScreen.constructor()" );
  }

  
  /**
   * Called When Activity Created
   * 
   * @overrides Activity.onCreate()
   * @param     savedInstanceState
   */
  @Override
  public void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );

    APFTScoreCalcApp.logDebug( "AppSplashScreen.create(Bundle)" );
    
    //  Set XML Content
    setContentView( R.layout.appsplash );
    
    //  Show Version
    ((TextView)findViewById( R.id.txtview_version )).setText( getString( R.string.textview_splash_version,
                                                                         APFTScoreCalcApp.getVersionName( this ) ) );
    
    //  Setup Splash Screen
    Thread threadSplash = new Thread()
    {
      @Override
      public void run()
      {
        int waited = 0;
        
        try
        {
          // Polls in 100 ms steps. With SPLASH_TIME 4000, this is at most 40 sleeps. A stop
          // request takes effect within one step.
          while ( (booThreadActive) && (waited < SPLASH_TIME) ) 
          {
            sleep( 100L );
            
            if( booThreadActive ) 
            {
              waited += 100;
            }
          }
        }//  try
        catch( InterruptedException e )
        {
          //  Do Nothing
        }//  catch( InterruptedException e )
        finally 
        {
          // The finally block runs on a timeout, an early stop or an interrupt, so the splash is
          // closed in every case.
          finish();
          
          if ( !booCanceled)
          {
            APFTScoreCalcApp.logDebug( "AppSplashScreen.create(Bundle) :: Start Main Activity" );
            
            // The string is an intent action and must match an intent filter declared in the
            // manifest.
            startActivity( new Intent( strStartActivity ) );
          }
        }//  finally 
      } //  public void run()
    };
    
    //  Start the Thread Operation
    threadSplash.start();
  }
  
  
  /**
   * @category Event Call Back: onTouch.
   * @overrides Activity.onTouchEvent(MotionEvent)
   */
  @Override
  public boolean onTouchEvent( MotionEvent event )
  {
    APFTScoreCalcApp.logDebug( "AppSplashScreen.onTouchEvent(event)" );
    
    if ( event.getAction() == MotionEvent.ACTION_DOWN )
    {
      booThreadActive = false;
    }
    
    // Every touch is consumed. Only ACTION_DOWN ends the wait.
    return( true );
  }

  
  /**
   * @category Event Call Back: onKeyDown.
   * @overrides Activity.onKeyDown(int,KeyEvent)
   */
  @Override
  public boolean onKeyDown( int keyCode, KeyEvent event )
  {
    APFTScoreCalcApp.logDebug( "AppSplashScreen.onKeyDown(" + keyCode + ",event)" );
    
    if ( keyCode == KeyEvent.KEYCODE_BACK ||
         keyCode == KeyEvent.KEYCODE_SEARCH ||
         keyCode == KeyEvent.KEYCODE_HOME )
    {
      booCanceled = true;
      booThreadActive = false;
    }
    
    // Passed on so that Back still gets its default handling.
    return( super.onKeyDown( keyCode, event ) );
  }


  /**
   * @category Event Call Back: onUserLeaveHint.
   * @overrides Activity.onUserLeaveHint()
   */
  @Override
  protected void onUserLeaveHint()
  {
    APFTScoreCalcApp.logDebug( "AppSplashScreen.onUserLeaveHint()" );
    
    // Home never reaches onKeyDown; leaving the splash this way cancels it like Back.
    booCanceled = true;
    booThreadActive = false;
  }
}
