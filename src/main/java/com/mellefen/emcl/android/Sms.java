/*
 * Sends text messages through the platform SmsManager and reports delivery through a broadcast
 * receiver. init must run first with a non-null Context and logger, because
 * setDeliveryConfirmHandle and sendSms both use the stored Context. sendSms attaches a
 * PendingIntent that broadcasts the "DELIVERED" action, and the receiver registered by
 * setDeliveryConfirmHandle turns those broadcasts into callbacks on the stored handler. receiveSms
 * uses none of that state and turns an incoming SMS intent into readable text.
 */
package com.mellefen.emcl.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

public class Sms {
	
    /**
     * Shared by the delivery PendingIntent in sendSms and the receiver filter in
     * setDeliveryConfirmHandle; the two must match for callbacks to fire.
     */
    private final static String DELIVERED_ACTION = "DELIVERED";
    
    private Context ctx = null;
    private HandlerFunction hndlFunc = null;
    private ELogger logger = null;
    boolean initFlag = false;
    
	public Sms(){
	}
	
	public boolean init(Object appContext, ELogger appLogger)
	{
		boolean status = false;
		
		// Either argument being null leaves the object uninitialised and returns false; a second
		// valid call overwrites the first context and logger.
		if(null == appContext || null == appLogger )
		{
			return status;
		}
		
		ctx    = (Context) appContext;
		logger = appLogger;
		status = true;
		initFlag = true;
		return status;
	}
	
	public String setDeliveryConfirmHandle(HandlerFunction hndl)
	{
        // A null handler registers nothing and keeps any earlier handler. Each non-null call
        // registers another receiver, so every delivery broadcast reaches each registration once.
        if (null != hndl)
        {
        	hndlFunc = hndl;
        	ctx.registerReceiver(new BroadcastReceiver(){
                @Override
                    public void onReceive(Context context, Intent intent) {
                        // getResultCode holds the code set when deliveredPI fired. OK and CANCELED
                        // call the handler identically, passing the receiver as the last argument,
                        // so the callback cannot tell them apart, and any other code is ignored.
                        switch (getResultCode())
                        {
                            case Activity.RESULT_OK:
                            {
                            hndlFunc.callback(0, 0, null, this );
                            break;
                            }

                            case Activity.RESULT_CANCELED:
                            {
                            hndlFunc.callback(0, 0, null, this );
                            break;
                            }
                        }
                    }
        	    }, new IntentFilter(DELIVERED_ACTION));
        }
        
		return "";
	}
	
	public boolean unsetDeliveryConfirmHandle()
	{
		return true;
	}
	
	public boolean sendSms(String[] destinationnumber, String msgBody, boolean respReqd)
	{
		boolean status = false;
		
		if (null == destinationnumber || null == msgBody)
		{
			return status;
		}
		
        PendingIntent pi = PendingIntent.getActivity(   ctx, 0,
                                                        new Intent(ctx, Sms.class), 0);
        
        // Both PendingIntents use request code 0 and flags 0, so every number and every call share
        // the same delivery intent, and a report carries nothing identifying the number.
        PendingIntent deliveredPI = PendingIntent.getBroadcast( ctx, 0,
                new Intent(DELIVERED_ACTION), 0);

        
        // An empty array sends nothing and still returns true.
        for(String number: destinationnumber )
        {
            SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage(number, null, msgBody, pi, deliveredPI);
        }
        status = true;
		return status;
	}
	
	// Not implemented; always reports success
	public boolean setSMSReceiveNotification()
	{
		return true;
	}
	
    /**
     * Builds one line per PDU, "SMS from <address> :<body>\n"; for example, two PDUs from one
     * sender give two such lines, since parts are not joined. Returns null when the intent has no
     * extras or holds no PDUs.
     */
    public String receiveSms(Context context, Intent intent)
    {
    	String msgString = null;
    
    	Bundle bundle = intent.getExtras();        
        SmsMessage[] msgs = null;
        

        if (bundle != null)
        {
            //---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");

            msgs = new SmsMessage[pdus.length];
            for (int i=0; i<msgs.length; i++){
                msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                // Starting from null rather than "" makes an empty PDU array return null instead
                // of an empty string.
                if (msgString == null)
                {
                    msgString = "";
                }
                msgString += "SMS from " + msgs[i].getOriginatingAddress(); 
                msgString += " :";
                msgString += msgs[i].getMessageBody();
                msgString += "\n";   
            }
        }
        else
        {
        	msgString = null;
        }
        
		return msgString;
    }
}
