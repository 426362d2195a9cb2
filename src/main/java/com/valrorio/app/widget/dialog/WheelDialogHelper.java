/*
 * Configures and shows a picker dialog with a single wheel. The helper holds the title, items,
 * text getter, current selection and listener. showDialog creates a WheelDialog and gives it a
 * direct reference to the helper, and the dialog fills its Wheel from the helper's fields once its
 * activity is created. The complete button reports back through the helper's private onSelected,
 * which records the choice, writes its text to the event TextView and then calls the listener.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.widget.dialog.wheel.Wheel;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个滚轮的选择弹窗：设置数据、显示文字和默认选中项后 showDialog，选完回调 OnWheelSelectedListener
 */
public class WheelDialogHelper<T> {

    private static final String DEFAULT_TITLE = "请选择";

    private FragmentManager mManager;
    private String          mTitle;
    /**
     * Never null, because setDatas swaps null for an empty list. A non-null list is stored as
     * given, not copied, so later changes to it show up the next time the dialog opens.
     */
    private List<T>         mDatas = new ArrayList<>();
    private TextGetter<T>   mTextGetter;
    /**
     * Matched against the items with List.indexOf, so equals decides which item counts as the same
     * one.
     */
    private T               mSelectedData;
    private TextView        mEventTextView;     // 选完后显示选中文字的View
    private OnWheelSelectedListener<T> mListener;

    public interface OnWheelSelectedListener<T> {
        /**
         * @param index    选中项的位置
         * @param showText 选中项显示的文字
         * @param data     选中项
         */
        void onSelected(int index, String showText, T data);
    }

    public WheelDialogHelper(FragmentManager manager) {
        this(manager, DEFAULT_TITLE);
    }

    /**
     * An empty title hides the title row.
     */
    public WheelDialogHelper(FragmentManager manager, String title) {
        mManager = manager;
        mTitle = title;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public void setTextGetter(TextGetter<T> getter) {
        mTextGetter = getter;
    }

    /**
     * The item selected when the dialog opens; null or an item not in the list selects the first.
     */
    public void setSelectedData(T data) {
        mSelectedData = data;
    }

    public void setListener(OnWheelSelectedListener<T> l) {
        mListener = l;
    }

    /**
     * A click on clickView opens the dialog; the chosen text is then shown in textView.
     */
    public void setEventView(View clickView, TextView textView) {
        mEventTextView = textView;
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        }
    }

    /**
     * Does nothing without a FragmentManager or without items.
     */
    public void showDialog() {
        // mDatas is never null, so only the empty case needs checking.
        if (mManager == null || mDatas.isEmpty()) {
            return;
        }
        WheelDialog dialog = new WheelDialog();
        dialog.mHelper = this;
        // The helper is assigned before show, so it is already in place when onActivityCreated
        // reads it; it is a plain field, not fragment arguments.
        dialog.show(mManager, WheelDialog.class.getSimpleName());
    }

    private void onSelected(int index, String showText, T data) {
        // The selection is kept, so the next opening starts on it.
        mSelectedData = data;
        if (mEventTextView != null) {
            mEventTextView.setText(showText);
        }
        if (mListener != null) {
            mListener.onSelected(index, showText, data);
        }
    }

    /**
     * 滚轮弹窗。It only lives while its helper does; after a restore without one it closes.
     */
    public static class WheelDialog extends DialogFragment {
        private WheelDialogHelper<?> mHelper;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            return super.onCreateDialog(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.common_dialog_wheel, container, false);
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (mHelper == null) {
                dismissAllowingStateLoss();
                return;
            }
            initView(mHelper, getView());
        }

        /**
         * The type parameter E captures the helper's wildcard type, so the Wheel, its items and
         * the callback share one element type.
         */
        private <E> void initView(final WheelDialogHelper<E> helper, View root) {
            TextView title = (TextView) root.findViewById(R.id.common_dialog_wheel_title);
            title.setText(helper.mTitle);
            title.setVisibility(TextUtils.isEmpty(helper.mTitle) ? View.GONE : View.VISIBLE);

            final Wheel<E> wheel = (Wheel<E>) root.findViewById(R.id.common_dialog_wheel);
            wheel.setTextGetter(helper.mTextGetter);
            wheel.setWheelDatas(helper.mDatas);
            // Example: with items A, B, C and B selected, the index is 1. A selection D that is
            // not in the list gives -1, which Math.max turns into 0. setCurrentIndex then notifies
            // as if the user had chosen the item.
            int index = helper.mSelectedData == null ? -1 : helper.mDatas.indexOf(helper.mSelectedData);
            wheel.setCurrentIndex(Math.max(index, 0));

            // A click that reaches the root view closes the dialog without a result, the same as
            // the cancel button.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.findViewById(R.id.common_dialog_wheel_cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.findViewById(R.id.common_dialog_wheel_complete_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read before dismissing. It is null only when the wheel has no
                    // items, and then no result is reported.
                    E data = wheel.getSelectedDatas();
                    dismiss();
                    if (data != null) {
                        helper.onSelected(wheel.getCurrentIndex(), wheel.getSelectedText(), data);
                    }
                }
            });
        }
    }
}
