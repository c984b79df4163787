/*
 * Row bean for one assessment. It holds two edge ids (assesEdgeID and catEdgeID), a float score,
 * the name, data and desc strings, and a comp flag, plus BaseBean's write time. Strings start null
 * and comp starts false.
 */
package com.selrivia.practiceapp.beans;

/**
 * AssesmentTable row.
 */
public class AssesmentBean extends BaseBean {
    private String assesEdgeID;
    private String catEdgeID;
    /**
     * A primitive float, so an unset score reads 0.0 and cannot be told apart from a real zero.
     */
    private float score;
    private String name;
    private String data;
    private String desc;
    private boolean comp;

    public String getAssesEdgeID() {
        return assesEdgeID;
    }
    public void setAssesEdgeID(String assesEdgeID) {
        this.assesEdgeID = assesEdgeID;
    }
    public String getCatEdgeID() {
        return catEdgeID;
    }
    public void setCatEdgeID(String catEdgeID) {
        this.catEdgeID = catEdgeID;
    }
    public float getScore() {
        return score;
    }
    public void setScore(float score) {
        this.score = score;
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
