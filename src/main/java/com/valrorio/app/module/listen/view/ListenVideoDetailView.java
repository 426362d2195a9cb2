/*
 * Screen contract that receives one member video's detail data and shows it in a single call.
 */
package com.valrorio.app.module.listen.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoDetailData;

public interface ListenVideoDetailView extends FragmentListener.UsualViewOperator {
    void setDatas(MResMemberVideoDetailData data);
}
