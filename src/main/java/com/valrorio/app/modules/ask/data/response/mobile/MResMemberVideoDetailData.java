/*
 * Carries the detail of one video for a member. It holds the video's id, title and price, payment
 * and interaction flags, play and free-time values, and publish time. It also holds data on the
 * expert linked to the video and a second block describing one recommended video. The recommend
 * fields mirror the main video's fields under a recommend prefix, but the praise and collect
 * fields are not repeated for it. The class holds no logic, so keeping the two blocks consistent
 * depends entirely on the code that fills it.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询视频详细：返回
 */
public class MResMemberVideoDetailData implements Serializable {

    /**
     * Kept at 1L: adding or removing fields leaves older streams readable, but changing a field's
     * type, for example freeRestTime from long to int, does not.
     */
    private static final long serialVersionUID = 1L;


    private long videoId;

    private String title;

    /**
     * A double, so a price like 9.9 is stored as the nearest binary fraction, and a total of
     * several prices can differ from the decimal sum in the last digits.
     */
    private double price;

    /**
     * isPayed, isPraised, isCollect and isConcernedExpert are ints, not booleans, so nothing here
     * limits them to two values; the field is named isCollect here but isCollected in
     * MResMemberVideoListData, which matters when mapping between the two.
     */
    private int isPayed;

    private String  fullUrl;

    private String preImgUrl;

    /**
     * Counts default to 0 when never set, so a zero here cannot tell an unset count from a real
     * one.
     */
    private long heardCount;

    private long praisedCount;

    private int isPraised;

    private int isCollect;

    private int playTag;

    /**
     * A long here but an int in MResMemberVideoListData; filling the list class from this one
     * needs an explicit cast, which keeps only the low 32 bits of any value above 2147483647.
     */
    private long freeRestTime;

    /**
     * Each numeric time has a parallel Desc string; the class does not derive one from the other,
     * so whoever fills it must set both to keep them in step.
     */
    private String freeRestTimeDesc;

    private long publishTimeFrom;

    private String publishTimeDesc;

    /**
     * The expert fields describe one expert tied to this video; when no expert is filled in,
     * expertId and the counts read 0 and the strings read null.
     */
    private long expertId;

    private String expertHeadImgUrl;

    private String expertName;

    private String expertTitle;

    private long expertConcernedCount;

    private int expertAnswerCount;

    private int isConcernedExpert;

    /**
     * The recommend block describes a single recommended video. When none is set, recommendVideoId
     * stays 0 and every recommend string stays null, so a reader can only detect an empty block
     * through these defaults.
     */
    private long recommendVideoId;

    private String recommendVideoTitle;

    private double recommendVideoPrice;

    private int recommendVideoIsPayed;

    private String recommendVideoFullUrl;

    /**
     * A String with no counterpart in the main block, held beside the long
     * recommendVideoPublishTimeFrom and its Desc string; nothing here ties the three values
     * together.
     */
    private String recommendVideoPublishTime;

    private long recommendVideoHeardCount;

    /**
     * recommendPreImgUrl and recommendPlayTag leave out the Video part of the prefix used by the
     * other recommend fields, so a search for recommendVideo misses them.
     */
    private String recommendPreImgUrl;

    private int recommendPlayTag;

    private long recommendVideoFreeRestTime;

    private String recommendVideoFreeRestTimeDesc;

    private long recommendVideoPublishTimeFrom;

