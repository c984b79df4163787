/*
 * Opens the menu from the dashboard and waits for the vocabulary to be installed. It then opens
 * the program overview and returns to the dashboard through the menu.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;

public class HomeActivityTest extends AppTest {

    @Test
    public void menuInstallsTheVocabularyAndOpensProgramOverviewAndDashboard() {
        signIn();
        host.click("home_btn");
        await("HomeActivity");
        // Installation may finish after the screen opens, so the test polls until three rows exist
        // before checking the word file on disk.
        waitFor(() -> rows(13) == 3);
        assertEquals(3, rows(13));
        assertTrue(new File(AppConstant.PRAC_APP_VOCAB_WORD_SD_DIR_PATH, "calm.xml").exists());
        host.js("setMenuResp", "{\"type\":15}");
        await("ProgramActivity");
        String overview = (String) host.js("initialise", "9");
        // The overview's reply must name course.xml.
        assertTrue(overview, overview.contains("course.xml"));
        host.current().onBackPressed();
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":13}");
        await("DashBoardActivity");
    }
}
