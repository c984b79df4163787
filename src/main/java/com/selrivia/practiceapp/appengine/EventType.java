/*
 * Integer event codes held as plain int constants, so senders and handlers share one set of
 * numbers. The codes run without gaps from LOGIN_REQ (0x0) to PROGRESS_INCREMENT (0x23). Because
 * they are plain ints and not an enum, nothing in the type system stops an unlisted value from
 * being passed where an event code is expected.
 */
package com.selrivia.practiceapp.appengine;

public class EventType {

	/** Event code */
	public static final int LOGIN_REQ = 0X0;
	/**
	 * MINEVENT (-1) and MAXEVENT (0x24) lie one below and one above the run of event codes. A new
	 * event would take MAXEVENT's value and push MAXEVENT up by one to keep that layout.
	 */
	public static final int MINEVENT = -1;	
	public static final int LOGIN_RESP = 0X1;
	public static final int FB_LOGIN_RESP	= 0X2;
	public static final int FRESH_TOKEN_REQ = 0X3;
	public static final int SOAP_INIT_REQ = 0X4;
	public static final int COURSE_PARSE_REQ = 0X5;
	public static final int PRAC_PARSE_REQ 	= 0X6;
	public static final int PARSE_VWORD_INSRT_REQ 	= 0X7;
	public static final int FILE_DOWNLOAD_REQ 	= 0X8;
	public static final int VOCAB_FILE_DOWNLOAD_REQ 	= 0X9;
	public static final int COURSE_REQ 			= 0XA;
	public static final int MODULE_REQ		= 0XB;
	public static final int VOCABULARY_REQ = 0XC;
	public static final int IRPULL_REQ = 0XD;
	public static final int IRPUSH_REQ = 0XE;
	public static final int GET_MODULE_IR_REQ = 0XF;
	public static final int GET_TRACK_REQ = 0X10;
	public static final int SYNC_START = 0X11;
	public static final int SYNC_COMP = 0X12;
	public static final int FORGOT_PASS = 0X13;
	public static final int REGISTRATION = 0X14;
	public static final int RLBL_REG_REQ = 0X15;
	public static final int PKG_STAT = 0X16;
	public static final int START_TIMER_REQ	= 0X17;
	public static final int START_VIDEO_REC_REQ = 0X18;
	public static final int STOP_AUDIO_REC_REQ = 0X19;
	public static final int STOP_TIMER_REQ = 0X1A;	
	public static final int PROGRESS_AUDIO_REQ = 0X1B;
	public static final int PROGRESS_BAR_REQ = 0X1C;
	public static final int SPLASH_LOGO_IMG = 0X1D;
	public static final int PROGRESS_SERVER_REQ = 0X1E;
	public static final int START_MCQ_REQ =0x1F;
	public static final int STOP_MCQ_REQ = 0x20;
	public static final int TRACK_REQ = 0x21;
	public static final int SAVE_VWORD =0x22;
	public static final int PROGRESS_INCREMENT= 0x23;
	public static final int MAXEVENT = 0X24;
}
