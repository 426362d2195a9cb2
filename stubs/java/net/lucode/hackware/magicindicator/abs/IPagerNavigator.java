/*
 * Stand-in for the MagicIndicator library's navigator interface (net.lucode.hackware.magicindicator),
 * not served with this API here: what a MagicIndicator passes the pager's events to. Only what the
 * stand-ins use.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
