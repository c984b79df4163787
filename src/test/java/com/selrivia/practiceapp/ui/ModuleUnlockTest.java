/*
 * Completes every item of module 1 in order: video, webinar, the three practice steps, the three
 * vocabulary words, the MCQ test and the word game. It then shows that module 2 still refuses
 * until the completed module has been left once through back. Camera and recorder are shadowed,
 * and DeviceCamera.install() is called before anything opens.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceCamera;
import com.selrivia.practiceapp.DeviceRecorder;

@Config(shadows = { DeviceCamera.class, DeviceRecorder.class })
public class ModuleUnlockTest extends AppTest {

    // Sends one call and waits for the screen it leads to, so each step starts only after the
    // previous screen has appeared.
    private void step(String js, String json, String screen) {
        host.js(js, json);
        await(screen);
    }

    @Test
    public void completingEveryPartOfModuleOneUnlocksModuleTwo() {
        DeviceCamera.install();
        openScenario();
        // The video item returns to the scenario screen without a back press.
        step("setScnCatLogResp", "{\"uid\":\"102\",\"type\":6}", "VideoViewActivity");
        await("ScenarioActivity");
        step("setScnCatLogResp", "{\"uid\":\"103\",\"type\":7}", "SelriviaActivity");
        // The webinar screen gets setWebinarResp before back returns to the scenario screen.
        host.js("setWebinarResp", "{\"type\":1}");
        host.current().onBackPressed();
        await("ScenarioActivity");
        step("setScnCatLogResp", "{\"uid\":\"105\",\"type\":8}", "InstructionActivity");
        // Steps 18, 19 and 20 each open the player first. Step 19 alone records, taking two
        // answers, and each step then comes back to the instruction screen.
        for (String type : new String[] { "18", "19", "20" }) {
            step("setInstructionResp", "{\"uid\":\"" + type + "\",\"type\":" + type + "}", "VideoViewActivity");
            for (int answer = 0; type.equals("19") && answer < 2; answer++) {
                await("CameraActivity");
                host.click("record_btn");
                host.run(300);
                host.click("record_btn");
            }
            await("InstructionActivity");
        }
        host.current().onBackPressed();
        await("ScenarioActivity");
        step("setScnCatLogResp", "{\"uid\":\"109\",\"type\":10}", "VocabularyActivity");
        // Each word is recorded once. The test waits for any dialog to close and runs 500 more
        // before going back to the list.
        for (String word : new String[] { "w_strength", "w_organised", "w_calm" }) {
            step("setVocabWordListResp", "{\"uid\":\"" + word + "\",\"type\":17}", "VocabPracticeActivity");
            host.click("rec_voice_imgbtn");
            host.run(300);
            host.click("rec_voice_imgbtn");
            waitFor(() -> host.dialog() == null);
            host.run(500);
            host.current().onBackPressed();
            await("VocabularyActivity");
        }
        host.current().onBackPressed();
        await("ScenarioActivity");
        step("setScnCatLogResp", "{\"uid\":\"110\",\"type\":21}", "McqPracticeActivity");
        // A full score on the one-question test returns to the module catalogue.
        step("setAssissmentScore", "{\"edgeId\":\"110\",\"score\":100,\"param\":["
                + "{\"test_uniqid\":\"110\",\"ques_uniqid\":\"Q1-1\",\"ans_uniqid\":\"Q1-1A\",\"date_ms\":1765700000}]}", "ModuleActivity");
        step("setMCatLogResp", "{\"uid\":\"111\",\"type\":11}", "GameActivity");
        step("setGameScore", "{\"won\":3,\"loss\":0}", "ModuleActivity");
        // Module 2 still refuses, so the catalogue stays and shows a message.
        step("setMCatLogResp", "{\"uid\":\"201\",\"type\":5}", "ModuleActivity");
        assertTrue(dialogText().length() > 0);  // still locked: nothing has unlocked it yet
        host.click("ok_btn");
        step("setMCatLogResp", "{\"uid\":\"101\",\"type\":5}", "ScenarioActivity");
        host.current().onBackPressed();  // leaving a complete module unlocks the next
        await("ModuleActivity");
        step("setMCatLogResp", "{\"uid\":\"201\",\"type\":5}", "ScenarioActivity");
    }
}
