/*
 * Records one answer in a test, identified by test, question and chosen answer ids, plus a time
 * value.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * One answer of a test.
 */
public class TestParam {
    /**
     * The underscore names are kept as written; the three ids are stored unchecked.
     */
    private String test_uniqid;
    private String ques_uniqid;
    private String ans_uniqid;
    /**
     * An int tops out at 2147483647, which in milliseconds is about 24.8 days.
     */
    private int date_ms;

    public String getTest_uniqid() {
        return test_uniqid;
    }
    public void setTest_uniqid(String test_uniqid) {
        this.test_uniqid = test_uniqid;
    }
    public String getQues_uniqid() {
        return ques_uniqid;
    }
    public void setQues_uniqid(String ques_uniqid) {
        this.ques_uniqid = ques_uniqid;
    }
    public String getAns_uniqid() {
        return ans_uniqid;
    }
    public void setAns_uniqid(String ans_uniqid) {
        this.ans_uniqid = ans_uniqid;
    }
    public int getDate_ms() {
        return date_ms;
    }
    public void setDate_ms(int date_ms) {
        this.date_ms = date_ms;
    }
}
