/*
 * Shows undergraduate majors as a tree, with some entries checked beforehand from a list of ids
 * passed in the launch intent. start serializes those ids to JSON in the "ids" extra and opens the
 * screen for a result. getCheckDataKeys parses them back into string keys.
 * QueryRecommendUndergradeMajorListPresenter loads the nodes. Pressing the right button turns the
 * checked nodes into QueryMajorEntity objects and starts QueryRecommondMajorLevelFragment. A
 * RecommendFinish event closes the screen.
 */
package com.valrorio.app.module.query.ui.recommend2;

import android.content.Intent;
import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.entity.QueryMajorEntity;
import com.valrorio.app.module.query.ui.QueryRecommondMajorLevelFragment;
import com.valrorio.app.module.query.ui.recommend2.contract.QueryRecommendUndergradeMajorListPresenter;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.module.tree.fragment.BaseTreeViewFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.event.UiEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QueryRecommendUndergradeMajorListFragment extends BaseTreeViewFragment {


    public static final String INTENT_RESULT_KEY_MAJORS = "resultMajors";
    /**
     * Extra holding the ids as a JSON array string. It is written by start and read by
     * getCheckDataKeys.
     */
    private static final String INTENT_KEY_IDS = "ids";


    /**
     * reqCode is forwarded unchanged to startFrameActivityForResult, so the parent can match the
     * result to this request.
     */
    public static void start(UsualFragment parent, List<Long> ids, int reqCode) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_IDS, ParseUtil.toJsonString(ids));
        parent.startFrameActivityForResult(QueryRecommendUndergradeMajorListFragment.class, intent, reqCode);
    }



    @Override
    protected String getTitleText() {
        return "选择专业";
    }

    @Override
    protected String getTitleRightBtnText() {
        return "下一步";
    }

    @Override
    protected BaseTreeViewContract.Presenter getTreeViewPresenter() {
        return new QueryRecommendUndergradeMajorListPresenter(this);
    }

    @Override
    protected void onTitleRightBtnClickListener(View v) {
        // With nothing checked only a toast is shown. Otherwise each checked id pair becomes a
        // QueryMajorEntity for the level screen.
        List<TreeViewHelper.TreeNode> checkedNodes = getCheckedNodes();
        if (checkedNodes.size() == 0){
            showToast("请先选择专业");
        }else{
            List<QueryMajorEntity> majorEntities = getOccIds(checkedNodes);
            QueryRecommondMajorLevelFragment.start(this,majorEntities);
        }
    }

    /**
     * Builds major entities from id and name, not occupation ids. Nodes without
     * MResQueryIdPairData user data are skipped, and an exception returns the entities built so
     * far.
     */
    private List<QueryMajorEntity> getOccIds(List<TreeViewHelper.TreeNode> nodes) {
        List<QueryMajorEntity> majorEntities = new ArrayList<>(2);
        try {
            for (TreeViewHelper.TreeNode node : nodes) {
                if (node.getUserData() instanceof MResQueryIdPairData){
                    MResQueryIdPairData data = (MResQueryIdPairData) node.getUserData();
                    QueryMajorEntity entity = new QueryMajorEntity(data.getTheId(), data.getName());
                    majorEntities.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return majorEntities;
    }

    /**
     * Turns the launch ids into string keys. For example, [12, 40] is stored as JSON and returned
     * as ["12", "40"]. If the extra is missing or cannot be parsed, the exception is caught and
     * the list built so far is returned, often empty.
     */
    @Override
    protected List<String> getCheckDataKeys() {
        Intent intent = getIntent();
        List<String> checkData = new ArrayList<>();
        try {
            String idsJson = intent.getStringExtra(INTENT_KEY_IDS);
            List<Long> idsList = ParseUtil.parseArray(idsJson, Long.class);
            for (Long id : idsList) {
                checkData.add(String.valueOf(id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkData;
    }

    /**
     * An EventBus subscriber: a RecommendFinish event closes this screen.
     */
    @Subscribe
    public void onEvent(UiEvent.RecommendFinish event){
        finish();
    }
}
