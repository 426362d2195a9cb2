/*
 * Shows an activity page in a WebView and lets the user book that activity with a name and phone
 * number. initData reads the page URL and activity id from the launching intent. initView fills in
 * the logged-in user's phone and loads the page, and setEvent wires the back and booking buttons.
 * A booking goes out only after checkInfo passes, and a successful reply shows a toast and closes
 * the screen.
 */
package com.valrorio.app.module.query.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.lineview.LineViewEdit;
import com.wendianshi.app.ask.R;

/**
 * 活动内容及预约 .
 *
 */
public class QueryActiveContentFragment extends UsualFragment {

    /**
     * Intent extra keys read in initData; callers must put the page URL and activity id under
     * these keys, otherwise both fields are whatever IntentUtil returns for a missing key.
     */
    public static final String ACTIVE_URL = "ActiveUrl";
    public static final String ACTIVE_ID  = "ActiveId";
    private String mActiveUrl;
    private String mActiveId;

    @BindView(R.id.common_title) TitleView mTitleView;
    @BindView(R.id.query_active_content_web_view) WebView mActiveWebView;
    @BindView(R.id.query_active_content_name_line) LineViewEdit mNameLine;
    @BindView(R.id.query_active_content_phone_line) LineViewEdit mPhoneLine;
    @BindView(R.id.query_active_content_order_btn) Button mBookBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_active_content_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        IntentUtil intent = new IntentUtil(getIntent());
        mActiveUrl = intent.getString(ACTIVE_URL);
        mActiveId = intent.getString(ACTIVE_ID);
    }

    private void initView() {
        AQuery aq = new AQuery(getView());
        aq.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
        aq.id(R.id.common_title_text).text("");
        // Gives the phone field a phone-number keyboard.
        mPhoneLine.getContentTextView().setInputType(InputType.TYPE_CLASS_PHONE);
        UserLoginData userLogin = LoginModel.getInstance().getUserLogin();
        // With no logged-in user the phone field stays empty for the user to fill in by hand.
        if (userLogin != null) {
            mPhoneLine.setText(userLogin.getMobile());
        }

        mActiveWebView.loadUrl(mActiveUrl);
        mActiveWebView.getSettings().setJavaScriptEnabled(true);
        mActiveWebView.setWebViewClient(new WebViewClient() {

            // Every link followed inside the page is replaced by a reload of the original activity
            // URL, so the view never leaves that page; returning true tells the WebView the app
            // handled the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(mActiveUrl);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInfo()) {
                    requestBookActive();
                }
            }
        });
    }

    /**
     * Checks the name before the phone and reports only the first missing field, so with both
     * empty the user sees just the name message; text of spaces only passes, because
     * TextUtils.isEmpty checks length alone.
     */
    private boolean checkInfo() {
        boolean isOk = true;
        String tipMsg = "";
        if (TextUtils.isEmpty(getName())) {
            isOk = false;
            tipMsg = "姓名未输入！";
        } else if (TextUtils.isEmpty(getPhone())) {
            isOk = false;
            tipMsg = "手机号未输入！";
        }

        if (!isOk) showToast(tipMsg);
        return isOk;
    }

    /**
     * A null text becomes "", so checkInfo and the booking request never receive null.
     */
    private String getName() {
        return mNameLine.getText() == null ? "" : mNameLine.getText().toString();
    }

    private String getPhone() {
        return mPhoneLine.getText() == null ? "" : mPhoneLine.getText().toString();
    }

    /**
     * Sends the activity id from the intent with the entered name and phone; on a failed reply the
     * screen stays open with the input kept, so the user can press the button again.
     */
    private void requestBookActive() {
        String userName = getName();
        String userPhone = getPhone();
        Request.getMemberActiveBooking(mActiveId, userName, userPhone, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {
                if (isSuccess) {
                    showToast("操作成功！");
                    finish();
                }
            }
        }));
    }
}
