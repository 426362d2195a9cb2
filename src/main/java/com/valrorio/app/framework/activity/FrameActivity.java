/*
 * Hosts one fragment per activity: the class named in the launch intent is built by reflection and
 * placed in the content container, and key presses and activity results are offered to that
 * fragment. UsualFragment.toFrameIntent fills the extra that onCreate reads, and setFragment can
 * swap the shown fragment later.
 */
package com.valrorio.app.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.valrorio.app.framework.fragment.UsualFragment;

/**
 * The one host activity: shows the fragment whose class name the intent carries under
 * {@link #EXTRA_FRAGMENT_CLASS}, and hands key events and results on to it.
 */
public class FrameActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "FrameFragmentClass";

    private static final int CONTAINER_ID = android.R.id.content;

    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        // After recreation the fragment manager has already put the old fragment back in the
        // container, so it is reused instead of adding a second one.
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
        if (mFragment == null && name != null) {
            try {
                // Needs a public no-argument constructor; any failure becomes an unchecked
                // exception that stops the activity.
                setFragment((Fragment) Class.forName(name).newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot open fragment " + name, e);
            }
        }
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
        if (findViewById(CONTAINER_ID) == null) {
            setContentView(new FrameLayout(this));
        }
        // commitNow applies the replace before returning, so the fragment is attached when
        // setFragment ends.
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment).commitNow();
    }

    public Fragment getFragment() {
        return mFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment is asked first; the default handling runs only when it does not consume the
        // key.
        if (mFragment instanceof UsualFragment && ((UsualFragment) mFragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests a fragment started reach it through the support library already.
        if ((requestCode >> 16) == 0 && mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
