/*
 * Shows a form where the user enters exam details (region, school, grade, elective subjects,
 * scores, provincial rank), loads any saved details from the server, and submits them. Setup runs
 * in onActivityCreated: fields and views are prepared, click handlers are wired, and then the
 * detail and grade-list requests start. One shared record, mAchiDetailData, is changed by the
 * region and grade pickers, by the subject result, and by fillReqData. Only then does checkInfo
 * validate it and requestSaveAchi send it. On the login-related error codes, the record is read
 * from or written to local storage instead, and a successful or locally stored save sets a result
 * code on the host activity and finishes.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryGradeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * Extends UsualFragment, whose helpers (getIntent, finish, showToast, getUsualFragment) connect
 * the form to its hosting activity.
 */
@Deprecated
public class QueryInputInfoFragment extends UsualFragment {

	/**
	 * Intent extra key read in initData; when true, checkInfo also requires the total score,
	 * English score and provincial rank.
	 */
	public static final String IS_FROM_RECOMMEND = "Is_From_Recommend";

	@BindView(R.id.common_title)
	TitleView mTitleView;

	@BindView(R.id.query_input_info_scroll_view)
	CustomPtrScrollView mScrollView;

	@BindView(R.id.query_input_info_name)
	LineViewText mNameLine;

	@BindView(R.id.query_input_info_city)
	LineViewText mCityLine;

	@BindView(R.id.query_input_info_grade)
	LineViewText mGradeLine;

	@BindView(R.id.query_input_info_subject)
	LineViewText mSubjectLine;

	@BindView(R.id.query_input_info_school_name)
	LineViewEdit mSchoolNameLine;

	@BindView(R.id.query_input_info_simulation_test)
	LineViewText mSimScoreLine;

	@BindView(R.id.query_input_info_college_entrance_examination)
	LineViewText mScoreLine;

	@BindView(R.id.query_input_info_province_rank)
	LineViewText mRankLine;
	
	@BindView(R.id.tv_tip)
	TextView mTvTip;

	/**
	 * Wraps the fragment's root view, so it is created in initData after onCreateView has returned
	 * that view.
	 */
	private AQuery mQuery;
	/**
	 * Rebuilt on every grade-line click, so each dialog gets the current list and selection.
	 */
	private WheelDialogHelper mDialogHelper;

	private boolean mIsFromRecommend = false;

