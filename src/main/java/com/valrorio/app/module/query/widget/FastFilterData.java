/*
 * Filter entry with a selection flag, an integer type and a flag that decides whether tapping may
 * deselect it. The fields are package-private, and RecommendFastSelectDialog reads isSelected
 * directly.
 */
package com.valrorio.app.module.query.widget;

public class FastFilterData extends FilterData {
    boolean isSelected;
    int type;
    /**
     * Defaults to true, so a selected entry can be deselected unless turned off.
     */
    boolean canDiSelect = true;

    public void setCanDiSelect(boolean mCanDiSelect) {
        this.canDiSelect = mCanDiSelect;
    }

    public boolean isCanDiSelect() {
        return canDiSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        this.type = mType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean mSelected) {
        isSelected = mSelected;
    }
}
