/*
 * Shows a paged, pull-to-refresh list of schools from the server and lets the user add each one to
 * or remove it from a comparison. When the user taps compare, it sends the joined school ids and
 * opens a detail screen with the result. onActivityCreated calls initData, initView, setEvent and
 * then the first load, in that order, so the adapter and listeners exist before any response
 * arrives. Each successful load replaces or appends the adapter rows and rebuilds mRuleIds, which
 * the compare button later sends. A checkbox toggle sends an add or remove request and, on
 * success, reloads the list from the first page.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAdmissionSearchData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 招生简章对比列表 .
 *
 */
public class QueryAcceptRuleListFragment extends UsualFragment {

    /**
     * Comma-joined school ids of every row now in the adapter, rebuilt after each successful load
     * and sent unchanged by the compare request; it stays empty until a load succeeds.
     */
    private String mRuleIds = "";
    private AQuery       mQuery;
    private AdmissionAdapter mAdmissionAdapter;
    /**
     * Page size for every list request; a reply shorter than this is treated as the last page,
     * which turns off pull-up loading.
     */
    private int mSize = 10;

    @BindView(R.id.common_title) TitleView mTitleView;
    @BindView(R.id.query_accept_rule_list_college_list) CustomPtrListView mContrastListView;
    @BindView(R.id.query_accept_rule_list_contrast_btn) Button mContrastBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_accept_rule_list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestVoliRuleCompareList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        AQuery aq = new AQuery(getView());
        aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aq.id(R.id.common_title_text).text("招生简章");
        mAdmissionAdapter = new AdmissionAdapter();
        ListViewUtils.setDefaultEmpty(mContrastListView.getRefreshableView());
        mContrastListView.setAdapter(mAdmissionAdapter);
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mContrastListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVoliRuleCompareList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVoliRuleCompareList(true);
            }
        });

        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the loaded rows in the adapter, whatever their compare state, so with
                // zero or one row the compare request is never sent.
                if (mAdmissionAdapter.getCount() < 2) {
                    showToast("需要选择多个才能对比！");
                } else {
                    requestVoluRuleCompareExec();
                }
            }
        });
    }

    /**
     * Appends each school id followed by a comma and then drops the last character, which is
     * always that trailing comma; ids 3 and 7 give "3,7", and a null or empty list gives "".
     */
    private String getRuleCompareIds(final List<MResQueryVoluAdmissionSearchData> datas) {
        String ids = "";
        StringBuilder sb = new StringBuilder(ids);
        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQueryVoluAdmissionSearchData data : datas) {
                sb.append(data.getSchoolId() + "").append(",");
            }
        }
        ids = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
        return ids;
    }

    /**
     * A first load or pull-down asks for offset 0; a load-more uses the current row count as the
     * offset, so with 10 rows loaded and mSize 10 it requests offset "10", size "10".
     */
    private void requestVoliRuleCompareList(final boolean isLoadMore) {
        String offset = "0";
        String size = mSize + "";
        if (isLoadMore) offset = mAdmissionAdapter.getCount() + "";

        Request.getQueryVoluRuleCompareList(offset, size, ListenerAdapter.createArrayListener(MResQueryVoluAdmissionSearchData.class, new UsualDataBackListener<List<MResQueryVoluAdmissionSearchData>>(this)
        {
            @Override
            protected void onComplete(boolean isSuccess, final List<MResQueryVoluAdmissionSearchData> data) {
                // Stops the refresh indicator on failure as well as success, so a failed request
                // does not leave the spinner running.
                mContrastListView.onRefreshComplete();
                if (isSuccess) {
                    // A short page marks the end: 4 items against mSize 10 leaves only pull-down,
                    // while a full page of 10 keeps both directions so pull-up can fetch the next
                    // offset.
                    mContrastListView.setMode(data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    // A load-more merges the new page after the existing rows; a refresh replaces
                    // them with the new page.
                    List<MResQueryVoluAdmissionSearchData> mergerList = isLoadMore ? ViewUtil.mergeList(mAdmissionAdapter.getDatas(), data) : data;
                    mAdmissionAdapter.setDatas(mergerList);
                    // The compare button is hidden while the list is empty and shown once any row
                    // exists.
                    mContrastBtn.setVisibility(ArrayListUtil.isEmpty(mergerList) ? View.GONE : View.VISIBLE);
                    mRuleIds = getRuleCompareIds(mergerList);
                }
            }
        }));
    }

    /**
     * operation is "1" when the row's checkbox has just become checked and "0" when it was
     * cleared, as chosen in fillView.
     */
    private void requestVoluCompareAdd(String schoolId, String operation) {
        Request.getQueryVoluRuleCompareAdd(schoolId, operation, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this)
        {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {
                if (isSuccess) {
                    // On success the whole list reloads from offset 0, dropping any later pages
                    // already loaded, so every row's compare flag again comes from the server.
                    requestVoliRuleCompareList(false);
                } else {
                    // On failure the adapter gets back its own list, whose row data still holds
                    // the old compare flag, so rebinding the rows restores the checkbox and label
                    // the user just changed.
                    mAdmissionAdapter.setDatas(mAdmissionAdapter.getDatas());
                }
            }
        }));
    }

    /**
     * Sends the ids gathered at the last successful load; only a successful reply opens the
     * comparison detail, and a failed one leaves this screen as it is.
     */
    private void requestVoluRuleCompareExec() {
        Request.getQueryVoluRuleCompareExec(mRuleIds, ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, final MResQueryTextTableData data) {
                if (isSuccess) {
                    FragmentJumpUtil.toContrastDetail(getUsualFragment(), data, false);
                }
            }
        }));
    }

    /**
     * Binds one school row: icon, name, and a checkbox whose label and checked state follow the
     * row's compare flag.
     */
    private class AdmissionAdapter extends QuickAdapter<MResQueryVoluAdmissionSearchData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_accept_rule_item;
        }

        @Override
        protected void fillView(int position, View view, ViewGroup parent, final MResQueryVoluAdmissionSearchData data) {
            AQuery aq = new AQuery(view);
            CircleImageView iconImage = (CircleImageView) aq.id(R.id.query_accept_rule_item_icon).getView();
            // Loads the school icon with Glide, caching the source image on disk and skipping the
            // memory cache.
            Glide.with(QueryAcceptRuleListFragment.this.getActivity()).load(data.getSchoolIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(iconImage);
            aq.id(R.id.query_accept_rule_item_name).text(data.getSchoolName());
            // Only the value 1 counts as being in the comparison; any other value shows the
            // unchecked "add" state.
            final boolean isCompare = data.getIsInCompare() == 1;
            String contrastInfo = isCompare ? "取消对比" : "添加对比";
            aq.id(R.id.query_accept_rule_item_contrast_check).text(contrastInfo).checked(isCompare);
            CheckBox contrastCheckBox = aq.id(R.id.query_accept_rule_item_contrast_check).getCheckBox();
            // The listener is set again on every bind because row views are reused, and the
            // closure captures this row's data, so the request always carries the school id of the
            // row currently shown.
            contrastCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    // A CheckBox toggles before its click listener runs, so this reads the new
                    // state: a box that was unchecked reads true here and sends operation "1".
                    boolean isChecked = checkBox.isChecked();
                    requestVoluCompareAdd(data.getSchoolId() + "", isChecked ? "1" : "0");
                    // The label is updated at once, before the server replies; the failure path in
                    // requestVoluCompareAdd puts it back.
                    String contrastInfo = isChecked ? "取消对比" : "添加对比";
                    checkBox.setText(contrastInfo);
                }
            });
            view.setTag(data);
        }
    }
}
