/*
 * Declares uploading a file from a local path and reporting the resulting user profile to a
 * callback.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;

/**
 * 文件上传
 */
public interface FileUploadPresenter {

    void upload(String filePath, Callback<MResMemberUserProfileData> callback);
}
