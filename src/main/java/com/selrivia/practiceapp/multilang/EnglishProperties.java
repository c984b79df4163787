/*
 * Holds the English text for the app's screens as public static String fields, grouped by screen:
 * network and download messages, buttons, login and registration, dashboard, practice and
 * assessment labels, live webinar prompts, and the intro slides. There are no methods; callers
 * read each field by name. Most fields are non-final and can be reassigned at runtime, while the
 * home-menu, registration and MCQ groups are final constants. Several webinar messages carry %s
 * placeholders for String.format.
 */
package com.selrivia.practiceapp.multilang;

public class EnglishProperties {

    //TODO:-
    //Please do not make any change in variable and just change english text in side that variable.
    
    //Network Message
    public static String APP_NOT_INITILIAZE = "Application initialization failed.";
    /**
     * NW_MSG and NW_EMSG differ only in the trailing period, so either can be used where a network
     * failure is reported.
     */
    public static String NW_MSG = "Please check your network connection";
    public static String NW_EMSG= "Please check your network connection.";
    public static String AUDROSR_EMSG = "Problem connecting with the Audro server. Please check your network connection.";
    /**
     * Unlike the other server errors, this one tells the user that practice can continue without
     * scoring, so it fits failures that need not stop the screen.
     */
    public static String ASR_EMSG = "Problem connecting with the speech server. Please check your network connection. You may continue to practice but will not be scored";
    public static String DLOAD_COURSE_MSG = "Downloading the course catalog from the server. Please wait";
    /**
     * Each download area has a pair of strings: the _MSG text for the progress wait and the _EMSG
     * text for the failure. Course, module and vocabulary follow this same naming.
     */
    public static String DLOAD_COURSE_EMSG = "Unable to download course catalog from the server. Please check your network connection and try later.";
    public static String DLOAD_MODULE_MSG = "Downloading the module content from the server. Please wait";
    public static String DLOAD_MODULE_EMSG = "Unable to download module content from the server. Please check your network connection and try later.";
    public static String DLOAD_VOCABULARY_MSG = "Downloading the vocabulary practice words from the server. Please wait";
    public static String DLOAD_VOCABULARY_EMSG = "Unable to download vocabulary words from the server. Please check your network connection and try later.";
    public static String SERVER_URL_EMSG = "Server url is invalid";
    public static String SPEECH_SERVER_MSG = "Connecting to speech recognition server";
    //Commen Message
    public static String TRY_AGAIN = "Please try again.";
    /**
     * These common texts end with a period or ellipsis, so callers that join them to other text
     * should not add their own.
     */
    public static String PLEASE_WAIT = "Please wait.";
    public static String LOADING = "Loading...";
    
    //Common Button
    public static String YES = "Yes";
    /**
     * The button labels are single words or short phrases; BUY here and the Buy wording inside
     * PURCHASE_MSG should stay in step if one changes.
     */
    public static String NO = "No";
    public static String BACK = "Back";
    public static String NEXT = "Next";
    public static String BUY = "Buy";
    
    //Live Webinar Button
    public static String ACTIVE = "Activate";
    public static String CANCEL = "Cancel";
    public static String SUBMIT = "Submit";
    public static String CONFIRM = "Confirm ";
    public static String JOIN = "Join";
    public static String PLAY = "Play";
    public static String DROPOUT = "Dropout";
    public static String BOOKING_DETAIL = "Booking Detail";
    public static String BOOKED_ALERT = "Booked Alert";
    public static String BUY_CLASS = "Buy Classes";
    //Common Message
    public static String EXIT = "Do you want to close the Application?";
    
