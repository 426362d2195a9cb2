package com.valrorio.app.module.common.ptr.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 下拉刷新、上拉加载更多的列表页
 * <p>
 * 子类提供列表的adapter（{@link #createListViewAdapter()}），并在下拉/上拉时请求数据：
 * 下拉刷新的结果用 {@link #setDatas(List)} 替换列表，上拉加载的结果用 {@link #addDatas(List)} 追加，
 * 下一页从 {@link #getListSize()} 开始。两者都会结束刷新状态。列表为空时显示默认的空数据提示。
 */
public abstract class AbsPtrFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    private CustomPtrListView mPtrListView;
    private QuickAdapter<T> mAdapter;

    /**
     * 列表的adapter，只创建一次
     */
    protected abstract QuickAdapter<T> createListViewAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.common_ptr_fragment;
    }

    @Override
    protected void initView() {
        initView(getView());
    }

    /**
     * 初始化列表：上下都可拉，默认的空数据提示
     */
    protected void initView(View view) {
        mPtrListView = (CustomPtrListView) view.findViewById(R.id.common_ptr_list);
        mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPtrListView.setAdapter(getAdpater());
        ListViewUtils.setDefaultEmpty(mPtrListView.getRefreshableView());
    }

    @Override
    protected void setEvent() {
        mPtrListView.setOnRefreshListener(this);
        mPtrListView.setOnItemClickListener(this);
        mPtrListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                    PullToRefreshBase.Mode direction) {
                // The list calls the refresh listener only for a pull by hand. A refresh started
                // from code (setRefreshing, pullDownRefresh) loads the first page the same way.
                if (state == PullToRefreshBase.State.MANUAL_REFRESHING) {
                    onPullDownToRefresh(refreshView);
                }
            }
        });
    }

    /**
     * Created on first use, so data that arrives before the view is kept.
     */
    public QuickAdapter<T> getAdpater() {
        if (mAdapter == null) {
            mAdapter = createListViewAdapter();
        }
        return mAdapter;
    }

    /**
     * null until the view is created
     */
    public CustomPtrListView getPtrListView() {
        return mPtrListView;
    }

    /**
     * 第position项数据（不含列表头部），超出范围时返回null
     */
    public T getItem(int position) {
        return getAdpater().getItem(position);
    }

    /**
     * 已加载的条数，即下一页的起始位置
     */
    public int getListSize() {
        return getAdpater().getCount();
    }

    /**
     * 刷新：替换全部数据（null 为空列表，显示空数据提示），并结束刷新
     */
    public void setDatas(List<T> datas) {
        getAdpater().setDatas(datas);
        onRefreshComplete();
    }

    /**
     * 加载更多：追加一页数据并结束刷新；空页表示已经到最后一页
     */
    public void addDatas(List<T> datas) {
        if (ListUtils.isEmpty(datas)) {
            showToast("没有更多数据了");
        } else {
            getAdpater().addAll(datas);
        }
        onRefreshComplete();
    }

    /**
     * 结束下拉/上拉的刷新状态
     */
    public void onRefreshComplete() {
        if (mPtrListView != null) {
            mPtrListView.onRefreshComplete();
        }
    }
}
