/*
 * Lets the user pick elective subjects for a query and hands the choice back to the calling
 * activity. On start it reads the preselected subject ids and a grade-3 flag from the launching
 * intent, builds the list, then asks the presenter to load subjects, which answers through
 * setBaseSubjectList and setElectiveSubjectList. Base subjects are kept aside and always included
 * in the result, while electives are shown in a multi-choose list capped at three picks. Pressing
 * done returns base plus chosen electives as JSON with result code 11005.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickMultipleChooseAdapter;
import com.valrorio.app.module.query.contract.QuerySelectSubjectContract;
import com.valrorio.app.module.query.contract.impl.QuerySelectSubjectPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查询-选择科目 fragment.
 */
public class QuerySelectSubjectFragment2 extends UsualFragment implements QuerySelectSubjectContract.View {

    /**
     * Intent extra key used both for the incoming JSON array of preselected subject ids and for
     * the outgoing JSON array of subject objects, so the two directions carry different shapes
     * under one key.
     */
    public static final String SUBJECT_LIST = "SubjectList";
    /**
     * Intent extra key for the flag that makes exactly three electives mandatory on submit; when
     * absent it reads as false.
     */
    public static final String IS_GRADE_3 = "IsGrade3";

    @BindView(R.id.common_title)
    TitleView mTitleView;

    @BindView(R.id.query_select_subject_list)
    ListView mListView;

    private SubJectAdapter2 mAdapter2;

    private QuerySelectSubjectContract.Presenter mPresenter = new QuerySelectSubjectPresenterImpl(this);

    /**
     * Subject ids parsed from the intent, used only to mark which electives start out selected.
     */
    private List<Long> mSelectedSubjects;
    /**
     * Non-elective subjects from the presenter; they are not listed on screen but are put at the
     * front of the result on submit.
     */
    private List<MResQueryAchi2SubjectData> mBaseSubject = new ArrayList<>();

    private boolean mIsGrade3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_select_subject_fragment2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Intent data and the adapter must exist before the request, because the presenter
        // callbacks read mSelectedSubjects and write to mAdapter2; initView can use getView here
        // since onCreateView has already returned.
        initData();
        initView();
        setEvent();
        requestAchiSubjectList();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String subjectJson = intentUtil.getString(SUBJECT_LIST);
        mSelectedSubjects = ParseUtil.parseArray(subjectJson, Long.class);
        mIsGrade3 = intentUtil.getBoolean(IS_GRADE_3, false);
    }

    private void initView() {
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("选考科目");
        // 完成按钮
        query.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange)).visible();
        mAdapter2 = new SubJectAdapter2();
        mListView.setAdapter(mAdapter2);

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
            public void onClick(View v) {
                // The count is enforced only in grade-3 mode, where exactly three electives are
                // required: two picked shows the toast and stays, three falls through to submit.
                // Outside grade 3, any number up to the adapter's cap of three, including none, is
                // accepted.
                if (mIsGrade3 && (ArrayListUtil.isEmpty(mAdapter2.getSelectedDatas()) || mAdapter2.getSelectedDatas().size() != 3)) {
                    showToast("选考科目必须且只能选3个！");
                } else {
                    Intent intent = new Intent();
                    // The returned list holds the base subjects first, followed by the selected
                    // electives.
                    intent.putExtra(SUBJECT_LIST, ParseUtil.toJsonString(getSelectedSubjects()));
                    getActivity().setResult(11005, intent);
                    finish();
                }
            }
        });
    }

    private List<MResQueryAchi2SubjectData> getSelectedSubjects() {
        List<MResQueryAchi2SubjectData> result = new ArrayList<>(2);
        result.addAll(mBaseSubject);
        result.addAll(mAdapter2.getSelectedDatas());
        return result;
    }

    private void requestAchiSubjectList() {
        mPresenter.loadSubjectList();
    }

    /**
     * Turns the preselected ids into elective objects from the loaded list, keeping the ids' order
     * and dropping ids with no match. For example, ids [5, 9] against a list holding only subject
     * 9 give [subject 9]. Empty inputs give an empty list, and each id is unboxed to long for the
     * lookup, so elements must be non-null.
     */
    private List<MResQueryAchi2SubjectData> parseSelectSubjectData(List<MResQueryAchi2SubjectData> data, List<Long> mSelectedSubjects) {
        List<MResQueryAchi2SubjectData> result = new ArrayList<>();
        if (ArrayListUtil.isEmpty(data)) {
            return result;
        } else if (ArrayListUtil.isEmpty(mSelectedSubjects)) {
            return result;
        }
        for (Long item : mSelectedSubjects) {
            MResQueryAchi2SubjectData subject = getSelectedSubject(item, data);
            if (subject != null) {
                result.add(subject);
            }
        }
        return result;
    }

    /**
     * Linear scan that returns the first subject with the given id, or null when none matches.
     */
    private MResQueryAchi2SubjectData getSelectedSubject(long id, List<MResQueryAchi2SubjectData> datas) {
        MResQueryAchi2SubjectData result = null;
        for (MResQueryAchi2SubjectData item : datas) {
            if (id == item.getSubjectId()) {
                result = item;
                break;
            }
        }
        return result;
    }

    @Override
    public void setBaseSubjectList(List<MResQueryAchi2SubjectData> baseSubjectList) {
        // Clearing first makes a repeated load replace the base subjects instead of appending to
        // them.
        mBaseSubject.clear();
        mBaseSubject.addAll(baseSubjectList);
    }

    @Override
    public void setElectiveSubjectList(List<MResQueryAchi2SubjectData> electiveSubjectList) {
        // The preselection is built from this same elective list, so it refers to the instances
        // the adapter is about to show.
        mAdapter2.setDefaultSelectedDatas(parseSelectSubjectData(electiveSubjectList, mSelectedSubjects));
        mAdapter2.setDatas(electiveSubjectList);
    }

    @Override
    public void setPresenter(QuerySelectSubjectContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return this;
    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * Multiple-choice list of electives whose rows show the subject name on the item checkbox.
     */
    private class SubJectAdapter2 extends QuickMultipleChooseAdapter<MResQueryAchi2SubjectData> {

        @Override
        protected void showView(View convertView, int position, MResQueryAchi2SubjectData data) {
            super.showView(convertView, position, data);
            CheckBox checkBox = getCheckBox(convertView);
            checkBox.setText(data.getName());
        }

        @Override
        protected void setCheckBoxClickEvent(View convertView, int position, MResQueryAchi2SubjectData data) {
            // Caps selection at three: ticking an unselected subject while three are already
            // chosen shows the toast and unchecks the box again without passing the click on.
            // Deselecting, or selecting with fewer than three chosen, goes through the base
            // adapter's normal handling.
            if (!isSelected(data) && getSelectedDatas().size() >= 3) {
                showToast("选考科目必须且只能选3个！");
                getCheckBox(convertView).setChecked(false);
            } else {
                super.setCheckBoxClickEvent(convertView, position, data);
            }
        }

        @Override
        protected int getItemCheckBoxId() {
            return R.id.query_select_subject_item_check;
        }

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_select_subject_item;
        }
    }

}
