/*
 * Robolectric tests for the single host activity that builds whatever fragment is named by the
 * EXTRA_FRAGMENT_CLASS string extra. Each test opens a host through open, then drives it in one of
 * three ways: starting a second host from a fragment, pressing back, or delivering activity
 * results through the shadow. Started activities are read back from the Robolectric shadow queue,
 * and each getNextStartedActivity call takes one start from it in order.
 */
package com.valrorio.app.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment2;
import com.wendianshi.app.ask.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    /**
     * Copies the caller's extras into a new Intent and adds the fragment class name. setup() runs
     * create, start and resume, so the fragment exists by the time get() returns.
     */
    private static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /**
     * Sends a full down-then-up pair because the platform's back handling acts on the key release;
     * a lone down would not reach onBackPressed.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startFrameActivityOpensTheNamedFragmentWithTheIntentExtras() {
        UsualFragment home = (UsualFragment) open(HomeMainFragment.class, new Intent()).getFragment();
        home.startFrameActivity(HomeMainFragment2.class, new Intent().putExtra(HomeMainFragment2.DEFAULT_INDEX, 2));

        // The intent the fragment built is turned into a real host, which checks that the class
        // name and the DEFAULT_INDEX extra of 2 travel together. Index 2 shows up as the listen
        // tab being checked.
        Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, started).setup().get();
        assertTrue(frame.getFragment() instanceof HomeMainFragment2);
        RadioGroup tabs = frame.findViewById(R.id.main_bottom_radio_group);
        assertEquals(R.id.main_bottom_tab_listen, tabs.getCheckedRadioButtonId());

        // The second home closes when its query tab is chosen.
        frame.findViewById(R.id.main_bottom_tab_query).performClick();
        assertTrue(frame.isFinishing());
    }

    @Test
    public void backKeyGoesToTheFragmentFirst() {
        // The two home fragments treat back differently: the second one consumes the key, so its
        // host stays open, while the first lets its host finish.
        FrameActivity second = open(HomeMainFragment2.class, new Intent());
        pressBack(second);
        assertFalse(second.isFinishing());

        FrameActivity first = open(HomeMainFragment.class, new Intent());
        pressBack(first);
        assertTrue(first.isFinishing());
    }

    @Test
    public void resultsReachTheFragmentAndABackWithoutLoginClosesIt() {
        FrameActivity frame = open(HomeMainFragment.class, new Intent());
        UsualFragment fragment = (UsualFragment) frame.getFragment();
        final int[] got = new int[2];
        fragment.setResultListener(new UsualFragment.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                got[0] = requestCode;
                got[1] = resultCode;
            }
        });

        // Request code 7 must come back unchanged to the listener through the host's
        // onActivityResult, and RESULT_OK leaves the host open.
        fragment.startFrameActivityForResult(HomeMainFragment2.class, 7);
        ShadowActivity.IntentForResult request = shadowOf(frame).getNextStartedActivityForResult();
        shadowOf(frame).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(7, got[0]);
        assertEquals(Activity.RESULT_OK, got[1]);
        assertFalse(frame.isFinishing());

        fragment.startFrameActivityForResult(HomeMainFragment2.class, 8);
        request = shadowOf(frame).getNextStartedActivityForResult();
        // The back-without-login result code closes the host itself, but only after the listener
        // has still received request code 8.
        shadowOf(frame).receiveResult(request.intent, Constants.ACTIVITY_RESULT_CODE_BACK_WITHOUT_LOGIN, null);
        assertEquals(8, got[0]);
        assertTrue(frame.isFinishing());
    }
}
