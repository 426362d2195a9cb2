/*
 * Collects a user's city, school, grade, elective subjects, subject scores and provincial rank,
 * then saves them as one score record through the presenter. Form values live in the
 * AchiScoreFillManager singleton: wheel dialogs, the subject picker result and the score screen
 * write into it, and refreUI reads it back into the lines. onActivityCreated reads the intent
 * flag, sets up views and listeners, then requests the detail, subject list and grade list;
 * answers come back through the View callbacks. Saving goes through a checker from
 * CheckScoreModifyFactory, which calls back modifyScore, checkFailure or needPayAgain.
 */
package com.valrorio.app.module.query.ui;

import android.app.Activity;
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
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.query.contract.QueryInputInfoContract;
import com.valrorio.app.module.query.contract.impl.QueryInputInfoPresenterImpl;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.ui.score.CheckScoreModifyFactory;
import com.valrorio.app.module.query.ui.score.ScoreModify;
import com.valrorio.app.module.query.utils.AchiScoreFillManager;
import com.valrorio.app.module.query.utils.QueryInputInfoViewHelper;
import com.valrorio.app.module.query.utils.QueryMainHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2GradeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.region.Region;
import com.valrorio.app.widget.dialog.WheelDialogHelper;
import com.valrorio.app.widget.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryInputInfoFragment2 extends UsualFragment implements QueryInputInfoContract.View, ScoreModify
{
    /**
     * Intent extra key; start writes it, initData reads it, and its value is later passed to
     * checkInfo when saving.
     */
    public static final String IS_FROM_RECOMMEND = "Is_From_Recommend";
    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_input_info_name)
    LineViewText mNameLine;
    @BindView(R.id.query_input_info_city)
    LineViewText mCityLine;
    @BindView(R.id.query_input_info_school_name)
    LineViewEdit mSchoolNameLine;
    @BindView(R.id.query_input_info_grade)
    LineViewText mGradeLine;
    @BindView(R.id.query_input_info_subject)
    LineViewText mSubjectLine;
    @BindView(R.id.query_input_info_subject_grade)
    LineViewText mScoreLnv;
    @BindView(R.id.query_input_info_province_rank)
    LineViewText mRankLine;
    @BindView(R.id.query_input_info_scroll_view)
    CustomPtrScrollView mScrollView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private WheelDialogHelper mDialogHelper;
    private QueryInputInfoViewHelper mQueryInputInfoViewHelper;
    /**
     * Grade options from setAchiGradeList; null until that callback runs, and while null a tap on
     * the grade line does nothing.
     */
    List<MResQueryAchi2GradeData> mGradeDatas;
    private boolean mIsFromRecommend = false;
    /**
     * Both helpers come from getInstance(), so the form state they hold is not owned by this
     * fragment and is shared with the other screens that use them.
     */
    private QueryMainHelper mQueryMainHelper = QueryMainHelper.getInstance();
    /**
     * Request code for the payment screen, matched in isRecommendPayBack.
     */
    private static final int REQUEST_CODE_RECOMMEND_PAY = 1;
    /**
     * Built with this fragment as its view during field initialization, so it exists before any
     * lifecycle method runs.
     */
    private QueryInputInfoContract.Presenter mPresenter = new QueryInputInfoPresenterImpl(this);
    private AchiScoreFillManager mScoreFillManager = AchiScoreFillManager.getInstance();
    /**
     * Set only by setLoadAchiCanModifyResult; it is null until then and is handed to the modify
     * checker on the right title button.
     */
    private MResQueryAchi2DetailData mAchiDetailData;

    /**
     * Opens this fragment in a frame activity through the parent, with isFromRecommend stored
     * under IS_FROM_RECOMMEND.
     */
    public static void start(UsualFragment parent, boolean isFromRecommend)
    {
        Intent intent = new Intent();
        intent.putExtra(IS_FROM_RECOMMEND, isFromRecommend);
        parent.startFrameActivity(QueryInputInfoFragment2.class, intent);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.query_input_info_fragment2, container, false);
        // ButterKnife.bind finds QueryInputInfoFragment2_ViewBinding and fills the @BindView
        // fields and click handlers; the view helper and everything in onActivityCreated depend on
        // that having run.
        ButterKnife.bind(this, rootView);
        mQueryInputInfoViewHelper = new QueryInputInfoViewHelper(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData and initView run before the loads because setAchiDetailResult and
        // setSubjectList both call refreUI, which writes into the views.
        initData();
        initView();
        setEvent();

        // The three requests are independent; the first two each end in refreUI, the third only
        // stores the grade list.
        mPresenter.loadAchiDetail();
        mPresenter.loadSubjectList(this);
        mPresenter.loadAchiGradeList();
    }

    private void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Falls back to false when the extra is absent.
            mIsFromRecommend = intent.getBooleanExtra(IS_FROM_RECOMMEND, false);
        }
    }

    private void initView()
    {
        mQueryInputInfoViewHelper.initViews();
        mRankLine.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER);

        boolean isLogin = LoginModel.getInstance().isLogin();
        UserLoginData loginInfo = LoginModel.getInstance().getUserLogin();
        // When logged in the name line shows the nickname only if login data exists, otherwise it
        // is left unchanged; when logged out it shows "未登录" (not logged in).
        if (isLogin)
        {
            if (loginInfo != null)
            {
                mNameLine.setText(loginInfo.getNickName());
            }
        }
        else
        {
            mNameLine.setText("未登录");
        }
    }

    private void setEvent()
    {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The checker is chosen from the reset time and mAchiDetailData, then calls back
                // modifyScore, checkFailure or needPayAgain on this fragment.
                checkAchiDetail();
                new CheckScoreModifyFactory()
                        .getCheckScoreModify(mQueryMainHelper.getVoluResetTime(), mAchiDetailData)
                        .check(getUsualFragment(), QueryInputInfoFragment2.this);
            }

        });
        mCityLine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TakeAddrWheelDialog dialog = new TakeAddrWheelDialog();
                // Preselects the province, city and area already stored in the manager.
                dialog.setDefaultDatas(
                        mScoreFillManager.getProName(),
                        mScoreFillManager.getCityName(),
                        mScoreFillManager.getAreaName());
                dialog.setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete()
                {
                    @Override
                    public void selectedDatas(Region value1, Region value2, Region value3)
                    {
                        // Saves the three chosen regions as id and name pairs, then shows the
                        // names joined with no separator, e.g. A, B, C shows as "ABC"; an empty
                        // join falls back to "城市".
                        mScoreFillManager.saveAreaInfo(Long.valueOf(value1.getId()), value1.getName(), Long.valueOf(value2.getId()), value2.getName(), Long.valueOf(value3.getId()), value3.getName());
                        setTextWithHint(mCityLine, value1.getName() + value2.getName() + value3.getName(),"城市");
                    }
                });
                dialog.show(getChildFragmentManager(), "takeCity");
            }
        });
        mGradeLine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mGradeDatas != null)
                {
                    mDialogHelper = new WheelDialogHelper(getChildFragmentManager());
                    mDialogHelper.setTextGetter(new TextGetter<MResQueryAchi2GradeData>()
                    {
                        @Override
                        public String getText(MResQueryAchi2GradeData obj)
                        {
                            return obj.getGradeName();
                        }
                    });
                    mDialogHelper.setDatas(mGradeDatas);
                    // Preselects the grade whose id matches the stored one; getSelectedGradeById
                    // gives null when none matches.
                    mDialogHelper.setSelectedData(getSelectedGradeById(mScoreFillManager.getGradeId()));
                    mDialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<MResQueryAchi2GradeData>()
                    {
                        @Override
                        public void onSelected(int index, String showText, MResQueryAchi2GradeData data)
                        {
                            // A null grade name shows as empty text, while the id and name are
                            // stored as given.
                            mGradeLine.setText(data.getGradeName() == null ? "" : data.getGradeName());
                            mScoreFillManager.saveGradeId(data.getGradeId());
                            mScoreFillManager.saveGradeName(data.getGradeName());
                        }
                    });
                    mDialogHelper.showDialog();
                }
            }
        });
        mSubjectLine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the current elective ids and a flag that is true only when the stored
                // grade id is 3; the picked subjects come back through onActivityResult.
                FragmentJumpUtil.toSelectSubject2(getUsualFragment(), mScoreFillManager.getSelectedElectiveSubjectIdList(), mScoreFillManager.getGradeId() == 3);
            }
        });
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
            {
                // Refresh reloads the detail and subject list but not the grade list; the spinner
                // stops in dismissLoadingDialog.
                mPresenter.loadAchiDetail();
                mPresenter.loadSubjectList(getUsualViewOperator());
            }
        });
    }

    private void checkAchiDetail() {
    }

    @Override
    public void modifyScore() {
        try
        {
            mScoreFillManager.saveSchoolName(getSchoolName());
            mScoreFillManager.saveProRank(getProRank());
            mScoreFillManager.checkInfo(mIsFromRecommend);
            // 修改总分
            mScoreFillManager.getDetailData().setScore(mScoreFillManager.getSubjectListScoreStatistics());
            mPresenter.saveAchiData(mScoreFillManager.getDetailData(), getUsualViewOperator());
        }
        catch (IllegalStateException e)
        {
            showToast(e.getMessage());
        }
    }

    @Override
    public void checkFailure()
    {
        // A failed check closes the screen without saving.
        finish();
    }

    @Override
    public void needPayAgain()
    {
        // Opens payment with the recommender price and registers a listener that, on RESULT_OK for
        // request code 1, asks the presenter to refresh whether modifying is allowed.
        FragmentJumpUtil.toRecommendPayAndSuccessBack(getUsualFragment(), mQueryMainHelper.getRecommenderPrice(), REQUEST_CODE_RECOMMEND_PAY);
        setResultListener(new OnActivityResultListener()
        {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
                if (isRecommendPayBack(requestCode, resultCode))
                {
                    refreshAchiMofidyInfo();
                }
            }
        });
    }

    private boolean isRecommendPayBack(int requestCode, int resultCode)
    {
        return requestCode == REQUEST_CODE_RECOMMEND_PAY && resultCode == Activity.RESULT_OK;
    }

    private void refreshAchiMofidyInfo() {
        mPresenter.refreshAchiCanModify();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only resultCode 11005 is handled; the chosen subjects arrive as a JSON array in the
        // "SubjectList" extra.
        super.onActivityResult(requestCode, resultCode, data);
        // 来自科目列表
        if (resultCode == 11005)
        {
            String json = data.getStringExtra("SubjectList");
            // An empty or missing JSON string leaves the stored electives untouched, yet the
            // subject line and total are still refreshed.
            if (!TextUtils.isEmpty(json))
            {
                List<MResQueryAchi2SubjectData> selectResult = ParseUtil.parseArray(json, MResQueryAchi2SubjectData.class);
                // 先清空现有的选考科目
                mScoreFillManager.clearElectiveSubjectList();
                for (MResQueryAchi2SubjectData subject : selectResult)
                {
                    mScoreFillManager.saveSelectedElectiveSubject(
                            subject.getSubjectId(),
                            subject.getName(),
                            subject.getIsBase(),
                            subject.getIsForeign());
                }
            }
            setTextWithHint(mSubjectLine, mScoreFillManager.getSelectedElectiveSubjectListDesc(),"科目");
            refreshScore();
        }
    }

    private void refreUI()
    {
        // Each line shows its stored value or a hint; school and rank use an empty hint, so they
        // show blank when unset.
        setTextWithHint(mCityLine, mScoreFillManager.getAreaInfo(),"城市");
        setTextWithHint(mGradeLine, mScoreFillManager.getGradeName(),"年级");

        setTextWithHint(mSubjectLine, mScoreFillManager.getSelectedElectiveSubjectListDesc(),"科目");
        setTextWithHint(mSchoolNameLine, mScoreFillManager.getSchoolName(),"");
        setTextWithHint(mRankLine, mScoreFillManager.getProRank(),"");
        refreshScore();
    }

    /**
     * Shows the hint when text is null or empty, e.g. an empty grade name shows "年级";
     * mSchoolNameLine is accepted here, so LineViewEdit is a LineViewText.
     */
    private void setTextWithHint(LineViewText view, String text, String hint)
    {
        boolean isEmpty = TextUtils.isEmpty(text);
        view.setText(isEmpty ? hint : text);
    }

    private String getSchoolName()
    {
        // A null text becomes "" so the manager never gets null.
        return mSchoolNameLine.getText() == null ? "" : mSchoolNameLine.getText().toString();
    }

    private String getProRank()
    {
        return mRankLine.getText() == null ? "" : mRankLine.getText().toString();
    }

    /**
     * Linear search of mGradeDatas; returns null when the list is null, empty or has no grade with
     * that id.
     */
    private MResQueryAchi2GradeData getSelectedGradeById(long gradeId)
    {
        if (!ArrayListUtil.isEmpty(mGradeDatas))
        {
            for (MResQueryAchi2GradeData grade : mGradeDatas)
            {
                if (grade.getGradeId() == gradeId)
                {
                    return grade;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy()
    {
        // The view helper is detached before the fragment's own teardown.
        mQueryInputInfoViewHelper.detach();
        super.onDestroy();
    }

    @OnClick(R.id.query_input_info_subject_grade)
    public void fillSubjectGrade()
    {
        // At least three elective subjects must be chosen before scores can be entered; with fewer
        // the toast "请选择选考科目" asks the user to choose them.
        if (mScoreFillManager.getSelectedElectiveSubjectList().size() < 3) {
            showToast("请选择选考科目");
        } else {
            // Each returned subject score is stored in order; if one save throws, the message is
            // toasted and later subjects in the list are not saved, but the total is refreshed
            // either way.
            QueryInputSubjectScoreFragment.startForResult(this, mScoreFillManager.getSelectedSubjectList(), new QueryInputSubjectScoreFragment.OnActivityResult()
            {
                @Override
                public void setResult(List<QueryInputInfoSubjectData> subjectList)
                {
                    // 存storage
                    try
                    {
                        for (QueryInputInfoSubjectData subjectData : subjectList) {
                            mScoreFillManager.saveSubjectScore(subjectData.getSubjectId(), subjectData.getScore(), subjectData.getForeignId(), subjectData.getForeignName());
                        }
                    }
                    catch (Exception e)
                    {
                        showToast(e.getMessage());
                    }

                    refreshScore();
                }
            });
        }
    }

    /**
     * A subject sum of "0" counts as nothing entered, so the loaded detail score is shown instead,
     * or "0" if that is null; e.g. sum "0" with detail score "580" shows "总分580". If the sum
     * throws, the same fallback is used.
     */
    private void refreshScore()
    {
        try
        {
            String score = mScoreFillManager.getSubjectListScoreStatistics();
            // 如果没有保存过，则通过接口获得的数值填入
            if ("0".equals(score))
            {
                score = mScoreFillManager.getDetailData().getScore();
                if (score == null)
                {
                    score = "0";
                }
            }
            mScoreLnv.setText("总分" + score);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            String score = mScoreFillManager.getDetailData().getScore();
            if (score == null)
            {
                score = "0";
            }
            mScoreLnv.setText("总分" + score);
        }
    }

    @OnClick(R.id.query_input_info_subject_level)
    public void fillSubjectLevel()
    {
        // The level screen is started for a result that this fragment does not handle itself.
        QueryInputSubjectLevelFragment.startForResult(this);
    }

    @Override
    public void setAchiDetailResult(QueryInputInfoDetailData detail)
    {
        // The detail is stored in the manager before refreUI, which reads every line from there.
        mScoreFillManager.setDetailData(detail);
        refreUI();
    }

    @Override
    public void setAchiGradeList(List<MResQueryAchi2GradeData> gradeList)
    {
        // Only stored; the grade dialog reads it on the next tap.
        mGradeDatas = gradeList;
    }

    @Override
    public void saveAchiSuccess()
    {
        // Sets Constants.ACTIVITY_RESULT_CODE_INPUT_INFO so the calling screen can tell a save
        // happened, then closes.
        getActivity().setResult(Constants.ACTIVITY_RESULT_CODE_INPUT_INFO);
        finish();
    }

    @Override
    public void saveAchiError()
    {
        // On failure the screen stays open with RESULT_CANCELED set and a "保存失败" (save failed)
        // toast.
        getActivity().setResult(Activity.RESULT_CANCELED);
        showToast("保存失败");
    }

    @Override
    public void setSubjectList(List<MResQueryAchi2SubjectData> subjectList)
    {
        // 加载科目列表
        mScoreFillManager.setSubjectDataList(subjectList);
        refreUI();
    }

    @Override
    public void setLoadAchiCanModifyResult(MResQueryAchi2DetailData entity)
    {
        mAchiDetailData = entity;
    }

    @Override
    public void setPresenter(QueryInputInfoContract.Presenter presenter)
    {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator()
    {
        // The fragment is its own operator, passed to the presenter for loading feedback on save,
        // refresh and subject loading.
        return this;
    }

    @Override
    public void dismissLoadingDialog()
    {
        // Ends the pull-to-refresh indicator whenever a loading dialog is dismissed, also after
        // loads not started by a pull.
        mScrollView.onRefreshComplete();
        super.dismissLoadingDialog();
    }
}
