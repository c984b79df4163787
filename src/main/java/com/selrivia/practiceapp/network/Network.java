/*
 * Wraps the app's HTTP traffic behind a lazily created singleton: callers get the instance, call
 * init with a Context once, and then use plain form posts, multipart uploads, file downloads, a
 * raw audio post, or a five-step SOAP speech-recognition exchange. Request methods report failure
 * through a ServerResponseCode value in the returned response object rather than by throwing, with
 * any payload in respStr or mObject. The logger and Context stored by init are shared by every
 * method, so init must have run first. The SOAP flow runs getSoapReqString, sendSoapRequest and
 * soapRespParse for each step, passing the session id from the first step into the others.
 */
package com.selrivia.practiceapp.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Xml;

import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.appengine.EngineResponse;
import com.selrivia.practiceapp.beans.CloseUtteranceBean;
import com.selrivia.practiceapp.beans.CreateReconizerSessionBean;
import com.selrivia.practiceapp.beans.JsgGrammerBean;
import com.selrivia.practiceapp.beans.OpenUtteranceBean;
import com.selrivia.practiceapp.beans.WriteUtteranceBean;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.utility.CipherUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;

/**
 * This is network module to perform network callers.
 */
public class Network {

	/** IMAGE UPLOAD. */
	public static final int IMAGE_UPLOAD = 1;

	/** FILE UPLOAD. */
	public static final int FILE_UPLOAD = 2;
	
	/** VOICE UPLOAD. */
	public static final int VOICE_UPLOAD = 3;

	/** Network Manager object. */
	private static Network mNetwork = null;

	/** LLogger object. */
	private LLogger mElogger = null;

	/** TAG to differentiate log messages. */
	private String TAG="NETWORK";

	/** Application context. */
	private Context mContext = null;

	/** Initialization flag. */
	private boolean initFlag = false;

	/**
	 * Gets the single instance of Network.
	 *
	 * @return single instance of Network
	 */
	public static Network getInstance() {

		// The instance is created on the first call and the same object is returned after that;
		// the private constructor makes this the only way to obtain one.
		if (mNetwork == null) {
			mNetwork = new Network();
		}
		return mNetwork;
	}

	/**
	 * Instantiates a new network.
	 */
	private Network() {
	}

	/**
	 * Initialisation of Network module.
	 *
	 * @param mContext object
	 * @return status in boolean value
	 */
	public boolean init(Context mContext) {

		// A second init does nothing and reports true, so the Context from the first successful
		// call is kept and any later Context is ignored.
		if (this.initFlag == true) {
			logInfo("init() : Network module is already initialized.");
			return initFlag; }
		// The logger must be fetched before any logInfo, logDebug or logError call, since those
		// use mElogger without a check; that is why the failure branch below prints to stdout
		// instead.
		mElogger = LLogger.getInstance();
		if (mElogger == null) {
			System.out.println("Inside init()"+" : Network : Memory allocation is failed to ELogger.");
			return false; }
		mElogger.setTag(TAG);
		// With a null Context the logger is already set but initFlag stays false, so a later init
		// with a valid Context can still complete; isNetworkAvailable and image uploads depend on
		// mContext.
		if (mContext == null) {
			logError("Inside init()"+" : Network"+ " : Context is null.");
			return initFlag; }

		// initFlag is raised only after both the logger and the Context are in place.
		this.mContext = mContext;
		initFlag = true;
		logDebug("Exit init()");
		return initFlag;
	}

	/**
	 * Prints the info message to log file.
	 *
	 * @param logMsg contains  information about exact position in the code.
	 */
	public void logInfo(String logMsg) {
		// Precondition: init must already have set mElogger, because this dereferences it
		// directly.
		mElogger.info(logMsg);
	}

	/**
	 * Prints the debug message to log file.
	 *
	 * @param logMsg contains  information about exact position in the code.
	 */
	public void logDebug(String logMsg) {
		// Same precondition as logInfo: mElogger must be set by init first.
		mElogger.debug(logMsg);
	}

	/**
	 * Prints the error message to log file.
	 *
	 * @param logMsg contains  information about exact position in the code.
	 */
	public void logError(String logMsg) {
		// Same precondition as logInfo; every failure path in this class reports through here.
		mElogger.error(logMsg);
	}

	/**
	 * Checks the network availability.
	 *
	 * @return true, if  network is available.
	 */
	public boolean isNetworkAvailable() {
		// Starts false, so a device with neither a connected mobile network nor a connected Wi-Fi
		// network reports unavailable.
		boolean status = false;
		logDebug("Inside  isNetworkAvailable()");
		try{
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

			// Mobile data is checked first, and Wi-Fi is queried only when mobile is absent or not
			// CONNECTED; no other network type is examined, and a CONNECTING state counts as
			// unavailable.
			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
				status = true;
			else {
				netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
					status = true;

			}
		}catch(Exception e)
		{
			// Any failure, including a null mContext from an init that never completed, is
			// reported as no network rather than thrown.
			logError("Inside isNetworkAvailable()"+ " : Exception is : "+e);
			return false;
		}
		logDebug("Exit isNetworkAvailable()"+" Network status : "+status);
		return status;
	}

	/**
	 * Send server request from current jsonRequest.
	 * @param jsonRequest contains json content
	 * @param api contains post name and parameters
	 * @return Network Response
	 */
	public NetworkResponse sendServerReq(String api, String jsonRequest)
	{

		logDebug("Inside sendServerReq()");

		NetworkResponse mNetResp = new NetworkResponse();

		// A null api or body fails at once with INVALID_URL, before any encryption or connection
		// work.
		if(api == null || jsonRequest == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.INVALID_URL;
			logError("Inside sendServerReq()"+" : api is null.");
			return mNetResp; 
		}

		String respStr;

		// The shared CipherUtils instance encrypts the request here and later decrypts the reply,
		// so both directions pass through the same object; if it is unavailable the call ends with
		// REQ_NOT_FOUND.
		CipherUtils mCUtils = CipherUtils.getInstance();

		if(mCUtils == null)
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendServerReq()"+" : mCUtils is null.");
			return mNetResp;
		}

		String encodeJsonStr =  mCUtils.encrypt(jsonRequest);

		String reqStr =null;

		StringBuffer mSBuffer = new StringBuffer();

		try 
		{
			// The form body carries the encrypted JSON in the obj field plus a fixed encType=2;
			// the encrypted text is appended as it is, without URL encoding.
			reqStr ="obj=" + encodeJsonStr+ "&encType=2";

		} 
		catch (Exception e) 
		{
			mNetResp.netRespCode = ServerResponseCode.UNSUPPORT_ENCODING;
			logError("Inside sendServerReq() : UnsupportedEncodingException : "+e);
			return mNetResp;
		}

