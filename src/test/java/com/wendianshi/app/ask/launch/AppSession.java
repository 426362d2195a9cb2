package com.wendianshi.app.ask.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.lib.net.Post;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test (surefire ignores the name): the body of {@link AppMain}. Keeps the app's activities
 * as a device would: an activity that one starts is launched on top, one that finishes is closed
 * and its result handed to the activity below. Graphics are NATIVE, so text has its real size,
 * layouts measure as on a device and screenshots have real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    private static final long FRAME_MILLIS = 16;
    /** How long the screen runs on after an action, on the app's clock. */
    private static final long RUN_ON_MILLIS = 500;

    /** drag:FROM+DX,DY (a move by DX, DY pixels); the rest of a drag is FROM>TO. */
    private static final Pattern DRAG_BY = Pattern.compile("(.+)\\+(-?\\d+),(-?\\d+)");
    /** Frames a drag holds still at its end before it lifts, so it ends without a fling. */
    private static final int DRAG_HOLD_FRAMES = 16;

    private final List<Entry> mStack = new ArrayList<>();
    /** How many of the toasts shown were printed. */
    private int mToastsPrinted;
    private Bitmap mFrame;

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
        // As on a display, a frame (layout, drawing, animation step) comes every FRAME_MILLIS of
        // the app's clock, and only as the clock moves on: something that asks for a frame in
        // each frame (an animation, a drag at a list's end) runs once per frame, not endlessly.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MILLIS));
        ShadowChoreographer.setPaused(true);
        System.out.println("== launching " + launch.getComponent().getClassName() + " (application "
                + app.getClass().getName() + ")");
        open(launch, -1);
        settleAfterAction(true);
        print();

        for (String action : actions) {
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("== " + action);
            if (mStack.isEmpty()) {
                throw new IllegalStateException("the app has closed");
            }
            if (action.startsWith("click:")) {
                View v = find(action.substring(6));
                if (v == null) {
                    throw new IllegalArgumentException("nothing to click: " + action);
                }
                tap(v);
            } else if (action.startsWith("type:")) {
                int eq = action.indexOf('=');
                TextView field = eq > 5 ? field(find(action.substring(5, eq))) : null;
                if (field == null) {
                    throw new IllegalArgumentException("no text field: " + action);
                }
                field.setText(action.substring(eq + 1));
            } else if (action.startsWith("ime:")) {
                TextView field = field(find(action.substring(4)));
                if (field == null) {
                    throw new IllegalArgumentException("no text field: " + action);
                }
                // the keyboard's action key sends the field's IME action (Done when it names none)
                int ime = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(ime == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : ime);
            } else if (action.equals("back")) {
                View window = windows().get(0);
                Dialog d = dialogOf(window);
                if (d != null) {
                    d.onBackPressed();
                } else {
                    // an activity's window hands the key to the activity; a popup's closes it
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            } else if (action.startsWith("drag:") || action.startsWith("longdrag:")) {
                String spec = action.substring(action.indexOf(':') + 1);
                Matcher by = DRAG_BY.matcher(spec);
                int gt = spec.lastIndexOf('>');
                if (!by.matches() && gt <= 0) {
                    throw new IllegalArgumentException("drag:FROM>TO or drag:FROM+DX,DY: " + action);
                }
                View from = find(by.matches() ? by.group(1) : spec.substring(0, gt));
                if (from == null) {
                    throw new IllegalArgumentException("nothing to drag: " + action);
                }
                float dx;
                float dy;
                if (by.matches()) {
                    dx = Integer.parseInt(by.group(2));
                    dy = Integer.parseInt(by.group(3));
                } else {
                    View to = find(spec.substring(gt + 1));
                    if (to == null) {
                        throw new IllegalArgumentException("no view to drag to: " + action);
                    }
                    float[] a = centreOnScreen(from);
                    float[] b = centreOnScreen(to);
                    dx = b[0] - a[0];
                    dy = b[1] - a[1];
                }
                drag(from, dx, dy, action.startsWith("longdrag:"));
            } else if (action.startsWith("wait:")) {
                runFrames(Long.parseLong(action.substring(5)));
                settleAfterAction(false);
                print();
                continue;
            } else if (action.startsWith("screenshot:")) {
                File f = screenshot(new File(action.substring(11)));
                System.out.println("saved " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
                continue;
            } else {
                throw new IllegalArgumentException("unknown action: " + action);
            }
            settleAfterAction(true);
            print();
        }
        while (!mStack.isEmpty()) {
            close(mStack.size() - 1, false);
        }
    }

    /**
     * Clicks as a tap on v would: the nearest of v and its parents that listens for clicks or is a
     * clickable check box, radio button or switch (which toggles itself, also inside a list row),
     * else the item click of the list whose row holds v, else v itself.
     */
    private static void tap(View v) {
        View row = v;
        for (View at = v; at != null; ) {
            if (at.hasOnClickListeners()
                    || (at instanceof CompoundButton && at.isClickable() && at.isEnabled())) {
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

    /** The centre of the shown part of v, in the coordinates of its window. */
    private static float[] centre(View v) {
        Rect shown = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException("not on screen: " + className(v)
                    + (idName(v) != null ? " #" + idName(v) : ""));
        }
        return new float[] {shown.exactCenterX(), shown.exactCenterY()};
    }

    /** The centre of the shown part of v on the screen. */
    private static float[] centreOnScreen(View v) {
        float[] at = centre(v);
        int[] window = new int[2];
        v.getRootView().getLocationOnScreen(window);
        return new float[] {at[0] + window[0], at[1] + window[1]};
    }

    /**
     * Drags as a finger does, with MotionEvents through v's window: down at the centre of v's shown
     * part, with hold a still press past the long-press time, then a move by dx, dy in steps of a
     * frame each (at most 12 px a step), a still hold of DRAG_HOLD_FRAMES frames at the end (so
     * lists and wheels do not fling) and the lift. The app's clock moves on with the frames, and
     * each event carries its time.
     */
    private void drag(View v, float dx, float dy, boolean hold) throws Exception {
        View window = v.getRootView();
        float[] at = centre(v);
        long downTime = SystemClock.uptimeMillis();
        touch(window, downTime, MotionEvent.ACTION_DOWN, at[0], at[1]);
        if (hold) {
            runFrames(ViewConfiguration.getLongPressTimeout() + 100);
        }
        int steps = Math.max(6, (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 12f));
        for (int i = 1; i <= steps; i++) {
            runFrames(FRAME_MILLIS);
            touch(window, downTime, MotionEvent.ACTION_MOVE, at[0] + dx * i / steps, at[1] + dy * i / steps);
        }
        for (int i = 0; i < DRAG_HOLD_FRAMES; i++) {
            runFrames(FRAME_MILLIS);
            touch(window, downTime, MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy);
        }
        runFrames(FRAME_MILLIS);
        touch(window, downTime, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
    }

    /** One touch event at x, y of window, at the app's time now, handed to the window's views. */
    private static void touch(View window, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        try {
            window.dispatchTouchEvent(e);
        } finally {
            e.recycle();
        }
    }

    /**
     * Saves a PNG of the screen: every shown window drawn at its place on the screen, the lowest
     * first and the topmost last, a window that dims what is behind it (a dialog) over a dimmed
     * screen.
     */
    private File screenshot(File file) throws Exception {
        android.util.DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.BLACK);
        Canvas canvas = new Canvas(screen);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.getWidth() <= 0 || window.getHeight() <= 0) {
                continue;
            }
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                float dim = ((WindowManager.LayoutParams) params).dimAmount;
                canvas.drawColor(Color.argb(Math.round(255 * dim), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            int save = canvas.save();
            canvas.translate(at[0], at[1]);
            canvas.clipRect(0, 0, window.getWidth(), window.getHeight());
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Prints the toasts shown since the last call, in the order shown. */
    private void printToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToastsPrinted < shown.size(); mToastsPrinted++) {
            Toast toast = shown.get(mToastsPrinted);
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                TextView field = field(toast.getView());
                text = field != null ? field.getText() : null;
            }
            System.out.println("-- toast: " + text);
        }
    }

    private Activity top() {
        return mStack.get(mStack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).controller.windowFocusChanged(false);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        mStack.add(new Entry(controller, intent, requestCode));
        // its window is laid out and attached at the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        // as on a phone, the window of the activity on top has the focus
        controller.windowFocusChanged(true);
    }

    /**
     * Lets the replies of requests the action sent arrive and, with runOn, the screen run on for a
     * moment as a display does; then runs the main looper until nothing has reached it for 150 ms
     * (at most 3 s), settling the activities each time.
     */
    private void settleAfterAction(boolean runOn) throws Exception {
        awaitReplies();
        if (runOn) {
            runFrames(RUN_ON_MILLIS);
        }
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

    /**
     * Moves the app's clock on by exactly millis, in frame steps paced no faster than the real
     * clock (which some animations go by): each frame runs what is due, waits for the replies of
     * the requests sent and draws the windows, as a display does (smooth scrolls move when drawn).
     */
    private void runFrames(long millis) throws Exception {
        long start = System.currentTimeMillis();
        for (long done = 0; done < millis; ) {
            long step = Math.min(FRAME_MILLIS, millis - done);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            done += step;
            awaitReplies();
            for (View window : windows()) {
                draw(window);
            }
            long ahead = done - (System.currentTimeMillis() - start);
            if (ahead > 0) {
                Thread.sleep(ahead);
            }
        }
    }

    /** Settles, then while the app's requests are under way (at most 15 s) settles again as they end. */
    private void awaitReplies() throws Exception {
        settle();
        long end = System.currentTimeMillis() + 15000;
        while (requestsUnderWay() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            settle();
        }
        settle();
    }

    /** Whether the thread pool that lib.net.Post sends the app's requests on is busy. */
    private static boolean requestsUnderWay() throws ReflectiveOperationException {
        Field pool = Post.class.getDeclaredField("EXECUTOR");
        pool.setAccessible(true);
        return ((ThreadPoolExecutor) pool.get(null)).getActiveCount() > 0;
    }

    private void draw(View window) {
        if (window.getWidth() <= 0 || window.getHeight() <= 0) {
            return;
        }
        if (mFrame == null || mFrame.getWidth() < window.getWidth() || mFrame.getHeight() < window.getHeight()) {
            mFrame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        }
        window.draw(new Canvas(mFrame));
    }

    /** Runs what is due, opens the activities that were started and closes the finished ones. */
    private void settle() throws ClassNotFoundException {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            printToasts();
            for (int i = mStack.size() - 1; i >= 0 && !changed; i--) {
                ShadowActivity.IntentForResult started =
                        shadowOf(mStack.get(i).controller.get()).getNextStartedActivityForResult();
                if (started != null) {
                    ComponentName target = started.intent.getComponent();
                    if (target == null || !target.getPackageName().equals(mStack.get(i).controller.get().getPackageName())) {
                        System.out.println("-- leaves the app: " + started.intent.getAction() + " "
                                + started.intent.getDataString());
                    } else {
                        open(started.intent, started.requestCode);
                    }
                    changed = true;
                }
            }
            for (int i = mStack.size() - 1; i >= 0 && !changed; i--) {
                if (mStack.get(i).controller.get().isFinishing()) {
                    close(i, true);
                    changed = true;
                }
            }
        }
    }

    /** Closes the activity at index; with focusBelow the one below, now on top, gets the focus. */
    private void close(int index, boolean focusBelow) {
        Entry e = mStack.remove(index);
        Activity a = e.controller.get();
        ShadowActivity shadow = shadowOf(a);
        e.controller.pause().stop().destroy();
        if (e.requestCode >= 0 && index > 0) {
            Activity below = mStack.get(index - 1).controller.get();
            shadowOf(below).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (focusBelow && index == mStack.size() && index > 0) {
            mStack.get(index - 1).controller.windowFocusChanged(true);
        }
    }

    /** The shown windows, topmost first: the top activity's and the dialogs and popups over it. */
    private List<View> windows() {
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        List<View> shown = new ArrayList<>();
        if (mStack.isEmpty()) {
            return shown;
        }
        int base = Math.max(0, all.indexOf(top().getWindow().getDecorView()));
        for (int i = all.size() - 1; i >= base; i--) {
            if (all.get(i).getVisibility() == View.VISIBLE) {
                shown.add(all.get(i));
            }
        }
        return shown;
    }

    private static Dialog dialogOf(View window) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().peekDecorView() == window) {
                return d;
            }
        }
        return null;
    }

    /** What a window shows: a dialog's or activity's content view, a popup's whole window. */
    private static View content(View window) {
        View content = window.findViewById(android.R.id.content);
        return content != null ? content : window;
    }

    private void print() {
        printToasts();
        if (mStack.isEmpty()) {
            System.out.println("-- no activity open: the app has closed");
            return;
        }
        Activity activity = top();
        for (View window : windows()) {
            Dialog d = dialogOf(window);
            if (window == activity.getWindow().getDecorView()) {
                Object fragment = activity instanceof com.valrorio.app.framework.activity.FrameActivity
                        ? ((com.valrorio.app.framework.activity.FrameActivity) activity).getFragment() : null;
                System.out.println("-- " + activity.getClass().getSimpleName()
                        + (fragment != null ? " showing " + fragment.getClass().getSimpleName() : "") + " window:");
            } else {
                System.out.println(d != null ? "-- dialog " + d.getClass().getSimpleName() + ":" : "-- popup:");
            }
            dump(content(window), 1);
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
        line.append(className(v));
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

    /**
     * A page of a pager (or any child) scrolled out of sight sideways, or a list row scrolled out
     * above or below, is neither shown nor found.
     */
    private static boolean offScreen(ViewGroup parent, View child) {
        return (parent.getWidth() > 0 && (child.getRight() <= parent.getScrollX()
                || child.getLeft() >= parent.getScrollX() + parent.getWidth()))
                || (parent.getHeight() > 0 && child.getHeight() > 0 && (child.getBottom() <= parent.getScrollY()
                || child.getTop() >= parent.getScrollY() + parent.getHeight()));
    }

    /** The simple name of v's class, or of the class it extends when that is anonymous. */
    private static String className(View v) {
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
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

    /**
     * The first shown view, topmost window first, that shows key, has it as id name or class simple
     * name; key#N: the N-th of them.
     */
    private View find(String key) {
        int[] left = {1};
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
            left[0] = Integer.parseInt(key.substring(hash + 1));
            key = key.substring(0, hash);
        }
        for (View window : windows()) {
            View hit = find(content(window), key, left);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static View find(View v, String key, int[] left) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((key.equals(idName(v)) || key.equals(className(v))
                || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) && --left[0] == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (offScreen(g, g.getChildAt(i))) {
                    continue;
                }
                View hit = find(g.getChildAt(i), key, left);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** v when it is a text field, else the first shown EditText inside it (a field with no id of its own). */
    private static TextView field(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            TextView hit = child.getVisibility() == View.VISIBLE ? field(child) : null;
            if (hit instanceof EditText) {
                return hit;
            }
        }
        return null;
    }
}
