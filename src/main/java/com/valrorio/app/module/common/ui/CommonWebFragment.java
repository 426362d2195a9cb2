/*
 * Reads the title and address from the intent in handleIntentData, then in initView configures the
 * WebView and starts loading; a missing address only shows a toast. The WebViewClient shows the
 * progress bar from page start until the page finishes. The WebChromeClient moves the bar and
 * supplies a title when the intent gave none. The fragment forwards resume and pause to the
 * WebView and destroys it together with the fragment's view.
 */
package com.valrorio.app.module.common.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

/**
 * 网页：显示intent中INTENT_EXTRA_URL的页面，标题为INTENT_EXTRA_TITLE
 * <p>
 * 页面内的链接仍在本页打开，返回键先回到上一个网页。
 */
public class CommonWebFragment extends BaseFragment {

    private static final String INTENT_EXTRA_TITLE = "INTENT_EXTRA_TITLE";
    private static final String INTENT_EXTRA_URL = "INTENT_EXTRA_URL";

    private String mTitle;
    private String mUrl;

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.common_web_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        // Passes null when the intent had no title, which leaves onReceivedTitle to fill it in.
        title.setTitleText(mTitle);
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        if (intent != null) {
            mTitle = intent.getStringExtra(INTENT_EXTRA_TITLE);
            mUrl = intent.getStringExtra(INTENT_EXTRA_URL);
        }
    }

    @Override
    protected void initView() {
        mWebView = getViews(R.id.common_web_view);
        mProgressBar = getViews(R.id.common_web_progress);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are switched on for pages that need scripts and web storage.
        // Wide viewport together with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the bar's default maximum.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when none was passed in.
                if (TextUtils.isEmpty(mTitle) && getTitleView() != null) {
                    getTitleView().setTitleText(title);
                }
            }
        });

        if (TextUtils.isEmpty(mUrl)) {
            showToast("网页地址为空");
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while there is page history. On the first page it falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The WebView pauses before the fragment does, mirroring onResume, where it resumes after
        // the fragment.
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Set to null after destroy, so onKeyDown, onResume and onPause, which all check for null,
        // skip a destroyed WebView.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
