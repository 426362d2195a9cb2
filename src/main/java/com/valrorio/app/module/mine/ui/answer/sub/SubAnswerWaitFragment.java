package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesRefusePresenter;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesRefusePresenterImpl;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.widget.dialog.InputDialog;
import com.wendianshi.app.ask.R;

/**
 * 问题待回答
 *
 */
@SuppressLint("ValidFragment")
public class SubAnswerWaitFragment extends SubAnswerFragment1 {

    /**
     * Created in initData; refuseQuestion uses it, so refusing before initData has run would hit a
     * null presenter.
     */
    private AnswerQuesRefusePresenter mRefusePresenter;

    public SubAnswerWaitFragment(MineAnswerDetailFragment detailFragment,
                                 MResMemberQuestionDetailMineData questionData) {
        super(detailFragment, questionData);
    }

    @Override
    protected void initData() {
        super.initData();

        mRefusePresenter = new AnswerQuesRefusePresenterImpl(this);
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        QuestionInfo<MResMemberQuestionDetailMineData> questionInfo = getQuestionInfo();
        questionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void refreshUIData(MResMemberQuestionDetailMineData data) {
        super.refreshUIData(data);

        // Runs after the base refresh, so the time text and refuse button are rebuilt on every
        // data refresh.
        setAskDetailOptionsInfo(data);
    }

    /**
     * 配置 提问时间和按钮
     *
     * @param data
     */
    protected void setAskDetailOptionsInfo(MResMemberQuestionDetailMineData data) {
        AskDetailOpt opts = getAskDetailOpts();
        opts.setVisibility(View.VISIBLE);
        String format = "提问时间：%s";
        final String timeDesc = String.format(format, data.getAnswerTimeDesc());
        opts.setText(timeDesc);
        // Options are cleared first so that repeated refreshes do not stack up duplicate refuse
        // buttons.
        opts.clearAllOpt();

        TextView refusedBtn = AskDetailOptUtils.addRightQuestionOpts(opts, new AskDetailOptUtils.ViewGetter<TextView>() {

            @Override
            public TextView getView() {
                final TextView refusedBtn = new TextView(getContext());
                refusedBtn.setBackgroundResource(R.drawable.ask_mine_frame);
                refusedBtn.setText("拒绝回答");
                refusedBtn.setTextColor(getResources().getColor(R.color.text_orange));
                // getDimensionPixelSize already gives pixels, so the size is set in PX; the
                // default SP unit would scale it a second time.
                refusedBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
                refusedBtn.setGravity(Gravity.CENTER);

                return refusedBtn;
            }
        });

        // The listener is attached to the view returned by addRightQuestionOpts, so that view is
        // the one that opens the dialog.
        refusedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefusedDialog();
            }
        });
    }

    /**
     * Assumes the view with this id is an AskDetailOpt; any other type throws ClassCastException.
     */
    protected AskDetailOpt getAskDetailOpts() {
        return (AskDetailOpt) mQuery.id(R.id.mine_answer_detail_question_opts).getView();
    }

    private void showRefusedDialog() {
        // The refuse reason is optional, from 0 up to 30 characters.
        InputDialog dialog = new InputDialog();
        dialog.setTipText("确定要拒绝回答吗？拒绝后您将得不到收益。");
        dialog.setHintText("选填");
        dialog.setInputContentCheck(new InputDialog.InputContentCheck() {
            @Override
            public int minLength() {
                // A minimum of 0 allows an empty reason, which is also why emptyMsg returns null.
                return 0;
            }

            @Override
            public int maxLength() {
                return 30;
            }

            @Override
            public String emptyMsg() {
                return null;
            }
        });

        // The crop length must match maxLength above; the three 30s change together.
        dialog.setContentCrop(new InputDialog.ContentCrop() {
            @Override
            public int maxLength() {
                return 30;
            }

            @Override
            public String cropContent(String content) {
                return StringUtil.cropString(content, 30);
            }
        });

        dialog.setInputCompleteListener(new InputDialog.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                // A null content becomes "", so the presenter always gets a non-null reason.
                String reason = content == null ? "" : content;
                refuseQuestion(mQuestionDetailData.getQuestionId(), reason);
            }
        });

        dialog.setConfrimBtnText("确定");

        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void refuseQuestion(long questionId, String reason) {
        // Only positive question ids are sent; zero or negative ids do nothing and give no
        // feedback.
        if (questionId > 0) {
            mRefusePresenter.refuse(questionId, reason, new OperatorListener() {
                @Override
                public void success() {

                    // 重新刷新页面
                    reloadQuestionData();
                }

                @Override
                public void failure() {

                }
            });
        }
    }
}
