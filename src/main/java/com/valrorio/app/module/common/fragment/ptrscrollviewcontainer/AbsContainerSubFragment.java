/*
 * Keeps the data that a container fragment loads and shows it through the subclass's refreshUI
 * once both the data and the view exist, in whichever order they arrive. The container pushes data
 * in through setData, and onActivityCreated shows data that came before the view. Calls back to
 * the container (reloading, setting the title, switching sub-pages) go through getContainer, which
 * falls back to the parent fragment when setContainer was never called. Each of these calls does
 * nothing when no container is found.
 */
package com.valrorio.app.module.common.fragment.ptrscrollviewcontainer;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valrorio.app.module.common.base.BaseFragment;

/**
 * {@link AbsCommonPtrScrollViewContainer} 中显示详情数据的子页面
 * <p>
 * 容器加载到数据后交给子页面（{@link #getData()}），子页面在 {@link #refreshUI(Object)} 中显示；
 * {@link #reloadData()} 让容器重新加载数据。
 */
public abstract class AbsContainerSubFragment<T> extends BaseFragment {

    private AbsCommonPtrScrollViewContainer<T> mContainer;
    private T mData;

    void setContainer(AbsCommonPtrScrollViewContainer<T> container) {
        mContainer = container;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private AbsCommonPtrScrollViewContainer<T> getContainer() {
        // The parent is looked up lazily because getParentFragment is null until the fragment is
        // attached. The cast result is cached, so later calls skip the check.
        if (mContainer == null && getParentFragment() instanceof AbsCommonPtrScrollViewContainer) {
            mContainer = (AbsCommonPtrScrollViewContainer<T>) getParentFragment();
        }
        return mContainer;
    }

    /**
     * New data is shown at once when the view exists, otherwise once it is created.
     */
    void setData(T data) {
        mData = data;
        // A null data never reaches refreshUI from this class, so subclasses can treat the
        // argument as non-null.
        if (getView() != null && data != null) {
            refreshUI(data);
        }
    }

    /**
     * 容器加载到的数据，加载前为null
     */
    @Nullable
    protected T getData() {
        return mData;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers data that was set before the view existed, when setData skipped refreshUI.
        if (mData != null) {
            refreshUI(mData);
        }
    }

    /**
     * 显示数据，每次容器加载到数据都会调用
     */
    protected void refreshUI(T data) {
    }

    /**
     * 让容器重新加载数据
     */
    protected void reloadData() {
        if (getContainer() != null) {
            getContainer().loadDetailData();
        }
    }

    /**
     * 设置容器的标题
     */
    protected void setParentFragmentTitle(String title) {
        if (getContainer() != null) {
            getContainer().setFragmentTitle(title);
        }
    }

    /**
     * 在容器中换成clazz的子页面，它得到当前数据；失败时返回null
     */
    @Nullable
    protected AbsContainerSubFragment addSubFragment(Class<? extends AbsContainerSubFragment<T>> clazz) {
        return getContainer() == null ? null : getContainer().addSubFragment(clazz);
    }
}
