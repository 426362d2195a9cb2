/*
 * Base class for the tab pages of the adviser detail screen. It inflates the subclass layout,
 * binds views with ButterKnife, and then runs initData, initView and setEvent in that order once
 * the activity exists. Dialogs, toasts and login requests go to the parent detail fragment. Every
 * list callback only notifies the completion listener, so the host can end its refresh. The
 * default presenter loads nothing and reports completion after a 100 ms background delay;
 * subclasses replace it through createPtrPresenter.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.listen.ui.ListenAdviserDetailFragment;
import com.valrorio.app.module.listen.view.AdviserSubPtrView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;

import java.util.List;

/**
 * com.valrorio.app.module.listen.ui.fragment.adviserfragment.AbsAdviserSubFragment
 * 顾问详情子页面基类
 */

public abstract class AbsAdviserSubFragment<T extends MResMemberExpertDetailData> extends Fragment implements AdviserSubPtrView {
    /**
     * Lets the host learn that a refresh or load-more on this page has finished.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Public and may be null, in which case completion goes unreported.
     */
    public OnCompleteListener mCompleteListener;

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.mCompleteListener = listener;
    }

    /**
     * Set by the host. While it is null, showLoadingDialog, dismissLoadingDialog, showToast and
     * onToLogin do nothing, and getUsualFragment returns null.
     */
    private ListenAdviserDetailFragment mParent;
    private PtrPresenter mPresenter;
    /**
     * Adviser detail supplied by the host. getData may return null, but getAdviserId dereferences
     * it, so it must be set before a presenter asks for the id.
     */
    private T data;

    public void setAdviserDetailFragment(ListenAdviserDetailFragment fragment) {
        mParent = fragment;
    }

    public PtrPresenter getPresenter() {
        return mPresenter;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding right after inflation makes the subclass's @BindView fields usable from initData
        // onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs first so that presenters and adapters exist before initView and setEvent
        // use them.
        initData();
        initView();
        setEvent();
    }

    protected void initData() {
        mPresenter = createPtrPresenter();
    }

    /**
     * Default list presenter. Subclasses override this, and initData stores the result in the
     * private field used by onRefresh and onLoadMore.
     */
    protected PtrPresenter createPtrPresenter() {
        return new PtrPresenter() {

            @Override
            public void onRefresh() {
                executeEmptyOperation();
            }

            @Override
            public void onLoadMore() {
                executeEmptyOperation();
            }

            // 不加载数据，短暂延时后直接通知完成
            private void executeEmptyOperation() {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // The sleep runs off the main thread. onPostExecute then runs on the
                            // UI thread, where the completion listener is called.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, it is logged and completion is still
                            // delivered.
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        AbsAdviserSubFragment.this.onComplete();
                    }
                }.execute();
            }
        };
    }

    protected void initView() {

    }


    protected void setEvent() {

    }

    /**
     * Before initData has run the presenter is null, so early refresh requests are dropped.
     */
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    public void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (mParent != null) {
            mParent.showLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mParent != null) {
            mParent.dismissLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        if (mParent != null) {
            mParent.showToast(msg);
        }
    }

    @Override
    public void onToLogin() {
        if (mParent != null) {
            mParent.onToLogin();
        }
    }

    /**
     * The list content is ignored here; subclasses that show a list override this and call super
     * to signal completion.
     */
    @Override
    public void setListDatas(List datas) {
        onComplete();
    }

    @Override
    public void addListDatas(List datas) {
        onComplete();
    }

    @Override
    public void onLoadComplete() {
        onComplete();
    }

    private void onComplete() {
        if (mCompleteListener != null) {
            mCompleteListener.onComplete();
        }
    }

    @Nullable
    @Override
    public UsualFragment getUsualFragment() {
        return mParent;
    }

    /**
     * Called to refresh the page, for example when it becomes the current tab; it does nothing
     * before initData.
     */
    public void isCurrentFragment() {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    @Override
    public long getAdviserId() {
        return getData().getUserId();
    }

    protected abstract int getLayoutId();

}
