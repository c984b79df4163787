/*
 * Wraps the steps in a list that starts empty; the getter returns that same list, so a caller's
 * adds change this object.
 */
package com.selrivia.practiceapp.jsinterface;

import java.util.ArrayList;

/**
 * The practice instructions.
 */
public class InstructionReq {
    private ArrayList<Instruction> instruction = new ArrayList<>();

    public ArrayList<Instruction> getInstruction() {
        return instruction;
    }
    public void setInstruction(ArrayList<Instruction> instruction) {
        this.instruction = instruction;
    }
}
