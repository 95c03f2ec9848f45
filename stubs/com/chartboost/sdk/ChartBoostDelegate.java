// Stand-in for the ChartBoost ad service's delegate: the questions it asks the app about each interstitial.
package com.chartboost.sdk;

import android.view.View;

public interface ChartBoostDelegate
{
	boolean shouldRequestInterstitial();

	boolean shouldDisplayInterstitial(View interstitialView);
}
