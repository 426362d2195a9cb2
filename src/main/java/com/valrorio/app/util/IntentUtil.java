/*
 * Wraps one Intent, which may be null, to pass values between screens. put serialises any value to
 * a JSON string extra through ParseUtil, and getObject and getList parse such strings back into a
 * given class. Every reader falls back to its default, or to null, when no Intent is held, so
 * callers need no null checks.
 */
package com.valrorio.app.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

public class IntentUtil {

    /**
     * Stays null when the Activity or Fragment constructor gets null, or gets a Fragment that is
     * not attached to an Activity.
     */
    private Intent mIntent;


    public IntentUtil(Intent intent) {
        mIntent = intent;
    }

    public IntentUtil(Activity activity) {
        if (activity != null) {
            mIntent = activity.getIntent();
        }
    }

    public IntentUtil(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            mIntent = fragment.getActivity().getIntent();
        }
    }

    public void put(String key, Object value) {
        if (mIntent != null) {
            mIntent.putExtra(key, ParseUtil.toJsonString(value));
        }
    }

    public String getString(String key) {
        return mIntent != null ? mIntent.getStringExtra(key) : null;
    }

    public boolean getBoolean(String key, boolean def) {
        return mIntent != null ? mIntent.getBooleanExtra(key, def) : def;
    }

    public long getLong(String key, long def) {
        return mIntent != null ? mIntent.getLongExtra(key, def) : def;
    }

    public int getInt(String key, int def) {
        return mIntent != null ? mIntent.getIntExtra(key, def) : def;
    }

    public double getDouble(String key, double def) {
        return mIntent != null ? mIntent.getDoubleExtra(key, def) : def;
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // String extras are returned as stored, without passing them through the JSON parser.
        if (clazz == String.class) {
            return (T) getString(key);
        }

        return (T) (mIntent != null ? ParseUtil.parseObject(mIntent.getStringExtra(key), clazz) : null);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        return mIntent != null ? ParseUtil.parseArray(mIntent.getStringExtra(key), clazz) : null;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
