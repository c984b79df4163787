package com.selrivia.practiceapp.adurobeans;

/**
 * Package state request.
 */
public class AudroPkgReq extends Audro {

}
