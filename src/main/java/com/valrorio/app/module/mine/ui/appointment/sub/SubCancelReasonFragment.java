/*
 * Collects a reason for cancelling an appointment and then submits the cancellation.
 * handleIntentData copies the reason list, order id and expert flag from the intent. initView
 * turns the list into radio buttons, and setEvent wires the radio group, the text box and the
 * title's right button. Each radio button carries its ReasonData as tag and its list index as view
 * id; needInputReason and getReason use these to decide whether the typed text or the button label
 * is the reason. Tapping the right title button runs checkData, then a confirmation dialog, then
 * the customer or expert cancel call; on success the fragment returns RESULT_OK to the activity
 * and finishes.
 */
package com.valrorio.app.module.mine.ui.appointment.sub;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.appointment.ApptCancelPresenter;
import com.valrorio.app.module.mine.presenter.appointment.ApptCancelPresenterImpl;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消预约原因
 */
public class SubCancelReasonFragment extends BaseFragment {
    @BindView(R.id.order_refund_rgroup_reason)
    RadioGroup mGroupReason;
    @BindView(R.id.order_refund_etv_custom_reason)
    EditText mEdtReason;
    @BindView(R.id.order_refund_tv_reason_length)
    TextView mTvReasonLength;

    /**
     * Holds only the reason buttons, in list order, and not the separator lines added to the same
     * group; needInputReason searches it by view id.
     */
    private List<RadioButton> mRadioButtons = new ArrayList<RadioButton>();
    /**
     * Filled from the intent extra. It stays empty if the extra is missing or empty, and then no
     * buttons are built.
     */
    private List<ReasonData> mReason = new ArrayList<ReasonData>();
    private ApptCancelPresenter mCacelPresenter;
    /**
     * Stays 0 when the intent has no order id extra, and that 0 is then sent with the cancel call.
     */
    private long mOrderId = 0;
    /**
     * Chooses the cancel call in nextStep: false uses toCancelByCustom and true uses
     * toCancelByExpert.
     */
    private boolean isExpert = false;

    public static final int REQUEST_CODE = 0x1;
    /**
     * Intent keys that callers use for the reason list, order id and expert flag; handleIntentData
     * reads them.
     */
    public static final String DATA_REASON = "reason";
    public static final String DATA_ORDER_ID = "orderId";
    public static final String DATA_IS_EXPERT = "isExpert";

    @Override
    public int getLayoutId() {
        return R.layout.mine_appointment_cancel_reason_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) mQuery.id(R.id.common_title).getView();
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        setTitleRightTextColor(R.color.text_blue);

