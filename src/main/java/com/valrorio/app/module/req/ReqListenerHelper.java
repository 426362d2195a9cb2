/*
 * Collects Reqback listeners into a map from outcome key to a list of listeners, which callers
 * hand to ApiReqHelper.addListener for dispatch when the result arrives.
 */
package com.valrorio.app.module.req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqListenerHelper {

    private Map<Integer, List<Reqback>> mReqback ;

    private ReqListenerHelper(){
        mReqback = new HashMap<Integer, List<Reqback>>();
    }

    /**
     * Both factories return a new helper with an empty map, and nothing is registered in advance.
     */
    public static ReqListenerHelper getDefaultInstance(){
        ReqListenerHelper instance = new ReqListenerHelper();
        return instance;
    }

    public static ReqListenerHelper getEmptyInstance(){
        ReqListenerHelper instance = new ReqListenerHelper();
        return instance;
    }

    public void addSuccessCallbackListener(Reqback l){
        addListener(ReqConstants.REQUEST_SUCCESS_BACK, l);
    }

    /**
     * Registers the same listener under 100 and 101; a failed result carries a single error code,
     * so the listener runs once for either.
     */
    public void addNeedLoginCallbackListener(Reqback l){
        addListener(ReqConstants.REQUEST_ERROR_NEED_LOGIN, l);
        addListener(ReqConstants.REQUEST_ERROR_OTHER_LOGIN, l);
    }


    /**
     * Listeners are appended and run in the order they were added; adding the same one twice makes
     * it run twice.
     */
    public void addListener(int type , Reqback l){
            if(mReqback.containsKey(type)){
                mReqback.get(type).add(l);
            }else{
                List<Reqback> reqbackList = new ArrayList<Reqback>();
                reqbackList.add(l);
                mReqback.put(type, reqbackList);
            }
    }


    /**
     * Returns the live map, so listeners added later still reach a manager that already holds it.
     */
    public Map<Integer, List<Reqback>> getRequestCallback(){
        return mReqback;
    }
}
