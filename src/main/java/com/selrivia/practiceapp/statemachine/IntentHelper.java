package com.selrivia.practiceapp.statemachine;

import java.util.HashMap;

/**
 * Hands objects from one screen to the next under a key ("intentdata"). An entry stays until the
 * next one is stored under its key, so a screen that resumes reads what was last stored.
 */
public class IntentHelper {

    private static final HashMap<String, Object> mObjects = new HashMap<String, Object>();

    public static synchronized void addObjectForKey(String key, Object object) {
        mObjects.put(key, object);
    }

    public static synchronized Object getObjectForKey(String key) {
        return mObjects.get(key);
    }
}
