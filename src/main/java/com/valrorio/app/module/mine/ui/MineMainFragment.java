/*
 * Drives the account page: on start it either fetches the member profile through the presenter or
 * draws the logged-out state right away. refreshUI then switches each section between the
 * logged-out, regular-user and expert layouts, based on the login flag and the profile's exam
 * status. The last fetched profile is kept in mProfileData and reused by the click handlers, the
 * QR code jump and the share dialog. Pull-to-refresh, login, profile-update and charge events all
 * lead back to getUserProfile, while a login-invalid event redraws with no data. Click handlers
 * are attached to views through the companion binding class from the @OnClick annotations.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.config.ConfigService;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenter;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.ShareDialogHelper;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的首页面
 **/

public class MineMainFragment extends BaseFragment {

    /**
     * Pull-to-refresh container; its listener refetches the profile, and dismissLoadingDialog ends
     * its refresh state.
     */
    private CustomPtrScrollView ptrScrollView;
    private UserProfilePresenter mUserProfilePresenter;
    /**
     * Profile from the latest successful fetch, or null after a redraw with no data; read by
     * tobeAdviser, the QR code jump and showMoreDialog.
     */
    private MResMemberUserProfileData mProfileData;

    @Override
    public int getLayoutId() {
        return R.layout.mine_main_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return false;
    }

    @Override
    protected TitleView initTitleView() {
        return null;
    }

    @Override
    protected void initData() {
        mUserProfilePresenter = new UserProfilePresenterImpl(this);
    }

    @Override
    protected void initView() {
        setFinishWhenBackWithoutLogin(false);
        ptrScrollView = getViews(R.id.mine_ptr_scv);
        // Logged-out users get the placeholder state at once, with no request made.
        if (isLogin()) {
            getUserProfile();
        } else {
            refreshUI(null);
        }
    }

