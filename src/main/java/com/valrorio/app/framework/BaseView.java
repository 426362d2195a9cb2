/*
 * Contract pairing a view with its presenter type and exposing common view operations.
 */
package com.valrorio.app.framework;

import com.valrorio.app.framework.fragment.FragmentListener;

public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
    FragmentListener.UsualViewOperator getUsualViewOperator();
}
