/*
 * List adapter for video rows, each holding a custom player. fillView reuses or creates a holder
 * and gives the player a getter that turns the item into display data. It also sets a play limit
 * from the item's play tag and wires the limit and play listeners. When the limit is reached, the
 * player is reset and the row is handed to the wait-for-pay listener, which can later call
 * payComplete to lift the limit. configOptions is an empty hook that subclasses use to add row
 * buttons.
 */
package com.valrorio.app.module.listen.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayer;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.wendianshi.app.ask.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoListAdapter extends QuickAdapter<MResMemberVideoListData> {

    private UsualFragment fragment;
    private OnVideoPreparedPlayListener mPlayeListener;
    /**
     * Passed to the player together with the limit flag on every fill, even when the flag is
     * false.
     */
    private final int length = 10;

    public VideoListAdapter(UsualFragment fragment) {
        this.fragment = fragment;
    }

    OnWaitForPayListener mlistener;

    /**
     * Lifts the limit on the row's player and sets the tag to 2, which isLimit treats as
     * unlimited, so the row stays unlimited when it is filled again.
     */
    public void payComplete(ViewHolder holder, MResMemberVideoListData data) {
        holder.mPlayer.setLimitData(false, 0);
        data.setPlayTag(2);
    }

    public VideoListAdapter setOnWaitForPayListener(OnWaitForPayListener l) {
        mlistener = l;
        return this;
    }

    public VideoListAdapter setOnVideoPreparedListener(OnVideoPreparedPlayListener l) {
        mPlayeListener = l;
        return this;
    }

    public interface OnWaitForPayListener {
        void waitForPay(ViewHolder holder, MResMemberVideoListData data);
    }

    public interface OnVideoPreparedPlayListener {
        void onPreparedPlay(MResMemberVideoListData data);
    }


    @Override
    protected int getLayoutRes(int type) {
        return R.layout.listen_adviser_video_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, final MResMemberVideoListData data) {
        // The holder is cached in the view's tag, so a recycled view skips the findViewById
        // lookup.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Title and URL come from the getter's argument, while price, label and the final preview
        // image come from the row's data, because the second setPreviewImg call overwrites the
        // first. A null argument returns null.
        holder.mPlayer.setDataGetter(new DataGetter<MResMemberVideoListData, CusVideoPlayer.VideoData>() {
            @Nullable
            @Override
            public CusVideoPlayer.VideoData getData(MResMemberVideoListData itemData) {
                CusVideoPlayer.VideoData result = null;

                if (null != itemData) {
                    result = new CusVideoPlayer.VideoData();
                    result.setPreviewImg(itemData.getPreImgUrl());
                    result.setmUrl(itemData.getFullUrl());
                    result.setmTitle(itemData.getTitle());
                    result.setmPrice(String.format("￥%s", PriceUtil.format(data.getPrice())));
                    result.setmCover(R.drawable.ask_listen_pic);
                    result.setPreviewImg(data.getPreImgUrl());
                    // For a heard count of 5, the label is the publish text, then a tab, then 5看过.
                    // A count of 0 leaves only the publish text.
                    StringBuilder sBuilder = new StringBuilder(data.getPublishTimeDesc());
                    if (data.getHeardCount() > 0) {
                        sBuilder.append(String.format("\t%d看过", data.getHeardCount()));
                    }
                    result.setmLabel(sBuilder.toString());
                }

                return result;
            }
        });
        holder.mPlayer.setLimitData(isLimit(data), length);
        holder.mPlayer.setData(data);
        final ViewHolder finalHolder = holder;
        // The player is reset before the listener is notified, so playback stops even when no pay
        // listener is set.
        holder.mPlayer.setLimitListener(new CusJcPlayer.OnLimitTimeListener() {
            @Override
            public void onLimit() {
                finalHolder.mPlayer.videoReset();
                if (mlistener != null) {
                    mlistener.waitForPay(finalHolder, data);
                }
            }
        });
        holder.mPlayer.setPlayListener(new CusJcPlayer.OnVideoPlayListener() {
            @Override
            public void onPlay(boolean isLimit) {
                if (null != mPlayeListener) {
                    mPlayeListener.onPreparedPlay(data);
                }
            }
        });

        configOptions(holder.mPlayer.getOptions(), data);
    }

    // Playback is limited unless the play tag is 2, 3, 4 or 5
    private boolean isLimit(MResMemberVideoListData data) {
        return data.getPlayTag() != 2
                && data.getPlayTag() != 3
                && data.getPlayTag() != 4
                && data.getPlayTag() != 5;
    }

    protected void configOptions(AskDetailOpt opts, MResMemberVideoListData data) {

    }

    public class ViewHolder {
        CusVideoPlayer<MResMemberVideoListData> mPlayer;

        public ViewHolder(View view) {
            mPlayer = (CusVideoPlayer<MResMemberVideoListData>) view.findViewById(R.id.listen_adviser_video_player);
        }
    }

    @Override
    public MResMemberVideoListData getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Releases every video player through the library's static call, not only this adapter's
     * players.
     */
    public void onPause() {
        JCVideoPlayer.releaseAllVideos();
    }
}
