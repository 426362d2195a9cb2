package com.valrorio.app.util.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrorio.app.framework.data.ApplicationData;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** Runs the server stand-in on a fresh data dir and points the app at it. */
public class StubServerRule extends ExternalResource {

    private final TemporaryFolder mFolder = new TemporaryFolder();
    private StubServer mServer;

    @Override
    protected void before() throws Throwable {
        mFolder.create();
        mServer = StubServer.start(mFolder.getRoot());
        mServer.setQuiet(true);
        System.setProperty(ApplicationData.SERVER_URL_PROPERTY, mServer.getBaseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(ApplicationData.SERVER_URL_PROPERTY);
        mServer.stop();
        mFolder.delete();
    }

    public StubServer server() {
        return mServer;
    }

    /** The reply (payload, or a whole failure reply) for path. */
    public void reply(String path, String json) throws IOException {
        File file = new File(mFolder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until done says so, for at most five seconds. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
