/*
 * Checks that full screen takes over the clip and position the inline player had, and that going
 * back restores both of them.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.VideoView;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class VideoActivityTest extends AppTest {

    @Test
    public void fullScreenPlaysTheSameItemAndReturnsToIt() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"102\",\"type\":6}");
        await("VideoViewActivity");
        // With clipMs at 60000, seeking to 400 stays well inside the clip, and the clip does not
        // run out while the test waits.
        host.clipMs = 60000;
        // analyze_btn switches the inline player from c1 to q2.mp4 (see VideoViewActivityTest), so
        // full screen has to carry q2 and not the clip that played first.
        host.click("analyze_btn");
        ((VideoView) host.view("videoview")).seekTo(400);
        host.click("full_scrn_btn");
        await("VideoActivity");
        host.run(300);
        assertTrue(clip(), clip().endsWith("media/q2.mp4"));
        assertEquals(400, ((VideoView) host.view("videoview")).getCurrentPosition());
        host.current().onBackPressed();
        await("VideoViewActivity");
        host.run(300);
        assertTrue(clip(), clip().endsWith("media/q2.mp4"));
        assertEquals(400, ((VideoView) host.view("videoview")).getCurrentPosition());
    }
}
