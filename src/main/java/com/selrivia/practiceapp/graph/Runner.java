/*
 * Declares an empty public class in the graph package with no members.
 */
package com.selrivia.practiceapp.graph;

public class Runner {
}
