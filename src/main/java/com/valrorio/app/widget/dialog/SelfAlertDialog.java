/*
 * Builds a rounded white box in code: a centered message, a divider, and a row with cancel, a thin
 * vertical line and sure. The setters store values in fields and call refreshViews, which copies
 * them into the views only once onCreateView has built them. onViewCreated then refreshes the
 * views and wires the buttons, and onDestroyView clears the view fields so that later setters only
 * store. Listeners are read at click time, so they can be changed while the dialog shows.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert with a message, a cancel button and a sure button. Either button closes the dialog and
 * then runs its listener. Texts and listeners may be set before or after show; the views are built
 * in code.
 */
public class SelfAlertDialog extends DialogFragment {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SURE = 0xFFFF8800;
    private static final int COLOR_LINE = 0xFFE5E5E5;

    private String mText;
    private String mSureText = "确定";
    private String mCancelText = "取消";
    /**
     * When true, both the cancel button and the line beside it are GONE, and the sure button's
     * weight lets it fill the row.
     */
    private boolean mOnlySureBtn = false;
    private View.OnClickListener mSureClickListener;
    private View.OnClickListener mCancelClickListener;

    private TextView mTextView;
    private TextView mSureBtn;
    private TextView mCancelBtn;
    private View mBtnLine;

    public void setText(String text) {
        mText = text;
        refreshViews();
    }

    public void setSureText(String text) {
        mSureText = text;
        refreshViews();
    }

    public void setCancelText(String text) {
        mCancelText = text;
        refreshViews();
    }

    /** True hides the cancel button. */
    public void setOnlySureBtn(boolean onlySureBtn) {
        mOnlySureBtn = onlySureBtn;
        refreshViews();
    }

    public void setSureClickListener(View.OnClickListener l) {
        mSureClickListener = l;
    }

    public void setCancelClickListener(View.OnClickListener l) {
        mCancelClickListener = l;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super creates the dialog so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the root's drawable show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // dp converts with the display density; for example, 280 dp is 560 px at density 2.0.
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mTextView = new TextView(getContext());
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(COLOR_TEXT);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The message area is at least 90 dp tall with 20 dp padding, so a short or empty message
        // still leaves room above the buttons.
        mTextView.setMinHeight(dp(90));
        mTextView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(mTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(COLOR_LINE);
        // A 1 px divider, given in raw pixels, not dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout btnLayout = new LinearLayout(getContext());
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(btnLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mCancelBtn = createButton(COLOR_TEXT);
        // Width 0 with weight 1 on both buttons splits the row evenly around the 1 px line; when
        // cancel is GONE, the sure button takes the whole row.
        btnLayout.addView(mCancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mBtnLine = new View(getContext());
        mBtnLine.setBackgroundColor(COLOR_LINE);
        btnLayout.addView(mBtnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mSureBtn = createButton(COLOR_SURE);
        btnLayout.addView(mSureBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes values set before show, whose setter calls returned early because no views
        // existed yet.
        refreshViews();
        setEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that refreshViews returns early between this point and a rebuilt view,
        // instead of writing to views that are gone.
        mTextView = null;
        mSureBtn = null;
        mCancelBtn = null;
        mBtnLine = null;
    }

    private TextView createButton(int textColor) {
        TextView btn = new TextView(getContext());
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(textColor);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setClickable(true);
        return btn;
    }

    private void setEvent() {
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the listener runs afterwards, so a listener
                // that opens another screen does so while this one is closing.
                dismissAllowingStateLoss();
                if (mSureClickListener != null) {
                    mSureClickListener.onClick(v);
                }
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(v);
                }
            }
        });
    }

    /** Pushes the texts and the button mode to the views once they exist. */
    private void refreshViews() {
        // mTextView marks all four views, because they are set together in onCreateView and
        // cleared together in onDestroyView.
        if (mTextView == null) {
            return;
        }
        mTextView.setText(mText);
        mSureBtn.setText(mSureText);
        mCancelBtn.setText(mCancelText);
        mCancelBtn.setVisibility(mOnlySureBtn ? View.GONE : View.VISIBLE);
        mBtnLine.setVisibility(mOnlySureBtn ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        // The cast truncates: 0.5 dp at density 1.5 is 0.75 px, which becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
