/*
 * Shows a city's economy screen: a header filled from the home-data request, a collect checkbox
 * that posts to the economy collect endpoint, and four tabbed child fragments switched by
 * FragmentSwichHelper from a content radio group and a sticky title radio group. onActivityCreated
 * runs initData, initView, setEvent and the request in that order, because each step needs fields
 * set by the steps before it. The city id from the intent is handed to every child fragment and to
 * both requests. Unlike the detail screen, it has no pull-to-refresh routing and sends a fixed
 * collect id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityEconomicCytsFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityEconomicJjptFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityEconomicJjzbFragment;
import com.valrorio.app.module.query.ui.city_sub_ui.QueryCityEconomicQyslFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailHomeData;
import com.valrorio.app.util.FragmentSwichHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

public class QueryCityEconomicFragment extends UsualFragment {

    /**
     * Intent extra key that initData reads the city id from.
     */
    public static final String CITY_ID = "CityId";
    @BindView(R.id.query_city_economic_collection_check) CheckBox mCollectCheck;
    @BindView(R.id.title_status_bar_view) View                      mStatusBar;
    @BindView(R.id.query_city_economic_scroll_view) ChildScrollView mScrollView;
    @BindView(R.id.query_city_economic_title_radio_layout) LinearLayout mTitleNavLayout;
    @BindView(R.id.query_city_economic_title_radio_group) RadioGroup mTitleNavBar;
    @BindView(R.id.query_city_economic_radio_group) RadioGroup mRealNavBar;
    @BindView(R.id.query_city_economic_name) TextView               mNameTextView;
    @BindView(R.id.query_city_economic_title_text) TextView         mTitleTextView;

    /**
     * This fixed value is sent as the collect id in the home-data request, since this screen reads
     * no collect id from the intent.
     */
    private String              mCollectId = "7";
    /**
     * True only while refreshUI sets the checkbox from server data, so that change is not sent
     * back as a user collect action.
     */
    private boolean             mUpdatingCollect;
    private FragmentSwichHelper mFragmentSwichHelper;

    private String     mCityId;
    private StickTitle mStickTitle;
    private AQuery     mQuery;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.query_city_economic_fragment, container, false);
        // Fills the @BindView fields, which are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run before initView, because every child fragment is built with mCityId.
        initData();
        initView();
        setEvent();
        requestCityDetailHomeData();
    }

    private void initData(){
        // Scopes later id(...) lookups to this fragment's root view.
        mQuery = new AQuery(getView());
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mCityId = intentUtil.getString(CITY_ID);
    }

    private void initView() {
        // The plain ChildScrollView is passed straight to StickTitle, because no pull-to-refresh
        // wrapper surrounds it here.
        mStickTitle = new StickTitle(mScrollView, mRealNavBar, mTitleNavLayout);
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));

        mFragmentSwichHelper = new FragmentSwichHelper(getUsualFragment(), mRealNavBar, mTitleNavBar, R.id.query_city_economic_content_layout);
        // Tabs are registered in this order, and createFragments runs only after all four are
        // added.
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityEconomicJjzbFragment(mCityId), R.id.query_city_economic_jjzb_radio, R.id.query_city_economic_jjzb_title_radio, "jjzb"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityEconomicJjptFragment(mCityId), R.id.query_city_economic_jjpt_radio, R.id.query_city_economic_jjpt_title_radio, "jjpt"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityEconomicCytsFragment(mCityId), R.id.query_city_economic_cyts_radio, R.id.query_city_economic_cyts_title_radio, "cyts"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryCityEconomicQyslFragment(mCityId), R.id.query_city_economic_qysl_radio, R.id.query_city_economic_qysl_title_radio, "qysl"));
        mFragmentSwichHelper.createFragments();

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        mQuery.id(R.id.query_city_economic_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mCollectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setChecked in refreshUI also triggers this listener, and the flag makes those
                // calls return without a request.
                if (mUpdatingCollect) {
                    return;
                }
                // A checked box sends "1" and an unchecked one sends "0", to the economy-specific
                // collect endpoint.
                requestCollectCityDetailEconomy(isChecked ? "1" : "0");
            }
        });

        mFragmentSwichHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both groups are resized so the content bar and the sticky title bar show the
                // same selection state.
                ViewUtil.swichRadioGroupTextSize(getContext(), group, R.dimen.text_30, R.dimen.text_26);
                ViewUtil.swichRadioGroupTextSize(getContext(), mTitleNavBar, R.dimen.text_30, R.dimen.text_26);
            }
        });
    }


    private void refreshUI(MResQueryCityDetailHomeData data) {
        ImageView imageView = mQuery.id(R.id.query_city_economic_icon).getImageView();
        // SOURCE keeps the original image on disk, and skipMemoryCache makes each load bypass the
        // memory cache.
        Glide.with(getActivity()).load(data.getCityIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(imageView);
        ViewUtil.setText(getView(), R.id.query_city_economic_name, data.getCityName());

        // A label is hidden when its value is null or empty.
        mQuery.id(R.id.query_city_economic_jjnj_label).text(data.getJjnj()).visibility(TextUtils.isEmpty(data.getJjnj()) ? View.GONE : View.VISIBLE);
        mQuery.id(R.id.query_city_economic_xzjb_label).text(data.getXzjb()).visibility(TextUtils.isEmpty(data.getXzjb()) ? View.GONE : View.VISIBLE);
        // A count of "12" gives "高校12所". A null count formats as "高校null所" but is hidden.
        mQuery.id(R.id.query_city_economic_gxsl_label).text(String.format("高校%s所", data.getGxsl())).visibility(!TextUtils.isEmpty(data.getGxsl()) ? View.VISIBLE : View.GONE);

        // Raised around setChecked so the listener skips this programmatic change.
        mUpdatingCollect = true;
        mCollectCheck.setChecked(data.getIsCollected() == 1);
        mUpdatingCollect = false;

    }

    private void requestCityDetailHomeData() {
        Request.getQueryCityDetailHomeData(mCityId, mCollectId, ListenerAdapter.createObjectListener(MResQueryCityDetailHomeData.class, new UsualDataBackListener<MResQueryCityDetailHomeData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryCityDetailHomeData data) {
                // Only a successful response updates the header. A failure leaves the layout's
                // initial content.
                if (isSuccess) {
                    refreshUI(data);
                }
            }
        }));
    }

    private void requestCollectCityDetailEconomy(String isCollect){
        // The response is ignored, so the checkbox keeps the user's state whatever the server
        // replies.
        Request.getQueryCityCollectAddEconomy(mCityId, isCollect, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {

            }
        }));
    }
}
