/*
 * Both methods have empty bodies, so calling them does nothing.
 */
package com.mellefen.emcl.android;

public class Audio {

	public void playSound()
	{
		
	}
	
	public void stopSound()
	{
		
	}
	
}
