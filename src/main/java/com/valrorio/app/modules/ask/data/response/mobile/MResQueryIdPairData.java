/*
 * Mutable, recursive id and name node, used as the subjects element in MResQueryAchiDetailData and
 * as the zyList element in MResQuerySchoolAdmissionSearchSearchParamData. Besides the id, name and
 * title, it carries a level, children of the same type, a selected flag and a sortVal. Every field
 * has a setter, so client code can mark selections and set the sort direction on instances it has
 * received.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryIdPairData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long theId;
    private String name;
    private String title;
    private int level;
    /**
     * Null by default, so a node without children may keep it null.
     */
    private List<MResQueryIdPairData> children;
    /**
     * A plain boolean, false until set. Setting it on one node does not clear it on other nodes.
     */
    private boolean selected;
    /**
     * 1 for ascending, 2 for descending.
     */
    private long sortVal;

    public long getTheId() {
        return theId;
    }

    public void setTheId(long theId) {
        this.theId = theId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<MResQueryIdPairData> getChildren() {
        return children;
    }

    public void setChildren(List<MResQueryIdPairData> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSortVal() {
        return sortVal;
    }

    /**
     * Accepts any long, but only 1 and 2 have a stated direction. Other values, such as the
     * default 0, carry none.
     */
    public void setSortVal(long sortVal) {
        this.sortVal = sortVal;
    }
}
