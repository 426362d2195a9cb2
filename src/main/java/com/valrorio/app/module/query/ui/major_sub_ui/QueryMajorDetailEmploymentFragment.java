/*
 * Shows a major's employment statistics in grids and lists, in one of two modes chosen by whether
 * a school id is set. onActivityCreated builds the AQuery wrapper, binds views and adapters, wires
 * the three year checkboxes to their popups, and then fires the requests. Each response fills the
 * adapters and arms a popup with the returned years. Picking a year stores it in the matching
 * current-year field, updates the checkbox text and re-requests only that section. The Bs
 * re-request also needs mProId, which only requestAchiDetail's callbacks set. Two inner adapters
 * render icon cells and three-column text rows.
 */
package com.valrorio.app.module.query.ui.major_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolProfCountryEmployData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolProfEmploymentData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询 - 专业详情 - 获取就业
 */
@SuppressLint("ValidFragment")
public class QueryMajorDetailEmploymentFragment extends UsualFragment {
	// 本科专业就业头部
	private ChildGridView mBxzyjyGrid;
	/**
	 * Grid for the Bs section, filled by mBsAdapter from the first school response and from later
	 * Bs year picks.
	 */
	private ChildGridView mBszyjyGrid;
	/**
	 * Grid for the national indicator cells (Zbgl), shared by both modes.
	 */
	private ChildGridView mjyzbGrid;
	/**
	 * Lists for the Zylx and Hylx rows; each row is a list of cells shown by TableDataAdapter.
	 */
	private ChildListView mZylxList;
	private ChildListView mHylxList;
	/**
	 * Popup for the national indicator year. Its click listener depends on the mode:
	 * requestProfDetailEmployment arms it to call requestProfDetailEmploymentTarget, while
	 * initPopupWindow arms it to call requestProfDetailCountryEmployment.
	 */
	private PopupWindowUtil mPopupWindowUtil;
	private PopupWindowUtil mBxPopupWindowUtil;	// 本科专业就业（选年份）
	private PopupWindowUtil mBsPopupWindowUtil;	// 博士专业就业（选年份）
	/**
	 * Currently selected years, kept as strings because they are passed straight into the request
	 * methods; each is set first from a response and then from popup picks.
	 */
	private String mCurrYear;
	private String mCurrBxYear;
	private String mCurrBsYear;
	
	private CheckBox mYearCheck;
	private CheckBox mBxYearCheck;
	private CheckBox mBsYearCheck;
	
	private InconTableAdapter mBxAdapter;
	private InconTableAdapter mBsAdapter;
	private InconTableAdapter mJyzbAdapter;
	private TableDataAdapter mZylxAdapter;
	private TableDataAdapter mHylxAdapter;
	private AQuery mQuery;
	
	/**
	 * Restored from saved state together with mSchoolId; neither is changed after that.
	 */
	private String mProfId;
	private String mSchoolId;	// 为空则只查询专业就业
	/**
	 * Set only by requestAchiDetail's callbacks and sent only by requestProfProEmployment; until a
	 * callback runs it stays null. It is not saved, but recreation runs requestAchiDetail again in
	 * school mode.
	 */
	private String mProId;

	/**
	 * The system recreates this fragment through the no-argument constructor. mProfId and
	 * mSchoolId are then restored from the saved instance state in onActivityCreated.
	 */
	public QueryMajorDetailEmploymentFragment() {}
	
	/**
	 * 构造方法（无高校）
	 * 
	 * 说明：
	 * 		该构造方法用于只查询专业就业的情况，
	 * 		只需传入专业id。
	 */
	public QueryMajorDetailEmploymentFragment(String profId) {
		mProfId = profId;
	}

	// 构造方法（带高校）
	public QueryMajorDetailEmploymentFragment(String profId, String schoolId) {
		mProfId = profId;
		mSchoolId = schoolId;
	}

