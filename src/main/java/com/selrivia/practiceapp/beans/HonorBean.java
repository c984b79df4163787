/*
 * Row bean with one honorID string and a done flag that defaults to false, plus BaseBean's write
 * time.
 */
package com.selrivia.practiceapp.beans;

/**
 * HonorTable row: the honor code was agreed.
 */
public class HonorBean extends BaseBean {
    private String honorID;
    private boolean done;

    public String getHonorID() {
        return honorID;
    }
    public void setHonorID(String honorID) {
        this.honorID = honorID;
    }
    public boolean isDone() {
        return done;
    }
    public void setDone(boolean done) {
        this.done = done;
    }
}
