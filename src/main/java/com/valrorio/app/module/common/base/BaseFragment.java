package com.valrorio.app.module.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;

import butterknife.ButterKnife;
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

    /**
     * Replaces the click listener of the title bar's left (back) button.
     */
    protected void setTitleBackClickListener(View.OnClickListener l) {
        if (mTitleView != null) {
            mTitleView.setOnLeftImageBtnClickListener(l);
        }
    }

    protected int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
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
        // @BindView fields of the subclasses (their *_ViewBinding)
        ButterKnife.bind(this, view);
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

    /**
     * Colours the title bar's right text button with a colour resource.
     */
    protected void setTitleRightTextColor(int colorResId) {
        if (mTitleView != null) {
            mTitleView.getRightTextBtn().setTextColor(getResources().getColor(colorResId));
        }
    }

    /**
     * The view at the end of an id path: each id is looked up inside the view found before it.
     */
    private View findViewByPath(int... ids) {
        View view = getView();
        for (int i = 0; view != null && ids != null && i < ids.length; i++) {
            view = view.findViewById(ids[i]);
        }
        return view;
    }

    /**
     * Shows (VISIBLE) or hides (GONE) the view at the id path.
     */
    protected void setViewVisiable(boolean visiable, int... ids) {
        View view = findViewByPath(ids);
        if (view != null) {
            view.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    protected void setViewVisiable(int id, boolean visiable) {
        setViewVisiable(visiable, new int[]{id});
    }

    /**
     * Sets the text of the TextView at the id path.
     */
    protected void setViewText(String text, int... ids) {
        View view = findViewByPath(ids);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    protected void setViewText(int id, String text) {
        setViewText(text, new int[]{id});
    }

    /**
     * Sets the click listener of the view with the id.
     */
    protected void setViewClickEvent(int id, View.OnClickListener l) {
        View view = getViews(id);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    /**
     * Sets styled text (e.g. from HtmlBuilder) on the TextView at the id path.
     */
    protected void setViewText(CharSequence text, int... ids) {
        View view = findViewByPath(ids);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
