/*
 * Detail page variant for a question that expired without an answer, built on the wait-state
 * fragment and reusing its layout. The question header shows a price of "0" next to the original
 * price. The options row shows the time followed by an orange refund notice on the right.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.wendianshi.app.ask.R;

/**
 * 处理过期未回答的回答情况
 */
@SuppressLint("ValidFragment")
public class SubAnswerInvalidFragment extends SubAnswerWaitFragment
{
    public SubAnswerInvalidFragment(MineAnswerDetailFragment detailFragment, MResMemberQuestionDetailMineData data)
    {
        super(detailFragment, data);
    }

    @Override
    public int getLayoutId()
    {
        // Reuses the wait layout instead of a layout specific to this class.
        return R.layout.mine_answer_detail_sub_wait;
    }

    @Override
    protected void setQuestionInfo(
        MResMemberQuestionDetailMineData data)
    {
        // Writes nothing when the layout has no question info view.
        QuestionInfo<MResMemberQuestionDetailMineData> questionInfo = getQuestionInfo();
        if (questionInfo != null)
        {
            questionInfo.setData(data,
                new QuestionInfo.QuestionDataGetter<MResMemberQuestionDetailMineData>()
                {
                    @Override
                    public QuestionInfo.QuestionInfoData getQuestionData(
                        MResMemberQuestionDetailMineData detailData)
                    {
                        // When detailData is null the getter returns null instead of a data
                        // object.
                        QuestionInfo.QuestionInfoData quesData = null;
                        if (detailData != null)
                        {
                            quesData = new QuestionInfo.QuestionInfoData();
                            quesData.setmImgUrl(detailData.getAskerUserHeadImgUrl());
                            quesData.setmName(detailData.getAskerUserName());
                            quesData.setmPrice("0");
                            quesData.setmQuestioin(detailData.getQuestion());
                            quesData.setOpen(false);
                            // The real question price becomes the old price, so a price of 20
                            // shows "0" beside "20".
                            quesData.setmOldPrice(String.valueOf(detailData.getQuestionPrice()));
                        }
                        return quesData;
                    }
                });
        }
    }

    @Override
    protected void setAskDetailOptionsInfo(
        MResMemberQuestionDetailMineData data)
    {
        // Expects non-null data because getAnswerTimeDesc is called without a check. The row is
        // forced visible regardless of its earlier state.
        AskDetailOpt opts = getAskDetailOpts();
        opts.setVisibility(View.VISIBLE);
        opts.setText("提问时间："+data.getAnswerTimeDesc());
        // Existing right-side options are cleared first, so refreshing more than once still leaves
        // a single notice.
        opts.clearAllOpt();
        TextView view = AskDetailOptUtils.addRightQuestionOpts(opts, new AskDetailOptUtils.ViewGetter<TextView>()
        {
            @Override
            public TextView getView()
            {
                TextView btn = new TextView(getContext());
                btn.setText("48小时内未回答，已过期退款");
                btn.setTextColor(getResources().getColor(R.color.text_orange));
                // Pixel units match the pixel value returned by getDimensionPixelSize, so the size
                // is not scaled twice.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
                return btn;
            }
        });
    }
}
