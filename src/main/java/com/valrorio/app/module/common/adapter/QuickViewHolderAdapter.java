package com.valrorio.app.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.wendianshi.app.ask.R;

/**
 * 泛型方式实现的adapter<br />
 * <p>
 * 将holder存入convertView的tag(tagOfAdapterHolder)中，避免每次getView中都要创建holder
 * <p>
 * 使用方法：(必须重写2个抽象方法)
 * <ol>
 * <li>重写 {@link #initAndHolder(View)}，
 * 初始化itemView中的view，并封装到一个类中并返回</li>
 * <li>重写{@link #fillView(int, View, ViewGroup, Object, Object)}方法，给项目中的view填充内容</li>
 * </ol>
 */
public abstract class QuickViewHolderAdapter<T, H> extends QuickAdapter<T> {

    /**
     * 初始化itemView中的view，并将其初始化后存入holder中</p>
     * <p>
     * 那么在{@link #fillView(int, View, ViewGroup, Object, Object)}方法中就可通过 holder取值了
     * <p>
     * 注意：<br/>
     * 调用该方法后，会自动将返回的holder对象存入到 convertView.setTag(tagOfAdapterHolder, viewHolder)
     * </p>
     *
     * @param initView itemView中的控件
     * @return 返回一个存有itemView中view的对象
     */
    protected abstract H initAndHolder(View initView);

    /**
     * The holder is stored under a keyed tag, which leaves the plain setTag slot free for callers.
     */
    @Override
    protected final void initView(View afterView) {
        H h = initAndHolder(afterView);
        afterView.setTag(R.id.tagOfAdapterHolder, h);
    }


    /**
     * 填充itemView中的各个view的值
     *
     * @param position itemView的position
     * @param filler   填充数据的view
     * @param parent   父控件
     * @param data     填充view的对应数据
     * @param vh       {@link #initAndHolder(View)}中返回 的ViewHolder
     */
    protected abstract void fillView(int position, View filler, ViewGroup parent, T data, H vh);


    /**
     * The holder passed on is the one initAndHolder returned when this row view was created.
     */
    @Override
    public final void fillView(int position, View filler, ViewGroup parent, T data) {
        fillView(position, filler, parent, data, getHolderOf(filler));
    }

    /**
     * The cast is unchecked, so a wrong tag type only fails where the holder is used. The result
     * is null if initView never ran for this view.
     */
    @SuppressWarnings("unchecked")
    protected final H getHolderOf(View filter) {
        return (H) filter.getTag(R.id.tagOfAdapterHolder);
    }
}
