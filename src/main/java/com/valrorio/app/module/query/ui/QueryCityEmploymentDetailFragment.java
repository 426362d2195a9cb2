/*
 * Shows one city's employment detail screen, with a header, a grid of key figures, an
 * average-salary chart and a collect checkbox. The city id comes from the intent, and after setup
 * onActivityCreated starts two independent requests. The header request fills the name, icon,
 * labels and checkbox through refreshUI. The detail request fills the grid adapter and the child
 * chart fragment through refreshCityDetail. Toggling the checkbox sends a collect request, and
 * mIgnoreCheckChange keeps refreshUI's own setChecked from sending one.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailObtainEmploymentCountFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailHomeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEmploymentDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryKeyNumberData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTablePairWithIconTextData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryCityEmploymentDetailFragment  extends UsualFragment {

    /**
     * Intent extra key whose value initData reads into mCityId; every request sends that id.
     */
    public static final String CITY_ID = "CityId";

    @BindView(R.id.query_city_employment_detail_grid)
    ChildGridView mGridView;

    @BindView(R.id.query_city_employment_detail_collection_check)
    CheckBox mCollectCheck;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    @BindView(R.id.query_city_employment_detail_scroll_view)
    ChildScrollView mScrollView;

    @BindView(R.id.query_city_employment_detail_name)
    TextView mNameTextView;

    @BindView(R.id.query_city_employment_detail_title_text)
    TextView mTitleTextView;

    private AQuery mQuery;

    private JytjAdapter mAdapter;

    private String mCityId;

    /**
     * Sent unchanged with the header request.
     */
    private String mCollectId = "8";

    /**
     * Chart fragment declared in this layout and looked up in initView; refreshCityDetail
     * configures it.
     */
    private QueryCollegeDetailObtainEmploymentCountFragment mFragment;

    private StickTitle mStickTitle;

    /**
     * True only while refreshUI sets the checkbox, so that change is not sent back as a user
     * collect action.
     */
    private boolean mIgnoreCheckChange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.query_city_employment_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        initData();
        initView();
        setEvent();

        // The two requests are not chained, so either reply may arrive first; each updates
        // separate views.
        requestCityDetailHomeData();
        requestCityEmploymentDetail();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // The city id is read before any request is sent, because all three request methods use
        // it.
        mCityId = new IntentUtil(getIntent()).getString(CITY_ID);
        mQuery = new AQuery(getView());
    }

    /**
     * 初始化视图
     */
    private void initView() {

        mAdapter = new JytjAdapter();
        mGridView.setAdapter(mAdapter);

        // The child is found through getChildFragmentManager by its container id, not created
        // here.
        mFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager().findFragmentById(R.id.query_city_employment_detail_salary_count);


        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);

        // StickTitle watches mScrollView and is linked to the name and title text views through
        // one ScrollProgress.
        mStickTitle =new StickTitle(mScrollView, null, null);
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));


    }

    /**
     * 设置监听器
     */
    private void setEvent() {
        ((AQuery) mQuery.id(R.id.query_city_employment_detail_back_btn)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCollectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by refreshUI, so loading the saved state does not send a
                // collect request.
                if (mIgnoreCheckChange) {
                    return;
                }
                // Checked sends "1", unchecked sends "0".
                requestCollectEmploymentCity(isChecked ? "1" : "0");

            }
        });
    }
    /**
     * Grid adapter for the key figures; each cell shows an icon loaded by URL, the icon text, a
     * value and a name.
     */
    private class JytjAdapter extends QuickAdapter<MResQueryTablePairWithIconTextData> {
        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_detail_zfcb_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTablePairWithIconTextData data) {
            AQuery aQuery = new AQuery(convertView);

            ImageView imageView = aQuery.id(R.id.query_city_detail_zfcb_item_icon).getImageView();

            // Glide loads into the cell's ImageView, caching the source data on disk but not in
            // memory.
            Glide.with(getActivity())
                    .load(data.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(imageView);


            ((AQuery)aQuery.id(R.id.query_city_detail_zfcb_item_icon_text1)).text(data.getIconText());
            ((AQuery)aQuery.id(R.id.query_city_detail_zfcb_item_val)).text(data.getVal());
            ((AQuery)aQuery.id(R.id.query_city_detail_zfcb_item_name)).text(data.getName());
        }
    }
    /**
     * Fills the header from the header reply. Each of the three labels is hidden when its value is
     * empty, and the collect state is applied last under the guard.
     */
    private void refreshUI(MResQueryCityDetailHomeData data) {

        ImageView iconView = mQuery.id(R.id.query_city_employment_detail_icon).getImageView();
        Glide.with(getActivity())
                .load(data.getCityIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(iconView);

        // The name view is also the one passed to StickTitle in initView.
        ViewUtil.setText(getView(), R.id.query_city_employment_detail_name, data.getCityName());

        ((AQuery)mQuery.id(R.id.query_city_employment_detail_jjnj_label).text(data.getJjnj())).visibility(TextUtils.isEmpty(data.getJjnj()) ? View.GONE : View.VISIBLE);

        ((AQuery)mQuery.id(R.id.query_city_employment_detail_xzjb_label).text(data.getXzjb())).visibility(TextUtils.isEmpty(data.getXzjb()) ? View.GONE : View.VISIBLE);

        ((AQuery)mQuery.id(R.id.query_city_employment_detail_gxsl_label).text(String.format("高校%s所", data.getGxsl()))).visibility(TextUtils.isEmpty(data.getGxsl()) ? View.GONE : View.VISIBLE);


        // The flag is raised around setChecked because the listener fires synchronously from it.
        // An isCollected of 1 checks the box, and any other value unchecks it.
        mIgnoreCheckChange = true;
        mCollectCheck.setChecked(data.getIsCollected() == 1);
        mIgnoreCheckChange = false;

    }


    /**
     * Chart maximum is the largest val times 100, on the bars' scale (val * 100): 3.7 gives 370.
     * A null or empty list gives -100.
     */
    private int getMax(List<MResQueryKeyNumberData> pjyx) {
        double max = -1;
        if(!ArrayListUtil.isEmpty(pjyx)){
            for(MResQueryKeyNumberData item:pjyx){
                // The strict comparison keeps the first of equal maxima, which gives the same
                // result.
                if(item.getVal()>max){
                    max = item.getVal();
                }
            }
        }
        // The cast truncates, so a maximum of 3.755 gives 375.
        return (int)(max*100);
    }

    private void refreshCityDetail(MResQueryCityEmploymentDetailData data) {
        // A null reply leaves the grid and chart as they were.
        if (data != null) {
            mAdapter.setDatas(data.getJysj());

            ViewUtil.setText(getView(), R.id.query_city_employment_detail_grid_tip, data.getJysjDataFrom());

            // Each setter returns the chart fragment, so the title, unit, scale and data are set
            // in one chain from the same pjyx list.
            mFragment.setTitleText("不同行业的在岗职工平均月薪")
                    .setUnitText("单位：元/月")
                    .isRide(false)
                    .setMax(getMax(data.getPjyx()))
                    .setDatas(data.getPjyx());
        }

    }

    /**
     * 请求城市就业状况详情
     */
    private void requestCityEmploymentDetail() {
        Request.getQueryCityEmploymentDetail(
                mCityId,
                ListenerAdapter.createObjectListener(MResQueryCityEmploymentDetailData.class, new UsualDataBackListener<MResQueryCityEmploymentDetailData>(this) {
                    @Override
                    protected void onComplete(boolean isService, MResQueryCityEmploymentDetailData data) {
                        // A non-service completion changes nothing on screen.
                        if (isService) {
                            refreshCityDetail(data);
                        }
                    }
                })
        );
    }

    /**
     * 请求城市头部数据
     */
    private void requestCityDetailHomeData() {
        Request.getQueryCityDetailHomeData(
                mCityId,
                mCollectId ,
                ListenerAdapter.createObjectListener(MResQueryCityDetailHomeData.class, new UsualDataBackListener<MResQueryCityDetailHomeData>(this) {
                    @Override
                    protected void onComplete(boolean isService, MResQueryCityDetailHomeData data) {
                        if (isService) {
                            refreshUI(data);
                        }
                    }
                })
        );
    }

    /**
     * 收藏就业城市
     */
    private void requestCollectEmploymentCity(String isCollect) {
        // The reply is not used: the checkbox keeps the state the user set, whatever the result.
        Request.getQueryCityCollectAddEmployment(mCityId,
                isCollect,
                ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isService, Object data) {

                    }
                }));
    }

}
