/*
 * Holds the best IR as maxir and a list of IRAvg entries. The list starts empty, not null, until
 * setAvg_irs replaces it, and that replacement may be null.
 */
package com.selrivia.practiceapp.adurobeans;

import java.util.ArrayList;

/**
 * IR averages of the course and the best IR.
 */
public class IRPull {
    private float maxir;
    private ArrayList<IRAvg> avg_irs = new ArrayList<>();

    public float getMaxir() {
        return maxir;
    }
    public void setMaxir(float maxir) {
        this.maxir = maxir;
    }
    public ArrayList<IRAvg> getAvg_irs() {
        return avg_irs;
    }
    public void setAvg_irs(ArrayList<IRAvg> avg_irs) {
        this.avg_irs = avg_irs;
    }
}
