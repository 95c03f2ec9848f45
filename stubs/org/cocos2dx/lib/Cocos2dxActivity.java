// Stand-in for the cocos2d-x engine's activity: the engine itself is not part of this code.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity
{
	public static String packageName;

	public static void setPackageName(String packageName)
	{
		Cocos2dxActivity.packageName = packageName;
	}
}