        setTitleRightTextColor(R.color.text_gray);
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil intentUtils = new IntentUtil(intent);
        List<ReasonData> datas = intentUtils.getList(DATA_REASON, ReasonData.class);
        if (!ListUtils.isEmpty(datas)) {
            mReason.addAll(datas);
        }
        mOrderId = intentUtils.getLong(DATA_ORDER_ID, mOrderId);
        isExpert = intentUtils.getBoolean(DATA_IS_EXPERT, isExpert);
    }

    @Override
    protected void initData() {
        mCacelPresenter = new ApptCancelPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Starts the counter at zero typed characters out of the 50-character limit that the text
        // watcher enforces.
        mTvReasonLength.setText(String.format("%d/%d字", 0, 50));
        // Needs both the bound views and the list that handleIntentData filled.
        setRefundReason(mReason);
    }

    @Override
    protected void setEvent() {
        setReasonsGroupCheckChangeEvent(mGroupReason);
        addEditReasonTextChangeEvent(mEdtReason);
        setTitleRightClickEvent(getTitleView());
    }

    protected EditText getReasonEditBox() {
        return mEdtReason;
    }

    protected TextView getReasonLengthLabel() {
        return mTvReasonLength;
    }

    protected void setReasonsGroupCheckChangeEvent(RadioGroup rg) {
        if (rg != null) {
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The edit box is usable only for a reason flagged mNeedReason. For other
                    // reasons it is disabled; text already typed stays in it, but getReason does
                    // not read it.
                    if (needInputReason(checkedId)) {
                        mEdtReason.setEnabled(true);
                        mEdtReason.requestFocus();
                    } else {
                        mEdtReason.setEnabled(false);
                    }
                }
            });
        }
    }

    /**注册EditText文字修改监听*/
    protected void addEditReasonTextChangeEvent(EditText edt) {
        if (edt != null) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textChanged(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the box itself rather than s, so the label shows the count after any
                    // trimming, for example 50/50.
                    String text = mEdtReason.getText().toString();
                    mTvReasonLength.setText(String.format("%d/%d字", text.length(), 50));
                }

                // When the text is longer than 50 characters, keeps the first 50 and puts the
                // cursor at the end. The setText call fires this watcher again with exactly 50
                // characters, which passes the check, so it stops there. For example, pasting 60
                // characters keeps characters 0 to 49.
                private void textChanged(CharSequence s) {
                    StringBuilder sBuilder = new StringBuilder(s);
                    if (sBuilder.length() > 50) {
                        String text = sBuilder.subSequence(0, 50).toString();
                        mEdtReason.setText(text);
                        mEdtReason.setSelection(text.length());
                    }
                }
            });
        }
    }

    protected void setTitleRightClickEvent(TitleView title) {
        if (title != null) {
            title.setOnRightTextBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkData()) {
                        nextStep();
                    }
                }
            });
        }
    }

    /**
     * Checks the rules in order and shows the toast for the first one that fails: a button must be
     * checked, the reason must not be empty, and it must have at least 10 characters. The length
     * rule applies to whatever getReason returns, so a preset label is measured too; a 6-character
     * label alone fails.
     */
    protected boolean checkData() {
        boolean ret = false;
        if (!isSelected()) {
            showToast("请选择！");
        } else if (TextUtils.isEmpty(getReason())) {
            showToast("原因内容未填写！");
        } else if (getReason().length() < 10) {
            showToast("最少填写10个字！");
        } else {
            ret = true;
        }
        return ret;
    }

    protected void nextStep() {
        // The cancel request is sent only after the user confirms this dialog. The failure
        // callbacks do nothing, so the screen stays open.
        SelfAlertDialogHelper.showDialog(getFragmentManager(), "确定要取消预约吗？申请后不可恢复。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isExpert) {
                    mCacelPresenter.toCancelByCustom(mOrderId, getReason(), new OperatorListener() {
                        @Override
                        public void success() {
                            getActivity().setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void failure() {

                        }
                    });
                } else {
                    mCacelPresenter.toCancelByExpert(mOrderId, getReason(), new OperatorListener() {
                        @Override
                        public void success() {
                            getActivity().setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void failure() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 是否要填写原因
     */
    protected boolean needInputReason(int checkedId) {
        // Searches the reason buttons one by one for the view id. It returns false when no button
        // matches, including the -1 that RadioGroup reports when nothing is checked.
        boolean ret = false;
        int count = mRadioButtons.size();
        for (int i = 0; i < count; ++i) {
            if (checkedId == mRadioButtons.get(i).getId()) {
                ReasonData reasonData = (ReasonData) mRadioButtons.get(i).getTag();
                ret = reasonData.mNeedReason;
                break;
            }
        }
        return ret;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setRefundReason(List<ReasonData> datas) {
        // Clears both the group and the tracking list first, so calling this again replaces the
        // reasons instead of adding to them.
        mGroupReason.removeAllViews();
        mRadioButtons.clear();
        int size = datas.size();
        for (int i = 0; i < size; ++i) {
            RadioButton rBtn = (RadioButton) View.inflate(getContext(), R.layout.common_radio_btn, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp2px(55));
            rBtn.setLayoutParams(layoutParams);
            rBtn.setText(datas.get(i).mValue);
            // The view id equals the index in datas, so ids run from 0 to size-1 and
            // needInputReason can match getCheckedRadioButtonId against them.
            rBtn.setId(i);
            rBtn.setTag(datas.get(i));
            mGroupReason.addView(rBtn);
            mRadioButtons.add(rBtn);

            // Separators go only between buttons: three reasons give three buttons and two lines.
            if (i != size - 1) {
                View line = View.inflate(getContext(), R.layout.common_split_line_short, null);
                mGroupReason.addView(line);
            }
        }

        // Called once all buttons exist. It is empty here, so a subclass can override it to adjust
        // the buttons.
        setRadioButtons(mRadioButtons);
    }

    protected void setRadioButtons(List<RadioButton> radioButtons) {

    }

    public boolean isSelected() {
        return mGroupReason.getCheckedRadioButtonId() != -1;
    }

    public String getReason() {
        // Assumes a button is checked, which checkData ensures through isSelected before calling.
        // For a reason that needs input it returns the typed text, otherwise the checked button's
        // label.
        int checkedId = mGroupReason.getCheckedRadioButtonId();
        String ret = needInputReason(checkedId) ? getInputReason()
                : ((RadioButton)mGroupReason.findViewById(checkedId)).getText().toString();
        return ret;
    }

    protected String getInputReason() {
        return mEdtReason.getText().toString();
    }

    /**
     * Pairs a reason label with whether choosing it requires typed text. The one-argument
     * constructor leaves mNeedReason false.
     */
    public static class ReasonData {
        String mValue;
        boolean mNeedReason;

        public ReasonData(String value) {
            this.mValue = value;
        }

        public ReasonData(String value, boolean needReason) {
            this(value);
            this.mNeedReason = needReason;
        }
    }


}
