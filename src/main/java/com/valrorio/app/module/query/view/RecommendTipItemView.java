/*
 * Displays one checkbox carrying tip text given at construction; callers change its check mark
 * through setChecked.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.wendianshi.app.ask.R;

public class RecommendTipItemView extends FrameLayout {

    private String mTipText;
    private CheckBox mTextCheck;

    public RecommendTipItemView(Context context, String tipText) {
        this(context, null, tipText);
    }

    public RecommendTipItemView(Context context, AttributeSet attrs, String tipText) {
        this(context, attrs, 0, tipText);
    }

    public RecommendTipItemView(Context context, AttributeSet attrs, int defStyle, String tipText) {
        super(context, attrs, defStyle);
        mTipText = tipText;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_recommend_tip_item_view, this);
        // Passing this as root attaches the layout here and returns this view, so the lookup finds
        // the checkbox inside it.
        if (view != null) mTextCheck = (CheckBox) view.findViewById(R.id.recommend_animator_ckb);
        mTextCheck.setText(mTipText);
    }

    public void setChecked(boolean isChecked) {
        // Sets the check state only; the view attaches no listener, so nothing else reacts to the
        // change.
        mTextCheck.setChecked(isChecked);
    }

}
