package com.wendianshi.app.ask.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wendianshi.app.ask.Screenshots;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test (surefire ignores the name): the body of {@link AppMain}. Keeps the app's activities
 * as a device would: an activity that one starts is launched on top, one that finishes is closed
 * and its result handed to the activity below.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    static final String ACTIONS_PROPERTY = "app.session.actions";

    /** An open activity and the request code it was started for (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> mStack = new ArrayList<>();
    private String mLastToast;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        String[] actions = System.getProperty(ACTIONS_PROPERTY, "").split("\n");
        // No sound device here: every audio source plays as 45 s of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(45000, 0));
        System.out.println("== launching " + launch.getComponent().getClassName() + " (application "
                + app.getClass().getName() + ")");
        open(launch, -1);
        settleAfterAction();
        print();

        for (String action : actions) {
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("== " + action);
            if (mStack.isEmpty()) {
                throw new IllegalStateException("the app has closed");
            }
            Activity top = top();
            if (action.startsWith("click:")) {
                View v = find(topView(top), action.substring(6));
                if (v == null) {
                    throw new IllegalArgumentException("nothing to click: " + action);
                }
                tap(v);
            } else if (action.startsWith("type:")) {
                int eq = action.indexOf('=');
                View v = eq > 5 ? find(topView(top), action.substring(5, eq)) : null;
                if (!(v instanceof TextView)) {
                    throw new IllegalArgumentException("no text field: " + action);
                }
                ((TextView) v).setText(action.substring(eq + 1));
            } else if (action.equals("back")) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    d.onBackPressed();
                } else {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            } else if (action.startsWith("wait:")) {
                long end = System.currentTimeMillis() + Long.parseLong(action.substring(5));
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    settle();
                }
            } else if (action.startsWith("screenshot:")) {
                File f = Screenshots.saveScreen(top, new File(action.substring(11)));
                System.out.println("saved " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
                continue;
            } else {
                throw new IllegalArgumentException("unknown action: " + action);
            }
            settleAfterAction();
            print();
        }
        while (!mStack.isEmpty()) {
            close(mStack.size() - 1);
        }
    }

    /**
     * Clicks as a tap on v would: the nearest of v and its parents that listens for clicks, else
     * the item click of the list whose row holds v, else v itself.
     */
    private static void tap(View v) {
        View row = v;
        for (View at = v; at != null; ) {
            if (at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
            ViewParent parent = at.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            at = parent instanceof View ? (View) parent : null;
        }
        row.performClick();
    }

    private Activity top() {
        return mStack.get(mStack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        mStack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
    }

    /**
     * Lets the replies of requests the action sent arrive: runs the main looper until nothing has
     * reached it for 150 ms (at most 3 s), settling the activities each time.
     */
    private void settleAfterAction() throws Exception {
        settle();
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(30);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                settle();
            }
        }
    }

    /** Runs what is due, opens the activities that were started and closes the finished ones. */
    private void settle() throws ClassNotFoundException {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = mStack.size() - 1; i >= 0 && !changed; i--) {
                ShadowActivity.IntentForResult started =
                        shadowOf(mStack.get(i).controller.get()).getNextStartedActivityForResult();
                if (started != null) {
                    open(started.intent, started.requestCode);
                    changed = true;
                }
            }
            for (int i = mStack.size() - 1; i >= 0 && !changed; i--) {
                if (mStack.get(i).controller.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    private void close(int index) {
        Entry e = mStack.remove(index);
        Activity a = e.controller.get();
        ShadowActivity shadow = shadowOf(a);
        e.controller.pause().stop().destroy();
        if (e.requestCode >= 0 && index > 0) {
            Activity below = mStack.get(index - 1).controller.get();
            shadowOf(below).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** The latest showing dialog's window, else the activity's. */
    private static View topView(Activity activity) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            return d.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private void print() {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mLastToast)) {
            System.out.println("-- toast: " + toast);
        }
        mLastToast = toast;
        if (mStack.isEmpty()) {
            System.out.println("-- no activity open: the app has closed");
            return;
        }
        Activity activity = top();
        Object fragment = activity instanceof com.valrorio.app.framework.activity.FrameActivity
                ? ((com.valrorio.app.framework.activity.FrameActivity) activity).getFragment() : null;
        System.out.println("-- " + activity.getClass().getSimpleName()
                + (fragment != null ? " showing " + fragment.getClass().getSimpleName() : "") + " window:");
        dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), 1);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog " + d.getClass().getSimpleName() + ":");
            dump(d.getWindow().getDecorView().findViewById(android.R.id.content), 1);
        }
    }

    private static void dump(View v, int depth) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.isSelected() || (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked())) {
            line.append(" (checked)");
        }
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (offScreen(g, child)) {
                    continue;
                }
                dump(child, depth + 1);
            }
        }
    }

    /** A page of a pager (or any child) scrolled out of sight sideways is neither shown nor found. */
    private static boolean offScreen(ViewGroup parent, View child) {
        return parent.getWidth() > 0 && (child.getRight() <= parent.getScrollX()
                || child.getLeft() >= parent.getScrollX() + parent.getWidth());
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static View find(View v, String key) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key.equals(idName(v))
                || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (offScreen(g, g.getChildAt(i))) {
                    continue;
                }
                View hit = find(g.getChildAt(i), key);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
