/*
 * Runs a detail screen. initData creates the presenter, initView hides the bottom bar and setEvent
 * ties the pull to a reload; after all three, onActivityCreated starts the first load. Each
 * successful load stores the data, asks getSubFragmentClass which page fits it, and shows that
 * page while hiding the others, reusing one instance per class. Each load result, success or
 * failure, ends the refresh animation.
 */
package com.valrorio.app.module.common.fragment.ptrscrollviewcontainer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 下拉刷新的详情页容器
 * <p>
 * 用 {@link #createDataLoadPresenter()} 加载详情数据（参数为 {@link #loadDetailDataParams()}），
 * 按数据选出子页面（{@link #getSubFragmentClass(Object)}）显示在可下拉刷新的ScrollView中，
 * 底部可放一个按钮栏Fragment。下拉时重新加载。
 */
public abstract class AbsCommonPtrScrollViewContainer<T> extends BaseFragment {

    /**
     * Null until bound in onCreateView or onViewCreated; setEvent reads it and runs later, from
     * onActivityCreated.
     */
    PullToRefreshScrollView mPtrScv;

    /**
     * Set only when this class binds the views itself, so onDestroyView undoes only its own
     * binding.
     */
    private Unbinder mUnbinder;
    private DataLoadPresenter<T> mDataLoadPresenter;
    /**
     * The last loaded data, kept so addSubFragment can hand it to whichever page it shows.
     */
    private T mData;
    /**
     * One instance per sub page class, created on first use.
     */
    private final Map<Class<?>, AbsContainerSubFragment<T>> mSubFragments = new HashMap<>();

    protected abstract String getFragmentTitle();

    protected abstract DataLoadPresenter<T> createDataLoadPresenter();

    /**
     * 加载数据的参数
     */
    protected abstract String[] loadDetailDataParams();

    /**
     * 按数据选择要显示的子页面；null 表示不显示
     */
    protected Class<? extends AbsContainerSubFragment<T>> getSubFragmentClass(T data) {
        return null;
    }

    /**
     * 子页面创建后、显示之前调用，用于配置子页面
     */
    protected void configSubFragemnt(AbsContainerSubFragment subFragment) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ptr_scroll_view_container;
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here unless the base class has bound the views already.
        if (mPtrScv == null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            // Cleared so that a later onDestroyView does not unbind a second time.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // BaseFragment runs initData before initView and setEvent, so the presenter exists when
        // the first load starts.
        mDataLoadPresenter = createDataLoadPresenter();
    }

    @Override
    protected void initView() {
        setBottomBarVisiable(false);
    }

    @Override
    protected void setEvent() {
        mPtrScv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadDetailData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After initView, so a bottom bar set up there is in place for the sub pages.
        loadDetailData();
    }

    /**
     * 加载（或重新加载）详情数据；成功后显示对应的子页面
     */
    void loadDetailData() {
        // Before initData the presenter is null, and the call is ignored.
        if (mDataLoadPresenter == null) {
            return;
        }
        mDataLoadPresenter.loadData(new Callback<T>() {
            @Override
            public void callback(boolean isSuccess, T data) {
                // Unbinding sets the field back to null, so a callback that arrives after
                // onDestroyView skips the view.
                if (mPtrScv != null) {
                    mPtrScv.onRefreshComplete();
                }
                // A failed or null result keeps the page shown at present.
                if (isSuccess && data != null) {
                    setDetailData(data);
                }
            }

            @Override
            public void onFailed(NetData netData) {
                if (mPtrScv != null) {
                    mPtrScv.onRefreshComplete();
                }
            }
        }, loadDetailDataParams());
    }

    private void setDetailData(T data) {
        // Stored before the isAdded check, so the data is kept even while the fragment is
        // detached.
        mData = data;
        // A detached fragment can't run child transactions; a later load chooses the page.
        if (!isAdded()) {
            return;
        }
        Class<? extends AbsContainerSubFragment<T>> clazz = getSubFragmentClass(data);
        if (clazz != null) {
            addSubFragment(clazz);
        }
    }

    /**
     * 显示clazz的子页面（隐藏其他子页面）并交给它当前数据；无法创建时返回null
     */
    @Nullable
    AbsContainerSubFragment<T> addSubFragment(Class<? extends AbsContainerSubFragment<T>> clazz) {
        AbsContainerSubFragment<T> subFragment = mSubFragments.get(clazz);
        if (subFragment == null) {
            // After a recreate the child manager may still hold a page under the class's simple
            // name; reusing it avoids adding a second copy.
            Fragment restored = getChildFragmentManager().findFragmentByTag(clazz.getSimpleName());
            try {
                // newInstance needs a public no-argument constructor; any failure is logged and
                // null is returned.
                subFragment = clazz.isInstance(restored) ? clazz.cast(restored) : clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Cached only after it is created and linked, so the map holds only pages tied to this
            // container.
            subFragment.setContainer(this);
            mSubFragments.put(clazz, subFragment);
        }
        configSubFragemnt(subFragment);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Hides only the pages already added; pages never shown need nothing.
        for (AbsContainerSubFragment<T> other : mSubFragments.values()) {
            if (other != subFragment && other.isAdded()) {
                ft.hide(other);
            }
        }
        if (!subFragment.isAdded()) {
            // Tagged with the simple class name, which is the tag the lookup above uses after a
            // recreate.
            ft.add(R.id.common_base_container, subFragment, clazz.getSimpleName());
        }
        ft.show(subFragment);
        // May run from a network callback after the state was saved.
        ft.commitNowAllowingStateLoss();

        // Given its data after the commit, so the page is already added when setData runs; mData
        // is null if no load has succeeded yet.
        subFragment.setData(mData);
        return subFragment;
    }

    void setFragmentTitle(String title) {
        if (getTitleView() != null) {
            getTitleView().setTitleText(title);
        }
    }

    /**
     * 显示或隐藏底部按钮栏
     */
    protected void setBottomBarVisiable(boolean visiable) {
        View bar = getViews(R.id.common_base_bottom_bar);
        if (bar != null) {
            bar.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置底部按钮栏
     */
    protected void setBottomBarFragment(Fragment fragment) {
        if (fragment != null) {
            // replace removes any bar fragment already in the container, and a null fragment is
            // ignored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.common_base_bottom_bar, fragment)
                    .commitNowAllowingStateLoss();
        }
    }
}
