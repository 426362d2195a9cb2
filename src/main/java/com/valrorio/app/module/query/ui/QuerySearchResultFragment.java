/*
 * Search result screen with three tabs, college, major and city, each a list fragment built with
 * the same keyword from the intent. onActivityCreated runs initData, then initView, then setEvent,
 * in that order: initData reads the keyword and the starting tab, initView registers the tab
 * fragments with a flip helper that links a view pager to a radio bar, and setEvent adds a
 * listener to that helper. The back button finishes the screen, the search button opens the
 * history screen, and a JumpToSearchResultEvent closes it.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.ui.search_sub_ui.QueryCitySearchListFragment;
import com.valrorio.app.module.query.ui.search_sub_ui.QueryCollegeSearchListFragment;
import com.valrorio.app.module.query.ui.search_sub_ui.QueryMajorSearchListFragment;
import com.valrorio.app.util.FragmentFlipHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.UiEvent;
import com.wendianshi.app.ask.R;

import org.greenrobot.eventbus.Subscribe;

public class QuerySearchResultFragment extends UsualFragment {

    /**
     * Intent extra keys read in initData; QuerySearchHistoryFragment also reads DEFAULT_INDEX to
     * pass the tab along.
     */
    public static final String KEY_WORDS = "KeyWords";
    public static final String DEFAULT_INDEX = "DefaultIndex";

    /**
     * Match the order in which initView adds fragment infos, so an index picks the same tab in
     * setCurrIndex.
     */
    public static final int INDEX_COLLEGE = 0;
    public static final int INDEX_MAJOR = 1;
    public static final int INDEX_CITY = 2;


    @BindView(R.id.query_search_result_back_btn)
    ImageButton mBackBtn;

    @BindView(R.id.query_search_result_search_btn)
    TextView mSearchBtn;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    private AQuery mQuery;

    /**
     * Stays "" until initData reads the extra.
     */
    private String mKeyWords = "";
    private int mDefaultIndex;

    FragmentFlipHelper mFragmentFlipHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_search_result_fragment, container, false);
        // Fills the @BindView fields from the inflated root; the returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() is non-null for AQuery and the status bar setup.
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());

        IntentUtil intentUtil = new IntentUtil(getIntent());
        mKeyWords = intentUtil.getString(KEY_WORDS);
        // A missing index falls back to 0, the college tab.
        mDefaultIndex = intentUtil.getInt(DEFAULT_INDEX, 0);

    }

    private void initView() {
        mFragmentFlipHelper = new FragmentFlipHelper(getUsualFragment(),
                R.id.query_search_result_view_pager, R.id.query_search_result_navigate_bar,
                0, 0);

        // Each info pairs a list fragment with its radio button id and a tag; the order added sets
        // the index: college, then major, then city.
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryCollegeSearchListFragment(mKeyWords),
                R.id.query_search_result_school_radio, "schoolSearch"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryMajorSearchListFragment(mKeyWords),
                R.id.query_search_result_prof_radio, "profSearch"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(
                new QueryCitySearchListFragment(mKeyWords),
                R.id.query_search_result_city_radio, "citySearch"));

        // Must run after every addFragmentInfo and before setCurrIndex, which selects among the
        // fragments created here.
        mFragmentFlipHelper.createFragments();

        // For example, a DEFAULT_INDEX of 2 opens on the city tab.
        mFragmentFlipHelper.setCurrIndex(mDefaultIndex);

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent extras are given here, so the history screen's read of DEFAULT_INDEX
                // falls back to 0.
                startFrameActivity(QuerySearchHistoryFragment.class);
            }
        });
        // Enlarges the checked tab's label and shrinks the others each time the selection changes.
        mFragmentFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only RadioButton children are resized; any other child in the group is skipped.
                for (int i = 0; i<group.getChildCount() ; i++) {
                    View view = group.getChildAt(i);
                    if (!(view instanceof RadioButton)) {
                        continue;
                    }
                    RadioButton button = (RadioButton)view;
                    if (button.getId() == checkedId) {
                        int textSize = getResources().getDimensionPixelSize(R.dimen.text_34);
                        // getDimensionPixelSize already returns pixels, so the unit is PX; a
                        // scaled unit would scale the size a second time.
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    } else {
                        int textSize = getResources().getDimensionPixelSize(R.dimen.text_30);
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEvent(UiEvent.JumpToSearchResultEvent event) {
        finish();
    }

}
