/*
 * Lets the user choose either a major list or a work list, shows what is chosen, and requests
 * recommended schools for that choice. The selections are read from and written back to the
 * RecommendData held by ApplicationData, and picking happens on other screens reached through
 * FragmentJumpUtil, whose results come back as strings parsed with ParseUtil. mType selects the
 * active panel, which request the start button sends, and which rows appear checked. A successful
 * school request plays its tips one row at a time while touches are intercepted, then opens the
 * animation fragment with the school data and the pro name from the detail request.
 */
package com.valrorio.app.module.query.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.data.RecommendData;
import com.valrorio.app.module.query.view.RecommendItemView;
import com.valrorio.app.module.query.view.RecommendTipItemView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListOccData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListSchool;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluDescData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ControlLinearLayout;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 职业及专业推荐学校
 *
 */
@Deprecated
public class QueryRecommendFragment extends UsualFragment {
    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    @BindView(R.id.query_recommend_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_recomment_root_layout)
    ControlLinearLayout mRootLayout;
    @BindView(R.id.query_recommend_change_grade)
    TextView mChangeGradeBtn;
    @BindView(R.id.query_recommend_exam_grade)
    TextView mGradeTextView;
    @BindView(R.id.query_recommend_pro_name)
    TextView mProTextView;
    @BindView(R.id.query_recommend_projects)
    TextView mProjectsTextView;
    @BindView(R.id.query_recommend_point)
    TextView mPointTextView;
    @BindView(R.id.query_recommend_major_layout)
    RelativeLayout mMajorLayout;
    @BindView(R.id.query_recommend_major_check)
    CheckBox mMajorCheck;
    @BindView(R.id.query_recommend_choose_major)
    TextView mChooseMajorBtn;
    @BindView(R.id.query_recommend_major_open_check)
    CheckBox mMajorOpenCheck;
    @BindView(R.id.query_recommend_major_content_layout)
    LinearLayout mMajorContentLayout;

    @BindView(R.id.query_recommend_work_layout)
    RelativeLayout mWorkLayout;
    @BindView(R.id.query_recommend_work_check)
    CheckBox mWorkCheck;
    @BindView(R.id.query_recommend_choose_work)
    TextView mChooseWorkBtn;
    @BindView(R.id.query_recommend_work_open_check)
    CheckBox mWorkOpenCheck;
    @BindView(R.id.query_recommend_work_content_layout)
    LinearLayout mWorkContentLayout;
    @BindView(R.id.query_recommend_content_layout)
    LinearLayout mContentLayout;

    @BindView(R.id.query_recommend_start_btn)
    TextView mStartBtn;

    @BindView(R.id.query_recommend_scroll_view)
    ScrollView mScrollView;

    /**
     * Set only by a successful requestAchiDetail callback; while it is null, refreUI draws nothing
     * and getProName returns "".
     */
    private MResQueryAchi2DetailData mAchiDetailData;

    /**
     * Current selections, loaded from RecommendData in initData and replaced whenever a pick
     * screen returns its result code; they may be null or empty, which every reader checks with
     * ArrayListUtil.isEmpty.
     */
    private List<MResQueryProfData> mSelectedProfList;
    private List<MResQueryVoluAutoListOccData> mSelectedWorkList;

    // 0:专业;1:职业
    private int mType;

    /**
     * Kept from the last school response so that animationComplete, which runs after the whole tip
     * chain has finished, can pass it on.
     */
    private MResQueryVoluAutoListSchool mRecommendSchoolData;

