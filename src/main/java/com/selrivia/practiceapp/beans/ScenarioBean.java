/*
 * Holds one scenario's values in plain fields with unchecked setters; every String starts null and
 * comp starts false, so a new row reads as not complete until setComp(true) is called.
 */
package com.selrivia.practiceapp.beans;

/**
 * ScenarioTable row.
 */
public class ScenarioBean extends BaseBean {
    /**
     * Identifies the scenario itself; catContEdgeID below is a separate id, and nothing here links
     * or checks the two.
     */
    private String scnEdgeID;
    private String catContEdgeID;
    private String name;
    private String data;
    /**
     * Kept as the text given; this class neither checks nor fetches it.
     */
    private String zipurl;
    private String desc;
    /**
     * Only setComp changes this flag, and no other field here affects it.
     */
    private boolean comp;

    public String getScnEdgeID() {
        return scnEdgeID;
    }
    public void setScnEdgeID(String scnEdgeID) {
        this.scnEdgeID = scnEdgeID;
    }
    public String getCatContEdgeID() {
        return catContEdgeID;
    }
    public void setCatContEdgeID(String catContEdgeID) {
        this.catContEdgeID = catContEdgeID;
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
    public String getZipurl() {
        return zipurl;
    }
    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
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
