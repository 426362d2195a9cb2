/*
 * Compares a list order before and after a drag and reports which positions now hold a different
 * item.
 */
package com.valrorio.app.module.query.utils;

import android.support.annotation.NonNull;

import com.valrorio.app.module.query.entity.DragChangeEntity;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;

import java.util.ArrayList;
import java.util.List;

public class DragListHelper {
    /**
     * Walks both lists up to the shorter length; each index whose recommend id differs yields the
     * new item's id and its 1-based position. For old A,B,C and new B,A,C this gives (B,1) and
     * (A,2). Any exception is printed and the entries found so far are returned.
     */
    public List<DragChangeEntity> getDragChangeResult(@NonNull List<MResQueryVolu2AdmissionData> oldSortList,
                                                      @NonNull List<MResQueryVolu2AdmissionData> newSortList) {
        List<DragChangeEntity> result = new ArrayList<>(2);
        try {
            int length = Math.min(oldSortList.size(), newSortList.size());
            MResQueryVolu2AdmissionData oldData;
            MResQueryVolu2AdmissionData newData;
            for (int i = 0; i < length; i++) {
                oldData = oldSortList.get(i);
                newData = newSortList.get(i);
                if (oldData.getRecommendId() != newData.getRecommendId()) {
                    result.add(new DragChangeEntity(newData.getRecommendId(), i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
