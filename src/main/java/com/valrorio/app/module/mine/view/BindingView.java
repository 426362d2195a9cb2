/*
 * A presenter pushes member pay-binding info into the view and reports a completed bind through a
 * separate callback.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBindPayInfoData;

public interface BindingView extends FragmentListener.UsualViewOperator {
    void setBindingInfo(MResMemberBindPayInfoData data);
    void bindSuccess();
}
