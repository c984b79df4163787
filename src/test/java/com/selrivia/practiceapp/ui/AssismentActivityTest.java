/*
 * Drives the catalogue into AssismentActivity, checks the test the page is handed, posts a score
 * with two answers, and then checks the stored rows and that the catalogue now reports the
 * assessment complete. The reply from initialise is percent-encoded, so each check matches the
 * encoded text.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class AssismentActivityTest extends AppTest {

    @Test
    public void answersAreStoredTrackedAndTheAssessmentShowsDone() {
        openCatalogue();
        host.js("setMCatLogResp", "{\"uid\":\"10\",\"type\":3}");
        await("AssismentActivity");
        // The test handed to the page must name the pre-assessment XML, with its slash encoded as
        // %2F.
        String test = (String) host.js("initialise", "18");
        assertTrue(test, test.contains("assessment%2Fpre.xml"));
        host.js("setAssissmentScore", "{\"edgeId\":\"10\",\"score\":50,\"param\":["
                + "{\"test_uniqid\":\"10\",\"ques_uniqid\":\"PA-1\",\"ans_uniqid\":\"PA-1A\",\"date_ms\":1765700000},"
                + "{\"test_uniqid\":\"10\",\"ques_uniqid\":\"PA-2\",\"ans_uniqid\":\"PA-2B\",\"date_ms\":1765700000}]}");
        await("ModuleActivity");
        // Two answers give two rows in one table and a single row in the other.
        assertEquals(2, rows(23));
        assertEquals(1, rows(17));
        String catalogue = (String) host.js("initialise", "10");
        assertTrue(catalogue, catalogue.contains("Pre%20Assessment%22%2C%22type%22%3A3%2C%22isLock%22%3A0%2C%22isComp%22%3A1"));
    }
}
