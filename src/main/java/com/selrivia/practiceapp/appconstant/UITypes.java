/*
 * Assigns each screen an integer code and turns a code into an activity class name string. The
 * codes run without gaps from 0x0 to 0x1C, with MINUITYPE and MAXUITYPE one below and one above
 * that run. getActivity is a plain switch: it picks a dot-prefixed simple name for the code and
 * prepends AppConfig.UIPACKAGE. Callers can therefore store or pass only the integer and resolve
 * the name when they need it.
 */
package com.selrivia.practiceapp.appconstant;

public class UITypes {

	public static final int SPLASH_ACTIVITY = 0X0;
	/**
	 * MINUITYPE is -1, one below SPLASH_ACTIVITY, so it lies outside the run of codes; getActivity
	 * has no case for it and sends it to the default.
	 */
	public static final int MINUITYPE = -1;
	
	public final static int LOGIN_ACTIVITY = 0X1;
	public final static int HONOR_ACTIVITY = 0X2;
	public final static int DASHBOARD_ACTIVITY = 0X3;
	public final static int MODULE_ACTIVITY = 0X4;
	public final static int SELRIVIA_ACTIVITY = 0X5;
	
	public final static int INSTRUCTION_ACTIVITY = 0X6;
	public final static int SETTINGS_ACTIVITY = 0X7;
    public final static int GAME_ACTIVITY = 0X8;
    public final static int PROGRAM_ACTIVITY = 0X9;
    public final static int CATLOG_ACTIVITY = 0X0A;
    public final static int HOME_ACTIVITY = 0X0B;
    public final static int SCENARIO_ACTIVITY = 0X0C;;
    public final static int VIDEOVIEW_ACTIVITY = 0X0D;
    public final static int CAMERA_ACTIVITY = 0X0E;
    public final static int ASSISTEDPRACTICE_ACTIVITY = 0X0F;
    public final static int VOCABULARY_ACTIVITY=0X10;
    public final static int VOCAB_PRACTICE_ACTIVITY=0X11;
    public final static int ASSIMENT_ACTIVITY = 0X12;
    public final static int CONV_PRACTICE_ACTIVITY=0X13;
    public final static int PRACTICE_RESULT_ACTIVITY=0X14;
    public final static int VIEW_CONVERSATION_ACTIVITY = 0X15;
    public final static int UPDATE_SCORE_ACTIVITY = 0X16;
    //mcq
    public final static int MCQ_ACTIVITY = 0X17;
    public final static int VIDEO_ACTIVITY = 0X18;
    public final static int REGISTRATION_ACTIVITY = 0X19;
    
    public final static int MCQ_DASHBOARD_ACTIVITY =0X1A;
    public final static int MCQ_CATALOG_ACTIVITY = 0X1B;
    public final static int MCQ_PRACTICE_ACTIVITY =0X1C;

	/**
	 * MAXUITYPE is one past MCQ_PRACTICE_ACTIVITY (0x1C). A new screen code would take this value,
	 * MAXUITYPE would move up by one, and getActivity would need a matching case, or the new code
	 * falls to the default.
	 */
	public final static int MAXUITYPE = 0X1D;

	/**
	 * get full UI activity class name from activity code
	 * @param uiType
	 * @return
	 */
	public static String getActivity(int uiType )
	{
		// Every branch of the switch, the default included, overwrites this empty start value, so
		// the concatenation at the end never uses it.
		String uiActivity  = "";
		switch( uiType )
		{
			case UITypes.SPLASH_ACTIVITY :
				uiActivity = ".SplashActivity";
				break;
			case UITypes.LOGIN_ACTIVITY:
				uiActivity = ".LoginActivity";
				break;
			case UITypes.HONOR_ACTIVITY:
				uiActivity = ".HonorActivity";
				break;
			case UITypes.DASHBOARD_ACTIVITY:
				uiActivity = ".DashBoardActivity";
				break;
			case UITypes.MODULE_ACTIVITY:
				uiActivity = ".ModuleActivity";
				break;
			case UITypes.SELRIVIA_ACTIVITY:
				uiActivity = ".SelriviaActivity";
				break;
			case UITypes.INSTRUCTION_ACTIVITY:
				uiActivity = ".InstructionActivity";
				break;
			case UITypes.SETTINGS_ACTIVITY:
				uiActivity = ".SettingsActivity";
				break;
			case UITypes.GAME_ACTIVITY:
				uiActivity = ".GameActivity";
				break;
			case UITypes.PROGRAM_ACTIVITY:
				uiActivity = ".ProgramActivity";
				break;
			case UITypes.CATLOG_ACTIVITY:
				uiActivity = ".ModuleActivity";
				break;
			case UITypes.HOME_ACTIVITY:
				uiActivity = ".HomeActivity";
				break;
			case UITypes.SCENARIO_ACTIVITY:
				uiActivity = ".ScenarioActivity";
				break;
			case UITypes.VIDEOVIEW_ACTIVITY:
				uiActivity = ".VideoViewActivity";
				break;
			case UITypes.CAMERA_ACTIVITY:
				uiActivity = ".CameraActivity";
				break;
			case UITypes.ASSISTEDPRACTICE_ACTIVITY:
				uiActivity = ".AssitedPracticeActivity";
				break;
			case UITypes.VOCABULARY_ACTIVITY:
				uiActivity = ".VocabularyActivity";
				break;
			case UITypes.VOCAB_PRACTICE_ACTIVITY:
				uiActivity = ".VocabPracticeActivity";
				break;
			case UITypes.ASSIMENT_ACTIVITY:
				uiActivity = ".AssismentActivity";
				break;
			case UITypes.CONV_PRACTICE_ACTIVITY:
				uiActivity = ".ConvPracticeActivity";
				break;
			case UITypes.PRACTICE_RESULT_ACTIVITY:
				uiActivity = ".PracticeResultActivity";
				break;
			case UITypes.VIEW_CONVERSATION_ACTIVITY:
				uiActivity = ".ViewConversationActivity";
				break;
			case UITypes.UPDATE_SCORE_ACTIVITY:
				uiActivity = ".UpdateScoreActivity";
				break;
			case UITypes.MCQ_ACTIVITY:
				uiActivity = ".McqActivity";
				break;
			case UITypes.VIDEO_ACTIVITY:
				uiActivity = ".VideoActivity";
				break;
			case UITypes.REGISTRATION_ACTIVITY:
				uiActivity = ".RegistrationActiviy";
				break;
			case UITypes.MCQ_DASHBOARD_ACTIVITY:
				uiActivity = ".McqDashBoardActivity";
				break;
			case UITypes.MCQ_CATALOG_ACTIVITY:
				uiActivity = ".McqCatalogActivity";
				break;
			case UITypes.MCQ_PRACTICE_ACTIVITY:
				uiActivity = ".McqPracticeActivity";
				break;
			// Any code without a case, such as MINUITYPE, MAXUITYPE or 99, resolves to the home
			// screen name instead of raising an error or returning an empty name.
			default:
				uiActivity = ".HomeActivity";
				break;
		}
		// Each suffix starts with a dot, so the result is AppConfig.UIPACKAGE followed directly by
		// the dot and the simple name; for example UPDATE_SCORE_ACTIVITY (0x16) gives
		// AppConfig.UIPACKAGE + ".UpdateScoreActivity".
		return AppConfig.UIPACKAGE + uiActivity;
	}
}
