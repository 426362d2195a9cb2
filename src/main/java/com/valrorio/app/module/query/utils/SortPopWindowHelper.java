/*
 * Shows a dropdown popup with a sort radio group and reports the choice. The popup is built once
 * on first use and reused after that. Its getChildView callback wires the radio group, and each
 * check stores a sort type of 1–3, sends the type and its label to SortSelectResult, and dismisses
 * the popup.
 */
package com.valrorio.app.module.query.utils;

import android.view.View;
import android.widget.RadioGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.widget.view.popwindow.CommonPopupWindow;
import com.wendianshi.app.ask.R;

public class SortPopWindowHelper implements CommonPopupWindow.ViewInterface {

    private CommonPopupWindow mSortPopupWindow;
    private SortSelectResult mSelectResult;
    private UsualFragment mUsualFragment;

    public SortPopWindowHelper(UsualFragment fragment){
        mUsualFragment = fragment;
    }

    public void setSelectResult(SortSelectResult selectResult){
        this.mSelectResult = selectResult;
    }

    public void showWindow(View v){
        // Does nothing while the popup is already showing, so a second tap on the anchor does not
        // re-show it.
        if(mSortPopupWindow == null ||
                (mSortPopupWindow != null && !mSortPopupWindow.isShowing())){
            if(mSortPopupWindow == null){
                mSortPopupWindow = new CommonPopupWindow.Builder(mUsualFragment.getContext())
                        .setView(R.layout.popup_window_volu_sort)
                        .setViewOnclickListener(this)
                        .create();
            }

            // Anchored below the given view.
            mSortPopupWindow.showAsDropDown(v);
        }
    }

    public void onDestroy(){

    }

    /**
     * Defaults to 1 and keeps the last choice across popup showings until another item is checked.
     */
    private int sortType = 1;

    public int getSortType(){
        return sortType;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // CommonPopupWindow.ViewInterface callback for the popup layout set in showWindow; it
        // wires the sort radio group.
        final RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_sort);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reset to 1 first, so an unknown checked id dismisses without notifying and
                // leaves the type at 1.
                sortType = 1;
                String text = "";
                // 获取选中项的文本
                if (checkedId == R.id.rb_ckb_1) {
                    sortType = 1;
                    text = "综合排序";
                } else if (checkedId == R.id.rb_ckb_2) {
                    sortType = 2;
                    text = "专业排序";
                } else if (checkedId == R.id.rb_ckb_3) {
                    sortType = 3;
                    text = "城市排序";
                }else {
                    mSortPopupWindow.dismiss();
                    return;
                }

                // The listener is optional; sortType is updated either way.
                if(mSelectResult != null){
                    mSelectResult.result(sortType, text);
                }

                mSortPopupWindow.dismiss();
            }
        });
    }

    public interface SortSelectResult{
        void result(int type, String text);
    }
}
