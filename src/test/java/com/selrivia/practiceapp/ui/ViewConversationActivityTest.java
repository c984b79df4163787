/*
 * Plays a recorded conversation given by a hand-built ActivityState, and checks that the screen
 * gives way to ScenarioActivity once the one-second recording ends.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.statemachine.ActivityState;
import com.selrivia.practiceapp.statemachine.IntentHelper;

public class ViewConversationActivityTest extends AppTest {

    @Test
    public void theRecordedConversationPlaysAndTheScreenClosesAtItsEnd() {
        openScenario();
        // The device's player: any file plays for a second (VideoView's clips are the host's).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityState state = new ActivityState();
        state.mConvDataObj = new ConversationData();
        state.mConvDataObj.setRecPath("/PracticeApp/ip_hindi/course/module1/scn1/media/a1");
        // The state is stored under intentdata before start, because the Intent itself carries
        // nothing.
        IntentHelper.addObjectForKey("intentdata", state);
        host.start(ViewConversationActivity.class, new Intent());
        // The five-second limit leaves room beyond the one-second length that the media info
        // provider above gives every file.
        assertTrue(host.runUntil("ScenarioActivity", 5000));
    }
}
