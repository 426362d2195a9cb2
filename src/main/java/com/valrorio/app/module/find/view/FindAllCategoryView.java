/*
 * Contract for a screen that receives the full list of expert categories once they load.
 */
package com.valrorio.app.module.find.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;

import java.util.List;

public interface FindAllCategoryView extends FragmentListener.UsualViewOperator{
    void onGetAllCategorySuccess(List<MResExpertClassData> datas);
}
