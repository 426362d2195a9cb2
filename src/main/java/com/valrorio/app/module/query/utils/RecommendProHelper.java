/*
 * Maps dialog selections to RecommendProResult entries of province id and name. Quick-select items
 * are chosen by type code: 1 for the local province, 2 for a filtered item, 3 for coastal
 * provinces and 4 for all provinces. Free-select regions are looked up by id in the response's
 * full province list. Most methods catch exceptions, print them, and return whatever was collected
 * up to the failure.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.entity.RecommendProResult;
import com.valrorio.app.module.query.widget.FastFilterData;
import com.valrorio.app.module.query.widget.FilterRegionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;
import com.valrorio.app.util.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendProHelper {

    /************************************* 快速筛选选中Pro ***************************************************/
    public List<Integer> getSelectedAddrType(List<FastFilterData> selectedFilter){
        // One entry per selected item, in order and with duplicates kept;
        // RecommendProSelectResult.addAddrType drops repeats later.
        List<Integer> mType = new ArrayList<Integer>(2);
        for(FastFilterData filterData : selectedFilter){
            mType.add(filterData.getType());
        }
        return mType;
    }
    public List<RecommendProResult> getSelectedPro(MResQueryVolu2AutoCityParamData data,
                                                   List<FastFilterData> selectedFilter){
        List<RecommendProResult> selectedProIdList = new ArrayList<RecommendProResult>(2);
        try{
            for(FastFilterData fastFilterData : selectedFilter){
                // Types other than 1–4 are ignored. For example, types [1, 3] yield the local
                // province followed by every coastal entry.
                if(fastFilterData.getType() == 1){
                    //本省
                    selectedProIdList.add(getLocalProvince(fastFilterData));

                }else if(fastFilterData.getType() == 2){
                    //筛选
                    selectedProIdList.add(getProvinceFromFilterData(fastFilterData));

                }else if(fastFilterData.getType() == 3){
                    //沿海城市
                    selectedProIdList.addAll(getProvinceFromList(data.getCoastalList()));

                }else if(fastFilterData.getType() == 4){
                    //全国
                    selectedProIdList.addAll(getProvinceFromList(data.getAllProList()));

                }
            }
        }catch (Exception e){
            // An exception, such as a null list in the response, stops the loop, but entries
            // gathered before it are still returned.
            e.printStackTrace();
        }

        return selectedProIdList;
    }

    private RecommendProResult getProvinceFromFilterData(FastFilterData fastFilterData){
        RecommendProResult result = new RecommendProResult();
        result.setProId(fastFilterData.getId());
        // Type 2 items take their name from the title, whereas the local province (type 1) takes
        // it from the tip.
        result.setProName(fastFilterData.getmTitle());
        return  result;
    }

    private RecommendProResult getLocalProvince(FastFilterData fastFilterData){
        RecommendProResult result = new RecommendProResult();
        result.setProId(fastFilterData.getId());
        result.setProName(fastFilterData.getmTip());
        return result;
    }

    private List<RecommendProResult> getProvinceFromList(List<MResQueryIdPairData> provinceList){
        List<RecommendProResult> result = new ArrayList<RecommendProResult>();
        // An empty province list yields an empty result rather than an error.
        if(!ArrayListUtil.isEmpty(provinceList)){
            for(MResQueryIdPairData province : provinceList){
                RecommendProResult pro = new RecommendProResult();
                pro.setProId(province.getTheId());
                pro.setProName(province.getName());
                result.add(pro);
            }
        }
        return result;
    }

    /******************************* 指定地区选中Pro *****************************************************************/
    /**
     * 获取所有省列表
     */
    public List<RecommendProResult> getAllProvince(MResQueryVolu2AutoCityParamData data) {
        List<RecommendProResult> selectedProIdList = new ArrayList<RecommendProResult>(2);
        try {
            // Any failure leaves the returned list empty.
            selectedProIdList.addAll(getProvinceFromList(data.getAllProList()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedProIdList;
    }

    public List<RecommendProResult> getSelectedByFilterRegion(MResQueryVolu2AutoCityParamData data,
                                          List<FilterRegionData> selectFilterRegionList) {
        List<RecommendProResult> selectedProIdList = new ArrayList<RecommendProResult>(2);
        try {
            for (FilterRegionData filterRegionData : selectFilterRegionList) {
                // A selected id that matches no province is skipped silently, so a hot city whose
                // id is not a province id adds nothing.
                MResQueryIdPairData province = getProvinceByProId(data.getAllProList(),
                        filterRegionData.getId());
                if (province != null) {
                    RecommendProResult pro = new RecommendProResult();
                    pro.setProId(province.getTheId());
                    pro.setProName(province.getName());
                    selectedProIdList.add(pro);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedProIdList;
    }

    private MResQueryIdPairData getProvinceByProId (List<MResQueryIdPairData> provinceList,
                                                    long selectId){
        MResQueryIdPairData target = null;
        // Linear scan where the first match wins; null means not found, and a null list throws to
        // the caller's catch.
        for(MResQueryIdPairData province : provinceList){
            if(selectId == province.getTheId()){
                target = province;
                break;
            }
        }
        return target;
    }
}
