/*
 * Turns server filter parameters into widget data for region filters: hot cities, provinces and a
 * fast-select menu. Each method drains the iterator it is given, so that iterator is exhausted
 * afterwards, and the output follows iteration order one item per entry.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.module.query.widget.FastFilterData;
import com.valrorio.app.module.query.widget.FilterRegionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityHotParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityMenuParamData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterRegionDataHelper {

    /**
     * Pairs each item's proId with its cityName in one FilterRegionData.
     */
    public List<FilterRegionData> getHotCityFilterRegion(final Iterator<MResQueryVolu2AutoCityHotParamData> dataList) {
        List<FilterRegionData> result = new ArrayList<>();

        MResQueryVolu2AutoCityHotParamData item;
        FilterRegionData tmp;
        while (dataList.hasNext()) {
            item = dataList.next();
            tmp = new FilterRegionData(item.getProId(), item.getCityName());
            result.add(tmp);
        }
        return result;
    }

    /**
     * Maps theId and name of each id pair straight into a FilterRegionData.
     */
    public List<FilterRegionData> getProvinceFilterRegion(final Iterator<MResQueryIdPairData> dataList) {
        List<FilterRegionData> result = new ArrayList<>();

        MResQueryIdPairData item;
        FilterRegionData tmp;
        while (dataList.hasNext()) {
            item = dataList.next();
            tmp = new FilterRegionData(item.getTheId(), item.getName());
            result.add(tmp);
        }
        return result;
    }

    /**
     * Every entry starts with an empty tip and its source type. Type 1 entries come preselected,
     * cannot be deselected and show proName as the tip; type 5 entries get setHasNext(true); other
     * types get neither.
     */
    public List<FastFilterData> getFastSelectMenu(Iterator<MResQueryVolu2AutoCityMenuParamData> menuList) {
        List<FastFilterData> result = new ArrayList<>();
        FastFilterData data;
        MResQueryVolu2AutoCityMenuParamData item;
        while (menuList.hasNext()) {
            item = menuList.next();
            data = new FastFilterData();
            data.setId(item.getProId());
            data.setmTitle(item.getName());
            data.setmTip("");
            data.setType(item.getType());
            if (item.getType() == 1) {
                data.setSelected(true);
                data.setCanDiSelect(false);
                data.setmTip(item.getProName());
            }
            if (item.getType() == 5) {
                data.setHasNext(true);
            }
            result.add(data);
        }
        return result;
    }
}
