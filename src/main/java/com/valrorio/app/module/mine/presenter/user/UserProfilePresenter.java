/*
 * Declares loading the current user's profile and handing it to a caller-supplied callback.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;

/**
 * 用户个人资料
 */
public interface UserProfilePresenter {

    void getUserProfile(Callback<MResMemberUserProfileData> callback);
}
