package com.valrorio.app.module.query;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the college / major screens as the app does, waits for the stand-in and reads the views. */
final class CollegeMajorTestSupport {

    private CollegeMajorTestSupport() {
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /** Opens the screen another screen started (as FrameActivity would). */
    static FrameActivity open(Intent started) {
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    /** The screen the activity started last, or null. */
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

    /** Waits until path has been asked for n times in all, then lets the reply reach the screen. */
    static Map<String, String> sent(final StubServerRule stub, final String path, final int n) throws Exception {
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(stub.server(), path) >= n;
            }
        });
        StubServerRule.awaitReplies(20);
        return stub.server().last(path).params;
    }

    static Map<String, String> sent(StubServerRule stub, String path) throws Exception {
        return sent(stub, path, 1);
    }

    static int count(StubServer server, String path) {
        int n = 0;
        for (StubServer.Received r : server.getReceived()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Rows of a list, its header and footer views left out. */
    static int rows(AdapterView<?> list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        if (list instanceof ListView) {
            count -= ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount();
        }
        return count;
    }

    /** The row at data position (headers skipped), as the list would draw it. */
    static View row(AdapterView<?> list, int position) {
        int p = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        return list.getAdapter().getView(p, null, new FrameLayout(list.getContext()));
    }

    /** The user taps the row at data position. */
    static void clickRow(AdapterView<?> list, int position) {
        int p = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        list.performItemClick(row(list, position), p, p);
    }

    /** The views of type under root, in drawing order. */
    static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(all(group.getChildAt(i), type));
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user pulls the list up for the next page. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshBase<?> list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }
}
