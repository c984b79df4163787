/*
 * Asks for a password reminder twice from the login screen. An unknown address gets the server's
 * refusal in a dialog, and a registered one gets a dialog naming the address.
 */
package com.selrivia.practiceapp.ui;



import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        register("asha@mail.org", "secret1");
        host.click("lost_pass_tv");
        host.type("email_et", "nobody@mail.org");
        host.click("sendPass_btn");
        awaitDialog("No account");
        // The first dialog is dismissed before the link is tapped again.
        host.click("ok_btn");
        host.click("lost_pass_tv");
        host.type("email_et", "asha@mail.org");
        host.click("sendPass_btn");
        awaitDialog("sent to asha@mail.org");
    }
}
