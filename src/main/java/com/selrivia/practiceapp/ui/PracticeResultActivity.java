/*
 * Builds the practice result screen for one exercise: it reads the exercise row named by the
 * incoming ActivityState, lists one tappable row per conversation unit, and writes a score into
 * userScore_tv. Back, home and row taps all hand the same ActivityState back to StateMachine under
 * "intentdata". Back and home store different uiEventType values, which onResume reads later to
 * decide whether to rebuild the list or request the next transition. Separate builders lay out
 * jumble and MCQ results with the same row-and-divider pattern, and the MCQ builder tallies its
 * own marks for the score line.
 */
package com.selrivia.practiceapp.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.UITypes;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ConversationBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.JumbleConversationBean;
import com.selrivia.practiceapp.beans.McqBean;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;
import com.selrivia.practiceapp.statemachine.StateMachine;

import java.util.ArrayList;

/**
 * Shows the practice result of the user answers against the correct answers.
 */
public class PracticeResultActivity extends BaseUI {

	/**
	 * Tag given to the shared logger in onCreate.
	 */
	private String TAG = "PRACTICE_RESULT_ACTIVITY";
	

	// Widget variable
	private TextView header_tv = null; // Header text view
	private TextView userName_tv = null; // User name
	private TextView userScore_tv = null; // User score
	/**
	 * Container whose children are replaced each time setPracResultData succeeds.
	 */
	private LinearLayout superLL  = null; // super Linear Layout
	

