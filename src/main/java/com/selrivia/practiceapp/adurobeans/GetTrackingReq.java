package com.selrivia.practiceapp.adurobeans;

/**
 * Decree gettracking.
 */
public class GetTrackingReq extends Audro {

}
