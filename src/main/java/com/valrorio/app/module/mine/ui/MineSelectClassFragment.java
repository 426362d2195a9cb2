/*
 * Multi-select list of expert classes that returns the user's picks to the calling activity.
 * Preselected class ids arrive in the intent under DATA_CLASS_IDS. The presenter loads the classes
 * and calls back setClassDatas, which shows only open classes and ticks the preselected ones. The
 * title's Done button returns the ticked items as a JSON string under DATA_SELECTED_DATAS with
 * RESULT_OK, then closes the screen.
 */
package com.valrorio.app.module.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrorio.app.module.common.adapter.QuickMultipleChooseAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.mine.presenter.user.MineClassPresenter;
import com.valrorio.app.module.mine.presenter.user.MineClassPresenterImpl;
import com.valrorio.app.module.mine.view.MineClassView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class MineSelectClassFragment extends BaseFragment implements MineClassView
{

	public static final int REQUEST_CODE = 1;

	/**
	 * Result extra key: the selected classes, serialized with Gson as a JSON array.
	 */
	public static final String DATA_SELECTED_DATAS = "selectedDatas";
	/**
	 * Incoming extra key: the ids of the classes to tick when the list first appears.
	 */
	public static final String DATA_CLASS_IDS = "classIds";

	ListView mLv;
	QuickMultipleChooseAdapter<MResExpertClassData> mAdapter;
	private MineClassPresenter mClassPresetenr;
	/**
	 * Starts empty; handleIntentData replaces it with whatever list IntentUtil returns for
	 * DATA_CLASS_IDS.
	 */
	private List<Long> mDefaultSelectedClassId = new ArrayList<Long>();

	@Override
	public int getLayoutId()
	{
		return R.layout.mine_select_class_fragment;
	}

	@Override
	protected boolean hasTitleView()
	{
		return true;
	}

	@Override
	protected TitleView initTitleView()
	{
		return (TitleView) getView().findViewById(R.id.common_title);
	}

	@Override
	protected void handleIntentData(Intent intent)
	{
		super.handleIntentData(intent);
		mDefaultSelectedClassId = new IntentUtil(intent).getList(DATA_CLASS_IDS, Long.class);
	}

	@Override
	protected void initData()
	{
		mClassPresetenr = new MineClassPresenterImpl(this);
		mClassPresetenr.getClassDatas();
	}

	@Override
	protected void configTitleValues(TitleView title)
	{
		super.configTitleValues(title);
		title.setTitleText("分类");
		TextView tvComplete = title.getRightTextBtn();
		tvComplete.setText("完成");
		tvComplete.setTextColor(getResources().getColor(R.color.text_orange));
		tvComplete.setVisibility(View.VISIBLE);
		tvComplete.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				List<MResExpertClassData> selected = mAdapter.getSelectedDatas();
				Intent intent = new Intent();
				// gson 序列化
				intent.putExtra(DATA_SELECTED_DATAS, new Gson().toJson(selected));
				// The result goes on the host activity so its caller gets it in onActivityResult,
				// and only then is the screen finished.
				getActivity().setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void initView()
	{
		mLv = (ListView) getView().findViewById(R.id.mine_class_list);
		mAdapter = new QuickMultipleChooseAdapter<MResExpertClassData>()
		{

			@Override
			protected void showView(View convertView, int position, MResExpertClassData data)
			{
				super.showView(convertView, position, data);
				CheckBox ckb = (CheckBox) convertView.findViewById(getItemCheckBoxId());
				ckb.setText(data.getName());

				// Only the last row gets the long divider; with three rows, positions 0 and 1 show
				// the short line and position 2 shows the long one.
				if (position == getDatas().size() - 1)
				{
					convertView.findViewById(R.id.item_line_long).setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.item_line_short).setVisibility(View.GONE);
				} else
				{
					convertView.findViewById(R.id.item_line_long).setVisibility(View.GONE);
					convertView.findViewById(R.id.item_line_short).setVisibility(View.VISIBLE);
				}
			}

			@Override
			protected int getItemCheckBoxId()
			{
				return R.id.query_select_subject_item_check;
			}

			@Override
			protected int getLayoutRes(int type)
			{
				return R.layout.query_select_subject_item;
			}
		};
		mLv.setAdapter(mAdapter);
	}

	@Override
	protected void setEvent()
	{
	}

	@Override
	public void setClassDatas(List<MResExpertClassData> mDatas)
	{
		List<MResExpertClassData> result = new ArrayList<MResExpertClassData>();
		if (mDatas != null)
		{
			for (MResExpertClassData item : mDatas)
			{
				// Only classes with isOpen equal to 1 are listed; all others are dropped from the
				// adapter's data.
				if (item.getIsOpen() == 1)
				{
					result.add(item);
				}
			}
		}
		// The data is set and refreshed before the default selection is applied.
		mAdapter.setDatas(result);
		mAdapter.notifyDataSetChanged();

		// Preselection is matched against the full list passed in, which includes the classes
		// filtered out above.
		mAdapter.setDefaultSelectedDatas(getDefaultDatas(mDefaultSelectedClassId, mDatas));
	}

	/**
	 * Returns the items whose class id appears in ids, in data order, or an empty list when either
	 * input is empty. For example, ids [2, 5] against classes with ids 1, 2 and 3 yields just
	 * class 2.
	 */
	private List<MResExpertClassData> getDefaultDatas(List<Long> ids, List<MResExpertClassData> mDatas)
	{
		List<MResExpertClassData> result = new ArrayList<MResExpertClassData>();
		if (ListUtils.isEmpty(mDatas) || ListUtils.isEmpty(ids))
		{
			return result;
		}

		for (MResExpertClassData item : mDatas)
		{
			if (ids.contains(item.getClassId()))
			{
				result.add(item);
			}
		}

		return result;
	}
}
