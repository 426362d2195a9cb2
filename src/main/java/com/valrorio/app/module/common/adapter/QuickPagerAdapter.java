/*
 * Feeds a ViewPager from a list. Each page is a newly inflated layout that the subclass fills. It
 * is added to the container on instantiate and removed on destroy, and the page view itself is the
 * key object the pager tracks.
 */
package com.valrorio.app.module.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 泛型方式实现的ViewPager adapter：每页一个 {@link #getLayoutRes(int)} 布局，
 * 由 {@link #fillView(int, View, ViewGroup, Object)} 填充
 */
public abstract class QuickPagerAdapter<T> extends PagerAdapter {

    private final List<T> mDatas = new ArrayList<>();

    /**
     * 页面的布局
     *
     * @param type 页面类型，这里总是0
     */
    protected abstract int getLayoutRes(int type);

    /**
     * 填充页面
     */
    protected abstract void fillView(int position, View convertView, ViewGroup parent, T data);

    /**
     * 替换全部页面；null 当作空列表
     */
    public void setDatas(Collection<? extends T> datas) {
        // Copied before clearing, so null and the caller's collection are handled alike; after the
        // notify the pager asks getItemPosition about each page.
        List<T> temp = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        mDatas.clear();
        mDatas.addAll(temp);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are never reused: each instantiate inflates a new view with layout type 0.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutRes(0), container, false);
        fillView(position, view, container, mDatas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    /**
     * Every page is rebuilt after setDatas, so new data shows on the pages already created.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
