/*
 * Bridges JavaScript running in a WebView to the app's native side. Pages call the
 * @JavascriptInterface methods to pull screen data and localized labels as JSON strings, and to
 * push user replies back. Outbound data comes from ConvertBeanToJson or from course XML files,
 * which are first decrypted to a temp copy when AppConfig.ENC_DEC_ON is set. Inbound JSON is
 * parsed with Jackson into small beans and handed to StateMachine.mCurActivity, the handler every
 * callback shares. Small bits of page state live in static AppConstant fields so they carry across
 * pages and instances. Most failures are logged through LLogger and become a null or default
 * return rather than an exception.
 */
package com.selrivia.practiceapp.jsinterface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.database.QueryTypes;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.FileEncDec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Exposes its annotated methods to page script when an instance is added to a WebView as a
 * JavaScript interface. The WebView calls them on its own background thread rather than the UI
 * thread, so the static state read and written here (StateMachine.mCurActivity and the AppConstant
 * values) is shared with code running on the UI thread. Methods without the annotation, such as
 * the logging helpers and openAndroidDialog, cannot be called from script on current platform
 * versions.
 */
public class JSInterface {

	/**
	 * Context supplied by the creator. It is passed to every ConvertBeanToJson built in
	 * initialise, used as the window owner for openAndroidDialog, and used to open asset files in
	 * playMusic.
	 */
	private Context mContext = null;

	/**
	 * Shared LLogger singleton fetched once in the constructor. logDebug and logError are thin
	 * wrappers around it, so every bridge method logs through the same instance.
	 */
	protected LLogger mElogger = null;

	/**
	 * One Jackson mapper reused by every inbound callback to bind the page's JSON strings to
	 * beans. No configuration call is ever made on it after construction, so all callbacks parse
	 * with the same default settings.
	 */
	private ObjectMapper mapper = null;

	/**
	 * Creates the logger handle and the mapper eagerly, so no bridge method has to null-check
	 * these fields.
	 */
	public JSInterface(Context paramContext) {
		mContext = paramContext;
		mElogger = LLogger.getInstance();
		mapper = new ObjectMapper();
	}

	/**
	 * Logger Method
	 * 
	 * @param paramMessage message to log at debug level
	 */
	public void logDebug(final String paramMessage) {
		mElogger.debug(paramMessage);
	}

	/**
	 * Logger Method
	 * 
	 * @param paramMessage message to log at error level
	 */
	public void logError(final String paramMessage) {
		mElogger.error(paramMessage);
	}

