package com.valrorio.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for views, toasts and list pages.
 */
public class ViewUtil {

    /**
     * Finds the view with id under parent, typed as the caller's variable. Null when parent is
     * null or holds no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getHolderView(View parent, @IdRes int id) {
        if (parent == null) {
            return null;
        }
        return (T) parent.findViewById(id);
    }

    /**
     * Sets text on the TextView with id under parent. Does nothing when parent is null or the view
     * is missing or not a TextView.
     */
    public static void setText(View parent, @IdRes int id, String text) {
        View view = getHolderView(parent, id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void showShortToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a new list with oldList's items followed by newList's. Both arguments are left
     * unchanged; a null list counts as empty.
     */
    public static <T> List<T> mergeList(List<? extends T> oldList, List<? extends T> newList) {
        List<T> result = new ArrayList<>();
        if (oldList != null) {
            result.addAll(oldList);
        }
        if (newList != null) {
            result.addAll(newList);
        }
        return result;
    }

    /** The list's size, 0 for null. */
    public static int getListCount(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Gives the checked RadioButton of group the checkedSizeId text size and every other one the
     * normalSizeId size.
     */
    public static void swichRadioGroupTextSize(Context context, RadioGroup group, @DimenRes int checkedSizeId, @DimenRes int normalSizeId) {
        if (context == null || group == null) {
            return;
        }
        int checkedSize = context.getResources().getDimensionPixelSize(checkedSizeId);
        int normalSize = context.getResources().getDimensionPixelSize(normalSizeId);
        int checkedId = group.getCheckedRadioButtonId();
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                int size = child.getId() == checkedId ? checkedSize : normalSize;
                ((RadioButton) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    /**
     * Loads url into imageView through Glide; defaultResId shows while loading and when the load
     * fails or url is empty.
     */
    public static void bindImage(Context context, ImageView imageView, String url, @DrawableRes int defaultResId) {
        if (context == null || imageView == null) {
            return;
        }
        if (url == null || url.length() == 0) {
            Glide.clear(imageView);
            imageView.setImageResource(defaultResId);
            return;
        }
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }

    /**
     * Lets the page draw under the status bar. With keep true (from KitKat on) the window's status
     * bar turns translucent and statusBarView, a placeholder at the top of root, takes the status
     * bar's height so the title stays below it. Otherwise the status bar is opaque again and the
     * placeholder is hidden.
     */
    public static void setKeepStatusBar(View root, View statusBarView, Context context, boolean keep) {
        Activity activity = findActivity(context);
        if (activity == null && root != null) {
            activity = findActivity(root.getContext());
        }
        boolean translucent = keep && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && activity != null && statusBarView != null;
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            if (translucent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        if (statusBarView == null) {
            return;
        }
        if (translucent) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int height = getStatusBarHeight(activity);
            if (params != null) {
                params.height = height;
                statusBarView.setLayoutParams(params);
            } else {
                statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // 24dp is the platform's usual status bar height.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
