/*
 * Helpers shared by the mine screens' tests. Screens are fragments hosted in FrameActivity, named
 * by class under EXTRA_FRAGMENT_CLASS and built through Robolectric's setup(); the next screen a
 * click starts is read back from the activity's shadow and can be opened in turn with openIntent.
 * Every wait goes through StubServerRule.idleUntil with a condition polled on the test thread, and
 * the view and fragment lookups search depth first and return the first match or null.
 */
package com.valrorio.app.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the screens of my questions, answers and bookings as the app does, and reads them. */
final class Mine2Support {

    private Mine2Support() {
    }

    /** Logs user 7 in. */
    static void login() {
        // Puts a parsed UserLoginData for user 7 with isExpert 1 into the LoginModel singleton.
        LoginModel.getInstance().setUserLogin(ParseUtil.parseObject(
                "{\"userId\": 7, \"session\": \"s-7\", \"isExpert\": 1}", UserLoginData.class));
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        // Copies the caller's extras and adds the fragment's full class name; setup() then runs
        // the activity through to its resumed state.
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    static FrameActivity open(Class<?> fragment, String key, long value) {
        return open(fragment, new Intent().putExtra(key, value));
    }

    /** The screen the activity started last, also for a result (null when none). */
    static Intent next(Activity from) {
        // Both getters remove what they return, so each started screen is read once; the
        // for-result queue is only read when the plain one is empty and peek shows an entry.
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null && shadowOf(from).peekNextStartedActivityForResult() != null) {
            started = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        return started;
    }

    static String screen(Intent started) {
        String name = started == null ? null : started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
        // Keeps the simple class name: a.b.MineAnswerDetailFragment gives
        // MineAnswerDetailFragment, and a name without a dot comes back whole, since lastIndexOf
        // gives -1 and the cut starts at 0.
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    static FrameActivity openIntent(Intent started) {
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    /** Lets delayed work (a list's first pull-down) run. */
    static void later(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int rows(ListView list) {
        // Counts data rows only: an adapter counting one header and one row gives 1. Positions
        // passed to row() still count the headers. With no adapter the count starts from 0.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        return count - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int position) {
        // Builds a fresh row view with no view to reuse and a throwaway parent, so it reflects the
        // adapter's current data.
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(View root, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        // isShown also needs every ancestor visible and the view attached to a window.
        return v != null && v.isShown();
    }

    static void until(Callable<Boolean> done) throws Exception {
        StubServerRule.idleUntil(done);
    }

    /**
     * Waits for exactly n data rows, not at least n.
     */
    static void waitRows(final ListView list, final int n) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == n;
            }
        });
    }

    /** Waits for a request to path and returns what the app sent. */
    static StubServer.Received sent(final StubServerRule stub, final String path) throws Exception {
        return stub.sent(path);
    }

    /** Waits until a view under root shows text, and returns it. */
    static View waitText(final View root, final String text) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(root, text) != null;
            }
        });
        return withText(root, text);
    }

    /** The view under root showing exactly text (null when none). */
    static View withText(View root, String text) {
        // Matches the whole text exactly; root is checked before its children, and children in
        // index order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown dialog of that class (searched through nested fragments) and returns it. */
    static <T extends DialogFragment> T dialog(final FragmentActivity activity, final Class<T> clazz) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                T d = find(activity.getSupportFragmentManager(), clazz);
                // A dialog counts only once its view exists, so callers can search inside
                // getView().
                return d != null && d.getView() != null;
            }
        });
        return find(activity.getSupportFragmentManager(), clazz);
    }

    /** The fragment of that class, searched through nested fragments (null when none). */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> clazz) {
        // Runs pending transactions first, so a fragment just committed is in the list.
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            // Fragments not added are skipped along with their children, and a parent of the class
            // wins over any child.
            if (clazz.isInstance(f) && f.isAdded()) {
                return clazz.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), clazz);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Clicks the view under root showing text. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            // A missing view fails the test here with the text it looked for, instead of as a
            // NullPointerException.
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
    }

    /** The first view under root of that class (null when none). */
    static <T extends View> T byClass(View root, Class<T> clazz) {
        // Root itself can match, and so can any subclass of clazz.
        if (clazz.isInstance(root)) {
            return clazz.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = byClass(group.getChildAt(i), clazz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
