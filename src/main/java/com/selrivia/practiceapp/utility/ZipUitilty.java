/*
 * Extracts zip archives into a directory, builds flat archives from a list of files, and lists the
 * names of app assets or of a directory's files. Failures come back as a false or null result,
 * mostly with a message on standard error, rather than as an exception. The methods share no state
 * beyond the fixed copy size, so they can be called in any order.
 */
package com.selrivia.practiceapp.utility;

import android.content.Context;
import android.content.res.AssetManager;

import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CourseBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUitilty {
	/**
	 * Chunk size in bytes for copying source files into a new archive.
	 */
	private final static int BUFFER=2048;

	public ZipUitilty(){}
	private int getCourseVersion(){
		int mRetVal=1;
		ArrayList<BaseBean> mCList=AppEngine.mAppEngine.getInfoList(2, null);
		if(mCList!=null && mCList.size()>0){
			CourseBean mCBean=(CourseBean)mCList.get(0);
		}
		return mRetVal;
	}

	/**
	 * Returns true only when the archive exists and all entries were read without an exception.
	 * zipName is opened as a full path, not resolved against path.
	 */
	public boolean getZipExtract(String path , String zipName){
		System.out.print("Inside getZipExtract()");
		boolean mRetVal=false;
		if(path==null){
			System.err.print("Inside getZipExtract() : path is null.");
		}else if(zipName == null){
			System.err.print("Inside getZipExtract() : zipName is null.");
		}else{
			try {
				System.out.print("Inside getZipExtract() zipName : "+zipName);
				File mZipFile=new File(zipName);
				if(mZipFile.exists()){
					InputStream mInStream = new FileInputStream(zipName);
					ZipInputStream mZipInStream = new ZipInputStream(mInStream);
					ZipEntry mZipEntry;
					byte[] buffer = new byte[1024];
					// The trailing separator keeps the prefix test below from accepting a sibling
					// whose name merely begins with the target's, e.g. base /data/out would
					// otherwise admit /data/outside.
					String mCanonicalBase = new File(path).getCanonicalPath() + File.separator;

					while((mZipEntry = mZipInStream.getNextEntry()) != null){
						String fileName = mZipEntry.getName();
						// Skip entries that would be written outside the target directory
						if(!new File(path + File.separator + fileName).getCanonicalPath().startsWith(mCanonicalBase)){
							continue;
						}
						if(mZipEntry.isDirectory()){ 
							File mMkDirFile=new File(path + File.separator + fileName);
							if(!mMkDirFile.exists()){
								mMkDirFile.mkdirs();
							}
							continue;
						} 
						String mpath = path + File.separator + fileName;
						// Parent folders are made first because an archive may list a file before,
						// or without, an entry for its directory.
						createDirectoryForFile(mpath);
						FileOutputStream mFOutStream = new FileOutputStream(mpath);
						int count;
						// read returns -1 at the end of the current entry, not of the whole
						// archive, so this loop copies exactly one entry.
						while ((count = mZipInStream.read(buffer)) != -1){
							mFOutStream.write(buffer, 0, count);
						}
						mFOutStream.close();
						mZipInStream.closeEntry();
					}
					mZipInStream.close();
					System.out.print("Exit getZipExtract()");
					mRetVal=true;
				}else{
					System.err.print("Inside getZipExtract() : mZipFile not exit.");	
				}
			} catch (Exception e) {
				System.err.print("Inside getZipExtract() : Exception : "+e);
				mRetVal=false;
			}
		}

		return mRetVal;
	}

	/**
	 * Creates any missing parents of the path; the result is false when the parent already exists,
	 * and the caller ignores it.
	 */
	private boolean createDirectoryForFile(String filePath) {
		boolean mRetVal=false;
		File theFile = new File(filePath);
		String dirname = theFile.getParent();
		File theDir = new File(dirname);
		//Create the directory for the file.
		mRetVal=theDir.mkdirs();
		return mRetVal;
	}

	/**
	 * Each source becomes a top-level entry named by its file name alone, so two sources with the
	 * same name in different folders make ZipOutputStream throw on the duplicate entry and the
	 * method returns false.
	 */
	public boolean isZipCreated(String sourceFPath[], String zipDestination){
		System.out.print("Inside isZipCreated()");
		boolean retVal=false;
		if(sourceFPath==null || sourceFPath.length<=0){
			System.err.print("Inside isZipCreated() : sourceFPath or sourceFPath is null.");
		}else if(zipDestination==null || zipDestination.length()<=0){

			System.err.print("Inside isZipCreated() : sourceFPath or sourceFPath is null.");	
		}else{
			try {
				FileOutputStream dest=new FileOutputStream(zipDestination);
				ZipOutputStream zout=new ZipOutputStream(new BufferedOutputStream(dest));
				byte data[]=new byte[BUFFER];
				for (int i = 0; i < sourceFPath.length; i++) {
					System.out.print("Inside isZipCreated() Ziping fileName : "+sourceFPath[i]);
					FileInputStream fi = new FileInputStream(sourceFPath[i]);
					BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);
					String filName=new File(sourceFPath[i]).getName();
					ZipEntry entry = new ZipEntry(filName);
					zout.putNextEntry(entry);
					int count;
					while ((count = origin.read(data, 0, BUFFER)) != -1)
					{
						zout.write(data, 0, count);
					}
					zout.closeEntry();
					fi.close();
					origin.close();
				}
				zout.close();
				retVal=true;
				System.out.print("Exit isZipCreated()");
			} catch (Exception e) {
				System.err.print("Inside isZipCreated() : Exception : "+e.getMessage());
				retVal=false;
			}
		}
		return retVal;
	}

	/**
	 * Returns the asset names under path, or null when the context is null or listing throws.
	 */
	public List<String> getAssetFile(Context mContext,String path){
		List<String> mapList=null;
		if(mContext!=null){
			AssetManager assets = mContext.getAssets();
			try { 
				mapList= Arrays.asList(assets.list(path));
			} catch (Exception e) {
			}
		}
		return mapList;
	}

	/**
	 * Creates the directory if absent before listing it; null comes back for a null path or a
	 * directory with no entries.
	 */
	public ArrayList<String> getFiles(String mDPath){
		System.out.print("Inside getFiles()");
		ArrayList<String> mFileList=null;

		if(mDPath==null){
			System.err.print("Inside getFiles() : mDPath is null.");
		}else{
			File mFile=new File(mDPath);
			mFile.mkdirs();
			File[] files=mFile.listFiles();
			if(files != null && files.length!=0){
				mFileList=new ArrayList<String>();
				for(int i=0;i<files.length;i++)
				{
					mFileList.add(files[i].getName());	
				}
				System.out.print("Exit getFiles()");
			}else{
				System.err.print("Inside getFiles() : not found");	
			}
		}
		return mFileList;
	}
}
