/*
 * Provides the base Activity that the app's screens extend, holding shared UI fields and helper
 * routines. onCreate inflates the base layout, caches the engine singleton and resources,
 * registers the activity in StateMachine.mCurActivity (renewed in onResume) and builds one
 * reusable progress dialog. Background work reports through the static notifyUI methods, which
 * post Messages to the engine's UI handler. Subclasses then pass response codes to checkResponse,
 * which closes progress dialogs and shows a localized alert or toast. The other helpers record
 * audio, open the front camera, load HTML into a WebView with a JavaScript bridge, query and
 * update engine tables and rename media files, while the empty methods are hooks for subclasses.
 */
package com.selrivia.practiceapp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EngineResponse;
import com.selrivia.practiceapp.appengine.EventType;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.JumbleConversationBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.jsinterface.FilePath;
import com.selrivia.practiceapp.jsinterface.GamePath;
import com.selrivia.practiceapp.jsinterface.GameScore;
import com.selrivia.practiceapp.jsinterface.HtmlResponse;
import com.selrivia.practiceapp.jsinterface.JSInterface;
import com.selrivia.practiceapp.jsinterface.McqDashBoardArray;
import com.selrivia.practiceapp.jsinterface.ProgressBarState;
import com.selrivia.practiceapp.jsinterface.TestScore;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.network.ServerResponseCode;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class defines the basic behaviour of any activity in the application.
 * Other UI classes in the application extend this activity. Any basic
 * functionality common to the top level activities can be implemented in this
 * class.
 */
public class BaseUI extends Activity
{
	/**
	 * Set to this activity in both onCreate and onResume, so it always points at the live screen.
	 * showToastMsg and pleaseWaitToast use it as the toast context.
	 */
	protected Context mContext = null;

	/**
	 * The root LinearLayout of base_layout, found in onCreate after setContentView; subclasses add
	 * their screen content into it.
	 */
	protected LinearLayout base_ll = null;

	protected View mView = null;

	protected LayoutInflater mInflater = null;

	protected Button share_btn = null;

	protected Button home_btn = null;

	/**
	 * Logger object for the class
	 */
	protected LLogger mElogger = null;

	/**
	 * Engine singleton taken in onCreate; getExerciseTableBean, setExerciseTypeList,
	 * updateTableData and getTextSegmentList query or write tables through it, so it must not be
	 * null when they run.
	 */
	protected AppEngine mAppEngine = null;

	protected StateMachine mStateMachine = null;

	/**
	 * Never assigned in this class; getModuleID returns null and updateTableData returns false
	 * while it is still null, so a subclass fills it, for example from getActivityState.
	 */
	protected ActivityState mActivityState = null;

	/**
	 * Set by updateTableData to the ConversationBean it has just written, after a successful row
	 * update.
	 */
	protected BaseBean mbaseBean = null;

	/**
	 * Filled by setExerciseTypeList; updateTableData reads it by index playSeqNo, so that index
	 * must stay within its size.
	 */
	protected ArrayList<BaseBean> mbaseBeanList = null;

	/**
	 * EngineResponse
	 */
	protected EngineResponse mEngResp = null;

	/**
	 * Handler
	 */
	protected Handler mProgBarHandler = null;

	/**
	 * Handler
	 */
	protected Handler mAudioProgHandler = null;

	/**
	 * Runnable
	 */
	protected Runnable mRunnable = null;

	/**
	 * MediaRecorder
	 */
	protected MediaRecorder mRecorder = null;

	/**
	 * Must be found and assigned by a subclass before setJSInterface runs; while it is null that
	 * method logs an error and returns without loading anything.
	 */
	protected WebView web_view = null;

	protected LinearLayout audiorec_ll = null;

	protected LinearLayout sendaudio_ll = null;

	/**
	 * Same object as res; both come from getResources() in onCreate. getDrawableImage,
	 * setJSInterface and setAppTypeBg read drawables and dimensions through this field.
	 */
	protected Resources mResources = null;

	/**
	 * ProgressDialog
	 */
	protected ProgressDialog mProgressDialog = null;

	/**
	 * Horizontal progress dialog, replaced by a new instance on every showIncrProgressBar call;
	 * dismissIncrProgressBar closes only the latest one.
	 */
	protected ProgressDialog mPdialog = null;

	/**
	 * CustomVideoView
	 */
	protected CustomVideoView videoview = null;

	/**
	 * LinearLayout
	 */
	protected LinearLayout videoview_ll = null;

	/**
	 * Drawable
	 */
	protected Drawable blue_img = null;

	/**
	 * Drawable
	 */
	protected Drawable one_img = null;

	/**
	 * Drawable
	 */
	protected Drawable two_img = null;

	/**
	 * Drawable
	 */
	protected Drawable three_img = null;

	/**
	 * Drawable
	 */
	protected Drawable four_img = null;

	/**
	 * Drawable
	 */
	protected Drawable five_img = null;

	/**
	 * Drawable
	 */
	protected Drawable six_img = null;

	/**
	 * Drawable
	 */
	protected Drawable seven_img = null;

	/**
	 * Drawable
	 */
	protected Drawable eight_img = null;

	/**
	 * Drawable
	 */
	protected Drawable nine_img = null;

	/**
	 * Drawable
	 */
	protected Drawable ten_img = null;

	/**
	 * Drawable
	 */
	protected Drawable blank_img = null;

	/**
	 * TextView
	 */
	protected TextView video_tv = null;

	/**
	 * Button
	 */
	protected Button back_btn = null;

	protected TextView header_tv = null;

	protected Button next_btn = null;

	protected ConversationBean mConvTblBean = null;

	protected JumbleConversationBean jmbleTblBean = null;

	/**
	 * Default recording file name; getAudioFilePath appends a name like this directly to the
	 * recording directory.
	 */
	protected String recAudioFileName = "record";

	protected String recAudioFilePath = null;

	/**
	 * Used by updateTableData to build the relative path "RecVideo" + separator + this name, which
	 * it logs.
	 */
	protected String recVideoFileName = "video";

	protected String recVideoFilePath = null;

	/**
	 * Set only by progDialogShow and cleared only by progDialogDismiss, so repeated show or
	 * dismiss calls do nothing and the dialog is never shown twice.
	 */
	protected boolean isProgerssRunning = false;

	protected Resources res = null;

	/**
	 * Step counter for the progress ticker in updateProgressBarStatus. It starts at -1 so the
	 * first tick yields 0, and after 9 the next tick yields -1, giving the repeating run 0..9, -1.
	 */
	protected int progressStatus = -1;

	protected String exerciseID = null;

	public String moduleID = null;

	public String modulePath = null;

	public String scnID = null;

	protected String tempPath = null;

	protected long startTime = 0;

	protected long endTime = 0;

	public String edgeID = null;

	protected int instructionType = 0;

	protected int excerciseType = 0;

	/**
	 * Only logged by playVideoView in this class.
	 */
	protected int seqPVideoNo = 0;

	/**
	 * Index into mbaseBeanList of the conversation row that updateTableData writes back.
	 */
	protected int playSeqNo = 0;

	/**
	 * Flipped on every successful playVideoView call, so it alternates between true and false
	 * across successive plays.
	 */
	protected boolean playExpertQuesVideo = false;

	protected boolean isRestartApp = false;

	protected boolean isModuleDirNA = false;

	/**
	 * Stays -100 until getCameraInstance finds a front-facing camera and stores its index here;
	 * Camera.open is then called with this value.
	 */
	protected int frontFacingCameraID = -100;

	/**
	 * With height, holds the last entry of the camera's supported picture sizes after
	 * getCameraInstance runs; that size is then applied to both picture and preview.
	 */
	protected int width = 0;

	protected int height = 0;

	/**
	 * Display rotation in degrees computed by getCameraInstance and passed to
	 * Camera.setDisplayOrientation.
	 */
	protected int result = 0;

	protected int increment = 0;

	/**
	 * Chooses which event the progress ticker posts: true sends PROGRESS_BAR_REQ and false sends
	 * PROGRESS_SERVER_REQ.
	 */
	protected boolean progressUpdateType = true;

	protected boolean isPlayExpertVideo = false;

	protected boolean isBackPress = false;

	protected boolean isMenuPress = false;

	protected boolean isContinuePress = false;

	protected boolean isShowAlert = false;

	/**
	 * Set by isFrontCameraAvailable to the first front camera index; it is separate from
	 * frontFacingCameraID, which getCameraInstance uses.
	 */
	protected int cameraId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout has to be set before findViewById, or base_ll would be null.
		setContentView(R.layout.base_layout);

		base_ll = (LinearLayout) findViewById(R.id.base_ll);
		mInflater = LayoutInflater.from(this);
		mAppEngine = AppEngine.getInstance();

		res = getResources();

