/*
 * Holds one edge's reported rates in plain fields; the setters store values unchecked, and unset
 * rates read 0.0 while edgeID reads null.
 */
package com.selrivia.practiceapp.beans;

/**
 * PullIrTable row: average and best IR the server reports for an edge.
 */
public class PullIRBean extends BaseBean {
    private String edgeID;
    private float avgIR;
    /**
     * Nothing here keeps maxIR at or above avgIR; each is stored exactly as given.
     */
    private float maxIR;

    public String getEdgeID() {
        return edgeID;
    }
    public void setEdgeID(String edgeID) {
        this.edgeID = edgeID;
    }
    public float getAvgIR() {
        return avgIR;
    }
    public void setAvgIR(float avgIR) {
        this.avgIR = avgIR;
    }
    public float getMaxIR() {
        return maxIR;
    }
    public void setMaxIR(float maxIR) {
        this.maxIR = maxIR;
    }
}
