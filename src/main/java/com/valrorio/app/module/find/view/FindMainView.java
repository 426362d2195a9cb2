/*
 * Contract for the main find screen. It receives the whole index data through refreshUI and is
 * told when a follow succeeds. It also offers one setter per section, filling categories,
 * collections and three adviser lists.
 */
package com.valrorio.app.module.find.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertCollectionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertFindIndexData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;

import java.util.List;

public interface FindMainView extends FragmentListener.UsualViewOperator {
    void refreshUI(MResMemberExpertFindIndexData data);
    void onConcernSuccess();

    // 空间布局
    void setCategoryUI(List<MResExpertClassData> datas);
    void setCollectionUI(List<MResExpertCollectionData> datas);
    void setHotPlateUI(List<MResMemberExpertListData> datas);
    void setTheNewUI(List<MResMemberExpertListData> datas);
    void setTalentUI(List<MResMemberExpertListData> datas);
}
