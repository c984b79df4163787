/*
 * Holds app-wide settings in mutable static fields, which the constructor fills in from a language
 * and an application type; the instance itself is only a vehicle for that side effect. The
 * constructor switches on the language and then on the application type. Each matched pair assigns
 * download URLs, the storage root folder, UI and package ids, course XML names, a share link and a
 * Facebook id, and may load a language properties file from assets through AssetsPropertyReader.
 * After the switch, the app name is taken from the loaded properties when they hold it, and
 * otherwise from the English default. Until a constructor call runs, readers see the defaults
 * declared here, and each later call overwrites only the fields its branch touches.
 */
package com.selrivia.practiceapp.appconstant;

import android.content.Context;

import com.selrivia.practiceapp.multilang.AssetsPropertyReader;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.utility.FacebookID;

import java.util.Properties;

/**
 * Every setting is static, so the values from the latest construction are shared by all code in
 * the process, and two instances never hold separate settings.
 */
public class AppConfig {
    /**
     * The constructor never writes this, so it keeps its declared value whatever language or type
     * is chosen.
     */
    public static boolean BETA_VERSION = true;
    /**
     * This and APP_TESTER keep their defaults until a construction reaches a matched language and
     * type branch; an unmatched pair ignores the encDecOn and appTester arguments.
     */
    public static boolean ENC_DEC_ON = true;
    public static boolean APP_TESTER = false;
    /**
     * These are final, so no branch can change them.
     */
    public static final String SERVICE_API = "";
    public static final String UPLOAD_API = "upload.php";

    /**
     * The branches below spell out their own URL literals rather than building on these constants.
     */
    public static final String AUDRO_URL = "http://dev.coursehost.example/live/";
    public static final String AUDRO_AWAV_URL = "http://dev.coursehost.example/audio/";
    /**
     * This stays null until a matched branch assigns it. In course-code branches it is the live
     * base followed by COURSE_CODE, so English InterviewPrep gives a URL ending in
     * /live/ip_english.
     */
    public static String AUDRO_ZIP_URL ;
    /**
     * This equals AUDRO_ZIP_URL in every branch except English ConsonantDemo, where it points at a
     * different folder.
     */
    public static String AUDRO_ZIP_URL_2G ;

    /**
     * The constructor never reassigns either of these scene URLs, so they keep the values declared
     * here.
     */
    public static String AUDRO_SCN_ZIP_URL = "http://dev.coursehost.example/live/";
    public static String AUDRO_SCN_ZIP_URL_2G ="http://dev.coursehost.example/live/";

    /**
     * Course-code branches keep PracticeApp, while the Cnbc, Ndtv, ConsonantDemo and IElts
     * branches each use their own folder name.
     */
    public static String ROOT_DIR = "PracticeApp";

    /**
     * A new reader is built on each construction from the Context passed in, replacing any earlier
     * one.
     */
    public static AssetsPropertyReader mAPRead = null;
    /**
     * The constructor never clears this, so a branch that loads no file keeps whatever an earlier
     * construction loaded, or null on the first call.
     */
    public static Properties mProperties = null;

    public static String UIPACKAGE = "com.selrivia.practiceapp.ui";

    /**
     * This starts as the English default and is recomputed at the end of every construction.
     */
    public static String APPNAME = EnglishProperties.APPNAME;

    /**
     * These two are kept paired: CORSE_XML is COURSE_XML with a leading slash, and each branch
     * that sets one sets both, e.g. Tamil InterviewPrep gives course_tamil.xml and
     * /course_tamil.xml.
     */
    public static String COURSE_XML = "course.xml";
    public static String CORSE_XML = "/course.xml";

    public static String SHARE_APP_URL="";
    /**
     * Only the English VernacularApp, English InterviewPrep, Hindi VernacularApp and Bangla
     * VernacularApp branches set this; every other branch leaves it as it was.
     */
    public static String PACKAGEID="";

