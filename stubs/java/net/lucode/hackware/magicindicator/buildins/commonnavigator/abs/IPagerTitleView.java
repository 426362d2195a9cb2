/*
 * Stand-in for the MagicIndicator library's title view interface (net.lucode.hackware.magicindicator),
 * not served with this API here: one title of a CommonNavigator, told when it is selected and how
 * far it has entered or left while the pager scrolls. A title is normally also a View.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** This title became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title is no longer selected. */
    void onDeselected(int index, int totalCount);

    /**
     * The pager moves away from this title; leavePercent runs from 0 (fully selected) to 1
     * (fully left). leftToRight is true while moving towards higher indexes.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The pager moves onto this title; enterPercent runs from 0 (not entered) to 1 (fully
     * selected). leftToRight is true while moving towards higher indexes.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
