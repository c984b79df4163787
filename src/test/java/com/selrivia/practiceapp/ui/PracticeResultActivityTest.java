/*
 * Opens a conversation practice's result screen from a hand-built ActivityState. It checks the
 * answer list and the starting score, then rescores one answer by recording it again. Last, it
 * confirms that going home with a positive answer opens PracticeResultActivity exactly once more.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceRecorder;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;

@Config(shadows = DeviceRecorder.class)
public class PracticeResultActivityTest extends AppTest {

    @Test
    public void resultListsTheAnswersAndOneIsRecordedAndScoredAgain() {
        openScenario();
        // ActivityState for practice 105 in exercise 104. Its baseBean is the stored practice row
        // read back through the engine.
        ActivityState state = new ActivityState();
        state.baseBean = AppEngine.getInstance().getInfoList(10, "pracEdgeID = \"105\"").get(0);
        state.moduleID = "100";
        state.scenarioID = "101";
        state.exerciseID = "104";
        state.id = "105";
        state.modulePath = AppConstant.SDCARD_ROOTPATH + "/PracticeApp/ip_hindi/course/module1";
        IntentHelper.addObjectForKey("intentdata", state);
        host.start(ConvPracticeActivity.class, new Intent());
        host.click("view_result_btn");
        await("PracticeResultActivity");
        // The answer rows sit in the first child of superLL.
        LinearLayout rows = (LinearLayout) ((LinearLayout) host.view("superLL")).getChildAt(0);
        assertEquals(4, rows.getChildCount());  // two answers, each with its separator
        // Nothing has been scored yet.
        assertEquals("Your Score : 0/8", ((TextView) host.view("userScore_tv")).getText().toString());
        // Tapping the first row opens the rescoring screen with that answer's sentence.
        rows.getChildAt(0).performClick();
        await("UpdateScoreActivity");
        assertEquals("I am organised and calm.", ((TextView) host.view("sentence_tv")).getText().toString());
        host.click("start_btn");
        host.run(300);
        host.click("start_btn");
        // The score arrives later, so the test polls for text and then requires a whole number
        // from 1 up with no leading zero.
        waitFor(() -> ((TextView) host.view("smile_score_tv")).getText().length() > 0);
        String score = ((TextView) host.view("smile_score_tv")).getText().toString();
        assertTrue(score, score.matches("Your Score : [1-9][0-9]*"));
        // Home, confirmed: the screen moves on once.
        long results = host.opened.stream().filter("PracticeResultActivity"::equals).count();
        host.click("home_btn");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The run lets queued work settle, so a second move would show in the count.
        host.runUntilQuiet(1000, 5000);
        assertEquals(results + 1, host.opened.stream().filter("PracticeResultActivity"::equals).count());
    }
}
