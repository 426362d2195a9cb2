/*
 * Acts as the network listener for a request. On start it shows the fragment's loading dialog; on
 * result it dismisses the dialog and runs the Reqback lists registered for the outcome. The map
 * from setReqBacks is read only when the result arrives.
 */
package com.valrorio.app.module.req;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.lib.net.Post;

import java.util.List;
import java.util.Map;

public class ReqListenerManager implements Post.FullListener {

    private UsualFragment mFragment;

    private Map<Integer, List<Reqback>> mReqBack;

    private ReqListenerManager(UsualFragment fragment){
        mFragment = fragment;
    }

    public static ReqListenerManager getInstance(UsualFragment fragment){
        return new ReqListenerManager(fragment);
    }

    public Post.FullListener getPostListener(){
        return this;
    }


    public void setReqBacks(Map<Integer, List<Reqback>> reqBacks){
        mReqBack = reqBacks;
    }


    @Override
    public void onStart() {
        if(mFragment != null){
            mFragment.showLoadingDialog();
        }
    }

    @Override
    public void onProgress(long curr, long max) {

    }

    @Override
    public void onResult(NetData result) {

        if(mFragment != null){
            mFragment.dismissLoadingDialog();
        }

        // With no map or an empty map, only the dialog dismissal happens.
        if(mReqBack != null && !mReqBack.isEmpty()){


            if (result.isSuccess()) {
                requestCallback(ReqConstants.REQUEST_SUCCESS_BACK, result);
            } else {

                // A failure runs the generic error listeners first, then those keyed by the error
                // code; for code 100, listeners under 2 run and then listeners under 100.
                requestCallback(ReqConstants.REQUEST_ERROR_BACK, result);
                // 特殊处理
                requestCallback(result.getErrCode(), result);
            }
        }
    }


    /**
     * A missing or empty list for a key is skipped, so codes with no listeners are ignored.
     */
    private void requestCallback(int key, NetData result){

        List<Reqback> reqbackList = mReqBack.get(key);
        if(reqbackList == null || reqbackList.isEmpty()){
            return;
        }

        for(Reqback reqback : reqbackList){
            reqback.callback(result);
        }
    }
}
