/*
 * Shows a question's extra description, with an optional "public" label in front of it. setDatas
 * takes any item type and a converter that turns it into a QuestionAppendInfoData. A missing item
 * or converter hides the whole view; otherwise the view is shown and refreshUI fills it. When the
 * item is public, the label is shown and the description is padded at its start so that it begins
 * after the label.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 问题描述
 *
 */
public class QuestionAppendInfo<E> extends RelativeLayout {

    TextView mTvDesc;
    TextView mTvPublicLabel;

    public QuestionAppendInfo(Context context) {
        this(context, null);
    }

    public QuestionAppendInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAppendInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.mine_ask_detail_extend, this);
        mTvDesc = (TextView) rootView.findViewById(R.id.tv_question_desc);
        mTvPublicLabel = (TextView) rootView.findViewById(R.id.tv_public_label);
    }

    /**
     * QuesAppendData
     */
    public static class QuestionAppendInfoData {
        /**
         * Whether the question is public; refreshUI reads the field directly.
         */
        private boolean isPublick;
        private String mStrQuesDesc;

        public boolean isPublick() {
            return isPublick;
        }

        public void setPublick(boolean publick) {
            isPublick = publick;
        }

        public String getStrQuesDesc() {
            return mStrQuesDesc;
        }

        public void setStrQuesDesc(String mStrQuesDesc) {
            this.mStrQuesDesc = mStrQuesDesc;
        }
    }

    /**
     * 设置数据
     *
     * @param data        数据
     * @param getter      数据获取逻辑
     */
    public void setDatas(E data, QuesAppendDataGetter<E> getter) {
        // The converter must be non-null for any content to show.
        if (data == null || getter == null) {   // 数据 or 数据转换器为空，隐藏
            setVisibility(GONE);
        } else {                                // 可以进行转换
            setVisibility(VISIBLE);
            QuestionAppendInfoData appendData = getter.getQuesAppendData(data);
            // If the converter returns null, the view is still made visible but refreshUI changes
            // nothing, so the previous text stays.
            refreshUI(appendData);
        }
    }

    private void refreshUI(QuestionAppendInfoData data) {
        if (data != null) {
            StringBuilder sBuilder = new StringBuilder();
            if (data.isPublick) {
                mTvPublicLabel.setVisibility(VISIBLE);
                // Three wide space characters are prepended only when the label is visible, so the
                // text is not shifted when it is hidden.
                sBuilder.append("\u3000\u3000\u2000");    // 留出"公开"的空间
            } else {
                mTvPublicLabel.setVisibility(GONE);
            }
            sBuilder.append(data.getStrQuesDesc());
            mTvDesc.setText(sBuilder.toString());
        }
    }

    /**
     * Converts a caller's item into the text and flag this view shows.
     */
    public interface QuesAppendDataGetter<T> {
        QuestionAppendInfoData getQuesAppendData(T data);
    }
}
