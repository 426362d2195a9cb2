/*
 * Binds question rows for the listen list, using one layout for every row. The ListenType given to
 * the constructor picks which header text is shown: the "answered" line for kFollow, or the
 * name-and-title line for kHot. Each bind sets the answerer's avatar, wires an avatar click to the
 * listener set through setOnItemIconClickEvent, and picks the listen badge. The badge is the
 * free-for-limited-time style while free time remains, otherwise a price label with a heard count.
 * A zero price then overrides the badge with a free-listen label.
 */
package com.valrorio.app.module.listen.ui.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenType;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.PriceUtil;
import com.wendianshi.app.ask.R;

/**
 * 问题列表--adapter
 * com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter
 */
public class ListenListAdapter extends QuickAdapter<MResMemberQuestionListData> {
    /**
     * Optional avatar-click callback; null means avatar taps do nothing.
     */
    private OnItemIconClickEvent<MResMemberQuestionListData> mOnIconClick;
    /**
     * Fixed at construction; it decides which of the two header text views is visible in each row.
     */
    private ListenType mType = ListenType.kHot;

    public ListenListAdapter(ListenType type) {
        mType = type;
    }

    public void setOnItemIconClickEvent(OnItemIconClickEvent<MResMemberQuestionListData> listener){
        mOnIconClick = listener;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.listen_main_hot_item;
    }

    @Override
    protected void fillView(int position, final View convertView, ViewGroup parent, final MResMemberQuestionListData data) {
        // Reuses the holder stored in the recycled row's tag, so findViewById runs only once per
        // inflated row.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        // Any other type leaves both views as they were, which on a recycled row means whatever an
        // earlier bind set.
        switch (mType){
            case kHot:
                holder.mTvAnswerName.setVisibility(View.GONE);
                holder.mTvAnswerTitle.setVisibility(View.VISIBLE);
                break;
            case kFollow:
                holder.mTvAnswerName.setVisibility(View.VISIBLE);
                holder.mTvAnswerTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // A null answerer name becomes an empty string, so the label reads just "回答了" instead of
        // including "null".
        holder.mTvAnswerName.setText((data.getAnswerUserName() == null? "":data.getAnswerUserName())+"回答了");
        holder.mTvQuestion.setText(data.getQuestion());

        // The trailing space is added only when a name exists. Example: name "A" and title "B"
        // give "A B"; a null name gives "B"; both null give "".
        holder.mTvAnswerTitle.setText((data.getAnswerUserName() == null? "":data.getAnswerUserName()+" ")
                +(data.getAnswerUserTitle()== null? "":data.getAnswerUserTitle()));

        GlideUtil.loadHeadIconDefault(convertView.getContext(), data.getAnswerHeadImgUrl(), holder.mImgIcon);

        // Set again on every bind, so the listener carries this row's position and data rather
        // than those of the row's earlier use.
        holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnIconClick != null){
                    mOnIconClick.onIconClickEvent(convertView, position, data);
                }
            }
        });

        // A positive remaining free time selects the free-for-limited-time badge and the countdown
        // text with a clock icon. Zero or negative selects the price badge.
        if (data.getFreeRestTime() > 0) {
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_yellow);
            holder.mImgListenLabel.setText("限\u2000时\u2000免\u2000费");
            holder.mTvDownTime.setText(data.getFreeRestTimeDesc());
            holder.mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ask_public_icon_time, 0, 0, 0);
        } else {
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_orange);
            holder.mImgListenLabel.setText(PriceUtil.format(data.getAnswerHearPrice()) + "\u2000元\u2000聆\u2000听");
            // Clears the clock icon that a free-time bind may have left on this recycled view.
            holder.mTvDownTime.setText(String.format("听过%d", data.getHeardCount()));
            holder.mTvDownTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mTvDownTime.setVisibility(View.VISIBLE);
        }

        // Runs after the branch above and overrides its badge. Example: price 0 with free time
        // left still ends with the yellow "免费聆听" label, replacing "限时免费". The countdown text stays
        // as set.
        if (data.getAnswerHearPrice() == 0) {
            holder.mImgListenBg.setImageResource(R.drawable.ask_public_color_yellow);
            holder.mImgListenLabel.setText("免\u2000费\u2000聆\u2000听");
        }

    }

    /**
     * Caches the row's child views; it is created once per inflated row and kept in the row's tag.
     */
    private class ViewHolder{
        TextView  mTvAnswerName;
        TextView  mTvQuestion;
        TextView  mTvAnswerTitle;
        ImageView mImgIcon;
        ImageView mImgListenBg;
        TextView  mImgListenLabel;
        TextView  mTvDownTime;

        public ViewHolder(View view){
            mTvAnswerName = (TextView) view.findViewById(R.id.listen_main_tv_answer_name);
            mTvQuestion = (TextView) view.findViewById(R.id.listen_main_item_content);
            mTvAnswerTitle = (TextView) view.findViewById(R.id.listen_main_item_title);
            mImgIcon = (ImageView) view.findViewById(R.id.listen_main_item_head);
            mImgListenBg = (ImageView) view.findViewById(R.id.listen_main_item_img_bg);
            mImgListenLabel = (TextView) view.findViewById(R.id.listen_main_item_ear_word);
            mTvDownTime = (TextView) view.findViewById(R.id.listen_main_item_tip);
        }
    }
}
