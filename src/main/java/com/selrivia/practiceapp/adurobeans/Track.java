/*
 * Holds one edge_id string with a start and an end value as primitive longs, which read as 0
 * rather than null when never set.
 */
package com.selrivia.practiceapp.adurobeans;

public class Track {
    private String edge_id;
    /**
     * The setters enforce no ordering between the start and end values.
     */
    private long start_date_ms;
    private long end_date_ms;
    public String getEdge_id() {
        return edge_id;
    }
    public void setEdge_id(String edge_id) {
        this.edge_id = edge_id;
    }
    public long getStart_date_ms() {
        return start_date_ms;
    }
    public void setStart_date_ms(long start_date_ms) {
        this.start_date_ms = start_date_ms;
    }
    public long getEnd_date_ms() {
        return end_date_ms;
    }
    public void setEnd_date_ms(long end_date_ms) {
        this.end_date_ms = end_date_ms;
    }
}
