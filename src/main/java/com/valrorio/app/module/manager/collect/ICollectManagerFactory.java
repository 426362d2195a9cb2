/*
 * Maps a CollectType to a newly built collect manager bound to the given view operator; no
 * instance is reused between calls.
 */
package com.valrorio.app.module.manager.collect;

import com.valrorio.app.framework.fragment.FragmentListener;

public class ICollectManagerFactory {

    public static ICollectManager getCollectManager(FragmentListener.UsualViewOperator l, CollectType type){
        
        ICollectManager result = null;
        // A null type throws NullPointerException here, because a switch on an enum dereferences
        // it.
        switch(type){
            case kVideo:
                result = new CollectVideoManager(l);
                break;
            case kQuestion:
                result = new CollectQuestionManager(l);
                break;
            case kExpert:
                result = new CollectExpertManager(l);
                break;
            // Only a CollectType constant without its own case reaches this branch; all three
            // current constants are handled above, so this gives a no-op manager instead of null.
            default:
                result = new EmptyCollectManager(l);
                break;
        }
        
        return result;
    }
}
