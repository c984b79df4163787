/*
 * Signs in to the dashboard and checks the scenario label, the first-run instruction overlay and
 * the progress reply. It then shows that the bottom bar's target changes once a session exists:
 * before any scenario item is opened it leads to the menu, and afterwards it goes straight to
 * ScenarioActivity. It ends with the share intent and the exit prompt on back.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.multilang.EnglishProperties;

public class DashBoardActivityTest extends AppTest {

    @Test
    public void showsProgressAndCurrentScenarioAndResumesTheLastSession() {
        signIn();
        assertEquals("Scenario 1: Introduce yourself", ((TextView) host.view("scn_name_tv")).getText().toString());
        // A new user sees the screen instructions until Done.
        assertEquals(View.VISIBLE, host.view("frame").getVisibility());
        host.click("sidone_btn");
        assertEquals(View.GONE, host.view("frame").getVisibility());
        String progress = (String) host.js("initialise", "3");
        assertTrue(progress, progress.contains("badgeNo") && progress.contains("percentage"));
        // No session yet: the bottom bar opens the menu.
        host.click("bottom_rl");
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":14}");
        await("ModuleActivity");
        // Opening module 101 and then scenario item 103 is the step that later makes the bottom
        // bar open ScenarioActivity.
        host.js("setMCatLogResp", "{\"uid\":\"101\",\"type\":5}");
        await("ScenarioActivity");
        host.js("setScnCatLogResp", "{\"uid\":\"103\",\"type\":7}");
        await("SelriviaActivity");
        // Three back presses return to the menu, and the menu reopens the dashboard.
        host.current().onBackPressed();
        await("ScenarioActivity");
        host.current().onBackPressed();
        await("ModuleActivity");
        host.current().onBackPressed();
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":13}");
        await("DashBoardActivity");
        // This now lands on ScenarioActivity instead of HomeActivity, because a scenario item was
        // opened above.
        host.click("bottom_rl");
        await("ScenarioActivity");
        host.current().onBackPressed();
        await("ModuleActivity");
        host.current().onBackPressed();
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":13}");
        await("DashBoardActivity");
        host.click("share_btn");
        // host.lastExternal holds the intent that wraps the share. The share intent itself is its
        // EXTRA_INTENT extra, and its text must equal AppConfig.SHARE_APP_URL.
        Intent shared = host.lastExternal.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.SHARE_APP_URL, shared.getStringExtra(Intent.EXTRA_TEXT));
        // Back on the dashboard asks before leaving. host.run(300) gives the dialog time to
        // appear.
        host.current().onBackPressed();
        host.run(300);
        assertTrue(dialogText().contains(EnglishProperties.EXIT));
    }
}
