/*
 * Converts recommended province results into LoveLevelEntity items, copying proName to name, proId
 * to id and level to value, in iteration order.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.RecommendProResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoveLevelEntityHelper {

    public List<LoveLevelEntity> getLevelList(Iterator<RecommendProResult> iterator) {
        List<LoveLevelEntity> result = new ArrayList<>(2);
        LoveLevelEntity entity;
        RecommendProResult proResult;
        // Any exception is printed and the entries built so far are returned, so the result can be
        // partial but is never null.
        try {
            while (iterator.hasNext()) {
                proResult = iterator.next();
                entity = new LoveLevelEntity();
                entity.setName(proResult.getProName());
                entity.setId(proResult.getProId());
                entity.setValue(proResult.getLevel());
                result.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
