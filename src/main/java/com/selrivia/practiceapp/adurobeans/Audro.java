/*
 * Base holder of a token string and a decree string, kept as plain accessors and inherited by the
 * package classes that extend it, with a nested enum of named constants.
 */
package com.selrivia.practiceapp.adurobeans;

public class Audro {

    public enum AudroDecree{

        login,
        token, rlbltok, valtok, GetIRAverage, irpull, irpush,
        track, getmoduleir, gettracking, pushanswer, uploadloc, enroll, chkenroll, lsclass,
        bkclass, cancelclass, buyclass, buypkg, pkgstat,Tracking,frgtpass,register,
        rlblreg,mkclassorder

    }

    private String token;
    /**
     * Typed as String rather than AudroDecree, so any text is accepted here.
     */
    private String decree;

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public String getDecree() {
        return decree;
    }
    public void setDecree(String decree) {
        this.decree = decree;
    }
}
