/*
 * Settings screen. refreshUI shows the logout button and the phone row only while a user is logged
 * in, and fills the cache-size and app-version rows. Clicks on the rows lead to password change,
 * phone change, cache clearing behind a confirm dialog, the help list, the about web page and an
 * update check. refreshUI runs again when a login-invalid event arrives and when the presenter
 * reports that the cache was cleared, so the visibility and the cache size stay current.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;

import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.mine.presenter.user.MineSettingPresenter;
import com.valrorio.app.module.mine.presenter.user.MineSettingPresenterImpl;
import com.valrorio.app.module.mine.type.WebType;
import com.valrorio.app.module.mine.view.MineSettingView;
import com.valrorio.app.util.CheckUpdateUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.web.ComWebUtils;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewHelper;
import com.wendianshi.app.ask.R;

import org.greenrobot.eventbus.Subscribe;

public class MineSettingFragment extends BaseFragment implements MineSettingView {

    private MineSettingPresenter mSettingPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    protected void initData() {
        mSettingPresenter = new MineSettingPresenterImpl(this);
    }


    @Override
    protected void initView() {
        refreshUI();
    }

    /**
     * Each call rereads the login state and the cache size; it is called from initView, from
     * onEvent and from cacheClearSuccess.
     */
    private void refreshUI() {
        setViewVisiable(isLogin(), R.id.setting_btn_logout);
        setViewVisiable(isLogin(), R.id.mine_layout_phone);

        // Shows the size string exactly as the presenter returns it.
        LineViewHelper.setValue(getView(), R.id.setting_clear_cache, mSettingPresenter.getCacheFilesSize());
        LineViewHelper.setValue(getView(), R.id.setting_version, PhoneInfo.getAndroidVersionname());
    }

    private boolean isLogin() {
        return LoginModel.getInstance().isLogin();
    }

    @Override
    protected void setEvent() {
        // 注销
        mQuery.id(R.id.setting_btn_logout).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoginModel.getInstance().logout(true);
            }
        });

        // 修改密码
        mQuery.id(R.id.mine_lnv_mine_pwd).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toModifyPwdFragment(getUsualFragment());
            }
        });

        // 修改手机号码
        mQuery.id(R.id.mine_lnv_change_phone).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFrameActivity(MineSettingChangePhoneFragment.class);
            }
        });

        // 清除缓存
        mQuery.id(R.id.setting_clear_cache).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearCache();
            }
        });

        // 帮助
        mQuery.id(R.id.setting_btn_help).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startFrameActivity(MineSettingHelpFragment.class);
            }
        });

        // 关于
        mQuery.id(R.id.setting_btn_about).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ComWebUtils.toWeb(getUsualFragment(), WebType.kAbout);
            }
        });

        // 版本检查
        mQuery.id(R.id.setting_version).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The update helper is a shared singleton; a context is given to it only when it
                // has none, so an existing one is kept.
                if (CheckUpdateUtil.getInstance().getContext() == null) {
                    CheckUpdateUtil.getInstance().setContext(getContext());
                }
                CheckUpdateUtil.getInstance().checkUpdateApp(getUsualFragment(), true);
            }
        });
    }

    /**
     * Nothing is cleared until the user confirms; cancelling only dismisses the dialog.
     */
    private void clearCache() {
        SelfAlertDialog d = new SelfAlertDialog();
        d.setText("确定要清除缓存？");
        d.setSureText("确认");
        d.setCancelText("取消");

        d.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the presenter clears the files, the cacheClearSuccess callback refreshes
                // the size shown.
                mSettingPresenter.clearCacheFiles();
            }
        });

        // The child fragment manager ties the dialog to this fragment, under the tag "dialog".
        d.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Delivered through EventBus; after the login becomes invalid, refreshUI hides the rows that
     * need a logged-in user.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginInvaildEvent event) {
        refreshUI();
    }

    @Override
    public void cacheClearSuccess() {
        refreshUI();
    }
}
