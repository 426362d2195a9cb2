package com.valrorio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.module.find.data.SearchHistoryData;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.query.data.SelectedRegionData;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchiDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps on the device between starts, as JSON in its preferences: the last login,
 * the exam results entered without a login, the chosen home region and the search histories.
 * Saving null removes an entry.
 */
public class StorageUtil {

    private static final String PREFS = "storage";
    private static final String KEY_LAST_LOGIN = "lastLogin";
    private static final String KEY_ACHI_DETAIL = "achiDetail";
    private static final String KEY_ACHI_DETAIL2 = "achiDetail2";
    private static final String KEY_SELECTED_REGION = "selectedRegion";
    private static final String KEY_SEARCH_HISTORY = "searchHistory";
    private static final String KEY_ZYB_SEARCH_HISTORY = "zybSearchHistory";

    private static SharedPreferences prefs() {
        return AppApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void save(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, ParseUtil.toJsonString(value)).apply();
        }
    }

    private static <T> T get(String key, Class<T> clazz) {
        return ParseUtil.parseObject(prefs().getString(key, null), clazz);
    }

    /** The stored list, or a new empty one when nothing is stored (the history screens add to it). */
    private static <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = ParseUtil.parseArray(prefs().getString(key, null), clazz);
        return list != null ? list : new ArrayList<T>();
    }

    public static void saveLastLoginInfo(UserLoginData data) {
        save(KEY_LAST_LOGIN, data);
    }

    public static UserLoginData getLastLoginInfo() {
        return get(KEY_LAST_LOGIN, UserLoginData.class);
    }

    public static void saveAchiDetailData(MResQueryAchiDetailData data) {
        save(KEY_ACHI_DETAIL, data);
    }

    public static MResQueryAchiDetailData getAchiDetailData() {
        return get(KEY_ACHI_DETAIL, MResQueryAchiDetailData.class);
    }

    public static void saveAchiDetailData2(QueryInputInfoDetailData data) {
        save(KEY_ACHI_DETAIL2, data);
    }

    public static QueryInputInfoDetailData getAchiDetailData2() {
        return get(KEY_ACHI_DETAIL2, QueryInputInfoDetailData.class);
    }

    public static void saveSelectedRegion(SelectedRegionData region) {
        save(KEY_SELECTED_REGION, region);
    }

    public static SelectedRegionData getSelectedRegion() {
        return get(KEY_SELECTED_REGION, SelectedRegionData.class);
    }

    /** The find module's search history; null clears it. */
    public static void saveSearchHouseHistory(List<SearchHistoryData> datas) {
        save(KEY_SEARCH_HISTORY, datas);
    }

    public static List<SearchHistoryData> getSearchHistoryDatas() {
        return getList(KEY_SEARCH_HISTORY, SearchHistoryData.class);
    }

    /** The query module's search history; null clears it. */
    public static void saveSearchZybHistory(List<SearchHistoryData> datas) {
        save(KEY_ZYB_SEARCH_HISTORY, datas);
    }

    public static List<SearchHistoryData> getZybSearchHistoryDatas() {
        return getList(KEY_ZYB_SEARCH_HISTORY, SearchHistoryData.class);
    }
}
