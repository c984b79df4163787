/*
 * Runs the login screen. It picks a phone or tablet layout, binds its widgets, fills their labels
 * from AppConfig.mProperties with EnglishProperties fallbacks, and switches panels between
 * sign-in, lost-password and course-code modes. Sign-in goes through checkCredentialFromAudro or
 * checkCredentialFromFB. Each either checks the stored user row and reuses a local course
 * directory, or hands requests to the AppEngine singleton. Results return through handleMessage,
 * which chains token refresh, course.zip download, extraction, parsing and sync, after which
 * startAppTypeActivity asks the StateMachine for the next screen. The eventType and isForgotPass
 * fields carry state from handleMessage to handleCustomAlert, so dismissing an alert can either
 * close the screen or restore the default layout.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.adurobeans.AduroLoginReq;
import com.selrivia.practiceapp.adurobeans.Audro;
import com.selrivia.practiceapp.adurobeans.AudroResp;
import com.selrivia.practiceapp.adurobeans.ForgotPass;
import com.selrivia.practiceapp.adurobeans.ForgotPassReq;
import com.selrivia.practiceapp.adurobeans.LoginParam;
import com.selrivia.practiceapp.adurobeans.RlblReg;
import com.selrivia.practiceapp.adurobeans.RlblRegReq;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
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

/*------------------------------------------------------------------------
*                           Activity : LoginActivity
*      In this class the user is requested to login or signup or
*      recover password.
*-------------------------------------------------------------------------*/
public class LoginActivity extends BaseUI {

    /*TAG : TAG used for logging info.*/
    private String TAG                  = "LOGINACTIVTY";

    /*
    Following variables are Layout or Widget of the UI.
    */
    private LinearLayout  parent_ll             = null;//LinearLayout
    /**
     * These section layouts stay null until getWidgetId runs in onCreate. The click listener,
     * setLoginData and setDefaultLayout use them without null checks, so getWidgetId must run
     * before any of those.
     */
    private LinearLayout  email_ll              = null;
    private LinearLayout  pass_ll               = null;
    private LinearLayout  sign_ll               = null;
    private LinearLayout  fb_ll                 = null;
    private LinearLayout  audro_ll              = null;
    private LinearLayout  or_ll                 = null;//or_ll
    private LinearLayout  coursecode_ll         = null;
    private LinearLayout  login_ll              = null;
    private LinearLayout  lostpass_ll           = null;//lostpass_ll
    /**
     * email_et is the username field for both login and forgot-password. Its text watcher shows or
     * hides email_cross_btn.
     */
    private EditText      email_et              = null;//EditText
    private EditText      pass_et               = null;
    /**
     * course_code_et is only reachable while coursecode_ll is visible, which setData allows only
     * when AppConfig.APP_TESTER is set.
     */
    private EditText      course_code_et        = null;
    private Button        login_btn             = null;//Buttons
    private Button        sendPass_btn          = null;
    private Button        submit_btn            = null;
    private Button        cancel_btn            = null;
    private Button        email_cross_btn       = null;
    private Button        pass_cross_btn        = null;
    private TextView      app_name_tv           = null;//TextViews
    private TextView      lost_pass_tv          = null;
    private TextView      signUp_tv             = null;
    private TextView      fb_tv                 = null;

    /*loginID : loginID of the user*/
    private String loginID                      = null;
    /*pass : password of the user*/
    private String pass                         = null;
    /*isForgotPass : flag for forgotpassword*/
    private boolean isForgotPass                = false;
    /* Message int event type */
    private int eventType                       = -1;

    private final String FILENAME               = "AndroidSSO_data";
    /**
     * Created in onCreate from AppConfig.FB_APP_ID, and mAsyncRunner wraps this same instance, so
     * both are null before onCreate.
     */
    private Facebook facebook                   = null;
    private AsyncFacebookRunner mAsyncRunner    = null;
    /**
     * Assigned only in fbLogin. The authorize onComplete callback writes through it, so it depends
     * on fbLogin having set it first.
     */
    private SharedPreferences mPrefs            = null;

