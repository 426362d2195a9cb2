/*
 * Shows the detail screen for one volu record and lets the user collect it, re-sort it, switch or
 * drag-reorder its entries, export it and open its info page. onActivityCreated runs initData,
 * initView and setEvent in that order: the detail JSON and optional id are read from the host
 * Intent, the header and list are filled by refreshUI, and then the listeners are attached. Every
 * server action goes through mPresenter or Request, passing the current sort type from
 * mWindowHelper. Results come back through setVoluDetailResult and setExportUrl. mVoluDetailData
 * is the shared state that every handler reads, and each handler checks it for null first.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryVoluDetailContract;
import com.valrorio.app.module.query.contract.impl.QueryVoluDetailPresenterImpl;
import com.valrorio.app.module.query.entity.DragChangeEntity;
import com.valrorio.app.module.query.utils.SortPopWindowHelper;
import com.valrorio.app.module.query.utils.VoluDetailAdapterHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * Acts as its own sort-result listener, presenter view, drag callback, and click listener for the
 * info layout, description and export icon.
 */
public class QueryVoluDetailFragment2 extends UsualFragment
        implements SortPopWindowHelper.SortSelectResult, QueryVoluDetailContract.View,
            VoluDetailAdapterHelper.DragChangeCallback, View.OnClickListener {
    private static final String TAG = "QueryVoluDetailFragment";
    /**
     * Intent extra key for the detail JSON string, which initData parses into mVoluDetailData.
     */
    public static final String VOLU_DETAIL_DATA = "VoluDetailData";
    public static final String VOLU_ID = "VoluId";
    /**
     * Intent extra key for an id string; when it is non-empty, initView triggers a server reload,
     * and reloadVoluDetail parses it if no detail object exists.
     */
    public static final String COLLECT_VOLU_ID = "CollectVoluId";

    private AQuery mQuery;
    /**
     * Built with this fragment as its view at field initialisation; setPresenter is a no-op, so
     * this instance is the only presenter used.
     */
    private QueryVoluDetailContract.Presenter mPresenter = new QueryVoluDetailPresenterImpl(this);
    private SortPopWindowHelper mWindowHelper = new SortPopWindowHelper(this);

    private MResQueryVolu2MineDetailData mVoluDetailData;
    /**
     * Set from the server flag in refreshUI and after a successful collect request; when true,
     * back closes the screen without asking.
     */
    private boolean mIsCollected;
    private VoluDetailAdapterHelper mVoluDetailAdapterHelper = new VoluDetailAdapterHelper(this);
    private String mVoluId;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    @BindView(R.id.query_volu_detail_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_volu_detail_collection_check)
    CheckBox mCollectCheck;
    @BindView(R.id.query_volu_detail_data_list)
    RecyclerView mDataListView;
    @BindView(R.id.query_volu_detail_info_layout)
    RelativeLayout mInfoLayout;
    @BindView(R.id.query_volu_detail_title_text)
    TextView mTvTitle;
    @BindView(R.id.query_volu_detail_rank)
    TextView mTvRank;
    @BindView(R.id.query_volu_detail_sort)
    TextView mTvSort;
    @BindView(R.id.view_sort_pop_anchor)
    View mAnchorView;
    @BindView(R.id.img_export)
    ImageView mImgExport;
    @BindView(R.id.query_volu_desc)
    TextView mVoluDesc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_volu_detail_fragment2, container, false);
        // Must run before onActivityCreated, because initData and initView read the bound fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first: refreshUI in initView reads mVoluDetailData and mQuery, which
        // initData sets.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String json = intentUtil.getString(VOLU_DETAIL_DATA);
        mVoluId = intentUtil.getString(COLLECT_VOLU_ID);
        // Needs the inflated root view, which exists here because onCreateView has already
        // returned.
        mQuery = new AQuery(getView());
        mWindowHelper.setSelectResult(this);
        mVoluDetailAdapterHelper.setRecyclerView(mDataListView);

        mVoluDetailData = ParseUtil.parseObject(json, MResQueryVolu2MineDetailData.class);
        mVoluDetailAdapterHelper.setMineDetailData(mVoluDetailData);
    }

    private void initView() {
        mTvTitle.setText("志愿表推荐");
        mDataListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataListView.setNestedScrollingEnabled(false);
        mDataListView.setHasFixedSize(true);
        mDataListView.setAdapter(mVoluDetailAdapterHelper.getAdapter());

        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
        // Shows the Intent-supplied data at once; a later server result replaces it through
        // setVoluDetailResult.
        refreshUI();

        if(!TextUtils.isEmpty(mVoluId)) {
            reloadVoluDetail();
        }
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mCollectCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener fires after the CheckBox has toggled, so isChecked is the new
                // state, mapped to "1" for collect and "0" for uncollect.
                boolean isChecked = mCollectCheck.isChecked();
                final String isCollect = isChecked ? "1": "0";

                if(mVoluDetailData == null) {
                    showToast("志愿表不存在！");
                    // Reverts the toggle, because there is no record to collect.
                    mCollectCheck.setChecked(!isChecked);
                }
                else {
                    requestCollectVolu("" + mVoluDetailData.getVoluId(), isCollect, false);
                }
            }
        });
        mTvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowHelper.showWindow(mAnchorView);
            }
        });

        mInfoLayout.setOnClickListener(this);
        mVoluDesc.setOnClickListener(this);
        // Long-press switch: sends this record's id, the replaced entry id, the pool entry id and
        // the current sort type to the presenter.
        mVoluDetailAdapterHelper.setLongCallback(new VoluDetailAdapterHelper.SwitchCallback() {
            @Override
            public void result(long oldId, long poolId) {
                mPresenter.switchRecommend(getUsualViewOperator(),
                        mVoluDetailData.getVoluId(), oldId, poolId, mWindowHelper.getSortType());
            }
        });
        mVoluDetailAdapterHelper.setDragChangeCallback(this);

        mImgExport.setOnClickListener(this);
    }

    /**
     * Leaves directly when already collected or when no data exists; otherwise asks first, and the
     * sure button collects and then finishes while the cancel button only finishes.
     */
    private void onBackClick() {
        if(mIsCollected || mVoluDetailData == null) {
            finish();
        }
        else {
            SelfAlertDialog dialog = new SelfAlertDialog();
            dialog.setText("是否要收藏此志愿表？");
            dialog.setSureText("收藏");
            dialog.setCancelText("删除");
            dialog.setSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFinish is true, so the screen closes only after the collect request
                    // succeeds.
                    requestCollectVolu("" + mVoluDetailData.getVoluId(), "1", true);
                }
            });
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show(getChildFragmentManager(), "voluCollect");
        }
    }

    /**
     * Joins the names with a trailing space each, e.g. ["A","B"] gives "A B "; an empty list gives
     * "".
     */
    private String getSubjectsName(List<String> list) {
        StringBuilder sb = new StringBuilder("");
        if(!ArrayListUtil.isEmpty(list)) {
            for(String tmp: list)
                sb.append(tmp).append(" ");
        }
        return sb.toString();
    }

    /**
     * An empty or null remark yields just the label with no text after it.
     */
    private String getRemark(String text) {
        return TextUtils.isEmpty(text)? "备注："
                : String.format("备注：%s", text);
    }

    /**
     * On success, mIsCollected follows the requested flag ("1" gives true, "0" gives false), and
     * the screen finishes only when isFinish is set; on failure nothing here changes.
     */
    private void requestCollectVolu(String voluId, final String isCollect, final boolean isFinish) {
        Request.getQueryVoluCollectAdd(voluId, isCollect, ListenerAdapter.createObjectListener(Object.class,
                new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        if(isSuccess) {
                            showToast("操作成功！");
                            mIsCollected = TextUtils.equals("1", isCollect);
                            if(isFinish)
                                finish();
                        }
                    }
                }));
    }

    /**
     * Does nothing when there is no data. Each call syncs the collect state (server value 1 means
     * collected), refills every text view, and rebuilds the list and footer, so it can be called
     * again after each reload.
     */
    private void refreshUI() {
        if(mVoluDetailData != null) {
            mIsCollected = mVoluDetailData.getIsCollected() == 1;
            mCollectCheck.setChecked(mIsCollected);

            ViewUtil.setText(getView(), R.id.query_volu_detail_name,
                    mVoluDetailData.getVoluName());
            ViewUtil.setText(getView(), R.id.query_volu_detail_date,
                    mVoluDetailData.getVoluDate());
            ViewUtil.setText(getView(), R.id.query_volu_detail_pro_name,
                    mVoluDetailData.getProName());
            ViewUtil.setText(getView(), R.id.query_volu_detail_score,
                    mVoluDetailData.getScore() + "分");
            ViewUtil.setText(getView(), R.id.query_volu_detail_rank,
                    mVoluDetailData.getProRank() + "名");
            ViewUtil.setText(getView(), R.id.query_volu_detail_subjects,
                    getSubjectsName(mVoluDetailData.getSubjects()));
            ViewUtil.setText(getView(), R.id.query_volu_detail_remark,
                    getRemark(mVoluDetailData.getRemark()));
            // %d needs an integral year value, or String.format throws.
            ViewUtil.setText(getView(), R.id.query_volu_detail_avg_score_title,
                    String.format("%d年最低录取位次",
                            mVoluDetailData.getAdmissYear()));
            ViewUtil.setText(getView(), R.id.query_volu_desc,
                    mVoluDetailData.getDesc());

            // Passed again because setVoluDetailResult may have replaced the object.
            mVoluDetailAdapterHelper.setMineDetailData(mVoluDetailData);
            if (!ArrayListUtil.isEmpty(mVoluDetailData.getAdmissionDatas())) {
                mQuery.id(R.id.query_volu_detail_data_layout).visibility(View.VISIBLE);

                mVoluDetailAdapterHelper.setAdapterData(mVoluDetailData.getAdmissionDatas());
                ViewUtil.setText(getView(), R.id.query_volu_detail_datafrom,
                        mVoluDetailData.getAdmissionDataFrom());
            }
            else {
                mQuery.id(R.id.query_volu_detail_data_layout).visibility(View.GONE);
            }

            // Clears first so repeated refreshes do not stack footers; two tips "A" and "B" give
            // the footer "A\nB", only "B" gives "B", and neither adds no footer.
            mVoluDetailAdapterHelper.clearFooter();
            StringBuilder footerTextBuilder = new StringBuilder();
            if(!TextUtils.isEmpty(mVoluDetailData.getProfLessTip())) {
                footerTextBuilder.append(mVoluDetailData.getProfLessTip());
            }
            if(!TextUtils.isEmpty(mVoluDetailData.getRecruitCountLessTip())) {
                if(footerTextBuilder.length() > 0)
                    footerTextBuilder.append("\n");
                footerTextBuilder.append(mVoluDetailData.getRecruitCountLessTip());
            }
            if(footerTextBuilder.length() > 0)
                mVoluDetailAdapterHelper.addFooter(footerTextBuilder.toString());
        }
    }

    @Override
    public void result(int sortType, String sortText) {
        mTvSort.setText(sortText);
        reloadVoluDetail();
    }


    /**
     * Prefers the loaded record's id. Otherwise it parses mVoluId: "123" gives 123, while null or
     * "abc" throws, the exception is swallowed, and the request still goes out with 0.
     */
    private void reloadVoluDetail() {
        int voluId = 0;
        if(mVoluDetailData != null) {
            voluId = (int)mVoluDetailData.getVoluId();
        }
        else {
            try {
                voluId = Integer.valueOf(mVoluId);
            } catch (Exception e) {}
        }
        mPresenter.getVoluDetail(getUsualViewOperator(), voluId, mWindowHelper.getSortType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Releases both helpers before the superclass teardown; mWindowHelper is also dropped.
        mWindowHelper.onDestroy();
        mWindowHelper = null;
        mVoluDetailAdapterHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setVoluDetailResult(MResQueryVolu2MineDetailData detailData) {
        mVoluDetailData = detailData;
        refreshUI();
    }

    @Override
    public void setExportUrl(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    @Override
    public void setPresenter(QueryVoluDetailContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        // The fragment itself is the operator passed with every presenter request.
        return this;
    }

    @Override
    public void result(List<DragChangeEntity> mChangeEntityList) {
        // Sends the reordered entries only when the drag produced at least one change, using the
        // current sort type.
        if (!ArrayListUtil.isEmpty(mChangeEntityList)) {
            mPresenter.switchSort(getUsualViewOperator(), mVoluDetailData.getVoluId(), mWindowHelper.getSortType(),
                    mChangeEntityList);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.img_export) {
            exportRecommendList();
        }
        else if(v.getId() == R.id.query_volu_detail_info_layout
                || v.getId() == R.id.query_volu_desc) {
            // Without data there is no id to open, so the click does nothing.
            if(mVoluDetailData != null) {
                FragmentJumpUtil.toVoluInfo(getUsualFragment(),
                        mVoluDetailData.getVoluId(),
                        mVoluDetailData.getVoluName(),
                        mVoluDetailData.getRemark());
                // Registered after launching the info screen; the detail is reloaded only when the
                // result code is 11008.
                setResultListener(new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == 11008)
                            reloadVoluDetail();
                    }
                });
            }
        }
    }

    private void exportRecommendList() {
        // Export needs the record id, so it is skipped when no data is loaded.
        if (mVoluDetailData == null) {
            return;
        }
        mPresenter.exportRecommendList(this, mVoluDetailData.getVoluId(), mWindowHelper.getSortType());
    }
}
