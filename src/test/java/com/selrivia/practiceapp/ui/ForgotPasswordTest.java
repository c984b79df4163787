package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertTrue;


import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        register("asha@mail.org", "secret1");
        host.click("lost_pass_tv");
        host.type("email_et", "nobody@mail.org");
        host.click("sendPass_btn");
        host.run(1500);
        assertTrue(dialogText(), dialogText().contains("No account"));
        host.click("ok_btn");
        host.click("lost_pass_tv");
        host.type("email_et", "asha@mail.org");
        host.click("sendPass_btn");
        host.run(1500);
        assertTrue(dialogText(), dialogText().contains("sent to asha@mail.org"));
    }
}
