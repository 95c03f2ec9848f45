/*
 * Carries the texts and target URL of one dialog inside a Message from AppServices' posting
 * methods to its handler. buttonNeutral may be null.
 */
package com.welnozo.framework;

class DialogMessage
{
	  public String msg;
	  public String title;
	  public String buttonOk;
	  public String buttonCancel;
	  public String buttonNeutral;
	  public String url;
	  public DialogMessage(String title,String msg,String buttonOk,String buttonCancel,String buttonNeutral,String url)
	  {
	    this.msg=msg;
	    this.title=title;
	    this.buttonOk=buttonOk;
	    this.buttonCancel=buttonCancel;
	    this.url=url;
	    this.buttonNeutral = buttonNeutral;
	  }
}
