/*
 * Holds one word of a vocabulary practice with its vocabId; Vocabulary keeps these in order.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A word of a vocabulary practice.
 */
public class VocabUnit {
    private String vocabId;
    private String word;

    public String getVocabId() {
        return vocabId;
    }
    public void setVocabId(String vocabId) {
        this.vocabId = vocabId;
    }
    public String getWord() {
        return word;
    }
    public void setWord(String word) {
        this.word = word;
    }
}
