/*
 * Shows a school's detail page: a header with icon, name, area, rank, tags and a short
 * description, a collect checkbox, and four sub-fragments switched by two radio bars.
 * onActivityCreated reads the school id from the intent, builds the sticky title and the fragment
 * switcher with all four sub-fragments, attaches listeners, then requests the home data. When that
 * request succeeds, refreshUI fills the header and passes name and year data to the sub-fragments.
 * Toggling the checkbox by hand sends a collect or uncollect request, while refreshUI sets it from
 * the data under a flag that suppresses that request.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import cn.lankton.flowlayout.FlowLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailAdmissionFragment;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailEmploymentFragment;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailMajorFragment;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailSurveyFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailHomeData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.FragmentSwichHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class QueryCollegeDetailFragment extends UsualFragment {
    public static final String SCHOOL_ID = "SchoolId";
    @BindView(R.id.query_college_detail_area)
    TextView mAreaTextView;
    @BindView(R.id.query_college_detail_collection_check)
    CheckBox mCollectCheck;
    @BindView(R.id.query_college_detail_des)
    TextView mCollegeDesTv;
    @BindView(R.id.query_college_detail_icon)
    CircleImageView mCollegeIconView;
    /**
     * Built in initView with both radio bars and the content layout id; each registered entry
     * pairs a sub-fragment with one radio id from each bar and a tag string.
     */
    FragmentSwichHelper mFragmentSwichHelper;
    /**
     * The four sub-fragments are created in initView with the school id, and refreshUI later
     * passes them name and year values from the home data.
     */
    private QueryCollegeDetailAdmissionFragment mLqFragment;
    @BindView(R.id.query_college_detail_name)
    TextView mNameTextView;
    private AQuery mQuery;
    @BindView(R.id.query_college_detail_rank)
    TextView mRankTextView;
    @BindView(R.id.query_college_detail_radio_group)
    RadioGroup mRealNavBar;
    /**
     * Last successfully loaded home data; it stays null until the first request succeeds, which is
     * why the name click checks it.
     */
    private MResQuerySchoolDetailHomeData mSchoolDetailHomeData;
    private String mSchoolId;
    /**
     * True only while refreshUI sets the checkbox from server data, so the change listener can
     * tell that apart from a user tap.
     */
    private boolean mSettingCollectFromData;
    @BindView(R.id.query_college_detail_scroll_view)
    ChildScrollView mScrollView;
    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    private StickTitle mStickTitle;
    @BindView(R.id.query_college_detail_label_layout)
    FlowLayout mTagFlowLayout;
    @BindView(R.id.query_college_detail_title_radio_group)
    RadioGroup mTitleNavBar;
    @BindView(R.id.query_college_detail_title_group_layout)
    LinearLayout mTitleNavLayout;
    @BindView(R.id.query_college_detail_title_text)
    TextView mTitleTextView;
    private QueryCollegeDetailSurveyFragment mXxjjFragment;
    private QueryCollegeDetailEmploymentFragment mXxjyFragment;
    private QueryCollegeDetailMajorFragment mZszyFragment;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_college_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestSchoolDetailHomeData(this.mSchoolId);
    }

    private void initData() {
        this.mSchoolId = new IntentUtil(getIntent()).getString(SCHOOL_ID);
        this.mQuery = new AQuery(getView());
    }

    private void initView() {
        this.mStickTitle = new StickTitle(this.mScrollView, this.mRealNavBar, this.mTitleNavLayout);
        this.mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(this.mNameTextView, this.mTitleTextView));
        this.mFragmentSwichHelper = new FragmentSwichHelper(getUsualFragment(), this.mRealNavBar, this.mTitleNavBar, R.id.query_college_detail_content_layout);
        // The sub-fragments receive mSchoolId here, so initData must run before initView or they
        // get null.
        this.mLqFragment = new QueryCollegeDetailAdmissionFragment(this.mSchoolId);
        this.mXxjjFragment = new QueryCollegeDetailSurveyFragment(this.mSchoolId);
        this.mZszyFragment = new QueryCollegeDetailMajorFragment(this.mSchoolId);
        this.mXxjyFragment = new QueryCollegeDetailEmploymentFragment(this.mSchoolId);
        this.mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(this.mLqFragment, R.id.query_college_detail_admission_radio, R.id.query_college_detail_admission_title_radio, "admission"));
        this.mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(this.mXxjjFragment, R.id.query_college_detail_introduce_radio, R.id.query_college_detail_introduce_title_radio, "survey"));
        this.mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(this.mZszyFragment, R.id.query_college_detail_student_obtain_employment_radio, R.id.query_college_detail_student_obtain_employment_title_radio, "major"));
        this.mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(this.mXxjyFragment, R.id.query_college_detail_college_obtain_employment_radio, R.id.query_college_detail_college_obtain_employment_title_radio, "employment"));
        // createFragments is called only after all four entries are added, in the order admission,
        // survey, major, employment.
        this.mFragmentSwichHelper.createFragments();
        ViewUtil.setKeepStatusBar(getView(), this.mStatusBar, getContext(), true);
    }

    private void setEvent() {
        this.mQuery.id(R.id.query_college_detail_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryCollegeDetailFragment.this.finish();
            }
        });
        // This also fires when refreshUI sets the state from server data, but no request is sent
        // then.
        this.mCollectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (QueryCollegeDetailFragment.this.mSettingCollectFromData) {
                    return;
                }
                QueryCollegeDetailFragment.this.requestSchoolCollect(isChecked ? "1" : "0");
            }
        });
        this.mNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city page opens only once data has loaded and holds a positive city id; the
                // id is passed as a string together with the fixed argument "3".
                if (QueryCollegeDetailFragment.this.mSchoolDetailHomeData != null && QueryCollegeDetailFragment.this.mSchoolDetailHomeData.getCityId() > 0) {
                    FragmentJumpUtil.toCityDetail(QueryCollegeDetailFragment.this.getUsualFragment(), QueryCollegeDetailFragment.this.mSchoolDetailHomeData.getCityId() + "", "3");
                }
            }
        });
        // On any tab change both bars are restyled with the same two text-size dimensions, so the
        // title bar matches the in-page bar.
        this.mFragmentSwichHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewUtil.swichRadioGroupTextSize(QueryCollegeDetailFragment.this.getContext(), group, R.dimen.text_30, R.dimen.text_26);
                ViewUtil.swichRadioGroupTextSize(QueryCollegeDetailFragment.this.getContext(), QueryCollegeDetailFragment.this.mTitleNavBar, R.dimen.text_30, R.dimen.text_26);
            }
        });
    }

    /**
     * Maps a title-bar radio id to its tab position 0 to 3 by list order; any other id, including
     * an in-page bar id, falls back to 0.
     */
    private int getNavBarIndex(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(Integer.valueOf(R.id.query_college_detail_admission_title_radio));
        ids.add(Integer.valueOf(R.id.query_college_detail_introduce_title_radio));
        ids.add(Integer.valueOf(R.id.query_college_detail_student_obtain_employment_title_radio));
        ids.add(Integer.valueOf(R.id.query_college_detail_college_obtain_employment_title_radio));
        for (int i = 0; i < ids.size(); i++) {
            if (id == ids.get(i).intValue()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Joins province and city with a middle dot, or uses one name when the other is empty or both
     * are equal: "A" and "B" give "A·B", "A" and "A" give "A", and two empty names give "".
     */
    private String getAreaName(String provName, String cityName) {
        String areaStr = "";
        if (!TextUtils.isEmpty(provName) && !TextUtils.isEmpty(cityName)) {
            if (TextUtils.equals(provName, cityName)) {
                areaStr = provName;
            } else {
                areaStr = String.format("%s·%s", provName, cityName);
            }
        } else if (!TextUtils.isEmpty(provName)) {
            areaStr = provName;
        } else if (!TextUtils.isEmpty(cityName)) {
            areaStr = cityName;
        }
        return areaStr;
    }

    private void refreshUI(MResQuerySchoolDetailHomeData data) {
        if (data != null) {
            // CompoundButton.setChecked calls the change listener synchronously when the state
            // changes, so the flag is raised just around that call; resetting it afterwards lets
            // later user taps send requests again.
            this.mSettingCollectFromData = true;
            this.mCollectCheck.setChecked(data.getIsCollected() == 1);
            this.mSettingCollectFromData = false;
            // The icon is cached on disk as the source image and bypasses the memory cache.
            Glide.with(getActivity()).load(data.getSchoolIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(this.mCollegeIconView);
            this.mNameTextView.setText(data.getSchoolName());
            this.mAreaTextView.setText(getAreaName(data.getProName(), data.getCityName()));
            this.mRankTextView.setText(data.getRankInCountry());
            addTagViews(data.getTags());
            // Builds the line from the founding-year text followed by each non-null field in turn,
            // each padded; with founding year 1950 and only the second field null, the year text
            // is followed by the first and third values.
            this.mCollegeDesTv.setText(String.format("建校时间%d年", Integer.valueOf(data.getJxsc())) + "　　" + getNoEmptyStr(data.getYxns()) + getNoEmptyStr(data.getBxxz()) + getNoEmptyStr(data.getBxcc()));
            // Only the major fragment gets the recruit years and only the employment fragment the
            // employment year; the admission and major fragments both get the school name.
            this.mZszyFragment.setYears(data.getProfRecruitYears());
            this.mLqFragment.setSchoolName(data.getSchoolName());
            this.mZszyFragment.setSchoolName(data.getSchoolName());
            this.mXxjyFragment.setmYears(data.getEmployYear());
        }
    }

    private void addTagViews(List<String> tags) {
        // When ArrayListUtil reports the list empty, the tags shown before stay; otherwise the old
        // tags are removed first, so a reload does not duplicate them.
        if (!ArrayListUtil.isEmpty(tags)) {
            this.mTagFlowLayout.removeAllViews();
            for (String tag : tags) {
                View view = View.inflate(getContext(), R.layout.query_college_detail_tag_item, null);
                TextView tv = (TextView) view.findViewById(R.id.query_college_detail_tag_text);
                tv.setText(tag);
                this.mTagFlowLayout.addView(view);
            }
        }
    }

    /**
     * Null becomes an empty string, so a missing field adds nothing; any other value, even an
     * empty one, gains two ideographic spaces as a separator.
     */
    private String getNoEmptyStr(String str) {
        return str == null ? "" : str + "　　";
    }

    private void requestSchoolDetailHomeData(String schoolId) {
        // On success the result is stored in mSchoolDetailHomeData before refreshUI runs, so the
        // name click can read the city id; a failure changes nothing on screen.
        Request.getQuerySchoolDetailHomeData(this.mSchoolId, ListenerAdapter.createObjectListener(MResQuerySchoolDetailHomeData.class, new UsualDataBackListener<MResQuerySchoolDetailHomeData>(this) {
            @Override // com.valrorio.app.module.common.listener.UsualDataBackListener
            protected void onComplete(boolean success, MResQuerySchoolDetailHomeData mResQuerySchoolDetailHomeData) {
                if (success) {
                    QueryCollegeDetailFragment.this.mSchoolDetailHomeData = mResQuerySchoolDetailHomeData;
                    QueryCollegeDetailFragment.this.refreshUI(QueryCollegeDetailFragment.this.mSchoolDetailHomeData);
                }
            }
        }));
    }

    /**
     * flag is "1" to collect and "0" to uncollect; the response is ignored, so the checkbox keeps
     * its toggled state whatever the outcome.
     */
    private void requestSchoolCollect(String flag) {
        Request.getQuerySchoolCollectAdd(this.mSchoolId, flag, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override // com.valrorio.app.module.common.listener.UsualDataBackListener
            protected void onComplete(boolean success, Object data) {
            }
        }));
    }
}
