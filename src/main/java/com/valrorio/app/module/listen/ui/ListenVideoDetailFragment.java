/*
 * Shows one video's detail page for the id passed in the intent. The page has a main player, a
 * recommended second video, the expert who made it, and share, praise, collect and follow actions.
 * initData creates four presenters and asks the list presenter to load that id. The result comes
 * back through setDatas, which caches the detail in mVideoDatas and refills every section, and
 * pull-to-refresh repeats the same load. Play tags 2 to 5 allow full playback; any other tag
 * limits a player, and its limit callback opens a pay dialog. Leaving for another page first stops
 * both players.
 */
package com.valrorio.app.module.listen.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.listen.presenter.ListenVideoDetailPresenter;
import com.valrorio.app.module.listen.presenter.ListenVideoDetailPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoDetailPresenter;
import com.valrorio.app.module.listen.presenter.VideoDetailPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPayPresenter;
import com.valrorio.app.module.listen.presenter.VideoPayPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenter;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenterImpl;
import com.valrorio.app.module.listen.view.ListenVideoDetailView;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayer;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayerFree;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;
import com.valrorio.app.util.DateHelper;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.ShareDialogHelper;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 视频详情界面
 */
public class ListenVideoDetailFragment extends BaseFragment implements ListenVideoDetailView{
    @Override
    public int getLayoutId() {
        return R.layout.listen_video_detail_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        ImageView moreBtn = title.getRightImageBtn();
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.drawable.ask_listen_icon_more);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVideoDatas stays null until the first non-null load arrives, so the more button
                // does nothing before then.
                if(mVideoDatas != null){
                    String[] config = getShareDialogConfigData(mVideoDatas);
                    for(String item : config){
                        // Any empty entry cancels sharing. All three slots stay null when either
                        // share config entry is missing, so the dialog opens only when both
                        // templates exist and produce non-empty strings.
                        if(TextUtils.isEmpty(item)){
                            return;
                        }
                    }

                    // The arguments are the app name, the share text and the share URL, taken from
                    // slots 0, 2 and 1 in that order.
                    showShareDialog(new ShareDialogHelper.ShareData(config[0], config[2], config[1]));
                }
            }
        });
    }

    /**
     * 获取分享弹层需要的数据
     */
    private String[] getShareDialogConfigData(MResMemberVideoDetailData videoDetail){
        // Slot 0 holds the app name, slot 1 the share URL and slot 2 the share text; all three
        // stay null unless both config entries are found.
        String[] result = new String[3];
        List<MResCommonConfigData> configDatas = ApplicationData.getInstance().getConfigData();
        MResCommonConfigData urlConfig = ConfigDataUtils.getConfigData(configDatas, "share.video_url.key");
        MResCommonConfigData textConfig = ConfigDataUtils.getConfigData(configDatas, "share.video_text.key");
        if(urlConfig != null && textConfig != null){
            result[0] = getResources().getString(com.chad.library.R.string.app_name);
            // The URL template's #{videoId} placeholder is replaced by the numeric id, so id 42
            // turns "id=#{videoId}" into "id=42". The text template gets the title the same way.
            result[1] = urlConfig.getStrVal().replace("#{videoId}", String.valueOf(videoDetail.getVideoId()));
            result[2] = textConfig.getStrVal().replace("#{videoTitle}", String.valueOf(videoDetail.getTitle()));
        }

        return result;
    }

    /**
     * Holds the last non-null detail passed to setDatas. The share button and showShareDialog read
     * it.
     */
    private MResMemberVideoDetailData mVideoDatas;//视频数据
    /**
     * 显示分享弹框
     */
    private void showShareDialog(ShareDialogHelper.ShareData mShareData){
        // Callers check mVideoDatas first, because the reported video id is read from it.
        ShareDialogHelper.getReportInstance(getUsualFragment(), mVideoDatas.getVideoId(), TypeStats.ReportType.kVideo)
                .setShareData(mShareData);
    }

    public static final String DATA_VIDEO_ID = "videoId";
    /**
     * Stays 0 when the intent has no videoId extra. Both the first load and every pull-to-refresh
     * use this value.
     */
    private long vId = 0;
    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        vId = new IntentUtil(intent).getLong(DATA_VIDEO_ID, 0);
    }

    ListenVideoDetailPresenter mPresenter;
    private VideoDetailPresenter mVideoPresenter;
    private VideoPlayePresenter mPlayPresenter;
    private VideoPayPresenter mPayPresenter;
    @Override
    protected void initData() {
        mPresenter = new ListenVideoDetailPresenterImpl(this);
        mVideoPresenter = new VideoDetailPresenterImpl(this);
        mPlayPresenter = new VideoPlayePresenterImpl(this);
        mPayPresenter = new VideoPayPresenterImpl(this);

        // The loaded detail is delivered later through setDatas, which fills the views.
        mPresenter.loadData(vId);
    }

    @BindView(R.id.listen_video_detail_ptr_scv)
    PullToRefreshScrollView mPtrScV;
    @BindView(R.id.listen_video_detail_responser)
    ResponserInfo<MResMemberVideoDetailData> mRespInfo;
    @BindView(R.id.listen_video_detail_player1)
    CusVideoPlayer<MResMemberVideoDetailData> mPlayer1;
    @BindView(R.id.listen_video_detail_player2)
    CusVideoPlayerFree<MResMemberVideoDetailData> mPlayer2;
    @Override
    protected void initView() {
        // This is called before the getters and listeners are attached below.
        setFinishWhenBackWithoutLogin(false);

        // The player calls this getter to turn the detail into its display data; a null detail
        // yields null.
        mPlayer1.setDataGetter(new DataGetter<MResMemberVideoDetailData, CusVideoPlayer.VideoData>() {
            @Nullable
            @Override
            public CusVideoPlayer.VideoData getData(MResMemberVideoDetailData detailData) {
                CusVideoPlayer.VideoData result = null;
                if(detailData != null){
                    result = new CusVideoPlayer.VideoData();
                    result.setPreviewImg(detailData.getPreImgUrl());
                    result.setmUrl(detailData.getFullUrl());
                    result.setmTitle(detailData.getTitle());
                    result.setmPrice(String.format("￥%s", PriceUtil.format(detailData.getPrice())));
                    result.setmCover(R.drawable.ask_listen_pic);
                    result.setPreviewImg(detailData.getPreImgUrl());

                    // The label is the publish description, plus a tab and the view count when the
                    // count is above zero. For example, a description X with 12 views gives
                    // "X\t12看过", and with 0 views gives just "X".
                    StringBuilder sBuilder = new StringBuilder(detailData.getPublishTimeDesc());
                    if(detailData.getHeardCount() > 0){
                        sBuilder.append(String.format("\t%d看过", detailData.getHeardCount()));
                    }
                    result.setmLabel(sBuilder.toString());
                }
                return result;
            }
        });
        // This uses the same mapping as mPlayer1, but reads the recommend* fields and adds the
        // recommended video's remaining free time and its description.
        mPlayer2.setDataGetter(new DataGetter<MResMemberVideoDetailData, CusVideoPlayerFree.VideoDataFree>() {
            @Nullable
            @Override
            public CusVideoPlayerFree.VideoDataFree getData(MResMemberVideoDetailData detailData) {
                CusVideoPlayerFree.VideoDataFree result = null;
                if(detailData != null){
                    result = new CusVideoPlayerFree.VideoDataFree();
                    result.setPreviewImg(detailData.getRecommendPreImgUrl());
                    result.setmUrl(detailData.getRecommendVideoFullUrl());
                    result.setmTitle(detailData.getRecommendVideoTitle());
                    result.setmPrice(String.format("￥%s", PriceUtil.format(detailData.getRecommendVideoPrice())));
                    result.setmCover(R.drawable.ask_listen_pic);

                    StringBuilder sBuilder = new StringBuilder(detailData.getRecommendVideoPublishTime());
                    if(detailData.getRecommendVideoHeardCount() > 0){
                        sBuilder.append(String.format("\t%d看过", detailData.getRecommendVideoHeardCount()));
                    }
                    result.setmLabel(sBuilder.toString());

                    result.setFreeTime(detailData.getRecommendVideoFreeRestTime());
                    result.setFreeTimeDesc(detailData.getRecommendVideoFreeRestTimeDesc());
                }
                return result;
            }
        });
        mPlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData returns the detail set in setRecommendVideoInfo, so a click before the
                // first load is ignored.
                if(mPlayer2.getData() != null){
                    stopVideoPlayer();

                    // Both players are stopped first so playback does not continue behind the
                    // newly opened detail page for the recommended id.
                    FragmentJumpUtil.toVideoDetialFragment(getUsualFragment(), mPlayer2.getData().getRecommendVideoId());
                }
            }
        });
    }

    @Override
    protected void setEvent() {
        // Refreshing reuses vId; setDatas stops the refresh indicator when the result arrives.
        mPtrScV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.loadData(vId);
            }
        });
        // mRespInfo is already bound here, so the null check inside only guards the helper's own
        // contract.
        setResponerViewEvent(mRespInfo);
    }

    /**
     * 设置回复者的view相关事件
     */
    private void setResponerViewEvent(final ResponserInfo<MResMemberVideoDetailData> responser){
        if(responser != null){
            responser.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener() {
                @Override
                public void onFollowClickListener(boolean followed) {
                    if(responser.getData() != null){
                        // The second argument is the wanted state, the inverse of the current one.
                        // On success the status is switched and the follow button is hidden; on
                        // failure nothing changes.
                        mVideoPresenter.toConcerExpert(responser.getData().getExpertId(), !followed, new ICollectListener() {
                            @Override
                            public void success() {
                                mRespInfo.switchFollowStatus();
                                mRespInfo.getFollowBtn().setVisibility(View.GONE);
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                }
            });

            responser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(responser.getData() != null){
                        // Both players are stopped before the page switches to the expert's detail
                        // for the same reason as the recommended-video click.
                        stopVideoPlayer();

                        FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), responser.getData().getExpertId());
                    }
                }
            });
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void setDatas(MResMemberVideoDetailData data){
        // This runs before the null check, so the pull-to-refresh indicator stops even when no
        // data came back. A null result leaves the previous page and mVideoDatas unchanged.
        mPtrScV.onRefreshComplete();
        if(data != null){
            mVideoDatas = data;
            // Each section reads the same detail object. The pay callback later writes its paid
            // flags and tags back into that object.
            setVideoFreeTip(data);
            setVideoInfo(data);
            setRecommondVideoText(data);
            setRecommendVideoInfo(data);
            setAdviserInfo(data);
        }
    }

    /**
     * 设置视频免费提示
     */
    private void setVideoFreeTip(MResMemberVideoDetailData data){
        // Zero or negative remaining free time hides the tip. Otherwise DateHelper formats the
        // remaining time into the sentence shown in the tip view.
        if(data.getFreeRestTime() <= 0){
            setViewVisiable(false, R.id.listen_video_detail_layout_free_tip);
        }else {
            setViewVisiable(true, R.id.listen_video_detail_layout_free_tip);
            String freeTime = DateHelper.getTimeDesc(data.getFreeRestTime());
            setViewText(String.format("还有%s限时免费，赶快分享叫小伙伴出来听", freeTime), new int[]{R.id.listen_video_detail_free_tip});
        }
    }

    /**
     *设置视频详情相关信息
     */
    private void setVideoInfo(final MResMemberVideoDetailData data){
        // The player is limited unless the play tag is 2, 3, 4 or 5. For example, tag 1 limits the
        // player so its limit callback opens the pay dialog, while tag 3 plays in full.
        mPlayer1.setLimitData(data.getPlayTag() != 2 && data.getPlayTag() !=3 && data.getPlayTag() != 4 && data.getPlayTag() != 5, 10);
        mPlayer1.setData(data);
        // setDatas runs again on every refresh, so the old praise and collect buttons are cleared
        // before setVideoOptions adds new ones; without this they would pile up.
        mPlayer1.getOptions().clearAllOpt();
        mPlayer1.setLimitListener(new CusJcPlayer.OnLimitTimeListener() {
            @Override
            public void onLimit() {
                // Passing mPlayer1 makes the dialog pay for the main video id rather than the
                // recommended one.
                showVideoPlayTipDialog(data, mPlayer1);
            }
        });
        mPlayer1.setPlayListener(new CusJcPlayer.OnVideoPlayListener() {
            @Override
            public void onPlay(boolean isLimit) {
                // 如果有权限播放完整视频，则调用接口
                onPlayEvent(data.getPlayTag(), data.getVideoId());
            }
        });

        // 设置操作按钮
        setVideoOptions(data);
    }

    // 设置视频操作按钮
    private void setVideoOptions(final MResMemberVideoDetailData data){
        // 设置视频点赞/收藏操作
        AskDetailOptUtils.addRightQuestionOpts(mPlayer1.getOptions(), new AskDetailOptUtils.ViewGetter<OptPraiseBtn>() {
            @Override
            public OptPraiseBtn getView() {
                // The button starts from the detail's praise count and flag, where 1 means
                // praised. A click calls toPraise, and the button changes only after the server
                // reports success.
                final OptPraiseBtn result = new OptPraiseBtn(getContext());
                result.setPraisedCount(data.getPraisedCount());
                result.isPraised(data.getIsPraised() == 1);
                result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoPresenter.toPraise(data.getVideoId(), new IPraiseListener() {
                            @Override
                            public void success() {
                                result.praise();
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
                return result;
            }
        });
        AskDetailOptUtils.addRightQuestionOpts(mPlayer1.getOptions(), new AskDetailOptUtils.ViewGetter<CollectBtn>() {
            @Override
            public CollectBtn getView() {
                final CollectBtn result = new CollectBtn(getContext());
                // The button shows collected when isCollect is 1. A click requests the opposite of
                // the button's current state and flips it only on success, so a failed call leaves
                // it unchanged.
                result.setCollected(data.getIsCollect() == 1);
                result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isCollected = result.isCollected();
                        mVideoPresenter.toCollectVideo(data.getVideoId(), !isCollected, new ICollectListener() {
                            @Override
                            public void success() {
                                result.switchCollectStatus();
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
                return result;
            }
        });
    }

    /**
     * 显示需要付费的窗口
     */
    private void showVideoPlayTipDialog(final MResMemberVideoDetailData data, final CusVideoPlayer<MResMemberVideoDetailData> player){
        // Confirming while logged out stops playback and goes to login; logged in, it starts
        // payment for the player's own video (the recommended one on mPlayer2).
        final boolean isRecommend = player == mPlayer2;
        // Only the confirm button has a handler here; the cancel text is passed just for display.
        SelfAlertDialogHelper.showDialog(getFragmentManager(), "需要支付后才能观看完整版哦！", "马上支付", "暂不支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断登录
                if(!LoginModel.getInstance().isLogin()){
                    stopVideoPlayer();

                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                }else {
                    // 支付
                    mPayPresenter.toPayVideo(isRecommend ? data.getRecommendVideoId() : data.getVideoId(), new IPayListener() {
                        @Override
                        public void onSuccess(String msg) {
                            // Lifts the limit on the player that asked and marks its video as
                            // paid with tag 2, so later plays pass the tag check in onPlayEvent.
                            player.setLimitData(false, 0);
                            if (isRecommend) {
                                data.setRecommendVideoIsPayed(1);
                                data.setRecommendPlayTag(2);
                            } else {
                                data.setIsPayed(1);
                                data.setPlayTag(2);
                            }
                            showToast(msg);
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 播放事件
     */
    private void onPlayEvent(int playTag, long videoId){
        //如果有权限播放，则调用播放接口
        if(playTag == 2 || playTag == 3 || playTag == 4 || playTag == 5){
            // Only tags 2 to 5 report the play to the server, and the reply is ignored. Limited
            // previews send nothing.
            mPlayPresenter.toPlayVideo(videoId, new CallbackAdapter<MResMemberVideoPlayData>() {
                @Override
                public void callback(boolean isSuccess, MResMemberVideoPlayData data) {

                }
            });
        }
    }

    /**
     * 设置推荐视频文字
     */
    private void setRecommondVideoText(MResMemberVideoDetailData data){
        String text;
        // The heading reads 其他限免 when the recommended video still has free time left, and 推荐聆听
        // otherwise.
        if(data.getRecommendVideoFreeRestTime() > 0){
            text = "其他限免";
        }else {
            text = "推荐聆听";
        }

        setViewText(text, new int[]{R.id.listen_video_tv_recommend_tip});
    }

    /**
     * 设置推荐视频
     */
    private void setRecommendVideoInfo(final MResMemberVideoDetailData data){
        // This follows the same 2-to-5 rule as the main player, but applies it to the recommended
        // video's tag.
        boolean isLimit = data.getRecommendPlayTag() != 2 && data.getRecommendPlayTag() !=3 && data.getRecommendPlayTag() != 4  && data.getRecommendPlayTag() != 5;
        mPlayer2.setLimitData(isLimit, 10);
        mPlayer2.setData(data);
        mPlayer2.setLimitListener(new CusJcPlayer.OnLimitTimeListener() {
            @Override
            public void onLimit() {
                // Passing mPlayer2 makes a confirmed payment use the recommended video id and
                // update the recommend fields.
                showVideoPlayTipDialog(data, mPlayer2);
            }
        });

        mPlayer2.setPlayListener(new CusJcPlayer.OnVideoPlayListener() {
            @Override
            public void onPlay(boolean isLimit) {
                // 如果有权限播放完整视频，则调用接口
                onPlayEvent(data.getRecommendPlayTag(), data.getRecommendVideoId());
            }
        });
    }

    /**
     * 设置顾问相关信息
     */
    private void setAdviserInfo(final MResMemberVideoDetailData data){
        // The getter maps the detail into the expert header; setEvent already attached the follow
        // and click handlers to this view.
        mRespInfo.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberVideoDetailData>() {
            @Override
            public ResponserInfo.ResponserInfoData getResponseData(MResMemberVideoDetailData mResMemberVideoDetailData) {
                ResponserInfo.ResponserInfoData result = null;
                if(mResMemberVideoDetailData != null){
                result = new ResponserInfo.ResponserInfoData();
                    result.setmImgUrl(mResMemberVideoDetailData.getExpertHeadImgUrl());
                    result.setmName(mResMemberVideoDetailData.getExpertName());
                    result.setmLabel1(mResMemberVideoDetailData.getExpertTitle());
                    StringBuilder sBuilder = new StringBuilder();
                    // The second label always starts with the follower count and adds the answer
                    // count only when it is above zero. For example, 5 followers and 0 answers
                    // give "5人关注.", and 5 followers and 3 answers give "5人关注.3条回答".
                    sBuilder.append(String.format("%d人关注.", mResMemberVideoDetailData.getExpertConcernedCount()));
                    if(mResMemberVideoDetailData.getExpertAnswerCount() > 0){
                        sBuilder.append(String.format("%d条回答", mResMemberVideoDetailData.getExpertAnswerCount()));
                    }
                    result.setmLabel2(sBuilder.toString());

                    // An isConcernedExpert value of 1 hides the follow button and marks the expert
                    // followed; any other value shows the button as not followed.
                    result.setShowFollow(data.getIsConcernedExpert() != 1);
                    result.setFollowed(data.getIsConcernedExpert() == 1);
                }

                return result;
            }
        });

    }

    /**
     * 停止video播放
     */
    private void stopVideoPlayer(){
        // The null checks cover calls made after unbind, which clears both player fields.
        if(mPlayer1 != null){
            mPlayer1.stopVideo();
        }

        if(mPlayer2 != null){
            mPlayer2.stopVideo();
        }
    }
}
