/*
 * Stand-in for the MagicIndicator library's indicator interface (net.lucode.hackware.magicindicator),
 * not served with this API here: the optional mark under the selected title of a CommonNavigator.
 * An indicator that is a View is laid over the titles and gets the pager's events.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
