/*
 * Shows one city's detail screen: a header filled from a home-data request, a collect checkbox and
 * four tabbed child fragments, which FragmentSwichHelper switches from a radio group in the
 * content and a matching one in the sticky title bar. onCreateView binds the views, then
 * onActivityCreated runs initData, initView, setEvent and the home-data request in that order,
 * because each step uses fields set by the steps before it. The city id read from the intent goes
 * to every child fragment and to both requests. Pull-to-refresh on the outer scroll view is
 * forwarded to the kbgx child only while its tab is current, and the child ends the refresh
 * through its listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityDetailCsgkFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityDetailDlqhFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityDetailKbgxFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityDetailLyrwFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailHomeData;
import com.valrorio.app.util.FragmentSwichHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

public class QueryCityDetailFragment extends UsualFragment {

    /**
     * Intent extra keys that initData reads the city id and collect id from.
     */
    public static final String CITY_ID = "CityId";
    public static final String COLLECT_ID = "CollectId";
    /**
     * Bound views stay null until ButterKnife.bind runs in onCreateView, so nothing may touch them
     * before then.
     */
    @BindView(R.id.query_city_detail_collection_check) CheckBox mCheckBox;
    @BindView(R.id.title_status_bar_view) View          mStatusBar;
    @BindView(R.id.query_city_detail_title_radio_layout) LinearLayout mTitleNavLayout;
    @BindView(R.id.query_city_detail_title_radio_group) RadioGroup    mTitleNavBar;
    @BindView(R.id.query_city_detail_radio_group) RadioGroup   mRealNavBar;
    @BindView(R.id.query_city_detail_name) TextView            mNameTextView;
    @BindView(R.id.query_city_detail_title_text) TextView      mTitleTextView;
    @BindView(R.id.query_city_detail_scroll_view)
    CustomPtrScrollView mScrollView;

    private String                     mCityId;
    private String                     mCollectId;
    private FragmentSwichHelper        mFragmentSwichHelper;
    private AQuery mQuery;
    private StickTitle                 mStickTitle;
    /**
     * Starts false and changes only in the tab listener, so a pull is rejected until a tab change
     * selects kbgx.
     */
    private boolean mIsOpenRefresh;
    /**
     * Kept in a field because the pull handlers in setEvent call its search request directly.
     */
    private QueryCityDetailKbgxFragment mKbgxFragment;
    /**
     * True only while refreshUI sets the checkbox from server data, so that change does not send a
     * collect request.
     */
    private boolean mIsSettingCheck;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.query_city_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first because the child fragments in initView take mCityId. setEvent
        // needs mQuery and mFragmentSwichHelper from the two calls before it.
        initData();
        initView();
        setEvent();
        requestCityDetailHomeData();
    }

    private void initData() {
        // Wraps the root view so later id(...) lookups for the back button, icon and labels search
        // only this fragment's layout.
        mQuery = new AQuery(getView());

        IntentUtil intentUtil = new IntentUtil(getIntent());
        mCityId = intentUtil.getString(CITY_ID);
        mCollectId = intentUtil.getString(COLLECT_ID);
    }

    private void initView() {
        // StickTitle gets the inner ScrollView of the pull-to-refresh wrapper, since that is the
        // view that actually scrolls.
        mStickTitle = new StickTitle(mScrollView.getRefreshableView(), mRealNavBar, mTitleNavLayout);
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));

        mFragmentSwichHelper = new FragmentSwichHelper(getUsualFragment(), mRealNavBar, mTitleNavBar, R.id.query_city_detail_content_layout);
        // Tabs are registered in this order, and the index check in setEvent relies on kbgx being
        // the fourth entry, so reordering these calls changes which tab accepts pull-to-refresh.
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityDetailCsgkFragment(mCityId), R.id.query_city_detail_csgk_radio, R.id.query_city_detail_csgk_title_radio, "csgk"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityDetailDlqhFragment(mCityId), R.id.query_city_detail_dlqh_radio, R.id.query_city_detail_dlqh_title_radio, "dlqh"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityDetailLyrwFragment(mCityId), R.id.query_city_detail_lyw_radio, R.id.query_city_detail_lyw_title_radio, "lyrw"));
        mKbgxFragment = new QueryCityDetailKbgxFragment(mCityId);
        // The kbgx child calls this when its search finishes. It ends the outer spinner and
        // applies the pull mode the child passes, so the child decides whether pulling up stays
        // enabled.
        mKbgxFragment.setListener(new QueryCityDetailKbgxFragment.OnRefreshListener() {
            @Override
            public void onRefresh(boolean isLoadMore, PullToRefreshBase.Mode mode) {
                mScrollView.onRefreshComplete();
                mScrollView.setMode(mode);
            }
        });
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(mKbgxFragment, R.id.query_city_detail_kbgx_radio, R.id.query_city_detail_kbgx_title_radio, "kbgx"));
        // Called only after all four infos are added, so the helper creates the full set of tabs
        // at once.
        mFragmentSwichHelper.createFragments();

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        mQuery.id(R.id.query_city_detail_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Setting the checkbox in code also fires this listener, so the flag separates
                // user taps from refreshUI updates.
                if (!mIsSettingCheck) {
                    // A checked box sends "1" and an unchecked one sends "0".
                    requestCollectCity(isChecked ? "1" : "0");
                }
            }
        });

        // Runs on every tab change. It resizes the text of the group that changed and of the title
        // group so both bars match, then records whether the current tab is the fourth one, kbgx.
        mFragmentSwichHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewUtil.swichRadioGroupTextSize(getContext(), group, R.dimen.text_30, R.dimen.text_26);
                ViewUtil.swichRadioGroupTextSize(getContext(), mTitleNavBar, R.dimen.text_30, R.dimen.text_26);
                // pull refresh is only handled by the kbgx tab
                mIsOpenRefresh = mFragmentSwichHelper.getCurrIndex() == 3;
            }
        });

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull down sends false and pull up sends true, which the child's listener
                // receives as isLoadMore.
                if (mIsOpenRefresh) {
                    mKbgxFragment.requestCityDetailSchoolSearch(false);
                } else {
                    // Without this call the spinner would stay visible on tabs that have nothing
                    // to refresh.
                    mScrollView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (mIsOpenRefresh) {
                    mKbgxFragment.requestCityDetailSchoolSearch(true);
                } else {
                    mScrollView.onRefreshComplete();
                }
            }
        });
    }


    private void refreshUI(MResQueryCityDetailHomeData data) {
        // A null body from a successful response leaves the header unchanged, including the
        // checkbox.
        if (data != null) {
            ImageView imageView = mQuery.id(R.id.query_city_detail_icon).getImageView();
            // DiskCacheStrategy.SOURCE keeps the original download on disk, and skipMemoryCache
            // makes each load bypass Glide's memory cache.
            Glide.with(getActivity()).load(data.getCityIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(imageView);
            ViewUtil.setText(getView(), R.id.query_city_detail_name, data.getCityName());

            // Each label is hidden when its value is null or empty, so the header only shows
            // fields the server sent.
            mQuery.id(R.id.query_city_detail_jjnj_label).text(data.getJjnj()).visibility(TextUtils.isEmpty(data.getJjnj()) ? View.GONE : View.VISIBLE);
            mQuery.id(R.id.query_city_detail_xzjb_label).text(data.getXzjb()).visibility(TextUtils.isEmpty(data.getXzjb()) ? View.GONE : View.VISIBLE);
            // The count is formatted into the label, so "12" gives "高校12所". A null count formats
            // as "高校null所", but the label is then hidden.
            mQuery.id(R.id.query_city_detail_gxsl_label).text(String.format("高校%s所", data.getGxsl())).visibility(!TextUtils.isEmpty(data.getGxsl()) ? View.VISIBLE : View.GONE);

            // The flag is raised around setChecked so the listener in setEvent skips this change.
            mIsSettingCheck = true;
            mCheckBox.setChecked(data.getIsCollected() == 1);
            mIsSettingCheck = false;
        }

    }

    private void requestCityDetailHomeData() {
        // Only a successful response updates the header. On failure the layout's initial values
        // stay.
        Request.getQueryCityDetailHomeData(mCityId, mCollectId, ListenerAdapter.createObjectListener(MResQueryCityDetailHomeData.class, new UsualDataBackListener<MResQueryCityDetailHomeData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryCityDetailHomeData data) {
                if (isSuccess) {
                    refreshUI(data);
                }
            }
        }));
    }

    private void requestCollectCity(String isCollect){
        // The response is not used, so the checkbox keeps whatever state the user set.
        Request.getQueryCityCollectAdd(mCityId, isCollect, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {

            }
        }));
    }
}
