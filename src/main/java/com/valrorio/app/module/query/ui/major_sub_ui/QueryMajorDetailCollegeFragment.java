/*
 * Shows two table-backed school lists for one id, mProfId: a plain list and a ranked list. Both
 * are filled by a single request made once the activity is created. The "more" rows open the full
 * list screens for the same id, and tapping a row opens a college detail screen using the id
 * stored in the row view's tag. The id arrives only through the one-argument constructor; the
 * no-argument constructor leaves it null, and the request and the jumps then pass null.
 */
package com.valrorio.app.module.query.ui.major_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.SchoolAdapter;
import com.valrorio.app.module.query.adapter.SchoolRankAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfDetailListSchoolHomeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.lineview.LineViewText1;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * The ValidFragment lint check is silenced because the id arrives as a constructor argument. A
 * fragment recreated by the system goes through the no-argument constructor, so mProfId is null in
 * that case.
 */
@SuppressLint("ValidFragment")
public class QueryMajorDetailCollegeFragment extends UsualFragment {

    private AQuery mQuery;

    private LineViewText1 mSchoolListMoreLine;
    private LineViewText1 mSchoolRankListMoreLine;
    private ChildListView mSchoolList;
    private ChildListView mSchoolRankList;

    private SchoolAdapter mSchoolAdapter;
    private SchoolRankAdapter mSchoolRankAdapter;

    private String mProfId;

    public QueryMajorDetailCollegeFragment() {
    }

    public QueryMajorDetailCollegeFragment(String profId) {
        mProfId = profId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_major_detail_college_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        // The request starts only after the adapters and views exist, because its callback writes
        // into them.
        requestProfDetailListSchoolHomeData();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mSchoolListMoreLine = (LineViewText1) mQuery.id(R.id.query_major_detail_college_more_college).getView();
        mSchoolRankListMoreLine = (LineViewText1) mQuery.id(R.id.query_major_detail_college_more_rank).getView();
        mSchoolList = (ChildListView) mQuery.id(R.id.query_major_detail_college_ksxx_list).getView();
        mSchoolRankList = (ChildListView) mQuery.id(R.id.query_major_detail_college_ksxxpm_list).getView();

        mSchoolAdapter = new SchoolAdapter(getContext());
        mSchoolRankAdapter = new SchoolRankAdapter(getContext());
        mSchoolList.setAdapter(mSchoolAdapter);
        mSchoolRankList.setAdapter(mSchoolRankAdapter);
    }

    private void setEvent() {
        mSchoolListMoreLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toSchoolList(getUsualFragment(), mProfId);
            }
        });

        mSchoolRankListMoreLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toSchoolRankLit(getUsualFragment(), mProfId);
            }
        });

        mSchoolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A missing tag becomes "" and is not opened. The row at position 0 is never
                // opened either.
                String yxdm = view.getTag() == null ? "" : view.getTag().toString();
                if (!(position == 0 || TextUtils.isEmpty(yxdm))) {
                    FragmentJumpUtil.toCollegeDetail(getUsualFragment(), yxdm);
                }
            }
        });
        mSchoolRankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the school list: position 0 and rows with an empty tag are ignored.
                String id_ = view.getTag() == null ? "" : view.getTag().toString();
                if (!(position == 0 || TextUtils.isEmpty(id_))) {
                    FragmentJumpUtil.toCollegeDetail(getUsualFragment(), id_);
                }
            }
        });
    }

    /**
     * A null table yields a null row list, which is handed to the adapter as is.
     */
    private List<List<MResQueryTextTableCellData>> getTableDatas(MResQueryTextTableData data) {
        return data == null ? null :data.getDatas();
    }

    private void requestProfDetailListSchoolHomeData() {
        Request.getQueryProfDetailListSchoolHomeData(mProfId, ListenerAdapter.createObjectListener(MResQueryProfDetailListSchoolHomeData.class,
                new UsualDataBackListener<MResQueryProfDetailListSchoolHomeData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryProfDetailListSchoolHomeData data) {
                        // On failure the adapters and title keep whatever they held before.
                        if (isSuccess) {
                            mSchoolAdapter.setDatas(getTableDatas(data.getKsxx()));
                            mSchoolRankAdapter.setDatas(getTableDatas(data.getKsxxpm()));
                            // The title embeds the data-source string from the response.
                            mSchoolRankListMoreLine.setTitle(String.format("开设学校的专业排名（%s）", data.getKsxxpmDataFrom()));
                            // The rank section is shown only when xlcc equals "1"; any other
                            // value, including null, hides it.
                            mQuery.id(R.id.query_major_detail_college_ksxxpm_layout).visibility(TextUtils.equals("1", data.getXlcc()) ? View.VISIBLE : View.GONE);
                        }
                    }
                }));
    }

}
