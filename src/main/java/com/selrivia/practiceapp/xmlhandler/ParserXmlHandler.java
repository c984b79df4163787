/*
 * Parses several kinds of XML with SAX, choosing the kind from the integer passed to the
 * constructor. For kind 1 (course), startElement sets mode flags and creates fresh CourseContent
 * holders, characters appends text into shared buffers and copies it into the current holder, and
 * endElement turns closed elements into beans added to the static result lists. Kinds 6 and 8
 * build a conversation tree, 10 a vocabulary and 12 a vocabulary word, collecting text in tempVal,
 * and each finished root is added to a list on AppConstant. All state lives in fields between
 * callbacks, so each parse needs its own instance. Building a kind-1 handler replaces the static
 * lists.
 */
package com.selrivia.practiceapp.xmlhandler;

import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.CourseBean;
import com.selrivia.practiceapp.beans.DateBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.llooger.LLogger;

import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tags are matched on localName, which SAX may leave empty when the parser does no namespace
 * processing.
 */
public class ParserXmlHandler extends DefaultHandler{

	/**
	 * Passed to the logger in the constructor.
	 */
	private String TAG = "PARSER_XML_HANDLER";
	/**
	 * May stay null if LLogger.getInstance() returns null; the log methods then print to
	 * System.out instead.
	 */
	private LLogger mELogger = null;

	//Bean List Type
	public static ArrayList<BaseBean> mCourseList = null;
	/**
	 * Takes an entry on each closing assessment (cat type 3) and module (cat type 4) that has an
	 * edge ID, together with its enclosing course.
	 */
	public static ArrayList<BaseBean> mCatLogList = null;
	/**
	 * One ScenarioBean per closed scenario that, like its module, had an edge ID.
	 */
	public static ArrayList<BaseBean> mScnList = null;
	/**
	 * Holds up to three entries per closed scenario: concept (6), activity (7) and practice (8).
	 */
	public static ArrayList<BaseBean> mExList = null;
	public static ArrayList<BaseBean> mActList = null;
	/**
	 * Receives scenario practice (8), vocab practice (10) and mcq practice (21) entries, each
	 * linked to the current practice holder.
	 */
	public static ArrayList<BaseBean> mPracList = null;
	/**
	 * Games closed while a module holder with an edge ID is present.
	 */
	public static ArrayList<BaseBean> mGameList = null;

	//Content Type
	private CourseContent mCContent = null;
	/**
	 * Course, module, scenario, practice and scenario practice holders are filled while text
	 * arrives; the concept, activity, watch, enact, review, vocab and mcq holders are filled from
	 * the shared buffers when their element closes.
	 */
	private CourseContent mActivityContent = null;
	private CourseContent mAssismentContent = null;
	private CourseContent mConceptContent = null;
	private CourseContent mPracContent = null;
	private CourseContent mWatchContent = null;
	private CourseContent mEnactContent = null;
	private CourseContent mReviewContent = null;
	private CourseContent mScnPracContent = null;
	private CourseContent mVocabPracContent = null;
	private CourseContent mMcqPracContent = null;
	private CourseContent mScnContent = null;
	private CourseContent mModuleContent = null;
	private CourseContent mGameContent = null;
	
	/**
	 * The current node at each depth of a conversation tree, so that endElement can attach a
	 * finished child to its parent.
	 */
	private Conversation mConversation = null;
	private ConversationUnit mConversationUnit = null;
	private RenderUnitData mRenderQues = null;
	private RenderUnitData mRenderAns = null;
	private RenderText mRenderText = null;
	private TextSegment mTSegment = null;
	private RenderClick mRenderClick = null;
	
	/**
	 * Current vocabulary, unit, word and word unit, used in the same way for kinds 10 and 12.
	 */
	private Vocabulary mVocabulary = null;
	private VocabUnit mVocabUnit = null;
	private VocabWord mVocabWord = null;
	private VocabWordUnit mVocabWordUnit = null;
	
	private Mcq mMcq = null;
	private McqUnit mMcqUnit = null;
	