		// Registers this screen as the current activity so code that reaches the UI through the
		// StateMachine targets it.
		StateMachine.mCurActivity = this;
		mContext = this;
		mResources = getResources();
		mEngResp = new EngineResponse();
		// The empty message passes the non-null check, so the dialog always exists after onCreate;
		// progDialogShow supplies the real text when it is shown.
		createProgressDialog(mContext, "");

	}

	/**
	 * This method is used to register this activity as the current activity.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Registration is repeated here because another activity may have taken
		// StateMachine.mCurActivity while this one was in the background.
		StateMachine.mCurActivity = this;
		mContext = this;

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * This method is used for info logs
	 * 
	 */
	public void logInfo(String msg)
	{
		// All three log helpers dereference mElogger, which this class never assigns, so a
		// subclass has to set it before any log call is made.
		mElogger.info(msg);
	}

	/**
	 * This method is used for debug logs
	 * 
	 */
	public void logDebug(String msg)
	{
		mElogger.debug(msg);
	}

	/**
	 * This method is used for error logs
	 * 
	 */
	public void logError(String msg)
	{
		mElogger.error(msg);
	}

	/**
	 * Does nothing when either argument is null. The dialog is indeterminate and not cancelable,
	 * so the back key cannot close it; it is shown only through progDialogShow and closed through
	 * progDialogDismiss.
	 */
	protected void createProgressDialog(Context mContext, String message)
	{
		if (mContext != null && message != null)
		{
			try
			{
				mProgressDialog = new ProgressDialog(mContext,
						ProgressDialog.THEME_HOLO_LIGHT);
				mProgressDialog.setMessage(message);
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
			}
			catch (Exception e)
			{
				logError("Inside createProgressDialog() Exception : " + e);
			}

		}

	}

	protected void progDialogDismiss()
	{
		try
		{
			// The flag check makes a second dismiss harmless, and the flag is cleared only after
			// dismiss() returns without throwing.
			if (isProgerssRunning && mProgressDialog != null)
			{
				mProgressDialog.dismiss();
				isProgerssRunning = false;
			}
		}
		catch (Exception e)
		{
			logError("Inside progDialogDismiss() Exception : " + e);
		}

	}

	protected void progDialogShow(String msg)
	{
		try
		{
			if (!isProgerssRunning && mProgressDialog != null)
			{
				// The dialog is shown first and the message then replaced; a null msg keeps
				// whatever text the dialog already had.
				mProgressDialog.show();
				if (msg != null)
					mProgressDialog.setMessage(msg);
				isProgerssRunning = true;
			}
		}
		catch (Exception e)
		{
			logError("Inside progDialogShow() Exception : " + e);
		}
	}

	protected void showIncrProgressBar(String msg)
	{

		// A new dialog is built on every call and the old reference is dropped, so call
		// dismissIncrProgressBar before showing another one.
		mPdialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		mPdialog.setCancelable(false);
		mPdialog.setMessage(msg);
		// Progress Dialog Style Horizontal
		mPdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mPdialog.setProgress(0);
		// The maximum starts at 0, so the bar shows no progress until a caller raises the maximum
		// and the progress value.
		mPdialog.setMax(0);

		mPdialog.show();

	}

	/**
	 * Empty hook for subclasses; nothing in this class calls it.
	 */
	protected void handleProgressDialog(int clickType,DialogInterface dialog)
	{

	}
	
	protected void dismissIncrProgressBar()
	{
		if (mPdialog != null)
		{
			mPdialog.dismiss();
		}
	}

	/**
	 * This method is used to notify UI about event changes.
	 * 
	 * @param eventType
	 * @param fileType
	 * @param engResp
	 * @return
	 */
	public static boolean notifyUI(int eventType, int fileType,
			EngineResponse engResp)
	{
		Message message;
		boolean retVal = false;

		// Nothing is sent when the engine's UI handler or the response is missing, and the method
		// returns false in that case.
		if (AppEngine.mAppEngine.mUIHandler != null && engResp != null)
		{
			// Events outside 0..EventType.MAXEVENT are dropped, yet retVal is still set to true,
			// so a true result only means the handler and response were present. For example,
			// eventType -1 sends nothing and returns true.
			if ((eventType <= EventType.MAXEVENT) && (eventType >= 0))
			{
				message = new Message();
				message.what = eventType;
				// The response code travels in arg1 and the file type in arg2, so the receiving
				// handler reads them back from those two slots.
				message.arg1 = engResp.respCode;
				message.arg2 = fileType;
				message.obj = engResp.mObject;
				// Handler.sendMessage can be called from any thread; the message is processed on
				// the handler's own looper thread.
				AppEngine.mAppEngine.mUIHandler.sendMessage(message);
			}
			retVal = true;
		}
		return retVal;
	}

	/**
	 * This method is used to notify UI about event changes.
	 * 
	 * @param eventType
	 * @param engResp
	 * @return
	 */
	public static boolean notifyUI(int eventType, EngineResponse engResp)
	{
		Message message;
		boolean retVal = false;

		if (AppEngine.mAppEngine.mUIHandler != null && engResp != null)
		{
			if ((eventType <= EventType.MAXEVENT) && (eventType >= 0))
			{
				message = new Message();
				message.what = eventType;
				message.arg1 = engResp.respCode;
				// Unlike the three-argument overload, arg2 carries the response's fileSize rather
				// than a file type.
				message.arg2 = engResp.fileSize;
				message.obj = engResp.mObject;
				AppEngine.mAppEngine.mUIHandler.sendMessage(message);
			}
			retVal = true;
		}
		return retVal;
	}

	/**
	 * handleMessage
	 * 
	 * @param msg
	 */
	public void handleMessage(Message msg)
	{

	}

	/**
	 * @param eventType
	 * @param fileType
	 * @param respCode
	 * @return
	 */
	protected boolean checkResponse(int eventType, final int fileType,
			int respCode)
	{
		// Only SUCCESS sets retVal to true; every other code returns false after giving the user
		// some feedback, so callers should continue only on a true result.
		boolean retVal = false;
		switch (respCode)
		{
			case ServerResponseCode.SUCCESS:
				retVal = true;
				logDebug("Inside checkResponse() : ServerResponseCode is Success : respCode : "
						+ respCode);
				break;
			case ServerResponseCode.ERROR:
				// The dialog work is wrapped in runOnUiThread so it reaches the UI thread
				// whichever thread called checkResponse.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
						showToastMsg("Please Try Again.");
					}
				});
				break;
			case ServerResponseCode.NET_EXCEPION:
				logError("Inside checkResponse() : NET_EXCEPION : respCode : "
						+ respCode);
				// For the initial SOAP request the speech-server alert is shown and the progress
				// dialogs are left as they are; any other event closes both dialogs and shows the
				// alert chosen by fileType.
				if (eventType == EventType.SOAP_INIT_REQ)
				{
					logError("Inside checkResponse() : connection timeout : respCode : "
							+ respCode);
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});
					showCustomAlert(fileType);
				}
				break;
			case ServerResponseCode.CONNECTION_TIME_OUT:
				logError("Inside checkResponse() : CONNECTION_TIME_OUT : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});
					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.SOCKET_TIME_OUT:
				logError("Inside checkResponse() : Socket timeout : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.URL_CONN_NOT_FOUND:
				logError("Inside checkResponse() : URL_CONN_NOT_FOUND : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND:
				logDebug("Inside checkResponse() : Connection Outputstream not found : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.CONN_INPUT_STREAM_NOT_FOUND:
				logError("Inside checkResponse() :  Connection Intutstream not found : respCode : "
						+ respCode);
				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.RESP_NOT_FOUND:
				logError("Inside checkResponse() : Response not found : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}
				break;
			case ServerResponseCode.FILE_NOT_FOUND:
				logError("Inside checkResponse() : File not found : respCode : "
						+ respCode);
				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}

				break;
			case ServerResponseCode.SOAP_ACTION_NOT_FOUND:
				logError("Inside checkResponse() : Soap Action not found : respCode : "
						+ respCode);
				// The speech-server branches here call progDialogDismiss and createCustomAlert
				// directly, without runOnUiThread, so they run on the calling thread.
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;
			case ServerResponseCode.SOAP_PARSE_EX:
				logError("Inside checkResponse() : Soap paresing exception : respCode : "
						+ respCode);
				progDialogDismiss();
				showToastMsg("Exception : soap parsing exception.");
				break;
			case ServerResponseCode.CREC_REQ_NOT_FOUND:
				logError("Inside checkResponse() : createReconizerSession req not found : respCode : "
						+ respCode);
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;
			case ServerResponseCode.GRAM_REQ_NOT_FOUND:
				logError("Inside checkResponse() : setJsgGrammer req not found : respCode : "
						+ respCode);
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;
			case ServerResponseCode.OUTTR_REQ_NOT_FOUND:
				logDebug("Inside checkResponse() : openUtterance req not found : respCode : "
						+ respCode);
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;

			case ServerResponseCode.WUTTR_REQ_NOT_FOUND:
				logError("Inside checkResponse() : writeUtterance req not found : respCode : "
						+ respCode);
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;
			case ServerResponseCode.CUTTR_REQ_NOT_FOUND:
				logDebug("Inside checkResponse() : closeUtterance req not found : respCode : "
						+ respCode);
				progDialogDismiss();
				createCustomAlert("Practice Demo",
						"Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored.\n\n");
				break;
			case ServerResponseCode.NET_NOT_AVAILABLE:
				logError("Inside checkResponse() : Network not availabe : respCode : "
						+ respCode);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});

				// The localized text is used only when the properties object exists and the key
				// holds a non-empty value; otherwise the built-in English constant is shown. The
				// same pattern is used for every message in this class.
				if (AppConfig.mProperties != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.NW_EMSG) != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.NW_EMSG).length() > 0)
				{
					createCustomAlert(AppConfig.APPNAME,
					AppConfig.mProperties.getProperty(Propertykey.NW_EMSG));
				}
				else
				{
					createCustomAlert(AppConfig.APPNAME,
					EnglishProperties.NW_EMSG);
				}
				break;

			case ServerResponseCode.OBJ_NULL:
				logError("Inside checkResponse() : Network obj is null. : respCode : "
						+ respCode);
				// Unlike NET_NOT_AVAILABLE, this code uses the same network message but shows it
				// as a short toast instead of a modal alert.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});

				if (AppConfig.mProperties != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.NW_EMSG) != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.NW_EMSG).length() > 0)
				{
					showToastMsg(AppConfig.mProperties
							.getProperty(Propertykey.NW_EMSG));
				}
				else
				{
					showToastMsg(EnglishProperties.NW_EMSG);
				}
				break;

			case ServerResponseCode.INVALID_URL:
				logError("Inside checkResponse() : Invalid url : respCode : "
						+ respCode);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});
				if (AppConfig.mProperties != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.SERVER_URL_EMSG) != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.SERVER_URL_EMSG)
								.length() > 0)
				{
					createCustomAlert(AppConfig.APPNAME,
							AppConfig.mProperties
									.getProperty(Propertykey.SERVER_URL_EMSG));
				}
				else
				{
					createCustomAlert(AppConfig.APPNAME,
							EnglishProperties.SERVER_URL_EMSG);

				}

				break;
			case ServerResponseCode.LOGIN_FAILED:
				logError("Inside checkResponse() : LOGIN_FAILED: respCode : "
						+ respCode);

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});
				if (AppConfig.mProperties != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.LOGIN_FAILED) != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.LOGIN_FAILED)
								.length() > 0)
				{
					createCustomAlert(
							AppConfig.APPNAME,
							AppConfig.mProperties
									.getProperty(Propertykey.LOGIN_FAILED));
				}
				else
				{
					createCustomAlert(AppConfig.APPNAME,
							EnglishProperties.LOGIN_FAILED);
				}

				break;
			case ServerResponseCode.INVALID_PASSWORD:
				logError("Inside checkResponse() : Invalid url : respCode : "
						+ respCode);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						progDialogDismiss();
						dismissIncrProgressBar();
					}
				});
				if (AppConfig.mProperties != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.LP_INVALID_PWD) != null
						&& AppConfig.mProperties
								.getProperty(Propertykey.LP_INVALID_PWD)
								.length() > 0)
				{
					createCustomAlert(
							AppConfig.APPNAME,
							AppConfig.mProperties
									.getProperty(Propertykey.LP_INVALID_PWD));
				}
				else
				{
					createCustomAlert(AppConfig.APPNAME,
							EnglishProperties.LP_INVALID_PWD);
				}

				break;
			// Unknown codes are handled like the network failures above: the ASR alert for the
			// initial SOAP request, otherwise both dialogs are closed and the fileType alert is
			// shown.
			default:
				logError("Inside checkResponse() : defult : respCode not match : respCode : "
						+ respCode);

				if (eventType == EventType.SOAP_INIT_REQ)
				{
					showCustomAlert();
				}
				else
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progDialogDismiss();
							dismissIncrProgressBar();
						}
					});

					showCustomAlert(fileType);
				}
		}

		return retVal;

	}

	/**
	 * Shows the ASR error text, localized if available, under the app name; checkResponse uses it
	 * for failed initial SOAP requests.
	 */
	private void showCustomAlert()
	{
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties.getProperty(Propertykey.ASR_EMSG) != null
				&& AppConfig.mProperties.getProperty(Propertykey.ASR_EMSG)
						.length() > 0)
		{
			createCustomAlert(
					AppConfig.APPNAME,
					AppConfig.mProperties.getProperty(Propertykey.ASR_EMSG));
		}
		else
		{
			createCustomAlert(AppConfig.APPNAME, EnglishProperties.ASR_EMSG);
		}
	}

	private void showCustomAlert(int fileType)
	{
		// fileType 10 picks the course download message, 11 the module message and 12 the
		// vocabulary message; any other value, such as the -1 sent by the progress ticker, falls
		// to the AUDROSR message.
		if (fileType == 10)
		{
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_COURSE_EMSG) != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_COURSE_EMSG)
							.length() > 0)
			{
				createCustomAlert(
						AppConfig.APPNAME,
						AppConfig.mProperties
								.getProperty(Propertykey.DLOAD_COURSE_EMSG));

			}
			else
			{
				createCustomAlert(AppConfig.APPNAME,
						EnglishProperties.DLOAD_COURSE_EMSG);

			}

		}
		else if (fileType == 11)
		{
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_MODULE_EMSG) != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_MODULE_EMSG)
							.length() > 0)
			{
				createCustomAlert(
						AppConfig.APPNAME,
						AppConfig.mProperties
								.getProperty(Propertykey.DLOAD_MODULE_EMSG));

			}
			else
			{
				createCustomAlert(AppConfig.APPNAME,
						EnglishProperties.DLOAD_MODULE_EMSG);

			}
		}
		else if (fileType == 12)
		{
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG) != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG)
							.length() > 0)
			{
				createCustomAlert(
						AppConfig.APPNAME,
						AppConfig.mProperties
								.getProperty(Propertykey.DLOAD_VOCABULARY_EMSG));

			}
			else
			{
				createCustomAlert(AppConfig.APPNAME,
						EnglishProperties.DLOAD_VOCABULARY_EMSG);

			}
		}
		else
		{
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.AUDROSR_EMSG) != null
					&& AppConfig.mProperties
							.getProperty(Propertykey.AUDROSR_EMSG).length() > 0)
			{
				createCustomAlert(AppConfig.APPNAME,
						AppConfig.mProperties
								.getProperty(Propertykey.AUDROSR_EMSG));

			}
			else
			{
				createCustomAlert(AppConfig.APPNAME,
						EnglishProperties.AUDROSR_EMSG);

			}
		}

	}

	/**
	 * showAlertMsg
	 * 
	 * @param txt
	 */
	protected void showAlertMsg(String txt)
	{
		// Builds a plain system alert with a fixed English title and OK button; it cannot be
		// cancelled, so OK is the only way to close it. A null text logs and shows nothing.
		if (txt != null)
		{
			AlertDialog.Builder altDialog = new AlertDialog.Builder(this);
			altDialog.setTitle("Error");
			altDialog.setMessage(txt);
			altDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
			altDialog.setCancelable(false);
			altDialog.show();
		}
		else
		{
			mElogger.info("Inside showAlertMsg() : txt is null.");
		}
	}

	protected void showToastMsg(String msg)
	{

		// A null context is only printed; execution continues, so the toast below still runs for a
		// non-null message.
		if (mContext == null)
		{
			System.out.print("Inside showToastMsg() : mContext is null.");
		}

		if (msg != null)
		{
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * pleaseWaitToast
	 */
	protected void pleaseWaitToast()
	{
		// Shows the localized please-wait text as a short toast, falling back to the English
		// constant; getPleaseWaitMsg makes the same choice but returns the string instead.
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.PLEASE_WAIT) != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.PLEASE_WAIT).length() > 0)
		{
			Toast.makeText(
					mContext,
					AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(mContext, EnglishProperties.PLEASE_WAIT,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the directory for the given recording type, creating it if
	 * needed.
	 */
	protected String getSDFilePath(int type)
	{
		String sdPath = null;
		String filePath = null;
		logDebug("Inside getFilePath()");
		// Type 0 selects the recorded-audio directory, 1 the vocabulary word-audio directory and 2
		// the recorded-video directory; any other type returns null at once without touching the
		// file system.
		switch (type)
		{
			case 0:
				filePath = AppConstant.APP_MODULE_REC_AUDIO_PATH;
				break;
			case 1:
				filePath = AppConstant.APP_MODULE_REC_VOCAB_AUDIO_WORD_PATH;
				break;
			case 2:
				filePath = AppConstant.APP_MODULE_REC_VIDEO_PATH;
				break;
			default:
				return sdPath;
		}
		logDebug("Exit getFilePath()");
		// The path is returned only when the directory already existed or was just created, so a
		// null result covers both an unknown type and a failed creation.
		if (createDirectory(filePath))
		{
			sdPath = filePath;
		}
		return sdPath;
	}

	protected boolean createDirectory(String filePath)
	{
		boolean mkdir = true;
		File file = new File(filePath);
		// Only the last path element is created, since mkdir is not mkdirs, so the parent
		// directories must already exist. The result is true whenever something already exists at
		// the path.
		if (!file.exists())
		{
			mkdir = file.mkdir();
		}
		return mkdir;
	}

	protected boolean createDirectoryForFile(String filePath)
	{
		File theFile = new File(filePath);
		String dirname = theFile.getParent();
		File theDir = new File(dirname);

		// File.mkdirs returns false when the directory already exists, so a false result does not
		// by itself mean the directory is missing.
		return theDir.mkdirs();
	}

	/**
	 * getVideoFilePath
	 * 
	 * @param recVFileName
	 * @return
	 */
	protected String getVideoFilePath(int type, String recVFileName)
	{
		String fullPath = null;
		logDebug("Inside getVideoFilePath()");
		String filePath = getSDFilePath(type);

		if (filePath == null)
		{
			logError("Inside getVideoFilePath()  : filePath is null.");
		}
		else if (recVFileName == null)
		{
			logError("Inside getVideoFilePath()  : recVFileName is null.");
		}
		else
		{
			logDebug("Exit getVideoFilePath()");
			// The file name is appended directly with no separator, so the result is a proper file
			// path only if the directory constant already ends with one.
			fullPath = filePath + recVFileName;

		}
		return fullPath;
	}

	/**
	 * getAudioFilePath
	 * 
	 * @param recAFileName
	 * @return
	 */
	protected String getAudioFilePath(int type, String recAFileName)
	{
		String fullPath = null;
		logDebug("Inside getAudioFilePath()");
		String filePath = getSDFilePath(type);
		if (filePath == null)
		{
			logError("Inside getAudioFilePath()  : filePath is null.");
		}
		else if (recAFileName == null)
		{
			logError("Inside getAudioFilePath()  : recAFileName is null.");

		}
		else
		{
			logDebug("Exit getAudioFilePath()");
			// Same joining as getVideoFilePath: directory from getSDFilePath plus the raw file
			// name; null comes back if either part is null.
			fullPath = filePath + recAFileName;
		}

		return fullPath;
	}

	/**
	 * getActivityState This method is used to get the ActivityState for the
	 * current activity.
	 */
	protected ActivityState getActivityState()
	{
		logDebug("Inside getActivityState()");

		// Reads the object stored under the shared "intentdata" key, the same key
		// sendDataScenarioActivity writes to, and casts it to ActivityState.
		ActivityState mAState = (ActivityState) IntentHelper
				.getObjectForKey("intentdata");

		// The state is accepted only if both baseBean and moduleID are filled; otherwise null is
		// returned, so callers must handle a null state.
		if (mAState == null || mAState.baseBean == null
				|| mAState.moduleID == null)
		{
			logError("Inside getActivityState() : mActivityState  is null.");
			mAState = null;
		}
		else
		{
			logDebug("Exit getActivityState()");
		}
		return mAState;
	}

	/**
	 * getModuleID
	 * 
	 * @return
	 */
	protected String getModuleID()
	{
		logDebug("Inside getModuleID()");

		String moduleID = null;

		// Reads the moduleID held by the mActivityState field, not the public moduleID field of
		// this class; null comes back while the state is unset.
		if (mActivityState == null)
		{
			logError("Inside getModuleID() : mActivityState  is null.");
		}
		else
		{
			moduleID = mActivityState.moduleID;
			logDebug("Exit getModuleID() : moduleID : " + moduleID);
		}
		return moduleID;
	}

	/**
	 * Get the ExerciseBean for an exercise ID
	 * 
	 * @param exerciseID
	 * @return
	 */
	protected ExerciseBean getExerciseTableBean(String exerciseID)
	{

		logDebug("Inside getExerciseTableBean()");
		ExerciseBean mExerciseTblBean = null;
		if (exerciseID == null)
		{
			logError("Inside getExerciseTableBean() : exerciseID is null.");

		}
		else
		{
			try
			{
				// The ID is wrapped in double quotes inside the where clause, and only the first
				// matching row is used when several rows match.
				String whereClause = "exEdgeID  = \"" + exerciseID + "\"";
				ArrayList<BaseBean> mExList = mAppEngine.getInfoList(8,
						whereClause);

				if (mExList == null || mExList.size() <= 0)
				{
					logError("Inside getExerciseTableBean() : mExList is null.");
					return mExerciseTblBean;
				}

				// Any exception here, including a failed cast of the row, is caught below and
				// results in null.
				mExerciseTblBean = (ExerciseBean) mExList.get(0);
			}
			catch (Exception e)
			{
				logError("Inside getExerciseTableBean() : Exception " + e);
				return mExerciseTblBean;
			}
			logDebug("Exit getExerciseTableBean()");

		}
		return mExerciseTblBean;
	}

	/**
	 * setExerciseTypeList
	 * 
	 * @param id
	 * @return
	 */
	protected boolean setExerciseTypeList(String id)
	{
		logDebug("Inside getExerciseTypeList : exrciseType : " + excerciseType);
		boolean retVal = false;
		String whereClause = null;

		if (id == null)
		{
			logError("Inside setExerciseTypeList : id is null.");
			return retVal;
		}

		// excerciseType is a field that a subclass sets beforehand. Types 6 and 8 run the same
		// query, list 11 filtered by pracEdgeID; any other type returns false and leaves
		// mbaseBeanList as it was.
		switch (excerciseType)
		{
			case 6:
				logDebug("Inside getExerciseTypeList() : CONCEPT_XML : "
						+ excerciseType);
				whereClause = "pracEdgeID = \"" + id + "\"";
				mbaseBeanList = mAppEngine.getInfoList(11, whereClause);

				break;

			case 8:
				logDebug("Inside getExerciseTypeList() : PRACTICE_XML : "
						+ excerciseType);
				whereClause = "pracEdgeID = \"" + id + "\"";
				mbaseBeanList = mAppEngine.getInfoList(11, whereClause);

				break;

			default:
				logError("Inside setExerciseTypeList : exrciseType not match. "
						+ excerciseType);
				return retVal;
		}

		// On an empty result the method returns false but the empty list stays assigned to
		// mbaseBeanList.
		if (mbaseBeanList == null || mbaseBeanList.size() <= 0)
		{
			logError("Inside setExerciseTypeList : mbaseBeanList is null.");

		}
		else
		{
			retVal = true;
			logDebug("Exit setExerciseTypeList : exrciseType : "
					+ excerciseType);
		}

		return retVal;
	}

	/**
	 * SendDataToScenarioActivity
	 * 
	 * @param moduleID
	 * @return
	 */
	protected boolean sendDataScenarioActivity(String moduleID)
	{
		boolean retVal = false;
		if (moduleID == null)
		{
			logError("Inside sendDataScenarioActivity() : moduleID is null.");
			return retVal;
		}

		// This local shadows the field of the same name, so the activity's own mActivityState is
		// not changed by this method.
		ActivityState mActivityState;

		mActivityState = new ActivityState();
		mActivityState.moduleID = moduleID;

		// The new state carries only moduleID, with baseBean unset, so getActivityState rejects it
		// unless baseBean is filled in elsewhere before it is read.
		IntentHelper.addObjectForKey("intentdata", mActivityState);
		retVal = true;
		return retVal;
	}

	/**
	 * playVideoView
	 * 
	 * @param videoPath
	 */
	protected void playVideoView(String videoPath)
	{
		logDebug("Inside playVideoView()");
		if (videoPath == null)
		{
			logError("Inside playVideoView() : videoPath is null.");
			return;
		}
		// videoPath is taken as relative to the module directory; for example, "clip" becomes the
		// module directory path plus a separator plus "clip".
		videoPath = AppConstant.APP_MODULE_DIR_PATH + File.separator
				+ videoPath;
		logDebug("Inside playVideoView() : videoPath : " + videoPath);
		File mFile = new File(videoPath);

		// A missing file or a missing videoview returns early, leaving isPlayExpertVideo and
		// playExpertQuesVideo unchanged.
		if (!mFile.exists())
		{
			logError("Inside playVideoView() : videoFilePath not exit. : "
					+ videoPath);
			return;
		}

		if (videoview == null)
		{
			logError("Inside playVideoView() : videoview is null. ");
			return;
		}

		isPlayExpertVideo = true;
		videoview.setVideoPath(videoPath);
		videoview.requestFocus();
		logInfo("Inside playVideoView() :  seqPVideoNo : " + seqPVideoNo
				+ "  and vid_path : " + videoPath);

		videoview.start();

		playExpertQuesVideo = playExpertQuesVideo ? false : true;

		logDebug("Exit playVideoView()");
	}

	private void setTranscript(String txtId)
	{

	}

	/*
	 * getDrawableImage
	 */
	protected void getDrawableImage()
	{
		logDebug("Inside setDrawableImage()");
		if (mResources == null)
		{
			logError("Inside setDrawableImage() : resorce is null.");
		}
		// Loads every progress image into the fields read by updateProgressBarImg, so this must
		// run before that method, or the backgrounds set there are null. It also needs mResources,
		// which onCreate sets.
		blue_img = mResources.getDrawable(R.drawable.blue_img);
		one_img = mResources.getDrawable(R.drawable.one_img);
		two_img = mResources.getDrawable(R.drawable.two_img);
		three_img = mResources.getDrawable(R.drawable.three_img);
		four_img = mResources.getDrawable(R.drawable.four_img);
		five_img = mResources.getDrawable(R.drawable.five_img);
		six_img = mResources.getDrawable(R.drawable.six_img);
		seven_img = mResources.getDrawable(R.drawable.seven_img);
		eight_img = mResources.getDrawable(R.drawable.eight_img);
		nine_img = mResources.getDrawable(R.drawable.nine_img);
		ten_img = mResources.getDrawable(R.drawable.ten_img);
		blank_img = mResources.getDrawable(R.drawable.blank_img);
		logDebug("Exit setDrawableImage()");
	}

	/**
	 * updateProgressBarStatus
	 */
	protected void updateProgressBarStatus()
	{
		logDebug("Inside updateProgressBarStatus()");

		if (mProgBarHandler == null)
		{
			// The handler is created on the calling thread, so postDelayed runs the ticker on that
			// thread's looper, which is the UI thread when called from UI code.
			mProgBarHandler = new Handler();
		}

		if (mEngResp == null)
		{
			mEngResp = new EngineResponse();
		}

		// Every 200 ms the runnable advances progressStatus through 0..9 and -1, posts an event
		// carrying mEngResp, and posts itself again. Each call adds another repeating runnable, so
		// the ticker should be started only once per run.
		mRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				progressStatus++;
				if (progressStatus > 9)
				{
					progressStatus = -1;
				}
				if (progressUpdateType)
				{
					notifyUI(EventType.PROGRESS_BAR_REQ, -1, mEngResp);
				}
				else
				{
					notifyUI(EventType.PROGRESS_SERVER_REQ, -1, mEngResp);
				}

				// The loop keeps going while mProgBarHandler is non-null; setting it to null, or
				// removing mRunnable from the handler, stops it after the current tick.
				if (mProgBarHandler != null)
				{
					mProgBarHandler.postDelayed(this, 200);
				}
			}

		};

		mProgBarHandler.postDelayed(mRunnable, 200);
		logDebug("Exit updateProgressBarStatus()");

	}

	/**
	 * updateProgressBarImg
	 * 
	 * @param type
	 *            LinearLayout progress_bar1_ll
	 */
	protected void updateProgressBarImg(int type, LinearLayout progressBar_ll)
	{

		if (progressBar_ll == null)
		{
			logError("Inside updateProgressBarImg() : progressBar_ll is null.");
		}
		else
		{

			// Child views are removed first, so only the new background image is shown in the
			// layout.
			progressBar_ll.removeAllViews();
			progressBar_ll.invalidate();
			// Types 0 and 1 both show one_img, 2..10 show the matching numbered image, and any
			// other value, such as the ticker's -1, shows blue_img.
			switch (type)
			{
				case 0:
					progressBar_ll.setBackgroundDrawable(one_img);
					break;
				case 1:
					progressBar_ll.setBackgroundDrawable(one_img);
					break;
				case 2:
					progressBar_ll.setBackgroundDrawable(two_img);
					break;

				case 3:
					progressBar_ll.setBackgroundDrawable(three_img);
					break;

				case 4:
					progressBar_ll.setBackgroundDrawable(four_img);
					break;

				case 5:
					progressBar_ll.setBackgroundDrawable(five_img);
					break;

				case 6:
					progressBar_ll.setBackgroundDrawable(six_img);
					break;

				case 7:
					progressBar_ll.setBackgroundDrawable(seven_img);
					break;

				case 8:
					progressBar_ll.setBackgroundDrawable(eight_img);
					break;

				case 9:
					progressBar_ll.setBackgroundDrawable(nine_img);
					break;

				case 10:
					progressBar_ll.setBackgroundDrawable(ten_img);
					break;
				default:
					progressBar_ll.setBackgroundDrawable(blue_img);
					break;
			}
		}
	}

	/**
	 * updateTableData
	 * 
	 * @param mHashMap
	 * @return
	 */
	protected boolean updateTableData(HashMap<String, String> mHashMap)
	{
		logDebug("Inside updateTableData()");

		boolean retVal = false;

		ArrayList<BaseBean> beanList;
		String id;
		if (mbaseBeanList == null)
		{
			logError("Inside updateTableData() : mbaseBeanList is null.");
			return retVal;
		}

		// A null map is only logged; the map is not read anywhere further in this method.
		if (mHashMap == null)
		{
			logDebug("Inside updateTableData() : mHashMap is null.");
		}

		if (mActivityState == null)
		{
			logError("Inside updateTableData() : mActivityState is null.");
			return retVal;
		}

		// This path is built only to be logged; it is not stored on the bean or in the table.
		String videoPath = "RecVideo" + File.separator + recVideoFileName;
		logDebug("Inside updateTableData() : videoPath : " + videoPath);

		switch (excerciseType)
		{
			// Only type 8 writes anything; every other type returns false.
			case 8:

				try
				{
					// The bean at playSeqNo is written back as it currently is, so a caller
					// changes it in mbaseBeanList before calling. An index past the end throws,
					// which is caught below and leaves the result false.
					mConvTblBean = (ConversationBean) mbaseBeanList
							.get(playSeqNo);
					id = mConvTblBean.getConvUnitID();

					String whereClause = "convUnitID = \"" + id + "\"";

					beanList = new ArrayList<BaseBean>();
					beanList.add(mConvTblBean);

					// The row is matched by the bean's own convUnitID, and mbaseBean is updated
					// only after updateRow reports success.
					if (!mAppEngine.updateRow(DeviceTableType.ConversationTable,
							beanList, whereClause, null))
					{
						logError("Inside updateTableData() : ConversationTable is not update.");
						return retVal;
					}
					mbaseBean = mConvTblBean;
					retVal = true;
				}
				catch (Exception e)
				{
					logError("Inside updateTableData() : Exception : " + e);
				}

				break;

			default:
				logError("Inside updateTableData() : XmlType not match.");
				logDebug("Exit updateTableData()");
				return retVal;
		}
		return retVal;
	}

	protected void startRecording(String fileName)
	{
		logDebug("Inside startRecording()");

		if (fileName != null)
		{
			// A recording already in progress makes this call do nothing, so stopRecording has to
			// run before a new file can be started.
			if (mRecorder == null)
			{
				try
				{

					mRecorder = new MediaRecorder();
					// MediaRecorder needs this order: source, then output format, then encoder,
					// then output file, then prepare, and finally start.
					mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

					mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
					mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

					mRecorder.setOutputFile(fileName);

					try
					{
						// A failing prepare is only logged; start is still attempted, and if it
						// throws, the outer catch releases the recorder.
						mRecorder.prepare();
					}
					catch (IllegalStateException e)
					{
						logError("Inside startRecording() : IllegalStateException : "
								+ e);
					}
					catch (IOException e)
					{
						logError("Inside startRecording() : IOException : " + e);
					}

					mRecorder.start();

				}
				catch (Exception e)
				{
					logError("Inside startRecording() : Exception : " + e);
					// A recorder that did not start is released, so the next call makes a new one.
					if (mRecorder != null)
						mRecorder.release();
					mRecorder = null;
				}
			}
			logDebug("Exit startRecording()");
		}
	}

	protected void stopRecording()
	{
		logDebug("Inside stopRecording()");
		if (mRecorder != null)
		{
			try
			{
				// Both paths release the recorder and clear the field, so the next startRecording
				// always builds a fresh MediaRecorder even when stop throws.
				mRecorder.stop();
				mRecorder.release();
				mRecorder = null;
			}
			catch (Exception e)
			{
				logError("Inside stopRecording()");
				mRecorder.release();
				mRecorder = null;
			}
		}
		logDebug("Exit stopRecording()");
	}

	protected ArrayList<BaseBean> getTextSegmentList(String txtID)
	{
		logDebug("Inside getTextSegmentList()");
		ArrayList<BaseBean> mTSList = null;
		// A null or empty ID returns null without a query; list 16 is filtered by textID.
		if (txtID != null && txtID.length() > 0)
		{
			try
			{
				String whereClause = "textID = \"" + txtID + "\"";
				mTSList = mAppEngine.getInfoList(16, whereClause);

			}
			catch (Exception e)
			{
				logError("Inside getTextSegmentList() Exception : " + e);
			}
			logDebug("Exit getTextSegmentList()");
		}
		return mTSList;
	}

	/**
	 * Get smile state for a score: 0 for 1 to 4, 1 for 5 to 6, 2 above 6 and
	 * -1 otherwise.
	 * 
	 * @param score
	 * @return
	 */
	protected int getSmileStatus(int score)
	{
		logDebug("Inside getSmileStatus()");
		int retVal = -1;
		// Worked values: scores 1..4 give 0, 5 and 6 give 1, 7 and above give 2, and 0 or any
		// negative score gives -1.
		if (score > 0 && score < 5)
		{
			retVal = 0;
		}
		else if ((score >= 5 && score <= 6))
		{
			retVal = 1;

		}
		else if ((score > 6))
		{
			retVal = 2;
		}
		else
		{
			retVal = -1;
		}
		logDebug("Exit getSmileStatus()");
		return retVal;
	}

	/**
	 * displayPerformanceDetails
	 * 
	 * @param scoreType
	 */
	protected void displayPerformanceDetails(int scoreType, ImageView tv)
	{
		logDebug("Inside displayPerformanceDetails() : score : " + scoreType);

		if (tv == null)
		{
			logError("Inside displayPerformanceDetails() : tv is null.");
		}
		else
		{
			tv.invalidate();

			// The background is cleared first, so a score type not matched below leaves the view
			// with no background. The four cases match the values returned by getSmileStatus.
			tv.setBackgroundDrawable(null);
			switch (scoreType)
			{
				case 0:
					tv.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.p_red));
					break;
				case 1:
					tv.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.p_yellow));
					break;
				case 2:
					tv.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.p_green));
					break;
				case -1:
					tv.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.p_default));
					break;
				default:
					logDebug("Inside displayPerformanceDetails() : score not match. ");
					break;
			}
			logDebug("Exit displayPerformanceDetails()");
		}
	}

	/**
	 * getScreenSize
	 * 
	 * @return
	 */
	public int getScreenSize()
	{
		// Masking keeps only the size bits, so the result can be compared directly with the
		// Configuration.SCREENLAYOUT_SIZE_* constants.
		int screenSize = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;

		return screenSize;

	}

	/**
	 * getDPILabel
	 * 
	 * @return
	 */
	public int getDPILabel()
	{

		// Returns the density in dots per inch, for example 160 on an mdpi screen and 320 on an
		// xhdpi screen.
		return getResources().getDisplayMetrics().densityDpi;

	}

	/**
	 * getScreenHeightDimen used for get screen height.
	 * 
	 * @return int
	 */
	public int getScreenHeightDimen(Context appContext)
	{

		DisplayMetrics display = appContext.getResources().getDisplayMetrics();
		return display.heightPixels;

	}

	/**
	 * getScreenWidthDimen used for get screen width.
	 * 
	 * @return int
	 */
	public int getScreenWidthDimen(Context appContext)
	{
		DisplayMetrics display = appContext.getResources().getDisplayMetrics();
		return display.widthPixels;

	}

	/**
	 * This method is use for get mobile orientation
	 * 
	 * @return Surface.ROTATION_0,Surface.ROTATION_90,Surface.ROTATION_180,
	 *         Surface.ROTATION_270,ORIENTATION_PORTRAIT,
	 *         ORIENTATION_LANDSCAPE or ORIENTATION_SQUARE
	 */
	public int getscrOrientation()
	{
		Display getOrient = getWindowManager().getDefaultDisplay();
		// Display.getOrientation returns a rotation value, and ROTATION_0 equals
		// ORIENTATION_UNDEFINED (both are 0), so only the natural rotation reaches the
		// configuration fallback below; other rotations are returned as Surface constants.
		int orientation = getOrient.getOrientation();
		// Sometimes you may get undefined orientation Value is 0
		// simple logic solves the problem compare the screen
		// X,Y Co-ordinates and determine the Orientation in such cases
		if (orientation == Configuration.ORIENTATION_UNDEFINED)
		{
			Configuration config = getResources().getConfiguration();
			orientation = config.orientation;
			if (orientation == Configuration.ORIENTATION_UNDEFINED)
			{
				// if height and widht of screen are equal then
				// it is square orientation
				if (getOrient.getWidth() == getOrient.getHeight())
				{
					orientation = Configuration.ORIENTATION_SQUARE;
				}
				else
				{ // if widht is less than height than it is portrait
					if (getOrient.getWidth() < getOrient.getHeight())
					{
						orientation = Configuration.ORIENTATION_PORTRAIT;
					}
					else
					{ // if it is not any of the above it will
						// definitely be landscape
						orientation = Configuration.ORIENTATION_LANDSCAPE;
					}
				}
			}
		}
		return orientation;
	}

	@SuppressWarnings("deprecation")
	protected Camera getCameraInstance(Activity activity)
	{
		logDebug("Inside getCameraInstance()");
		Camera mCamera = null;
		try
		{

			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			int numberOfCameras = Camera.getNumberOfCameras();
			logDebug("Inside getCameraInstance() : Number of cameras: "
					+ numberOfCameras);
			WindowManager windowManager = activity.getWindowManager();
			int rotation = windowManager.getDefaultDisplay().getRotation();
			int degrees = 0;
			// Converts the display rotation into degrees; any other value leaves degrees at 0.
			switch (rotation)
			{
				case Surface.ROTATION_0:
					degrees = 0;
					break; // Natural orientation
				case Surface.ROTATION_90:
					degrees = 90;
					break; // Landscape left
				case Surface.ROTATION_180:
					degrees = 180;
					break;// Upside down
				case Surface.ROTATION_270:
					degrees = 270;
					break;// Landscape right
			}
			logDebug("Inside getCameraInstance() : degrees : " + degrees);
			for (int i = 0; i < numberOfCameras; i++)
			{
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
				{
					logDebug("Inside getCameraInstance() CAMERA_FACING_BACK : "
							+ i + " : orientation : " + cameraInfo.orientation);
					// For a back camera the sensor angle minus the display rotation gives the
					// needed rotation; for example, a sensor at 90 with degrees 0 gives 90. The
					// loop continues afterwards.
					result = (cameraInfo.orientation - degrees + 360) % 360;
					logDebug("Inside getCameraInstance() CAMERA_FACING_BACK : "
							+ i + " : result : " + result);
				}
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
				{

					frontFacingCameraID = i;

					logDebug("Inside getCameraInstance() CAMERA_FACING_FRONT : "
							+ i + "  : orientation : " + cameraInfo.orientation);

					// A front camera adds the rotation and then mirrors it; for example, sensor
					// 270 with degrees 0 gives 270, and after (360 - 270) % 360 the result is 90.
					result = (cameraInfo.orientation + degrees) % 360;

					logDebug("Inside getCameraInstance() CAMERA_FACING_FRONT : "
							+ i + " : result : " + result);

					// compensate for the mirror of the front camera
					result = (360 - result) % 360;

					logDebug("Inside getCameraInstance() CAMERA_FACING_FRONT : "
							+ i + " : result : " + result);
					// The loop stops at the first front camera, so its result replaces any value
					// computed for a back camera listed earlier.
					break;
				}
			}
			try
			{
				// Opens the camera stored in frontFacingCameraID; any exception from opening or
				// configuring it is caught and null is returned.
				mCamera = Camera.open(frontFacingCameraID);

				mCamera.setDisplayOrientation(result);
				Camera.Parameters params = mCamera.getParameters();
				List<Camera.Size> sizes = params.getSupportedPictureSizes();
				// Every supported size is logged, and the fields end up holding the last size in
				// the list.
				for (int i = 0; i < sizes.size(); i++)
				{
					height = sizes.get(i).height;
					width = sizes.get(i).width;
					mElogger.info("Inside getCameraInstance() : sizes, height : "
							+ sizes.get(i).height);
					mElogger.info("Inside getCameraInstance() : sizes, width : "
							+ sizes.get(i).width);
				}

				mElogger.info("Inside getCameraInstance() : height : " + height);
				mElogger.info("Inside getCameraInstance() :  width : " + width);

				logDebug("Inside getCameraInstance() CAMERA_FACING_FRONT : result : "
						+ result);

				// The same size is applied to both the picture and the preview, and the extra
				// string keys are written into the parameters before setParameters.
				params.setPictureSize(width, height);
				params.setPreviewSize(width, height);
				params.set("orientation", "landscape");
				params.set("cam-mode",frontFacingCameraID);
				params.set("camera-id",frontFacingCameraID);
				params.set("cam_mode",frontFacingCameraID);
				params.setRotation(0);
				mCamera.setParameters(params);

			}
			catch (Exception e)
			{
				logError("Insdie getCameraInstance() : Exception " + e);
				mCamera = null;
			}

		}
		catch (Exception e)
		{
			logError("Insdie getCameraInstance() : Exception " + e);
			mCamera = null;

		}
		logDebug("Exit getCameraInstance()");
		return mCamera;
	}

	/**
	 * Each font getter builds a new Typeface from a file in the assets font folder on every call,
	 * so a screen that reuses a font should keep the returned object.
	 */
	protected Typeface getOswaldStyle()
	{
		Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
				"font/Oswald-Regular.otf");
		return mTypeFace;
	}

	protected Typeface getHelveticalStyle()
	{
		Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
				"font/HelveticaNeueLTCom-Lt.ttf");
		return mTypeFace;
	}

	protected Typeface getOswaldBoldStyle()
	{
		Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
				"font/Oswald-Bold.otf");
		return mTypeFace;
	}

	protected Typeface getTimesStyle()
	{
		Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
				"font/TIMES.TTF");
		return mTypeFace;
	}

	protected Typeface getTimesBoldStyle()
	{
		Typeface mTypeFace = Typeface.createFromAsset(getAssets(),
				"font/TIMESBD.TTF");
		return mTypeFace;
	}

	/**
	 * This method is used to show the html file.
	 * 
	 * @param reqStr
	 */
	protected void setJSInterface(String reqStr)
	{
		logDebug("Inside setJSInterface()");

		if (reqStr == null || web_view == null)
		{
			logError("Inside setJSInterface() : reqStr is null.");
			return;
		}
		try
		{
			runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{

				}
			});
			// Exposes a JSInterface bound to this activity to the page's scripts under the name
			// "JSInterface"; its callbacks reach the handle* hooks below.
			JSInterface mJsInterface = new JSInterface(this);
			web_view.addJavascriptInterface(mJsInterface, "JSInterface");

			web_view.getSettings().setPluginState(WebSettings.PluginState.ON);

			web_view.getSettings().setJavaScriptEnabled(true);

			web_view.getSettings().setDomStorageEnabled(true);

			web_view.getSettings().setAllowContentAccess(true);

			web_view.requestFocusFromTouch();

			web_view.getSettings().setAllowFileAccess(true);

			web_view.getSettings().setAllowContentAccess(true);

			web_view.getSettings().setAllowFileAccessFromFileURLs(true);

			web_view.setWebViewClient(new WebViewClient());
			web_view.setWebChromeClient(new WebChromeClient());
			web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			// getDimension returns pixels as a float; the cast drops the fraction before the value
			// becomes the default font size.
			int fontSize = (int) mResources.getDimension(R.dimen.font_sze);
			web_view.getSettings().setDefaultFontSize(fontSize);
			web_view.setWebViewClient(new WebViewClient()
			{

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					boolean retVal = false;
					if (url != null && url.startsWith("http://"))
					{
						if (view == null)
						{
							logError("Inside setJSInterface() :view is null ");
						}
						else
						{
							logDebug("Inside setJSInterface() : url " + url);
							view.getContext().startActivity(
									new Intent(Intent.ACTION_VIEW, Uri
											.parse(url)));
							retVal = true;
						}

					}
					return retVal;
				}

				@Override
				public void onPageFinished(WebView webView, String url)
				{
					super.onPageFinished(webView, url);

					logDebug("Inside onPageFinished()" + " Height : "
							+ web_view.getMeasuredHeight() + " Width : "
							+ web_view.getMeasuredWidth());

				}
			});

			// The long-press is consumed and long-click is disabled, so the WebView shows no
			// text-selection menu.
			web_view.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{

					return true;
				}
			});
			web_view.setLongClickable(false);

			logDebug("Inside setJSInterface() : reqStr :  " + reqStr);
			// reqStr is loaded as a URL, so it must be a full address or a file path with a
			// scheme.
			web_view.loadUrl(reqStr);

		}
		catch (Exception e)
		{
			logError("Inside setJSInterface() : Exception : " + e);
		}
		logDebug("Exit setJSInterface()");
	}

	/**
	 * Empty callbacks for the JavaScript bridge; screens that need them override them, and the
	 * base versions do nothing.
	 */
	public void handleHtmlResp(HtmlResponse mCLResp)
	{

	}

	public void handleProgessBarResp(ProgressBarState mPState)
	{

	}

	public void handleGameResp(GameScore mCLResp)
	{

	}

	public void handleGamePath(GamePath mGPath)
	{

	}

	/**
	 * Returns null here; a subclass supplies the vocabulary words when it needs them.
	 */
	public String getVocabWordArray()
	{
		return null;

	}

	public void handleAssesmentScore(TestScore mTestScore)
	{

	}

	protected void createCustomAlert(String tittle, String txt)
	{
		try
		{

			// The custom layout supplies the header, body and OK button; the dialog cannot be
			// cancelled, so the OK button is its only exit.
			View dialogView = LayoutInflater.from(this).inflate(
					R.layout.custom_alert, null);
			final AlertDialog alertDialog = new AlertDialog
					.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
			alertDialog.setView(dialogView);
			alertDialog.setCancelable(false);

			TextView alert_header_tv = (TextView) dialogView
					.findViewById(R.id.alert_header_tv);
			alert_header_tv.setText(tittle);

			TextView alert_tv = (TextView) dialogView.findViewById(R.id.alert_tv);
			alert_tv.setText(txt);

			String str;
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties.getProperty(Propertykey.LP_OK) != null
					&& AppConfig.mProperties.getProperty(Propertykey.LP_OK)
							.length() > 0)
			{
				str = AppConfig.mProperties.getProperty(Propertykey.LP_OK);

			}
			else
			{
				str = EnglishProperties.LP_OK;

			}

			Button ok_btn = (Button) dialogView.findViewById(R.id.ok_btn);
			ok_btn.setText(str);

			ok_btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// OK is handed to handleCustomAlert, so a subclass override decides what
					// follows and must close the dialog itself if it does not call the base
					// version.
					handleCustomAlert(alertDialog);
				}
			});

			// A transparent window background lets the inflated layout draw its own shape, and the
			// title feature is removed before show() is called.
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();

		}
		catch (Exception e)
		{
			logError("Inside createCustomAlert() : Exception " + e);
		}

	}

	protected void handleCustomAlert(AlertDialog dialog)
	{
		// The alert can't be cancelled, so OK closes it unless a screen does more.
		if (dialog != null)
			dialog.dismiss();
	}

	protected void createCustomDialog(String tittle, String txt)
	{
		try
		{
			String yes;
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties.getProperty(Propertykey.YES) != null
					&& AppConfig.mProperties.getProperty(Propertykey.YES)
							.length() > 0)
			{
				yes = AppConfig.mProperties.getProperty(Propertykey.YES);

			}
			else
			{
				yes = EnglishProperties.YES;

			}

			String no;
			if (AppConfig.mProperties != null
					&& AppConfig.mProperties.getProperty(Propertykey.NO) != null
					&& AppConfig.mProperties.getProperty(Propertykey.NO)
							.length() > 0)
			{
				no = AppConfig.mProperties.getProperty(Propertykey.NO);

			}
			else
			{
				no = EnglishProperties.NO;

			}

			View dialogView = LayoutInflater.from(this).inflate(
					R.layout.custom_dialog, null);
			final AlertDialog alertDialog = new AlertDialog
					.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
			alertDialog.setView(dialogView);
			alertDialog.setCancelable(false);

			TextView dialog_header_tv = (TextView) dialogView
					.findViewById(R.id.dialog_header_tv);
			dialog_header_tv.setText(tittle);

			TextView dialog_tv = (TextView) dialogView
					.findViewById(R.id.dialog_tv);
			dialog_tv.setText(txt);

			Button yes_btn = (Button) dialogView.findViewById(R.id.yes_btn);
			yes_btn.setText(yes);
			// Yes is passed to handleCustomDialog without dismissing the dialog, and the base hook
			// is empty, so the dialog stays open unless a subclass closes it.
			yes_btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					handleCustomDialog(alertDialog);

				}
			});

			Button no_btn = (Button) dialogView.findViewById(R.id.no_btn);
			no_btn.setText(no);
			no_btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// No closes the dialog first and then calls the hook, so subclasses never need
					// to dismiss it on this path.
					alertDialog.dismiss();
					handleCustomDialogClickFrNoBtn();

				}
			});

			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog.show();

		}
		catch (Exception e)
		{
			logError("Inside createCustomDialog() : Exception " + e);
		}

	}

	protected void handleCustomDialogClickFrNoBtn()
	{
	}

	protected void handleCustomDialog(AlertDialog dialog)
	{
	}

	public static boolean isTablet(Context context)
	{
		// The size constants rise from small to xlarge, so both large and xlarge screens count as
		// tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * isFrontCameraAvailable()--
	 * 
	 * @return
	 */
	protected boolean isFrontCameraAvailable()
	{
		logDebug("Inside isFrontCameraAvailable()");

		boolean retVal = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{

			// GetNumber of cameras
			int count = Camera.getNumberOfCameras();
			// This branch is taken for any count of 0 or more; with no cameras the loop never
			// runs, and false is returned without a toast.
			if (count >= 0)
			{

				Camera.CameraInfo info = new Camera.CameraInfo();
				for (int i = 0; i < count; i++)
				{
					Camera.getCameraInfo(i, info);
					if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
					{
						this.cameraId = i;
						retVal = true;
						break;
					}
				}

				logDebug("Exit isFrontCameraAvailable()");
				return retVal;
			}
			else
			{

				showToastMsg("Camera not found on this device");
				return retVal;
			}

		}
		else
		{
			showToastMsg("Build version is less than GINGERBREAD");
			return retVal;
		}

	}

	/**
	 * videoFileDecrypt() -- To process video file
	 */
	protected String videoFileDecrypt(File fileObj)
	{
		String retVal = null;
		if (fileObj == null)
		{
			logError("Inside videoFileDecrypt() : fileObj is null.");

		}
		else
		{
			String parent = fileObj.getParent();
			String name = fileObj.getName();

			File from = new File(parent, name);

			File to = new File(parent, (name + ".mp4"));

			// Only renames the file by appending ".mp4"; for example, "clip" becomes "clip.mp4".
			// The target path is returned whether or not renameTo succeeded.
			from.renameTo(to);
			retVal = to.getAbsolutePath();
		}
		return retVal;
	}

	protected String videoFileEncrypt(File fileObj)
	{
		String retVal = null;
		if (fileObj == null)
		{
			logError("Inside videoFileEncrypt() : fileObj is null.");

		}
		else
		{
			String parent = fileObj.getParent();
			String name = fileObj.getName();
			File from = new File(parent, name);
			// replace removes every ".mp4" in the name, for example "clip.mp4" becomes "clip",
			// reversing videoFileDecrypt.
			File to = new File(parent, name.replace(".mp4", ""));
			from.renameTo(to);
			retVal = to.getAbsolutePath();
		}
		return retVal;
	}

	protected String audioFileDecrypt(File fileObj)
	{
		String retVal = null;
		if (fileObj == null)
		{
			logError("Inside audioFileDecrypt() : fileObj is null.");

		}
		else
		{

			String parent = fileObj.getParent();
			String name = fileObj.getName();

			File from = new File(parent, name);

			// Same scheme as the video pair, with ".mp3": "word" becomes "word.mp3", and
			// audioFileEncrypt removes the suffix again.
			File to = new File(parent, (name + ".mp3"));

			from.renameTo(to);
			retVal = to.getAbsolutePath();

		}
		return retVal;
	}

	protected String audioFileEncrypt(File fileObj)
	{
		String retVal = null;
		if (fileObj == null)
		{
			logError("Inside audioFileDecrypt() : fileObj is null.");

		}
		else
		{

			String parent = fileObj.getParent();
			String name = fileObj.getName();

			File from = new File(parent, name);

			File to = new File(parent, (name.replace(".mp3", "")));

			from.renameTo(to);
			retVal = to.getAbsolutePath();

		}
		return retVal;
	}

	/**
	 * Empty hook called with a FilePath; subclasses that remove files override it.
	 */
	public void fileRemoveFromSdCard(FilePath mfPath)
	{

	}

	protected boolean isCourseStructureAvailable()
	{
		// Checks for a "course" entry under the app root directory and course code; exists() is
		// also true for a plain file.
		String courseFPath = AppConstant.APP_ROOT_DIR + File.separator
				+ AppConfig.COURSE_CODE + File.separator
				+ "course";

		File mFile = new File(courseFPath);
		return mFile.exists();
	}
	
	protected boolean isModuleStructureAvailable(String modulePath)
	{
		// A null path returns false without touching the file system.
		boolean retVal = false;
		if (modulePath == null)
		{
			
		}
		else
		{
			File mFile = new File(modulePath);
			retVal = mFile.exists();
		}

		return retVal;
	}
	
	protected boolean isVPWordSDAvailable()
	{
		String vocabDirPath = AppConstant.PRAC_APP_VOCAB_WORD_SD_DIR_PATH;

		File mVPath = new File(vocabDirPath);

		return mVPath.exists();
	}

	protected boolean isVPWordAssetAvailable(String name)
	{
		boolean retVal = false;
		if (name == null)
		{
			
		}
		else
		{
			AssetManager assetManager = getAssets();
			List<String> list;
			try
			{
				// Lists only the top level of the assets folder and looks for an exact name match;
				// a listing failure returns false.
				list = Arrays.asList(assetManager.list(""));
			}
			catch (Exception e)
			{
				return retVal;
			}

			if (list.contains(name))
			{
				retVal = true;
			}
		}
		

		return retVal;
	}
	
	protected boolean isEmailValid(String email) 
	{
	    boolean isValid = false;

	    String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
	    CharSequence inputStr = email;

	    Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
	    Matcher matcher = pattern.matcher(inputStr);
	    if (matcher.matches())
	    {
	        isValid = true;
	    }
	    return isValid;
	}
	
	protected void shareUrlSocialSide()
	{
		String msg;

		if (AppConfig.mProperties != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.SHARE_SOCIAL_MSG) != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.SHARE_SOCIAL_MSG)
						.length() > 0)
		{
			msg = AppConfig.mProperties
					.getProperty(Propertykey.SHARE_SOCIAL_MSG);
		}
		else
		{
			msg = EnglishProperties.SHARE_SOCIAL_MSG;

		}
		
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The chooser target is cleared from the task when the task is reset, so returning to the
		// app later does not bring back the sharing app.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, msg);
		// The localized message goes in the subject and the fixed app URL in the body; the
		// receiving app decides how to use each.
		share.putExtra(Intent.EXTRA_TEXT, AppConfig.SHARE_APP_URL);

		startActivity(Intent.createChooser(share, "Share Interview Edge link !"));
		
	}
	
	protected void shareImage()
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		// Always shares a fixed image file in the root of external storage; its existence is not
		// checked before the intent is sent.
		String imagePath = Environment.getExternalStorageDirectory()
				+ "/myImage.png";

		File imageFileToShare = new File(imagePath);

		Uri uri = Uri.fromFile(imageFileToShare);
		share.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(share, "Share Image!"));
	}
	
	protected String getPleaseWaitMsg()
	{
		String msg;
		
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.PLEASE_WAIT) != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.PLEASE_WAIT).length() > 0)
		{
			msg = AppConfig.mProperties.getProperty(Propertykey.PLEASE_WAIT);

		}
		else
		{
			msg = EnglishProperties.PLEASE_WAIT;
		}
		
		return msg;
	}
	
	protected String getTryAgainMsg()
	{
		String msg;
		
		// Same lookup as getPleaseWaitMsg: the localized TRY_AGAIN text when it is non-empty,
		// otherwise the English constant.
		if (AppConfig.mProperties != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.TRY_AGAIN) != null
				&& AppConfig.mProperties
						.getProperty(Propertykey.TRY_AGAIN).length() > 0)
		{
			msg = AppConfig.mProperties.getProperty(Propertykey.TRY_AGAIN);

		}
		else
		{
			msg = EnglishProperties.TRY_AGAIN;
		}
		
		return msg;
	}
	
	
	/**
	 * Empty MCQ hooks; screens that offer MCQ practice override them.
	 */
	public void mcqSetting()
	{
		
	}
	
	public void showMcqCatalog()
	{
		
	}
	
	public void startMcqPractice(McqDashBoardArray mMCQDAObj)
	{
		
	}
	
	protected void setAppTypeBg(View view)
	{
		if (view == null)
		{
			logError("Inside setAppTypeBg() : view is null.");
		}
		else
		{
			try
			{
				// Only the two listed application types get a background, and any other type
				// leaves the view as it is. API levels above 16 use setBackground, while 16 and
				// below use the older setBackgroundDrawable.
				switch (AppConfig.mApplicationType)
				{
					case InterviewPrep:
						
						if (Build.VERSION.SDK_INT > 16)
						{
							view.setBackground(mResources.getDrawable(R.drawable.login_bg));
						}

						else
						{
							view.setBackgroundDrawable(mResources
									.getDrawable(R.drawable.login_bg));
						}
						break;
					case VernacularApp:

						if (Build.VERSION.SDK_INT > 16)
						{
							view.setBackground(mResources
									.getDrawable(R.drawable.mcq_login_bg));
						}

						else
						{
							view.setBackgroundDrawable(mResources
									.getDrawable(R.drawable.mcq_login_bg));
						}
						break;
					default:
						break;
				}
			}

			catch (Exception e)
			{
				logError("Inside setAppTypeBg() Exception : " + e);
			}
		}

	}

	/**
	 * Plain counters for sentences and red, yellow and green smileys in a conversation; nothing in
	 * this class reads or updates them. As a non-static inner class, each instance needs an
	 * enclosing BaseUI.
	 */
	class ConversationMarks
	{
		protected int noOfSentences = 0;
		protected int noOfRedSmile = 0;
		protected int noOfYellow = 0;
		protected int noOfGreenSmile = 0;

	}

}
