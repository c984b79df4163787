/*
 * Pairs one edge_id with a float average. avgir reads 0 when it was never set, so 0 cannot tell a
 * missing value from a real zero.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Average IR of one edge.
 */
public class IRAvg {
    private String edge_id;
    private float avgir;

    public String getEdge_id() {
        return edge_id;
    }
    public void setEdge_id(String edge_id) {
        this.edge_id = edge_id;
    }
    public float getAvgir() {
        return avgir;
    }
    public void setAvgir(float avgir) {
        this.avgir = avgir;
    }
}
