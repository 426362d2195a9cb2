/*
 * Declares loading the courses an expert lists as strengths.
 */
package com.valrorio.app.module.mine.presenter.user;

/**
 * 我的擅长课程数据
 */
public interface MineClassPresenter {

    void getClassDatas();
}
