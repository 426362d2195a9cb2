/*
 * Shows a screen with a title bar and one button. Clicking the button opens the profile fragment
 * and closes this screen. initData and initView do nothing, so setEvent is the only method that
 * does work.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineExpertCheckFailureFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {
        getViews(R.id.mine_failure_btn_resettle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile fragment is opened through the usual fragment host before finish()
                // closes this one.
                FragmentJumpUtil.toMineProfileFragment(getUsualFragment());
                finish();
            }
        });
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        // The title bar comes from the layout's common_title view, which hasTitleView returns true
        // for.
        return getViews(R.id.common_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_check_failure_fragment;
    }
}
