/*
 * Opens the word game for item 111 from the module catalogue, checks that the game receives the
 * module's words, and reports a result whose usage score is stored.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.TrackingBean;

public class GameActivityTest extends AppTest {

    @Test
    public void theGameGetsTheModulesWordsAndTracksItsOwnResult() {
        openScenario();
        // openScenario leaves the test on the scenario screen, so one back press reaches the
        // module catalogue.
        host.current().onBackPressed();
        await("ModuleActivity");
        host.js("setMCatLogResp", "{\"uid\":\"111\",\"type\":11}");
        await("GameActivity");
        String words = (String) host.js("getGameWords", "");
        assertTrue(words, words.contains("strength") && words.contains("calm"));
        host.js("setGamePath", "{\"path\":\"WordGame.html\"}");
        host.js("setGameScore", "{\"won\":2,\"loss\":1}");
        await("ModuleActivity");
        TrackingBean track = (TrackingBean) AppEngine.getInstance().getInfoList(17, "edgeID = \"111\"").get(0);
        // The stored score is games won over games played: 2 won and 1 lost give 2 / 3, compared
        // within 0.001.
        assertEquals(2f / 3f, track.getUsageScore(), 0.001);
    }
}
