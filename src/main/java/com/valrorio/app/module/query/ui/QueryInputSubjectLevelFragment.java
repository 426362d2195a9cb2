/*
 * Lets the user pick a level for each subject and writes the choices into the shared
 * AchiScoreFillManager rather than into an activity result. initData fills mSubjectDataList from
 * clone() calls on the manager's current subject entries, asks the presenter to load the subject
 * list and gives the adapter four level options valued 1 to 4. When the presenter answers through
 * setSubjectList, each loaded subject is matched by id against those entries to pick its starting
 * level. Tapping the title's right button copies every adapter row into the manager and closes the
 * screen.
 */
package com.valrorio.app.module.query.ui;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.adapter.QuerySubjectLevelAdapter;
import com.valrorio.app.module.query.contract.QueryInputSubjectLevelContract;
import com.valrorio.app.module.query.contract.impl.QueryInputSubjectLevelPresenterImpl;
import com.valrorio.app.module.query.entity.LoveLevelItemEntity;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.entity.QuerySubjectLevelSubjectItemEntity;
import com.valrorio.app.module.query.utils.AchiScoreFillManager;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class QueryInputSubjectLevelFragment extends BaseFragment implements QueryInputSubjectLevelContract.View {

    private static final String TAG = "QueryInputSubjectLevelF";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds clone() results of the manager's entries; only read when building adapter rows, to
     * recover each subject's previously saved level.
     */
    private List<QueryInputInfoSubjectData> mSubjectDataList = new ArrayList<>(2);
    private QueryInputSubjectLevelContract.Presenter mPresenter;
    private QuerySubjectLevelAdapter mLevelAdapter;
    /**
     * The four level options shown for every row; filled once in initData and handed to the
     * adapter.
     */
    private List<LoveLevelItemEntity> mSubjectItemEntityList = new ArrayList<>(2);
    private AchiScoreFillManager mScoreFillManager;

    public QueryInputSubjectLevelFragment() {
        // The presenter is built here with this fragment as its view, and setPresenter ignores its
        // argument, so this field is the only reference used.
        mPresenter = new QueryInputSubjectLevelPresenterImpl(this);
        mLevelAdapter = new QuerySubjectLevelAdapter();
        // Shared manager instance; the saved levels reach other code through it, since finish() on
        // the button sets no result.
        mScoreFillManager = AchiScoreFillManager.getInstance();
    }

    /**
     * Starts the screen with no extras; the result is read later from AchiScoreFillManager.
     */
    public static void startForResult(UsualFragment parent) {
        parent.startFrameActivity(QueryInputSubjectLevelFragment.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_input_subject_level;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) getViews(R.id.common_title);
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        TextView titleRight = title.getRightTextBtn();
        titleRight.setTextColor(getResources().getColor(R.color.text_orange));

        title.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter's current rows, which carry the levels chosen on screen, and
                // logs the manager list before and after saving so both states can be compared.
                List<QuerySubjectLevelSubjectItemEntity> levelResult = mLevelAdapter.getData();
                Log.i(TAG, ParseUtil.toJsonString(levelResult));
                Log.i(TAG, ParseUtil.toJsonString(mScoreFillManager.getNewAllSubjectList()));
                saveLevelResultToScoreManagerSubjectList(levelResult);
                Log.i(TAG, ParseUtil.toJsonString(mScoreFillManager.getNewAllSubjectList()));
                finish();
            }
        });
    }

    /**
     * Calls saveSubjectLevel once per row, in adapter order, passing id, name, level value and the
     * base and foreign flags; an empty adapter saves nothing.
     */
    private void saveLevelResultToScoreManagerSubjectList(List<QuerySubjectLevelSubjectItemEntity> levelResult) {
        for (QuerySubjectLevelSubjectItemEntity item : levelResult) {
            mScoreFillManager.saveSubjectLevel(item.getSubjectId(), item.getName(), item.getValue(),
                    item.getIsBase(), item.getIsForeign());
        }
    }

    @Override
    protected void initData() {
        // Entries must be copied in before loadSubjectList, because setSubjectList looks subjects
        // up in this list.
        mSubjectDataList.addAll(cloneList(mScoreFillManager.getNewAllSubjectList()));
        mPresenter.loadSubjectList(this);

        mSubjectItemEntityList.add(new LoveLevelItemEntity("A级", 1));
        mSubjectItemEntityList.add(new LoveLevelItemEntity("B级", 2));
        mSubjectItemEntityList.add(new LoveLevelItemEntity("C级", 3));
        mSubjectItemEntityList.add(new LoveLevelItemEntity("D级", 4));
        mLevelAdapter.setLevelItemEntities(mSubjectItemEntityList);
    }

    private List<QueryInputInfoSubjectData> cloneList(List<QueryInputInfoSubjectData> sourceList) {
        List<QueryInputInfoSubjectData> result = new ArrayList<>();
        for (QueryInputInfoSubjectData source : sourceList) {
            QueryInputInfoSubjectData clone = source.clone();
            result.add(clone);
        }
        return result;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mLevelAdapter);
    }

    @Override
    protected void setEvent() {

    }

    /**
     * Presenter callback: turns the loaded subjects into adapter rows and replaces the adapter's
     * data with them.
     */
    @Override
    public void setSubjectList(List<MResQueryAchi2SubjectData> subjectList) {
        List<QuerySubjectLevelSubjectItemEntity> itemList = getAdapterItemList(subjectList);
        mLevelAdapter.setNewData(itemList);
    }

    /**
     * Produces exactly one row per loaded subject, in the loaded order; a matching local entry
     * supplies the saved level, otherwise the server fields are used with the default level.
     */
    private List<QuerySubjectLevelSubjectItemEntity> getAdapterItemList(List<MResQueryAchi2SubjectData> subjectList) {
        List<QuerySubjectLevelSubjectItemEntity> result = new ArrayList<>();
        for (MResQueryAchi2SubjectData subject : subjectList) {
            QueryInputInfoSubjectData addSubject = getSubjectFromQueryInfo(subject.getSubjectId(),
                    mSubjectDataList);
            if (addSubject == null) {
                result.add(getSubjectItem(subject));
            } else {
                result.add(getSubjectItem(addSubject));
            }
        }
        return result;
    }

    /**
     * Builds a row for a subject that has no local entry, so its level starts at 1, the first
     * option.
     */
    private QuerySubjectLevelSubjectItemEntity getSubjectItem(MResQueryAchi2SubjectData subject) {
        QuerySubjectLevelSubjectItemEntity result = new QuerySubjectLevelSubjectItemEntity();
        result.setSubjectId(subject.getSubjectId());
        result.setName(subject.getName());
        result.setIsBase(subject.getIsBase());
        result.setIsForeign(subject.getIsForeign());
        result.setValue(1); // 如果是第一次输入level
        return result;
    }

    private QuerySubjectLevelSubjectItemEntity getSubjectItem(QueryInputInfoSubjectData subject) {
        QuerySubjectLevelSubjectItemEntity result = new QuerySubjectLevelSubjectItemEntity();
        result.setSubjectId(subject.getSubjectId());
        result.setName(subject.getSubjectName());
        result.setIsBase(subject.getIsBase());
        result.setIsForeign(subject.getIsForeign());
        // A stored level of 0 means none was set and becomes 1; for example level 0 gives 1, level
        // 3 stays 3.
        result.setValue(subject.getLevel() == 0 ? 1 : subject.getLevel());
        return result;
    }

    /**
     * Linear scan returning the first entry whose id equals subjectId, or null when none matches
     * or the list is empty.
     */
    @Nullable
    private QueryInputInfoSubjectData getSubjectFromQueryInfo(long subjectId,
                List<QueryInputInfoSubjectData> subjectList) {
        QueryInputInfoSubjectData result = null;
        for (QueryInputInfoSubjectData subject : subjectList) {
            if (subjectId == subject.getSubjectId()) {
                result = subject;
                break;
            }
        }
        return result;
    }

    @Override
    public void loadError() {

    }

    @Override
    public void setPresenter(QueryInputSubjectLevelContract.Presenter presenter) {
    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        // The fragment itself serves as the view operator.
        return this;
    }

}
