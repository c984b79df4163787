/*
 * Bean for one multiple-choice question. It holds the question text, a correctOption string, two
 * int mark values and a selection flag, plus BaseBean's write time.
 */
package com.selrivia.practiceapp.beans;

/**
 * One MCQ question with its marks and the chosen option.
 */
public class McqBean extends BaseBean {
    private int posMarks;
    /**
     * Stored exactly as given; nothing here changes its sign, so callers decide whether it is a
     * positive amount to subtract.
     */
    private int negMarks;
    private String question;
    private String correctOption;
    /**
     * Only a true or false flag, false until set; the chosen option text itself is not stored in
     * this bean.
     */
    private boolean selMcqOption;

    public int getPosMarks() {
        return posMarks;
    }
    public void setPosMarks(int posMarks) {
        this.posMarks = posMarks;
    }
    public int getNegMarks() {
        return negMarks;
    }
    public void setNegMarks(int negMarks) {
        this.negMarks = negMarks;
    }
    public String getQuestion() {
        return question;
    }
    public void setQuestion(String question) {
        this.question = question;
    }
    public String getCorrectOption() {
        return correctOption;
    }
    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }
    public boolean isSelMcqOption() {
        return selMcqOption;
    }
    public void setSelMcqOption(boolean selMcqOption) {
        this.selMcqOption = selMcqOption;
    }
}
