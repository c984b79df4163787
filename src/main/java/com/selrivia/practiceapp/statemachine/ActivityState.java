/*
 * Carries one screen's state to the next as public mutable fields; unset ints read 0, isVideo
 * false and references null.
 */
package com.selrivia.practiceapp.statemachine;

import java.util.ArrayList;

import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.ui.ConversationData;

/**
 * What one screen hands the next through IntentHelper.
 */
public class ActivityState {
    public String id;
    public String moduleID;
    public String scenarioID;
    public String exerciseID;
    public String assesmentID;
    public String modulePath;
    public String scnName;
    public int uiEventType;
    public int enactScn;
    public int seekTime;
    public int seqNo;
    public int mConvDataCount;
    public boolean isVideo;
    /**
     * Held by reference, so both screens see changes to the same list.
     */
    public ArrayList<ConversationData> mConvDataList;
    public ConversationData mConvDataObj;
    public BaseBean baseBean;
}
