/*
 * Shows a paged, pull-to-refresh list of cities that the user narrows with three popup filters and
 * can add to or remove from a comparison. onActivityCreated reads a preset search type and id from
 * the intent, builds the views and listeners, then asks for the filter options. When those arrive,
 * initPopupView fills the three popups, seeds each filter with its first option, applies the
 * intent preset over those seeds, and starts the first search. Every search reads its filter ids
 * and key from the shared mCitySearchReqData, which the popups and the preset write. Filter taps
 * do nothing until the options have loaded, because mCheckBoxUtil is only created then.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryCitySearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市列表Fragment
 * 
 */
public class QueryCityListFragment extends UsualFragment{

	/**
	 * Intent extra keys; initData reads the search type and id under CITY_SEARCH_TYPE and
	 * CITY_SEARCH_ID.
	 */
	public static final String CITY_SEARCH_TYPE = "CitySearchType";
	public static final String CITY_SEARCH_ID = "CitySearchId";
	public static final String CITY_SERACH_PARAM = "CitySearchParam";

	@BindView(R.id.common_title)
	TitleView mTitleView;
	@BindView(R.id.query_city_list)
	CustomPtrListView mCityListView;

	@BindView(R.id.query_city_list_jjnj_btn)
	CheckBox mJjnjCheck;
	@BindView(R.id.query_city_list_xzjb_btn)
	CheckBox mXzjbCheck;
	@BindView(R.id.query_city_list_dlqh_btn)
	CheckBox mDlqhCheck;
	@BindView(R.id.query_city_list_compare_btn)
	Button mContrastBtn;

	private AQuery mQuery;
	/**
	 * Stays null until the filter-option request succeeds; initPopupView only builds the popups
	 * when it is set.
	 */
	private MResQueryCitySearchParamData mCitySearchParam;
	/**
	 * Current search criteria; every call to requestCitySearch reads its key and filter ids from
	 * this object.
	 */
	private MReqQueryCitySearchData mCitySearchReqData;

	private PopupWindowUtil mJjnjPopupWindowUtil;
	private PopupWindowUtil mXzjbPopupWindowUtil;
	private PopupWindowUtil mDlqhPopupWindowUtil;

	private CityAdapter mCityAdapter;

	/**
	 * Page length sent with each search, and also the threshold for deciding whether another page
	 * may exist.
	 */
	private int mSize = 10;
	/**
	 * The first onResume must not search, because the first search starts only after the filter
	 * options arrive; later resumes reload from the top.
	 */
	private boolean mIsFirstShow = true;

	/**
	 * Preset from the intent; setFilterParam copies mId into the filter that mSearchType selects.
	 */
	private int mSearchType;
	private long mId;

