/*
 * Inflates the category layout into itself and shows the rank name of the given entry. With null
 * data, the name text keeps whatever the layout defines.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfRankDirData;
import com.wendianshi.app.ask.R;

/**
 * 发现 分类 UI
 */
public class CommonClassItemView extends FrameLayout {

    private TextView mContentTextView; // 名字 TextView
    private MResQueryProfRankDirData mData;

    public CommonClassItemView(Context context, MResQueryProfRankDirData data) {
        this(context, null, data);
    }

    public CommonClassItemView(Context context, AttributeSet attrs, MResQueryProfRankDirData data) {
        this(context, attrs, 0, data);
    }

    public CommonClassItemView(Context context, AttributeSet attrs, int defStyleAttr, MResQueryProfRankDirData data) {
        super(context, attrs, defStyleAttr);

        // Stored before initView, which reads it at once.
        mData = data;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.find_all_category_view, this);
        if (view != null) {
            // 名字
            mContentTextView = (TextView) view.findViewById(R.id.find_all_category_name);
        }

        // 分类名字
        if (mData != null) {
            mContentTextView.setText(mData.getRankName());
        }
    }

}
