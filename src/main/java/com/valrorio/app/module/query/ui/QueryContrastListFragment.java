/*
 * Shows a titled page with three contrast lists, for college, major and city, switched by radio
 * buttons through a FragmentFlipHelper. onActivityCreated runs initData, initView and setEvent in
 * that order. The root view and the intent's tab index must exist before the helper is built, and
 * the helper must exist before its listener is set. Back finishes the page, and each tab change
 * resizes the radio texts.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryCityContrastListFragment;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryCollegeContrastListFragment;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryMajorContrastListFragment;
import com.valrorio.app.util.FragmentFlipHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

/**
 * 智能查询对比列表：大学、专业、城市三个TAB，"DefaultIndex" 选中打开的TAB
 */
public class QueryContrastListFragment extends UsualFragment {

    /**
     * Intent extra key, read as an int; a missing extra opens the college tab.
     */
    public static final String DEFAULT_INDEX = "DefaultIndex";

    // 与 addFragmentInfo 的顺序一致
    public static final int INDEX_COLLEGE = 0;
    public static final int INDEX_MAJOR = 1;
    public static final int INDEX_CITY = 2;

    /**
     * Bound by ButterKnife in onCreateView and passed to ViewUtil.setKeepStatusBar in initView.
     */
    @BindView(R.id.title_status_bar_view)
    View mSatatusBar;

    private AQuery mQuery;
    private int mDefaultIndex;
    private FragmentFlipHelper mFragmentFlipHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_contrast_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        // getView() is non-null only after onCreateView has returned, which is why this runs from
        // onActivityCreated.
        mQuery = new AQuery(getView());
        // An index outside 0 to 2 is passed on unchanged to the flip helper.
        mDefaultIndex = new IntentUtil(getIntent()).getInt(DEFAULT_INDEX, INDEX_COLLEGE);
    }

    private void initView() {
        ViewUtil.setKeepStatusBar(getView(), mSatatusBar, getContext(), true);

        mQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        mQuery.id(R.id.common_title_text).text("对比");

        // The helper gets the pager id, the navigation bar id and the starting tab.
        mFragmentFlipHelper = new FragmentFlipHelper(getUsualFragment(),
                R.id.query_contrast_list_view_pager, R.id.query_contrast_list_navigate_bar,
                0, mDefaultIndex);
        // Tabs are added in the order of the INDEX_ constants. Each one pairs a new child fragment
        // with its radio button id and a tag string.
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryCollegeContrastListFragment(),
                R.id.query_contrast_list_school_radio, "schoolContrast"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryMajorContrastListFragment(),
                R.id.query_contrast_list_prof_radio, "profContrast"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryCityContrastListFragment(),
                R.id.query_contrast_list_city_radio, "cityContrast"));
        // createFragments runs only after all three infos are added, and setCurrIndex then selects
        // the requested tab.
        mFragmentFlipHelper.createFragments();
        mFragmentFlipHelper.setCurrIndex(mDefaultIndex);
    }

    private void setEvent() {
        mQuery.id(R.id.common_title_left_btn_back).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This listener only swaps the radio texts between the text_30 and text_26 dimens.
        mFragmentFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewUtil.swichRadioGroupTextSize(getContext(), group, R.dimen.text_30, R.dimen.text_26);
            }
        });
    }
}
