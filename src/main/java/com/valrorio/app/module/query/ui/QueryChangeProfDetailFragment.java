/*
 * Shows the major-adjustment rule of one school. The school id arrives as an intent extra, a
 * single request fetches that school's details, and a successful response puts the school name in
 * the title bar and the rule text in the body. onActivityCreated reads the id before sending the
 * request, so the request has it, and the title bar's left button closes the screen.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluChangeProfDetailData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 志愿查询专业调剂详情
 */
public class QueryChangeProfDetailFragment extends UsualFragment {

    /**
     * Intent extra key for the school id, which is read as a string and passed to the request
     * unchanged.
     */
    public static final String SCHOOL_ID = "SchoolId";

    @BindView(R.id.common_title)
    TitleView mTitleView;

    /**
     * Set once in initData and read only by requestChangeProfDetail.
     */
    private String mSchoolId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.query_change_prof_detail_fragment, container, false);
        // This fills mTitleView, which setEvent and the response handler both use later.
        ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestChangeProfDetail();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mSchoolId = intentUtil.getString(SCHOOL_ID);
    }

    private void initView() {

    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestChangeProfDetail(){
        // One request is sent each time the screen's activity is created; a failed response leaves
        // the title and rule text as the layout defines them.
        Request.getQueryVoluChangeProfDetail(mSchoolId,
                ListenerAdapter.createObjectListener(MResQueryVoluChangeProfDetailData.class,
                        new UsualDataBackListener<MResQueryVoluChangeProfDetailData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryVoluChangeProfDetailData data) {
                if(isSuccess){
                    mTitleView.setTitleText(data.getSchoolName());
                    ViewUtil.setText(getView(),R.id.query_change_prof_detail_rule_text,data.getRuleContent());
                }
            }
        }));
    }

}
