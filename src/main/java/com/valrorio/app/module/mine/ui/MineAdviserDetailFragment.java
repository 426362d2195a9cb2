/*
 * Turns the adviser detail screen into the user's own adviser page: it sets its own title, hides
 * the follow button and builds its own set of sub-fragments. An extra admissions-policy tab is
 * added only when the data flags an admissions office. Every sub-fragment is given this fragment
 * as its parent, the same detail data and this fragment as its completion listener. Sharing hands
 * the data to the share helper instead of calling the inherited behaviour.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;

import com.valrorio.app.module.listen.ui.ListenAdviserDetailFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AbsAdviserSubFragment;
import com.valrorio.app.module.mine.ui.adviser.MineApptAdviserSubFragment;
import com.valrorio.app.module.mine.ui.adviser.MineAskAdviserSubFragment;
import com.valrorio.app.module.mine.ui.adviser.MineNCEEAdviserSubFragment;
import com.valrorio.app.module.mine.ui.adviser.MineVideoAdviserSubFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;
import com.valrorio.app.util.ShareDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MineAdviserDetailFragment extends ListenAdviserDetailFragment {
    @Override
    public void setDatas(MResMemberExpertDetailData data) {
        super.setDatas(data);
        getTitleView().setTitleText("我的问升学");
    }

    @Override
    protected void setAdviserInfo(MResMemberExpertDetailData data) {
        super.setAdviserInfo(data);
        // The button is hidden after the parent has filled in the adviser info, so the parent's
        // setup in this call cannot show it again.
        getResponseInfo().getFollowBtn().setVisibility(View.GONE);
    }

    @Override
    protected List<AbsAdviserSubFragment> addSubFragment(MResMemberExpertDetailData data) {
        List<AbsAdviserSubFragment> fragments = new ArrayList<>(4);

        // Only a flag of exactly 1 adds the policy tab, with its title. Of the sub-fragments, only
        // this one adds a title here.
        if(data.getIsAdmissionsOffice() == 1) {
            getTitles().add("招生政策");
            fragments.add(new MineNCEEAdviserSubFragment());
        }

        fragments.add(new MineAskAdviserSubFragment());
        fragments.add(new MineApptAdviserSubFragment());
        fragments.add(new MineVideoAdviserSubFragment());

        // Wiring runs after the list is complete, so the optional policy tab is set up the same
        // way as the three fixed ones.
        for(AbsAdviserSubFragment frag : fragments) {
            frag.setAdviserDetailFragment(this);
            frag.setData(data);
            frag.setOnCompleteListener(this);
        }

        return fragments;
    }

    @Override
    protected void showShareDialog(ShareDialogHelper.ShareData shareData) {
        // Passes shareData to the helper instance obtained for the current fragment.
        ShareDialogHelper.getShareInstance(getUsualFragment()).setShareData(shareData);
    }
}
