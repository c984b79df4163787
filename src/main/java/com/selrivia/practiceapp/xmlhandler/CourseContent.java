/*
 * A plain holder for one course node's ids, texts, package code, zip URL and category, filled
 * through setters; every String starts null and catType starts at 0.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A node of course.xml: module, scenario, exercise, practice, game or assessment.
 */
public class CourseContent {
    /**
     * Held as a String here, while VocabWordUnit keeps its edgeID as an int.
     */
    private String edgeID;
    private String name;
    private String data;
    private String description;
    private String packageCode;
    private String zipurl;
    /**
     * An int, so a node whose type was never set reads as 0.
     */
    private int catType;

    public String getEdgeID() {
        return edgeID;
    }
    public void setEdgeID(String edgeID) {
        this.edgeID = edgeID;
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
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getPackageCode() {
        return packageCode;
    }
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
    public String getZipurl() {
        return zipurl;
    }
    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
    }
    public int getCatType() {
        return catType;
    }
    public void setCatType(int catType) {
        this.catType = catType;
    }
}
