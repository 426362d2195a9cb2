/*
 * Full-screen dialog for choosing hot cities and provinces from two multi-choice lists, plus an
 * "unlimited" radio button that stands for no region filter. Callers set the city and province
 * data and the preselected ids before the dialog is shown. onActivityCreated then builds the
 * adapters, binds the views and wires the events, in that order. The button and the lists are kept
 * in step: checking the button clears both selections, and each item click re-checks it whenever
 * both selections are empty. Confirm passes the button state and both selections to the completion
 * listener and then dismisses; cancel only dismisses.
 */
package com.valrorio.app.module.query.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickChooseAdapter;
import com.valrorio.app.module.common.adapter.QuickMultipleChooseAdapter;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendFreeSelectRegionDialog extends DialogFragment {
    public static final String TAG = RecommendFreeSelectRegionDialog.class.getSimpleName();

    private ScrollView mScrollView;

    private ListView mCitysList;
    private ListView mProvincesList;
    private RadioButton mCkbUnlimit;
    private QuickMultipleChooseAdapter<FilterRegionData> mProvinceApdater;
    private QuickMultipleChooseAdapter<FilterRegionData> mCitysApdater;

    private List<FilterRegionData> mProvinces;
    private List<FilterRegionData> mCitys;

    /**
     * Ids to preselect, matched against each region's getId() in getSelectedRegions.
     */
    private List<Long> mCitySelectedIds;
    private List<Long> mProvinceSelectedIds;

    private OnCompleteListener mListener;
    private View rootView;

    public void setOnCompleteListener(OnCompleteListener l) {
        this.mListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container only for layout params (attach is false), and kept in
        // rootView for the later lookups in initView and setEvent.
        rootView = inflater.inflate(R.layout.query_recommond_dialog_filter_province2, container, false);
        return rootView;
    }

    /**
     * Stores the list as given, not a copy, and must be called before onActivityCreated reads it.
     */
    public void setCitysData(List<FilterRegionData> citys) {
        this.mCitys = citys;
    }

    public void setCitysSelected(List<Long> citysSelectedId) {
        this.mCitySelectedIds = citysSelectedId;
    }

    public void setProvincesData(List<FilterRegionData> provinces) {
        this.mProvinces = provinces;
    }

    public void setProvincesSelected(List<Long> provinceSelectedId) {
        this.mProvinceSelectedIds = provinceSelectedId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView sets the adapters on the lists, and setEvent registers listeners
        // on those adapters and on views found in initView.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mCitysApdater = new FilterRegionAdapter();
        mProvinceApdater = new FilterRegionAdapter();
    }


    private void initView() {
        mCitysList = (ListView) rootView.findViewById(R.id.filter_citys_list);
        // Each list gets its header before setAdapter, which older platform versions require.
        mCitysList.addHeaderView(createListHearderView("热门城市"));

        mProvincesList = (ListView) rootView.findViewById(R.id.filter_province_list);
        mProvincesList.addHeaderView(createListHearderView("全部省份"));

        mScrollView = (ScrollView) rootView.findViewById(R.id.filter_region_scrollview);

        mCitysList.setAdapter(mCitysApdater);
        mProvincesList.setAdapter(mProvinceApdater);
        mCitysApdater.setDatas(mCitys);
        // Preselection comes from the stored ids, so an id with no matching region is ignored.
        mCitysApdater.setDefaultSelectedDatas(getSelectedRegions(mCitys, mCitySelectedIds));
        mProvinceApdater.setDatas(mProvinces);
        mProvinceApdater.setDefaultSelectedDatas(getSelectedRegions(mProvinces, mProvinceSelectedIds));

        mCkbUnlimit = (RadioButton) rootView.findViewById(R.id.filter_item_unlimit);
        // The button starts checked only when neither list has a preselected region.
        if (ListUtils.isEmpty(mCitysApdater.getSelectedDatas()) && ListUtils.isEmpty(mProvinceApdater.getSelectedDatas())) {
            mCkbUnlimit.setChecked(true);
        } else {
            mCkbUnlimit.setChecked(false);
        }
    }

    /**
     * Returns the regions whose id is in ids, in the order of regions; if either list is null or
     * empty, it returns a new empty list. Example: regions with ids 1, 2 and 3 and ids [3, 1] give
     * the regions with ids 1 and 3, in that order.
     */
    private List<FilterRegionData> getSelectedRegions(List<FilterRegionData> regions, List<Long> ids) {
        List<FilterRegionData> result = new ArrayList<>();
        if (ListUtils.isEmpty(regions) || ListUtils.isEmpty(ids)) {
            return result;
        }

        for (FilterRegionData city : regions) {
            if (ids.contains(city.getId())) {
                result.add(city);
            }
        }
        return result;
    }

    private View createListHearderView(String title) {
        // Each call inflates a new header, so the two lists never share one view.
        View resultView = View.inflate(getContext(), R.layout.query_recommond_dialog_filter_region_header, null);
        TextView tvTitle = (TextView) resultView.findViewById(R.id.header_tv_title);
        tvTitle.setText(title);
        return resultView;
    }

    private void setEvent() {

        mCkbUnlimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking clears the lists, and unchecking does nothing. A tap can't uncheck
                // a RadioButton, so it is unchecked only through switchUnlimitCkbStatus after a
                // region is picked.
                if (isChecked) {
                    mCitysApdater.clearAllSelected();
                    mProvinceApdater.clearAllSelected();
                }
            }
        });

        mCitysApdater.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<FilterRegionData>() {
            @Override
            public void onItemClick(View view, long position, FilterRegionData data) {
                // Any click on a city re-evaluates the button against both lists' current
                // selections.
                switchUnlimitCkbStatus();
            }
        });

        mProvinceApdater.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<FilterRegionData>() {
            @Override
            public void onItemClick(View view, long position, FilterRegionData data) {
                switchUnlimitCkbStatus();
            }
        });

        rootView.findViewById(R.id.filter_btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        rootView.findViewById(R.id.filter_btn_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Both selections are read from the adapters when confirm is clicked.
                            mListener.complete(isUnlimited(), mCitysApdater.getSelectedDatas(),
                                    mProvinceApdater.getSelectedDatas());
                        }
                        dismiss();
                    }
                });

    }

    /**
     * 根据选择省份和城市的情况，设置‘不限’按钮的状态
     */
    private void switchUnlimitCkbStatus() {
        // Checked when both selections are empty, otherwise unchecked; setting it to true here
        // clears lists that are already empty.
        if (checkSelectDatasIsEmpty()) {
            mCkbUnlimit.setChecked(true);
        } else {
            mCkbUnlimit.setChecked(false);
        }
    }


    /**
     * 检查是否选择城市或者省份
     */
    private boolean checkSelectDatasIsEmpty() {
        return ListUtils.isEmpty(mCitysApdater.getSelectedDatas()) && ListUtils.isEmpty(mProvinceApdater.getSelectedDatas());
    }

    private boolean isUnlimited() {
        return mCkbUnlimit.isChecked();
    }


    // 筛选条件区域 Adapter
    private class FilterRegionAdapter extends QuickMultipleChooseAdapter<FilterRegionData> {

        @Override
        protected int getItemCheckBoxId() {
            // The checkbox id is used by the base adapter and again in showView to set the label.
            return R.id.filter_region_item_ckb;
        }

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_recommond_dialog_filter_region_item;
        }

        @Override
        protected void showView(View convertView, int position, FilterRegionData data) {
            // super runs first so the base binding is done, then the checkbox text is set to the
            // region's name.
            super.showView(convertView, position, data);
            CheckBox ckb = (CheckBox) convertView.findViewById(getItemCheckBoxId());
            ckb.setText(data.getName());
        }
    }

    public interface OnCompleteListener {
        /**
         * isUnlimited is the radio button's state when confirm is clicked.
         */
        void complete(boolean isUnlimited, List<FilterRegionData> selectedCitys,
                      List<FilterRegionData> selectedProvinces);
    }
}
