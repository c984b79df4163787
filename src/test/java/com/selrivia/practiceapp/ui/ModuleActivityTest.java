/*
 * Exercises the module catalogue. Locked items in module 2 show the lock message and stay on the
 * catalogue, and unlocked items open the game, the assessment and the scenario screen. A module
 * folder deleted from disk is fetched and parsed again when its scenario is opened.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class ModuleActivityTest extends AppTest {

    @Test
    public void opensGamesAssessmentsAndUnlockedScenariosFetchingMissingContent() {
        openCatalogue();
        String catalogue = (String) host.js("initialise", "10");
        // The catalogue reply must list Word Game 1, matched in its encoded form.
        assertTrue(catalogue, catalogue.contains("Word%20Game%201"));
        host.js("setMCatLogResp", "{\"uid\":\"201\",\"type\":5}");
        assertTrue(dialogText().contains(EnglishProperties.LOCK_MODULE_EMSG));
        host.click("ok_btn");
        // ok_btn closes the lock dialog, and no dialog is left open.
        assertNull(host.dialog());
        host.js("setMCatLogResp", "{\"uid\":\"211\",\"type\":11}");  // Module 2's game: locked too
        assertTrue(host.current() instanceof ModuleActivity && dialogText().contains(EnglishProperties.LOCK_MODULE_EMSG));
        host.js("setMCatLogResp", "{\"uid\":\"111\",\"type\":11}");
        await("GameActivity");
        host.current().onBackPressed();
        await("ModuleActivity");
        host.js("setMCatLogResp", "{\"uid\":\"10\",\"type\":3}");
        await("AssismentActivity");
        host.current().onBackPressed();
        await("ModuleActivity");
        File module = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH, "module1");
        // With module1 gone, opening scenario 101 has to fetch it again. The practice file and the
        // row counts below check both the download and the parse.
        deleteTree(module);
        host.js("setMCatLogResp", "{\"uid\":\"101\",\"type\":5}");
        await("ScenarioActivity");
        assertTrue(new File(module, "scn1/practice.xml").exists());
        assertEquals(4, rows(11));  // the concept's two units and the conversation's two
        assertEquals(3, rows(12));  // the vocabulary practice's three words
    }
}
