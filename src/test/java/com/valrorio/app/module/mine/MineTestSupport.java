package com.valrorio.app.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the mine screens as the app does and reads what they show. */
final class MineTestSupport {

    /** A member's profile; examStatus and extra fields are spliced in by profile(). */
    static String profile(int examStatus, String extra) {
        return "{\"userId\": 7, \"nickName\": \"小王\", \"title\": \"升学顾问\", \"desc\": \"志愿填报\","
                + " \"qrCodeUrl\": \"http://127.0.0.1/qr.png\", \"examStatus\": " + examStatus
                + ", \"isExpert\": " + (examStatus == 2 ? 1 : 0) + ", \"appMoney\": 30, \"freeHearCount\": 3,"
                + " \"answerCount\": 5, \"concernedCount\": 9, \"askPrice\": 9.9, \"bookingPrice\": 100"
                + (extra.isEmpty() ? "" : ", " + extra) + "}";
    }

    private MineTestSupport() {
    }

    /** A fresh start: no login held. */
    static void reset() throws Exception {
        Field instance = LoginModel.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ApplicationData.destoryInstance();
        // @OnClick handlers ignore clicks until a posted runnable re-enables them; a run that
        // ended before its looper ran it leaves them off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs user 7 in. */
    static void login() {
        UserLoginData user = new UserLoginData();
        user.setUserId(7);
        user.setMobile("13800000007");
        user.setSession("s-7");
        user.setLoginPwd("pw7");
        LoginModel.getInstance().setUserLogin(user);
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    static FrameActivity open(Class<?> fragment) {
        return open(fragment, new Intent());
    }

    /** The screen class the activity started last (also for a result); null if none. */
    static Intent next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started;
    }

    static String nextScreen(Activity from) {
        Intent started = next(from);
        return started == null ? null : started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
    }

    static FrameActivity openIntent(Intent started) {
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String line(Activity activity, int id) {
        return LineViewHelper.getValue(activity.getWindow().getDecorView(), id);
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == android.view.View.VISIBLE;
    }

    /** Clicks, then runs the main looper so the next @OnClick click counts too. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the request to path and returns what the app sent. */
    static StubServer.Received sent(final StubServerRule stub, final String path) throws Exception {
        return stub.sent(path);
    }

    static void until(Callable<Boolean> done) throws Exception {
        StubServerRule.idleUntil(done);
    }

    /** The dialog of that class shown in the manager, or null. */
    static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> clazz) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (clazz.isInstance(f)) {
                return clazz.cast(f);
            }
        }
        return null;
    }
}
