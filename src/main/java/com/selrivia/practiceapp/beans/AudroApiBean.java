/*
 * Row bean recording, for one API call kind, its id, its AudroApi type and two DateBean times,
 * plus BaseBean's write time. Each field stays null until set.
 */
package com.selrivia.practiceapp.beans;

/**
 * AudroApiTable row.
 */
public class AudroApiBean extends BaseBean {
    /**
     * The declaration order fixes each constant's ordinal, so inserting or reordering constants
     * shifts ordinal() for the ones after.
     */
    public enum AudroApi { login, token, irpull, irpush, track, pushanswer }

    private String audroApiID;
    private AudroApi apiType;
    /**
     * Both times are separate DateBean references, null until set, so a row may have a pull time
     * without a push time.
     */
    private DateBean pullTime;
    private DateBean pushTime;

    public String getAudroApiID() {
        return audroApiID;
    }
    public void setAudroApiID(String audroApiID) {
        this.audroApiID = audroApiID;
    }
    public AudroApi getApiType() {
        return apiType;
    }
    public void setApiType(AudroApi apiType) {
        this.apiType = apiType;
    }
    public DateBean getPullTime() {
        return pullTime;
    }
    public void setPullTime(DateBean pullTime) {
        this.pullTime = pullTime;
    }
    public DateBean getPushTime() {
        return pushTime;
    }
    public void setPushTime(DateBean pushTime) {
        this.pushTime = pushTime;
    }
}
