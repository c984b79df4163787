package com.mellefen.emcl.android;

/**
 * <B>Description:</B>
 * <br> Base class for event callbacks. Subclasses override callback() to handle the events.</br>
 */
public class HandlerFunction {

	/**
	 * Does nothing by default; EmclTimer passes a null handle and the setTimer object.
	 */
	public void callback(int type,int index,Object handle,Object obj) {}
}
