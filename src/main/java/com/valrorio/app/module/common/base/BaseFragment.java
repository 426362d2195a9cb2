package com.valrorio.app.module.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * A screen made from one layout: inflates getLayoutId(), configures its title bar when it has one,
 * then runs initData, initView and setEvent in that order.
 */
public abstract class BaseFragment extends UsualFragment {

    protected final String TAG = getClass().getSimpleName();

    protected AQuery mQuery;

    private TitleView mTitleView;

    public abstract int getLayoutId();

    protected boolean hasTitleView() {
        return false;
    }

    /**
     * The title bar of the layout; by default the view with id common_title.
     */
    protected TitleView initTitleView() {
        return getViews(R.id.common_title);
    }

    /**
     * By default the title bar's left button closes the screen.
     */
    protected void configTitleValues(TitleView v) {
        v.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected TitleView getTitleView() {
        return mTitleView;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setEvent() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViews(int id) {
        return getView() != null ? (T) getView().findViewById(id) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mQuery = new AQuery(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasTitleView()) {
            mTitleView = initTitleView();
            if (mTitleView != null) {
                configTitleValues(mTitleView);
            }
        }
        initData();
        initView();
        setEvent();
    }
}