    //Live Webinar Message
    public static String ACTIVITY_BUY_MSG = "Please click BUY to proceed to Payment Options or click CANCEL to go back";
    public static String ACTIVITY_CANCEL_BOOKING = "CANCEL BOOKING";
    /**
     * Takes three %s arguments, filled in order; the first appears after "expert". The text also
     * names the CANCEL BOOKING and BACK buttons, which match ACTIVITY_CANCEL_BOOKING and BACK.
     */
    public static String ACTIVITY_CANCEL_REG_MSG = "Click CANCEL BOOKING to cancel your registered slot for the live webinar with our expert %s on %s scheduled for %s. Click BACK to go back";
    /**
     * Takes two %s arguments, filled in order, e.g. String.format(ACTIVITY_CANCEL_SHD_MSG, a, b)
     * puts a after "for" and b after "at". Too few arguments make String.format throw
     * MissingFormatArgumentException.
     */
    public static String ACTIVITY_CANCEL_SHD_MSG = "Please cancel booking of already scheduled session for %s at %s to schedule a new one.";
    public static String ACTIVITY_ERROR_MSG = "Server not responding";
    public static String ACTIVITY_FETCH_MSG = "Fetching data from server. Please wait.";
    /**
     * Takes three %s arguments in the same order as ACTIVITY_CANCEL_REG_MSG, so both calls can
     * pass the same values; the CONFIRM and CANCEL words it mentions match those buttons.
     */
    public static String ACTIVITY_REG_MSG = "Your are registering for a live webinar session with our expert %s on %s scheduled for %s. Click CONFIRM to book your slot or CANCEL to go back";
    public static String ACTIVITY_NO_AVAIL_ROOM = "No room available.";
    public static String ACTIVITY_REC_VIDEOS = "Recorded Videos";
    public static String ACTIVITY_LIVE_WEBINAR = "Live Webinar";
    public static String ACTIVITY_NOT_FOUND_CLASSLIST = "Class list not found.";
    public static String ACTIVITY_NOT_FOUND_CLASS = "No class found.";
    /**
     * Contains inline <i> tags, so it reads correctly only when the view renders HTML; shown as
     * plain text, the tags appear literally.
     */
    public static String ACTIVITY_NOT_FOUND_CLASS_EMSG= "The ACTIVITY sessions are Instructor led Virtual classroom based or contact class based sessions that focus on learner activities like role plays, mock interviews, group discussions, query resolution etc. For further details, please drop a mail to the email Id : <i>support@company.example</i>";

    //Login Page String
    public static String LP_APPNAME = "Interview Preparation Course";
    public static String LP_LOGIN = "Login";
    public static String LP_UNAME = "User Name";
    public static String LP_PWD = "Password";
    public static String LP_LOSTPWD = "Lost your Password";
    public static String LP_SIGNIN = "Login";
    /**
     * Declared final unlike its neighbours, so it is a compile-time constant that the compiler
     * copies into every class using it; changing its text needs those classes rebuilt, while the
     * non-final fields are read at runtime.
     */
    public static final String LP_FACEBOOK = "Login with Facebook";
    public static String LP_UNAME_MSG = "Please enter the User Name";
    public static String LP_PWD_MSG = "Please enter the Password";
    public static String LP_INVALID_PWD = "Invalid password. Please try again with a valid password. Use the Forgot Password option in case you have forgotten your password.";
    public static String LP_INVALID_UN = "Invalid User Name. Please try again with a valid user name";
    /**
     * One of the longest login messages; it is used when the installation is bound to another
     * user, so its text should stay in sentence form for a dialog.
     */
    public static String LP_DIFF_USR_MSG = "This is a personalised App and hence each installation can be used by a single user only. To use this app on this device with your user name, first install and then re-install";
    public static String LP_OK = "OK";
    public static String LP_SIGNUP = "Register";
    
    //Honor Code
    public static String HONOR_SIGN = "Signing the";
    public static String HONOR_CODE = "Honor Code";
    public static String HONOR_SKIP = "Skip";
    public static String HONOR_IAGREE = "I Agree";
    
    //DB
    public static String DB_AVG = "Average";
    public static String DB_CURR_SESSION = "Current Session";
    public static String DB_DASH_BOARD = "Dash Board";
    public static String DB_PRO_COMP="Progress Comparison";
    public static String DB_YOUR = "Your";
    
    //More Setting
    public static final String MDB_HOME = "Home";
    /**
     * The home-menu, registration and MCQ groups are all final, so no code can reassign them at
     * runtime, unlike most other groups here.
     */
    public static final String MDB_SETTINGS = "Setting";
    public static final String MDB_REFRESH = "Refresh";
    public static final String MDB_SOUND_SETTING = "Sound Setting";
    public static final String MDB_START = "Start";
    public static final String MDB_MY_LESSION = "My Lesson";
    //Regisration
    public static final String REGISTARTION = "Registration";
    public static final String REG_FNAME = "First Name";
    public static final String REG_LNAME = "Last Name";
    public static final String REG_EMAILID = "EmailID";
    public static final String REG_MNO = "Mobile No";
    public static final String REG_PASS = "Password";
    public static final String REG_MSG = "Please fill the information to continue";
    public static final String REG_SIGN_UP = "Already Signed Up";
    public static final String REG_AGREE = "I agree to the term of services";
    //MCQ
    public static final String MCQ_HOME = "Home";
    public static final String MCQ_LP_APPNAME = "Learn English ";
    public static final String MCQ_RIGHT_ANS = "";
    public static final String MCQ_WRONG_ANS = "";
    /**
     * Shown before the correct option when the user picks a wrong answer, so the option text is
     * expected to follow it.
     */
    public static final String MCQ_RIGHT_ANS_HAI = "Right answer is";
    public static final String MCQ_PRACTICE = "Mcq Practice";
    public static final String MCQ_CATALOG = "Mcq CataLog";
    
