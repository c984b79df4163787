/*
 * Runs the app's dashboard screen: it shows the user's name, localized header text, the current
 * scenario name, a round user picture taken with the front camera, and an optional step-by-step
 * instruction panel. onCreate inflates a tablet or phone layout, binds widgets and attaches one
 * shared click listener. onResume reloads the data from AppEngine, opens the camera, loads the
 * home page into the web view, and shows the picture and scenario name; onPause releases the
 * camera. Clicks either navigate through StateMachine.nextState, move the instruction index
 * sicount through mSIList, or update the user row. To take a picture, the image button first
 * installs picCallback and shows the preview; the capture button then calls takePicture, and the
 * callback writes the file, then crops, rotates and rounds it into the button.
 */
package com.selrivia.practiceapp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.ScreenInstBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 *
 * This class defines the functionalities of Dash Board Activity
 *
 */
public class DashBoardActivity extends BaseUI implements SurfaceHolder.Callback
{
    /**
     * Tag handed to the logger in onCreate, so every logDebug and logError line from this screen
     * carries it.
     */
    private String          TAG                         = "HOMEACTIVTY";
    /**
     * Bound in getWidgetId but not read anywhere else in this class.
     */
    private LinearLayout    bg_ll                       = null;
    /**
     * Holds one indicator TextView per instruction step; addScreenInstChkBox fills it and
     * setEnableChkfrSInst restyles it by child index.
     */
    private LinearLayout    chk_box_ll                  = null;
    private ImageView       si_inst_imgv                = null;
    private TextView        cur_ses_tv                  = null;
    /**
     * Container for the live camera preview, shown by openSurfaceView and hidden again once a
     * capture is attempted.
     */
    private FrameLayout     suface_ll                   = null;
    /**
     * Container for the captured picture, shown in place of the preview after each capture
     * attempt.
     */
    private FrameLayout     captured_img_ll             = null;
    private RelativeLayout  bottom_rl                   = null;
    /**
     * Shows the round user picture, and opens the camera preview when tapped.
     */
    private ImageButton     image_btn                   = null;
    private Button          capturing_btn               = null;

    private Button          home_btn                    = null;
    private TextView        textView                    = null;
    private TextView        scn_name_tv                 = null;
    private TextView        scrnhdr_tv                  = null;
    private TextView        scrnmsg_tv                  = null;
    private Button          sidone_btn                  = null;
    private Button          siback_btn                  = null;
    private Button          sinext_btn                  = null;
    private SurfaceView     surfaceView                 = null;
    private SurfaceHolder   holder                      = null;
    private Camera          mCamera                     = null;
    private Camera.PictureCallback picCallback          = null;
    /**
     * Wraps the instruction panel; setDashBoardData shows it only while the user's instruction
     * flag is on, and disableScreenInst hides it.
     */
    private FrameLayout     frame                       = null;
    /**
     * Index of the instruction step now on screen, kept between 0 and mSIListSize - 1 by the back
     * and next handlers.
     */
    private int             sicount                     = 0;
    /**
     * Instruction steps loaded in setDashBoardData; each element is cast to ScreenInstBean when a
     * step is shown.
     */
    private ArrayList<BaseBean>  mSIList                = null;
    /**
     * Stays -1 until a non-empty step list is loaded, so the indicator loops in
     * addScreenInstChkBox and setEnableChkfrSInst run zero times before then.
     */
    private int                  mSIListSize            = -1;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        try
        {

            // Picks the layout by isTablet; both layouts must hold every id looked up in
            // getWidgetId, or setListner fails on a null widget.
            if ( isTablet( mContext ) )
                mView = mInflater.inflate( R.layout.tablet_dashboard_activity, null );
            else
                mView = mInflater.inflate( R.layout.phone_dashboard_activity, null );

            // base_ll is the container from BaseUI. If inflating or adding fails, onCreate returns
            // here, so the logger, engines and listeners are never set up.
            base_ll.addView( mView );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            return;
        }
        /** Initialize Elogger */
        mElogger = LLogger.getInstance();
        mElogger.setTag( TAG );
        logDebug( "Inside onCreate()" );

        /** Get instance of AppEngine */
        mAppEngine = AppEngine.getInstance();

        // AppEngine and StateMachine are shared singletons, so data read or written here is seen
        // by the other screens.
        mStateMachine = StateMachine.getInstance();

        /** Get Widget Associated with UI */
        getWidgetId();

        // Must run after getWidgetId, because it attaches the listener to the fields bound there.
        setListner();

