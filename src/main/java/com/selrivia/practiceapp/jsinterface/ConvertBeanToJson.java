/*
 * Turns rows of the device database into JSON strings for the course dashboard, the module
 * catalog, scenario detail, practice steps, vocabulary word lists, MCQ lists and launch requests
 * for assessments, activities and MCQs. Most public methods query through AppEngine.getInfoList
 * with a numeric selector and a where-clause whose values first pass through escapeQuotes, copy
 * fields into request beans, and serialize them with a fresh Jackson ObjectMapper. Completion
 * flags come from private isComp helpers that nest from module to scenario to exercise to practice
 * to word, each ending in a lookup of completed tracking rows, so one call can issue many queries.
 * Shared inputs are the AppEngine instance cached at construction, the loaded AppConfig properties
 * for localized labels with EnglishProperties fallbacks, the session token and the current
 * activity's DPI label. Missing rows and serialization errors are logged, and the method returns
 * null, an empty string or a partial list.
 */
package com.selrivia.practiceapp.jsinterface;

import android.content.Context;

import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.CatLogContentBean;
import com.selrivia.practiceapp.beans.ExerciseBean;
import com.selrivia.practiceapp.beans.GameBean;
import com.selrivia.practiceapp.beans.PracticeBean;
import com.selrivia.practiceapp.beans.PullIRBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.TrackingBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.database.QueryTypes;
import com.selrivia.practiceapp.llooger.LLogger;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;
import com.selrivia.practiceapp.statemachine.StateMachine;
import com.selrivia.practiceapp.utility.FileEncDec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * One instance can serve many calls because it keeps no per-call state; the public methods can be
 * called in any order once the app engine and database are ready. Every Jackson serialization
 * failure is caught and logged inside the method, so those exceptions never reach the caller.
 */
public class ConvertBeanToJson {
	private Context mContext;
	private LLogger mElogger;
	/**
	 * Read once from the static AppEngine.mAppEngine in the constructor, so that static must
	 * already be set when this class is built, and a later change to it is not seen here. The
	 * dashboard's catalog read and getTestScore go to the static AppEngine.mDatabase instead.
	 */
	private AppEngine mAppEngine;

	public ConvertBeanToJson(Context mContext) {
		this.mContext = mContext;
		mElogger = LLogger.getInstance();
		mAppEngine = AppEngine.mAppEngine;
	}

	public void logDebug(String msg) {
		mElogger.debug(msg);
	}

	public void logError(String msg) {
		mElogger.error(msg);
	}

	/**
	 * Doubles each double quote so a value can sit inside the double-quoted literals of the
	 * where-clauses below; for example a"b becomes a""b, which SQLite reads as one quote inside
	 * the quoted token. Null passes through, and string concatenation then writes the four letters
	 * null into the clause.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("\"", "\"\"");
	}

	/**
	 * Builds the dashboard from every catalog row in table order: a short label per row, each
	 * row's IR, a whole-number completion percentage, per-row average IRs from the selector-19
	 * list, and a badge and IR share taken from the last row's IR. An empty catalog still
	 * serializes with zero scores.
	 */
	public String getDashBoardJsonString() {
		logDebug("Inside getDashBoardJsonString()");
		String dashBoardStr = "";
		int noOfCompModule = 0;
		int courseCompPer = 0;
		int assCount = 0;
		int modCount = 0;
		float yourIRScore = 0F;
		float maxIR = 0F;
		// Defaults kept when the catalog is empty: one zero in each IR array and zero percentage,
		// while the label array stays null.
		float yourIR[] = { 0F };
		float avgIR[] = { 0F };
		String array[] = null;
		ArrayList<BaseBean> mList = AppEngine.mDatabase.queryTable(
				DeviceTableType.CatLogContentTable, null, null, null, null, null, null);
		int size;
		if (mList != null && mList.size() > 0) {
			size = mList.size();
			int course = 0;
			array = new String[size];
			yourIR = new float[size];
			avgIR = new float[size];
			for (int i = 0; i < size; i++) {
				CatLogContentBean mBean = (CatLogContentBean) mList.get(i);
				if (mBean != null) {
					// Rows of catType 3 are labelled A1, A2 and so on and count as done as soon as
					// any tracking row has their ID as moduleID, whatever its completion state;
					// all other rows are labelled M1, M2 and so on and count as done only when
					// isCompModule returns 1. The two counters run separately, so module,
					// assessment, module gives M1, A1, M2.
					if (mBean.getCatType() == 3) {
						assCount++;
						String assName = "A" + assCount;
						String whereClause = "moduleID = \"" + escapeQuotes(mBean.getCatContEdgeID()) + "\"";
						ArrayList<BaseBean> mTList = mAppEngine.queryTable(
								DeviceTableType.TrackingTable, null, whereClause, null, null,
								null, null);
						if (mTList != null && mTList.size() > 0) {
							course++;
						}
						array[i] = assName;
					} else {
						modCount++;
						String modName = "M" + modCount;
						int isCompModule = isCompModule(mBean.getCatContEdgeID());
						if (isCompModule == 1) {
							course++;
						}
						array[i] = modName;
					}
					// yourIR keeps one score per row, but yourIRScore is overwritten on each row,
					// so it ends as the IR of the last non-null row; that single value drives
					// irData, irPercData and the badge.
					yourIR[i] = mBean.getIr();
					yourIRScore = mBean.getIr();
				}
			}

			noOfCompModule = course;
			// Integer percentage of completed rows over all rows, null rows included in the
			// divisor, truncated: 3 done out of 8 gives 300 / 8 = 37. size is at least 1 inside
			// this branch, so the division never meets zero.
			courseCompPer = noOfCompModule * 100 / size;
			// Average IRs are matched by position: entry i of this list fills avgIR[i] for catalog
			// row i, and maxIR ends as the maximum IR of the last non-null entry.
			ArrayList<BaseBean> mPullList = mAppEngine.getInfoList(19, null);
			if (mPullList != null && mPullList.size() > 0) {
				for (int i = 0; i < size; i++) {
					PullIRBean mPBean = (PullIRBean) mPullList.get(i);
					if (mPBean != null) {
						avgIR[i] = mPBean.getAvgIR();
						maxIR = mPBean.getMaxIR();
					}
				}

			}
		}
		logDebug("Inside getDashBoardJsonString() maxIR : " + maxIR + "yourIRScore : " + yourIRScore);
		ObjectMapper mapper = new ObjectMapper();
		DashBoardReq mDSBoardreq = new DashBoardReq();
		mDSBoardreq.setYourIR(yourIR);
		mDSBoardreq.setAvgIR(avgIR);
		mDSBoardreq.setPercentage(courseCompPer);
		mDSBoardreq.setArray(array);
		// irData is the last row's IR truncated to an int, so 72.9 becomes 72.
		mDSBoardreq.setIrData((int) yourIRScore);
		try {
			// Guarding maxIR of zero avoids a float division that would give infinity or NaN;
			// otherwise the share is truncated, for example an IR of 45 against a maximum of 90
			// gives 50.
			if (maxIR == 0F)
				mDSBoardreq.setIrPercData(0F);
			else
				mDSBoardreq.setIrPercData((int) (yourIRScore * 100 / maxIR));
		} catch (Exception e) {
			logError("Inside getDashBoardJsonString() : IrPercData : " + e);
		}
		// Badge bands on the last IR: below 20 gives badge 3, from 20 up to but not including 80
		// gives 2, and 80 or more gives 1. A NaN score fails both comparisons and also lands on
		// badge 1.
		if (yourIRScore < 20F)
			mDSBoardreq.setBadgeNo(3);
		else if (yourIRScore >= 20F && yourIRScore < 80F)
			mDSBoardreq.setBadgeNo(2);
		else
			mDSBoardreq.setBadgeNo(1);
		try {
			// On any serialization failure the error is logged and the empty string set at the
			// start is returned.
			dashBoardStr = mapper.writeValueAsString(mDSBoardreq);
		} catch (JsonGenerationException e) {
			logError("Inside getDashBoardJsonString() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getDashBoardJsonString() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getDashBoardJsonString() IOException : " + e);
		}
		logDebug("Exit getDashBoardJsonString()");
		return dashBoardStr;
	}

