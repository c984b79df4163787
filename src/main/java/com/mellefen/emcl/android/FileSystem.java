package com.mellefen.emcl.android;

import java.io.File;

public class FileSystem {

	public FileSystem()
	{
	}
	
	
	/**
	 * Returns the fixed string "FileLocation" for any argument, including null.
	 */
	public String serchFilePath(File filename)
	{
		return "FileLocation";
	}
	
	

}
