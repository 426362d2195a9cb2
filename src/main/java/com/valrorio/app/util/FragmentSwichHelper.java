package com.valrorio.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.valrorio.app.framework.fragment.UsualFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches child fragments in one container of a fragment's view by two RadioGroups that stay in
 * step: the tab bar in the page and its copy in the title. Checking a tab in either bar checks the
 * same tab in the other and shows its fragment. Add the tabs with addFragmentInfo, then call
 * createFragments. A fragment is added on its first showing and only hidden after that.
 */
public class FragmentSwichHelper {

    /** One tab: its fragment, its radio id in the page bar and in the title bar, and a tag. */
    public static class SwichFragmentInfo {
        private final Fragment mFragment;
        private final int mRadioId;
        private final int mTitleRadioId;
        private final String mTag;
        private boolean mIsAdded;

        public SwichFragmentInfo(Fragment fragment, int radioId, int titleRadioId, String tag) {
            mFragment = fragment;
            mRadioId = radioId;
            mTitleRadioId = titleRadioId;
            mTag = tag;
        }
    }

    private final UsualFragment mParent;
    private final RadioGroup mRealNavBar;
    private final RadioGroup mTitleNavBar;
    private final int mContainerId;
    private final List<SwichFragmentInfo> mInfos = new ArrayList<>();
    private int mCurrIndex = -1;
    /** True while one bar is being set to follow the other */
    private boolean mIsSyncing;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    public FragmentSwichHelper(UsualFragment parent, RadioGroup realNavBar, RadioGroup titleNavBar, int containerId) {
        mParent = parent;
        mRealNavBar = realNavBar;
        mTitleNavBar = titleNavBar;
        mContainerId = containerId;
    }

    public void addFragmentInfo(SwichFragmentInfo info) {
        if (info != null) {
            mInfos.add(info);
        }
    }

    /**
     * Listens to both bars and shows the tab already checked in the page bar, or the first one.
     */
    public void createFragments() {
        if (mRealNavBar != null) {
            mRealNavBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    onTabChecked(indexOf(checkedId, false));
                }
            });
        }
        if (mTitleNavBar != null) {
            mTitleNavBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    onTabChecked(indexOf(checkedId, true));
                }
            });
        }
        int index = mRealNavBar != null ? indexOf(mRealNavBar.getCheckedRadioButtonId(), false) : -1;
        select(index >= 0 ? index : 0);
    }

    /** The index of the tab shown, in the order the tabs were added; -1 before createFragments. */
    public int getCurrIndex() {
        return mCurrIndex;
    }

    /** Told once per switch, with the page bar and its checked radio id, after the fragment shows. */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void onTabChecked(int index) {
        if (mIsSyncing || index < 0 || index == mCurrIndex) {
            return;
        }
        select(index);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mRealNavBar, mInfos.get(index).mRadioId);
        }
    }

    /** Checks the tab in both bars and shows its fragment. */
    private void select(int index) {
        if (index < 0 || index >= mInfos.size()) {
            return;
        }
        SwichFragmentInfo info = mInfos.get(index);
        mIsSyncing = true;
        if (mRealNavBar != null && mRealNavBar.getCheckedRadioButtonId() != info.mRadioId) {
            mRealNavBar.check(info.mRadioId);
        }
        if (mTitleNavBar != null && mTitleNavBar.getCheckedRadioButtonId() != info.mTitleRadioId) {
            mTitleNavBar.check(info.mTitleRadioId);
        }
        mIsSyncing = false;
        showFragment(index);
        mCurrIndex = index;
    }

    private void showFragment(int index) {
        FragmentManager fm = mParent.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mInfos.size(); i++) {
            SwichFragmentInfo info = mInfos.get(i);
            Fragment restored = info.mIsAdded ? null : fm.findFragmentByTag(info.mTag);
            if (restored != null) {
                // The system's copy of a rebuilt screen is dropped at once, before it starts: it
                // lost the ids its constructor was given, and its replies would reach a removed tab.
                fm.beginTransaction().remove(restored).commitNowAllowingStateLoss();
            }
            if (i == index) {
                if (info.mIsAdded) {
                    ft.show(info.mFragment);
                } else {
                    ft.add(mContainerId, info.mFragment, info.mTag);
                    info.mIsAdded = true;
                }
            } else if (info.mIsAdded) {
                ft.hide(info.mFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    private int indexOf(int radioId, boolean isTitleBar) {
        for (int i = 0; i < mInfos.size(); i++) {
            SwichFragmentInfo info = mInfos.get(i);
            if ((isTitleBar ? info.mTitleRadioId : info.mRadioId) == radioId) {
                return i;
            }
        }
        return -1;
    }
}
