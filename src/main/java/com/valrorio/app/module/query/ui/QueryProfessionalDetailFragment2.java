/*
 * Reuses the occupation detail page but loads it from a different endpoint and hides the collect
 * checkbox and the related-majors section. The reply is copied into the parent's detail type so
 * the parent's refreshUI can fill the shared text fields.
 */
package com.valrorio.app.module.query.ui;

import android.view.View;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfPairOccDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoOccDetailData;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;

/**
 * 职业详情页面（不显示收藏与关联专业列表）
 */
public class QueryProfessionalDetailFragment2 extends QueryProfessionalDetailFragment {

    @Override
    protected void refreshUI(MResQueryProfPairOccDetailData data) {
        // The parent fills the texts first; the collect box and the list views are then hidden, so
        // only the descriptive sections show.
        super.refreshUI(data);

        // 隐藏收藏按钮及关联专业列表
        mCollectCheck.setVisibility(View.GONE);

        AQuery aQuery = new AQuery(getView());
        aQuery.id(R.id.tv_query_professional_detail_list).visibility(View.GONE);
        aQuery.id(R.id.query_professional_detail_ptr_list).visibility(View.GONE);
        aQuery.id(R.id.query_professional_detail_list_title).visibility(View.GONE);
        aQuery.id(R.id.divider_query_professional_detail_list).visibility(View.GONE);
    }

    // 数据请求
    @Override
    protected void requestProfPairOccDetail () {
        // Sends the same occupation id to a different request; on success the reply is converted
        // before being shown.
        Request.getQueryVolu2ListOcc(mOccId, ListenerAdapter.createObjectListener(MResQueryVolu2AutoOccDetailData.class,
                new UsualDataBackListener<MResQueryVolu2AutoOccDetailData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryVolu2AutoOccDetailData data) {
                        if (isSuccess) {
                            refreshUI(parseRespData(data));
                        }
                    }
                }));
    }

    /**
     * Copies the text and id fields into the parent's detail type. isCollected is not copied, and
     * occList is set to an empty list so the parent's adapter gets a list rather than null.
     */
    private MResQueryProfPairOccDetailData parseRespData(MResQueryVolu2AutoOccDetailData data) {
        MResQueryProfPairOccDetailData result = new MResQueryProfPairOccDetailData();
        result.setHyId(data.getHyId());
        result.setHyName(data.getHyName());
        result.setOccDes(data.getOccDes());
        result.setOccList(new ArrayList<>());
        result.setProspectsDes(data.getProspectsDes());
        result.setWorkDes(data.getWorkDes());
        result.setZyId(data.getZyId());
        result.setZyName(data.getZyName());
        return result;
    }
}
