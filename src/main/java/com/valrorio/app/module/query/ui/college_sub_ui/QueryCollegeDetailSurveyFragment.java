/*
 * Shows a school's profile tab, built from seven child fragments that its layout declares. After
 * the view is built, the school id from the constructor is sent in one brief-detail request. On
 * success refreshUI splits the one response into pieces and hands each piece to the matching
 * child. When the request fails nothing is passed on, and the children keep whatever they showed
 * before.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailBriefData;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

/**
 * 学校画像 Tab
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailSurveyFragment extends UsualFragment{

    // ========================================================= 界面子组件
    private QueryCollegeDetailIntroduceSurveyFragment mXygkFragment;        // 学校概况
    private QueryCollegeDetailIntroduceScenceFragment mXyfgFragment;        // 校园风光
    private QueryCollegeDetailIntroduceStudentsFragment mXsgmFragment;      // 新生规模
    private QueryCollegeDetailIntroduceTeachersFragment mSzspFragment;      // 师资实力
    private QueryCollegeDetailIntroduceSubjectsFragment mXkslFragment;      // 学科实力
    private QueryCollegeDetailIntroduceStudyConditionFragment mKytjFragment;        // 科研条件
    private QueryCollegeDetailIntroduceStudyAchievementFragment mKycgFragment;      // 科研成果

    /**
     * Null when the no-argument constructor is used; it is sent to the request as it stands.
     */
    private String mSchoolId;

    public QueryCollegeDetailSurveyFragment(){
        super();
    }

    /**
     * 构造一个含有 学校 ID 信息的 fragment
     * @param schoolId
     */
    public QueryCollegeDetailSurveyFragment(String schoolId){
        this.mSchoolId = schoolId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_introduce_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // requestSchoolDetailBrief runs last so that the child fields that refreshUI uses are
        // already found when the response arrives.
        initData();
        initView();
        setEvent();
        requestSchoolDetailBrief();
    }

    private void initData(){

    }

    private void initView(){
        // findFragmentById finds the children that the layout inflated in onCreateView declares,
        // and each cast must match the class that the layout gives for that id.
        mXygkFragment = (QueryCollegeDetailIntroduceSurveyFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_xygk_fragment);
        mXyfgFragment = (QueryCollegeDetailIntroduceScenceFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_xyfg_fragment);
        mXsgmFragment = (QueryCollegeDetailIntroduceStudentsFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_xsgm_fragment);
        mSzspFragment = (QueryCollegeDetailIntroduceTeachersFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_szsp_fragment);
        mXkslFragment = (QueryCollegeDetailIntroduceSubjectsFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_xksl_fragment);
        mKytjFragment = (QueryCollegeDetailIntroduceStudyConditionFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_kytj_fragment);
        mKycgFragment = (QueryCollegeDetailIntroduceStudyAchievementFragment) getChildFragmentManager().findFragmentById(R.id.query_college_detail_kycg_fragment);
    }

    private void setEvent(){

    }

    /**
     * Teachers and subjects each get both icon data and table data, and research results also get
     * the text naming their source. The calls assume data and every child field are not null.
     */
    private void refreshUI(MResQuerySchoolDetailBriefData data){
        mXygkFragment.setData(data);
        mXyfgFragment.setAlbumList(data.getSchoolAlbums());
        mXsgmFragment.setDatas(data.getXsgm());
        mSzspFragment.setIconDatas(data.getSzspIcon());
        mSzspFragment.setTextDatas(data.getSzspTable());
        mXkslFragment.setIconDatas(data.getXkslIcons());
        mXkslFragment.setTextDatas(data.getXkslTable());
        mKytjFragment.setDatas(data.getKytj());
        mKycgFragment.setDatas(data.getKycg());
        mKycgFragment.setDataFromText(data.getKycgDataFrom());
    }

    /**
     * 联网获取学校详细数据
     */
    private void requestSchoolDetailBrief(){
        // createObjectListener is given the response class to build the data object, and refreshUI
        // runs only when isSuccess is true.
        Request.getQuerySchoolDetailBrief(mSchoolId, ListenerAdapter.createObjectListener(MResQuerySchoolDetailBriefData.class, new UsualDataBackListener<MResQuerySchoolDetailBriefData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQuerySchoolDetailBriefData data) {
                if(isSuccess) {
                    refreshUI(data);
                }
            }
        }));
    }
}
