/*
 * Carries one row of a member video list: the video's id, title and price, payment and interaction
 * flags, a top flag, play and free-time values, and publish time, with accessors and no logic. It
 * repeats the main video fields of MResMemberVideoDetailData, leaves out the expert and recommend
 * data, and adds isToped.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询视频列表：返回
 */
public class MResMemberVideoListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long videoId;

    private String title;

    /**
     * A double, so decimal prices are stored as the nearest binary value and sums can drift in the
     * last digits.
     */
    private double price;

    private int isPayed;

    private String fullUrl;

    private String preImgUrl;

    private long heardCount;

    private long praisedCount;

    private int isPraised;

    /**
     * Named isCollected here but isCollect in MResMemberVideoDetailData, so code that copies
     * between the two classes must map the names by hand.
     */
    private int isCollected;

    /**
     * An int flag like the others, with no range check; a row where it was never set reads 0.
     */
    private int isToped;

    private int playTag;

    /**
     * An int here but a long in MResMemberVideoDetailData, so copying from the detail class takes
     * a cast that keeps only the low 32 bits.
     */
    private int freeRestTime;

    private String freeRestTimeDesc;

    /**
     * Paired with publishTimeDesc; neither is computed from the other, so both must be set
     * together for them to agree.
     */
    private long publishTimeFrom;

    private String publishTimeDesc;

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

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsToped() {
        return isToped;
    }

    public void setIsToped(int isToped) {
        this.isToped = isToped;
    }

    public int getPlayTag() {
        return playTag;
    }

    public void setPlayTag(int playTag) {
        this.playTag = playTag;
    }

    public int getFreeRestTime() {
        return freeRestTime;
    }

    public void setFreeRestTime(int freeRestTime) {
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
}
