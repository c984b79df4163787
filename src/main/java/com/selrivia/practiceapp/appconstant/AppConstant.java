/*
 * Static, non-final fields shared by every screen. They hold path strings built once when the
 * class initializes, mutable selection state, and the lists the parser fills. The paths are
 * chained in declaration order, each one built from earlier ones, so APP_ROOT_DIR feeds every
 * folder below it. They are copies, so later changes to AppConfig.ROOT_DIR or COURSE_CODE never
 * reach them; only reassigning a field here does.
 */
package com.selrivia.practiceapp.appconstant;

import java.io.File;
import java.util.ArrayList;

import android.os.Environment;

import com.selrivia.practiceapp.xmlhandler.Conversation;
import com.selrivia.practiceapp.xmlhandler.Course;
import com.selrivia.practiceapp.xmlhandler.CourseContent;
import com.selrivia.practiceapp.xmlhandler.VocabWord;
import com.selrivia.practiceapp.xmlhandler.Vocabulary;

/**
 * Paths on external storage and state shared between screens. Course files name their paths
 * relative to SDCARD_ROOTPATH with a leading separator. The paths are taken when this class is
 * first loaded, which SplashActivity does after its AppConfig has set ROOT_DIR and COURSE_CODE.
 */
public class AppConstant {

    /**
     * Read once at class load; the string does not follow later changes to external storage.
     */
    public static String SDCARD_ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** Relative to external storage: LLogger writes its log there. */
    public static String PRACTICE_APP_DIR_NAME = AppConfig.ROOT_DIR;

    /**
     * With a storage root of /storage/emulated/0 and ROOT_DIR set to App, this becomes
     * /storage/emulated/0/App, with no trailing separator.
     */
    public static String APP_ROOT_DIR = SDCARD_ROOTPATH + File.separator + PRACTICE_APP_DIR_NAME;

    /**
     * Continuing that example with COURSE_CODE set to C1 gives /storage/emulated/0/App/C1/course.
     */
    public static String PRAC_APP_COURSE_DIR_PATH = APP_ROOT_DIR + File.separator + AppConfig.COURSE_CODE
                                                    + File.separator + "course";

    /** The asset vocabulary.zip is copied to this path plus ".zip" and extracted into APP_ROOT_DIR. */
    public static String PRAC_APP_VOCAB_SD_DIR_PATH = APP_ROOT_DIR + File.separator + "vocabulary";

    public static String PRAC_APP_VOCAB_WORD_SD_DIR_PATH = PRAC_APP_VOCAB_SD_DIR_PATH + File.separator + "words";

    /**
     * Starts as the same string as the course folder; reassigning either field later leaves the
     * other unchanged.
     */
    public static String APP_MODULE_DIR_PATH = PRAC_APP_COURSE_DIR_PATH;

    /**
     * These three use a literal slash and end with one, so a file name can be appended directly.
     * The File.separator paths above have no trailing separator.
     */
    public static String APP_MODULE_REC_AUDIO_PATH = APP_ROOT_DIR + "/recaudio/";
    public static String APP_MODULE_REC_VOCAB_AUDIO_WORD_PATH = APP_ROOT_DIR + "/recvocab/";
    public static String APP_MODULE_REC_VIDEO_PATH = APP_ROOT_DIR + "/recvideo/";

    /**
     * Fixed file name inside the app root, so each new picture written there overwrites the last
     * one.
     */
    public static String USER_PIC = APP_ROOT_DIR + File.separator + "user_pic.jpg";

    /** Media folder of the current practice, relative to SDCARD_ROOTPATH and ending with a separator. */
    public static String SELECTED_MEDIA_PATH = null;

    /** Record the enact answers as video (true) or audio (false). */
    public static boolean IS_REC_VIDEO = false;

    /** Counts pause and stop of the media screens to tell the home key from a screen change. */
    public static int HOME_COUNTER = 0;

    /**
     * Selection state handed between screens through statics. It starts as shown and is not
     * cleared here, so it keeps the last writer's value.
     */
    public static String MCQDASHBOARD_MCQEDGEID = null;
    public static String MCQDASHBOARD_PRACNAME = null;
    public static int MCQDASHBOARD_SETTING = 1;

    /**
     * Both start null; readers must handle null until some screen sets them.
     */
    public static String cookieStr = null;
    public static String selectedVocabWord = null;

    /** Filled by the XML parser while a file is parsed. */
    public static ArrayList<Conversation> mConversationList = null;
    /**
     * Shared without locking; each one is null until the parser assigns a list, and it keeps that
     * list until the next assignment.
     */
    public static ArrayList<Vocabulary> mVocabularyList = null;
    public static ArrayList<VocabWord> mVocabWordList = null;
    public static ArrayList<Course> mCourseList = null;
    public static ArrayList<CourseContent> mScenarioList = null;
}
