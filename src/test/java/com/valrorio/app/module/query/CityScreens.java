package com.valrorio.app.module.query;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens screens the way FragmentJumpUtil does and reads what they show. */
final class CityScreens {

    private CityScreens() {
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /** The screen the activity started last, opened. */
    static FrameActivity next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    /** The fragment class the activity started last, and that intent's extras stay readable. */
    static Intent nextIntent(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    static String nextScreen(Activity from) {
        Intent it = nextIntent(from);
        return it == null ? null : it.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
    }

    /** Pumps the main looper until the condition holds. */
    static void until(Callable<Boolean> cond) throws Exception {
        StubServerRule.idleUntil(cond);
    }

    static int count(StubServerRule stub, String path) {
        int n = 0;
        for (StubServer.Received r : stub.server().getReceived()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    static String param(StubServerRule stub, String path, String name) {
        StubServer.Received r = stub.server().last(path);
        return r == null ? null : r.params.get(name);
    }

    /** Waits for the n-th request to path and its reply to be handled. */
    static void awaitRequest(final StubServerRule stub, final String path, final int n) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(stub, path) >= n;
            }
        });
        // the reply reaches the main thread a moment later
        StubServerRule.awaitReplies(20);
    }

    /** The texts of all visible TextViews under root, joined by '|'. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** The visible view showing text, or null. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest parent that listens for clicks. */
    static void clickText(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
    }

    /** Row i of the list's data, as its adapter draws it. */
    static View row(ListView list, int i) {
        int pos = i + list.getHeaderViewsCount();
        return list.getAdapter().getView(pos, null, list);
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void clickRow(ListView list, int i) {
        int pos = i + list.getHeaderViewsCount();
        list.performItemClick(row(list, i), pos, list.getAdapter().getItemId(pos));
    }

    /** A pull up on the list, as the user's drag would start it. */
    static void pullUp(PullToRefreshBase<?> ptr) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        invokeUp(f.get(ptr), ptr);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void invokeUp(Object listener, PullToRefreshBase ptr) {
        ((PullToRefreshBase.OnRefreshListener2) listener).onPullUpToRefresh(ptr);
    }
}
