/*
 * Detail screen for a member waiting for the expert to confirm. initData creates the presenters,
 * and the address section is suppressed. The bottom bar shows only a gray cancel button, which
 * opens the cancel screen and reloads on RESULT_OK. While the question has never been changed, an
 * edit option is added. It opens an input dialog, and confirming sends the new text through the
 * modify presenter, reloading the detail on success.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.appointment.ApptCancelPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCancelPresenterImpl;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyQuestionPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptModifyQuestionPresenterImpl;
import com.valrorio.app.module.mine.ui.appointment.AppointmentBottomBarFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.widget.dialog.InputDialog;
import com.wendianshi.app.ask.R;

/**
 * 会员。待专家确认
 */
public class SubMemberConfirmFragment extends AbsApptDetailFragment {

    /**
     * Set in initData. Only the question-edit dialog uses it, to submit the new text for the
     * current order.
     */
    private ApptModifyQuestionPresenter mModifyQuestionPresenter;

    private ApptCancelPresenter mCancelPresenter;

    @Override
    protected void initData() {
        super.initData();
        mModifyQuestionPresenter = new ApptModifyQuestionPresenterImpl(this);

        mCancelPresenter = new ApptCancelPresenterImpl(this);
    }

    // 设置地址：此状态下不显示
    @Override
    protected void setAppointAddress(MResMemberBookingDetailData detail) {
    }

    // 设置按钮
    @Override
    protected void setBottomBarFragment(MResMemberBookingDetailData detail) {
        // The superclass is not called here, so only these settings apply: the bar is visible with
        // just the middle (gray) cancel button.
        AppointmentBottomBarFragment fragment = getBottomBarFragment();

        if (fragment != null) {
            fragment.setVisiable(true);
            fragment.setViewVisiable(false, true, false);
            fragment.switchOptions(false);
            fragment.setGrayBtnText("取消预约");
        }
    }

    @Override
    public void onGrayBtnClickListener() {
        if (getData() != null) {
            FragmentJumpUtil.toCancelFragmentForResult(getUsualFragment(), getData().getOrderId(), false);

            // The listener is set on this fragment. A RESULT_OK from the cancel screen reloads the
            // detail; any other result leaves it as shown.
            setResultListener(new UsualFragment.OnActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        reloadData();
                    }
                }
            });
        }
    }

    @Override
    protected void setDetailOption(final MResMemberBookingDetailData data) {
        super.setDetailOption(data);

        AskDetailOpt optionView = getOptionView();

        if (optionView != null) {
            optionView.clearAllOpt();

            // Only one edit is offered. Once the server reports isChangeQuestion 1 the option is
            // not added, and the clear above removes any earlier one.
            if (data.getIsChangeQuestion() != 1) {  // 从未修改
                TextView mModifyTv = AskDetailOptUtils.addRightQuestionOpts(optionView, new AskDetailOptUtils.ViewGetter<TextView>() {
                    @Override
                    public TextView getView() {
                        TextView tv = new TextView(getContext());
                        tv.setText("修改");
                        tv.setGravity(Gravity.CENTER);
                        tv.setBackgroundResource(R.drawable.ask_selector_public_frame_gray);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_22));
                        tv.setTextColor(getResources().getColor(R.color.text_gray));

                        return tv;
                    }
                });

                // The click uses the data captured when the options were built, so the dialog is
                // prefilled with the question from that refresh.
                mModifyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shwoModifyQuestionDialog(data.getQuestion());
                    }
                });
            }

        }
    }

    // 修改/完善问题
    private void shwoModifyQuestionDialog(String question) {
        // The dialog is prefilled with the current question. On confirm it shows a toast and
        // submits through the presenter. The detail reloads only on success, and a failure leaves
        // the screen as it was.
        InputDialog dialog = new InputDialog();
        dialog.setQuestion(question);
        dialog.setConfrimBtnText("确认");
        dialog.setInputCompleteListener(new InputDialog.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                showToast("提交修改");

                if (mModifyQuestionPresenter != null && getData() != null) {
                    mModifyQuestionPresenter.toModify(getData().getOrderId(), content, new OperatorListener() {
                        @Override
                        public void success() {
                            reloadData();
                        }

                        @Override
                        public void failure() {
                        }
                    });
                }

            }
        });
        dialog.setHintText("问题");
        // Limits handed to the dialog are a minimum of 0, a maximum of 300, and the message used
        // when nothing was entered.
        dialog.setInputContentCheck(new InputDialog.InputContentCheck() {
            @Override
            public int minLength() {
                return 0;
            }

            @Override
            public int maxLength() {
                return 300;
            }

            @Override
            public String emptyMsg() {
                return "问题内容未输入！";
            }
        });
        // cropContent calls maxLength() instead of repeating 300, so changing this crop limit
        // changes both; the check above keeps its own 300.
        dialog.setContentCrop(new InputDialog.ContentCrop() {
            @Override
            public int maxLength() {
                return 300;
            }

            @Override
            public String cropContent(String content) {
                return StringUtil.cropString(content, maxLength());
            }
        });

        // The dialog's simple class name is used as its fragment tag.
        dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
    }

}
