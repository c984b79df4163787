/*
 * Overrides pause() so one optional listener hears about each call after the VideoView has paused.
 */
package com.selrivia.practiceapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells a listener when it is paused.
 */
public class CustomVideoView extends VideoView {

    public interface PauseListener {
        void onPause();
    }

    private PauseListener mPauseListener;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A later call replaces the earlier listener, and null removes it.
     */
    public void setonPauseListener(PauseListener listener) {
        mPauseListener = listener;
    }

    @Override
    public void pause() {
        // The view pauses first, so the listener sees it already paused.
        super.pause();
        // The listener is optional, so a view without one pauses normally.
        if (mPauseListener != null)
            mPauseListener.onPause();
    }
}
