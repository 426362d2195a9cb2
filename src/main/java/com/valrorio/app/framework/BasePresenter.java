package com.valrorio.app.framework;

/**
 * Presenter half of a view-presenter pair: started when its view is ready, detached when it goes.
 */
public interface BasePresenter {
    void onStart();

    void detach();
}