    //Even Skipping Page
    public static String ES_SKIP = "Skip";
    
    //Numbers
    public static String ONE = "1";
    /**
     * ONE to TEN hold digit strings such as "1" and "10", not spelled-out words, so they can be
     * set as labels directly.
     */
    public static String TWO = "2";
    public static String THREE = "3";
    public static String FOUR = "4";
    public static String FIVE = "5";
    public static String SIX = "6";
    public static String SEVEN = "7";
    public static String EIGHT = "8";
    public static String NINE = "9";
    public static String TEN = "10";
    
    /**
     * APPNAME differs from LP_APPNAME, which holds the login screen's longer course title.
     */
    public static String APPNAME = "Interview Edge";
    
    //Home String
    public static String H_HOME = "Home";
    /**
     * Home screen labels; H_HOME has the same text as MDB_HOME and MCQ_HOME but is non-final and
     * can be changed separately.
     */
    public static String H_PRO_OVER = "Program Overview";
    public static String H_COURSE = "Course";
    public static String H_PROFILE = "My profile";
    
    //Program Overview
    public static String PO_JOB_IP = "Job Interview Preperation";
    
    //Assessment
    public static String ASSESSMENT = "Assessments";
    public static String ASSESSMENT_TEST = "Assessments Result";
    /**
     * Each assessment label ends with a colon, so the count is meant to be placed after it.
     */
    public static String A_TOTEL_NUMBER_OF_QUESTION = "Total number of questions:";
    public static String A_NUMBER_OF_QUESTION_ATTEMPTED = "Number of questions attempted:";
    public static String A_NUMBER_OF_CORRECT_ANSWER = "Number of correct answers:";
    public static String A_NUMBER_OF_INCORRECT_ANSWER = "Number of incorrect answers:";
    
    //Practice MCQ
    public static String PRACTICE_MCQ = "MCQ Practice";
    public static String PRACTICE_TEST = "Practice Result";
    /**
     * Feedback after each practice answer; the correct and incorrect texts differ only in the "in"
     * prefix.
     */
    public static String P_THATS_CORRECT = "That's correct";
    public static String P_THATS_INCORRECT = "That's incorrect";
    
    /**
     * The course-directory message asks for a restart, while the module-directory one sends the
     * user to the Course Catalog with OK, so each matches a different recovery path.
     */
    public static String REMOVE_COURSE_DIR = "The app could not find the course directory. In case you have accidentally deleted it, restart the app to set it up again.";
    public static String REMOVE_MODULE_DIR = "The app could not find the module directory. It seems you have accidentally deleted it. Press OK to go the Course Catalog to download the Module content again.";
    //Scenario
    public static String SCN = "Scenario";
    /**
     * The three upper-case practice stage labels match the CONCEPT, ACTIVITY and PRACTICE stages
     * described in the slide texts below.
     */
    public static String SCN_PRAC = "Scenario Practice";
    public static String SCN_PRAC_CONCEPT = "CONCEPT";
    public static String SCN_PRAC_ACTIVITY = "ACTIVITY";
    public static String SCN_PRAC_PRACTICE = "PRACTICE";
    public static String SCORE = "Score";
    
    //Enact Scenario
    public static String INSTRUCTION_ENACT = "Enact Scenario";
    /**
     * Enact scenario instructions; INSTRUCTION_REVIEW has the same text as VOCAB_REVIEW and each
     * can be changed on its own.
     */
    public static String INSTRUCTION_MSG_FR_VR = "Please view/hear the expert's video/voice and do your own recording.";
    public static String INSTRUCTION_REVIEW = "Review";
    public static String INSTRUCTION_REVIEW_MSG = "Please complete the enact scenario";
    public static String INSTRUCTION_STEP = "Steps";
    public static String INSTRUCTION_WATCH = "Watch and Observe";
    
    /**
     * Shown when a module is opened before the earlier ones are done; the text assumes modules
     * unlock in sequence.
     */
    public static String LOCK_MODULE_EMSG = "This module is as yet locked for you. Please complete the previous module(s) first.";
    public static String POP_MSG_FR_CLOSE_VIDEO = "Do you want to close video";
    
    public static String PRACTICE_YOUR_TURN = "Your turn";
    //Vocabulary
    public static String VOCAB_PRAC = "Vocabulary Practice";
    public static String VOCAB_COMPARE = "Compare";
    public static String VOCAB_EXPERT = "Expert";
    public static String VOCAB_GRAPH = "Audio Graph";
    public static String VOCAB_MEANING = "Meaning";
    public static String VOCAB_MSG = "Let us now practice pronunciation of specific words.";
    /**
     * Vocabulary screen labels; VOCAB_GRAPH and AUDIO_GRAPH hold the same text but are separate
     * fields.
     */
    public static String VOCAB_PART_SPEECH = "Parts of speech";
    public static String VOCAB_RECORD = "Record";
    public static String VOCAB_REVIEW = "Review";
    public static String VOCABULARY = "Vocabulary";
    public static String VV_HIDE_TRANS = "Hide Transcript";
    public static String VV_SHOW_TRANS = "Show Transcript";
    public static String VV_TRANS = "Transcript";
    
