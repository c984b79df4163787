/*
 * Checks Email against a local stub SMTP server that accepts one login. An empty configuration is
 * refused. A wrong password is stored but fails when sending. The right password delivers a single
 * mail to both recipients, with its subject and text.
 */
package com.mellefen.emcl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SmtpServer;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    private static TreeMap<String, String> config(int port, String password) {
        TreeMap<String, String> c = new TreeMap<>();
        c.put("userId", "coach");
        c.put("password", password);
        c.put("smtpserver", "127.0.0.1");
        c.put("smtpport", String.valueOf(port));
        c.put("emailId", "coach@mail.org");
        return c;
    }

    @Test
    public void mailIsSentThroughTheConfiguredServerWithItsLogin() throws Exception {
        SmtpServer smtp = new SmtpServer("coach", "secret1");
        // start returns the port the stub listens on, and the test passes that port into the
        // configuration.
        int port = smtp.start();
        Email mail = new Email();
        assertTrue(mail.init(null));
        assertFalse(mail.setSMTPConfiguration(new TreeMap<>()));
        // The wrong password is accepted here; it only fails at sendEmail, when the server checks
        // the login.
        assertTrue(mail.setSMTPConfiguration(config(port, "wrong")));
        assertFalse(mail.sendEmail(new String[] { "asha@mail.org" }, "Practice", "See you at 10."));
        assertTrue(mail.setSMTPConfiguration(config(port, "secret1")));
        assertTrue(mail.sendEmail(new String[] { "asha@mail.org", "ravi@mail.org" }, "Practice", "See you at 10."));
        // Only one mail arrives: the failed login left nothing behind, and both recipients went
        // into the same mail.
        assertEquals(1, smtp.mails.size());
        assertEquals("coach@mail.org", smtp.mails.get(0).from);
        assertEquals(2, smtp.mails.get(0).to.size());
        assertTrue(smtp.mails.get(0).data.contains("Subject: Practice"));
        assertTrue(smtp.mails.get(0).data.contains("See you at 10."));
        smtp.stop();
    }
}