	/**
	 * Returns the initial data for the screen whose type code is given. The payload JSON is
	 * percent-encoded, placed in a JsonString bean and serialized by Jackson, so the page must
	 * decode the wrapped value before parsing it. Returns null in several cases: the code is
	 * unknown; a screen that needs StateMachine.mCurActivity is opened without one; the course
	 * file is missing or unreadable; or serialization fails.
	 */
	@JavascriptInterface
	public String initialise(int paramUiType) {
		logDebug("Inside initialise()");
		String retStr = null;

		String msgToSend = null;

		// A fresh converter is built per call with the bridge's context. Each case below asks it
		// for a different screen's JSON string.
		ConvertBeanToJson mBeanToJson = new ConvertBeanToJson(mContext);

		// Codes 3, 10, 26 and 27 build their data without the current activity. Every other
		// handled code reads ids from StateMachine.mCurActivity and returns null early when it is
		// missing.
		switch (paramUiType) {

		case 5: // SELRIVIA_ACTIVITY
			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() SELRIVIA_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			// The current activity's edge id selects which record is converted. The same field
			// also keys the instruction, assessment, vocabulary, MCQ and MCQ practice cases.
			msgToSend = mBeanToJson
					.getActivtiJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() SELRIVIA_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 3: // DASHBOARD_ACTIVITY
			// The dashboard JSON is produced entirely by the converter, with no id from the
			// current activity.
			msgToSend = mBeanToJson.getDashBoardJsonString();
			logDebug("Inside initialise() DASHBOARD_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 12: // SCENARIO_ACTIVITY
			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() SCENARIO_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			// The scenario screen is keyed by two ids from the current activity, its module id and
			// its scenario id, rather than by the edge id the other cases use.
			msgToSend = mBeanToJson
					.getScnJsonStr(
							StateMachine.mCurActivity.moduleID,
							StateMachine.mCurActivity.scnID);
			logDebug("Inside initialise() SCENARIO_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		case 6: // INSTRUCTION_ACTIVITY
			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() INSTRUCTION_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			msgToSend = mBeanToJson
					.getInsructionJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() INSTRUCTION_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		case 18: // ASSIMENT_ACTIVITY

			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() ASSIMENT_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			msgToSend = mBeanToJson
					.getAssesmentJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() ASSIMENT_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 16: // VOCABULARY_ACTIVITY

			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() VOCABULARY_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			msgToSend = mBeanToJson
					.getVPracWordJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() VOCABULARY_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 9: // PROGRAM_ACTIVITY
			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() PROGRAM_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			// The program overview comes from a fixed course file under the course directory, not
			// from the current activity. The activity check above only gates entry to this case.
			File file = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH
					+ File.separator + AppConfig.COURSE_XML);
			// A missing course file ends the call with null before any decryption is attempted, so
			// no temp copy is created on this path.
			if (!file.exists()) {
				logError("Inside initialise() PROGRAM_ACTIVITY : "
						+ file.getAbsolutePath() + " not found.");
				return null;
			}

			String inputFile = file.getAbsolutePath();

			FileEncDec mFDec = null;

			try {
				if (AppConfig.ENC_DEC_ON) {
					// When encryption is on, the file is decrypted into a sibling whose name
					// carries a temp_ prefix, for example temp_a.xml beside a.xml, and the
					// converter reads that copy. This method does not delete the copy afterwards.
					String outPutFile = file.getParent() + File.separator
							+ "temp_" + file.getName();
					mFDec = new FileEncDec(inputFile, outPutFile);
					mFDec.decrypt();
					msgToSend = mBeanToJson.getPOverViewJsonStr(outPutFile);
				} else {
					msgToSend = mBeanToJson.getPOverViewJsonStr(inputFile);
				}
			} catch (IOException ioe) {
				logError("Inside initialise() PROGRAM_ACTIVITY  : IOException : "
						+ ioe);
			}
			logDebug("Inside initialise() PROGRAM_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 10: // MCATLOG_ACTIVITY
			// Catalog JSON, like the dashboard, is built without consulting the current activity.
			msgToSend = mBeanToJson.getMCatLogJsonStr();
			logDebug("Inside initialise() CATLOG_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;

		case 23: // MCQ_ACTIVITY

			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() MCQ_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			msgToSend = mBeanToJson
					.getMcqJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() MCQ_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		case 28: // MCQ_PRACTICE_ACTIVITY

			if (StateMachine.mCurActivity == null) {
				logError("Inside initialise() MCQ_PRACTICE_ACTIVITY : mCurActivity is null.");
				return retStr;
			}

			msgToSend = mBeanToJson.getMcqPracticeJsonStr(StateMachine.mCurActivity.edgeID);
			logDebug("Inside initialise() MCQ_PRACTICE_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		case 26: // MCQ_DASHBOARD_ACTIVITY
			// The MCQ dashboard and MCQ catalog cases take no ids, so they work even when
			// StateMachine.mCurActivity is null.
			msgToSend = mBeanToJson.getMcqDashBoardJsonStr();
			logDebug("Inside initialise() MCQ_DASHBOARD_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		case 27: // MCQ_CATALOG_ACTIVITY
			msgToSend = mBeanToJson.getMcqCatalogJsonStr();
			logDebug("Inside initialise() MCQ_CATALOG_ACTIVITY : jsonStr : "
					+ msgToSend);
			break;
		default:
			// An unrecognized code leaves msgToSend null, so the method returns null.
			logDebug("Inside initialise() default : uiType not match");
			break;
		}

		if (msgToSend == null) {
			logError("Inside initialise() : msgToSend is null.");
		} else {
			// Uri.encode's second argument lists characters to leave unencoded, not a charset. U,
			// T, F, - and 8 are already unreserved, so the result is ordinary UTF-8
			// percent-encoding. For example, {"a":1} becomes %7B%22a%22%3A1%7D, so the payload's
			// quotes and braces cannot clash with the outer JSON.
			msgToSend = Uri.encode(msgToSend, "UTF-8");
			// Wrapping the encoded text in a JsonString bean makes Jackson emit it as a quoted,
			// escaped string value inside an object, rather than as raw text.
			JsonString mObj = new JsonString();
			ObjectMapper mapper = new ObjectMapper();
			mObj.setJson(msgToSend);
			try {
				// Any Jackson failure below is logged and leaves retStr null. The page cannot tell
				// this null apart from the other null cases.
				retStr = mapper.writeValueAsString(mObj);
			} catch (JsonGenerationException jgenE) {
				logError("Inside initialise() : JsonGenerationException : "
						+ jgenE);
			} catch (JsonMappingException jmapE) {
				logError("Inside initialise() : JsonMappingException : "
						+ jmapE);
			} catch (IOException ioe) {
				logError("Inside initialise() IOException : " + ioe);
			}
			logDebug("Exit initialise()");
		}
		return retStr;
	}

	/**
	 * Parses the honor code screen's reply into an HtmlResponse and forwards it to the current
	 * activity's handleHtmlResp. A null argument is logged and ignored, and malformed JSON is
	 * logged without reaching the activity.
	 */
	@JavascriptInterface
	public void setHonorResp(String honorResp) {
		logDebug("Inside setMenuResp()");
		try {

			if (honorResp == null) {
				logError("Inside setMenuResp() : menuResp is null.");
				return;
			}

			HtmlResponse honorHResp = mapper.readValue(honorResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(honorHResp);
		} catch (JsonParseException jPE) {
			logError("Inside setMCatLogResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setMCatLogResp() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setMCatLogResp() : IOException : " + ioe);
		}
		logDebug("Exit setMenuResp()");

	}
	/**
	 * Follows the same flow as setHonorResp for the menu's reply. Null is ignored, parse errors
	 * are logged, and only a successfully parsed HtmlResponse reaches handleHtmlResp.
	 */
	@JavascriptInterface
	public void setMenuResp(String menuResp) {
		logDebug("Inside setMenuResp()");
		try {

			if (menuResp == null) {
				logError("Inside setMenuResp() : menuResp is null.");
				return;
			}

			HtmlResponse menuHResp = mapper.readValue(menuResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(menuHResp);
		} catch (JsonParseException jPE) {
			logError("Inside setMCatLogResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setMCatLogResp() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setMCatLogResp() : IOException : " + ioe);
		}
		logDebug("Exit setMenuResp()");

	}
	
	//practice word list
	@JavascriptInterface
	public String getGameWords(){
		
		// Passes the current activity's vocabulary word array back to the page unchanged.
		// StateMachine.mCurActivity is dereferenced directly, so a current activity must be set
		// before the page calls this.
		return  StateMachine.mCurActivity.getVocabWordArray();
	}

	/**
	 * Handles the module catalog's reply. This and the other HtmlResponse callbacks down to
	 * setWebinarResp all feed the same handleHtmlResp. The activity can therefore tell them apart
	 * only by the response content, not by which bridge method the page called.
	 */
	@JavascriptInterface
	public void setMCatLogResp(String moduleCatLogResp) {
		logDebug("Inside setMCatLogResp()");
		try {
			HtmlResponse mCLResp = mapper.readValue(moduleCatLogResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(mCLResp);
		} catch (JsonParseException jPE) {
			logError("Inside setMCatLogResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setMCatLogResp() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setMCatLogResp() : IOException : " + ioe);
		}
		logDebug("Exit setMCatLogResp()");

	}

	/**
	 * Handles the scenario catalog reply, parsed and forwarded exactly as in setMCatLogResp.
	 */
	@JavascriptInterface
	public void setScnCatLogResp(String moduleCatLogResp) {
		logDebug("Inside setScnCatLogResp()");
		try {
			HtmlResponse mCLResp = mapper.readValue(moduleCatLogResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(mCLResp);
		} catch (JsonParseException jPE) {
			logError("Inside setScnCatLogResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setScnCatLogResp() : JsonMappingException : "
					+ jME);
		} catch (IOException ioe) {
			logError("Inside setScnCatLogResp() : IOException : " + ioe);
		}
		logDebug("Exit setScnCatLogResp()");

	}

	/**
	 * Binds the instruction screen's reply to HtmlResponse and sends it to the shared
	 * handleHtmlResp entry point.
	 */
	@JavascriptInterface
	public void setInstructionResp(String instrutionResp) {
		logDebug("Inside setInstructionResp()");
		try {
			HtmlResponse mIResp = mapper.readValue(instrutionResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(mIResp);
		} catch (JsonParseException jPE) {
			logError("Inside setInstructionResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setInstructionResp() : JsonMappingException : "
					+ jME);
		} catch (IOException ioe) {
			logError("Inside setInstructionResp() : IOException : " + ioe);
		}
		logDebug("Exit setInstructionResp()");

	}

	/**
	 * Forwards the vocabulary word list reply like the other HtmlResponse callbacks. A parse
	 * failure means the activity never hears about it.
	 */
	@JavascriptInterface
	public void setVocabWordListResp(String vocabPracWordResp) {
		logDebug("Inside setVocabWordListResp()");
		try {
			HtmlResponse mCLResp = mapper.readValue(vocabPracWordResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(mCLResp);
		} catch (JsonParseException jPE) {
			logError("Inside setVocabWordListResp() : JsonParseException : "
					+ jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setVocabWordListResp() : JsonMappingException : "
					+ jME);
		} catch (IOException ioe) {
			logError("Inside setVocabWordListResp() : IOException : " + ioe);
		}
		logDebug("Exit setVocabWordListResp()");

	}

	/**
	 * Binds the path the game reports to GamePath and passes it to handleGamePath, an entry point
	 * separate from the HtmlResponse callbacks. On a parse error the activity is not called.
	 */
	@JavascriptInterface
	public void setGamePath(String mGPath) {
		logDebug("Inside setGamePath()");

		try {

			GamePath mGPathResp = mapper.readValue(mGPath, GamePath.class);
			StateMachine.mCurActivity.handleGamePath(mGPathResp);
		} catch (JsonParseException jPE) {
			logError("Inside setGamePath() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setGamePath() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setGamePath() : IOException : " + ioe);
		}
		logDebug("Exit setGamePath()");

	}

	/**
	 * Binds the game result to GameScore and hands it to handleGameResp. The JSON must bind to
	 * GameScore's properties; a mapping failure is only logged, and the score is dropped.
	 */
	@JavascriptInterface
	public void setGameScore(String mGameResp) {
		logDebug("Inside setGameScore()");

		try {
			
			GameScore mGameScoreResp = mapper.readValue(mGameResp,
					GameScore.class);
			StateMachine.mCurActivity.handleGameResp(mGameScoreResp);
		} catch (JsonParseException jPE) {
			logError("Inside setGameScore() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setGameScore() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setGameScore() : IOException : " + ioe);
		}
		logDebug("Exit setGameScore()");

	}

	/**
	 * Logs the raw assessment result first, which keeps the input visible even when binding to
	 * TestScore later fails. A successful parse goes to handleAssesmentScore.
	 */
	@JavascriptInterface
	public void setAssissmentScore(String mTestResp) {
		logDebug("Inside setAssissmentScore() : mTestResp : " + mTestResp);
		try {

			TestScore mAssScoreResp = mapper.readValue(mTestResp,
					TestScore.class);
			StateMachine.mCurActivity.handleAssesmentScore(mAssScoreResp);
		} catch (JsonParseException jPE) {
			logError("Inside setAssissmentScore() : JsonParseException : "
					+ jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setAssissmentScore() : JsonMappingException : "
					+ jME);
		} catch (IOException ioe) {
			logError("Inside setAssissmentScore() : IOException : " + ioe);
		}
		logDebug("Exit setAssissmentScore()");

	}

	/**
	 * Routes the webinar screen's reply through handleHtmlResp, like the catalog callbacks.
	 */
	@JavascriptInterface
	public void setWebinarResp(String mActivityResp) {
		logDebug("Inside setWebinarResp()");
		try {
			HtmlResponse mALResp = mapper.readValue(mActivityResp,
					HtmlResponse.class);
			StateMachine.mCurActivity.handleHtmlResp(mALResp);
		} catch (JsonParseException jPE) {
			logError("Inside setWebinarResp() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside setWebinarResp() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside setWebinarResp() : IOException : " + ioe);
		}
		logDebug("Exit setWebinarResp()");

	}

	/**
	 * Receives progress updates from the page as JSON, binds them to ProgressBarState and passes
	 * them to handleProgessBarResp.
	 */
	@JavascriptInterface
	public void activityStatus(String mPBState) {
		logDebug("Inside  activityStatus()");
		try {
			ProgressBarState mPBResp = mapper.readValue(mPBState,
					ProgressBarState.class);
			StateMachine.mCurActivity.handleProgessBarResp(mPBResp);
		} catch (JsonParseException jPE) {
			logError("Inside activityStatus() : JsonParseException : " + jPE);
		} catch (JsonMappingException jME) {
			logError("Inside activityStatus() : JsonMappingException : " + jME);
		} catch (IOException ioe) {
			logError("Inside activityStatus() : IOException : " + ioe);
		}
		logDebug("Exit activityStatus()");
	}

	/**
	 * Builds and shows a one-button alert. Passing null as the button listener means a tap just
	 * dismisses the dialog. Showing a dialog needs the UI thread and a context that can host a
	 * window, such as an Activity.
	 */
	public void openAndroidDialog() {
		AlertDialog.Builder myDialog = new AlertDialog.Builder(mContext);
		myDialog.setTitle("DANGER!");
		myDialog.setMessage("You can do what you want!");
		myDialog.setPositiveButton("ON", null);
		myDialog.show();
	}

	/**
	 * The removal itself happens in the current activity's fileRemoveFromSdCard. This method only
	 * binds the page's JSON to FilePath and forwards it.
	 */
	@JavascriptInterface
	public void fileRemoveFromSdCard(String path) {
		logDebug("Inside fileRemoveFromSdCard()");
		try {
			FilePath mfPath = mapper.readValue(path, FilePath.class);
			StateMachine.mCurActivity.fileRemoveFromSdCard(mfPath);
		} catch (JsonParseException jPE) {
			logError("Inside fileRemoveFromSdCard() : JsonParseException : "
					+ jPE);
		} catch (JsonMappingException jME) {
			logError("Inside fileRemoveFromSdCard() : JsonMappingException : "
					+ jME);
		} catch (IOException ioe) {
			logError("Inside fileRemoveFromSdCard() : IOException : " + ioe);
		}
		logDebug("Exit fileRemoveFromSdCard()");
	}

	/**
	 * Keeps the page's cookie text in a static field rather than a browser cookie store. Every
	 * JSInterface instance sees the same value, and each call overwrites the previous one.
	 */
	@JavascriptInterface
	public void createCookie(String cookieStr) {

		AppConstant.cookieStr = cookieStr;
	}

	/**
	 * Returns the last string passed to createCookie, or the field's initial value if none has
	 * been stored.
	 */
	@JavascriptInterface
	public String readCookie() {

		return AppConstant.cookieStr;
	}

	/**
	 * Remembers the vocabulary word chosen on one page so a later page can read it back with
	 * getSelectedWord. It is overwritten by each call.
	 */
	@JavascriptInterface
	public void setSelectedWord(String vocabWordStr) {

		AppConstant.selectedVocabWord = vocabWordStr;
	}

	/**
	 * Reads back exactly what setSelectedWord last stored.
	 */
	@JavascriptInterface
	public String getSelectedWord() {
		return AppConstant.selectedVocabWord;
	}

	/**
	 * Builds the localized labels for a screen as a flat JSON object. For each label, the value
	 * from AppConfig.mProperties wins when present; if the map is null or lacks the key, the
	 * EnglishProperties default is used. Unknown codes and code 27 yield the empty object {}.
	 */
	@JavascriptInterface
	public String getScreenMsg(int paramUiType) throws JSONException {
		logDebug("Inside getScreenMsg()");

		JSONObject mJObject = new JSONObject();

		switch (paramUiType) {

		case 2: // honor code screen

			// With no property map loaded, every label comes from EnglishProperties. The else
			// branch repeats the same keys with a per-key fallback, so a label added to one branch
			// has to be added to the other as well.
			if (AppConfig.mProperties == null) {
				mJObject.put(Propertykey.HONOR_SIGN,
						EnglishProperties.HONOR_SIGN);
				mJObject.put(Propertykey.HONOR_CODE,
						EnglishProperties.HONOR_CODE);
				mJObject.put(Propertykey.HONOR_SKIP,
						EnglishProperties.HONOR_SKIP);
				mJObject.put(Propertykey.HONOR_IAGREE,
						EnglishProperties.HONOR_IAGREE);
			}

			else {
				if (AppConfig.mProperties.get(Propertykey.HONOR_SIGN) == null)
					mJObject.put(Propertykey.HONOR_SIGN,
							EnglishProperties.HONOR_SIGN);
				else
					mJObject.put(Propertykey.HONOR_SIGN,
							AppConfig.mProperties.get(Propertykey.HONOR_SIGN));

				if (AppConfig.mProperties.get(Propertykey.HONOR_CODE) == null)
					mJObject.put(Propertykey.HONOR_CODE,
							EnglishProperties.HONOR_CODE);
				else
					mJObject.put(Propertykey.HONOR_CODE,
							AppConfig.mProperties.get(Propertykey.HONOR_CODE));

				if (AppConfig.mProperties.get(Propertykey.HONOR_SKIP) == null)
					mJObject.put(Propertykey.HONOR_SKIP,
							EnglishProperties.HONOR_SKIP);
				else
					mJObject.put(Propertykey.HONOR_SKIP,
							AppConfig.mProperties.get(Propertykey.HONOR_SKIP));

				if (AppConfig.mProperties.get(Propertykey.HONOR_IAGREE) == null)
					mJObject.put(Propertykey.HONOR_IAGREE,
							EnglishProperties.HONOR_IAGREE);
				else
					mJObject.put(Propertykey.HONOR_IAGREE,
							AppConfig.mProperties.get(Propertykey.HONOR_IAGREE));
			}

			break;

		case 3: // DASHBOARD_ACTIVITY

			// Resolves the three dashboard labels DB_PRO_COMP, DB_AVG and DB_YOUR with the same
			// map-then-English rule.
			if (AppConfig.mProperties == null) {
				mJObject.put(Propertykey.DB_PRO_COMP,
						EnglishProperties.DB_PRO_COMP);
				mJObject.put(Propertykey.DB_AVG, EnglishProperties.DB_AVG);
				mJObject.put(Propertykey.DB_YOUR, EnglishProperties.DB_YOUR);
			}

			else {
				if (AppConfig.mProperties.get(Propertykey.DB_PRO_COMP) == null)
					mJObject.put(Propertykey.DB_PRO_COMP,
							EnglishProperties.DB_PRO_COMP);
				else
					mJObject.put(Propertykey.DB_PRO_COMP,
							AppConfig.mProperties.get(Propertykey.DB_PRO_COMP));

				if (AppConfig.mProperties.get(Propertykey.DB_YOUR) == null)
					mJObject.put(Propertykey.DB_YOUR, EnglishProperties.DB_YOUR);
				else
					mJObject.put(Propertykey.DB_YOUR,
							AppConfig.mProperties.get(Propertykey.DB_YOUR));

				if (AppConfig.mProperties.get(Propertykey.DB_AVG) == null)
					mJObject.put(Propertykey.DB_AVG, EnglishProperties.DB_AVG);
				else
					mJObject.put(Propertykey.DB_AVG,
							AppConfig.mProperties.get(Propertykey.DB_AVG));
			}

			break;

		case 6: // INSTRUCTION_ACTIVITY

			// The instruction screen needs only INSTRUCTION_MSG_FR_VR and INSTRUCTION_STEP.
			if (AppConfig.mProperties == null) {
				mJObject.put(Propertykey.INSTRUCTION_MSG_FR_VR,
						EnglishProperties.INSTRUCTION_MSG_FR_VR);
				mJObject.put(Propertykey.INSTRUCTION_STEP,
						EnglishProperties.INSTRUCTION_STEP);
			} else {
				if (AppConfig.mProperties
						.get(Propertykey.INSTRUCTION_MSG_FR_VR) == null)
					mJObject.put(Propertykey.INSTRUCTION_MSG_FR_VR,
							EnglishProperties.INSTRUCTION_MSG_FR_VR);
				else
					mJObject.put(Propertykey.INSTRUCTION_MSG_FR_VR,
							AppConfig.mProperties
									.get(Propertykey.INSTRUCTION_MSG_FR_VR));

				if (AppConfig.mProperties.get(Propertykey.INSTRUCTION_STEP) == null)
					mJObject.put(Propertykey.INSTRUCTION_STEP,
							EnglishProperties.INSTRUCTION_STEP);
				else
					mJObject.put(Propertykey.INSTRUCTION_STEP,
							AppConfig.mProperties
									.get(Propertykey.INSTRUCTION_STEP));
			}

			break;
		case 18: // ASSIMENT_ACTIVITY

			// The assessment screen gets eleven labels. If mProperties holds only a translated
			// BACK, the page gets that BACK plus English text for the other ten. The ASSESSMENT_*
			// JSON keys pair with A_* constants in EnglishProperties, so the key name and its
			// fallback constant differ.
			if (AppConfig.mProperties == null) {
				mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				mJObject.put(Propertykey.LOADING, EnglishProperties.LOADING);
				mJObject.put(Propertykey.ASSESSMENT_TEST,
						EnglishProperties.ASSESSMENT_TEST);
				mJObject.put(
						Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
						EnglishProperties.A_TOTEL_NUMBER_OF_QUESTION);
				mJObject.put(
						Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
						EnglishProperties.A_NUMBER_OF_QUESTION_ATTEMPTED);
				mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
						EnglishProperties.A_NUMBER_OF_CORRECT_ANSWER);
				mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
						EnglishProperties.A_NUMBER_OF_INCORRECT_ANSWER);
				mJObject.put(Propertykey.CORRECT_OPTION,
						EnglishProperties.CORRECT_OPTION);
			}

			else {

				if (AppConfig.mProperties.get(Propertykey.BACK) == null)
					mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				else
					mJObject.put(Propertykey.BACK,
							AppConfig.mProperties.get(Propertykey.BACK));

				if (AppConfig.mProperties.get(Propertykey.NEXT) == null)
					mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				else
					mJObject.put(Propertykey.NEXT,
							AppConfig.mProperties.get(Propertykey.NEXT));

				if (AppConfig.mProperties.get(Propertykey.SUBMIT) == null)
					mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				else
					mJObject.put(Propertykey.SUBMIT,
							AppConfig.mProperties.get(Propertykey.SUBMIT));

				if (AppConfig.mProperties.get(Propertykey.LP_OK) == null)
					mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				else
					mJObject.put(Propertykey.LP_OK,
							AppConfig.mProperties.get(Propertykey.LP_OK));

				if (AppConfig.mProperties.get(Propertykey.LOADING) == null)
					mJObject.put(Propertykey.LOADING,
							EnglishProperties.LOADING);
				else
					mJObject.put(Propertykey.LOADING,
							AppConfig.mProperties.get(Propertykey.LOADING));

				if (AppConfig.mProperties.get(Propertykey.ASSESSMENT_TEST) == null)
					mJObject.put(Propertykey.ASSESSMENT_TEST,
							EnglishProperties.ASSESSMENT_TEST);
				else
					mJObject.put(Propertykey.ASSESSMENT_TEST,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_TEST));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
							EnglishProperties.A_TOTEL_NUMBER_OF_QUESTION);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
							EnglishProperties.A_NUMBER_OF_QUESTION_ATTEMPTED);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER) == null)
					mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
							EnglishProperties.A_NUMBER_OF_CORRECT_ANSWER);
				else
					mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
							EnglishProperties.A_NUMBER_OF_INCORRECT_ANSWER);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER));

				if (AppConfig.mProperties.get(Propertykey.CORRECT_OPTION) == null)
					mJObject.put(Propertykey.CORRECT_OPTION,
							EnglishProperties.CORRECT_OPTION);
				else
					mJObject.put(Propertykey.CORRECT_OPTION,
							AppConfig.mProperties
									.get(Propertykey.CORRECT_OPTION));

			}

			break;

		case 16: // VOCABULARY_ACTIVITY

			// Vocabulary has a single label, VOCAB_MSG, resolved the same way.
			if (AppConfig.mProperties == null)
				mJObject.put(Propertykey.VOCAB_MSG, EnglishProperties.VOCAB_MSG);

			else {

				if (AppConfig.mProperties.get(Propertykey.VOCAB_MSG) == null)
					mJObject.put(Propertykey.VOCAB_MSG,
							EnglishProperties.VOCAB_MSG);
				else
					mJObject.put(Propertykey.VOCAB_MSG,
							AppConfig.mProperties.get(Propertykey.VOCAB_MSG));

			}

			break;

		case 9: // PROGRAM_ACTIVITY

			// Program overview labels. H_PRO_OVER also appears in case 11 and resolves identically
			// there.
			if (AppConfig.mProperties == null) {

				mJObject.put(Propertykey.H_PRO_OVER,
						EnglishProperties.H_PRO_OVER);
				mJObject.put(Propertykey.PO_JOB_IP, EnglishProperties.PO_JOB_IP);
			}

			else {

				if (AppConfig.mProperties.get(Propertykey.H_PRO_OVER) == null)
					mJObject.put(Propertykey.H_PRO_OVER,
							EnglishProperties.H_PRO_OVER);
				else
					mJObject.put(Propertykey.H_PRO_OVER,
							AppConfig.mProperties.get(Propertykey.H_PRO_OVER));

				if (AppConfig.mProperties.get(Propertykey.PO_JOB_IP) == null)
					mJObject.put(Propertykey.PO_JOB_IP,
							EnglishProperties.PO_JOB_IP);
				else
					mJObject.put(Propertykey.PO_JOB_IP,
							AppConfig.mProperties.get(Propertykey.PO_JOB_IP));

			}

			break;

		case 11: // profile / course header screen

			// Header labels H_PROFILE, H_COURSE and H_PRO_OVER, each falling back to English on
			// its own.
			if (AppConfig.mProperties == null) {

				mJObject.put(Propertykey.H_PROFILE,
						EnglishProperties.H_PROFILE);
				mJObject.put(Propertykey.H_COURSE, EnglishProperties.H_COURSE);
				mJObject.put(Propertykey.H_PRO_OVER,
						EnglishProperties.H_PRO_OVER);
			}

			else {

				if (AppConfig.mProperties.get(Propertykey.H_PROFILE) == null)
					mJObject.put(Propertykey.H_PROFILE,
							EnglishProperties.H_PROFILE);
				else
					mJObject.put(Propertykey.H_PROFILE,
							AppConfig.mProperties.get(Propertykey.H_PROFILE));

				if (AppConfig.mProperties.get(Propertykey.H_COURSE) == null)
					mJObject.put(Propertykey.H_COURSE,
							EnglishProperties.H_COURSE);
				else
					mJObject.put(Propertykey.H_COURSE,
							AppConfig.mProperties.get(Propertykey.H_COURSE));

				if (AppConfig.mProperties.get(Propertykey.H_PRO_OVER) == null)
					mJObject.put(Propertykey.H_PRO_OVER,
							EnglishProperties.H_PRO_OVER);
				else
					mJObject.put(Propertykey.H_PRO_OVER,
							AppConfig.mProperties.get(Propertykey.H_PRO_OVER));

			}

			break;

		case 23: // MCQ_ACTIVITY

			// The MCQ screen reuses the assessment's button and count labels and adds SCORE,
			// PRACTICE_TEST and the two P_THATS_* feedback strings.
			if (AppConfig.mProperties == null) {

				mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				mJObject.put(Propertykey.LOADING, EnglishProperties.LOADING);
				mJObject.put(Propertykey.SCORE, EnglishProperties.SCORE);
				mJObject.put(Propertykey.PRACTICE_TEST,
						EnglishProperties.PRACTICE_TEST);
				mJObject.put(Propertykey.PRACTICE_THATS_INCORRECT,
						EnglishProperties.P_THATS_INCORRECT);
				mJObject.put(Propertykey.PRACTICE_THATS_CORRECT,
						EnglishProperties.P_THATS_CORRECT);
				mJObject.put(
						Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
						EnglishProperties.A_TOTEL_NUMBER_OF_QUESTION);
				mJObject.put(
						Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
						EnglishProperties.A_NUMBER_OF_QUESTION_ATTEMPTED);
				mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
						EnglishProperties.A_NUMBER_OF_CORRECT_ANSWER);
				mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
						EnglishProperties.A_NUMBER_OF_INCORRECT_ANSWER);
				mJObject.put(Propertykey.CORRECT_OPTION,
						EnglishProperties.CORRECT_OPTION);

			}

