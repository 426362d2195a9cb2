/*
 * Lets the user enter a score for each subject and choose the language of the foreign-language
 * subject, then returns the whole list as JSON in the activity result. The list arrives as a JSON
 * string in the launching Intent and is parsed into mSubjectDataList in initData; the presenter
 * then loads the language options and answers through setForeignSubjectList or
 * loadForeignSubjectError. setForeignSubjectList picks a language for the foreign subject and
 * rebuilds the adapter. The right title button validates every score, puts the list into the
 * result Intent and finishes; the listener installed by startForResult parses it back and passes
 * it to OnActivityResult.
 */
package com.valrorio.app.module.query.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.adapter.QueryInputSubjectScoreAdapter;
import com.valrorio.app.module.query.contract.QueryInputSubjectScoreContract;
import com.valrorio.app.module.query.contract.impl.QueryInputSubjectScorePresenterImpl;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.utils.QuerySelectForeignSubjectDialogHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2ForeignData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class QueryInputSubjectScoreFragment extends BaseFragment implements QueryInputSubjectScoreContract.View {

    /**
     * Input and result extras share the same key, one for the Intent that starts the screen and
     * one for the result Intent.
     */
    private static final String KEY_INTENT_SUBJECT = "subject";
    private static final String RESULT_INTENT_SUBJECT = "subject";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private QueryInputSubjectScoreAdapter mSubjectScoreAdapter;
    /**
     * Working copy shown and edited in the adapter; the same list instance is serialised on save.
     */
    private List<QueryInputInfoSubjectData> mSubjectDataList;
    /* 外语语种列表 */
    private List<MResQueryAchi2ForeignData> mForeignSubjectList;
    private QueryInputSubjectScoreContract.Presenter mPresenter;

    public QueryInputSubjectScoreFragment() {
        mSubjectScoreAdapter = new QueryInputSubjectScoreAdapter();
        mSubjectDataList = new ArrayList<>(2);
        mForeignSubjectList = new ArrayList<>();
        mPresenter = new QueryInputSubjectScorePresenterImpl(this);
    }

    /**
     * Starts the screen without waiting for a result, so the edited scores are not returned to the
     * caller.
     */
    public static void start(UsualFragment parent, List<QueryInputInfoSubjectData> subjectData) {
        Intent intent = new Intent();
        intent.putExtra(KEY_INTENT_SUBJECT, ParseUtil.toJsonString(subjectData));
        parent.startFrameActivity(QueryInputSubjectScoreFragment.class, intent);
    }

    public static void startForResult(UsualFragment parent, List<QueryInputInfoSubjectData> subjectData,
            final OnActivityResult resultListener) {
        Intent intent = new Intent();
        intent.putExtra(KEY_INTENT_SUBJECT, ParseUtil.toJsonString(subjectData));
        // Request code 0x01; the listener below does not check requestCode, so it reacts to any
        // result delivered to the parent.
        parent.startFrameActivityForResult(QueryInputSubjectScoreFragment.class, intent, 0x01);

        parent.setResultListener(new UsualFragment.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (resultListener != null) {
                        String json = data.getStringExtra(RESULT_INTENT_SUBJECT);
                        List<QueryInputInfoSubjectData> result = new ArrayList<>();
                        // The finally block runs even after the return in catch, so on malformed
                        // JSON the listener still receives a list, just an empty one.
                        try {
                            result.addAll(ParseUtil.parseArray(json, QueryInputInfoSubjectData.class));
                        } catch (Exception e) {
                            return;
                        } finally {
                            resultListener.setResult(result);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_input_subject_score;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        TextView titleRight = title.getRightTextBtn();
        titleRight.setTextColor(getResources().getColor(R.color.text_orange));

        title.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkSubjectScore();
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_INTENT_SUBJECT, ParseUtil.toJsonString(mSubjectDataList));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (IllegalStateException e) {
                    showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Stops at the first bad subject and throws with a message meant for the toast. Example: an
     * empty score gives the fill-in-everything message, "abc" fails parsing and "151" or "-1" fail
     * the range, each with the range message; "150" and "0" pass. An empty list passes.
     */
    private void checkSubjectScore() throws IllegalStateException {
        for (QueryInputInfoSubjectData subjectData : mSubjectDataList) {
            if (TextUtils.isEmpty(subjectData.getScore())) {
                throw new IllegalStateException("请完整填写各科目的成绩");
            }
            double score;
            try {
                // Double.valueOf also accepts forms such as "1e2", which parses to 100 and passes.
                score = Double.valueOf(subjectData.getScore());
            } catch (NumberFormatException e) {
                throw new IllegalStateException("您填写的成绩有误，需要≥0，≤150");
            }
            if (score > 150 || score < 0) {
                throw new IllegalStateException("您填写的成绩有误，需要≥0，≤150");
            }
        }
    }

    @Override
    protected void initData() {
        String json = getIntent().getStringExtra(KEY_INTENT_SUBJECT);
        try {
            mSubjectDataList.addAll(ParseUtil.parseArray(json, QueryInputInfoSubjectData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the subjects are parsed, since the language answer edits an entry in
        // mSubjectDataList.
        mPresenter.loadForeignSubject(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void setEvent() {
        // Shows the parsed list at once, before the language options arrive; showSubjectList
        // rebuilds the adapter again later.
        resetAdapter();
    }

    /**
     * Builds a fresh adapter over the same mSubjectDataList instance, so edits made through the
     * adapter land in the list that is saved. Any child click on a row opens the language dialog
     * for the entry at that position.
     */
    private void resetAdapter() {
        mSubjectScoreAdapter = new QueryInputSubjectScoreAdapter();
        mSubjectScoreAdapter.setNewData(mSubjectDataList);
        mRecyclerView.setAdapter(mSubjectScoreAdapter);
        mSubjectScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showForeignSelectDialog(mSubjectDataList.get(position));
            }
        });
    }

    private void showForeignSelectDialog(final QueryInputInfoSubjectData foreignSubject) {
        QuerySelectForeignSubjectDialogHelper foreignSelectHelper =
                new QuerySelectForeignSubjectDialogHelper(foreignSubject);
        foreignSelectHelper.setForeignList(mForeignSubjectList);
        foreignSelectHelper.setSelectedListener(new QuerySelectForeignSubjectDialogHelper.OnSelectedListener() {
            @Override
            public void selectedResult(MResQueryAchi2ForeignData subject) {
                // The entry is changed in place and the adapter rebuilt so the row shows the new
                // language.
                foreignSubject.setForeignId(subject.getForeignId());
                foreignSubject.setForeignName(subject.getName());
                resetAdapter();
            }
        });
        foreignSelectHelper.show(getActivity());
    }

    @Override
    public void setForeignSubjectList(List<MResQueryAchi2ForeignData> foreignList) {
        // Keeps a copy of the options so later dialogs can offer them.
        mForeignSubjectList.clear();
        mForeignSubjectList.addAll(foreignList);
        showSubjectList(foreignList);
    }

    @Override
    public void loadForeignSubjectError() {
        showToast("获取数据失败");
        finish();
    }

    /**
     * 显示科目及其成绩列表，并设置当前列表中外语科目的外语和语种
     * @param foreignList
     */
    private void showSubjectList(List<MResQueryAchi2ForeignData> foreignList) {
        // If no entry has isForeign 1 the null entry throws, and an empty foreignList makes get(0)
        // throw; either is caught and printed, and finally still rebuilds the adapter so the list
        // appears.
        try {
            QueryInputInfoSubjectData foreignSubject = getForeignSubjectFromSubjectList();
            MResQueryAchi2ForeignData selectedForeignSubject = getSelectedForeignSubject(
                    foreignSubject.getForeignId(), foreignList);
            if (selectedForeignSubject == null) {
                // 如果没有找到科目就默认选中第一个
                selectedForeignSubject = foreignList.get(0);
            }
            foreignSubject.setForeignName(selectedForeignSubject.getName());
            foreignSubject.setForeignId(selectedForeignSubject.getForeignId());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            resetAdapter();
        }
    }

    /**
     * Returns the first entry flagged isForeign 1, or null; later foreign entries are never given
     * a language here.
     */
    private QueryInputInfoSubjectData getForeignSubjectFromSubjectList() {
        for (QueryInputInfoSubjectData data : mSubjectDataList) {
            if (data.getIsForeign() == 1) {
                return data;
            }
        }
        return null;
    }

    /**
     * An exact id match wins; otherwise the first option with isEnglish 1; otherwise null.
     * Example: options [id 5, id 7 isEnglish] with foreignId 9 gives id 7, with foreignId 5 gives
     * id 5 at once.
     */
    private MResQueryAchi2ForeignData getSelectedForeignSubject(long foreignId,
             List<MResQueryAchi2ForeignData> foreignList) {
        MResQueryAchi2ForeignData selected = null;
        for (MResQueryAchi2ForeignData foreignData : foreignList) {
            if (foreignData.getIsEnglish() == 1) {
                if (selected == null) {
                    selected = foreignData;
                }
            }
            if (foreignData.getForeignId() == foreignId) {
                selected = foreignData;
                break;
            }
        }
        return selected;
    }

    @Override
    public void setPresenter(QueryInputSubjectScoreContract.Presenter presenter) {
    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the fragment is torn down.
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * Callback through which startForResult hands the parsed list back to the caller.
     */
    interface OnActivityResult {
        void setResult(List<QueryInputInfoSubjectData> subjectList);
    }
}
