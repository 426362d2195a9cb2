/*
 * Subclass of QuestionInfo that adds nothing; each constructor chains to the three-argument one,
 * which defers to QuestionInfo.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 顾问主页问答列表中的问题信息：与QuestionInfo相同的数据与点击接口
 */
public class AskQuestionInfo<E> extends QuestionInfo<E> {

    public AskQuestionInfo(Context context) {
        this(context, null);
    }

    public AskQuestionInfo(Context context, AttributeSet attrs) {
        // Style attribute 0 means no default style is applied.
        this(context, attrs, 0);
    }

    public AskQuestionInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
