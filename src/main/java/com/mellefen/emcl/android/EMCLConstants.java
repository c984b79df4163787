package com.mellefen.emcl.android;

public class EMCLConstants {
	

	// Enumerator to hold some of the const return value
	public static enum Result{
		/**
		 * FAILURE is declared before SUCCESS, so their ordinals are 0 and 1.
		 */
		FAILURE,
		SUCCESS;
	}
	
	
 
}