	/**
	 * Builds one catalog entry per non-null row of the selector-4 list, in list order, each marked
	 * unlocked with isLock 0. Assessments (catType 3) carry only their completion flag; every
	 * other row also gets the module completion flag and, when getScnArray returns entries, the
	 * nested scenario and game list. A null or empty source list returns "" without building JSON.
	 */
	public String getMCatLogJsonStr() {
		logDebug("Inside getMCatLogJsonStr()");
		String catLogStr = "";
		String whereClause = null;
		ArrayList<BaseBean> mList = mAppEngine.getInfoList(4,
				whereClause);
		if (mList != null && mList.size() > 0) {
			int mSize = mList.size();
			ArrayList<ModuleArray> mArrayList = new ArrayList<ModuleArray>();
			ModuleCatLogReq mCLogObj = new ModuleCatLogReq();
			for (int i = 0; i < mSize; i++) {
				CatLogContentBean mBean = (CatLogContentBean) mList.get(i);
				if (mBean != null) {
					ModuleArray mArray = new ModuleArray();
					if (mBean.getCatType() == 3) {
						mArray.setUid(mBean.getCatContEdgeID());
						mArray.setName(mBean.getName());
						mArray.setType(mBean.getCatType());
						mArray.setIsLock(0);
						new String();
						int isCompAsses = isCompAssesment(mBean
								.getCatContEdgeID());
						mArray.setIsComp(isCompAsses);
					} else {
						mArray.setUid(mBean.getCatContEdgeID());
						mArray.setName(mBean.getName());
						mArray.setType(mBean.getCatType());
						mArray.setIsLock(0);
						mArray.setIsComp(isCompModule(mBean.getCatContEdgeID()));
						ArrayList<ScnArray> mScnArrays = getScnArray(mBean
								.getCatContEdgeID());
						// The child list is attached only when non-empty, so a module without
						// scenarios leaves that field unset.
						if (mScnArrays != null && mScnArrays.size() > 0)
							mArray.setScnArray(mScnArrays);
					}
					mArrayList.add(mArray);
				}
			}

			ObjectMapper mapper = new ObjectMapper();
			mCLogObj.setCourse(mArrayList);
			try {
				catLogStr = mapper.writeValueAsString(mCLogObj);
			} catch (JsonGenerationException e) {
				logError("Inside getMCatLogJsonStr() : JsonGenerationException : " + e);
			} catch (JsonMappingException e) {
				logError("Inside getMCatLogJsonStr() : JsonMappingException : " + e);
			} catch (IOException e) {
				logError("Inside getMCatLogJsonStr() IOException : " + e);
			}
			logDebug("Exit getMCatLogJsonStr()");
		} else {
			logError("Inside getMCatLogJsonStr() : mList is null.");
		}
		return catLogStr;
	}

	/**
	 * An assessment counts as complete when at least one selector-17 row has its ID as edgeID and
	 * isComplete "1"; a null ID is logged and reported as 0.
	 */
	private int isCompAssesment(String assesmentID) {
		int retVal = 0;
		if (assesmentID == null) {
			logError("Inside isCompAssesment() : assesmentID is null.");
			return retVal;
		}
		String whereClause = "edgeID = \"" + escapeQuotes(assesmentID) + "\" and isComplete = \"1\"";
		ArrayList<BaseBean> mASList = mAppEngine.getInfoList(
				17, whereClause);
		if (mASList != null && mASList.size() > 0)
			retVal = 1;
		else
			retVal = 0;
		return retVal;
	}

	/**
	 * Returns 1 only when every non-null scenario and every non-null game of the module is
	 * complete and at least one of them was checked; the first incomplete item returns 0 at once.
	 * A module with no scenarios returns 0 before games are looked at, while a module whose
	 * scenarios are all complete and which has no games returns 1.
	 */
	public int isCompModule(String moduleID) {
		int retVal = 0;
		if (moduleID == null) {
			logError("Inside isCompModule() : moduleID is null.");
			return retVal;
		}
		String whereClause = "catContEdgeID = \"" + escapeQuotes(moduleID) + "\"";
		ArrayList<BaseBean> scnList = mAppEngine.getInfoList(7,
				whereClause);
		if (scnList != null && scnList.size() > 0) {
			int size = scnList.size();
			for (int i = 0; i < size; i++) {
				ScenarioBean mSBean = (ScenarioBean) scnList.get(i);
				if (mSBean != null) {
					// Each scenario is judged by isCompScn, which fans out to its exercises,
					// practices and vocabulary rows, so this loop can issue many queries for one
					// module.
					int isCompScn = isCompScn(mSBean.getScnEdgeID());
					if (isCompScn != 1) {
						return 0;
					}
					retVal = 1;
				}
			}
		} else {
			logError("Inside isCompModule() : scnList is null.");
			return retVal;
		}

		whereClause = "catContEdgeID = \"" + escapeQuotes(moduleID) + "\"";
		ArrayList<BaseBean> mGList = mAppEngine.getInfoList(6,
				whereClause);
		if (mGList != null && mGList.size() > 0) {
			int tSize = mGList.size();
			for (int j = 0; j < tSize; j++) {
				GameBean mGBean = (GameBean) mGList.get(j);
				if (mGBean != null) {
					int isCompGame = isCompGame(mGBean.getGameEdgeID());
					if (isCompGame != 1) {
						return 0;
					}
					retVal = 1;
				}
			}

		} else {
			// A missing game list is only logged; retVal keeps the value from the scenario pass,
			// so a module whose scenarios are all complete still counts as complete.
			logError("Inside isCompModule() : mGList is null.");
		}
		return retVal;
	}

	/**
	 * Scenario completion is the AND over its exercises: concepts (catType 6) and activities (7)
	 * need a completed tracking row, and practice exercises (8) need each fetched practice to pass
	 * its own check. Exercises of other types are skipped. The first failing check returns 0;
	 * otherwise the result is 1 if anything passed and 0 if nothing was checked, for example a
	 * scenario with no exercises or only practice exercises without practices.
	 */
	private int isCompScn(String scnID) {
		int retVal = 0;
		if (scnID == null) {
			logError("Inside isCompScn() : scnID is null.");
			return retVal;
		}
		String whereClause = "scnEdgeID =\"" + escapeQuotes(scnID) + "\"";
		ArrayList<BaseBean> mEXList = mAppEngine.getInfoList(
				8, whereClause);
		int exSize;
		if (mEXList != null && mEXList.size() > 0) {
			exSize = mEXList.size();
			for (int j = 0; j < exSize; j++) {
				ExerciseBean mExBean = (ExerciseBean) mEXList.get(j);
				if (mExBean != null)
					switch (mExBean.getCatType()) {
					case 6:
						int isCompCon = isCompConcept(mExBean.getExEdgeID());
						if (isCompCon == 1) {
							retVal = 1;
							// This break only leaves the switch, so the loop goes on to the next
							// exercise.
							break;
						}
						return 0;

					case 7:
						int iscompActv = isCompActivity(mExBean.getExEdgeID());
						if (iscompActv == 1) {
							retVal = 1;
							break;
						}
						return 0;

					case 8:
						// The practice query fetches only catType 8 and 10 rows for this exercise;
						// each row is then dispatched on its own catType.
						whereClause = "exEdgeID =\"" + escapeQuotes(mExBean.getExEdgeID()) + "\""
								+ "  and catType in(8,10) ";
						ArrayList<BaseBean> mPList = mAppEngine.getInfoList(10,
								whereClause);
						if (mPList != null && mPList.size() > 0) {
							int pSize = mPList.size();
							int l = 0;
							while (l < pSize) {
								PracticeBean mPBean = (PracticeBean) mPList.get(l);
								if (mPBean != null) {
									switch (mPBean.getCatType()) {
									case 8:
										// A scenario practice passes only when its watch, enact
										// and review steps each have a completed tracking row.
										int scnCompPrc = isCompScnPractice(mPBean);
										if (scnCompPrc == 1) {
											retVal = 1;
											break;
										}
										return 0;

									case 10:
										whereClause = "pracEdgeID =\""
												+ escapeQuotes(mPBean.getPracEdgeID()) + "\"";
										// A vocabulary practice passes when it has at least one
										// word and every word is completed: the count of all word
										// rows must equal the count with isComp "1", so 5 of 5
										// passes and 4 of 5 returns 0. This is the same rule
										// isCompVocabPractice applies.
										ArrayList<BaseBean> mVFList = mAppEngine
												.getInfoList(
														12,
														whereClause);
										whereClause = "pracEdgeID =\""
												+ escapeQuotes(mPBean.getPracEdgeID())
												+ "\" and isComp = \"1\"";
										ArrayList<BaseBean> mVCList = mAppEngine
												.getInfoList(
														12,
														whereClause);
										if (mVFList == null || mVFList.size() <= 0
												|| mVCList == null
												|| mVCList.size() <= 0) {
											return 0;
										}
										if (mVFList.size() == mVCList.size())
											retVal = 1;
										else
											return 0;
										break;
                                    case 21:
                                        // An MCQ practice passes when a completed tracking row of
                                        // trackType 21 exists for its practice ID.
                                        int mcqComp = isCompMcqPractice(mPBean.getPracEdgeID());
                                        if (mcqComp == 1) {
                                            retVal = 1;
                                            break;
                                        }
                                        return 0;
									default:
										break;
									}
								}
								l++;
							}

						}
						break;
					}
			}

		}
		return retVal;
	}

