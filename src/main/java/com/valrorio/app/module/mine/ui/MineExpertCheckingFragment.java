/*
 * Static screen that only inflates mine_checking_fragment and shows its common_title bar.
 * initData, initView and setEvent are all empty, so it loads no data and registers no listeners.
 */
package com.valrorio.app.module.mine.ui;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineExpertCheckingFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return getViews(R.id.common_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_checking_fragment;
    }
}
