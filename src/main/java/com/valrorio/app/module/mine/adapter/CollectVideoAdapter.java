/*
 * Binds collected videos to rows that each hold a CusVideoPlayer and a selection check box. Each
 * bind hands the player a DataGetter that builds its VideoData, limits playback unless the item's
 * play tag marks it unrestricted, and wires the limit and play callbacks. When a limited video
 * reaches its limit, the player is reset and the holder and item go to the OnWaitForPayListener.
 * payComplete then lifts the limit on that holder and sets play tag 2, so later binds stay
 * unlimited. Selected video ids are kept as strings in mChooseList, as in the other collection
 * adapters.
 */
package com.valrorio.app.module.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.listen.view.sub.CusVideoPlayer;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.widget.view.CusJcPlayer;
import com.wendianshi.app.ask.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class CollectVideoAdapter extends CollectHelpAdapter<MResMemberVideoListData> {
    private OnVideoPreparedPlayListener mPlayeListener;
    private UsualFragment fragment;
    OnWaitForPayListener mlistener;
    /**
     * Limit value handed to setLimitData for every restricted item.
     */
    private final int length = 10;
    public CollectVideoAdapter(UsualFragment fragment) {
        this.fragment = fragment;
    }

    public void payComplete(ViewHolder holder, MResMemberVideoListData data){
        // Lifts the limit on the player at once; the tag change below keeps isLimit false when the
        // row is bound again.
        holder.mPlayer.setLimitData(false,0);
        data.setPlayTag(2);
    }

    public  CollectVideoAdapter setOnWaitForPayListener(OnWaitForPayListener l) {
        this.mlistener = l;
        return this;
    }
    public CollectVideoAdapter setOnVideoPreparedListener(OnVideoPreparedPlayListener l) {
        this.mPlayeListener = l;
        return this;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.listen_adviser_video_item;
    }

    @Override
    protected void fillView(final int position, final View convertView, ViewGroup parent, final MResMemberVideoListData data) {
        CollectVideoAdapter.ViewHolder holder = (CollectVideoAdapter.ViewHolder) convertView.getTag();
        if(holder == null){
            holder = new CollectVideoAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // A new getter is set on each bind. It captures data, so the price, the second preview
        // image and the label come from the bound item even though the getter also receives
        // itemData.
        holder.mPlayer.setDataGetter(new DataGetter<MResMemberVideoListData, CusVideoPlayer.VideoData>() {
            @Nullable
            @Override
            public CusVideoPlayer.VideoData getData(MResMemberVideoListData itemData) {
                CusVideoPlayer.VideoData result = null;
                if(itemData != null){
                    result = new CusVideoPlayer.VideoData();
                    result.setPreviewImg(itemData.getPreImgUrl());
                    result.setmUrl(itemData.getFullUrl());
                    result.setmTitle(itemData.getTitle());
                    result.setmPrice(String.format("\uffe5%s", PriceUtil.format(data.getPrice())));
                    result.setmCover(R.drawable.ask_listen_pic);
                    result.setPreviewImg(data.getPreImgUrl());
                    StringBuilder sBuilder=new StringBuilder(data.getPublishTimeDesc());
                    // With a heard count of 5, the label is the publish description, a tab, then
                    // "5看过"; a count of 0 leaves only the description.
                    if(data.getHeardCount() > 0) sBuilder.append(String.format("\t%d看过", data.getHeardCount()));
                    result.setmLabel(sBuilder.toString());
                }
                return result;
            }
        });



        holder.mHookCheck.setVisibility(View.VISIBLE);
        holder.mHookCheck.setChecked( mChooseList.contains(""+data.getVideoId()) );
        holder.mHookCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckBox cBox = (CheckBox)v;
                if(cBox.isChecked() && !mChooseList.contains(""+data.getVideoId()) ) {
                    //here : add to mChooseList
                    mChooseList.add( ""+data.getVideoId() );
                }else if(!cBox.isChecked() && mChooseList.contains(""+data.getVideoId()) ) {
                    //here : remove mChooseList
                    mChooseList.remove( ""+data.getVideoId() );
                }
            }
        });

        holder.mPlayer.setLimitData(isLimit(data) , length);
        holder.mPlayer.setData(data);
        // The anonymous listener needs a final copy because holder is reassigned above.
        final ViewHolder finalHolder = holder;
        holder.mPlayer.setLimitListener(new CusJcPlayer.OnLimitTimeListener() {
            @Override
            public void onLimit() {
                // The player is reset before the pay listener is told, so playback stops at the
                // limit whether or not a listener is set.
                finalHolder.mPlayer.videoReset();
                if(mlistener != null){
                    mlistener.waitForPay(finalHolder,data);
                }
            }
        });
        holder.mPlayer.setPlayListener(new CusJcPlayer.OnVideoPlayListener() {
            @Override
            public void onPlay(boolean isLimit) {
                if(mPlayeListener!=null){
                    mPlayeListener.onPreparedPlay(data);
                }
            }
        });
        // Empty hook; subclasses can override configOptions to adjust the player's options per
        // item.
        configOptions(holder.mPlayer.getOptions(), data);
    }

    private boolean isLimit(MResMemberVideoListData data){
        // Tags 2, 3, 4 and 5 play without a limit; any other value, such as 0 or 1, gives limited
        // playback.
        return data.getPlayTag() != 2 && data.getPlayTag() != 3 && data.getPlayTag() != 4 && data.getPlayTag() != 5;
    }

    protected void configOptions(AskDetailOpt opts, MResMemberVideoListData data){

    }
    @Override
    public MResMemberVideoListData getItem(int position) {
        return super.getItem(position);
    }

    public void onPause(){
        // This is a static call, so it releases every JCVideoPlayer video, not only the ones in
        // this adapter's rows.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Public because payComplete and OnWaitForPayListener pass it to callers.
     */
    public class ViewHolder{
        CusVideoPlayer<MResMemberVideoListData> mPlayer;
        //勾选去批量删除
        CheckBox mHookCheck;

        public ViewHolder(View view){
            mPlayer = (CusVideoPlayer<MResMemberVideoListData>) view.findViewById(R.id.listen_adviser_video_player);
            mHookCheck = (CheckBox) view.findViewById(R.id.mine_collect_video_item_hook);
        }
    }

    @Override
    public String getChoosedIds() {
        return ArrayListUtil.join(mChooseList,",");
    }

    // 清空
    @Override
    public void clearIds(){
        mChooseList.clear();
    }

    public interface OnWaitForPayListener {
        void waitForPay(CollectVideoAdapter.ViewHolder holder, MResMemberVideoListData data);
    }
    public interface OnVideoPreparedPlayListener {
        void onPreparedPlay(MResMemberVideoListData data);
    }
}
