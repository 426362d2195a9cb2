package com.valrorio.app.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组筛选 CheckBox 的文字颜色切换：最后点击的那个用选中色，其余用普通色。
 */
public class CheckBoxUtil {

    private final List<CheckBox> mCheckBoxes = new ArrayList<>();
    private final int mCheckedColor;
    private final int mNormalColor;

    /**
     * The list is copied, so boxes added to it later are not recoloured.
     */
    public CheckBoxUtil(Context context, List<CheckBox> checkBoxes, @ColorRes int checkedColorId, @ColorRes int normalColorId) {
        if (checkBoxes != null) {
            mCheckBoxes.addAll(checkBoxes);
        }
        mCheckedColor = ContextCompat.getColor(context, checkedColorId);
        mNormalColor = ContextCompat.getColor(context, normalColorId);
    }

    /**
     * Gives checkBox the checked colour and every other box of the group the normal colour. Only
     * colours change; the checked states are left alone.
     */
    public void swichCheckBoxColor(CheckBox checkBox) {
        for (CheckBox cb : mCheckBoxes) {
            if (cb != null) {
                cb.setTextColor(cb == checkBox ? mCheckedColor : mNormalColor);
            }
        }
    }
}
