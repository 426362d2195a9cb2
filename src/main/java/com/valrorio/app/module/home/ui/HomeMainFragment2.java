/*
 * Variant of the home fragment that opens on a tab index taken from the intent, closes itself when
 * the query tab is checked, and swallows the back key. initView applies whatever index
 * handleIntentData stored in mDefaultIndex.
 */
package com.valrorio.app.module.home.ui;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.valrorio.app.util.IntentUtil;
import com.wendianshi.app.ask.R;

public class HomeMainFragment2 extends HomeMainFragment {

    public static final String DEFAULT_INDEX = "DefaultIndex";

    private int mDefaultIndex;

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil util = new IntentUtil(intent);
        // A missing extra falls back to index 0.
        mDefaultIndex = util.getInt(DEFAULT_INDEX, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mFragmentFlipHelper.setCurrIndex(mDefaultIndex);
    }

    @Override
    protected void setEvent() {
        super.setEvent();
        mFragmentFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Checking the query tab ends this screen instead of switching to that tab.
                if (checkedId == R.id.main_bottom_tab_query) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never sees it; every other key
        // goes to the parent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
