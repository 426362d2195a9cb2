/*
 * Reusable fragment section that holds a title, a vertical list of child views added by its host,
 * and a "more" row. Views are bound in onCreateView, so every setter here needs the view to be
 * created first; before that, the bound fields are null. Clicks on the "more" view go to a
 * listener set by the host, and that listener may be absent. The host fills the section by calling
 * clearChildView and then addChildView once for each child.
 */
package com.valrorio.app.module.find.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.wendianshi.app.ask.R;

/**
 * 包名： com.valrorio.app.module.find.ui
 * 描述： 发现 -> 顾问容器
 */
public class FindAdviserContainerFragment extends UsualFragment {

    /**
     * Root of the whole section. setVisible toggles it.
     */
    @BindView(R.id.find_adviser_root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.find_adviser_container_title)
    TextView mTitleText;
    @BindView(R.id.find_adviser_container_layout)
    LinearLayout mContainerLayout;
    /**
     * The wrapper row that setMoreLineVisible shows or hides.
     */
    @BindView(R.id.find_adviser_container_more_layout)
    LinearLayout mMoreLayout;
    /**
     * The view that receives the "more" click. It sits inside mMoreLayout, so hiding that layout
     * also hides this view.
     */
    @BindView(R.id.find_adviser_container_more)
    View mMoreLineView;

    /**
     * Read at click time, not at bind time. A listener set after setEvent has run is therefore
     * still used.
     */
    private MoreAdviserClick mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.find_adviser_container_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Kept in this order to match the other fragments. Only setEvent does any work, and it
        // needs mMoreLineView, which is bound in onCreateView.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
    }

    private void initView() {
    }

    private void setEvent() {
        mMoreLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until the host calls setMoreClickListener.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setMoreLineVisible(boolean isVisible) {
        // GONE, not INVISIBLE, so the hidden row takes up no space.
        mMoreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMoreClickListener(MoreAdviserClick listener) {
        mListener = listener;
    }

    public void addChildView(View childView) {
        // Children are appended at the end, so they appear in the order they are added.
        mContainerLayout.addView(childView);
    }

    public void clearChildView() {
        // Only clears when there is at least one child. On an empty container it does nothing.
        if (mContainerLayout.getChildCount() > 0) {
            mContainerLayout.removeAllViewsInLayout();
        }
    }

    public void setVisible(boolean isVisible) {
        mRootLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-private, so only classes in this package can implement the callback.
     */
    interface MoreAdviserClick {
         void onClick();
    }
}
