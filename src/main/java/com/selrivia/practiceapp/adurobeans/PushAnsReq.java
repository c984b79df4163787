/*
 * Pairs the inherited token and decree with a PushAns list, stored by reference as passed.
 */
package com.selrivia.practiceapp.adurobeans;

import java.util.ArrayList;

public class PushAnsReq extends Audro{
    private ArrayList<PushAns> param;
    public ArrayList<PushAns> getParam() {
        return param;
    }
    public void setParam(ArrayList<PushAns> param) {
        this.param = param;
    }
}
