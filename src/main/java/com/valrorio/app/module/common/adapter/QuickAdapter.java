package com.valrorio.app.module.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 泛型方式实现的adapter<br />
 * <p>
 * 使用方法：(必须重写2个抽象方法)
 * <ol>
 * <li>重写 {@link #getLayoutRes(int)}，返回item的布局</li>
 * <li>重写 {@link #fillView(int, View, ViewGroup, Object)}，给item中的view填充内容</li>
 * </ol>
 * The row view's plain tag is left to subclasses (many keep their own holder there).
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private final List<T> mDatas = new ArrayList<>();

    /**
     * item的布局
     *
     * @param type {@link #getItemViewType(int)} 的值
     */
    protected abstract int getLayoutRes(int type);

    /**
     * 填充itemView中的各个view的值
     *
     * @param position    itemView的position
     * @param convertView 填充数据的view
     * @param parent      父控件
     * @param data        对应数据
     */
    protected abstract void fillView(int position, View convertView, ViewGroup parent, T data);

    /**
     * Called once for each newly inflated row view, before its first fillView.
     */
    protected void initView(View convertView) {
    }

    /**
     * 替换全部数据；null 当作空列表
     */
    public void setDatas(Collection<? extends T> datas) {
        // Copied first, so passing getDatas() itself keeps the rows.
        List<T> temp = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        mDatas.clear();
        mDatas.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据；null 或空列表不改变数据
     */
    public void addAll(Collection<? extends T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(new ArrayList<T>(datas));
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; a change made to it shows after notifyDataSetChanged.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * null for a position outside the data.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(getLayoutRes(getItemViewType(position)), parent, false);
            initView(convertView);
        }
        fillView(position, convertView, parent, getItem(position));
        return convertView;
    }
}