	/**
	 * Wraps the given path in a ProgramReq and serializes it; a null path returns null without
	 * building JSON.
	 */
	public String getPOverViewJsonStr(String path) {
		logDebug("Inside getPOverViewJsonStr()");
		String jsonStr = null;
		if (path == null) {
			logError("Inside getPOverViewJsonStr() : path is null.");
			return jsonStr;
		}
		ProgramReq mPOView = new ProgramReq();
		mPOView.setPath(path);
		ObjectMapper mapper = new ObjectMapper();
		try {
			jsonStr = mapper.writeValueAsString(mPOView);
		} catch (JsonGenerationException e) {
			logError("Inside getPOverViewJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getPOverViewJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getPOverViewJsonStr() IOException : " + e);
		}
		logDebug("Exit getPOverViewJsonStr()");
		return jsonStr;
	}

	/**
	 * Builds the launch request for the first not-yet-completed assessment row with this
	 * catContEdgeID. Credentials come from the first user row, the session token from
	 * AppEngine.token, and the density label from the current activity when one is set. Returns
	 * null when the ID, user row, assessment row or file is missing, or when decryption fails.
	 */
	public String getAssesmentJsonStr(String catLogEdgeID) {
		logDebug("Inside getAssesmentJsonStr()");
		String jsonStr = null;
		if (catLogEdgeID == null) {
			logError("Inside getAssesmentJsonStr() : catLogEdgeID is null.");
			return jsonStr;
		}
		ArrayList<BaseBean> mLogin = mAppEngine.getInfoList(0,
				null);
		if (mLogin == null || mLogin.size() <= 0) {
			logError("Inside getAssesmentJsonStr() : mLogin is null.");
			return jsonStr;
		}
		UserInfoBean mUIBean = (UserInfoBean) mLogin.get(0);
		if (mUIBean == null) {
			logError("Inside getAssesmentJsonStr() : mUIBean is null.");
			return jsonStr;
		}
		String whereClause = "catContEdgeID = \"" + escapeQuotes(catLogEdgeID) + "\""
				+ " and isComp = \"0\"" + " and catType = \"3\"";
		ArrayList<BaseBean> mAList = mAppEngine.getInfoList(
				4, whereClause);
		if (mAList.size() <= 0) {
			logError("Inside getAssesmentJsonStr() : catLogEdgeID is null.");
			return jsonStr;
		}
		CatLogContentBean mCatContBean = (CatLogContentBean) mAList.get(0);
		if (mCatContBean == null) {
			logError("Inside getAssesmentJsonStr() : catLogEdgeID is null.");
			return jsonStr;
		}
		AssesmentReq mAssReq = new AssesmentReq();
		if (StateMachine.mCurActivity != null)
			mAssReq.setDpi(StateMachine.mCurActivity.getDPILabel());
		mAssReq.setUserName(mUIBean.getLoginid());
		mAssReq.setPassword(mUIBean.getPassword());
		mAssReq.setToken(AppEngine.token);
		mAssReq.setEdgeId(mCatContBean.getCatContEdgeID());
		// The stored data path is appended to AppConstant.SDCARD_ROOTPATH as is, with no separator
		// inserted, so the stored value must already fit that join.
		File file = new File(
				AppConstant.SDCARD_ROOTPATH + mCatContBean.getData());
		if (file == null || !file.exists()) {
			logError("Inside getAssesmentJsonStr() : " + file.getAbsolutePath() + " not found.");
			return null;
		}
		String inputFile = file.getAbsolutePath();
		// With encryption on, the file is decrypted beside the original under a temp_ prefix, so
		// quiz.xml in a folder yields temp_quiz.xml in the same folder, and the request carries
		// that decrypted path; otherwise it carries the original absolute path.
		if (AppConfig.ENC_DEC_ON) {
			String outPutFile = file.getParent() + File.separator + "temp_" + file.getName();
			try {
				FileEncDec mFDec = new FileEncDec(inputFile, outPutFile);
				mFDec.decrypt();
			} catch (IOException e) {
				logError("Inside getAssesmentJsonStr() : catLogEdgeID is null.");
				return jsonStr;
			}
			mAssReq.setPath(outPutFile);

		} else {
			mAssReq.setPath(inputFile);
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			jsonStr = mapper.writeValueAsString(mAssReq);
		} catch (JsonGenerationException e) {
			logError("Inside getAssesmentJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getAssesmentJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getAssesmentJsonStr() IOException : " + e);
		}
		logDebug("Exit getAssesmentJsonStr()");
		return jsonStr;
	}

