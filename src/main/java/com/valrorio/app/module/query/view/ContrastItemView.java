/*
 * Shows one line of given text in the contrast-detail layout. setTextColor lets the caller recolor
 * it from a color resource.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public class ContrastItemView extends FrameLayout {

    private String mContent;
    private TextView mContentTextView;
    private Context mContext;

    public ContrastItemView(Context context, String content) {
        this(context, null, content);
    }

    public ContrastItemView(Context context, AttributeSet attrs, String content) {
        this(context, attrs, 0, content);
    }

    public ContrastItemView(Context context, AttributeSet attrs, int defStyleAttr, String content) {
        super(context, attrs, defStyleAttr);

        mContent = content;
        mContext = context;

        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_contrast_detail_item, this);
        if (view != null) {
            // Searching this view finds the text because the layout was just inflated into it.
            mContentTextView = (TextView) findViewById(R.id.query_contrast_detail_item_text);
            mContentTextView.setText(mContent);
        }
    }

    public void setTextColor(int colorId) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources.
        mContentTextView.setTextColor(mContext.getResources().getColor(colorId));
    }
}
