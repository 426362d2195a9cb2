/*
 * Data holder for a filter entry: numeric id, title, tip text and a hasNext flag. The constructors
 * chain, each longer one setting its extra field after the shorter one. The tip starts as an empty
 * string rather than null, and hasNext starts false. The fields are package-private, so other
 * classes in this package may read them directly.
 */
package com.valrorio.app.module.query.widget;

public class FilterData {
    long id;
    String mTitle;
    String mTip = "";
    boolean hasNext = false;

    public FilterData() {
    }

    public FilterData(long id, String mTitle) {
        this.mTitle = mTitle;
        this.id = id;
    }

    public FilterData(long id, String mTitle, String mTip) {
        this(id, mTitle);
        this.mTip = mTip;
    }

    public FilterData(long id, String mTitle, String mTip, boolean hasNext) {
        this(id, mTitle, mTip);
        this.hasNext = hasNext;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTip() {
        return mTip;
    }

    public void setmTip(String mTip) {
        this.mTip = mTip;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
