/*
 * Binds recommended-question records into list rows. getLayoutRes returns the same row layout for
 * every index, and fillView fills that row from one MResMemberQuestionRecommendData. A ViewHolder
 * is made once per row view and stored as the view's tag, so recycled rows reuse their looked-up
 * TextViews. Each call sets the title, the answerer line and the time-and-heard line, then shows
 * or hides the free-time label.
 */
package com.valrorio.app.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.wendianshi.app.ask.R;

public class SuggestQuestionAdapter extends QuickAdapter<MResMemberQuestionRecommendData> {

    @Override
    protected int getLayoutRes(int index) {
        return R.layout.mine_ask_suggest_listen_item;
    }

    @Override
    protected void fillView(int index, View convertView, ViewGroup parent, MResMemberQuestionRecommendData data) {
        // A freshly inflated row has no tag yet, so the holder is created and attached here; a
        // reused row already carries its holder and skips the findViewById lookups.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // 问题描述
        holder.mTvTitle.setText(data.getQuestion());

        // 回答人
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(data.getAnswerUserName());
        // The title is appended in full-width parentheses only when non-empty: name "Name" with
        // title "Doctor" gives "Name（Doctor）", while an empty or null title leaves just "Name".
        if (!TextUtils.isEmpty(data.getAnswerUserTitle())) {
            sBuilder.append(String.format("（%s）", data.getAnswerUserTitle()));
        }
        holder.mTvNameDesc.setText(sBuilder.toString());

        // 回答时间及听过人数
        sBuilder.setLength(0);
        // The same builder is cleared and reused; answer time desc "2h" with heard count 12 gives
        // "2h回答" followed by a tab and "12听过".
        sBuilder.append(data.getAnswerTimeDesc()).append("回答")
                .append(String.format("\t%d听过", data.getQuestionHeardCount()));
        holder.mTvTimeDesc.setText(sBuilder.toString());

        // 免费时间
        if (data.getFreeRestTime() > 0) {
            holder.mTvFreeTime.setVisibility(View.VISIBLE);
            holder.mTvFreeTime.setText(data.getFreeRestTimeDesc());
        } else {
            holder.mTvFreeTime.setVisibility(View.GONE);
        }
    }

    private class ViewHolder {
        TextView mTvTitle;
        TextView mTvNameDesc;
        TextView mTvTimeDesc;
        TextView mTvFreeTime;

        public ViewHolder(View v) {
            mTvTitle = (TextView) v.findViewById(R.id.item_tv_title);
            mTvNameDesc = (TextView) v.findViewById(R.id.item_tv_desc);
            mTvTimeDesc = (TextView) v.findViewById(R.id.item_tv_time);
            mTvFreeTime = (TextView) v.findViewById(R.id.item_tv_free_time);
        }
    }
}
