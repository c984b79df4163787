/*
 * Gives every row bean a writeTime DateBean, null until set, that all subclasses inherit through
 * this getter and setter.
 */
package com.selrivia.practiceapp.beans;

/**
 * Base of every table row bean; carries the time the row was written.
 */
public class BaseBean {
    private DateBean writeTime;

    public DateBean getWriteTime() {
        return writeTime;
    }
    public void setWriteTime(DateBean writeTime) {
        this.writeTime = writeTime;
    }
}
