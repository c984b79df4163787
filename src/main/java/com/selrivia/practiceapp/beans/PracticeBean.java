/*
 * Row bean for one practice. It holds its own pracEdgeID and the enclosing scnEdgeID, three more
 * edge ids for the watch, enact and review steps, an int catType, and the name, data and desc
 * strings. A comp flag and BaseBean's write time complete it.
 */
package com.selrivia.practiceapp.beans;

/**
 * PracticeTable row; scnEdgeID holds the enclosing exercise edge id.
 */
public class PracticeBean extends BaseBean {
    private String pracEdgeID;
    private String scnEdgeID;
    /**
     * Three separate ids, one for each step of the practice; any of them stays null if it was
     * never set.
     */
    private String watchEdgeID;
    private String enactEdgeID;
    private String reviewEdgeID;
    /**
     * A plain int code that reads 0 when unset; nothing here checks its range.
     */
    private int catType;
    private String name;
    private String data;
    private String desc;
    /**
     * Defaults to false, so a new practice row reads as not complete until setComp(true).
     */
    private boolean comp;

    public String getPracEdgeID() {
        return pracEdgeID;
    }
    public void setPracEdgeID(String pracEdgeID) {
        this.pracEdgeID = pracEdgeID;
    }
    public String getScnEdgeID() {
        return scnEdgeID;
    }
    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
    }
    public String getWatchEdgeID() {
        return watchEdgeID;
    }
    public void setWatchEdgeID(String watchEdgeID) {
        this.watchEdgeID = watchEdgeID;
    }
    public String getEnactEdgeID() {
        return enactEdgeID;
    }
    public void setEnactEdgeID(String enactEdgeID) {
        this.enactEdgeID = enactEdgeID;
    }
    public String getReviewEdgeID() {
        return reviewEdgeID;
    }
    public void setReviewEdgeID(String reviewEdgeID) {
        this.reviewEdgeID = reviewEdgeID;
    }
    public int getCatType() {
        return catType;
    }
    public void setCatType(int catType) {
        this.catType = catType;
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
