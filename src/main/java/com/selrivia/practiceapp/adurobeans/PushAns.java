/*
 * Holds four strings, three uniqid values and date_ms. It extends nothing, so it has no token or
 * decree; PushAnsReq gathers these in a list.
 */
package com.selrivia.practiceapp.adurobeans;

public class PushAns {

    private String test_uniqid;
    private String ques_uniqid;
    private String ans_uniqid;
    /**
     * A String, unlike the long start and end fields of Track, so no numeric parsing or range
     * check happens here.
     */
    private String date_ms;

    public String getDate_ms() {
        return date_ms;
    }
    public void setDate_ms(String date_ms) {
        this.date_ms = date_ms;
    }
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
}
