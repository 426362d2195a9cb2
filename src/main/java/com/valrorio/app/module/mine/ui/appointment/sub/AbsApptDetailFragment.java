/*
 * Base sub-fragment for a booking detail page. refreshUI fills the question card, responder card,
 * publish-time line, progress widget and meeting-address block from one
 * MResMemberBookingDetailData, and finds each widget by id through mQuery. Subclasses change the
 * page through hooks: getParentTitle, setBottomBarFragment(data), setAppointAddressVisiable,
 * getAppointmentAddressStatus and the four bottom-bar callbacks, which do nothing here. The bottom
 * bar is shared: this fragment registers itself as the bar's listener, and addSubFragment hands
 * the same bar to nested children. Follow clicks go through the presenter created in initData.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.valrorio.app.module.common.fragment.ptrscrollviewcontainer.AbsContainerSubFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.mine.presenter.CollectExpertPresenter;
import com.valrorio.app.module.mine.presenter.CollectExpertPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.AppointmentConfrimAddress;
import com.valrorio.app.module.mine.ui.widget.AppointmentProgress;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class AbsApptDetailFragment extends AbsContainerSubFragment<MResMemberBookingDetailData>
    implements AppointmentBottomBarFragment.BottomBarListener{

    /**
     * Created in initData; the follow-button handler calls it, so following only works after
     * initData has run.
     */
    private CollectExpertPresenter mCollectPresenter;
    /**
     * Supplied from outside and possibly null, so every registration goes through the null-checked
     * setBottomBarFragmentListener.
     */
    private AppointmentBottomBarFragment mBottomBarFragment;

    /* 设置底部Fragment，并将本页设为其按钮事件监听 */
    public void setBottomBarFragment(AppointmentBottomBarFragment mBottomBarFragment) {
        // Registering at once lets a bar assigned after initData still reach this fragment's
        // button callbacks.
        this.mBottomBarFragment = mBottomBarFragment;
        setBottomBarFragmentListener(mBottomBarFragment, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_appointment_detail_fragment;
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
        // Registers again here so that a bar assigned before initialization ends up with this
        // fragment as its listener.
        mCollectPresenter = new CollectExpertPresenterImpl(this);
        setBottomBarFragmentListener(mBottomBarFragment, this);
    }

    private void setBottomBarFragmentListener(AppointmentBottomBarFragment bottomBarFragment,
                                              AppointmentBottomBarFragment.BottomBarListener listener) {
        if(bottomBarFragment!=null) {
            bottomBarFragment.setBottomBarListener(listener);
        }
    }

    /**
     * Empty defaults for subclasses to override; a bar button click does nothing unless a subclass
     * handles it.
     */
    @Override
    public void onGrayBtnClickListener() {

    }

    @Override
    public void onGrayBtn2ClickListener() {

    }

    @Override
    public void onYellowBtnClickListener() {

    }

    @Override
    public void onPayBtnClickListener() {

    }

    /**
     * Sets the title first, then the bottom bar, then each content widget. Each setter skips null
     * data or a missing widget, so a layout without some of these ids still renders the rest.
     */
    @Override
    protected void refreshUI(MResMemberBookingDetailData data){
        super.refreshUI(data);

        setParentFragmentTitle(getParentTitle());

        setBottomBarFragment(data);

        setQuestionInfo(data);
        setResponserInfo(data);
        setDetailOption(data);
        setOrderProgress(data);
        setAppointAddress(data);
    }

    protected String getParentTitle() {
        return "预约详情";
    }

    /**
     * Hook for subclasses to configure the shared bar for this booking; getBottomBarFragment gives
     * them the bar, which may be null.
     */
    protected void setBottomBarFragment(MResMemberBookingDetailData data) {

    }

    protected final AppointmentBottomBarFragment getBottomBarFragment() {
        return mBottomBarFragment;
    }

    /**
     * Binds the asking member's avatar, name, question and formatted price. Tapping the avatar
     * opens that member's adviser page only when they are flagged as an expert.
     */
    private void setQuestionInfo(final MResMemberBookingDetailData data) {
        if(data != null) {
            QuestionInfo<MResMemberBookingDetailData> question = getQuestionInfo();

            if(question != null) {

                question.setData(data, new QuestionInfo.QuestionDataGetter<MResMemberBookingDetailData>() {
                    @Override
                    public QuestionInfo.QuestionInfoData getQuestionData(MResMemberBookingDetailData detailData) {
                        QuestionInfo.QuestionInfoData result = null;
                        if(detailData != null) {
                            result = new QuestionInfo.QuestionInfoData();
                            result.setmImgUrl(detailData.getMemberUserHeadImgUrl());
                            result.setmName(detailData.getMemberUserName());
                            result.setmQuestioin(detailData.getQuestion());
                            result.setmPrice(PriceUtil.format(detailData.getPrice()));
                        }
                        return result;
                    }
                });

                question.setOnIconClickEvent(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						//预约用户是专家时跳转到其专家详情，否则提示
						if(data.getIsAskUserExpert() ==1){
							FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getMemberUserId());
						}else{
							showToast(getString(R.string.member_is_not_expert));
						}
                    }
                });

            }

        }

    }

    /**
     * Unchecked cast to whatever element type the caller expects. Returns null while mQuery is
     * unset, which the setters treat as a missing widget.
     */
    protected <T> QuestionInfo<T> getQuestionInfo() {
        return mQuery == null ? null : (QuestionInfo<T>) mQuery.id(R.id.mine_appointment_detail_question).getView();
    }

    /**
     * Binds the expert's avatar, name, title and counts, wires the follow button to the collect
     * presenter, and makes the whole card open the expert's adviser page.
     */
    private void setResponserInfo(final MResMemberBookingDetailData data) {
        if(data != null) {
            final ResponserInfo<MResMemberBookingDetailData> responser = getResponseInfo();

            if(responser != null) {
                responser.setBottomLineVisiable(true);

                responser.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberBookingDetailData>() {
                    @Override
                    public ResponserInfo.ResponserInfoData getResponseData(MResMemberBookingDetailData detailData) {
                        ResponserInfo.ResponserInfoData result = null;
                        if(detailData != null) {
                            result = new ResponserInfo.ResponserInfoData();

                            result.setmImgUrl(detailData.getExpertUserHeadImgUrl());
                            result.setmName(detailData.getExpertUserName());
                            result.setmLabel1(detailData.getExpertTitle());
                            // For example, 12 followers and 3 answers give "12人关注.3条回答".
                            result.setmLabel2(String.format("%d人关注.%d条回答", detailData.getExpertConcernedCount(), detailData.getExpertAnswerCount()));
                            // Hides the follow button when the expert is the logged-in user.
                            // Otherwise the button shows only while isConcern is not 1, that is,
                            // while the expert is not yet followed.
                            if(detailData.getExpertUserId() == LoginModel.getInstance().getUserLogin().getUserId()) {
                                result.setShowFollow(false);
                            } else {
                                result.setShowFollow(detailData.getIsConcern() != 1);
                            }

                            result.setFollowed(detailData.getIsConcern() == 1);
                        }
                        return result;
                    }

                });

                responser.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener() {
                    @Override
                    public void onFollowClickListener(boolean followed) {
                        // Sends the inverse of the current state, so a followed expert is
                        // unfollowed and an unfollowed one is followed.
                        mCollectPresenter.collectExpert(data.getExpertUserId(), !followed, new ICollectListener() {
                            @Override
                            public void success() {
                                // On success the card flips its follow state and hides the button;
                                // on failure the card is left as it was.
                                responser.switchFollowStatus();
                                responser.getFollowBtn().setVisibility(View.GONE);
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });

                responser.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(),  data.getExpertUserId());
                    }
                });


            }
        }

    }

    protected <T> ResponserInfo<T> getResponseInfo() {
        return mQuery == null ? null : (ResponserInfo<T>) mQuery.id(R.id.mine_appointment_detail_response).getView();
    }

    /**
     * Shows the server's publish-time text when present. When that text is empty and publishTime
     * is not negative, it shows a minute count from TimerFormatHelper.getMinute: for example, 5
     * gives "5分前". Empty text with a negative time falls to the else branch, which sets the empty
     * text.
     */
    protected void setDetailOption(MResMemberBookingDetailData data) {
        if(data != null) {
            AskDetailOpt options = getOptionView();
            if(options != null) {
                if(TextUtils.isEmpty(data.getPublishTimeDesc()) && data.getPublishTime() >= 0) {
                    options.setText(String.format("%d分前", TimerFormatHelper.getMinute(data.getPublishTime())));// 获取分钟数
                } else {
                    options.setText(data.getPublishTimeDesc());
                }
            }
        }
    }

    protected AskDetailOpt getOptionView() {
        return mQuery == null ? null : (AskDetailOpt) mQuery.id(R.id.mine_appointment_detail_options).getView();
    }

    private void setOrderProgress(MResMemberBookingDetailData data) {
        if(data != null) {
            AppointmentProgress progress = getAppointmentPregress();
            if(progress != null) {
                // Uses the same getStatus conversion that the two detail fragments use to pick the
                // sub-fragment class.
                progress.setStatus(TypeStats.AppointmentStatusUtil.getStatus(data.getOrderState()));
            }
        }
    }

    protected AppointmentProgress getAppointmentPregress() {
        return mQuery == null ? null : (AppointmentProgress) mQuery.id(R.id.mine_appointment_detail_progress).getView();
    }

    /**
     * After the base creates the child, any child that is itself an AbsApptDetailFragment receives
     * this fragment's bottom bar, and its setBottomBarFragment makes that child the bar's
     * listener.
     */
    @Override
    @Nullable
    protected AbsContainerSubFragment addSubFragment(Class<? extends AbsContainerSubFragment<MResMemberBookingDetailData>> clazz) {
        AbsContainerSubFragment subFragment = super.addSubFragment(clazz);
        if(subFragment != null && subFragment instanceof AbsApptDetailFragment) {
            ((AbsApptDetailFragment) subFragment).setBottomBarFragment(mBottomBarFragment);
        }
        return subFragment;
    }

    /**
     * Builds the address as province, city and district, then the street address. The city is left
     * out when it equals the province: for example, 北京/北京/朝阳 gives "北京 朝阳 " followed by the street
     * address. If any of the three names is empty, only the street address is shown.
     */
    protected void setAppointAddress(MResMemberBookingDetailData data) {
        if(data != null && getAppointmentAddressLayout() != null) {
            AppointmentConfrimAddress address = getAppointmentAddressLayout();
			setAppointAddressVisiable(address);
            AppointmentConfrimAddress.AddressData addressData = new AppointmentConfrimAddress.AddressData();

            StringBuilder sBuilder = new StringBuilder();

            if(!TextUtils.isEmpty(data.getMeetProName()) && !TextUtils.isEmpty(data.getMeetCityName()) && !TextUtils.isEmpty(data.getMeetCityAreaName()) ) {
                sBuilder.append(data.getMeetProName());
                if(!data.getMeetProName().equals(data.getMeetCityName())) {
                    sBuilder.append(" ").append(data.getMeetCityName());
                }
                sBuilder.append(" ").append(data.getMeetCityAreaName()).append(" ");
            }
            sBuilder.append(data.getMeetAddr());

            addressData.setmAddress(sBuilder.toString());
            addressData.setmTime(data.getMeetDate());

            // Shows the length in hours when getHour is above zero, for example 2 gives "2小时".
            // Otherwise it shows minutes, for example 45 gives "45分钟".
            StringBuilder sBuilder1 = new StringBuilder();
            if(TimerFormatHelper.getHour(data.getMeetTimeLong()) > 0) {
                sBuilder1.append(TimerFormatHelper.getHour(data.getMeetTimeLong())).append("小时");
            } else {
                sBuilder1.append(TimerFormatHelper.getMinute(data.getMeetTimeLong())).append("分钟");
            }
            addressData.setmLength(sBuilder1.toString());
            address.setAddressDate(addressData);

            address.setStatus(getAppointmentAddressStatus(data));//地址确认状态

            address.invalidate();
        }
    }

	/**
	 * Hook for subclasses to show or hide the block; it does nothing here, so visibility stays as
	 * the layout sets it.
	 */
	protected void setAppointAddressVisiable(@NonNull AppointmentConfrimAddress address){

	}

    /**
     * Maps agreeState 0 to kSelect and 1 to kAgree. Any other value, including a negative one,
     * maps to kDisagree.
     */
    protected AppointmentConfrimAddress.Status getAppointmentAddressStatus(MResMemberBookingDetailData data) {
        AppointmentConfrimAddress.Status result = AppointmentConfrimAddress.Status.kDisagree;
        if(data.getAgreeState() == 0) {
            result = AppointmentConfrimAddress.Status.kSelect;
        } else if(data.getAgreeState() == 1) {
            result = AppointmentConfrimAddress.Status.kAgree;
        } else {
            result = AppointmentConfrimAddress.Status.kDisagree;
        }

        return result;

    }

    protected final AppointmentConfrimAddress getAppointmentAddressLayout() {
        return mQuery == null ? null : (AppointmentConfrimAddress) mQuery.id(R.id.mine_appointment_detail_confrim_address).getView();
    }

}
