/*
 * Takes the vocabulary word w_strength from its list into practice and checks its meaning, the
 * review toast, a failed recording and two scored ones; the shadowed DeviceRecorder sets how much
 * speech each recording holds.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceRecorder;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.VocabWordBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.multilang.EnglishProperties;

@Config(shadows = DeviceRecorder.class)
public class VocabPracticeActivityTest extends AppTest {

    /**
     * Sets the speech length, taps rec twice 300 ms apart to start and then stop, waits until no
     * dialog is shown, and returns the stored pscore of w_strength from info list 13.
     */
    private int recordAndScore(double seconds) {
        DeviceRecorder.speech = seconds;
        host.click("rec_voice_imgbtn");
        host.run(300);
        host.click("rec_voice_imgbtn");
        waitFor(() -> host.dialog() == null);
        host.run(500);
        return ((VocabWordBean) AppEngine.getInstance().getInfoList(13, "vocabWordID = \"w_strength\"").get(0)).getPscore();
    }

    @Test
    public void aRecordedWordIsScoredFromItsAudioAndTheListShowsItsStatus() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"109\",\"type\":10}");
        await("VocabularyActivity");
        String list = (String) host.js("initialise", "16");
        // The list comes back URL-encoded; the w_strength entry starts at status -1 and, after the
        // good score, reads 2.
        assertTrue(list, list.contains("%22uid%22%3A%22w_strength%22%2C%22status%22%3A-1"));
        host.js("setVocabWordListResp", "{\"uid\":\"w_strength\",\"type\":17}");
        await("VocabPracticeActivity");
        assertEquals("a good quality or ability", ((TextView) host.view("meaning_tv")).getText().toString());
        // Tapping review with nothing recorded yet brings up the REC toast.
        host.click("review_voice_imgbtn");
        assertEquals(EnglishProperties.REC, host.toast());
        // A recording whose prepare fails is not scored; the next one records again.
        DeviceRecorder.failPrepare = true;
        host.click("rec_voice_imgbtn");
        host.run(300);
        host.click("rec_voice_imgbtn");
        awaitDialog(EnglishProperties.ASR_EMSG);
        host.click("ok_btn");
        // 0.1 s of speech has to score from 1 to 50 and already draws the graph; 0.65 s has to
        // score above 60, show that score and complete the word.
        int weak = recordAndScore(0.1);
        assertTrue("score " + weak, weak > 0 && weak <= 50);
        assertTrue(((LinearLayout) host.view("graph_ll")).getChildCount() > 0);
        int good = recordAndScore(0.65);
        assertTrue("score " + good, good > 60);
        assertEquals("Score : " + good, ((TextView) host.view("sv_score")).getText().toString());
        VocabularyBean word = (VocabularyBean) AppEngine.getInstance().getInfoList(12, "vocabWordID = \"w_strength\"").get(0);
        assertTrue(word.isComp());
        host.current().onBackPressed();
        await("VocabularyActivity");
        list = (String) host.js("initialise", "16");
        assertTrue(list, list.contains("%22uid%22%3A%22w_strength%22%2C%22status%22%3A2"));
    }
}
