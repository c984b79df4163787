/*
 * Runs as a single test: it starts the server, installs the front camera and launches
 * SplashActivity with screenshots enabled. NATIVE graphics mode lets views draw real pixels into
 * the PNGs, and the two device shadows give the camera and recorder real output. Without a script
 * it waits for a quiet spell; with one it runs each line through the host, then waits for a
 * shorter quiet spell.
 */
package com.selrivia.practiceapp;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.selrivia.practiceapp.ui.SplashActivity;

import stubserver.CourseServer;

/**
 * Starts the stand-in course server (stubs/) with this JVM's http proxy pointed at it, then
 * starts the app as its launcher icon does (README: "Start the app"), prints each screen as it
 * opens and saves its PNG under target/screens/. With -Dscript=FILE it then plays the user's
 * steps, one a line:
 *   wait SCREEN | type VIEW_ID TEXT | click VIEW_ID | back | js METHOD ARG | run MS | shot NAME
 * Without a script it ends after a quiet spell.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { DeviceCamera.class, DeviceRecorder.class })
public class Launcher {

    @Test
    public void launch() throws Exception {
        // The server object isn't kept; after startAsProxy it serves through this JVM's proxy.
        new CourseServer(new File("stubs/course"), new File("target/uploads")).startAsProxy();
        DeviceCamera.install();
        AppHost host = new AppHost(new File("target/screens"));
        host.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String script = System.getProperty("script");
        if (script == null) {
            // Ends after 8 s without a screen change, or after 60 s in all.
            host.runUntilQuiet(8000, 60000);
            return;
        }
        List<String> lines = Files.readAllLines(new File(script).toPath());
        for (String line : lines) {
            // The limit of 3 keeps spaces inside the last field, so "type email_et a b" gives
            // ["type", "email_et", "a b"]. Blank lines and lines starting with # are skipped.
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty() || w[0].startsWith("#"))
                continue;
            System.out.println("STEP " + line.trim());
            switch (w[0]) {
                case "wait":
                    if (!host.runUntil(w[1], 60000))
                        throw new AssertionError("screen " + w[1] + " did not open");
                    break;
                case "type":
                    host.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "click":
                    host.click(w[1]);
                    break;
                case "back":
                    // Calls onBackPressed directly; if the activity finishes, the next step pops
                    // it.
                    host.current().onBackPressed();
                    host.run(200);
                    break;
                case "js":
                    Object answer = host.js(w[1], w.length > 2 ? w[2] : "");
                    System.out.println("JS " + answer);
                    // Adds 200 ms on top of the 200 ms that js already runs.
                    host.run(200);
                    break;
                case "run":
                    host.run(Long.parseLong(w[1]));
                    break;
                case "shot":
                    host.shot(w[1]);
                    break;
                default:
                    throw new IllegalArgumentException(line);
            }
        }
        host.runUntilQuiet(3000, 30000);
    }
}
