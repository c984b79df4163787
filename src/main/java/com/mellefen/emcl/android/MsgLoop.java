/*
 * Runs events one at a time on a background thread of its own. init starts a HandlerThread and
 * binds a Handler to that thread's Looper. addEvent posts type, index and object as a Message, and
 * the Handler passes each one back to the subclass's handleEvent on that thread, in posting order.
 * addEvent works only between init and close.
 */
package com.mellefen.emcl.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A message loop on its own thread with a Looper: addEvent queues an event, and handleEvent runs
 * for each one, in order, on that thread.
 */
public abstract class MsgLoop {

    private ELogger mLog;
    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * Starts the loop thread with the given priority (0 is the default).
     */
    public boolean init(ELogger logger, int priority) {
        mLog = logger;
        // The thread is named after the concrete subclass, so each loop is easy to pick out in a
        // thread list.
        mThread = new HandlerThread(getClass().getSimpleName(), priority);
        mThread.start();
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleEvent(msg.what, msg.arg1, msg.obj);
            }
        };
        return true;
    }

    public boolean addEvent(int type, int index, Object ref) {
        // Before init, or after close has cleared the handler, events are refused with false
        // instead of throwing.
        if (mHandler == null)
            return false;
        // index travels in arg1 and ref in obj; arg2 is always 0.
        return mHandler.sendMessage(mHandler.obtainMessage(type, index, 0, ref));
    }

    public boolean close() {
        if (mThread == null)
            return false;
        // quitSafely lets messages that are already due finish, then stops the Looper; both
        // references are cleared so a later addEvent returns false.
        mThread.quitSafely();
        mThread = null;
        mHandler = null;
        return true;
    }

    protected abstract boolean handleEvent(int type, int index, Object ref);
}
