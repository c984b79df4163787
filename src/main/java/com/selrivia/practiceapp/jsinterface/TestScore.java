/*
 * Holds a test's edge id, its int score and its answers as a list of TestParam.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * A test's score and answers.
 */
public class TestScore {
    private String edgeId;
    private int score;
    /**
     * Starts empty and is returned by reference, so answers added through the getter land here.
     */
    private ArrayList<TestParam> param = new ArrayList<>();

    public String getEdgeId() {
        return edgeId;
    }
    public void setEdgeId(String edgeId) {
        this.edgeId = edgeId;
    }
    public int getScore() {
        return score;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public ArrayList<TestParam> getParam() {
        return param;
    }
    public void setParam(ArrayList<TestParam> param) {
        this.param = param;
    }
}
