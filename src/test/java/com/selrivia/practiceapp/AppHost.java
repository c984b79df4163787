/*
 * Drives an app built by Robolectric the way a device would. start builds an activity and pushes
 * its controller on a stack. run advances the main looper in step with wall-clock time and calls
 * step after each slice; step launches intents the app started, tears down finishing activities,
 * reports new dialogs and toasts, and ends video clips. Every screen change goes through opened,
 * which records the name, resets the quiet timer that runUntilQuiet reads and may render a PNG.
 * The helpers view, type, click, js and shot act on the showing dialog, or else on the top
 * activity.
 */
package com.selrivia.practiceapp;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import com.selrivia.practiceapp.jsinterface.JSInterface;

/**
 * Does the host's part, as Android does for an installed app: external storage mounted, the main
 * looper run in real time, Wi-Fi connected, each activity the app starts created and put on top, each one it
 * finishes destroyed, and a PNG of each new screen or dialog saved when a folder is given.
 */
public class AppHost {

    /**
     * Back stack of controllers, bottom first, whose last element is the current screen. An
     * activity that calls finish stays here until a later step removes it.
     */
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Folder for screenshots, or null to skip rendering. It is created up front because the
     * FileOutputStream in opened does not create directories.
     */
    private final File shots;
    /**
     * The dialog and toast already reported, compared by identity, because the shadows keep
     * returning the latest one long after it was printed.
     */
    private Dialog lastDialog;
    private Toast lastToast;

    /** The last intent the app sent to another app. */
    public Intent lastExternal;
    /** Each screen as it opened, in order. */
    public final ArrayList<String> opened = new ArrayList<>();
    /**
     * Counts the PNG files so that their names sort in the order the screens opened.
     */
    private int shotCount;
    /**
     * Time of the last screen change, which runUntilQuiet reads. It starts at construction, so a
     * quiet spell can end even if no screen ever opens.
     */
    private long lastChange = System.currentTimeMillis();
    private final int videoId = RuntimeEnvironment.getApplication().getResources()
            .getIdentifier("videoview", "id", "com.selrivia.ip_hindi.ui");
    /**
     * The VideoView and clip that the completion timer refers to, and the time they started
     * playing. All three reset whenever the view or the path changes.
     */
    private VideoView playing;
    private String playingPath;
    private long playingSince;

    /** How long the device takes to play a clip to its end (the sample clips last a second). */
    public long clipMs = 1500;

    /**
     * Puts the environment where the app expects a phone to be: external storage mounted and an
     * active Wi-Fi network reported as connected.
     */
    public AppHost(File shots) {
        this.shots = shots;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        if (shots != null)
            shots.mkdirs();
    }

