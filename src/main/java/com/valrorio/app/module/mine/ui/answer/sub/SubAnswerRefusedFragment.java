/*
 * Detail page variant for a question the answerer refused, extending SubAnswerFragment2. It
 * reveals the refusal block and fills it with the refusal reason, falling back to a default
 * message. The question header shows a gray price of "0" next to the original price. The options
 * row keeps the base time and heard-count text and adds a gray refunded label on the right.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.wendianshi.app.ask.R;

@SuppressLint("ValidFragment")
public class SubAnswerRefusedFragment extends SubAnswerFragment2
{
    public SubAnswerRefusedFragment(
        MineAnswerDetailFragment mineAnswerDetailFragment, MResMemberQuestionDetailMineData data
    )
    {
        super(mineAnswerDetailFragment, data);
    }

    @Override
    protected void initView()
    {
        super.initView();
        // Both the refusal container and its text view are shown at view setup, before any data
        // arrives.
        setViewVisiable(true, R.id.mine_answer_detail_sub_layout_refused);
        setViewVisiable(true, R.id.mine_answer_detail_sub_tv_refused);
    }

    @Override
    protected void refreshUIData(MResMemberQuestionDetailMineData todo)
    {
        // The base refresh runs first, so the header, options, answer items and suggestion list
        // are filled before the refusal text is set.
        super.refreshUIData(todo);
        String reason = "此问题不是我擅长的领域，十分抱歉！";
        // A null or empty refuse reason keeps the default apology; any other value replaces it.
        if (! TextUtils.isEmpty(todo.getRefuseReason()))
        {
            reason = todo.getRefuseReason();
        }
        // The reason is quoted inside a fixed sentence, so a reason of "busy" becomes the sentence
        // ending with "busy" in quotes.
        reason = String.format("你拒绝的他的提问，并对TA说：\"%s\"", reason);
        setViewText(reason, R.id.mine_answer_detail_sub_tv_refused);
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
                        QuestionInfo.QuestionInfoData quesData = null;
                        if (detailData != null)
                        {
                            quesData = new QuestionInfo.QuestionInfoData();
                            quesData.setmImgUrl(detailData.getAskerUserHeadImgUrl());
                            quesData.setmName(detailData.getAskerUserName());
                            quesData.setmPrice("0");
                            // Unlike the other variants, this one also sets a gray price color for
                            // the "0" price.
                            quesData.setPriceColor(getResources().getColor(R.color.text_gray));
                            quesData.setmQuestioin(detailData.getQuestion());
                            quesData.setOpen(false);
                            quesData.setmOldPrice(String.valueOf(detailData.getQuestionPrice()));
                        }
                        return quesData;
                    }
                });
        }
    }

    @Override
    protected void setDetailOptions(MResMemberQuestionDetailMineData data)
    {
        // The base method builds the time and heard-count text, or hides the row when data is
        // null; the label below is added in both cases.
        super.setDetailOptions(data);

        AskDetailOpt options = getAskDetailOptions();
        // Existing right-side options are cleared so that repeated refreshes keep exactly one
        // refusal label.
        options.clearAllOpt();
        AskDetailOptUtils.addRightQuestionOpts(options, new AskDetailOptUtils.ViewGetter<TextView>()
            {
                @Override
                public TextView getView()
                {
                    TextView tv = new TextView(getContext());
                    tv.setText("已拒绝并退款");
                    // Pixel units match the pixel value returned by getDimensionPixelSize,
                    // avoiding a second scaling step.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.text_22));
                        tv.setTextColor(getResources().getColor(R.color.text_gray));
                    return tv;
                }
            }
        );
    }
}
