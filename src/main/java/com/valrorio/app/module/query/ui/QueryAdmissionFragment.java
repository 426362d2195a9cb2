/*
 * Lets the user look up admission results for one school. On start it loads the user's province
 * and chosen subjects. A keyword search lists matching schools in a popup, and picking one fetches
 * that school's majors and years. The title's right button then passes the built request to the
 * result screen. Two request objects share the state: the param request holds school, province and
 * subjects for fetching options, and the admission request gathers school, major, year, province
 * and subjects. Unset ids are kept as -1, which checkInfo relies on.
 */
package com.valrorio.app.module.query.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolAdmissionSearchSearchData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQuerySchoolAdmissionSearchSearchParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolAdmissionSearchSearchParamData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * @Description 录取结果查询界面
 */
public class QueryAdmissionFragment extends UsualFragment {
    /**
     * These five views are filled in by the generated binding when onCreateView calls
     * ButterKnife.bind, and stay null before that.
     */
    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_admision_college_name)
    LineViewEdit mCollegeLine;
    @BindView(R.id.query_admision_major)
    LineViewText mMajorLine;
    @BindView(R.id.query_admision_date)
    LineViewText mTimeLine;
    @BindView(R.id.query_admission_subjects_layout)
    LinearLayout mSubjectsLayout;
    /**
     * Taken from mCollegeLine in initView; setEvent attaches the search-key listener to it, so
     * initView must run before setEvent.
     */
    private EditText mCollegeEdit;

    // 录取院校的PopupWindow
    private PopupWindowUtil mSchoolPopupUtil;
    // 专业的dialog
    private WheelDialogHelper mMajorDialogHelper;
    // 时间的dialog
    private WheelDialogHelper mTimeDialogHelper;

    // 查询某学校的请求数据
    private MReqQuerySchoolAdmissionSearchSearchParamData mAdmissionSearchParamReqData;
    // 查询录取结果关键词的请求数据
    private MReqQuerySchoolAdmissionSearchSearchData mAdmissionSeachReqData;
    // 返回的搜索内容
    private MResQuerySchoolAdmissionSearchSearchParamData mParamData;
    // 当前数据库中的分数、位次、省份
    private MResQueryAchi2DetailData mAchiDetailData;

    /**
     * 每页数量
     */
    private int mSize = 1000;

    /**
     * 省份ID
     */
    private String mProId = "";

    /**
     * 科目
     */
    private String mSubjectIds = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout params; attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.query_admision_fragment, container, false);
        // Must follow inflation, since the binding looks the annotated views up inside this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initView reads getView(), which exists only once onCreateView has
        // returned, and setEvent uses mCollegeEdit, which initView assigns.
        initData();
        initView();
        setEvent();
        // 查询数据
        requestAchiDetail();
    }

    /**
     * Creates both request objects and marks school, province, major and year as unset with -1,
     * the value checkInfo tests with "< 0".
     */
    private void initData() {
        mSchoolPopupUtil = new PopupWindowUtil(getContext());

        mAdmissionSearchParamReqData = new MReqQuerySchoolAdmissionSearchSearchParamData();
        mAdmissionSeachReqData = new MReqQuerySchoolAdmissionSearchSearchData();

        mAdmissionSearchParamReqData.setSchoolId(-1L);
        mAdmissionSearchParamReqData.setProId(-1L);
        mAdmissionSeachReqData.setSchoolId(-1L);
        mAdmissionSeachReqData.setProfId(-1L);
        mAdmissionSeachReqData.setYear(-1);
    }

    private void initView() {
        // Sets up the shared title bar: a visible back button, the screen title and an orange
        // right-hand text button that acts as the submit action.
        AQuery aq = new AQuery(getView());
        aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aq.id(R.id.common_title_text).text("录取查询");
        aq.id(R.id.common_title_right_btn).text("完成")
                .textColor(getResources().getColor(R.color.text_orange)).visible();

        // LineEditView
        mCollegeEdit = mCollegeLine.getContentTextView();
        // 配置小键盘
        mCollegeEdit.setSingleLine(true);
        // The search action makes the keyboard show a search key, which is the only action the
        // editor listener handles; the no-extract flag stops the full-screen edit box in
        // landscape.
        mCollegeEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    private void setEvent() {
        /**
         * title的点击事件
         */
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit: jumps only when checkInfo passes, handing over the admission request and the
        // year list of the currently chosen school.
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfo()) {
                    FragmentJumpUtil.toAdmissionResult(getUsualFragment(), mAdmissionSeachReqData,
                            mParamData.getYears());
                }
            }
        });

        /**
         * 设置录取院校的联想查询
         */
        mCollegeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Other editor actions return false, so the system still handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mCollegeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden first, so the school popup that the search opens is
                    // not covered.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 2);

                    String keyWords = mCollegeEdit.getText().toString();
                    // An empty box sends no request and only shows a toast.
                    if (!TextUtils.isEmpty(keyWords)) { //判断是否为空
                        // 关键字不为空，则请求关键字列表
                        requestAdmissionSchoolList(keyWords);
                    } else {
                        showToast("请输入搜索关键字！");
                    }
                    // Returning true marks the search action as consumed.
                    handled = true;
                }

                return handled;
            }
        });

        /**
         * 选择专业
         */
        mMajorLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a school has been picked and its parameter request has
                // succeeded, because the major list comes from mParamData.
                if (mParamData != null && mParamData.getZyList() != null) {
                    // 出现专业选择
                    mMajorDialogHelper = new WheelDialogHelper(getChildFragmentManager());
                    // A new dialog helper is built on each click, so each dialog shows the major
                    // list of the school chosen last.
                    mMajorDialogHelper.setTextGetter(new TextGetter<MResQueryIdPairData>() {
                        @Override
                        public String getText(MResQueryIdPairData obj) {
                            return obj.getName();
                        }
                    });
                    mMajorDialogHelper.setDatas(mParamData.getZyList());
                    mMajorDialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResQueryIdPairData>() {
                        @Override
                        public void onSelected(int whell, String text, MResQueryIdPairData obj) {
                            mMajorLine.setText(obj.getName());
                            // Only the request object is updated here; the major's id goes into
                            // the admission request and never into the param request.
                            mAdmissionSeachReqData.setProfId(obj.getTheId());
                        }
                    });
                    mMajorDialogHelper.showDialog();
                }
            }
        });

        /**
         * 选择时间
         */
        mTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the major picker, this needs mParamData from a picked school; once a year
                // is chosen, the year check in checkInfo passes.
                if (mParamData != null && mParamData.getYears() != null) {
                    // 出现时间选择
                    mTimeDialogHelper = new WheelDialogHelper(getChildFragmentManager());
                    mTimeDialogHelper.setTextGetter(new TextGetter<Integer>() {
                        @Override
                        public String getText(Integer obj) {
                            return obj + "";
                        }
                    });
                    mTimeDialogHelper.setDatas(mParamData.getYears());
                    mTimeDialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<Integer>() {
                        @Override
                        public void onSelected(int whell, String text, Integer obj) {
                            // A null entry is skipped, so the year stays unset (-1 or the previous
                            // choice).
                            if (obj == null) {
                                return;
                            }
                            mTimeLine.setText(obj + "");
                            mAdmissionSeachReqData.setYear(obj);
                        }
                    });
                    mTimeDialogHelper.showDialog();
                }
            }
        });
    }

    /**
     * 核查数据
     */
    private boolean checkInfo() {
        // The school is checked before the year, so only one toast appears: with neither set, the
        // user sees the school message.
        boolean result = true;
        String tips = "";

        if (mAdmissionSeachReqData.getSchoolId() < 0) {
            result = false;
            tips = "目标学校未输入！";
        } else if (mAdmissionSeachReqData.getYear() < 0) {
            result = false;
            tips = "时间未选择！";
        }

        if (!result) {
            showToast(tips);
        }

        return result;
    }

    private void refreshUI() {
        // With detail data, it shows the province and subject names. Without it, the whole
        // subjects block is hidden.
        if (mAchiDetailData != null) {
            // 成绩，位次有
            ViewUtil.setText(getView(), R.id.query_admision_provience, String.format("省份：%s", mAchiDetailData.getProName()));
            ViewUtil.setText(getView(), R.id.query_admision_projects, String.format("选考科目：%s", getSubjectsName(mAchiDetailData)));
        } else {
            // 没有分数、位次
            mSubjectsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取科目名字
     */
    private String getSubjectsName(MResQueryAchi2DetailData data) {
        // Joins the subject names, each followed by a space. For example, two subjects named A and
        // B give "A B ". Null data or an empty list gives "".
        String name = "";
        if (data == null) {
            name = "";
        } else {
            StringBuilder sb = new StringBuilder();
            List<MResQueryAchi2SubjectDetailData> subjectsList = data.getSubjects();
            if (!ArrayListUtil.isEmpty(subjectsList)) {
                for (MResQueryAchi2SubjectDetailData subject : subjectsList) {
                    sb.append(subject.getSubjectName()).append(" ");
                }
            }

            name = sb.toString();
        }

        return name;
    }

    /**
     * 获得科目id，以逗号分隔
     */
    private String getSubjectIds(List<MResQueryAchi2SubjectDetailData> subjects) {
        // Joins the subject ids with commas and drops the last comma. For example, ids 3 and 5
        // first build "3,5," and then give "3,5". A null or empty list gives "".
        String ids = "";
        if (ArrayListUtil.isEmpty(subjects)
                ) {
            ids = "";
        } else {
            StringBuilder sb = new StringBuilder();
            // The list is known to be non-empty here, so the builder always ends with a comma that
            // the substring removes.
            for (MResQueryAchi2SubjectDetailData data : subjects) {
                sb.append(data.getSubjectId()).append(",");
            }

            // 截取末尾的逗号
            ids = sb.substring(0, sb.length() - 1).toString();
        }

        return ids;
    }

    // ------------------------------------- 发送请求 ----------------------------------------

    /**
     * 按关键字，请求录取的院校
     */
    private void requestAdmissionSchoolList(String keyWords) {
        // Always asks for the first page, sent as the strings "0" and "1000" (mSize).
        int start = 0;
        int size = mSize;
        Request.getQuerySchoolAdmissionSearchSearchSchool(keyWords, start + "", size + "",
                ListenerAdapter.createArrayListener(MResQueryIdPairData.class,
                new UsualDataBackListener<List<MResQueryIdPairData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                        if (isSuccess) {
                            // 弹出，供选择的PopupWindow
                            mSchoolPopupUtil.initSelectPopup1(null, data);
                            // On failure, no popup is shown and the earlier school choice is kept.
                            mSchoolPopupUtil.showPopupWindow(mCollegeLine);
                            mSchoolPopupUtil.setListItemClickListener(new PopupWindowUtil.OnListItemClicked() {
                                @Override
                                public void onClick(MResQueryIdPairData obj) {
                                    mCollegeLine.setText(obj.getName());
                                    // Both request objects get the new school id. Major and year
                                    // are reset to -1 and their lines cleared, because those
                                    // options belong to the previous school.
                                    mAdmissionSearchParamReqData.setSchoolId(obj.getTheId());
                                    mAdmissionSeachReqData.setSchoolId(obj.getTheId());
                                    mAdmissionSeachReqData.setProfId(-1L);
                                    mAdmissionSeachReqData.setYear(-1);
                                    mMajorLine.setText("");
                                    mTimeLine.setText("");

                                    // 同时获取录取结果查询的参数
                                    requestAdmissionSchoolSearchParam();
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * 请求当前学校的录取查询参数
     */
    private void requestAdmissionSchoolSearchParam() {
        // The province stays -1 and the subject ids keep their unset value if requestAchiDetail
        // has not yet filled them in before the school is picked.
        String schoolId = mAdmissionSearchParamReqData.getSchoolId() + "";
        String proId = mAdmissionSearchParamReqData.getProId() + "";
        String subjects = mAdmissionSearchParamReqData.getSubjectIds();
        Request.getQuerySchoolAdmissionSearchSearchParam(schoolId, proId, subjects,
                ListenerAdapter.createObjectListener(MResQuerySchoolAdmissionSearchSearchParamData.class,
                        new UsualDataBackListener<MResQuerySchoolAdmissionSearchSearchParamData>(this) {
                            @Override
                            protected void onComplete(boolean b, MResQuerySchoolAdmissionSearchSearchParamData data) {
                                if (b) {
                                    // Only a successful response replaces mParamData; a failure
                                    // keeps the options of the previous school.
                                    mParamData = data;
                                }
                            }
                        }));
    }

    /**
     * 获取分数、位次、省份
     */
    private void requestAchiDetail() {
        // Fetches the user's province and subjects and copies them into both request objects, so
        // that parameter and result queries are limited to them.
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(this, false, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                        if (isSuccess) {
                            mAchiDetailData = data;

                            // 加入获得省份id
                            if (mAchiDetailData != null) {
                                // The subject ids are built with getSubjectIds, for example "3,5",
                                // and stored in both requests.
                                mAdmissionSearchParamReqData.setProId(mAchiDetailData.getProId());
                                mAdmissionSearchParamReqData.setSubjectIds(getSubjectIds(mAchiDetailData.getSubjects()));
                                mAdmissionSeachReqData.setProId(mAchiDetailData.getProId());
                                mAdmissionSeachReqData.setSubjectIds(getSubjectIds(mAchiDetailData.getSubjects()));
                            }

                            // Runs for any successful response, so null data hides the subjects
                            // layout.
                            refreshUI();
                        }
                    }

                    @Override
                    public void onFailed(NetData result) {
                        super.onFailed(result);

                        if (result == null) {
                            return;
                        }

                        // Only error codes 100 and 101 fall back to the locally stored detail
                        // data, mapped into the response type; other codes do nothing beyond the
                        // base handling.
                        switch (result.getErrCode()) {
                            case 100:
                            case 101:
                                // 使用本地保存的数据
                                mAchiDetailData = new Achi2DetailDataMap().map(StorageUtil.getAchiDetailData2());

                                // The same fill-in as on success, so both requests carry the
                                // stored province and subjects.
                                if (mAchiDetailData != null) {
                                    mAdmissionSearchParamReqData.setProId(mAchiDetailData.getProId());
                                    mAdmissionSearchParamReqData.setSubjectIds(getSubjectIds(mAchiDetailData.getSubjects()));
                                    mAdmissionSeachReqData.setProId(mAchiDetailData.getProId());
                                    mAdmissionSeachReqData.setSubjectIds(getSubjectIds(mAchiDetailData.getSubjects()));
                                }

                                refreshUI();
                                break;
                        }
                    }
                }));
    }

}
