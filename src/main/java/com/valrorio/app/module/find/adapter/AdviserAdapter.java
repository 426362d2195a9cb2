/*
 * Binds each expert row into a ResponserInfo widget, mapping the expert record to avatar, name,
 * title and a follower/answer count line. Tapping the widget opens the expert detail screen
 * through the host fragment. Tapping its follow button goes through a collect manager scoped to
 * experts, and the row changes only when that request succeeds.
 */
package com.valrorio.app.module.find.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

public class AdviserAdapter extends QuickAdapter<MResMemberExpertListData>
{
    /**
     * Host fragment used as the navigation source; clicks do nothing when it is null.
     */
    private UsualFragment mUsualFragment;

    private ICollectManager mCollectManager;

    public AdviserAdapter(UsualFragment fragment)
    {
        mUsualFragment = fragment;

        // One collect manager per adapter, tied to the fragment and to the expert type, shared by
        // every row's follow button.
        mCollectManager = ICollectManagerFactory.getCollectManager(fragment, CollectType.kExpert);
    }

    @Override
    protected int getLayoutRes(int type)
    {
        return R.layout.listen_concern_list_item3;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, final MResMemberExpertListData data)
    {
        AQuery q = new AQuery(convertView);

        // Unchecked cast: the view with this id must be a ResponserInfo, or binding throws
        // ClassCastException.
        final ResponserInfo<MResMemberExpertListData> responserInfo = (ResponserInfo<MResMemberExpertListData>) q.id(R.id.listen_concern_item_responser).getView();
        responserInfo.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberExpertListData>()
        {
            @Override
            public ResponserInfo.ResponserInfoData getResponseData(MResMemberExpertListData mData)
            {
                ResponserInfo.ResponserInfoData responserInfoData = new ResponserInfo.ResponserInfoData();
                responserInfoData.setmImgUrl(mData.getHeadImgUrl());
                responserInfoData.setmName(mData.getName());
                responserInfoData.setmLabel1(mData.getTitle());
                // For 12 followers and 3 answers this yields "12人关注，3条回答".
                responserInfoData.setmLabel2(String.format("%d人关注，%d条回答", mData.getConcernedCount(), mData.getAnswerCount()));
                // Only the value 1 counts as followed, which also hides the follow button; 0 or
                // any other value shows it.
                responserInfoData.setFollowed(mData.getIsConcerned() == 1);
                responserInfoData.setShowFollow(mData.getIsConcerned() != 1);

                return responserInfoData;
            }
        });
        responserInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mUsualFragment != null)
                {
                    FragmentJumpUtil.toAdviserDetailFragment(mUsualFragment, data.getUserId());
                }
            }
        });
        responserInfo.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener()
        {
            // 关注专家
            @Override
            public void onFollowClickListener(boolean followed)
            {
                mCollectManager.doCollect(data.getUserId(), true, new ICollectListener()
                {
                    @Override
                    public void success()
                    {
                        // Writing 1 back into the record keeps the followed state after the row is
                        // bound again, because the data getter reads isConcerned on every bind.
                        data.setIsConcerned(1);
                        responserInfo.switchFollowStatus();
                        responserInfo.getFollowBtn().setVisibility(View.GONE);
                    }

                    // A failed request leaves both the record and the widget unchanged.
                    @Override
                    public void failure()
                    {

                    }
                });
            }
        });
    }
}
