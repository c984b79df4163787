/*
 * Opens each kind of scenario item and returns from it. It then deletes the module folder while
 * the webinar screen is open, and checks that coming back raises an alert which leads to the
 * module catalogue.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class ScenarioActivityTest extends AppTest {

    /**
     * Opens one item and presses back. If a dialog shows after host.run(300) it answers yes, then
     * waits for the screen that back leads to.
     */
    private void open(String uid, int type, String screen, String backTo) {
        host.js("setScnCatLogResp", "{\"uid\":\"" + uid + "\",\"type\":" + type + "}");
        await(screen);
        host.current().onBackPressed();
        host.run(300);
        if (host.dialog() != null)  // the player asks before it closes
            host.click("yes_btn");
        await(backTo);
    }

    @Test
    public void itemsOpenTheirScreensAndAMissingModuleFolderAlerts() {
        openScenario();
        open("102", 6, "VideoViewActivity", "ScenarioActivity");
        open("105", 8, "InstructionActivity", "ScenarioActivity");
        open("109", 10, "VocabularyActivity", "ScenarioActivity");
        // The MCQ practice goes back to the module catalogue, not the scenario screen, so the
        // scenario is opened again next.
        open("110", 21, "McqPracticeActivity", "ModuleActivity");
        host.js("setMCatLogResp", "{\"uid\":\"101\",\"type\":5}");
        await("ScenarioActivity");
        // The folder is deleted before the webinar opens. The alert is checked only after return
        // to the scenario screen.
        deleteTree(new File(AppConstant.PRAC_APP_COURSE_DIR_PATH, "module1"));
        host.js("setScnCatLogResp", "{\"uid\":\"103\",\"type\":7}");
        await("SelriviaActivity");
        host.current().onBackPressed();
        await("ScenarioActivity");
        host.run(300);
        assertTrue(dialogText().contains(EnglishProperties.REMOVE_MODULE_DIR));
        host.click("ok_btn");
        await("ModuleActivity");
    }
}
