/*
 * Shows a comparison table read from a JSON string in the launching intent. Row 0 supplies the
 * clickable column headers, cell 0 of each later row supplies the left-hand labels, and the
 * remaining cells fill a grid whose rows line up with those labels by position. onActivityCreated
 * runs initData, initView and setEvent in that order, because initView reads mQuery and
 * mContrastData, which initData sets. A header tap calls FragmentJumpUtil.toCollegeDetail only
 * when the IS_ACCEPT_RULE flag was true and the cell has an id. A grid cell tap opens a dialog
 * titled with that row's left label.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.query.view.ContrastItemView;
import com.valrorio.app.module.query.view.NoscrollListView;
import com.valrorio.app.module.query.view.SyncHorizontalScrollView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.dialog.ContrastTipDialog;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class QueryContrastDetailFragment extends UsualFragment {
	/**
	 * Intent extra key for the table as a JSON string, which initData parses into
	 * MResQueryTextTableData.
	 */
	public static final String CONTRAST_DATA = "ContrastData";
	/**
	 * Intent extra key for the boolean that enables header taps; when it is absent, initData reads
	 * false.
	 */
	public static final String IS_ACCEPT_RULE = "IsAcceptRule";

	@BindView(R.id.common_title)
	TitleView mTitleView;

	/**
	 * Left label column fed by LeftAdapter; its positions match the rows of mData.
	 */
	private NoscrollListView mLeft;

	/**
	 * Grid of content rows fed by DataAdapter, one list item per table row after row 0.
	 */
	private NoscrollListView mData;

	/**
	 * Header strip that addViews rebuilds from the non-empty cells of row 0.
	 */
	private LinearLayout mRowTitleLayout;

	/**
	 * Paired with mHeaderHorizontal in initView, each one given a reference to the other.
	 */
	private SyncHorizontalScrollView mDataHorizontal;

	private SyncHorizontalScrollView mHeaderHorizontal;

	private TextView mLeftTitleView;

	private TextView mRightTitleView;

	/**
	 * May be null after parsing; initView then leaves the titles, header strip and adapters
	 * without data.
	 */
	private MResQueryTextTableData mContrastData;

	private boolean mIsAcceptRule;

	private AQuery mQuery;

	private LeftAdapter mLeftAdapter;

	private DataAdapter mDataAdapter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.query_contrast_detail_fragment, container, false);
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
		// Wraps getView(), which exists only after onCreateView has returned, so this has to run
		// from onActivityCreated or later.
		mQuery = new AQuery(getView());

		IntentUtil intentUtil = new IntentUtil(getIntent());
		String json = intentUtil.getString(CONTRAST_DATA);
		mContrastData = ParseUtil.parseObject(json, MResQueryTextTableData.class);
		mIsAcceptRule = intentUtil.getBoolean(IS_ACCEPT_RULE, false);
	}

	private void initView() {
		mLeft = (NoscrollListView) mQuery.id(R.id.query_contrast_vertical_title_list).getView();
		mData = (NoscrollListView) mQuery.id(R.id.query_contrast_data_list).getView();
		mDataHorizontal = (SyncHorizontalScrollView) mQuery.id(R.id.query_contrast_data_horizontal).getView();
		mHeaderHorizontal =
				(SyncHorizontalScrollView) mQuery.id(R.id.query_contrast_header_horizontal).getView();
		mRowTitleLayout = (LinearLayout) mQuery.id(R.id.query_contrast_horizontal_title_layout).getView();
		mLeftTitleView = mQuery.id(R.id.query_contrast_left_title).getTextView();
		mRightTitleView = mQuery.id(R.id.query_contrast_right_title).getTextView();
		//将两个scrollview连接起来
		mDataHorizontal.setScrollView(mHeaderHorizontal);
		// The link is set in both directions, so each scroll view holds the other.
		mHeaderHorizontal.setScrollView(mDataHorizontal);

		// Adapters are attached before the data check, so both lists exist even when mContrastData
		// is null.
		mLeftAdapter = new LeftAdapter();
		mLeft.setAdapter(mLeftAdapter);
		mDataAdapter = new DataAdapter();
		mData.setAdapter(mDataAdapter);

		if(mContrastData != null) {
			mLeftTitleView.setText(mContrastData.getLeftHead());
			mRightTitleView.setText(mContrastData.getTopHead());
			// All three helpers read the same table, row 0 as headers and column 0 as labels. For
			// example, [["","A","B"],["x","1","2"]] gives headers A and B, labels ["x"] and grid
			// [["1","2"]].
			List<RowTitleData> rowTitle = getRowTitle(mContrastData.getDatas());
			List<String> columTitle = getColumTitle(mContrastData.getDatas());
			List<List<String>> contentData = getContentData(mContrastData.getDatas());
			addViews(mRowTitleLayout, rowTitle);
			mLeftAdapter.setDatas(columTitle);
			mDataAdapter.setDatas(contentData);
		}

	}

	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Rebuilds the header strip. It does nothing when the layout or the list is null, as it is for
	 * an empty table, and otherwise clears the old views first so repeated calls don't stack
	 * headers.
	 */
	private void addViews(LinearLayout layout, List<RowTitleData> datas) {
		if(layout == null || datas == null) return;
		layout.removeAllViews();
		// The loop variable is final so that each click listener keeps its own header's id.
		for(final RowTitleData data : datas) {
			ContrastItemView view = new ContrastItemView(getContext(), data.getShowText());
			view.setTextColor(R.color.text_orange);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//跳转到大学详情
					if(mIsAcceptRule && !TextUtils.isEmpty(data.getDataId())) {
						FragmentJumpUtil.toCollegeDetail(getUsualFragment(), data.getDataId());
					}
				}
			});
			layout.addView(view);
		}
	}

	/**
	 * Builds header entries from row 0 only and skips cells with empty text, so the usually empty
	 * top-left corner cell is dropped. Returns null for a null or empty table.
	 */
	private List<RowTitleData> getRowTitle(List<List<MResQueryTextTableCellData>> datas) {
		List<RowTitleData> rowTitle = null;
		if(!ArrayListUtil.isEmpty(datas)) {
			rowTitle = new ArrayList<>();
			List<MResQueryTextTableCellData> firstRow = datas.get(0);
			for(MResQueryTextTableCellData cellData : firstRow) {
				if(!TextUtils.isEmpty(cellData.getText())) {
					RowTitleData rowTitleData = new RowTitleData();
					rowTitleData.setShowText(cellData.getText());
					// The extra value becomes the id that a header tap passes on.
					rowTitleData.setDataId(cellData.getExtraVal());
					rowTitle.add(rowTitleData);
				}
			}
		}
		return rowTitle;
	}

	/**
	 * Takes cell 0 of every row after row 0, empty text included, so position N matches grid row N.
	 * For example, [["","A"],["x","1"],["y","2"]] gives ["x","y"]. An empty row throws here. Returns
	 * null for a null or empty table.
	 */
	private List<String> getColumTitle(List<List<MResQueryTextTableCellData>> datas) {
		List<String> columTitle = null;
		if(!ArrayListUtil.isEmpty(datas)) {
			columTitle = new ArrayList<>();
			for(int i = 1; i < datas.size(); i++) {
				MResQueryTextTableCellData cell = datas.get(i).get(0);
				// A null cell still adds an entry, so label positions stay matched to grid rows.
				columTitle.add(cell == null ? "" : cell.getText());
			}
		}
		return columTitle;
	}

	/**
	 * For each row after row 0, collects the texts of cells 1 to the end, one inner list per grid
	 * row, in the same order as getColumTitle. For example, ["y","2","3"] becomes ["2","3"], and a
	 * row holding only its label gives an empty list. Returns null for a null or empty table.
	 */
	private List<List<String>> getContentData(List<List<MResQueryTextTableCellData>> datas) {
		List<List<String>> contentData = null;
		if(!ArrayListUtil.isEmpty(datas)) {
			contentData = new ArrayList<>();
			for(int i =1;i<datas.size();i++) {
				List<MResQueryTextTableCellData> row = datas.get(i);
				List<String> rowData = new ArrayList<>();
				for(int j = 1;j<row.size();j++) {
					MResQueryTextTableCellData data = row.get(j);
					rowData.add(data.getText());
				}
				contentData.add(rowData);
			}

		}
		return contentData;
	}

	/**
	 * Text and id of one header cell, kept together so a tap can reach the id.
	 */
	private class RowTitleData {
		private String showText;
		private String dataId;

		public String getShowText() {
			return showText;
		}

		public void setShowText(String mShowText) {
			this.showText = mShowText;
		}

		public String getDataId() {
			return dataId;
		}

		public void setDataId(String mDataId) {
			this.dataId = mDataId;
		}
	}

	/**
	 * Puts each label string into query_contrast_detail_title_item. DataAdapter's cell dialog also
	 * reads labels from it by position.
	 */
	private class LeftAdapter extends QuickAdapter<String> {

		@Override
		protected int getLayoutRes(int type) {
			return R.layout.query_contrast_detail_title_item;
		}

		@Override
		protected void fillView(int position, View convertView, ViewGroup parent, String data) {
			AQuery query = new AQuery(convertView).id(R.id.query_contrast_detail_title_item_text);
			query.text(data);
		}
	}

	/**
	 * Renders one grid row per item. Each row's ContrastItemView cells are built anew at bind time
	 * inside a recycled row layout.
	 */
	private class DataAdapter extends BaseAdapter {
		/**
		 * Null until setDatas runs; getCount counts null as zero rows.
		 */
		private List<List<String>> mDatas;

		@Override
		public int getCount() {
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public List<String> getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A row view is inflated only when none is recycled, and the holder in its tag caches
			// the content layout for later binds.
			if(null == convertView) {
				convertView = View.inflate(getContext(), R.layout.query_contrast_detail_content_item, null);
				AQuery query = new AQuery(convertView);
				
				holder = new ViewHolder();
				
				LinearLayout contentLayout = (LinearLayout) query.id(R.id.query_contrast_detail_content_item_layout).getView();
				
				holder.mContentLayout = contentLayout;
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// A recycled row still holds the cells of the row it last showed, so they are removed
			// before this row's cells are added.
			holder.mContentLayout.removeAllViews();
			final List<String> data = getItem(position);
			// An empty row list leaves the cleared layout empty.
			if(!ArrayListUtil.isEmpty(data)) {
				for(final String content : data) {
					ContrastItemView view = new ContrastItemView(getContext(), content);
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ContrastTipDialog dialog = new ContrastTipDialog();
							// Takes the label at the same position, which relies on getColumTitle
							// and getContentData giving one entry per row after row 0 in the same
							// order.
							dialog.setTitle(mLeftAdapter.getItem(position));
							dialog.setContent(content);
							// Shown through the child fragment manager, so the dialog belongs to
							// this fragment.
							dialog.show(getChildFragmentManager(), "contrast");
						}
					});
					holder.mContentLayout.addView(view);
				}
			}
			
			return convertView;
		}
		
		private class ViewHolder {
			LinearLayout mContentLayout;
		}

		public List<List<String>> getDatas() {
			return mDatas;
		}

		/**
		 * Only stores the reference; initView calls it before the list is first laid out.
		 */
		public void setDatas(List<List<String>> mDatas) {
			this.mDatas = mDatas;
		}

	}
}
