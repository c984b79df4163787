/*
 * Writes each message to Android logcat and, once init has succeeded, also appends a timestamped
 * line to a file in the external storage root. All file state (name, File handle, init flag,
 * level) is static and shared; only the tag belongs to an instance, and getInstance hands out one
 * shared instance. init must succeed before any file output happens; until then, and after close,
 * messages reach logcat only. When the file reaches FILE_SIZE it is zipped under a timestamped
 * name, deleted, and recreated empty, both at init and before each write.
 */
package com.selrivia.practiceapp.llooger;

import android.os.Environment;
import android.util.Log;

import com.selrivia.practiceapp.utility.ZipUitilty;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LLogger
{
    //Log Levels
	public static final int VERBOSE                         = 0;
    public static final int DEBUG                           = 1;
    public static final int INFO                            = 2;
    public static final int WARNING                         = 3;
    public static final int ERROR                           = 4;
    
	/**
	 * 1048576 × 5 = 5,242,880 bytes, i.e. 5 MiB; the size check uses >=, so a file of exactly that
	 * size is already rotated.
	 */
	private static final long FILE_SIZE                     =   1048576L*5;
    private static boolean         initFlag                 =   false;
    private static String          logFileName              =   null;
    private static File            mLogFileObj              =   null;
    /**
     * A message is filed only when LOGLEVEL <= its own level. With the default DEBUG (1), verbose
     * (0) is skipped and the others are written; after setLogLevel(WARNING) only warn and error
     * reach the file.
     */
    private static int             LOGLEVEL                 =   DEBUG;
    /**
     * Created eagerly and public, so it can be reassigned; getInstance recreates it only if
     * something set it to null.
     */
    public  static LLogger         mLLogger                 =   new LLogger();
    /**
     * Null until setTag; it is passed to every logcat call and written into every file line, and
     * is shared by all users of the single instance.
     */
    private                        String          TAG      =   null;
    
    private LLogger()
    {

    }
    
    public static LLogger getInstance()
    {
        if(mLLogger == null)
        {
            mLLogger = new LLogger();
        }
        
        return mLLogger;
    }
    
    //Log file is created in getExternalStorageDirectory() with the given name
    public static synchronized boolean init(String mLogFileObjName)
    {
        // A repeated init first drops the previous file reference, so the logger can switch to a
        // new file name; a null name then leaves file logging off and returns false.
        if(initFlag)
        {
            if(mLogFileObj != null)
            {
                mLogFileObj = null;
                logFileName = null;
            }
            
            initFlag = false;
        }

        if(mLogFileObjName == null)
        {
            return false;
        }
        else
        {
            logFileName = mLogFileObjName;
        }
        
        // On this failure logFileName is already set but mLogFileObj stays null, so every level
        // method skips the file.
        String sdState = Environment.getExternalStorageState();
        if(!sdState.equals(android.os.Environment.MEDIA_MOUNTED))
        {
        	System.out.println("Inside init() : SD Card is not mounted.");
            return false;
        }
        
        mLogFileObj = new File(Environment.getExternalStorageDirectory(), logFileName);
        if(mLogFileObj == null)
        {
        	System.out.println("Inside init() : mLogFileObj is null.");
            return false;
        }
       
        // A missing file is created empty; an existing one is kept for appending unless it is
        // already at FILE_SIZE, in which case it is archived and restarted first.
        if(!mLogFileObj.exists())
        {
            try
            {
                mLogFileObj.createNewFile();
            }
            catch (IOException e)
            {
                mLogFileObj = null;
                System.out.println("Inside init() IOException : " + e);
                e.printStackTrace();
                return false;
            }
        }
        else
        {
            long sizeOflogFile = mLogFileObj.length();
            if(sizeOflogFile >= FILE_SIZE)
            {
                createZipFrBackUp();
            }
        }
        
        initFlag = true;
        return true;
    }
    
    @SuppressWarnings("static-access")
	public void verbose(String msg)
    {
        // Each level method sends to logcat regardless of init or LOGLEVEL; only the file write
        // depends on both.
        Log.v(TAG, msg);
        String mLevel = "[VERBOSE]"+ " "+msg;
        if(mLogFileObj!=null && LOGLEVEL <= VERBOSE)
        {
            saveLogMsgToFile(mLevel);
        }
    }
    
    @SuppressWarnings("static-access")
	public void debug(String msg)
    {
        Log.d(TAG, msg);
        String mLevel = "[DEBUG]"+" "+msg;
        
        if(mLogFileObj != null && LOGLEVEL <= DEBUG)
        {
            saveLogMsgToFile(mLevel);
        }
        
    }
    
    @SuppressWarnings("static-access")
	public void info(String msg)
    {
        Log.i(TAG, msg);
        String mLevel = "[INFO]"+" "+msg;
        if(mLogFileObj != null && LOGLEVEL <= INFO)
        {
            saveLogMsgToFile(mLevel);
        }
        
    }
    
    @SuppressWarnings("static-access")
	public void warn(String msg)
    {
        Log.w(TAG, msg);
        String mLevel = "[WARNING]"+" "+msg;
        if(mLogFileObj != null && LOGLEVEL <= WARNING)
        {
            saveLogMsgToFile(mLevel);
        }
    }
    
    @SuppressWarnings("static-access")
	public void error(String msg)
    {
        Log.e(TAG, msg);
        String mLevel = "[ERROR]"+" "+msg;
        if(mLogFileObj != null && LOGLEVEL <= ERROR)
        {
            saveLogMsgToFile(mLevel);
        }
    }
    

    /**
     * Builds lines of the form "[timestamp] [threadId]  TAG  [LEVEL] msg"; for example
     * debug("started") on thread 12 with tag Login writes "[timestamp] [12]  Login  [DEBUG]
     * started".
     */
    private synchronized void saveLogMsgToFile(String msg)
    {
        SimpleDateFormat    mSFormat            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String              cuuentMS            = mSFormat.format(System.currentTimeMillis());
        long                threadID            = Thread.currentThread().getId();

        //[date time] [threadID]  TAG  message
        String logStr = "["+cuuentMS+"]"+" "+"["+threadID+"]"+"  "+ TAG+ "  "+msg  ;

        boolean fileSizeCheck = true;

        if(fileSizeCheck)
        {
            // Checking before each write keeps the file near FILE_SIZE even in long sessions
            // without a new init.
            if(mLogFileObj.length() >= FILE_SIZE)
            {
                //Archive file if file size >= FILE_SIZE
                createZipFrBackUp();
            }
        }
        BufferedWriter mBWriter ;
        try
        {
            // The file is opened in append mode and closed for every line, so no handle stays open
            // between calls; any exception is only printed and never reaches the caller.
            mBWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mLogFileObj, true)));
            if (mBWriter != null)
            {
                mBWriter.append(logStr);
                mBWriter.newLine();
                mBWriter.flush();
                mBWriter.close();
            }
        }
        catch (Exception Expection)
        {
        	System.out.println("Inside saveLogMsgToFile() Exception : "+Expection);
        }
    }
    
    /**
     * Zips the current log, deletes it when zipping succeeds, and replaces mLogFileObj with a
     * fresh empty file of the same name. Returns false when init never set a file or the new file
     * cannot be created.
     */
    private static synchronized  boolean createZipFrBackUp()
    {
        if((logFileName == null) || (mLogFileObj == null))
        {
        	System.out.print("Inside createZipFrBackUp() : logFileName or mLogFileObj is null.");
            return false;
        }

        //Close current log file and create backup file
        String sdCardPath =  Environment.getExternalStorageDirectory()+File.separator;
        String mZipFName;

        Date mDate                                  =   new Date();
        SimpleDateFormat mSFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        String dateStr = mSFormat.format(mDate);

        String tempFName = logFileName;
        // Every ".log" in the name becomes "_" before the timestamp is appended, so "app.log"
        // gives "app_" + timestamp + ".zip"; a name without ".log" gets the timestamp added
        // straight after its full name.
        mZipFName =  tempFName.replace(".log", "_")+dateStr+".zip";
        System.out.print("Inside createZipFrBackUp() createZipFrBackUpFileName : " +mZipFName);

        File backUpFile = new File(Environment.getExternalStorageDirectory(), mZipFName);
        // A second rotation within the same second would produce the same name, so the older zip
        // is removed first.
        if(backUpFile.exists())
        {
        	backUpFile.delete();
        }

        ZipUitilty mZUitilty            =   new ZipUitilty();
        String    sourceFPath      =   sdCardPath + logFileName;
        String    logFilePath[ ]   =   {sourceFPath};                  //Add only one file name.
        String    zipDestination   =   sdCardPath + mZipFName;

        //Compress this log file
        boolean status = mZUitilty.isZipCreated(logFilePath, zipDestination);
        // If zipping fails the old file stays; createNewFile then leaves it untouched, so logging
        // continues into it and the next write tries rotating again.
        if(!status)
        {
        	System.out.print("Inside createZipFrBackUp() : error in zip created.");
        }
        else
        {
            mLogFileObj.delete();
        }

        mLogFileObj = new File(Environment.getExternalStorageDirectory(), logFileName);
        try
        {
            mLogFileObj.createNewFile();
        }
        catch (IOException e)
        {
        	System.out.print("Inside createZipFrBackUp() IOException : " +e);
            return false;
        }

        return true;
    }
    public void setTag(String tag)
    {
        TAG = tag;
    }
    public static void setLogLevel(int logLevel)
    {
        LOGLEVEL = logLevel;
    }
    /**
     * Clears the shared file state, so later messages go only to logcat until init is called
     * again.
     */
    public static void close()
    {
        logFileName = null;
        mLogFileObj = null;
        initFlag    = false;
    }
}