		try 
		{
			// The api string is appended to the fixed base URL unchanged, so it can carry both a
			// path and a query.
			URL mUrl = new URL("http://dev.server.example/live/" + api);

			HttpURLConnection mHttpUConn;

			try
			{
				mHttpUConn = (HttpURLConnection)mUrl.openConnection();

				if(mHttpUConn == null)  {
					mNetResp.netRespCode = ServerResponseCode.URL_CONN_NOT_FOUND;
					logError("Inside sendServerReq()"+" : conn is null.");
					return mNetResp;
				}

				// The connect timeout is CONN_TIME_OUT, 8000 ms, that is 8 seconds; no read
				// timeout is set, so a slow reply is waited on.
				mHttpUConn.setConnectTimeout(CONN_TIME_OUT);
				// setFollowRedirects is static, so it applies to every HttpURLConnection created
				// afterwards in the process, not just to this one.
				HttpURLConnection.setFollowRedirects(true);
				mHttpUConn.setDoOutput(true);
				mHttpUConn.setDoInput(true);
				// POST together with setDoOutput(true) is what makes getOutputStream return a
				// writable request body.
				mHttpUConn.setRequestMethod("POST");

				OutputStream mOutputStream = mHttpUConn.getOutputStream(); 
				if(mOutputStream == null)
				{
					mNetResp.netRespCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
					logError("Inside sendServerReq()"+" : conn output stream is null.");
					return mNetResp;
				}
				// Closing the writer also closes the connection's output stream, which ends the
				// request body before the reply is read.
				Writer wout = new OutputStreamWriter(mOutputStream);
				wout.write(reqStr);
				wout.flush();
				wout.close(); wout = null;
			}
			catch (SocketException e) 
			{
				// ConnectTimeoutException and SocketException are both IOException subclasses, so
				// their catches must stay ahead of the IOException catch or the code will not
				// compile; here a SocketException during the write is reported as SOCKET_TIME_OUT.
				logError("Inside sendSoapRequest()"+" : SocketException : "+e);
				mNetResp.netRespCode = ServerResponseCode.SOCKET_TIME_OUT;
				return mNetResp;
			} 
			catch (ConnectTimeoutException e) 
			{ 
				logError("Inside sendSoapRequest()"+" : ConnectTimeoutException : "+e);
				mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
				return mNetResp;
			} 
			catch (IOException e) 
			{
				logError("Inside sendServerReq()"+" : IOException : "+e);
				mNetResp.netRespCode = ServerResponseCode.IO_EXCEPION;
				return mNetResp;
			}

			try
			{
				// For HTTP error statuses getInputStream throws instead of returning a stream;
				// that FileNotFoundException or IOException is not caught here and falls through
				// to the outer catches.
				InputStream mInputStream = mHttpUConn.getInputStream();

				if(mInputStream == null)
				{
					mNetResp.netRespCode = ServerResponseCode.CONN_INPUT_STREAM_NOT_FOUND;
					logError("Inside sendSoapRequest()"+" : conn output stream is null.");
					return mNetResp;
				}
				// The reader buffers MAX_IO_BUFFERSIZE, which is 8 * 1024 = 8192 characters.
				BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream), MAX_IO_BUFFERSIZE);

