/*
 * Lets the user edit the name and remark of a record whose string id arrives as the VOLU_ID intent
 * extra, loading the current values from the server first. onActivityCreated runs initData,
 * initView, setEvent and then the detail request, in that order. The remark field's TextWatcher
 * keeps an "n/100" counter current. The right title button checks that the name is not empty and
 * sends id, name and remark to the save request. On success it returns the id to the calling
 * activity and finishes.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluMineDetailData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.ta.utdid2.android.utils.StringUtils;
import com.wendianshi.app.ask.R;

@Deprecated
public class QueryVoluInfoFragment extends UsualFragment implements TextWatcher {
    /**
     * Filled by the generated QueryVoluInfoFragment_ViewBinding during onCreateView. The layout is
     * the same one QueryVoluInfoFragment2 inflates.
     */
    @BindView(R.id.common_title)
    TitleView mTitleView;
    @BindView(R.id.query_input_info_name_line)
    LineViewEdit mNameLine;
    @BindView(R.id.query_volu_info_remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.query_volu_edit_count)
    TextView mCountTextView;

    /**
     * Wraps the root view. It is created in initData and used by initView, so initData must run
     * first.
     */
    private AQuery mQuery;
    /**
     * The same id goes to both the detail and save requests and is echoed back in the result
     * intent.
     */
    private String mVoluId;

    /**
     * This key is used both to read the incoming extra and to write the result extra.
     */
    public static final String VOLU_ID = "VoluId";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.query_volu_info_fragment, container, false);
        // Binding here fills the four @BindView fields before onActivityCreated touches them.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The watcher is attached in setEvent before the detail request, so the response's remark
        // setText also passes through onTextChanged.
        initData();
        initView();
        setEvent();
        requestVoluMineDetail();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mVoluId = intentUtil.getString(VOLU_ID);

        mQuery = new AQuery(getView());
    }

    private void initView() {
        // Styles and shows the title's right button, which setEvent wires to the save request.
        mQuery.id(R.id.common_title_right_btn).text("完成").textColor(getResources().getColor(R.color.text_orange)).visible();
        mNameLine.getContentTextView().setMaxLines(10);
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
        // Returns "" instead of null, so the single isEmpty check in requestVoluMineSave covers
        // both cases.
        return mNameLine.getText() == null ? "" : mNameLine.getText().toString();
    }

    private String getVoluRemark() {
        return mRemarkEdit.getText() == null ? "" : mRemarkEdit.getText().toString();
    }

    private void requestVoluMineDetail() {
        Request.getQueryVoluMineDetail(mVoluId, ListenerAdapter.createObjectListener(MResQueryVoluMineDetailData.class, new UsualDataBackListener<MResQueryVoluMineDetailData>(this) {
            @Override
            protected void onComplete(boolean success, MResQueryVoluMineDetailData data) {
                // On failure the fields keep whatever the layout or user put there.
                if (success) {
                    mNameLine.setText(data.getVoluName());
                    mRemarkEdit.setText(data.getRemark());
                    // For a 12-character remark this shows "12/100", and for a null or empty
                    // remark "0/100". The empty check avoids calling length() on null.
                    mCountTextView.setText(String.format("%d/100", StringUtils.isEmpty(data.getRemark()) ? 0 : data.getRemark().length()));
                }
            }
        }));
    }

    private void requestVoluMineSave() {
        String name = getVoluName();
        String remark = getVoluRemark();
        // If the name is empty, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("志愿表名称未输入！");
            return;
        }

        // The response body is parsed as a plain Object and ignored; only the success flag
        // matters.
        Request.getQueryVoluMineSave(mVoluId, name, remark, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean success, Object data) {
                if (success) {
                    Intent intent = new Intent();
                    intent.putExtra(VOLU_ID, mVoluId);
                    // result code reported back to the caller after saving
                    getActivity().setResult(11008, intent);
                    // The result is set before finishing so the caller receives it. On failure the
                    // screen stays open for another try.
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
        // Reads the field's current content rather than s. Typing "abc" into an empty remark shows
        // "3/100".
        Editable editable = mRemarkEdit.getText();
        int length = editable == null ? 0 : editable.length();
        mCountTextView.setText(String.format("%d/100", length));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
