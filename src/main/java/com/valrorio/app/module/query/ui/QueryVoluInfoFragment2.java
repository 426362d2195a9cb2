/*
 * Same edit screen as QueryVoluInfoFragment, but the long id, name and remark all come from the
 * intent, so nothing is loaded from the server. onActivityCreated runs initData, initView and
 * setEvent in that order. The right title button checks that the name is not empty, packs id, name
 * and remark into a MReqQueryVolu2MineSaveData and sends it. On success it returns the id to the
 * caller and finishes. The remark field's TextWatcher keeps the "n/100" counter current.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSaveData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.ta.utdid2.android.utils.StringUtils;
import com.wendianshi.app.ask.R;

public class QueryVoluInfoFragment2 extends UsualFragment implements TextWatcher {
    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_input_info_name_line)
    LineViewEdit mNameLine;
    @BindView(R.id.query_volu_info_remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.query_volu_edit_count)
    TextView mCountTextView;
    private AQuery mQuery;
    /**
     * Read with getLong and a fallback of 0. Sent in the save request and put back into the result
     * intent as a long.
     */
    private long mVoluId;
    /**
     * Initial name and remark from the intent, shown once by initView. Saving reads the live
     * fields instead, so later edits are not reflected here.
     */
    private String mName;
    private String mRemark;


    public static final String VOLU_ID = "VoluId";

    public static final String VOLU_NAME = "name";

    public static final String VOLU_REMARK = "remark";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.query_volu_info_fragment, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only local setup happens here; unlike the first fragment, no request runs on creation.
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mVoluId = intentUtil.getLong(VOLU_ID, 0);
        mName = intentUtil.getString(VOLU_NAME);
        mRemark = intentUtil.getString(VOLU_REMARK);

        mQuery = new AQuery(getView());
    }

    private void initView() {
        mQuery.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange)).visible();
        mNameLine.getContentTextView().setMaxLines(10);
        mNameLine.setText(mName);
        mRemarkEdit.setText(mRemark);
        // For an intent remark of "hello" this shows "5/100", and for a null remark "0/100".
        mCountTextView.setText(String.format("%d/100", StringUtils.isEmpty(mRemark) ? 0 : mRemark.length()));
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleView.setOnRightTextBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVoluMineSave();
            }
        });
        mRemarkEdit.addTextChangedListener(this);
    }

    private String getVoluName() {
        return mNameLine.getText() == null ? "" : mNameLine.getText().toString();
    }

    private String getVoluRemark() {
        return mRemarkEdit.getText() == null ? "" : mRemarkEdit.getText().toString();
    }

    private void requestVoluMineSave() {
        String name = getVoluName();
        String remark = getVoluRemark();
        // If the name is empty, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("志愿表名称未输入！");
            return;
        }

        // Carries the current field values, not mName and mRemark.
        MReqQueryVolu2MineSaveData param = new MReqQueryVolu2MineSaveData();
        param.setVoluId(mVoluId);
        param.setName(name);
        param.setRemark(remark);
        Request.getQueryVolu2MineSave(param, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean success, Object data) {
                if (success) {
                    Intent intent = new Intent();
                    // The extra is written as a long, so the caller must read it as a long.
                    intent.putExtra(VOLU_ID, mVoluId);
                    // result code reported back to the caller after saving
                    getActivity().setResult(11008, intent);
                    // The result is set before finishing. On failure the screen stays open.
                    finish();
                }
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = mRemarkEdit.getText();
        // Length is counted in chars; typing "abc" into an empty remark shows "3/100".
        int length = editable == null ? 0 : editable.length();
        mCountTextView.setText(String.format("%d/100", length));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
