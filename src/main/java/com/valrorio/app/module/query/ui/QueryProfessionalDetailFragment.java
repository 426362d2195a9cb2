/*
 * Shows the detail page for one occupation, whose id comes from the launching intent.
 * onActivityCreated reads that id, sets up the views and listeners, and then requests the detail;
 * a successful reply flows into refreshUI, which fills the texts, the collect checkbox and the
 * list of related majors. Toggling the checkbox sends a collect request, and a failed request puts
 * the checkbox back. Tapping a list row opens that major's detail page, using the row data stored
 * on the row view as its tag.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfPairOccDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfPairOccListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

/**
 * 职业详情页面
 */
public class QueryProfessionalDetailFragment extends UsualFragment {
    /**
     * Intent extra key under which the caller passes the occupation id; initData reads it.
     */
    public static final String OCC_ID = "OccId";
    @BindView(R.id.query_professional_detail_zyname) TextView mNameTextView;
    @BindView(R.id.query_professional_detail_back_btn) ImageButton mBackBtn;
    @BindView(R.id.query_professional_detail_collection_check) CheckBox mCollectCheck;
    @BindView(R.id.query_professional_detail_title_text) TextView mTitleTextView;
    @BindView(R.id.query_professinal_detail_scrollview) ChildScrollView mScrollView;
    @BindView(R.id.query_professional_detail_ptr_list) ChildListView mProfListView;
    @BindView(R.id.title_status_bar_view) View mStatusBar;

    /**
     * Package-visible so the subclass can send its own detail request with the same id.
     */
    String mOccId;
    private ProfAdapetr mProfAdapetr;
    private AQuery mQuery;
    private StickTitle mStickTitle;
    /**
     * True only while requestCollectOcc reverts the checkbox, so the listener skips that change
     * instead of sending a new request.
     */
    private boolean mIgnoreCheckChange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_professional_detail_fragment, container, false);
        // Fills the @BindView fields from the inflated view; every later step uses those fields,
        // so this must run before onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData sets mOccId before the request uses it, and initView creates the
        // adapter before a reply can reach refreshUI.
        initData();
        initView();
        setEvent();

        requestProfPairOccDetail();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mOccId = intentUtil.getString(OCC_ID);
    }

    private void initView() {
        AQuery aQuery = new AQuery(getView());
        // Registers the scroll view together with the name and title text views as one
        // scroll-progress pair.
        mStickTitle = new StickTitle(mScrollView, null, null);
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));

        aQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aQuery.id(R.id.common_title_text).text("职业详情");

        mProfAdapetr = new ProfAdapetr();
        mProfListView.setAdapter(mProfAdapetr);

        mQuery = new AQuery(getView());

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each change of checked state, except a revert after a failed request, sends a collect
        // request: "1" when checked, "0" when unchecked.
        mCollectCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIgnoreCheckChange) {
                    return;
                }

                String collectFlag = isChecked ? "1" : "0";
                requestCollectOcc(collectFlag);
            }
        });

        mProfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tag is the row's data object, set in ProfAdapetr.fillView; without it this
                // cast would get null.
                MResQueryProfPairOccListData data = (MResQueryProfPairOccListData) view.getTag();
                // The major id is turned into a string by concatenation, so id 12 is passed as
                // "12".
                FragmentJumpUtil.toMajorDetail1(getUsualFragment(), "" + data.getProfId());
            }
        });
    }

    /**
     * Fills the page from a detail reply and does nothing on null. The subclass overrides this to
     * hide parts of the page.
     */
    protected void refreshUI(MResQueryProfPairOccDetailData data) {
        if (data != null) {
            ViewUtil.setText(getView(), R.id.query_professional_detail_zyname, data.getZyName());
            ViewUtil.setText(getView(), R.id.query_professional_detail_hyname, data.getHyName());
            ViewUtil.setText(getView(), R.id.query_professional_detail_work, getTabString(data.getWorkDes()));
            ViewUtil.setText(getView(), R.id.query_professional_detail_des, getTabString(data.getOccDes()));
            ViewUtil.setText(getView(), R.id.query_professional_detail_prospect, getTabString(data.getProspectsDes()));

            // Only the value 1 counts as collected; 0 or any other value leaves the box unchecked.
            mCollectCheck.setChecked(data.getIsCollected() == 1 ? true : false);

            mProfAdapetr.setDatas(data.getOccList());
        }
    }

    private String getTabString(String origin) {
        String result = "";
        if (!TextUtils.isEmpty(origin)) {
            result = "　　" + origin;
        }
        return result;
    }

    // 数据请求
    protected void requestProfPairOccDetail () {
        // Sends the detail request for mOccId. A failed reply leaves the page as it is, and the
        // subclass overrides this to call another endpoint.
        Request.getQueryProfPairOccDetail(mOccId, ListenerAdapter.createObjectListener(MResQueryProfPairOccDetailData.class,
                new UsualDataBackListener<MResQueryProfPairOccDetailData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryProfPairOccDetailData data) {
                        if (isSuccess) {
                            refreshUI(data);
                        }
                    }
                }));
    }

    // 数据请求
    private void requestCollectOcc (final String isCollect) {
        // On failure the checkbox returns to its previous state without sending another request.
        Request.getQueryProfPairZycollectAdd(mOccId, isCollect, ListenerAdapter.createObjectListener(Object.class,
                new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        if (!isSuccess) {
                            mIgnoreCheckChange = true;
                            // Sets the box to the opposite of what was requested: a failed "1"
                            // unchecks it and a failed "0" checks it.
                            mCollectCheck.setChecked(!"1".equals(isCollect));
                            mIgnoreCheckChange = false;
                        }
                    }
                }));
    }

    /**
     * List adapter for the related majors: each row uses one item layout, shows the major's name
     * and carries its data object as the view tag.
     */
    private class ProfAdapetr extends QuickAdapter<MResQueryProfPairOccListData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_profession_detail_item;
        }

        @Override
        protected void fillView(int position, View itemView, ViewGroup parent, MResQueryProfPairOccListData data) {
            AQuery aQuery = new AQuery(itemView);

            aQuery.id(R.id.query_profession_detail_item_zymc).text(data.getProfName());

            // The click listener in setEvent reads this tag to find the tapped major's id.
            itemView.setTag(data);
        }
    }
}
