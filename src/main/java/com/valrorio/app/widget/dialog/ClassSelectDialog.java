/*
 * Full-screen dialog that shows one selectable value of type T on a LineViewText, with cancel and
 * confirm buttons. Callers supply the value and a TextGetter through setData. refreshUI writes the
 * getter's text into the button each time the data changes and again in onStart, so data set
 * before the view exists still appears. Tapping the select button only calls selectClick, leaving
 * the caller to pick a value and call setData. Confirm passes the current value, possibly null, to
 * selected and then dismisses.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.lib.util.TextGetter;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

public class ClassSelectDialog<T> extends DialogFragment {
    private View rootView;
    private T t;
    TextGetter<T> mGetter = null;

    public interface SelectDialogListener<T> {
        /***
         * 当点击选择按钮时
         */
        void selectClick();

        /**
         * 确认时回调当前选中的数据
         * @param question
         */
        void selected (@Nullable T question);

    }
    private SelectDialogListener<T> mListener;
    public void setSelectListener(SelectDialogListener<T> l) {
        mListener = l;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mine_ask_question_detail_class_select_dialog , container ,false);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AQuery query = new AQuery(rootView);
        initDatas(query);
        initView(query);
        setEvent(query);
    }
    
    private void initDatas(AQuery query) {

    }

    private void initView(AQuery query) {

    }

    private void setEvent(AQuery query) {
        // Before any id() call the query targets the root view, so a click on the root itself
        // dismisses the dialog.
        query.clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        query.id(R.id.btn_cancle).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        query.id(R.id.btn_confrim).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selected(getData());
                }
                dismiss();
            }
        });
        query.id(R.id.mine_ask_select_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selectClick();
                }
            }
        });
    }

    
    
    /**
     * Keeps the previously set getter; until one is supplied, the displayed text is not updated.
     */
    public  void setData(T t) {
        setData(t , mGetter);
    }
    
    public void setData(T t , TextGetter<T> getter) {
        mGetter = getter;
        this.t = t;
        refreshUI();
    }

    @Nullable
    public T getData () {
        return t;
    }

    private void setSelectText(String value) {
        // Before onCreateView, rootView is null and the text is skipped; the refreshUI call in
        // onStart applies it later.
        if (rootView != null) {
           LineViewText lnv = (LineViewText) new AQuery(rootView).id(R.id.mine_ask_select_btn).getView();
            lnv.setText(value);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshUI();;
    }

    private void refreshUI () {
        // Nothing is written when the value or the getter is null, so any earlier text stays.
        if (t != null && mGetter != null) {
            setSelectText(mGetter.getText(t));
        }
    }
}
