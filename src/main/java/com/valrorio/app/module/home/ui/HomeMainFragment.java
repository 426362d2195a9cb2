/*
 * Shows four main screens (query, find, listen, mine) as pages of a ViewPager, each tied to a
 * button in a bottom RadioGroup through FragmentFlipHelper. onCreateView inflates the layout and
 * binds the two view fields. onActivityCreated then marks the main layout as present in
 * ApplicationData and builds the pages, and onDestroy clears that mark. initView runs before
 * setEvent, so any override of setEvent already finds mFragmentFlipHelper set.
 */
package com.valrorio.app.module.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.find.ui.FindMainFragment;
import com.valrorio.app.module.listen.ui.ListenMainFragment;
import com.valrorio.app.module.mine.ui.MineMainFragment;
import com.valrorio.app.module.query.ui.QueryMainFragment2;
import com.valrorio.app.util.FragmentFlipHelper;
import com.wendianshi.app.ask.R;

/**
 * The home screen: a page per main screen (query, find, listen, mine) under a row of tabs.
 */
public class HomeMainFragment extends UsualFragment {

    @BindView(R.id.main_viewPager)
    ViewPager mPager;

    @BindView(R.id.main_bottom_radio_group)
    RadioGroup mRgTabs;

    protected FragmentFlipHelper mFragmentFlipHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_main_fragment, container, false);
        // Binding here, before the view is returned, fills mPager and mRgTabs before
        // onActivityCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is true from this point until onDestroy sets it back to false.
        ApplicationData.getInstance().setIsMainLayoutExists(true);
        initView();
        setEvent();
    }

    @Override
    public void onDestroy() {
        ApplicationData.getInstance().setIsMainLayoutExists(false);
        super.onDestroy();
    }

    /**
     * A page per main screen under its tab.
     */
    protected void initView() {
        // The helper gets the resource ids of the pager and tab group, not the bound view fields.
        mFragmentFlipHelper = new FragmentFlipHelper(this, R.id.main_viewPager, R.id.main_bottom_radio_group, 0, 0);
        // Each page is paired with its tab button id and a tag, in the order query, find, listen,
        // mine.
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(new QueryMainFragment2(), R.id.main_bottom_tab_query, "query"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(new FindMainFragment(), R.id.main_bottom_tab_find, "find"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(new ListenMainFragment(), R.id.main_bottom_tab_listen, "listen"));
        mFragmentFlipHelper.addFragmentInfo(new FragmentFlipHelper.FragmentInfo(new MineMainFragment(), R.id.main_bottom_tab_mine, "mine"));
        // This runs only after all four addFragmentInfo calls, so it sees the full list.
        mFragmentFlipHelper.createFragments();
    }

    /**
     * This is an empty hook that runs after initView. Subclasses can override it to attach
     * listeners.
     */
    protected void setEvent() {
    }
}