    private void getUserProfile() {
        // Only a successful, non-null result redraws the page, so on failure the previously shown
        // data stays; this callback does not stop the pull-to-refresh, which dismissLoadingDialog
        // does.
        mUserProfilePresenter.getUserProfile(new CallbackAdapter<MResMemberUserProfileData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberUserProfileData result) {
                if (isSuccess && result != null) {
                    refreshUI(result);
                }
            }
        });
    }

    private void refreshUI(MResMemberUserProfileData data) {
        // Stored before any branch, so a call with null also clears the cached profile.
        mProfileData = data;
        TextView mTvNickname = getViews(R.id.mine_tv_nickname);
        // The branch follows the login flag, not whether data is null: a logged-in call with null
        // data only shows the expert detail layout and leaves the other views as they were.
        if (!isLogin()) {
            //未登录状态
            setViewVisiable(false, R.id.mine_layout_expert_detail);
            setViewVisiable(false, R.id.mine_layout_bind);
            setExpertOptionsVisiable(false);
            Glide.with(getActivity()).load(R.drawable.ask_mine_head_portrait).into((ImageView) getViews(R.id.mine_img_icon));
            mTvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ask_public_next_step_whit, 0);
            mTvNickname.setText("未登录");
            // Empty values clear the coin balance and free-listen text left over from a previous
            // login.
            LineViewHelper.setValue(getView(), R.id.mine_option_coin, "");
            LineViewHelper.setValue(getView(), R.id.mine_option_listen, "");
        } else {
            //已登录状态
            setViewVisiable(true, R.id.mine_layout_expert_detail);
            if (data != null) {
                // Exam status 2 marks an approved expert; any other value is treated as a regular
                // user, who instead sees the become-adviser button.
                if (data.getExamStatus() == 2) {//专家
                    setExpertOptionsVisiable(true);
                    setViewVisiable(false, R.id.mine_btn_tobe_adviser);
                    // Title and description are joined with a line break: title "A" with
                    // description "B" gives "A\nB", while an empty description gives just "A".
                    StringBuilder sBuilder = new StringBuilder();
                    sBuilder.append(data.getTitle());
                    if (!TextUtils.isEmpty(data.getDesc())) {
                        sBuilder.append("\n").append(data.getDesc());
                    }
                    setViewText(sBuilder.toString(), R.id.mine_tv_expert_title);
                } else {//普通用户
                    setExpertOptionsVisiable(false);
                    setViewVisiable(true, R.id.mine_btn_tobe_adviser);
                }
                setViewVisiable(true, R.id.mine_layout_bind);
                setTipLabelValue(data);
                GlideUtil.loadHeadIconDefault(getActivity(), data.getHeadImgUrl(), (ImageView) getViews(R.id.mine_img_icon));
                mTvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvNickname.setText(data.getNickName());
                LineViewHelper.setValue(getView(), R.id.mine_option_coin, String.valueOf(data.getAppMoney()));
                // With a free-listen count of 3 the row reads 可免费聆听3次; zero or less blanks it.
                if (data.getFreeHearCount() > 0) {
                    LineViewHelper.setValue(getView(), R.id.mine_option_listen, String.format("可免费聆听%d次", data.getFreeHearCount()));
                } else {
                    LineViewHelper.setValue(getView(), R.id.mine_option_listen, "");
                }
            }
        }
    }

    @Override
    protected void setEvent() {
        // The background image only reacts when logged out, sending the user to login.
        mQuery.id(R.id.mine_img_bg).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                }
            }
        });
        // Pulling down refetches the profile; the spinner is stopped in dismissLoadingDialog.
        ptrScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getUserProfile();
            }
        });
    }

    private boolean isLogin() {
        return LoginModel.getInstance().isLogin();
    }

    @OnClick(R.id.mine_btn_tobe_adviser)
    protected void tobeAdviser() {
        // Routes by exam status: 1 opens the under-review page, 3 the rejected page, and any other
        // value the profile editor. refreshUI hides this button for status 2.
        if (mProfileData.getExamStatus() == 1) {
            startFrameActivity(MineExpertCheckingFragment.class);
        } else if (mProfileData.getExamStatus() == 3) {
            startFrameActivity(MineExpertCheckFailureFragment.class);
        } else {
            FragmentJumpUtil.toMineProfileFragment(getUsualFragment());
        }
    }

    @OnClick({
            R.id.mine_btn_edit,
            R.id.mine_btn_sn,
            R.id.mine_btn_more,
            R.id.mine_option_home,
            R.id.mine_option_coin,
            R.id.mine_option_collection,
            R.id.mine_option_question,
            R.id.mine_option_listen,
            R.id.mine_option_answer,
            R.id.mine_option_counselor,
            R.id.mine_option_date,
            R.id.mine_option_bind,
            R.id.mine_option_feedback,
            R.id.mine_option_setup
    })
    protected void onOptionClicked(View v) {
        // The coin, collection, question, listen and counselor entries send logged-out users to
        // login and return before navigating; the remaining entries navigate without checking the
        // login state.
        switch (v.getId()) {
            case R.id.mine_btn_edit://个人资料
                FragmentJumpUtil.toMineProfileFragment(getUsualFragment());
                break;
            case R.id.mine_btn_sn://二维码
                // Passes the cached profile, which is null if no fetch has succeeded yet.
                FragmentJumpUtil.toQRCodeFragment(getUsualFragment(), mProfileData);
                break;
            case R.id.mine_btn_more:
                showMoreDialog();
                break;
            case R.id.mine_option_home://个人详情
                FragmentJumpUtil.toMineAdviserDetailFragment(getUsualFragment());
                break;
            case R.id.mine_option_coin://账户铜板
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                    return;
                }
                FragmentJumpUtil.toAskCoinFragment(getUsualFragment());
                break;
            case R.id.mine_option_collection://我的收藏
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                    return;
                }
                FragmentJumpUtil.toCollectList(getUsualFragment());
                break;
            case R.id.mine_option_question://我的提问
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                    return;
                }
                startFrameActivity(MineAskListFragment.class);
                break;
            case R.id.mine_option_listen://我的聆听
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                    return;
                }
                startFrameActivity(MineListenFragment.class);
                break;
            case R.id.mine_option_answer://我的回答
                startFrameActivity(MineAnswerListFragment.class);
                break;
            case R.id.mine_option_counselor://预约顾问
                if (!isLogin()) {
                    FragmentJumpUtil.tryToLogin(getUsualFragment());
                    return;
                }
                startFrameActivity(MineAppointmentAdviserListFragment.class);
                break;
            case R.id.mine_option_date://预约列表
                startFrameActivity(MineAppointmentMeListFragment.class);
                break;
            case R.id.mine_option_bind://绑定账号
                startFrameActivity(MineSettlementBindingFragment.class);
                break;
            case R.id.mine_option_feedback://意见反馈
                startFrameActivity(MineFeedBackFragment.class);
                break;
            case R.id.mine_option_setup://系统设置
                startFrameActivity(MineSettingFragment.class);
                break;
        }
    }

    private void showMoreDialog() {
        // Two config entries supply a share URL template and a share text template; if either is
        // missing or no profile is cached, the method does nothing.
        List<MResCommonConfigData> configDatas = ApplicationData.getInstance().getConfigData();
        MResCommonConfigData urlConfig = ConfigDataUtils.getConfigData(configDatas, "share.expert_url.key");
        MResCommonConfigData textConfig = ConfigDataUtils.getConfigData(configDatas, "share.expert_text.key");
        if (mProfileData != null && urlConfig != null && textConfig != null) {
            // Placeholders are filled by plain text replacement of every occurrence: a template
            // containing #{expertId} with user id 42 gets 42 in that spot.
            String url = urlConfig.getStrVal().replace("#{expertId}", String.valueOf(mProfileData.getUserId()));
            String text = textConfig.getStrVal().replace("#{expertName}", String.valueOf(mProfileData.getNickName()));
            text = text.replace("#{answerCount}", String.valueOf(mProfileData.getAnswerCount()));
            // The share title is the app name string taken from the library's resource class.
            ShareDialogHelper.getShareInstance(getUsualFragment())
                    .setShareData(new ShareDialogHelper.ShareData(
                            getResources().getString(com.chad.library.R.string.app_name),
                            text,
                            url
                    ));
        }
    }

    /**
     * Fills the three tip labels. The first builder holds the follower count, gross income and net
     * income: 5 followers with incomes X and Y, as formatted by PriceUtil, read 5人关注，总收入￥X，总收益￥Y.
     * Experts show it in label 1 and their pricing in label 2; regular users get a fixed tip
     * string in label 1 and this income line in label 2.
     */
    private void setTipLabelValue(MResMemberUserProfileData data) {
        HtmlBuilder hBuilder = new HtmlBuilder();
        hBuilder.appendOrange(String.valueOf(data.getConcernedCount())).appendGray("人关注，总收入").appendOrange("￥" + PriceUtil.format(data.getGrossIncome()))
                .appendGray("，总收益").appendOrange("￥" + PriceUtil.format(data.getGrossIncomeReal()));
        if (data.getExamStatus() == 2) {//专家
            setViewText(hBuilder.create(), R.id.mine_tv_expert_label1);
            hBuilder = new HtmlBuilder();
            hBuilder.appendGray("向我提问需要支付").appendOrange("￥" + PriceUtil.format(data.getAskPrice())).appendGray(".");
            // A single line break is added if either extra note follows, so both notes share the
            // line after the price.
            if (data.getIsFreeAddMoreQuestion() == 1 || data.getQuestionFreeTime() > 0) {
                hBuilder.appendNextLine();
            }
            if (data.getIsFreeAddMoreQuestion() == 1) {
                hBuilder.appendGray("可免费追问.");
            }
            if (data.getQuestionFreeTime() > 0) {
                // TimerFormatHelper converts the free-listen time to minutes before it is
                // formatted.
                hBuilder.appendGray(String.format("%d分钟内免费聆听.", TimerFormatHelper.getMinute(data.getQuestionFreeTime())));
            }
            setViewText(hBuilder.create(), R.id.mine_tv_expert_label2);
        } else {//普通用户
            setViewText(getResources().getString(R.string.mine_main_tip_1), R.id.mine_tv_expert_label1);
            setViewText(hBuilder.create(), R.id.mine_tv_expert_label2);
        }
        setViewText("平台收取10%，剩余90%每天晚上会自动结算到您的微信钱包。", R.id.mine_tv_expert_label3);
        // Expert labels get 13dp side margins, regular-user labels 40dp.
        setTipLabelMarginLR(data.getExamStatus() == 2 ? 13 : 40);
    }

    private void setTipLabelMarginLR(int dp) {
        setTipLabelMarginLR(dp, R.id.mine_tv_expert_label1);
        setTipLabelMarginLR(dp, R.id.mine_tv_expert_label2);
        setTipLabelMarginLR(dp, R.id.mine_tv_expert_label3);
    }

    private void setTipLabelMarginLR(int dp, @IdRes int id) {
        View tip = getViews(id);
        // The cast requires each label's parent to be a LinearLayout. The top margin is fixed at
        // 13dp and the bottom at 0; setting the params back applies the change.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tip.getLayoutParams();
        layoutParams.setMargins(dp2px(dp), dp2px(13), dp2px(dp), 0);
        tip.setLayoutParams(layoutParams);
    }

    /**
     * Shows or hides the seven expert-only views as one group.
     */
    private void setExpertOptionsVisiable(boolean visiable) {
        setViewVisiable(visiable, R.id.mine_btn_edit);
        setViewVisiable(visiable, R.id.mine_btn_sn);
        setViewVisiable(visiable, R.id.mine_btn_more);
        setViewVisiable(visiable, R.id.mine_layout_home);
        setViewVisiable(visiable, R.id.mine_layout_answer);
        setViewVisiable(visiable, R.id.mine_layout_date);
        setViewVisiable(visiable, R.id.mine_tv_expert_title);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        // After login the profile is refetched and, if no config data is cached yet, it is
        // requested, since showMoreDialog depends on it.
        getUserProfile();
        if (ListUtils.isEmpty(ApplicationData.getInstance().getConfigData())) {//加载配置数据
            ConfigService.getInstance().getConfigData();
        }
    }

    @Subscribe
    public void onEvent(DataEvent.OnLoginInvaildEvent event) {
        // Redraws with no data; which state is shown still depends on isLogin() at that moment.
        refreshUI(null);
    }

    @Subscribe
    public void onEvent(DataEvent.OnUpdateProfile event) {
        getUserProfile();
    }

    @Subscribe
    public void onEVent(DataEvent.OnChargeSuccessEvent event) {
        // A completed charge changes the coin balance, so the profile is reloaded.
        getUserProfile();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        ptrScrollView.onRefreshComplete();
    }
}
