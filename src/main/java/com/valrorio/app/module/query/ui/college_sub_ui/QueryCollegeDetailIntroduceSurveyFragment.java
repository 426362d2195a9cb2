/*
 * Fills the campus-overview text fields from one MResQuerySchoolDetailBriefData and opens the
 * school's city page when the city field is tapped. The data comes from the constructor or
 * setData. refreshUI formats each value and writes it into the view with the matching id through
 * ViewUtil.setText against getView(). The click listener is attached once in setEvent and reads
 * mData at click time, so a later setData changes where the tap leads.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailBriefData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

/**
 * 院校概况
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceSurveyFragment extends UsualFragment
{
    private AQuery mQuery;

    /**
     * Null after the framework recreates the fragment through the no-argument constructor.
     * refreshUI then writes nothing, and the city tap does nothing.
     */
    private MResQuerySchoolDetailBriefData mData;

    public QueryCollegeDetailIntroduceSurveyFragment()
    { }

    public QueryCollegeDetailIntroduceSurveyFragment(MResQuerySchoolDetailBriefData data)
    {
        this.mData = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.query_college_detail_introuce_survey_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData()
    {
        mQuery = new AQuery(getView());
    }

    private void initView()
    {
        refreshUI();
    }

    private void setEvent()
    {
        mQuery.id(R.id.introduce_survey_city).clicked(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Nothing happens without data or with a city id of 0 or below. A valid id such as
                // 12 is passed as the string "12", with "3" as a fixed third argument.
                if (null != mData && mData.getCityId() > 0)
                {
                    FragmentJumpUtil.toCityDetail(
                        QueryCollegeDetailIntroduceSurveyFragment.this.getUsualFragment(),
                        "" + mData.getCityId(),
                        "3");
                }
            }
        });
    }

    private void refreshUI()
    {
        // 设置当前学校所在的城市
        if (null != mData)
        {
            // The province and city names are joined with no separator, and a null part becomes
            // empty. For example, a null province with city name C yields just C.
            setLocation(String.format("%s%s", getAdaptionString(mData.getProName()), getAdaptionString(mData.getCityName())));
            setXqmc(getAdaptionString(mData.getXqmc()));
            setBbdz(getAdaptionString(mData.getBbdz()));
            setZdmj(getZdmjStr(mData.getZdmj()));
            // The value of getGcts() is joined with 万册 without a check for zero, so a zero value
            // is shown as a count rather than as 暂无数据.
            setGcts(mData.getGcts() + "万册");
            setXxgw(getAdaptionString(mData.getXxgw()));
            setBkzsw(getAdaptionString(mData.getBkzzw()));
            setXxls(getAdaptionString(mData.getXxls()));
        }
    }

    private String getAdaptionString(String str)
    {
        return null == str ? "" : str;
    }

    /**
     * A positive area keeps Java's double formatting plus 亩, so 1500 becomes "1500.0亩". A value of
     * 0 or below shows 暂无数据 instead.
     */
    private String getZdmjStr(double acre)
    {
        return (acre > 0) ? acre + "亩" : "暂无数据";
    }

    private void setLocation(String loc)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_city, loc);
    }

    private void setXqmc(String xqmc)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_xqmc, xqmc);
    }

    private void setBbdz(String bbdz)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_bbdz, bbdz);
    }

    private void setZdmj(String zdmj)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_zdmj, zdmj);
    }

    private void setGcts(String gcts)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_gcts, gcts);
    }

    private void setXxgw(String xxgw)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_xxgw, xxgw);
    }

    private void setBkzsw(String bkzsw)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_bkzsw, bkzsw);
    }

    private void setXxls(String xxls)
    {
        ViewUtil.setText(getView(), R.id.introduce_survey_xxls, xxls);
    }

    public MResQuerySchoolDetailBriefData getData()
    {
        return mData;
    }

    /**
     * The view must already exist, because refreshUI writes through getView(). The click listener
     * needs no update because it reads mData when tapped.
     */
    public void setData(MResQuerySchoolDetailBriefData data)
    {
        this.mData = data;
        refreshUI();
    }
}