			else {

				if (AppConfig.mProperties.get(Propertykey.BACK) == null)
					mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				else
					mJObject.put(Propertykey.BACK,
							AppConfig.mProperties.get(Propertykey.BACK));

				if (AppConfig.mProperties.get(Propertykey.NEXT) == null)
					mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				else
					mJObject.put(Propertykey.NEXT,
							AppConfig.mProperties.get(Propertykey.NEXT));

				if (AppConfig.mProperties.get(Propertykey.SUBMIT) == null)
					mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				else
					mJObject.put(Propertykey.SUBMIT,
							AppConfig.mProperties.get(Propertykey.SUBMIT));

				if (AppConfig.mProperties.get(Propertykey.LP_OK) == null)
					mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				else
					mJObject.put(Propertykey.LP_OK,
							AppConfig.mProperties.get(Propertykey.LP_OK));

				if (AppConfig.mProperties.get(Propertykey.LOADING) == null)
					mJObject.put(Propertykey.LOADING,
							EnglishProperties.LOADING);
				else
					mJObject.put(Propertykey.LOADING,
							AppConfig.mProperties.get(Propertykey.LOADING));

				if (AppConfig.mProperties.get(Propertykey.PRACTICE_TEST) == null)
					mJObject.put(Propertykey.PRACTICE_TEST,
							EnglishProperties.PRACTICE_TEST);
				else
					mJObject.put(Propertykey.PRACTICE_TEST,
							AppConfig.mProperties
									.get(Propertykey.PRACTICE_TEST));

				if (AppConfig.mProperties
						.get(Propertykey.PRACTICE_THATS_INCORRECT) == null)
					mJObject.put(Propertykey.PRACTICE_THATS_INCORRECT,
							EnglishProperties.P_THATS_INCORRECT);
				else
					mJObject.put(Propertykey.PRACTICE_THATS_INCORRECT,
							AppConfig.mProperties
									.get(Propertykey.PRACTICE_THATS_INCORRECT));

				if (AppConfig.mProperties
						.get(Propertykey.PRACTICE_THATS_CORRECT) == null)
					mJObject.put(Propertykey.PRACTICE_THATS_CORRECT,
							EnglishProperties.P_THATS_CORRECT);
				else
					mJObject.put(Propertykey.PRACTICE_THATS_CORRECT,
							AppConfig.mProperties
									.get(Propertykey.PRACTICE_THATS_CORRECT));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
							EnglishProperties.A_TOTEL_NUMBER_OF_QUESTION);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_TOTEL_NUMBER_OF_QUESTION));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
							EnglishProperties.A_NUMBER_OF_QUESTION_ATTEMPTED);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_QUESTION_ATTEMPTED));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER) == null)
					mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
							EnglishProperties.A_NUMBER_OF_CORRECT_ANSWER);
				else
					mJObject.put(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_CORRECT_ANSWER));

				if (AppConfig.mProperties
						.get(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER) == null)
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
							EnglishProperties.A_NUMBER_OF_INCORRECT_ANSWER);
				else
					mJObject.put(
							Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER,
							AppConfig.mProperties
									.get(Propertykey.ASSESSMENT_NUMBER_OF_INCORRECT_ANSWER));

				if (AppConfig.mProperties.get(Propertykey.SCORE) == null)
					mJObject.put(Propertykey.SCORE, EnglishProperties.SCORE);
				else
					mJObject.put(Propertykey.SCORE,
							AppConfig.mProperties.get(Propertykey.SCORE));

				if (AppConfig.mProperties.get(Propertykey.CORRECT_OPTION) == null)
					mJObject.put(Propertykey.CORRECT_OPTION,
							EnglishProperties.CORRECT_OPTION);
				else
					mJObject.put(Propertykey.CORRECT_OPTION,
							AppConfig.mProperties
									.get(Propertykey.CORRECT_OPTION));

			}

			break;

		case 27: // MCQ_CATALOG_ACTIVITY
			// No labels are added for this code, so the method returns {}.
			break;
		case 28: // MCQ_PRACTICE_ACTIVITY

			// MCQ practice uses literal key strings with English fallbacks written inline, not
			// Propertykey and EnglishProperties constants. The page must read these exact names,
			// and the two answer keys fall back to no text.
			if (AppConfig.mProperties == null) {

				mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				mJObject.put("MCQ_RIGHT_ANS_HAI", "Right answer is");
				mJObject.put("MCQ_RIGHT_ANS", "");
				mJObject.put("MCQ_WRONG_ANS", "");

			}

			else {

				if (AppConfig.mProperties.get(Propertykey.SUBMIT) == null)
					mJObject.put(Propertykey.SUBMIT, EnglishProperties.SUBMIT);
				else
					mJObject.put(Propertykey.SUBMIT,
							AppConfig.mProperties.get(Propertykey.SUBMIT));

				if (AppConfig.mProperties.get(Propertykey.NEXT) == null)
					mJObject.put(Propertykey.NEXT, EnglishProperties.NEXT);
				else
					mJObject.put(Propertykey.NEXT,
							AppConfig.mProperties.get(Propertykey.NEXT));

				if (AppConfig.mProperties
						.get("MCQ_RIGHT_ANS_HAI") == null)
					mJObject.put("MCQ_RIGHT_ANS_HAI", "Right answer is");
				else
					mJObject.put("MCQ_RIGHT_ANS_HAI",
							AppConfig.mProperties
									.get("MCQ_RIGHT_ANS_HAI"));

				if (AppConfig.mProperties.get("MCQ_RIGHT_ANS") == null)
					mJObject.put("MCQ_RIGHT_ANS", "");
				else
					mJObject.put("MCQ_RIGHT_ANS",
							AppConfig.mProperties
									.get("MCQ_RIGHT_ANS"));

				if (AppConfig.mProperties.get("MCQ_WRONG_ANS") == null)
					mJObject.put("MCQ_WRONG_ANS", "");
				else
					mJObject.put("MCQ_WRONG_ANS",
							AppConfig.mProperties
									.get("MCQ_WRONG_ANS"));

			}

			break;
		case 26: // MCQ_DASHBOARD_ACTIVITY

			// The MCQ dashboard also uses literal MDB_* keys with inline English fallbacks, plus
			// the shared LP_OK label.
			if (AppConfig.mProperties == null) {

				mJObject.put("MDB_REFRESH", "Refresh");
				mJObject.put("MDB_START", "Start");
				mJObject.put("MDB_HOME", "Home");
				mJObject.put("MDB_MY_LESSION", "My Lesson");
				mJObject.put("MDB_SETTINGS", "Setting");
				mJObject.put("MDB_SOUND_SETTING", "Sound Setting");
				mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);

			}

			else {

				if (AppConfig.mProperties.get("MDB_REFRESH") == null)
					mJObject.put("MDB_REFRESH", "Refresh");
				else
					mJObject.put("MDB_REFRESH",
							AppConfig.mProperties.get("MDB_REFRESH"));

				if (AppConfig.mProperties.get("MDB_START") == null)
					mJObject.put("MDB_START", "Start");
				else
					mJObject.put("MDB_START",
							AppConfig.mProperties.get("MDB_START"));

				if (AppConfig.mProperties.get("MDB_HOME") == null)
					mJObject.put("MDB_HOME", "Home");
				else
					mJObject.put("MDB_HOME",
							AppConfig.mProperties.get("MDB_HOME"));

				if (AppConfig.mProperties.get("MDB_MY_LESSION") == null)
					mJObject.put("MDB_MY_LESSION", "My Lesson");
				else
					mJObject.put("MDB_MY_LESSION",
							AppConfig.mProperties
									.get("MDB_MY_LESSION"));

				if (AppConfig.mProperties.get("MDB_SETTINGS") == null)
					mJObject.put("MDB_SETTINGS", "Setting");
				else
					mJObject.put("MDB_SETTINGS",
							AppConfig.mProperties.get("MDB_SETTINGS"));

				if (AppConfig.mProperties
						.get("MDB_SOUND_SETTING") == null)
					mJObject.put("MDB_SOUND_SETTING", "Sound Setting");
				else
					mJObject.put("MDB_SOUND_SETTING",
							AppConfig.mProperties.get("MDB_SOUND_SETTING"));
				
				if (AppConfig.mProperties
						.get(Propertykey.LP_OK) == null)
					mJObject.put(Propertykey.LP_OK,
							EnglishProperties.LP_OK);
				else
					mJObject.put(Propertykey.LP_OK,
							AppConfig.mProperties.get(Propertykey.LP_OK));
				
			}

			break;

		case 5: // SELRIVIA_ACTIVITY

			// The activity screen has the largest label set, covering booking, buying,
			// registration and webinar messages plus the common button labels.
			if (AppConfig.mProperties == null) {

				mJObject.put(Propertykey.ACTIVITY_BUY_MSG,
						EnglishProperties.ACTIVITY_BUY_MSG);
				mJObject.put(Propertykey.ACTIVITY_CANCEL_BOOKING,
						EnglishProperties.ACTIVITY_CANCEL_BOOKING);
				mJObject.put(Propertykey.ACTIVITY_CANCEL_REG_MSG,
						EnglishProperties.ACTIVITY_CANCEL_REG_MSG);
				mJObject.put(Propertykey.ACTIVITY_CANCEL_SHD_MSG,
						EnglishProperties.ACTIVITY_CANCEL_SHD_MSG);
				mJObject.put(Propertykey.ACTIVITY_ERROR_MSG,
						EnglishProperties.ACTIVITY_ERROR_MSG);
				mJObject.put(Propertykey.ACTIVITY_FETCH_MSG,
						EnglishProperties.ACTIVITY_FETCH_MSG);
				mJObject.put(Propertykey.ACTIVITY_REG_MSG,
						EnglishProperties.ACTIVITY_REG_MSG);
				mJObject.put(Propertykey.ACTIVITY_NO_AVAIL_ROOM,
						EnglishProperties.ACTIVITY_NO_AVAIL_ROOM);
				mJObject.put(Propertykey.ACTIVITY_REC_VIDEOS,
						EnglishProperties.ACTIVITY_REC_VIDEOS);
				mJObject.put(Propertykey.ACTIVITY_LIVE_WEBINAR,
						EnglishProperties.ACTIVITY_LIVE_WEBINAR);
				mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASSLIST,
						EnglishProperties.ACTIVITY_NOT_FOUND_CLASSLIST);
				mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS,
						EnglishProperties.ACTIVITY_NOT_FOUND_CLASS);
				mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS_EMSG,
						EnglishProperties.ACTIVITY_NOT_FOUND_CLASS_EMSG);
				mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				mJObject.put(Propertykey.BUY, EnglishProperties.BUY);
				mJObject.put(Propertykey.CANCEL, EnglishProperties.CANCEL);
				mJObject.put(Propertykey.CONFIRM, EnglishProperties.CONFIRM);
				mJObject.put(Propertykey.JOIN, EnglishProperties.JOIN);
				mJObject.put(Propertykey.PLAY, EnglishProperties.PLAY);
				mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				mJObject.put(Propertykey.BOOKING_DETAIL,
						EnglishProperties.BOOKING_DETAIL);
				mJObject.put(Propertykey.BOOKED_ALERT,
						EnglishProperties.BOOKED_ALERT);
				mJObject.put(Propertykey.BUY_CLASS, EnglishProperties.BUY_CLASS);
			}

			else {

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_BUY_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_BUY_MSG,
							EnglishProperties.ACTIVITY_BUY_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_BUY_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_BUY_MSG));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_CANCEL_BOOKING) == null)
					mJObject.put(Propertykey.ACTIVITY_CANCEL_BOOKING,
							EnglishProperties.ACTIVITY_CANCEL_BOOKING);
				else
					mJObject.put(Propertykey.ACTIVITY_CANCEL_BOOKING,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_CANCEL_BOOKING));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_CANCEL_REG_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_CANCEL_REG_MSG,
							EnglishProperties.ACTIVITY_CANCEL_REG_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_CANCEL_REG_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_CANCEL_REG_MSG));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_CANCEL_SHD_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_CANCEL_SHD_MSG,
							EnglishProperties.ACTIVITY_CANCEL_SHD_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_CANCEL_SHD_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_CANCEL_SHD_MSG));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_ERROR_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_ERROR_MSG,
							EnglishProperties.ACTIVITY_ERROR_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_ERROR_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_ERROR_MSG));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_FETCH_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_FETCH_MSG,
							EnglishProperties.ACTIVITY_FETCH_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_FETCH_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_FETCH_MSG));

				if (AppConfig.mProperties.get(Propertykey.ACTIVITY_REG_MSG) == null)
					mJObject.put(Propertykey.ACTIVITY_REG_MSG,
							EnglishProperties.ACTIVITY_REG_MSG);
				else
					mJObject.put(Propertykey.ACTIVITY_REG_MSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_REG_MSG));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_NO_AVAIL_ROOM) == null)
					mJObject.put(Propertykey.ACTIVITY_NO_AVAIL_ROOM,
							EnglishProperties.ACTIVITY_NO_AVAIL_ROOM);
				else
					mJObject.put(Propertykey.ACTIVITY_NO_AVAIL_ROOM,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_NO_AVAIL_ROOM));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_REC_VIDEOS) == null)
					mJObject.put(Propertykey.ACTIVITY_REC_VIDEOS,
							EnglishProperties.ACTIVITY_REC_VIDEOS);
				else
					mJObject.put(Propertykey.ACTIVITY_REC_VIDEOS,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_REC_VIDEOS));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_LIVE_WEBINAR) == null)
					mJObject.put(Propertykey.ACTIVITY_LIVE_WEBINAR,
							EnglishProperties.ACTIVITY_LIVE_WEBINAR);
				else
					mJObject.put(Propertykey.ACTIVITY_LIVE_WEBINAR,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_LIVE_WEBINAR));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_NOT_FOUND_CLASSLIST) == null)
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASSLIST,
							EnglishProperties.ACTIVITY_NOT_FOUND_CLASSLIST);
				else
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASSLIST,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_NOT_FOUND_CLASSLIST));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_NOT_FOUND_CLASS) == null)
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS,
							EnglishProperties.ACTIVITY_NOT_FOUND_CLASS);
				else
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_NOT_FOUND_CLASS));

				if (AppConfig.mProperties
						.get(Propertykey.ACTIVITY_NOT_FOUND_CLASS_EMSG) == null)
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS_EMSG,
							EnglishProperties.ACTIVITY_NOT_FOUND_CLASS_EMSG);
				else
					mJObject.put(Propertykey.ACTIVITY_NOT_FOUND_CLASS_EMSG,
							AppConfig.mProperties
									.get(Propertykey.ACTIVITY_NOT_FOUND_CLASS_EMSG));

				if (AppConfig.mProperties.get(Propertykey.BACK) == null)
					mJObject.put(Propertykey.BACK, EnglishProperties.BACK);
				else
					mJObject.put(Propertykey.BACK,
							AppConfig.mProperties.get(Propertykey.BACK));

				if (AppConfig.mProperties.get(Propertykey.BUY) == null)
					mJObject.put(Propertykey.BUY, EnglishProperties.BUY);
				else
					mJObject.put(Propertykey.BUY,
							AppConfig.mProperties.get(Propertykey.BUY));

				if (AppConfig.mProperties.get(Propertykey.CANCEL) == null)
					mJObject.put(Propertykey.CANCEL, EnglishProperties.CANCEL);
				else
					mJObject.put(Propertykey.CANCEL,
							AppConfig.mProperties.get(Propertykey.CANCEL));

				if (AppConfig.mProperties.get(Propertykey.CONFIRM) == null)
					mJObject.put(Propertykey.CONFIRM, EnglishProperties.CONFIRM);
				else
					mJObject.put(Propertykey.CONFIRM,
							AppConfig.mProperties.get(Propertykey.CONFIRM));

				if (AppConfig.mProperties.get(Propertykey.JOIN) == null)
					mJObject.put(Propertykey.JOIN, EnglishProperties.JOIN);
				else
					mJObject.put(Propertykey.JOIN,
							AppConfig.mProperties.get(Propertykey.JOIN));

				if (AppConfig.mProperties.get(Propertykey.PLAY) == null)
					mJObject.put(Propertykey.PLAY, EnglishProperties.PLAY);
				else
					mJObject.put(Propertykey.PLAY,
							AppConfig.mProperties.get(Propertykey.PLAY));

				if (AppConfig.mProperties.get(Propertykey.DROPOUT) == null)
					mJObject.put(Propertykey.DROPOUT, EnglishProperties.DROPOUT);
				else
					mJObject.put(Propertykey.DROPOUT,
							AppConfig.mProperties.get(Propertykey.DROPOUT));

				if (AppConfig.mProperties.get(Propertykey.LP_OK) == null)
					mJObject.put(Propertykey.LP_OK, EnglishProperties.LP_OK);
				else
					mJObject.put(Propertykey.LP_OK,
							AppConfig.mProperties.get(Propertykey.LP_OK));

				if (AppConfig.mProperties.get(Propertykey.BOOKING_DETAIL) == null)
					mJObject.put(Propertykey.BOOKING_DETAIL,
							EnglishProperties.BOOKING_DETAIL);
				else
					mJObject.put(Propertykey.BOOKING_DETAIL,
							AppConfig.mProperties
									.get(Propertykey.BOOKING_DETAIL));

				if (AppConfig.mProperties.get(Propertykey.BOOKED_ALERT) == null)
					mJObject.put(Propertykey.BOOKED_ALERT,
							EnglishProperties.BOOKED_ALERT);
				else
					mJObject.put(Propertykey.BOOKED_ALERT,
							AppConfig.mProperties.get(Propertykey.BOOKED_ALERT));

				if (AppConfig.mProperties.get(Propertykey.BUY_CLASS) == null)
					mJObject.put(Propertykey.BUY_CLASS,
							EnglishProperties.BUY_CLASS);
				else
					mJObject.put(Propertykey.BUY_CLASS,
							AppConfig.mProperties.get(Propertykey.BUY_CLASS));

			}

			break;

		default:
			logDebug("Inside getScreenMsg() default : uiType not match");
			break;
		}

		// Every case writes into the same object, so the result is a JSON object string for any
		// code, matched or not, and never null.
		String retStr = mJObject.toString();

		logDebug("Inside getScreenMsg() retStr : " + retStr);
		logDebug("Exit getScreenMsg()");

		return retStr;
	}

	/**
	 * Method use to get json string of XML
	 * 
	 * @param pracEdgeID edge id of the MCQ practice
	 * @return JSON string of the practice XML, or null on failure
	 */
	@JavascriptInterface
	public String convXmlToString(String pracEdgeID) {
		// Looks up the practice record for the given edge id and reads its XML file from under the
		// SD card root, decrypting to a temp copy first if needed. It returns org.json's JSON
		// rendering of that XML. Null means no record, an empty path, a missing file, or a read or
		// parse failure.
		logDebug("Inside convXmlToString()");

		AppEngine mAppEngine = AppEngine.getInstance();
		String jsonStr = null;
		// Quote the value as an SQL string literal
		String edgeIDLiteral = DatabaseUtils.sqlEscapeString(String
				.valueOf(pracEdgeID));
		// For id 42 the filter reads pracEdgeID = '42' and catType = "21". sqlEscapeString adds
		// the single quotes and doubles any quote inside the id, and a null id becomes the text
		// 'null' through String.valueOf.
		String whereClause = "pracEdgeID = " + edgeIDLiteral
				+ " and " + "catType" + " = \"" + 21
				+ "\"";

		ArrayList<BaseBean> mPList = mAppEngine.getInfoList(10,
				whereClause);

		// Only the first matching row is used; any further matches are ignored.
		if (mPList == null || mPList.size() <= 0) {
			logError("Inside getMcqJsonStr() : mPList is null.");
		} else {
			// The cast assumes this getInfoList call returns PracticeBean rows. It sits before the
			// try block, so a ClassCastException here is not handled by this method.
			PracticeBean mPBean = (PracticeBean) mPList.get(0);

			if (mPBean == null) {
				logError("Inside getMcqJsonStr() : mPBean is null.");
			} else {

				// getData holds a path relative to AppConstant.SDCARD_ROOTPATH. A null or empty
				// path returns null before any file is touched.
				String inputFile = mPBean.getData();

				if (inputFile == null || inputFile.length() <= 0) {
					logError("Inside convXmlToString() : path is null.");
					return null;
				}

				inputFile = AppConstant.SDCARD_ROOTPATH + inputFile;
				logDebug("Inside convXmlToString() path : " + inputFile);

				// Declared outside the try so that both the catch block and the normal exit can
				// delete the decrypted copy.
				File mOFile = null;
				// Read the XML from .xml file into a StringBuilder
				try {
					//Check file exist 
					File mFile = new File(inputFile);
					if(!mFile.exists()){
						logError("Inside convXmlToString() : xml file not available.");
						return null;
					}
					
					FileReader mFReader = null;
					// Check enc/dec on
					if (AppConfig.ENC_DEC_ON) {

						// Decrypts into temp_<name> beside the source, for example temp_p.xml for
						// p.xml, and the reader opens that copy instead of the encrypted file.
						String outPutFile = mFile.getParent() + File.separator
								+ "temp_" + mFile.getName();

						mOFile = new File(outPutFile);

						FileEncDec mFDec = new FileEncDec(inputFile, outPutFile);
						mFDec.decrypt();
						mFReader = new FileReader(outPutFile);
					} else {
						mFReader = new FileReader(inputFile);
					}

					StringBuilder mSBuider = new StringBuilder();
					BufferedReader br = new BufferedReader(mFReader);
					String sCurrentLine;

					// readLine drops line terminators and the lines are joined with nothing
					// between them. Text that spans lines is therefore run together, and the
					// converter sees one long line.
					while ((sCurrentLine = br.readLine()) != null) {
						mSBuider.append(sCurrentLine);
					}
					br.close();
					// Convert the XML text into a JSON string
					JSONObject jsonObj = XML.toJSONObject(mSBuider.toString());
					// XML.toJSONObject turns elements into keys, attributes into entries of their
					// element, and repeated siblings into arrays. For example,
					// <q><a>1</a><a>2</a></q> becomes {"q":{"a":[1,2]}}.
					jsonStr = jsonObj.toString();

				} catch (Exception e) {
					// Any exception from decryption, reading or conversion deletes the temp copy
					// and returns null.
					logError("Inside convXmlToString() Exception : " + e);
					if (mOFile != null && mOFile.exists())
						mOFile.delete();
					return null;
				}

				// On success the temp copy is deleted too, so the decrypted XML does not outlive a
				// completed call.
				if (mOFile != null && mOFile.exists())
					mOFile.delete();

				logDebug("Inside convXmlToString() : " + jsonStr);
				logDebug("Exit convXmlToString()");
			}
		}
		return jsonStr;
	}

	/**
	 * Receives the dashboard item the user picked; null or empty input is logged and ignored.
	 * After a successful parse, the uid and practice name are saved in AppConstant before the
	 * activity starts the practice, so the next page can fetch them with getMcqEdgeID and
	 * getMcqName. If parsing fails, the saved values keep their previous contents.
	 */
	@JavascriptInterface
	public void startMcqPractice(String mcqDAStr) {
		logDebug("Inside startMcqPractice() : " + mcqDAStr);

		if (mcqDAStr == null || mcqDAStr.length() <= 0) {
			logError("Inside startMcqPractice() : mcqDAStr is null.");
		} else {

			try {
				McqDashBoardArray mMCQDAObj = mapper.readValue(mcqDAStr,
						McqDashBoardArray.class);
				AppConstant.MCQDASHBOARD_MCQEDGEID = mMCQDAObj.getUid();
				AppConstant.MCQDASHBOARD_PRACNAME = mMCQDAObj.getPracticeName();
				StateMachine.mCurActivity.startMcqPractice(mMCQDAObj);
			} catch (JsonParseException jPE) {
				logError("Inside startMcqPractice() : JsonParseException : "
						+ jPE);
			} catch (JsonMappingException jME) {
				logError("Inside startMcqPractice() : JsonMappingException : "
						+ jME);
			} catch (IOException ioe) {
				logError("Inside startMcqPractice() : IOException : " + ioe);
			}
			logDebug("Exit startMcqPractice()");
		}
	}

	/**
	 * Returns the uid saved by the last successful startMcqPractice.
	 */
	@JavascriptInterface
	public String getMcqEdgeID() {
		return AppConstant.MCQDASHBOARD_MCQEDGEID;
	}

	/**
	 * Returns the practice name saved alongside that uid.
	 */
	@JavascriptInterface
	public String getMcqName() {
		return AppConstant.MCQDASHBOARD_PRACNAME;
	}

	/**
	 * Asks the current activity to show the MCQ catalog. There is nothing to parse, but
	 * StateMachine.mCurActivity must be set.
	 */
	@JavascriptInterface
	public void showMcqCatalog() {
		logDebug("Inside showMcqCatalog() : ");

		StateMachine.mCurActivity.showMcqCatalog();

		logDebug("Exit showMcqCatalog()");
	}

	/**
	 * Stores the page's sound setting exactly as given, with no range check. getMcqSound returns
	 * the last int set.
	 */
	@JavascriptInterface
	public void setMcqSound(int soundVal) {
		AppConstant.MCQDASHBOARD_SETTING = soundVal;
		logDebug("Inside setMcqSound() soundVal :  " + soundVal);
	}

	@JavascriptInterface
	public int getMcqSound() {
		return AppConstant.MCQDASHBOARD_SETTING;
	}

	/**
	 * Returns an MCQ edge id to the page. It first takes the first row of the GetMaxMcqEdgeId
	 * query, read as a TrackingBean. If that query returns nothing, it uses the pracEdgeID of the
	 * first practice record with catType "21". It returns 0 when neither source yields a row or
	 * when any step throws.
	 */
	@JavascriptInterface
	public int getEdgeIDOfCompleteMcqPractice() {
		logDebug("Inside getEdgeIDOfCompleteMcqPractice() : ");

		int mcqEdgeID = 0;

		try {
			AppEngine mAppEngine = AppEngine.getInstance();

			String[] mcq = { "21" };

			// The raw query binds "21" as its single parameter; what it selects is defined by
			// QueryTypes.GetMaxMcqEdgeId.
			ArrayList<BaseBean> mMaxMcqEdgeList = AppEngine.mDatabase
					.rawQuery(QueryTypes.GetMaxMcqEdgeId, mcq);

			if (mMaxMcqEdgeList == null || mMaxMcqEdgeList.size() <= 0) {
				// Fallback when there is no tracking row: the first practice record whose catType
				// is "21".
				String whereClause = "catType =\"21\"";

				ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
						10, whereClause);

				if (mPList == null || mPList.size() <= 0)
					return mcqEdgeID;

				PracticeBean mPBean = (PracticeBean) mPList.get(0);

				if (mPBean == null)
					return mcqEdgeID;

				// A record whose pracEdgeID is "7" returns 7. These early returns skip the exit
				// log below.
				mcqEdgeID = Integer.parseInt(mPBean.getPracEdgeID());
				return mcqEdgeID;

			} else {

				// A row of another bean type throws ClassCastException here. The catch below logs
				// it, and the method returns 0.
				TrackingBean mTBean = (TrackingBean) mMaxMcqEdgeList.get(0);

				if (mTBean == null)
					return mcqEdgeID;
				// parseInt("105") gives 105. A non-numeric id throws before the assignment, so
				// mcqEdgeID keeps its 0.
				mcqEdgeID = Integer.parseInt(mTBean.getEdgeID());
			}
		} catch (Exception e) {

			logError("Inside getEdgeIDOfCompleteMcqPractice() Exception : " + e);
		}

		logDebug("Exit getEdgeIDOfCompleteMcqPractice() mcqEdgeID : "
				+ mcqEdgeID);

		return mcqEdgeID;
	}

	/**
	 * Plays an audio file from the app's assets, creating a new MediaPlayer on each call, so
	 * overlapping calls play at the same time. Each player is released when its track completes or
	 * when setup fails.
	 */
	@JavascriptInterface
	public void playMusic(String path) {
		logDebug("Inside playMusic()");

		// Null and empty paths are rejected. A non-empty path shorter than 22 characters still
		// reaches substring, which then throws StringIndexOutOfBoundsException, an exception not
		// among those caught below. A 30-character path leaves its last 8 characters as the asset
		// name.
		if (path == null || path.length() <= 0) {
			logError("Inside playMusic() : path is null.");
			return;
		}

		// Strip the fixed 22-character prefix to get the asset path
		String file = path.substring(22, path.length());

		MediaPlayer mMPlayer = new MediaPlayer();
		try {

			// openFd needs the asset stored uncompressed in the package. Otherwise it throws a
			// FileNotFoundException, which the IOException handler catches before releasing the
			// player.
			AssetFileDescriptor mAFDescriptor = mContext.getAssets().openFd(
					file);

			// An asset lives inside the package file, so the player must be given the asset's
			// offset and length within that shared descriptor rather than the whole file.
			long start = mAFDescriptor.getStartOffset();
			long end = mAFDescriptor.getLength();

			// The third argument is a length, and the local named end holds getLength(), not an
			// end offset.
			mMPlayer.setDataSource(mAFDescriptor.getFileDescriptor(), start,
					end);
			// The asset descriptor can be closed once setDataSource returns, because the player
			// keeps its own reference to the data.
			mAFDescriptor.close();

			// prepare() is synchronous, so this bridge call blocks until the audio is ready to
			// play.
			mMPlayer.prepare();
			mMPlayer.start();

			// Releasing in onCompletion frees the player once playback ends. No other reference to
			// the player is kept, so it cannot be stopped early from here.
			mMPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();

				}
			});

		} catch (IllegalArgumentException e) {
			logError("Inside playMusic() IllegalArgumentException : " + e);
			// A setup failure releases the player at once, because no completion callback will
			// ever fire for it.
			mMPlayer.release();
		} catch (IllegalStateException e) {
			logError("Inside playMusic() IllegalStateException : " + e);
			mMPlayer.release();
		} catch (IOException e) {
			logError("Inside playMusic() IOException : " + e);
			mMPlayer.release();
		}

		logDebug("Exit playMusic()");
	}

};
