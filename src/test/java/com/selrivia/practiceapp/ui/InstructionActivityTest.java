/*
 * From a practice's instruction screen, checks that review is refused before enact is done, that
 * toggleButton1 flips AppConstant.IS_REC_VIDEO on each tap, and that watching marks its step
 * complete.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;

public class InstructionActivityTest extends AppTest {

    @Test
    public void reviewWaitsForEnactWatchPlaysTheConversationAndTheModeToggles() {
        openPractice();
        host.js("setInstructionResp", "{\"uid\":\"20\",\"type\":20}");
        // Review (type 20) opens a dialog instead of the player while enact is unfinished.
        assertTrue(dialogText().contains("Please complete the enact scenario."));
        host.click("ok_btn");
        // After home_btn, each tap on toggleButton1 flips the flag, and ok_btn is tapped to leave.
        host.click("home_btn");
        host.click("toggleButton1");
        assertEquals(true, AppConstant.IS_REC_VIDEO);
        host.click("toggleButton1");
        assertEquals(false, AppConstant.IS_REC_VIDEO);
        host.click("ok_btn");
        host.js("setInstructionResp", "{\"uid\":\"18\",\"type\":18}");
        await("VideoViewActivity");
        await("InstructionActivity");
        // The steps reply must mark Watch and Observe complete, matched in its encoded form.
        String steps = (String) host.js("initialise", "6");
        assertTrue(steps, steps.contains("Watch%20and%20Observe%22%2C%22isComplete%22%3A1"));
    }
}
