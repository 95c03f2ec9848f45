// Stand-in for the ad SDK's banner: no ad network here; a loaded ad is a plain placeholder of a banner's size.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	public AdView(Activity activity, String adUnitId)
	{
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * density));
		setMinimumHeight((int) (50 * density));
	}

	public void loadAd()
	{
		setBackgroundColor(Color.BLUE);
	}
}
