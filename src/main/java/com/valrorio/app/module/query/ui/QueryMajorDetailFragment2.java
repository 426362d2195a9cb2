/*
 * Shows one major at one school. It reads the major id, school id and school name from the host
 * intent and binds the views. It then sets up a sticky title and four tab fragments that share two
 * radio bars, and requests the major's home data to fill the header. A collection checkbox sends a
 * collect or uncollect request each time its checked state changes.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailEmploymentFragment;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailPreFragment;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailRankFragment;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailScoreFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolProfHomeData;
import com.valrorio.app.util.FragmentSwichHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

public class QueryMajorDetailFragment2 extends UsualFragment {

    // 数据
    private AQuery mQuery;
    private StickTitle mStickTitle;     // 粘性标题工具类
    private FragmentSwichHelper mFragmentSwichHelper;  // 中间栏切换Fragment辅助工具类
    /**
     * These ids are assigned only in initData and are handed to each sub-fragment's constructor in
     * initView. A later reassignment here would not reach fragments already built.
     */
    private String mProfId;
    private String mSchoolId;
    /**
     * Used only as display text in refreshUI, because the home data response is not read for a
     * school name.
     */
    private String mSchoolName;

    // 控件
    @BindView(R.id.query_detail2_scroll_view)        // 滚动父布局
    ChildScrollView mScrollView;                     // 滚动父布局
    @BindView(R.id.title_status_bar_view)            // 状态栏占位条
    View mStatusBar;                                 // 状态栏占位条
    @BindView(R.id.query_major_detail2_navigate_title_layout)  // 粘性标题布局中包裹粘性RadioGroup的布局
    LinearLayout mTitleNavLayout;                              // 粘性标题布局中包裹粘性RadioGroup的布局
    @BindView(R.id.query_major_detail2_navigate_title_bar)  // 粘性标题布局中的粘性RadioGroup
    RadioGroup mTitleNavBar;                                // 粘性标题布局中的粘性RadioGroup

    @BindView(R.id.query_major_detail2_navigate_bar)  // 中间导航栏
    RadioGroup mRealNavBar;                           // 中间导航栏
    @BindView(R.id.query_major_detail2_name)          // 大学专业文字
    TextView mNameTextView;                           // 大学专业文字
    /**
     * Paired with mNameTextView in the StickTitle.ScrollProgress created in initView.
     */
    @BindView(R.id.query_major_detail2_title_text)          // 大学专业文字
    TextView mTitleTextView;                           // 大学专业文字

    /**
     * 专业id
     */
    public static final String PROF_ID = "ProfId";
    /**
     * 学校id
     */
    public static final String SCHOOL_ID = "SchoolId";
    /**
     * 学校名称
     */
    public static final String SCHOOL_NAME = "SchoolName";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_major_detail_fragment2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first: it reads the ids that initView passes to the sub-fragments and
        // builds mQuery, which setEvent uses. initView must precede setEvent because setEvent
        // attaches a listener to mFragmentSwichHelper.
        initData();
        initView();
        setEvent();
        requestSchoolProfDetailHomeData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Callers that open this screen must put their extras under the PROF_ID, SCHOOL_ID and
        // SCHOOL_NAME keys.
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mProfId = intentUtil.getString(PROF_ID);
        mSchoolId = intentUtil.getString(SCHOOL_ID);
        mSchoolName = intentUtil.getString(SCHOOL_NAME);

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        mQuery = new AQuery(getView());
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Connects the scroll view, the in-content nav bar and the layout that wraps the title nav
        // bar. The ScrollProgress pairs the name text with the title text.
        mStickTitle = new StickTitle(mScrollView, mRealNavBar, mTitleNavLayout);
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));

        // The helper is given both radio groups and the content container id. Each
        // SwichFragmentInfo pairs one sub-fragment with its radio id in mRealNavBar, its radio id
        // in mTitleNavBar and a string name.
        mFragmentSwichHelper = new FragmentSwichHelper(getUsualFragment(), mRealNavBar, mTitleNavBar, R.id.query_major_detail2_content_layout);
        mFragmentSwichHelper.addFragmentInfo(
                new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailPreFragment(mProfId, mSchoolId),
                        R.id.query_major_detail2_pre_radio,
                        R.id.query_major_detail2_pre_title_radio,
                        "pre")
        );
        mFragmentSwichHelper.addFragmentInfo(
                new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailScoreFragment(mProfId, mSchoolId),
                        R.id.query_major_detail2_score_line_radio,
                        R.id.query_major_detail2_score_line__title_radio,
                        "scoreLine")
        );
        mFragmentSwichHelper.addFragmentInfo(
                new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailEmploymentFragment(mProfId, mSchoolId),
                        R.id.query_major_detail2_obtain_employment_radio,
                        R.id.query_major_detail2_obtain_employment_title_radio,
                        "employment")
        );
        mFragmentSwichHelper.addFragmentInfo(
                new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailRankFragment(mProfId, mSchoolId),
                        R.id.query_major_detail2_rank_radio,
                        R.id.query_major_detail2_rank_title_radio,
                        "rank")
        );
        // Runs after all four addFragmentInfo calls so every tab is registered before the
        // fragments are created.
        mFragmentSwichHelper.createFragments();


        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    /**
     * 设置事件
     */
    private void setEvent() {
        mQuery.id(R.id.query_major_detail2_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CheckBox collectCheck = mQuery.id(R.id.query_major_detail2_collection_check).getCheckBox();
        collectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the box to the flag that requestCollectMajor sends: checked gives 1 and
                // unchecked gives 0.
                int isCollect = isChecked ? 1 : 0;
                requestCollectMajor(isCollect);
            }
        });

        mFragmentSwichHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both bars are restyled on each tab change, the group that fired and
                // mTitleNavBar, so their text sizes stay alike. When the title bar itself fired,
                // it is simply restyled twice.
                ViewUtil.swichRadioGroupTextSize(getContext(), group, R.dimen.text_30, R.dimen.text_26);
                ViewUtil.swichRadioGroupTextSize(getContext(), mTitleNavBar, R.dimen.text_30, R.dimen.text_26);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshUI(MResQuerySchoolProfHomeData data) {
        // A null payload leaves the header exactly as laid out.
        if (data != null) {
            ViewUtil.setText(getView(), R.id.query_major_detail2_name, data.getProfName());
            ViewUtil.setText(getView(), R.id.query_major_detail2_school, mSchoolName);
            // Captions are fixed text, major code and study years, followed by the server values.
            ViewUtil.setText(getView(), R.id.query_major_detail2_code, "专业代码：" + data.getProfCode());
            ViewUtil.setText(getView(), R.id.query_major_detail2_learn_time, "修学年限：" + data.getXxnxDes());
            // An isCollected value of 1 checks the box, and any other value unchecks it.
            mQuery.id(R.id.query_major_detail2_collection_check)
                    .checked(data.getIsCollected() == 1);
        }
    }

    /**
     * 发送学校专业主页详情请求
     */
    private void requestSchoolProfDetailHomeData() {
        // Arguments go school id first, then major id. The response is parsed into
        // MResQuerySchoolProfHomeData, and refreshUI runs only when isSuccess is true, so a failed
        // request leaves the header unfilled.
        Request.getQuerySchoolProfHomeData(mSchoolId, mProfId, ListenerAdapter.createObjectListener(
                MResQuerySchoolProfHomeData.class, new UsualDataBackListener<MResQuerySchoolProfHomeData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQuerySchoolProfHomeData data) {
                        if (isSuccess) {
                            refreshUI(data);
                        }
                    }
                }));
    }

    /**
     * 加入收藏专业
     * @param isCollect 收藏状态：0取消收藏，1加入收藏
     */
    private void requestCollectMajor(int isCollect) {
        // Sends only the major id and the flag as a string, "0" or "1". The empty onComplete does
        // not use the result, so the checkbox stays as the user set it.
        Request.getQuerySchoolCollectAddRecruit(mProfId, isCollect + "", ListenerAdapter.createObjectListener(Object.class
                , new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                    }
                }));
    }
}
