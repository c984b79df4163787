/*
 * Pairs one edge_id with its float ir; IRPushReq sends a list of these in its param.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * IR of one edge.
 */
public class IRPush {
    private String edge_id;
    private float ir;

    public String getEdge_id() {
        return edge_id;
    }
    public void setEdge_id(String edge_id) {
        this.edge_id = edge_id;
    }
    public float getIr() {
        return ir;
    }
    public void setIr(float ir) {
        this.ir = ir;
    }
}
