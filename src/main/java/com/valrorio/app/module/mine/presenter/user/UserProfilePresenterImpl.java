/*
 * Loads the current user's profile from the server and passes the reply unchanged to the caller's
 * callback. The view operator held by AbsBasePresenter is bound to the reply listener.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.request.Request;

/**
 * 用户个人资料
 */
public class UserProfilePresenterImpl extends AbsBasePresenter implements UserProfilePresenter {

    public UserProfilePresenterImpl(FragmentListener.UsualViewOperator usualViewOperator) {
        super(usualViewOperator);
    }

    @Override
    public void getUserProfile(final Callback<MResMemberUserProfileData> callback) {
        Request.getMemberUserLoadProfile(ListenerAdapter.createObjectListener(MResMemberUserProfileData.class,
                new UsualDataBackListener<MResMemberUserProfileData>(getUsualOperator()) {
                    @Override
                    protected void onComplete(boolean response, MResMemberUserProfileData datas) {
                        // The callback gets successful and failed replies alike, with their flag,
                        // so it must check the flag before using the data. A null callback ignores
                        // the reply.
                        if (callback != null) {
                            callback.callback(response, datas);
                        }
                    }
                }));
    }
}
