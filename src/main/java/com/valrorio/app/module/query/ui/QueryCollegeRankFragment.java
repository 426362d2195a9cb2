/*
 * Shows a paged, pull-to-refresh list of ranked schools that three popup selectors narrow down. On
 * activity creation it builds the popups and request object, binds the list and listeners, then
 * fetches the selector options; only when that fetch succeeds are the popups filled, the request
 * object seeded with default ids and the first page requested. Each selection writes ids into the
 * shared mSchoolRankReqData and reloads from offset zero, while pulling up appends the next page
 * at an offset equal to the adapter's current count. A row tap reads that row's data from the view
 * tag set in RankAdapter.fillView and opens the school detail.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolRankSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolRankSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolRankSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryCollegeRankFragment extends UsualFragment {

	@BindView(R.id.title_status_bar_view)
	View mStatusBar;
	@BindView(R.id.query_college_rank_back_btn)
	ImageButton mBackBtn;
	@BindView(R.id.query_college_rank_title_text)
	CheckBox mPmlxCheck;
	@BindView(R.id.query_college_rank_comprehensive_btn)
	CheckBox mZhpmCheck;
	@BindView(R.id.query_college_rank_area_btn)
	CheckBox mDqCheck;

	@BindView(R.id.query_college_rank_list)
	CustomPtrListView mRankListView;

	/**
	 * 请求学校综合排名数据
	 */
	private MReqQuerySchoolRankSearchData mSchoolRankReqData;
	/**
	 * Stays null until the selector options arrive, and the two filter click handlers return early
	 * while it is null, so their popups cannot open before they are filled.
	 */
	private CheckBoxUtil mCheckBoxUtil;
	/**
	 * Filled in initPopupWindowView with the two checkboxes whose text colour CheckBoxUtil
	 * switches between orange and black.
	 */
	private List<CheckBox> mFilterCheckList = new ArrayList<>();
	private PopupWindowUtil mPmlxPopupWindowUtil, mDqPopupWindowUtil, mZhpmPopupWindowUtil;
	private RankAdapter mRankAdapter;
	/**
	 * Page size sent with every search; a reply shorter than this is taken to mean no further
	 * pages exist.
	 */
	private int mSize = 10;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.query_college_rank_fragment, container, false);
		// Binding here, before returning the view, sets every annotated field before
		// onActivityCreated uses them.
		ButterKnife.bind(this,rootView);
		return  rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: initData creates the popups and request object that the listeners and
		// the option callback write into, and initView creates the adapter that
		// requestSchoolRankSearch reads for its offset.
		initData();
		initView();
		setEvent();
		requestSchoolRankSearchParam();
	}

	private void initData(){
		mPmlxPopupWindowUtil = new PopupWindowUtil(getContext());
		mDqPopupWindowUtil = new PopupWindowUtil(getContext());
		mZhpmPopupWindowUtil = new PopupWindowUtil(getContext());
		mSchoolRankReqData = new MReqQuerySchoolRankSearchData();
	}

	private void initView(){
		mRankAdapter = new RankAdapter();
		mRankListView.setAdapter(mRankAdapter);
		// getRefreshableView returns the inner ListView, which is the view that receives the
		// default empty view.
		ListViewUtils.setDefaultEmpty((ListView) mRankListView.getRefreshableView());
		ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
	}

	private void setEvent(){
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QueryCollegeRankFragment.this.finish();
			}
		});
		mPmlxCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPopupViewVisible(mPmlxCheck, mPmlxPopupWindowUtil);
			}
		});
		mZhpmCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null)
					return;
				// The colour switch runs before the popup toggle, so the tapped filter is
				// highlighted whether its popup opens or closes.
				mCheckBoxUtil.swichCheckBoxColor(mZhpmCheck);
				setPopupViewVisible(mZhpmCheck, mZhpmPopupWindowUtil);
			}
		});
		mDqCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null)
					return;
				mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
				setPopupViewVisible(mDqCheck, mDqPopupWindowUtil);
			}
		});

		mRankListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pulling down passes false, so the search restarts at offset 0 and replaces the
				// rows; pulling up passes true, so results are appended.
				requestSchoolRankSearch(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestSchoolRankSearch(true);
			}
		});
		mRankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tag was set to the row's data in fillView, so this cast relies on every row
				// being filled by RankAdapter.
				MResQuerySchoolRankSearchData data = (MResQuerySchoolRankSearchData) view.getTag();
				//区域查询学校排行点击进入学校详情页面
				FragmentJumpUtil.toCollegeDetail(QueryCollegeRankFragment.this.getUsualFragment(), "" + data.getSchoolId());
			}
		});
	}

	/**
	 * Fills the three popups from the fetched options and seeds mSchoolRankReqData with default
	 * ids; when data is null nothing is set up and mCheckBoxUtil stays null, leaving the filter
	 * buttons inert.
	 */
	private void initPopupWindowView(MResQuerySchoolRankSearchParamData data){
		if (data != null){
			List<MResQueryIdPairData> pmlxDataList = data.getPhList();
			MResQueryIdPairData pmlxItem = ArrayListUtil.isEmpty(pmlxDataList) ? null : pmlxDataList.get(0);
			// With an empty or missing first list the button falls back to a fixed label while the
			// type id later becomes -1.
			String pmlxTitle = pmlxItem == null ? "排行类型" : pmlxItem.getName();
			mPmlxCheck.setText(pmlxTitle);
			mPmlxPopupWindowUtil.initSelectPopup1(mPmlxCheck, data.getPhList());
			mPmlxPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
				@Override
				public void onClick(MResQueryIdPairData item) {
					//改变mPmlxCheck的文字
					mPmlxCheck.setText(item.getName());
					// Picking a type rebuilds the second popup from that type's children and
					// resets the rank id to the first child, or to 0 when there is none; e.g.
					// children A(id 5), B(id 7) give rank id 5 and label A.
					mSchoolRankReqData.setTypeId(item.getTheId());
					List<MResQueryIdPairData> dataList = item.getChildren();
					mZhpmPopupWindowUtil.initSelectPopup2(mZhpmCheck, dataList);
					if (ArrayListUtil.isEmpty(dataList) || dataList.get(0) == null){
						mSchoolRankReqData.setRankId(0);
						mZhpmCheck.setText("综合排名");
					}else {
						mSchoolRankReqData.setRankId(dataList.get(0).getTheId());
						mZhpmCheck.setText(dataList.get(0).getName());
					}
					requestSchoolRankSearch(false);
				}
			});

			// Until a type is picked, the second popup lists the children of the first type;
			// getListDataChildren returns null for an empty list.
			mZhpmPopupWindowUtil.initSelectPopup2(mZhpmCheck, getListDataChildren(data.getPhList(), 0));
			mZhpmPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
				@Override
				public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> dataMap, MResQueryIdPairData rootData) {
					mZhpmCheck.setText(selectedData.getName());
					mSchoolRankReqData.setRankId(selectedData.getTheId());
					requestSchoolRankSearch(false);
				}
			});

			//初始化mDqPopupWindowUtil
			mDqPopupWindowUtil.initSelectPopup3(mDqCheck, data.getDqList());
			mDqPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
				@Override
				public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> dataMap, MResQueryIdPairData rootData) {
					mDqCheck.setText(selectedData.getName());
					// The area id comes from rootData, the top node of the chosen path, and the
					// province id from the node actually selected.
					mSchoolRankReqData.setAreaId(rootData.getTheId());
					mSchoolRankReqData.setProId(selectedData.getTheId());
					requestSchoolRankSearch(false);
				}
			});

			//初始化mCheckBoxUtil
			mFilterCheckList.add(mZhpmCheck);
			mFilterCheckList.add(mDqCheck);
			mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList,
					R.color.text_orange, R.color.text_black);

			//初始化mSchoolRankReqData
			MResQueryIdPairData defaultPmlxData = ArrayListUtil.isEmpty(data.getPhList()) ? null : data.getPhList().get(0);
			// A missing default turns into -1 through getDefaultParamId; the rank id is seeded
			// from the deepest first descendant of the default type, not just its first child.
			mSchoolRankReqData.setTypeId(getDefaultParamId(defaultPmlxData));			//排行类型id
			if (defaultPmlxData != null){
				MResQueryIdPairData defaultZhpmData = getDefaultSelectedData(defaultPmlxData.getChildren());
				mSchoolRankReqData.setRankId(getDefaultParamId(defaultZhpmData));		//排名类型id
			}
			// 地区取第一个顶层节点，省份取它下面的第一个叶子（与弹窗一致）
			MResQueryIdPairData defaultDqData = ArrayListUtil.isEmpty(data.getDqList()) ? null : data.getDqList().get(0);
			mSchoolRankReqData.setAreaId(getDefaultParamId(defaultDqData));				//所属地区id
			if (defaultDqData != null){
				// Descends the first children of the default area to a leaf, so the province
				// default is that leaf's id.
				MResQueryIdPairData sxData = getDefaultSelectedData(defaultDqData.getChildren());
				mSchoolRankReqData.setProId(getDefaultParamId(sxData));					//所属省份id
			}
		}
	}

	/**
	 * Follows the first element of each level until it reaches one without children and returns
	 * it; a null or empty list, or a null first element, yields null. For [X{children:[Y, Z]}]
	 * with Y childless, the result is Y.
	 */
	private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> dataList){
		MResQueryIdPairData defaultData = null;
		if (!ArrayListUtil.isEmpty(dataList)){
			if (dataList.get(0) != null && !ArrayListUtil.isEmpty(dataList.get(0).getChildren())){
				defaultData = getDefaultSelectedData(dataList.get(0).getChildren());
			}else {
				defaultData = dataList.get(0);
			}
		}
		return defaultData;
	}

	private long getDefaultParamId(MResQueryIdPairData data){
		// -1 stands for no selection and reaches the server as the string "-1".
		return data == null ? -1 : data.getTheId();
	}

	/**
	 * Only emptiness is checked, so index must lie within the list; a null element yields null.
	 */
	private List<MResQueryIdPairData> getListDataChildren(List<MResQueryIdPairData> dataList, int index){
		if (ArrayListUtil.isEmpty(dataList))
			return null;
		MResQueryIdPairData data = dataList.get(index);
		if (data == null)
			return null;
		else
			return data.getChildren();
	}

	/**
	 * Toggles: a showing popup is hidden, a hidden one is shown anchored to v.
	 */
	private void setPopupViewVisible(View v, PopupWindowUtil popupWindowUtil){
		if (!popupWindowUtil.isPopupShowing()){
			popupWindowUtil.showPopupWindow(v);
		}else {
			popupWindowUtil.hidePopupWindow();
		}
	}

	/**
	 * Joins province and city for the row label: ("A","A") gives "A", ("A","B") gives "A·B", a
	 * single non-empty part is used alone, and two empty parts give "".
	 */
	private String getAreaName(String proName, String cityName){
		String areaName = "";
		if (!TextUtils.isEmpty(proName) && !TextUtils.isEmpty(cityName)){
			if (TextUtils.equals(proName, cityName)){
				areaName = proName;
			}else {
				areaName = String.format("%s·%s", proName, cityName);
			}
		}else if (!TextUtils.isEmpty(proName)){
			areaName = proName;
		}else if (!TextUtils.isEmpty(cityName)){
			areaName = cityName;
		}
		return areaName;
	}

	private void requestSchoolRankSearchParam(){
		Request.getQuerySchoolRankSearchParam(ListenerAdapter.createObjectListener(
				MResQuerySchoolRankSearchParamData.class, new UsualDataBackListener<MResQuerySchoolRankSearchParamData>(this) {
					@Override
					protected void onComplete(boolean isSucess, MResQuerySchoolRankSearchParamData data) {
						// On failure nothing is initialised and no list request is made, so the
						// list stays empty until the fragment is recreated.
						if (isSucess){
							initPopupWindowView(data);
							requestSchoolRankSearch(false);
						}
					}
				}));
	}

	/**
	 * All ids are sent as decimal strings; with isRefresh true the offset is the number of rows
	 * already shown, e.g. 20 rows give offset "20" and size "10".
	 */
	private void requestSchoolRankSearch(boolean isRefresh){
		String typeId = "" + mSchoolRankReqData.getTypeId();
		String phId  = "" + mSchoolRankReqData.getRankId();
		String provinceId = "" + mSchoolRankReqData.getAreaId();
		String cityId = "" + mSchoolRankReqData.getProId();
		String offset = "0";
		if (isRefresh)
			offset = "" + mRankAdapter.getCount();
		String size = "" + mSize;
		Request.getQuerySchoolRankSearch(typeId, phId, provinceId, cityId, offset, size,
				ListenerAdapter.createArrayListener(MResQuerySchoolRankSearchData.class,
						new UsualDataBackListener<List<MResQuerySchoolRankSearchData>>(this) {
							@Override
							protected void onComplete(boolean isSucess, List<MResQuerySchoolRankSearchData> data) {
								// Stops the refresh indicator whether or not the request
								// succeeded.
								mRankListView.onRefreshComplete();
								if (isSucess){
									// A short page disables pull-up: 7 rows with size 10 give
									// PULL_FROM_START, while exactly 10 keep BOTH, so one further
									// pull may return nothing.
									PullToRefreshBase.Mode mode = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START
											: PullToRefreshBase.Mode.BOTH;
									mRankListView.setMode(mode);
									List<MResQuerySchoolRankSearchData> mergeList = data;
									if (isRefresh)
										mergeList = ViewUtil.mergeList(mRankAdapter.getDatas(), data);
									mRankAdapter.setDatas(mergeList);
								}
							}
						}));
	}

	/**
	 * Existing tags are removed first, so a row view filled before shows only the new tags; each
	 * tag keeps just a right margin of view_margin.
	 */
	private void addTagViews(FlowLayout mTagFlowLayout, List<String> dataList) {
		if (mTagFlowLayout != null) {
			mTagFlowLayout.removeAllViews();
		}
		if (!ArrayListUtil.isEmpty(dataList) && mTagFlowLayout != null) {
			for (String name : dataList) {
				View view = View.inflate(getContext(), R.layout.query_college_detail_tag_item, null);
				TextView textView = (TextView) view.findViewById(R.id.query_college_detail_tag_text);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
				layoutParams.leftMargin = 0;
				layoutParams.topMargin = 0;
				layoutParams.rightMargin = getResources()
						.getDimensionPixelOffset(R.dimen.view_margin);
				layoutParams.bottomMargin = 0;
				textView.setLayoutParams(layoutParams);
				textView.setText(name);
				mTagFlowLayout.addView(view);
			}
		}
	}

	private class RankAdapter extends QuickAdapter<MResQuerySchoolRankSearchData>{

		@Override
		protected int getLayoutRes(int viewType) {
			return R.layout.query_college_rank_item;
		}

		@Override
		protected void fillView(int position, View convertView, ViewGroup parent, MResQuerySchoolRankSearchData data) {
			// AQuery wraps the row view so children are looked up by id within that row only.
			AQuery aQuery = new AQuery(convertView);
			CircleImageView schoolIcon = (CircleImageView) aQuery.id(R.id.query_college_rank_icon).getView();
			// SOURCE keeps the original download on disk and the memory cache is skipped, so each
			// bind reloads the icon from disk.
			Glide.with(getActivity())
					.load(data.getSchoolIconUrl())
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.skipMemoryCache(true)
					.into(schoolIcon);
			FlowLayout flowLayout = (FlowLayout) aQuery.id(R.id.query_college_rank_label_layout).getView();
			addTagViews(flowLayout, data.getTags());
			aQuery.id(R.id.query_college_rank_name).text(data.getSchoolName());
			aQuery.id(R.id.query_college_rank_rank).text("" + data.getPm());
			aQuery.id(R.id.query_college_rank_area).text(getAreaName(data.getProName(), data.getCityName()));
			// Stored for the item click listener, which reads it to find the school id.
			convertView.setTag(data);
		}
	}
}
