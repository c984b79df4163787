/*
 * Walks a conversation practice through two recorded answers, the first in the audio layout and
 * the second in the camera layout, then checks the stored answer paths and that review plays the
 * first recording. Camera and recorder use the DeviceCamera and DeviceRecorder shadows, and
 * DeviceCamera.install() is called before the practice opens. The player screen comes before each
 * camera screen, so every recording is preceded by an await for VideoViewActivity.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceCamera;
import com.selrivia.practiceapp.DeviceRecorder;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.AnswerBean;
import com.selrivia.practiceapp.beans.BaseBean;

@Config(shadows = { DeviceCamera.class, DeviceRecorder.class })
public class CameraActivityTest extends AppTest {

    // Waits for the camera screen, then taps record twice with host.run(300) between, so each call
    // yields one answer.
    private void record() {
        await("CameraActivity");
        host.click("record_btn");
        host.run(300);
        host.click("record_btn");
    }

    @Test
    public void enactRecordsEachAnswerInTheChosenModeAndReviewPlaysThem() {
        DeviceCamera.install();
        openPractice();
        host.js("setInstructionResp", "{\"uid\":\"19\",\"type\":19}");
        await("VideoViewActivity");
        await("CameraActivity");
        assertEquals(View.VISIBLE, host.view("audio_rec_ll").getVisibility());
        record();
        await("VideoViewActivity");
        // Set between the two camera screens, so the first answer uses the flag as it was left
        // (audio_rec_ll shown) and the second shows camera_fl.
        AppConstant.IS_REC_VIDEO = true;
        await("CameraActivity");
        assertEquals(View.VISIBLE, host.view("camera_fl").getVisibility());
        // Another app holds the camera: nothing is recorded and the button can be tapped again.
        DeviceCamera.busy = true;
        host.click("record_btn");
        assertTrue(host.view("record_btn").isEnabled());
        DeviceCamera.busy = false;
        record();
        await("InstructionActivity");
        // Answers are read back for the practice with edge ID 105: index 0 is the audio answer and
        // index 1 the video answer, which is why the paths end in rAudio0.wav and rVideo1.
        ArrayList<BaseBean> answers = AppEngine.getInstance().getInfoList(15, "convUnitID in (select convUnitID from ConversationTable where pracEdgeID = \"105\")");
        assertTrue(((AnswerBean) answers.get(0)).getRecAudioPath().endsWith("rAudio0.wav"));
        assertTrue(((AnswerBean) answers.get(1)).getRecAudioPath().endsWith("rVideo1"));
        host.js("setInstructionResp", "{\"uid\":\"20\",\"type\":20}");
        await("VideoViewActivity");
        // Polls up to 40 times, with host.run(100) each time, until the playing clip names
        // rAudio0. The assertion after it shows the last clip if it never does.
        for (int i = 0; i < 40 && !clip().contains("rAudio0"); i++)
            host.run(100);
        assertTrue(clip(), clip().contains("rAudio0"));
    }
}
