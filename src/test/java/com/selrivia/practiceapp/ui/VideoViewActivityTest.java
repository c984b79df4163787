/*
 * Walks concept item 102 of type 6 through its clips: c1 plays first; the analyze, summary, next
 * and back buttons switch between q2 and a2; a transcript word opens its meaning; refresh returns
 * to c1; and a finished clip leads back to the scenario with one tracked row.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class VideoViewActivityTest extends AppTest {

    @Test
    public void conceptPlaysSectionsControlsAndWordMeaningsThenTracks() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"102\",\"type\":6}");
        await("VideoViewActivity");
        host.clipMs = 60000;
        host.run(500);
        assertTrue(clip(), clip().endsWith("media/c1.mp4"));
        host.click("analyze_btn");
        assertTrue(clip(), clip().endsWith("media/q2.mp4"));
        host.click("med_next_btn");
        assertTrue(clip(), clip().endsWith("media/a2.mp4"));
        host.click("med_back_btn");
        assertTrue(clip(), clip().endsWith("media/q2.mp4"));
        host.click("summary_btn");
        assertTrue(clip(), clip().endsWith("media/a2.mp4"));
        host.click("analyze_btn");
        TextView transcript = (TextView) host.view("transScript_tv");
        // The first clickable span is the transcript word whose meaning the dialog has to show.
        ClickableSpan[] words = ((Spanned) transcript.getText()).getSpans(0, transcript.length(), ClickableSpan.class);
        words[0].onClick(transcript);
        assertTrue(dialogText(), dialogText().contains("a good quality or ability"));
        host.click("ok_btn");
        host.click("refresh_btn");
        assertTrue(clip(), clip().endsWith("media/c1.mp4"));
        // Cutting clips to one second lets the playing c1 end, so the screen can give way to
        // ScenarioActivity within the wait.
        host.clipMs = 1000;
        await("ScenarioActivity");
        assertEquals(1, rows(17));
    }
}
