package com.selrivia.practiceapp.appengine;

import com.selrivia.practiceapp.beans.BaseBeanASR;

public class EngineResponse
{
	
	/** Response code */
	public int respCode;
	
	/** file size which is downloaded*/
	public int fileSize;
	
	/** Response string */
	public String resStr;
	
	/** Base bean object */
	public BaseBeanASR mBaseBean;
	
	public Object mObject;
	
	{
		// This initializer runs for every constructor. -1 and null mark fields that no response
		// has filled.
		respCode = -1;
		fileSize = -1;
		resStr = null;
		mBaseBean = null;
		mObject = null;
	}
}