    /*
    Click Listener used for setting click of the Buttons
    */
    View.OnClickListener mClickListener         = new View.OnClickListener(){

        // One shared listener dispatches on the clicked view's id. Only the views registered in
        // setListner reach it; any other id falls to the default branch and does nothing.
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Enters lost-password mode. It keeps only the email row and lostpass_ll, and
                // clears the email text so the id typed next is the one forgotPassword sends.
                case R.id.lost_pass_tv:
                    email_ll.setVisibility(View.VISIBLE);
                    email_et.setText("");

                    // A property is used only when the table exists and the value is non-null and
                    // non-empty. An empty value counts as missing and the English constant is used
                    // instead. Every label below follows this same rule.
                    if(AppConfig.mProperties != null
                       && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME)!= null
                       && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME).length() > 0)
                        email_et.setHint(AppConfig.mProperties.getProperty(Propertykey.LP_UNAME));
                    else
                        email_et.setHint(EnglishProperties.LP_UNAME);

                    // Hiding the password, sign-in, form, separator and Facebook rows leaves only
                    // the username field plus the send and cancel controls inside lostpass_ll.
                    pass_ll.setVisibility(View.GONE);
                    sign_ll.setVisibility(View.GONE);
                    audro_ll.setVisibility(View.GONE);
                    or_ll.setVisibility(View.GONE);
                    fb_ll.setVisibility(View.GONE);
                    lostpass_ll.setVisibility(View.VISIBLE);
                    break;

                // Empty-field checks happen inside checkCredentialFromAudro, not here.
                case R.id.login_btn:
                     checkCredentialFromAudro();
                     break;

                // setText("") also fires the email watcher, which hides this button for
                // zero-length text; the explicit GONE ends in the same state.
                case R.id.email_cross_btn:
                    email_et.setText("");
                    email_cross_btn.setVisibility(View.GONE);
                    break;

                case R.id.pass_cross_btn:
                    pass_et.setText("");
                    pass_cross_btn.setVisibility(View.GONE);
                    break;

                // Sign-up is delegated entirely to the StateMachine. This screen keeps no sign-up
                // state of its own.
                case R.id.signUp_tv:
                    mStateMachine.nextState(LoginActivity.this, 25, true, UITypes.LOGIN_ACTIVITY);
                    break;

                // Cancel leaves lost-password mode by rebuilding the full sign-in layout.
                case R.id.cancel_btn:
                    setDefaultLayout();
                    break;

                case R.id.sendPass_btn:
                    forgotPassword();
                    break;

                // The whole fb_ll row is registered as clickable, not just the fb_tv label inside
                // it.
                case R.id.fb_ll:
                    checkCredentialFromFB();
                    break;

                case R.id.submit_btn:

                    // Reached only in tester mode. An empty entry shows a toast and leaves the
                    // course-code panel on screen.
                    String courseCode = course_code_et.getText().toString();

                    if(courseCode != null && courseCode.length()> 0){

                        // Overwrites static AppConfig URLs that other code reads later. The same
                        // base with the entered code appended is used for both the normal and the
                        // 2G URL.
                        AppConfig.AUDRO_ZIP_URL     = "http://dev.course-host.example/live/" +courseCode;
                        AppConfig.AUDRO_ZIP_URL_2G  = "http://dev.course-host.example/live/" +courseCode;

                        // The course directory path is global too. For example, an APP_ROOT_DIR of
                        // /root and a code of abc give /root/abc/course with a / separator.
                        // checkCredentialFromAudro and checkCredentialFromFB test this path to
                        // decide whether a download is needed.
                        AppConstant.PRAC_APP_COURSE_DIR_PATH =  AppConstant.APP_ROOT_DIR
                                                                +File.separator
                                                                +courseCode
                                                                +File.separator
                                                                +"course";

                        logDebug("Inside submit_btn PRAC_APP_COURSE_DIR_PATH : "+AppConstant.PRAC_APP_COURSE_DIR_PATH);
                        logDebug("Inside submit_btn AUDRO_ZIP_URL : "+AppConfig.AUDRO_ZIP_URL);


                        // The normal login panel appears only after the course globals above are
                        // set, so any login then uses this course's path and URL.
                        setLoginData();

                    } else {
                        showToastMsg("Please enter the course code.");
                    }
                    break;

                default:
                    break;
            }

        }
    };

    
    /**
     * Override onCreate() method of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is chosen before getWidgetId, because findViewById resolves ids against
        // whichever layout was inflated.
        super.onCreate(savedInstanceState);

        /* Set base application layout depending on Devices.*/
        if (isTablet(mContext))
            setContentView(R.layout.tablet_login_activity);
        else
            setContentView(R.layout.phone_login_activity);

        // The logger is tagged before any logDebug call in this method.
        mElogger = LLogger.getInstance();
        mElogger.setTag(TAG);

        // The Facebook objects exist before any click could reach fbLogin, getFbProfile or
        // onActivityResult.
        facebook = new Facebook(AppConfig.FB_APP_ID);
        mAsyncRunner = new AsyncFacebookRunner(facebook);

        logDebug("Inside onCreate() DpiLevel: " + getDPILabel());

        // Both singletons must be set before setData, because setLoginData calls
        // mAppEngine.getInfoList and the listeners call mStateMachine.
        mAppEngine   = AppEngine.getInstance();
        mStateMachine = StateMachine.getInstance();

        // The order matters: bind the widgets, then attach listeners to them, then fill data that
        // may trigger their text watchers.
        getWidgetId();
        setListner();
        setData();

        logDebug("Exit onCreate()");
    }


     /*
     * getWidgetId() : getWidgetId used to getting the application
     * layout or widget element(Buttons, textview, imageview etc.).
     */
     private void getWidgetId() {
        logDebug("Inside getWidgetId()");

        email_et                   = (EditText) findViewById(R.id.email_et);
        pass_et                    = (EditText) findViewById(R.id.pass_et);
        course_code_et             = (EditText) findViewById(R.id.course_code_et);

        app_name_tv                = (TextView) findViewById(R.id.app_name_tv);
        signUp_tv                  = (TextView) findViewById(R.id.signUp_tv);
        fb_tv                      = (TextView) findViewById(R.id.fb_tv);
        lost_pass_tv               = (TextView) findViewById(R.id.lost_pass_tv);

        login_btn                  = (Button) findViewById(R.id.login_btn);
        sendPass_btn               = (Button) findViewById(R.id.sendPass_btn);
        email_cross_btn            = (Button) findViewById(R.id.email_cross_btn);
        pass_cross_btn             = (Button) findViewById(R.id.pass_cross_btn);
        cancel_btn                 = (Button) findViewById(R.id.cancel_btn);
        submit_btn                 = (Button) findViewById(R.id.submit_btn);

        // parent_ll is used only in setData, as the target for the app-type background.
        parent_ll                 = (LinearLayout) findViewById(R.id.parent_ll);
        email_ll                   = (LinearLayout) findViewById(R.id.email_ll);
        pass_ll                    = (LinearLayout) findViewById(R.id.pass_ll);
        sign_ll                    = (LinearLayout) findViewById(R.id.sign_ll);
        fb_ll                      = (LinearLayout) findViewById(R.id.fb_ll);
        audro_ll                   = (LinearLayout) findViewById(R.id.audro_ll);
        or_ll                      = (LinearLayout) findViewById(R.id.or_ll);
        lostpass_ll                = (LinearLayout) findViewById(R.id.lostpass_ll);
        coursecode_ll              = (LinearLayout) findViewById(R.id.coursecode_ll);
        login_ll                   = (LinearLayout) findViewById(R.id.login_ll);

        logDebug("Exit getWidgetId()");
    }

    
    /**
     * setLoginText() : setting app type specific text from properties.
     */
    private void setLoginText(){
        // The app name depends on mApplicationType. Other application types leave app_name_tv with
        // whatever text the layout gives it.
        switch (AppConfig.mApplicationType){
             case InterviewPrep:
                     if(AppConfig.mProperties != null
                        && AppConfig.mProperties.getProperty(Propertykey.LP_APPNAME) != null
                        && AppConfig.mProperties.getProperty(Propertykey.LP_APPNAME).length() > 0)
                         app_name_tv.setText(AppConfig.mProperties.getProperty(Propertykey.LP_APPNAME));
                     else
                        app_name_tv.setText(EnglishProperties.LP_APPNAME);

                     break;

             case VernacularApp:
                     // The VernacularApp branch reads a literal key rather than a Propertykey
                     // constant and falls back to a hardcoded title.
                     if(AppConfig.mProperties != null
                        && AppConfig.mProperties.getProperty("MCQ_LP_APPNAME") != null
                        && AppConfig.mProperties.getProperty("MCQ_LP_APPNAME").length() > 0)
                         app_name_tv.setText(AppConfig.mProperties.getProperty("MCQ_LP_APPNAME"));
                     else
                         app_name_tv.setText("Learn English ");
                     break;

             default:
                 break;
         }

        // The username hint is set here and again in the lost-password click and setDefaultLayout,
        // with the same fallback rule.
        if(AppConfig.mProperties != null
           && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME)!= null
           && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME).length() > 0)
            email_et.setHint(AppConfig.mProperties.getProperty(Propertykey.LP_UNAME));
        else
            email_et.setHint(EnglishProperties.LP_UNAME);

        if(AppConfig.mProperties != null
           && AppConfig.mProperties.getProperty(Propertykey.LP_PWD) != null
           && AppConfig.mProperties.getProperty(Propertykey.LP_PWD).length() > 0)
            pass_et.setHint(AppConfig.mProperties.getProperty(Propertykey.LP_PWD));
        else
            pass_et.setHint(EnglishProperties.LP_PWD);

        // Html.fromHtml turns the <u> tags into underlined text. The lost-password label gets " ?
        // " appended inside the underline, and the sign-up label gets a trailing space.
        if(AppConfig.mProperties != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_LOSTPWD) != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_LOSTPWD).length() > 0)
            lost_pass_tv.setText(Html.fromHtml("<u>"+AppConfig.mProperties.getProperty(Propertykey.LP_LOSTPWD)+" ? "+"</u>"));
        else
            lost_pass_tv.setText(Html.fromHtml("<u>"+EnglishProperties.LP_LOSTPWD+" ? "+"</u>"));

        if(AppConfig.mProperties != null
           && AppConfig.mProperties.getProperty(Propertykey.LP_LOGIN) != null
           && AppConfig.mProperties.getProperty(Propertykey.LP_LOGIN).length() > 0)
            login_btn.setText(AppConfig.mProperties.getProperty(Propertykey.LP_LOGIN));
        else
            login_btn.setText(EnglishProperties.LP_LOGIN);

        if(AppConfig.mProperties != null
           && AppConfig.mProperties.getProperty(Propertykey.SUBMIT) != null
           && AppConfig.mProperties.getProperty(Propertykey.SUBMIT).length() > 0)
            submit_btn.setText(AppConfig.mProperties.getProperty(Propertykey.SUBMIT));
        else
            submit_btn.setText(EnglishProperties.SUBMIT);

        if(AppConfig.mProperties != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP) != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP).length() > 0)
            signUp_tv.setText(Html.fromHtml("<u>"+AppConfig.mProperties.getProperty(Propertykey.LP_SIGNUP)+" "+"</u>"));
        else
            signUp_tv.setText(Html.fromHtml("<u>"+EnglishProperties.LP_SIGNUP+" "+"</u>"));

        // Like the VernacularApp title, the Facebook label uses a literal key and a hardcoded
        // fallback.
        if(AppConfig.mProperties != null
               && AppConfig.mProperties.getProperty("LP_FACEBOOK") != null
               && AppConfig.mProperties.getProperty("LP_FACEBOOK").length() > 0)
            fb_tv.setText(AppConfig.mProperties.getProperty("LP_FACEBOOK"));
        else
            fb_tv.setText("Login with Facebook");

        // The cancel button is labelled from the BACK key, because it returns from lost-password
        // mode.
        if(AppConfig.mProperties != null
                && AppConfig.mProperties.getProperty(Propertykey.BACK) != null
                && AppConfig.mProperties.getProperty(Propertykey.BACK).length() > 0)
            cancel_btn.setText(AppConfig.mProperties.getProperty(Propertykey.BACK));
        else
            cancel_btn.setText(EnglishProperties.BACK);
    }

    
    /**
     * setListner() :  setListner used to set click listener on button
     */
    private void setListner() {
        logDebug("Inside setListner()");

        // The nine views registered here are the only sources of clicks that the shared listener
        // handles.
        login_btn.setOnClickListener(mClickListener);
        lost_pass_tv.setOnClickListener(mClickListener);
        signUp_tv.setOnClickListener(mClickListener);
        sendPass_btn.setOnClickListener(mClickListener);
        cancel_btn.setOnClickListener(mClickListener);
        fb_ll.setOnClickListener(mClickListener);
        submit_btn.setOnClickListener(mClickListener);
        email_cross_btn.setOnClickListener(mClickListener);
        pass_cross_btn.setOnClickListener(mClickListener);

        // The clear button is visible only while the field has text. EditText watchers also fire
        // on setText, so setLoginData's prefilled login id makes the button appear without typing.
        email_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(String.valueOf(s).length() <= 0)
                    email_cross_btn.setVisibility(View.GONE);
                else
                    email_cross_btn.setVisibility(View.VISIBLE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule for the password field and pass_cross_btn.
        pass_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(String.valueOf(s).length() <= 0)
                    pass_cross_btn.setVisibility(View.GONE);
                else
                    pass_cross_btn.setVisibility(View.VISIBLE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        logDebug("Exit setListner()");
    }

    
    /**
     * forgotPassword() :  forgotPassword used for sending forgotPasswordReq.
     */
    private void forgotPassword(){
        // Reads the id from email_et, which lost-password mode empties and reuses.
        String userName = email_et.getText().toString();

        // An empty id only shows a toast. No request is built or queued.
        if(userName != null && userName.length() > 0){

            // The request carries the frgtpass decree name and a param holding only the login id.
            ForgotPassReq mFPReq    = new ForgotPassReq();
            ForgotPass  mFPass      = new ForgotPass();

            mFPass.setLogin_id(userName);
            mFPReq.setDecree(Audro.AudroDecree.frgtpass.name());
            mFPReq.setParam(mFPass);

            // The dialog is shown before the event is queued. The FORGOT_PASS case in
            // handleMessage dismisses it on both its success and null-response paths.
            progDialogShow(getPleaseWaitMsg());
            mAppEngine.addEvFrForgotPass(mFPReq);

        } else {
            showToastMsg("User Name can not be empty.");
        }

    }


    /**
     * setData() :  setData used to set data to the LoginActivity.
     */
    private void setData(){
        setAppTypeBg(parent_ll);

        // In tester mode the course-code panel shows first and setLoginData waits for submit_btn.
        // Otherwise the login panel is set up at once with the current course globals.
        if(AppConfig.APP_TESTER)
            coursecode_ll.setVisibility(View.VISIBLE);
        else {
            coursecode_ll.setVisibility(View.GONE);
            setLoginData();
        }
    }
    
    /**
     * Decides which sign-in options appear, based on whether getInfoList(0, null) returns a stored
     * user. It is called from setData or from the course-code submit.
     */
    private void setLoginData(){
        logDebug("Inside setLoginData()");
        // Labels are filled on every call, so the tester path also gets localized text after
        // submitting a course code.
        setLoginText();

        coursecode_ll.setVisibility(View.GONE);
        login_ll.setVisibility(View.VISIBLE);

        // Only the first element is used, and it is cast to UserInfoBean, so this list must hold
        // user info beans.
        ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);

        /*Setting Layout if user already login to the application*/
        if(mUIList != null && mUIList.size() > 0){
            UserInfoBean mUBean = (UserInfoBean) mUIList.get(0);
            // Stored in the field so setDefaultLayout can refill the username after a cancel or a
            // forgot-password alert.
            loginID = mUBean.getLoginid();

            //set email id as login id
            email_et.setText(loginID);
            // A returning user gets no sign-up link. setDefaultLayout never shows signUp_tv again,
            // so it stays hidden.
            signUp_tv.setVisibility(View.GONE);

            // A stored login type of 0 leaves only the Facebook row visible. Any other value shows
            // the email/password form with its sign-in row.
            if(mUBean.getLoginType() == 0){
                fb_ll.setVisibility(View.VISIBLE);

                audro_ll.setVisibility(View.GONE);

                email_ll.setVisibility(View.GONE);
                pass_ll.setVisibility(View.GONE);
                sign_ll.setVisibility(View.GONE);

                or_ll.setVisibility(View.GONE);
            } else {
                or_ll.setVisibility(View.GONE);
                fb_ll.setVisibility(View.GONE);
                email_ll.setVisibility(View.VISIBLE);
                pass_ll.setVisibility(View.VISIBLE);
                sign_ll.setVisibility(View.VISIBLE);
                audro_ll.setVisibility(View.VISIBLE);
            }
        } else {
            // With no stored user every option is shown, including sign-up. email_ll and pass_ll
            // are not touched here, so they keep the visibility the layout gives them.
            sign_ll.setVisibility(View.VISIBLE);
            audro_ll.setVisibility(View.VISIBLE);
            or_ll.setVisibility(View.VISIBLE);
            fb_ll.setVisibility(View.VISIBLE);
            signUp_tv.setVisibility(View.VISIBLE);
        }

        logDebug("Exit setLoginData()");

    }

    
    /**
     * checkCredentialFromAudro() method used for checking
     * credential from Audro.
     */
    private void checkCredentialFromAudro(){
        logDebug("Inside checkCredentialFromAudro()");

        // loginID is overwritten on each attempt, so setDefaultLayout later refills the last value
        // typed, not necessarily the stored one.
        loginID = email_et.getText().toString();

        // TextUtils.isEmpty treats null and "" alike. The password is not read until the id passes
        // this check.
        if(TextUtils.isEmpty(loginID)){

            if(AppConfig.mProperties != null
                   && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME_MSG) != null
                   && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME_MSG).length() > 0)
                showToastMsg(AppConfig.mProperties.getProperty(Propertykey.LP_UNAME_MSG));
            else
                showToastMsg(EnglishProperties.LP_UNAME_MSG);

        } else {

            pass = pass_et.getText().toString();

            if(TextUtils.isEmpty(pass)){

                if(AppConfig.mProperties != null
                   && AppConfig.mProperties.getProperty(Propertykey.LP_PWD_MSG) != null
                   && AppConfig.mProperties.getProperty(Propertykey.LP_PWD_MSG).length() > 0)
                    showToastMsg(AppConfig.mProperties.getProperty(Propertykey.LP_PWD_MSG));
                else
                    showToastMsg(EnglishProperties.LP_PWD_MSG);

            } else {

                // Both beans are built up front but filled only on the network paths. Local paths
                // leave them unused.
                AduroLoginReq mLoginReq = new AduroLoginReq();
                LoginParam mLParam      = new LoginParam();

                // Whether a stored user row exists decides the path: a local check against it, or
                // a first-time network login.
                ArrayList<BaseBean> mUIList = mAppEngine
                                             .getInfoList(0, null);

                /*When User Info is stored in DataBase
                * check new loginID equal to old or Not
                */
                if(mUIList != null && mUIList.size() > 0) {

                    UserInfoBean mUInfoBean = (UserInfoBean) mUIList.get(0);

                    if (mUInfoBean != null) {

                        // If either stored field is null, the comparisons are skipped and flow
                        // continues straight to the course check below.
                        if (mUInfoBean.getLoginid() != null && mUInfoBean.getPassword() != null) {

                            // A different id shows an alert and stops. The stored user row is
                            // neither replaced nor deleted here.
                            if (!mUInfoBean.getLoginid().equals(loginID)) {

                                String diffUsr = EnglishProperties.LP_DIFF_USR_MSG;

                                if(AppConfig.mProperties != null
                                   && AppConfig.mProperties.getProperty(Propertykey.LP_DIFF_USR_MSG) != null
                                   && AppConfig.mProperties.getProperty(Propertykey.LP_DIFF_USR_MSG).length() > 0)
                                    diffUsr = AppConfig.mProperties.getProperty(Propertykey.LP_DIFF_USR_MSG);

                                createCustomAlert(AppConfig.APPNAME, diffUsr);

                                return;
                            } else {

                                // With a matching id, the typed password must equal the stored one
                                // exactly, or an alert is shown and nothing is sent.
                                if (!mUInfoBean.getPassword().equals(pass)) {

                                    if(AppConfig.mProperties != null
                                       && AppConfig.mProperties.getProperty(Propertykey.LP_INVALID_PWD) != null
                                       && AppConfig.mProperties.getProperty(Propertykey.LP_INVALID_PWD).length() > 0)
                                        createCustomAlert(AppConfig.APPNAME, AppConfig.mProperties.getProperty(Propertykey.LP_INVALID_PWD));
                                    else
                                        createCustomAlert(AppConfig.APPNAME, EnglishProperties.LP_INVALID_PWD);

                                    return;

                                }
                            }
                        }
                    }

                    /*Step : Check course exist or not.
                        * If course not exist then send request to refresh token.
                        * else send request for parsing.
                     */
                    File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);

                    // With the course directory missing, the credentials go to refreshToken.
                    // handleMessage FRESH_TOKEN_REQ then requests course.zip, and
                    // FILE_DOWNLOAD_REQ extracts it.
                    if (!mFile.exists()) {

                        progDialogShow(getPleaseWaitMsg());

                        mLParam.setLogin(loginID);
                        mLParam.setPassword(pass);
                        // This decree comes from AudroDecree.login.name(), which is the string
                        // "login" used by the first-time path below.
                        mLoginReq.setDecree(Audro.AudroDecree.login.name());
                        mLoginReq.setParam(mLParam);
                        mAppEngine.refreshToken(mLoginReq);

                    } else {

                        String whereClause = null;

                        // A null whereClause asks for an unfiltered list. The same call and test
                        // appear in checkCredentialFromFB and in FILE_DOWNLOAD_REQ.
                        ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4, whereClause);

                        // With rows present, sync is queued and navigation happens at once,
                        // without waiting for a reply.
                        if(mCList != null && mCList.size() > 0){

                            mAppEngine.addEvFrSyncStart();
                            startAppTypeActivity();

                        } else {

                            /*Step :
                              Course Exist but couse Prasing.
                            */
                            progDialogShow(getPleaseWaitMsg());
                            // The directory exists but the list is empty, so parsing is queued.
                            // The result arrives as COURSE_PARSE_REQ, which dismisses the dialog
                            // shown just above.
                            mAppEngine.addEvFrCoursePrasing();
                        }
                    }

                } else {

                    /*When UserInfo table is blank send request for login.*/
                    mLParam.setLogin(loginID);
                    mLParam.setPassword(pass);
                    // Same value as AudroDecree.login.name(), written as a literal.
                    mLoginReq.setDecree("login");
                    mLoginReq.setParam(mLParam);
                    progDialogShow(getPleaseWaitMsg());
                    // A first-time login uses loginReq rather than refreshToken. Its replies
                    // arrive as LOGIN_REQ or LOGIN_RESP, and each only dismisses the dialog.
                    mAppEngine.loginReq(mLoginReq);
                }

                // Logged only when a credential branch runs to its end. The early returns and
                // empty-field toasts skip it.
                logDebug("Exit checkCredentialFromAudro()");
            }
        }
    }


    /**
     * The next state depends on the application type and on whether getInfoList(1, null) has rows.
     * For example, InterviewPrep with rows goes to state 2 and without rows to state 1.
     * VernacularApp goes to 26 either way, and any other type stays on this screen.
     */
    private void startAppTypeActivity(){

        ArrayList<BaseBean> mHList = mAppEngine.getInfoList(1, null);

        if(mHList != null && mHList.size() > 0){

            switch (AppConfig.mApplicationType){
                case InterviewPrep:
                    mStateMachine.nextState(this, 2, true, UITypes.LOGIN_ACTIVITY);
                    break;

                case VernacularApp:
                    mStateMachine.nextState(this, 26, true, UITypes.LOGIN_ACTIVITY);
                    break;

                default:
                    break;

            }

        } else {

            switch (AppConfig.mApplicationType){
                case InterviewPrep:
                    mStateMachine.nextState(this, 1, true, UITypes.LOGIN_ACTIVITY);
                    break;

                case VernacularApp:
                    mStateMachine.nextState(this, 26, true, UITypes.LOGIN_ACTIVITY);
                    break;

                default:
                    break;

            }

        }

    }


    /**
     * Unlike the Audro path, no credentials are compared here. A stored user row is enough to go
     * straight to the course check.
     */
    private void checkCredentialFromFB(){
        logDebug("Inside checkCredentialFromFB()");

         ArrayList<BaseBean> mUIList = mAppEngine.getInfoList(0, null);

            // With no stored user, the else branch starts Facebook authorization through fbLogin.
            if(mUIList != null
                    && mUIList.size() > 0){

                File mFile = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH);

                // A missing course directory triggers a direct course.zip download, skipping the
                // token refresh the Audro path uses. The reply is handled as FILE_DOWNLOAD_REQ.
                if(!mFile.exists() ){
                     progDialogShow(getPleaseWaitMsg());
                    String courseZipPath = AppConstant.APP_ROOT_DIR
                    + File.separator + "course.zip";

                    // The zip lands at APP_ROOT_DIR/course.zip, the same path deleteCourseZip and
                    // handleMessage use.
                    mAppEngine.downloadFileReq(courseZipPath, 0);

                } else {


                    String whereClause = null;

                    ArrayList<BaseBean> mCList = mAppEngine.getInfoList(4, whereClause);

                    // Same decision as in checkCredentialFromAudro: rows mean sync and navigate
                    // now, an empty list means parse first.
                    if(mCList != null && mCList.size() > 0){

                        mAppEngine.addEvFrSyncStart();
                        startAppTypeActivity();

                    } else {

                        /*Step :
                          Course Exist but couse Prasing.
                        */
                        progDialogShow(getPleaseWaitMsg());
                        mAppEngine.addEvFrCoursePrasing();
                    }
                }

            } else {
                /*LoginID not exist*/
                fbLogin();

            }

        logDebug("Exit checkCredentialFromFB()");
    }


    @Override
    public void  onBackPressed()  {
        // finish is followed by System.exit, so Back from this screen ends the whole process
        // instead of returning to an earlier activity.
        finish();
        System.exit(0);
    }

    /**
     * Clears every listed device table with no selection. It runs after a failed course parse, and
     * because UserInfoTable is emptied too, the next login goes through the first-time loginReq
     * path.
     */
    private void deleteTables(){
        logDebug("Inside deleteTables()");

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
        mAppEngine.deleteRow(DeviceTableType.TrackingTable, null, null);
        mAppEngine.deleteRow(DeviceTableType.TrackSyncTime, null, null);

        logDebug("Exit deleteTables()");

    }


    /**
     * handleMessage is an overridden method of BaseUI.
     */
    @Override
    public void handleMessage(Message msg) {
        // super runs first, so BaseUI's shared handling happens before the cases below.
        super.handleMessage(msg);

        // Built once for the download and sync cases. It matches the path built in
        // deleteCourseZip.
        String courseZipPath = AppConstant.APP_ROOT_DIR
                               + File.separator + "course.zip";

        // msg.what selects the event and msg.arg1 carries the response code passed to
        // checkResponse or compared with ServerResponseCode.SUCCESS.
        switch (msg.what){
            case EventType.LOGIN_REQ:
                logDebug("Inside handleMessage() : LOGIN_REQ");

                // checkResponse gates each network case, receiving the event, a per-event number
                // passed through unchanged, and arg1. On false the case returns without dismissing
                // the progress dialog itself.
                if(!checkResponse(EventType.LOGIN_REQ, 0, msg.arg1)){
                    logError("Inside handleMessage() : LOGIN_REQ");
                    return;
                }

                progDialogDismiss();
                break;

            case EventType.LOGIN_RESP:
                if(!checkResponse(EventType.LOGIN_RESP, 1, msg.arg1)){
                    logError("Inside handleMessage() :LOGIN_RESP failed. ");
                    return;
                }

                progDialogDismiss();
                break;

            // After a successful token refresh the course.zip download starts. The progress dialog
            // stays up through the download.
            case EventType.FRESH_TOKEN_REQ:
                 logDebug("Inside handleMessage() : FRESH_TOKEN_REQ");

                 if(!checkResponse(EventType.FRESH_TOKEN_REQ, 3, msg.arg1)){

                    logError("Inside handleMessage() : FRESH_TOKEN_REQ");
                    return;
                 }

                String filepath = AppConstant.APP_ROOT_DIR
                        + File.separator + "course.zip";

                mAppEngine.downloadFileReq(filepath, 0);
                break;

            case EventType.COURSE_PARSE_REQ:

                    // eventType is recorded before any alert, so dismissing that alert makes
                    // handleCustomAlert finish the activity.
                    eventType = EventType.COURSE_PARSE_REQ;

                    logDebug("Inside handleMessage() : COURSE_PARSE_REQ");

                    progDialogDismiss();
                    // The zip is removed whatever the parse outcome, since the extracted files or
                    // the tables now hold the course.
                    deleteCourseZip();

                    // Success is tested directly against ServerResponseCode.SUCCESS. A failure
                    // empties all tables and shows a retry alert, while success does nothing more
                    // in this case.
                    if(msg.arg1 != ServerResponseCode.SUCCESS){
                        logError("Inside handleMessage() : error in course parsing.");
                        deleteTables();
                        createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());

                        return;
                    }

                break;

            case EventType.FILE_DOWNLOAD_REQ:

                     // The extractor is created before the response check, so it is built even
                     // when the download failed.
                     ZipUitilty mZUitilty = new ZipUitilty();
                     eventType = EventType.FILE_DOWNLOAD_REQ;

                     // A failed download deletes any partial zip so the next attempt does not find
                     // a stale file.
                     if(!checkResponse(EventType.FILE_DOWNLOAD_REQ, 10, msg.arg1)){

                           logError("Inside handleMessage() : File not download. ");
                           deleteCourseZip();
                           return;
                     }

                     /*Extract Course Package*/
                     boolean isExtract = mZUitilty.getZipExtract(AppConstant.APP_ROOT_DIR, courseZipPath);

                     // Extraction into APP_ROOT_DIR failed. The dialog is dismissed and a retry
                     // alert is shown, and with eventType set the alert's dismissal closes the
                     // screen.
                     if(!isExtract){
                        logError("Inside handleMessage() : FILE_DOWNLOAD_REQ : Course.zip not extract");
                        progDialogDismiss();
                        createCustomAlert(AppConfig.APPNAME, getTryAgainMsg());

                        return;
                     }

                    /*Check Course is Exist in local db or not.*/

                      String whereClause = null;
                      // The same unfiltered lookup as the credential paths decides between sync
                      // and parse after extraction.
                      ArrayList<BaseBean> mCList =  mAppEngine.getInfoList(4, whereClause);

                      // With rows present, the zip is deleted, sync is queued and the next screen
                      // opens at once.
                      if(mCList != null && mCList.size() > 0){
                          /*Delete Course.Zip and start Sync*/
                          deleteCourseZip();
                          mAppEngine.addEvFrSyncStart();
                          progDialogDismiss();
                          startAppTypeActivity();

                     } else {
                         // Otherwise parsing is queued and the dialog stays up. COURSE_PARSE_REQ
                         // later dismisses it and deletes the zip.
                         mAppEngine.addEvFrCoursePrasing();
                     }

                break;

            case EventType.SYNC_COMP:
                logDebug("Inside handleMessage() : SYNC_COMP");

                // deleteCourseZip checks that the file exists first, so repeating it here after
                // earlier deletions does no harm.
                deleteCourseZip();
                progDialogDismiss();
                startAppTypeActivity();
                break;

            case EventType.FORGOT_PASS:

                logDebug("Inside handleMessage() : FORGOT_PASS");

                if(!checkResponse(EventType.FORGOT_PASS, 19, msg.arg1)){

                    logError("Inside handleMessage() : FORGOT_PASS");
                    return;
                }

                // The response object travels in msg.obj and is cast to AudroResp.
                AudroResp mAResp = (AudroResp) msg.obj;

                // Setting isForgotPass makes handleCustomAlert restore the default layout when the
                // user dismisses the message alert.
                if(mAResp != null && mAResp.getRetVal() != null) {
                    //Sucess
                    isForgotPass = true;
                    progDialogDismiss();

                    createCustomAlert("Practice Demo", mAResp.getRetVal().getMsg());

                } else {
                    logError("Inside handleMessage() : REGISTRATION : mAResp is null.");
                    progDialogDismiss();
                }

                break;

            // This reply follows the registration request queued by getFbProfile. On success it
            // only dismisses the dialog.
            case EventType.RLBL_REG_REQ:
                   logDebug("Inside handleMessage() : RLBL_REG_REQ");

                    if(!checkResponse(EventType.RLBL_REG_REQ, 21, msg.arg1)){

                        logError("Inside handleMessage() : RLBL_REG_REQ");
                        return;
                    }

                    progDialogDismiss();
                    break;


             default:
                 break;
        }

    }

    /**
     * Rebuilds the full sign-in layout after lost-password mode, either from the cancel button or
     * from the forgot-password alert.
     */
    private void setDefaultLayout(){
        email_ll.setVisibility(View.VISIBLE);

        // loginID comes from setLoginData's stored user or from the last login attempt. If it is
        // empty, the field is cleared and shows the hint.
        if(loginID != null && loginID.length() > 0)
            email_et.setText(loginID);
        else {
            email_et.setText("");

            if(AppConfig.mProperties != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME) != null
               && AppConfig.mProperties.getProperty(Propertykey.LP_UNAME).length() > 0)
                email_et.setHint(AppConfig.mProperties.getProperty(Propertykey.LP_UNAME));
            else
                email_et.setHint(EnglishProperties.LP_UNAME);
        }

        pass_ll.setVisibility(View.VISIBLE);
        audro_ll.setVisibility(View.VISIBLE);
        or_ll.setVisibility(View.VISIBLE);
        fb_ll.setVisibility(View.VISIBLE);
        pass_ll.setVisibility(View.VISIBLE);
        lostpass_ll.setVisibility(View.VISIBLE);
        sign_ll.setVisibility(View.VISIBLE);
        // The final state leaves lostpass_ll hidden, because this call comes after the VISIBLE one
        // above. signUp_tv is not touched.
        lostpass_ll.setVisibility(View.GONE);
    }

    /**
     * Deletes APP_ROOT_DIR/course.zip if it exists. The existence check makes repeated calls
     * harmless, and a failed delete is only logged.
     */
    private void deleteCourseZip(){
        String courseZipPath = AppConstant.APP_ROOT_DIR
                               + File.separator + "course.zip";

        File mFile = new File(courseZipPath);

        if(mFile.exists()){
            boolean isDel = mFile.delete();

            if(!isDel)
                logError("Inside handleMessage() : zip not deleted"+courseZipPath);
        }
    }


    /**
     * handleCustomAlert method is override method of
     * BaseUI.
     */
    @Override
    protected void handleCustomAlert(AlertDialog mAlertDialog) {

        // Dismisses the dialog, then acts on the state handleMessage left behind. A null dialog
        // skips all of it.
        if(mAlertDialog != null){
           mAlertDialog.dismiss();

            // After an alert raised during a download or parse event the screen closes. eventType
            // is not reset here, so it stays set for later alerts too.
            if(eventType == EventType.FILE_DOWNLOAD_REQ ||
               eventType == EventType.COURSE_PARSE_REQ){
                finish();
            }

            /*reset view for already login user*/
            if(isForgotPass){
                // The flag is cleared right after use, so only the alert raised by the
                // forgot-password reply restores the layout.
                setDefaultLayout();
                isForgotPass = false;
            }
        }
    }


    /**
     * fbLogin method is used login via FB.
     */
    public void fbLogin() {
        logDebug("Inside fbLogin()");

        // Preferences are private to this activity and keep the Facebook token between launches.
        mPrefs = getPreferences(MODE_PRIVATE);

        // The cached token and expiry are loaded into the Facebook object before isSessionValid is
        // checked. An expiry of 0 is the default for none stored.
        String access_token = mPrefs.getString("access_token", null);
        long expires = mPrefs.getLong("access_expires", 0);

        logDebug("Inside fbLogin() expires : "+expires);

        if (access_token != null) {
            facebook.setAccessToken(access_token);
            logDebug("Inside fbLogin() FB Sessions : " + facebook.isSessionValid());
        }
        if (expires != 0) {
            logDebug("Inside fbLogin() setAccessExpires : "+expires);
            facebook.setAccessExpires(expires);
        }

        // A valid restored session skips the authorize dialog and goes straight to getFbProfile.
        if (!facebook.isSessionValid()) {
            //for First Time
            facebook.authorize(this,
                    new String[]{"email", "publish_stream"},
                    new Facebook.DialogListener() {

                        @Override
                        public void onCancel() {
                            logError("Inside fbLogin() : onCancel()");
                            createCustomAlert("Practice Demo", "Try Again");
                        }

                        @Override
                        public void onComplete(Bundle values) {
                            logError("Inside fbLogin() : onComplete()");
                            // The new token and expiry are saved before the profile request, so
                            // the next fbLogin can reuse the session.
                            SharedPreferences.Editor editor = mPrefs.edit();
                            editor.putString("access_token",
                                    facebook.getAccessToken());
                            editor.putLong("access_expires",
                                    facebook.getAccessExpires());
                            editor.commit();

                            getFbProfile();
                        }

                        // Dialog and Facebook errors are shown as alerts with the SDK's message.
                        // Cancel shows a fixed retry text.
                        @Override
                        public void onError(DialogError error) {
                            logError("Inside fbLogin() : onError() DialogError : " + error);
                            createCustomAlert("Practice Demo", error.getMessage());
                        }

                        @Override
                        public void onFacebookError(FacebookError fberror) {
                            logError("Inside fbLogin() : onComplete() FacebookError : "
                                            + fberror);
                            createCustomAlert("Practice Demo", fberror.getMessage());
                        }
                    });
        } else {
            getFbProfile();
        }

        logDebug("Exit fbLogin()");
    }

    
    /**
     * onActivityResult method is used for callback
     * of finding the RequestCodes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK complete an authorize flow that ran through
        // another activity. Without it the authorize callbacks would not fire on that path.
        facebook.authorizeCallback(requestCode, resultCode, data);
    }

    
    /**
     * getFbProfile method is used getting Facebook Profile.
     */
    public void getFbProfile() {
        logDebug("Inside getFbProfile()");

        // The "me" request runs through AsyncFacebookRunner, off the UI thread, which is why UI
        // work below is posted with runOnUiThread.
        mAsyncRunner.request("me", new AsyncFacebookRunner.RequestListener() {
            @Override
            public void onComplete(final String response, Object state) {

                logDebug("Inside getFbProfile() : Profile : "+response);

                try {
                    // Unparseable JSON lands in the outer catch and no registration is sent.
                    JSONObject profile = new JSONObject(response);
                    logDebug("Inside getFbProfile() : Profile json : "+profile);

                    String id = null;
                    String first_name = null;
                    String last_name = null;
                    String email = null;

                    final RlblRegReq mRReq = new RlblRegReq();
                    RlblReg mRlblReg = new RlblReg();

                    // Each field has its own try, so a missing key leaves that one field null and
                    // the registration is still sent with the rest.
                    try {
                        id = profile.getString("id");
                    } catch (Exception e){
                        logError("Inside getFbProfile() : id not found");
                    }
                    mRlblReg.setUnique_id(id);

                    try {
                        first_name = profile.getString("first_name");
                    } catch (Exception e){
                        logError("Inside getFbProfile() : first_name not found");
                    }
                    mRlblReg.setFirst_name(first_name);

                    try {
                        last_name = profile.getString("last_name");
                    } catch (Exception e){
                        logError("Inside getFbProfile() : last_name not found");
                    }
                    mRlblReg.setLast_name(last_name);

                    try {
                        email = profile.getString("email");
                    } catch (Exception e){
                        logError("Inside getFbProfile() : email not found");
                    }
                    mRlblReg.setEmail_id(email);
                    mRlblReg.setAppname("IPApp");

                    // The request carries the rlblreg decree and the profile fields gathered
                    // above.
                    mRReq.setParam(mRlblReg);
                    mRReq.setDecree(Audro.AudroDecree.rlblreg.toString());

                    // The progress dialog and the event queue are touched on the UI thread. The
                    // reply returns to handleMessage as RLBL_REG_REQ.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progDialogShow(getPleaseWaitMsg());
                            mAppEngine.addEvFrRlblRegReq(mRReq);
                        }
                    });

                } catch (JSONException e) {
                    logError("Inside getFbProfile() JSONException : "+e);
                }
            }

            @Override
            public void onIOException(IOException e, Object state) {
                // Request failures are only logged. No dialog has been shown yet on these paths,
                // so nothing needs dismissing.
                logError("Inside getFbProfile() : onIOException() : "+e);
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e, Object state) {
                logError("Inside getFbProfile() : onFileNotFoundException() : "+e);
            }

            @Override
            public void onMalformedURLException(MalformedURLException e, Object state) {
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
     * fbPostToWall method is used for posting message
     * on the FB wall.
     */
    public void fbPostToWall() {
        logDebug("Inside fbPostToWall()");

        // Parameters for the SDK's "feed" dialog: a display name, a store link and page display
        // mode.
        Bundle parameters = new Bundle();
        parameters.putString("name", "Interview Edge");
        parameters.putString("link",
                "https://play.google.com/store/apps/details?id=com.selrivia.practiceapp.ui");
        parameters.putString("display", "page");

        // Every outcome of the feed dialog is only logged. Nothing on this screen changes.
        facebook.dialog(this, "feed", parameters, new Facebook.DialogListener() {
            @Override
            public void onFacebookError(FacebookError e) {
                logError("Inside fbPostToWall() onFacebookError() : "+e);
            }

            @Override
            public void onError(DialogError e) {
                logError("Inside fbPostToWall() onError() : "+e);
            }

            @Override
            public void onComplete(Bundle values) {
                logDebug("Inside fbPostToWall() onComplete()");
            }

            @Override
            public void onCancel() {
                logError("Inside fbPostToWall() onCancel()");
            }
        });


        logDebug("Exit fbPostToWall()");
    }

    
    /**
     * showAccessTokens method is used for getting
     * AccessTokens.
     */
    public void showAccessTokens() {
        // Reads the token currently held by the Facebook object, which is whatever fbLogin
        // restored or authorize produced.
        String access_token = facebook.getAccessToken();
        Toast.makeText(getApplicationContext(), "Access Token : " + access_token, Toast.LENGTH_LONG).show();
    }

    
    /**
     * fbLogout method is used for logout from FB.
     */
    public void fbLogout() {
        logDebug("Inside fbLogout()");

        // Logout runs asynchronously. Its reply is parsed with Boolean.parseBoolean, and every
        // failure callback only logs.
        mAsyncRunner.logout(this, new AsyncFacebookRunner.RequestListener() {
            @Override
            public void onComplete(final String response, Object state) {
                logDebug("Inside fbLogout() response : "+response);

                if (Boolean.parseBoolean(response)) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                }
            }

            @Override
            public void onIOException(IOException e, Object state) {
                logError("Inside fbLogout() onIOException() : "+e);
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e, Object state) {
                logError("Inside fbLogout() onFileNotFoundException() : "+e);
            }

            @Override
            public void onMalformedURLException(MalformedURLException e, Object state) {
                logError("Inside fbLogout() onMalformedURLException() : "+e);
            }

            @Override
            public void onFacebookError(FacebookError e, Object state) {
                logError("Inside fbLogout() onFacebookError() : "+e);
            }
        });

        logDebug("Exit fbLogout()");
    }
}
