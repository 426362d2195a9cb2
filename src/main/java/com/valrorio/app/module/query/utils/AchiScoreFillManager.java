/*
 * Holds the answers a user fills in for an achievement query in one QueryInputInfoDetailData, and
 * merges a server-provided subject list into it. Setting either the detail data or the subject
 * list reruns fillAchiSubjectList, so the two can be supplied in either order, and merging starts
 * once both are present. Subjects live in detailData's list, which every lookup re-sorts in place
 * by subject id; the save methods find a subject by id and create and append it when it is absent.
 * Selection is the isChoose flag, electives are subjects whose isBase is not 1, and checkInfo
 * validates the collected area, school, grade, electives and rank.
 */
package com.valrorio.app.module.query.utils;

import android.text.TextUtils;

import com.valrorio.app.module.common.db.ConfigModel;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.module.query.exception.DataNotFoundException;
import com.valrorio.app.module.query.exception.ScoreNotFillException;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.region.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AchiScoreFillManager {
    /**
     * Shared instance from getInstance; managers from newInstance are never stored here, and
     * destory clears it only when called on the shared one.
     */
    private static AchiScoreFillManager mInstance;
    private List<MResQueryAchi2SubjectData> mSubjectDataList;
    /**
     * Starts as an empty object, so region and subject methods work before setDetailData is
     * called.
     */
    private QueryInputInfoDetailData detailData = new QueryInputInfoDetailData();

    private AchiScoreFillManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from building two managers.
     */
    public static AchiScoreFillManager getInstance() {
        if (mInstance == null) {
            synchronized (AchiScoreFillManager.class) {
                if (mInstance == null) {
                    mInstance = new AchiScoreFillManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Gives an independent manager whose state is not shared with getInstance callers.
     */
    public static AchiScoreFillManager newInstance() {
        return new AchiScoreFillManager();
    }

    public void setDetailData(QueryInputInfoDetailData mDetailData) {
        this.detailData = mDetailData;
        fillAchiSubjectList();
    }

    public void setSubjectDataList(List<MResQueryAchi2SubjectData> mSubjectDataList) {
        this.mSubjectDataList = mSubjectDataList;
        fillAchiSubjectList();
    }

    /**
     * For each server subject, the entry already in detailData with the same id is reused, or one
     * is built from the server's id, name, isBase and isForeign and appended. The finally block
     * then marks base subjects (isBase 1) as chosen in both cases, so repeated calls add no
     * duplicates and keep required subjects selected.
     */
    private void fillAchiSubjectList() {
        if (detailData != null && mSubjectDataList != null) {
            if (!ArrayListUtil.isEmpty(mSubjectDataList)) {
                for (MResQueryAchi2SubjectData subject : mSubjectDataList) {
                    QueryInputInfoSubjectData addedSubject = null;
                    try {
                        // getSubjectById also creates detailData's subject list when it is null,
                        // which addNewSubject in the catch relies on.
                        addedSubject = getSubjectById(subject.getSubjectId());
                    } catch (Exception e) {
                        addedSubject = new QueryInputInfoSubjectData();
                        addedSubject.setSubjectId(subject.getSubjectId());
                        addedSubject.setSubjectName(subject.getName());
                        addedSubject.setIsBase(subject.getIsBase());
                        addedSubject.setIsForeign(subject.getIsForeign());
                        addNewSubject(addedSubject);
                    } finally {
                        //必考科目确认默认选中
                        if (subject.getIsBase() == 1) {
                            addedSubject.setIsChoose(1);
                        }
                    }
                }
            }
        }
    }

    public QueryInputInfoDetailData getDetailData() {
        return this.detailData;
    }

    /**
     * When this is the shared instance, also drops it, so the next getInstance builds a fresh
     * manager. detailData is null afterwards, so further calls on this object fail.
     */
    public void destory() {
        // The list is cleared before it is dropped, so anyone still holding it, for example
        // through getDetailData, sees it emptied.
        if (detailData.getSubjects() != null) {
            detailData.getSubjects().clear();
        }
        detailData.setSubjects(null);
        detailData = null;
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * Shallow copy of the sorted list: adding or removing entries leaves detailData alone, but the
     * subject objects are shared, so edits to them are not.
     */
    public List<QueryInputInfoSubjectData> getNewAllSubjectList() {
        return new ArrayList<>(getAllSubjectList());
    }


    /**
     * Creates the list if missing, then sorts it in place ascending by subject id on every call,
     * so detailData's order changes as a side effect; ids 5, 2, 9 become 2, 5, 9. The comparator
     * returns -1 whenever lhs is null and 1 when only rhs is null.
     */
    private List<QueryInputInfoSubjectData> getAllSubjectList() {
        if (this.detailData.getSubjects() == null) {
            this.detailData.setSubjects(new ArrayList<QueryInputInfoSubjectData>(2));
        }
        Collections.sort(detailData.getSubjects(), new Comparator<QueryInputInfoSubjectData>() {
            @Override
            public int compare(QueryInputInfoSubjectData lhs, QueryInputInfoSubjectData rhs) {
                int result = -1;
                if (lhs != null) {
                    if (rhs == null) {
                        result = 1;
                    } else if (lhs.getSubjectId() > rhs.getSubjectId()) {
                        result = 1;
                    } else if (lhs.getSubjectId() >= rhs.getSubjectId()) {
                        result = 0;
                    }

                }
                return result;
            }
        });

        return detailData.getSubjects();
    }


    /**
     * Appends without a duplicate check; every caller reaches this only after getSubjectById
     * failed to find the id.
     */
    private void addNewSubject(QueryInputInfoSubjectData subject) {
        this.detailData.getSubjects().add(subject);
    }

    public List<QueryInputInfoSubjectData> getSelectedSubjectList() {
        List<QueryInputInfoSubjectData> allSubjectList = this.getAllSubjectList();
        return this.getSelectedSubjectList(allSubjectList);
    }

    /**
     * Chosen subjects whose isBase is not 1; base subjects never appear here even when chosen.
     */
    public List<QueryInputInfoSubjectData> getSelectedElectiveSubjectList() {
        List<QueryInputInfoSubjectData> selectedSubjectList = this.getSelectedSubjectList();
        List<QueryInputInfoSubjectData> list = this.getElectiveSubjectList(selectedSubjectList);
        return list;
    }

    private List<QueryInputInfoSubjectData> getSelectedSubjectList(List<QueryInputInfoSubjectData> subjectList) {
        List<QueryInputInfoSubjectData> result = new ArrayList<>();
        QueryInputInfoSubjectData subject;
        int count = subjectList.size();

        for (int i = 0; i < count; ++i) {
            subject = subjectList.get(i);
            if (subject.getIsChoose() == 1) {
                result.add(subject);
            }
        }
        return result;
    }

    private List<QueryInputInfoSubjectData> getElectiveSubjectList(List<QueryInputInfoSubjectData> subjectList) {
        List<QueryInputInfoSubjectData> result = new ArrayList<>();
        QueryInputInfoSubjectData subject;

        for (Iterator<QueryInputInfoSubjectData> i = subjectList.iterator(); i.hasNext(); ) {
            subject = i.next();
            if (subject.getIsBase() != 1) {
                result.add(subject);
            }
        }
        return result;
    }

    /**
     * Ids of the chosen electives as collected by SubjectListHelper; checkInfo uses this to
     * require at least one elective for grade id 3.
     */
    public List<Long> getSelectedElectiveSubjectIdList() {
        List<QueryInputInfoSubjectData> selectedElectiveSubjectList = this.getSelectedElectiveSubjectList();
        SubjectListHelper helper = new SubjectListHelper(selectedElectiveSubjectList);
        return helper.getSubjectIdList();
    }

    public String getSelectedElectiveSubjectListDesc() {
        List<QueryInputInfoSubjectData> selectedElectiveSubjectList = this.getSelectedElectiveSubjectList();
        SubjectListHelper helper = new SubjectListHelper(selectedElectiveSubjectList);
        return helper.getSubjectNamesDesc();
    }

    /**
     * Unlike fillAchiSubjectList, only DataNotFoundException triggers creation; the name, isBase
     * and isForeign arguments are used only then, and an existing subject keeps its own. The level
     * is set in finally, so found and new subjects both get it.
     */
    public void saveSubjectLevel(long subjectId, String subjectName, int level, int isBase, int isForeign) {
        QueryInputInfoSubjectData subject = null;
        try {
            subject = getSubjectById(subjectId);
        } catch (DataNotFoundException e) {
            subject = new QueryInputInfoSubjectData();
            subject.setSubjectId(subjectId);
            subject.setSubjectName(subjectName);
            subject.setIsBase(isBase);
            subject.setIsForeign(isForeign);

            addNewSubject(subject);
        } finally {
            subject.setLevel(level);
        }
    }

    /**
     * Unchooses only chosen electives; base subjects keep isChoose 1, so required subjects stay
     * selected after clearing.
     */
    public void clearElectiveSubjectList() {
        List<QueryInputInfoSubjectData> selectedSubject = getSelectedElectiveSubjectList();
        for (QueryInputInfoSubjectData data : selectedSubject) {
            data.setIsChoose(0);
        }
    }

    /**
     * Same find-or-create as saveSubjectLevel but marks the subject chosen; calling it twice for
     * one id leaves a single entry.
     */
    public void saveSelectedElectiveSubject(long subjectId, String subjectName, int isBase, int isForeign) {
        QueryInputInfoSubjectData subject = null;
        try {
            subject = getSubjectById(subjectId);
        } catch (DataNotFoundException e) {
            subject = new QueryInputInfoSubjectData();
            subject.setSubjectId(subjectId);
            subject.setSubjectName(subjectName);
            subject.setIsBase(isBase);
            subject.setIsForeign(isForeign);

            addNewSubject(subject);
        } finally {
            subject.setIsChoose(1);
        }
    }

    /**
     * No create step: the subject must already be added, otherwise the DataNotFoundException from
     * getSubjectById reaches the caller. The language id and name are stored only when isForeign
     * is 1.
     */
    public void saveSubjectScore(long subjectId, String score, long foreignId, String foreignName) {
        QueryInputInfoSubjectData subject = getSubjectById(subjectId);
        if (subject.getIsForeign() == 1) {//需要考虑语种
            subject.setForeignName(foreignName);
            subject.setForeignId(foreignId);
        }
        subject.setScore(score);
    }

    /**
     * Totals all chosen subjects, base ones included, through SubjectListHelper and
     * PriceUtil.keepDecimal with 1; a whole result such as 650.0 is returned as 650, while 650.5
     * stays 650.5.
     */
    public String getSubjectListScoreStatistics() throws ScoreNotFillException {
        List<QueryInputInfoSubjectData> selectedSubjectList = getSelectedSubjectList();
        SubjectListHelper helper = new SubjectListHelper(selectedSubjectList);
        double scoreDouble = PriceUtil.keepDecimal(1, helper.getSubjectTotalScore());
        int scoreInt = (int) scoreDouble;
        return scoreInt == scoreDouble ? String.valueOf(scoreInt) : String.valueOf(scoreDouble);
    }

    /**
     * Linear scan over the freshly sorted list where the first matching id wins, so each lookup
     * costs a sort plus a scan.
     */
    private QueryInputInfoSubjectData getSubjectById(long subjectId) throws DataNotFoundException {
        List<QueryInputInfoSubjectData> allSubjectList = getAllSubjectList();
        for (QueryInputInfoSubjectData subject : allSubjectList) {
            if (subjectId == subject.getSubjectId()) {
                return subject;
            }
        }

        throw new DataNotFoundException("Subject Not Add");
    }

    public void saveAreaInfo(long proId, String proName, long cityId, String cityName, long areaId, String areaName) {
        detailData.setProId(proId);
        detailData.setProName(proName);
        detailData.setCityId(cityId);
        detailData.setCityName(cityName);
        detailData.setAreaId(areaId);
        detailData.setAreaname(areaName);
    }

    /**
     * An empty province name means no region was chosen yet, so the first province, its first city
     * and that city's first area are stored before the names are joined with no separator.
     */
    public String getAreaInfo() {
        String proName = getProName();
        if (TextUtils.isEmpty(proName)) {
            getDefaultArea();
        }
        return StringUtil.getNoNullString(getProName()) + StringUtil.getNoNullString(getCityName())
                + StringUtil.getNoNullString(getAreaName());
    }

    /**
     * Each level takes element 0 of its list; an empty list at any level makes get(0) throw before
     * any setter runs, so no partial region is stored.
     */
    private void getDefaultArea() {
        ConfigModel model = ConfigModel.getInstace();
        // 默认取第一个省、市、区

        Region province = (Region) model.getProvinceList().get(0);

        List<Region> regions = model.findChildRegions(province.getId());
        Region city = regions.get(0);

        regions = model.findChildRegions(city.getId());
        Region area = regions.get(0);

        detailData.setProId(Long.valueOf(province.getId()));
        detailData.setProName(province.getName());
        detailData.setCityId(Long.valueOf(city.getId()));
        detailData.setCityName(city.getName());
        detailData.setAreaId(Long.valueOf(area.getId()));
        detailData.setAreaname(area.getName());
    }

    public String getProName() {
        return this.detailData.getProName();
    }

    public String getCityName() {
        return this.detailData.getCityName();
    }

    public String getAreaName() {
        return this.detailData.getAreaname();
    }

    public long getProId() {
        return this.detailData.getProId();
    }

    public long getAreaId() {
        return this.detailData.getAreaId();
    }

    public long getCityId() {
        return this.detailData.getCityId();
    }

    public String getSchoolName() {
        return this.detailData.getSchoolName();
    }

    public void saveSchoolName(String name) {
        this.detailData.setSchoolName(name);
    }

    public long getGradeId() {
        return this.detailData.getGradeId();
    }

    public void saveGradeId(long gradeId) {
        this.detailData.setGradeId(gradeId);
    }

    public void saveGradeName(String name) {
        this.detailData.setGradeName(name);
    }

    public String getGradeName() {
        return this.detailData.getGradeName();
    }

    public String getProRank() {
        return this.detailData.getProRank();
    }

    public void saveProRank(String proRank) {
        this.detailData.setProRank(proRank);
    }

    /**
     * Checks run in order and only the first failure is thrown: city id must be positive, school
     * name non-empty, grade id positive, grade id 3 needs at least one chosen elective, and with
     * isFromRecommond the province rank must be filled.
     */
    public void checkInfo(boolean isFromRecommond) throws IllegalStateException {
        if (this.getCityId() <= 0L) {
            throw new IllegalStateException("城市未选择！");
        } else if (TextUtils.isEmpty(this.getSchoolName())) {
            throw new IllegalStateException("学校名称未输入！");
        } else if (this.getGradeId() <= 0L) {
            throw new IllegalStateException("所在年级未选择！");
        } else if (this.getGradeId() == 3L && ArrayListUtil.isEmpty(this.getSelectedElectiveSubjectIdList())) {
            throw new IllegalStateException("选考科目未选择！");
        } else if (isFromRecommond && TextUtils.isEmpty(this.getProRank())) {
            throw new IllegalStateException("高考省内排名未输入");
        }

    }
}