	/**
	 * Text buffer for every kind except 1. It is reset only when simple, vocabId, value, play or
	 * tag starts, so the value read at their end holds all text seen since that reset.
	 */
	private String tempVal = null;
	
	/**
	 * Shared across every level of the course XML. Each is reset to "" only when its own tag
	 * starts and is kept until then, so an element with no name tag of its own takes the last name
	 * read.
	 */
	private String name = null;
	private String edgeID = null;
	private String data = null;
	private String packageCode = null;
	private String desc = null;
	private String zipUrl=null;

	/**
	 * Handled values are 1, 6, 8, 10 and 12; any other value only logs an error in startElement
	 * and endElement.
	 */
	private int xmlType = -1;

	/**
	 * Choose which holder characters writes into. Starting a deeper section clears the outer
	 * flags, and closing it does not set them again. For example, module text after a scenario has
	 * closed goes to the fallback branch, not to the module.
	 */
	private boolean isCourse = false;
	private boolean isCatLog = false;
	private boolean isModule = false;
	private boolean isScn = false;
	private boolean isPrac = false;
	private boolean isScnPrac = false;
	
	//XML Collection
	private boolean isName = false;
	/**
	 * Each is true from the start to the end of its own tag.
	 */
	private boolean isEdgeID = false;
	private boolean isDesc = false;
	private boolean isPackageCode = false;
	private boolean isData = false;
	private boolean isZipUrl = false;
	/**
	 * Routes text, play and tag values to the question while true and to the answer while false.
	 * It changes only when question or answer starts.
	 */
	private boolean isQuestion = false;
	
	/**
	 * Only the first assessment and the first module in a parse are left unlocked.
	 */
	private boolean preAssesment = true;
	private boolean firstModule = true;
	/**
	 * One timestamp shared by every bean from this parse; it stays null for other kinds.
	 */
	private DateBean writeTime = null;
	
	/**
	 * The static lists are replaced only for kind 1. Other kinds leave them as they are, and
	 * callers holding the old lists keep the old contents.
	 */
	public ParserXmlHandler(int xmlType){
		this.xmlType = xmlType;
		// Course xml: start fresh result lists
		if(this.xmlType == 1){
			mCourseList = new ArrayList<BaseBean>();
			mCatLogList = new ArrayList<BaseBean>();
			mScnList = new ArrayList<BaseBean>();
			mExList = new ArrayList<BaseBean>();
			mActList = new ArrayList<BaseBean>();
			mPracList = new ArrayList<BaseBean>();
			mGameList = new ArrayList<BaseBean>();

			// Taken once, so every bean of the course parse carries the same write time.
			writeTime = new DateBean();
			Date dateObj = new Date();
			writeTime.setLongDate(dateObj.getTime());
		}
		mELogger = LLogger.getInstance();
		if(mELogger != null)
			mELogger.setTag(TAG);
	}

	/**
	 * With no logger, the fallback prints a fixed message without a newline and drops showData.
	 * The same holds for logDebug and logError.
	 */
	public void logInfo(String showData){
		if(mELogger == null)
			System.out.print("Inside logInfo() : mELogger is null.");
		else
			mELogger.info(showData);
	}
	
	public void logDebug(String showData){
		if(mELogger == null)
			System.out.print("Inside logDebug() : mELogger is null.");
		else
			mELogger.debug(showData);
	}
	
	public void logError(String showData){
		if(mELogger == null)
			System.out.print("Inside logError() : mELogger is null.");
		else
			mELogger.error(showData);
	}

