/*
 * Contract for animated widgets: start, cancel, a listener, string data and a total count.
 */
package com.valrorio.app.module.query.widget;

import java.util.List;

public interface AnimationControl {
    void startAnimation();

    void cancelAnimation();

    void setAnimationListener(AnimationListener l);

    void setDatas(List<String> data);

    void setTotalCount(int count);
}
