/*
 * Declares saving the profile form and applying to become an expert.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 个人资料设置
 */
public interface MineProfilePresenter {

    void toUploadProfile();

    void toBeExpert();
}
