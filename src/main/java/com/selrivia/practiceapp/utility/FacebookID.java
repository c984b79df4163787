package com.selrivia.practiceapp.utility;

/**
 * One app ID per course edition and language. The fields are static but not final, so any code may
 * reassign them and every later reader sees the new value.
 */
public class FacebookID {
	public static String IP_ENG_FB_ID="YOUR_FB_APP_ID_IP_ENG"; //Facebook ID for Indian Pride(English)
	public static String IP_HINDI_FB_ID="YOUR_FB_APP_ID_IP_HINDI"; //Facebook ID for Indian Pride(Hindi)
	public static String IP_KANNADA_FB_ID="YOUR_FB_APP_ID_IP_KANNADA"; //Facebook ID for Indian Pride(Kannada)
	public static String IP_CHINESE_FB_ID="YOUR_FB_APP_ID_IP_CHINESE"; //Facebook ID for Indian Pride(Chinese)
	public static String IP_TAMIL_FB_ID="YOUR_FB_APP_ID_IP_TAMIL"; //Facebook ID for Indian Pride(Tamil)
	public static String IP_TELUGU_FB_ID="YOUR_FB_APP_ID_IP_TELUGU"; //Facebook ID for Indian Pride(Telugu)
	public static String IP_MACMILLIAN_FB_ID="YOUR_FB_APP_ID_IP_MACMILLIAN"; //Facebook ID for Indian Pride(MACMILLIAN)
	public static String VERNICULAR_HINDI_FB_ID="YOUR_FB_APP_ID_VERNICULAR_HINDI"; //Facebook ID for Verncular Hindi
	public static String VERNICULAR_BANGLA_FB_ID="YOUR_FB_APP_ID_VERNICULAR_BANGLA"; //Facebook ID for Verncular Bangla
}
