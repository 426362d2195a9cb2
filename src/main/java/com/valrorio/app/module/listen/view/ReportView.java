/*
 * Screen contract for a report flow: reason choices go in, and a success callback comes out.
 */
package com.valrorio.app.module.listen.view;

import com.valrorio.app.framework.fragment.FragmentListener;

import java.util.List;

public interface ReportView extends FragmentListener.UsualViewOperator {
    void setReasonDatas(List<String> list);
    void reportSucces();
}
