package com.selrivia.practiceapp.network;

/**
 * This class contains all server response codes of backend server.
 */

public class ServerResponseCode {

	/**
	 * Success code if progress bar show.
	 */
	public static final int IN_PROGRESS = 101;
	
	/**
	 * Success code if response success.
	 */
	public static final int SUCCESS = 100;
	
	/**
	 * Error code for general error.
	 */
	public static final int ERROR = -10000;
	
	/**
	 * Error code if object is null.
	 */
	public static final int OBJ_NULL = -10001;
	
	/**
	 * Error code if json object is null.
	 */
	public static final int JSON_OBJ_NULL = -10002;
	
	/**
	 * Error code if connection time out occur.
	 */
	public static final int CONNECTION_TIME_OUT = -10003;
	
	/**
	 * Error code if socket time out occur.
	 */
	public static final int SOCKET_TIME_OUT = -10004;
	
	/**
	 * Error code if add event is fail.
	 */
	public static final int ADD_EVENT_FAIL = -10005;
	
	/**
	 * Error code if data is null.
	 */
	public static  final int NULL_DATA = -10006;
	
	/**
	 * Error code is no network available.
	 */
	public static  final int NET_NOT_AVAILABLE = -10007;
	
	/**
	 * Error code if network exception occur.
	 */
	public static  final int NET_EXCEPION = -10008;
	
	/**
	 * Error code if url is not valid.
	 */
	public static  final int INVALID_URL = -10009;
	
	/**
	 * Error code if file not found.
	 */
	public static  final int FILE_NOT_FOUND = -10010;
	
	/**
	 * Error code if request is not found.
	 */
	public static final int REQ_NOT_FOUND = -10011;
	
	/**
	 * Error code if URL connection is not found.
	 */
	public static final int URL_CONN_NOT_FOUND = -10012;
	
	/**
	 * Error code if request string encoding is not supported by server.
	 */
	public static final int UNSUPPORT_ENCODING = -10013;
	
	/**
	 * Error code if cannot get the request output stream object form URL connection.
	 */
	public static final int CONN_OUT_STREAM_NOT_FOUND = -10014;
	
	/**
	 * Error code if cannot get the response input stream object form URL connection.
	 */
	public static final int CONN_INPUT_STREAM_NOT_FOUND = -10015;
	
	/**
	 * Error code if client request not found.
	 */
	public static final int CREC_REQ_NOT_FOUND = -10016;
	
	/**
	 * Error code if grammar request not found.
	 */
	public static final int GRAM_REQ_NOT_FOUND = -10017;
	
	/**
	 * Error code if send out transport request not found.
	 */
	public static final int OUTTR_REQ_NOT_FOUND = -10018;
	
	/**
	 * Error code if recieve IN transport request not found.
	 */
	public static final int WUTTR_REQ_NOT_FOUND = -10019;
	
	/**
	 * Error code if cut transport request not found.
	 */
	public static final int CUTTR_REQ_NOT_FOUND = -10020;
	
	/**
	 * Error code if soap action is not found.
	 */
	public static final int SOAP_ACTION_NOT_FOUND = -10021;
	
	/**
	 * Error code if not able to parse the soap response.
	 */
	public final static int SOAP_PARSE_EX = -10022;
	
	/**
	 * Error code if response not found.
	 */
	public final static int RESP_NOT_FOUND = -10023;
	
	/**
	 * Error code if json exception occur.
	 */
	public final static int JSON_EXCEPION = -10024;
	
	/**
	 * Error code if IO Exception occur.
	 */
	public static final int IO_EXCEPION = -10025;
	
	/**
	 * Error code if root directory cannot created.
	 */
	public static final int ROOT_DIR_ERROR = -10026;
	
	/**
	 * Error code if login is failed.
	 */
	public static final int LOGIN_FAILED = -10027;
	
	/**
	 * Error code if username is not valid.
	 */
	public static final int INVALID_USERNAME = -10028;
	
	/**
	 * Error code if passowrd is not valid.
	 */
	public static final int INVALID_PASSWORD = -10029;
	
	/**
	 * Success code if need to send audio data to server.
	 */
	public static final int SEND_AUDIO_TO_SERVER = 102;
}
