/*
 * Passes the four static OpenFeint values to OpenFeint.initialize in one settings object; they are
 * read when init runs, so any change to them must come before that call.
 */
package com.welnozo.framework;

import android.app.Activity;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;

/**
 * Starts the OpenFeint game network with the game's settings.
 */
public class GameEngineOpenfeint
{
	public static String  gameName						= "YOUR_OPENFEINT_GAME_NAME";
	public static String  gameKey						= "YOUR_OPENFEINT_GAME_KEY";
	public static String  gameSecret					= "YOUR_OPENFEINT_GAME_SECRET";
	public static String  gameID						= "YOUR_OPENFEINT_GAME_ID";

	public	static void	init(Activity	activity)
	{
		OpenFeint.initialize(activity, new OpenFeintSettings(gameName, gameKey, gameSecret, gameID));
	}
}
