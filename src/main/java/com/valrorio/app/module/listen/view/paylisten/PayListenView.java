/*
 * Screen contract that is told when a paid listen succeeds.
 */
package com.valrorio.app.module.listen.view.paylisten;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface PayListenView extends FragmentListener.UsualViewOperator {
    void paySuccess();
}