        logDebug( "Activity Life Cycle :  onCreate()" );
        logDebug( "Exit onCreate()" );
    }

    /**
     * Looks up each widget in the layout added in onCreate. header_tv, back_btn, share_btn and
     * web_view are inherited from BaseUI and are assigned here too.
     */
    private void getWidgetId()
    {
        logDebug( "Inside getWidgetId()" );

        header_tv = (TextView) findViewById( R.id.header_tv );
        textView = (TextView) findViewById( R.id.textView );
        scrnhdr_tv = (TextView) findViewById( R.id.scrnhdr_tv );
        scrnmsg_tv = (TextView) findViewById( R.id.scrnmsg_tv );
        scn_name_tv = (TextView) findViewById( R.id.scn_name_tv );
        back_btn = (Button) findViewById( R.id.back_btn );
        siback_btn = (Button) findViewById( R.id.siback_btn );
        sinext_btn = (Button) findViewById( R.id.sinext_btn );
        sidone_btn = (Button) findViewById( R.id.sidone_btn );
        si_inst_imgv = (ImageView) findViewById( R.id.si_inst_imgv );
        share_btn = (Button) findViewById( R.id.share_btn );
        home_btn = (Button) findViewById( R.id.home_btn );
        web_view = (WebView) findViewById( R.id.web_view );
        suface_ll = (FrameLayout) findViewById( R.id.suface_ll );
        bg_ll = (LinearLayout) findViewById( R.id.bg_ll );
        captured_img_ll = (FrameLayout) findViewById( R.id.captured_img_ll );
        chk_box_ll = (LinearLayout) findViewById( R.id.chk_box_ll );
        capturing_btn = (Button) findViewById( R.id.capturing_btn );
        image_btn = (ImageButton) findViewById( R.id.image_btn );
        cur_ses_tv = (TextView) findViewById( R.id.cur_ses_tv );
        surfaceView = (SurfaceView) findViewById( R.id.surfaceView );
        bottom_rl = (RelativeLayout) findViewById( R.id.bottom_rl );
        frame = (FrameLayout) findViewById( R.id.frame );

        logDebug( "Exit getWidgetId()" );
    }

    /**
     * For each label, a non-empty value from the loaded property set wins; otherwise the English
     * constant is used. A null property set or a null or empty value all fall back the same way.
     */
    private void setDashBoardText()
    {
        if ( AppConfig.mProperties != null && AppConfig.mProperties.getProperty( Propertykey.DB_DASH_BOARD ) != null
                && AppConfig.mProperties.getProperty( Propertykey.DB_DASH_BOARD ).length() > 0 )
            header_tv.setText( AppConfig.mProperties.getProperty( Propertykey.DB_DASH_BOARD ) );
        else
            header_tv.setText( EnglishProperties.DB_DASH_BOARD );

        if ( AppConfig.mProperties != null && AppConfig.mProperties.getProperty( Propertykey.DB_CURR_SESSION ) != null
                && AppConfig.mProperties.getProperty( Propertykey.DB_CURR_SESSION ).length() > 0 )
            cur_ses_tv.setText( AppConfig.mProperties.getProperty( Propertykey.DB_CURR_SESSION ) );
        else
            cur_ses_tv.setText( EnglishProperties.DB_CURR_SESSION );
    }

    /**
     * Every listed view shares mClickListener, which tells them apart by view id.
     */
    private void setListner()
    {
        logDebug( "Inside setListner()" );
        home_btn.setOnClickListener( mClickListener );
        share_btn.setOnClickListener( mClickListener );
        sidone_btn.setOnClickListener( mClickListener );
        siback_btn.setOnClickListener( mClickListener );
        sinext_btn.setOnClickListener( mClickListener );
        capturing_btn.setOnClickListener( mClickListener );
        image_btn.setOnClickListener( mClickListener );
        bottom_rl.setOnClickListener( mClickListener );
        textView.setOnClickListener( mClickListener );
        logDebug( "Exit setListner()" );
    }

    /**
     * Single click handler for the screen; each case is keyed by the clicked view's id.
     */
    View.OnClickListener mClickListener = new View.OnClickListener()
                                   {

                                       @Override
                                       public void onClick( View v )
                                       {
                                           switch ( v.getId() )
                                           {
                                               case R.id.home_btn:

                                                   // Hands navigation to the state machine with this
                                                   // activity as source, code 9 and the dashboard as
                                                   // the current UI type.
                                                   mStateMachine.nextState( DashBoardActivity.this, 9,
                                                                            false, UITypes.DASHBOARD_ACTIVITY );
                                                   break;
                                               case R.id.share_btn:
                                                   shareUrlSocialSide();
                                                   break;
                                               case R.id.sidone_btn:
                                                   disableScreenInst();
                                                   break;
                                               // captureImage returning true only means the shot
                                               // was requested. Both outcomes switch from the
                                               // preview to the captured-image container.
                                               case R.id.capturing_btn:

                                                   try
                                                   {
                                                       if ( !captureImage() )
                                                       {
                                                           showToastMsg( "Please try again." );
                                                           captured_img_ll.setVisibility( View.VISIBLE );
                                                           suface_ll.setVisibility( View.GONE );

                                                       }
                                                       else
                                                       {
                                                           captured_img_ll.setVisibility( View.VISIBLE );
                                                           suface_ll.setVisibility( View.GONE );

                                                           // Reads UserInfoTable with no filter or ordering;
                                                           // only the first row is used.
                                                           ArrayList<BaseBean> mUList = mAppEngine.queryTable(
                                                                   DeviceTableType.UserInfoTable, null, null, null,
                                                                   null, null, null );

                                                           if ( mUList == null )
                                                           {
                                                               logError( "Inside capturing_btn : mUList is null." );
                                                           }
                                                           else
                                                           {
                                                               if ( mUList.size() > 0 )
                                                               {
                                                                   UserInfoBean mUIBean = (UserInfoBean) mUList
                                                                           .get( 0 );

                                                                   if ( mUIBean == null )
                                                                   {
                                                                       logError( "Inside capturing_btn : mUIBean is null." );
                                                                   }
                                                                   else
                                                                   {
                                                                       // Sets the captured flag on that first user row and
                                                                       // writes it back through updateRow, wrapped in a
                                                                       // one-element list.
                                                                       mUIBean.setImgCapture( true );
                                                                       ArrayList<BaseBean> mUIList = new ArrayList<BaseBean>();
                                                                       mUIList.add( mUIBean );
                                                                       boolean isUp = mAppEngine
                                                                               .updateRow(
                                                                                       DeviceTableType.UserInfoTable,
                                                                                       mUIList, null, null );
                                                                       if ( !isUp )
                                                                           logError( "Inside capturing_btn : UserInfoTable data not updated." );

                                                                   }
                                                               }
                                                               else
                                                               {
                                                                   // Reached when the user table has no rows; the
                                                                   // picture request already went out, but the flag is
                                                                   // not stored.
                                                                   logError( "Inside capturing_btn : mUList is null." );
                                                               }
                                                           }
                                                       }
                                                   }
                                                   catch ( RuntimeException e )
                                                   {
                                                       logError( "Inside capturing_btn : RuntimeException : " + e );

                                                   }
                                                   catch ( Exception e )
                                                   {
                                                       logError( "Inside capturing_btn : Exception : " + e );
                                                   }
                                                   break;
                                               case R.id.image_btn:
                                                   openSurfaceView();
                                                   break;
                                               // Steps back one instruction. Example with sicount
                                               // 1: it drops to 0, which falls into the first
                                               // branch, shows step 0 with the Practice Demo
                                               // heading and pins sicount at 0.
                                               case R.id.siback_btn:
                                                   try
                                                   {
                                                       if ( mSIList == null )
                                                       {
                                                           logError( "Inside siback_btn : mSIList is null." );
                                                           // This return leaves onClick entirely, so a back
                                                           // press before any steps are loaded does nothing.
                                                           return;
                                                       }

                                                       sicount--;
                                                       if ( sicount <= 0 )
                                                       {
                                                           ScreenInstBean mSIBean = (ScreenInstBean) mSIList.get( 0 );
                                                           // Step 0 gets the same heading style as the first
                                                           // display in setDashBoardData, with the title also
                                                           // prefixed to the message text.
                                                           String model_sessionStr = mSIBean.getTitle() + " "
                                                                   + "Practice Demo";
                                                           scrnhdr_tv.setText( model_sessionStr );
                                                           scrnmsg_tv.setText( model_sessionStr + mSIBean.getMsg() );
                                                           sicount = 0;
                                                           // Moves the highlight to the current indicator, then
                                                           // changes the step image to match.
                                                           setEnableChkfrSInst( sicount );
                                                           setScreenInstTypeImg( mSIBean );
                                                       }
                                                       else
                                                       {
                                                           ScreenInstBean mSIBean = (ScreenInstBean) mSIList
                                                                   .get( sicount );
                                                           scrnhdr_tv.setText( mSIBean.getTitle() );
                                                           scrnmsg_tv.setText( mSIBean.getMsg() );
                                                           setEnableChkfrSInst( sicount );
                                                           setScreenInstTypeImg( mSIBean );
                                                       }
                                                   }
                                                   catch ( Exception e )
                                                   {
                                                       logError( "Inside siback_btn : Exception : " + e );
                                                   }

                                                   break;
                                               // Steps forward one instruction. Example with 4
                                               // steps and sicount 2: it becomes 3, which equals
                                               // mSIListSize - 1, so the last step is shown and
                                               // disableScreenInst turns the panel off.
                                               case R.id.sinext_btn:
                                                   try
                                                   {
                                                       if ( mSIList == null )
                                                       {
                                                           logError( "Inside siback_btn : mSIList is null." );
                                                           return;
                                                       }

                                                       sicount++;
                                                       // With a single step, the first press already
                                                       // reaches this branch and closes the panel.
                                                       if ( sicount >= mSIListSize - 1 )
                                                       {
                                                           ScreenInstBean mSIBean = (ScreenInstBean) mSIList
                                                                   .get( mSIListSize - 1 );
                                                           scrnhdr_tv.setText( mSIBean.getTitle() );
                                                           scrnmsg_tv.setText( mSIBean.getMsg() );
                                                           // Pins the index to the last step so repeated
                                                           // presses cannot run past the list.
                                                           sicount = mSIListSize - 1;
                                                           setEnableChkfrSInst( sicount );
                                                           // Clears the instruction flag in storage and hides
                                                           // the frame once the update succeeds, so the panel
                                                           // does not return on the next resume.
                                                           disableScreenInst();
                                                           setScreenInstTypeImg( mSIBean );

                                                       }
                                                       else
                                                       {
                                                           ScreenInstBean mSIBean = (ScreenInstBean) mSIList
                                                                   .get( sicount );
                                                           scrnhdr_tv.setText( mSIBean.getTitle() );
                                                           scrnmsg_tv.setText( mSIBean.getMsg() );
                                                           setEnableChkfrSInst( sicount );
                                                           setScreenInstTypeImg( mSIBean );
                                                       }

                                                   }
                                                   catch ( Exception e )
                                                   {
                                                       logError( "Inside sinext_btn : Exception : " + e );
                                                   }
                                                   break;

                                               // Tapping the footer darkens it as press feedback;
                                               // onResume restores the Footer color. The chain
                                               // below opens the tracked module only when every
                                               // lookup succeeds.
                                               case R.id.bottom_rl:
                                                   bottom_rl.setBackgroundColor( mResources
                                                           .getColor( R.color.DarkGrey ) );
                                                   // Without vocabulary data, navigation falls back to
                                                   // code 9.
                                                   if ( !isVocabAvailable() )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                9, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }

                                                   // Each entry of list 18 is cast to TrackingBean; an
                                                   // empty or null list also goes to code 9.
                                                   ArrayList<BaseBean> mTList = mAppEngine.getInfoList(
                                                           18, null );
                                                   if ( mTList == null || mTList.size() <= 0 )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                9, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }

                                                   // From here on, a missing tracking entry, catalog
                                                   // row or scenario id navigates with code 10.
                                                   TrackingBean mTBean = (TrackingBean) mTList.get( 0 );
                                                   if ( mTBean == null )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                10, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }

                                                   // Builds the filter by string concatenation, putting
                                                   // the module id inside double quotes.
                                                   String mCCLWhere = "catContEdgeID = \""
                                                           + mTBean.getModuleID() + "\"";

                                                   ArrayList<BaseBean> mCatLogList = mAppEngine.getInfoList(
                                                           4, mCCLWhere );
                                                   if ( mCatLogList == null || mCatLogList.size() <= 0 )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                10, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }

                                                   // Only the first matching catalog row is used; its
                                                   // data value becomes the tail of the module path.
                                                   CatLogContentBean mCCBean = (CatLogContentBean) mCatLogList.get( 0 );
                                                   if ( mCCBean == null )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                10, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }

                                                   if ( mTBean.getScenarioID() == null )
                                                   {
                                                       mStateMachine.nextState( DashBoardActivity.this,
                                                                                10, false,
                                                                                UITypes.DASHBOARD_ACTIVITY );
                                                       break;
                                                   }
                                                   // ActivityState carries the module id, scenario id,
                                                   // and a path formed from SDCARD_ROOTPATH plus the
                                                   // catalog data.
                                                   ActivityState mAState = new ActivityState();
                                                   mAState.moduleID = mTBean.getModuleID();
                                                   mAState.scenarioID = mTBean.getScenarioID();
                                                   mAState.modulePath = AppConstant.SDCARD_ROOTPATH + mCCBean.getData();

                                                   // Stored under the key "intentdata" before nextState
                                                   // runs, so it is already in place when code 11 opens
                                                   // the next screen.
                                                   IntentHelper.addObjectForKey( "intentdata", mAState );
                                                   mStateMachine.nextState( DashBoardActivity.this,
                                                                            11,
                                                                            false, UITypes.DASHBOARD_ACTIVITY );
                                                   break;
                                           }

                                       }
                                   };

    /**
     * <b>protected void onResume()</b> <br>
     * Refreshes the dashboard data and, unless the activity stack is being
     * cleared, prepares the camera, loads the home page, shows the user
     * picture and the current scenario name.<br>
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        setDashBoardData();

        // Undoes the DarkGrey press color set by the footer click.
        bottom_rl.setBackgroundColor( mResources.getColor( R.color.Footer ) );

        logDebug( "Activity Life Cycle :  onResume()" );
        // When the intent has the EXIT extra, isClearActivityStack finishes and ends the process,
        // so no camera or page setup happens.
        if ( !isClearActivityStack() )
        {
            // Opens the camera only when none is held; onPause releases it, so each resume
            // normally opens it again.
            if ( mCamera == null )
            {
                mCamera = getCameraObject();
                setCameraDisplayOrientation();
            }
            // Loads the bundled home page from the app's assets through BaseUI's setJSInterface.
            setJSInterface( "file:///android_asset/Interviewprep/src/home/Home.html" );
            /** Show UserPic on UI */
            setUserPic( new File( AppConstant.USER_PIC ) );
            // Runs last so the scenario label shows the current stored state on each resume.
            setScenarioName();

        }

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        logDebug( "Activity Life Cycle :  onStart()" );
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        logDebug( "Activity Life Cycle :  onStop()" );
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Frees the camera whenever the screen leaves the foreground, balancing the open done in
        // onResume.
        releaseCamera();
        logDebug( "Activity Life Cycle :  onPause()" );
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        logDebug( "Activity Life Cycle :  onRestart()" );
    }

    // On pressing back button from the device
    @Override
    public void onBackPressed()
    {
        // The back key does not close the screen directly; it shows an exit prompt, with the
        // localized text if present and English otherwise.
        if ( AppConfig.mProperties != null && AppConfig.mProperties.getProperty( Propertykey.EXIT ) != null
                && AppConfig.mProperties.getProperty( Propertykey.EXIT ).length() > 0 )
            createCustomDialog( AppConfig.APPNAME, AppConfig.mProperties.getProperty( Propertykey.EXIT ) );
        else
            createCustomDialog( AppConfig.APPNAME, EnglishProperties.EXIT );

    }

    /**
     * Called for the exit prompt: it dismisses the dialog if there is one, then finishes the
     * activity and ends the process.
     */
    @Override
    protected void handleCustomDialog( AlertDialog dialog )
    {
        if ( dialog != null )
        {
            dialog.dismiss();
        }
        finish();
        // Ends the whole process, not only this activity.
        System.exit( 0 );
    }

    /**
     * Gives the indicator at index count the echeck background and every other one dcheck. It
     * relies on the children of chk_box_ll matching steps by position.
     */
    private void setEnableChkfrSInst( int count )
    {
        for ( int i = 0; i < mSIListSize; i++ )
        {
            try
            {
                // If there are fewer children than mSIListSize, getChildAt returns null and the
                // exception is swallowed, so the rest of the loop still runs.
                TextView mTView = (TextView) chk_box_ll.getChildAt( i );
                if ( i == count )
                {
                    mTView.setBackground( mResources.getDrawable( R.drawable.echeck ) );
                }
                else
                {
                    mTView.setBackground( mResources.getDrawable( R.drawable.dcheck ) );
                }
            }
            catch ( Exception e )
            {
            }

        }
    }

    /**
     * Sets the step image by the bean's title type. Every case, and the default, currently uses
     * the same organisation drawable.
     */
    private void setScreenInstTypeImg( ScreenInstBean mSIBean )
    {
        logDebug( "Inside setScreenInstTypeImg()" );

        // A null bean or a null title type leaves the previous image in place.
        if ( mSIBean == null )
        {
            logError( "Inside setScreenInstTypeImg() : mSIBean is null." );
            return;
        }

        if ( mSIBean.getTitleType() == null )
        {
            logError( "Inside setScreenInstTypeImg() : getTitleType() is null." );
            return;
        }
        try
        {
            switch ( mSIBean.getTitleType() )
            {
                case Welcome:

                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Org:

                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Learn:

                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Concept:
                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Activity:
                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Practice:
                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
                case Ready:
                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;

                default:
                    si_inst_imgv.setBackground( mResources.getDrawable( R.drawable.organisation ) );
                    break;
            }
        }
        catch ( Exception e )
        {
        }

        logDebug( "Exit setScreenInstTypeImg()" );
    }

    /**
     * True only when BaseUI reports the vocabulary storage present and list 13 is non-null and
     * non-empty.
     */
    private boolean isVocabAvailable()
    {
        if ( !isVPWordSDAvailable() )
            return false;

        ArrayList<BaseBean> mVWList = mAppEngine.getInfoList( 13, null );
        if ( mVWList == null || mVWList.size() <= 0 )
            return false;

        return true;
    }

    /**
     * 
     * <b>private void setScenarioName()</b> <br>
     * Shows the name of the tracked scenario, or of the first interactive
     * practice scenario when nothing is tracked yet.
     */
    private void setScenarioName()
    {
        // With no entry in list 18, the fallback path names the scenario of the first catalog row
        // whose catType is "4". Any failed lookup clears the label to an empty string.
        ArrayList<BaseBean> mTList = mAppEngine.getInfoList( 18, null );
        if ( mTList == null || mTList.size() <= 0 )
        {
            String mCCLWhere = "catType = \"4\"";

            ArrayList<BaseBean> mCatLogList = mAppEngine.getInfoList( 4, mCCLWhere );
            if ( mCatLogList == null || mCatLogList.size() <= 0 )
            {
                scn_name_tv.setText( "" );
                return;
            }

            CatLogContentBean mCCBean = (CatLogContentBean) mCatLogList.get( 0 );
            if ( mCCBean == null )
            {
                scn_name_tv.setText( "" );
                return;
            }

            // In this path the scenario is matched by the catalog row's catContEdgeID.
            String mSWhere = "catContEdgeID = \"" + mCCBean.getCatContEdgeID() + "\"";

            ArrayList<BaseBean> mSList = mAppEngine.getInfoList( 7, mSWhere );

            if ( mSList == null || mSList.size() <= 0 )
            {
                scn_name_tv.setText( "" );
                return;
            }

            ScenarioBean mSBean = (ScenarioBean) mSList.get( 0 );

            if ( mSBean == null || mSBean.getName() == null )
            {
                scn_name_tv.setText( "" );
                return;
            }

            scn_name_tv.setText( mSBean.getName() );
            return;
        }

        // In the tracked path, the catalog lookup by module id only acts as a gate: its row is
        // checked but not read.
        TrackingBean mTBean = (TrackingBean) mTList.get( 0 );
        if ( mTBean == null )
        {
            scn_name_tv.setText( "" );
            return;
        }

        String mCCLWhere = "catContEdgeID = \"" + mTBean.getModuleID() + "\"";

        ArrayList<BaseBean> mCatLogList = mAppEngine.getInfoList( 4, mCCLWhere );
        if ( mCatLogList == null || mCatLogList.size() <= 0 )
        {
            scn_name_tv.setText( "" );
            return;
        }

        CatLogContentBean mCCBean = (CatLogContentBean) mCatLogList.get( 0 );
        if ( mCCBean == null )
        {
            scn_name_tv.setText( "" );
            return;
        }

        // The scenario itself is matched by the tracked scenario id against scnEdgeID.
        String mSWhere = "scnEdgeID = \"" + mTBean.getScenarioID() + "\"";

        ArrayList<BaseBean> mSList = mAppEngine.getInfoList( 7, mSWhere );

        if ( mSList == null || mSList.size() <= 0 )
        {
            scn_name_tv.setText( "" );
            return;
        }
        ScenarioBean mSBean = (ScenarioBean) mSList.get( 0 );

        if ( mSBean == null || mSBean.getName() == null )
        {
            scn_name_tv.setText( "" );
            return;
        }

        scn_name_tv.setText( mSBean.getName() );
    }

    /**
     * private boolean setDashBoardData()<br>
     * This method is used to update data of HomeActivity Body
     * 
     */
    private boolean setDashBoardData()
    {
        logDebug( "Inside setDashBoardData()" );
        // The dashboard is the top screen, so the inherited back button is hidden.
        back_btn.setVisibility( View.GONE );

        setDashBoardText();
        ArrayList<BaseBean> mUList = mAppEngine.getInfoList( 0, null );
        // The name falls back to "User" when list 0 is null or empty, or its first entry has no
        // user name; the instruction panel is then left as it was.
        if ( mUList == null || mUList.size() <= 0 || ( (UserInfoBean) mUList.get( 0 ) ).getUserName() == null )
        {

            textView.setText( "User" );
        }
        else
        {

            UserInfoBean mUInfoObj = (UserInfoBean) mUList.get( 0 );
            textView.setText( mUInfoObj.getUserName() );
            // The instruction frame shows only while the user's flag is on.
            if ( mUInfoObj.isScreenInst() )
            {
                frame.setVisibility( View.VISIBLE );
                // Loads the steps from list 22. mSIListSize changes only when this list is
                // non-empty, so an empty result keeps the previous size.
                mSIList = mAppEngine.getInfoList( 22, null );
                if ( mSIList != null && mSIList.size() > 0 )
                {
                    mSIListSize = mSIList.size();
                    ScreenInstBean mSIBean = (ScreenInstBean) mSIList.get( 0 );
                    if ( mSIBean != null )
                    {

                        String model_sessionStr = mSIBean.getTitle() + "Practice Demo";
                        scrnhdr_tv.setText( model_sessionStr );
                        scrnmsg_tv.setText( model_sessionStr + mSIBean.getMsg() );
                        // Must run after mSIListSize is set, because that value bounds the
                        // indicator loop.
                        addScreenInstChkBox();
                    }
                }
            }
            else
            {
                frame.setVisibility( View.GONE );
            }
        }

        // Always true; no caller in this class reads the result.
        boolean retVal = true;

        logDebug( "Inside setDashBoardData() : " + getDPILabel() );

        // Logs the density and screen size, which decide the picture size chosen in setUserPic.
        logDebug( "Exit setDashBoardData() width : " + getScreenWidthDimen( mContext ) + " height : "
                + getScreenHeightDimen( mContext ) );

        return retVal;
    }

    /**
     * Turns off the instruction walkthrough for good by clearing the flag on the first user row
     * and saving it. With no usable user row it does nothing.
     */
    private void disableScreenInst()
    {
        logDebug( "Inside disableScreenInst()" );
        ArrayList<BaseBean> mUList = mAppEngine.getInfoList( 0, null );
        if ( mUList == null || mUList.size() <= 0 || ( (UserInfoBean) mUList.get( 0 ) ).getUserName() == null )
        {

        }
        else
        {
            UserInfoBean mUInfoObj = (UserInfoBean) mUList.get( 0 );
            if ( mUInfoObj != null )
            {
                mUInfoObj.setScreenInst( false );
                ArrayList<BaseBean> mUIList = new ArrayList<BaseBean>();
                mUIList.add( mUInfoObj );
                boolean up = mAppEngine.updateRow( DeviceTableType.UserInfoTable, mUIList, null, null );
                if ( !up )
                {
                    logError( "Inside disableScreenInst() : UserInfoTable data not updated." );
                }
                else
                {
                    // The frame is hidden only after a successful save, so a failed update leaves
                    // the panel on screen and logs an error.
                    frame.setVisibility( View.GONE );
                }
            }
        }
        logDebug( "Exit disableScreenInst()" );
    }

    /**
     * Rebuilds the step indicators: one 20dp-wide TextView per step, with only the first
     * highlighted to match a fresh sicount of 0.
     */
    private void addScreenInstChkBox()
    {
        try
        {
            // Clearing first keeps repeated resumes from stacking more indicators than there are
            // steps.
            chk_box_ll.removeAllViews();
            chk_box_ll.removeAllViewsInLayout();

            for ( int i = 0; i < mSIListSize; i++ )
            {
                TextView mTView = new TextView( mContext );
                LinearLayout.LayoutParams mLLParams = new LinearLayout.LayoutParams(
                        (int) mResources.getDimension( R.dimen.dim_20dp ), LinearLayout.LayoutParams.WRAP_CONTENT );
                if ( i == 0 )
                {

                    mTView.setBackground( mResources.getDrawable( R.drawable.echeck ) );
                }
                else
                {
                    mTView.setBackground( mResources.getDrawable( R.drawable.dcheck ) );
                }
                // setMargins takes raw pixels, so the 5-pixel gaps do not scale with screen
                // density.
                mLLParams.setMargins( 5, 0, 5, 0 );
                mTView.setLayoutParams( mLLParams );

                chk_box_ll.addView( mTView );
            }

        }
        catch ( Exception e )
        {
            logError( "Inside addScreenInstChkBox() Exception : " + e );
        }
    }

    /**
     * Without a front camera it shows an alert and leaves the layout alone. Otherwise it registers
     * surface callbacks and the picture callback, then swaps the captured image for the preview.
     */
    private void openSurfaceView()
    {
        logDebug( "Inside openSurfaceView" );

        if ( !isFrontCameraAvailable() )
        {
            logError( "Inside openSurfaceView() : front camera not available." );
            createCustomAlert( "Practice Demo", " Front camera not avilable" );
        }
        else
        {
            getSurfaceHolder();
            pictureCallBack();
            captured_img_ll.setVisibility( View.GONE );
            suface_ll.setVisibility( View.VISIBLE );
            logDebug( "Exit openSurfaceView()" );
        }

    }

    /**
     * Registers this activity for surface events on surfaceView and returns its holder; the
     * push-buffer type is set on each call.
     */
    private SurfaceHolder getSurfaceHolder()
    {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback( this );
        surfaceHolder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
        return surfaceHolder;
    }

    /**
     * Creates the callback that saves a taken picture to AppConstant.USER_PIC and shows it.
     * captureImage passes it to takePicture.
     */
    private void pictureCallBack()
    {
        picCallback = new Camera.PictureCallback()
                    {
                        @Override
                        public void onPictureTaken( byte[] data, Camera camera )
                        {

                            // An empty image is logged and ignored, so the existing picture file
                            // stays untouched.
                            if ( data.length <= 0 )
                            {
                                logError( "Inside onPictureTaken() : data.length is zero." );
                                return;
                            }

                            // Any earlier picture is deleted before the new bytes are written.
                            File fimage = new File( AppConstant.USER_PIC );

                            if ( fimage.exists() )
                            {
                                fimage.delete();
                            }
                            try
                            {
                                FileOutputStream mFos = new FileOutputStream( fimage );

                                try
                                {
                                    mFos.write( data );
                                    mFos.flush();
                                    mFos.close();

                                }
                                catch ( IOException e )
                                {
                                    logError( "Inside onPictureTaken() : IOException : " + e );
                                }
                                // Runs even after a write error; setUserPic returns early if the
                                // file then decodes to no bitmap.
                                setUserPic( fimage );
                                // The preview stops after a picture is taken, so it is restarted
                                // here, unless the camera was released meanwhile.
                                if ( mCamera != null )
                                    mCamera.startPreview();
                            }
                            catch ( Exception e )
                            {
                                logError( "Inside onPictureTaken() : Exception : " + e );
                            }
                        }
                    };

    }

    /**
     * Turns the saved file into the button image. The size is picked by density: above 120 up to
     * 160 gives 100, up to 240 gives 150, up to 320 gives 180, and anything else gives 260. For
     * example, 213 dpi yields a 150x150 crop.
     */
    private void setUserPic( File fimage )
    {
        // Does nothing when the picture file is absent or holds no picture, so the button keeps its
        // default image.
        if ( fimage.exists() )
        {
            Bitmap bmp = BitmapFactory.decodeFile( fimage.getAbsolutePath() );
            if ( bmp == null )
                return;
            int dpiLevel = getDPILabel();
            if ( dpiLevel > 120 && dpiLevel <= 160 )
                bmp = cropImage( bmp, mContext, 100, 100 );
            else if ( dpiLevel > 160 && dpiLevel <= 240 )
                bmp = cropImage( bmp, mContext, 150, 150 );
            else if ( dpiLevel > 240 && dpiLevel <= 320 )
                bmp = cropImage( bmp, mContext, 180, 180 );
            else
                bmp = cropImage( bmp, mContext, 260, 260 );

            // Rotates the cropped square by 270 degrees before masking it into a circle.
            Matrix mat = new Matrix();
            mat.postRotate( 270 );
            Bitmap bMapRotate = Bitmap.createBitmap( bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true );
            image_btn.setImageBitmap( getCircularBitmap( bMapRotate ) );
            // Clears the button background so only the round picture shows.
            image_btn.setBackground( null );
            // Recycles the cropped bitmap; the rotated copy and its circular result are separate
            // bitmaps.
            bmp.recycle();
        }
    }

    /**
     * Cuts the source to the target aspect ratio and scales the cut to targetWidth x targetHeight.
     * Returns null for a null source, and also returns null if the target bitmap cannot be made.
     */
    public Bitmap cropImage( Bitmap bitmapOrig, Context appContext, int targetWidth, int targetHeight )
    {
        logDebug( "Inside cropImage()" );

        if ( bitmapOrig == null )
        {
            logError( "Inside cropImage() : bitmapOrig is null." );
            return null;
        }
        else
        {
            int bitmapOrgHeight = bitmapOrig.getHeight();
            int bitmapOrgWidth = bitmapOrig.getWidth();

            // Both ratios are height over width, so a larger inRatio means the source is taller in
            // shape than the target.
            double inRatio = (double) bitmapOrgHeight / (double) bitmapOrgWidth;
            double outRatio = (double) targetHeight / (double) targetWidth;

            logDebug( "Inside cropImage() bitmapOrgHeight : " + bitmapOrgHeight );
            logDebug( "Inside cropImage() bitmapOrgWidth : " + bitmapOrgWidth );
            logDebug( "Inside cropImage() inRatio : " + inRatio );
            logDebug( "Inside cropImage() outRatio : " + outRatio );

            int x1 = 0, y1 = 0, x2 = bitmapOrgWidth, y2 = bitmapOrgHeight;
            // Too tall: keep the full width and cut the height. Example: 480 wide, 640 high,
            // target 150x150 gives hNew 480 and hCut 160. y1 is 40, a quarter of the cut, so rows
            // 40 to 520 are kept and more is removed from the bottom than from the top.
            if ( inRatio > outRatio )
            {
                double temp = ( outRatio * x2 );
                int hNew = (int) ( temp );
                int hCut = ( y2 - hNew );
                y1 = hCut / 4;
                y2 = y1 + hNew;

                logDebug( "Inside cropImage() outRatio* : " + outRatio );
                logDebug( "Inside cropImage() x2 : " + x2 );
                logDebug( "Inside cropImage() temp : " + temp );
                logDebug( "Inside cropImage() hNew : " + hNew );
                logDebug( "Inside cropImage() y2 : " + y2 );
                logDebug( "Inside cropImage() hCut : " + hCut );
                logDebug( "Inside cropImage() y1 : " + y1 );
                logDebug( "Inside cropImage() y2 : " + y2 );
            }
            else if ( inRatio < outRatio )
            {
                double temp = ( y2 / outRatio );
                int wNew = (int) ( temp );
                int wCut = x2 - wNew;
                x1 = wCut / 2;
                x2 = x1 + wNew;

                logDebug( "Inside cropImage() outRatio/ : " + outRatio );
                logDebug( "Inside cropImage() y2 : " + y2 );
                logDebug( "Inside cropImage() temp : " + temp );
                logDebug( "Inside cropImage() wNew : " + wNew );
                logDebug( "Inside cropImage() wCut : " + wCut );
                logDebug( "Inside cropImage() x1 : " + x1 );
                logDebug( "Inside cropImage() x2 : " + x2 );
            }

            // With equal ratios neither branch runs and the whole source is scaled. Filtering
            // smooths that scaling.
            Paint paint = new Paint();
            paint.setFilterBitmap( true );
            Bitmap targetBitmap = null;
            try
            {
                targetBitmap = Bitmap.createBitmap( targetWidth, targetHeight, Bitmap.Config.ARGB_8888 );
                Canvas canvas = new Canvas( targetBitmap );
                // Draws the chosen source rectangle stretched onto the whole target canvas.
                canvas.drawBitmap( bitmapOrig, new Rect( x1, y1, x2, y2 ), new Rect( 0, 0, targetWidth, targetHeight ),
                                   paint );
            }
            catch ( Exception e )
            {
                logError( "Inside cropImage() Exception : " + e );
            }
            logDebug( "Exit cropImage()" );
            return targetBitmap;
        }
    }

    /**
     * Returns a square bitmap whose side is the input's shorter side, with the input visible only
     * inside a centered circle of radius half that side.
     */
    public Bitmap getCircularBitmap( Bitmap bitmap )
    {
        logDebug( "Inside getCircularBitmap()" );
        Bitmap output = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        logDebug( "Inside getCircularBitmap() width :" + width );
        logDebug( "Inside getCircularBitmap() height : " + height );

        if ( width > height )
        {
            output = Bitmap.createBitmap( height, height, Bitmap.Config.ARGB_8888 );
        }
        else
        {
            output = Bitmap.createBitmap( width, width, Bitmap.Config.ARGB_8888 );
        }

        Canvas canvas = new Canvas( output );

        final Paint paint = new Paint();
        // The source and destination rectangle is the full input size, so for a non-square input
        // the part past the square output falls outside the canvas.
        final Rect rect = new Rect( 0, 0, width, height );
        float r = 0;
        if ( width > height )
        {
            // Integer division before the float assignment. For example, a side of 151 gives r =
            // 75.0, not 75.5.
            r = height / 2;
        }
        else
        {
            r = width / 2;
        }

        logDebug( "Inside getCircularBitmap() r : " + r );

        paint.setAntiAlias( true );
        // Clears the canvas to fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB( 0, 0, 0, 0 );
        paint.setColor( 0xff424242 );
        canvas.drawCircle( r, r, r, paint );
        // SRC_IN keeps the bitmap only where the opaque circle was drawn; the circle's grey value
        // never shows, only its alpha counts.
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );

        canvas.drawBitmap( bitmap, rect, rect, paint );
        logDebug( "Exit getCircularBitmap()" );

        return output;
    }

    /**
     * Always releases any held camera first, so each call reopens it. On success it opens
     * cameraId, binds it to the cached surface holder and starts the preview. Every failure leaves
     * mCamera released and returns null.
     */
    private Camera getCameraObject()
    {
        logDebug( "Inside getCameraObject()" );

        if ( mCamera != null )
            releaseCamera();

        try
        {

            if ( !isFrontCameraAvailable() )
            {
                logError( "Inside getCameraObject() : mCamera is null." );
                // Returns the field, which is null at this point because any held camera was just
                // released.
                return mCamera;
            }

            logDebug( "Inside getCameraObject() cameraId : " + cameraId );
            mCamera = Camera.open( cameraId );

        }
        catch ( RuntimeException e )
        {

            // Camera.open throws a RuntimeException when the camera cannot be opened, for example
            // while another app holds it.
            releaseCamera();
            return null;
        }
        catch ( Exception e )
        {
            if ( mCamera != null )
            {
                releaseCamera();
                mCamera = null;
            }
            return null;
        }

        if ( mCamera != null )
        {
            // The holder is fetched once and then reused for later opens.
            if ( holder == null )
                holder = getSurfaceHolder();
            try
            {
                mCamera.setPreviewDisplay( holder );
                mCamera.startPreview();
            }
            catch ( Exception e )
            {
                if ( mCamera != null )
                {
                    releaseCamera();
                    mCamera = null;
                }
                return null;
            }
        }

        logDebug( "Exit getCameraObject()" );
        return mCamera;
    }

    /**
     * Applies preview rotation for the current screen orientation: 90 degrees in portrait, and in
     * landscape only when the display is wider than tall. Each branch stops the preview, rotates,
     * rebinds the surface and restarts it. Other orientations and a null camera change nothing.
     */
    public void setCameraDisplayOrientation()
    {

        if ( mCamera != null )
        {

            Display mDisplay = getWindowManager().getDefaultDisplay();
            int width = mDisplay.getWidth();
            int height = mDisplay.getHeight();
            Camera.CameraInfo info = new Camera.CameraInfo();

            switch ( getResources().getConfiguration().orientation )
            {
                case Configuration.ORIENTATION_PORTRAIT:
                    try
                    {

                        mCamera.stopPreview();
                        mCamera.setDisplayOrientation( 90 );

                        // Rebinding here also registers this activity for surface callbacks again
                        // through getSurfaceHolder.
                        mCamera.setPreviewDisplay( getSurfaceHolder() );
                        mCamera.startPreview();
                    }
                    catch ( Exception e )
                    {
                        e.printStackTrace();
                    }
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:

                    if ( width > height )
                    {
                        try
                        {
                            mCamera.stopPreview();
                            mCamera.setDisplayOrientation( info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 0 : 180 );

                            mCamera.setPreviewDisplay( getSurfaceHolder() );
                            mCamera.startPreview();
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Requests a still picture from the held camera, opening one first if needed. It returns false
     * and releases the camera on any failure, so the next attempt starts fresh.
     */
    private boolean captureImage()
    {
        try
        {
            if ( mCamera == null )
            {
                getCameraObject();
            }
            // If getCameraObject left mCamera null, the next call throws NullPointerException.
            // That is caught as a RuntimeException and the method returns false.
            // takePicture delivers the image to picCallback later, on this thread, which restarts
            // the preview. A true result means the shot was requested, not that the file has been
            // written.
            mCamera.takePicture( null, null, picCallback );
        }
        catch ( RuntimeException e )
        {
            releaseCamera();
            return false;
        }
        catch ( Exception e )
        {
            releaseCamera();
            return false;
        }

        return true;
    }

    /**
     * This method is mandatory
     */
    @Override
    public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
    {
        // With no surface yet, the camera cannot draw, so nothing is done until a later change
        // event.
        if ( holder.getSurface() == null )
        {
            return;
        }

        // Reopens the camera if it was released, for example by surfaceDestroyed, then reapplies
        // the orientation for the new surface size.
        if ( mCamera == null )
            getCameraObject();

        setCameraDisplayOrientation();
    }

    /**
     * This method is mandatory
     */
    @Override
    public void surfaceCreated( SurfaceHolder holder )
    {
        // Acts only when a camera is already held; getCameraObject then releases and reopens it
        // bound to the new surface.
        if ( mCamera == null || holder == null )
            return;

        try
        {
            getCameraObject();
            setCameraDisplayOrientation();
        }
        catch ( RuntimeException e )
        {

            releaseCamera();
        }
        catch ( Exception e )
        {
            releaseCamera();
        }

    }

    /**
     * This method is mandatory
     */
    @Override
    public void surfaceDestroyed( SurfaceHolder holder )
    {
        // The preview surface is gone, so the camera is freed; surfaceChanged or onResume opens it
        // again.
        releaseCamera();
    }

    /**
     * 
     * <b>private void releaseCamera()</b> <br>
     * This method release the camera
     */
    private void releaseCamera()
    {
        // The null check makes repeated calls harmless. Nulling the field is what signals other
        // methods to reopen the camera.
        if ( mCamera != null )
        {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }

    }

    /**
     * Closes a plain alert without any further action.
     */
    @Override
    protected void handleCustomAlert( AlertDialog dialog )
    {
        if ( dialog != null )
            dialog.dismiss();
    }

    /**
     * True when the launching intent has EXIT set. In that case it has already finished the
     * activity and ended the process, so the return value is only seen in theory.
     */
    private boolean isClearActivityStack()
    {
        boolean isEXIT = getIntent().getBooleanExtra( "EXIT", false );
        if ( isEXIT )
        {
            logDebug( "Inside clearActivityStack()" );
            finish();
            System.exit( 0 );
            return true;
        }
        return false;
    }
    
    /**
     * Passes every message on to BaseUI without handling any here.
     */
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage( msg );
    }
}