    private String recommendVideoPublishTimeDesc;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsPayed() {
        return isPayed;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getPreImgUrl() {
        return preImgUrl;
    }

    public void setPreImgUrl(String preImgUrl) {
        this.preImgUrl = preImgUrl;
    }

    public long getHeardCount() {
        return heardCount;
    }

    public void setHeardCount(long heardCount) {
        this.heardCount = heardCount;
    }

    public long getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(long praisedCount) {
        this.praisedCount = praisedCount;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getPlayTag() {
        return playTag;
    }

    public void setPlayTag(int playTag) {
        this.playTag = playTag;
    }

    public long getFreeRestTime() {
        return freeRestTime;
    }

    public void setFreeRestTime(long freeRestTime) {
        this.freeRestTime = freeRestTime;
    }

    public String getFreeRestTimeDesc() {
        return freeRestTimeDesc;
    }

    public void setFreeRestTimeDesc(String freeRestTimeDesc) {
        this.freeRestTimeDesc = freeRestTimeDesc;
    }

    public long getPublishTimeFrom() {
        return publishTimeFrom;
    }

    public void setPublishTimeFrom(long publishTimeFrom) {
        this.publishTimeFrom = publishTimeFrom;
    }

    public String getPublishTimeDesc() {
        return publishTimeDesc;
    }

    public void setPublishTimeDesc(String publishTimeDesc) {
        this.publishTimeDesc = publishTimeDesc;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public String getExpertHeadImgUrl() {
        return expertHeadImgUrl;
    }

    public void setExpertHeadImgUrl(String expertHeadImgUrl) {
        this.expertHeadImgUrl = expertHeadImgUrl;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
    }

    public long getExpertConcernedCount() {
        return expertConcernedCount;
    }

    public void setExpertConcernedCount(long expertConcernedCount) {
        this.expertConcernedCount = expertConcernedCount;
    }

    public int getExpertAnswerCount() {
        return expertAnswerCount;
    }

    public void setExpertAnswerCount(int expertAnswerCount) {
        this.expertAnswerCount = expertAnswerCount;
    }

    public int getIsConcernedExpert() {
        return isConcernedExpert;
    }

    public void setIsConcernedExpert(int isConcernedExpert) {
        this.isConcernedExpert = isConcernedExpert;
    }

    public long getRecommendVideoId() {
        return recommendVideoId;
    }

    public void setRecommendVideoId(long recommendVideoId) {
        this.recommendVideoId = recommendVideoId;
    }

    public String getRecommendVideoTitle() {
        return recommendVideoTitle;
    }

    public void setRecommendVideoTitle(String recommendVideoTitle) {
        this.recommendVideoTitle = recommendVideoTitle;
    }

    public double getRecommendVideoPrice() {
        return recommendVideoPrice;
    }

    public void setRecommendVideoPrice(double recommendVideoPrice) {
        this.recommendVideoPrice = recommendVideoPrice;
    }

    public int getRecommendVideoIsPayed() {
        return recommendVideoIsPayed;
    }

    public void setRecommendVideoIsPayed(int recommendVideoIsPayed) {
        this.recommendVideoIsPayed = recommendVideoIsPayed;
    }

    public String getRecommendVideoFullUrl() {
        return recommendVideoFullUrl;
    }

    public void setRecommendVideoFullUrl(String recommendVideoFullUrl) {
        this.recommendVideoFullUrl = recommendVideoFullUrl;
    }

    public String getRecommendVideoPublishTime() {
        return recommendVideoPublishTime;
    }

    public void setRecommendVideoPublishTime(String recommendVideoPublishTime) {
        this.recommendVideoPublishTime = recommendVideoPublishTime;
    }

    public long getRecommendVideoHeardCount() {
        return recommendVideoHeardCount;
    }

    public void setRecommendVideoHeardCount(long recommendVideoHeardCount) {
        this.recommendVideoHeardCount = recommendVideoHeardCount;
    }

    public int getRecommendPlayTag() {
        return recommendPlayTag;
    }

    public void setRecommendPlayTag(int recommendPlayTag) {
        this.recommendPlayTag = recommendPlayTag;
    }

    public long getRecommendVideoFreeRestTime() {
        return recommendVideoFreeRestTime;
    }

    public void setRecommendVideoFreeRestTime(long recommendVideoFreeRestTime) {
        this.recommendVideoFreeRestTime = recommendVideoFreeRestTime;
    }

    public String getRecommendVideoFreeRestTimeDesc() {
        return recommendVideoFreeRestTimeDesc;
    }

    public void setRecommendVideoFreeRestTimeDesc(String recommendVideoFreeRestTimeDesc) {
        this.recommendVideoFreeRestTimeDesc = recommendVideoFreeRestTimeDesc;
    }

    public long getRecommendVideoPublishTimeFrom() {
        return recommendVideoPublishTimeFrom;
    }

    public void setRecommendVideoPublishTimeFrom(long recommendVideoPublishTimeFrom) {
        this.recommendVideoPublishTimeFrom = recommendVideoPublishTimeFrom;
    }

    public String getRecommendVideoPublishTimeDesc() {
        return recommendVideoPublishTimeDesc;
    }

    public void setRecommendVideoPublishTimeDesc(String recommendVideoPublishTimeDesc) {
        this.recommendVideoPublishTimeDesc = recommendVideoPublishTimeDesc;
    }

    public String getRecommendPreImgUrl() {
        return recommendPreImgUrl;
    }

    public void setRecommendPreImgUrl(String recommendPreImgUrl) {
        this.recommendPreImgUrl = recommendPreImgUrl;
    }
}
