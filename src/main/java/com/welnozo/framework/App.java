/*
 * Hosts the cocos2d-x game view: the static block loads the native engine libraries, then onCreate
 * sets up the services, inflates the layout with the GL surface and starts ads. AppServices is
 * initialised early in onCreate because it keeps this activity as its context. Pause and resume
 * are passed on to the GL view. Chartboost interstitials are always requested but shown only while
 * AppServices.canShowInterstitial is true.
 */
package com.welnozo.framework;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;
import com.welnozo.configuration.AppConfig;
import com.kuguo.ad.KuguoAdsManager;
import com.openfeint.api.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class App extends Cocos2dxActivity
{
	private Cocos2dxGLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		KuguoAdsManager.receivePushMessage(this);
	
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		
		// onCreate runs on the UI thread, so the Handler that AppServices creates is bound to the
		// main looper and its dialogs are always built there.
		AppServices.init(this);
		GameEngineOpenfeint.init(this);
		
		setContentView(R.layout.helloworld_demo);

		mGLView = findViewById(R.id.helloworld_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		
		GoogleAds.init(this);
		
		// Initialise Chart Boost
		ChartBoost cb = ChartBoost.getSharedChartBoost(this);
		cb.setAppId(AppConfig.chartBoostAppID);
		cb.setAppSignature(AppConfig.chartBoostAppSignature);
		cb.setDelegate(chartBoostDelegate);
		cb.install();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		mGLView.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		mGLView.onResume();
		
		ChartBoost.getSharedChartBoost(this);
	}

	/**
	 * Runs once when the class loads, before onCreate, so the engine and native methods such as
	 * AppServices.isLite can be linked.
	 */
	static 
	{
		System.loadLibrary("crystax_shared"); 			// Cocos2d Dependencies - Do not change the order!
		System.loadLibrary("gnuobjc_shared");			
		System.loadLibrary("gnustl_shared");			
		System.loadLibrary("zip");						
		System.loadLibrary("foundation");				
		System.loadLibrary("coregraphics");				
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("gameCore");
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean	handled	= true;
		
		// Back sends the task to the background instead of finishing the activity; every other key
		// is handled by the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			moveTaskToBack(true);
		}
		else
		{
			handled	= super.onKeyDown(keyCode, event);
		}
		
		return handled;
	}
	
	private ChartBoostDelegate chartBoostDelegate	= new ChartBoostDelegate()
	{
		@Override
	    public boolean shouldRequestInterstitial()
		{
	        return true;
		}
		
		@Override
	    public boolean shouldDisplayInterstitial(View interstitialView)
		{
			// This flag is flipped by AppServices.showNewsfeed, which lets the game gate ads that
			// have already been fetched.
			return	AppServices.canShowInterstitial;
		}
	};
}
