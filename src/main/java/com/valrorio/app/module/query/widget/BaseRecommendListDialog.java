/*
 * Template for full-screen list dialogs. onCreateView inflates a shared layout, and subclasses
 * supply the title and the RecyclerView adapter through getTitle and getAdapter. The confirm
 * button calls onConfirmClick, which dismisses by default. The dialog can't be closed by tapping
 * outside or by the back key, so confirm, or code that calls dismiss, is the only way out.
 */
package com.valrorio.app.module.query.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public abstract class BaseRecommendListDialog extends DialogFragment {

    private RecyclerView mRecycler;
    private TextView mTvTitle;
    private TextView mTvConfirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root element's layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.query_recommond_dialog_filter_fast_select, null);
        initView(view);
        return view;
    }

    protected void initView(View parentView) {
        mRecycler = (RecyclerView) parentView.findViewById(R.id.recycler_view);
        // The list scrolls on its own rather than inside a nested parent, and setHasFixedSize lets
        // it skip re-measuring when its contents change.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mTvTitle = (TextView) parentView.findViewById(R.id.query_filter_tv_title);
        mTvConfirm = (TextView) parentView.findViewById(R.id.query_filter_tv_confirm);

        // getTitle and getAdapter run here each time the view is built, so subclasses must have
        // their data before the dialog is shown.
        mTvTitle.setText(getTitle());

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(getAdapter());

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract String getTitle();

    /**
     * Subclasses override this and call super, so the dialog is dismissed before they report
     * results.
     */
    protected void onConfirmClick() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog so the new dialog gets the full-screen
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key, so back
                // never closes the dialog; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }
}
