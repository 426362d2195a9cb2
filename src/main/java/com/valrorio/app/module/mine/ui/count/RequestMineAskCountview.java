/*
 * Declares two view callbacks for a main count and a more count, on top of the shared fragment
 * view operations.
 */
package com.valrorio.app.module.mine.ui.count;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface RequestMineAskCountview extends FragmentListener.UsualViewOperator{
    public void setAskCount(int count);
    public void setAskMoreCount(int moreCount);
}
