/*
 * Builds a tabbed screen. initView, which BaseFragment runs after initData, looks up the pager and
 * tab title views and asks the subclass once for the page fragments. It wraps them in a
 * FragmentPagerAdapter on the child fragment manager and links the tab title to the pager. A
 * window focus listener added in onViewCreated forwards to onWindowFocusChanged until
 * onDestroyView removes it.
 */
package com.valrorio.app.module.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.widget.view.TabTitle;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * tab 样式的列表页：标题栏、一行tab标题（{@link TabTitle}）和一个ViewPager，每个tab一个 {@link AbsPtrFragment}
 * <p>
 * tab标题与页面一一对应：{@link #getInitTitles()} 的第i个标题显示 {@link #initPageFragment()} 的第i页
 */
public abstract class AbsTabFragment extends BaseFragment {

    private TabTitle mTabTitle;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    /**
     * Indexed like the tabs. An entry is replaced by whatever instantiateItem returns, and after a
     * restore that may be a fragment the manager recreated instead of the one initPageFragment
     * gave.
     */
    private AbsPtrFragment[] mPages;

    /**
     * Kept in a field so that onDestroyView removes the same instance it added.
     */
    private final ViewTreeObserver.OnWindowFocusChangeListener mWindowFocusListener =
            new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    AbsTabFragment.this.onWindowFocusChanged(hasFocus);
                }
            };

    protected abstract String getFragmentTitle();

    /**
     * 各tab的初始标题
     */
    protected abstract String[] getInitTitles();

    /**
     * 各tab的页面，只调用一次
     */
    protected abstract AbsPtrFragment[] initPageFragment();

    @Override
    public int getLayoutId() {
        return R.layout.common_tab_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        title.setTitleText(getFragmentTitle());
    }

    /**
     * 设置tab标题的样式，在设置标题之前调用
     */
    protected void initTabTitle(TabTitle tabTitle) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(mWindowFocusListener);
    }

    @Override
    public void onDestroyView() {
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws
        // IllegalStateException.
        if (getView() != null && getView().getViewTreeObserver().isAlive()) {
            getView().getViewTreeObserver().removeOnWindowFocusChangeListener(mWindowFocusListener);
        }
        super.onDestroyView();
    }

    /**
     * 窗口获得或失去焦点，例如从其他页面返回时
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    protected void initView() {
        // getViews needs getView(); it exists here because initView runs from onActivityCreated,
        // after onCreateView.
        mViewPager = getViews(R.id.common_tab_pager);
        mTabTitle = getViews(R.id.common_tab_title);

        mPages = initPageFragment();
        // The child fragment manager makes the pages children of this fragment, so they are kept
        // and restored along with it.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same instances every time, so callers may reach the page shown.
                return mPages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object page = super.instantiateItem(container, position);
                // After a restore the manager returns the fragment it already holds for this
                // position; storing it keeps mPages pointing at the page on screen.
                mPages[position] = (AbsPtrFragment) page;
                return page;
            }

            @Override
            public int getCount() {
                return mPages.length;
            }
        };
        // Every page is kept, so a page keeps its list while another tab is shown.
        mViewPager.setOffscreenPageLimit(Math.max(1, mPages.length));
        // With no pages, Math.max still passes 1, the smallest limit ViewPager accepts.
        mViewPager.setAdapter(mAdapter);

        initTabTitle(mTabTitle);
        mTabTitle.setTitles(getInitTitles());
        mTabTitle.setViewPager(mViewPager);
    }

    /**
     * 更新各tab的标题，按tab顺序
     */
    protected void setTabTitle(String... titles) {
        // Null before initView runs, and titles passed before then are ignored.
        if (mTabTitle != null) {
            mTabTitle.setTitles(titles);
        }
    }

    protected ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * getItem(i) 返回第i个tab的页面
     */
    protected FragmentPagerAdapter getAdapter() {
        return mAdapter;
    }
}
