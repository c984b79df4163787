/*
 * Shows an animated splash logo while initialising the app, then hands control to the state
 * machine for the next screen. onCreate builds the app configuration, logger, app directory, log
 * file and engine in order, and any failure shows an alert that finishes the activity. A handler
 * posts a runnable every 250 ms that advances a frame counter in the shared mEngResp and notifies
 * the UI, and handleMessage reads that counter to pick a logo drawable. A background thread waits
 * out the splash time, stops the animation by clearing the handler, then picks the next state from
 * the stored user, course and history data.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EngineResponse;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * This class extends activity which is used to show the splash screen to the user when he starts the application.
 */
public class SplashActivity extends BaseUI {
	
	private String TAG = "SPLASH_ACTIVITY";
	private TextView splash_tv = null;
	private ImageView splash_imgv = null;
	private Context mContext = null;
	/**
	 * Splash duration in milliseconds that the intro thread sleeps before moving on.
	 */
	private int splashTime = 3000;
	/**
	 * Kept so the intro thread can remove the pending logo callback from the handler.
	 */
	private Runnable mRunnable = null;
	private Handler mSImageHandler = null;
	/**
	 * Starts at -1 so the first tick advances it to 0, the first logo frame.
	 */
	private int mSImageCount = -1;
	
	private final String PACKAGE_ID = "com.selrivia.mcq_hindi.ui";
	
	/**
     * Called when the activity is creating for the firsttime
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        mContext = getApplicationContext();
        getWidgetID();
        try {
        	splash_tv.setTypeface(getTimesStyle());
        }catch (Exception e) {
		}
        //app init   
        new AppConfig(mContext, AppConfig.LanguageType.Hindi, AppConfig.ApplicationType.InterviewPrep,false,false);
        // English defaults are used unless the loaded properties give a non-empty value for each
        // key.
        String appName = EnglishProperties.APPNAME;
        String initMsg = EnglishProperties.APP_NOT_INITILIAZE;
        mElogger = LLogger.getInstance();
        if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.APPNAME)!=null && 
        		AppConfig.mProperties.getProperty(Propertykey.APPNAME).length()>0){
        	appName = AppConfig.mProperties.getProperty(Propertykey.APPNAME);
        }
        if(AppConfig.mProperties != null && AppConfig.mProperties.getProperty(Propertykey.APP_NOT_INITILIAZE)!=null && 
        		AppConfig.mProperties.getProperty(Propertykey.APP_NOT_INITILIAZE).length()>0){
        	initMsg = AppConfig.mProperties.getProperty(Propertykey.APP_NOT_INITILIAZE);
        }
        // Each check that follows shows the same alert and returns, and handleCustomAlert then
        // finishes the activity, so no later step runs after a failure.
        if(mElogger == null){
        	createCustomAlert(appName, initMsg);
        	return;
        }
        //Create directory of application
        if(!createDirectory(AppConstant.APP_ROOT_DIR)){
        	createCustomAlert(appName, initMsg);
        	return;
        }
        //Initialize log
        String mLogFile = AppConstant.PRACTICE_APP_DIR_NAME + File.separator + "IPAPP" + ".log";
        // The log is initialised only after the root directory exists.
        if(LLogger.init(mLogFile) == false){
        	createCustomAlert(appName, initMsg);
        	return;
        }
        // The animation starts before engine init, so on an engine failure handleCustomAlert must
        // clear the handler to stop the reposting.
        setTimeOfChangingSplashImage();
        mElogger.setTag(TAG);
        if(AppEngine.getInstance().init(mContext) == false){
        	mElogger.error("Inside onCreate() : Engine not initialize.");
        	createCustomAlert(appName, initMsg);
        	return;
        }
        mAppEngine = AppEngine.getInstance();
        mAppEngine.setTablePrimaryKey();
        mStateMachine = StateMachine.getInstance();
        startLoginScreen();
        //get hash key for fb
        hashKeyFrFB();
    }
    
    /**
     * Initialize all resource id.
     */
    private void getWidgetID(){
    	splash_tv = (TextView)findViewById(R.id.splash_tv);
    	splash_imgv = (ImageView)findViewById(R.id.splash_imgv);
    }
    
