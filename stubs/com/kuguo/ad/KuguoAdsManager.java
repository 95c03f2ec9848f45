// Stand-in for the Kuguo push ad service: there is no push server here, so no message ever arrives.
package com.kuguo.ad;

import android.content.Context;

public class KuguoAdsManager
{
	public static Context context;

	public static void receivePushMessage(Context context)
	{
		KuguoAdsManager.context = context;
	}
}
