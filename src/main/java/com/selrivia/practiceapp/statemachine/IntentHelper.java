/*
 * Backs the hand-off with one static map shared by the whole process. Both methods lock on the
 * class, so puts and removes from different threads do not interleave. A second add under the same
 * key replaces the first object.
 */
package com.selrivia.practiceapp.statemachine;

import java.util.HashMap;

/**
 * Hands objects from one screen to the next under a key ("intentdata"). An entry is read once:
 * getObjectForKey removes it, so a screen that resumes finds null when nothing new was left for it
 * (VideoViewActivity tells a return from the recorder that way).
 */
public class IntentHelper {

    /**
     * Static, so an entry that is never read stays for the life of the process.
     */
    private static final HashMap<String, Object> mObjects = new HashMap<String, Object>();

    public static synchronized void addObjectForKey(String key, Object object) {
        mObjects.put(key, object);
    }

    public static synchronized Object getObjectForKey(String key) {
        return mObjects.remove(key);
    }
}
