/*
 * Starts the shared CourseServer as this JVM's proxy once, then before every test builds a new
 * AppHost without screenshots and launches SplashActivity. The helpers chain the way the app's
 * navigation does: register, login, signIn, openCatalogue, openScenario and openPractice each wait
 * for the screen the previous step leads to. A test calls the deepest helper it needs. rows and
 * assertCourseParsed read the app's engine directly rather than its screens.
 */
package com.selrivia.practiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.ui.SplashActivity;

import stubserver.CourseServer;

/**
 * Base of the job tests: the course server stand-in on this JVM's http proxy, and the app started
 * from its launcher activity. Each test class runs in its own JVM (pom), as the app keeps its
 * engine and database in statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static CourseServer server;
    protected AppHost host;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = new CourseServer(new File("stubs/course"), new File("target/uploads"));
            server.startAsProxy();
        }
        host = new AppHost(null);
        host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the app until the condition holds, for at most 20 s (a server reply, a score). */
    protected void waitFor(java.util.function.BooleanSupplier condition) {
        // Up to 200 runs of 100 ms, about 20 s, and it returns silently when time is up, so
        // callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            host.run(100);
    }

    /** Runs until a dialog shows the given text. */
    protected void awaitDialog(String text) {
        waitFor(() -> dialogText().contains(text));
        // Uses the dialog's own text as the message, so a failure shows what was actually showing.
        assertTrue(dialogText(), dialogText().contains(text));
    }

    protected void await(String screen) {
        assertTrue(screen + " did not open", host.runUntil(screen, 20000));
    }

    /** Signs up through the Registration screen and comes back to Login. */
    protected void register(String email, String password) {
        await("RegistrationActiviy");
        host.type("fname_et", "Asha");
        host.type("lname_et", "Rao");
        host.type("emailID_et", email);
        host.type("pass_et", password);
        host.type("mobNo_et", "9876543210");
        // The checkbox is clicked rather than set, so its click listener runs as it does for a
        // user.
        host.click("iagree_cb");
        host.click("reg_btn");
        awaitDialog("Registration successful");
        host.click("ok_btn");
        await("LoginActivity");
    }

    protected void login(String email, String password) {
        host.type("email_et", email);
        host.type("pass_et", password);
        host.click("login_btn");
    }

    /** Signs up, logs in and agrees to the honor code: the Dashboard is open. */
    protected void signIn() {
        register("asha@mail.org", "secret1");
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        host.js("setHonorResp", "{\"type\":17}");
        await("DashBoardActivity");
    }

    /** From the Dashboard through the menu to the course catalogue. */
    protected void openCatalogue() {
        signIn();
        host.click("home_btn");
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":14}");
        await("ModuleActivity");
    }

    /** The first module's scenario, from the catalogue. */
    protected void openScenario() {
        openCatalogue();
        host.js("setMCatLogResp", "{\"uid\":\"101\",\"type\":5}");
        await("ScenarioActivity");
    }

    /** The scenario's conversation practice, from the scenario screen. */
    protected void openPractice() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"105\",\"type\":8}");
        await("InstructionActivity");
    }

    /** The clip the player shows now. */
    protected String clip() {
        ShadowVideoView video = shadowOf((VideoView) host.view("videoview"));
        return video.getVideoPath() != null ? video.getVideoPath() : video.getVideoURIString();
    }

    /** The sample course's rows, as the parser stores them. */
    protected static void assertCourseParsed() {
        // Each list type's count matches the sample course under stubs/course.
        assertEquals(1, rows(2));   // course
        assertEquals(3, rows(4));   // assessment and two modules
        assertEquals(2, rows(7));   // scenarios
        assertEquals(6, rows(8));   // concept, activity, practice of each
        assertEquals(6, rows(10));  // conversation, vocabulary and MCQ practice of each
        assertEquals(2, rows(6));   // games
    }

    protected static void deleteTree(File f) {
        // listFiles returns null for a plain file, which ends the recursion. Children go first,
        // because File.delete does not remove a non-empty directory.
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                deleteTree(c);
        f.delete();
    }

    protected static int rows(int listType) {
        ArrayList<BaseBean> list = AppEngine.getInstance().getInfoList(listType, null);
        // A list type with no rows may come back as null; it counts as 0.
        return list == null ? 0 : list.size();
    }

    protected String dialogText() {
        // Gives an empty string when no dialog shows, so contains checks fail instead of throwing.
        return host.dialog() == null ? "" : AppHost.dialogText(host.dialog());
    }
}
