/*
 * Checks when CheckUpdateUtil offers an update by planting the server's version code in the
 * application config and running the check from a live HomeMainFragment. Code 1 counts as up to
 * date and 2 as newer, so the test holds only while the app's own version code is 1. A code that
 * is not a number gives an error toast, and the update offer is detected by a child fragment
 * tagged 确认升级.
 */
package com.valrorio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateUtilTest {

    /**
     * Builds HomeMainFragment inside a frame activity so the check has a fragment with a child
     * fragment manager for its dialog.
     */
    private static UsualFragment screen() {
        Intent intent = new Intent().putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, HomeMainFragment.class.getName());
        return (UsualFragment) Robolectric.buildActivity(FrameActivity.class, intent).setup().get().getFragment();
    }

    /**
     * Replaces the whole config list with one entry under the update version-code key holding
     * code.
     */
    private static void serverVersion(String code) {
        MResCommonConfigData version = new MResCommonConfigData();
        version.setKey("update.android.versioncode.key");
        version.setStrVal(code);
        ApplicationData.getInstance().setConfigData(Collections.singletonList(version));
    }

    @Test
    public void anUpdateIsOfferedOnlyForAHigherVersionCode() {
        UsualFragment fragment = screen();

        serverVersion("1");
        CheckUpdateUtil.getInstance().checkUpdateApp(fragment, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("确认升级"));

        serverVersion("not a number");
        CheckUpdateUtil.getInstance().checkUpdateApp(fragment, true);
        // No idle is needed here, because the parse error's toast is expected straight after the
        // call.
        assertEquals("检测升级信息异常！", ShadowToast.getTextOfLatestToast());

        serverVersion("2");
        CheckUpdateUtil.getInstance().checkUpdateApp(fragment, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("确认升级"));
    }
}
