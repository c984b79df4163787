package com.selrivia.practiceapp.beans;

/**
 * Base of the speech-recognizer result beans.
 */
public class BaseBeanASR {

}
