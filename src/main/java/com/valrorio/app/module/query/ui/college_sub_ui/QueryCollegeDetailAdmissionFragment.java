/*
 * Shows a college's admission data in two child lists: one of yearly rows with pc, lqrs, lqzdf and
 * mch values, and one of majors with three yearly scores. Loading happens in two steps. First the
 * user's score detail is fetched to get a pro id. If that fails with one of the two login error
 * codes, locally stored score data is mapped instead. That pro id and mSchoolId then fetch the
 * admission home data, which fills both adapters, their source remarks and the three year headers.
 * Tapping a major opens either a prof list or a major detail, depending on its isClass value.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfAdmissionAvgData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolAdmissionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailAdmissionHomeData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

/**
 * 高校-录取分数线
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailAdmissionFragment extends UsualFragment {

    private AQuery mQuery;
    private ChildListView mXxkllqListView;
    private ChildListView mZylqListView;
    /**
     * Set by the one-argument constructor and saved in onSaveInstanceState, because a fragment
     * re-created through the no-argument constructor would otherwise lose it.
     */
    private String mSchoolId;
    /**
     * Set only through setSchoolName and passed on to the screens opened by tapping a major.
     */
    private String mSchoolName;
    private TextView mKllqRemarkTextView;
    private TextView mZylqRemarkTextView;
    private XxkllqAdapter mXxkllqAdapter;
    private ZylqAdapter mZylqAdapter;

    private static final String STATE_SCHOOL_ID = "schoolId";

    public QueryCollegeDetailAdmissionFragment() {
    }

    public QueryCollegeDetailAdmissionFragment(String schoolId) {
        mSchoolId = schoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_admission_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved id is used only when the constructor gave none, so a value passed in directly
        // takes priority.
        if (savedInstanceState != null && mSchoolId == null) {
            mSchoolId = savedInstanceState.getString(STATE_SCHOOL_ID);
        }
        initData();
        initView();
        setEvent();
        // Runs last because the reply fills adapters and views that initView creates.
        requestAchiDetail();//获得成绩信息；如果成绩不存在则默认也传一个省份；
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SCHOOL_ID, mSchoolId);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        // Both lists use ChildListView; the first is reached through AQuery's getListView and the
        // second through getView, each then cast.
        mXxkllqListView = (ChildListView) mQuery.id(R.id.query_college_detail_admission_list).getListView();
        mZylqListView = (ChildListView) mQuery.id(R.id.query_college_detail__major_lq_data_list).getView();

        mKllqRemarkTextView = mQuery.id(R.id.query_college_detail_lq_data_from).getTextView();
        mZylqRemarkTextView = mQuery.id(R.id.query_college_detail_lq_data_provience).getTextView();

        mXxkllqAdapter = new XxkllqAdapter();
        mXxkllqListView.setAdapter(mXxkllqAdapter);
        mZylqAdapter = new ZylqAdapter();
        mZylqListView.setAdapter(mZylqAdapter);
    }

    private void setEvent() {
        mZylqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MResQueryProfAdmissionAvgData data = (MResQueryProfAdmissionAvgData) view.getTag();
                // An isClass of 1 opens the prof list for that prof id; any other value opens the
                // major detail.
                if (data.getIsClass() == 1) {
                    FragmentJumpUtil.toProfList(getUsualFragment(), mSchoolId, data.getProfId() + "", mSchoolName);
                } else {
                    FragmentJumpUtil.toMajorDetail2(getUsualFragment(), data.getProfId() + "", mSchoolId, mSchoolName);
                }
            }
        });
    }

    /**
     * The year values are concatenated with "" so that numbers are set as text rather than passed
     * to text() as other types.
     */
    private void refreshUI(MResQuerySchoolDetailAdmissionHomeData data) {
        mXxkllqAdapter.setDatas(data.getXlkllqList());
        mKllqRemarkTextView.setText(data.getXxlqDataFrom());

        mZylqAdapter.setDatas(data.getZylqList());
        mZylqRemarkTextView.setText(data.getXxzylqDataFrom());

        mQuery.id(R.id.query_college_detail_year1).text(data.getYear1() + "");
        mQuery.id(R.id.query_college_detail_year2).text(data.getYear2() + "");
        mQuery.id(R.id.query_college_detail_year3).text(data.getYear3() + "");
    }

    private void requestAchiDetail() {
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class, new UsualDataBackListener<MResQueryAchi2DetailData>(this, false, false, true) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                if (isSuccess) {
                    // Only a successful reply continues to the second request; any other failure
                    // ends the load with the lists left as they were.
                    requestAdmissionHomeData(data.getProId() + "");
                }
            }

            @Override
            public void onFailed(NetData result) {
                // super.onFailed runs first so the base listener's normal failure handling still
                // happens before the fallback.
                super.onFailed(result);
                // 错误码 100、101 时改用本地保存的成绩信息
                if (result != null && (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN)) {
                    // The stored score data is mapped into the same response type, so the second
                    // request gets a pro id the same way as on success.
                    MResQueryAchi2DetailData data = new Achi2DetailDataMap().map(StorageUtil.getAchiDetailData2());
                    requestAdmissionHomeData(data.getProId() + "");
                }
            }
        }));
    }

    private void requestAdmissionHomeData(String proId) {
        // The result is applied only on success; a failed load leaves both tables and the year
        // headers unchanged.
        Request.getQuerySchoolDetailAdmissionHomeData(mSchoolId, proId, ListenerAdapter.createObjectListener(MResQuerySchoolDetailAdmissionHomeData.class, new UsualDataBackListener<MResQuerySchoolDetailAdmissionHomeData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQuerySchoolDetailAdmissionHomeData data) {
                if (isSuccess) {
                    refreshUI(data);
                }
            }
        }));
    }

    /**
     * Shares its item layout with ZylqAdapter; each row shows year followed by the pc, lqrs, lqzdf
     * and mch values in the remaining cells.
     */
    private class XxkllqAdapter extends QuickAdapter<MResQuerySchoolAdmissionData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_detail_admission_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQuerySchoolAdmissionData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_college_detail_admission_item_val1).text(data.getYear() + "");
            query.id(R.id.query_college_detail_admission_item_val3).text(data.getPc());
            query.id(R.id.query_college_detail_admission_item_val4).text(data.getLqrs());
            query.id(R.id.query_college_detail_admission_item_val5).text(data.getLqzdf());
            query.id(R.id.query_college_detail_admission_item_val6).text(data.getMch());
        }
    }

    private class ZylqAdapter extends QuickAdapter<MResQueryProfAdmissionAvgData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_detail_admission_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryProfAdmissionAvgData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_college_detail_admission_item_val1).text(data.getProfName());
            query.id(R.id.query_college_detail_admission_item_val3).text(data.getPc());
            query.id(R.id.query_college_detail_admission_item_val4).text(data.getYearScore1());
            query.id(R.id.query_college_detail_admission_item_val5).text(data.getYearScore2());
            query.id(R.id.query_college_detail_admission_item_val6).text(data.getYearScore3());

            // The click handler in setEvent casts this tag back to pick a destination, so every
            // bound row must carry it.
            convertView.setTag(data);
        }
    }

    //getter and setter

    public String getSchoolName() {
        return mSchoolName;
    }

    /**
     * Must be called before a major is tapped for the school name to reach the opened screen.
     */
    public void setSchoolName(String mSchoolName) {
        this.mSchoolName = mSchoolName;
    }
}
