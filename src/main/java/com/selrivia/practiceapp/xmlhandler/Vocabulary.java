/*
 * Holds a vocabulary practice as an ordered list of VocabUnit, empty until filled; the getter
 * hands out the list itself.
 */
package com.selrivia.practiceapp.xmlhandler;

import java.util.ArrayList;

/**
 * A vocabulary practice.
 */
public class Vocabulary {
    private ArrayList<VocabUnit> mVocabUnitList = new ArrayList<>();

    public ArrayList<VocabUnit> getmVocabUnitList() {
        return mVocabUnitList;
    }
    public void setmVocabUnitList(ArrayList<VocabUnit> mVocabUnitList) {
        this.mVocabUnitList = mVocabUnitList;
    }
}
