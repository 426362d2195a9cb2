/*
 * Builds a tabbed screen in which each radio button gets its own pull-to-refresh list page, all
 * set up through ViewFlipHelper in initView. The view getter given to the helper turns a radio id
 * into a page via createPage. createPage builds the list, attaches the adapter the subclass
 * returns for that id, and records the list-to-adapter pair in a map. Later pull-down, pull-up and
 * item-click events on that list find its adapter again through the map. Subclasses supply the
 * layout ids, the radio ids, the adapter for each tab, and the refresh, load-more and click
 * handlers.
 */
package com.valrorio.app.module.common.fragment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.lib.util.ViewFlipHelper;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.util.ListViewUtils;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.Map;

/**
 * tab 样式的fragment（一般具有一个RadioGroup和一个VpInHv）
 */
public abstract class TabFragment<T> extends BaseFragment {

    ViewFlipHelper mFlipHelper;
    /**
     * createPage adds one entry here per page it builds; getAdapter reads it so an event handler
     * can reach the adapter of the list that fired.
     */
    Map<PullToRefreshListView, QuickAdapter<T>> mMapLvAdapter = new HashMap<>();

    @Override
    protected void initView() {
        mFlipHelper = new ViewFlipHelper(getActivity(), getViewPagerId(), getRadioGroupId(), getSlideBarId(), getDefaultIndex());
        mFlipHelper.setViewGetter(new ViewFlipHelper.ViewGetter() {
            @Override
            public int[] getRadioIds() {
                return getRadioBtnIds();
            }

            @Override
            public View getView(int radioId) {
                return createPage(radioId);
            }
        });
        mFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioBtnCheckedChange(group, checkedId);
            }
        });
        // Runs after both setters, so the helper already holds the view getter and the
        // checked-change listener when it creates the views.
        mFlipHelper.createViews();
    }

    private View createPage(int radioId) {
        PullToRefreshListView ptrListView = createPtrListView();
        QuickAdapter<T> adapter = createAdpater(radioId);
        ptrListView.setAdapter(adapter);
        ListViewUtils.setDefaultEmpty(ptrListView.getRefreshableView());
        // Without this entry, getAdapter would return null for this list and the click handler
        // would pass null to onPtrItemClick.
        mMapLvAdapter.put(ptrListView, adapter);
        setPtrLvEvent(ptrListView);
        return ptrListView;
    }

    protected PullToRefreshListView createPtrListView() {
        PullToRefreshListView ptrListView = new PullToRefreshListView(getContext(),
                PullToRefreshBase.Mode.BOTH, PullToRefreshBase.AnimationStyle.FLIP);
        ptrListView.setDividerDrawable(null);
        ptrListView.getRefreshableView().setSelector(R.color.transparent);
        ptrListView.getRefreshableView().setDividerHeight(0);
        return ptrListView;
    }

    protected void setPtrLvEvent(final PullToRefreshListView ptrLv) {
        ptrLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh(ptrLv);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore(ptrLv);
            }
        });
        ptrLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getAdapter returns null for a list that createPage did not register, so
                // onPtrItemClick can receive a null adapter.
                onPtrItemClick(getAdapter(ptrLv), position);
            }
        });
    }

    @Nullable
    protected QuickAdapter<T> getAdapter(PullToRefreshListView ptrLv) {
        return mMapLvAdapter.get(ptrLv);
    }

    /**
     * 自定义事件，有需要可以重写
     */
    protected void radioBtnCheckedChange(RadioGroup group, int checkId) {

    }

    // 以下为需要实现的方法
    protected abstract void refresh(PullToRefreshListView ptr);

    protected abstract void loadMore(PullToRefreshListView ptr);

    protected abstract void onPtrItemClick(QuickAdapter<T> adapter, int position);

    /**
     * Returns a raw QuickAdapter, which createPage stores as QuickAdapter<T> without a check, so
     * its items must really be of type T.
     */
    protected abstract QuickAdapter createAdpater(int radioId);

    protected abstract int getViewPagerId();

    protected abstract int getRadioGroupId();

    protected abstract int getSlideBarId();

    /**
     * These ids go to ViewFlipHelper through the view getter; the radio id the helper passes back
     * to getView is forwarded to createAdpater, so each tab can get its own adapter.
     */
    protected abstract int[] getRadioBtnIds();

    protected abstract int getDefaultIndex();

}
