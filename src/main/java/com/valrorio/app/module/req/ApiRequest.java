/*
 * Base for one API call: subclasses implement execute to send their request, reading the params
 * and listener stored here, so both must be set before execute runs.
 */
package com.valrorio.app.module.req;

import com.valrorio.app.lib.net.Post;

public abstract class ApiRequest<Req, Res>{

    private Req mReqParams;
    private Post.FullListener mPostListener;

    public void setRequestParams(Req params){
        mReqParams = params;
    }

    public Req getRequestParams(){
        return mReqParams;
    }

    public abstract void execute();


    /**
     * Returns this so a caller can chain straight into execute.
     */
    public ApiRequest setPostListener(Post.FullListener listener){
        mPostListener = listener;
        return this;
    }

    public Post.FullListener getPostListener() {
        return mPostListener;
    }
}
