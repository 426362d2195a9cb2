/*
 * A full-screen dialog for entering or editing one piece of text, set up through the setters
 * before it is shown. Once the activity is created, the dialog fills the counter, input box and
 * tip from those fields, then wires its clicks and a text watcher. The watcher crops input that
 * grows past the ContentCrop limit and refreshes the "cur/max" counter. Confirm runs checkContent:
 * an empty message passes the text to InputCompleteListener and dismisses the dialog, and any
 * other message is shown as a toast. All fields are read only once, so setters called after the
 * view is built have no effect on it.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.wendianshi.app.ask.R;

public class InputDialog extends DialogFragment {

    private View rootView;
    private String mQuestion;
    private String mTipText;
    private String mHintText;
    private String mConfrimText;
    /**
     * Null, or both limits 0, turns off both the length counter and the confirm-time validation.
     */
    private InputContentCheck mCheck;
    private InputCompleteListener mListener;
    /**
     * When set, it is consulted on every text change.
     */
    private ContentCrop mCrop;

    public interface InputCompleteListener {
        void inputComplete(String content);
    }

    /**
     * minLength and maxLength are inclusive bounds checked on confirm; emptyMsg is the message
     * shown when the input is empty.
     */
    public interface InputContentCheck {
        int minLength();
        int maxLength();
        String emptyMsg();
    }

    /**
     * cropContent must return the text that replaces input longer than maxLength.
     */
    public interface ContentCrop {
        int maxLength();
        String cropContent(String content);
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public void setInputContentCheck(InputContentCheck check) {
        mCheck = check;
    }

    public void setInputCompleteListener(InputCompleteListener l) {
        mListener = l;
    }

    public void setContentCrop(ContentCrop crop) {
        mCrop = crop;
    }

    public void setTipText(String text) {
        mTipText = text;
    }

    public void setHintText(String text) {
        mHintText = text;
    }

    public void setConfrimBtnText(String text) {
        mConfrimText = text;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mine_ask_question_detail_append_dialog, container, false);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the Dialog, or the full-screen
        // theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView was inflated in onCreateView, so every lookup here goes through it. initView
        // sets the prefilled text before setEvent attaches the watcher, so that text is neither
        // cropped nor counted, and the counter starts at 0.
        AQuery query = new AQuery(rootView);
        initData(query);
        initView(query);
        setEvent(query);
    }

    private void initData(AQuery query) {
    }

    private void initView(AQuery query) {
        // 输入字数
        TextView mTvLength = query.id(R.id.tv_length).getTextView();
        if (mCheck == null) {
            mTvLength.setVisibility(View.GONE);
        } else {
            // Both limits at 0 means no limits, so the counter is hidden. With min 5 and max 200,
            // the counter starts as "0/200".
            if (mCheck.minLength() == 0 && mCheck.maxLength() == 0) {
                mTvLength.setVisibility(View.GONE);
            } else {
                setContentLength(0, mCheck.maxLength());
            }
        }

        // 输入框
        EditText edt = query.id(R.id.edt_input).getEditText();
        edt.setText(mQuestion);
        if (!TextUtils.isEmpty(mQuestion)) {
            // Selecting all on focus lets typing replace the prefilled question in one step.
            edt.setSelectAllOnFocus(true);
        }
        edt.setHint(mHintText);

        // tip
        query.id(R.id.tv_tip).visibility(TextUtils.isEmpty(mTipText) ? View.GONE : View.VISIBLE).text(mTipText);

    }

    private void setContentLength(int curLength, int maxLength) {
        new AQuery(getView()).id(R.id.tv_length)
                .text(String.format("%d/%d", curLength, maxLength));
    }

    private void setEvent(AQuery query) {
        // 点击空白处关闭对话框
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.this.dismiss();
            }
        });

        // 取消按钮
        query.id(R.id.btn_cancle).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.this.dismiss();
            }
        });

        // 确认按钮
        query.id(R.id.btn_confrim).text(mConfrimText).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getInputContent();
                String msg = checkContent(content);
                // checkContent returns "" both when validation passes and when there is no check.
                if (TextUtils.isEmpty(msg)) {
                    if (mListener != null) {
                        mListener.inputComplete(content);
                    }
                    InputDialog.this.dismiss();
                } else {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 输入框 监听输入
        setInputContentTextChangeListener();
    }

    private void setInputContentTextChangeListener() {
        final EditText edtContent = new AQuery(getView()).id(R.id.edt_input).getEditText();
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int curLength = 0;
                if (mCrop != null) {
                    // Cropped text goes back into the box with setText, which fires this watcher
                    // again with the shorter text. The caret is then moved to the end, because
                    // setText would otherwise leave it at the start.
                    if (s.length() > mCrop.maxLength()) {
                        String content = mCrop.cropContent(s.toString());
                        curLength = content.length();
                        edtContent.setText(content);
                        edtContent.setSelection(content.length());
                    } else {
                        curLength = s.length();
                    }
                } else {
                    curLength = s.length();
                }

                // The counter always shows mCheck's maxLength, even when the crop limit is
                // different.
                if (mCheck != null) {
                    setContentLength(curLength, mCheck.maxLength());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the message shown on confirm. For example, with min 5 and max 200, an empty input
     * gives emptyMsg(), "abc" (length 3) gives "请输入5-200个文字", and a 10-character text gives "".
     */
    private String checkContent(String content) {
        String msg = "";
        if (mCheck != null) {
            if (mCheck.minLength() == 0 && mCheck.maxLength() == 0) {
                // no check
            } else {
                if (TextUtils.isEmpty(content)) {
                    msg = mCheck.emptyMsg();
                } else if (content.length() < mCheck.minLength()
                        || content.length() > mCheck.maxLength()) {
                    msg = String.format("请输入%d-%d个文字", mCheck.minLength(), mCheck.maxLength());
                }
            }
        }
        return msg;
    }

    private String getInputContent() {
        return new AQuery(getView()).id(R.id.edt_input).getText().toString();
    }

}