	/**
	 * Inflates the whole layout; all view lookups wait for onActivityCreated, when getView() is
	 * available.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.query_major_detail_obtain_employment_fragment, container, false);
	}

	/**
	 * Only the two ids are saved; selected years and loaded rows are re-fetched because
	 * onActivityCreated requests again.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("profId", mProfId);
		outState.putString("schoolId", mSchoolId);
	}

	/**
	 * The order matters: initData must run first because mQuery wraps getView(), initView uses
	 * mQuery to find the checkboxes, and setEvent attaches listeners to those checkboxes. Requests
	 * go out last because their callbacks write into the adapters built in initView.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			mProfId = savedInstanceState.getString("profId");
			mSchoolId = savedInstanceState.getString("schoolId");
		}
		initData();
		initView();
		setEvent();

		// A null school id selects profession-only mode; any non-null value, even empty, selects
		// school mode.
		if (mSchoolId == null) {		// 只有专业详情就业
			requestProfDetailEmployment();
		} else {						// 专业就业到高校详情
			requestAchiDetail();
			requestSchoolProfEmployment();
		}
	}

	private void initData() {
		mPopupWindowUtil = new PopupWindowUtil(getContext());
		mBxPopupWindowUtil = new PopupWindowUtil(getContext());
		mBsPopupWindowUtil = new PopupWindowUtil(getContext());

		// Created from the fragment's root view, so it can only be built after onCreateView has
		// returned that view.
		mQuery = new AQuery(getView());
	}

	private void initView() {
		// The school section is made visible only in school mode; otherwise its visibility is
		// whatever the layout declares.
		if (mSchoolId != null) {
			mQuery.id(R.id.query_major_detail_obtain_employment_school_layout).visible();
		}

		mBxzyjyGrid = (ChildGridView) mQuery.id(R.id.query_major_detail_obtain_employment_college_zyjy_grid).getView();
		mBszyjyGrid = (ChildGridView) mQuery.id(R.id.query_major_detail_obtain_employment_pro_zyjy_grid).getView();
		mjyzbGrid = (ChildGridView) mQuery.id(R.id.query_major_detail_obtain_employment_jyzb_grid).getView();
		mZylxList = (ChildListView) mQuery.id(R.id.query_major_detail_obtain_employment_zylx_list).getView();
		mHylxList = (ChildListView) mQuery.id(R.id.query_major_detail_obtain_employment_hylx_list).getView();

		mBxYearCheck = (CheckBox) mQuery.id(R.id.query_major_detail_obtain_employment_college_year_check).getView();
		mBsYearCheck = (CheckBox) mQuery.id(R.id.query_major_detail_obtain_employment_pro_year_check).getView();
		mYearCheck = (CheckBox) mQuery.id(R.id.query_major_detail_obtain_employment_year_check).getView();

		mBxAdapter = new InconTableAdapter();
		mBxzyjyGrid.setAdapter(mBxAdapter);

		mBsAdapter = new InconTableAdapter();
		mBszyjyGrid.setAdapter(mBsAdapter);

		mJyzbAdapter = new InconTableAdapter();
		mjyzbGrid.setAdapter(mJyzbAdapter);

		mZylxAdapter = new TableDataAdapter();
		mZylxList.setAdapter(mZylxAdapter);

		mHylxAdapter = new TableDataAdapter();
		mHylxList.setAdapter(mHylxAdapter);
	}

	/**
	 * Each checkbox toggles its own popup: a click while the popup is showing hides it, and any
	 * other click shows it anchored to that checkbox.
	 */
	private void setEvent() {
		// 本科专业就业选年弹框
		mBxYearCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBxPopupWindowUtil.isPopupShowing()) {
					mBxPopupWindowUtil.hidePopupWindow();
				} else {
                    mBxPopupWindowUtil.showPopupWindow(mBxYearCheck);
				}
			}
		});
		// 博士专业就业选年弹框
		mBsYearCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mBsPopupWindowUtil.isPopupShowing()) {
					mBsPopupWindowUtil.hidePopupWindow();
				} else {
					mBsPopupWindowUtil.showPopupWindow(mBsYearCheck);
				}
			}
		});
		// 就业指标选年份
		mYearCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindowUtil.isPopupShowing()) {
					mPopupWindowUtil.hidePopupWindow();
				} else {
					mPopupWindowUtil.showPopupWindow(mYearCheck);
				}
			}
		});
	}

	/**
	 * Turns a year list into popup items whose name is the year as text and whose id is the year.
	 * For example, [7, 8] gives items named "7" and "8" with ids 7 and 8. A null or empty list
	 * gives an empty list rather than null.
	 */
	private List<MResQueryIdPairData> createDatas(List<Integer> years) {
		List<MResQueryIdPairData> datas = new ArrayList<>();
		if (!ArrayListUtil.isEmpty(years)) {
			for (Integer year : years) {
				MResQueryIdPairData data = new MResQueryIdPairData();
				data.setName("" + year);
				data.setTheId(year);
				datas.add(data);
			}
		}
		return datas;
	}

    /**
     * 初始化布局以及弹出框
     * @param data			专业就业布局数据
     */
	private void initPopupWindow(MResQuerySchoolProfEmploymentData data) {
		// Null data leaves all three popups unarmed and all current years unchanged.
		if (data != null) {
			// 1. 本科专业详情抬头， 
			mCurrBxYear = data.getBxzyjyYear() + "";
			mBxYearCheck.setText(mCurrBxYear);
			mBxPopupWindowUtil.initSelectPopup1(mBxYearCheck, createDatas(data.getBxzyjyYears()));

			// 2. 点击选择(本科专业详情)弹框
			mBxPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
				@Override
				public void onClick(MResQueryIdPairData data) {
					// This data is the picked popup item, which shadows the response parameter;
					// its id is the year that becomes the new request value.
					mCurrBxYear = data.getTheId() + "";
					mBxYearCheck.setText(mCurrBxYear);
					requestProfSchoolEmployment();
				}
			});

			// 3. 博士专业详情抬头年份 + 初始化弹出框
			mCurrBsYear = data.getBszyjyYear() + "";
			mBsYearCheck.setText(mCurrBsYear);
			mBsPopupWindowUtil.initSelectPopup1(mBsYearCheck, createDatas(data.getBszyjyYears()));

			// 4. 点击选择（博士专业详情）弹框
			mBsPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
				@Override
				public void onClick(MResQueryIdPairData data) {
					mCurrBsYear = data.getTheId() + "";
					mBsYearCheck.setText(mCurrBsYear);
					requestProfProEmployment();
				}
			});

			// 5. 全国专业就业指标数据
			MResQuerySchoolProfCountryEmployData qgjyzbData = data.getQgzyyjzb();
			// Without national data, the national popup is neither filled nor given a listener in
			// school mode.
			if (qgjyzbData != null) {
				// 5.1 就业年份
				mCurrYear = "" + qgjyzbData.getCurrYear();
				mYearCheck.setText(mCurrYear);
				mPopupWindowUtil.initSelectPopup1(mYearCheck, createDatas(qgjyzbData.getYears()));

				// 5.2 就业指标数据
				mPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
					@Override
					public void onClick(MResQueryIdPairData data) {
						mCurrYear = "" + data.getTheId();
						mYearCheck.setText(mCurrYear);
						requestProfDetailCountryEmployment();
					}
				});
			}
		}
	}

    /**
     * 刷新全国就业指标数据
     * @param data      全国就业指标数据
     */
	private void refreshJyzb(MResQuerySchoolProfCountryEmployData data) {
		// The same null test drives four sections: null hides the indicator grid, its data source
		// text and both flow layouts, and non-null shows them all.
		mQuery.id(R.id.query_major_detail_obtain_employment_jyzb_grid).visibility(
                data == null ? View.GONE : View.VISIBLE);
		mQuery.id(R.id.query_major_detail_obtain_employment_datasource).visibility(
                data == null ? View.GONE : View.VISIBLE);

		mQuery.id(R.id.query_major_detail_obtain_employment_zylx_layout).visibility(
                data == null ? View.GONE : View.VISIBLE);
		mQuery.id(R.id.query_major_detail_obtain_employment_hylx_layout).visibility(
                data == null ? View.GONE : View.VISIBLE);

		if (data != null) {
			mJyzbAdapter.setDatas(data.getZbgl());	// 就业指标
			mQuery.id(R.id.query_major_detail_obtain_employment_datasource).text(data.getDataFromDes());

			// 职业流向
			if (data.getZylx() != null) {
				mZylxAdapter.setDatas(data.getZylx().getDatas());
			}

			// 行业流向
			if (data.getHylx() != null) {
				mHylxAdapter.setDatas(data.getHylx().getDatas());
			}
		}
	}

	/**
	 * 请求（专业、全国就业指标）
	 */
	private void requestProfDetailEmployment() {
		Request.getQueryProfDetailEmployment(
				mProfId,
				ListenerAdapter.createObjectListener(
						MResQuerySchoolProfCountryEmployData.class,
						new UsualDataBackListener<MResQuerySchoolProfCountryEmployData>(this) {
							@Override
							protected void onComplete(boolean isSuccess, MResQuerySchoolProfCountryEmployData data) {
								// On failure or null data nothing is set, so the popup has no
								// items and the indicator sections keep their layout visibility.
								if (isSuccess && data != null) {
									mCurrYear = "" + data.getCurrYear();
									mYearCheck.setText(mCurrYear);
									mPopupWindowUtil.initSelectPopup1(mYearCheck, createDatas(data.getYears()));

									// 全国就业指标选年份
									mPopupWindowUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
										@Override
										public void onClick(MResQueryIdPairData data) {
											mCurrYear = "" + data.getTheId();
											mYearCheck.setText(mCurrYear);
											requestProfDetailEmploymentTarget();
										}
									});
									
									// Runs after the popup is armed, so the year shown and the
									// rows shown come from the same response.
									refreshJyzb(data);
								}
							}
						}
				)
		);
	}

	/**
	 * 请求专业全国就业指标
	 */
	private void requestProfDetailEmploymentTarget() {
		Request.getQueryProfDetailEmploymentTarget(
				mProfId,
				mCurrYear,
				ListenerAdapter.createObjectListener(
						MResQuerySchoolProfCountryEmployData.class,
						new UsualDataBackListener<MResQuerySchoolProfCountryEmployData>(this) {
							@Override
							protected void onComplete(boolean isSuccess, MResQuerySchoolProfCountryEmployData data) {
								// Success with null data still calls refreshJyzb(null), which
								// hides the indicator, source and flow sections. A non-null
								// response shows them again.
								if (isSuccess) {
									refreshJyzb(data);
								}
							}
						}
				)
		);
	}
	
	/**
	 * 请求高校专业就业信息
	 * 
	 * 说明：
	 * 		高校专业就业 和 全国专业就业指标 信息一起请求。
	 */
	private void requestSchoolProfEmployment() {
		// Runs only in school mode, at the same time as requestAchiDetail, so its result does not
		// depend on mProId.
		Request.getQuerySchoolProfEmployment(
				mSchoolId,
				mProfId,
				ListenerAdapter.createObjectListener(
						MResQuerySchoolProfEmploymentData.class,
						new UsualDataBackListener<MResQuerySchoolProfEmploymentData>(this) {
							@Override
							protected void onComplete(boolean isSuccess, MResQuerySchoolProfEmploymentData data) {
								if (isSuccess && data != null) {
									// The popups are armed from the same response before the
									// adapters are filled, so each checkbox starts on the year
									// that the shown rows belong to.
									initPopupWindow(data);

									mBxAdapter.setDatas(data.getBxzyjy());
									mQuery.id(R.id.query_major_detail_obtain_employment_bxzy_datasource).text(data.getBxzyjyDataFrom());

									mBsAdapter.setDatas(data.getBszyjy());
									mQuery.id(R.id.query_major_detail_obtain_employment_bszy_datasource).text(data.getBszyjyDataFrom());

									// Unlike refreshJyzb, this path sets no visibility and only
									// replaces content.
									MResQuerySchoolProfCountryEmployData qgjyzbData = data.getQgzyyjzb();
									if (qgjyzbData != null) {
										mJyzbAdapter.setDatas(qgjyzbData.getZbgl());
										mQuery.id(R.id.query_major_detail_obtain_employment_datasource).text(qgjyzbData.getDataFromDes());

										if (qgjyzbData.getHylx() != null) {
											mHylxAdapter.setDatas(qgjyzbData.getHylx().getDatas());
										}

										if (qgjyzbData.getZylx() != null) {
											mZylxAdapter.setDatas(qgjyzbData.getZylx().getDatas());
										}
									}
								}
							}
						}
				)
		);
	}
	
	/**
	 * 请求该高校本科专业就业信息
	 */
	private void requestProfSchoolEmployment() {
		// Sends the Bx year chosen in its popup; a successful response replaces the Bx grid rows
		// with the returned list as is.
		Request.getQuerySchoolProfSchoolEmployment(
				mSchoolId,
				mProfId,
				mCurrBxYear,
				ListenerAdapter.createArrayListener(
						MResQueryTableIconData.class,
						new UsualDataBackListener<List<MResQueryTableIconData>>(this) {
							@Override
							protected void onComplete(boolean isSuccess, List<MResQueryTableIconData> data) {
								if (isSuccess) {
									mBxAdapter.setDatas(data);
								}
							}
						}
				)
		);
	}
	
	/**
	 * 请求该高校博士专业就业比例
	 */
	private void requestProfProEmployment() {
		// Sends mProId together with the chosen Bs year; if requestAchiDetail has not set mProId
		// yet, null is sent.
		Request.getQuerySchoolProfProEmployment(
				mSchoolId,
				mProfId,
				mProId,				
				mCurrBsYear,		// 高校就业年份
				ListenerAdapter.createArrayListener(
						MResQueryTableIconData.class,
						new UsualDataBackListener<List<MResQueryTableIconData>>(this) {
							@Override
							protected void onComplete(boolean isSuccess, List<MResQueryTableIconData> data) {
								if (isSuccess) {
									mBsAdapter.setDatas(data);
								}
							}
						}
				)
		);
	}
	
	/**
	 * 请求（就业指标）
	 */
	private void requestProfDetailCountryEmployment() {
		// Used only by the national popup listener armed in initPopupWindow, so it always sends
		// the school id as well as the profession id.
		Request.getQuerySchoolProfCountryEmployment(
				mSchoolId,
				mProfId,
				mCurrYear,
				ListenerAdapter.createObjectListener(
						MResQuerySchoolProfCountryEmployData.class,
						new UsualDataBackListener<MResQuerySchoolProfCountryEmployData>(this) {
							@Override
							protected void onComplete(boolean isSuccess, MResQuerySchoolProfCountryEmployData data) {
								if (isSuccess && data != null) {
									mJyzbAdapter.setDatas(data.getZbgl());
									mQuery.id(R.id.query_major_detail_obtain_employment_datasource).text(data.getDataFromDes());

									if (data.getHylx() != null) {
										mHylxAdapter.setDatas(data.getHylx().getDatas());
									}

									if (data.getZylx() != null) {
										mZylxAdapter.setDatas(data.getZylx().getDatas());
									}
								}
							}
						}
				)
		);
	}

    /**
     * 请求专业的详细信息（返回专业id等信息）
     */
    private void requestAchiDetail() {
        // The request has no profession or school argument; only its proId is kept.
        Request.getQueryAchi2Detail(
        		ListenerAdapter.createObjectListener(
                MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(this, false, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                        if (isSuccess && data != null) {
                            // proId is turned into text with + "", so a successful response always
                            // replaces mProId.
                            mProId = data.getProId() + "";
                        }
                    }

                    @Override
                    public void onFailed(NetData result) {
                        // The base handling runs first; mProId then falls back to cached data only
                        // for the two login-related codes, and any other code leaves it unchanged.
                        super.onFailed(result);
                        // 错误码为100或101时，从本地缓存取数据
                        if (result != null
                                && (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN
                                || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN)) {
                            // With no cached data the fallback is an empty string rather than
                            // null.
                            mProId = StorageUtil.getAchiDetailData() == null ?
                                    "" : StorageUtil.getAchiDetailData().getProId() + "";
                        }
                    }
                }
                )
        );
    }
	
	/**
	 * Grid adapter for icon cells. Each cell shows an icon loaded by URL plus a value and a name.
	 */
	private class InconTableAdapter extends QuickAdapter<MResQueryTableIconData> {
		@Override
		protected int getLayoutRes(int type) {
			return R.layout.query_major_detail_obtain_employment_grid_item;
		}

		@Override
		protected void fillView(int position, View convertView,
				ViewGroup parent, MResQueryTableIconData data) {
			AQuery q = new AQuery(convertView);
			ImageView iconView = q.id(R.id.query_major_detail_obtain_employment_grid_item_icon).getImageView();
			
			// Glide is tied to the hosting activity. DiskCacheStrategy.SOURCE caches the
			// downloaded original, and skipping the memory cache makes each bind decode from disk
			// or network again.
			Glide.with(getActivity())
			.load(data.getIconUrl())
			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
			.skipMemoryCache(true)
			.into(iconView);

			q.id(R.id.query_major_detail_obtain_employment_grid_item_val).text(data.getVal());
			q.id(R.id.query_major_detail_obtain_employment_grid_item_name).text(data.getName());
		}
	}
	
	/**
	 * List adapter whose rows are lists of cells; only the first three cells are shown.
	 */
	private class TableDataAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {
		@Override
		protected int getLayoutRes(int type) {
			return R.layout.query_major_detail_obtain_employment_list_item;
		}

		@Override
		protected void fillView(int position, View convertView,
				ViewGroup parent, List<MResQueryTextTableCellData> data) {
			AQuery q = new AQuery(convertView);
			// Each row must hold at least three cells. A shorter row throws
			// IndexOutOfBoundsException while binding, and cells past the third are ignored.
			q.id(R.id.query_major_detail_obtain_employment_item_val1).text(data.get(0).getText());
			q.id(R.id.query_major_detail_obtain_employment_item_val2).text(data.get(1).getText());
			q.id(R.id.query_major_detail_obtain_employment_item_val3).text(data.get(2).getText());
		}
	}
}