    /**
     * True from the start of the first tip animation until the last tip has been checked; while it
     * is true the back key is consumed but does not finish the screen.
     */
    private boolean mIsDoingAnimation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, and binds the @BindView fields to this
        // view; every later method relies on those fields being bound.
        View rootView = inflater.inflate(R.layout.query_recommend_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData must run before initView, because the refresh methods in initView read the
        // selection lists that initData loads; listeners are attached last, once the rows already
        // exist.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        // reviewUI undoes what prepareUIForAnimation and the tip rows changed before the next
        // screen opened. The detail is fetched again on every resume, so the header shows changes
        // made on QueryInputInfoFragment.
        super.onResume();
        reviewUI();
        requestAchiDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always reported as handled, so it never reaches the default handling; the screen
        // only finishes when no tip animation is running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mIsDoingAnimation) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        // Reads the shared selections, then starts the request that fills tv_desc; that callback
        // looks the view up when it arrives.
        RecommendData recommendData = ApplicationData.getInstance().getRecommendData();

        mSelectedProfList = recommendData.getSelectedMajors();
        mSelectedWorkList = recommendData.getSelectedWorks();

        requestVoluDesc();
    }

    private void initView() {
        // Both panels start collapsed: at most three rows each.
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);

        refreshMajorUI(false);
        refreshWorkUI(false);
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mChangeGradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFrameActivity(QueryInputInfoFragment.class);
            }
        });

        mMajorCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the two checks behave like radio buttons. A click that would uncheck the
                // active panel is reverted; a click that checks it moves the selection to majors
                // and sets mType to 0.
                if (mMajorCheck.isChecked()) {
                    selectProfPlate();
                    mType = 0;
                } else {
                    mMajorCheck.setChecked(true);
                }
            }
        });

        mChooseMajorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick screen receives the current list. Only result code 11006 is handled;
                // its "SelectedProFlist" string is parsed into the new list, saved globally, and
                // redrawn collapsed.
                FragmentJumpUtil.toSelectMajor(getUsualFragment(), mSelectedProfList);
                setResultListener(new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 11006) {
                            IntentUtil intentUtil = new IntentUtil(data);
                            String proId = intentUtil.getString("SelectedProFlist");
                            mSelectedProfList = ParseUtil.parseArray(proId, MResQueryProfData.class);

                            saveMajors(mSelectedProfList);

                            refreshMajorUI(false);
                        }
                    }
                });
            }
        });

        // Tapping the shown rows opens the same pick flow as the choose button, with the same
        // result handling.
        mMajorContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toSelectMajor(getUsualFragment(), mSelectedProfList);
                setResultListener(new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 11006) {
                            IntentUtil intentUtil = new IntentUtil(data);
                            String proId = intentUtil.getString("SelectedProFlist");
                            mSelectedProfList = ParseUtil.parseArray(proId, MResQueryProfData.class);

                            saveMajors(mSelectedProfList);

                            refreshMajorUI(false);
                        }
                    }
                });
            }
        });

        // Expands or collapses the major rows. Unchecking it programmatically, as
        // requestSchoolByProf does, also triggers this redraw.
        mMajorOpenCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshMajorUI(b);
            }
        });


        mWorkCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same radio behaviour for the work panel; a checking click makes work active with
                // mType 1.
                if (mWorkCheck.isChecked()) {
                    selectWorkPlate();
                    mType = 1;
                } else {
                    mWorkCheck.setChecked(true);
                }
            }
        });

        mChooseWorkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Work pick flow. Only result code 11007 is handled; its "SelectedWorkList" string
                // becomes the new list, which is saved and redrawn collapsed.
                FragmentJumpUtil.toSelectWork(getUsualFragment(), mSelectedWorkList);
                setResultListener(new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 11007) {
                            IntentUtil intentUtil = new IntentUtil(data);
                            String jobIds = intentUtil.getString("SelectedWorkList");
                            mSelectedWorkList = ParseUtil.parseArray(jobIds, MResQueryVoluAutoListOccData.class);

                            saveWorks(mSelectedWorkList);

                            refreshWorkUI(false);
                        }
                    }
                });
            }
        });

        // Tapping the work rows repeats the choose-work flow.
        mWorkContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toSelectWork(getUsualFragment(), mSelectedWorkList);
                setResultListener(new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 11007) {
                            IntentUtil intentUtil = new IntentUtil(data);
                            String jobIds = intentUtil.getString("SelectedWorkList");
                            mSelectedWorkList = ParseUtil.parseArray(jobIds, MResQueryVoluAutoListOccData.class);

                            saveWorks(mSelectedWorkList);

                            refreshWorkUI(false);
                        }
                    }
                });
            }
        });

        mWorkOpenCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Expands or collapses the work rows, as the major open check does.
                refreshWorkUI(b);
            }
        });

        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mType starts at 0, so the major request is used until the work panel is clicked.
                // An empty selection for the active panel shows a toast and sends nothing; a value
                // other than 0 or 1 does nothing.
                if (mType == 0) {
                    if (ArrayListUtil.isEmpty(mSelectedProfList)) {
                        showToast("专业未选择！");
                    } else {
                        requestSchoolByProf();
                    }
                } else if (mType == 1) {
                    if (ArrayListUtil.isEmpty(mSelectedWorkList)) {
                        showToast("职业未选择！");
                    } else {
                        requestSchoolByWork();
                    }
                }
            }
        });
    }

    /**
     * 将已选择的专业保存到全局变量中
     *
     * @param profList
     */
    private void saveMajors(List<MResQueryProfData> profList) {
        // Storing into the shared RecommendData lets a later instance of this screen load the same
        // majors in initData.
        RecommendData recommendData = ApplicationData.getInstance().getRecommendData();
        recommendData.setSelectedMajors(profList);
    }

    /**
     * 将已选择的职业保存到全局变量中
     *
     * @param workList
     */
    private void saveWorks(List<MResQueryVoluAutoListOccData> workList) {
        // Same as saveMajors, for the work list.
        RecommendData recommendData = ApplicationData.getInstance().getRecommendData();
        recommendData.setSelectedWorks(workList);
    }

    // 显示选择专业板块
    private void selectProfPlate() {
        // Highlights the major frame and checks its rows, and clears the frame, check and rows of
        // the work panel. It does not set mType; the click listener sets it afterwards.
        mMajorLayout.setBackgroundResource(R.drawable.ask_query_label_frame_sel);
        mMajorCheck.setChecked(true);
        setChildViewChecked(mMajorContentLayout, true);

        mWorkLayout.setBackgroundResource(R.drawable.ask_query_label_frame);
        mWorkCheck.setChecked(false);
        setChildViewChecked(mWorkContentLayout, false);
    }

    // 显示选择职业板块
    private void selectWorkPlate() {
        // Mirror of selectProfPlate: the work panel becomes highlighted and checked, the major
        // panel cleared.
        mMajorLayout.setBackgroundResource(R.drawable.ask_query_label_frame);
        mMajorCheck.setChecked(false);
        setChildViewChecked(mMajorContentLayout, false);

        mWorkLayout.setBackgroundResource(R.drawable.ask_query_label_frame_sel);
        mWorkCheck.setChecked(true);
        setChildViewChecked(mWorkContentLayout, true);
    }

    private void setChildViewChecked(LinearLayout layout, boolean checked) {
        // Casts every child to RecommendItemView. This holds only because addView, the only code
        // that fills these layouts, adds nothing else.
        for (int i = 0; i < layout.getChildCount(); i++) {
            RecommendItemView itemView = (RecommendItemView) layout.getChildAt(i);
            itemView.setChecked(checked);
        }
    }

    // 刷新已选择专业UI
    private void refreshMajorUI(boolean expand) {
        // Rebuilds from scratch each time. Collapsed, the first three entries are shown: with 5
        // majors there are 3 rows and the open check is visible, while expanded shows all 5. With
        // 2 majors there are 2 rows and the open check is hidden. A null or empty list hides both
        // the rows and the open check.
        mMajorContentLayout.removeAllViews();

        if (!ArrayListUtil.isEmpty(mSelectedProfList)) {
            if (expand) {
                for (MResQueryProfData profData : mSelectedProfList) {
                    addView(mMajorContentLayout, profData.getProfName(), 0);
                }
            } else {
                if (mSelectedProfList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        MResQueryProfData profData = mSelectedProfList.get(i);
                        addView(mMajorContentLayout, profData.getProfName(), 0);
                    }
                } else {
                    for (MResQueryProfData profData : mSelectedProfList) {
                        addView(mMajorContentLayout, profData.getProfName(), 0);
                    }
                }
            }

            mMajorOpenCheck.setVisibility(mSelectedProfList.size() > 3 ? View.VISIBLE : View.GONE);
            mMajorContentLayout.setVisibility(View.VISIBLE);
        } else {
            mMajorContentLayout.setVisibility(View.GONE);
            mMajorOpenCheck.setVisibility(View.GONE);
        }
    }

    // 刷新已选择职业UI
    private void refreshWorkUI(boolean expand) {
        // Same rebuild rules as refreshMajorUI, applied to the work list and its open check.
        mWorkContentLayout.removeAllViews();

        if (!ArrayListUtil.isEmpty(mSelectedWorkList)) {
            if (expand) {
                for (MResQueryVoluAutoListOccData wrokData : mSelectedWorkList) {
                    addView(mWorkContentLayout, wrokData.getOccName(), 1);
                }
            } else {
                if (mSelectedWorkList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        MResQueryVoluAutoListOccData profData = mSelectedWorkList.get(i);
                        addView(mWorkContentLayout, profData.getOccName(), 1);
                    }
                } else {
                    for (MResQueryVoluAutoListOccData profData : mSelectedWorkList) {
                        addView(mWorkContentLayout, profData.getOccName(), 1);
                    }
                }
            }

            mWorkOpenCheck.setVisibility(mSelectedWorkList.size() > 3 ? View.VISIBLE : View.GONE);
            mWorkContentLayout.setVisibility(View.VISIBLE);
        } else {
            mWorkContentLayout.setVisibility(View.GONE);
            mWorkOpenCheck.setVisibility(View.GONE);
        }
    }

    private void addView(LinearLayout layout, String name, int type) {
        // type is 0 for major rows and 1 for work rows. A row is drawn checked only when its panel
        // is the active one, so rows keep the panel state after a redraw.
        RecommendItemView view = new RecommendItemView(getContext(), name);
        view.setChecked(type == mType);
        layout.addView(view);
    }

    private void refreUI() {
        // Before the detail arrives nothing is written. For a score of "600" the point text
        // becomes "600分"; an empty score leaves the point text empty.
        if (mAchiDetailData != null) {

            String results = "";
            if (!TextUtils.isEmpty(mAchiDetailData.getScore())) {
                results = mAchiDetailData.getScore() + "分";
            }

            ViewUtil.setText(getView(), R.id.query_recommend_pro_name, mAchiDetailData.getProName());
            ViewUtil.setText(getView(), R.id.query_recommend_point, results);
            ViewUtil.setText(getView(), R.id.query_recommend_projects, getSubjectsName(mAchiDetailData));
        }
    }

    // 将科目列表转成空格隔开的科目名字符串
    private String getSubjectsName(MResQueryAchi2DetailData data) {
        // Null entries and empty names are skipped. Each kept name is followed by a space:
        // subjects A, null and B give "A B ".
        if (data == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        List<MResQueryAchi2SubjectDetailData> list = data.getSubjects();
        if (!ArrayListUtil.isEmpty(list)) {
            for (MResQueryAchi2SubjectDetailData s : list) {

                if (s != null && !TextUtils.isEmpty(s.getSubjectName())) {
                    builder.append(s.getSubjectName()).append(" ");
                }
            }
        }
        return builder.toString();
    }

    private String getProfIds() {
        // Each id is followed by a comma, and the last comma is cut. For ids 12 and 7 the builder
        // holds "12,7," and the result is "12,7"; a null or empty list gives "".
        StringBuilder builder = new StringBuilder("");
        if (!ArrayListUtil.isEmpty(mSelectedProfList)) {
            for (MResQueryProfData profData : mSelectedProfList) {
                builder.append(profData.getProfId() + "").append(",");
            }
        }
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();
    }

    private String getWorkIds() {
        // Same comma joining as getProfIds, using the work ids.
        StringBuilder builder = new StringBuilder("");
        if (!ArrayListUtil.isEmpty(mSelectedWorkList)) {
            for (MResQueryVoluAutoListOccData profData : mSelectedWorkList) {
                builder.append(profData.getOccId() + "").append(",");
            }
        }
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();
    }

    /**
     * 根据选择的情况设置页面，以便准备动画
     */
    private void prepareUIForAnimation() {
        // Leaves only the active panel visible and hides the start button, so no new request can
        // be started while the tips play.
        mMajorLayout.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mWorkLayout.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);

        mStartBtn.setVisibility(View.GONE);
    }

    /**
     * 恢复UI，以便下次显示
     */
    private void reviewUI() {
        // Removes the tip rows added by doOneAnimation and shows both panels and the start button
        // again.
        mContentLayout.removeAllViews();
        if (mMajorLayout.getVisibility() != View.VISIBLE) {
            mMajorLayout.setVisibility(View.VISIBLE);
        }
        if (mWorkLayout.getVisibility() != View.VISIBLE) {
            mWorkLayout.setVisibility(View.VISIBLE);
        }
        if (mStartBtn.getVisibility() != View.VISIBLE) {
            mStartBtn.setVisibility(View.VISIBLE);
        }
    }

    //---------------------------------------- 接口
    private void requestVoluDesc() {
        // Only a successful, non-null response writes the description into tv_desc; failures leave
        // the view unchanged.
        Request.getQueryVoluVoluDesc(
                ListenerAdapter.createObjectListener(
                        MResQueryVoluDescData.class,
                        new UsualDataBackListener<MResQueryVoluDescData>(this) {
                            @Override
                            protected void onComplete(boolean success, MResQueryVoluDescData data) {
                                if (success) {
                                    if (data != null) {
                                        TextView tvDesc = (TextView) QueryRecommendFragment.this.getView().findViewById(R.id.tv_desc);
                                        tvDesc.setText(data.getDesc());
                                    }
                                }
                            }
                        }
                ));
    }

    private void requestAchiDetail() {
        // A failed response keeps the previous detail data and the header as they are.
        Request.getQueryAchi2Detail(
                ListenerAdapter.createObjectListener(
                        MResQueryAchi2DetailData.class,
                        new UsualDataBackListener<MResQueryAchi2DetailData>(this) {
                            @Override
                            protected void onComplete(boolean success, MResQueryAchi2DetailData data) {
                                if (success) {
                                    mAchiDetailData = data;
                                    refreUI();
                                }
                            }
                        }
                ));
    }

    private void requestSchoolByProf() {

        // The ids are built from the selection at the moment of the tap.
        String proIds = getProfIds();

        Request.getQueryVoluAutoListSchoolByProf(proIds, ListenerAdapter.createObjectListener(
                MResQueryVoluAutoListSchool.class,
                new UsualDataBackListener<MResQueryVoluAutoListSchool>(this) {
                    @Override
                    protected void onComplete(boolean success, MResQueryVoluAutoListSchool data) {
                        // The result is stored before the tips start, because the jump after the
                        // last tip reads it from the field.
                        if (success) {
                            if (data != null) {
                                mRecommendSchoolData = data;

                                // 准备动画
                                prepareUIForAnimation();

                                List<String> list = data.getTips();
                                if (!ArrayListUtil.isEmpty(list)) {
                                    // Collapses both panels before the tips are added below them;
                                    // each setChecked(false) fires the open-check listener, which
                                    // redraws that panel collapsed.
                                    mWorkOpenCheck.setChecked(false);
                                    mMajorOpenCheck.setChecked(false);

                                    doOneAnimation(list, 0);
                                } else {
                                    // With no tips the animation is skipped and the jump happens
                                    // at once.
                                    FragmentJumpUtil.toAnimationFragment(QueryRecommendFragment.this.getUsualFragment(), mRecommendSchoolData, getProName());
                                }
                            }
                        }
                    }
                }
        ));
    }

    private void requestSchoolByWork() {
        // Same flow as requestSchoolByProf, using the comma-joined work ids.
        String occIds = getWorkIds();

        Request.getQueryVoluAutoListSchoolByOcc(occIds, ListenerAdapter.createObjectListener(
                MResQueryVoluAutoListSchool.class,
                new UsualDataBackListener<MResQueryVoluAutoListSchool>(this) {
                    @Override
                    protected void onComplete(boolean success, MResQueryVoluAutoListSchool data) {
                        // Without this check a failed or empty response leaves the screen
                        // unchanged.
                        if (success && data != null) {
                            mRecommendSchoolData = data;

                            // 准备动画
                            prepareUIForAnimation();

                            List<String> list = data.getTips();
                            if (!ArrayListUtil.isEmpty(list)) {
                                // Starts the tip chain at the first tip; the list was checked to
                                // be non-empty just above, so index 0 exists.
                                doOneAnimation(list, 0);
                            } else {
                                // With no tips the animation fragment is opened directly.
                                FragmentJumpUtil.toAnimationFragment(QueryRecommendFragment.this.getUsualFragment(), mRecommendSchoolData, getProName());
                            }
                        }
                    }
                }
        ));
    }

    /**
     * 根据数据执行动画
     *
     * @param tips
     * @param index
     */
    private void doOneAnimation(List<String> tips, final int index) {
        // index must lie within tips; callers start at 0 with a non-empty list, and each step
        // moves to index + 1 only while it is below the last index.
        String tip = tips.get(index);
        // The start offset is the full screen height, so each new row starts below the visible
        // screen.
        float distance = getResources().getDisplayMetrics().heightPixels;

        final RecommendTipItemView view = new RecommendTipItemView(getContext(), tip);
        mContentLayout.addView(view);

        // Each step slides one row up to its place over 1000 ms. After it lands, the row waits
        // another 1000 ms, so three tips take about six seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", distance, 0);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The one-second pause runs in the background so the UI thread is not blocked;
                // onPostExecute then runs on the UI thread, where views may be changed.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // Checks the landed row and scrolls to the bottom so the newest row stays
                        // visible.
                        view.setChecked(true);
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN); //滚动到底部

                        // After the last tip the screen jumps on, then clears the flag and the
                        // touch interception. For any other tip the next step starts, which
                        // repeats this chain.
                        if (index == tips.size() - 1) {
                            animationComplete();
                            mIsDoingAnimation = false;
                            mRootLayout.setIntercepted(false);
                        } else {
                            doOneAnimation(tips, index + 1);
                        }
                    }
                }.execute();
            }
        });

        animator.start();

        // Set on every step, but cleared only after the last tip, so touches stay blocked for the
        // whole chain.
        mRootLayout.setIntercepted(true);
        mIsDoingAnimation = true;
    }

    /**
     * 动画播放完成
     */
    private void animationComplete() {
        // Passes the school data kept from the last response, together with the pro name, to the
        // next screen.
        FragmentJumpUtil.toAnimationFragment(getUsualFragment(), mRecommendSchoolData, getProName());
    }

    private String getProName() {
        // Falls back to "" when the detail request has not succeeded yet.
        return mAchiDetailData == null ? "" : mAchiDetailData.getProName();
    }
}
