/*
 * Shows a school's employment statistics for one year by filling child fragments that the layout
 * declares. Once the activity exists, the children are looked up and their listeners attached, and
 * then one request is sent for the selected year. A successful response goes to refreshUI, which
 * hands each list to its child; it sorts the percentage lists in descending order first. Picking a
 * year in the overview child stores that year and sends the request again. The school id and year
 * list survive recreation through the saved state.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryKeyNumberData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailEmploymentData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 就业情况模块
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailEmploymentFragment extends UsualFragment {

    private AQuery mQuery;
    private String mSchoolId;

    /**
     * Child fragments are found by id in initView and cast to these classes, so a layout whose
     * fragment tag names a different class fails there with a ClassCastException.
     */
    private QueryCollegeDetailObtainEmploymentJygkFragment mJygkFragment;
    private QueryCollegeDetailCommonTableFragment mCglxFragment;
    private QueryCollegeDetailCommonTableFragment mGnsxFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mJyxsFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mDwxzFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mDwhyfbFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mDwqyfxFragment;
    private QueryCollegeDetailObtainEmploymentQydwFragment mDwmcFragment;
    private QueryCollegeDetailObtainEmploymentZmxyFragment mZmxyFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mByyxFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mJymydFragment;
    private QueryCollegeDetailObtainEmploymentCountFragment mZyxgdFragment;

    /**
     * Year sent with each request. It starts at 0, so the first request after creation sends "0"
     * until a year is picked. It is not written to the saved state.
     */
    private int mSelectedYear;
    /**
     * Year list handed to the overview child in initView; it comes from setmYears or from the
     * saved state.
     */
    private List<Integer> mYears;

    /**
     * The system recreates this fragment through this empty constructor, and then mSchoolId and
     * mYears are restored from the saved state. The school id only arrives through the other
     * constructor, hence the ValidFragment suppression.
     */
    public QueryCollegeDetailEmploymentFragment() {}

    public QueryCollegeDetailEmploymentFragment(String schoolId) {
        mSchoolId = schoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_obtain_employment_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check means values passed to the constructor are never overwritten by saved
        // ones.
        if (savedInstanceState != null && mSchoolId == null) {
            mSchoolId = savedInstanceState.getString("schoolId");
            mYears = savedInstanceState.getIntegerArrayList("years");
        }
        // Order matters: setEvent needs the child references set by initView, and the request goes
        // last so refreshUI finds every child in place.
        initData();
        initView();
        setEvent();

        requestSchoolDetailEmployment(mSchoolId, mSelectedYear + "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("schoolId", mSchoolId);
        if (mYears != null) {
            // putIntegerArrayList takes an ArrayList, so the list is copied into one. A null list
            // is not written and restores as null.
            outState.putIntegerArrayList("years", new ArrayList<Integer>(mYears));
        }
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mJygkFragment = (QueryCollegeDetailObtainEmploymentJygkFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_jygk);
        mJyxsFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_jyxs);
        mCglxFragment = (QueryCollegeDetailCommonTableFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_cglx);
        mGnsxFragment = (QueryCollegeDetailCommonTableFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_gnsx);

        mDwxzFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_dwxz);
        mDwhyfbFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_dwfb);
        mDwqyfxFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_dwqy);
        mDwmcFragment = (QueryCollegeDetailObtainEmploymentQydwFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_qydw);
        mZmxyFragment = (QueryCollegeDetailObtainEmploymentZmxyFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_obtain_employment_zmxy);

        // The year list reaches the overview child only here, so setmYears must be called before
        // onActivityCreated for the child to see it.
        mJygkFragment.setmYears(mYears);
    }

    private void setEvent() {
        // Both table children open one list screen with the school id; the last argument picks
        // which list it shows.
        mCglxFragment.setMoreClickListener(new QueryCollegeDetailCommonTableFragment.OnMoreLClick() {

            @Override
            public void onClick() {
                // 出国留学(type=1) 国内升学(type=2)
                FragmentJumpUtil.toCglxList(getUsualFragment(), mSchoolId, 1);
            }
        });

        mGnsxFragment.setMoreClickListener(new QueryCollegeDetailCommonTableFragment.OnMoreLClick() {
            @Override
            public void onClick() {
                FragmentJumpUtil.toCglxList(getUsualFragment(), mSchoolId, 2);
            }
        });

        // Each choice overwrites mSelectedYear and sends a fresh request, whose response repaints
        // every child through refreshUI.
        mJygkFragment.setmYearListener(new QueryCollegeDetailObtainEmploymentJygkFragment.OnYearClickListener() {
            @Override
            public void onClick(int year) {
                mSelectedYear = year;
                requestSchoolDetailEmployment(mSchoolId, mSelectedYear + "");
            }
        });
    }

    private void refreshUI(MResQuerySchoolDetailEmploymentData data) {
        // A successful response with no body clears the children instead: the else branch sets the
        // same titles and labels with null data, data type 1 and empty source text.
        if (null != data) {
            mJygkFragment.setDatas(data.getJygk(), data.getDataType());
            mJygkFragment.setDataFromText(data.getJygkDataFrom());
            // The four percentage lists go through orderDataByDesc, which reorders the response's
            // own lists in place; the other lists keep the server's order.
            mJyxsFragment.setTitleText("就业形式").setUnitText("单位：%").setDatas(orderDataByDesc(data.getJyxs()));
            mCglxFragment.setTitleText("出国留学主要国家（地区）或大学").setTableTitle1("院校名称或国家（地区）").setTableTitle2("录取人数").setTableTitle3("录取比例").setDatas(data.getCglx());
            mGnsxFragment.setTitleText("国内升学主要大学或类别").setTableTitle1("院校名称或类别").setTableTitle2("录取人数").setTableTitle3("录取比例").setDatas(data.getGlsx());
            mDwxzFragment.setTitleText("签约单位性质").setUnitText("单位：%").setDatas(orderDataByDesc(data.getQydwxz()));
            mDwhyfbFragment.setTitleText("签约单位行业分布").setUnitText("单位：%").setDatas(orderDataByDesc(data.getQydwhyfb()));
            mDwqyfxFragment.setTitleText("签约单位区域分析").setUnitText("单位：%").setDatas(orderDataByDesc(data.getQydwqyfx()));
            // The company block takes the wrapper's inner list, and a missing wrapper is passed on
            // as null.
            mDwmcFragment.setDatas(data.getZyqydwmd() == null ? null : data.getZyqydwmd().getDatas());
            mZmxyFragment.setDatas(data.getZmxy());
        } else {
            mJygkFragment.setDatas(null, 1);
            mJygkFragment.setDataFromText("");
            mJyxsFragment.setTitleText("就业形式").setUnitText("单位：%").setDatas(null);
            mCglxFragment.setTitleText("出国留学主要国家（地区）或大学").setTableTitle1("院校名称或国家（地区）").setTableTitle2("录取人数").setTableTitle3("录取比例").setDatas(null);
            mGnsxFragment.setTitleText("国内升学主要大学或类别").setTableTitle1("院校名称或类别").setTableTitle2("录取人数").setTableTitle3("录取比例").setDatas(null);
            mDwxzFragment.setTitleText("签约单位性质").setUnitText("单位：%").setDatas(null);
            mDwhyfbFragment.setTitleText("签约单位行业分布").setUnitText("单位：%").setDatas(null);
            mDwqyfxFragment.setTitleText("签约单位区域分析").setUnitText("单位：%").setDatas(null);
            mDwmcFragment.setDatas(null);
            mZmxyFragment.setDatas(null);
        }

    }

    public void setmYears(List<Integer> mYears) {
        this.mYears = mYears;
    }


    /**
     * 按百分比降序排列的办法
     *
     * @param datas
     */
    private List<MResQueryKeyNumberData> orderDataByDesc(List<MResQueryKeyNumberData> datas) {
        // Bubble sort on getVal, largest first: each pass moves the smallest remaining value to
        // the end, and equal values are never swapped, so they keep their order. Example: 10, 30,
        // 20 becomes 30, 10, 20 and then 30, 20, 10 in the first pass, and the second pass changes
        // nothing. The same list object is returned; when isEmpty reports it empty, the list is
        // returned untouched.
        if (!ArrayListUtil.isEmpty(datas)) {
            for (int i = 0; i < datas.size() - 1; i++)
                for (int j = 0; j < datas.size() - 1 - i; j++) {
                    MResQueryKeyNumberData data1 = datas.get(j);
                    MResQueryKeyNumberData data2 = datas.get(j + 1);
                    if (data1.getVal() < data2.getVal()) {
                        //交换两数
                        datas.set(j + 1, data1);
                        datas.set(j, data2);
                    }
                }

        }
        return datas;
    }

    /**
     * 院校就业情况数据
     */
    private void requestSchoolDetailEmployment(String schooId, String year) {
        Request.getQuerySchoolDetailEmployment(schooId, year, ListenerAdapter.createObjectListener(MResQuerySchoolDetailEmploymentData.class, new UsualDataBackListener<MResQuerySchoolDetailEmploymentData>(QueryCollegeDetailEmploymentFragment.this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQuerySchoolDetailEmploymentData data) {
                // A failed request leaves the children as they are; only success, even with null
                // data, reaches refreshUI.
                if (isSuccess) {
                    refreshUI(data);
                }
            }
        }));
    }

}
