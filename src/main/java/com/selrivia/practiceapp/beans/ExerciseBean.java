/*
 * Row bean for one exercise. It holds its exEdgeID, the scnEdgeID of its scenario, an int catType,
 * the name, data and desc strings, and a comp flag, plus BaseBean's write time.
 */
package com.selrivia.practiceapp.beans;

/**
 * ExerciseTable row: concept (6), activity (7) or practice (8) of a scenario.
 */
public class ExerciseBean extends BaseBean {
    private String exEdgeID;
    private String scnEdgeID;
    /**
     * Nothing here rejects values outside the three listed in the class comment, and an unset bean
     * reads 0.
     */
    private int catType;
    private String name;
    private String data;
    private String desc;
    /**
     * False by default, so a new row reads as not complete.
     */
    private boolean comp;

    public String getExEdgeID() {
        return exEdgeID;
    }
    public void setExEdgeID(String exEdgeID) {
        this.exEdgeID = exEdgeID;
    }
    public String getScnEdgeID() {
        return scnEdgeID;
    }
    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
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