	/**
	 * Uses separate ifs rather than else-if, so one tag can match more than one branch. A data
	 * tag, for example, turns on both data and zip-URL collection.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		switch(xmlType){
			case 1:
				if(localName.equalsIgnoreCase("course")){
					isCourse = true;
					mCContent = new CourseContent();
				}
				// Resetting the buffer here lets characters append text that arrives in pieces.
				if(localName.equalsIgnoreCase("edgeID")){
					isEdgeID = true;
					edgeID = "";
				}
				if(localName.equalsIgnoreCase("name")){
					isName = true;
					name = "";
				}
				if(localName.equalsIgnoreCase("data")){
					isData = true;
					data = "";
				}
				// The zip URL is collected from the same data text as data.
				if(localName.equalsIgnoreCase("data")){
					isZipUrl = true;
					zipUrl = "";
				}
				if(localName.equalsIgnoreCase("package")){
					isPackageCode = true;
					packageCode = "";
				}		
				if(localName.equalsIgnoreCase("description")){
					isDesc = true;
					desc = "";
				}			
				// Clearing isCourse sends the assessment's text to the fallback buffers, which
				// endElement reads when the assessment closes.
				if(localName.equalsIgnoreCase("assessment")){
					logDebug("Inside characters() assessment start");
					isCourse = false;
					mAssismentContent = new CourseContent();
				}
				// Only module text before the first inner section goes into mModuleContent,
				// because every inner start clears isModule.
				if(localName.equalsIgnoreCase("module")){
					isCourse = false;
					isModule = true;
					mModuleContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("scenario")){
					isCourse = false;
					isModule = false;
					isScn = true;
					mScnContent = new CourseContent();
					// A scenario gets only the concept, activity and practice it holds itself.
					mConceptContent = null;
					mActivityContent = null;
					mPracContent = null;
				}
				// Clearing isScn sends the concept's text to the fallback buffers, which are
				// copied into the holder at its end tag.
				if(localName.equalsIgnoreCase("concept")){
					isCourse = false;
					isModule = false;
					isScn = false;
					mConceptContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("activity")){
					isCourse = false;
					isModule = false;
					isScn = false;
					mActivityContent = new CourseContent();
				}
				// While isPrac holds, only edgeID text is stored in mPracContent.
				if(localName.equalsIgnoreCase("practice")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = true;
					mPracContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("scenario_practice")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = true;
					logDebug("Inside startElement() : CORSE_SCN_PRACTICE");
					mScnPracContent = new CourseContent();
				}
				// Watch, enact, review, vocab, mcq and game clear every flag, so their text
				// reaches only the fallback buffers.
				if(localName.equalsIgnoreCase("watch")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mWatchContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("enact")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mEnactContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("review")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mReviewContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("vocab_practice")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mVocabPracContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("mcq_practice")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mMcqPracContent = new CourseContent();
				}
				if(localName.equalsIgnoreCase("game")){
					isCourse = false;
					isModule = false;
					isScn = false;
					isPrac = false;
					isScnPrac = false;
					mGameContent = new CourseContent();
				}
				break;
			// Both kinds share one conversation format.
			case 6:
			case 8:
					if(localName.equalsIgnoreCase("conversation")){
						try{
							mConversation = new Conversation();
							// A missing or non-numeric idealTime makes parseInt throw, and the
							// exception is logged. mConversation has already been created, so it
							// is still kept without an ideal time.
							mConversation.setIdealTime(Integer.parseInt(attributes.getValue("idealTime")));
						}catch(Exception e){
							logError("Inside SCN_PRACTICE_XML : Exception : "+e);
						}
					}
					// In these kinds, unit means a ConversationUnit.
					if(localName.equalsIgnoreCase("unit")){							
						mConversationUnit = new ConversationUnit();
					}
					// The flag stays true through the question's text, play and tag until an
					// answer starts.
					if(localName.equalsIgnoreCase("question")){
						isQuestion = true;
						mRenderQues = new RenderUnitData();
					}
					if(localName.equalsIgnoreCase("answer")){							
						isQuestion = false;
						mRenderAns = new RenderUnitData();
					}
					if(localName.equalsIgnoreCase("text")){
						mRenderText = new RenderText();
					}
					if(localName.equalsIgnoreCase("segment")){
						mTSegment = new TextSegment();
					}
					// Resets tempVal so that the end tag reads only this element's text.
					if(localName.equalsIgnoreCase("simple")){
						tempVal = "";
					}
					if(localName.equalsIgnoreCase("click")){
						mRenderClick = new RenderClick();
					}
					if(localName.equalsIgnoreCase("vocabId")){
						tempVal = "";
					}
					if(localName.equalsIgnoreCase("value")){
						tempVal = "";
					}
					if(localName.equalsIgnoreCase("play")){
						tempVal = "";
					}
					if(localName.equalsIgnoreCase("tag")){
						tempVal = "";
					}							
				break;
			case 10:
				logDebug("Inside startElement() : VOCAB_PRACTICE_XML");
				if(localName.equalsIgnoreCase("vocabulary")){
					mVocabulary = new Vocabulary();
				}
				// The unit's fields come from attributes; any text is ignored here.
				if(localName.equalsIgnoreCase("unit")){
					mVocabUnit = new VocabUnit();
					mVocabUnit.setVocabId(attributes.getValue("vocabId"));
					mVocabUnit.setWord(attributes.getValue("word"));
				}
				break;
			case 12:
				logDebug("Inside startElement() : VOCAB_WORD_XML");
				if(localName.equalsIgnoreCase("word")){
					mVocabWord = new VocabWord();
				}
				// A missing edgeID gives 0. A non-numeric one, such as edgeID="x", throws after
				// vocabId is set, so word, meaning and the later fields stay unset, and the
				// exception is logged.
				if(localName.equalsIgnoreCase("unit")){
					try{
						mVocabWordUnit = new VocabWordUnit();
						mVocabWordUnit.setVocabId(attributes.getValue("vocabId"));
						if(attributes.getValue("edgeID") == null)
							mVocabWordUnit.setEdgeID(0);
						else
							mVocabWordUnit.setEdgeID(Integer.parseInt(attributes.getValue("edgeID")));
						mVocabWordUnit.setWord(attributes.getValue("word"));
						mVocabWordUnit.setMeaning(attributes.getValue("meaning"));
						mVocabWordUnit.setWordType(attributes.getValue("type"));
						mVocabWordUnit.setPronunciation(attributes.getValue("pronunciation"));
						mVocabWordUnit.setPartOfSpeech(attributes.getValue("partOfSpeech"));
						mVocabWordUnit.setEtymologies(attributes.getValue("etymologies"));
						mVocabWordUnit.setUsage(attributes.getValue("usage"));
						mVocabWordUnit.setVocabAudioPath(attributes.getValue("vocabAudioPath"));
					}catch(Exception e){
						logError("Inside VOCAB_WORD_XML : Exception : "+e);
					}
				}
				break;
			default:
				logError("Inside startElement() : xmlType not match.");
		}
	}

	/**
	 * SAX may deliver one element's text over several calls, so each branch appends to its buffer
	 * and sets the holder again with the longer string.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(xmlType == 1){
			if(isCourse){
				if(mCContent == null)
					logError("Inside characters() : mCContent is null");
				else if(isName){
					name += new String(ch, start, length);
					mCContent.setName(name);
				}
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
					mCContent.setEdgeID(edgeID);
				}
				else if(isData){
					data += new String(ch, start, length);
					mCContent.setData(data);
				}
				else if(isDesc){
					desc += new String(ch, start, length);
					mCContent.setDescription(desc);
				}
			}
			else if(isModule){
				// Only the module branch stores package code in a holder.
				if(mModuleContent == null)
					logError("Inside characters() : mModuleContent is null");
				else if(isName){
					name += new String(ch, start, length);
					mModuleContent.setName(name);
				}
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
					mModuleContent.setEdgeID(edgeID);
				}
				else if(isData){
					data += new String(ch, start, length);
					mModuleContent.setData(data);
				}
				else if(isPackageCode){
					packageCode += new String(ch, start, length);
					mModuleContent.setPackageCode(packageCode);
				}
				else if(isDesc){
					desc += new String(ch, start, length);
					mModuleContent.setDescription(desc);
				}
			}
			else if(isScn){
				// A data tag turns on both isData and isZipUrl, so data text goes to both setData
				// and setZipurl. The description branch is reached only when isZipUrl is false.
				if(mScnContent == null)
					logError("Inside characters() : mScnContent is null");
				else if(isName){
					name += new String(ch, start, length);
					mScnContent.setName(name);
				}
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
					mScnContent.setEdgeID(edgeID);
				}
				else if(isData){
					data += new String(ch, start, length);
					mScnContent.setData(data);
				}
				if(isZipUrl){
					zipUrl += new String(ch, start, length);
					mScnContent.setZipurl(zipUrl);
				}
				else if(isDesc){
					desc += new String(ch, start, length);
					mScnContent.setDescription(desc);
				}
			}
			else if(isPrac){
				// Practice keeps only its edge ID; other text inside it is not stored.
				if(mPracContent == null)
					logError("Inside characters() : mPracContent is null");
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
					mPracContent.setEdgeID(edgeID);
				}
			}
			else if(isScnPrac){
				if(mScnPracContent == null)
					logError("Inside characters() : mScnPracContent is null");
				else if(isName){
					name += new String(ch, start, length);
					mScnPracContent.setName(name);
				}
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
					mScnPracContent.setEdgeID(edgeID);
				}
				else if(isData){
					data += new String(ch, start, length);
					mScnPracContent.setData(data);
				}
			}
			else{
				// Fallback for sections that have no live holder. It only grows the buffers, and
				// endElement copies them where needed.
				if(isName){
					name += new String(ch, start, length);
				}
				else if(isEdgeID){
					edgeID += new String(ch, start, length);
				}
				else if(isData){
					data += new String(ch, start, length);
				}
				else if(isDesc){
					desc += new String(ch, start, length);
				}
				else if(isPackageCode){
					packageCode += new String(ch, start, length);
				}
			}
		}
		else{
			// Every text event for kinds 6, 8, 10 and 12 lands here, whichever element it belongs
			// to.
			tempVal += new String(ch,start,length);
		}
	}

	/**
	 * For kind 1 a bean is added only when the edge IDs it links were actually read. The null
	 * checks make elements without an edgeID tag add nothing.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		switch(xmlType){
			case 1:
				// A course with no edgeID text adds no bean.
				if(localName.equalsIgnoreCase("course")){
					isCourse = false;
					if(mCContent != null && mCContent.getEdgeID() != null){
						CourseBean mCBean = new CourseBean();
						mCBean.setcEdgeID(mCContent.getEdgeID());
						mCBean.setName(mCContent.getName());
						mCBean.setData(mCContent.getData());
						mCBean.setDesc(mCContent.getDescription());
						mCBean.setWriteTime(writeTime);
						mCourseList.add(mCBean);
					}
				}
				// Ending a tag turns off its flag so that later text is no longer appended to that
				// buffer.
				if(localName.equalsIgnoreCase("name")){
					isName = false;
				}
				if(localName.equalsIgnoreCase("edgeID")){
					isEdgeID = false;
				}
				if(localName.equalsIgnoreCase("data")){
					isData = false;
				}
				if(localName.equalsIgnoreCase("data")){
					isZipUrl = false;
				}
				if(localName.equalsIgnoreCase("package")){
					isPackageCode = false;
				}
				if(localName.equalsIgnoreCase("description")){
					isDesc = false;
				}
				if(localName.equalsIgnoreCase("catlog")){
					isCatLog = false;
				}
				// The catalog ID is the course's edge ID. The assessment's own ID, name, data and
				// package code come from the shared buffers as they are at its end tag.
				if(localName.equalsIgnoreCase("assessment")){
					if(mCContent != null && mCContent.getEdgeID() != null){
						CatLogContentBean mCatLogBean = new CatLogContentBean();
						mCatLogBean.setCatEdgeID(mCContent.getEdgeID());
						mCatLogBean.setCatContEdgeID(edgeID);
						mCatLogBean.setCatType(3);
						mCatLogBean.setName(name);
						mCatLogBean.setData(data);
						mCatLogBean.setPackageCode(packageCode);
						mCatLogBean.setLock(false);
						// The first assessment is unlocked and each later one is locked, whatever
						// its position in the course.
						if(preAssesment){
							mCatLogBean.setLock(false);
							preAssesment = false;
						}
						else
							mCatLogBean.setLock(true);
						mCatLogBean.setWriteTime(writeTime);
						mCatLogList.add(mCatLogBean);
					}
				}
				if(localName.equalsIgnoreCase("module")){
					isModule = false;
					// Needs both the course and the module to have edge IDs; the module's own
					// holder supplies its fields.
					if(mCContent != null && mCContent.getEdgeID() != null && mModuleContent != null && mModuleContent.getEdgeID() != null){
						CatLogContentBean mCatLogBean = new CatLogContentBean();
						mCatLogBean.setCatEdgeID(mCContent.getEdgeID());
						mCatLogBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mCatLogBean.setCatType(4);
						mCatLogBean.setName(mModuleContent.getName());
						mCatLogBean.setData(mModuleContent.getData());
						if(firstModule){
							mCatLogBean.setLock(false);
							firstModule = false;
						}else
							mCatLogBean.setLock(true);
						mCatLogBean.setPackageCode(mModuleContent.getPackageCode());
						mCatLogBean.setDesc(mModuleContent.getDescription());
						mCatLogBean.setWriteTime(writeTime);
						mCatLogList.add(mCatLogBean);
					}	
				}
				// Adds the scenario, then one exercise each for the concept, activity and practice
				// holders that were created after this scenario started and got an edge ID.
				if(localName.equalsIgnoreCase("scenario")){
					isScn = false;
					if(mModuleContent != null && mModuleContent.getEdgeID() != null && mScnContent != null && mScnContent.getEdgeID() != null){
						ScenarioBean mScnBean = new ScenarioBean();
						mScnBean.setScnEdgeID(mScnContent.getEdgeID());
						mScnBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mScnBean.setName(mScnContent.getName());
						mScnBean.setData(mScnContent.getData());
						// getZipurl() is trimmed with no null check. A scenario that reaches this
						// point must have had data text, which also gives its zip URL.
						mScnBean.setZipurl(mScnContent.getZipurl().trim());
						mScnBean.setDesc(mScnContent.getDescription());
						mScnBean.setWriteTime(writeTime);
						mScnList.add(mScnBean);
					}
					if(mScnContent != null && mScnContent.getEdgeID() != null && mConceptContent != null && mConceptContent.getEdgeID() != null){
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mConceptContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setCatType(6);
						mExBean.setName(mConceptContent.getName());
						mExBean.setData(mConceptContent.getData());
						mExBean.setDesc(mConceptContent.getDescription());
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
					if(mScnContent != null && mScnContent.getEdgeID() != null && mActivityContent != null && mActivityContent.getEdgeID() != null){
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mActivityContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setCatType(7);
						mExBean.setName(mActivityContent.getName());
						mExBean.setData(mActivityContent.getData());
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
					// A practice exercise gets the fixed name "Practice" and no data or
					// description.
					if(mScnContent != null && mScnContent.getEdgeID() != null && mPracContent != null && mPracContent.getEdgeID() != null){
						ExerciseBean mExBean = new ExerciseBean();
						mExBean.setExEdgeID(mPracContent.getEdgeID());
						mExBean.setScnEdgeID(mScnContent.getEdgeID());
						mExBean.setName("Practice");
						mExBean.setCatType(8);
						mExBean.setWriteTime(writeTime);
						mExList.add(mExBean);
					}
				}
				// Copies the buffers filled while the concept was open. This runs before the
				// enclosing scenario closes, so the scenario end sees the concept's edge ID.
				if(localName.equalsIgnoreCase("concept")){
					mConceptContent.setEdgeID(edgeID);
					mConceptContent.setName(name);
					mConceptContent.setData(data);
					mConceptContent.setDescription(desc);
					mConceptContent.setCatType(6);
				}
				if(localName.equalsIgnoreCase("activity")){
					mActivityContent.setEdgeID(edgeID);
					mActivityContent.setName(name);
					mActivityContent.setCatType(7);
				}
				if(localName.equalsIgnoreCase("practice")){
					isPrac = false;
				}
				// Links the practice and the scenario practice by their edge IDs. Watch, enact and
				// review holders are read without a null check, so all three must have started
				// before this tag closes.
				if(localName.equalsIgnoreCase("scenario_practice")){
					isScnPrac = false;
					if(mPracContent != null && mPracContent.getEdgeID() != null && mScnPracContent != null && mScnPracContent.getEdgeID() != null){
						PracticeBean mPBean = new PracticeBean();
						mPBean.setScnEdgeID(mPracContent.getEdgeID());
						mPBean.setPracEdgeID(mScnPracContent.getEdgeID());
						mPBean.setWatchEdgeID(mWatchContent.getEdgeID());
						mPBean.setEnactEdgeID(mEnactContent.getEdgeID());
						mPBean.setReviewEdgeID(mReviewContent.getEdgeID());
						mPBean.setCatType(8);
						mPBean.setName(mScnPracContent.getName());
						mPBean.setData(mScnPracContent.getData());
						mPBean.setWriteTime(writeTime);
						mPracList.add(mPBean);
					}
				}
				// The watch, enact and review edge IDs set here are read later, when
				// scenario_practice closes.
				if(localName.equalsIgnoreCase("watch")){
					mWatchContent.setEdgeID(edgeID);
					mWatchContent.setName(name);
					mWatchContent.setCatType(18);
				}
				if(localName.equalsIgnoreCase("enact")){
					mEnactContent.setEdgeID(edgeID);
					mEnactContent.setName(name);
					mEnactContent.setCatType(19);
				}
				if(localName.equalsIgnoreCase("review")){
					mReviewContent.setEdgeID(edgeID);
					mReviewContent.setName(name);
					mReviewContent.setCatType(20);
				}
				// The bean is linked to the most recent practice holder, which must already have
				// an edge ID.
				if(localName.equalsIgnoreCase("vocab_practice")){
					mVocabPracContent.setEdgeID(edgeID);
					mVocabPracContent.setName(name);
					mVocabPracContent.setData(data);
					mVocabPracContent.setCatType(10);

					if(mPracContent != null && mPracContent.getEdgeID() != null && mVocabPracContent != null && mVocabPracContent.getEdgeID() != null){
						PracticeBean mVPBean = new PracticeBean();
						mVPBean.setScnEdgeID(mPracContent.getEdgeID());
						mVPBean.setPracEdgeID(mVocabPracContent.getEdgeID());
						mVPBean.setCatType(10);
						mVPBean.setName(mVocabPracContent.getName());
						mVPBean.setData(mVocabPracContent.getData());
						mVPBean.setWriteTime(writeTime);
						mPracList.add(mVPBean);
					}
				}
				// As for vocab practice, but the description is also kept.
				if(localName.equalsIgnoreCase("mcq_practice")){
					mMcqPracContent.setEdgeID(edgeID);
					mMcqPracContent.setName(name);
					mMcqPracContent.setData(data);
					mMcqPracContent.setDescription(desc);
					mMcqPracContent.setCatType(21);

					if(mPracContent != null && mPracContent.getEdgeID() != null && mMcqPracContent != null && mMcqPracContent.getEdgeID() != null){
						PracticeBean mVPBean = new PracticeBean();
						mVPBean.setScnEdgeID(mPracContent.getEdgeID());
						mVPBean.setPracEdgeID(mMcqPracContent.getEdgeID());
						mVPBean.setCatType(21);
						mVPBean.setName(mMcqPracContent.getName());
						mVPBean.setData(mMcqPracContent.getData());
						mVPBean.setDesc(mMcqPracContent.getDescription());
						mVPBean.setWriteTime(writeTime);
						mPracList.add(mVPBean);
					}
				}
				// Uses the shared buffers for the game's ID and name. It is attached to the last
				// module holder, which remains set after that module closes.
				if(localName.equalsIgnoreCase("game")){
					if(mModuleContent != null && mModuleContent.getEdgeID() != null){
						GameBean mGBean = new GameBean();
						mGBean.setGameEdgeID(edgeID);
						mGBean.setName(name);
						mGBean.setCatContEdgeID(mModuleContent.getEdgeID());
						mGBean.setWriteTime(writeTime);
						mGameList.add(mGBean);
					}
				}
				break;
			case 6:
			case 8:
					// If the AppConstant list is null, the finished conversation is not stored and
					// only an error is logged.
					if(localName.equalsIgnoreCase("conversation")){
						if(AppConstant.mConversationList == null)
							logError("Inside SCN_PRACTICE_XML endElement() : AppConstant.mConversationList is null.");
						else
							AppConstant.mConversationList.add(mConversation);
					}
					// Attaches each finished unit to the conversation that contains it.
					if(localName.equalsIgnoreCase("unit")){							
						mConversation.getmConvUnitList().add(mConversationUnit);
					}
					if(localName.equalsIgnoreCase("question")){
						mConversationUnit.getmQuestion().add(mRenderQues);
					}
					if(localName.equalsIgnoreCase("answer")){							
						mConversationUnit.getmAnswer().add(mRenderAns);
					}
					// Attaches the text to the question or answer chosen by isQuestion.
					if(localName.equalsIgnoreCase("text")){
						if(isQuestion)
							mRenderQues.setmRenderText(mRenderText);
						else
							mRenderAns.setmRenderText(mRenderText);
					}
					if(localName.equalsIgnoreCase("segment")){
						mRenderText.getmSegList().add(mTSegment);
					}
					// tempVal now holds all text since simple started.
					if(localName.equalsIgnoreCase("simple")){
						mTSegment.setSimpleStr(tempVal);
					}
					if(localName.equalsIgnoreCase("click")){
						mTSegment.setmRClick(mRenderClick);
					}
					if(localName.equalsIgnoreCase("vocabId")){
						mRenderClick.setVocabId(tempVal);
					}
					if(localName.equalsIgnoreCase("value")){
						mRenderClick.setValue(tempVal);
					}
					// Play and tag values go to the question or the answer, chosen by isQuestion.
					if(localName.equalsIgnoreCase("play")){
						if(isQuestion)
							mRenderQues.setVideo(tempVal);
						else
							mRenderAns.setVideo(tempVal);
					}
					if(localName.equalsIgnoreCase("tag")){
						if(isQuestion)
							mRenderQues.setTag(tempVal);
						else
							mRenderAns.setTag(tempVal);
					}
				break;
			case 10:
				logDebug("Inside endElement() : VOCAB_PRACTICE_XML ");
				// The finished vocabulary is stored only when AppConstant.mVocabularyList exists.
				if(localName.equalsIgnoreCase("vocabulary")){
					if(AppConstant.mVocabularyList == null)
						logError("Inside endElement() : AppConstant.mVocabularyList is null.");
					else
						AppConstant.mVocabularyList.add(mVocabulary);
				}
				// Attaches each finished unit to its vocabulary.
				if(localName.equalsIgnoreCase("unit")){
					mVocabulary.getmVocabUnitList().add(mVocabUnit);
				}
				break;
			case 12:
				logDebug("Inside endElement() : VOCAB_WORD_XML ");
				if(localName.equalsIgnoreCase("word")){
					if(AppConstant.mVocabWordList == null)
						logError("Inside endElement() : AppConstant.mVocabWordList is null.");
					else
						AppConstant.mVocabWordList.add(mVocabWord);
				}
				// A word keeps a single unit, so a second unit inside the same word replaces the
				// first.
				if(localName.equalsIgnoreCase("unit")){
					mVocabWord.setmVWUnit(mVocabWordUnit);
				}
				break;
			default:
				logError("Inside endElement() : xmlType not match.");
		}
	}

}
