/*
 * Shows a list of majors with a liking level for each, starting from majors handed over as JSON in
 * the launching intent. start turns the majors into a JSON string under INTENT_KEY_MAJOR_ENTITYS
 * and opens this fragment in a frame activity. initData sets up the helper and three level choices
 * (3, 2, 1), parses the JSON back and gives the adapter one row per major, each starting at level
 * 3. The title's right text button passes the adapter's current rows to the helper. A
 * RecommendFinish event closes the screen, and onDestroy releases the helper.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.adapter.LoveLevelAdapter;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.LoveLevelItemEntity;
import com.valrorio.app.module.query.entity.QueryMajorEntity;
import com.valrorio.app.module.query.utils.VoluSchoolHelper;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QueryRecommondMajorLevelFragment extends BaseFragment {

    private static final String TAG = "QueryRecommondMajorLeve";

    /**
     * Extra key shared by start, which writes the JSON, and initData, which reads it back.
     */
    private static final String INTENT_KEY_MAJOR_ENTITYS = "majorEntitys";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Holds the rows the user edits; the title button reads its data directly, so these rows are
     * what gets submitted.
     */
    private LoveLevelAdapter mLevelAdapter = new LoveLevelAdapter();

    private VoluSchoolHelper mVoluSchoolHelper;

    /**
     * Level choices given to the adapter; initData fills it once, highest value first.
     */
    private List<LoveLevelItemEntity> mSubjectItemEntityList = new ArrayList<>(2);

    private List<QueryMajorEntity> mMajorEntities = new ArrayList<>();

    /**
     * Throws IllegalStateException on a null parent; the majors list itself is not checked here.
     */
    public static void start(UsualFragment parent, List<QueryMajorEntity> majors) {
        if (parent == null) {
            throw new IllegalStateException("UsualFragment must not be null!");
        }

        Intent intent = new Intent();
        // The list travels as a JSON string, so initData must parse it back with the same
        // QueryMajorEntity class.
        String majorsJson = ParseUtil.toJsonString(majors);
        intent.putExtra(INTENT_KEY_MAJOR_ENTITYS, majorsJson);
        parent.startFrameActivity(QueryRecommondMajorLevelFragment.class, intent);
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
        title.setTitleText("专业喜欢程度");
        TextView titleRight = title.getRightTextBtn();
        titleRight.setTextColor(getResources().getColor(R.color.text_orange));
        title.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<LoveLevelEntity> entities = mLevelAdapter.getData();
                    // Any exception thrown while reading the rows or inside selectComplete is
                    // caught and its message shown as a toast, so the screen stays open.
                    mVoluSchoolHelper.selectComplete(getUsualFragment(), 1, entities);
                } catch (Exception e) {
                    showToast(e.getMessage());
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The helper is created here and nowhere else; the title click and onDestroy both rely on
        // it being set.
        mVoluSchoolHelper = new VoluSchoolHelper(this);
        mVoluSchoolHelper.setUndergraduate(true);
        // Values run from 3 down to 1, and parseEntity starts every row at 3, the first choice
        // listed.
        mSubjectItemEntityList.add(new LoveLevelItemEntity("最喜欢", 3));
        mSubjectItemEntityList.add(new LoveLevelItemEntity("比较喜欢", 2));
        mSubjectItemEntityList.add(new LoveLevelItemEntity("一般", 1));
        mLevelAdapter.setLevelItemEntities(mSubjectItemEntityList);

        // If the extra is missing or the JSON fails to parse, the exception is only printed and
        // mMajorEntities stays as it was, empty on first load.
        try {
            String json = getIntent().getStringExtra(INTENT_KEY_MAJOR_ENTITYS);
            List<QueryMajorEntity> entities = ParseUtil.parseArray(json, QueryMajorEntity.class);
            mMajorEntities.addAll(entities);
        } catch (Exception e){
            e.printStackTrace();
        }
        finally {
            // Runs in finally so the adapter always gets data, an empty list when parsing failed.
            mLevelAdapter.setNewData(parseEntity(mMajorEntities));
        }
    }

    /**
     * Copies name and id from each major into a new row at level 3; for example two majors give
     * two rows, both at 3. If the loop throws, the rows built so far are still returned.
     */
    private List<LoveLevelEntity> parseEntity(List<QueryMajorEntity> mEntities) {
        List<LoveLevelEntity> result = new ArrayList<>();
        try {
            for (QueryMajorEntity entity : mEntities) {
                LoveLevelEntity tmp = new LoveLevelEntity();
                tmp.setName(entity.getName());
                tmp.setValue(3);
                tmp.setId(entity.getId());
                result.add(tmp);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    @Override
    protected void initView() {

        // Vertical list that shows the adapter's rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mLevelAdapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    public void onDestroy() {
        // The helper is released before the superclass teardown, then dropped.
        mVoluSchoolHelper.onDestory();
        mVoluSchoolHelper = null;
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UiEvent.RecommendFinish event) {
        finish();
    }

}
