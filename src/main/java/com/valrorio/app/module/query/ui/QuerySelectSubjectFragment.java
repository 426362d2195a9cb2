/*
 * Deprecated picker for exam subjects that returns the chosen subjects as JSON id/name pairs.
 * Earlier choices and a grade-3 flag come from the intent. Once the subject list is fetched, the
 * earlier ids are matched to fetched subjects and preset in a multi-choose adapter. The adapter
 * refuses a fourth pick, and with the grade-3 flag the finish button also demands exactly three.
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
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickMultipleChooseAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QuerySelectSubjectFragment extends UsualFragment {
    public static final String SUBJECT_LIST = "SubjectList";
    /**
     * When true, finishing requires exactly three subjects; when false, any count is returned,
     * even zero.
     */
    public static final String IS_GRADE_3 = "IsGrade3";
    @BindView(R.id.query_select_subject_list)
    ListView mListView;
    @BindView(R.id.common_title)
    TitleView mTitleView;
    private SubJectAdapter2 mAdapter2;
    /**
     * Choices passed in as id/name pairs, used only to preset the adapter after the fetch.
     */
    private List<MResQueryIdPairData> mSelectedSubjects;
    private boolean mIsGrade3;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_select_subject_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestAchiSubjectList();
    }

    private void initData(){
        IntentUtil intentUtil = new IntentUtil(getIntent());
        String listJson = intentUtil.getString(SUBJECT_LIST);
        mSelectedSubjects = ParseUtil.parseArray(listJson, MResQueryIdPairData.class);
        mIsGrade3 = intentUtil.getBoolean(IS_GRADE_3, false);
    }

    private void initView(){
        AQuery query = new AQuery(getView());
        query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        query.id(R.id.common_title_text).text("选考科目");
        query.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange)).visible();

        mAdapter2 = new SubJectAdapter2();
        mListView.setAdapter(mAdapter2);
    }

    private void setEvent(){
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsGrade3){
                    if (ArrayListUtil.isEmpty(mAdapter2.getSelectedDatas()) || mAdapter2.getSelectedDatas().size() != 3){
                        showToast("选考科目必须且只能选3个！");
                        return;
                    }
                }
                Intent intent = new Intent();
                // Converts the adapter's subject objects back to id/name pairs, so the result has
                // the same shape as the SUBJECT_LIST extra read in initData, and returns it with
                // result code 11005.
                intent.putExtra(SUBJECT_LIST, ParseUtil.toJsonString(parseSelectedDatas(mAdapter2.getSelectedDatas())));
                getActivity().setResult(11005, intent);
                finish();
            }
        });
    }

    /**
     * Builds one id/name pair per subject in adapter order; an empty input gives an empty list.
     */
    private List<MResQueryIdPairData> parseSelectedDatas(List<MResQuerySubjectData> mResQuerySubjectDatas){
        List<MResQueryIdPairData> result = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(mResQuerySubjectDatas)){
            MResQueryIdPairData tmp;
            for ( MResQuerySubjectData subject : mResQuerySubjectDatas ) {
                tmp = new MResQueryIdPairData();
                tmp.setTheId(subject.getSubjectId());
                tmp.setName(subject.getName());
                result.add(tmp);
            }
        }
        return result;
    }

    private void requestAchiSubjectList(){
        Request.getQueryAchiListSubject(ListenerAdapter.createArrayListener(MResQuerySubjectData.class, new UsualDataBackListener<List<MResQuerySubjectData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQuerySubjectData> data) {
                if (isSuccess){
                    // Defaults are taken from the freshly fetched list, so they are the same
                    // objects the adapter is given as data.
                    mAdapter2.setDefaultSelectedDatas(parseSelectSubjectData(data, mSelectedSubjects));
                    mAdapter2.setDatas(data);
                }
            }
        }));
    }

    /**
     * For each earlier choice, finds the fetched subject with the same id and keeps the matches in
     * the order of the earlier choices; ids not in the fetch are dropped. For example, earlier ids
     * 2, 5, 9 against a fetch holding 2 and 9 give subject 2 then subject 9. If either list is
     * empty, the result is empty.
     */
    private List<MResQuerySubjectData> parseSelectSubjectData(List<MResQuerySubjectData> data, List<MResQueryIdPairData> mSelectedSubjects){
        List<MResQuerySubjectData> result = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(data) && !ArrayListUtil.isEmpty(mSelectedSubjects)){
            for ( MResQueryIdPairData selected : mSelectedSubjects ) {
                MResQuerySubjectData subjectData = getSelectedSubject(selected.getTheId(), data);
                if (subjectData != null){
                    result.add(subjectData);
                }
            }
        }
        return result;
    }

    /**
     * Linear search returning the first subject with a matching id, or null.
     */
    private MResQuerySubjectData getSelectedSubject(long id, List<MResQuerySubjectData> datas){
        MResQuerySubjectData result = null;
        for ( MResQuerySubjectData data : datas ) {
            if (id == data.getSubjectId()){
                return data;
            }
        }
        return result;
    }

    private class SubJectAdapter2 extends QuickMultipleChooseAdapter<MResQuerySubjectData>{

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_select_subject_item;
        }

        /**
         * The base class fills the row first, then the checkbox caption is set to the subject
         * name.
         */
        @Override
        protected void showView(View convertView, int position, MResQuerySubjectData data) {
            super.showView(convertView, position, data);
            CheckBox checkBox = getCheckBox(convertView);
            checkBox.setText(data.getName());
        }

        /**
         * Caps picks at three: ticking an unselected subject while three are already chosen shows
         * a toast and unticks the box. Unticking a chosen subject always passes through to the
         * base handler.
         */
        @Override
        protected void setCheckBoxClickEvent(View convertView, int position, MResQuerySubjectData data) {
            if (!isSelected(data) && getSelectedDatas().size() >= 3){
                showToast("选考科目必须且只能选3个！");
                getCheckBox(convertView).setChecked(false);
            }
            else{
                super.setCheckBoxClickEvent(convertView, position, data);
            }
        }

        @Override
        protected int getItemCheckBoxId() {
            return R.id.query_select_subject_item_check;
        }
    }
}
