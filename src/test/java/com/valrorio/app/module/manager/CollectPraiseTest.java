/*
 * Drives the collect, follow and praise managers against a stub server and checks both the request
 * each one sends and how its listener is called. A toggle asks for the opposite of mOn; the
 * listener flips mOn on success and sets mDone either way; waitDone idles until mDone and clears
 * it, so each request gets its own wait. mOn and mDone are instance fields, so each test starts
 * with both false. Paths with no stub.reply set get an answer the managers treat as success, as
 * the first assertions show.
 */
package com.valrorio.app.module.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A toggle sends its path and flips the caller's state only when the server agrees. */
@RunWith(RobolectricTestRunner.class)
public class CollectPraiseTest {

    /**
     * Reply with success false; its errMsg is the only toast the first test expects.
     */
    private static final String FAILURE = "{\"success\": false, \"errCode\": 3, \"errMsg\": \"操作失败\"}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Every message the managers show through mOperator, in order; the first test expects the
     * success path to add none.
     */
    private final List<String> mToasts = new ArrayList<>();

    /**
     * View operator given to each manager: it has no fragment and no dialogs, and only records
     * toasts.
     */
    private final FragmentListener.UsualViewOperator mOperator = new FragmentListener.UsualViewOperator() {
        @Override
        public UsualFragment getUsualFragment() {
            return null;
        }

        @Override
        public void showToast(String msg) {
            mToasts.add(msg);
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    };

    /** The caller's state, as a row keeps it. */
    private boolean mOn;
    /**
     * Set by either listener callback and read by waitDone to learn that the asynchronous reply
     * has arrived.
     */
    private boolean mDone;

    private void waitDone() throws Exception {
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mDone;
            }
        });
        // Cleared so the next waitDone blocks until the next answer instead of returning on this
        // one.
        mDone = false;
    }

    private void toggleCollect(ICollectManager manager, long id) throws Exception {
        // Asks for the opposite of the current state, so with mOn false it asks to collect.
        manager.doCollect(id, !mOn, new ICollectListener() {
            @Override
            public void success() {
                mOn = !mOn;
                mDone = true;
            }

            @Override
            public void failure() {
                // Failure leaves mOn as it was.
                mDone = true;
            }
        });
        waitDone();
    }

    @Test
    public void collectQuestionFlipsOnlyOnSuccess() throws Exception {
        ICollectManager manager = ICollectManagerFactory.getCollectManager(mOperator, CollectType.kQuestion);

        // mOn starts false, so this sends isCollect 1, and the success answer flips mOn to true.
        toggleCollect(manager, 33);
        StubServer.Received sent = stub.server().last("member/question/collect");
        assertEquals("33", sent.params.get("questionIds"));
        assertEquals("1", sent.params.get("isCollect"));
        assertTrue(mOn);

        // From here on the collect path answers with FAILURE.
        stub.reply("member/question/collect", FAILURE);
        // mOn is true, so isCollect 0 is sent; the failure keeps mOn true and shows errMsg as a
        // toast.
        toggleCollect(manager, 33);
        assertEquals("0", stub.server().last("member/question/collect").params.get("isCollect"));
        assertTrue(mOn);
        assertEquals("[操作失败]", mToasts.toString());
    }

    @Test
    public void followExpertAndCollectVideoUseTheirPaths() throws Exception {
        // mOn starts false in this test, so following expert 7 sends isConcern 1 and success sets
        // mOn to true.
        toggleCollect(ICollectManagerFactory.getCollectManager(mOperator, CollectType.kExpert), 7);
        assertEquals("7", stub.server().last("member/expert/concern").params.get("userIds"));
        assertEquals("1", stub.server().last("member/expert/concern").params.get("isConcern"));

        // mOn is now true, so the video toggle sends isCollect 0 and success sets mOn back to
        // false; the state carries across manager types.
        toggleCollect(ICollectManagerFactory.getCollectManager(mOperator, CollectType.kVideo), 8);
        assertEquals("8", stub.server().last("member/video/videoCollect").params.get("videoIds"));
        assertEquals("0", stub.server().last("member/video/videoCollect").params.get("isCollect"));
        assertFalse(mOn);
    }

    @Test
    public void praiseVideoCountsOnlyOnSuccess() throws Exception {
        // One-element array so the anonymous listener can change the count; success adds one, 4
        // becoming 5.
        final int[] count = {4};
        IPraiseListener listener = new IPraiseListener() {
            @Override
            public void success() {
                count[0]++;
                mDone = true;
            }

            @Override
            public void failure() {
                mDone = true;
            }
        };

        IPraiseManagerFactory.getPraiseManager(mOperator, PraiseType.kVideo).doPraise(9, true, listener);
        waitDone();
        StubServer.Received sent = stub.server().last("member/video/videoPraise");
        assertEquals("9", sent.params.get("videoId"));
        assertEquals("1", sent.params.get("isPraise"));
        assertEquals(5, count[0]);

        // After FAILURE the praise reaches failure(), so the count stays 5.
        stub.reply("member/video/videoPraise", FAILURE);
        IPraiseManagerFactory.getPraiseManager(mOperator, PraiseType.kVideo).doPraise(9, true, listener);
        waitDone();
        assertEquals(5, count[0]);
    }
}
