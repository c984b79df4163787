/*
 * Opens catalogue item 103 of type 7, checks that its status message appears in a dialog, and then
 * checks that the webinar response marks the item complete.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.ExerciseBean;

public class SelriviaActivityTest extends AppTest {

    @Test
    public void doneMarksTheActivityCompleteAndLeavingTracksIt() {
        openScenario();
        host.js("setScnCatLogResp", "{\"uid\":\"103\",\"type\":7}");
        await("SelriviaActivity");
        host.js("activityStatus", "{\"status\":0,\"msg\":\"No class is scheduled.\"}");
        assertTrue(dialogText().contains("No class is scheduled."));
        host.click("ok_btn");
        host.js("setWebinarResp", "{\"type\":1}");
        // The item is looked up by edge ID 103, which is the uid sent in the catalogue response,
        // so the two values have to match.
        ExerciseBean activity = (ExerciseBean) AppEngine.getInstance().getInfoList(8, "exEdgeID = \"103\"").get(0);
        assertTrue(activity.isComp());
        // Completion alone adds nothing to rows(17); the count goes from 0 to 1 only after back
        // navigation returns to ScenarioActivity.
        assertEquals(0, rows(17));
        host.current().onBackPressed();
        await("ScenarioActivity");
        assertEquals(1, rows(17));
    }
}
