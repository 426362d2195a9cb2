/*
 * Displays a named checkbox and an image; the caller sets the check mark and the image's
 * visibility. The name is fixed at construction, and the view adds no listeners of its own.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wendianshi.app.ask.R;

public class RecommendItemView extends FrameLayout {

    private String mName;

    private CheckBox mTextCheck;
    private ImageView mImageView;

    public RecommendItemView(Context context, String name) {
        this(context, null, name);
    }

    public RecommendItemView(Context context, AttributeSet attrs, String name) {
        this(context, attrs, 0, name);
    }

    public RecommendItemView(Context context, AttributeSet attrs, int defStyle, String name) {
        super(context, attrs, defStyle);
        mName = name;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.query_recommend_item_view, this);
        if (view != null) {
            mTextCheck = (CheckBox) view.findViewById(R.id.query_recommend_item_check);
            mImageView = (ImageView) view.findViewById(R.id.query_recommend_item_img);
        }
        // Assigned only if inflate returns a view, which it does here because this view is passed
        // as the root.
        mTextCheck.setText(mName);
    }

    public void setChecked(boolean isChecked) {
        mTextCheck.setChecked(isChecked);
    }

    public void setImageVisible(boolean visibility) {
        // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift when
        // the image is hidden.
        mImageView.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

}
