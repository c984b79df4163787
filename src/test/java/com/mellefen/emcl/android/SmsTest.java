/*
 * Checks Sms end to end under Robolectric. A message sent with a delivery report reaches the
 * shadow SmsManager. Firing its delivery intent calls the confirm handler once. A received 3gpp
 * PDU is turned into the expected text.
 */
package com.mellefen.emcl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    private int confirmed;

    /**
     * Turns each pair of hex digits into one byte, so "4A" gives 74.
     */
    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void sentMessageIsConfirmedOnDeliveryAndReceivedOnesAreRead() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Sms sms = new Sms();
        assertTrue(sms.init(ctx, new ELogger()));
        sms.setDeliveryConfirmHandle(new HandlerFunction() {
            @Override
            public void callback(int type, int index, Object handle, Object obj) {
                confirmed++;
            }
        });
        assertTrue(sms.sendSms(new String[] { "+919876543210" }, "Interview at 10", true));
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("Interview at 10", sent.getText());
        // The test fires the delivery intent itself and then idles the main looper, so the handler
        // runs before the count is checked.
        sent.getDeliveryIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed);
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The PDU goes in a pdus array with the format 3gpp, the same way the received-SMS
        // broadcast carries it.
        received.putExtra("pdus", new Object[] { hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07") });
        received.putExtra("format", "3gpp");
        // receiveSms returns the sender and body in the form "SMS from <sender> :<body>", with a
        // trailing newline.
        assertEquals("SMS from +31641600986 :How are you?\n", sms.receiveSms(ctx, received));
    }
}
