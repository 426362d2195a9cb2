/*
 * Sends Request.getMemberQuestionRecommend to the stub server that StubServerRule runs for each
 * test. Each test writes the reply file for the path, then sends the request through
 * ListenerAdapter's array listener into a UsualDataBackListener. It waits on the main looper until
 * onComplete sets mSuccess. The checks then cover the parameters the server received, the parsed
 * data, the UI calls recorded by Operator, and the login state.
 */
package com.valrorio.app.util.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Starts the stub server on a fresh data copy before each test and points the app at it
     * through a system property. Afterwards it clears that property and stops the server.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Records what the listener shows the user. */
    private static class Operator implements FragmentListener.UsualViewOperator {
        /**
         * Each UI call in the order it came; tests compare its toString.
         */
        final List<String> shown = new ArrayList<>();

        @Override
        public UsualFragment getUsualFragment() {
            return null;
        }

        @Override
        public void showToast(String msg) {
            shown.add("toast " + msg);
        }

        @Override
        public void showLoadingDialog() {
            shown.add("loading");
        }

        @Override
        public void dismissLoadingDialog() {
            shown.add("dismiss");
        }
    }

    private final Operator mOperator = new Operator();
    /**
     * Boxed, so that null means no reply yet; requestRecommend polls it.
     */
    private Boolean mSuccess;
    private List<MResMemberQuestionRecommendData> mData;

    @After
    public void logout() {
        // The login sits in the LoginModel singleton, which outlives a single test, so clearing it
        // keeps one test's user out of the next.
        LoginModel.getInstance().setUserLogin(null);
    }

    private void requestRecommend() throws Exception {
        // Sends question id 42 with isFreeTime 1, which the server later reports as questionId and
        // isFreeTime.
        Request.getMemberQuestionRecommend("42", "1", ListenerAdapter.createArrayListener(
                MResMemberQuestionRecommendData.class,
                new UsualDataBackListener<List<MResMemberQuestionRecommendData>>(mOperator) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberQuestionRecommendData> data) {
                        mSuccess = isSuccess;
                        mData = data;
                    }
                }));
        // onComplete only runs as the main looper is advanced, so this advances it until mSuccess
        // is set, and fails after 5 s.
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mSuccess != null;
            }
        });
    }

    @Test
    public void aRequestCarriesItsParametersAndTheLoginAndGetsTypedData() throws Exception {
        UserLoginData user = new UserLoginData();
        user.setUserId(7);
        user.setSession("s-7");
        LoginModel.getInstance().setUserLogin(user);
        // reply writes this JSON as the file the stub answers this path from; a bare array is a
        // success payload.
        stub.reply("member/question/recommend", "[{\"questionId\": 5, \"question\": \"选什么专业？\"}]");

        requestRecommend();

        // last gives the most recent request the stub received on that path.
        StubServer.Received sent = stub.server().last("member/question/recommend");
        assertEquals("42", sent.params.get("questionId"));
        assertEquals("1", sent.params.get("isFreeTime"));
        // The logged-in user's id and session are sent along as UserID and Session.
        assertEquals("7", sent.params.get("UserID"));
        assertEquals("s-7", sent.params.get("Session"));
        assertTrue(mSuccess);
        assertEquals(1, mData.size());
        assertEquals(5, mData.get(0).getQuestionId());
        assertEquals("选什么专业？", mData.get(0).getQuestion());
        // A success shows and then dismisses the loading dialog, with no toast.
        assertEquals("[loading, dismiss]", mOperator.shown.toString());
    }

    @Test
    public void aFailureReplyToastsItsMessage() throws Exception {
        // A whole failure reply, with success false, an error code and a message.
        stub.reply("member/question/recommend", "{\"success\": false, \"errCode\": 3, \"errMsg\": \"问题不存在\"}");

        requestRecommend();

        assertFalse(mSuccess);
        assertNull(mData);
        // The error message is toasted after the dialog is dismissed, and data stays null.
        assertEquals("[loading, dismiss, toast 问题不存在]", mOperator.shown.toString());
    }

    @Test
    public void needLoginEndsTheLogin() throws Exception {
        UserLoginData user = new UserLoginData();
        user.setUserId(7);
        user.setSession("s-7");
        LoginModel.getInstance().setUserLogin(user);
        // With this error code, the test expects the app to end the login.
        stub.reply("member/question/recommend", "{\"success\": false, \"errCode\": 100, \"errMsg\": \"请先登录\"}");

        requestRecommend();

        assertFalse(mSuccess);
        assertFalse(ApplicationData.getInstance().isLogin());
    }

    @Test
    public void noServerIsANetworkFailure() throws Exception {
        // Points the app at port 1 on localhost in place of the stub, so that the request fails to
        // connect.
        System.setProperty(ApplicationData.SERVER_URL_PROPERTY, "http://127.0.0.1:1/ask/m");

        requestRecommend();

        assertFalse(mSuccess);
        // Index 2 follows loading and dismiss: the network-failure toast comes last.
        assertTrue(mOperator.shown.get(2).startsWith("toast 网络"));
    }
}
