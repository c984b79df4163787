/*
 * Fills the app's log with 52 lines of 100 KiB, 5,324,800 characters, and expects no IPAPP_*.zip
 * yet. It then expects one more line to leave exactly one archive and a log under 1 MiB. Waiting
 * for the registration screen first ensures the app has created its root folder and started
 * logging.
 */
package com.selrivia.practiceapp.llooger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appconstant.AppConstant;

public class LLoggerTest extends AppTest {

    @Test
    public void theLogIsZippedAwayAtFiveMegabytes() {
        await("RegistrationActiviy");
        File log = new File(AppConstant.APP_ROOT_DIR, "IPAPP.log");
        assertTrue(log.length() > 0);
        char[] line = new char[100 * 1024];
        java.util.Arrays.fill(line, 'x');
        for (int i = 0; i < 52; i++)
            LLogger.getInstance().info(new String(line));
        // The size has passed 5 MiB by now, yet the test expects the archive to appear only on the
        // next write.
        assertEquals(0, new File(AppConstant.APP_ROOT_DIR).listFiles((d, n) -> n.matches("IPAPP_.*\\.zip")).length);
        LLogger.getInstance().info("after the limit");
        assertEquals(1, new File(AppConstant.APP_ROOT_DIR).listFiles((d, n) -> n.matches("IPAPP_.*\\.zip")).length);
        assertTrue(log.length() < 1024 * 1024);
    }
}
