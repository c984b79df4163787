/*
 * Parameter bean with one string, package_code, named with an underscore to match the key shown in
 * the class comment.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Package bought: {"package_code"}.
 */
public class AudroBuyApi {
    private String package_code;

    public String getPackage_code() {
        return package_code;
    }
    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }
}