    /**
     * This method is used to start the login screen after delay to show splash screen.
     */
    private void startLoginScreen(){
	   // The delay runs on its own thread so the logo animation keeps drawing during the wait.
	   Thread threadIntro  = new Thread(){
		   @Override
		   public void run(){
           	try {	
           		sleep(splashTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}finally {
					// The handler is cleared before navigating, so the logo runnable finds it null
					// on its next tick and does not post itself again.
					if(mSImageHandler != null){
						mSImageHandler.removeCallbacks(mRunnable);
						mSImageHandler = null;
					}
					startNextActivity();
				}
		   	}  
	   };    
	   threadIntro.start();
	}
	
    /**
     * Start next activity.
     */
    private void startNextActivity(){
    	logDebug("Inside startNextActivity()");
    	//Check user and account information is present or not in db.
    	ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);
    	if(mUIList != null && mUIList.size()>0){
        	/*
        	 * These code are for app specific
        	 */
        	if(AppConfig.APP_TESTER){
        		UserInfoBean mUBean = (UserInfoBean) mUIList.get(0);
            	AppConfig.AUDRO_ZIP_URL = AppConfig.AUDRO_ZIP_URL+mUBean.getCourseCode();
            	AppConfig.AUDRO_ZIP_URL_2G = AppConfig.AUDRO_ZIP_URL_2G+mUBean.getCourseCode();
            	AppConstant.PRAC_APP_COURSE_DIR_PATH = AppConstant.APP_ROOT_DIR+File.separator+mUBean.getCourseCode()+File.separator+"course";
        	}
        	File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);
        	// A missing course directory and an empty course list (type 4) both lead to state 0;
        	// only when both are present does event sync start and the app type route run.
        	if(!mFile.exists()){
        		mStateMachine.nextState(this, 0,true,UITypes.SPLASH_ACTIVITY);
        	}else{
        		//Check course is available or not.
            	ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4,null);
            	if(mCList != null && mCList.size()>0){
            		//start event sync.
            		mAppEngine.addEvFrSyncStart();
            		startAppTypeActivity();
            	}else{
            		mStateMachine.nextState(this, 0,true,UITypes.SPLASH_ACTIVITY);
            	}
        	}
    	}else{
    		mStateMachine.nextState(this, 25,true,UITypes.SPLASH_ACTIVITY);
    	}
    	logDebug("Exit startNextActivity()");
    }
    
    /**
     * This method is used to start app type screen.
     */
    private void startAppTypeActivity(){
    	//Check history of tests
    	ArrayList<BaseBean> mHList = mAppEngine.getInfoList(1, null);
    	if(mHList != null && mHList.size()>0){
    		switch (AppConfig.mApplicationType) {
    		case InterviewPrep:
    			mStateMachine.nextState(this, 2,true,UITypes.SPLASH_ACTIVITY);
    			break;
    		case VernacularApp:
    			mStateMachine.nextState(this, 26,true,UITypes.SPLASH_ACTIVITY);
    			break;
    		default:
    			break;
    		}
    		
    	}else{
    		switch (AppConfig.mApplicationType) {
    		case InterviewPrep:
    			mStateMachine.nextState(this, 1,true,UITypes.SPLASH_ACTIVITY);
    			break;
    		case VernacularApp:
    			mStateMachine.nextState(this, 26,true,UITypes.SPLASH_ACTIVITY);
    			break;
    		default:
    			break;
    		}
    	}
    }
    
	/**
	 * This method is used to get time of changing splash image.
	 */
	private void setTimeOfChangingSplashImage(){
		logDebug("Inside setTimeOfChangingSplashImage()");
		if(mSImageHandler == null){
			mSImageHandler =  new Handler();
		}
		if(mEngResp == null){
			mEngResp = new EngineResponse();
		}
		// The counter steps 0, 1, ... 12, then wraps to -1 on the next tick, because 13 is over
		// 12. For example, at 12 the next tick gives 13, which is reset to -1, so frames 12 and -1
		// both show the default logo.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				mSImageCount = mSImageCount + 1;
				if(mSImageCount>12){
					mSImageCount = -1;
				}
				// The frame number is passed through the shared mEngResp, which handleMessage
				// reads instead of the message.
				mEngResp.respCode = mSImageCount;
				BaseUI.notifyUI(EventType.SPLASH_LOGO_IMG,-1, mEngResp);
				// Read once: the splash thread may clear the field at any moment.
				Handler handler = mSImageHandler;
				if(handler != null){
					handler.postDelayed(this, 250);
				}
			}
		};
		mSImageHandler.postDelayed(mRunnable, 250);
		logDebug("Exit setTimeOfChangingSplashImage()");
	}
    
    /**
     * This method is used to update splash image.
     */
    private void updateSplashImage(int imgType){
		// Frames 0 to 11 each map to one drawable; every other value, including 12 and -1, falls
		// to the last logo.
		if(splash_imgv != null){
			// The view is invalidated before the background drawable is swapped.
			splash_imgv.invalidate();
			switch (imgType) {
			case 0:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoa));
				break;
			case 1:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logob));
				break;
			case 2:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoc));
				break;
			case 3:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logod));
				break;
			case 4:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoe));
				break;
			case 5:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logof));
				break;
			case 6:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logog));
				break;
			case 7:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoh));
				break;
			case 8:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoi));
				break;
			case 9:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logoj));
				break;
			case 10:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logok));
				break;
			case 11:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logol));
				break;
			default:
				splash_imgv.setBackgroundDrawable(mResources.getDrawable(R.drawable.splash_logol));
				break;
			}
		}
	}
	
	@Override
	protected void handleCustomAlert(AlertDialog mAlert) {
		if(mAlert != null){
			mAlert.dismiss();
		}
		// The logo stops with the screen: the runnable reposts only while the handler is set.
		mSImageHandler = null;
		finish();
	}
	
	
    /**
     * This method is used to handle to drawing ui.
     */
    @Override
    public void handleMessage(Message msg){
    	super.handleMessage(msg);
    	switch (msg.what) {
		case EventType.SPLASH_LOGO_IMG:
			// Without a response object the last logo is drawn.
			if(mEngResp == null){
				updateSplashImage(11);
			}else{
				updateSplashImage(mEngResp.respCode);
			}
			break;
		default:
			break;
		}
    }
    
	/**
	 * This method is used to get Hash key for facebook
	 */
	private void hashKeyFrFB() {
		// Logs a Base64 SHA digest of each signing certificate of the configured package. A
		// missing package or digest algorithm is only logged, so startup continues.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(AppConfig.PACKAGEID,PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("PACKAGEID : "+AppConfig.PACKAGEID+" KeyHash:",Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("PACKAGEID : "+AppConfig.PACKAGEID, e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.d("PACKAGEID : "+AppConfig.PACKAGEID, e.toString());
		}
	}
    
}
