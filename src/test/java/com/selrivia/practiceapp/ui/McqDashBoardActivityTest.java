/*
 * Opens the MCQ dashboard and checks that its practice list carries scores. A practice whose
 * scenario the catalogue lacks gives the lock message, and a scenario folder missing from disk is
 * fetched again before the practice opens. The same start call also works from the catalogue
 * screen.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;

import android.content.Intent;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class McqDashBoardActivityTest extends AppTest {

    /**
     * JSON for practice 210 in scenario 201. The test swaps the scenario ID for 999 to get one the
     * catalogue lacks.
     */
    private static final String PRACTICE_2 = "{\"name\":\"Scenario 2\",\"practiceName\":\"MCQ Practice 2\",\"desc\":\"\","
            + "\"scnEdgeID\":\"201\",\"uid\":\"210\",\"type\":21,\"score\":0}";

    @Test
    public void practicesWithScoresRefuseAMissingScenarioAndFetchAScenarioNotOnTheDevice() {
        signIn();
        host.start(McqDashBoardActivity.class, new Intent());
        String practices = (String) host.js("initialise", "26");
        assertTrue(practices, practices.contains("MCQ%20Practice%202") && practices.contains("score"));
        // Scenario 999 is unknown, so the lock message shows and nothing opens.
        host.js("startMcqPractice", PRACTICE_2.replace("\"201\"", "\"999\""));
        assertTrue(dialogText(), dialogText().contains(EnglishProperties.LOCK_MODULE_EMSG));
        host.click("ok_btn");
        File scenario = new File(AppConstant.PRAC_APP_COURSE_DIR_PATH, "module2/scn1");
        deleteTree(scenario);
        host.js("startMcqPractice", PRACTICE_2);
        await("McqPracticeActivity");
        assertTrue(new File(scenario, "mcq.xml").exists());
        host.current().finish();
        await("McqDashBoardActivity");
        // The catalogue screen starts the same practice JSON as the dashboard.
        host.js("showMcqCatalog", "");
        await("McqCatalogActivity");
        host.js("startMcqPractice", PRACTICE_2);
        await("McqPracticeActivity");
    }
}
