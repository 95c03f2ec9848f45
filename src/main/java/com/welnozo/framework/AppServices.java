/*
 * Lets the game open URLs and show an interstitial or dialogs on the UI thread, with a
 * launch-count prompt that asks the user to rate the app. init must run first: it stores the
 * activity context and creates the Handler that every dialog request is posted to. The public
 * methods wrap the texts in a DialogMessage and send a message. handleMessage then calls
 * showDialog, whose buttons act according to the message type. The rating state lives in the
 * "apprater" preferences as "rated", "dontshowagain" and "launch_count".
 */
package com.welnozo.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.chartboost.sdk.ChartBoost;

public class AppServices
{
	/**
	 * Read by App's Chartboost delegate to decide whether a loaded interstitial may be shown.
	 */
	public static boolean		canShowInterstitial		= false;
	
	private static Context		mContext;
	/**
	 * Null until init runs, so posting a dialog before then throws a NullPointerException.
	 */
	private static Handler		handler;
	private static final int	HANDLER_SHOW_DIALOG		= 1;
	private static final int	HANDLER_RATE_DIALOG		= 2;
	
	public	static void	init(Context	ctx)
	{
		mContext = ctx;
		handler = new Handler() 
		{
	        @Override
	        public void handleMessage(Message msg) 
	        {
	            switch (msg.what) 
	            {
	            	case	HANDLER_RATE_DIALOG:
	            	// Both codes build the same dialog, and the code is passed on so the button
	            	// listeners know which one they serve.
	            	case	HANDLER_SHOW_DIALOG:
	    				showDialog((DialogMessage)msg.obj, msg.what);
	    				break;
	            }
	        }
	    };
	}
	
	public	static void	openURL(String	url)
	{
		try
		{
			Intent	intent	= new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			mContext.startActivity(intent);
		}
		catch (Exception e)
		{
			
		}
	}
	
	private static void showDialog(final DialogMessage message, final int type)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(mContext)
				.setTitle(message.title)
				.setMessage(message.msg)
				.setPositiveButton(message.buttonOk, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						switch(type)
						{
							// Setting "rated" makes showRatingAlert return at once from then on.
							case	HANDLER_RATE_DIALOG:
							{
								openURL(message.url);
								SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean("rated", true);        	
								editor.commit();

							}	break;
		                
							default:
								openURL(message.url);
								break;
						}
					}
				})
	        .setNegativeButton(message.buttonCancel, new DialogInterface.OnClickListener() 
	        {
                 public void onClick(DialogInterface dialog, int whichButton) 
                 {
			 		switch(type)
			 		{
			 			// "No, thanks" sets "dontshowagain", which stops the prompt for good. For
			 			// the plain URL box, cancel only dismisses the dialog.
			 			case	HANDLER_RATE_DIALOG:
			 			{
			 				SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
			 				SharedPreferences.Editor editor = prefs.edit();
			 				editor.putBoolean("dontshowagain", true);        	
			 				editor.commit();
						}	break;
			 		}
                 }
	        })
	        .setNeutralButton(message.buttonNeutral, new DialogInterface.OnClickListener() 
	        {
                 public void onClick(DialogInterface dialog, int whichButton) 
                 {
			 		switch(type)
			 		{
			 			// "Remind me later" resets the counter, so it takes showTreshold more
			 			// calls before the prompt returns.
			 			case	HANDLER_RATE_DIALOG:
			 			{
							SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putLong("launch_count", 0);    	
							editor.commit();
							
			 			}	break;
			 		}
                 }
	        }).create();
		
        alertDialog.show();
	}
	
	public static void openURLMessageBox(String title, String msg, String buttonOk, String buttonCancel, String url)
	{
		Message message= new Message();
		message.what = HANDLER_SHOW_DIALOG;
		// openURLMessageBox gives no neutral label.
		message.obj = new DialogMessage(title, msg, buttonOk, buttonCancel, null, url);
		handler.sendMessage(message);
	}
	
	public	static void showNewsfeed(boolean	canShowFeed)
	{
		ChartBoost cb = ChartBoost.getSharedChartBoost(mContext);
		if (canShowFeed)
		{
			cb.showInterstitial();
		}
		// The flag is written after the request is made, and passing false blocks later displays
		// through the delegate.
		canShowInterstitial	= canShowFeed;
	}
	
	public static void showRatingAlert(String appName, String url, int showTreshold) 
	{
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	    if (prefs.getBoolean("dontshowagain", false) || prefs.getBoolean("rated", false)) 
	    {
	      return;
	    }

	    SharedPreferences.Editor editor = prefs.edit();
	    
	    // Example with showTreshold 3: the first two calls store 1 and 2. The third stores 3 and
	    // posts the dialog, and each later call posts it again until a button stores a flag or a
	    // reset. A threshold of 1 or less prompts on the first call.
	    long launch_count = prefs.getLong("launch_count", 0);
    	launch_count++;
    	editor.putLong("launch_count", launch_count);
    	
    	if (launch_count >= showTreshold)
	    {        	
    		showRateDialog	(editor, appName, url);
    	}    	

	    // The increment is committed after the message is only queued, so a later button press
	    // overwrites the stored values rather than being overwritten by them.
	    editor.commit();
	}
	
	public static void showRateDialog(SharedPreferences.Editor editor, String appName, String url)
	{
		Message message= new Message();
		message.what = HANDLER_RATE_DIALOG;
		message.obj = new DialogMessage("Rate " + appName, "If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!", "Rate " + appName, "No, thanks", "Remind me later", url);
		handler.sendMessage(message);
	}
	
	/**
	 * Implemented in the native libraries App loads; calling it before they load throws
	 * UnsatisfiedLinkError.
	 */
	public static native boolean isLite() ;
}
