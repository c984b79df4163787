/*
 * Passes each message to android.util.Log at info, debug or error level, always under this
 * instance's current tag, which starts as "EMCL" until setTag replaces it.
 */
package com.mellefen.emcl.android;

import android.util.Log;

/**
 * The library's logger: writes to the Android log under the tag that was set.
 */
public class ELogger {

    private String tag = "EMCL";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}
