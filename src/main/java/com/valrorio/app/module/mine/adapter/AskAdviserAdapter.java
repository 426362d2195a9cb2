/*
 * Binds a user's collected questions into the hot-list row layout, with a check box on every row
 * for batch selection. The selection lives in the inherited mChooseList as question-id strings
 * rather than in the views, so a recycled row is re-checked from the list on each bind.
 * getChoosedIds joins that list with commas and clearIds empties it. Each row also shows the
 * answerer's name, title and head icon, plus a listen label that depends on the remaining free
 * time and the listen price.
 */
package com.valrorio.app.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenType;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCollectedQuestionListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.PriceUtil;
import com.wendianshi.app.ask.R;

public class AskAdviserAdapter extends CollectHelpAdapter<MResMemberCollectedQuestionListData> {
    private OnItemIconClickEvent<MResMemberQuestionListData> mOnIconClick;
    /**
     * This field is private and never reassigned in this class, so fillView always takes the kHot
     * branch: the answerer name is hidden and the title is shown.
     */
    private ListenType mType = ListenType.kHot;

    public void setOnItemIconClickEvent(OnItemIconClickEvent<MResMemberQuestionListData> l){
        mOnIconClick = l;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.listen_main_hot_item;
    }

    @Override
    protected void fillView(final int position, final View convertView, ViewGroup parent, final MResMemberCollectedQuestionListData data) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        switch (mType){
            case kHot:
                holder.mTvAnswerName.setVisibility(View.GONE);
                holder.mTvAnswerTitle.setVisibility(View.VISIBLE);
                break;
            case kFollow:
                holder.mTvAnswerName.setVisibility(View.VISIBLE);
                holder.mTvAnswerTitle.setVisibility(View.GONE);
                break;
            default:break;
        }

        // A null answerer name becomes an empty string, so the text is then just the suffix.
        holder.mTvAnswerName.setText((data.getAnswerUserName()==null?"":data.getAnswerUserName())+"回答了");
        holder.mTvQuestion.setText(data.getQuestion());
        // This is the name plus a space, then the title. With name "A" and a null title it gives
        // "A ", and with both null it gives an empty string.
        holder.mTvAnswerTitle.setText((data.getAnswerUserName()==null?"":data.getAnswerUserName()+" ")+(data.getAnswerUserTitle()==null ? "" : data.getAnswerUserTitle()));
        GlideUtil.loadHeadIconDefault(convertView.getContext(),data.getAnswerHeadImgUrl(),holder.mImgIcon);

        holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mOnIconClick)
                    mOnIconClick.onIconClickEvent(convertView,position,data);
            }
        });

        // 勾选
        holder.mHookCheck.setVisibility(View.VISIBLE);
        // The check state is restored from the list, not left over from whatever row this view
        // showed before.
        holder.mHookCheck.setChecked( mChooseList.contains(""+data.getQuestionId()) );

        holder.mHookCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckBox cBox = (CheckBox)v;
                // By the time onClick runs the box has already toggled, so isChecked is the new
                // state. The contains tests keep the list free of duplicates and skip removing ids
                // that are absent.
                if(cBox.isChecked() && !mChooseList.contains(""+data.getQuestionId()) ) {
                    //here : add to mChooseList
                    mChooseList.add( ""+data.getQuestionId() );
                }else if(!cBox.isChecked() && mChooseList.contains(""+data.getQuestionId()) ) {
                    //here : remove mChooseList
                    mChooseList.remove( ""+data.getQuestionId() );

                }
            }
        });

        // A positive free time shows the free label with a countdown and clock icon. Otherwise the
        // price label and heard count are shown with the icon cleared.
        if(data.getFreeRestTime() > 0){
            //限免状态
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_yellow);
            holder.mImgListenLabel.setText("限\u2000时\u2000免\u2000费");
            holder.mTvDownTime.setText(data.getFreeRestTimeDesc());
            holder.mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ask_public_icon_time, 0,0,0);
        }else{
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_orange);
            holder.mImgListenLabel.setText(PriceUtil.format(data.getAnswerHearPrice())+"\u2000元\u2000聆\u2000听");
            holder.mTvDownTime.setText(String.format("听过%d", data.getHeardCount()));
            holder.mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Only this branch forces the tip visible; the free branch keeps whatever visibility
            // the view already had.
            holder.mTvDownTime.setVisibility(View.VISIBLE);
        }
        // This check runs after the branch above, so a zero price overrides the background and
        // label in both cases, while the tip text stays as set there.
        if(data.getAnswerHearPrice() == 0){
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_yellow);
            holder.mImgListenLabel.setText("免\u2000费\u2000聆\u2000听");
        }
    }

    private class ViewHolder{
        //回答的人
        TextView mTvAnswerName;
        //问题的文本
        TextView mTvQuestion;
        //问题描述的文本
        TextView mTvAnswerTitle;
        //顾问的图标
        ImageView mImgIcon;
        //背景的图标
        ImageView mImgListenBg;

        TextView mImgListenLabel;
        TextView mTvDownTime;
        //勾选去批量删除
        CheckBox mHookCheck;

        public ViewHolder(View view){
            mTvAnswerName = (TextView) view.findViewById(R.id.listen_main_tv_answer_name);
            mTvQuestion = (TextView) view.findViewById(R.id.listen_main_item_content);
            mTvAnswerTitle = (TextView) view.findViewById(R.id.listen_main_item_title);
            mImgIcon = (ImageView) view.findViewById(R.id.listen_main_item_head);
            mImgListenBg = (ImageView)view.findViewById(R.id.listen_main_item_img_bg);
            mImgListenLabel = (TextView) view.findViewById(R.id.listen_main_item_ear_word);
            mTvDownTime = (TextView) view.findViewById(R.id.listen_main_item_tip);
            mHookCheck = (CheckBox) view.findViewById(R.id.listen_main_item_hook);
        }
    }

    @Override
    public String getChoosedIds() {
        // Passes the id strings, in the order they were checked, to ArrayListUtil.join with a
        // comma separator.
        return ArrayListUtil.join(mChooseList,",");
    }

    // 清空
    @Override
    public void clearIds(){
        mChooseList.clear();
    }
}
