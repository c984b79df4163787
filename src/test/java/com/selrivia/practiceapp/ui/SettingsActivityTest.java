/*
 * Starts the settings screen from a hand-built ActivityState, picks video mode and goes back, then
 * checks that the practice screen reopens with no dialog and with video recording switched on.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;

public class SettingsActivityTest extends AppTest {

    @Test
    public void chosenModeIsKeptAndThePracticeOpensAgain() {
        openPractice();
        ActivityState state = new ActivityState();
        state.moduleID = "100";
        state.scenarioID = "101";
        state.id = "105";
        state.modulePath = AppConstant.SDCARD_ROOTPATH + "/PracticeApp/ip_hindi/course/module1";
        // The state is stored under the intentdata key before start, because the screen is started
        // with an empty Intent that carries no extras.
        IntentHelper.addObjectForKey("intentdata", state);
        host.start(SettingsActivity.class, new Intent());
        host.click("video_rb");
        host.click("back_btn");
        await("InstructionActivity");
        host.run(300);
        assertNull(host.dialog());
        assertTrue(AppConstant.IS_REC_VIDEO);
    }
}
