package com.selrivia.practiceapp.xmlhandler;

/**
 * An MCQ question.
 */
public class McqUnit {

}
