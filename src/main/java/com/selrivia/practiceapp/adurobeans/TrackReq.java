package com.selrivia.practiceapp.adurobeans;

import java.util.ArrayList;

/**
 * Calls through an Audro reference dispatch to the overrides below, so Audro's own private token
 * and decree stay null.
 */
public class TrackReq extends Audro {
    private ArrayList<Track> param;
    // Own copies of decree and token; the overridden accessors below use these, not Audro's fields.
    private String decree;
    private String token;
    @Override
    public String getToken() {
        return token;
    }
    @Override
    public void setToken(String token) {
        this.token = token;
    }
    @Override
    public String getDecree() {
        return decree;
    }
    @Override
    public void setDecree(String decree) {
        this.decree = decree;
    }
    public ArrayList<Track> getParam() {
        return param;
    }
    public void setParam(ArrayList<Track> param) {
        this.param = param;
    }
}
