package com.selrivia.practiceapp.xmlhandler;

/**
 * An MCQ practice.
 */
public class Mcq {

}
