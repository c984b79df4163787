/*
 * Holds one vocabulary word's full details: its text, meaning, type, pronunciation, part of
 * speech, etymologies, usage and audio path, along with its vocabId and edgeID. Only the setters
 * fill it, and nothing here checks the values or links them to anything.
 */
package com.selrivia.practiceapp.xmlhandler;

/**
 * A vocabulary word with its details.
 */
public class VocabWordUnit {
    /**
     * A String id, of the same kind as the vocabId carried by VocabUnit and RenderClick.
     */
    private String vocabId;
    /**
     * An int, unlike CourseContent's String edgeID, and 0 until set, so an unset edge reads the
     * same as edge 0.
     */
    private int edgeID;
    private String word;
    private String meaning;
    private String wordType;
    private String pronunciation;
    private String partOfSpeech;
    private String etymologies;
    private String usage;
    /**
     * Stored exactly as given; nothing here resolves it against a storage root.
     */
    private String vocabAudioPath;

    public String getVocabId() {
        return vocabId;
    }
    public void setVocabId(String vocabId) {
        this.vocabId = vocabId;
    }
    public int getEdgeID() {
        return edgeID;
    }
    public void setEdgeID(int edgeID) {
        this.edgeID = edgeID;
    }
    public String getWord() {
        return word;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public String getMeaning() {
        return meaning;
    }
    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
    public String getWordType() {
        return wordType;
    }
    public void setWordType(String wordType) {
        this.wordType = wordType;
    }
    public String getPronunciation() {
        return pronunciation;
    }
    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }
    public String getPartOfSpeech() {
        return partOfSpeech;
    }
    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }
    public String getEtymologies() {
        return etymologies;
    }
    public void setEtymologies(String etymologies) {
        this.etymologies = etymologies;
    }
    public String getUsage() {
        return usage;
    }
    public void setUsage(String usage) {
        this.usage = usage;
    }
    public String getVocabAudioPath() {
        return vocabAudioPath;
    }
    public void setVocabAudioPath(String vocabAudioPath) {
        this.vocabAudioPath = vocabAudioPath;
    }
}
