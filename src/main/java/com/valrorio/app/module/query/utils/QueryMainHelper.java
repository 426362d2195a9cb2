/*
 * Holds the home-page query response in a process-wide singleton, so the input screen can read it
 * without fetching again. setHomeData stores the data, and the query methods derive flags, counts
 * and prices from it. onDestroy drops the instance, so the next getInstance starts with no data.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;

/**
 * 学生输入查询时，获取在查询首页已经查询到的数据
 */

public class QueryMainHelper {

    private static QueryMainHelper mInstance;


    private QueryMainHelper() {}

    public static QueryMainHelper getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner one stops two threads that both passed the outer test from each creating an
        // instance.
        if (mInstance == null) {
            synchronized (QueryMainHelper.class) {
                if (mInstance == null) {
                    mInstance = new QueryMainHelper();
                }
            }
        }
        return mInstance;
    }

    private MResQueryHome2Data homeData;

    public MResQueryHome2Data getHomeData() {
        return homeData;
    }

    public void setHomeData(MResQueryHome2Data mHomeData) {
        homeData = mHomeData;
    }

    /**
     * 能否修改成绩和位次，数据获取失败时默认可以修改
     */
    public boolean canModifyAchiDetail() {
        boolean result = true;
        // Any exception, including one from a null homeData or detail, is printed and the default
        // true is kept; the return in finally also discards it.
        try {
            if (homeData.getAchiDetailData().getCanModifyScore() == 1) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }

    }

    /**
     * 是否已经支付过填报志愿
     */
    public boolean isRcommendPayed() {
        boolean result = false;
        try {
            // A remaining time above zero counts as paid; zero, a negative value or a failed read
            // yields false.
            if (homeData.getVoluRestTime() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * 获取付费修改成绩的次数，获取失败时返回0
     */
    public int getModifyScoreCount() {
        int result = 0;
        try {
            result = homeData.getAchiDetailData().getPayModifyScoreCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }

    }

    /**
     * This method has no fallback, so setHomeData must have been called with non-null data first;
     * the same holds for getRecommenderPrice.
     */
    public long getVoluResetTime() {
        return homeData.getVoluRestTime();
    }

    /**
     * 获取填报志愿数组费用
     */
    public double getRecommenderPrice() {
        return homeData.getVoluPrice();
    }


    /**
     * 清除单例对象
     */
    public void onDestroy() {
        // Only the static reference is cleared; a caller still holding the old instance keeps its
        // homeData.
        mInstance = null;
    }



}
