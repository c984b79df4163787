package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.Registration;
import com.selrivia.practiceapp.adurobeans.RegistrationReq;
import com.selrivia.practiceapp.adurobeans.RlblReg;
import com.selrivia.practiceapp.adurobeans.RlblRegReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.network.ServerResponseCode;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class for Registration activity screen
 *
 */
public class RegistrationActiviy extends BaseUI {

	// LOG parameter
	private String TAG = "RegistrationActiviy";
	
	// Layout
	private LinearLayout parent_ll = null;
	
	// TextView
	private TextView reg_name_tv = null;
	private TextView already_sign_tv = null;
	private TextView fill_info_tv = null;	
	private TextView fb_tv = null;
	private TextView agree_tv = null;
	
	// EditText
	private EditText fname_et = null;
	private EditText lname_et = null;
	private EditText emailID_et = null;
	private EditText pass_et = null;
	private EditText mobNo_et = null;
	
	private CheckBox iagree_cb = null;
	
	private Button reg_btn = null;
	
	private int eventType = -1;	
	
	private LinearLayout fb_ll = null;
	
	// Facebook SSO data file name
	private final String FILENAME = "AndroidSSO_data";	
		
	// facebook api
	private Facebook facebook = null;
	
	// AsyncFacebookRunner type variable to run on separate thread.
	private AsyncFacebookRunner mAsyncRunner = null;
	
	// SharedPreferences type variable.
	private SharedPreferences mPrefs = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// For tablet
		if(isTablet(mContext)){
			setContentView(R.layout.tablet_reg_acitivity);
		}else{// for phone
			setContentView(R.layout.phone_reg_activity);
		}
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");
		// Create Facebook object.
		facebook = new Facebook(AppConfig.FB_APP_ID);
		// Create AsyncFacebookRunner object.
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();
		// Widgets must be looked up before setListner() and setRegText(), which both use the
		// fields this call fills.
		getWidgetId();
		setListner();	
		// Set Text
		setRegText();
		// Set background according to app type
		setAppTypeBg(parent_ll);
		
