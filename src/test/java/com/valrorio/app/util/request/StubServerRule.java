package com.valrorio.app.util.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;
import com.wendianshi.app.ask.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the server stand-in on a fresh data dir, a copy of the start command's default data
 * (stubs/server/data), and points the app at it.
 */
public class StubServerRule extends ExternalResource {

    private final TemporaryFolder mFolder = new TemporaryFolder();
    private StubServer mServer;

    @Override
    protected void before() throws Throwable {
        mFolder.create();
        final Path from = Paths.get("stubs/server/data");
        final Path to = mFolder.getRoot().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(f)) {
                    Path target = to.resolve(from.relativize(f).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(f, target);
                }
            }
        }
        mServer = StubServer.start(mFolder.getRoot());
        mServer.setQuiet(true);
        System.setProperty(ApplicationData.SERVER_URL_PROPERTY, mServer.getBaseUrl());
    }

    @Override
    protected void after() {
        // Screens of this test stay registered on the default EventBus (Robolectric does not
        // destroy them): a new default bus keeps them from hearing the next test's events.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Waits for a request to path and returns what the app sent. */
    public StubServer.Received sent(final String path) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mServer.last(path) != null;
            }
        });
        return mServer.last(path);
    }

    /** Runs the main looper, its clock following the real one, until done says so (at most 5 s). */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            Thread.sleep(10);
            // the app's clock moves on with the real one, so its delayed steps run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Runs the main looper, its clock following the real one, for at least frames 10 ms frames
     * and on while the app's requests are under way (at most 5 s), so that their replies reach the screen.
     */
    public static void awaitReplies(int frames) throws Exception {
        Field pool = Post.class.getDeclaredField("EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
        long end = System.currentTimeMillis() + 5000;
        for (int i = 0; i < frames || requests.getActiveCount() > 0 && System.currentTimeMillis() < end; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
