/*
 * Pairs the question clips with the answer clips of one exchange. Both are empty lists until
 * filled, and the getters return the lists themselves, so adding to them changes the unit.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * A question with its answers.
 */
public class ConversationUnit {
    private ArrayList<RenderUnitData> mQuestion = new ArrayList<>();
    private ArrayList<RenderUnitData> mAnswer = new ArrayList<>();

    public ArrayList<RenderUnitData> getmQuestion() {
        return mQuestion;
    }
    public void setmQuestion(ArrayList<RenderUnitData> mQuestion) {
        this.mQuestion = mQuestion;
    }
    public ArrayList<RenderUnitData> getmAnswer() {
        return mAnswer;
    }
    public void setmAnswer(ArrayList<RenderUnitData> mAnswer) {
        this.mAnswer = mAnswer;
    }
}
