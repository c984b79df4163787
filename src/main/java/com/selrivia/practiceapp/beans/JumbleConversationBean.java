/*
 * Pairs one answer card string with a string-to-string map of scores; the map is stored by
 * reference and is null until set.
 */
package com.selrivia.practiceapp.beans;

import java.util.HashMap;

/**
 * One jumbled-conversation answer card and its scores.
 */
public class JumbleConversationBean extends BaseBean {
    private String ansCard;
    private HashMap<String,String> scoreHashMap;

    public String getAnsCard() {
        return ansCard;
    }
    public void setAnsCard(String ansCard) {
        this.ansCard = ansCard;
    }
    public HashMap<String,String> getScoreHashMap() {
        return scoreHashMap;
    }
    public void setScoreHashMap(HashMap<String,String> scoreHashMap) {
        this.scoreHashMap = scoreHashMap;
    }
}
