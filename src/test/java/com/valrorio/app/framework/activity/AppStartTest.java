/*
 * A Robolectric test of app start. The welcome activity shows WelcomeFragment, then after two
 * seconds of main-looper time finishes and starts FrameActivity. That intent builds the home
 * screen, whose four bottom tabs and view pager are checked to stay in step in both directions.
 * StubServerRule is in place for the whole test.
 */
package com.valrorio.app.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.index.WelcomeFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void welcomeOpensTheHomeScreenWithItsTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.getFragment() instanceof WelcomeFragment);
        assertFalse(welcome.isFinishing());

        // Runs main-looper tasks due within two seconds, which must include the welcome screen's
        // delayed move on; the checks that follow fail if that delay is longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the home activity gets the same extras the welcome
        // screen sent.
        FrameActivity home = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        assertTrue(home.getFragment() instanceof HomeMainFragment);
        RadioGroup tabs = home.findViewById(R.id.main_bottom_radio_group);
        ViewPager pager = home.findViewById(R.id.main_viewPager);
        assertEquals(4, tabs.getChildCount());
        assertEquals(R.id.main_bottom_tab_query, tabs.getCheckedRadioButtonId());

        // Clicking the last tab must move the pager to page 3, and setting page 1 must check the
        // find tab, so tab order and page order match.
        home.findViewById(R.id.main_bottom_tab_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.main_bottom_tab_find, tabs.getCheckedRadioButtonId());
        assertNotNull(pager.getAdapter());
    }
}