	/**
	 * The working record that every picker and text line writes into; a server load or the local
	 * copy replaces it as a whole.
	 */
	private MResQueryAchiDetailData mAchiDetailData;
	/**
	 * Stays null until the grade-list request succeeds; until then, clicks on the grade line do
	 * nothing.
	 */
	List<MResQueryGradeData> mGradeDatas;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.query_input_info_fragment, container, false);
		// Binding must finish here because onActivityCreated and its helpers use the bound fields.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: initData creates mQuery and the empty record that initView and the click
		// handlers rely on, and the requests come last so their callbacks find the views ready.
		initData();
		initView();
		setEvent();
		// The two requests run independently; grade names and the selected grade only line up once
		// both have returned.
		requestAchiDetail();
		requestAchiGradeList();
	}

	private void initData() {
		mQuery = new AQuery(getView());
		mAchiDetailData = new MResQueryAchiDetailData();
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to false when the extra is missing, so the score and rank fields stay
			// optional.
			mIsFromRecommend = intent.getBooleanExtra(IS_FROM_RECOMMEND, false);
		}
	}

	private void initView() {
		((AQuery) mQuery.id(R.id.common_title_left_btn_back)).visibility(View.VISIBLE);
		((AQuery) mQuery.id(R.id.common_title_text)).text("录入信息");
		((AQuery) mQuery.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange))).visible();

		// Builds the two-line tip, with a red asterisk marking which fields are required.
		HtmlBuilder hBuilder = HtmlBuilder.newInstance();
		hBuilder.appendOrange("考生在查询前，请完善以下信息").appendNextLine()
			    .appendNormal("带").appendRed("*").appendNormal("为必填项，其他选填");
		mTvTip.setText(hBuilder.create());
		
		// Scores accept decimals; rank accepts digits only, so checkInfo parses only the two
		// scores.
		mSimScoreLine.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mScoreLine.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mRankLine.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER);

		// A logged-in user with no stored login data leaves the name line unchanged; a logged-out
		// user sees a fixed placeholder.
		boolean isLogin = LoginModel.getInstance().isLogin();
		UserLoginData loginInfo = LoginModel.getInstance().getUserLogin();
		if (isLogin) {
			if (loginInfo != null) {
				mNameLine.setText(loginInfo.getNickName());
			}
		} else {
			mNameLine.setText("未登录");
		}
	}

	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copying the typed text into the record first makes checkInfo validate what is on
				// screen, not the last loaded values.
				fillReqData();
				if (checkInfo()) {
					requestSaveAchi();
				}
			}
		});

		mCityLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
				if (mAchiDetailData != null) {
					// Preselects the previously chosen province, city and area names in the wheel.
					dialog.setDefaultDatas(mAchiDetailData.getProName(), mAchiDetailData.getCityName(), mAchiDetailData.getAreaname());
				} else {
					mAchiDetailData = new MResQueryAchiDetailData();
				}
				dialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
					@Override
					public void selectedDatas(Region region, Region region2, Region region3) {
						// Region ids arrive as strings and are stored as longs; the line shows the
						// three names joined with no separator, for example a province, city and
						// area run together as one string.
						mAchiDetailData.setProId(Long.parseLong(region.getId()));
						mAchiDetailData.setProName(region.getName());
						mAchiDetailData.setCityId(Long.parseLong(region2.getId()));
						mAchiDetailData.setCityName(region2.getName());
						mAchiDetailData.setAreaId(Long.parseLong(region3.getId()));
						mAchiDetailData.setAreaname(region3.getName());
						setTextWithHint(mCityLine, region.getName() + region2.getName() + region3.getName(), "城市");
					}
				});
				dialog.show(getChildFragmentManager(), "takeCity");
			}
		});

		mGradeLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a loaded grade list there is nothing to pick, so the click is ignored.
				if (mGradeDatas != null) {
					mDialogHelper = new WheelDialogHelper<MResQueryGradeData>(getChildFragmentManager());
					mDialogHelper.setTextGetter(new TextGetter<MResQueryGradeData>() {
						@Override
						public String getText(MResQueryGradeData obj) {
							return obj.getGradeName();
						}
					});

					mDialogHelper.setDatas(mGradeDatas);
					if (mAchiDetailData != null) {
						// Returns null when no grade matches, for example while gradeId is still
						// unset on a fresh record, so the wheel opens with no preset choice.
						mDialogHelper.setSelectedData(getSelectedGradeById(mAchiDetailData.getGradeId()));
					} else {
						mAchiDetailData = new MResQueryAchiDetailData();
					}
					mDialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResQueryGradeData>() {
						@Override
						public void onSelected(int index, String showText, MResQueryGradeData data) {
							mGradeLine.setText(data.getGradeName() == null ? "" : data.getGradeName());
							mAchiDetailData.setGradeId(data.getGradeId());
							mAchiDetailData.setGradeName(data.getGradeName());
						}
					});
					mDialogHelper.showDialog();
				}
			}
		});

		mSubjectLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mAchiDetailData == null) {
					mAchiDetailData = new MResQueryAchiDetailData();
				}
				// The flag is true only for grade id 3, the same grade for which checkInfo makes
				// elective subjects mandatory.
				FragmentJumpUtil.toSelectSubject(getUsualFragment(), mAchiDetailData.getSubjects(),
												 mAchiDetailData.getGradeId() == 3L);
			}
		});

		mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Pull-to-refresh reloads only the details; the grade list is not fetched again.
				requestAchiDetail();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 11005 is the result code this handler treats as a subject choice; a non-empty JSON list
		// replaces the subjects, and an empty one clears them.
		if (resultCode == 11005) {
			String json = data.getStringExtra("SubjectList");
			if (!TextUtils.isEmpty(json)) {
				mAchiDetailData.setSubjects(ParseUtil.parseArray(json, MResQueryIdPairData.class));
			} else {
				mAchiDetailData.setSubjects(null);
			}
			setTextWithHint(mSubjectLine, getSubjectsName(mAchiDetailData), "科目");
		}
	}

	/**
	 * Pushes every record field into its line; empty city, grade or subject values fall back to a
	 * label, and empty text fields to "".
	 */
	private void refreUI() {
		if (mAchiDetailData != null) {
			// Null name parts become "", so a record with only a province set shows just the
			// province.
			setTextWithHint(mCityLine, (mAchiDetailData.getProName() == null ? "" : mAchiDetailData.getProName())
							+ (mAchiDetailData.getCityName() == null ? "" : mAchiDetailData.getCityName())
							+ (mAchiDetailData.getAreaname() == null ? "" : mAchiDetailData.getAreaname()),
							"城市");
			String gradeName = mAchiDetailData.getGradeName();
			setTextWithHint(mGradeLine, gradeName, "年级");
			setTextWithHint(mSubjectLine, getSubjectsName(mAchiDetailData), "科目");
			setTextWithHint(mSchoolNameLine, mAchiDetailData.getSchoolName(), "");
			setTextWithHint(mSimScoreLine, mAchiDetailData.getEnScore(), "");
			setTextWithHint(mScoreLine, mAchiDetailData.getScore(), "");
			setTextWithHint(mRankLine, mAchiDetailData.getProRank(), "");
		}
	}

	/**
	 * Shows the hint only when text is null or empty, so a value of "0" is still shown as is.
	 */
	private void setTextWithHint(LineViewText view, String text, String hint) {
		boolean isEmpty = TextUtils.isEmpty(text);
		view.setText(!isEmpty ? text : hint);
	}

	/**
	 * Overwrites the four typed fields each time; empty lines are stored as "".
	 */
	private void fillReqData() {
		mAchiDetailData.setSchoolName(getSchoolName());
		mAchiDetailData.setEnScore(getSimScoreText());
		mAchiDetailData.setScore(getScoreText());
		mAchiDetailData.setProRank(getRankText());
	}

	private String getSchoolName() {
		return mSchoolNameLine.getText() == null ? "" : mSchoolNameLine.getText().toString();
	}

	private String getSimScoreText() {
		return mSimScoreLine.getText() == null ? "" : mSimScoreLine.getText().toString();
	}

	private String getScoreText() {
		return mScoreLine.getText() == null ? "" : mScoreLine.getText().toString();
	}

	private String getRankText() {
		return mRankLine.getText() == null ? "" : mRankLine.getText().toString();
	}

	/**
	 * Returns true only if every check passes; on any failure it shows a toast and returns false.
	 * Both scores are parsed and written back in Java double form, for example "600" becomes
	 * "600.0". A parse failure shows its own message and returns at once. After that, required
	 * fields are checked in a fixed order, and only the first missing one is reported.
	 */
	private boolean checkInfo() {
		boolean result = true;
		String tipText = "";

		if (!TextUtils.isEmpty(mAchiDetailData.getScore())) {
			try {
				double score = Double.parseDouble(mAchiDetailData.getScore());
				mAchiDetailData.setScore(score + "");
			} catch (NumberFormatException e) {
				showToast("高考（模拟考）总分输入格式错误！");
				return false;
			}
		}
		if (!TextUtils.isEmpty(mAchiDetailData.getEnScore())) {
			try {
				double enScore = Double.parseDouble(mAchiDetailData.getEnScore());
				mAchiDetailData.setEnScore(enScore + "");
			} catch (NumberFormatException e) {
				showToast("英语总分输入格式错误！");
				return false;
			}
		}

		// A city id of zero or below counts as no region chosen.
		if (mAchiDetailData.getCityId() <= 0) {
			result = false;
			tipText = "城市未选择！";
		} else if (TextUtils.isEmpty(mAchiDetailData.getSchoolName())) {
			result = false;
			tipText = "学校名称未输入！";
		} else if (mAchiDetailData.getGradeId() <= 0) {
			result = false;
			tipText = "所在年级未选择！";
		} else if (mAchiDetailData.getGradeId() == 3L && ArrayListUtil.isEmpty(mAchiDetailData.getSubjects())) {
			result = false;
			tipText = "选考科目未选择！";
		} else if (mIsFromRecommend && TextUtils.isEmpty(mAchiDetailData.getScore())) {
			result = false;
			tipText = "高考（模拟考）总分未输入！";
		} else if (mIsFromRecommend && TextUtils.isEmpty(mAchiDetailData.getEnScore())) {
			result = false;
			tipText = "英语总分未输入！";
		} else if (mIsFromRecommend && TextUtils.isEmpty(mAchiDetailData.getProRank())) {
			result = false;
			tipText = "高考省内排名未输入！";
		}

		if (!result) {
			showToast(tipText);
		}

		return result;
	}

	/**
	 * Joins subject ids with commas and drops the trailing one, for example ids 4 and 7 give
	 * "4,7"; a null or empty list gives "".
	 */
	private String getSubjectIds(List<MResQueryIdPairData> subjects) {
		String result = "";
		if (!ArrayListUtil.isEmpty(subjects)) {
			StringBuilder builder = new StringBuilder();
			for (MResQueryIdPairData subject : subjects) {
				builder.append(subject.getTheId()).append(",");
			}
			result = builder.substring(0, builder.length() - 1).toString();
		}
		return result;
	}

	/**
	 * Joins non-empty subject names with single spaces and trims the final space, for example
	 * "Physics", null, "Chemistry" gives "Physics Chemistry"; null data or no names gives "".
	 */
	private String getSubjectsName(MResQueryAchiDetailData data) {
		String result = "";
		if (data != null) {
			StringBuilder builder = new StringBuilder();
			List<MResQueryIdPairData> subjects = data.getSubjects();
			if (!ArrayListUtil.isEmpty(subjects)) {
				for (MResQueryIdPairData subject : subjects) {
					if (subject != null && !TextUtils.isEmpty(subject.getName())) {
						builder.append(subject.getName()).append(" ");
					}
				}
			}
			result = builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1).toString();
		}
		return result;
	}

	/**
	 * Linear scan that returns the first grade with a matching id, or null when the list is null,
	 * empty or has no match.
	 */
	private MResQueryGradeData getSelectedGradeById(long gradeId) {
		MResQueryGradeData result = null;
		if (!ArrayListUtil.isEmpty(mGradeDatas)) {
			for (MResQueryGradeData data : mGradeDatas) {
				if (data.getGradeId() == gradeId) {
					result = data;
					break;
				}
			}
		}
		return result;
	}

	private void requestAchiDetail() {
		Request.getQueryAchiDetail(ListenerAdapter.createObjectListener(MResQueryAchiDetailData.class,
																		new UsualDataBackListener<MResQueryAchiDetailData>(this,
																														   false,
																														   false,
																														   true) {

																			@Override
																			protected void onComplete(boolean isSuccess,
																									  MResQueryAchiDetailData data) {
																				// The refresh spinner is stopped on both success and
																				// failure, so a pull-to-refresh never stays
																				// spinning.
																				mScrollView.onRefreshComplete();
																				if (isSuccess) {
																					// A successful load replaces the whole record,
																					// discarding any edits not yet saved.
																					mAchiDetailData = data;
																					refreUI();
																				}
																			}

																			@Override
																			public void onFailed(NetData result) {
																				super.onFailed(result);
																				// Stops the spinner here as well, because this
																				// failure path may not reach onComplete.
																				mScrollView.onRefreshComplete();
																				// on error codes 100/101 use the locally saved data
																				if (result != null && (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN)) {
																					// Falls back to the record that requestSaveAchi
																					// stored under the same error codes.
																					mAchiDetailData = StorageUtil.getAchiDetailData();
																					refreUI();
																				}
																			}
																		}));
	}

	private void requestAchiGradeList() {
		Request.getQueryAchiListGrade(ListenerAdapter.createArrayListener(MResQueryGradeData.class,
																		  new UsualDataBackListener<List<MResQueryGradeData>>(this) {
																			  @Override
																			  protected void onComplete(boolean isSuccess,
																										List<MResQueryGradeData> data) {
																				  // A failed request leaves mGradeDatas as it was, so
																				  // the grade picker stays disabled until a later
																				  // success.
																				  if (isSuccess) {
																					  mGradeDatas = data;
																				  }
																			  }
																		  }));
	}

	private void requestSaveAchi() {
		// Numeric ids are turned into request strings by StringUtil.getIdStr; subjects go as one
		// comma-joined id string.
		String proId = StringUtil.getIdStr(mAchiDetailData.getProId());
		String cityId = StringUtil.getIdStr(mAchiDetailData.getCityId());
		String schoolName = mAchiDetailData.getSchoolName();
		String areaId = StringUtil.getIdStr(mAchiDetailData.getAreaId());
		String gradeId = StringUtil.getIdStr(mAchiDetailData.getGradeId());
		String subjectIds = getSubjectIds(mAchiDetailData.getSubjects());
		String enscore = mAchiDetailData.getEnScore();
		String score = mAchiDetailData.getScore();
		String proRank = mAchiDetailData.getProRank();
		Request.getQueryAchiSaveAchi(proId, cityId, areaId, gradeId, subjectIds, schoolName, enscore, score, proRank,
									 ListenerAdapter.createObjectListener(Object.class,
																		  new UsualDataBackListener<Object>(this,
																											false,
																											false,
																											true) {
																			  @Override
																			  protected void onComplete(boolean isSuccess,
																										Object data) {
																				  if (isSuccess) {
																					  // The result code tells the caller the details were
																					  // saved before this screen closes.
																					  getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_INPUT_INFO);
																					  finish();
																				  }
																			  }

																			  @Override
																			  public void onFailed(NetData result) {
																				  super.onFailed(result);
																				  // on error codes 100/101 save the data locally instead
																				  if (result != null && (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN)) {
																					  // Stores the record locally so that a later detail
																					  // load failing with the same codes can show it; the
																					  // caller gets the same result code as on a server
																					  // save.
																					  StorageUtil.saveAchiDetailData(mAchiDetailData);
																					  getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_INPUT_INFO);
																					  finish();
																				  }
																			  }
																		  }));
	}
}