    /**
     * Course-code branches take this from FacebookID constants; the Cnbc, Ndtv, ConsonantDemo and
     * IElts branches never set it.
     */
    public static String FB_APP_ID="";
    /**
     * Where this is set, both zip URLs are built from it. Besides the English branches noted
     * below, the Hindi Cnbc and Ndtv branches also leave it unchanged.
     */
    public static String COURSE_CODE="";

    /**
     * This is an instance field, but it is read only in the constructor body, which runs after
     * field initialisers, so it is always set when used.
     */
    private final String ENG_FPATH = "Language/English/Eng.properties";


    /**
     * The static block below makes InterviewPrep the value before any construction. After that,
     * the value is the last matched type, because unmatched pairs skip the assignment.
     */
    public static ApplicationType mApplicationType;

    static
    {
        mApplicationType = ApplicationType.InterviewPrep;
    }


    //Hindi
    private static final String HINDI_FPATH = "Language/Hindi/Hindi.properties";


    //Chinese
    private static final String CHINESE_FPATH = "Language/Chinese/Chinese.properties";

    //Kanada
    private static final String KANADA_FPATH = "Language/kannada/kannada.properties";

    //Tamil
    private static final String TAMIL_FPATH = "Language/Tamil/Tamil.properties";

    //Telgu
    private static final String TELGU_FPATH = "Language/Telugu/Telugu.properties";
    //Bangla
   private static final String BANGLA_FPATH = "Language/Bangla/Bangla.properties";
    /**
     * These three keys are final, unlike most settings here, so the language and type chosen at
     * construction never affect them.
     */
    public static final String UPLOAD_KEY_TOKEN = "token";
    public static final String UPLOAD_KEY_FILE_LOC = "file_name";
    public static final String UPLOAD_KEY_FILE_DATA = "file_data";


