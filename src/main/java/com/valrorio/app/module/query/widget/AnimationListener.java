/*
 * Callbacks for an animation's start, end and cancel; AnimLabel calls only end().
 */
package com.valrorio.app.module.query.widget;

public interface AnimationListener {
    void start();

    void end();

    void cancel();
}
