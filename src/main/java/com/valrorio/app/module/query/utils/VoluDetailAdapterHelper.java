/*
 * Manages the drag-sortable, clickable admission list on the recommended volunteer detail screen
 * and reports edits through two callbacks. The caller sets the RecyclerView, the detail data and
 * the callbacks, then calls getAdapter, which builds the adapter once and wires drag, item click
 * and child click to it. When a drag ends, the new order is compared with the detail data's
 * admission list and the differences go to DragChangeCallback. A child click stores the tapped
 * item and opens a switch dialog. The dialog calls back into setSelectResult, which passes both
 * recommend ids to SwitchCallback.
 */
package com.valrorio.app.module.query.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.adapter.AdmissionAdapter2;
import com.valrorio.app.module.query.entity.DragChangeEntity;
import com.valrorio.app.module.query.widget.RecommendVoluSwitchDialog;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.StringUtil;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐志愿详情适配器help类
 */

public class VoluDetailAdapterHelper implements RecommendVoluSwitchDialog.SelectResultListener {

    private static final String TAG = "VoluDetailAdapterHelper";

    /**
     * Must be set before getAdapter is first called, because createAdapter attaches the
     * ItemTouchHelper to whatever this field holds at that moment.
     */
    private RecyclerView mRecyclerView;
    private UsualFragment mUsualFragment;
    /**
     * Supplies the admission order that a finished drag is compared against, and the volunteer id
     * and year passed to the switch dialog.
     */
    private MResQueryVolu2MineDetailData mMineDetailData;
    private AdmissionAdapter2 mAdmissionAdapter2;
    private SwitchCallback mLongCallback;
    private DragChangeCallback mDragChangeCallback;
    /**
     * The item whose child view was clicked. It is kept while the switch dialog is open so
     * setSelectResult can pair it with the chosen replacement, and it is cleared afterwards.
     */
    private MResQueryVolu2AdmissionData targetAdmission;

    public VoluDetailAdapterHelper(UsualFragment fragment) {
        this.mUsualFragment = fragment;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void setMineDetailData(MResQueryVolu2MineDetailData data) {
        this.mMineDetailData = data;
    }

    public void setLongCallback(SwitchCallback callback) {
        this.mLongCallback = callback;
    }

    public void setDragChangeCallback(DragChangeCallback callback) {
        this.mDragChangeCallback = callback;
    }

    /**
     * Creates the adapter lazily, so the touch helper and listeners are attached only once.
     * setAdapterData, addFooter and clearFooter use the adapter field directly, so this must have
     * run before any of them.
     */
    public RecyclerView.Adapter getAdapter() {
        if (mAdmissionAdapter2 == null) {
            createAdapter();
        }
        return mAdmissionAdapter2;
    }

    private void createAdapter() {
        mAdmissionAdapter2 = new AdmissionAdapter2();
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdmissionAdapter2);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        // Uses the view with the switch image id as the drag handle. The true flag makes a drag
        // start on a long press of that view.
        mAdmissionAdapter2.enableDragItem(touchHelper, R.id.query_volu_detail_item_img_switch, true);
        mAdmissionAdapter2.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                                         RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 遍历数据，并将最终拖拽后的顺序返回
                DragListHelper dragListHelper = new DragListHelper();
                // Compares the list as it stood before the drag (from the detail data) with the
                // adapter's list after the drag, and gets the entries whose positions changed.
                List<DragChangeEntity> dragChangList = dragListHelper.getDragChangeResult(mMineDetailData.getAdmissionDatas(), mAdmissionAdapter2.getData());
                if (mDragChangeCallback != null) {
                    mDragChangeCallback.result(dragChangList);
                }
                // 刷新界面
                mAdmissionAdapter2.notifyDataSetChanged();
            }
        });

        mAdmissionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter that fired the event, so the position counts
                // from that adapter's data list.
                MResQueryVolu2AdmissionData data = (MResQueryVolu2AdmissionData)
                        adapter.getData().get(position);
                if (data != null) {
                    // Items whose isClass is "1" open the profession list, and all others open the
                    // major detail page. Each target takes the school id and the profession id in
                    // its own argument order, and the ids are turned into strings by appending "".
                    if (StringUtil.equal("1", data.getIsClass())) {
                        FragmentJumpUtil.toProfList(mUsualFragment, data.getSchoolId() + "", data.getProfId() + "", data.getSchoolName());
                    } else {
                        FragmentJumpUtil.toMajorDetail2(mUsualFragment, data.getProfId() + "",
                                data.getSchoolId() + "", data.getSchoolName());
                    }
                }
            }
        });

        mAdmissionAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the item first because the dialog's result arrives later, in
                // setSelectResult.
                targetAdmission = (MResQueryVolu2AdmissionData) mAdmissionAdapter2.getItem(position);
                showSwitchDialog();
            }
        });
    }

    /**
     * Builds a new dialog on each call and registers this helper as its listener. It is shown
     * through the fragment's child fragment manager.
     */
    private void showSwitchDialog() {
        RecommendVoluSwitchDialog mVoluSwitchDialog = new RecommendVoluSwitchDialog();
        mVoluSwitchDialog.setVoluId(mMineDetailData.getVoluId());
        mVoluSwitchDialog.setUsualFragment(mUsualFragment);
        mVoluSwitchDialog.setYear(mMineDetailData.getAdmissYear());
        mVoluSwitchDialog.setSelectResultListener(this);
        mVoluSwitchDialog.show(mUsualFragment.getChildFragmentManager(), "");
    }

    @Override
    public void setSelectResult(MResQueryVolu2AdmissionData selectData) {
        // target 为预更改数据，选择器中的数据为被更换数据
        // 回调中将原本的数据id和更换后设置进去
        if (mLongCallback != null) {
            // recommonID
            mLongCallback.result(targetAdmission.getRecommendId(), selectData.getRecommendId());
        }
        // Clears the stored item so the next child click starts with no leftover target.
        targetAdmission = null;
    }

    /**
     * 设置适配数据
     */
    public void setAdapterData(List<MResQueryVolu2AdmissionData> list) {
        // Hands the adapter a copy, so reordering by drag changes only the copy and not the list
        // the caller passed in.
        List<MResQueryVolu2AdmissionData> admissionDatas = new ArrayList<>();
        admissionDatas.addAll(list);
        mAdmissionAdapter2.setNewData(admissionDatas);
    }

    public void addFooter(String tipsStr) {
        // Inflates the footer layout, whose root is a TextView, with no parent. Each call adds
        // another footer until clearFooter removes them all.
        TextView textView = (TextView) LayoutInflater.from(mUsualFragment.getContext()).inflate(R.layout.query_volu_detail_item_footer, null);
        textView.setText(tipsStr);
        mAdmissionAdapter2.addFooterView(textView);
    }

    public void clearFooter() {
        mAdmissionAdapter2.removeAllFooterView();
    }

    /**
     * Drops references to the adapter, list and fragment. Helper methods that use the adapter or
     * fragment must not be called after this.
     */
    public void onDestroy() {
        mAdmissionAdapter2 = null;
        mRecyclerView = null;
        mUsualFragment = null;
    }

    /**
     * 长按效果切换的回调方法
     */
    public interface SwitchCallback {
        void result(long sourceRecommendId, long targetRecommendId);
    }

    /**
     * 拖拽之后请求接口数据所需要的排序回调
     */
    public interface DragChangeCallback {
        void result(List<DragChangeEntity> changeEntity);
    }
}
