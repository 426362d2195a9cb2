package com.wendianshi.app.ask.launch;

import com.valrorio.app.framework.data.ApplicationData;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.io.File;
import java.io.IOException;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way its users meet it here: inside Robolectric, with NATIVE graphics. Runs
 * {@link AppSession} (a Robolectric-run class) through JUnitCore, which launches the manifest's
 * LAUNCHER activity, prints the visible view tree, and performs the actions given as arguments,
 * with the app pointed at the server stand-in (data dir: system property stub.data, default
 * stubs/server/data). After each action it prints the shown windows' trees, the toasts shown (in
 * order) and, through the stand-in, the requests sent:
 * <pre>
 *   click:TEXT      click the first shown view, topmost window first, showing TEXT (or with id
 *                   name or class simple name TEXT); click:TEXT#N the N-th of them; a check box,
 *                   radio button or switch clicks itself, also inside a list row
 *   type:ID=TEXT    put TEXT into the text field with id name ID (or the one inside view ID)
 *   ime:ID          press the keyboard's action key in that text field
 *   back            press the back key in the topmost window
 *   drag:FROM+DX,DY drag a finger from the centre of view FROM (found as click: finds it) by DX, DY
 *                   pixels, with touch events through its window, a move a frame, still at the end
 *   drag:FROM>TO    the same, to the centre of view TO
 *   longdrag:...    the same after a long press (e.g. a row's drag handle)
 *   wait:MS         move the app's clock on by MS milliseconds, in frames, awaiting replies
 *   screenshot:FILE save a PNG of the screen: every shown window at its place, topmost last
 * </pre>
 */
public final class AppMain {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StringBuilder actions = new StringBuilder();
        for (String a : args) {
            for (String part : a.split("\\s*;\\s*")) {
                if (part.isEmpty()) {
                    continue;
                }
                actions.append(part).append('\n');
            }
        }
        System.setProperty(AppSession.ACTIONS_PROPERTY, actions.toString());
        // The app's server is not available here: its stand-in answers from the data dir.
        StubServer server;
        try {
            server = StubServer.start(new File(System.getProperty("stub.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in", e);
        }
        System.setProperty(ApplicationData.SERVER_URL_PROPERTY, server.getBaseUrl());
        System.out.println("== server stand-in at " + server.getBaseUrl());
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        // Robolectric's "SDK 35 Main Thread" is a non-daemon looper thread that never ends on its
        // own (surefire's fork just exits); exec:java would wait for it forever, so exit here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
