/*
 * Helpers for Robolectric tests of the query screens. `open` builds a `FrameActivity` whose intent
 * names the fragment class to host, and `next` and `screen` read which screen an activity
 * launched. `sent`, `count` and `idle` wait on the requests that `StubServerRule` recorded, then
 * return the parameters of the latest one. `text` and `withText` read views, and `pressInDialog`
 * clicks through a child `DialogFragment`'s dialog. `login` sets or clears the user on the shared
 * `LoginModel` instance, so its effect lasts until the next call.
 */
package com.valrorio.app.module.query;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.framework.activity.FrameActivity;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.request.StubServerRule;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Opens the query part-1 screens as the app does and reads what they show. */
final class Query1Support {

    private Query1Support() {
    }

    static FrameActivity open(Class<?> fragment, Intent extras) {
        // `new Intent(extras)` copies the caller's extras, so the intent passed in is left
        // unchanged.
        Intent intent = new Intent(extras).putExtra(FrameActivity.EXTRA_FRAGMENT_CLASS, fragment.getName());
        // `setup()` runs create, start and resume, so the fragment's views exist and its first
        // requests are sent before this returns.
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
    }

    static FrameActivity open(Intent started) {
        // Used with an intent taken from `next`; `FrameActivity` reads `EXTRA_FRAGMENT_CLASS` from
        // it to choose the fragment.
        return Robolectric.buildActivity(FrameActivity.class, started).setup().get();
    }

    /** The screen the activity started last (with or without a result), or null. */
    static Intent next(Activity from) {
        // `getNextStartedActivity` removes the intent from the head of the queue, so a second call
        // returns the start after it.
        Intent started = shadowOf(from).getNextStartedActivity();
        // A for-result start is taken when there was no plain start, or when it is the very same
        // intent object. Taking it from its own queue as well stops a later call from returning
        // the same screen again.
        if (shadowOf(from).peekNextStartedActivityForResult() != null
                && (started == null || started == shadowOf(from).peekNextStartedActivityForResult().intent)) {
            started = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        return started;
    }

    static String screen(Intent started) {
        String name = started == null ? null : started.getStringExtra(FrameActivity.EXTRA_FRAGMENT_CLASS);
        // "a.b.QueryFooFragment" gives "QueryFooFragment". A name with no dot gives -1 + 1 = 0, so
        // the whole name is returned.
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    /** Waits until path was asked for n times, lets the reply arrive and returns what was sent. */
    static Map<String, String> sent(final StubServerRule stub, final String path, final int n) throws Exception {
        // `n` counts every request to `path` since the server started, so a second request needs
        // `n` = 2.
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(stub.server(), path) >= n;
            }
        });
        idle();
        // Returns the most recent request to `path`, which is a later one than the n-th if more
        // have arrived.
        return stub.server().last(path).params;
    }

    static Map<String, String> sent(StubServerRule stub, String path) throws Exception {
        return sent(stub, path, 1);
    }

    /**
     * Paths must match exactly, so a path carrying extra segments or parameters is not counted.
     */
    static int count(StubServer server, String path) {
        int n = 0;
        for (StubServer.Received r : server.getReceived()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Lets pending replies and posted work reach the screen. */
    static void idle() throws Exception {
        StubServerRule.awaitReplies(30);
    }

    /** The text of a TextView or a line view. */
    static String text(View root, int id) {
        View v = root.findViewById(id);
        // `LineViewText` is tested first, because the cast below works only for `TextView`s. The
        // cast throws if the id is missing or names another kind of view.
        if (v instanceof LineViewText) {
            return ((LineViewText) v).getText().toString();
        }
        return ((TextView) v).getText().toString();
    }

    /** The first shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        // Visibility is not checked here, so hidden views can match too. The search is
        // depth-first, and the root is tested before its children.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the button showing text in the dialog fragment the fragment shows. */
    static boolean pressInDialog(Fragment parent, String text) {
        // Only the fragment's child manager is searched, so a dialog shown through the activity's
        // manager is not found.
        FragmentManager fm = parent.getChildFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // Dialog fragments whose dialog is null are skipped, since there is no window to
            // search.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View button = withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (button != null) {
                    // Only the first matching view is clicked, even if several dialogs show the
                    // text.
                    button.performClick();
                    return true;
                }
            }
        }
        // Returns false, so the caller can assert that a button was found.
        return false;
    }

    static void login(boolean in) {
        // Stays null when `in` is false, so the model is given no logged-in user.
        UserLoginData user = null;
        if (in) {
            user = new UserLoginData();
            // Fixed values. A test that checks what is sent can expect user id 12 and session
            // "s-12".
            user.setUserId(12);
            user.setSession("s-12");
            user.setSignKey("k");
        }
        LoginModel.getInstance().setUserLogin(user);
    }
}
