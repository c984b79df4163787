/*
 * Row bean for one activity. It holds the actEdgeID and scnEdgeID edge ids, the name, data and
 * desc strings, and a comp flag, plus the write time inherited from BaseBean. The strings start
 * null until set.
 */
package com.selrivia.practiceapp.beans;

/**
 * ActiviyTable row.
 */
public class ActivityBean extends BaseBean {
    private String actEdgeID;
    private String scnEdgeID;
    private String name;
    private String data;
    private String desc;
    /**
     * Defaults to false, so a freshly built row reads as not complete until setComp(true).
     */
    private boolean comp;

    public String getActEdgeID() {
        return actEdgeID;
    }
    public void setActEdgeID(String actEdgeID) {
        this.actEdgeID = actEdgeID;
    }
    public String getScnEdgeID() {
        return scnEdgeID;
    }
    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public boolean isComp() {
        return comp;
    }
    public void setComp(boolean comp) {
        this.comp = comp;
    }
}
