/*
 * Holds one status string, null until set; nothing here checks its value.
 */
package com.selrivia.practiceapp.beans;

/**
 * Status of setting the grammar.
 */
public class JsgGrammerBean extends BaseBeanASR {
    private String status;

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
