/*
 * Adds a banner over the activity's existing content, centred horizontally at the top or bottom,
 * and starts loading it; does nothing when ads are off in AppConfig.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.welnozo.configuration.AppConfig;

/**
 * Shows the banner over the game view, at the top or the bottom of the screen as AppConfig says.
 */
public class GoogleAds
{
	public	static void	init(Activity	activity)
	{
		if (!AppConfig.ads_Enabled)
		{
			return;
		}
		
		AdView	adView	= new AdView(activity, AppConfig.ads_id);
		// With ads_screenTop true this gives TOP | CENTER_HORIZONTAL.
		int		gravity	= (AppConfig.ads_screenTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
		activity.addContentView(adView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		adView.loadAd();
	}
}
