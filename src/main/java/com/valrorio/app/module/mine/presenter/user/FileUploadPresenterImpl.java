/*
 * Uploads the file at the given path as the user's head image and passes the server's profile
 * reply to the caller. The view operator held by AbsBasePresenter is bound to the reply listener.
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
 * 文件上传
 */
public class FileUploadPresenterImpl extends AbsBasePresenter implements FileUploadPresenter {

    public FileUploadPresenterImpl(FragmentListener.UsualViewOperator usualViewOperator) {
        super(usualViewOperator);
    }

    @Override
    public void upload(String filePath, final Callback<MResMemberUserProfileData> callback) {
        // The path is not checked here before the request is made.
        Request.getMemberUserUpdateHeadImg(filePath,
                ListenerAdapter.createObjectListener(MResMemberUserProfileData.class,
                        new UsualDataBackListener<MResMemberUserProfileData>(getUsualOperator()) {
                            @Override
                            protected void onComplete(boolean response, MResMemberUserProfileData datas) {
                                // The flag and profile reach the callback unchanged, on success
                                // and on failure alike. A null callback drops them.
                                if (callback != null) {
                                    callback.callback(response, datas);
                                }
                            }
                        }));
    }
}
