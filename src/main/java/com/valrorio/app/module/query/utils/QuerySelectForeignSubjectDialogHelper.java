/*
 * Shows a bottom sheet listing foreign-language options for one subject and reports the one the
 * user taps. The caller builds it with the subject, supplies the options with setForeignList and a
 * listener with setSelectedListener, then calls show. show inflates the sheet, gives
 * ForeignAdapter the subject's current foreign id and the option list, and wires a child-click
 * handler. ForeignAdapter marks the option matching that id, and a tap on a name passes that
 * option to the listener and closes the sheet.
 */
package com.valrorio.app.module.query.utils;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.module.query.entity.QueryInputInfoSubjectData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2ForeignData;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QuerySelectForeignSubjectDialogHelper {

    private QueryInputInfoSubjectData mSubjectDataSub;
    private List<MResQueryAchi2ForeignData> mForeignList;

    private OnSelectedListener mSelectedListener;

    /**
     * 构造函数，参数不可为空
     */
    public QuerySelectForeignSubjectDialogHelper(QueryInputInfoSubjectData subjectDataSub) {
        // Stored without a check; a null subject is rejected only when show is called.
        this.mSubjectDataSub = subjectDataSub;
    }

    public void setForeignList(List<MResQueryAchi2ForeignData> foreignList) {
        this.mForeignList = foreignList;
    }

    public void setSelectedListener(
            OnSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    public void show(Context mContext) {
        // Both checks run before any view work, so a bad call fails with IllegalStateException and
        // nothing is shown.
        if (mContext == null) {
            throw new IllegalStateException("Context must not be null!");
        }

        if (mSubjectDataSub == null) {
            throw new IllegalStateException("mSubjectDataSub must not be null!");
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_query_input_subject_foreign, null);
        dialog.setContentView(view);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The current foreign id is read once here, so changes to the subject after show do not
        // move the highlight in the open sheet.
        ForeignAdapter foreignAdapter = new ForeignAdapter(
                mSubjectDataSub.getForeignId(), mForeignList);
        recyclerView.setAdapter(foreignAdapter);

        foreignAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the list handed over through
                // setForeignList.
                MResQueryAchi2ForeignData item = (MResQueryAchi2ForeignData) adapter.getItem(position);
                if (mSelectedListener != null) {
                    mSelectedListener.selectedResult(item);
                }
                // The sheet closes after every tap, whether or not a listener is set.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private class ForeignAdapter
            extends BaseQuickAdapter<MResQueryAchi2ForeignData, BaseViewHolder> {

        /**
         * The foreign id to highlight, compared by value against each item's id.
         */
        private long mSelectedId;

        public ForeignAdapter(long selectedForeignId, List<MResQueryAchi2ForeignData> data) {
            super(R.layout.item_query_input_subject_foreign, data);
            this.mSelectedId = selectedForeignId;
        }

        @Override
        protected void convert(BaseViewHolder helper, MResQueryAchi2ForeignData item) {
            // For the item whose id equals mSelectedId, both dividers are hidden and the name is
            // black; other items keep their dividers and show gray text. Example: with mSelectedId
            // 3, the item with id 3 is black with no dividers. addOnClickListener makes a tap on
            // the name reach the child-click handler set in show.
            helper.setText(R.id.tv_subject_name, item.getName())
                    .setGone(R.id.divider_top, item.getForeignId() == this.mSelectedId)
                    .setGone(R.id.divider_bottom, item.getForeignId() == this.mSelectedId)
                    .setTextColor(R.id.tv_subject_name, AppApplication.getInstance().getResources()
                            .getColor(item.getForeignId() == this.mSelectedId
                                    ? R.color.text_black : R.color.text_gray))

                    .addOnClickListener(R.id.tv_subject_name);
        }
    }


    public interface OnSelectedListener {
        void selectedResult(MResQueryAchi2ForeignData foreignData);
    }
}