		logDebug("Exit onCreate()");		
	}
	
	
	private void getWidgetId(){
		logDebug("Inside getWidgetId()");
		reg_name_tv = (TextView) findViewById(R.id.reg_name_tv);
		already_sign_tv = (TextView) findViewById(R.id.already_sign_tv);
		fill_info_tv = (TextView) findViewById(R.id.fill_info_tv);
		fb_tv = (TextView) findViewById(R.id.fb_tv);
		agree_tv = (TextView) findViewById(R.id.agree_tv);
		
		fname_et = (EditText) findViewById(R.id.fname_et);
		lname_et = (EditText) findViewById(R.id.lname_et);
		emailID_et = (EditText) findViewById(R.id.emailID_et);
		pass_et = (EditText) findViewById(R.id.pass_et);
		mobNo_et = (EditText) findViewById(R.id.mobNo_et);
		
		iagree_cb = (CheckBox) findViewById(R.id.iagree_cb);
		
		reg_btn = (Button) findViewById(R.id.reg_btn);
		
		fb_ll = (LinearLayout) findViewById(R.id.fb_ll);
		
		parent_ll = (LinearLayout) findViewById(R.id.parent_ll);	
		logDebug("Exit getWidgetId()");
	}	
		
	/**
	 * Each label uses the loaded property when it is non-null and non-empty, otherwise an English
	 * default. The key strings must match the property file exactly as written here.
	 */
	private void setRegText(){
		// It depends upon type of application to set Text Colour.
		if(AppConfig.mApplicationType.name()
				.equalsIgnoreCase(AppConfig.ApplicationType.InterviewPrep.name())){
			already_sign_tv.setTextColor(mResources.getColor(R.color.fd_text_color));
		}else{
			already_sign_tv.setTextColor(mResources.getColor(R.color.Grey));
		}
		// Set Registration Text.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REGISTARTION") != null
				&& AppConfig.mProperties.getProperty("REGISTARTION").length() > 0){
			reg_name_tv.setText(AppConfig.mProperties.getProperty("REGISTARTION"));			
		}else{
			reg_name_tv.setText("Registration");
		}
		// Set Already registered Text.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_SIGN_UP") != null
				&& AppConfig.mProperties.getProperty("REG_SIGN_UP").length() > 0){
			// The text is parsed as HTML, so markup inside the property value is rendered. The
			// underline and the trailing " ? " are always added.
			already_sign_tv.setText(Html.fromHtml("<u>"+AppConfig.mProperties.getProperty("REG_SIGN_UP")+" ? </u>"));
		}else{
			already_sign_tv.setText(Html.fromHtml("<u>Already Signed Up ? </u>"));
		}
		// Set Please fill the information to continue
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_MSG") != null
				&& AppConfig.mProperties.getProperty("REG_MSG").length() > 0){
			fill_info_tv.setText(AppConfig.mProperties.getProperty("REG_MSG"));
		}else{		
			fill_info_tv.setText("Please fill the information to continue");
		}
		// Set First name.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_FNAME") != null
				&& AppConfig.mProperties.getProperty("REG_FNAME").length() > 0){
			fname_et.setHint(AppConfig.mProperties.getProperty("REG_FNAME"));
		}else{		
			fname_et.setHint("First Name");
		}
		// Set Last name.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_LNAME") != null
				&& AppConfig.mProperties.getProperty("REG_LNAME").length() > 0){
			lname_et.setHint(AppConfig.mProperties.getProperty("REG_LNAME"));
		}else{		
			lname_et.setHint("Last Name");
		}
		// Set EmailID.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_EMAILID") != null
				&& AppConfig.mProperties.getProperty("REG_EMAILID").length() > 0){
			emailID_et.setHint(AppConfig.mProperties.getProperty("REG_EMAILID"));
		}else{		
			emailID_et.setHint("EmailID");
		}
		// Set Password.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_PASS") != null
				&& AppConfig.mProperties.getProperty("REG_PASS").length() > 0){
			pass_et.setHint(AppConfig.mProperties.getProperty("REG_PASS"));
		}else{		
			pass_et.setHint("Password");
		}
		// Set Mobile No.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_MNO") != null
				&& AppConfig.mProperties.getProperty("REG_MNO").length() > 0){
			mobNo_et.setHint(AppConfig.mProperties.getProperty("REG_MNO"));
		}else{		
			mobNo_et.setHint("Mobile No");
		}
		// Set Text for I agree terms of services.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("REG_AGREE") != null
				&& AppConfig.mProperties.getProperty("REG_AGREE").length() > 0){
			agree_tv.setText(AppConfig.mProperties.getProperty("REG_AGREE"));
		}else{		
			agree_tv.setText("I agree to the term of services");
		}
		// Set Button Text
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP) != null
				&& AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP).length() > 0){
			reg_btn.setText(AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP));
		}else{		
			reg_btn.setText(EnglishProperties.LP_SIGNUP);
		}		
		// Set Login with facebook Text.
		if(AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty("LP_FACEBOOK") != null
				&& AppConfig.mProperties.getProperty("LP_FACEBOOK").length() > 0){
			fb_tv.setText(AppConfig.mProperties.getProperty("LP_FACEBOOK"));
		}else{		
			fb_tv.setText("Login with Facebook");
		}
	}
	
	// OnClick event of phone back button.
	@Override
	public void onBackPressed() {
		// Back takes the same transition as tapping the already-signed-up text.
		mStateMachine.nextState(this, 0, true, UITypes.REGISTRATION_ACTIVITY);
	}
	
	/**
	 * This method for User registration.
	 * Validate parameter.
	 */
	private void registration(){
		// Fields are checked in a fixed order and only the first failure is shown. Password length
		// must be 6 to 15 inclusive, so "abc12" (5) fails and a 15-character one passes. Mobile
		// needs at least 9 characters, with no upper limit. The terms box is checked last.
		String fname = fname_et.getText().toString();
		String lname = lname_et.getText().toString();
		String emailID = emailID_et.getText().toString();
		String pass = pass_et.getText().toString();
		String mno = mobNo_et.getText().toString();
		// Check null validation on first name.
		if(fname != null && fname.length() > 0){
			// Check null validation on last name.
			if(lname != null && lname.length() > 0){
				// Check null validation on emailID
				if(emailID != null && emailID.length() > 0){
					// An empty email never reaches this check, because the empty case is reported
					// first.
					if(!isEmailValid(emailID))
						// Display Toast Message.
						showToastMsg("EmailID is not valid.");
					else{						
						// Check password validation
						if(pass != null && pass.length() > 0){
							// Check password length can not be < 6 character
							if(pass.length() < 6)
								// Display Toast Message.
								showToastMsg("Password can not be less than 6 character.");
							// Check password length can not be > 15 character
							else if(pass.length() > 15)
								// Display Toast Message.
								showToastMsg("Password can not be greater than 15 character.");
							// Check Mobile No. validation
							else if(mno != null && mno.length() > 0){
								// Check Mobile No. length can not be < 9 character
								if(mno.length() < 9)
									// Display Toast Message.
									showToastMsg("Mobile Number can not be less than 9 character.");
								else if(!iagree_cb.isChecked())
									// Display Toast Message.
									showToastMsg("Please select the terms of service.");
								else{
									// RegistrationReq type variable
									RegistrationReq mRegReq = new RegistrationReq();
									// Registration type variable
									Registration mReg = new Registration();
									// Set First name
									mReg.setFirst_name(fname);
									// Set last name
									mReg.setLast_name(lname);
									// Set emaild
									mReg.setEmail_id(emailID);
									// Set password
									mReg.setPassword(pass);
									// Set mobile number
									mReg.setMobile(mno);
									// Set decree
									mRegReq.setDecree(Audro.AudroDecree.register.name());
									// Set param
									mRegReq.setParam(mReg);
									// Set Please wait Text.
									if(AppConfig.mProperties != null
											&& AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT) != null
											&& AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT).length() > 0)
										progDialogShow(AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT));
									else
										progDialogShow(EnglishProperties.PLEASE_WAIT);
									/*
									 Call addEvFrRegistration to add event in event queue
									 for processing.
									 */
									mAppEngine.addEvFrRegistration(mRegReq);
								}									
							}else
								// Display Toast Message.
								showToastMsg("Mobile Number can not be empty.");
						}else
							// Display Toast Message.
							showToastMsg("Password name can not be empty.");
					}						
				}else
					// Display Toast Message.
					showToastMsg("EmailID can not be empty.");
			}else
				// Display Toast Message.
				showToastMsg("Last name can not be empty.");
		}else
			// Display Toast Message.
			showToastMsg("First name can not be empty.");
	}
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Already signed up
			case R.id.already_sign_tv:
				mStateMachine.nextState(RegistrationActiviy.this, 0, true, UITypes.REGISTRATION_ACTIVITY);
				break;
			// Registration on web service
			case R.id.reg_btn:
				registration();
				break;				
			case R.id.fb_ll:
				checkCredentialFromFB();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * This method for set Listener.
	 */
	private void setListner(){
		logDebug("Inside setListner()");		
		// Set OnClickListener
		already_sign_tv.setOnClickListener(mClickListener);
		// Set OnClickListener
		reg_btn.setOnClickListener(mClickListener);
		// Set OnClickListener
		fb_ll.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}	
	
	/**
	 * Message handler of this class.
	 * Stub of handle Message,use to handle login response from handler.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Course zip path
		String courseZipPath = AppConstant.APP_ROOT_DIR + File.separator
				+ "course.zip";
		switch (msg.what) {
		// Both login cases only dismiss the dialog on success and do not navigate.
		case EventType.LOGIN_REQ:
			logDebug("Inside handleMessage() : LOGIN_REQ");
			// In case of fail show try again message
			if(!checkResponse(EventType.LOGIN_REQ,
					0, msg.arg1)){
				logError("Inside handleMessage() : LOGIN_REQ");
			}else{
				progDialogDismiss();
				
			}
			break;
		case EventType.LOGIN_RESP:
			// In case of fail show try again message
			if(!checkResponse(EventType.LOGIN_RESP,
					1, msg.arg1)){
				logError("Inside handleMessage() :LOGIN_RESP failed. ");
			}else{
				progDialogDismiss();
				
			}
			break;		
		// The zip is deleted before the result is checked, so it is removed on success and on
		// failure. arg1 of 100 is the only success value. Any other value wipes the local tables
		// and shows a retry alert.
		case EventType.COURSE_PARSE_REQ:
			// set flag in case of error
			eventType = EventType.COURSE_PARSE_REQ;
			logDebug("Inside handleMessage() : COURSE_PARSE_REQ");
			// progress dialog hide
			progDialogDismiss();
			deleteCourseZip();
			// In case of failure
			if(msg.arg1 != ServerResponseCode.SUCCESS){
				logError("Inside handleMessage() : error in course parsing.");
				// Delete all the data on the device if something goes wrong
				// during the parsing
				deleteTables();
				// Display try again alert message.
				createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
			}
			break;
			
		// Extraction goes into APP_ROOT_DIR. If the course table already has rows, parsing is
		// skipped and sync starts. Otherwise a parse request is queued and the dialog stays up.
		case EventType.FILE_DOWNLOAD_REQ:
			ZipUitilty mZipUitilty = new ZipUitilty();
			// Store Download Event
			eventType = EventType.FILE_DOWNLOAD_REQ;
			// In case of fail show try again message
			if(!checkResponse(EventType.FILE_DOWNLOAD_REQ,
					10, msg.arg1)){
				logError("Inside handleMessage() : File not download. ");
				deleteCourseZip();
			}else{
				boolean isExtract = mZipUitilty.getZipExtract(
						AppConstant.APP_ROOT_DIR, courseZipPath);
				if(!isExtract){
					logError("Inside handleMessage() : FILE_DOWNLOAD_REQ : Course.zip not extract");
					progDialogDismiss();
					createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());
				}else{
					// Get course list from course table
					String whereClause = null;
					// A null where clause returns the whole course list.
					ArrayList<BaseBean> mCList = mAppEngine
							.getInfoList(4,
									whereClause);
					// If size is > 0 course parsing already complete.
					if (mCList != null && mCList.size() > 0) {
						deleteCourseZip();
						/*
						 * Call addEvFrSyncStart() to add event in event queue.
						 * For start sync operation.
						 */
						mAppEngine.addEvFrSyncStart();
						progDialogDismiss();
						// The dialog is dismissed before navigation, so it is not left showing
						// over this screen.
						startAppTypeActivity();
					}else{
						mAppEngine.addEvFrCoursePrasing();
					}
				}				
			}
			break;
			
		case EventType.SYNC_COMP:
			logDebug("Inside handleMessage() : SYNC_COMP");
			// Delete course zip
			deleteCourseZip();
			// progress dialog hide
			progDialogDismiss();
			// Start activity according to app type
			startAppTypeActivity();	
			break;
			
		case EventType.REGISTRATION:
			logDebug("Inside handleMessage() : REGISTRATION");
			eventType = EventType.REGISTRATION;
			// In case of fail show try again message
			if(!checkResponse(EventType.REGISTRATION,
					20, msg.arg1)){
				logError("Inside handleMessage() : REGISTRATION");
			}else{
				// Message 20 must carry an AudroResp or null in obj. Any other type throws
				// ClassCastException here.
				AudroResp mAResp = (AudroResp) msg.obj;
				if(mAResp != null && mAResp.getRetVal() != null){
					// Dismiss progress Dialog
					progDialogDismiss();
					// Show the alert as message from server
					createCustomAlert("Practice Demo", mAResp.getRetVal().getMsg());
				}else{
					logError("Inside handleMessage() : REGISTRATION : mAResp is null.");
					// Dismiss the progDialog
					progDialogDismiss();			
				}
			}
			break;
			
		// On success this only dismisses the dialog. No navigation happens in this case.
		case EventType.RLBL_REG_REQ:
			logDebug("Inside handleMessage() : RLBL_REG_REQ");
			// In case of fail show try again message
			if(!checkResponse(EventType.RLBL_REG_REQ,
					21, msg.arg1)){
				logError("Inside handleMessage() : RLBL_REG_REQ");
			}else{
				progDialogDismiss();		
				
			}
			break;
			
		default:
			break;
		}
	}

	/**
	 * Custom alert Handler
	 * callback handler for dismiss the custom alert.
	 */
	@Override
	protected void handleCustomAlert(AlertDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Stay on this screen after download or parsing errors
		if (eventType != EventType.FILE_DOWNLOAD_REQ && eventType != EventType.COURSE_PARSE_REQ) {
			mStateMachine.nextState(this, 0, true, UITypes.REGISTRATION_ACTIVITY);
		}
	}
	
	/**
	 * Stored user info (list 0) skips Facebook entirely and goes straight to course setup. Only an
	 * empty or null list starts the Facebook login.
	 */
	private void checkCredentialFromFB(){
		logDebug("Inside checkCredentialFromFB()");
		// Get stored info list
		ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);
		if(mUIList != null && mUIList.size() > 0){
			/*
			 * New File type variable of course dir path
			 * create file type variable which hold reference of course folder
			 */
			File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);
			/*
			 * Check folder is exists or not
			 * in case false, download new course
			 * otherwise go ahead for course parsing
			 */
			if(!mFile.exists()){
				// Downloading is chosen only when the course folder is missing. The download
				// result arrives in handleMessage() as case 8.
				progDialogShow(getPleaseWaitMsg());
				// Download course zip from server
				mAppEngine.downloadFileReq((AppConstant.APP_ROOT_DIR + File.separator + "course.zip"), 0);
			}else{
				// Get course list from course table
				String whereClause = null;
				ArrayList<BaseBean>mCList = mAppEngine.getInfoList(4, whereClause);
				/*
				 * If size is > 0 course parsing already complete.
				 */
				if (mCList != null && mCList.size() > 0) {
					/*
					 * Call addEvFrSyncStart() to add event in event queue. 
					 * For start sync operation.
					 */
					mAppEngine.addEvFrSyncStart();
					// Start activity according to app type
					startAppTypeActivity();
					
				}else{
					/*
					 * Otherwise submit the course parsing request.
					 */
					//Show progress dialog
					progDialogShow(getPleaseWaitMsg());
					mAppEngine.addEvFrCoursePrasing();
				}
			}
		}else{
			fbLogin();
		}
		logDebug("Exit checkCredentialFromFB()");
	}
	
	/**
	 * This method gets the info list and moves to the next state
	 * according to the application type.
	 */
	private void startAppTypeActivity() {
		// History list (1) decides the InterviewPrep target: state 2 when it has rows, state 1
		// when empty. VernacularApp always goes to 26. Any other type leaves the user on this
		// screen.
		ArrayList<BaseBean>mHList = mAppEngine.getInfoList(1, null);
		if(mHList != null && mHList.size() > 0){
			// It depends upon application type.
			switch (AppConfig.mApplicationType) {
			case InterviewPrep:
				mStateMachine.nextState(this, 2, true, UITypes.REGISTRATION_ACTIVITY);
				break;
			case VernacularApp:
				mStateMachine.nextState(this, 26, true, UITypes.REGISTRATION_ACTIVITY);
				break;
			default:
				break;
			}
		}else{
			// It depends upon application type.
			switch (AppConfig.mApplicationType) {
			case InterviewPrep:
				mStateMachine.nextState(this, 1, true, UITypes.REGISTRATION_ACTIVITY);
				break;
			case VernacularApp:
				mStateMachine.nextState(this, 26, true, UITypes.REGISTRATION_ACTIVITY);
				break;
			default:
				break;
			}
		}
	}
	
    /**
     * The token and expiry are restored from preferences private to this activity. An expiry of 0
     * means nothing was stored, so it is not applied. A stored token whose session is still valid
     * skips the authorize dialog.
     */
    public void fbLogin() {
        logDebug("Inside fbLogin()");
        // Get SharedPreferences object
    	mPrefs = getPreferences(MODE_PRIVATE);
    	// Read access_token value from preference
        String access_token = mPrefs.getString("access_token", null);
        // Read access_expires value from preference
        long expires = mPrefs.getLong("access_expires", 0);
        logDebug("Inside fbLogin() expires : "+expires);
        // If token is not null then set the accesstoken. 
        if(access_token != null) {
        	// Set access token.
            facebook.setAccessToken(access_token);
            logDebug("Inside fbLogin() FB Sessions : "+facebook.isSessionValid());
        }
        // If expires is not zero then set the accessExpires
        if(expires != 0) {
        	logDebug("Inside fbLogin() setAccessExpires : "+expires);
        	facebook.setAccessExpires(expires);
        }
        // Only call authorize if the session is not valid.
        if(!facebook.isSessionValid()) {
        	// The listener methods run only after onActivityResult() forwards the result to
        	// authorizeCallback().
        	facebook.authorize(this,
            new String[] {"email", "publish_stream" }, new Facebook.DialogListener() {

    		@Override
    		public void onCancel() {
    			logError("Inside fbLogin() : onCancel()");
    			createCustomAlert("Practice Demo", "Try Again");
    		}

    		/**
    		 * After login store access token and access expires time into 
    		 * preference.
    		 */
    		@Override
    		public void onComplete(Bundle values) {
    			logError("Inside fbLogin() : onComplete()");
    			
    			// The token is saved before the profile request, so the next fbLogin() can skip
    			// authorize while the session stays valid.
    			SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("access_token", facebook.getAccessToken());
                editor.putLong("access_expires", facebook.getAccessExpires());
                editor.commit();
                // get facebook profile
                getFbProfile();
    		}
    		
    		@Override
    		public void onError(DialogError error) {
    			logError("Inside fbLogin() : onError() DialogError : "+error);
    			createCustomAlert("Practice Demo", error.getMessage());
    		}
    		
    		@Override
    		public void onFacebookError(FacebookError fberror) {
    			logError("Inside fbLogin() : onComplete() FacebookError : "+fberror);
    			createCustomAlert("Practice Demo", fberror.getMessage());
    		}
    	});
        }else{
        	getFbProfile();
        }
        logDebug("Exit fbLogin()");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         facebook.authorizeCallback(requestCode, resultCode, data);
    }
	
	public void getFbProfile(){
		logDebug("Inside getFbProfile()");
        // AsyncFacebookRunner calls these listeners off the UI thread. UI work must therefore go
        // through runOnUiThread, as done below. Request failures are only logged, so the user gets
        // no alert for them.
        mAsyncRunner.request("me", new AsyncFacebookRunner.RequestListener() {

    		@Override
    		public void onComplete(final String response, Object state) {
    			logDebug("Inside getFbProfile() : Profile : "+response);
    			try {
    				// json object string
					String json = response;
					// Create JSONObject of response
					JSONObject profile = new JSONObject(json);
					// get response json
			        logDebug("Inside getFbProfile() : Profile json : "+profile);
			        // Id of user.
					String id = null;
					// first name of user.
					String first_name = null;
					// last name of user.
					String last_name = null;
					// email id of user.
					String email = null;
					
					// Declared final so the Runnable below can capture it.
					final RlblRegReq mRReq = new RlblRegReq();
					RlblReg mRlblReg = new RlblReg();
					// Get id of user.
			        try {
			        	// Get id from profile json object
			        	id = profile.getString("id");
					} catch (Exception e) {
						logError("Inside getFbProfile() : id not found");
					}
					mRlblReg.setUnique_id(id);
			        // Get first_name of user.
					try {
						// Get first_name from profile json object
						first_name = profile.getString("first_name");
					} catch (Exception e) {
						logError("Inside getFbProfile() : first_name not found");
					}
					mRlblReg.setFirst_name(first_name);
					// Get last_name of user.
			        try {
			        	// Get last_name from profile json object
			        	last_name = profile.getString("last_name");
					} catch (Exception e) {
						logError("Inside getFbProfile() : last_name not found");
					}
					mRlblReg.setLast_name(last_name);
					// Get email of user.
			        try {
			        	// Get email from profile json object
			        	email = profile.getString("email");
					} catch (Exception e) {
						logError("Inside getFbProfile() : email not found");
					}
					mRlblReg.setEmail_id(email);
					mRlblReg.setAppname("IPApp");
			        
					mRReq.setParam(mRlblReg);
					mRReq.setDecree(Audro.AudroDecree.rlblreg.toString());
					// The dialog is shown and the event queued on the UI thread, because this
					// callback runs on a background thread.
					runOnUiThread(new Runnable() {
					
						@Override
						public void run() {
							//Show progress dialog
							progDialogShow(getPleaseWaitMsg());
							/*
							 * Call addEvFrRlblRegReq to add event in event queue
							 * for processing.
							 */
							mAppEngine.addEvFrRlblRegReq(mRReq);
						}
					});
				} catch (JSONException e) {
					logError("Inside getFbProfile() JSONException : "+e);
				}
    		}

    		@Override
    		public void onIOException(IOException e, Object state) {
    			logError("Inside getFbProfile() : onIOException() : "+e);
    		}

    		@Override
    		public void onFileNotFoundException(FileNotFoundException e,Object state) {
    			logError("Inside getFbProfile() : onFileNotFoundException() : "+e);
    		}

    		@Override
    		public void onMalformedURLException(MalformedURLException e,Object state) {
    			logError("Inside getFbProfile() : onMalformedURLException() : "+e);
    		}

    		@Override
    		public void onFacebookError(FacebookError e, Object state) {
    			logError("Inside getFbProfile() : onFacebookError() : "+e);
    		}

        });
        logDebug("Exit getFbProfile()");
    }
    
    /**
     * This is a no-op when the file is absent. A failed delete is only logged, never retried.
     */
    private void deleteCourseZip(){
		String courseZipPath = AppConstant.APP_ROOT_DIR + File.separator + "course.zip";
		File mFile = new File(courseZipPath);
		// Delete zip file
		if(mFile.exists()){
			boolean isDel = mFile.delete();
			if(!isDel)
				logError("Inside handleMessage() : zip not deleted"+courseZipPath);
		}		
	}
    
    /**
     * Every row of each listed table is removed, including user info. The next Facebook tap
     * therefore starts a fresh login instead of reusing local data.
     */
    private void deleteTables() {
		logDebug("Inside deleteTables()");
		/** Now delete the tables in a fixed order */
		mAppEngine.deleteRow(DeviceTableType.UserInfoTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.HonorTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.CourseTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.AssesmentTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.CatLogContentTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.ScenarioTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.ExerciseTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.ActiviyTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.PracticeTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.ConversationTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.QuestionTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.AnswerTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.TextSegmentTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.GameTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.PullIrTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.VocabWordTable, null, null);
		mAppEngine.deleteRow(DeviceTableType.VocabularyTable, null, null);
		// Tracking Table
		mAppEngine.deleteRow(DeviceTableType.TrackingTable, null, null);
		// Tracking Sync Table
		mAppEngine.deleteRow(DeviceTableType.TrackSyncTime, null, null);
		logDebug("Exit deleteTables()");
	}
}
