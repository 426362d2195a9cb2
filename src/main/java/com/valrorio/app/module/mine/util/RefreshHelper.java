package com.valrorio.app.module.mine.util;

import android.os.Handler;
import android.os.Looper;

import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;

/**
 * 列表页自动下拉刷新：稍等片刻再触发，让列表先完成布局。
 */
public class RefreshHelper {

    /** 触发刷新前的等待时间 */
    private static final long DELAY_MILLIS = 200L;

    private final AbsPtrFragment<?> mFragment;

    public RefreshHelper(AbsPtrFragment<?> fragment) {
        mFragment = fragment;
    }

    /**
     * Starts the list's pull-down refresh on the main thread after a short wait. Nothing happens if
     * the fragment or its list is gone by then.
     */
    public void pullDownToRefresh() {
        if (mFragment == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomPtrListView listView = mFragment.getPtrListView();
                if (mFragment.isAdded() && listView != null) {
                    listView.pullDownRefresh();
                }
            }
        }, DELAY_MILLIS);
    }
}
