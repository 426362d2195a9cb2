/*
 * A bottom sheet with two multiple-choice lists inside one ScrollView: hot cities and then all
 * provinces, each under its own header row. The city and province lists must be set before the
 * first show, because onCreate hands them to the adapters only once. Touches are rerouted so that,
 * while the ScrollView is scrolled away from its top, a whole gesture goes straight to the
 * ScrollView instead of dragging the sheet. When the sheet is swiped fully down, the dialog closes
 * and the sheet is reset to collapsed.
 */
package com.valrorio.app.module.query.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickMultipleChooseAdapter;
import com.wendianshi.app.ask.R;

import java.util.List;

public class RecommondFilterRegionDialog extends BottomSheetDialog {

    public static final String TAG = RecommondFilterRegionDialog.class.getSimpleName();

    private ScrollView mScrollView;
    private ListView mCitysList, mProvincesList;
    private List<FilterRegionData> mCitys, mProvinces;

    private QuickMultipleChooseAdapter<FilterRegionData> mCitysApdater, mProvinceApdater;

    public RecommondFilterRegionDialog(@NonNull Context context) {
        super(context);
    }

    public RecommondFilterRegionDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    protected RecommondFilterRegionDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void setCitysData(List<FilterRegionData> citys) {
        mCitys = citys;
    }

    public void setProvincesData(List<FilterRegionData> provinces) {
        mProvinces = provinces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_recommond_dialog_filter_province);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mCitysApdater = new FilterRegionAdapter();
        mProvinceApdater = new FilterRegionAdapter();
    }

    private void initView() {
        mCitysList = (ListView) getDelegate().findViewById(R.id.filter_citys_list);
        // Headers are added before setAdapter because older platform versions reject addHeaderView
        // once an adapter is set.
        mCitysList.addHeaderView(createListHearderView("热门城市"));

        mProvincesList = (ListView) getDelegate().findViewById(R.id.filter_province_list);
        mProvincesList.addHeaderView(createListHearderView("全部省份"));

        mScrollView = (ScrollView) getDelegate().findViewById(R.id.filter_region_scrollview);

        mCitysList.setAdapter(mCitysApdater);
        mProvincesList.setAdapter(mProvinceApdater);

        mCitysApdater.setDatas(mCitys);
        mProvinceApdater.setDatas(mProvinces);
    }

    private View createListHearderView(String title){
        View resultView = View.inflate(getContext(), R.layout.query_recommond_dialog_filter_region_header, null);
        TextView tvTitle = (TextView) resultView.findViewById(R.id.header_tv_title);
        tvTitle.setText(title);

        return resultView;
    }

    private void setEvent() {
        View bottomSheetView = getDelegate().findViewById(R.id.design_bottom_sheet);
        // BottomSheetDialog wraps the content in the design_bottom_sheet container, and that
        // container carries the behavior.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    // After dismiss the state goes back to collapsed so the sheet does not stay
                    // hidden if the dialog is shown again.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // setOnScrollChangeListener exists only from API 23; the listener only logs the scroll
        // position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.i(TAG, "ScrollView：" + mScrollView.getScrollY());
                }
            });
        }
    }

    /**
     * Where the current gesture goes: null means normal dialog dispatch, otherwise the ScrollView.
     * It is decided on each ACTION_DOWN.
     */
    private View mTargetView; //触摸的View
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            mTargetView = null;
            // A scrollY above 0 means the content is not at its top, so the gesture should scroll
            // it rather than move the sheet.
            if(mScrollView.getScrollY() > 0){
                mTargetView = mScrollView;
                dispatchToScrollView(ev);
                // The down event is reported as handled whatever the ScrollView returns, so the
                // rest of the gesture keeps coming here.
                return true;
            }
        }

        // Move, up and cancel events follow the target chosen at the down event.
        if(mTargetView == null)
            return super.dispatchTouchEvent(ev);
        else
            return dispatchToScrollView(ev);
    }

    private boolean dispatchToScrollView(MotionEvent ev) {
        int[] location = new int[2];
        // Dialog events arrive in window coordinates. They are shifted by the ScrollView's window
        // position: a touch at (300, 900) with the view at (0, 400) becomes (300, 500).
        mScrollView.getLocationInWindow(location);
        // A copy is shifted and recycled, so the original event is passed on unchanged.
        MotionEvent local = MotionEvent.obtain(ev);
        local.offsetLocation(-location[0], -location[1]);
        boolean handled = mScrollView.dispatchTouchEvent(local);
        local.recycle();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Multi-choice adapter shared by both lists; each row's checkbox shows the region name and
     * holds its selection.
     */
    private class FilterRegionAdapter extends QuickMultipleChooseAdapter<FilterRegionData> {

        @Override
        protected int getItemCheckBoxId() {
            return R.id.filter_region_item_ckb;
        }

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_recommond_dialog_filter_region_item;
        }

        @Override
        protected void showView(View convertView, int position, FilterRegionData data) {
            super.showView(convertView, position, data);
            CheckBox ckb = (CheckBox) convertView.findViewById(getItemCheckBoxId());
            ckb.setText(data.getName());
        }
    }
}
