/*
 * Mutable record of one vocabulary word: its IDs, text, meaning, pronunciation, part of speech,
 * etymologies and usage, two audio paths (word and recorded word), and an integer pscore. Only
 * getters and setters exist, with no validation.
 */
package com.selrivia.practiceapp.beans;

public class VocabWordBean extends BaseBean
{
	/**
	 * edgeID is an int here, while the other beans hold their edge IDs as strings, so values
	 * passed between them need converting.
	 */
	private int edgeID;
	private String vocabWordID;
	private String word;
	private String meaning;
	private String pronunciation;
	private String wordAudioPath;
	private String recWordAudioPath;
	private String partOfSpeech;
	private String etymologies;
	private String usage;
	/**
	 * pscore defaults to 0, so a word that was never scored cannot be told apart from one that
	 * scored zero.
	 */
	private int pscore;
	
	public int getPscore() {
		return pscore;
	}
	public void setPscore(int pscore) {
		this.pscore = pscore;
	}
	public int getEdgeID() {
		return edgeID;
	}
	public void setEdgeID(int edgeID) {
		this.edgeID = edgeID;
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
	public String getMeaning() {
		return meaning;
	}
	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
	public String getPronunciation() {
		return pronunciation;
	}
	public void setPronunciation(String pronunciation) {
		this.pronunciation = pronunciation;
	}
	public String getWordAudioPath() {
		return wordAudioPath;
	}
	public void setWordAudioPath(String wordAudioPath) {
		this.wordAudioPath = wordAudioPath;
	}
	public String getRecWordAudioPath() {
		return recWordAudioPath;
	}
	public void setRecWordAudioPath(String recWordAudioPath) {
		this.recWordAudioPath = recWordAudioPath;
	}
	public String getPartOfSpeech()
	{
		return partOfSpeech;
	}
	public void setPartOfSpeech(String partOfSpeech)
	{
		this.partOfSpeech = partOfSpeech;
	}
	public String getEtymologies()
	{
		return etymologies;
	}
	public void setEtymologies(String etymologies)
	{
		this.etymologies = etymologies;
	}
	public String getUsage()
	{
		return usage;
	}
	public void setUsage(String usage) 
	{
		this.usage = usage;
	}
	
	
	
}
