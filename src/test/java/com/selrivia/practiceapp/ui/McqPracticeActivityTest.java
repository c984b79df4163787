/*
 * Opens MCQ practice 110 from the scenario screen and checks what the page can ask for: the edge
 * ID, and the practice's XML turned into JSON. It then stores a two-answer score and returns to
 * the module catalogue.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class McqPracticeActivityTest extends AppTest {

    @Test
    public void thePracticesXmlReachesThePageAsJsonAndAnswersAreStored() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"110\",\"type\":21}");
        await("McqPracticeActivity");
        assertEquals("110", host.js("getMcqEdgeID", ""));
        String mcq = (String) host.js("convXmlToString", "110");
        // Each answer becomes an object with uid, correct and content, and Q1-2B must carry
        // correct 1.
        assertTrue(mcq, mcq.contains("{\"uid\":\"Q1-2B\",\"correct\":1,\"content\":\"Planning well\"}"));
        host.js("setAssissmentScore", "{\"edgeId\":\"110\",\"score\":50,\"param\":["
                + "{\"test_uniqid\":\"110\",\"ques_uniqid\":\"Q1-1\",\"ans_uniqid\":\"Q1-1A\",\"date_ms\":1765700000},"
                + "{\"test_uniqid\":\"110\",\"ques_uniqid\":\"Q1-2\",\"ans_uniqid\":\"Q1-2A\",\"date_ms\":1765700000}]}");
        await("ModuleActivity");
        // Two answers give two rows in one table and one row in the other.
        assertEquals(2, rows(23));
        assertEquals(1, rows(17));
    }
}
