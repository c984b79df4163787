/*
 * Wraps a practice's words in a list that starts empty; the getter hands out that same list.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * The words of a vocabulary practice.
 */
public class VocabWordListReq {
    private ArrayList<VocabPracticeWord> vocabArray = new ArrayList<>();

    public ArrayList<VocabPracticeWord> getVocabArray() {
        return vocabArray;
    }
    public void setVocabArray(ArrayList<VocabPracticeWord> vocabArray) {
        this.vocabArray = vocabArray;
    }
}
