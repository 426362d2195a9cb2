/*
 * Video list adapter that fills each row's option area with a praise button and a collect button.
 * Both buttons read their starting state from the row's data item. They send requests through
 * managers built for the video type in the constructor. On success they update both the button and
 * the data item, so a recycled row that is filled again shows the same state. On failure neither
 * the button nor the data changes.
 */
package com.valrorio.app.module.listen.adapter;

import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.manager.collect.CollectType;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.collect.ICollectManager;
import com.valrorio.app.module.manager.collect.ICollectManagerFactory;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;

public class ChildVideoListAdapter extends VideoListAdapter {

    /**
     * Created once per adapter from the fragment with the video collect type, and shared by every
     * row's collect button.
     */
    ICollectManager mCollectManager;
    IPraiseManager mPraiseManager;

    public ChildVideoListAdapter(UsualFragment fragment) {
        super(fragment);
        mCollectManager = ICollectManagerFactory.getCollectManager(fragment, CollectType.kVideo);
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(fragment, PraiseType.kVideo);
    }

    /**
     * The base version is empty. When opts is null no buttons are added. Clearing first keeps
     * buttons from piling up when a recycled row is filled again.
     */
    @Override
    protected void configOptions(AskDetailOpt opts, MResMemberVideoListData data) {
        super.configOptions(opts, data);
        if (null != opts) {
            opts.clearAllOpt();
            addOptionPraiseBtn(opts, data);
            addOptionCollectBtn(opts, data);
        }
    }

    protected void addOptionPraiseBtn(AskDetailOpt opts, MResMemberVideoListData data) {
        final MResMemberVideoListData videoData = data;
        AskDetailOptUtils.addRightQuestionOpts(opts, new AskDetailOptUtils.ViewGetter<View>() {
            @Override
            public View getView() {
                final OptPraiseBtn btn = new OptPraiseBtn(opts.getContext());
                // The praised flag is stored as an int, where 1 means praised.
                btn.isPraised(videoData.getIsPraised() == 1);
                btn.setPraisedCount(videoData.getPraisedCount());
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click asks to praise (true). On success the count rises by one on
                        // both the button and the data, e.g. 7 becomes 8.
                        mPraiseManager.doPraise(videoData.getVideoId(), true, new IPraiseListener() {
                            @Override
                            public void success() {
                                btn.praise();
                                videoData.setIsPraised(1);
                                videoData.setPraisedCount(videoData.getPraisedCount() + 1);
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
                return btn;
            }
        });
    }

    protected void addOptionCollectBtn(AskDetailOpt opts, MResMemberVideoListData data) {
        final MResMemberVideoListData videoData = data;
        AskDetailOptUtils.addRightQuestionOpts(opts, new AskDetailOptUtils.ViewGetter<View>() {
            @Override
            public View getView() {
                final CollectBtn result = new CollectBtn(opts.getContext());
                result.setCollected(videoData.getIsCollected() == 1);
                result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the opposite of the button's current state, so a collected
                        // video is uncollected and the reverse.
                        mCollectManager.doCollect(videoData.getVideoId(), !result.isCollected(), new ICollectListener() {

                            @Override
                            public void success() {
                                result.switchCollectStatus();
                                // Flips the stored flag to match the button: 1 becomes 0, and any
                                // other value becomes 1.
                                videoData.setIsCollected((videoData.getIsCollected() == 1 ? 0 : 1));
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
                return result;
            }
        });
    }
}
