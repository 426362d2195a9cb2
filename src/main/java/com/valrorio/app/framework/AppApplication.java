package com.valrorio.app.framework;

import android.app.Application;

/**
 * The app's Application: kept as a static instance so code without a Context can reach one.
 */
public class AppApplication extends Application {

    private static AppApplication sInstance;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
