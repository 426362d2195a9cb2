/*
 * Exercises the request helpers through TestFragment, whose first button asks for the bound
 * payment info. For each case a reply is queued, the button is pressed, and the test idles until
 * the matching callback text appears in the log. A count of requests to that path then shows that
 * each press sent exactly one. An errCode 100 reply reaches the need-login callback, and a normal
 * reply logs the returned QR address.
 */
package com.valrorio.app.module.req;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.common.ui.TestFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The request helper layer (module/req) through its debug screen. */
@RunWith(RobolectricTestRunner.class)
public class DebugRequestTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Scans every line Robolectric captured through Log for one containing msg.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Idles until msg is logged, so the test waits for the reply's callback rather than for a
     * fixed time.
     */
    private static void await(final String msg) throws Exception {
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return logged(msg);
            }
        });
    }

    @Test
    public void successAndNeedLoginReachTheirOwnCallbacks() throws Exception {
        Intent intent = new Intent().putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, TestFragment.class.getName());
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();

        stub.reply("member/user/getBindPayInfo", "{\"success\": false, \"errCode\": 100, \"errMsg\": \"请登录\"}");
        frame.findViewById(R.id.btn_1).performClick();
        await("callback: 需要登录");
        assertEquals(1, sent());

        stub.reply("member/user/getBindPayInfo", "{\"isBindWecahtAccount\": 1, \"qrCodeUrl\": \"http://qr/12\"}");
        frame.findViewById(R.id.btn_1).performClick();
        await("http://qr/12");
        assertEquals(2, sent());
    }

    /**
     * Counts requests to getBindPayInfo since the test began, so the count grows with each press:
     * 1 after the first, 2 after the second.
     */
    private int sent() {
        int n = 0;
        for (StubServer.Received r : stub.server().getReceived()) {
            n += r.path.equals("member/user/getBindPayInfo") ? 1 : 0;
        }
        return n;
    }
}
