/*
 * Alert-styled dialog that shows a title and content text with a close button. The text comes from
 * the two-argument constructor or from setTitle and setContent. initView copies it into the
 * TextViews once, during onViewCreated. Setters called after the view exists therefore do not
 * change what is displayed.
 */
package com.valrorio.app.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.wendianshi.app.ask.R;

@SuppressLint("ValidFragment")
public class ContrastTipDialog extends DialogFragment {

    private AQuery mQuery;
    private String mTitleText , mContentText;
    private TextView mTitleTextView;
    TextView mContentTextView;

    public ContrastTipDialog () {

    }

    /**
     * After recreation through the no-argument constructor, both texts are null and the TextViews
     * show nothing.
     */
    public ContrastTipDialog (String titleText , String contentText) {
        mTitleText = titleText;
        mContentText = contentText;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.common_dialog_contrast , null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super.onCreateDialog so the alert_dialog theme applies to the
        // created dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setEvent();
    }

    private void initView() {
        mQuery = new AQuery(getView());
        mTitleTextView = mQuery.id(R.id.common_dialog_contrast_title_text).getTextView();
        mContentTextView = mQuery.id(R.id.common_dialog_contrast_content_text).getTextView();
        // setTitle and setContent must be called before this point to have any visible effect.
        mTitleTextView.setText(mTitleText);
        mContentTextView.setText(mContentText);
    }


    private void setEvent() {
        mQuery.id(R.id.common_dialog_contrast_close_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    public void setTitle (String title) {
        mTitleText = title;
    }

    public void setContent (String content) {
        mContentText = content;
    }
}