	/**
	 * Maps 1 through 10 to the localized word for that number, taken from AppConfig.mProperties
	 * when it is loaded and holds the key, and from the matching EnglishProperties constant
	 * otherwise. Any other value, such as 0 or 11, returns the empty string, so the caller's label
	 * simply ends without a number.
	 */
	private String getConvNoInDiffLang(int no) {
		String retVal = "";
		switch (no) {
		case 1:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.ONE) == null)
				retVal = EnglishProperties.ONE;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.ONE);
			break;

		case 2:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.TWO) == null)
				retVal = EnglishProperties.TWO;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.TWO);
			break;

		case 3:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.THREE) == null)
				retVal = EnglishProperties.THREE;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.THREE);
			break;

		case 4:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.FOUR) == null)
				retVal = EnglishProperties.FOUR;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.FOUR);
			break;

		case 5:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.FIVE) == null)
				retVal = EnglishProperties.FIVE;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.FIVE);
			break;

		case 6:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.SIX) == null)
				retVal = EnglishProperties.SIX;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.SIX);
			break;

		case 7:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.SEVEN) == null)
				retVal = EnglishProperties.SEVEN;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.SEVEN);
			break;

		case 8:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.EIGHT) == null)
				retVal = EnglishProperties.EIGHT;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.EIGHT);
			break;

		case 9:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.NINE) == null)
				retVal = EnglishProperties.NINE;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.NINE);
			break;

		case 10:
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties.getProperty(Propertykey.TEN) == null)
				retVal = EnglishProperties.TEN;
			else
				retVal = AppConfig.mProperties.getProperty(Propertykey.TEN);
			break;
		}
		return retVal;
	}

	/**
	 * Builds the children shown under a module: scenarios first, numbered from 1 in query order as
	 * the localized scenario prefix followed directly by the number word, with type 5 and the
	 * scenario name as desc; then games with type 11 and desc "Game". No scenarios returns null
	 * even if games exist, and no games returns the scenario entries alone.
	 */
	private ArrayList<ScnArray> getScnArray(String catContEdgeID) {
		ArrayList<ScnArray> scnArray = null;
		String whereClause = "catContEdgeID = \"" + escapeQuotes(catContEdgeID) + "\"";
		ArrayList<BaseBean> scnList = mAppEngine.getInfoList(7,
				whereClause);
		if (scnList == null || scnList.size() <= 0) {
			logError("Inside getConceptArray() : scnList is null.");
			return scnArray;
		}
		String scn;
		if (AppConfig.mProperties == null
				|| AppConfig.mProperties.getProperty(Propertykey.SCN) == null)
			scn = EnglishProperties.SCN;
		else
			scn = AppConfig.mProperties.getProperty(Propertykey.SCN);
		scnArray = new ArrayList<ScnArray>();
		int i = 0;
		for (int size = scnList.size(); i < size; i++) {
			ScnArray mScnArray = new ScnArray();
			ScenarioBean mSBeanObj = (ScenarioBean) scnList.get(i);
			mScnArray.setUid(mSBeanObj.getScnEdgeID());
			int j = i + 1;
			// Past the tenth scenario getConvNoInDiffLang returns "", so the eleventh is labelled
			// with the bare prefix.
			mScnArray.setName(scn + getConvNoInDiffLang(j));
			mScnArray.setDesc(mSBeanObj.getName());
			mScnArray.setType(5);
			// Each scenario's flag runs the full isCompScn walk, so building this list costs one
			// completion walk per scenario.
			mScnArray.setIsComp(isCompScn(mSBeanObj.getScnEdgeID()));
			scnArray.add(mScnArray);
		}

		whereClause = "catContEdgeID = \"" + escapeQuotes(catContEdgeID) + "\"";
		ArrayList<BaseBean> gameList = mAppEngine.getInfoList(6,
				whereClause);
		if (gameList == null || gameList.size() <= 0) {
			logError("Inside getConceptArray() : gameList is null.");
			return scnArray;
		}
		int gSize = gameList.size();
		for (int j = 0; j < gSize; j++) {
			ScnArray mScnArray = new ScnArray();
			GameBean mGBeanObj = (GameBean) gameList.get(j);
			mScnArray.setUid(mGBeanObj.getGameEdgeID());
			mScnArray.setName(mGBeanObj.getName());
			mScnArray.setDesc("Game");
			mScnArray.setType(11);
			mScnArray.setIsComp(isCompGame(mGBeanObj.getGameEdgeID()));
			scnArray.add(mScnArray);
		}

		return scnArray;
	}

	/**
	 * A game counts as complete when a selector-17 row with its ID as edgeID has isComplete "1";
	 * unlike concepts and activities, no trackType is required.
	 */
	private int isCompGame(String gameEdgeId) {
		int retVal = 0;
		if (gameEdgeId == null) {
			logError("Inside isCompGame() : scnID is null.");
			return retVal;
		}
		String whereClause = "edgeID = \"" + escapeQuotes(gameEdgeId) + "\"" + " and isComplete = \"1\"";
		ArrayList<BaseBean> mMList = mAppEngine.getInfoList(
				17, whereClause);
		if (mMList != null && mMList.size() > 0)
			retVal = 1;
		return retVal;
	}

	/**
	 * Collects a module's game words by walking its scenarios, their catType 8 exercises, those
	 * exercises' catType 10 practices, and each practice's vocabulary rows, adding every non-null
	 * word in that order. Duplicates are kept and null rows are skipped at every level. No
	 * scenarios returns null; otherwise JSON is produced even when the word list stays empty.
	 */
	public String getGameWordJsonStr(String moduleID) {
		logDebug("Inside getGameWordJsonStr()");
		String jsonStr = null;
		String whereClause = "catContEdgeID = \"" + escapeQuotes(moduleID) + "\"";
		ArrayList<BaseBean> scnList = mAppEngine.getInfoList(7,
				whereClause);
		if (scnList == null || scnList.size() <= 0) {
			logError("Inside getGameWordJsonStr() : scnList is null.");
			return jsonStr;
		}
		int size = scnList.size();
		ArrayList<String> mVWList = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			ScenarioBean mSBean = (ScenarioBean) scnList.get(i);
			if (mSBean == null)
				continue;
			whereClause = "scnEdgeID =\"" + escapeQuotes(mSBean.getScnEdgeID()) + "\""
					+ "  and catType in(8) ";
			ArrayList<BaseBean> mEXList = mAppEngine.getInfoList(
					8, whereClause);
			if (mEXList == null || mEXList.size() <= 0)
				continue;
			int exSize = mEXList.size();
			for (int j = 0; j < exSize; j++) {
				ExerciseBean mExBean = (ExerciseBean) mEXList.get(j);
				if (mExBean == null)
					continue;
				whereClause = "exEdgeID =\"" + escapeQuotes(mExBean.getExEdgeID()) + "\""
						+ "  and catType in(10) ";
				ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
						10, whereClause);
				if (mPList == null || mPList.size() <= 0)
					continue;
				int pSize = mPList.size();
				for (int k = 0; k < pSize; k++) {
					PracticeBean mPBean = (PracticeBean) mPList.get(k);
					if (mPBean == null)
						continue;
					whereClause = "pracEdgeID =\"" + escapeQuotes(mPBean.getPracEdgeID()) + "\" ";
					ArrayList<BaseBean> mVList = mAppEngine.getInfoList(
							12, whereClause);
					if (mVList == null || mVList.size() <= 0)
						continue;
					int vSize = mVList.size();
					for (int l = 0; l < vSize; l++) {
						VocabularyBean mVBean = (VocabularyBean) mVList.get(l);
						if (mVBean != null && mVBean.getWord() != null)
							mVWList.add(mVBean.getWord());
					}

				}

			}

		}

		GameWordArrayReq mGWAReq = new GameWordArrayReq();
		ObjectMapper mapper = new ObjectMapper();
		mGWAReq.setGameArray(mVWList);
		try {
			jsonStr = mapper.writeValueAsString(mGWAReq);
		} catch (JsonGenerationException e) {
			logError("Inside getGameWordJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getGameWordJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getGameWordJsonStr() IOException : " + e);
		}
		logDebug("Inside getGameWordJsonStr()");
		return jsonStr;
	}

	/**
	 * Builds one scenario's detail: the module's uid and name, then up to three groups in fixed
	 * order, concepts (capType "6"), activities ("7") and practices ("8"). Either ID being null,
	 * or no module or scenario row, returns "" instead of null.
	 */
	public String getScnJsonStr(String moduleEdgeID, String scnID) {
		String scnJsonStr = "";
		if (moduleEdgeID == null || scnID == null) {
			logError("Inside getScnJsonStr() : moduleEdgeID is null.");
			return scnJsonStr;
		}
		ScnCatLogReq mSCLogReq = new ScnCatLogReq();
		ArrayList<CAPArray> capArrayList = null;
		String whereClause = "catContEdgeID =\"" + escapeQuotes(moduleEdgeID) + "\"";
		ArrayList<BaseBean> mList = mAppEngine.getInfoList(4,
				whereClause);
		if (mList == null || mList.size() <= 0) {
			logError("Inside getScnJsonStr() : mList is null.");
			return scnJsonStr;
		}
		String mName = ((CatLogContentBean) mList.get(0)).getName();
		mSCLogReq.setUid(moduleEdgeID);
		mSCLogReq.setName(mName);
		capArrayList = new ArrayList<CAPArray>();
		whereClause = "scnEdgeID =\"" + escapeQuotes(scnID) + "\"";
		ArrayList<BaseBean> scnList = mAppEngine.getInfoList(7,
				whereClause);
		if (scnList == null || scnList.size() <= 0) {
			logError("Inside getScnJsonStr() : scnList is null.");
			return scnJsonStr;
		}
		String scnName = ((ScenarioBean) scnList.get(0)).getName();
		ArrayList<ContentArray> conContArr = getContentArray(scnID, scnName,
				6);
		// A null list from getContentArray means the group is left out rather than sent empty; a
		// non-null empty list still produces a group with no entries.
		if (conContArr != null) {
			CAPArray conCapAObj = new CAPArray();
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties
							.getProperty(Propertykey.SCN_PRAC_CONCEPT) == null)
				conCapAObj.setName(EnglishProperties.SCN_PRAC_CONCEPT);
			else
				conCapAObj
						.setName(AppConfig.mProperties
								.getProperty(Propertykey.SCN_PRAC_CONCEPT));
			conCapAObj.setUid(scnID);
			conCapAObj.setCapType("6");
			conCapAObj.setContentArray(conContArr);
			capArrayList.add(conCapAObj);
		}
		ArrayList<ContentArray> actContArr = getContentArray(scnID, scnName,
				7);
		if (actContArr != null) {
			CAPArray actCapAObj = new CAPArray();
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties
							.getProperty(Propertykey.SCN_PRAC_ACTIVITY) == null)
				actCapAObj.setName(EnglishProperties.SCN_PRAC_ACTIVITY);
			else
				actCapAObj
						.setName(AppConfig.mProperties
								.getProperty(Propertykey.SCN_PRAC_ACTIVITY));
			actCapAObj.setUid(scnID);
			actCapAObj.setCapType("7");
			actCapAObj.setContentArray(actContArr);
			capArrayList.add(actCapAObj);
		}
		ArrayList<ContentArray> pracContArr = getContentArray(scnID, "Practice",
				8);
		if (pracContArr != null) {
			CAPArray pracCapAObj = new CAPArray();
			if (AppConfig.mProperties == null
					|| AppConfig.mProperties
							.getProperty(Propertykey.SCN_PRAC_PRACTICE) == null)
				pracCapAObj.setName(EnglishProperties.SCN_PRAC_PRACTICE);
			else
				pracCapAObj
						.setName(AppConfig.mProperties
								.getProperty(Propertykey.SCN_PRAC_PRACTICE));
			pracCapAObj.setUid(scnID);
			pracCapAObj.setCapType("8");
			pracCapAObj.setContentArray(pracContArr);
			capArrayList.add(pracCapAObj);
		}
		mSCLogReq.setCapArray(capArrayList);
		ObjectMapper mapper = new ObjectMapper();
		try {
			scnJsonStr = mapper.writeValueAsString(mSCLogReq);
		} catch (JsonGenerationException e) {
			logError("Inside getScnJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getScnJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getScnJsonStr() IOException : " + e);
		}
		logDebug("Exit getScnJsonStr()");
		return scnJsonStr;
	}

	/**
	 * Returns the entries for one exercise type of a scenario. Concepts (6) and activities (7)
	 * give one entry per exercise with its description or "" and a tracking-based completion flag.
	 * Practices (8) give one entry per practice row of type 8, 10 or 21, each with the completion
	 * check for its type. Returns null when the scenario has no exercises of this type, and also
	 * as soon as one practice exercise has no practice rows, dropping entries already built.
	 */
	private ArrayList<ContentArray> getContentArray(String scnID, String sName,
			int catType) {
		ArrayList<ContentArray> contArray = new ArrayList<ContentArray>();
		if (scnID == null || scnID.length() < 0) {
			logError("Inside getContentArray() : scnID is null.");
			ArrayList<ContentArray> arraylist = null;
			return arraylist;
		}
		String whereClause = "scnEdgeID =\"" + escapeQuotes(scnID) + "\""
				+ "  and catType in(" + catType + ") ";
		ArrayList<BaseBean> mEXList = mAppEngine.getInfoList(
				8, whereClause);
		int size;
		int i;
		if (mEXList == null || mEXList.size() <= 0) {
			logError("Inside getContentArray() : mEXList is null.");
			contArray = null;
		} else {
			size = mEXList.size();
			i = 0;
			while (i < size) {
				ExerciseBean mEBean = (ExerciseBean) mEXList.get(i);
				if (mEBean != null)
					if (8 == catType) {
						whereClause = "exEdgeID =\"" + escapeQuotes(mEBean.getExEdgeID()) + "\""
								+ "  and catType in(" + catType + ",10,21) ";
						ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
								10, whereClause);
						if (mPList == null || mPList.size() <= 0) {
							logError("Inside getContentArray() : mPList is null.");
							return null;
						} else {
							int pSize = mPList.size();
							int j = 0;
							while (j < pSize) {
								PracticeBean mPBean = (PracticeBean) mPList.get(j);
								if (mPBean != null)
									if (mPBean.getCatType() == 8) {
										ContentArray mCArray = new ContentArray();
										mCArray.setUid(mPBean.getPracEdgeID());
										mCArray.setName(mPBean.getName());
										mCArray.setDesc("");
										mCArray.setIsComp(isCompScnPractice(mPBean));
										mCArray.setType(mPBean.getCatType());
										contArray.add(mCArray);
									} else if (mPBean.getCatType() == 10) {
										ContentArray mCArray = new ContentArray();
										mCArray.setUid(mPBean.getPracEdgeID());
										mCArray.setName(mPBean.getName());
										mCArray.setDesc("");
										mCArray.setIsComp(isCompVocabPractice(mPBean.getPracEdgeID()));
										mCArray.setType(mPBean.getCatType());
										contArray.add(mCArray);
									} else if (mPBean.getCatType() == 21) {
                                        ContentArray mCArray = new ContentArray();
                                        mCArray.setUid(mPBean.getPracEdgeID());
                                        mCArray.setName(mPBean.getName());
                                        mCArray.setDesc("");
                                        mCArray.setIsComp(isCompMcqPractice(mPBean.getPracEdgeID()));
                                        mCArray.setType(mPBean.getCatType());
                                        contArray.add(mCArray);
                                    }
								j++;
							}
						}
					} else if (7 == catType) {
						ContentArray mCArray = new ContentArray();
						mCArray.setUid(mEBean.getExEdgeID());
						mCArray.setName(mEBean.getName());
						if (mEBean.getDesc() == null)
							mCArray.setDesc("");
						else
							mCArray.setDesc(mEBean.getDesc());
						mCArray.setIsComp(isCompActivity(mEBean.getExEdgeID()));
						mCArray.setType(mEBean.getCatType());
						contArray.add(mCArray);
					} else if (6 == catType) {
						ContentArray mCArray = new ContentArray();
						mCArray.setUid(mEBean.getExEdgeID());
						mCArray.setName(mEBean.getName());
						if (mEBean.getDesc() == null)
							mCArray.setDesc("");
						else
							mCArray.setDesc(mEBean.getDesc());
						mCArray.setIsComp(isCompConcept(mEBean.getExEdgeID()));
						mCArray.setType(mEBean.getCatType());
						contArray.add(mCArray);
					}
				i++;
			}
		}
		return contArray;
	}

	/**
	 * A concept is complete when a selector-17 row has this edgeID, trackType "6" and isComplete
	 * "1".
	 */
	private int isCompConcept(String edgeID) {
		int retVal = 0;
		if (edgeID == null) {
			logError("Inside isCompConcept() : edgeID is null.");
			return retVal;
		}
		String whereClause = "edgeID = \"" + escapeQuotes(edgeID) + "\""
				+ " and trackType = \"6\"" + " and isComplete = \"1\"";
		ArrayList<BaseBean> mCTList = mAppEngine.getInfoList(
				17, whereClause);
		if (mCTList != null && mCTList.size() > 0)
			retVal = 1;
		return retVal;
	}

	/**
	 * An activity is complete when a selector-17 row has this edgeID, trackType "7" and isComplete
	 * "1".
	 */
	private int isCompActivity(String edgeID) {
		int retVal = 0;
		if (edgeID == null) {
			logError("Inside isCompActivity() : edgeID is null.");
			return retVal;
		}
		String whereClause = "edgeID = \"" + escapeQuotes(edgeID) + "\""
				+ " and trackType = \"7\"" + " and isComplete = \"1\"";
		ArrayList<BaseBean> mATList = mAppEngine.getInfoList(
				17, whereClause);
		if (mATList != null && mATList.size() > 0)
			retVal = 1;
		return retVal;
	}

	/**
	 * Needs three completed tracking rows in sequence: the watch ID with trackType 18, the enact
	 * ID with 19 and the review ID with 20. The queries run in that order and stop at the first
	 * miss, so a practice with watch and review done but enact missing returns 0 after two
	 * queries.
	 */
	private int isCompScnPractice(PracticeBean mPBean) {
		int retVal = 0;
		if (mPBean == null) {
			logError("Inside isCompScnPractice() : mPBean is null.");
			return retVal;
		}
		String whereClause = "edgeID = \"" + escapeQuotes(mPBean.getWatchEdgeID()) + "\""
				+ " and trackType = \"18\"" + " and isComplete = \"1\"";
		ArrayList<BaseBean> mWTList = mAppEngine.getInfoList(
				17, whereClause);
		if (mWTList != null && mWTList.size() > 0) {
			whereClause = "edgeID = \"" + escapeQuotes(mPBean.getEnactEdgeID()) + "\""
					+ " and trackType = \"19\"" + " and isComplete = \"1\"";
			ArrayList<BaseBean> mESTList = mAppEngine.getInfoList(
					17, whereClause);
			if (mESTList != null && mESTList.size() > 0) {
				whereClause = "edgeID = \"" + escapeQuotes(mPBean.getReviewEdgeID()) + "\""
						+ " and trackType = \"20\"" + " and isComplete = \"1\"";
				ArrayList<BaseBean> mRTList = mAppEngine.getInfoList(
						17, whereClause);
				if (mRTList != null && mRTList.size() > 0)
					retVal = 1;
			}
		}
		return retVal;
	}

	/**
	 * Compares all vocabulary rows of the practice with those flagged isComp "1"; returns 1 only
	 * when both lists are non-empty and of equal size, such as 3 of 3. A practice with no words
	 * returns 0.
	 */
	private int isCompVocabPractice(String pracEdgeID) {
		int retVal = 0;
		if (pracEdgeID == null) {
			logError("Inside isCompVocabPractice() : pracEdgeID is null.");
			return retVal;
		}
		String whereClause = "pracEdgeID =\"" + escapeQuotes(pracEdgeID) + "\"";
		ArrayList<BaseBean> mVFList = mAppEngine.getInfoList(12,
				whereClause);
		whereClause = "pracEdgeID =\"" + escapeQuotes(pracEdgeID) + "\" and isComp = \"1\"";
		ArrayList<BaseBean> mVCList = mAppEngine.getInfoList(12,
				whereClause);
		if (mVFList == null || mVFList.size() <= 0 || mVCList == null
				|| mVCList.size() <= 0)
			retVal = 0;
		else if (mVFList.size() == mVCList.size())
			retVal = 1;
		else
			retVal = 0;
		return retVal;
	}

    /**
     * An MCQ practice is complete when a selector-17 row has the practice ID as edgeID, trackType
     * "21" and isComplete "1".
     */
    private int isCompMcqPractice(String pracEdgeID) {
        int retVal = 0;
        if (pracEdgeID == null) {
            logError("Inside isCompVocabPractice() : pracEdgeID is null.");
            return retVal;
        }
        String whereClause = "edgeID = \"" + escapeQuotes(pracEdgeID) + "\""
        		+ " and trackType = \"21\"" + " and isComplete = \"1\"";
        ArrayList<BaseBean> mMTList = mAppEngine.getInfoList(
                17, whereClause);
        if (mMTList != null && mMTList.size() > 0)
            retVal = 1;
        else
            retVal = 0;
        return retVal;
    }

	/**
	 * Builds the activity launch request for an edge ID from the first user row, turning a null
	 * password into "". If that first row is null, fixed fallback credentials are used instead. A
	 * null edge ID returns null, and no user rows returns "" without building JSON.
	 */
	public String getActivtiJsonStr(String edgeId) {
		logDebug("Inside getActivityJsonStr()");
		String activityStr;
		if (edgeId == null) {
			logError("Inside getActivtiJsonStr() : edgeId is null.");
			return null;
		}
		activityStr = "";
		ActivityReq mAReq = new ActivityReq();
		ArrayList<BaseBean> mBaseList = mAppEngine.getInfoList(0,
				null);
		if (mBaseList != null && mBaseList.size() > 0) {
			UserInfoBean mUSTable = (UserInfoBean) mBaseList.get(0);
			if (mUSTable != null) {
				mAReq.setUid(edgeId);
				if (mUSTable.getPassword() == null)
					mAReq.setPassword("");
				else
					mAReq.setPassword(mUSTable.getPassword());
				mAReq.setLoginType(mUSTable.getLoginType());
				mAReq.setUserName(mUSTable.getLoginid());
			} else {
				mAReq.setUid(edgeId);
				mAReq.setPassword("<PASSWORD>");
				mAReq.setUserName("demo_user");
			}
			ObjectMapper mapper = new ObjectMapper();
			try {
				activityStr = mapper.writeValueAsString(mAReq);
			} catch (JsonGenerationException e) {
				logError("Inside getActivtiJsonStr() : JsonGenerationException : " + e);
			} catch (JsonMappingException e) {
				logError("Inside getActivtiJsonStr() : JsonMappingException : " + e);
			} catch (IOException e) {
				logError("Inside getActivtiJsonStr() IOException : " + e);
			}
			logDebug("Exit getActivtiJsonStr()");
		} else {
			logError("Inside getActivtiJsonStr() : mList is null.");
		}
		return activityStr;
	}

	/**
	 * Lists a vocabulary practice's words with uid and status: words not yet completed get -1,
	 * completed words get the band from getVocabPracStatus. Null rows are skipped; a null ID or a
	 * practice without words returns null.
	 */
	public String getVPracWordJsonStr(String exerciseID) {
		logDebug("Inside getVPracWordJsonStr()");
		String retJsonStr;
		if (exerciseID == null) {
			logError("Inside getVPracWordJsonStr() : exerciseID is null.");
			retJsonStr = null;
			return retJsonStr;
		}
		retJsonStr = null;
		String whereClause = "pracEdgeID = \"" + escapeQuotes(exerciseID) + "\"";
		ArrayList<BaseBean> mVList = mAppEngine.getInfoList(12,
				whereClause);
		if (mVList == null || mVList.size() <= 0) {
			logError("Inside getVPracWordJsonStr() : mVList is null.");
			return retJsonStr;
		}
		VocabWordListReq mVWListReq = new VocabWordListReq();
		ArrayList<VocabPracticeWord> vocabArray = new ArrayList<VocabPracticeWord>();
		int i = 0;
		for (int size = mVList.size(); i < size; i++) {
			VocabularyBean mVocabObj = (VocabularyBean) mVList.get(i);
			if (mVocabObj != null) {
				VocabPracticeWord mVPWord = new VocabPracticeWord();
				mVPWord.setWordName(mVocabObj.getWord());
				mVPWord.setUid(mVocabObj.getVocabWordID());
				if (mVocabObj.isComp())
					mVPWord.setStatus(getVocabPracStatus(mVocabObj));
				else
					mVPWord.setStatus(-1);
				vocabArray.add(mVPWord);
			}
		}

		mVWListReq.setVocabArray(vocabArray);
		ObjectMapper mapper = new ObjectMapper();
		try {
			retJsonStr = mapper.writeValueAsString(mVWListReq);
		} catch (JsonGenerationException e) {
			logError("Inside getVPracWordJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getVPracWordJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getVPracWordJsonStr() IOException : " + e);
		}
		logDebug("Exit getVPracWordJsonStr()");
		return retJsonStr;
	}

	/**
	 * Status for a completed word: -1 when its selector-13 word row is missing or null, 3 when the
	 * row exists but has no recorded audio path or a score of zero, 0 for scores 1 to 50, 1 for 51
	 * to 60 and 2 above 60. Only the first matching word row is read.
	 */
	private int getVocabPracStatus(VocabularyBean mVocabObj) {
		logDebug("Inside getVocabPracStatus()");
		int retVal = -1;
		if (mVocabObj == null) {
			logError("Inside getVocabPracStatus() : mVocabObj is null.");
			return retVal;
		}
		String whereClause = "vocabWordID  = \"" + escapeQuotes(mVocabObj.getVocabWordID()) + "\"";
		ArrayList<BaseBean> mVWordList = mAppEngine.getInfoList(
				13, whereClause);
		if (mVWordList == null || mVWordList.size() <= 0) {
			logError("Inside getVocabPracStatus() : mVWordList is null.");
		} else {
			VocabWordBean mVWordObj = (VocabWordBean) mVWordList.get(0);
			if (mVWordObj == null)
				logError("Inside getVocabPracStatus() : mVWordObj is null.");
			else {
				retVal = 3;
				if (mVWordObj.getRecWordAudioPath() == null)
					logError("Inside getVocabPracStatus() : getRecWordAudioPath()  is null.");
				else {
					int score = mVWordObj.getPscore();
					// Negative scores are judged by magnitude, so -55 becomes 55 and gives 1.
					// Integer.MIN_VALUE stays negative after negation, fails every positive range
					// and falls through to 2.
					if (score < 0)
						score = -score;
					if (score == 0)
						retVal = 3;
					else if (score > 0 && score <= 50)
						retVal = 0;
					else if (score > 50 && score <= 60)
						retVal = 1;
					else
						retVal = 2;
					logDebug("Inside getVocabPracStatus()");
				}
			}
		}
		return retVal;
	}

	/**
	 * Builds the same kind of launch request as getAssesmentJsonStr, but for a catType 21 practice
	 * looked up by pracEdgeID, with name set to "" and the edge ID taken from the argument.
	 * Returns null on a missing ID, user row, practice row or file, or on decryption failure.
	 */
	public String getMcqJsonStr(String pracEdgeID) {
		logDebug("Inside getMcqJsonStr()");
		String jsonStr = null;
		if (pracEdgeID == null) {
			logError("Inside getMcqJsonStr() : pracEdgeID is null.");
			return jsonStr;
		}
		ArrayList<BaseBean> mLogin = mAppEngine.getInfoList(0,
				null);
		if (mLogin == null || mLogin.size() <= 0) {
			logError("Inside getMcqJsonStr() : mLogin is null.");
			return jsonStr;
		}
		UserInfoBean mUIBean = (UserInfoBean) mLogin.get(0);
		if (mUIBean == null) {
			logError("Inside getMcqJsonStr() : mUIBean is null.");
			return jsonStr;
		}
		String whereClause = "pracEdgeID = \"" + escapeQuotes(pracEdgeID) + "\"" + " and catType = \"21\"";
		ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
				10, whereClause);
		if (mPList == null || mPList.size() <= 0) {
			logError("Inside getMcqJsonStr() : mPList is null.");
			return jsonStr;
		}
		PracticeBean mPBean = (PracticeBean) mPList.get(0);
		if (mPBean == null) {
			logError("Inside getMcqJsonStr() : mPBean is null.");
			return jsonStr;
		}
		AssesmentReq mAssReq = new AssesmentReq();
		if (StateMachine.mCurActivity != null)
			mAssReq.setDpi(StateMachine.mCurActivity.getDPILabel());
		mAssReq.setUserName(mUIBean.getLoginid());
		mAssReq.setPassword(mUIBean.getPassword());
		mAssReq.setToken(AppEngine.token);
		mAssReq.setName("");
		mAssReq.setEdgeId(pracEdgeID);
		File file = new File(
				AppConstant.SDCARD_ROOTPATH + mPBean.getData());
		if (file == null || !file.exists()) {
			logError("Inside getMcqJsonStr() : " + file.getAbsolutePath() + " not found.");
			return jsonStr;
		}
		String inputFile = file.getAbsolutePath();
		if (AppConfig.ENC_DEC_ON) {
			// As in getAssesmentJsonStr, the request carries the decrypted temp_ copy in the same
			// folder when encryption is on.
			String outPutFile = file.getParent() + File.separator + "temp_" + file.getName();
			try {
				FileEncDec mFDec = new FileEncDec(inputFile, outPutFile);
				mFDec.decrypt();
			} catch (IOException e) {
				logError("Inside getMcqJsonStr() : IOException : " + e);
				return jsonStr;
			}
			mAssReq.setPath(outPutFile);
		} else {
			mAssReq.setPath(inputFile);
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			jsonStr = mapper.writeValueAsString(mAssReq);
		} catch (JsonGenerationException e) {
			logError("Inside getMcqJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getMcqJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getMcqJsonStr() IOException : " + e);
		}
		logDebug("Exit getMcqJsonStr()");
		return jsonStr;

	}

	/**
	 * Reports the three steps of a practice as Instruction entries with uids "18", "19" and "20"
	 * for watch, enact and review, always in that order, each with its localized name and
	 * isComplete 1 when a completed tracking row exists. Unlike isCompScnPractice, each step is
	 * queried on its own, so review can show complete while enact does not. A null ID or missing
	 * practice row returns null.
	 */
	public String getInsructionJsonStr(String pracEdgeID) {
		String jsonStr = null;
		if (pracEdgeID == null) {
			logError("Inside getInsructionJsonStr() : pracEdgeID is null.");
			return jsonStr;
		}
		String whereClause = "pracEdgeID = \"" + escapeQuotes(pracEdgeID) + "\"";
		ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
				10, whereClause);
		if (mPList == null || mPList.size() <= 0)
			logError("Inside getInsructionJsonStr() : pracEdgeID is null.");
		else {
			PracticeBean mPBean = (PracticeBean) mPList.get(0);
			if (mPBean == null)
				logError("Inside getInsructionJsonStr() : pracEdgeID is null.");
			else {
				ObjectMapper mapper = new ObjectMapper();
				InstructionReq mInstReq = new InstructionReq();
				ArrayList<Instruction> mInstList = new ArrayList<Instruction>();
				whereClause = "edgeID = \"" + escapeQuotes(mPBean.getWatchEdgeID()) + "\""
						+ " and trackType = \"18\"" + " and isComplete = \"1\"";
				ArrayList<BaseBean> mWTList = mAppEngine.getInfoList(
						17, whereClause);
				Instruction watchInst = new Instruction();
				watchInst.setUid("18");
				if (AppConfig.mProperties == null
						|| AppConfig.mProperties
								.getProperty(Propertykey.INSTRUCTION_WATCH) == null)
					watchInst
							.setName(EnglishProperties.INSTRUCTION_WATCH);
				else
					watchInst.setName(AppConfig.mProperties
							.getProperty(Propertykey.INSTRUCTION_WATCH));
				if (mWTList != null && mWTList.size() > 0)
					watchInst.setIsComplete(1);
				else
					watchInst.setIsComplete(0);
				mInstList.add(watchInst);
				whereClause = "edgeID = \"" + escapeQuotes(mPBean.getEnactEdgeID()) + "\""
						+ " and trackType = \"19\"" + " and isComplete = \"1\"";
				ArrayList<BaseBean> mESTList = mAppEngine.getInfoList(
						17, whereClause);
				Instruction enactScnInst = new Instruction();
				enactScnInst.setUid("19");
				if (AppConfig.mProperties == null
						|| AppConfig.mProperties
								.getProperty(Propertykey.INSTRUCTION_ENACT) == null)
					enactScnInst
							.setName(EnglishProperties.INSTRUCTION_ENACT);
				else
					enactScnInst
							.setName(AppConfig.mProperties
									.getProperty(Propertykey.INSTRUCTION_ENACT));
				if (mESTList != null && mESTList.size() > 0)
					enactScnInst.setIsComplete(1);
				else
					enactScnInst.setIsComplete(0);
				mInstList.add(enactScnInst);
				whereClause = "edgeID = \"" + escapeQuotes(mPBean.getReviewEdgeID()) + "\""
						+ " and trackType = \"20\"" + " and isComplete = \"1\"";
				ArrayList<BaseBean> mReviewTList = mAppEngine.getInfoList(
						17, whereClause);
				Instruction reviewInst = new Instruction();
				reviewInst.setUid("20");
				if (AppConfig.mProperties == null
						|| AppConfig.mProperties
								.getProperty(Propertykey.INSTRUCTION_REVIEW) == null)
					reviewInst
							.setName(EnglishProperties.INSTRUCTION_REVIEW);
				else
					reviewInst
							.setName(AppConfig.mProperties
									.getProperty(Propertykey.INSTRUCTION_REVIEW));
				if (mReviewTList != null && mReviewTList.size() > 0)
					reviewInst.setIsComplete(1);
				else
					reviewInst.setIsComplete(0);
				mInstList.add(reviewInst);
				mInstReq.setInstruction(mInstList);
				try {
					jsonStr = mapper.writeValueAsString(mInstReq);
				} catch (JsonGenerationException e) {
					logError("Inside getInsructionJsonStr() : JsonGenerationException : " + e);
				} catch (JsonMappingException e) {
					logError("Inside getInsructionJsonStr() : JsonMappingException : " + e);
				} catch (IOException e) {
					logError("Inside getInsructionJsonStr() IOException : " + e);
				}
				logDebug("Exit getInsructionJsonStr()");
			}
		}
		return jsonStr;
	}

	/**
	 * Lists every MCQ practice (catType 21) under each scenario's catType 8 exercises, labelled
	 * with the localized practice word, a space and a number word. The number follows scenario
	 * position, not MCQ count: pracCount advances for each non-null scenario even without
	 * exercises, so MCQs of the third scenario are numbered three and all MCQs of one scenario
	 * share that number. Returns null when there are no scenarios or no MCQ entries.
	 */
	public String getMcqDashBoardJsonStr() {
		logDebug("Inside getMcqDashBoardJsonStr()");
		McqDashBoardReq mDDReq = null;
		String jsonStr = null;
		ArrayList<BaseBean> mScnList = mAppEngine.getInfoList(7,
				null);
		if (mScnList == null || mScnList.size() <= 0) {
			logError("Inside getMcqDashBoardJsonStr() : mScnList is null.");
		} else {
			int pracCount = 0;
			int size = mScnList.size();
			ArrayList<McqDashBoardArray> mMDBArray = new ArrayList<McqDashBoardArray>();
			for (int i = 0; i < size; i++) {
				ScenarioBean mSBean = (ScenarioBean) mScnList.get(i);
				if (mSBean == null)
					continue;
				pracCount++;
				String whereClause = "scnEdgeID =\"" + escapeQuotes(mSBean.getScnEdgeID()) + "\""
						+ "  and catType in(8) ";
				ArrayList<BaseBean> mEXList = mAppEngine.getInfoList(
						8, whereClause);
				if (mEXList == null || mEXList.size() <= 0)
					continue;
				int exSize = mEXList.size();
				for (int j = 0; j < exSize; j++) {
					ExerciseBean mEBean = (ExerciseBean) mEXList.get(j);
					if (mEBean == null)
						continue;
					String pracWhereClause = "exEdgeID =\"" + escapeQuotes(mEBean.getExEdgeID()) + "\""
							+ "  and catType in(21) ";
					ArrayList<BaseBean> mPList = mAppEngine.getInfoList(
							10, pracWhereClause);
					if (mPList == null || mPList.size() <= 0)
						continue;
					int pSize = mPList.size();
					for (int k = 0; k < pSize; k++) {
						PracticeBean mPBean = (PracticeBean) mPList.get(k);
						// The query already asks for catType 21; this check also skips any row
						// that is null or reports another type.
						if (mPBean == null || mPBean.getCatType() != 21)
							continue;
						McqDashBoardArray mDBAObj = new McqDashBoardArray();
						String practice;
						if (AppConfig.mProperties == null
								|| AppConfig.mProperties
										.getProperty(Propertykey.SCN_PRAC_PRACTICE) == null)
							practice = EnglishProperties.SCN_PRAC_PRACTICE;
						else
							practice = AppConfig.mProperties
									.getProperty(Propertykey.SCN_PRAC_PRACTICE);
						mDBAObj.setName(practice + " " + getConvNoInDiffLang(pracCount));
						mDBAObj.setPracticeName(mPBean.getName());
						mDBAObj.setDesc(mPBean.getDesc());
						mDBAObj.setScnEdgeID(mSBean.getScnEdgeID());
						mDBAObj.setType(21);
						mDBAObj.setUid(mPBean.getPracEdgeID());
						// The score comes from getTestScore for this practice, 0 when no tracking
						// row matches.
						mDBAObj.setScore(getTestScore(mPBean.getPracEdgeID()));
						mMDBArray.add(mDBAObj);
					}

				}

			}

            if(mMDBArray.size() <= 0){
                logError("Inside getMcqDashBoardJsonStr() : mScnList is null.");
                return jsonStr;
            }
			mDDReq = new McqDashBoardReq();

			mDDReq.setMcq(mMDBArray);
			ObjectMapper mapper = new ObjectMapper();
			try {
				jsonStr = mapper.writeValueAsString(mDDReq);
			} catch (JsonGenerationException e) {
				logError("Inside getMcqDashBoardJsonStr() : JsonGenerationException : " + e);
			} catch (JsonMappingException e) {
				logError("Inside getMcqDashBoardJsonStr() : JsonMappingException : " + e);
			} catch (IOException e) {
				logError("Inside getMcqDashBoardJsonStr() IOException : " + e);
			}
			logDebug("Exit getMcqDashBoardJsonStr()");
		}
		return jsonStr;
	}

	/**
	 * Runs the GetMaxMcqTrackSore raw query with the practice ID and "21" as arguments and reads
	 * usageScore from its first row. The value is truncated to an int before widening back to
	 * float, so 87.6 becomes 87.0; no rows or a null first row give 0.
	 */
	private float getTestScore(String mcqEdgeID) {
        float score = 0f;
		String mcqArray[] = {mcqEdgeID, "21"};
		ArrayList<BaseBean> mMaxMcqEdgeList = AppEngine.mDatabase.rawQuery(
				QueryTypes.GetMaxMcqTrackSore, mcqArray);
		if (mMaxMcqEdgeList != null && mMaxMcqEdgeList.size() > 0) {
			TrackingBean mTBean = (TrackingBean)mMaxMcqEdgeList.get(0);
			if(mTBean != null)
				score = (int)mTBean.getUsageScore();
		}
        return score;
	}

	/**
	 * Serializes the empty string, so the result is a JSON string literal made of two double-quote
	 * characters, not an empty string.
	 */
	public String getMcqCatalogJsonStr() {
		logDebug("Inside getMcqCatalogJsonStr()");
		String jsonStr = null;
		ObjectMapper mapper = new ObjectMapper();
		try {
			jsonStr = mapper.writeValueAsString("");
		} catch (JsonGenerationException e) {
			logError("Inside getMcqCatalogJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getMcqCatalogJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getMcqCatalogJsonStr() IOException : " + e);
		}
		logDebug("Exit getMcqCatalogJsonStr()");
		return jsonStr;
	}

	/**
	 * A null ID returns null; any other ID gives the same two-character JSON string literal as
	 * getMcqCatalogJsonStr.
	 */
	public String getMcqPracticeJsonStr(String edgeID) {
		logDebug("Inside getMcqCatalogJsonStr()");
		String jsonStr = null;
		if (edgeID == null) {
			logError("Inside getMcqJsonStr() : edgeID is null.");
			return jsonStr;
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			jsonStr = mapper.writeValueAsString("");
		} catch (JsonGenerationException e) {
			logError("Inside getMcqJsonStr() : JsonGenerationException : " + e);
		} catch (JsonMappingException e) {
			logError("Inside getMcqJsonStr() : JsonMappingException : " + e);
		} catch (IOException e) {
			logError("Inside getMcqJsonStr() IOException : " + e);
		}
		logDebug("Exit getMcqCatalogJsonStr()");
		return jsonStr;
	}
}
