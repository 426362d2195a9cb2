/*
 * Shows a searchable, filterable and paged list of schools. Once the activity exists it fetches
 * the filter parameters, builds three popup pickers from them, fills the shared request object
 * with default ids and then runs the first search. After that, the type checkbox, a popup's
 * complete button, pull-down, pull-up and every text edit each change mChangeProfReqData and call
 * requestChangeProfSearch. That method turns the ids into strings and pages by the adapter's
 * current count. A sequence counter lets only the newest search's response touch the list, and
 * tapping a row opens the detail screen using the data stored as that row view's tag.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVoluChangeProfSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluChangeProfSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluChangeProfSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.CheckBoxUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description: 志愿填报页面，三位一体。
 */
public class QueryChangeProfessionalFragment extends UsualFragment implements TextWatcher {
	@BindView(R.id.query_change_professional_back_btn) ImageButton mBackBtn;
	@BindView(R.id.query_change_professional_area_btn) CheckBox mDqCheck;
	@BindView(R.id.query_change_professional_class_btn) CheckBox mLbCheck;
	@BindView(R.id.query_change_professional_filter_btn) CheckBox mSxCheck;
	@BindView(R.id.query_change_professional_list) CustomPtrListView mMajorList;
	@BindView(R.id.query_change_professional_type_check) CheckBox mTypeCheck;
	@BindView(R.id.title_status_bar_view) View mStatusBar;
	@BindView(R.id.query_change_professional_search_edit) EditText mSearchEdit;
	/**
	 * Page size sent with every search; a response with fewer rows than this turns pull-up loading
	 * off.
	 */
	private int mSize = 10;
	private ChangeProfAdapter mChangeProfAdapter;
	/**
	 * Holds every current search parameter between calls; an id of -1 means unset and is sent as
	 * an empty string.
	 */
	private MReqQueryVoluChangeProfSearchData mChangeProfReqData;
	private PopupWindowUtil mDqPopupUtil;
	private PopupWindowUtil mLbPopupUtil;
	private PopupWindowUtil mSxPopupUtil;
	/**
	 * Sent as is; the type checkbox sets it to "1" when checked and "0" when unchecked.
	 */
	private String mType = "0";
	private View mDivider;
	private List<CheckBox> mFilterCheckList = new ArrayList<>();
	/**
	 * Stays null until a successful parameter response reaches initPopupView, so the three filter
	 * checkboxes ignore clicks before then.
	 */
	private CheckBoxUtil mCheckBoxUtil;
	private AQuery mQuery;
	/**
	 * Each search takes the next value, and a response whose captured value no longer matches is
	 * ignored.
	 */
	private int mSearchSeq;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.query_change_professional_fragment, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: initData must create the request object, popup helpers and mQuery
		// before the listeners and the parameter response use them. getView() is non-null here
		// because onCreateView has already returned the root.
		initData();
		initView();
		setEvent();
		requestChangeProfSearchParam();
	}

	private void initData() {
		mChangeProfReqData = new MReqQueryVoluChangeProfSearchData();
		mDqPopupUtil = new PopupWindowUtil(getContext());
		mLbPopupUtil = new PopupWindowUtil(getContext());
		mSxPopupUtil = new PopupWindowUtil(getContext());
		mQuery = new AQuery(getView());
	}

	private void initView() {
		AQuery query = new AQuery(getView());
		query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
		query.id(R.id.common_title_text).text("三位一体");
		mDivider = query.id(R.id.divider).getView();
		mChangeProfAdapter = new ChangeProfAdapter();
		mMajorList.setAdapter(mChangeProfAdapter);
		ListViewUtils.setDefaultEmpty(mMajorList.getRefreshableView());
		ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
	}

	private void setEvent() {
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The fragment is its own watcher, so every edit ends in afterTextChanged and starts a new
		// first-page search.
		mSearchEdit.addTextChangedListener(this);

		mTypeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mType = isChecked ? "1" : "0";
				// Any change of type reloads from the first page with the dialog shown.
				requestChangeProfSearch(false, true);
			}
		});

		mDqCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipped until the popups exist; otherwise it swaps the checkbox colours and
				// toggles its popup.
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mDqCheck);
				setPopupWinDowVisible(mDqPopupUtil, mDqCheck);
			}
		});

		mLbCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mLbCheck);
				setPopupWinDowVisible(mLbPopupUtil, mLbCheck);
			}
		});

		mSxCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCheckBoxUtil == null) return;
				mCheckBoxUtil.swichCheckBoxColor(mSxCheck);
				setPopupWinDowVisible(mSxPopupUtil, mSxCheck);
			}
		});

		mMajorList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestChangeProfSearch(false, true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up passes isLoadMore so the request starts at the current row count and the
				// results are appended.
				requestChangeProfSearch(true, true);
			}
		});

		mMajorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's data comes from the tag that fillView sets on each item view.
				MResQueryVoluChangeProfSearchData data = (MResQueryVoluChangeProfSearchData) view.getTag();
				FragmentJumpUtil.toChangeProfDetail(getUsualFragment(), data.getSchoolId() + "");
			}
		});
	}

	/**
	 * Toggles the popup: a second click on the same checkbox hides what the first one showed.
	 */
	private void setPopupWinDowVisible(PopupWindowUtil popupUtil, View view) {
		if (popupUtil.isPopupShowing()) {
			popupUtil.hidePopupWindow();
		} else {
			popupUtil.showPopupWindow(view);
		}
	}

	private void initPopupView(final MResQueryVoluChangeProfSearchParamData data) {
		// The area and filter popups use initSelectPopup3, the category popup initSelectPopup2.
		// The filter popup gets seven synthetic groups rather than a list from the server.
		mDqPopupUtil.initSelectPopup3(mDqCheck, data.getDqList());
		mLbPopupUtil.initSelectPopup2(mLbCheck, data.getLbList());
		mSxPopupUtil.initSelectPopup3(mSxCheck, createFilterDatas(data));
		mDqPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
			@Override
			public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> paramMap, MResQueryIdPairData parent) {
				mDqCheck.setText(data.getName());
				// The area popup reports the picked item and its parent: the parent's id becomes
				// the area id and the picked item's id the pro id.
				mChangeProfReqData.setAreaId(parent.getTheId());
				mChangeProfReqData.setProId(data.getTheId());
				requestChangeProfSearch(false, true);
			}
		});
		mLbPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
			@Override
			public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> paramMap, MResQueryIdPairData parent) {
				mLbCheck.setText(data.getName());
				mChangeProfReqData.setLbId(data.getTheId());
				requestChangeProfSearch(false, true);
			}
		});
		mSxPopupUtil.setCompleteBtnClickListener(new PopupWindowUtil.OnCompleteBtnClicked() {
			@Override
			public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> paramMap, MResQueryIdPairData parent) {
				// paramMap is keyed by the group ids that createFilterDatas assigns. A group with
				// no entry yields null, which getDefaultParamId maps to -1, so that filter is sent
				// empty.
				mChangeProfReqData.setLqpcId(getDefaultParamId(paramMap.get(Constants.LQPC_ID)));
				mChangeProfReqData.setYxtsId(getDefaultParamId(paramMap.get(Constants.YXTS_ID)));
				mChangeProfReqData.setYxlsId(getDefaultParamId(paramMap.get(Constants.YXLS_ID)));
				mChangeProfReqData.setXlccId(getDefaultParamId(paramMap.get(Constants.XLCC_ID)));
				mChangeProfReqData.setBxxzId(getDefaultParamId(paramMap.get(Constants.BXXZ_ID)));
				mChangeProfReqData.setGnsxblId(getDefaultParamId(paramMap.get(Constants.GNSXBL_ID)));
				mChangeProfReqData.setCglxblId(getDefaultParamId(paramMap.get(Constants.CGLXBL_ID)));
				requestChangeProfSearch(false, true);
			}
		});
		mFilterCheckList.add(mDqCheck);
		mFilterCheckList.add(mLbCheck);
		mFilterCheckList.add(mSxCheck);
		mCheckBoxUtil = new CheckBoxUtil(getContext(), mFilterCheckList, R.color.text_orange, R.color.text_black);
		// Example of the default-area lookup. If the hardcoded name is a top-level area, area is
		// set and province stays null, so the pro id falls back to the first leaf of the whole
		// tree. If the name is a child of some area, both are set and the checkbox shows it. If it
		// matches neither, the area id is the first area's id, or -1 for an empty list.
		MResQueryIdPairData[] areaData = getAreaDatas(data.getDqList(), getInitializeAreaData());
		MResQueryIdPairData area = areaData[0], province = areaData[1];
		if (area == null) {
			mChangeProfReqData.setAreaId(ArrayListUtil.isEmpty(data.getDqList()) ? -1 : data.getDqList().get(0).getTheId()); //未匹配到区域时取第一个区域
		} else {
			mChangeProfReqData.setAreaId(area.getTheId());
		}
		if (province == null) {
			mChangeProfReqData.setProId(getDefaultParamId(getDefaultSelectedData(data.getDqList())));
		} else {
			mChangeProfReqData.setProId(province.getTheId());
			mDqCheck.setText(province.getName());
		}

		// Each remaining parameter defaults to the first leaf of its own list, or -1 when that
		// list is empty.
		mChangeProfReqData.setLbId(getDefaultParamId(getDefaultSelectedData(data.getLbList())));
		mChangeProfReqData.setLqpcId(getDefaultParamId(getDefaultSelectedData(data.getLqpcList())));
		mChangeProfReqData.setYxtsId(getDefaultParamId(getDefaultSelectedData(data.getYxtsList())));
		mChangeProfReqData.setYxlsId(getDefaultParamId(getDefaultSelectedData(data.getYxlsList())));
		mChangeProfReqData.setXlccId(getDefaultParamId(getDefaultSelectedData(data.getXlccList())));
		mChangeProfReqData.setBxxzId(getDefaultParamId(getDefaultSelectedData(data.getBxxzList())));
		mChangeProfReqData.setGnsxblId(getDefaultParamId(getDefaultSelectedData(data.getGnsxblList())));
		mChangeProfReqData.setCglxblId(getDefaultParamId(getDefaultSelectedData(data.getCglxblList())));
	}

	private String getInitializeAreaData() {
		//默认区域写死为浙江
		return "浙江";
	}

	//获取区域数据，长度为2的数组中，第一个为匹配到的区域，第二个为该区域下匹配到的省份。
	private MResQueryIdPairData[] getAreaDatas(List<MResQueryIdPairData> dqList, String areaStr) {
		// Both slots stay null when the list or the name is empty.
		MResQueryIdPairData[] result = new MResQueryIdPairData[2];
		if (ArrayListUtil.isEmpty(dqList) || TextUtils.isEmpty(areaStr)) {
			return result;
		}
		MResQueryIdPairData area = null, province = null;
		// Top-level names are checked first, so a top-level match wins over a child with the same
		// name.
		if (!isArea(dqList, areaStr)) {
			for (MResQueryIdPairData item : dqList) {
				// Null areas are skipped, and the first area whose children contain the name wins.
				if (item != null) {
					province = getProvince(item.getChildren(), areaStr);
					if (province != null) {
						area = item;
						break;
					}
				}
			}
		} else {
			area = getArea(dqList, areaStr);
			province = null;
		}
		result[0] = area;
		result[1] = province;
		return result;
	}

	private boolean isArea(List<MResQueryIdPairData> dqList, String areaStr) {
		return getArea(dqList, areaStr) != null;
	}

	private MResQueryIdPairData getArea(List<MResQueryIdPairData> dqList, String areaStr) {
		MResQueryIdPairData result = null;
		for (MResQueryIdPairData area : dqList) {
			// Calling equals on areaStr means an area with a null name simply doesn't match.
			// areaStr is non-empty because the caller checked it.
			if (areaStr.equals(area.getName())) {
				result = area;
				break;
			}
		}
		return result;
	}

	private MResQueryIdPairData getProvince(List<MResQueryIdPairData> provinceList, String areaStr) {
		MResQueryIdPairData result = null;
		if (!ArrayListUtil.isEmpty(provinceList)) {
			Iterator<MResQueryIdPairData> iterator = provinceList.iterator();
			while (iterator.hasNext()) {
				MResQueryIdPairData province = iterator.next();
				if (areaStr.equals(province.getName())) {
					result = province;
					break;
				}
			}
		}
		return result;
	}

	//找出默认被选中的页面参数信息（属于树状结构）
	private MResQueryIdPairData getDefaultSelectedData(List<MResQueryIdPairData> datas) {
		// Follows the first element down the tree. For example [A{children:[B, C]}] gives B when B
		// has no children. A null first element is returned as null, which becomes -1.
		MResQueryIdPairData data = null;
		if (!ArrayListUtil.isEmpty(datas)) {
			if (datas.get(0) != null && !ArrayListUtil.isEmpty(datas.get(0).getChildren())) {
				data = getDefaultSelectedData(datas.get(0).getChildren());
			} else {
				data = datas.get(0);
			}
		}
		return data;
	}

	/**
	 * -1 is the unset marker that getIdStr later sends as an empty string.
	 */
	private long getDefaultParamId(MResQueryIdPairData data) {
		return data == null ? -1 : data.getTheId();
	}

	private List<MResQueryIdPairData> createFilterDatas(MResQueryVoluChangeProfSearchParamData data) {
		// The order of the groups here sets their order in the filter popup. Each group's id is
		// the same Constants key used to read paramMap when the popup completes.
		List<MResQueryIdPairData> FilterDatas = new ArrayList<>();
		FilterDatas.add(createOneFilterData(Constants.LQPC_ID.longValue(), "分段", data.getLqpcList()));
		FilterDatas.add(createOneFilterData(Constants.YXTS_ID.longValue(), "院校特色", data.getYxtsList()));
		FilterDatas.add(createOneFilterData(Constants.YXLS_ID.longValue(), "院校隶属", data.getYxlsList()));
		FilterDatas.add(createOneFilterData(Constants.XLCC_ID.longValue(), "学历层次", data.getXlccList()));
		FilterDatas.add(createOneFilterData(Constants.BXXZ_ID.longValue(), "办学性质", data.getBxxzList()));
		FilterDatas.add(createOneFilterData(Constants.GNSXBL_ID.longValue(), "国内升学比例", data.getGnsxblList()));
		FilterDatas.add(createOneFilterData(Constants.CGLXBL_ID.longValue(), "出国留学比例", data.getCglxblList()));
		return FilterDatas;
	}

	private MResQueryIdPairData createOneFilterData(long theId, String name, List<MResQueryIdPairData> children) {
		MResQueryIdPairData data = new MResQueryIdPairData();
		data.setName(name);
		data.setChildren(children);
		data.setTheId(theId);
		return data;
	}

	private void requestChangeProfSearchParam() {
		Request.getQueryVoluChangeProfSearchParam(
				ListenerAdapter.createObjectListener(MResQueryVoluChangeProfSearchParamData.class,
				new UsualDataBackListener<MResQueryVoluChangeProfSearchParamData>(this) {
					@Override
					protected void onComplete(boolean isSuccess, MResQueryVoluChangeProfSearchParamData data) {
						// On failure nothing is built, so the filter checkboxes stay inactive and
						// no search is made. On success the first search runs without a dialog.
						if (isSuccess) {
							initPopupView(data);
							requestChangeProfSearch(false, false);
						}
					}
				}));
	}

	private String getIdStr(long id) {
		// Example: 12 gives "12", and -1 gives "".
		return id < 0 ? "" : (id + "");
	}

	private void requestChangeProfSearch(final boolean isLoadMore, boolean isShowDialog) {
		// Example: with 20 rows shown, load-more sends start "20" and size "10". A refresh always
		// sends "0".
		String start = isLoadMore ? mChangeProfAdapter.getCount() + "" : "0";
		String size = mSize + "";
		final int seq = ++mSearchSeq;
		Request.getQueryVoluChangeProfSearch(StringUtil.getNoNullString(mChangeProfReqData.getKey()),
				mType, getIdStr(mChangeProfReqData.getAreaId()), getIdStr(mChangeProfReqData.getProId()),
				getIdStr(mChangeProfReqData.getLbId()), getIdStr(mChangeProfReqData.getLqpcId()),
				getIdStr(mChangeProfReqData.getYxtsId()), getIdStr(mChangeProfReqData.getYxlsId()),
				getIdStr(mChangeProfReqData.getXlccId()), getIdStr(mChangeProfReqData.getBxxzId()),
				getIdStr(mChangeProfReqData.getGnsxblId()), getIdStr(mChangeProfReqData.getCglxblId()),
				start, size,
				ListenerAdapter.createArrayListener(MResQueryVoluChangeProfSearchData.class,
				new UsualDataBackListener<List<MResQueryVoluChangeProfSearchData>>(
						this, true, true, isShowDialog) {
					@Override
					protected void onComplete(boolean isSuccess, List<MResQueryVoluChangeProfSearchData> data) {
						// Called before the staleness check so the refresh indicator stops even
						// when a newer search has replaced this one.
						mMajorList.onRefreshComplete();
						if (seq != mSearchSeq) return;
						if (isSuccess) {
							PullToRefreshBase.Mode mode;
							// Example: 7 rows (fewer than 10) allow only pull-down. Exactly 10
							// keep both modes, so one more pull-up may return 0 rows and then
							// switch the mode.
							if (data.size() < mSize) {
								mode = PullToRefreshBase.Mode.PULL_FROM_START;
							} else {
								mode = PullToRefreshBase.Mode.BOTH;
							}
							mMajorList.setMode(mode);
							List list;
							if (isLoadMore) {
								// Load-more merges the new page onto the rows already held; a
								// refresh replaces them all.
								list = ViewUtil.mergeList(mChangeProfAdapter.getDatas(), data);
							} else {
								list = data;
							}
							mChangeProfAdapter.setDatas(list);
							// The list header is hidden whenever the adapter ends up empty.
							mQuery.id(R.id.query_change_prof_title_layout).visibility(mChangeProfAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
						}
					}
				}));
	}

	/**
	 * Fills each row with a school name and rule text.
	 */
	private class ChangeProfAdapter extends QuickAdapter<MResQueryVoluChangeProfSearchData> {
		@Override
		protected int getLayoutRes(int type) {
			return R.layout.query_change_professional_item;
		}

		@Override
		protected void fillView(int position, View convertView, ViewGroup parent, MResQueryVoluChangeProfSearchData data) {
			AQuery query = new AQuery(convertView);
			query.id(R.id.query_change_professional_item_name).text(data.getSchoolName());
			query.id(R.id.query_change_professional_item_rule).text(data.getRuleContent());
			// This tag is what the item click listener reads back.
			convertView.setTag(data);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field rather than s, and turns a null text into "" so the key is never null.
		Editable editable = mSearchEdit.getText();
		mChangeProfReqData.setKey(editable == null ? "" : editable.toString());
		// No dialog is shown because this runs on every keystroke; the sequence check leaves only
		// the last keystroke's results on screen.
		requestChangeProfSearch(false, false);
	}
}
