/*
 * Shows the detail page of an asked question by extending the shared question-detail screen with
 * answer audio rows, the latest follow-up question and its answer audio, praise, collect and
 * reward buttons, and a share/report menu. The base class drives it through showSubView for
 * visibility and setSubViewData for content, and these final methods hand off to configSubView and
 * configSubViewData so subclasses can override those instead. Tapping a row's play button either
 * opens the pay-to-listen flow or fetches the audio URL and plays it through the shared
 * QuestionPlayManager instance, with mCurrentItem remembering the row being prepared. A successful
 * reward or payment reloads the data, and playback is stopped on reload and pause and torn down on
 * destroy.
 */
package com.valrorio.app.module.listen.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.listen.manager.QuestionPlayManager;
import com.valrorio.app.module.listen.presenter.AskDetailPresenterImpl;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenterImpl;
import com.valrorio.app.module.listen.presenter.paylisten.PayListenPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.PayListenPresenterImpl;
import com.valrorio.app.module.listen.presenter.reward.RewardPresenter;
import com.valrorio.app.module.listen.presenter.reward.RewardPresenterImpl;
import com.valrorio.app.module.listen.view.paylisten.PayListenView;
import com.valrorio.app.module.listen.view.reward.RewardView;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenter;
import com.valrorio.app.module.mine.ui.answer.intf.PraiseClickListener;
import com.valrorio.app.module.mine.ui.question.QuestionDetailFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.valrorio.app.module.mine.view.QuestionDetailViewAsk;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAnswerAudioData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.ShareDialogHelper;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.DataEvent;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AskDetailFragment extends QuestionDetailFragment
    implements QuestionDetailViewAsk<MResMemberQuestionDetailData>
        , RewardView, PayListenView {

    /**
     * Option row under the question; the praise and collect buttons are added to it in
     * addQuestionOptionBtns.
     */
    @BindView(R.id.mine_ask_detail_options)
    AskDetailOpt mQuesOpts;

    /**
     * Shows the text of the latest follow-up question, filled through parseAppendInfoData.
     */
    @BindView(R.id.mine_ask_append_question_info)
    QuestionAppendInfo<MResMemberQuestionMoreAskListData> mQuesAppend;

    /**
     * Option row of the follow-up question; addAppendQuesOpts puts its creation-time text here.
     */
    @BindView(R.id.mine_ask_detail_append_options)
    AskDetailOpt mQuesOptAppend;

    /**
     * Row whose play button was tapped last, set before playback starts so playAudioFailure can
     * stop that row's preparing animation; null until the first tap.
     */
    private AnswerItem mCurrentItem;

    IPraiseManager mPraiseManager;

    /**
     * Carries the praise and collect requests; it is a different instance from the one
     * createQuestionDetailPresenter hands to the base class.
     */
    AskDetailPresenterImpl mPresenter;

    /**
     * Shared player instance taken in initData; onAnswerItemClick does nothing while it is still
     * null.
     */
    QuestionPlayManager mQuestionPlayManager;

    @Override
    protected QuestionDetailPresenter createQuestionDetailPresenter() {
        // Gives the base class its own presenter; initData builds a second one for this class's
        // requests.
        return new AskDetailPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Runs the base setup first so the fields below are assigned after it.
        super.initData();
        mPresenter = new AskDetailPresenterImpl(this);
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(this, PraiseType.kQuestion);
        mQuestionPlayManager = QuestionPlayManager.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        setFinishWhenBackWithoutLogin(false);
    }


    @Override
    protected void setEvent() {
        super.setEvent();
        ///打赏
        setViewClickEvent(R.id.mine_ask_detail_btn_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != getData()){
                    RewardPresenter rewardPresenter = new RewardPresenterImpl(AskDetailFragment.this);
                    rewardPresenter.toRewrad(getData().getQuestionId());
                }
            }
        });
    }

    @Override
    protected final void showSubView(MResMemberQuestionDetailData detailData) {
        super.showSubView(detailData);
        configSubView(detailData);
    }

    protected void configSubView(MResMemberQuestionDetailData detailData){
        setMoreBtn(true); //更多按钮

        setFreeTips(detailData); //免费倒计时提示
        //回答列表
        if (!ListUtils.isEmpty(detailData.getAnswerAudioes())) {
            setQuestionAnswerLayoutVisiable(true);
        }
        //赞布局一直显示
        setQuestionPraiseLayoutVisiable(true);
        setViewVisiable(true, R.id.mine_ask_detail_btn_praise); //打赏按钮

        //已有追问
        if (!ListUtils.isEmpty(detailData.getMoreAskList())) {

            setQuestionAppendLayoutVisiable(true);
            setQuestionAppendAnswerLayoutVisiable(true);
        }
    }

    protected void setMoreBtn(boolean visible){
        // Each call sets the listener again, so repeated showSubView calls replace the handler
        // rather than add handlers.
        ImageView moreBtn = getTitleView().getRightImageBtn();
        moreBtn.setImageResource(R.drawable.ask_listen_icon_more);
        moreBtn.setVisibility(visible ? View.VISIBLE :View.GONE);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
    }

    private void showMoreDialog(){
        // Builds the share text from two config templates; if data is not loaded or either config
        // entry is missing, nothing opens. For question id 42, "#{questionId}" in the URL template
        // becomes "42", and the text template gets the answerer name and question title;
        // String.valueOf turns a null name or title into "null".
        MResMemberQuestionDetailData questionData = getData();
        if(null != questionData){
            List<MResCommonConfigData> configDatas = ApplicationData.getInstance().getConfigData();
            MResCommonConfigData urlConfig = ConfigDataUtils.getConfigData(configDatas, "share.question_url.key");
            MResCommonConfigData textConfig = ConfigDataUtils.getConfigData(configDatas, "share.question_text.key");
            if(null != urlConfig && null != textConfig){
                String url = urlConfig.getStrVal().replace("#{questionId}", String.valueOf(questionData.getQuestionId()));
                String text = textConfig.getStrVal().replace("#{expertName}", String.valueOf(questionData.getAnswerUserName()));
                text = text.replace("#{questionTitle}", String.valueOf(questionData.getQuestion()));
                ShareDialogHelper.ShareData shareData = new ShareDialogHelper.ShareData(getResources().
                        getString(com.chad.library.R.string.app_name), text, url);
                showMoreDialog(shareData);
            }
        }
    }

    protected void showMoreDialog(ShareDialogHelper.ShareData mShareData){
        // Uses getData() without a null check, so callers must make sure data is loaded, as the
        // no-argument showMoreDialog does.
        ShareDialogHelper.getReportInstance(getUsualFragment(), getData().getQuestionId(), TypeStats.ReportType.kQuestion)
                .setShareData(mShareData);
    }

    //免费倒计时提示：有免费直接显示免费
    protected void setFreeTips(MResMemberQuestionDetailData detailData){
        //免费
        setTipLayoutVisiable(detailData.getFreeRestTime() > 0);
        if (detailData.getFreeRestTime() > 0) {
            setViewText(detailData.getFreeRestTimeDesc(), R.id.mine_ask_detail_tv_tip);
        }
    }

    protected final void setTipLayoutVisiable(boolean visiable){
        setViewVisiable(visiable, R.id.mine_ask_detail_layout_tip);
    }

    @Override
    protected final void setSubViewData(MResMemberQuestionDetailData detailData) {
        super.setSubViewData(detailData);
        configSubViewData(detailData);
    }

    protected void configSubViewData(MResMemberQuestionDetailData detailData){
        // Main answers are built first, then the latest follow-up's text, time and answer audio.
        setQuestionAnswerList(detailData); //回复

        ///追问
        MResMemberQuestionMoreAskListData moreAskData = getMoreAskData(detailData);
        //问题及时间
        setMoreAskInfo(moreAskData);

        //追问回答语音列表
        addAppendQuesAnswerList(detailData);
    }

    @Override
    protected void setQuestionOptions(MResMemberQuestionDetailData t, AskDetailOpt opt) {
        super.setQuestionOptions(t, opt);
        addQuestionOptionBtns(t, mQuesOpts);
    }

    protected void addQuestionOptionBtns(final MResMemberQuestionDetailData detailData, AskDetailOpt mQuesOpts) {
        //点赞
        final OptPraiseBtn praiseBtn = addQuestionOptsPraiseBtn(detailData, mQuesOpts);
        praiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.doPraise(detailData.getQuestionId(), true, new IPraiseListener() {
                    @Override
                    public void success() {
                        praiseBtn.praise();
                        detailData.setQuestionPraisedCount((detailData.getQuestionPraisedCount()+1));
                    }

                    @Override
                    public void failure() {

                    }
                });
            }
        });

        //收藏
        final CollectBtn collectBtn = addQuestoinOptsCollect(detailData, mQuesOpts);
        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the button's current state; on success both the button and
                // the 1/0 flag flip, e.g. a flag of 1 becomes 0.
                mPresenter.doCollectQuestion(detailData.getQuestionId(), !collectBtn.isCollected(), new ICollectListener() {
                    @Override
                    public void success() {
                        collectBtn.switchCollectStatus();
                        detailData.setIsQuestionCollected(detailData.getIsQuestionCollected() == 1 ? 0 : 1);
                    }

                    @Override
                    public void failure() {

                    }
                });
            }
        });
    }

    protected final OptPraiseBtn addQuestionOptsPraiseBtn(MResMemberQuestionDetailData detailData,
                                                          AskDetailOpt mQuesOpts) {
        // A praised flag of 1 means the button starts in the praised state.
        OptPraiseBtn btn = AskDetailOptUtils.addOptPraiseBtn(getContext(), mQuesOpts,
                detailData.getQuestionPraisedCount(), detailData.getIsQuestionPraised() == 1,
                new PraiseClickListener(this, detailData));
        return btn;
    }

    protected CollectBtn addQuestoinOptsCollect(final MResMemberQuestionDetailData detailData,
                                                AskDetailOpt mQuesOpts) {
        // The getter builds the button with its initial collected state taken from the 1/0 flag.
        CollectBtn btn = AskDetailOptUtils.addRightQuestionOpts(mQuesOpts, new AskDetailOptUtils.ViewGetter<CollectBtn>() {
            @Override
            public CollectBtn getView() {
                CollectBtn result = new CollectBtn(getContext());
                result.setCollected(detailData.getIsQuestionCollected() == 1);
                return result;
            }
        });
        return btn;
    }

    ///问题回答列表
    protected void setQuestionAnswerList(final MResMemberQuestionDetailData detailData) {
        // Removes old rows first so a reload rebuilds the list instead of appending duplicates.
        ViewGroup mAnswerListLayout = ViewUtil.getHolderView(getView(), R.id.mine_ask_detail_layout_answer);
        mAnswerListLayout.removeAllViews();
        List<MResMemberQuestionAnswerAudioData> audios = detailData.getAnswerAudioes();
        if (ListUtils.isEmpty(audios)) {
            mAnswerListLayout.setVisibility(View.GONE);
        } else {
            AnswerItem item;
            MResMemberQuestionAnswerAudioData audio;
            for (int i = 0, count = audios.size(); i < count; i++) {
                audio = audios.get(i);
                item = new AnswerItem<>(getContext());
                // Copies the loop variable into a final local so the anonymous getter can capture
                // it.
                final MResMemberQuestionAnswerAudioData finalAudio = audio;
                // The getter ignores its argument and uses the captured values: every row shares
                // the answer id and head image, and only the audio id and duration differ per row.
                item.setDatas(detailData, new AnswerItem.AnswerItemDataGetter<MResMemberQuestionDetailData>() {
                    @Override
                    public AnswerItem.AnswerItemData getAnswerItemData(MResMemberQuestionDetailData data) {
                        AnswerItem.AnswerItemData result = new AnswerItem.AnswerItemData();
                        result.setAnswerId(detailData.getAnswerId());
                        result.setmAudioId(finalAudio.getAudioId());
                        result.setmImgUrl(detailData.getAnswerUserHeadImgUrl());
                        result.setmAnswerDuration(finalAudio.getTimeLong());
                        return result;
                    }
                });
                setQuesAnswerItemParam(item, i, detailData);
                // Every main answer row plays with the main answer id.
                setAnswerItemEvent(detailData.getAnswerId(), item, detailData);
                mAnswerListLayout.addView(item);
            }
        }
    }

    protected void setQuesAnswerItemParam(AnswerItem item, int position, MResMemberQuestionDetailData detailData) {
        // The first row shows the answerer icon; later rows get top padding to space them.
        if (position == 0) {
            item.showImgIcon(true);
        } else {
            item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
        }
        //无免费且hearTag不为(2,3,4,5,6)时显示聆听按钮
        if (detailData.getFreeRestTime() <= 0
                && detailData.getHearTag() != 2
                && detailData.getHearTag() != 3
                && detailData.getHearTag() != 4
                && detailData.getHearTag() != 5
                && detailData.getHearTag() != 6) {
            if (position == 0) {
                item.setBtnBackground(R.drawable.ask_public_color_orange);
                item.setBtnText(PriceUtil.format(detailData.getAnswerHearPrice()) + "\u2000元\u2000聆\u2000听");
            } else {
                item.setBtnBackground(R.drawable.ask_public_color_yellow);
                item.setBtnText("附\u2000赠\u2000聆\u2000听");
            }
        }
    }

    //追问信息
    private void setMoreAskInfo(final MResMemberQuestionMoreAskListData moreAskData) {
        // Nothing is set when there is no follow-up.
        if (null != moreAskData) {
            setViewText("免费追问", R.id.mine_ask_detail_ask_again_header, R.id.common_header_tv_title);
            setAppendQuesInfo(moreAskData);
            addAppendQuesOpts(moreAskData, mQuesOptAppend);
        }
    }

    /**
     * Returns the last follow-up in the list, so for three entries index 2 is shown; null when the
     * data or list is missing.
     */
    private MResMemberQuestionMoreAskListData getMoreAskData(MResMemberQuestionDetailData detailData){
        MResMemberQuestionMoreAskListData result = null;
        if(null != detailData && !ArrayListUtil.isEmpty(detailData.getMoreAskList())){
            List<MResMemberQuestionMoreAskListData> moreAskListDatas = detailData.getMoreAskList();
            result =  moreAskListDatas.get(moreAskListDatas.size() - 1);
        }
        return  result;
    }

    private void setAppendQuesInfo(MResMemberQuestionMoreAskListData moreAskData) {
        mQuesAppend.setDatas(moreAskData, new QuestionAppendInfo.QuesAppendDataGetter<MResMemberQuestionMoreAskListData>() {
            @Override
            public QuestionAppendInfo.QuestionAppendInfoData getQuesAppendData(MResMemberQuestionMoreAskListData quesDetailDatas) {
                return parseAppendInfoData(quesDetailDatas);
            }
        });
    }

    protected void addAppendQuesOpts(MResMemberQuestionMoreAskListData moreAskData, AskDetailOpt opts) {
        // When the server gives no time description, the text falls back to a minute count
        // computed from the creation time.
        if (TextUtils.isEmpty(moreAskData.getQuestionCreateTimeDesc())) {
            opts.setText(String.format("%d分前", TimerFormatHelper.getMinute(moreAskData.getQuestionCreateTimeFrom())));
        } else {
            opts.setText(moreAskData.getQuestionCreateTimeDesc());
        }
    }

    /**
     * 解析追问数据
     * @param moreAskData
     * @return
     */
    protected QuestionAppendInfo.QuestionAppendInfoData parseAppendInfoData(MResMemberQuestionMoreAskListData moreAskData) {
        // Returns null for null input; only the question text is filled.
        QuestionAppendInfo.QuestionAppendInfoData result = null;
        if (null != moreAskData) {
            result = new QuestionAppendInfo.QuestionAppendInfoData();
            result.setStrQuesDesc(moreAskData.getQuestion());
        }
        return result;
    }


    //追问回答语音列表
    protected void addAppendQuesAnswerList(final MResMemberQuestionDetailData detailData) {
        // Mirrors setQuestionAnswerList for the latest follow-up's audio; the area is hidden when
        // there are no follow-ups or when the last one has no audio.
        ViewGroup mAnswerListLayout = ViewUtil.getHolderView(getView(), R.id.mine_ask_detail_layout_append_answer);
        mAnswerListLayout.removeAllViews();
        List<MResMemberQuestionMoreAskListData> moreAskList = detailData.getMoreAskList();
        if (ListUtils.isEmpty(moreAskList)){
            mAnswerListLayout.setVisibility(View.GONE);
        } else {
            final List<MResMemberQuestionAnswerAudioData> audios = moreAskList.get(moreAskList.size() - 1).getAnswerAudioes();
            if (ListUtils.isEmpty(audios)) {
                mAnswerListLayout.setVisibility(View.GONE);
            } else {
                AnswerItem item;
                MResMemberQuestionAnswerAudioData audio;
                for (int i = 0, count = audios.size(); i < count; i++) {
                    audio = audios.get(i);
                    item = new AnswerItem<>(getContext());
                    final MResMemberQuestionAnswerAudioData finalAudio = audio;
                    item.setDatas(detailData, new AnswerItem.AnswerItemDataGetter<MResMemberQuestionDetailData>() {
                        @Override
                        public AnswerItem.AnswerItemData getAnswerItemData(MResMemberQuestionDetailData data) {
                            AnswerItem.AnswerItemData result = new AnswerItem.AnswerItemData();
                            result.setAnswerId(detailData.getAnswerId());
                            result.setmAudioId(finalAudio.getAudioId());
                            result.setmImgUrl(detailData.getAnswerUserHeadImgUrl());
                            result.setmAnswerDuration(finalAudio.getTimeLong());
                            return result;
                        }
                    });
                    setAppendQuesAnswerItemParam(item, i, detailData);
                    // Playback for these rows uses the latest follow-up's answer id, while the row
                    // data still carries the main answer id.
                    setAnswerItemEvent(moreAskList.get(moreAskList.size() - 1).getAnswerId(), item, detailData);
                    mAnswerListLayout.addView(item);
                }
            }
        }
    }

    protected void setAppendQuesAnswerItemParam(AnswerItem item, int position, MResMemberQuestionDetailData detailData) {
        if (position == 0) {
            item.showImgIcon(true);
        } else {
            item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
        }
        //无免费且hearTag == 1时显示附赠聆听按钮
        if (detailData.getFreeRestTime() <= 0 && detailData.getHearTag() == 1){
            item.setBtnBackground(R.drawable.ask_public_color_yellow);
            item.setBtnText("附\u2000赠\u2000聆\u2000听");
        }
    }

    protected void setAnswerItemEvent(final long answerId, final AnswerItem item, final MResMemberQuestionDetailData detailData) {
        // Null arguments leave the row without click handlers.
        if (null != item && null != detailData) {
            ///问答人点击事件
            item.setOnIconClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon opens the answerer's profile page.
                    FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), detailData.getAnswerUserId());
                }
            });

            ///语音播放
            item.setPlayBtnClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before the request so a failure callback stops the animation of the
                    // row that was tapped.
                    mCurrentItem = item;
                    onAnswerItemClick(answerId, item);
                }
            });
        }
    }

    protected void onAnswerItemClick(long answerId, AnswerItem<MResMemberQuestionDetailData> item) {
        // Taps are ignored if the row or the player is missing.
        if (null != item && mQuestionPlayManager != null) {
            if (!canPlayAudio(item)) {
                toPayForListen();
            } else {
                toPlayAudio2(answerId, item);
            }
        }
    }

    /**
     * True only for hearTag values 2 to 6; a row with no data counts as not playable and leads to
     * the pay flow.
     */
    protected boolean canPlayAudio(AnswerItem<MResMemberQuestionDetailData> item) {
        boolean result = false;
        MResMemberQuestionDetailData detailData = item.getDatas();
        if (null != detailData) {
            if(detailData.getHearTag() == 2 || detailData.getHearTag() == 3
                    || detailData.getHearTag() == 4 || detailData.getHearTag() == 5
                    || detailData.getHearTag() == 6){
                result = true;
            }
        }
        return result;
    }

    ///至付费听界面
    private void toPayForListen() {
        //弹窗口付款
        PayListenPresenter payListenPresenter = new PayListenPresenterImpl(this);
        // The price and question id come from the page data, not from the tapped row, and
        // getData() is not null-checked here.
        payListenPresenter.toPayListen(getData().getAnswerHearPrice(), getData().getQuestionId());
    }

    private void toPlayAudio2(long answerId, final AnswerItem item) {
        // Tapping the row that is already bound to the player passes the tap to operatePlayer; any
        // other row stops current playback, starts its preparing animation and fetches a fresh
        // audio URL.
        if(mQuestionPlayManager.getPlayListener() == item){
            mQuestionPlayManager.operatePlayer();
        }else{
            mQuestionPlayManager.stop();
            item.startPreparingAnimation();
            // A new presenter is made per request; a failed request or a null result ends in
            // playAudioFailure.
            final ListenerPresenter presenter = new ListenerPresenterImpl(this);
            presenter.getAudioUrl(answerId, item.getAnswerItemData().getmAudioId(), new CallbackAdapter<MResMemberQuestionDoHearData>() {
                @Override
                public void callback(boolean isSuccess, MResMemberQuestionDoHearData data) {
                    if(isSuccess && null != data){
                        mQuestionPlayManager.play(data.getAudioUrl(), item);
                    }else{
                        playAudioFailure();
                    }
                }
            });
        }
    }

    //第一条回答区域
    protected final void setQuestionAnswerLayoutVisiable(boolean visiable){
        setViewVisiable(visiable, R.id.mine_ask_detail_layout_answer);
    }
    //评赞区域
    protected final void setQuestionPraiseLayoutVisiable(boolean visiable){
        setViewVisiable(visiable, R.id.mine_ask_detail_layout_praise);
    }
    //追问问题详情
    protected final void setQuestionAppendLayoutVisiable(boolean visiable){
        setViewVisiable(visiable, R.id.mine_ask_detail_layout_ask_again_detail);
    }
    //追问回答列表
    protected final void setQuestionAppendAnswerLayoutVisiable(boolean visiable){
        setViewVisiable(visiable, R.id.mine_ask_detail_layout_append_answer);
    }

    @Override
    public void playAutio(String audioUrl) {

    }

    @Override
    public void playAudioFailure() {
        // Null before any play tap, so a failure then has no animation to stop.
        if(null != mCurrentItem){
            mCurrentItem.stopPreparingAnimation();
        }
    }

    //响应付费
    @Subscribe
    public void onEevent(DataEvent.OnChargeSuccessEvent data){
        // A charge-success event opens the pay-to-listen flow again for this page's question.
        toPayForListen();
    }

    @Override
    protected void reloadData() {
        // Playback is stopped after the base reload so audio from the old rows does not keep
        // playing once the rows are rebuilt.
        super.reloadData();
        if(null != mQuestionPlayManager){
            mQuestionPlayManager.stop();
        }
    }

    @Override
    protected void toQuestionDetail(long questionId) {
        super.toQuestionDetail(questionId);
    }

    @Override
    public void onPause() {
        // Stops audio before the base pause so playback does not continue off screen.
        if(null != mQuestionPlayManager){
            mQuestionPlayManager.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(null != mQuestionPlayManager){
            // Tears down the shared player before the base destroy runs.
            mQuestionPlayManager.destory();
        }
        super.onDestroy();
    }

    //打赏成功
    @Override
    public void rewardSuccess() {
        // Reloads after a reward so the page reflects the new state; reloadData also stops
        // playback.
        reloadData();
    }

    //付费听成功
    @Override
    public void paySuccess() {
        // Reloads after payment so hearTag and the buttons are refreshed and playback can proceed.
        reloadData();
    }
}
