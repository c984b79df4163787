/*
 * Runs a full sync with a 2 s interval. The test signs in, takes a picture, writes six 1 MiB log
 * lines, stores a purchase and submits an assessment answer. It then runs until list 23 is empty,
 * list 19 has rows and the server has tracks. Finally it checks the server's copy of the answer,
 * the picture and log uploads, that no zip is left, and that the purchase counts as sent only
 * after the server marks it paid.
 */
package com.selrivia.practiceapp.syncmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.DeviceCamera;
import com.selrivia.practiceapp.appconstant.AppConstant;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.PullIRBean;
import com.selrivia.practiceapp.beans.PurchaseBean;
import com.selrivia.practiceapp.beans.UserInfoBean;
import com.selrivia.practiceapp.database.DeviceTableType;
import com.selrivia.practiceapp.llooger.LLogger;

/**
 * DeviceCamera gives capturing_btn a real JPEG to upload; install is called before sign-in.
 */
@Config(shadows = DeviceCamera.class)
public class SyncMangerTest extends AppTest {

    private boolean purchaseSent() {
        // Reads the first row of list type 21, the purchase this test inserts.
        return ((PurchaseBean) AppEngine.getInstance().getInfoList(21, null).get(0)).isSendServer();
    }

    @Test
    public void eachPassUploadsReportsPullsAndPushesWhatIsNew() {
        // A short interval lets passes fit the loops' budgets below: 60 runs of 200 ms is 12 s,
        // and 30 runs is 6 s.
        SyncManger.getInstance().interval = 2000;
        DeviceCamera.install();
        signIn();
        host.click("image_btn");
        host.click("capturing_btn");
        // Six 1 MiB lines take the log past the limit, so an archive is made for the sync to
        // upload.
        char[] line = new char[1024 * 1024];
        java.util.Arrays.fill(line, 'x');
        for (int i = 0; i < 6; i++)
            LLogger.getInstance().info(new String(line));
        PurchaseBean purchase = new PurchaseBean();
        purchase.setProdID("PKG0");
        ArrayList<BaseBean> purchases = new ArrayList<BaseBean>();
        purchases.add(purchase);
        AppEngine.getInstance().inserIntoDb(DeviceTableType.PurchaseTable, purchases);
        host.click("home_btn");
        await("HomeActivity");
        host.js("setMenuResp", "{\"type\":14}");
        await("ModuleActivity");
        host.js("setMCatLogResp", "{\"uid\":\"10\",\"type\":3}");
        await("AssismentActivity");
        host.js("setAssissmentScore", "{\"edgeId\":\"10\",\"score\":50,\"param\":["
                + "{\"test_uniqid\":\"10\",\"ques_uniqid\":\"PA-1\",\"ans_uniqid\":\"PA-1A\",\"date_ms\":1765700000}]}");
        await("ModuleActivity");
        for (int i = 0; i < 60 && (rows(23) > 0 || rows(19) == 0 || server.tracks.isEmpty()); i++)
            host.run(200);
        assertEquals(0, rows(23));
        assertEquals(1, server.answers.size());
        assertEquals("PA-1A", server.answers.get(0).path("ans_uniqid").getTextValue());
        assertFalse(server.tracks.isEmpty());
        assertTrue(rows(19) > 0);
        PullIRBean ir = (PullIRBean) AppEngine.getInstance().getInfoList(19, null).get(0);
        assertTrue(ir.getEdgeID() != null);
        assertFalse(((UserInfoBean) AppEngine.getInstance().getInfoList(0, null).get(0)).isImgCapture());
        // Upload names start with the user's prefix followed by pic_ or log_.
        File[] pics = new File("target/uploads").listFiles((d, n) -> n.startsWith("asha_mail_org_pic_"));
        assertTrue(pics != null && pics.length > 0);
        File[] logs = new File("target/uploads").listFiles((d, n) -> n.startsWith("asha_mail_org_log_"));
        assertTrue(logs != null && logs.length > 0);
        // The archive made from the oversized log is expected to be gone from the root folder once
        // uploaded.
        assertEquals(0, new File(AppConstant.APP_ROOT_DIR).listFiles((d, n) -> n.matches("IPAPP_.*\\.zip")).length);
        assertFalse(purchaseSent());
        // Until the server marks the package paid, the purchase row stays unsent.
        server.markPaid("PKG0");
        for (int i = 0; i < 30 && !purchaseSent(); i++)
            host.run(200);
        assertTrue(purchaseSent());
    }
}
