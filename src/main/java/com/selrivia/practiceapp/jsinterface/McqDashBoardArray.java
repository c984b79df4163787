/*
 * Describes one MCQ practice in plain fields with unchecked setters; Strings start null, type
 * starts 0 and score starts 0.0.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * An MCQ practice on the MCQ dashboard and catalogue.
 */
public class McqDashBoardArray {
    private String name;
    /**
     * Separate from name; both are stored as given, and nothing here derives one from the other.
     */
    private String practiceName;
    private String desc;
    /**
     * Links the practice to its scenario's id; uid below is a different id.
     */
    private String scnEdgeID;
    private String uid;
    private int type;
    /**
     * A float kept as given, with no range enforced here.
     */
    private float score;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPracticeName() {
        return practiceName;
    }
    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getScnEdgeID() {
        return scnEdgeID;
    }
    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public float getScore() {
        return score;
    }
    public void setScore(float score) {
        this.score = score;
    }
}
