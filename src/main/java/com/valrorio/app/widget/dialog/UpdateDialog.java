/*
 * Shows download progress in a dialog whose views are built in code. setProgress stores the
 * fraction in a field, and refreshProgress copies it into the bar and the percent text.
 * refreshProgress does nothing while the views are absent, so onViewCreated calls it again to show
 * a value that was set before the views existed. onDestroyView drops the view references, and
 * onDismiss passes each dismissal on to the listener.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the progress of the app update download. The views are built in code. Closing it does not
 * stop the download.
 */
public class UpdateDialog extends DialogFragment {

    /** Told whenever the dialog goes away, by the user or by dismiss. */
    public interface OnDismissListener {
        void onDismiss(UpdateDialog dialog);
    }

    /**
     * The bar runs from 0 to 100, so the integer written to the bar is also the percent shown in
     * the text.
     */
    private static final int PROGRESS_MAX = 100;
    private static final int COLOR_TEXT = 0xFF333333;

    /**
     * Kept apart from the views, so it outlives them and is reapplied when they are rebuilt.
     */
    private float mProgress = 0f;
    private OnDismissListener mDismissListener;
    private ProgressBar mProgressBar;
    private TextView mPercentText;

    public void setDismissListener(OnDismissListener l) {
        mDismissListener = l;
    }

    /**
     * Sets the progress as a fraction from 0 to 1; values outside are clamped. May be called before
     * the views exist.
     */
    public void setProgress(float progress) {
        // NaN would pass through Math.min and Math.max unchanged, so it is mapped to 0 before
        // clamping.
        if (Float.isNaN(progress)) {
            progress = 0f;
        }
        mProgress = Math.max(0f, Math.min(1f, progress));
        refreshProgress();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super creates the dialog so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the window do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's own background is made transparent, so only the root view's rounded
            // white background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(280));
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText("正在下载新版本");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(PROGRESS_MAX);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = dp(16);
        root.addView(mProgressBar, barParams);

        mPercentText = new TextView(getContext());
        mPercentText.setTextColor(COLOR_TEXT);
        mPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mPercentText.setGravity(Gravity.END);
        LinearLayout.LayoutParams percentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        percentParams.topMargin = dp(8);
        root.addView(mPercentText, percentParams);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are cleared together, which is why refreshProgress checks only
        // mProgressBar before also using mPercentText.
        mProgressBar = null;
        mPercentText = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called only after super has handled the dismissal.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
    }

    private void refreshProgress() {
        if (mProgressBar == null) {
            return;
        }
        // Truncates rather than rounds: 0.456 gives 45 and "45%", and 0.999 gives 99, so 100
        // appears only for exactly 1.
        int value = (int) (mProgress * PROGRESS_MAX);
        mProgressBar.setProgress(value);
        mPercentText.setText(value + "%");
    }

    private int dp(float value) {
        // Converts dp to pixels and drops the fraction, e.g. 20 dp at density 1.5 gives 30 px. It
        // calls getResources, and it is used only from onCreateView, while the fragment is
        // attached.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
