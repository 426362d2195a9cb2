/*
 * Lets the user pick a province, city and district from a wheel dialog, shows the joined names on
 * a line view, and saves the pick when the title's right text button is tapped. onActivityCreated
 * runs initData, initView and setEvent in order, because initView uses the mQuery that initData
 * creates. The region field stays null until the dialog reports a pick. Saving then stores it with
 * StorageUtil, starts HomeMainFragment and finishes this screen; with no pick it shows a toast
 * instead.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.valrorio.app.module.query.data.SelectedRegionData;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class QueryInputCityInfoFragment extends UsualFragment {
	@BindView(R.id.common_title)
	TitleView mTitleView;

	@BindView(R.id.query_input_city_info_city)
	LineViewText mCityLine;

	private String mProId = "";
	/**
	 * The name fields are passed to the dialog as its defaults, so reopening it starts at the last
	 * pick; they are empty before any pick.
	 */
	private String mProName = "";
	private String mCityId = "";
	private String mCityName = "";
	private String mAreaId = "";
	private String mAreaName = "";

	/**
	 * Null until the dialog's completion callback first runs; toSaveSelectRegion checks it.
	 */
	private SelectedRegionData region;

	private AQuery mQuery;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.query_input_city_info_fragment, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();
		initView();
		setEvent();
	}

	private void initData() {
		// Needs the root view from onCreateView, so it runs only from onActivityCreated.
		mQuery = new AQuery(getView());

	}
	
	/**
	 * Sets up the title bar by id through AQuery: the back button id is made visible, the title
	 * text is set, and the right button gets its text in orange and is shown. After that,
	 * TitleView's left image button is set to GONE.
	 */
	private void initView() {
		((AQuery) mQuery.id(R.id.common_title_left_btn_back)).visibility(View.VISIBLE);
		((AQuery) mQuery.id(R.id.common_title_text)).text("录入信息");
		((AQuery) mQuery.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange))).visible();

		//左侧返回按钮，目前不显示
		mTitleView.getLeftImageBtn().setVisibility(View.GONE);
	}
	
	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The right text button is what saves the selection.
		mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toSaveSelectRegion();
			}
		});
		
		mCityLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap makes a new dialog seeded with the last picked names.
				TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
				dialog.setDefaultDatas(mProName, mCityName, mAreaName);
				dialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
					@Override
					public void selectedDatas(Region value1, Region value2, Region value3) {
						// Each completed pick replaces the whole region, so its ids and names
						// always come from one selection.
						region = new SelectedRegionData();
						region.setProId(value1.getId());
						region.setProvinceName(value1.getName());
						region.setCityId(value2.getId());
						region.setCityName(value2.getName());
						region.setDistrictId(value3.getId());
						region.setDistrictname(value3.getName());
						mProName = value1.getName();
						mCityName = value2.getName();
						mAreaName = value3.getName();
						// Joins the three names with no separator, so "A", "B" and "C" show as
						// "ABC". The hint shows only when the joined text is empty.
						setTextWithHint(mCityLine, value1.getName()+value2.getName()+value3.getName(), "城市");
					}
				});
				dialog.show(getChildFragmentManager(), "takeCity");
			}
		});
	}

	/**
	 * Shows hint instead of text when text is null or empty.
	 */
	private void setTextWithHint(LineViewText view, String text, String hint) {
		boolean isEmpty = TextUtils.isEmpty(text);
		view.setText(isEmpty ? hint : text);
	}


	/**
	 * Saves only after a pick has been made; otherwise it shows a toast and stays on this screen.
	 */
	private void toSaveSelectRegion() {
		if(region == null) {
			showToast("城市未选择！");
		} else {
			StorageUtil.saveSelectedRegion(region);
			startFrameActivity(HomeMainFragment.class);
			finish();
		}

	}
}
