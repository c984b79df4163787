package com.selrivia.practiceapp.adurobeans;

/**
 * Decree getmoduleir.
 */
public class GetModuleIRReq extends Audro {

}
