/*
 * Receives the list of collected experts from a presenter; it is the only callback added beyond
 * the inherited operations.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertCollectionData;

import java.util.List;

public interface ExpertCollectionView extends FragmentListener.UsualViewOperator {
    void setCollections(List<MResExpertCollectionData> datas);

}
