/*
 * Plain data holder for dashboard values: a string array, two single float values, a badge number,
 * a percentage, and two float series named yourIR and avgIR. Numbers start at zero and arrays at
 * null until a setter runs. Setters store the caller's array reference itself, so later changes to
 * that array show through the getters.
 */
package com.selrivia.practiceapp.jsinterface;

public class DashBoardReq {
    private String   []    array;
    private float          irData;
    private float           irPercData;
    private int            badgeNo;
    private float          percentage;
    /**
     * yourIR and avgIR use the C-style bracket form; they are ordinary float arrays like array,
     * not multi-dimensional.
     */
    private float          yourIR[];
    private float          avgIR[];
    
    public String[] getArray() {
        return array;
    }
    public void setArray(String[] array) {
        this.array = array;
    }
    public float getIrData() {
        return irData;
    }
    public void setIrData(float irData) {
        this.irData = irData;
    }
    
    public float getIrPercData() {
        return irPercData;
    }
    public void setIrPercData(float irPercData) {
        this.irPercData = irPercData;
    }
    public int getBadgeNo() {
        return badgeNo;
    }
    public void setBadgeNo(int badgeNo) {
        this.badgeNo = badgeNo;
    }
    
    public float getPercentage() {
        return percentage;
    }
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
    public float[] getYourIR() {
        return yourIR;
    }
    public void setYourIR(float[] yourIR) {
        this.yourIR = yourIR;
    }
    public float[] getAvgIR() {
        return avgIR;
    }
    public void setAvgIR(float[] avgIR) {
        this.avgIR = avgIR;
    }  
}
