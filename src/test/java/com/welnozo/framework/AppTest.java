/*
 * Robolectric tests that start App from its launch intent and check how it wires the game view,
 * ads and game network, using the stubs' public fields. They also cover its pause, resume and back
 * key handling, and what AppServices' URL, dialog, rating and newsfeed calls show or start.
 */
package com.welnozo.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.ChartBoost;
import com.kuguo.ad.KuguoAdsManager;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.R;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private static final String URL = "http://example.com/game";
	private ActivityController<App> controller;
	private App app;

	private void launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		// setup() takes the activity through create, start and resume, so each test sees a running
		// App.
		controller = Robolectric.buildActivity(App.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
		app = controller.get();
	}

	private ViewGroup content()
	{
		return (ViewGroup) app.findViewById(android.R.id.content);
	}

	private AlertDialog dialog()
	{
		// Runs everything posted to the main looper first, since posted work has not run until
		// then; getLatestAlertDialog gives null when no dialog has been shown.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private Intent click(int button)
	{
		dialog().getButton(button).performClick();
		// Drains the looper again so work queued by the click has run; getNextStartedActivity then
		// gives null when nothing was started.
		dialog();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void start()
	{
		launch();
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) app.findViewById(R.id.helloworld_gl_surfaceview);
		assertSame(app.findViewById(R.id.textField), view.textField);
		assertSame(app, KuguoAdsManager.context);
		assertEquals(GameEngineOpenfeint.gameName, OpenFeint.settings.name);
		ChartBoost cb = ChartBoost.getSharedChartBoost(app);
		assertEquals(AppConfig.chartBoostAppID + AppConfig.chartBoostAppSignature, cb.appId + cb.appSignature);
		assertTrue(cb.installed);
	}

	@Test
	public void pauseAndResume() throws Exception
	{
		launch();
		// calls[0] counts onPause and calls[1] onResume; an array lets the anonymous view update
		// them.
		final int[] calls = new int[2];
		java.lang.reflect.Field field = App.class.getDeclaredField("mGLView");
		field.setAccessible(true);
		// Swaps App's private mGLView by reflection, so the counts show pause and resume reach the
		// view App holds.
		field.set(app, new Cocos2dxGLSurfaceView(app, null)
		{
			public void onPause() { calls[0]++; }
			public void onResume() { calls[1]++; }
		});
		controller.pause();
		// Points the shared ChartBoost at the application; cb.context being app afterwards shows
		// resume hands it the activity again.
		ChartBoost cb = ChartBoost.getSharedChartBoost(RuntimeEnvironment.getApplication());
		controller.resume();
		assertArrayEquals(new int[] { 1, 1 }, calls);
		assertSame(app, cb.context);
	}

	@Test
	public void keys()
	{
		launch();
		// Back is consumed and moves the task behind others without finishing; other keys return
		// false.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(app).isTaskMovedToBack());
		assertFalse(app.isFinishing());
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void openURL()
	{
		launch();
		AppServices.openURL(URL);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + URL, intent.getAction() + intent.getDataString());
		AppServices.openURL(null);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void openURLMessageBox()
	{
		launch();
		AppServices.openURLMessageBox("Title", "Message", "Ok", "Cancel", URL);
		assertEquals("TitleMessage", "" + shadowOf(dialog()).getTitle() + shadowOf(dialog()).getMessage());
		assertFalse(dialog().getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
		// Negative starts nothing; positive opens the URL.
		assertNull(click(AlertDialog.BUTTON_NEGATIVE));
		AppServices.openURLMessageBox("Title", "Message", "Ok", "Cancel", URL);
		assertEquals(URL, click(AlertDialog.BUTTON_POSITIVE).getDataString());
	}

	@Test
	public void ratingAlertRules()
	{
		launch();
		SharedPreferences prefs = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// With a threshold of 2 the first call shows nothing and the second shows the dialog.
		AppServices.showRatingAlert("Game", URL, 2);
		assertNull(dialog());
		AppServices.showRatingAlert("Game", URL, 2);
		assertEquals("Rate Game", shadowOf(dialog()).getTitle());
		// Neutral starts nothing and sets launch_count back to 0.
		assertNull(click(AlertDialog.BUTTON_NEUTRAL));
		assertEquals(0, prefs.getLong("launch_count", -1));
		AppServices.showRatingAlert("Game", URL, 1);
		assertNull(click(AlertDialog.BUTTON_NEGATIVE));
		AlertDialog declined = dialog();
		AppServices.showRatingAlert("Game", URL, 1);
		// Once negative is pressed, later calls show no new dialog, so the latest is still the
		// declined one.
		assertSame(declined, dialog());

		// Clearing the file forgets the decline, so a threshold of 1 shows the dialog on the first
		// call.
		prefs.edit().clear().commit();
		AppServices.showRatingAlert("Game", URL, 1);
		assertEquals(URL, click(AlertDialog.BUTTON_POSITIVE).getDataString());
		AppServices.showRatingAlert("Game", URL, 1);
		// After positive, one more call leaves launch_count at 1.
		assertEquals(1, prefs.getLong("launch_count", 0));
	}

	@Test
	public void newsfeed()
	{
		launch();
		int views = content().getChildCount();
		AppServices.showNewsfeed(true);
		// Turning it off before the looper drains leaves the view count unchanged; on alone adds
		// exactly one view.
		AppServices.showNewsfeed(false);
		dialog();
		assertEquals(views, content().getChildCount());
		AppServices.showNewsfeed(true);
		dialog();
		assertEquals(views + 1, content().getChildCount());
	}

	@Test
	public void bannerRule()
	{
		for (int gravity : new int[] { Gravity.TOP, Gravity.BOTTOM })
		{
			AppConfig.ads_screenTop = gravity == Gravity.TOP;
			launch();
			// Child 1 is the view added after the first content child, here the banner.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content().getChildAt(1).getLayoutParams();
			assertEquals(gravity | Gravity.CENTER_HORIZONTAL, params.gravity);
		}
		AppConfig.ads_Enabled = false;
		launch();
		// Sets both flags back to true before asserting, so the static AppConfig keeps ads on even
		// if the assertion fails.
		AppConfig.ads_Enabled = AppConfig.ads_screenTop = true;
		assertEquals(1, content().getChildCount());
	}
}
