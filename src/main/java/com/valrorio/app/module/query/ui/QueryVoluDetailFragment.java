/*
 * Displays one MResQueryVoluMineDetailData record with its admission rows and lets the user
 * collect it. Setup runs in onActivityCreated: the record is parsed from intent JSON and rendered
 * by refreshUI. When a collect id was passed, it is then replaced by a server fetch, which renders
 * again. The collect checkbox, the back button and the hardware back key go through
 * requestCollectVolu or onBackClick. These share mIsCollected as the last collected state known to
 * the server. Tapping an admission row opens a profession or major screen chosen from the row's
 * data.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAdmissionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluMineDetailData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 志愿表详情Fragment
 *
 * @deprecated
 */
@Deprecated
public class QueryVoluDetailFragment extends UsualFragment {

    /*获取数据Key*/
    public static final String VOLU_DETAIL_DATA = "VoluDetailData";
    /**
     * Extra key read from the data of an activity result, not from this fragment's own intent.
     */
    public static final String VOLU_ID = "VoluId";
    /**
     * Intent extra holding an id; when present, the record is fetched from the server right after
     * the first render.
     */
    public static final String COLLECT_VOLU_ID = "CollectVoluId";

    /*标题栏*/
    @BindView(R.id.query_volu_detail_title_text)
    TextView mTvTitle;
    @BindView(R.id.query_volu_detail_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.query_volu_detail_info_layout)
    RelativeLayout mInfoLayout;
    @BindView(R.id.query_volu_detail_collection_check)
    CheckBox mCollectCheck;
    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    /*个人信息*/
    @BindView(R.id.query_volu_detail_rank)
    TextView mTvRank;

    /*录取数据*/
    @BindView(R.id.query_volu_detail_data_list)
    ChildListView mDataListView;

