/*
 * Covers the three ways out of the honor screen. Disagreeing and pressing back both return to
 * login without storing a row, while agreeing stores one row and opens the dashboard.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;

public class HonorActivityTest extends AppTest {

    @Test
    public void disagreeAndBackGoToLoginAgreeStoresTheRowAndOpensDashboard() throws Exception {
        register("asha@mail.org", "secret1");
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        host.js("setHonorResp", "{\"type\":16}");
        await("LoginActivity");
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        host.current().onBackPressed();
        await("LoginActivity");
        // Neither refusal stored a row.
        assertEquals(0, rows(1));
        login("asha@mail.org", "secret1");
        await("HonorActivity");
        // A picture file is created first, so the last assertion shows that agreeing removes it.
        new File(AppConstant.USER_PIC).createNewFile();
        host.js("setHonorResp", "{\"type\":17}");
        await("DashBoardActivity");
        assertEquals(1, rows(1));
        assertFalse(new File(AppConstant.USER_PIC).exists());
    }
}
