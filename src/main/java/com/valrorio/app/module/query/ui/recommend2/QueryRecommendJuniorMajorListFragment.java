/*
 * Shows the list of junior-level majors as a selectable tree and passes the user's checked majors
 * on to VoluSchoolHelper. QueryRecommendJuniorMajorListPresenter loads the tree nodes, and the
 * base tree fragment tracks which ones are checked. Pressing the title's right button turns each
 * checked node's id and name into a LoveLevelEntity, then calls selectComplete. The helper is
 * created in onActivityCreated and released in onDestroy, and a RecommendFinish event closes the
 * screen.
 */
package com.valrorio.app.module.query.ui.recommend2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.ui.recommend2.contract.QueryRecommendJuniorMajorListPresenter;
import com.valrorio.app.module.query.utils.VoluSchoolHelper;
import com.valrorio.app.module.tree.contrace.BaseTreeViewContract;
import com.valrorio.app.module.tree.fragment.BaseTreeViewFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.TreeViewHelper;
import com.valrorio.app.util.event.UiEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QueryRecommendJuniorMajorListFragment extends BaseTreeViewFragment {

    /**
     * Created in onActivityCreated, so the right-button handler depends on that callback having
     * already run.
     */
    private VoluSchoolHelper mVoluSchoolHelper;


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
        return new QueryRecommendJuniorMajorListPresenter(this);
    }

    @Override
    protected void onTitleRightBtnClickListener(View v) {
        // With nothing checked only a toast is shown. Otherwise the checked majors are converted
        // and handed to the helper with the literal 2.
        List<TreeViewHelper.TreeNode> nodeList = getCheckedNodes();
        if (nodeList.size() == 0){
            showToast("请先选择专业");
        }else{
            List<LoveLevelEntity> levelEntities = getLoveLevel(nodeList);
            mVoluSchoolHelper.selectComplete(this, 2, levelEntities);
        }
    }

    /**
     * Any node whose user data is not an MResQueryIdPairData is skipped. For example, three
     * checked nodes with two id pairs produce a list of two. An exception stops the loop and
     * returns whatever entities were built up to that point.
     */
    private List<LoveLevelEntity> getLoveLevel(List<TreeViewHelper.TreeNode> nodes) {
        List<LoveLevelEntity> majorEntities = new ArrayList<>(2);
        try {
            for (TreeViewHelper.TreeNode node : nodes) {
                if (node.getUserData() instanceof MResQueryIdPairData){
                    MResQueryIdPairData data = (MResQueryIdPairData) node.getUserData();
                    LoveLevelEntity levelEntity = new LoveLevelEntity();
                    levelEntity.setId(data.getTheId());
                    levelEntity.setName(data.getName());
                    majorEntities.add(levelEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return majorEntities;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVoluSchoolHelper = new VoluSchoolHelper(this);
        mVoluSchoolHelper.setUndergraduate(false);
    }

    @Override
    public void onDestroy() {
        mVoluSchoolHelper.onDestory();
        mVoluSchoolHelper = null;
        super.onDestroy();
    }

    /**
     * An EventBus subscriber: a RecommendFinish event closes this screen.
     */
    @Subscribe
    public void onEvent(UiEvent.RecommendFinish finish){
        finish();
    }

}
