/*
 * Holds one instruction page in plain fields with unchecked setters; titleType is a nested enum,
 * and enable starts false, so a new page reads as disabled until setEnable(true) is called.
 */
package com.selrivia.practiceapp.beans;

/**
 * ScreenInstTable row: one page of the dashboard instructions.
 */
public class ScreenInstBean extends BaseBean {
    /**
     * Java numbers constants by declaration order, so ordinal() runs from Welcome at 0 to Ready at
     * 6; reordering them changes any stored ordinal.
     */
    public enum TitleType { Welcome, Org, Learn, Concept, Activity, Practice, Ready }

    private String screenID;
    private String title;
    /**
     * Null until set, since an enum field has no default constant.
     */
    private TitleType titleType;
    private String msg;
    private boolean enable;

    public String getScreenID() {
        return screenID;
    }
    public void setScreenID(String screenID) {
        this.screenID = screenID;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public TitleType getTitleType() {
        return titleType;
    }
    public void setTitleType(TitleType titleType) {
        this.titleType = titleType;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public boolean isEnable() {
        return enable;
    }
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
