/*
 * Shows one adviser's answered questions as a list, with a form for asking that adviser a new paid
 * question. List loading goes through the pull-to-refresh presenter created here, which receives
 * this fragment as its view, while AskAdviserSubPresenter handles question classes, asking,
 * praising and collecting. Answer audio plays through the shared QuestionPlayManager singleton,
 * and unpaid answers go to PayListenPresenter, whose paySuccess reloads the list. initData must
 * run before initView and setEvent, because both use mAdapter. The selected class id, the cached
 * class list and the last clicked answer item are kept in fields between clicks.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.listen.manager.QuestionPlayManager;
import com.valrorio.app.module.listen.presenter.AskAdviserSubPresenter;
import com.valrorio.app.module.listen.presenter.AskAdviserSubPresenterImpl;
import com.valrorio.app.module.listen.presenter.AskAdviserSubPtrPresenterImpl;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenterImpl;
import com.valrorio.app.module.listen.presenter.paylisten.PayListenPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.PayListenPresenterImpl;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.adapter.AskAdviserAdapter;
import com.valrorio.app.module.listen.view.AudioPlayView;
import com.valrorio.app.module.listen.view.paylisten.PayListenView;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.ui.MineSettlementBindingFragment;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertAnswerListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;
import com.valrorio.app.util.EditTextContentUtils;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.List;

public class AskAdviserSubFragment extends AbsAdviserSubFragment implements AudioPlayView, PayListenView {

    /**
     * Handles fetching question classes, submitting a question, praising and collecting; created
     * in initData.
     */
    private AskAdviserSubPresenter mPresenter;

    /**
     * Built through getListAdapter so that a subclass can supply its own adapter.
     */
    AskAdviserAdapter mAdapter;

    @BindView(R.id.listen_adviser_ask_list)
    ListView mLvAskList;

    /**
     * Stays null or empty until the first fetch returns a non-empty list, and is then reused on
     * every later click on the category row.
     */
    private List<MResMemberQuestionListClassData> mQuestionClassData;

    /**
     * Starts at 0, and checkData rejects any value <= 0, so submitting is blocked until a class
     * has been picked in the wheel dialog.
     */
    private long mSelectedClassId;

    /**
     * Shared singleton: stopped when the list is replaced and on pause, destroyed in onDestroy.
     */
    QuestionPlayManager mQuestionPlayManager;
    /**
     * Last answer item whose play button was clicked; playFailure stops its preparing animation.
     */
    private AnswerItem mCurrentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.listen_adviser_ask_fragment;
    }

    @Override
    protected PtrPresenter createPtrPresenter() {
        return new AskAdviserSubPtrPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be assigned before initView attaches it to the ListView and before setEvent
        // registers the row callbacks.
        mAdapter = getListAdapter();
        mPresenter = new AskAdviserSubPresenterImpl(getUsualFragment(), this);

        mQuestionPlayManager = QuestionPlayManager.getInstance();
    }

    /**
     * Default adapter adds a top mark, a praise button and a collect button to each row.
     */
    protected AskAdviserAdapter getListAdapter() {
        return new ChildAskAdviserAdapter(getUsualFragment());
    }

    @Override
    protected void initView() {
        super.initView();

        ListViewUtils.setDefaultEmpty(mLvAskList);
        mLvAskList.setAdapter(mAdapter);

        // The header image is set only when adviser data is present, and refreshUI makes the same
        // check.
        if (getData() != null) {
            mAdapter.setHeadImg(getData().getUserHeadImgUrl());
        }

        refreshUI();
    }

    /**
     * Fills the price labels and builds the input hint from adviser data, and does nothing when
     * the data is null. The hint always holds the adviser name and the timeout in hours, then adds
     * a free follow-up clause and a free-listening clause only when their conditions hold.
     */
    private void refreshUI() {
        if(getData() != null){
            AQuery aq = new AQuery(getView());
            aq.id(R.id.listen_adviser_ask_price).text(String.format("￥%s", PriceUtil.format(getData().getAskPrice())));
            aq.id(R.id.listen_adviser_ask_list_title).text(String.format("问题列表（共%d）", getData().getAnsweredCount()));
            aq.id(R.id.listen_adviser_tv_listen_price).text(String.format("(非免费期间，每次被聆听，您将分成￥%s)", getData().getAskerBeHeardIncome()));

            StringBuilder sBuilder = new StringBuilder();

            sBuilder.append(String.format("向%s提问，等Ta语音回答，", getData().getUserName()))
                    .append(String.format("超过%s小时未回答，将按支付路径全额退款", TimerFormatHelper.getHour(getData().getQuestionOutTime())));
                    
            // Only a flag value of exactly 1 adds the free follow-up clause.
            if(getData().getIsFreeAddMoreQuestion() == 1){
                sBuilder.append("；Ta回答后可免费向Ta追问");
            }
            // A free time of zero or less leaves out the free-listening clause.
            if(getData().getQuestionFreeTime() > 0){
                sBuilder.append(String.format("，其他人可在%s钟内免费聆听", TimerFormatHelper.getMinute(getData().getQuestionFreeTime())));
            }

            aq.id(R.id.listen_adviser_ask_input).getEditText().setHint(sBuilder.toString());
        }
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        mAdapter.setOnPlayItemClick(new AskAdviserAdapter.OnPlayItemClick() {
            @Override
            public void onPlayItemClick(AnswerItem answerItem, MResMemberExpertAnswerListData data) {
                // The item is stored before delegating, so a later playFailure can stop this
                // item's animation.
                mCurrentItem = answerItem;
                onAnswerItemClick(mCurrentItem, data);
            }
        });

        // 提问的的会员图标点击
        mAdapter.setAskIconClickEvent(new OnItemIconClickEvent<MResMemberExpertAnswerListData>() {
            @Override
            public void onIconClickEvent(View view, int pos, MResMemberExpertAnswerListData data) {

                // A non-expert asker gets a toast; an asker whose id equals the adviser shown here
                // causes no navigation.
                if (data.getIsAskerExpert() != 1) {
                    showToast(getString(R.string.member_is_not_expert));
                } else if (data.getAskUserId() != getData().getUserId()) // 跳转到导师详情
                {
                    FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAskUserId());
                }
            }
        });

        // 回答者的会员图标点击
        mAdapter.setAnswerIconClickEvent(new OnItemIconClickEvent<MResMemberExpertAnswerListData>() {
            @Override
            public void onIconClickEvent(View view, int pos, MResMemberExpertAnswerListData data) {

                if (data.getIsAskerExpert() != 1) {
                    showToast(getString(R.string.member_is_not_expert));
                } else if (data.getAnswerUserId() != getData().getUserId()) // 跳转到导师详情
                {
                    // Opens the answerer's detail page only when the answerer is not the adviser
                    // shown here.
                    FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAnswerUserId());
                }
            }
        });

        // 问题分类的点击事件
        LineViewText category = (LineViewText) ViewUtil.getHolderView(getView(), R.id.listen_adviser_ask_category);
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fetches the classes only when none are cached; an empty or null response shows
                // no dialog and leaves the cache empty, so the next click fetches again.
                if (ListUtils.isEmpty(mQuestionClassData)) {

                    mPresenter.getQuestionClassDatas(new UsualDataListener<List<MResMemberQuestionListClassData>>() {
                        @Override
                        public void callback(List<MResMemberQuestionListClassData> data) {
                            if (!ListUtils.isEmpty(data)) {
                                mQuestionClassData = data;
                                showQuestionClassDialog(mQuestionClassData);
                            }
                        }
                    });
                } else {
                    showQuestionClassDialog(mQuestionClassData);
                }
            }
        });

        AQuery aq = new AQuery(getView());
        aq.id(R.id.listen_adviser_ask_submit).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommitBtnEvent();
            }
        });

        EditText mEdtContent = aq.id(R.id.listen_adviser_ask_input).getEditText();
        // The content listener keeps the counter label under the input in step with the typed
        // length.
        new EditTextContentUtils(mEdtContent, 0, 60, "", true, new EditTextContentUtils.OnContentChangedListener() {
            @Override
            public void onContentChenage(int curLength, int maxLength) {
                setContentLength(curLength, maxLength);
            }
        });

        mLvAskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with no data are ignored; otherwise the row opens that question's detail
                // page.
                MResMemberExpertAnswerListData itemData = mAdapter.getItem(position);
                if (itemData != null) {
                    toQuestionDetail(itemData.getQuestionId());
                }
            }
        });

        RadioGroup rgType = (RadioGroup) getView().findViewById(R.id.listen_adviser_ask_rg_type);
        // Changing the filter reloads the list; getType reads the checked button to pick the
        // filter value.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onRefresh();
            }
        });

        aq.id(R.id.listen_adviser_ask_open_img_tip).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the publish-help page in the app config by key; when there is no entry,
                // the click does nothing.
                MResCommonConfigData configData = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(), "url.question_publish.key");
                if (configData != null) {
                    FragmentJumpUtil.toWeb(getUsualFragment(), configData.getName(), configData.getStrVal());
                }
            }
        });
    }

    // 提问的提交按钮的事件
    private void setCommitBtnEvent() {
        // Steps run in a fixed order: validate the class and text, require a bound settlement
        // account for public questions, then submit.
        if(getData() != null){
            String msg = checkData(mSelectedClassId, getQuestion());
            if(!TextUtils.isEmpty(msg)){
                showToast(msg);
            } else {

                // Only public questions need a bound settlement account; when there is no login
                // data, the check is skipped and the question is submitted.
                if (isOpen()) {

                    UserLoginData loginData = LoginModel.getInstance().getUserLogin();
                    if(loginData != null){
                        if (loginData.getIsBindSettle() != 1) {
                            // Opens the binding screen and returns without submitting, so the user
                            // has to press submit again afterwards.
                            getUsualFragment().startFrameActivity(MineSettlementBindingFragment.class);
                            return;
                        }
                    }
                }

                // The question text and public flag are read again at call time. On success the
                // input is cleared but the selected class is kept; on failure nothing changes.
                mPresenter.doAsk(getData().getUserId(), mSelectedClassId, getQuestion(), isOpen(), new IPayListener() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                        new AQuery(getView()).id(R.id.listen_adviser_ask_input).text("");
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        }
    }

    /**
     * Returns the message for the first failed check, or "" when both pass, and the caller tests
     * it with TextUtils.isEmpty. Example: class id 0 with empty text yields the class message
     * only.
     */
    private String checkData(long classId, String question) {

        if (classId <= 0)
            return "问题分类未选择！";

        // Only zero-length text fails, so text made only of spaces passes.
        if (TextUtils.isEmpty(question))
            return "问题内容未输入！";

        return "";
    }

    private void setContentLength(int curLength, int maxLength) {
        // Writes the counter as current/max, e.g. 12 typed characters with a max of 60 gives
        // "12/60".
        new AQuery(getView()).id(R.id.listen_adviser_ask_input_count).text(String.format("%d/%d", curLength, maxLength));
    }

    @Override
    public String getType() {

        AQuery aq = new AQuery(getView());
        RadioGroup rGroupType = (RadioGroup) aq.id(R.id.listen_adviser_ask_rg_type).getView();

        // The default radio button gives "0"; any other checked id, including -1 when nothing is
        // checked, gives "4".
        return rGroupType.getCheckedRadioButtonId() == R.id.listen_adviser_ask_default_radio ? "0" : "4";
    }

    @Override
    public int getListSize() {
        return mAdapter.getCount();
    }

    @Override
    public void setListDatas(List datas) {
        // The adapter is updated before playback stops and before the base class is told about the
        // new list.
        mAdapter.setDatas(datas);

        if (mQuestionPlayManager != null) {
            mQuestionPlayManager.stop();
        }
        super.setListDatas(datas);
    }

    @Override
    public void addListDatas(List datas) {
        // New rows are appended to the adapter, but the base class receives only this page.
        mAdapter.addAll(datas);
        super.setListDatas(datas);
    }

    @Override
    public long getAdviserId() {
        // Requires adviser data to be present; a null getData() throws here.
        return getData().getUserId();
    }

    // 问题内容
    private String getQuestion() {
        return new AQuery(getView()).id(R.id.listen_adviser_ask_input).getText().toString();
    }

    // 是否公开
    private boolean isOpen() {

        // The checkbox decides whether the settlement binding check applies and is passed on to
        // doAsk.
        return new AQuery(getView()).id(R.id.listen_adviser_ask_check).isChecked();
    }

    // 选择分类
    private void showQuestionClassDialog(List<MResMemberQuestionListClassData> datas) {

        // A new dialog is built on each call; choosing an entry stores it through
        // setSelectedQuestionClass.
        WheelDialogHelper<MResMemberQuestionListClassData> dialogHelper = new WheelDialogHelper<>(getFragmentManager());

        dialogHelper.setDatas(datas);
        dialogHelper.setTextGetter(new TextGetter<MResMemberQuestionListClassData>() {
            @Override
            public String getText(MResMemberQuestionListClassData obj) {
                return obj.getClassName();
            }
        });

        dialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResMemberQuestionListClassData>() {
            @Override
            public void onSelected(int index, String showText, MResMemberQuestionListClassData data) {

                setSelectedQuestionClass(data);

            }
        });

        dialogHelper.showDialog();
    }

    private void setSelectedQuestionClass(MResMemberQuestionListClassData category) {

        // Stores the id that checkData and doAsk read on submit, and shows the class name in the
        // category row.
        mSelectedClassId = category.getClassId();
        LineViewHelper.setValue(getView(), R.id.listen_adviser_ask_category, category.getClassName());
    }

    protected void onAnswerItemClick(AnswerItem<MResMemberQuestionDetailData> item, MResMemberExpertAnswerListData questoinData) {
        // Does nothing when the item or the play manager is null; otherwise unpaid answers go to
        // the pay flow and the others play directly.
        if (item != null) {
            if (mQuestionPlayManager != null) {

                if (!canPlayAudio(questoinData)) {
                    toPayForListen(questoinData);
                } else {
                    toPlayAutio(item);
                }
            }
        }
    }

    private void toPayForListen(MResMemberExpertAnswerListData questionData) {
        if (questionData != null) {
            // Starts paying for this question at its listen price; success comes back through
            // paySuccess.
            PayListenPresenter payListenPresenter = new PayListenPresenterImpl(this);
            payListenPresenter.toPayListen(questionData.getHeadPrice(), questionData.getQuestionId());
        }
    }

    /**
     * Only hear tag values 2 through 6 allow direct playback; any other value, or null data,
     * returns false and leads to the pay flow. Subclasses may override this.
     */
    protected boolean canPlayAudio(MResMemberExpertAnswerListData questoinData) {
        boolean result = false;
        if (questoinData != null) {
	        if (questoinData.getHearTag() == 2
	                || questoinData.getHearTag() == 3
	                || questoinData.getHearTag() == 4
	                || questoinData.getHearTag() == 5
	                || questoinData.getHearTag() == 6
	                ) {
	            result = true;
	        }
        }

        return result;
    }

    // 直接播放
    protected void toPlayAutio(AnswerItem item) {
        // When the manager's current listener has the same answer id, control goes to
        // operatePlayer instead of fetching the audio again.
        AnswerItem lastItem = (AnswerItem) mQuestionPlayManager.getPlayListener();
        if (lastItem != null && lastItem.getAnswerItemData().getAnswerId() == item.getAnswerItemData().getAnswerId()) {
            mQuestionPlayManager.operatePlayer();
        } else {
            // For a different answer, the current playback is stopped and the preparing animation
            // starts. The audio URL is then fetched, and the item plays on success; on failure or
            // null data, playFailure stops the animation.
            mQuestionPlayManager.stop();

            AnswerItem.AnswerItemData itemData = item.getAnswerItemData();

            item.startPreparingAnimation();

            ListenerPresenter presenter = new ListenerPresenterImpl(this);
            presenter.getAudioUrl(itemData.getAnswerId(), itemData.getmAudioId(), new CallbackAdapter<MResMemberQuestionDoHearData>() {
                @Override
                public void callback(boolean isSuccess, MResMemberQuestionDoHearData data) {
                    if (isSuccess && data != null) {
                        mQuestionPlayManager.play(data.getAudioUrl(), item);
                    } else {
                        playFailure();
                    }
                }
            });
        }
    }

    /**
     * Left empty; playback goes through QuestionPlayManager in toPlayAutio.
     */
    @Override
    public void playAutio(String url) {
    }

    @Override
    public void playFailure() {
        // Null until an answer row has been clicked, in which case there is no animation to stop.
        if (mCurrentItem != null) {
            mCurrentItem.stopPreparingAnimation();
        }
    }

    /**
     * Called by each row's praise button in the adapter.
     */
    protected void toPraise(long id, boolean isPraise, IPraiseListener l) {
        mPresenter.doPraise(id, isPraise, l);
    }

    @Override
    public void paySuccess() {
        // Reloads the list after a successful payment so the rows show their new state.
        onRefresh();
    }

    @Override
    public void onPause() {
        // Stops audio before the base pause handling, so it does not keep playing while the
        // fragment is paused.
        if (mQuestionPlayManager != null) {
            mQuestionPlayManager.stop();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mQuestionPlayManager != null) {
            mQuestionPlayManager.destory();
        }

        super.onDestroy();
    }

    /**
     * Adds a top mark, a praise button and a collect button to each row, and sets the play
     * button's label from the hear tag.
     */
    private class ChildAskAdviserAdapter extends AskAdviserAdapter<ChildViewHolder> {

        public ChildAskAdviserAdapter(UsualFragment fragment) {
            super(fragment);
        }

        @Override
        protected ChildViewHolder createNewViewHolder(View view) {
            return new ChildViewHolder(view);
        }

        @Override
        protected void configViewOptions(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {
            super.configViewOptions(holder, data);

            configOptionTopTarget(holder ,data);

            configOptionPraiseBtn(holder, data);

            configCollectBtn(holder, data);
        }

        private void configOptionTopTarget(ChildViewHolder holder, MResMemberExpertAnswerListData data) {
            // Shown only when the flag is exactly 1, and removed from layout otherwise.
            holder.mTopTarget.setVisibility(data.getIsToped() == 1 ? View.VISIBLE : View.GONE);
        }

        private void configOptionPraiseBtn(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {

            // These buttons exist only in holders whose initOpts created them.
            if (holder.mPraiseBtn != null) {

                holder.mPraiseBtn.setPraisedCount(data.getPraisedCount());
                holder.mPraiseBtn.isPraised(data.getIsPraised() == 1);

                final ChildViewHolder finalHolder = holder;
                holder.mPraiseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always sends true, so this button only praises. On success the local row
                        // is marked praised and its count rises by one, e.g. 5 becomes 6; on
                        // failure nothing changes.
                        AskAdviserSubFragment.this.toPraise(data.getQuestionId(), true, new IPraiseListener() {
                            @Override
                            public void success() {
                                data.setIsPraised(1);
                                data.setPraisedCount(data.getPraisedCount() + 1);
                                finalHolder.mPraiseBtn.praise();
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
            }
        }

        private void configCollectBtn(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {

            if (holder.mImgCollect != null) {
                holder.mImgCollect.setCollected(data.getIsCollected() == 1);

                final ChildViewHolder finalHolder1 = holder;
                holder.mImgCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Requests the opposite of the button's current state. On success the
                        // button flips and the row flag is copied from it: a collected row sends
                        // false, the button turns uncollected and the flag becomes 0.
                        mPresenter.doCollect(data.getQuestionId(), !finalHolder1.mImgCollect.isCollected(), new ICollectListener() {
                            @Override
                            public void success() {
                                finalHolder1.mImgCollect.switchCollectStatus();
                                data.setIsCollected(finalHolder1.mImgCollect.isCollected() ? 1 : 0);
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
            }
        }

        @Override
        protected void setQuesAnswerItemParam(AnswerItem item, int position, MResMemberExpertAnswerListData detailData) {
            super.setQuesAnswerItemParam(item, position, detailData);

            if (detailData.getHearTag() == 1
                    && detailData.getFreeRestTime() <= 0) {
                if (position == 0) {
                    item.setBtnText(PriceUtil.format(detailData.getHeadPrice()) + "\u2000元\u2000聆\u2000听");
                } else {
                    item.setBtnText("附\u2000赠\u2000聆\u2000听");
                }
            } else {
                item.setBtnText("点\u2000击\u2000播\u2000放");
            }
        }
    }

    private void toQuestionDetail(long id) {

        FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), id);
    }

    /**
     * Holds the extra row controls created in initOpts: the praise and collect buttons on the
     * right and the top mark on the left.
     */
    private class ChildViewHolder extends AskAdviserAdapter.ViewHolder {

        CollectBtn mImgCollect;
        OptPraiseBtn mPraiseBtn;
        ImageView mTopTarget;

        public ChildViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initOpts(AskDetailOpt mOpts) {
            super.initOpts(mOpts);

            mPraiseBtn = AskDetailOptUtils.addRightQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<OptPraiseBtn>() {
                @Override
                public OptPraiseBtn getView() {
                    return new OptPraiseBtn(mOpts.getContext());
                }
            });

            mTopTarget = AskDetailOptUtils.addLeftQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<ImageView>() {
                @Override
                public ImageView getView() {
                    ImageView img = new ImageView(mOpts.getContext());
                    // The top mark keeps its drawable's natural size inside the options row.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    img.setLayoutParams(lp);
                    img.setImageResource(R.drawable.ask_listen_top);
                    return img;
                }
            });

            mImgCollect = AskDetailOptUtils.addRightQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<CollectBtn>() {
                @Override
                public CollectBtn getView() {
                    return new CollectBtn(mOpts.getContext());
                }
            });
        }
    }
}
