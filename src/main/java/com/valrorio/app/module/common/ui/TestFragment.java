/*
 * Fragment without a title bar whose single button sends a bind-pay-info request and logs the
 * outcome. Each click builds a new request and a new listener helper. It registers a success
 * handler that logs the parsed model as JSON and a need-login handler that logs a message, then
 * passes both to the request helper bound to this fragment and executes.
 */
package com.valrorio.app.module.common.ui;

import android.util.Log;
import android.view.View;

import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.req.ApiReqHelper;
import com.valrorio.app.module.req.ApiRequest;
import com.valrorio.app.module.req.ReqListenerHelper;
import com.valrorio.app.module.req.Reqback;
import com.valrorio.app.module.req.api.BindPayInfoApi;
import com.valrorio.app.module.req.back.ReqSuccessBack;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBindPayInfoData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class TestFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected boolean hasTitleView() {
        return false;
    }

    @Override
    protected TitleView initTitleView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        // Nothing is shared between clicks, so repeated taps send separate requests.
        getViews(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequest<Void, MResMemberBindPayInfoData> api = new BindPayInfoApi();

                ReqListenerHelper listenerHelper = ReqListenerHelper.getEmptyInstance();

                // Passing the response class ties the success handler to
                // MResMemberBindPayInfoData, the type its callback receives.
                listenerHelper.addSuccessCallbackListener(ReqSuccessBack.getObject(MResMemberBindPayInfoData.class,
                        new CallbackAdapter<MResMemberBindPayInfoData>() {
                            @Override
                            public void callback(boolean isSuccess, MResMemberBindPayInfoData model) {
                                super.callback(isSuccess, model);

                                Log.d(TAG, "callback: " + ParseUtil.toJsonString(model));
                            }
                        }));

                listenerHelper.addNeedLoginCallbackListener(new Reqback() {
                    @Override
                    public void callback(NetData data) {
                        Log.d(TAG, "callback: 需要登录");
                    }
                });

                // The request and the helper's combined callback are attached before execute
                // starts the call, and the helper is bound to this fragment through
                // getUsualFragment.
                ApiReqHelper.getInstance(getUsualFragment())
                        .setRequest(api)
                        .addListener(listenerHelper.getRequestCallback())
                        .execute();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