	// Click Listener
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn: {
				if(mActivityState == null){
					logError("Inside back_btn  : mActivityState is null");
					break;
				}
				// uiEventType records where the user wants to go (11 for back, 9 for home); both
				// buttons request the same transition 11 and differ only in this stored value.
				mActivityState.uiEventType = 11;
				IntentHelper.addObjectForKey("intentdata", mActivityState);
				mStateMachine.nextState(PracticeResultActivity.this, 11, true, UITypes.PRACTICE_RESULT_ACTIVITY);
				break;
				
			}
			case R.id.home_btn: {
				if(mActivityState == null){
					logError("Inside home_btn  : mActivityState is null");
					break;
				}
				mActivityState.uiEventType = 9;
				IntentHelper.addObjectForKey("intentdata", mActivityState);
				mStateMachine.nextState(PracticeResultActivity.this, 11, true, UITypes.PRACTICE_RESULT_ACTIVITY);
				break;
			}
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice_result_activity);

		// Initialize logger the TAG name
		mElogger = LLogger.getInstance();
		mElogger.setTag(TAG);
		logDebug("Inside onCreate()");

		// get the instance of the AppEngine singleton class in which manages
		// all the other classes.
		mAppEngine = AppEngine.getInstance();
		mStateMachine = StateMachine.getInstance();

		// Read before setPracResultData, which needs its exerciseID and id; a null state makes
		// setPracResultData return false.
		mActivityState = getActivityState();

		getWidgetId();
		setListner();

		// On failure the screen stays without result rows or a score; no transition is requested.
		if(!setPracResultData()){
			logError("Inside onCreate() : Error in setPracResultData()");
			return;
		}
		logDebug("Exit onCreate()");
	}

	/**
	 * Get widget ID.
	 */
	private void getWidgetId() {
		logDebug("Inside getWidgetId()");
		back_btn = (Button) findViewById(R.id.back_btn);
		home_btn = (Button) findViewById(R.id.home_btn);
		header_tv = (TextView) findViewById(R.id.header_tv);
		userName_tv = (TextView) findViewById(R.id.userName_tv);
		userScore_tv = (TextView) findViewById(R.id.userScore_tv);
		superLL = (LinearLayout) findViewById(R.id.superLL);

		logDebug("Exit getWidgetId()");
	}

	/**
	 * Add ClickListener to back and home button.
	 */
	private void setListner() {
		logDebug("Inside setListner()");
		back_btn.setOnClickListener(mClickListener);
		home_btn.setOnClickListener(mClickListener);
		logDebug("Exit setListner()");
	}

	/**
	 * Set the user practice result data.
	 * 
	 * @return false, no result data is created
	 */
	private boolean setPracResultData() {
		logDebug("Inside setPracResultData()");
		boolean retVal = false;
		// The exercise row comes from the id carried in the ActivityState; a missing row stops
		// here with false.
		ExerciseBean mExBean = mActivityState == null ? null : getExerciseTableBean(mActivityState.exerciseID);
		if (mExBean == null)
			return retVal;
		// One row per conversation unit of the practice (id), each opening its re-scoring.
		excerciseType = mExBean.getCatType();
		// The rows below are built from mbaseBeanList, which is read only after
		// setExerciseTypeList(id) returns true.
		if (!setExerciseTypeList(mActivityState.id))
			return retVal;
		ConversationMarks mConvMarks = new ConversationMarks();
		LinearLayout mRows = getConversationLL(mbaseBeanList, mExBean, mConvMarks);
		if (mRows == null)
			return retVal;
		// Clearing first keeps rows from piling up when onResume rebuilds the list on uiEventType
		// 20 after onCreate has built it once.
		superLL.removeAllViews();
		superLL.addView(mRows);
		// The score is written only after the rows exist, because getConversationLL sets the
		// sentence count that the score uses.
		convPracticeResult(mConvMarks);
		retVal = true;
		logDebug("Exit setPracResultData()");
		return retVal;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This local variable shadows the field and re-reads the state each time the screen
		// resumes.
		ActivityState mActivityState = getActivityState();
		if(mActivityState == null){
			logError("Inside onResume() : mActivityState is null.");
			return;
		}

		switch(mActivityState.uiEventType){

		// Event 20 rebuilds the result list and score in place.
		case 20 :{
			logDebug("Inside onResume() : PRACTICERESULT");
			if(!setPracResultData()){
				logError("Inside onResume() : Error in setPracResultData()");
				return;
			}
			break;
		}
		case 11 : {
			logDebug("Inside onResume() : Stop PRACTICE_RESULT_ACTIVITY : SCENARIO");
			IntentHelper.addObjectForKey("intentdata", mActivityState);
			// Cases 11 and 9 request the same transition and pass the state along; the stored
			// uiEventType tells the next screen which one was meant.
			mStateMachine.nextState(PracticeResultActivity.this, 11, true, UITypes.PRACTICE_RESULT_ACTIVITY);
			break;
		}
		case 9 : {
			logDebug("Inside onResume() : Stop PRACTICE_RESULT_ACTIVITY : MENU");
			IntentHelper.addObjectForKey("intentdata", mActivityState);
			mStateMachine.nextState(PracticeResultActivity.this, 11, true, UITypes.PRACTICE_RESULT_ACTIVITY);
			break;
		}
		default:{
			logError("Inside onResume() : mActivityState.uiEventType not match.");
			break;
		}
		}
	}

	/**
	 * Back press button pressed used for going previous or
	 * going outside of the application.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(mActivityState == null){
			logError("Inside back_btn  : mActivityState is null");
			return;
		}
		// Matches the on-screen back button: stores 11 and requests transition 11.
		mActivityState.uiEventType = 11;
		IntentHelper.addObjectForKey("intentdata", mActivityState);
		mStateMachine.nextState(PracticeResultActivity.this, 11, true, UITypes.PRACTICE_RESULT_ACTIVITY);
	}

	/**
	 * Create Conversation Linear layout for display user result marks.
	 * 
	 * @return conversation linear layout
	 */
	private LinearLayout getConversationLL(ArrayList<BaseBean> baseBeanList, ExerciseBean mExerciseTblBean, ConversationMarks convMarks) {
		logDebug("Inside getConversationLL()");

		LinearLayout parentLL  = null;
		ExerciseBean mExrTblBean = mExerciseTblBean;
		if(baseBeanList == null){
			logError("Inside getConversationLL() : baseBeanList is null.");
			return parentLL;
		}
		if(mExrTblBean  == null){
			logError("Inside getConversationLL() : mExrTblBean is null.");
			return parentLL;
		}
		if(convMarks == null){
			logError("Inside getConversationLL() : convMarks is null.");
			return parentLL;
		}
		int size	= baseBeanList.size();
		// The sentence count is the number of beans, one row each, and convPracticeResult uses it
		// for the total marks.
		convMarks.noOfSentences = size;
		// Create Parent linear layout.
		parentLL = new LinearLayout(mContext);
		LinearLayout.LayoutParams layParam  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		parentLL.setLayoutParams(layParam);
		parentLL.setOrientation(LinearLayout.VERTICAL);
		ConversationBean bean   = null;
		LinearLayout childLL    = null;
		TextView maleTV         = null;
		TextView femaleTV       = null;
		View view = null;
		/* Iterate through all the conversation beans and add a row for each */
		for(int i = 0; i < size; i++){
			// Every bean in the list must be a ConversationBean, or the cast fails.
			bean = (ConversationBean)baseBeanList.get(i);

			childLL = new LinearLayout(mContext);
			// Rows are a fixed 50dp high; the two text views inside are 45dp and split the width
			// 90/10 through their weights over a weight sum of 1.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)getResources().getDimension(R.dimen.dim_50dp));
			childLL.setLayoutParams(param);
			childLL.setOrientation(LinearLayout.HORIZONTAL);
			childLL.setGravity(Gravity.CENTER);
			childLL.setWeightSum((float)1);
			
			maleTV = new TextView(mContext);
			maleTV.setGravity(Gravity.CENTER_VERTICAL);
			maleTV.setTextAppearance(this,R.style.type18_sp_grey);
			maleTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.9f));
			maleTV.setPadding(5, 0, 0, 0);
			childLL.addView(maleTV);
			
			femaleTV = new TextView(mContext);
			femaleTV.setGravity(Gravity.CENTER);
			femaleTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.1f));
			femaleTV.setPadding(0, 0, 5, 0);

				// The row index is stored as the tag, but the click handler below does not read
				// it; every row sends the same ActivityState.
				childLL.setTag(i);
				childLL.setBackgroundDrawable(mResources.getDrawable(R.drawable.custome_view_click));
				childLL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(view == null){
							logError("Inside getJumbleLL() view is null.");
							return;
						}
						if(mActivityState == null){
							logError("Inside getJumbleLL() mAState is null.");
							return;
						}	
						IntentHelper.addObjectForKey("intentdata", mActivityState);
						// Transition 22 is requested with false as the third argument, unlike the
						// back and home buttons, which pass true.
						mStateMachine.nextState(PracticeResultActivity.this, 22, false, UITypes.PRACTICE_RESULT_ACTIVITY);							
					}
				});	
			childLL.addView(femaleTV);

			parentLL.addView(childLL);

			// A 2dp black divider follows each row, so n beans give 2n children in the parent
			// layout.
			view = new View(mContext);
			ActionBar.LayoutParams viewParam = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.dim_2dp));
			view.setBackgroundColor(getResources().getColor(R.color.Black));
			view.setLayoutParams(viewParam);
			parentLL.addView(view);
		}

		logDebug("Exit getConversationLL()");
		return parentLL;
	}

	/**
	 * Create Jumble Linear layout for display user result marks.
	 * 
	 * @return Jumble linear layout
	 */
	private LinearLayout getJumbleLL(ArrayList<BaseBean> baseBeanList,  ExerciseBean meExerciseTableBean,ConversationMarks convMarks) {
		logDebug("Inside getJumbleLL()");

		LinearLayout parentLL  = null;
		if(baseBeanList == null)
			return parentLL;
		if(meExerciseTableBean  == null){
			logError("Inside getJumbleLL() : meExerciseTableBean is null.");
			return parentLL;
		}
		if(convMarks == null){
			logError("Inside getJumbleLL() : convMarks is null.");
			return parentLL;
		}
		int size	= baseBeanList.size();
		// Records the number of jumble rows in the marks holder, as in getConversationLL.
		convMarks.noOfSentences = size;
		// Create Parent linear layout.
		parentLL = new LinearLayout(mContext);
		LinearLayout.LayoutParams layParam  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		parentLL.setLayoutParams(layParam);
		parentLL.setOrientation(LinearLayout.VERTICAL);
		JumbleConversationBean jumbleBean   = null;
		LinearLayout childLL    = null;
		TextView ansTV         = null;
		TextView scoreTV       = null;
		View view = null;
		/* Iterate through all the jumble beans and add a row for each */
		for(int i = 0; i < size; i++){
			jumbleBean = (JumbleConversationBean)baseBeanList.get(i);

			childLL = new LinearLayout(mContext);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)getResources().getDimension(R.dimen.dim_50dp));
			childLL.setLayoutParams(param);
			childLL.setOrientation(LinearLayout.HORIZONTAL);
			childLL.setGravity(Gravity.CENTER);
			childLL.setWeightSum((float)1);

			ansTV = new TextView(mContext);
			// The answer card text fills the wide 90% column; the 10% score column stays empty.
			ansTV.setText(jumbleBean.getAnsCard());
			ansTV.setTextAppearance(this,R.style.type18_sp_grey);
			ansTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.9f));
			ansTV.setPadding(5, 0, 0, 0);
			childLL.addView(ansTV);
			
			
			scoreTV = new TextView(mContext);
			scoreTV.setGravity(Gravity.CENTER);
			scoreTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.1f));
			scoreTV.setPadding(0, 0, 5, 0);
			
			jumbleBean.getScoreHashMap();

				childLL.setTag(i);
				childLL.setBackgroundDrawable(mResources.getDrawable(R.drawable.custome_view_click));
				// Same handler as the conversation rows: every row requests transition 22 with the
				// current ActivityState.
				childLL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(view == null){
							logError("Inside getJumbleLL() view is null.");
							return;
						}
						if(mActivityState == null){
							logError("Inside getJumbleLL() mAState is null.");
							return;
						}	
						IntentHelper.addObjectForKey("intentdata", mActivityState);
						mStateMachine.nextState(PracticeResultActivity.this, 22, false, UITypes.PRACTICE_RESULT_ACTIVITY);							
					}
				});	
			childLL.addView(scoreTV);

			parentLL.addView(childLL);

			view = new View(mContext);
			ActionBar.LayoutParams viewParam = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.dim_2dp));
			view.setBackgroundColor(getResources().getColor(R.color.Black));
			view.setLayoutParams(viewParam);
			parentLL.addView(view);
		}

		logDebug("Exit getJumbleLL()");
		return parentLL;
	}


	/**
	 * Create MCQ Linear layout for display user result marks.
	 * 
	 * @return MCQ linear layout
	 */
	private LinearLayout getMcqLL(ArrayList<BaseBean> baseBeanList) {
		logDebug("Inside getMcqLL()");

		if(baseBeanList == null)
			return null;
		MCQMarks marks  = new MCQMarks();
		int size = baseBeanList.size();
		marks.noOfQuestion = size;
		// Positive and negative marks come from the first bean only, so all questions share one
		// mark scheme.
		marks.posMarks  = ((McqBean)baseBeanList.get(0)).getPosMarks();
		marks.negMarks = ((McqBean)baseBeanList.get(0)).getNegMarks();
		marks.noOfCorrectAns = 0;
		marks.noOfWrongAns   = 0;
		// Create Parent linear layout.
		LinearLayout parentLL = new LinearLayout(mContext);
		LinearLayout.LayoutParams layParam  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		parentLL.setLayoutParams(layParam);
		parentLL.setOrientation(LinearLayout.VERTICAL);

		McqBean mcqBean   = null;
		LinearLayout childLL    = null;
		TextView questionTV         = null;
		TextView correctTV       = null;
		TextView chooseAnsTV    = null;
		View view = null;
		/* Iterate through all the MCQ beans and add a row for each */
		for(int i = 0; i < size; i++){
			mcqBean = (McqBean)baseBeanList.get(i);

			childLL = new LinearLayout(mContext);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.dim_50dp));
			childLL.setLayoutParams(param);
			childLL.setOrientation(LinearLayout.HORIZONTAL);
			childLL.setGravity(Gravity.CENTER);
			childLL.setWeightSum((float)1);

			// Assign question 
			questionTV = new TextView(mContext);
			// A missing question or correct option shows "NA" instead of empty text.
			if(mcqBean.getQuestion() != null)
				questionTV.setText(mcqBean.getQuestion());
			else
				questionTV.setText("NA");
			questionTV.setTextAppearance(this,R.style.type18_sp_grey);
			questionTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.7f));
			questionTV.setPadding(5, 0, 0, 0);
			childLL.addView(questionTV);

			// Assign correct ans..
			correctTV = new TextView(mContext);
			correctTV.setGravity(Gravity.CENTER);
			correctTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.15f));
			// Columns are weighted 70/15/15 for question, correct option and the user's mark.
			correctTV.setPadding(20, 0, 0, 0);
			if(mcqBean.getCorrectOption() != null)
				correctTV.setText(mcqBean.getCorrectOption());
			else
				correctTV.setText("NA");
			childLL.addView(correctTV);

			// Assign user choose ans.
			chooseAnsTV = new TextView(mContext);
			chooseAnsTV.setGravity(Gravity.CENTER);
			chooseAnsTV.setLayoutParams(new LinearLayout.LayoutParams(0, (int)getResources().getDimension(R.dimen.dim_45dp), 0.15f));
			chooseAnsTV.setPadding(5, 0, 5, 0);
			// Icons are cleared first, then a check or a cross is set depending on
			// isSelMcqOption(), which also decides which counter goes up.
			chooseAnsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
			if(mcqBean.isSelMcqOption()){
				chooseAnsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.drawable.check),null);
				marks.noOfCorrectAns++;
			}
			else{
				chooseAnsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, mResources.getDrawable(R.drawable.cross),null);
				marks.noOfWrongAns++;
			}
			childLL.addView(chooseAnsTV);

			parentLL.addView(childLL);

			view = new View(mContext);
			ActionBar.LayoutParams viewParam = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.dim_2dp));
			view.setBackgroundColor(getResources().getColor(R.color.Black));
			view.setLayoutParams(viewParam);
			parentLL.addView(view);
		}
		// The MCQ score line is written here, while the rows are built, not in setPracResultData.
		mcqPracticeResult(marks);
		logDebug("Exit getMcqLL()");
		return parentLL;
	}

	/**
	 * set Conversation wise practice result number of correct and incorrect
	 * answers.
	 * 
	 * @param mConvMarks
	 * @return total number of marks obtain.
	 */
	private int convPracticeResult(ConversationMarks mConvMarks) {
		logDebug("Inside convPracticeResult()");
		if(mConvMarks == null){
			logError("Inside convPracticeResult() : mConvMarks is null.");
			return 0;
		}

		// Each sentence is worth 4 marks; green counts 4, yellow 2 and red 1. For example, 5
		// sentences with 2 green, 1 yellow and 1 red give 4*2+2+1 = 11 out of 20.
		int totalMarks = mConvMarks.noOfSentences * 4;
		int gainMarks =  mConvMarks.noOfGreenSmile * 4 + 
				mConvMarks.noOfYellow * 2 +
				mConvMarks.noOfRedSmile * 1;
		userScore_tv.setText("Your Score : " + gainMarks+"/"+totalMarks);

		logDebug("Exit convPracticeResult()");
		return gainMarks;
	}

	/**
	 * Show the MCQ score of the user.
	 */
	private void mcqPracticeResult(MCQMarks marks) {
		logDebug("Inside mcqPracticeResult()");
		if(marks == null){
			logError("Inside mcqPracticeResult() : marks obj is null.");
			return ;
		}
		// The total is the question count times positive marks. negMarks is added, not subtracted,
		// so deductions need a negative stored value: 5 questions at 4 marks with negMarks -1, 3
		// right and 2 wrong, give 12 + (-2) = 10 out of 20.
		int totalMarks =  marks.noOfQuestion * marks.posMarks;
		int gainMarks = marks.noOfCorrectAns * marks.posMarks + marks.noOfWrongAns * marks.negMarks;
		userScore_tv.setText("Your Score : " + gainMarks+"/"+totalMarks);
		logDebug("Exit mcqPracticeResult()");
	}
	
	/**
	 * Object of the MCQ marks which is used to store all the marks and 
	 * score information of mcq exercise.
	 *
	 */
	class MCQMarks{
		/**
		 * Counters filled by getMcqLL: the question count equals the list size, and correct plus
		 * wrong add up to it, because each row raises exactly one of them.
		 */
		protected int noOfQuestion;
		protected int noOfCorrectAns;
		protected int noOfWrongAns;
		protected int posMarks;
		protected int negMarks;

		/* Constructor of the MCQMarks */
		MCQMarks(){
			noOfQuestion   = 0;
			noOfCorrectAns = 0;
			noOfWrongAns   = 0;
			posMarks       = 0;
			negMarks       = 0;
		}
	}
}
