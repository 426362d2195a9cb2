/*
 * Drives the ask-an-adviser screen. Collecting and praising go straight to managers built for
 * questions, question classes come from a QuestionClassPresenterImpl, and audio URLs are fetched
 * and played on the AudioPlayView. Asking is a chain: doAsk posts the question, then either opens
 * the question detail or passes the new question and order ids to doPayAsk. doPayAsk creates an
 * order through the pay manager and finishes in toPay, which picks the payment channel from the
 * server's reply and hands it to PayManagerUtils. The one fragment serves as view operator,
 * navigation source and activity provider.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.AudioPlayView;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.IRequestPayManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAddQuestionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class AskAdviserSubPresenterImpl implements
        AskAdviserSubPresenter {

    private FragmentListener.UsualViewOperator mOperator;

    private ICollectManager mCollectManager;

    private IPraiseManager mPraiseManager;

    private QuestionClassPresenter mQuesClassPresenter;

    private IRequestPayManager mPayManager;

    private UsualFragment mParentFragment;

    private AudioPlayView mPlayView;

    /**
     * The fragment doubles as the operator, so every manager and listener built here reports to
     * the same screen. The managers are created once and reused for every call.
     */
    public AskAdviserSubPresenterImpl(UsualFragment fragment, AudioPlayView playView) {
        mParentFragment = fragment;
        mOperator = fragment;
        mCollectManager = ICollectManagerFactory.getCollectManager(mOperator, CollectType.kQuestion);
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(mOperator, PraiseType.kQuestion);
        mQuesClassPresenter = new QuestionClassPresenterImpl(mOperator);
        mPayManager = IRequestPayManagerFactory.getIRequestPayManager(mOperator);
        mPlayView = playView;
    }

    @Override
    public void doCollect(long uid, boolean collect, ICollectListener l) {
        mCollectManager.doCollect(uid, collect, l);
    }

    @Override
    public void doPraise(long uid, boolean praise, IPraiseListener l) {
        mPraiseManager.doPraise(uid, praise, l);
    }

    @Override
    public void doAsk(long answerId, long quesClass, String texts, boolean isOpen, final IPayListener l) {
        // The open flag is sent as "1" for true and "0" for false, and the fifth argument is
        // always an empty string.
        Request.getMemberQuestionAddQuestion(
                String.valueOf(answerId),
                texts,
                String.valueOf(quesClass),
                isOpen ? "1" : "0",
                "",
                ListenerAdapter.createObjectListener(
                        MResMemberQuestionAddQuestionData.class,
                        new UsualDataBackListener<MResMemberQuestionAddQuestionData>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberQuestionAddQuestionData data) {
                                // A failed request or missing data ends the chain here without
                                // calling l, so the caller gets no failure callback.
                                if (!isSuccess || data == null) {
                                    return;
                                }
                                // payTag为2时无需支付，直接跳转到问题详情
                                if (data.getPayTag() == 2) {
                                    FragmentJumpUtil.toMineAskQuestionDetailFragment(
                                            mParentFragment, data.getQuestionId());
                                } else {
                                    // Any payTag other than 2 goes to payment with the ids from
                                    // this reply, e.g. payTag 1 calls doPayAsk(questionId,
                                    // questionOrderId, l).
                                    doPayAsk(data.getQuestionId(), data.getQuestionOrderId(), l);
                                }
                            }
                        }));
    }

    @Override
    public void doPayAsk(final long questionId, long orderId, final IPayListener l) {
        // The order request always names WeChat as its type. The channel actually used is chosen
        // later in toPay from the server's reply.
        mPayManager.toPay(RequestPayData.PayPoint.kQuestion, orderId, RequestPayData.PayType.kWeiChat,
                new CallbackAdapter<MResMemberOrderPayData>() {
                    @Override
                    public void callback(boolean isSuccess, MResMemberOrderPayData data) {
                        // If creating the order fails, l is not called.
                        if (!isSuccess || data == null) {
                            return;
                        }
                        toPay(data, new IPayListener() {
                            @Override
                            public void onSuccess(String msg) {
                                // Navigation to the question detail happens before the caller's
                                // onSuccess, and only after a successful payment.
                                FragmentJumpUtil.toMineAskQuestionDetailFragment(mParentFragment, questionId);
                                if (l != null) {
                                    l.onSuccess(msg);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // Failure messages pass to l as they are, and no navigation
                                // happens.
                                if (l != null) {
                                    l.onFailure(msg);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void doPayListen(long answerId, RequestPayData.PayType type, final IPayListener l) {
        // Unlike doPayAsk, the caller picks the pay type here, and answerId is passed where
        // doPayAsk passes an order id. The outcome goes straight to l without navigation.
        mPayManager.toPay(RequestPayData.PayPoint.kListen, answerId, type,
                new CallbackAdapter<MResMemberOrderPayData>() {
                    @Override
                    public void callback(boolean isSuccess, MResMemberOrderPayData data) {
                        if (!isSuccess || data == null) {
                            return;
                        }
                        toPay(data, l);
                    }
                });
    }

    private void toPay(MResMemberOrderPayData data, IPayListener l) {
        // The channel comes from the server's payType string: "1" is Alipay, "2" WeChat and "4"
        // ask coin. Any other value, including null, keeps the Alipay default, e.g. "3" pays with
        // kAlipy.
        RequestPayData.PayType type = RequestPayData.PayType.kAlipy;
        if ("1".equals(data.getPayType())) {
            type = RequestPayData.PayType.kAlipy;
        } else if ("2".equals(data.getPayType())) {
            type = RequestPayData.PayType.kWeiChat;
        } else if ("4".equals(data.getPayType())) {
            type = RequestPayData.PayType.kAskCoin;
        }
        PayManagerUtils.getInstance(mParentFragment.getActivity(), type, l).toPay(data);
    }

    @Override
    public void getQuestionClassDatas(UsualDataListener<List<MResMemberQuestionListClassData>> l) {
        // Question classes are loaded by the wrapped QuestionClassPresenterImpl, created with the
        // same operator.
        mQuesClassPresenter.getQuestionClassDatas(l);
    }

    @Override
    public void getAudioUrl(long answerId, long audioId) {
        // Both ids go as decimal strings, and the audio URL comes from the hear reply, not from
        // the ids.
        Request.getMemberQuestionHear(
                String.valueOf(answerId),
                String.valueOf(audioId),
                ListenerAdapter.createObjectListener(
                        MResMemberQuestionDoHearData.class,
                        new UsualDataBackListener<MResMemberQuestionDoHearData>(mOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberQuestionDoHearData data) {
                                // Only a successful reply reaches the play view. On failure
                                // nothing is shown or played.
                                if (isSuccess) {
                                    mPlayView.playAutio(data.getAudioUrl());
                                }
                            }
                        }
                ));
    }
}
