/*
 * Full-screen dialog for picking hot cities and provinces, each shown as a multi-choice list, plus
 * an "unlimited" option. The caller hands in the region lists and the preselected ids through the
 * setters before the dialog is shown. onActivityCreated then builds the adapters, fills the lists
 * and wires the listeners, in that order. The unlimited button and the two adapters' selections
 * are kept in step: checking it clears both lists, and clicking any item rechecks it only when
 * both lists are empty. Confirm reports the unlimited flag and both selections to the listener;
 * cancel just dismisses.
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

/**
 * 筛选地区对话框
 */
public class RecommondFilterRegionDialog2 extends DialogFragment {
	public final static String TAG = RecommondFilterRegionDialog2.class.getSimpleName();
	
	private ListView mCitysList;
	private ListView mProvincesList;
	private ScrollView mScrollView;
	private RadioButton mCkbUnlimit;
	
	private QuickMultipleChooseAdapter<FilterRegionData> mCitysApdater;
	private QuickMultipleChooseAdapter<FilterRegionData> mProvinceApdater;
	
	/**
	 * These four lists are only stored by the setters and read once in initView. Setting them
	 * after the view is built does not refresh the lists.
	 */
	private List<FilterRegionData> mCitys;
	private List<Long> mCitySelectedIds;
	private List<FilterRegionData> mProvinces;
	private List<Long> mProvinceSelectedIds;
	
	private View rootView;
	
	private OnCompleteListener mListener;
	
	/**
	 * Receives the unlimited flag together with the currently selected city and province items.
	 * Unlimited is true only when nothing is selected, because the two are kept in step.
	 */
	public interface OnCompleteListener {
		public void complete(boolean unlimit, List<FilterRegionData> selectedCitys, List<FilterRegionData> selectedProvinces);
	}
	
	public void setOnCompleteListener(OnCompleteListener listener) {
		mListener = listener;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.query_recommond_dialog_filter_province2, container, false);
		return rootView;
	}
	
	/**
	 * 数据首先经过此处加载，待加载完成后显示
	 */
	public void setCitysData(List<FilterRegionData> citys) {
		mCitys = citys;
	}
	
	public void setCitysSelected(List<Long> citysSelectedId) {
		mCitySelectedIds = citysSelectedId;
	}
	
	/**
	 * 数据首先经过此处加载，待加载完成后显示
	 */
	public void setProvincesData(List<FilterRegionData> provinces) {
		mProvinces = provinces;
	}
	
	public void setProvincesSelected(List<Long> provinceSelectedId) {
		mProvinceSelectedIds = provinceSelectedId;
	}
	
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The style has to be set before super.onCreateDialog builds the dialog, or the
		// full-screen theme would not apply.
		setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
		return super.onCreateDialog(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// initView needs the adapters that initData creates, and setEvent needs the views that
		// initView finds, so these three calls must keep this order.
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
		// Each list gets its titled header before setAdapter is called on it.
		mCitysList.addHeaderView(createListHearderView("热门城市"));
		mProvincesList = (ListView) rootView.findViewById(R.id.filter_province_list);
		mProvincesList.addHeaderView(createListHearderView("全部省份"));
		
		mScrollView = (ScrollView) rootView.findViewById(R.id.filter_region_scrollview);
		
		mCitysList.setAdapter(mCitysApdater);
		mProvincesList.setAdapter(mProvinceApdater);
		
		mCitysApdater.setDatas(mCitys);
		mCitysApdater.setDefaultSelectedDatas(getSelectedRegions(mCitys, mCitySelectedIds));
		mProvinceApdater.setDatas(mProvinces);
		mProvinceApdater.setDefaultSelectedDatas(getSelectedRegions(mProvinces, mProvinceSelectedIds));
		
		mCkbUnlimit = (RadioButton) rootView.findViewById(R.id.filter_item_unlimit);
		// The unlimited state is set here before setEvent attaches its checked listener. Because
		// of that, the initial check cannot trigger clearAllSelected and wipe out the preselected
		// items.
		if (ListUtils.isEmpty(mCitysApdater.getSelectedDatas())
				&& ListUtils.isEmpty(mProvinceApdater.getSelectedDatas())) {
			mCkbUnlimit.setChecked(true);
		} else {
			mCkbUnlimit.setChecked(false);
		}
	}
	
	/**
	 * Keeps the regions whose id appears in ids, in the same order as regions. For example,
	 * regions with ids 1, 2, 3 and ids [3, 1] give the regions 1 and 3. If either list is empty,
	 * the result is an empty list.
	 */
	private List<FilterRegionData> getSelectedRegions(List<FilterRegionData> regions, List<Long> ids) {
		List<FilterRegionData> result = new ArrayList<>();

		if (!ListUtils.isEmpty(regions) && !ListUtils.isEmpty(ids)) {
			for (FilterRegionData region : regions) {
				if (ids.contains(region.getId())) {
					result.add(region);
				}
			}
		}
		
		return result;
	}
	
	private View createListHearderView(String title) {
		View resultView = View.inflate(getContext(), R.layout.query_recommond_dialog_filter_region_header, null);
		
		TextView tvTitle = (TextView) resultView.findViewById(R.id.header_tv_title);
		tvTitle.setText(title);
		
		return resultView;
	}
	
	private void setEvent() {
		// A RadioButton cannot be unchecked by tapping it again. It becomes unchecked only through
		// switchUnlimitCkbStatus, once an item is selected.
		mCkbUnlimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCitysApdater.clearAllSelected();
					mProvinceApdater.clearAllSelected();
				}
			}
		});
		
		// Both lists share the same item handler, so selecting or deselecting any city or province
		// re-evaluates the unlimited button.
		mCitysApdater.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<FilterRegionData>() {
			@Override
			public void onItemClick(View view, long position, FilterRegionData data) {
				switchUnlimitCkbStatus();
			}
		});
		
		mProvinceApdater.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<FilterRegionData>() {
			@Override
			public void onItemClick(View view, long position, FilterRegionData data) {
				switchUnlimitCkbStatus();
			}
		});
		
		rootView.findViewById(R.id.filter_btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		rootView.findViewById(R.id.filter_btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.complete(isUnlimited(), mCitysApdater.getSelectedDatas(), mProvinceApdater.getSelectedDatas());
				}
				
				dismiss();
			}
		});
	}
	
	/**
	 * When the last selected item is deselected, the button is checked again. This fires
	 * clearAllSelected on lists that are already empty, which has no further effect.
	 */
	private void switchUnlimitCkbStatus() {
		if (checkSelectDatasIsEmpty()) {
			mCkbUnlimit.setChecked(true);
		} else {
			mCkbUnlimit.setChecked(false);
		}
	}
	
	private boolean checkSelectDatasIsEmpty() {
		return ListUtils.isEmpty(mCitysApdater.getSelectedDatas())
				&& ListUtils.isEmpty(mProvinceApdater.getSelectedDatas());
	}
	
	private boolean isUnlimited() {
		return mCkbUnlimit.isChecked();
	}
	
	/**
	 * A single row layout serves both lists. The adapter's checkbox shows the region name as its
	 * text instead of using a separate label.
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
