/*
 * Row bean for one conversation unit, linked to its practice through pracEdgeID. It also carries
 * two int fields beside BaseBean's write time.
 */
package com.selrivia.practiceapp.beans;

/**
 * ConversationTable row: one conversation unit of a practice.
 */
public class ConversationBean extends BaseBean {
    private String convUnitID;
    private String pracEdgeID;
    /**
     * Both are primitive ints that read 0 when unset; nothing here fixes a unit for idealTime or
     * checks the range of catType.
     */
    private int idealTime;
    private int catType;

    public String getConvUnitID() {
        return convUnitID;
    }
    public void setConvUnitID(String convUnitID) {
        this.convUnitID = convUnitID;
    }
    public String getPracEdgeID() {
        return pracEdgeID;
    }
    public void setPracEdgeID(String pracEdgeID) {
        this.pracEdgeID = pracEdgeID;
    }
    public int getIdealTime() {
        return idealTime;
    }
    public void setIdealTime(int idealTime) {
        this.idealTime = idealTime;
    }
    public int getCatType() {
        return catType;
    }
    public void setCatType(int catType) {
        this.catType = catType;
    }
}
