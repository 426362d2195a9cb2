/*
 * Collects the chosen provinces, keyed by province id, together with a duplicate-free list of area
 * type codes and per-province levels. findProvinceByProId throws IllegalStateException on a miss,
 * and callers use that for control flow. Adding appends on a miss and updates the level on a hit,
 * while level and delete calls print the miss and skip it. The getters hand out the internal lists
 * themselves.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.RecommendProResult;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择志愿填报城市等级信息Helper
 */

public class RecommendProSelectResult {

    /**
     * Entries added through addRecommendPro never share a province id.
     */
    private List<RecommendProResult> mcityResultList
            = new ArrayList<RecommendProResult>(2);
    private List<Integer> mAddrType = new ArrayList<Integer>(2);


    public void addLevelResult(List<LoveLevelEntity> levelResult){
        if(!ArrayListUtil.isEmpty(levelResult)){
            for(LoveLevelEntity levelEntity : levelResult){
                try{
                    // The level entity's id is treated as a province id; levels for provinces not
                    // in the list are printed and skipped.
                    RecommendProResult proResult = findProvinceByProId(levelEntity.getId());
                    proResult.setLevel(levelEntity.getValue());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public void addRecommendPro(List<RecommendProResult> selectProvinceIdList){
        if(selectProvinceIdList != null && !selectProvinceIdList.isEmpty()){
            for(RecommendProResult proResult : selectProvinceIdList){
                addRecommendPro(proResult);
            }
        }
    }

    /**
     * Adding province id 5 twice works like this: the first call misses and appends, and the
     * second finds the stored entry, copies only the new level onto it and discards the new
     * object, so the first name is kept.
     */
    public void addRecommendPro(RecommendProResult proResult){
        try {
            RecommendProResult addedPro = findProvinceByProId(proResult.getProId());
            addedPro.setLevel(proResult.getLevel());
        } catch (Exception e) {
            // 尚未添加过，加入列表
            mcityResultList.add(proResult);
        }
    }

    /**
     * Removes each id in turn; ids not present are printed and skipped.
     */
    public void deleteRecommendPro(List<Long> selectProvinceIdList){
        if(selectProvinceIdList != null && !selectProvinceIdList.isEmpty()){
            for(Long proId : selectProvinceIdList){
                deleteRecommendPro(proId);
            }
        }

    }

    public Iterator<RecommendProResult> getProResultIterator(){
        return mcityResultList.iterator();
    }

    public void deleteRecommendPro(long proId){
        try {
            RecommendProResult addedPro = findProvinceByProId(proId);
            mcityResultList.remove(addedPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecommendProResult findProvinceByProId(long proId) throws IllegalStateException{
        RecommendProResult proResult = null;
        for(RecommendProResult result : mcityResultList){
            if(proId == result.getProId()){
                proResult = result;
                break;
            }
        }
        if(proResult == null){
            throw new IllegalStateException("未添加过");
        }
        return proResult;
    }

    /**
     * Keeps insertion order and adds each code only once; a failure, such as a null list, is
     * printed and ignored.
     */
    public void addAddrType(List<Integer> addrType){
        try {
            for(Integer type : addrType){
                if(!isAddrTypeAdded(type)){
                    mAddrType.add(type);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isAddrTypeAdded(int type){
        boolean isAdded = false;
        for(Integer tmp : mAddrType){
            // tmp is unboxed, so values are compared rather than Integer references.
            if(type == tmp){
                isAdded = true;
                break;
            }
        }
        return isAdded;
    }


    /**
     * Clears in place, so lists previously returned by the getters also become empty.
     */
    public void clear(){
        mcityResultList.clear();
        mAddrType.clear();
    }


    public List<Integer> getSelectedAreaType() {
        return mAddrType;
    }

    public List<RecommendProResult> getMcityResultList() {
        return mcityResultList;
    }
}
