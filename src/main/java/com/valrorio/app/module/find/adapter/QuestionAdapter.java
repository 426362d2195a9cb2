/*
 * Binds question rows: the question text, the answerer's title, and the answerer's avatar loaded
 * through GlideUtil.
 */
package com.valrorio.app.module.find.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.GlideUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

public class QuestionAdapter extends QuickAdapter<MResMemberQuestionListData>
{
    @Override
    protected int getLayoutRes(int type)
    {
        return R.layout.listen_main_hot_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, MResMemberQuestionListData data)
    {
        AQuery q = new AQuery(convertView);

        q.id(R.id.listen_main_item_content).text(data.getQuestion());
        q.id(R.id.listen_main_item_title).text(data.getAnswerUserTitle());

        // The cast requires the head view in this layout to be a CircleImageView; the image load
        // uses the row view's context.
        CircleImageView headView = (CircleImageView) q.id(R.id.listen_main_item_head).getView();
        GlideUtil.loadHeadIconDefault(convertView.getContext(), data.getAnswerHeadImgUrl(), headView);
    }
}