    //For setting 
    public static String SETTING = "Select Audio or Video mode";
    
    //For set Camara on setting page
    public static String SET_CAMERA_SETTING = "Front camera not avilable. Please select the Audio practice from settings.";
    /**
     * SET_CAMERA_SETTING points the user to the audio option in settings when no front camera
     * exists, while this shorter text covers a general camera failure.
     */
    public static String CAMERA_NOT_AVAIL = "Fail to get Camera.";
    
    //For Vocabulary
    public static String DATA_NOT_FOUND = "Data not found.";
    /**
     * REC and STOP_REC guard recording order: the first asks for a recording before comparing, the
     * second asks to stop one in progress.
     */
    public static String REC = "Please Record first.";
    public static String STOP_REC = "Please stop recording";
    
    //For Instruction screen
    public static String OBJECTIVE = "Objective";
    public static String OBSERVE = "Observe";

    //Common Messages
    public static String ANALYZE = "Analyze";
    public static String SUMMARY = "Summary";
    public static String CORRECT_OPTION = "Choose the correct option";
    public static String AUDIO_GRAPH = "Audio Graph";
    public static String EXPERT_VOICE_NA = "Expert voice is not available";
    public static String LOGIN_FAILED = "Invaild user name or password.";
    public static String NOT_PURCHASE = "It seems you haven't bought our App. Please purchase to access the App.";
    /**
     * The escaped quotes show Buy and Activate in quotation marks; their words match BUY and
     * ACTIVE.
     */
    public static String PURCHASE_MSG = "Click \"Buy\" to purchase the full version or click \"Activate\" if already purchased.";
    /**
     * Also quotes the button word, here Ok, so it should stay in step with the OK button label.
     */
    public static String DOWNLOAD_VOCAB_AGAIN = "The content on your device is incomplete \"Ok\" to complete downloading.";
    /**
     * Ends with a trailing space so other text can be appended straight after it.
     */
    public static String BETA_V_MSG = "The pronunciation scoring feature is currently in beta. ";
 // Share message for social networking site
    public static String SHARE_SOCIAL_MSG = "Interview Edge\nLet's Crack Those Interviews !";
    
    
    //START:- String For Slide Screen
    public static String SI_TITLE_WEL = "Welcome to";
    /**
     * The slide titles pair with the SI_MSG texts below by suffix: WEL, ORG, LEARN, CONCEPT,
     * ACTIVITY, PRACTICE and READY.
     */
    public static String SI_TITLE_ORG = "Organisation";
    public static String SI_TITLE_LEARN = "Learn Offline";
    public static String SI_TITLE_CONCEPT = "Concept";
    public static String SI_TITLE_ACTIVITY = "Activity";
    public static String SI_TITLE_PRACTICE = "Practice";
    public static String SI_TITLE_READY= "Ready to go";
    
    /**
     * Starts mid-sentence with " - ", so it reads correctly only when placed after other text,
     * such as the welcome title and a name; its \n splits the text into two lines.
     */
    public static String SI_MSG_WEL = " - a new way to learn.\nWe have a made a small  tutorial on how to use this app – it will just take 2 minutes of your time";
    public static String SI_MSG_ORG = "This app has been organised into multiple sessions- with each session having multimedia content and practices to enhanced and solidify your concepts. ";
    /**
     * Explains offline use: content downloads once per session and stays on the device. This
     * matches the module download messages above.
     */
    public static String SI_MSG_LEARN = "For your ease, every thing you learn can be done without an internet connection. But for that, the app will need to download content only once for each session. Once downloaded, the content stays on your phone !";
    public static String SI_MSG_CONCEPT = "Each session in this course has a concept. Concept is a short video explaining the core topic being taught";
    public static String SI_MSG_ACTIVITY= "Activity is a live webinar that you can take right from your phone (internet required) to discuss the topic that you are learning with experts and your fellow students.";
    public static String SI_MSG_PRACTICE= "There are various kinds of practice methods to enforce the topic you learnt. As they say – practice makes a person perfect !";
    /**
     * Last slide; it points the user to Program Overview, the same wording as H_PRO_OVER, so both
     * should change together.
     */
    public static String SI_MSG_READY= "You are ready to go now ! For details on the each topic of this short tutorial you can check the Program Overview from your Home Page";
  //END:- String For Slide Screen
    
}
