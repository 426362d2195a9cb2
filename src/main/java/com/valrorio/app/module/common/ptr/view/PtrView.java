/*
 * View contract for a pull-to-refresh list of T: it replaces or appends data, reports size and
 * type, and signals completion.
 */
package com.valrorio.app.module.common.ptr.view;

import com.valrorio.app.framework.fragment.FragmentListener;

import java.util.List;

public interface PtrView<T> extends FragmentListener.UsualViewOperator{

    void setListDatas(List<T> datas);

    void addListDatas(List<T> datas);

    int getListSize();

    String getType();

    void onLoadComplete(); // 加载或刷新完成

}
