// Stand-in for the ChartBoost interstitial ad service: no ad network here; its interstitial is a plain placeholder view.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class ChartBoost
{
	private static ChartBoost sharedChartBoost;

	public Context context;
	public String appId;
	public String appSignature;
	public ChartBoostDelegate delegate;
	public boolean installed;

	public static ChartBoost getSharedChartBoost(Context context)
	{
		if (sharedChartBoost == null)
		{
			sharedChartBoost = new ChartBoost();
		}
		sharedChartBoost.context = context;
		return sharedChartBoost;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setAppSignature(String appSignature)
	{
		this.appSignature = appSignature;
	}

	public void setDelegate(ChartBoostDelegate delegate)
	{
		this.delegate = delegate;
	}

	public void install()
	{
		installed = true;
	}

	/**
	 * The interstitial arrives later, on the main thread, as from the ad network.
	 */
	public void showInterstitial()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (!installed || !delegate.shouldRequestInterstitial())
				{
					return;
				}
				View interstitial = new View(context);
				interstitial.setBackgroundColor(Color.MAGENTA);
				if (delegate.shouldDisplayInterstitial(interstitial))
				{
					((Activity) context).addContentView(interstitial, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				}
			}
		});
	}
}
