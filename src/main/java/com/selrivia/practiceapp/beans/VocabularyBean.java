/*
 * Holds one word of a vocabulary practice in plain fields with unchecked setters; pracEdgeID names
 * the practice it belongs to, and comp starts false.
 */
package com.selrivia.practiceapp.beans;

/**
 * VocabularyTable row: a word of a vocabulary practice.
 */
public class VocabularyBean extends BaseBean {
    private String vocabID;
    /**
     * Separate from vocabID; nothing here links or checks the two ids.
     */
    private String vocabWordID;
    private String word;
    private String pracEdgeID;
    /**
     * False on a new row; only setComp changes it.
     */
    private boolean comp;

    public String getVocabID() {
        return vocabID;
    }
    public void setVocabID(String vocabID) {
        this.vocabID = vocabID;
    }
    public String getVocabWordID() {
        return vocabWordID;
    }
    public void setVocabWordID(String vocabWordID) {
        this.vocabWordID = vocabWordID;
    }
    public String getWord() {
        return word;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public String getPracEdgeID() {
        return pracEdgeID;
    }
    public void setPracEdgeID(String pracEdgeID) {
        this.pracEdgeID = pracEdgeID;
    }
    public boolean isComp() {
        return comp;
    }
    public void setComp(boolean comp) {
        this.comp = comp;
    }
}
