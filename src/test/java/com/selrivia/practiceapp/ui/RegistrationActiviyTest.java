/*
 * Fills the registration form one field at a time and submits after each change, showing that the
 * checks run in order and report the first failing one as a toast. It then registers and lands on
 * login.
 */
package com.selrivia.practiceapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;

public class RegistrationActiviyTest extends AppTest {

    /**
     * Taps register and requires exactly this toast, so each call shows which check failed first.
     */
    private void submit(String expectedToast) {
        host.click("reg_btn");
        assertEquals(expectedToast, host.toast());
    }

    @Test
    public void fieldsAreCheckedInOrderThenTheServerRegisters() {
        await("RegistrationActiviy");
        submit("First name can not be empty.");
        host.type("fname_et", "Asha");
        host.type("lname_et", "Rao");
        // The names are now filled, so the email check is the first to fail.
        host.type("emailID_et", "asha@mail");
        submit("EmailID is not valid.");
        host.type("emailID_et", "asha@mail.org");
        // Five characters fall below the 6 minimum, and sixteen go above the 15 maximum.
        host.type("pass_et", "12345");
        submit("Password can not be less than 6 character.");
        host.type("pass_et", "1234567890123456");
        submit("Password can not be greater than 15 character.");
        host.type("pass_et", "secret1");
        // Five digits fail the 9-character minimum, and a valid number leaves only the terms box
        // unchecked.
        host.type("mobNo_et", "98765");
        submit("Mobile Number can not be less than 9 character.");
        host.type("mobNo_et", "9876543210");
        submit("Please select the terms of service.");
        host.click("iagree_cb");
        host.click("reg_btn");
        awaitDialog("Registration successful");
        host.click("ok_btn");
        await("LoginActivity");
    }
}
