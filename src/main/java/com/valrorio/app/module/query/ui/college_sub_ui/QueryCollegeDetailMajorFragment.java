/*
 * Shows the majors a school recruits for in a chosen year, as an expandable list where a group is
 * either a category with child majors or a single major. The caller passes the school id to the
 * constructor and calls setYears and setSchoolName before the view is built, because initView
 * reads mYears. If mYears is not empty, initView picks the first year, builds a year popup and
 * calls requestAchiDetail to get a province id. That id and the selected year then drive
 * requestSchoolRecruit, which fills MajorAdapter and expands every group. Picking another year in
 * the popup calls requestSchoolRecruit again with the stored mProId.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.androidquery.AQuery;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailRecruitData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.ChildExpandableListView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A non-default constructor stores the school id; mYears and mSchoolName come from setters, not
 * from arguments.
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailMajorFragment extends UsualFragment {

	private AQuery mQuery;
	/**
	 * Years offered in the popup; the first element becomes the initial selection, and null or
	 * empty disables the popup and the requests.
	 */
	private List<Integer> mYears;
	private ChildExpandableListView mMajorListView;
	private MajorAdapter mMajorAdapter;
	private CheckBox mYearCheck;
	/**
	 * Year sent with each recruit request and shown in each row's planned-enrolment text.
	 */
	private int mSelectedYear;
	private PopupWindowUtil mPopupWindowUtil;
	/**
	 * Province id from requestAchiDetail, kept so a later year change can request again without
	 * fetching it again.
	 */
	private String mProId = "";
	private String mSchoolId;
	private String mSchoolName;

	public QueryCollegeDetailMajorFragment(){}

	public QueryCollegeDetailMajorFragment(String schoolId){
		mSchoolId = schoolId;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.query_college_detail_major_view, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData must run first: initView and setEvent look up views through the AQuery it
		// builds on getView().
		initData();
		initView();
		setEvent();
	}

	private void initData(){
		mQuery = new AQuery(getView());
	}

	private void initView(){
		mYearCheck = mQuery.id(R.id.query_college_detail_major_year_check).getCheckBox();
		mMajorListView = (ChildExpandableListView) mQuery.id(R.id.query_college_detail_major_list).getView();
		mMajorListView.setGroupIndicator(null); //去掉默认带的箭头
		mMajorAdapter = new MajorAdapter();
		mMajorListView.setAdapter(mMajorAdapter);

		// With no years, mPopupWindowUtil stays null and no request is made; the click handler in
		// setEvent checks mYears first so it never touches the null popup.
		if(!ArrayListUtil.isEmpty(mYears)){
			mSelectedYear = mYears.get(0);
			mYearCheck.setText("" + mSelectedYear);

			mPopupWindowUtil = new PopupWindowUtil(getContext());
			mPopupWindowUtil.initSelectPopup1(mYearCheck,createDatas(mYears));
			mPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
				@Override
				public void onClick(MResQueryIdPairData data) {
					// Each popup item's name was built from the year in createDatas, so parsing it
					// back gives the same int.
					mSelectedYear = Integer.parseInt(data.getName());
					mYearCheck.setText("" + mSelectedYear);
					requestSchoolRecruit(mProId);
				}
			});

			// Runs only after the popup exists, so the recruit request it triggers always has a
			// valid mSelectedYear.
			requestAchiDetail();
		}
	}

	private void setEvent(){
		mYearCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same guard as initView, so mPopupWindowUtil is only used when it was created.
				if(ArrayListUtil.isEmpty(mYears)){
					return;
				}

				if(mPopupWindowUtil.isPopupShowing()){
					mPopupWindowUtil.hidePopupWindow();
				}else{
					mPopupWindowUtil.showPopupWindow(mYearCheck);
				}
			}
		});

		mMajorListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// The tag is the row's data, set at the end of getGroupView.
				MResQuerySchoolDetailRecruitData data = (MResQuerySchoolDetailRecruitData) v.getTag();
				if(data!=null){//专业节点(IsClass=0,表示专业节点)
					// Only a group with no children navigates; a category with children just
					// expands or collapses. An isClass of 1 opens the major list for that class,
					// any other value opens the major detail.
					if(ArrayListUtil.isEmpty(data.getChilren())){//专业大类的数据显示在组布局。同一层次。
						if(data.getIsClass() == 1){
							FragmentJumpUtil.toProfList(getUsualFragment(), "" + data.getSchoolId(), "" + data.getProfId(),data.getSchoolName());
						}else{
							FragmentJumpUtil.toMajorDetail2(getUsualFragment(), "" + data.getProfId(), mSchoolId,mSchoolName);
						}
					}

				}

				mMajorListView.setSelection(groupPosition);//该方法是对齐position，去掉就没对其。
				// Returning false lets the list run its own expand or collapse after this handler.
				return false;
			}
		});

		mMajorListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				MResQuerySchoolDetailRecruitData data = (MResQuerySchoolDetailRecruitData) v.getTag();
				if(data!=null){
					if(data.getIsClass() == 1){
						FragmentJumpUtil.toProfList(getUsualFragment(), "" + data.getSchoolId(), "" + data.getProfId(),data.getSchoolName());
					}else{
						FragmentJumpUtil.toMajorDetail2(getUsualFragment(), "" + data.getProfId(), mSchoolId,mSchoolName);
					}
				}
				// Returning true marks the click as consumed.
				return true;
			}
		});
	}

	public List<Integer> getYears() {
		return mYears;
	}

	public void setYears(List<Integer> years) {
		mYears = years;
	}

	/**
	 * Turns each year into an id and name pair whose id is the year and whose name is the year as
	 * text; null or empty input gives an empty list.
	 */
	private List<MResQueryIdPairData> createDatas(List<Integer> years){
		List<MResQueryIdPairData> datas = new ArrayList<>();

		if(!ArrayListUtil.isEmpty(years)){
			for(Integer year : years){
				MResQueryIdPairData data = new MResQueryIdPairData();
				data.setName("" + year);
				data.setTheId(year);
				datas.add(data);
			}
		}

		return datas;
	}

	private void requestAchiDetail(){
		Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class, new UsualDataBackListener<MResQueryAchi2DetailData>(this, false, false, true) {
			@Override
			protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
				if (isSuccess && data != null) {
					// The province id from the response becomes the filter for the recruit
					// request.
					mProId = "" + data.getProId();
					mQuery.id(R.id.query_college_detail_major_area_tip).text(String.format("在%s招生专业", data.getProName()));
					requestSchoolRecruit(mProId);
				}
			}

			@Override
			public void onFailed(NetData result) {
				super.onFailed(result);
				// Only the two login-related error codes trigger the fallback; any other failure
				// leaves the tip and the list as they are.
				if (result != null && (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN)) {//如果搜索地区失败，则使用用户信息中的地区和分数
					// Falls back to the detail data kept in local storage, mapped into the same
					// response type; if mapping gives null, nothing is requested.
					MResQueryAchi2DetailData data = new Achi2DetailDataMap().map(StorageUtil.getAchiDetailData2());
					if (data != null) {
						mProId = "" + data.getProId();
						mQuery.id(R.id.query_college_detail_major_area_tip).text(String.format("在%s招生专业录取平均分", data.getProName()));
						requestSchoolRecruit(mProId);
					}
				}

			}
		}));
	}

	private void requestSchoolRecruit(String proId){
		Request.getQuerySchoolDetailRecruit(mSchoolId,""+mSelectedYear,proId,ListenerAdapter.createArrayListener(MResQuerySchoolDetailRecruitData.class, new UsualDataBackListener<List<MResQuerySchoolDetailRecruitData>>(this) {
			@Override
			protected void onComplete(boolean isSuccess, List<MResQuerySchoolDetailRecruitData> data) {
				// On failure the adapter keeps its previous rows.
				if(isSuccess){
					// Replaces the whole list and redraws it; a null list gives zero groups.
					mMajorAdapter.setDatas(data);
					//展开所有组
					for (int i =0; i< mMajorAdapter.getGroupCount(); i++){
						mMajorListView.expandGroup(i);
					}
				}
			}
		}));
	}

	public String getSchoolName() {
		return mSchoolName;
	}

	public void setSchoolName(String schoolName) {
		this.mSchoolName = schoolName;
	}

	private class MajorAdapter extends BaseExpandableListAdapter{

		/**
		 * Top-level rows; each may hold child majors from getChilren.
		 */
		private List<MResQuerySchoolDetailRecruitData> mDatas;

		@Override
		public int getGroupCount() {
			// Null before the first successful request, which counts as no groups.
			return mDatas==null ? 0 : mDatas.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			List<MResQuerySchoolDetailRecruitData> datas = getGroup(groupPosition).getChilren();
			return datas==null ? 0 : datas.size();
		}

		@Override
		public MResQuerySchoolDetailRecruitData getGroup(int groupPosition) {
			return mDatas.get(groupPosition);
		}

		@Override
		public MResQuerySchoolDetailRecruitData getChild(int groupPosition, int childPosition) {
			return getGroup(groupPosition).getChilren().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getGroupType(int groupPosition) {
			MResQuerySchoolDetailRecruitData data = getGroup(groupPosition);
			// 有子项的为大类（类型0），否则为专业（类型1）
			boolean isClass = data.getChilren() != null && data.getChilren().size() > 0;
			return isClass?0:1;
		}

		@Override
		public int getGroupTypeCount() {
			// Must match the number of types getGroupType can return, here 0 and 1.
			return 2;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			MResQuerySchoolDetailRecruitData data = getGroup(groupPosition);
			boolean isClass = data.getChilren() != null && data.getChilren().size() > 0;

			int type = getGroupType(groupPosition);
			if(isClass){

			}
			// A recycled convertView already has the layout for this type, so it is inflated only
			// when null.
			if(convertView == null){
				switch(type){
					case 0:
						convertView = View.inflate(getContext(), R.layout.query_college_detail_major_item1, null);
						break;
					case 1:
						convertView = View.inflate(getContext(), R.layout.query_college_detail_major_item2, null);
						break;
				}
			}

			AQuery subQuery = new AQuery(convertView);
			if(type == 0){
				int childrenCount = (data.getChilren() == null) ? 0 : data.getChilren().size();
				// For example, a category with three children shows its class name followed by 3
				// in parentheses.
				String title = String.format("%s（%d）", data.getClassName(), childrenCount);
				// The arrow checkbox follows the expanded state the list passes in.
				subQuery.id(R.id.query_college_detail_major_item1_arrow_check).checked(isExpanded);
				subQuery.id(R.id.query_college_detail_major_item1_title).text(title);
			}else if(type == 1){
				subQuery.id(R.id.query_college_detail_major_item2_name).text(data.getProfName());

				// The score line uses the row's own admission year, while the planned count below
				// uses mSelectedYear.
				subQuery.id(R.id.query_college_detail_major_item2_year).text(String.format("%d年录取平均分：", data.getAdmissionYear()));

				// Zero or a negative average score shows a no-data text instead of a number.
				String scoreStr = (data.getAdmissionAvgScore() <= 0) ? "暂无录取数据" : PriceUtil.format(data.getAdmissionAvgScore());
				subQuery.id(R.id.query_college_detail_major_item2_score).text(scoreStr);

				HtmlBuilder hb = HtmlBuilder.newInstance();
				hb.appendGray(""+mSelectedYear + "年计划招").appendOrange("" + data.getRecruitCount()).appendGray("人");
				subQuery.id(R.id.query_college_detail_major_item2_count).text(hb.create());
			}

			// The click listeners read this tag to decide where to navigate.
			convertView.setTag(data);
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if(convertView == null){
				// Every child uses the single-major layout, so one view type is enough here.
				convertView = View.inflate(getContext(), R.layout.query_college_detail_major_item2, null);
			}

			MResQuerySchoolDetailRecruitData data = getChild(groupPosition, childPosition);

			AQuery subQuery = new AQuery(convertView);
			subQuery.id(R.id.query_college_detail_major_item2_name).text(data.getProfName());

			subQuery.id(R.id.query_college_detail_major_item2_year).text(String.format("%d年录取平均分：", data.getAdmissionYear()));
			String scoreStr = (data.getAdmissionAvgScore() <= 0) ? "暂无录取数据" : PriceUtil.format(data.getAdmissionAvgScore());
			subQuery.id(R.id.query_college_detail_major_item2_score).text(scoreStr);
			HtmlBuilder hb = HtmlBuilder.newInstance();
			hb.appendGray(""+mSelectedYear + "年计划招").appendOrange("" + data.getRecruitCount()).appendGray("人");
			subQuery.id(R.id.query_college_detail_major_item2_count).text(hb.create());
			convertView.setTag(data);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		public List<MResQuerySchoolDetailRecruitData> getDatas() {
			return mDatas;
		}

		public void setDatas(List<MResQuerySchoolDetailRecruitData> datas) {
			mDatas = datas;

			// Makes the list rebuild its groups from the new data right away.
			notifyDataSetChanged();
		}
	}
}
