/*
 * Presenter for the query home screen: it loads the home data for the view and saves score detail
 * locally and to the server. It registers itself with the view on construction, and detach clears
 * the view so responses arriving afterwards are dropped. getSubjectIds turns a list of id pairs
 * into a comma-separated id string.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.SimpleDataBackListener;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryMainContract;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.utils.map.RequestSaveAchiDataMap;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class QueryMainPresenterImpl implements QueryMainContract.Presenter {

    private QueryMainContract.View mContractView;

    public QueryMainPresenterImpl(QueryMainContract.View mContractView) {
        this.mContractView = mContractView;
        // Registers this presenter with the view right away.
        this.mContractView.setPresenter(this);
    }

    @Override
    public void onStart() {

    }


    @Override
    public void loadQueryHomeData(FragmentListener.UsualViewOperator operator) {
        // The home response is read as a single MResQueryHome2Data object.
        Request.getQueryHome2HomeData(ListenerAdapter.createObjectListener(MResQueryHome2Data.class, new UsualDataBackListener<MResQueryHome2Data>(operator, true, false, false) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryHome2Data data) {
                // Home data is applied only on success with a non-null body; the refresh ends
                // either way.
                if (isSuccess && data != null && mContractView != null) {
                    mContractView.setHomeData(data);
                }
                if (mContractView != null) {
                    mContractView.refreshComplete();
                }
            }
        }));
    }


    @Override
    public void detach() {
        mContractView = null;
    }

    /**
     * Writes the detail to local storage first, then uploads it with a SimpleDataBackListener
     * whose onComplete is empty, so the view gets no callback either way.
     */
    @Override
    public void saveAchi(QueryInputInfoDetailData detailData, FragmentListener.UsualViewOperator operator) {
//        保存本地
        StorageUtil.saveAchiDetailData2(detailData);
        /*
        上传给服务器
         */
        Request.getQueryAchi2SaveAchi(new RequestSaveAchiDataMap(detailData).getRequest(),
                ListenerAdapter.createObjectListener(String.class, new SimpleDataBackListener<String>() {
                    @Override
                    protected void onComplete(boolean isSuccess, String data) {
                    }
                }));
    }

    /**
     * 将专业列表转换成以逗号分隔的字符串
     *
     * @param subjects 专业列表
     * @return 逗号分隔的专业ID串，例如：1010,1010,1011
     */
    private String getSubjectIds(List<MResQueryIdPairData> subjects) {
        // Null or empty input yields an empty string, which also keeps the trailing-comma trim
        // below from running on an empty builder.
        if (ArrayListUtil.isEmpty(subjects)) {
            return "";
        } else {
            StringBuilder ids = new StringBuilder();
            for (MResQueryIdPairData subject : subjects) {
                ids.append(subject.getTheId()).append(",");
            }
            // Each id is appended with a comma after it, so the last character is always a comma
            // and is cut off; for ids 1010 and 1011 the builder holds "1010,1011," and the result
            // is "1010,1011".
            return ids.substring(0, ids.length() - 1).toString();
        }
    }
}
