package com.valrorio.app.module.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.util.request.StubServerRule;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the find screens as the app does and reads what they show. */
final class FindTestSupport {

    private FindTestSupport() {
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /** The screen the activity started last (null when none), its extras kept in the intent. */
    static Intent nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String screenName(Intent started) {
        String name = started == null ? null : started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    /** Rows of an adapter view, headers of a pull-to-refresh list left out. */
    static int rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (list instanceof android.widget.ListView) {
            android.widget.ListView lv = (android.widget.ListView) list;
            count -= lv.getHeaderViewsCount() + lv.getFooterViewsCount();
        }
        return count;
    }

    /** The row view at position (headers counted), as the list would draw it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user pulls the list up to load the next page. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshBase<?> list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
    }

    static void idleUntil(Callable<Boolean> done) throws Exception {
        StubServerRule.idleUntil(done);
    }

    /** n advisers as the server lists them, ids from first on. */
    static String experts(int first, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            int id = first + i;
            sb.append(i > 0 ? "," : "").append("{\"userId\":").append(id).append(",\"name\":\"顾问").append(id)
                    .append("\",\"title\":\"讲师\",\"concernedCount\":12,\"answerCount\":3,\"isConcerned\":0}");
        }
        return sb.append("]").toString();
    }
}
