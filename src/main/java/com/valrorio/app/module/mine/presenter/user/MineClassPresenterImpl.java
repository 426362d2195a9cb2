/*
 * Loads the expert's strength courses and shows them in MineClassView. When the view is null, no
 * request is made.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.view.MineClassView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 我的擅长课程数据
 */
public class MineClassPresenterImpl implements MineClassPresenter {

    private MineClassView mClassView;

    public MineClassPresenterImpl(MineClassView classView) {
        mClassView = classView;
    }

    @Override
    public void getClassDatas() {
        if (mClassView != null) {
            Request.getMemberExpertListClass(ListenerAdapter.createArrayListener(MResExpertClassData.class,
                    new UsualDataBackListener<List<MResExpertClassData>>(mClassView) {
                        @Override
                        protected void onComplete(boolean response, List<MResExpertClassData> datas) {
                            // Only a successful reply updates the list; a failure leaves the view
                            // as it was.
                            if (response) {
                                mClassView.setClassDatas(datas);
                            }
                        }
                    }));
        }
    }
}
