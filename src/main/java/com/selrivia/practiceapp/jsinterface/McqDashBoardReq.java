/*
 * Wraps the MCQ practices in a list that starts empty; the getter hands out that same list.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * The MCQ practices.
 */
public class McqDashBoardReq {
    private ArrayList<McqDashBoardArray> mcq = new ArrayList<>();

    public ArrayList<McqDashBoardArray> getMcq() {
        return mcq;
    }
    public void setMcq(ArrayList<McqDashBoardArray> mcq) {
        this.mcq = mcq;
    }
}
