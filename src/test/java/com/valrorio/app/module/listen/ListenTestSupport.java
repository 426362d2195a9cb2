package com.valrorio.app.module.listen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the listen screens as the app does and reads what they show. */
final class ListenTestSupport {

    private ListenTestSupport() {
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /** The screen the activity started last (null when none). */
    static Intent nextScreen(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null && shadowOf(from).peekNextStartedActivityForResult() != null) {
            started = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        return started;
    }

    static String screenName(Intent started) {
        String name = started == null ? null : started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    /** Opens the screen the activity started last. */
    static FrameActivity openNext(Activity from) {
        return Robolectric.buildActivity(FrameActivity.class, nextScreen(from)).setup().get();
    }

    /** Rows of a list, headers and footers left out. */
    static int rows(ListView list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        return count - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view at position (headers counted), as the list would draw it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void until(Callable<Boolean> done) throws Exception {
        StubServerRule.idleUntil(done);
    }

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

    /** The view under root showing exactly text (null when none). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the dialog fragment with tag to show and returns its view. */
    static View dialog(final android.support.v4.app.FragmentActivity activity, final String tag) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.getView() != null;
            }
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** How many requests went to path. */
    static int requests(StubServerRule stub, String path) {
        int n = 0;
        for (StubServer.Received r : stub.server().getReceived()) {
            n += r.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    /** Logs user 7 in (null: logs out). */
    static void login(boolean in) {
        LoginModel.getInstance().setUserLogin(in
                ? ParseUtil.parseObject("{\"userId\": 7, \"session\": \"s-7\", \"isBindSettle\": 1}", UserLoginData.class)
                : null);
    }
}
