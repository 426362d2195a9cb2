/*
 * Hosts a pull-to-refresh list in a child fragment. initView commits an InnerPtrFragment into the
 * container view. That child gets its adapter from getAdapter and forwards item clicks and both
 * pull directions back here, where subclasses handle them through the listener interfaces they
 * implement. Data set before the child exists goes straight to the shared adapter. A window focus
 * listener is added with the view and removed when the view is destroyed.
 */
package com.valrorio.app.module.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 带标题栏的下拉刷新列表页
 * <p>
 * 列表放在一个子 {@link AbsPtrFragment} 中（{@link #getPtrFragment()}），它的点击、下拉、上拉事件
 * 都转给本页处理。布局需要 common_title（TitleView）和放列表的 common_ptr_container。
 */
public abstract class CommonPtrFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Created on first use by getAdapter and shared with the child list, so both read one data
     * list.
     */
    private QuickAdapter<T> mAdapter;
    private InnerPtrFragment<T> mPtrFragment;

    /**
     * Kept in a field so that onDestroyView removes the same listener it added.
     */
    private final ViewTreeObserver.OnWindowFocusChangeListener mWindowFocusListener =
            new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    CommonPtrFragment.this.onWindowFocusChanged(hasFocus);
                }
            };

    protected abstract String getFragmentTitle();

    /**
     * 列表的adapter，只创建一次
     */
    protected abstract QuickAdapter<T> createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.common_ptr_container_fragment;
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
        view.getViewTreeObserver().addOnWindowFocusChangeListener(mWindowFocusListener);
    }

    @Override
    public void onDestroyView() {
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
        // Added now, so the list exists once this screen's views are created (e.g. in onStart).
        mPtrFragment = new InnerPtrFragment<>();
        // Set directly so the child reaches this fragment at once. After the system recreates the
        // child the field is empty, and getContainer falls back to the parent fragment.
        mPtrFragment.mContainer = this;
        // replace also removes a list fragment left in the same container from an earlier view.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.common_ptr_container, mPtrFragment)
                .commitNow();
    }

    protected QuickAdapter<T> getAdapter() {
        // createAdapter runs once, on the first call from either this fragment or the child.
        if (mAdapter == null) {
            mAdapter = createAdapter();
        }
        return mAdapter;
    }

    /**
     * 列表所在的子Fragment，initView之前为null
     */
    public AbsPtrFragment<T> getPtrFragment() {
        return mPtrFragment;
    }

    /**
     * null until the list's view is created
     */
    public CustomPtrListView getPtrListView() {
        return mPtrFragment == null ? null : mPtrFragment.getPtrListView();
    }

    /**
     * 第position项数据（不含列表头部），超出范围时返回null
     */
    public T getItem(int position) {
        // Goes through getAdapter, so calling it before initView already creates the adapter.
        return getAdapter().getItem(position);
    }

    public int getListSize() {
        return getAdapter().getCount();
    }

    /**
     * 刷新：替换全部数据，并结束刷新
     */
    public void setDatas(List<T> datas) {
        // Through the child once it exists, since the child also ends the refresh; before that
        // only the adapter is filled.
        if (mPtrFragment != null) {
            mPtrFragment.setDatas(datas);
        } else {
            getAdapter().setDatas(datas);
        }
    }

    /**
     * 加载更多：追加一页数据，并结束刷新
     */
    public void addDatas(List<T> datas) {
        if (mPtrFragment != null) {
            mPtrFragment.addDatas(datas);
        } else {
            getAdapter().addAll(datas);
        }
    }

    /**
     * The list page inside CommonPtrFragment: shows the container's adapter and hands every click
     * and pull to it.
     */
    public static class InnerPtrFragment<E> extends AbsPtrFragment<E> {

        /**
         * Null after the system recreates this child; getContainer then recovers it from the
         * parent fragment.
         */
        private CommonPtrFragment<E> mContainer;

        @SuppressWarnings("unchecked")
        private CommonPtrFragment<E> getContainer() {
            // The cast happens only when the parent is a CommonPtrFragment; otherwise the field
            // stays null.
            if (mContainer == null && getParentFragment() instanceof CommonPtrFragment) {
                mContainer = (CommonPtrFragment<E>) getParentFragment();
            }
            return mContainer;
        }

        @Override
        protected QuickAdapter<E> createListViewAdapter() {
            // The child shows the container's adapter, so data set on the container appears in
            // this list.
            return getContainer().getAdapter();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is passed on unchanged, header rows included.
            getContainer().onItemClick(parent, view, position, id);
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            getContainer().onPullDownToRefresh(refreshView);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            getContainer().onPullUpToRefresh(refreshView);
        }
    }
}
