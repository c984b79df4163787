/*
 * Carries IRPush entries as a list param that starts empty; getParam returns that same list, so
 * callers can add entries to it directly.
 */
package com.selrivia.practiceapp.adurobeans;

import java.util.ArrayList;

/**
 * Decree irpush.
 */
public class IRPushReq extends Audro {
    private ArrayList<IRPush> param = new ArrayList<>();

    public ArrayList<IRPush> getParam() {
        return param;
    }
    public void setParam(ArrayList<IRPush> param) {
        this.param = param;
    }
}
