/*
 * Shared helpers for the login tests. They clear the state singletons between tests, open any
 * fragment inside FrameActivity the way the app's intents do, type into and click views by id, and
 * wait for the stub server or a condition while the main looper idles.
 */
package com.valrorio.app.module.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.ui.LoginMainFragment;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the login screens as the app does and works their forms. */
final class LoginTestSupport {

    /**
     * The reply a successful login gets: userId 7, session s-7 and password pw7, which the tests
     * read back after logging in.
     */
    static final String USER_REPLY = "{\"userId\": 7, \"mobile\": \"13800000007\", \"session\": \"s-7\", \"loginPwd\": \"pw7\"}";

    private LoginTestSupport() {
    }

    /** A fresh start: no login held, no login screen open. */
    static void reset() throws Exception {
        // The singleton is cleared by reflection, so the next getInstance builds a new model.
        Field instance = LoginModel.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ApplicationData.destoryInstance();
        // This static flag on the login screen lives beyond any one activity, so it is cleared
        // here as well.
        LoginMainFragment.isLogin = false;
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        // Copies the caller's extras and adds the fragment class that FrameActivity should host.
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    /** The screen the activity started last, opened. */
    static FrameActivity openNext(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the list, so each call opens a different
        // started screen.
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        // performClick runs the view's click listener right away, on the calling thread.
        activity.findViewById(id).performClick();
    }

    /** Waits for the request to path and returns what the app sent. */
    static StubServer.Received sent(final StubServerRule stub, final String path) throws Exception {
        return stub.sent(path);
    }

    static void until(Callable<Boolean> done) throws Exception {
        // Idles the main looper until done returns true.
        StubServerRule.idleUntil(done);
    }
}
