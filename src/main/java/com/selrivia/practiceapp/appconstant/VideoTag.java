/*
 * Four lowercase string tag constants; ANALYZE holds the spelling "analyse".
 */
package com.selrivia.practiceapp.appconstant;

public class VideoTag 
{
	public static final String OBJECTIVE = "objective";
	public static final String OBSERVE ="observe";
	public static final String ANALYZE ="analyse";
	public static final String SUMMARY = "summary";
	
}