    /**
     * This must run before any code reads the configurable fields. Settings change only for the
     * one language and type pair that has a case; any other pair changes nothing but the reader
     * and the app name.
     */
    public AppConfig(Context mContext,LanguageType lanType, ApplicationType appType, boolean encDecOn,boolean appTester)
    {

        // The reader is created first because the branches below load their properties through it.
        mAPRead = new AssetsPropertyReader(mContext);

        // Oriya has no case in this outer switch, so for it only the reader is replaced and the
        // app name is recomputed.
        switch (lanType)
        {

            case English:

                // English accepts all six types. Only Cnbc, Ndtv and IElts load the English file
                // here, so VernacularApp, InterviewPrep and ConsonantDemo keep the previous
                // mProperties.
                switch(appType)
                {
                    case VernacularApp:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        //Language packs AND DIrectory Setup

                        COURSE_CODE = "hindi_dhin";

                        // This branch uses the same course code, URLs and package id as the Hindi
                        // VernacularApp branch: hindi_dhin gives URLs ending in /live/hindi_dhin.
                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";

                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        PACKAGEID="com.selrivia.mcq_hindi.ui";
                        FB_APP_ID = FacebookID.VERNICULAR_HINDI_FB_ID;

                        COURSE_XML = "course.xml";
                        CORSE_XML = "/course.xml";

                        SHARE_APP_URL = "http://share.coursehost.example/vernacular";

                        break;

                    case InterviewPrep:
                        mApplicationType = appType;
                        ENC_DEC_ON = encDecOn;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_english";

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";

                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        // This is the one branch where PACKAGEID equals UIPACKAGE.
                        PACKAGEID = "com.selrivia.practiceapp.ui";
                        FB_APP_ID = FacebookID.IP_ENG_FB_ID;

                        COURSE_XML = "course.xml";
                        CORSE_XML = "/course.xml";

                        SHARE_APP_URL = "http://share.coursehost.example/ip";

                        break;

                    // This branch and the English Ndtv, ConsonantDemo and IElts branches leave
                    // COURSE_CODE untouched.
                    case Cnbc:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        // These URLs are fixed literals and are not derived from COURSE_CODE.
                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/ESP/ESPEnglish";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/ESP/ESPEnglish";
                        ROOT_DIR = "ESPEnglish";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(ENG_FPATH);
                        break;

                    case Ndtv:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/ESP/ESPNDTVEng";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/ESP/ESPNDTVEng";
                        ROOT_DIR = "ESPNDTVEng";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(ENG_FPATH);

                        break;

                    case ConsonantDemo:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        // This is the only branch where the two zip URLs differ: enczips for the
                        // normal URL and enclqzips for the 2G one.
                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/enczips";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/enclqzips";
                        ROOT_DIR = "ConsonantDemo";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        break;

                    case IElts:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/IELTS";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/IELTS";
                        ROOT_DIR = "IeltsApp";
                        // The only branch that sets a UI package other than
                        // com.selrivia.practiceapp.ui.
                        UIPACKAGE = "com.espeng.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(ENG_FPATH);

                        break;
                }

                break;

            case Hindi:

                // Hindi handles VernacularApp, InterviewPrep, Cnbc and Ndtv, and each of these
                // cases loads the Hindi file. ConsonantDemo and IElts match nothing, so not even
                // the flags are assigned.
                switch(appType)
                {
                    case VernacularApp:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        //Language packs AND DIrectory Setup

                        COURSE_CODE = "hindi_dhin";

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";
                        FB_APP_ID = FacebookID.VERNICULAR_HINDI_FB_ID;

                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        PACKAGEID="com.selrivia.mcq_hindi.ui";
                        // overrides the id assigned above
                        FB_APP_ID ="YOUR_FACEBOOK_APP_ID";

                        COURSE_XML = "course.xml";
                        CORSE_XML = "/course.xml";

                        SHARE_APP_URL = "http://share.coursehost.example/vernacular";

                        // The English VernacularApp branch loads no file, but this Hindi variant
                        // of the same course loads the Hindi properties.
                        mProperties = mAPRead.getProperties(HINDI_FPATH);
                        break;

                    case InterviewPrep:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_hindi";

                        AUDRO_ZIP_URL = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = "http://dev.coursehost.example/live/" + COURSE_CODE;

                        // Unlike English InterviewPrep, this branch leaves PACKAGEID untouched.
                        FB_APP_ID = FacebookID.IP_HINDI_FB_ID;
                        ROOT_DIR = "PracticeApp";

                        UIPACKAGE = "com.selrivia.practiceapp.ui";

                        COURSE_XML = "course.xml";
                        CORSE_XML = "/course.xml";

                        SHARE_APP_URL = "http://share.coursehost.example/ip";
                        mProperties = mAPRead.getProperties(HINDI_FPATH);

                        break;

                    case Cnbc:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/ESP/ESPHindi";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/ESP/ESPHindi";
                        ROOT_DIR = "ESPHindi";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(HINDI_FPATH);

                        break;

                    case Ndtv:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;
                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/ESP/ESPNDTVHindi";
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/ESP/ESPNDTVHindi";
                        ROOT_DIR = "ESPNDTVHindi";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL="http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(HINDI_FPATH);

                        break;
                }

                break;
            case Chinese:

                // Chinese, Kannada, Tamil and Telugu each accept only InterviewPrep. The four
                // differ only in course code, Facebook id, course XML name and properties file.
                switch (appType){
                    case InterviewPrep:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_chinese";

                        AUDRO_ZIP_URL = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";
                        FB_APP_ID = FacebookID.IP_CHINESE_FB_ID;

                        // Chinese and the three languages after it use a language-specific course
                        // XML; every other branch uses course.xml.
                        COURSE_XML = "course_chinese.xml";
                        CORSE_XML = "/course_chinese.xml";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL = "http://share.coursehost.example/ip";

                        mProperties = mAPRead.getProperties(CHINESE_FPATH);
                        break;
                }

                break;
            case Kannada:
                switch (appType){
                    case InterviewPrep:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_kannada";

                        AUDRO_ZIP_URL = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";
                        FB_APP_ID = FacebookID.IP_KANNADA_FB_ID;

                        COURSE_XML = "course_kannada.xml";
                        CORSE_XML = "/course_kannada.xml";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL = "http://share.coursehost.example/ip";

                        // This case has no break, but as the last case in its switch, control
                        // simply leaves the inner switch and reaches the outer break.
                        mProperties = mAPRead.getProperties(KANADA_FPATH);
                }

                break;
            case Tamil:
                switch (appType){
                    case InterviewPrep:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_tamil";

                        AUDRO_ZIP_URL = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";
                        FB_APP_ID = FacebookID.IP_TAMIL_FB_ID;

                        COURSE_XML = "course_tamil.xml";
                        CORSE_XML = "/course_tamil.xml";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL = "http://share.coursehost.example/ip";

                        // As with Kannada, no break is needed here because this is the last case
                        // of the inner switch.
                        mProperties = mAPRead.getProperties(TAMIL_FPATH);
                }

                break;
            case Telugu:
                switch (appType){
                    case InterviewPrep:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        COURSE_CODE = "ip_telugu";

                        AUDRO_ZIP_URL = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        AUDRO_ZIP_URL_2G = "http://dev.coursehost.example/live/" + COURSE_CODE;
                        ROOT_DIR = "PracticeApp";
                        FB_APP_ID = FacebookID.IP_TELUGU_FB_ID;

                        COURSE_XML = "course_telugu.xml";
                        CORSE_XML = "/course_telugu.xml";
                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        SHARE_APP_URL = "http://share.coursehost.example/ip";


                        // The Telugu case also ends its inner switch, so leaving out the break
                        // changes nothing.
                        mProperties = mAPRead.getProperties(TELGU_FPATH);
                }

                break;

            case Bangla:
                // Bangla accepts only VernacularApp; unlike Chinese, Kannada, Tamil and Telugu, it
                // has no InterviewPrep case.
                switch (appType)
                {
                    case VernacularApp:
                        ENC_DEC_ON = encDecOn;
                        mApplicationType = appType;
                        APP_TESTER = appTester;

                        //Language packs AND DIrectory Setup

                        COURSE_CODE = "bangla_dhin4";

                        AUDRO_ZIP_URL =  "http://dev.coursehost.example/live/" + COURSE_CODE; //bangla_dhin4
                        AUDRO_ZIP_URL_2G =  "http://dev.coursehost.example/live/" + COURSE_CODE; //bangla_dhin4
                        ROOT_DIR = "PracticeApp";

                        UIPACKAGE = "com.selrivia.practiceapp.ui";
                        // Each vernacular branch gives PACKAGEID its own language segment, here
                        // mcq_bangla.
                        PACKAGEID="com.selrivia.mcq_bangla.ui";
                        FB_APP_ID = FacebookID.VERNICULAR_BANGLA_FB_ID;

                        COURSE_XML = "course.xml";
                        CORSE_XML = "/course.xml";

                        SHARE_APP_URL = "http://share.coursehost.example/vernacular";

                        mProperties = mAPRead.getProperties(BANGLA_FPATH);
                        break;

            }
                break;
        }

        // This runs for every language and type, matched or not. It uses the loaded file's APPNAME
        // entry when both the properties and that key exist, and otherwise falls back to the
        // English constant.
        if(mProperties != null && mProperties.getProperty(Propertykey.APPNAME) != null)
            APPNAME = mProperties.getProperty(Propertykey.APPNAME);
        else
            APPNAME = EnglishProperties.APPNAME;

    }

    /**
     * Oriya is declared here, but the constructor has no case for it.
     */
    public enum LanguageType {
        English,
        Hindi,
        Chinese,
        Kannada,
        Tamil,
        Telugu,
        Bangla,
        Oriya

    }

    /**
     * The nested switches fix which pairs exist. InterviewPrep works with English, Hindi, Chinese,
     * Kannada, Tamil and Telugu; VernacularApp with English, Hindi and Bangla; Cnbc and Ndtv with
     * English and Hindi; ConsonantDemo and IElts with English only.
     */
    public enum ApplicationType
    {
        InterviewPrep,
        VernacularApp,
        Cnbc,
        Ndtv,
        ConsonantDemo,
        IElts
    }

}