    /**
     * Current record. While it is null, refreshUI changes nothing, the info tap does nothing and
     * the collect tap only shows a toast.
     */
    private MResQueryVoluMineDetailData mVoluDetailData;
    private AQuery mQuery;
    private AdmissionAdapter mAdapter;
    /**
     * Collected state as last confirmed, set either from the record in refreshUI or by a
     * successful collect request. It is used to roll back the checkbox after a failed request and
     * to decide whether leaving asks to collect.
     */
    private boolean mIsCollected;
    private String mVoluId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_volu_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView reads the record and mQuery created in initData, and the click
        // handlers set afterwards rely on both.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String json = intentUtil.getString(VOLU_DETAIL_DATA);
        mVoluDetailData = ParseUtil.parseObject(json, MResQueryVoluMineDetailData.class);
        mVoluId = intentUtil.getString(COLLECT_VOLU_ID);
        // Built on the root view, which exists only after onCreateView has returned it.
        mQuery = new AQuery(getView());
    }

    private void initView() {

        mTvTitle.setText("志愿表推荐");
        mAdapter = new AdmissionAdapter();
        mDataListView.setAdapter(mAdapter);

        // 状态栏占用
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);

        // The intent record is rendered first, so the screen is filled before any fetch answers.
        refreshUI();

        if (!TextUtils.isEmpty(mVoluId)) {
            requestVoluMineDetail(mVoluId);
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
                // The checkbox has already toggled when the click arrives, so isSelect is the
                // state the user asked for. Checked sends "1" and unchecked sends "0".
                boolean isSelect = mCollectCheck.isChecked();
                String isCollect = isSelect ? "1" : "0";

                if (mVoluDetailData == null) {
                    showToast("志愿表不存在！");
                    // With no record there is nothing to collect, so the toggle is undone.
                    mCollectCheck.setChecked(!isSelect);
                } else {
                    // isFinish is false, so the screen stays open after the request.
                    requestCollectVolu(mVoluDetailData.getVoluId() + "", isCollect, false);
                }
            }
        });

        mInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVoluDetailData != null) {
                    String voluId = mVoluDetailData.getVoluId() + "";
                    FragmentJumpUtil.toVoluInfo(getUsualFragment(), voluId);
                }
            }
        });

        setResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only result code 11008 triggers a reload, using the id carried in the result
                // data; other results are ignored.
                if (resultCode == 11008) {
                    String voluId = new IntentUtil(data).getString(VOLU_ID);
                    requestVoluMineDetail(voluId);
                }
            }
        });

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the row's data object, set in fillView.
                MResQueryVoluAdmissionData data = (MResQueryVoluAdmissionData) view.getTag();

                if (data != null) {
                    // When isClass is "1" the profession list opens, otherwise the major detail.
                    // The list call takes the school id first, while the detail call takes the
                    // prof id first.
                    if (StringUtil.equal("1", data.getIsClass())) {
                        FragmentJumpUtil.toProfList(getUsualFragment(), data.getSchoolId() + "", data.getProfId() + "", data.getSchoolName());
                    } else {
                        FragmentJumpUtil.toMajorDetail2(getUsualFragment(), data.getProfId() + "", data.getSchoolId() + "", data.getSchoolName());
                    }
                }
            }
        });
    }

    private void onBackClick() {
        // Leaving asks to collect only when a record is shown and not yet collected; otherwise it
        // finishes at once. Confirming collects with isFinish true, so the screen closes only if
        // that request succeeds. The cancel button closes without any request.
        if (!mIsCollected && mVoluDetailData != null) {
            SelfAlertDialog dialog = new SelfAlertDialog();
            dialog.setText("是否要收藏此志愿表？");
            dialog.setSureText("收藏");
            dialog.setCancelText("删除");
            dialog.setSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCollectVolu(mVoluDetailData.getVoluId() + "", "1", true);
                }
            });
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show(getChildFragmentManager(), "voluCollect");
        } else {
            finish();
        }
    }


    /**
     * Joins the subjects with a space after each one, so ["A", "B"] gives "A B ". A null or empty
     * list gives an empty string.
     */
    private String getSubjectsName(List<String> subjects) {
        StringBuilder name = new StringBuilder("");

        if (!ArrayListUtil.isEmpty(subjects)) {
            for (String s : subjects) {
                name.append(s).append(" ");
            }
        }

        return name.toString();
    }

    private String getRemark(String remark) {
        // An empty or null remark shows only the label; otherwise the remark follows the label.
        return TextUtils.isEmpty(remark) ? "备注：" : String.format("备注：%s", remark);
    }

    private void requestCollectVolu(String voluId, final String isCollect, final boolean isFinish) {
        Request.getQueryVoluCollectAdd(voluId, isCollect, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(QueryVoluDetailFragment.this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {
                if (isSuccess) {
                    showToast("操作成功！");
                    // Success stores the requested state, so sending "0" marks the record
                    // uncollected again.
                    mIsCollected = TextUtils.equals("1", isCollect);

                    if (isFinish) {
                        finish();
                    }
                } else {
                    // On failure the checkbox returns to the last confirmed state, undoing the
                    // user's toggle.
                    mCollectCheck.setChecked(mIsCollected);
                }
            }
        }));
    }

    private void refreshUI() {
        if (mVoluDetailData != null) {
            // Any value other than 1 counts as not collected. Each render also resets the checkbox
            // to match the record.
            mIsCollected = mVoluDetailData.getIsCollected() == 1;
            mCollectCheck.setChecked(mIsCollected);

            ViewUtil.setText(getView(), R.id.query_volu_detail_name, mVoluDetailData.getVoluName());
            ViewUtil.setText(getView(), R.id.query_volu_detail_date, mVoluDetailData.getVoluDate());
            ViewUtil.setText(getView(), R.id.query_volu_detail_pro_name, mVoluDetailData.getProName());
            ViewUtil.setText(getView(), R.id.query_volu_detail_score, mVoluDetailData.getScore() + "分");
            ViewUtil.setText(getView(), R.id.query_volu_detail_rank, mVoluDetailData.getProRank() + "名");
            ViewUtil.setText(getView(), R.id.query_volu_detail_subjects, getSubjectsName(mVoluDetailData.getSubjects()));
            ViewUtil.setText(getView(), R.id.query_volu_detail_remark, getRemark(mVoluDetailData.getRemark()));
            // The %d conversion needs an integral value from getAdmissYear; any other type makes
            // String.format throw.
            ViewUtil.setText(getView(), R.id.query_volu_detail_avg_score_title, String.format("%d年录取平均分", mVoluDetailData.getAdmissYear()));
            ViewUtil.setText(getView(), R.id.query_volu_desc, mVoluDetailData.getDesc());

            // The admission block and its source line are shown only when the record has rows.
            // With no rows the block is hidden and the adapter keeps whatever rows it held before.
            if (!ArrayListUtil.isEmpty(mVoluDetailData.getAdmissionDatas())) {
                mQuery.id(R.id.query_volu_detail_data_layout).visibility(View.VISIBLE);
                mAdapter.setDatas(mVoluDetailData.getAdmissionDatas());
                ViewUtil.setText(getView(), R.id.query_volu_detail_datafrom, mVoluDetailData.getAdmissionDataFrom());
            } else {
                mQuery.id(R.id.query_volu_detail_data_layout).visibility(View.GONE);
            }
        }
    }

    private void requestVoluMineDetail(String voluId) {
        Request.getQueryVoluMineDetail(voluId, ListenerAdapter.createObjectListener(MResQueryVoluMineDetailData.class, new UsualDataBackListener<MResQueryVoluMineDetailData>(QueryVoluDetailFragment.this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryVoluMineDetailData data) {
                // A failed fetch leaves the current record and the screen unchanged.
                if (isSuccess) {
                    mVoluDetailData = data;
                    refreshUI();
                }
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        // Back is consumed here so the hardware key follows the same collect prompt as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    /**
     * Fills the admission rows. Each row view carries its data as a tag for the item-click
     * handler.
     */
    private class AdmissionAdapter extends QuickAdapter<MResQueryVoluAdmissionData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_volu_detail_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryVoluAdmissionData data) {
            AQuery query = new AQuery(convertView);
            // The shown rank is one-based: position 0 displays "1".
            query.id(R.id.query_volu_detail_item_sort).text("" + (position + 1));
            // An education level of exactly 1 shows one label, and any other value shows the
            // other.
            query.id(R.id.query_volu_detail_item_class).text(data.getXlcc() == 1 ? "本科" : "专科");
            query.id(R.id.query_volu_detail_item_prof).text(data.getProfName());
            query.id(R.id.query_volu_detail_item_school).text(data.getSchoolName());
            // An average of exactly 0 is shown as "-" instead of a formatted number.
            query.id(R.id.query_volu_detail_item_score).text(data.getAdmissionAvg() == 0 ? "-" : PriceUtil.format(data.getAdmissionAvg()));
            convertView.setTag(data);
        }
    }

}
