/*
 * Static helpers that put views into an AskDetailOpt bar through a ViewGetter callback, which
 * builds the view and attaches its events before the helper adds it to the left or right container
 * and returns it. addOptPraiseBtn uses this path to build a praise button with a starting count
 * and state.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * 操作区域的工具
 *
 */
public class AskDetailOptUtils {

    /**
     * 添加点赞按钮
     *
     * @param mQuesOpts   容器
     * @param count       点赞数
     * @param isPraise    是否已经被点赞
     * @param l           事件
     */
    public static OptPraiseBtn addOptPraiseBtn(final Context context, AskDetailOpt mQuesOpts,
                                               final long count, final boolean isPraise,
                                               final View.OnClickListener l) {
        // Returns null and adds nothing when the context or the bar is missing.
        if(context == null || mQuesOpts == null) return  null;
        return addRightQuestionOpts(mQuesOpts, new ViewGetter<OptPraiseBtn>() {
            @Override
            public OptPraiseBtn getView() {
                OptPraiseBtn view = new OptPraiseBtn(context);
                // Sets the state before the count, so the button becomes disabled at once when it
                // is already praised.
                view.isPraised(isPraise);
                view.setPraisedCount(count);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wrapping the listener lets the caller pass null; the tap is then
                        // ignored.
                        if (l != null) l.onClick(v);
                    }
                });
                return view;
            }
        });
    }

    /**
     * 添加区域和事件到指定容器的右侧
     *
     * @param mQuesOpts   容器
     * @param viewGetter  View获取/包装逻辑
     * @param <E>         被添加的View类型
     */
    public static <E extends View> E addRightQuestionOpts(AskDetailOpt mQuesOpts, ViewGetter<E> viewGetter) {
        // The bar must not be null here. With a null getter, nothing is added and null is
        // returned; a getter that returns null is passed on and ignored by AskDetailOpt.addView.
        E view = null;
        if (viewGetter != null) {
            view = viewGetter.getView();
            mQuesOpts.addRightOptView(view);
        }
        return view;
    }


    /**
     * 添加区域和事件到指定容器的左侧
     *
     * @param mQuesOpts   容器
     * @param viewGetter  View获取/包装逻辑
     * @param <E>         被添加的View类型
     */
    public static <E extends View> E addLeftQuestionOpts(AskDetailOpt mQuesOpts, ViewGetter<E> viewGetter) {
        E view = null;
        if (viewGetter != null) {
            view = viewGetter.getView();
            mQuesOpts.addLeftOptView(view);
        }
        return view;
    }

    // 用于封装View和事件，通过参数传递的方式传入addRightQuestionOpts/addLeftQuestionOpts添加事件
    public interface ViewGetter<E> {
        E getView();
    }
}
