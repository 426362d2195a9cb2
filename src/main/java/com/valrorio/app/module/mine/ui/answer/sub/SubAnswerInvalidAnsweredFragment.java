/*
 * Detail page variant for a question that expired after it was answered, built on the
 * answered-state fragment. The options row shows only the answer time, followed by a gray status
 * label on the right. The question header shows a price of "0" next to the original price and is
 * always rendered closed.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.wendianshi.app.ask.R;

@SuppressLint("ValidFragment")
public class SubAnswerInvalidAnsweredFragment extends SubAnswerAnsweredFragment
{
    public SubAnswerInvalidAnsweredFragment(MineAnswerDetailFragment mineAnswerDetailFragment, MResMemberQuestionDetailMineData data)
    {
        super(mineAnswerDetailFragment, data);
    }

    /**
     * Null data hides the row. Otherwise the answer time is followed by a tab only when it is
     * non-empty, so an empty time gives empty text.
     */
    @Override
    protected void setDetailOptions(MResMemberQuestionDetailMineData data)
    {
        AskDetailOpt options = getAskDetailOptions();
        if (data == null)
        {
            options.setVisibility(View.GONE);
        }
        else
        {
            StringBuilder sBuilder = new StringBuilder();
            if (! TextUtils.isEmpty(data.getAnswerTimeDesc()))
            {
                sBuilder.append(data.getAnswerTimeDesc()).append("\t");
            }
            options.setText(sBuilder.toString());
            // The getter builds a new gray centered TextView each time it is called and hands it
            // to AskDetailOptUtils to place on the right side of the row.
            AskDetailOptUtils.addRightQuestionOpts(options,
                new AskDetailOptUtils.ViewGetter<View>()
                {
                    @Override
                    public View getView()
                    {
                        TextView tv = new TextView(getContext());
                        tv.setText("已过期已回答");
                        // Uses pixel units because getDimensionPixelSize already returns pixels;
                        // the default sp unit would scale the size a second time.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.text_22));
                        tv.setTextColor(getResources().getColor(R.color.text_gray));
                        tv.setGravity(Gravity.CENTER);
                        return tv;
                    }
                }
            );
        }
    }

    @Override
    protected void setQuestionInfo(MResMemberQuestionDetailMineData data)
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
                            // The price is fixed at "0" and the real price is shown as the old
                            // price. For example, a question price of 30 shows "0" alongside "30".
                            quesData.setmPrice("0");
                            quesData.setmOldPrice(String.valueOf(detailData.getQuestionPrice()));
                            quesData.setmQuestioin(detailData.getQuestion());
                            quesData.setOpen(false);
                        }
                        return quesData;
                    }
                });
        }
    }
}