    /**
     * Follows Android's order when one activity opens over another: the one below pauses, the new
     * one is created, started and resumed by setup, and only then does the one below stop. An
     * activity below that is already finishing is skipped, because step will destroy it. The new
     * controller is pushed before setup so that current() returns it while its callbacks run.
     */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing())
            below.pause();
        stack.add(c);
        c.setup();
        if (below != null && !below.get().isFinishing())
            below.stop();
        opened(c.get().getClass().getSimpleName(), c.get().getWindow().getDecorView());
        return c.get();
    }

    /**
     * Returns null once every activity has finished and been removed.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top of the current screen, if one is showing. */
    public Dialog dialog() {
        // ShadowDialog keeps returning the last dialog created even after it is dismissed, so
        // isShowing filters out closed ones.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Runs the main looper for the given time, as the device does, handling screen changes. */
    public void run(long ms) {
        // Sleeps in 20 ms slices and idles the looper by exactly the real time that passed, so
        // posted delays fire after about their wall-clock time. Each slice is followed by one
        // step, and an interrupt ends the run early.
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            step();
        }
    }

    /** Runs until the given screen is on top, or the time is up; returns whether it came. */
    public boolean runUntil(String screen, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // The screen is checked only after each 50 ms run, so a return can come up to one
            // slice after ms has passed.
            run(50);
            if (current() != null && current().getClass().getSimpleName().equals(screen))
                return true;
        }
        return false;
    }

    /** Runs until nothing has changed on screen for the given time. */
    public void runUntilQuiet(long quietMs, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        // Each opened call pushes the quiet end further back. For example, with quietMs 8000, a
        // screen that opens at 3 s keeps this running until at least 11 s, unless maxMs comes
        // first.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < quietMs)
            run(100);
    }

    /**
     * Handles at most one event per call, in this order: an intent started by an activity (top
     * first), then one started through the application context, then the topmost finishing
     * activity. Dialogs, video and toasts are looked at only when none of those is pending.
     * Returning after each launch or removal lets the next slice settle the new screen first.
     */
    private void step() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // getNextStartedActivity removes the intent it returns, so each intent is launched
            // once.
            Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                return;
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            launch(next);
            return;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // Only a finishing top activity brings the one below back to the front; one that
                // finishes deeper in the stack is just removed. The order follows Android: the
                // leaving activity pauses, the revealed one restarts and resumes, then the leaving
                // one stops and is destroyed.
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                c.pause();
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
                    top.restart().resume();
                    opened(top.get().getClass().getSimpleName(), top.get().getWindow().getDecorView());
                }
                c.stop().destroy();
                return;
            }
        }
        Dialog d = dialog();
        if (d != null && d != lastDialog) {
            lastDialog = d;
            opened("dialog", d.getWindow().getDecorView());
            System.out.println("DIALOG " + dialogText(d));
        }
        // Runs on every step that gets this far, whether or not a dialog is showing.
        playVideo();
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) {
            lastToast = t;
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Plays the current screen's clip as the device does: after clipMs it reaches its end. */
    private void playVideo() {
        View v = current() == null ? null : current().findViewById(videoId);
        // Without a player on the current screen, the tracked view is dropped, so a later player
        // starts a fresh count.
        if (!(v instanceof VideoView)) {
            playing = null;
            return;
        }
        ShadowVideoView video = shadowOf((VideoView) v);
        String path = video.getVideoPath() != null ? video.getVideoPath() : video.getVideoURIString();
        // A different view, or a clip swapped into the same view, restarts the count. A null path
        // restarts it on every step.
        if (v != playing || path == null || !path.equals(playingPath)) {
            playing = (VideoView) v;
            playingPath = path;
            playingSince = System.currentTimeMillis();
        }
        boolean running = video.getCurrentVideoState() == ShadowVideoView.START
                || video.getCurrentVideoState() == ShadowVideoView.RESUME;
        // Any state other than START or RESUME keeps moving the start time forward, so a pause
        // makes the clip need clipMs of uninterrupted play. With clipMs 1500, completion fires on
        // the first step at least 1500 ms after play last began.
        if (!running) {
            playingSince = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - playingSince >= clipMs && video.getOnCompletionListener() != null) {
            System.out.println("PLAYED " + path);
            playingPath = null;
            ((VideoView) v).stopPlayback();
            video.getOnCompletionListener().onCompletion(null);
        }
    }

    /** The texts a dialog shows. */
    public static String dialogText(Dialog d) {
        // Gathers depth-first and joins with " | "; trim drops only the last space. A title and a
        // message give "Title | Message |".
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        // Buttons are TextViews too, so they are skipped to keep their captions out of the text;
        // EditTexts are still included.
        if (v instanceof TextView && !(v instanceof android.widget.Button))
            sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        // An intent with no explicit component is only recorded and printed, never launched here.
        if (intent.getComponent() == null) {
            // Meant for another app (a share chooser, a browser): the system would show it.
            lastExternal = intent;
            System.out.println("EXTERNAL " + intent.getAction());
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            // For a singleTask activity that already has a live instance, everything above it is
            // popped and paused. The instance then gets onNewIntent, restarts and resumes, and
            // only after that are the popped activities stopped and destroyed. In every other case
            // a new activity is pushed through start. A missing class or manifest entry surfaces
            // as an IllegalStateException.
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                        ArrayList<ActivityController<? extends Activity>> above = new ArrayList<>();
                        while (stack.size() > i + 1)
                            above.add(stack.remove(stack.size() - 1).pause());
                        ActivityController<? extends Activity> c = stack.get(i);
                        c.newIntent(intent).restart().resume();
                        for (ActivityController<? extends Activity> a : above)
                            a.stop().destroy();
                        opened(cls.getSimpleName(), c.get().getWindow().getDecorView());
                        return;
                    }
                }
            }
            start(cls, intent);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void opened(String name, View view) {
        lastChange = System.currentTimeMillis();
        opened.add(name);
        System.out.println("SCREEN " + name);
        if (shots == null)
            return;
        // Idles the looper first, so pending posts and layout show up in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        int w = 480, h = 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                     View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        // The view is measured at a fixed width of 480 px and at most 800 px high. The height is
        // kept at least 1, because a zero-height bitmap can't be created. A dialog that measures
        // 300 px high gives a 480x300 PNG.
        view.layout(0, 0, w, Math.max(view.getMeasuredHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names the file like 03-LoginActivity.png; %02d pads to two digits and widens past 99.
        File f = new File(shots, String.format("%02d-%s.png", ++shotCount, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finds a view by its id name on the dialog on top, or else on the current screen. */
    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", "com.selrivia.ip_hindi.ui");
        Dialog d = dialog();
        // The showing dialog is searched first, so it wins over a view with the same id on the
        // screen beneath it.
        View v = d != null ? d.findViewById(id) : null;
        return v != null ? v : current().findViewById(id);
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    public void click(String idName) {
        // The 100 ms run lets handlers posted by the click, and any screen it starts, be processed
        // before the next action.
        view(idName).performClick();
        run(100);
    }

    /** Calls what a page calls on the JSInterface bridge: a String, an int or no argument. */
    public Object js(String method, String arg) {
        try {
            // Creates a fresh JSInterface on the current activity for each call. It tries the
            // String overload first; failing that, an empty arg selects the no-argument method and
            // any other arg is parsed as an int, so js("m", "3") calls m(3). Reflection failures,
            // including the method's own exception wrapped in InvocationTargetException, become
            // IllegalStateException.
            JSInterface js = new JSInterface(current());
            Object answer;
            try {
                answer = JSInterface.class.getMethod(method, String.class).invoke(js, arg);
            } catch (NoSuchMethodException e) {
                Method m = JSInterface.class.getMethod(method, arg.isEmpty() ? new Class<?>[0] : new Class<?>[] { int.class });
                answer = arg.isEmpty() ? m.invoke(js) : m.invoke(js, Integer.parseInt(arg));
            }
            run(200);
            return answer;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String toast() {
        // Returns the latest toast's text even when it has already been printed.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves the current screen (and its dialog) as a PNG under the given name. */
    public void shot(String name) {
        Dialog d = dialog();
        // Goes through opened, so a shot is also recorded in opened and resets the quiet timer.
        opened(name, d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView());
    }
}
