/*
 * A bottom sheet that shows a single-choice list of FilterData rows under a title and a step tip,
 * and reports each tapped row to an OnItemClickListener. Rows come from setData, either given
 * directly or mapped from any item type through a DataGetter. The title, tip and rows are read
 * once in onCreate, so they must be set before the dialog is first shown. Tapping the dimmed area
 * or pressing keys does not close it; the host closes it.
 */
package com.valrorio.app.module.query.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickChooseAdapter;
import com.valrorio.app.module.common.adapter.QuickSingleChooseAdapter;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class RecommondFilterDialog<T> extends BottomSheetDialog {

    private String mDialogTitle, mDialogTip;

    private QuickSingleChooseAdapter<FilterData> mAdapter;
    private List<FilterData> mDatas = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private ListView mListView;

    public RecommondFilterDialog(@NonNull Context context) {
        super(context);
    }

    public void setmDialogTitle(String dialogTitle) {
        this.mDialogTitle = dialogTitle;
    }

    public void setmDialogTip(String dialogTip) {
        this.mDialogTip = dialogTip;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * Each item is mapped to a FilterData and items that map to null are skipped; a null or empty
     * list or a null getter leaves the rows empty.
     */
    public void setData(List<T> datas, DataGetter<T, FilterData> getter) {
        mDatas.clear();
        if (datas == null || datas.isEmpty() || getter == null) return;

        for (T itemData : datas) {
            FilterData dialogData = getter.getData(itemData);
            if (dialogData != null) {
                this.mDatas.add(dialogData);
            }
        }
    }

    /**
     * Null or empty input clears the rows.
     */
    public void setData(List<FilterData> datas) {
        this.mDatas.clear();
        if (datas != null && !datas.isEmpty()) {
            this.mDatas.addAll(datas);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_recommond_dialog_filter);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mAdapter = new QuickSingleChooseAdapter<FilterData>() {
            @Override
            protected void showView(View convertView, int position, FilterData data) {
                super.showView(convertView, position, data);
                // The holder is cached in the row's tag, so each recycled row view looks up its
                // children only once.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }

                // A tip "x" is shown as "（x）" in full-width brackets; an empty tip shows nothing.
                String tip = TextUtils.isEmpty(data.mTip) ? "" : String.format("（%s）", data.mTip);

                holder.mTitle.setText(data.mTitle);
                holder.mTip.setText(tip);
                // The arrow appears only on rows whose hasNext is set.
                holder.mImgNext.setVisibility(!data.hasNext ? View.GONE : View.VISIBLE);
            }

            @Override
            protected int getItemCheckBoxId() {
                // The base adapter uses this checkbox id to track and show the single selection.
                return R.id.filter_ckb;
            }

            @Override
            protected int getLayoutRes(int type) {
                return R.layout.query_recommond_filter_item;
            }

            class ViewHolder {
                CheckBox mTitle;
                TextView mTip;
                ImageView mImgNext;

                public ViewHolder(View convertView) {
                    mTitle = (CheckBox) convertView.findViewById(R.id.filter_ckb);
                    mTip = (TextView) convertView.findViewById(R.id.filter_tv_tip);
                    mImgNext = (ImageView) convertView.findViewById(R.id.filter_img_next);
                }
            }
        };
    }

    private void initView() {
        TextView tvTitle = (TextView) getDelegate().findViewById(R.id.query_filter_tv_title);
        tvTitle.setText(mDialogTitle);

        TextView tvTip = (TextView) getDelegate().findViewById(R.id.query_filter_tv_step);
        tvTip.setText(mDialogTip);

        mListView = (ListView) getDelegate().findViewById(R.id.query_filter_lv);
        mListView.setAdapter(mAdapter);

        mAdapter.setDatas(mDatas);
    }

    private void setEvent() {
        // Replacing the sheet's touch_outside click listener with null leaves that area clickable
        // but without any action, so a tap outside the sheet no longer cancels the dialog.
        View view = getDelegate().findViewById(R.id.touch_outside);
        if (view != null) {
            view.setOnClickListener(null);
        }

        mAdapter.setOnItemClickListener(new QuickChooseAdapter.OnItemClickListener<FilterData>() {
            @Override
            public void onItemClick(View view, long position, FilterData data) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

    /**
     * Every key that reaches this handler is reported as consumed, so the default back-key
     * handling that would cancel the dialog never starts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * mAdapter exists only after onCreate, so this must not be called before the dialog has been
     * shown.
     */
    public void removeAllSelected(){
        mAdapter.removeAllSelected();
    }

    public interface OnItemClickListener {
        void onItemClick(FilterData data);
    }
}
