// Stand-in for the OpenFeint game network, a sign-in service that is not part of this code: it only keeps the game's settings.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint
{
	public static OpenFeintSettings settings;

	public static void initialize(Context context, OpenFeintSettings settings)
	{
		OpenFeint.settings = settings;
	}
}
