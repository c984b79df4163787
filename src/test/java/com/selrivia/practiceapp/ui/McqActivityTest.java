/*
 * Starts McqActivity directly with a hand-built ActivityState passed through IntentHelper under
 * the key intentdata. It then posts a one-answer score and checks that the scenario screen opens
 * and that the rows are stored.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;

public class McqActivityTest extends AppTest {

    @Test
    public void practiceTestAnswersAreStoredAndTheScenarioOpens() {
        signIn();
        // The state names test 110 in module 100 and scenario 101 and points modulePath at module1
        // under the SD card root. It is added before host.start.
        ActivityState state = new ActivityState();
        state.id = "110";
        state.moduleID = "100";
        state.scenarioID = "101";
        state.modulePath = AppConstant.SDCARD_ROOTPATH + "/PracticeApp/ip_hindi/course/module1";
        IntentHelper.addObjectForKey("intentdata", state);
        host.start(McqActivity.class, new Intent());
        String test = (String) host.js("initialise", "23");
        // The page is handed a test that names mcq.xml.
        assertTrue(test, test.contains("mcq.xml"));
        host.js("setAssissmentScore", "{\"edgeId\":\"110\",\"score\":100,\"param\":["
                + "{\"test_uniqid\":\"110\",\"ques_uniqid\":\"Q1-1\",\"ans_uniqid\":\"Q1-1A\",\"date_ms\":1765700000}]}");
        await("ScenarioActivity");
        // One answer gives one row in each table.
        assertEquals(1, rows(23));
        assertEquals(1, rows(17));
    }
}
