/*
 * Wraps one JSON text in a single field; the text is neither parsed nor checked here.
 */
package com.selrivia.practiceapp.jsinterface;

/**
 * A JSON text handed to a page as {"json"}.
 */
public class JsonString {
    private String json;

    public String getJson() {
        return json;
    }
    public void setJson(String json) {
        this.json = json;
    }
}
