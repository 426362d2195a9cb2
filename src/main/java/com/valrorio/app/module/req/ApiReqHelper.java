/*
 * Builds and fires one API request for a fragment. A ReqListenerManager made for that fragment
 * becomes the request's network listener, so it shows and hides the fragment's loading dialog and
 * sends each result to the callbacks registered for that outcome. Calls chain in this order:
 * setRequest, addListener, then execute.
 */
package com.valrorio.app.module.req;

import com.valrorio.app.framework.fragment.UsualFragment;

import java.util.List;
import java.util.Map;

public class ApiReqHelper{

    private UsualFragment mFragment;

    private ApiRequest mRequest;

    private ReqListenerManager mReqListenrManager;

    private ApiReqHelper(UsualFragment fragment){
        mFragment = fragment;
        mReqListenrManager = ReqListenerManager.getInstance(fragment);
    }

    public static ApiReqHelper getInstance(UsualFragment fragment){
        return new ApiReqHelper(fragment);
    }

    public ApiReqHelper setRequest(ApiRequest request){
        mRequest = request;
        return this;
    }

    public ApiReqHelper addListener(Map<Integer, List<Reqback>> reqbacks){
        mReqListenrManager.setReqBacks(reqbacks);
        return this;
    }

    /**
     * Does nothing if no request was set; otherwise the manager is attached as listener just
     * before the request's own execute sends it.
     */
    public void execute(){
        if(mRequest != null) {
            mRequest.setPostListener(mReqListenrManager.getPostListener()).execute();
        }
    }
}
