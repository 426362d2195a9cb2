/*
 * Runs a payment in two steps: IRequestPayManager posts member/order/pay for order 12, and its
 * callback maps the reply's payType to a RequestPayData.PayType and hands the reply to the pay
 * manager PayManagerUtils returns for that type. The outcome is written to mResult as "no order"
 * when the order request fails, otherwise "paid " or "unpaid " plus the pay manager's message, and
 * pay() idles until it is set. Static fields of the payment SDK classes PayTask and WXAPIFactory
 * are written by reflection to change the outcome, and are written back afterwards.
 */
package com.valrorio.app.module.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.util.request.StubServerRule;
import com.wendianshi.app.ask.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** member/order/pay, then the pay manager for the type the server answers. */
@RunWith(RobolectricTestRunner.class)
public class PayChainTest {

    /**
     * Reply of payType 2, which pay() maps to the WeChat pay manager.
     */
    private static final String WECHAT_REPLY = "{\"payType\": \"2\", \"appId\": \"wx-app\", \"partnerId\": \"p1\","
            + " \"prepayId\": \"wx-prepay\", \"packageStr\": \"Sign=WXPay\", \"nonceStr\": \"n1\","
            + " \"timeStamp\": \"1700000000\", \"paySign\": \"s1\"}";
    /**
     * Reply of payType 1, which matches no branch in pay() and so keeps the Alipay default.
     */
    private static final String ALIPAY_REPLY = "{\"payType\": \"1\", \"payInfo\": \"app_id=1&biz_content=x&sign=y\"}";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Operator for the order request; toasts sent to it are dropped, so a toast ShadowToast
     * reports later comes from a real Toast shown elsewhere.
     */
    private final FragmentListener.UsualViewOperator mOperator = new FragmentListener.UsualViewOperator() {
        @Override
        public UsualFragment getUsualFragment() {
            return null;
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    };

    private Activity mActivity;
    private String mResult;

    @Before
    public void setUp() {
        // A resumed activity, passed to PayManagerUtils as the activity the pay managers work
        // with.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Asks the server to pay order 12 (listen), then pays the way its reply says. */
    private String pay(RequestPayData.PayType asked, String reply) throws Exception {
        // Cleared so the wait below ends only on this call's outcome.
        mResult = null;
        // Set before the request so this call receives this reply.
        stub.reply("member/order/pay", reply);
        IRequestPayManagerFactory.getIRequestPayManager(mOperator).toPay(RequestPayData.PayPoint.kListen, 12, asked,
                new CallbackAdapter<MResMemberOrderPayData>() {
                    @Override
                    public void callback(boolean isSuccess, MResMemberOrderPayData data) {
                        // A failed or empty answer stops here, before any pay manager is chosen.
                        if (!isSuccess || data == null) {
                            mResult = "no order";
                            return;
                        }
                        // Alipay by default; "2" picks WeChat and "4" coins, and any other value
                        // keeps Alipay.
                        RequestPayData.PayType type = RequestPayData.PayType.kAlipy;
                        if ("2".equals(data.getPayType())) {
                            type = RequestPayData.PayType.kWeiChat;
                        } else if ("4".equals(data.getPayType())) {
                            type = RequestPayData.PayType.kAskCoin;
                        }
                        PayManagerUtils.getInstance(mActivity, type, new IPayListener() {
                            @Override
                            public void onSuccess(String msg) {
                                mResult = "paid " + msg;
                            }

                            @Override
                            public void onFailure(String msg) {
                                mResult = "unpaid " + msg;
                            }
                        }).toPay(data);
                    }
                });
        // The pay managers may answer later on the loop, so idle until one of the three outcomes
        // is written.
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mResult != null;
            }
        });
        return mResult;
    }

    /**
     * Writes a static field, private ones included; Field.set with a null target works only for
     * static fields.
     */
    private static void setStandIn(Class<?> clazz, String field, Object value) throws Exception {
        Field f = clazz.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void coinsPayThroughTheServer() throws Exception {
        // With payType 4 the coin manager is used, and it answers success with the message 成功.
        assertEquals("paid 成功", pay(RequestPayData.PayType.kAskCoin, "{\"payType\": \"4\"}"));

        StubServer.Received sent = stub.server().last("member/order/pay");
        // kListen is sent as payPoint 1, and platform is expected as 1 here.
        assertEquals("1", sent.params.get("payPoint"));
        assertEquals("12", sent.params.get("orderId"));
        assertEquals("4", sent.params.get("payType"));
        assertEquals("1", sent.params.get("platform"));
    }

    @Test
    public void alipayAndWeChatStandInsAnswerUnpaid() throws Exception {
        // With the SDK fields as they stand, Alipay ends in failure with the message 支付已取消, which
        // is also shown as a toast.
        assertEquals("unpaid 支付已取消", pay(RequestPayData.PayType.kAlipy, ALIPAY_REPLY));
        assertEquals("1", stub.server().last("member/order/pay").params.get("payType"));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        assertEquals("unpaid 支付已取消", pay(RequestPayData.PayType.kWeiChat, WECHAT_REPLY));
        assertEquals("2", stub.server().last("member/order/pay").params.get("payType"));

        // An errored order reply ends as "no order" and reaches neither SDK.
        assertEquals("no order", pay(RequestPayData.PayType.kWeiChat,
                "{\"success\": false, \"errCode\": 3, \"errMsg\": \"订单不存在\"}"));
    }

    @Test
    public void aPaidAnswerSetByTheTestIsReported() throws Exception {
        // With these values both SDK answers come back as success; the finally block writes 6001
        // and -2 back even when an assertion fails, so later tests do not see the success values.
        setStandIn(PayTask.class, "sResultStatus", "9000");
        setStandIn(WXAPIFactory.class, "sPayErrCode", 0);
        try {
            assertEquals("paid 支付成功", pay(RequestPayData.PayType.kAlipy, ALIPAY_REPLY));
            assertEquals("paid 支付成功", pay(RequestPayData.PayType.kWeiChat, WECHAT_REPLY));
        } finally {
            setStandIn(PayTask.class, "sResultStatus", "6001");
            setStandIn(WXAPIFactory.class, "sPayErrCode", -2);
        }
    }
}
