/*
 * Callback a presenter invokes when moving to the top succeeds.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface AdviserTopView extends FragmentListener.UsualViewOperator {
    void toTopSucces();
}
