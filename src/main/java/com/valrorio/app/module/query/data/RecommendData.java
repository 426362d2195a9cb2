/*
 * Holder for two selection lists, the chosen majors and the chosen works, with getters and
 * setters. The setters store the list reference they are given and the getters return that same
 * reference, so changes made through either side show up in both. Both fields stay null until set.
 */
package com.valrorio.app.module.query.data;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListOccData;

import java.util.List;

/**
 * 推荐志愿数据
 */
public class RecommendData
{
    /**
     * Null until setSelectedMajors is called; callers reading it must handle that case.
     */
    private List<MResQueryProfData> mSelectedMajors;                // 保存选择的专业
    /**
     * Like the majors list, null until set and shared by reference with whoever set it.
     */
    private List<MResQueryVoluAutoListOccData> mSelectedWorks;         // 保存选择的工作

    public List<MResQueryProfData> getSelectedMajors() {
        return mSelectedMajors;
    }

    public void setSelectedMajors(List<MResQueryProfData> mSelectedMajors) {
        this.mSelectedMajors = mSelectedMajors;
    }

    public List<MResQueryVoluAutoListOccData> getSelectedWorks() {
        return mSelectedWorks;
    }

    public void setSelectedWorks(List<MResQueryVoluAutoListOccData> mSelectedWorks) {
        this.mSelectedWorks = mSelectedWorks;
    }
}
