/*
 * Holds the vocabId of a linked word together with the value shown; a TextSegment carries one of
 * these as its link.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A link from transcript text to a vocabulary word.
 */
public class RenderClick {
    private String vocabId;
    private String value;

    public String getVocabId() {
        return vocabId;
    }
    public void setVocabId(String vocabId) {
        this.vocabId = vocabId;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
