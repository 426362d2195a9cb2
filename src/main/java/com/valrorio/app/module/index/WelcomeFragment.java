/*
 * Shows the welcome layout and calls ConfigService for the config data without waiting for a
 * result. After WELCOME_MILLIS it opens HomeMainFragment and finishes itself. The same Runnable is
 * posted in onActivityCreated and removed in onDestroy, so a fragment destroyed before the delay
 * ends never opens home.
 */
package com.valrorio.app.module.index;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.config.ConfigService;
import com.valrorio.app.module.home.ui.HomeMainFragment;
import com.wendianshi.app.ask.R;

/**
 * The launcher's first screen: fetches the app's config, shows the welcome page for a moment,
 * then opens the home screen and closes.
 */
public class WelcomeFragment extends UsualFragment {

    /**
     * The welcome page stays for 1500 ms.
     */
    static final long WELCOME_MILLIS = 1500;

    /**
     * Bound to the main looper, so mToHome runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mToHome = new Runnable() {
        @Override
        public void run() {
            // When the delay ends the activity may already be gone or finishing, and then nothing
            // is opened.
            if (getActivity() != null && !getActivity().isFinishing()) {
                startFrameActivity(HomeMainFragment.class);
                finish();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.welcome_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ConfigService.getInstance().getConfigData();
        mHandler.postDelayed(mToHome, WELCOME_MILLIS);
    }

    @Override
    public void onDestroy() {
        // Removing the pending post stops mToHome from running on a destroyed fragment.
        mHandler.removeCallbacks(mToHome);
        super.onDestroy();
    }
}
