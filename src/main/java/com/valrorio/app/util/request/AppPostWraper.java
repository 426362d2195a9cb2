/*
 * Collects a URL, form and file parameters and a listener, then on doPost appends the login user
 * id and session from ApplicationData unless a parameter of that name is already there, and hands
 * everything to a new Post. doPost reads the fields when it is called, so the setters come first,
 * and each call builds a fresh Post.
 */
package com.valrorio.app.util.request;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * What every request is handed to: adds what each request carries (the logged-in user's id and
 * session, unless the request sets them itself) and sends it through Post.
 */
public class AppPostWraper {

    static final String PARAM_USER_ID = "UserID";
    static final String PARAM_SESSION = "Session";

    private final String mUrl;
    private List<Post.ParamNameValuePair> mParams = new ArrayList<Post.ParamNameValuePair>();
    private List<Post.ParamNameValuePair> mFileParams = new ArrayList<Post.ParamNameValuePair>();
    private Post.FullListener mListener;

    public AppPostWraper(String url) {
        mUrl = url;
    }

    public void setParams(List<Post.ParamNameValuePair> params) {
        // Copied so that the id and session appended later go into this list only, not into the
        // caller's.
        mParams = new ArrayList<Post.ParamNameValuePair>(params);
    }

    public void setFileParams(List<Post.ParamNameValuePair> fileParams) {
        mFileParams = fileParams;
    }

    public void setFullListener(Post.FullListener listener) {
        mListener = listener;
    }

    public void doPost() {
        ApplicationData appData = ApplicationData.getInstance();
        addIfAbsent(PARAM_USER_ID, appData.getLoginUserId());
        addIfAbsent(PARAM_SESSION, appData.getLoginSession());
        Post post = new Post(mUrl);
        post.setParams(mParams);
        post.setFileParams(mFileParams);
        post.setFullListener(mListener);
        post.doPost();
    }

    /**
     * The name match is exact and case-sensitive, so a caller's "userid" would not stop "UserID"
     * from being added; on a repeated doPost the pair is found and is not added twice.
     */
    private void addIfAbsent(String name, String value) {
        for (Post.ParamNameValuePair p : mParams) {
            if (name.equals(p.getName())) {
                return;
            }
        }
        mParams.add(new Post.ParamNameValuePair(name, value));
    }
}