	/**
	 * Created only in initPopupView, so the filter-checkbox listeners return early while it is
	 * null.
	 */
	private CheckBoxUtil mCheckBoxUtil;
	private List<CheckBox> mFilterCheckList = new ArrayList<>();


	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.query_city_list_fragment, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Order matters: views and the adapter must exist before the parameter request, since its
		// callback builds popups and runs a search that uses mCityAdapter.
		initData();
		initView();
		setEvent();
		requestCitySearchParam();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!mIsFirstShow){
			requestCitySearch(false);
		}
		mIsFirstShow = false;
	}

	private void initData() {
		// getView() is already set here, because onCreateView returned the inflated view before
		// onActivityCreated runs.
		mQuery = new AQuery(getView());
		mCitySearchReqData = new MReqQueryCitySearchData();

		mJjnjPopupWindowUtil = new PopupWindowUtil(getContext());
		mXzjbPopupWindowUtil = new PopupWindowUtil(getContext());
		mDlqhPopupWindowUtil = new PopupWindowUtil(getContext());

		IntentUtil intentUtil = new IntentUtil(getIntent());
		// Both default to 0, which matches no case in setFilterParam, so no preset is applied.
		mId = intentUtil.getLong(CITY_SEARCH_ID, 0);
		mSearchType = intentUtil.getInt(CITY_SEARCH_TYPE, 0);
	}

	private void initView(){
		AQuery q = new AQuery(getView());

		q.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
		q.id(R.id.common_title_text).text("城市大全");
		q.id(R.id.common_title_right_btn_img).visible();


		mCityAdapter = new CityAdapter();
		mCityListView.setAdapter(mCityAdapter);
		ListViewUtils.setDefaultEmpty(mCityListView.getRefreshableView());
	}

	private void setEvent(){
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleView.setOnRightImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentJumpUtil.toQuerySearchHis(getUsualFragment(), 2);
			}
		});
		mJjnjCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps until the filter options have loaded; after that it recolours the
				// boxes through mCheckBoxUtil and toggles this filter's popup.
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mJjnjCheck);
				setPopupWindowVisible(mJjnjCheck, mJjnjPopupWindowUtil);
			}
		});
		mXzjbCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mXzjbCheck);
				setPopupWindowVisible(mXzjbCheck, mXzjbPopupWindowUtil);
			}
		});
		mDlqhCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mDlqhCheck);
				setPopupWindowVisible(mDlqhCheck, mDlqhPopupWindowUtil);
			}
		});

		// Pull-down reloads from offset 0 and replaces the list; pull-up asks for the next page
		// after the rows already shown.
		mCityListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestCitySearch(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestCitySearch(true);
			}
		});

		// 查看城市详情
		mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// CityAdapter.fillView stores each row's data object as its view tag, so the
				// tapped row's city id is read from there.
				MResQueryCitySearchData data = (MResQueryCitySearchData) view.getTag();
				FragmentJumpUtil.toCityDetail(getUsualFragment(), data.getCityId() + "", "3");
			}
		});

		mContrastBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentJumpUtil.toContrastList(getUsualFragment(), 2);
			}
		});
	}

	/**
	 * Each tap toggles the popup: it hides it if it is open, otherwise shows it anchored to the
	 * tapped checkbox.
	 */
	private void setPopupWindowVisible(View view, PopupWindowUtil popupViewUtil){
		if (popupViewUtil.isPopupShowing()){
			popupViewUtil.hidePopupWindow();
		}else {
			popupViewUtil.showPopupWindow(view);
		}
	}

	private void initPopupView(){
		if (mCitySearchParam != null){
			// Each popup gets its option list, and the request is seeded with the first option's
			// id, so the first search sends a concrete value instead of an unset one.
			mJjnjPopupWindowUtil.initSelectPopup2(mJjnjCheck, mCitySearchParam.getJjnj());
			mCitySearchReqData.setJjnjId(getIndexDataId(mCitySearchParam.getJjnj(), 0));
			mJjnjPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
				@Override
				public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> childSelectedMap, MResQueryIdPairData selectedParentData) {
					// When the user confirms a choice, only this filter's id changes, and the list
					// reloads from the first page.
					mCitySearchReqData.setJjnjId(selectedData.getTheId());
					requestCitySearch(false);
				}
			});

			mXzjbPopupWindowUtil.initSelectPopup2(mXzjbCheck, mCitySearchParam.getXzjb());
			mCitySearchReqData.setXzjbId(getIndexDataId(mCitySearchParam.getXzjb(), 0));
			mXzjbPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
				@Override
				public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> childSelectedMap, MResQueryIdPairData selectedParentData) {
					mCitySearchReqData.setXzjbId(selectedData.getTheId());
					requestCitySearch(false);
				}
			});

			mDlqhPopupWindowUtil.initSelectPopup2(mDlqhCheck, mCitySearchParam.getDlqh());
			mCitySearchReqData.setDlqhId(getIndexDataId(mCitySearchParam.getDlqh(), 0));
			mDlqhPopupWindowUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
				@Override
				public void onClick(MResQueryIdPairData selectedData, Map<Long, MResQueryIdPairData> childSelectedMap, MResQueryIdPairData selectedParentData) {
					mCitySearchReqData.setDlqhId(selectedData.getTheId());
					requestCitySearch(false);
				}
			});

			mFilterCheckList.add(mJjnjCheck);
			mFilterCheckList.add(mXzjbCheck);
			mFilterCheckList.add(mDlqhCheck);
			// The three filter boxes are grouped so CheckBoxUtil can switch their text colours
			// between the text_orange and text_black resources.
			mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);

			// Runs after the first-option defaults so the intent preset overwrites the default for
			// its filter; the Tslb id has no popup and is only ever set here.
			setFilterParam();
		}
	}

	private void setFilterParam(){
		// Example: type -11 with id 57 sets the Dlqh id to 57, replacing its first-option default;
		// any other type, including the default 0, changes nothing.
		switch (mSearchType){
			case -12: mCitySearchReqData.setTslbId(mId); break;
			case -11: mCitySearchReqData.setDlqhId(mId); break;
			case -10: mCitySearchReqData.setXzjbId(mId); break;
			case -9: mCitySearchReqData.setJjnjId(mId); break;
			default: break;
		}
	}

	/**
	 * 获取数据Id
	 */
	private long getIndexDataId(List<MResQueryIdPairData> searchParams, int index){
		// Returns 0 when the list is null or empty, or when the element at index is null. Example:
		// index 0 of a list whose first item has id 5 gives 5. A non-empty list shorter than index
		// + 1 throws.
		long selectedId = 0;
		if (!ArrayListUtil.isEmpty(searchParams)){
			MResQueryIdPairData searchParam = searchParams.get(index);
			selectedId = (searchParam == null)?0:searchParam.getTheId();
		}
		return selectedId;
	}

	/**
	 * 请求城市检索参数
	 */
	private void requestCitySearchParam(){
		Request.getQueryCitySearchParam("0", ListenerAdapter.createObjectListener(MResQueryCitySearchParamData.class,
				new UsualDataBackListener<MResQueryCitySearchParamData>(this) {
					@Override
					protected void onComplete(boolean isSuccess, MResQueryCitySearchParamData data) {
						// On failure nothing happens: the popups stay unbuilt, the filter taps
						// stay inert, and no search is made.
						if (isSuccess){
							mCitySearchParam = data;
							initPopupView();
							requestCitySearch(false);
						}
					}
				}));
	}

	/**
	 * 请求搜索城市
	 */
	private void requestCitySearch(boolean isLoadMore){
		// A null key is replaced by a non-null string before it is sent.
		String key = StringUtil.getNoNullString(mCitySearchReqData.getKey());
		String jjnjId = mCitySearchReqData.getJjnjId() + "";
		String xzjbId = mCitySearchReqData.getXzjbId() + "";
		String dlqhId = mCitySearchReqData.getDlqhId() + "";
		String tslbId = mCitySearchReqData.getTslbId() + "";
		// Loading more uses the row count as the offset. Example: with 20 rows shown, it sends
		// offset "20" and length "10"; a refresh always sends "0".
		String offeset = (isLoadMore)?(mCityAdapter.getCount() + ""):("0");
		String length = mSize + "";

		Request.getQueryCitySearch(key, jjnjId, xzjbId, dlqhId, tslbId, offeset, length, ListenerAdapter.createArrayListener(MResQueryCitySearchData.class,
				new UsualDataBackListener<List<MResQueryCitySearchData>>(this) {
					@Override
					protected void onComplete(boolean isSuccess, List<MResQueryCitySearchData> data) {
						// Stops the refresh indicator whether or not the request succeeded.
						mCityListView.onRefreshComplete();
						if (isSuccess){
							// A short page means there is nothing more to load, so pull-up is
							// turned off. Example: 7 rows with mSize 10 gives PULL_FROM_START. A
							// full page of 10 keeps BOTH.
							mCityListView.setMode((data.size() < mSize)? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);

							// Appends the new page to the rows already shown when loading more;
							// otherwise the new rows replace them.
							List<MResQueryCitySearchData> mergeList = (isLoadMore)?(ViewUtil.mergeList(mCityAdapter.getDatas(), data)):(data);

							mCityAdapter.setDatas(mergeList);
							// The list's title layout is shown only while there is at least one
							// row.
							mQuery.id(R.id.query_city_list_title_layout).visibility((mCityAdapter.getCount() > 0)? View.VISIBLE:View.GONE);
						}
					}
				}));
	}

	/**
	 * 城市对比
	 */
	private void requestCityCompareAdd(String cityId, String state){
		// state is "1" to add the city to the comparison and "0" to remove it, as chosen by the
		// row checkbox.
		Request.getQueryCityCompareAdd(cityId, state, ListenerAdapter.createObjectListener(Object.class,
				new UsualDataBackListener<Object>(this) {
					@Override
					protected void onComplete(boolean isSuccess, Object data) {
						if (isSuccess){
							showToast("操作成功！");
							// Reloads from the first page so every row's comparison flag and label
							// reflect the server after the change.
							requestCitySearch(false);
						} else {
							// On failure, the unchanged rows go back to the adapter so each
							// checkbox can be redrawn from its row's isInCompare value instead of
							// the user's tap.
							mCityAdapter.setDatas(mCityAdapter.getDatas());
						}
					}
				}));
	}

	/**
	 * Uses one row layout and binds each MResQueryCitySearchData into it.
	 */
	private class CityAdapter extends QuickAdapter<MResQueryCitySearchData> {
		@Override
		protected int getLayoutRes(int type) {
			return R.layout.query_city_list_item;
		}

		@Override
		protected void fillView(int position, View itemView, ViewGroup parent, final MResQueryCitySearchData data) {
			AQuery q = new AQuery(itemView);

			q.id(R.id.query_city_list_city_name).text(data.getCityName());
			q.id(R.id.query_city_list_school_count).text(data.getSchoolCount() + "");
			final CheckBox compareCheck = q.id(R.id.query_city_list_contrast_check).getCheckBox();
			// A value of 1 marks a city that is already being compared; this sets both the checked
			// state and the label.
			boolean isCompare = data.getIsInCompare() == 1;
			q.id(R.id.query_city_list_contrast_check).checked(isCompare).text(isCompare? "取消对比":"添加对比");
			// The listener is reattached on every fill so it captures this row's data when a
			// recycled view is reused.
			compareCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox compareCheckTmp = (CheckBox) v;
					// The checkbox has already toggled when onClick runs, so isChecked is the
					// state the user wants; the label changes at once, before the request returns.
					boolean isChecked = compareCheckTmp.isChecked();
					requestCityCompareAdd(data.getCityId() + "", isChecked ? "1":"0");
					compareCheck.setText(isChecked ? "取消对比":"添加对比");
				}
			});

			// The item click listener reads this tag to find the tapped city.
			itemView.setTag(data);
		}
	}

}
