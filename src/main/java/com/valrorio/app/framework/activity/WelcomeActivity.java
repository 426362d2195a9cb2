/*
 * Activity that runs FrameActivity's own setup first, then hands its screen to a new
 * WelcomeFragment.
 */
package com.valrorio.app.framework.activity;

import android.os.Bundle;

import com.valrorio.app.module.index.WelcomeFragment;

public class WelcomeActivity extends FrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment(new WelcomeFragment());
    }
}