				System.out.println("code..."+mHttpUConn.getResponseCode());
				String result;
				// Lines are joined with no separator, so line breaks in the reply are lost before
				// decryption: a reply of "ab" and one of "a", newline, "b" both become "ab".
				while((result = mBufferedReader.readLine()) != null)
				{
					mSBuffer.append(result);
				}
			}
			catch (OutOfMemoryError e)
			{
				// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
				// turn a very large reply into an ERROR code.
				logError("Inside sendServerRequest()"+" : Exception(OutOfMemoryError) in reading line: Exception is :"+e);
				mNetResp.netRespCode = ServerResponseCode.ERROR;
				return mNetResp;
			}
			respStr = mSBuffer.toString();

			if(respStr == null)
			{
				mNetResp.netRespCode = ServerResponseCode.RESP_NOT_FOUND;
				logError("Inside sendServerRequest()"+" : respStr is null.");
				return mNetResp;
			}

			// The whole joined reply is decrypted in one call; SUCCESS here means only that the
			// exchange completed, not that the server reported success inside its payload.
			respStr = mCUtils.decrypt(respStr);

			mNetResp.netRespCode = ServerResponseCode.SUCCESS;
			mNetResp.respStr = respStr;

			logDebug("Exit sendServerReq() ");
			return mNetResp;
		} 
		catch(FileNotFoundException e)
		{ 
			logError("Inside sendServerReq()"+" : FileNotFoundException : "+e);
			mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
		} 
		catch (ConnectTimeoutException e) 
		{ 
			logError("Inside sendServerReq()"+" : ConnectTimeoutException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (SocketException e) 
		{
			logError("Inside sendServerReq()"+" : SocketException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (Exception e) 
		{
			// Any failure not matched above, such as a MalformedURLException from a bad api
			// string, becomes NET_EXCEPION.
			logError("Inside sendServerReq()"+" : Exception : "+e);
			mNetResp.netRespCode = ServerResponseCode.NET_EXCEPION;
		}

		return mNetResp;
	}
	
	
	/**
	 * Uploads an image or a file to the server.
	 *
	 * @param api contains post name and parameters
	 * @param jsonRequest contains json content
	 * @param filePath path of the file to upload
	 * @param UPLOADREQUEST kind of upload (IMAGE_UPLOAD, FILE_UPLOAD or VOICE_UPLOAD)
	 * @return Network Response
	 */
	public NetworkResponse uploadFile(String api, String jsonRequest,String filePath, int UPLOADREQUEST)
	{

		logDebug("Inside uploadFile()");

		NetworkResponse mNetResp = new NetworkResponse();

		String respStr;
		
		// Pieces of the multipart framing: every part starts with "--*****" followed by CRLF, and
		// the body ends with "--*****--".
		String lineEnd = "\r\n";
		String twoHyphens = "--";
		String boundary = "*****";

		StringBuffer mSBuffer = new StringBuffer();
		
		// Unlike sendServerReq, a null api or body here is reported as REQ_NOT_FOUND, and the JSON
		// is sent without encryption.
		if(api == null || jsonRequest == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendServerReq()"+" : api is null.");
			return mNetResp; 
		}

		String reqStr =null;

		try 
		{
			// reqStr is only logged; the multipart body below carries jsonRequest itself, not this
			// obj= string.
			reqStr ="obj=" + jsonRequest ;
			logDebug("Inside sendServerReq() reqStr : ".concat(reqStr));

		} 
		catch (Exception e) 
		{
			mNetResp.netRespCode = ServerResponseCode.UNSUPPORT_ENCODING;
			logError("Inside sendServerReq() : UnsupportedEncodingException : "+e);
			return mNetResp;
		}

		try 
		{
			URL mUrl = new URL("http://dev.server.example/live/" + api);

			HttpURLConnection conn;
			
			try 
			{
				// A failure to open the connection becomes URL_CONN_NOT_FOUND; no connect timeout
				// is set for uploads.
				conn = (HttpURLConnection) mUrl.openConnection();
			} 
			catch (Exception e) 
			{
				mNetResp.netRespCode = ServerResponseCode.URL_CONN_NOT_FOUND;
				logError("Inside sendServerReq()"+" : conn is null.");
				return mNetResp;
			}
			
			HttpURLConnection.setFollowRedirects(true);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			
			// Image and file uploads declare multipart/form-data with the shared boundary, and
			// voice uploads declare audio/mpeg with a boundary parameter; all three are written
			// with the same multipart framing below.
			if (UPLOADREQUEST == FILE_UPLOAD) 
			{
				conn.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);

			}else if (UPLOADREQUEST == IMAGE_UPLOAD) 
			{

				conn.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);

			}else if (UPLOADREQUEST == VOICE_UPLOAD) 
			{

				conn.setRequestProperty("Content-Type", "audio/mpeg"
						+ ";boundary=" + boundary);

			} else 
			{

				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
			}
			
			OutputStream oStrm = null;
			
			try 
			{
				// Asking for the output stream is what opens the connection, so network failures
				// at this point are reported as CONN_OUT_STREAM_NOT_FOUND.
				oStrm = conn.getOutputStream();
			} 
			catch (Exception e) 
			{
				mNetResp.netRespCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
				logError("Inside sendServerReq()"+" : conn output stream is null.");
				return mNetResp;
			}
			
		if (oStrm == null) 
		{
				mNetResp.netRespCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
				logError("Inside sendServerReq()"+" : oStrm is null.");
				return mNetResp;
		}
			
			byte[] dataByteArray = null;

			// This byte stream and the writer created below wrap the same connection stream, so
			// each one is flushed before the other writes, keeping their bytes in order.
			BufferedOutputStream bs = new BufferedOutputStream(oStrm);
			
			switch (UPLOADREQUEST) 
			{

			case IMAGE_UPLOAD:

				File imgFile = new File(filePath);
				// imgFile cannot be null after the constructor, so exists() alone decides; a
				// missing file returns FILE_NOT_FOUND before any body bytes are written.
				if (imgFile != null && imgFile.exists()) 
				{
					// The image is decoded through the ContentResolver and re-encoded as PNG, so
					// the bytes sent are the re-encoded image and not the original file; PNG is
					// lossless, so the quality argument 0 is ignored.
					Bitmap bm = MediaStore.Images.Media.getBitmap(
							mContext.getContentResolver(),
							Uri.fromFile(imgFile));
					ByteArrayOutputStream blob = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.PNG, 0, blob);

					dataByteArray = blob.toByteArray();

				} else 
				{
					mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
					logError("Inside sendServerReq() IMAGE_UPLOAD : file not found.");
					return mNetResp;
				}

				break;

			case VOICE_UPLOAD:
			case FILE_UPLOAD:
				
				File logFile = new File(filePath);
				if (logFile != null && logFile.exists()) 
				{
					// Voice and generic files are sent byte for byte, but the whole file is first
					// read into memory, so memory use grows with the file size.
					FileInputStream fIs = new FileInputStream(logFile);

					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] b = new byte[1024];

					int bytesRead = 0;
					// read returns -1 only at end of file, and each pass writes just bytesRead
					// bytes, so a short last read adds no stale buffer content: a 2500-byte file
					// is read as 1024, 1024 and 452.
					while ((bytesRead = fIs.read(b)) != -1) 
					{
						bos.write(b, 0, bytesRead);
					}
					dataByteArray = bos.toByteArray();

				}else 
				{
					mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
					logError("Inside sendServerReq() VOICE_UPLOAD : file not found.");
					return mNetResp;
				}

				break;
			}
			
			OutputStreamWriter wr  = new OutputStreamWriter(oStrm);

			logDebug("Inside uploadFile()"+" : " + jsonRequest);
			
			// Reached only for an upload kind other than the three constants: the switch has no
			// default, so the array stays null and nothing is sent.
			if (dataByteArray == null) 
			{
				mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
				logError("Inside sendServerReq() dataByteArray is null.");
				return mNetResp;
			}
			
			try
			{
				

				// Each part: boundary, header, blank line, content; the body ends with the
				// closing boundary. The writer and the byte stream share the connection's stream,
				// so each is flushed before the other writes.
				wr.write(twoHyphens + boundary + lineEnd);
				// First part: the form field obj, holding the raw JSON text.
				wr.write("Content-Disposition: form-data; name=\"obj\"" + lineEnd + lineEnd);
				wr.write(jsonRequest + lineEnd);

				wr.write(twoHyphens + boundary + lineEnd);
				// Second part: the field uploadedfile, whose filename is the full local path
				// passed by the caller, followed by the blank line that ends the part headers.
				wr.write("Content-Disposition: form-data; name="
						+ "\"uploadedfile\";filename="
						+ "\"" + filePath + "\""
						+ lineEnd + lineEnd);
				// Flushing the writer before the raw bytes are written keeps the part headers
				// ahead of the file content on the shared stream.
				wr.flush();

				bs.write(dataByteArray);
				// bs.flush pushes all file bytes out before the writer appends the closing
				// boundary.
				bs.flush();

				// Closing delimiter: CRLF, then "--*****--", then CRLF.
				wr.write(lineEnd + twoHyphens + boundary + twoHyphens + lineEnd);

				wr.flush();
				// Closing the writer closes the connection's output stream, which completes the
				// request.
				wr.close();
				wr = null;
				bs = null;

			} 
			catch (SocketException e) 
			{ 
				logError("Inside sendSoapRequest()"+" : SocketException : "+e);
				mNetResp.netRespCode = ServerResponseCode.SOCKET_TIME_OUT;
				return mNetResp;
			} 
			catch (ConnectTimeoutException e) 
			{ 
				logError("Inside sendSoapRequest()"+" : ConnectTimeoutException : "+e);
				mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
				return mNetResp;
			} 
			catch (IOException e) 
			{
				logError("Inside sendServerReq()"+" : IOException : "+e);
				mNetResp.netRespCode = ServerResponseCode.IO_EXCEPION;
				return mNetResp;
			}

			logDebug("Inside uploadFile()"+" : sent");

			try
			{
				// The reply is read the same way as in sendServerReq, but it is kept as plain text
				// with no decryption.
				InputStream mInputStream = conn.getInputStream();

				if(mInputStream == null)
				{
					mNetResp.netRespCode = ServerResponseCode.CONN_INPUT_STREAM_NOT_FOUND;
					logError("Inside sendSoapRequest()"+" : conn output stream is null.");
					return mNetResp;
				}
				// Uses the same 8192-character buffer; line breaks are dropped while the lines are
				// joined.
				BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream), MAX_IO_BUFFERSIZE);
				
				
				System.out.println("code..."+conn.getResponseCode());
				String result;
				while((result = mBufferedReader.readLine()) != null)
				{
					mSBuffer.append(result);
				}
			}
			catch (OutOfMemoryError e)
			{
				logError("Inside sendServerRequest()"+" : Exception(OutOfMemoryError) in reading line: Exception is :"+e);
				mNetResp.netRespCode = ServerResponseCode.ERROR;
				return mNetResp;
			}
			respStr = mSBuffer.toString();

			if(respStr == null)
			{
				mNetResp.netRespCode = ServerResponseCode.RESP_NOT_FOUND;
				logError("Inside sendServerRequest()"+" : respStr is null.");
				return mNetResp;
			}
			
			logDebug("Inside sendServerReq() resStr : ".concat(respStr));

			mNetResp.netRespCode = ServerResponseCode.SUCCESS;
			mNetResp.respStr = respStr;

			logDebug("Exit sendServerReq() ");
			return mNetResp;
		} 
		catch(FileNotFoundException e)
		{ 
			logError("Inside sendServerReq()"+" : FileNotFoundException : "+e);
			mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
		} 
		catch (ConnectTimeoutException e) 
		{ 
			logError("Inside sendServerReq()"+" : ConnectTimeoutException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (SocketException e) 
		{
			logError("Inside sendServerReq()"+" : SocketException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (Exception e) 
		{
			logError("Inside sendServerReq()"+" : Exception : "+e);
			mNetResp.netRespCode = ServerResponseCode.NET_EXCEPION;
		}

		return mNetResp;
		
	}

	/**
	 * Connection time out.
	 */
	private final int CONN_TIME_OUT = 8000;

	/** Maximum size of the I/O buffer . */
	private int MAX_IO_BUFFERSIZE = 8*1024;


	/**
	 * Download server file from server.
	 *
	 * @param severUrl contains server url
	 * @param fileName contains file name
	 * @param isModule true if severUrl is the full file url and progress is to be shown, otherwise false.
	 * @return engine response with the result code
	 */
	public EngineResponse downloadServerFile(String severUrl,String fileName, boolean isModule)
	{
		logDebug("Inside downloadServerFile()");

		EngineResponse engResp = new EngineResponse();

		// The checks run in order: a null URL gives INVALID_URL, then a null target path gives
		// FILE_NOT_FOUND.
		if(severUrl == null) 
		{
			engResp.respCode = ServerResponseCode.INVALID_URL;
			logError("Inside downloadServerFile()"+" : severUrl is null.");
			return engResp; }
		if(fileName == null) 
		{
			engResp.respCode = ServerResponseCode.FILE_NOT_FOUND;
			logError("Inside downloadServerFile()"+" : fileName is null.");
			return engResp; }


		try 
		{
			File zipName = new File(fileName);
			long startTime=0;

			// Start time in epoch milliseconds, used only for the duration logged at the end.
			startTime = new Date().getTime();
			logDebug("Inside downloadServerFile()"+" : startTime : "+startTime);

			URL mUrl = null;

			// When isModule is false the file's own name is appended to the base with
			// File.separator, so base "srv" with fileName "/tmp/a.zip" requests "srv/a.zip"; when
			// it is true severUrl is used unchanged.
			if(!isModule)
				mUrl = new URL(severUrl + File.separator + zipName.getName());
			else
				mUrl = new URL(severUrl);

			HttpURLConnection mHttpUConn;

			try
			{
				mHttpUConn = (HttpURLConnection)mUrl.openConnection();

				if(mHttpUConn == null)  {
					engResp.respCode = ServerResponseCode.URL_CONN_NOT_FOUND;
					logError("Inside downloadServerFile()"+" : conn is null.");
					return engResp;
				}

				// Downloads use the same 8-second connect timeout as sendServerReq.
				mHttpUConn.setConnectTimeout(CONN_TIME_OUT);
				HttpURLConnection.setFollowRedirects(true);
				// The download is sent as a POST with an empty body: the writer below is flushed
				// and closed without anything being written.
				mHttpUConn.setDoOutput(true);
				mHttpUConn.setDoInput(true);
				mHttpUConn.setRequestMethod("POST");

				OutputStream mOutputStream = mHttpUConn.getOutputStream(); 
				if(mOutputStream == null)
				{
					engResp.respCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
					logError("Inside downloadServerFile()"+" : conn output stream is null.");
					return engResp;
				}
				Writer outWriter = new OutputStreamWriter(mOutputStream);
				outWriter.flush();
				outWriter.close();
			}
			catch (SocketException e) 
			{
				logError("Inside downloadServerFile()"+" : SocketException : "+e);
				engResp.respCode = ServerResponseCode.SOCKET_TIME_OUT;
				return engResp;
			}
			catch (ConnectTimeoutException e) 
			{
				logError("Inside downloadServerFile()"+" : ConnectTimeoutException : "+e);
				engResp.respCode = ServerResponseCode.CONNECTION_TIME_OUT;
				return engResp;
			}
			catch (IOException e) 
			{
				logError("Inside downloadServerFile()"+" : IOException : "+e);
				engResp.respCode = ServerResponseCode.IO_EXCEPION;
				return engResp;
			}
			catch (Exception e) 
			{
				// Any other failure while opening the request is reported as SOCKET_TIME_OUT.
				logError("Inside downloadServerFile()"+" : Exception : "+e);
				engResp.respCode = ServerResponseCode.SOCKET_TIME_OUT;
				return engResp;
			}
			// getContentLength returns -1 when the server sends no length.
			int contentLength = mHttpUConn.getContentLength();

			// This rounds to the nearest kilobyte: 1536 bytes gives (1536 + 512) / 1024 = 2, 1535
			// gives 1, and an unknown length of -1 gives 0.
			int zipsize = (contentLength+512)/1024; // zipsize in KB

			logDebug("Inside downloadServerFile()"+" : zipsize : "+zipsize+" bytes");
			logDebug("Inside downloadServerFile()"+" : zipsize : "+zipsize+" mb");

			BufferedInputStream inStream;
			try
			{
				// HTTP error statuses show up here when the input stream is opened, usually as
				// FileNotFoundException, which the outer catch maps to FILE_NOT_FOUND.
				inStream = new BufferedInputStream(mHttpUConn.getInputStream());
			}catch (OutOfMemoryError e) 
			{
				logError("Inside downloadServerFile()"+" : OutOfMemoryError : "+e);
				engResp.respCode = ServerResponseCode.ERROR;
				return engResp;
			}

			logDebug("Inside downloadServerFile() : filePath : "+fileName);
			File mFile = new File(fileName);
			// The target file is created or truncated; a path that cannot be written throws
			// FileNotFoundException, which is also mapped to FILE_NOT_FOUND.
			FileOutputStream fileOutStream = new FileOutputStream(mFile);
			BufferedOutputStream outStream = new BufferedOutputStream(fileOutStream, MAX_IO_BUFFERSIZE);
			// Read chunks are at most MAX_IO_BUFFERSIZE, 8192 bytes.
			byte[] data = new byte[MAX_IO_BUFFERSIZE];
			int bytesRead;

			try
			{
				// The loop stops only when read returns -1; a zero-length read would just write
				// nothing.
				while ((bytesRead = inStream.read(data, 0, data.length)) >= 0) 
				{
					outStream.write(data, 0, bytesRead);

					if(isModule) {
						// Progress is reported per chunk in whole kilobytes by integer division,
						// so an 8192-byte chunk adds 8 and a 700-byte chunk adds 0, against a
						// total of zipsize; only module downloads report progress.
						long es1 = bytesRead/1024; // in kb
						AppEngine.mAppEngine.incrementProgressBar((int) es1, zipsize);
					}
				}
			}catch (OutOfMemoryError e) 
			{
				logError("Inside downloadServerFile()"+" : OutOfMemoryError : "+e);
				engResp.respCode = ServerResponseCode.ERROR;
				return engResp;
			}

			// outStream is closed first, so its buffered bytes are flushed into fileOutStream
			// before that stream closes.
			outStream.close(); outStream = null;
			fileOutStream.close(); fileOutStream = null;
			inStream.close(); inStream = null;

			mHttpUConn.disconnect();
			mHttpUConn = null; 

			// The end time feeds the two duration logs; 2500 ms, for example, is logged as 2 sec
			// because of integer division.
			long endTime= new Date().getTime();

			logDebug("Inside downloadServerFile()"+" : startTime : "+startTime+"endTime : "+endTime);

			logDebug("Inside downloadServerFile()"+" : takeTime in ms : "+(endTime-startTime)+" ms");

			logDebug("Inside downloadServerFile()"+" : takeTime in sec : "+((endTime-startTime)/1000)+" sec");

		} catch (FileNotFoundException e)
		{

			logError("Inside downloadServerFile()"+" : FileNotFoundException : "+e);
			engResp.respCode = ServerResponseCode.FILE_NOT_FOUND;
			return engResp; 
		}
		catch (ConnectTimeoutException e) 
		{ 		
			logError("Inside downloadServerFile()"+" : ConnectTimeoutException : "+e);
			engResp.respCode = ServerResponseCode.CONNECTION_TIME_OUT;
			return engResp; 

		}
		catch (SocketException e) 
		{			
			logError("Inside downloadServerFile()"+" : SocketException : "+e);
			engResp.respCode = ServerResponseCode.SOCKET_TIME_OUT;
			return engResp; 

		} 
		catch (Exception e) 
		{			
			logError("Inside downloadServerFile()"+" : Exception : "+e);
			engResp.respCode = ServerResponseCode.NET_EXCEPION;
			return engResp; 
		} 
		// SUCCESS is set only after the whole body has been written and every stream has been
		// closed.
		engResp.respCode = ServerResponseCode.SUCCESS;

		logDebug("Exit downloadServerFile()"+" respCode : "+engResp.respCode);

		return engResp;
	}


	/**
	 * Send audio stream from given file path.
	 *
	 * @param filePath
	 * @return the network response
	 */
	public NetworkResponse sendAudioStream(String filePath)
	{
		logDebug("Inside sendAudioStream()");
		NetworkResponse mNetResp = new NetworkResponse();

		// A null path is reported as REQ_NOT_FOUND before any connection is made.
		if(filePath == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendAudioStream()"+" : filePath is null ");
			return mNetResp; 
		} 

		String vocabPWord = new File(filePath).getName();
		if (vocabPWord == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendAudioStream()"+" :  vocabPWord is null ");
			return mNetResp; 
		}


		// The text sent to the server is the file name with every ".wav" removed, so
		// "/x/hello.wav" becomes "hello".
		vocabPWord = vocabPWord.replace(".wav", "");


		logDebug("Inside sendAudioStream() :  vocabPWord " + vocabPWord);

		StringBuilder params = new StringBuilder();

		try 
		{
			// Each value is URL-encoded as UTF-8, so spaces become "+"; for "hello" the query is
			// ?INPUT_TEXT=hello&INPUT_TYPE=TEXT_AND_AUDIO&OUTPUT_TYPE=PSCORE_JSON.
			params.append("?INPUT_TEXT=").append(URLEncoder.encode(vocabPWord, "UTF-8"));
			params.append("&INPUT_TYPE=").append(URLEncoder.encode("TEXT_AND_AUDIO", "UTF-8"));	
			params.append("&OUTPUT_TYPE=").append(URLEncoder.encode("PSCORE_JSON", "UTF-8"));

		} catch (UnsupportedEncodingException e) 
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendAudioStream()"+" : UnsupportedEncodingException " + e);
			return mNetResp; 
		}
		logDebug("Inside sendAudioStream()"+" url :   " + "http://demo.voxomos.com:20423/process" + params.toString());
		try
		{

			URL mUrl = new URL("http://demo.voxomos.com:20423/process" + params.toString());

			long sTime=System.currentTimeMillis();
			logDebug("Inside sendAudioStream()"+" startTime  : " + sTime);

			// No connect timeout is set for this request, unlike sendServerReq and
			// sendSoapRequest.
			HttpURLConnection mHttpUConn = (HttpURLConnection)mUrl.openConnection();


			HttpURLConnection.setFollowRedirects(true);
			mHttpUConn.setDoOutput(true);
			mHttpUConn.setDoInput(true);
			mHttpUConn.setRequestMethod("POST");

			OutputStream mOutputStream = mHttpUConn.getOutputStream(); 
			if(mOutputStream == null)
			{
				mNetResp.netRespCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
				logError("Inside sendAudioStream()"+" : conn output stream is null.");
				return mNetResp;
			}

			// The whole file, WAV header included, is copied into the request body in 1 KB chunks,
			// so it is never held in memory all at once.
			FileInputStream mFIStream = new FileInputStream(filePath);
			int bytes;
			byte[] buffer = new byte[1024];

			while ((bytes = mFIStream.read(buffer)) != -1)
				mOutputStream.write(buffer, 0, bytes);

			// Closing the output stream ends the request body, so the response code can be read
			// next.
			mOutputStream.flush();
			mOutputStream.close();

			// getResponseCode waits for the reply; netRespCode holds the raw HTTP status only
			// until it is replaced below.
			mNetResp.netRespCode = mHttpUConn.getResponseCode();
			// The result is taken from the PSCORE_JSON response header, not from the body; respStr
			// is null when the header is absent.
			mNetResp.respStr =  mHttpUConn.getHeaderField("PSCORE_JSON");

			logDebug("Inside sendAudioStream()"+" endTime  : " + System.currentTimeMillis());
			logDebug("Inside sendAudioStream()"+" currTime  : " + (System.currentTimeMillis() - sTime));


			// Only HTTP 200 counts as SUCCESS; every other status, including other 2xx codes,
			// becomes RESP_NOT_FOUND.
			if (mNetResp.netRespCode == 200) 
			{
				mNetResp.netRespCode = ServerResponseCode.SUCCESS;
			} else 
			{
				mNetResp.netRespCode = ServerResponseCode.RESP_NOT_FOUND;
			}


			logDebug("Inside sendAudioStream()"+" : respStr " + mNetResp.respStr);



		} 
		catch(FileNotFoundException e)
		{ 
			logError("Inside sendServerReq()"+" : FileNotFoundException : "+e);
			mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
		} 
		catch (ConnectTimeoutException e) 
		{ 
			logError("Inside sendAudioStream()"+" : ConnectTimeoutException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (SocketException e) 
		{
			logError("Inside sendAudioStream()"+" : SocketException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (IOException e) 
		{
			logError("Inside sendSoapRequest()"+" : IOException  : "+e);
			mNetResp.netRespCode = ServerResponseCode.IO_EXCEPION;
		}
		catch (Exception e) 
		{
			logError("Inside sendServerReq()"+" : Exception : "+e);
			mNetResp.netRespCode = ServerResponseCode.NET_EXCEPION;
		}
		return mNetResp;
	}

	/**
	 * Initiate automatic speech engine.
	 *
	 * @param wavFilePath the wav file path
	 * @return the engine response
	 */
	public EngineResponse initASR(String wavFilePath)
	{
		logDebug("Inside initASR()");

		EngineResponse engResp = new EngineResponse();
		String sid = null;
		// A null path is reported as INVALID_URL.
		if(wavFilePath == null) 
		{
			engResp.respCode = ServerResponseCode.INVALID_URL;
			logDebug("Inside initASR()"+" : wavFilePath is null");
			return engResp; 
		} 

		// create recognizer session
		String cRecReq = getSoapReqString(sid,wavFilePath, 4);
		// A null request means getSoapReqString could not build this step's envelope.
		if(cRecReq == null) 
		{
			engResp.respCode = ServerResponseCode.CREC_REQ_NOT_FOUND;
			logError("Inside initASR()"+" : cRecReq is null.");
			return engResp; 
		}

		logInfo("Inside  initASR() : cRecReq : ".concat(cRecReq));

		// Each step posts its envelope with a matching SOAPAction header; a transport failure
		// sends that step's network code straight back to the caller.
		NetworkResponse cRecResp = sendSoapRequest(cRecReq, "http://tempuri.org/ns3.xsd/createRecognizerSession");
		if(cRecResp.netRespCode!= ServerResponseCode.SUCCESS) 
		{

			engResp.respCode = cRecResp.netRespCode;
			logError("Inside initASR()"+" : cRecResp.netRespCode  : "+engResp.respCode);
			return engResp; 
		}

		// On a parse failure the parser's own response is returned, so callers see RESP_NOT_FOUND
		// or SOAP_PARSE_EX from whichever step broke.
		EngineResponse engRespCRec = soapRespParse(cRecResp.respStr, 4);
		if(engRespCRec.respCode != ServerResponseCode.SUCCESS) 
		{

			logError("Inside initASR()"+" : sid is null.");

			return engRespCRec; 
		}
		// The session id from the first reply is needed by every later request; without it
		// getSoapReqString returns null for them.
		sid = ((CreateReconizerSessionBean)engRespCRec.mObject).getSessionID();
		logInfo("Inside initASR() "+ "sid : "+sid);

		// set grammar
		String gramReq = getSoapReqString(sid,wavFilePath, 6);
		if(gramReq == null) 
		{
			engResp.respCode = ServerResponseCode.GRAM_REQ_NOT_FOUND;
			logError("Inside initASR()"+" : gramReq is null.");
			return engResp; 
		}

		logInfo("Inside initASR()"+" gramReq : "+gramReq);


		NetworkResponse gramResp = sendSoapRequest(gramReq, "http://tempuri.org/ns3.xsd/setJsgfGrammar");
		if(gramResp.netRespCode!= ServerResponseCode.SUCCESS) 
		{

			engResp.respCode = gramResp.netRespCode;
			logError("Inside initASR()"+" : gramResp.netRespCode : "+engResp.respCode);
			return engResp; }

		// The grammar step succeeds only when the reply's Status equals true, ignoring case.
		EngineResponse engRespGram = soapRespParse(gramResp.respStr, 6);
		if(engRespGram.respCode != ServerResponseCode.SUCCESS) 
		{

			logError("Inside initASR()"+" gramResp : status is null.");

			return engRespGram; 
		}

		// open utterance
		String oUttrReq = getSoapReqString(sid,wavFilePath, 7);
		// The utterance must be opened before audio is written to it.
		if(oUttrReq == null) 
		{
			engResp.respCode = ServerResponseCode.OUTTR_REQ_NOT_FOUND;
			logError("Inside  initASR()"+" : oUttrReq is null.");

			return engResp; }
		logInfo("Inside  initASR() : oUttrReq : ".concat(oUttrReq));


		NetworkResponse oUttrResp = sendSoapRequest(oUttrReq, "http://tempuri.org/ns3.xsd/openUtterance");
		if(oUttrResp.netRespCode!= ServerResponseCode.SUCCESS) 
		{

			engResp.respCode = oUttrResp.netRespCode;
			logError("Inside initASR()"+" : oUttrResp.netRespCode : "+engResp.respCode);
			return engResp; }

		EngineResponse engRespOUttr = soapRespParse(oUttrResp.respStr, 7);
		if(engRespOUttr.respCode != ServerResponseCode.SUCCESS) 
		{

			logError("Inside initASR()"+" OPEN_UTTR : status is null.");

			return engRespOUttr; 
		}

		// write utterance
		String wttrReq = getSoapReqString(sid,wavFilePath, 8);
		// Building this request reads the WAV file, strips its header and base64-encodes the
		// samples, so a missing or unreadable file surfaces here as WUTTR_REQ_NOT_FOUND.
		if(wttrReq == null) 
		{
			engResp.respCode = ServerResponseCode.WUTTR_REQ_NOT_FOUND;
			logError("Inside  initASR()"+" : oUttrReq is null.");
			return engResp; 
		}
		logInfo("Inside  initASR() : oUttrReq : ".concat(wttrReq));

		NetworkResponse wUttrResp = sendSoapRequest(wttrReq, "http://tempuri.org/ns3.xsd/writeUtterance");
		if(wUttrResp.netRespCode!= ServerResponseCode.SUCCESS) 
		{

			engResp.respCode = wUttrResp.netRespCode;
			logError("Inside initASR()"+" : wUttrResp.netRespCode : "+engResp.respCode);
			return engResp; 
		}

		EngineResponse engRespWUttr = soapRespParse(wUttrResp.respStr, 8);
		if(engRespWUttr.respCode != ServerResponseCode.SUCCESS) 
		{

			logError("Inside initASR()"+" WRITE_UTTR : status is null.");

			return engRespWUttr; 
		}

		// close utterance
		String cUttrReq = getSoapReqString(sid,wavFilePath, 9);
		if(cUttrReq == null) 
		{
			engResp.respCode = ServerResponseCode.CUTTR_REQ_NOT_FOUND;
			logError("Inside  initASR()"+" : cUttrReq is null.");

			return engResp; 
		}
		logInfo("Inside  initASR() : oUttrReq : ".concat(cUttrReq));

		// The close step is the one whose reply carries the recognition results.
		NetworkResponse cUttrResp = sendSoapRequest(cUttrReq, "http://tempuri.org/ns3.xsd/closeUtterance");
		if(cUttrResp.netRespCode != ServerResponseCode.SUCCESS) 
		{

			engResp.respCode = cUttrResp.netRespCode;
			logError("Inside initASR()"+" : cUttrResp.netRespCode : "+engResp.respCode);

			return engResp; 
		}

		// The parsed close reply is returned whatever its code; on success mObject is a
		// CloseUtteranceBean holding the text and score map.
		EngineResponse engRespCUttr = soapRespParse(cUttrResp.respStr, 9);
		logDebug("Exit initASR()");

		return engRespCUttr;
	}


	/**
	 * Gets the request by type.
	 *
	 * @param sid the session id
	 * @param audioPath the audio file path
	 * @param type, this is type the request need to send to server
	 * @return return the request that will send to server
	 */

	private String getSoapReqString(String sid, String audioPath, int type)
	{
		logDebug("Inside getSoapReqString()");

		String reqStr = null;

		// Type 4 creates the session and needs no sid; types 6 to 9 embed the sid and return null
		// when it is missing. Case 8 is listed after case 9, but the switch matches by value, so
		// the order does not matter.
		switch (type)
		{

		case 4:

			// The record format, the sample rate of 16000 and the little-endian flag declared here
			// describe the audio that case 8 sends later.
			reqStr = "<ns:createRecognizerSession>"
					+ "<developerEmail>developer@mail.example</developerEmail>"
					+ "<developerKey>YOUR_DEVELOPER_KEY</developerKey>"
					+ "<recordFormat>LIN16</recordFormat>"
					+ "<recordSampleRate>16000</recordSampleRate>"
					+ "<recordIsLittleEndian>true</recordIsLittleEndian>"
					+ "</ns:createRecognizerSession>";
			break;

		case 6:

			if(sid == null)
			{
				logError("Inside getSoapReqString()"+" : AppConstant.GRAMMER"+" : sid is null.");
				return null;
			}
			// The grammar text is fixed; only the sid changes between requests.
			reqStr = "<ns:setJsgfGrammar>"+
					"<rawGrammar>#LM DrishComb1 #UserName GoVivace</rawGrammar>"+
					"<sessionID>"+sid+"</sessionID>"+
					"</ns:setJsgfGrammar>";


			break;

		case 7:

			if(sid == null)
			{
				logError("Inside getSoapReqString()"+" : AppConstant.OPEN_UTTR"+" : sid is null.");
				return null;
			}
			reqStr = "<ns:openUtterance>"
					+ "<sessionID>" + sid + "</sessionID>"
					+ "</ns:openUtterance>";

			break;

		case 9:
			if(sid == null)
			{
				logError("Inside getSoapReqString() : "+" AppConstant.CLOSE_UTTR"+"  : sid is null.");
				return null;
			}
			reqStr = "<ns:closeUtterance>"
					+ "<sessionID>" + sid + "</sessionID>"
					+ "</ns:closeUtterance>";
			break;

		case 8:


			if(sid == null)
			{
				logError("Inside getSoapReqString()"+" : AppConstant.WRITE_UTTR"+" : sid is null.");
				return null;
			}


			// The audio for the write request is the file without its first 44 bytes; null means
			// the file was missing or could not be read.
			ByteArrayOutputStream byteData = removeAudioHeader(audioPath);

			if(byteData == null)
			{
				logError("Inside getSoapReqString()"+" : AppConstant.WRITE_UTTR"+" : byteData is null.");
				return null;
			}

			// The samples travel inline as base64 text, which is about a third larger: 32000 bytes
			// of audio become 4 * ceil(32000 / 3) = 42668 characters.
			String base64Encoded = Base64.encode(byteData.toByteArray());

			reqStr = "<ns:writeUtterance>" + "<sessionID>"
					+ sid+ "</sessionID>"
					+ "<AudioData>" + base64Encoded+ "</AudioData>"
					+ "</ns:writeUtterance>";

			break;

		}

		logDebug("Exit getSoapReqString()");
		// Every request body is wrapped in the same SOAP 1.1 envelope, whose ns prefix the element
		// names above rely on.
		return getSoapReqStartTag() + reqStr + getSoapReqEndTag();

	}

	/**
	 * Gets the start tag of request.
	 *
	 * @return the start tag of request
	 */

	private String getSoapReqStartTag()
	{
		// The envelope declares the ns prefix used by every request element and sets the SOAP
		// encoding style on Body; getSoapReqEndTag must close exactly these two open elements.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "
				+ " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" "
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:ns3=\"http://tempuri.org/ns3.xsd\" xmlns:ns=\"urn:speechServ\">"
				+ "<SOAP-ENV:Body"
				+" SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">";


	}

	/**
	 * Gets the end tag of request.
	 *
	 * @return the end tag of request
	 */

	private String getSoapReqEndTag()
	{
		// Closes Body and then Envelope, the reverse of the order in which getSoapReqStartTag
		// opened them.
		return "</SOAP-ENV:Body>" + "</SOAP-ENV:Envelope>" ;
	}

	/**
	 * Removes the audio header from byte array.
	 *
	 * @param audioFilepath, audio file path
	 * @return the byte array output stream, that contain byte array.
	 */

	private ByteArrayOutputStream removeAudioHeader(String audioFilepath)
	{

		logDebug("Inside removeAudioHeader()");

		ByteArrayOutputStream byteOut = null;
		InputStream inputStream = null;
		BufferedInputStream mBuffrInpStream = null;
		// A null path returns null, which getSoapReqString treats as a request it cannot build.
		if(audioFilepath == null) 
		{
			logError("Inside removeAudioHeader()"+" : audioFilepath is null.");
			return byteOut; 
		}
		try
		{

			File mFile= new File(audioFilepath);

			if(!mFile.exists()) {

				logError("Inside removeAudioHeader()"+" : File not found.");
				return null; }

			inputStream = new FileInputStream(mFile);
			mBuffrInpStream = new BufferedInputStream(inputStream);

			// For a local file available() normally gives the remaining length, so the buffer
			// holds the whole file and the loop usually runs once: a 32044-byte WAV is read in one
			// pass and 32000 bytes are kept, starting at offset 44.
			int bytesAvailable = inputStream.available();

			byte[] buffer = new byte[bytesAvailable];
			int	counter = 0;

			byteOut = new ByteArrayOutputStream();

			while((counter = mBuffrInpStream.read(buffer, 0, buffer.length)) != -1)
			{
				// skip the 44-byte WAV header
				byteOut.write(buffer, 44, (counter - 44));
			}
			mBuffrInpStream.close();mBuffrInpStream=null;
			inputStream.close();inputStream=null;
			// Closing a ByteArrayOutputStream has no effect, and its bytes stay readable by the
			// caller.
			byteOut.close();



		} catch (Exception e) 
		{
			// A read failure is only logged; whatever byteOut holds at that point is still
			// returned, which may be empty, partial or null.
			logError("Inside removeAudioHeader()"+" : Exception : "+e);
		}

		logDebug("Exit removeAudioHeader()");
		return byteOut;
	}




	/**
	 * Send soap request by reqStr.
	 *
	 * @param reqStr , the request that needs to be sent to server
	 * @param soapAction the SOAP action header value
	 * @return the network response
	 */
	private NetworkResponse sendSoapRequest(String reqStr, String soapAction)
	{
		logDebug("Inside sendSoapRequest()");

		NetworkResponse mNetResp = new NetworkResponse();
		// Both the body and the SOAPAction are required; missing either returns REQ_NOT_FOUND or
		// SOAP_ACTION_NOT_FOUND without connecting.
		if(reqStr == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.REQ_NOT_FOUND;
			logError("Inside sendSoapRequest()"+" : reqStr is null ");
			return mNetResp; 
		}

		if(soapAction == null) 
		{
			mNetResp.netRespCode = ServerResponseCode.SOAP_ACTION_NOT_FOUND;
			logError("Inside sendSoapRequest()"+" : soapAction is null ");
			return mNetResp; 
		}


		StringBuffer mSBuffer = new StringBuffer();


		try 
		{
			// Every SOAP step posts to this same endpoint, and the SOAPAction header selects the
			// operation.
			URL mUrl = new URL("http://demo.voxomos.com:20423/process");

			HttpURLConnection mHttpUConn;

			try
			{
				mHttpUConn = (HttpURLConnection)mUrl.openConnection();

				if(mHttpUConn == null)
				{
					mNetResp.netRespCode = ServerResponseCode.URL_CONN_NOT_FOUND;
					logError("Inside sendSoapRequest()"+" : conn is null.");
					return mNetResp;
				}

				mHttpUConn.setConnectTimeout(CONN_TIME_OUT);

				HttpURLConnection.setFollowRedirects(true);
				mHttpUConn.setDoOutput(true);
				mHttpUConn.setDoInput(true);
				// SOAPAction and the text/xml content type must be set before getOutputStream,
				// because request headers cannot change once the connection is open.
				mHttpUConn.setRequestProperty("SOAPAction", soapAction);
				mHttpUConn.setRequestMethod("POST");
				mHttpUConn.setRequestProperty("Content-type", "text/xml; charset=utf-8");

				OutputStream mOutputStream = mHttpUConn.getOutputStream(); 
				if(mOutputStream == null)
				{
					mNetResp.netRespCode = ServerResponseCode.CONN_OUT_STREAM_NOT_FOUND;
					logError("Inside sendSoapRequest()"+" : conn output stream is null.");
					return mNetResp;
				}
				Writer wout = new OutputStreamWriter(mOutputStream);
				wout.write(reqStr);
				wout.flush();
				// Closing the writer ends the request body before the reply is read.
				wout.close(); wout = null;
			}
			catch (SocketException e) 
			{
				logError("Inside sendSoapRequest()"+" : SocketException : "+e);
				mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
				return mNetResp;
			} 
			catch (ConnectTimeoutException e) 
			{ 
				logError("Inside sendSoapRequest()"+" : ConnectTimeoutException : "+e);
				mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
				return mNetResp;
			} 
			catch (IOException e) 
			{
				// During the write, SocketException and connect timeouts map to
				// CONNECTION_TIME_OUT and any other IOException maps to SOCKET_TIME_OUT.
				logError("Inside sendSoapRequest()"+" : IOException jordan : "+e);
				mNetResp.netRespCode = ServerResponseCode.SOCKET_TIME_OUT;
				return mNetResp;
			}

			String respStr;

			// Failures while reading, including the FileNotFoundException or IOException thrown
			// for HTTP error statuses, are not caught here; they fall to the outer catches, where
			// a generic IOException becomes NET_EXCEPION.
			InputStream mInputStream = mHttpUConn.getInputStream();

			if(mInputStream == null)
			{
				mNetResp.netRespCode = ServerResponseCode.CONN_INPUT_STREAM_NOT_FOUND;
				logError("Inside sendSoapRequest()"+" : conn output stream is null.");
				return mNetResp;
			}
			BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(mInputStream), MAX_IO_BUFFERSIZE);
			String result;


			System.out.println("code..."+mHttpUConn.getResponseCode());
			// Reply lines are joined without separators before the XML is parsed.
			while((result = mBufferedReader.readLine()) != null)
			{
				mSBuffer.append(result);
			}
			respStr = mSBuffer.toString();



			// SUCCESS here means only that a reply arrived; soapRespParse decides whether the step
			// itself succeeded.
			mNetResp.netRespCode = ServerResponseCode.SUCCESS;
			mNetResp.respStr = respStr;

			logDebug("Exit sendSoapRequest()"+" resStr : " + respStr);
			return mNetResp;
		}
		catch(FileNotFoundException e)
		{ 
			logError("Inside sendSoapRequest()"+" : FileNotFoundException : "+e);
			mNetResp.netRespCode = ServerResponseCode.FILE_NOT_FOUND;
		} 
		catch (ConnectTimeoutException e) 
		{ 
			logError("Inside sendSoapRequest()"+" : ConnectTimeoutException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (SocketException e) 
		{
			logError("Inside sendSoapRequest()"+" : SocketException : "+e);
			mNetResp.netRespCode = ServerResponseCode.CONNECTION_TIME_OUT;
		} 
		catch (Exception e) 
		{
			logError("Inside sendSoapRequest()"+" : Exception : "+e);
			mNetResp.netRespCode = ServerResponseCode.NET_EXCEPION;
		}

		return mNetResp;
	}


	/**
	 * Soap resp parse.
	 *
	 * @param respStr the resp str
	 * @param type the type
	 * @return the engine response
	 */
	private EngineResponse soapRespParse(String respStr, int type)
	{
		logDebug("Inside soapRespParse()");
		EngineResponse engResp = new EngineResponse();

		// A null reply gives RESP_NOT_FOUND before any parsing is attempted.
		if(respStr == null) 
		{ 
			engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
			logDebug("Inside soapRespParse()"+" : respStr is null.");

			return engResp; 
		}

		// The reply is parsed as SOAP 1.1, the same version the request envelopes use.
		SoapSerializationEnvelope envelopeResp = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		try
		{

			// getBytes uses the platform default charset while the parser is told UTF-8; the two
			// agree where the default is UTF-8, as it is on Android.
			byte[] byteArray =  respStr.getBytes();
			if(byteArray == null)
			{
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				logDebug("Inside soapRespParse()"+" : respStr is null.");
				return engResp; 
			}


			ByteArrayInputStream mBInputStream = new ByteArrayInputStream(byteArray);

			XmlPullParser mParser = Xml.newPullParser();
			mParser.setInput(mBInputStream, "UTF-8");

			envelopeResp.parse(mParser);
			// bodyIn holds the parsed content of the reply's Body, and the cast requires it to be
			// a SoapObject.
			SoapObject mSObject = (SoapObject)envelopeResp.bodyIn;

			if(mSObject == null) 
			{
				engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
				logDebug("Inside soapRespParse()"+" : respStr is null.");
				return engResp; }

			String retVal;

			// type is the request type passed to getSoapReqString, so each reply is read by the
			// rule for the request that produced it; an unknown type falls out of the switch and
			// returns a response with its default code.
			switch (type) {

			case 4:

				CreateReconizerSessionBean mCBean = new CreateReconizerSessionBean();
				// The session id is read by property name; any exception raised while reading it
				// is caught below as SOAP_PARSE_EX.
				retVal = mSObject.getProperty("sessionID").toString();
				if(retVal == null) 
				{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					logError("Inside soapRespParse() SESSIONID_KEY : retVal is null.");

					return engResp; 
				}

				new JSONObject();
				mCBean.setSessionID(retVal);
				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mCBean;
				logInfo("Session id is : "+retVal);

				return engResp;

			case 6:

				JsgGrammerBean mGrammerBean = new JsgGrammerBean();
				// Status must equal true, ignoring case; any other value, such as false, fails the
				// step with RESP_NOT_FOUND.
				retVal = mSObject.getProperty("Status").toString();
				if(retVal == null ||  !retVal.equalsIgnoreCase("true"))
				{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					logError("Inside soapRespParse() GRAMMER : STATUS_KEY : retVal is null.");

					return engResp; 
				}
				mGrammerBean.setStatus(retVal);
				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mGrammerBean;

				return engResp;

			case 7:

				OpenUtteranceBean mOUttrBean = new OpenUtteranceBean() ;
				// Same Status rule as the grammar step.
				retVal = mSObject.getProperty("Status").toString();
				if(retVal == null || !retVal.equalsIgnoreCase("true"))
				{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					logError("Inside soapRespParse() OPEN_UTTR : STATUS_KEY : retVal is null.");
					return engResp;
				}
				mOUttrBean.setStatus(retVal);
				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = mOUttrBean;

				return engResp;

			case 8:

				WriteUtteranceBean wUttrBean = new WriteUtteranceBean() ;
				// Same Status rule as the grammar step.
				retVal = mSObject.getProperty("Status").toString();
				if(retVal == null || !retVal.equalsIgnoreCase("true"))
				{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					logError("Inside soapRespParse() WRITE_UTTR : STATUS_KEY : retVal is null.");
					return engResp;
				}

				wUttrBean.setStatus(retVal);
				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = wUttrBean;

				return engResp;

			case 9:

				CloseUtteranceBean cUttrBean = new CloseUtteranceBean() ;
				// The Results property is taken in its string form and flattened by
				// paseSoapCloseUttrSArray into key=value entries.
				retVal = mSObject.getProperty("Results").toString();

				String[] mStrings = paseSoapCloseUttrSArray(retVal);
				if(mStrings == null)
				{
					engResp.respCode = ServerResponseCode.RESP_NOT_FOUND;
					logError("Inside soapRespParse() CLOSE_UTTR : RESULTS_KEY : retVal is null.");
					return engResp;
				}
				// The two counters start at 1 and grow independently, so keys come out as text1,
				// text2 and score1, score2 in reply order: entries text=hi, score=5, text=yo give
				// text1=hi, score1=5, text2=yo.
				int text=1;
				int score=1;
				HashMap<String,String> mHMap = new HashMap<String,String>();
				String[] mSubStr;
				for (String str : mStrings)
				{
					logDebug("Inside soapRespParsecreateReco()  CLOSE_UTTR : ".concat(str));
					// Splitting on "=" means that a value which itself contains "=" keeps only its
					// first piece: "text=a=b" yields "a".
					mSubStr = str.split("=");
					if(mSubStr.length > 1 )
					{
						logDebug("Inside soapRespParsecreateReco()  CLOSE_UTTR : ".concat(String.valueOf(mSubStr.length)));
						// Keys are compared ignoring case, and entries with any other key are
						// skipped.
						if(mSubStr[0] != null && mSubStr[0].equalsIgnoreCase("text"))
						{
							mHMap.put("text"+text, mSubStr[1]);
							text++;
						}
						else if(mSubStr[0] != null && mSubStr[0].equalsIgnoreCase("score"))
						{
							mHMap.put("score"+score, mSubStr[1]);
							score++;
						}
					}
					else
					{
						if(mSubStr[0] != null && mSubStr[0].equalsIgnoreCase("score"))
						{
							mHMap.put("score"+score, mSubStr[1]);
							score++;
						}
					}
				}

				// An empty map still counts as SUCCESS when no text or score entries were found.
				cUttrBean.setmHMap(mHMap);
				engResp.respCode = ServerResponseCode.SUCCESS;
				engResp.mObject = cUttrBean;

				logDebug("Exit soapRespParsecreateReco() : CLOSE_UTTR : engResp.respCode : ".concat(String.valueOf(engResp.respCode)));
				return engResp;

			default:
				break;
			}
		} catch (Exception e) {
			// Any exception from parsing, a cast or property access becomes SOAP_PARSE_EX.
			logError("Inside soapRespParse()"+" : Parsing Exception : "+e);
			e.printStackTrace();
			engResp.respCode = ServerResponseCode.SOAP_PARSE_EX;

			return engResp; }


		logDebug("Exit soapRespParse()");

		return engResp;
	}

	/**
	 * Parses the close utterance result string into an array of key=value entries.
	 *
	 * @param closeUttrRespStr the close uttr resp str
	 * @return the string[]
	 */
	private String[] paseSoapCloseUttrSArray(String closeUttrRespStr)
	{

		logDebug("Inside paseSoapCloseUttrSArray()");

		if(closeUttrRespStr == null) 
		{

			logError("Inside paseSoapCloseUttrSArray()"+" : closeUttrRespStr is null."); 

			return null; }

		logDebug("Inside paseSoapCloseUttrSArray() CLOSE_UTTR : retVal : "+closeUttrRespStr);


		// Spaces are removed first so the later patterns match regardless of spacing; this also
		// joins words in recognised text, so "hi there" becomes "hithere".
		closeUttrRespStr = closeUttrRespStr.replace(" ", "");
		closeUttrRespStr = closeUttrRespStr.replace("[", "");
		closeUttrRespStr = closeUttrRespStr.replace("]", "");
		// "results" and "anyType" are removed wherever they occur, including inside values.
		closeUttrRespStr = closeUttrRespStr.replace("results", "");
		closeUttrRespStr = closeUttrRespStr.replace("anyType", "");
		closeUttrRespStr = closeUttrRespStr.replace("{", "");
		// ";}" is removed before the bare "}", so a trailing separator in front of a closing brace
		// leaves no empty entry.
		closeUttrRespStr = closeUttrRespStr.replace(";}", "");
		closeUttrRespStr = closeUttrRespStr.replace("}", "");
		// The remaining ";" separators become "," for the split: "results{text=hi; score=5; }"
		// becomes "text=hi,score=5".
		closeUttrRespStr = closeUttrRespStr.replace(";", ",");



		logDebug("Inside paseSoapCloseUttrSArray() CLOSE_UTTR : retVal : "+closeUttrRespStr);

		// split drops trailing empty strings, so a trailing comma adds no entry, while an input
		// stripped to nothing yields a single empty entry, which the caller skips.
		String[] mStrings = closeUttrRespStr.split(",");

		logDebug("Exit paseSoapCloseUttrSArray()"); 
		return mStrings;
	}

}
