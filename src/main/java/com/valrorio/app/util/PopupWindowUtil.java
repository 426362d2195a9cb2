/*
 * Builds full-screen selection popups from a list of MResQueryIdPairData items, some of which nest
 * children that feed cascading columns. Each initSelectPopup variant creates one of the common
 * popup views, wires its adapters and click handlers, and stores the result in the single shared
 * mSelectPopup. showPopupWindow, hidePopupWindow and isPopupShowing then act on that popup.
 * Selection lives in the items' own selected flags, so the adapters, the default-selection helpers
 * and the completion callback all read and write the same tree. Listener fields are read at click
 * time, so they may be set before or after init; the usual order is init, then showPopupWindow.
 */
package com.valrorio.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.widget.view.CommonPopupView1;
import com.valrorio.app.widget.view.CommonPopupView2;
import com.valrorio.app.widget.view.CommonPopupView3;
import com.valrorio.app.widget.view.CommonPopupView4;
import com.valrorio.app.widget.view.MaxListView;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance holds at most one live popup. Each successful init call replaces mSelectPopup, so
 * show, hide and isPopupShowing only ever refer to the most recently built one.
 */
public class PopupWindowUtil {
    /**
     * Used to create the views, load the background drawable and resolve row colors for every
     * popup.
     */
    private Context mContext;
    private PopupWindow mSelectPopup;
    /**
     * Set true by each init call that gets past its empty-data check. It is public and can also be
     * cleared through setInited.
     */
    public boolean mIsInited;

    /**
     * Holds the last view of each kind that was built. mPopupView2 is reused by both
     * initSelectPopup2 overloads and by initSelectPopup5, so each of those calls replaces it.
     */
    private CommonPopupView1 mPopupView1;
    private CommonPopupView2 mPopupView2;
    private CommonPopupView3 mPopupView3;
    private CommonPopupView4 mPopupView4;

    /**
     * Item callback read only by the single-list popup that initSelectPopup1 builds.
     */
    private OnListItemClicked mListItemClickListener;
    /**
     * Shared completion callback for every popup with a complete button; initSelectPopup1 wires
     * none.
     */
    private OnCompleteBtnClicked mCompleteBtnClickListener;

    /**
     * Per-column item callbacks. Number 1 serves the first or only list in popups 2 to 5, number 2
     * the second column in popups 3 and 4, and number 3 the third column in popup 4.
     */
    private OnListItemClicked mListItemClickListener1;
    private OnListItemClicked mListItemClickListener2;
    private OnListItemClicked mListItemClickListener3;

    public PopupWindowUtil(Context context) {
        mContext = context;
    }

    /**
     * Single list that closes on the first tap. When ArrayListUtil.isEmpty(data) holds it returns
     * without building anything, so any earlier popup and mIsInited stay as they were. Otherwise
     * it first resets the whole tree so the first item at every level is selected.
     */
    public void initSelectPopup1(final CheckBox selectCheck, final List<MResQueryIdPairData> data) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView1 = new CommonPopupView1(mContext);
        MaxListView mListView = mPopupView1.getListView();
        mListView.setListViewHeight(650);

        final DataAdapter dataAdapter = new DataAdapter();
        setDefaultSelectedData(data);
        dataAdapter.setDatas(data);

        mListView.setAdapter(dataAdapter);
        // The listener receives the tapped item before the selection flags move; then the popup
        // closes. The new selection stays on the data objects and shows if the same list is opened
        // again.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListItemClickListener != null) {
                    MResQueryIdPairData data = (MResQueryIdPairData) dataAdapter.getItem(position);
                    mListItemClickListener.onClick(data);
                }
                dataAdapter.changeSelectedStatus(position);
                mSelectPopup.dismiss();
            }
        });

        // Full-screen and focusable, so the popup takes input while open. The background drawable
        // together with outside-touchable lets a touch outside its bounds dismiss it.
        mSelectPopup = new PopupWindow(mPopupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        // Unchecks the anchor CheckBox however the popup closes (item tap, root tap, outside touch
        // or hidePopupWindow), so the toggle stays in step with visibility.
        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        // A click that reaches the root view itself, rather than a list row, closes the popup
        // without changing the selection.
        mPopupView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Single-list popup that stays open across taps and commits with a complete button. With a
     * non-null defaultData, the top-level items whose id matches it are pre-selected and every
     * deeper level falls back to its first child. With null it behaves like the two-argument
     * overload.
     */
    public void initSelectPopup2(final CheckBox selectCheck, final List<MResQueryIdPairData> data, MResQueryIdPairData defaultData) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView2 = new CommonPopupView2(mContext);
        MaxListView mListView = mPopupView2.getListView();
        mListView.setListViewHeight(595);

        final DataAdapter2 dataAdapter = new DataAdapter2();
        if (defaultData == null) {
            setDefaultSelectedData(data);
        } else {
            setDefaultSelectedData(data, defaultData);
        }

        dataAdapter.setDatas(data);
        mListView.setAdapter(dataAdapter);
        // Moves the selection, then reports getSelectedData. That method descends through selected
        // children, so when rows have children the callback gets the deepest selected node rather
        // than the tapped row.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.changeSelectedStatus(position);
                if (mListItemClickListener1 != null) {
                    mListItemClickListener1.onClick(dataAdapter.getSelectedData());
                }
            }
        });

        mSelectPopup = new PopupWindow(mPopupView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        // Reset selects only the first top-level row; selection flags of nested children are left
        // untouched.
        mPopupView2.setResetBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataAdapter.changeSelectedStatus(0);
            }
        });
        // Passes three views of the selection: the deepest selected node, a map from every
        // top-level id to the deepest selected node under it, and the selected top-level row
        // itself.
        mPopupView2.setCompleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteBtnClickListener != null) {
                    MResQueryIdPairData data = dataAdapter.getSelectedData();
                    Map map = dataAdapter.getSelectedDataMap();
                    MResQueryIdPairData columnData = dataAdapter.getColumnSelectedData();
                    mCompleteBtnClickListener.onClick(data, map, columnData);
                }
                mSelectPopup.dismiss();
            }
        });
        mPopupView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Same popup as the three-argument overload, always using first-item default selection at
     * every level.
     */
    public void initSelectPopup2(final CheckBox selectCheck, final List<MResQueryIdPairData> data) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView2 = new CommonPopupView2(mContext);
        MaxListView mListView = mPopupView2.getListView();
        mListView.setListViewHeight(595);

        final DataAdapter2 dataAdapter = new DataAdapter2();
        setDefaultSelectedData(data);

        dataAdapter.setDatas(data);
        mListView.setAdapter(dataAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.changeSelectedStatus(position);
                if (mListItemClickListener1 != null) {
                    mListItemClickListener1.onClick(dataAdapter.getSelectedData());
                }
            }
        });

        mSelectPopup = new PopupWindow(mPopupView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        mPopupView2.setResetBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataAdapter.changeSelectedStatus(0);
            }
        });
        mPopupView2.setCompleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteBtnClickListener != null) {
                    MResQueryIdPairData data = dataAdapter.getSelectedData();
                    Map map = dataAdapter.getSelectedDataMap();
                    MResQueryIdPairData columnData = dataAdapter.getColumnSelectedData();
                    mCompleteBtnClickListener.onClick(data, map, columnData);
                }
                mSelectPopup.dismiss();
            }
        });
        mPopupView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Two linked columns: the left lists data and the right lists the children of the left
     * column's selected item. All levels start with their first item selected. Because the flags
     * live on the items, each left item remembers which child was picked when the user switches
     * back to it.
     */
    public void initSelectPopup3(final CheckBox selectCheck, final List<MResQueryIdPairData> data) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView3 = new CommonPopupView3(mContext);
        MaxListView mListView1 = mPopupView3.getListView1();
        MaxListView mListView2 = mPopupView3.getListView2();
        mListView1.setListViewHeight(595);
        mListView2.setListViewHeight(595);

        final DataAdapter2 dataAdapter1 = new DataAdapter2();
        final DataAdapter2 dataAdapter2 = new DataAdapter2();
        setDefaultSelectedData(data);

        dataAdapter2.setNeedClickAnim(false);
        dataAdapter1.setChildAdapter(dataAdapter2);

        mListView1.setAdapter(dataAdapter1);
        mListView2.setAdapter(dataAdapter2);

        dataAdapter1.setDatas(data);
        // Fills the right column from the first selected top-level item's children, which after
        // setDefaultSelectedData are data.get(0)'s children; it is null if there are none.
        dataAdapter2.setDatas(getSelectedDataChildren(data));
        // After the selection moves, exactly one row is selected, so getColumnSelectedData returns
        // the tapped row. The right column is then refilled from that row's children, which keep
        // whatever selection they last had.
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter1.changeSelectedStatus(position);
                MResQueryIdPairData columnData = dataAdapter1.getColumnSelectedData();
                List<MResQueryIdPairData> children = getChildren(columnData);
                dataAdapter2.setDatas(children);
                if (mListItemClickListener1 != null) {
                    mListItemClickListener1.onClick(dataAdapter1.getSelectedData());
                }
            }
        });
        // Listener 2 gets the tapped row directly, which is the selected one once
        // changeSelectedStatus has run.
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter2.changeSelectedStatus(position);
                if (mListItemClickListener2 != null) {
                    mListItemClickListener2.onClick((MResQueryIdPairData) dataAdapter2.getItem(position));
                }
            }
        });

        mSelectPopup = new PopupWindow(mPopupView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        // Reset re-selects the first item at every depth of the whole tree, not just the visible
        // columns, then redraws the left column and reloads the right. Example: with [A[B, C],
        // D[E]] and D chosen, reset leaves A, B and E selected, C and D cleared, and shows [B, C]
        // on the right.
        mPopupView3.setResetBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultSelectedData(data);
                dataAdapter1.notifyDataSetChanged();
                dataAdapter2.setDatas(getSelectedDataChildren(dataAdapter1.getDatas()));
            }
        });
        // Everything is read from the left adapter. Because getSelectedData follows selected
        // children, data is the selected right-column item (or a deeper node), while columnData is
        // the selected left row.
        mPopupView3.setCompleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteBtnClickListener != null) {
                    MResQueryIdPairData data = dataAdapter1.getSelectedData();
                    Map map = dataAdapter1.getSelectedDataMap();
                    MResQueryIdPairData columnData = dataAdapter1.getColumnSelectedData();
                    mCompleteBtnClickListener.onClick(data, map, columnData);
                }
                mSelectPopup.dismiss();
            }
        });
        mPopupView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Three cascading columns, using the same scheme as initSelectPopup3 with one more level.
     */
    public void initSelectPopup4(final CheckBox selectCheck, final List<MResQueryIdPairData> data) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView4 = new CommonPopupView4(mContext);
        MaxListView mListView1 = mPopupView4.getListView1();
        MaxListView mListView2 = mPopupView4.getListView2();
        MaxListView mListView3 = mPopupView4.getListView3();
        mListView1.setListViewHeight(595);
        mListView2.setListViewHeight(595);
        mListView3.setListViewHeight(595);

        final DataAdapter2 dataAdapter1 = new DataAdapter2();
        final DataAdapter2 dataAdapter2 = new DataAdapter2();
        final DataAdapter2 dataAdapter3 = new DataAdapter2();
        setDefaultSelectedData(data);

        dataAdapter2.setNeedClickAnim(false);
        dataAdapter3.setNeedClickAnim(false);
        dataAdapter1.setChildAdapter(dataAdapter2);
        dataAdapter2.setChildAdapter(dataAdapter3);

        mListView1.setAdapter(dataAdapter1);
        mListView2.setAdapter(dataAdapter2);
        mListView3.setAdapter(dataAdapter3);

        dataAdapter1.setDatas(data);
        dataAdapter2.setDatas(getSelectedDataChildren(data));
        // The third column starts from the children of the selected second-level item. If the
        // first level's selected item has no children, the inner call yields null and so does the
        // outer one.
        dataAdapter3.setDatas(getSelectedDataChildren(getSelectedDataChildren(data)));

        // A left tap refreshes both dependent columns in order. The middle gets the new row's
        // children first; only then can getColumnSelectedData on adapter2 read that new list to
        // find the right column's source. getChildren turns a missing selection into null for the
        // next column.
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter1.changeSelectedStatus(position);
                MResQueryIdPairData columnData = dataAdapter1.getColumnSelectedData();
                List<MResQueryIdPairData> child1 = getChildren(columnData);
                dataAdapter2.setDatas(child1);
                MResQueryIdPairData columnData2 = dataAdapter2.getColumnSelectedData();
                List<MResQueryIdPairData> child2 = getChildren(columnData2);
                dataAdapter3.setDatas(child2);
                if (mListItemClickListener1 != null) {
                    mListItemClickListener1.onClick(dataAdapter1.getSelectedData());
                }
            }
        });

        // A middle tap refreshes only the right column; the left column is unaffected.
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter2.changeSelectedStatus(position);
                MResQueryIdPairData columnData = dataAdapter2.getColumnSelectedData();
                List<MResQueryIdPairData> child2 = getChildren(columnData);
                dataAdapter3.setDatas(child2);
                if (mListItemClickListener2 != null) {
                    mListItemClickListener2.onClick(dataAdapter2.getSelectedData());
                }
            }
        });

        // Leaf column: moving the selection here changes no other column, but it does change what
        // the left adapter's getSelectedData and map report on complete.
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter3.changeSelectedStatus(position);
                if (mListItemClickListener3 != null) {
                    mListItemClickListener3.onClick(dataAdapter3.getSelectedData());
                }
            }
        });

        mSelectPopup = new PopupWindow(mPopupView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        // Order matters: after the whole tree is reset to first items, each column reloads from
        // the list the previous column now holds.
        mPopupView4.setResetBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultSelectedData(data);
                dataAdapter1.notifyDataSetChanged();
                dataAdapter2.setDatas(getSelectedDataChildren(dataAdapter1.getDatas()));
                dataAdapter3.setDatas(getSelectedDataChildren(dataAdapter2.getDatas()));
            }
        });
        mPopupView4.setCompleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteBtnClickListener != null) {
                    MResQueryIdPairData data = dataAdapter1.getSelectedData();
                    Map map = dataAdapter1.getSelectedDataMap();
                    MResQueryIdPairData columnData = dataAdapter1.getColumnSelectedData();
                    mCompleteBtnClickListener.onClick(data, map, columnData);
                }
                mSelectPopup.dismiss();
            }
        });
        mPopupView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Sort-choice list whose rows show a name and an ascending/descending toggle. No default
     * selection is applied, so the initial selected flags and sort values come from the caller's
     * data as they are.
     */
    public void initSelectPopup5(final CheckBox selectCheck, final List<MResQueryIdPairData> data) {
        if (ArrayListUtil.isEmpty(data)) {
            return;
        }
        mPopupView2 = new CommonPopupView2(mContext);
        MaxListView mListView = mPopupView2.getListView();
        mListView.setListViewHeight(595);

        final DataAdapter3 dataAdapter = new DataAdapter3();
        dataAdapter.setDatas(data);

        mListView.setAdapter(dataAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.changeSelectedStatus(position);
                if (mListItemClickListener1 != null) {
                    mListItemClickListener1.onClick(dataAdapter.getSelectedData());
                }
            }
        });

        mSelectPopup = new PopupWindow(mPopupView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ask_public_bg2);
        mSelectPopup.setBackgroundDrawable(drawable);
        mSelectPopup.setFocusable(true);
        mSelectPopup.setOutsideTouchable(true);

        mSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCheck != null) {
                    selectCheck.setChecked(false);
                }
            }
        });
        // Reset selects the first row but leaves every row's sort value unchanged.
        mPopupView2.setResetBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataAdapter.changeSelectedStatus(0);
            }
        });
        // Only the selected item is passed, with null map and column data. The chosen direction is
        // carried in that item's sort value, set by DataAdapter3.
        mPopupView2.setCompleteBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompleteBtnClickListener != null) {
                    MResQueryIdPairData data = dataAdapter.getSelectedData();
                    mCompleteBtnClickListener.onClick(data, null, null);
                }
                mSelectPopup.dismiss();
            }
        });
        mPopupView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPopup.dismiss();
            }
        });

        mIsInited = true;
    }

    /**
     * Null-safe step for cascading columns: a null node yields null instead of throwing.
     */
    private List<MResQueryIdPairData> getChildren(MResQueryIdPairData data) {
        return data == null ? null : data.getChildren();
    }

    /**
     * Returns the children of the first selected item. It returns null when ArrayListUtil.isEmpty
     * reports the list empty or when no item is selected. getSelectedIndex picks the last selected
     * item instead; the two agree while changeSelectedStatus keeps exactly one selected.
     */
    private List<MResQueryIdPairData> getSelectedDataChildren(List<MResQueryIdPairData> datas) {
        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQueryIdPairData data : datas) {
                if (data.isSelected()) {
                    return getChildren(data);
                }
            }
        }
        return null;
    }

    /**
     * Does nothing if no popup has been built yet, for instance because every init so far got
     * empty data, or if it is already visible.
     */
    public void showPopupWindow(View selectTv) {
        if (mSelectPopup != null && !mSelectPopup.isShowing()) {
            if (Build.VERSION.SDK_INT < 24) {
                mSelectPopup.showAsDropDown(selectTv);
            } else {
                // On API 24+ place the popup just below the anchor using screen coordinates
                int[] point = new int[2];
                selectTv.getLocationOnScreen(point);
                mSelectPopup.showAtLocation(selectTv, Gravity.NO_GRAVITY, point[0], point[1] + selectTv.getHeight());
            }
        }
    }

    /**
     * Returns the anchor's screen x and the y of its bottom edge. Example: an anchor at (0, 200)
     * with height 48 gives {0, 248}, the same point showPopupWindow computes inline.
     */
    private int[] calculatePopWindowPos(final View anchorView) {
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        anchorLoc[1] += anchorHeight;
        return anchorLoc;
    }

    /**
     * Dismissing also runs the dismiss listener, so the anchor CheckBox is unchecked.
     */
    public void hidePopupWindow() {
        if (mSelectPopup != null && mSelectPopup.isShowing()) {
            mSelectPopup.dismiss();
        }
    }

    /**
     * Returns false when no popup has been built yet.
     */
    public boolean isPopupShowing() {
        return mSelectPopup != null ? mSelectPopup.isShowing() : false;
    }

    /**
     * Selects the first item of each list and clears the rest, recursing into every non-empty
     * children list. Example: [A[B, C], D] leaves A and B selected and C and D cleared.
     */
    private void setDefaultSelectedData(List<MResQueryIdPairData> datas) {
        if (!ArrayListUtil.isEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                MResQueryIdPairData data = datas.get(i);
                data.setSelected(i == 0);
                if (!ArrayListUtil.isEmpty(data.getChildren())) {
                    setDefaultSelectedData(data.getChildren());
                }
            }
        }
    }

    /**
     * Top-level rows are matched by id against defaultData, so none or several may end up selected
     * if no row or several rows share that id. Children always fall back to first-item selection
     * through the one-argument overload. Nothing changes when defaultData is null or the list is
     * empty.
     */
    private void setDefaultSelectedData(List<MResQueryIdPairData> datas, MResQueryIdPairData defaultData) {
        if (!ArrayListUtil.isEmpty(datas) && defaultData != null) {
            for (int i = 0; i < datas.size(); i++) {
                MResQueryIdPairData data = datas.get(i);
                data.setSelected(data.getTheId() == defaultData.getTheId());
                if (!ArrayListUtil.isEmpty(data.getChildren())) {
                    setDefaultSelectedData(data.getChildren());
                }
            }
        }
    }
    /**
     * Read only by the list in initSelectPopup1.
     */
    public void setListItemClickListener(OnListItemClicked listener) {
        this.mListItemClickListener = listener;
    }

    public void setCompleteBtnClickListener(OnCompleteBtnClicked listener) {
        this.mCompleteBtnClickListener = listener;
    }

    /**
     * Plain single-select rows for popup 1: the text view shows the item's name and its checked
     * state mirrors the item's flag.
     */
    private class DataAdapter extends QuickAdapter<MResQueryIdPairData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.common_popup_text_item;
        }

        @Override
        protected void fillView(int position, final View convertView, ViewGroup parent, MResQueryIdPairData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.common_popup_text).text(data.getName()).checked(data.isSelected());
        }

        /**
         * Leaves only the row at position selected; a position outside the list clears every row.
         * The adapter is refreshed even when the list is empty.
         */
        public void changeSelectedStatus(int position) {
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    MResQueryIdPairData data = datas.get(i);
                    data.setSelected(i == position);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Rows for the single-list and multi-column popups. It can walk into children to find the
     * deepest selection.
     */
    private class DataAdapter2 extends QuickAdapter<MResQueryIdPairData> {
        /**
         * Links a column's adapter to the adapter of the column to its right.
         */
        private DataAdapter2 childAdapter;
        /**
         * When true, selected rows also get the app background color and the others white.
         * Dependent columns switch it off and show only the checked state.
         */
        private boolean needClickAnim = true;

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.common_popup_text_item2;
        }

        @Override
        protected void fillView(int position, final View convertView, ViewGroup parent, MResQueryIdPairData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.common_popup_check2).text(data.getName()).checked(data.isSelected());
            if (needClickAnim) {
                convertView.setBackgroundColor(data.isSelected() ? mContext.getResources().getColor(R.color.bg_app) : mContext.getResources().getColor(R.color.bg_white));
            }
        }

        public void setNeedClickAnim(boolean needClickAnim) {
            this.needClickAnim = needClickAnim;
        }

        public DataAdapter2 getChildAdapter() {
            return childAdapter;
        }

        public void setChildAdapter(DataAdapter2 childAdapter) {
            this.childAdapter = childAdapter;
        }

        public void changeSelectedStatus(int position) {
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    MResQueryIdPairData data = datas.get(i);
                    data.setSelected(i == position);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Keeps the last selected row and follows selected children down to a leaf. It returns
         * null when nothing is selected, or when the selected row has children but none of them is
         * selected.
         */
        public MResQueryIdPairData getSelectedData() {
            MResQueryIdPairData result = null;
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (MResQueryIdPairData data : datas) {
                    if (data.isSelected()) {
                        result = getCurrNodeSeletedData(data);
                    }
                }
            }
            return result;
        }

        /**
         * Holds one entry for every top-level row, selected or not, keyed by its id. A leaf row
         * maps to itself; any other row maps to its deepest selected descendant, or null. Rows
         * sharing an id overwrite each other. Example: [A(id 1)[B selected, C], D(id 2)] gives {1:
         * B, 2: D}.
         */
        public Map getSelectedDataMap() {
            Map<Long, MResQueryIdPairData> map = new HashMap<>();
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (MResQueryIdPairData data : datas) {
                    MResQueryIdPairData result = getCurrNodeSeletedData(data);
                    map.put(data.getTheId(), result);
                }
            }
            return map;
        }

        /**
         * Recursive: a null node or a leaf returns itself; otherwise the last selected child is
         * followed. Example: A with children [B selected with children [C, D selected]] returns D;
         * a node with children but none selected returns null.
         */
        public MResQueryIdPairData getCurrNodeSeletedData(MResQueryIdPairData data) {
            MResQueryIdPairData result = null;
            if (data == null || ArrayListUtil.isEmpty(data.getChildren())) {
                result = data;
            } else {
                for (MResQueryIdPairData temp : data.getChildren()) {
                    if (temp.isSelected()) {
                        result = getCurrNodeSeletedData(temp);
                    }
                }
            }
            return result;
        }

        /**
         * Returns the selected row of this list itself without descending, or null when the list
         * is empty or nothing is selected.
         */
        public MResQueryIdPairData getColumnSelectedData() {
            List<MResQueryIdPairData> datas = getDatas();
            int index = getSelectedIndex();
            MResQueryIdPairData data = null;
            if (!ArrayListUtil.isEmpty(datas) && index >= 0) {
                data = datas.get(index);
            }
            return data;
        }

        /**
         * Index of the last selected row, or -1 when the list is empty or nothing is selected.
         */
        public int getSelectedIndex() {
            int index = -1;
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    MResQueryIdPairData data = datas.get(i);
                    if (data.isSelected()) {
                        index = i;
                    }
                }
            }
            return index;
        }
    }

    /**
     * Rows for popup 5. Each row has a name checkbox and a second checkbox whose checked state
     * means descending order: sort value 1 shows ascending and any other value shows descending.
     */
    private class DataAdapter3 extends QuickAdapter<MResQueryIdPairData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.common_popup_text_item3;
        }

        @Override
        protected void fillView(final int position, final View convertView, ViewGroup parent, final MResQueryIdPairData data) {
            final AQuery query = new AQuery(convertView);
            query.id(R.id.common_popup_check3).text(data.getName()).checked(data.isSelected());

            // Selected rows get the app background, others white.
            convertView.setBackgroundColor(data.isSelected() ? mContext.getResources().getColor(R.color.bg_app) : mContext.getResources().getColor(R.color.bg_white));

            final CheckBox checkBox = query.id(R.id.common_popup_ascending_check3).getCheckBox();
            final boolean isAcceding = data.getSortVal() == 1L;
            // Only the selected row gets the selector arrow drawable; the others show the default
            // arrow.
            checkBox.setCompoundDrawablesWithIntrinsicBounds(data.isSelected() ? R.drawable.ask_selector_query_arrow_default_ascending : R.drawable.ask_query_arrow_default, 0, 0, 0);
            checkBox.setChecked(!isAcceding);
            checkBox.setText(isAcceding ? "（升序排列）" : "（降序排列）");
            // A CheckBox toggles itself before its click listener runs, so isChecked() here is
            // already the new state. On an unselected row the toggle is undone and the row becomes
            // selected instead. On the selected row, the new state sets the sort value: unchecked
            // gives 1 (ascending) and checked gives 2 (descending).
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkbox = (CheckBox) v;
                    if (!data.isSelected()) {
                        checkbox.setChecked(!checkbox.isChecked());
                        changeSelectedStatus(position);
                    } else {
                        if (!checkbox.isChecked()) {
                            data.setSortVal(1L);
                            checkBox.setText("（升序排列）");
                        } else {
                            data.setSortVal(2L);
                            checkBox.setText("（降序排列）");
                        }
                    }
                }
            });
            // Same view as the name checkbox bound at the top of fillView; this listener replaces
            // any earlier one on the recycled view.
            final CheckBox checkBox2 = query.id(R.id.common_popup_check3).getCheckBox();
            // After the self-toggle, checked means the row was unselected, so it becomes selected.
            // Unchecked means the selected row was tapped again: the name box is re-checked and
            // the sort checkbox flips, with its label and the sort value following the new state.
            checkBox2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox2.isChecked()) {
                        changeSelectedStatus(position);
                    } else {
                        checkBox2.setChecked(true);
                        checkBox.setChecked(!checkBox.isChecked());
                        checkBox.setText(checkBox.isChecked() ? "（降序排列）" : "（升序排列）");
                        data.setSortVal(checkBox.isChecked() ? 2L : 1L);
                    }
                }
            });
        }

        /**
         * Leaves only the row at position selected and redraws, which also resets each row's arrow
         * drawable and background.
         */
        public void changeSelectedStatus(int position) {
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    MResQueryIdPairData data = datas.get(i);
                    data.setSelected(i == position);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the last selected row with no descent into children, or null if none is
         * selected.
         */
        public MResQueryIdPairData getSelectedData() {
            MResQueryIdPairData result = null;
            List<MResQueryIdPairData> datas = getDatas();
            if (!ArrayListUtil.isEmpty(datas)) {
                for (MResQueryIdPairData data : datas) {
                    if (data.isSelected()) {
                        result = data;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Which item is passed (the tapped row or the deepest selected node) depends on the popup and
     * the column.
     */
    public interface OnListItemClicked {
        public void onClick(MResQueryIdPairData data);
    }

    public interface OnResetBtnClicked {
        public void onClick();
    }

    /**
     * selectedDataMap and columnData are null when the call comes from popup 5.
     */
    public interface OnCompleteBtnClicked {
        public void onClick(MResQueryIdPairData data, Map<Long, MResQueryIdPairData> selectedDataMap, MResQueryIdPairData columnData);
    }

    public OnListItemClicked getListItemClickListener1() {
        return mListItemClickListener1;
    }

    public void setListItemClickListener1(OnListItemClicked listItemClickListener1) {
        this.mListItemClickListener1 = listItemClickListener1;
    }

    public OnListItemClicked getListItemClickListener2() {
        return mListItemClickListener2;
    }

    public void setListItemClickListener2(OnListItemClicked listItemClickListener2) {
        this.mListItemClickListener2 = listItemClickListener2;
    }

    public OnListItemClicked getListItemClickListener3() {
        return mListItemClickListener3;
    }

    public void setListItemClickListener3(OnListItemClicked listItemClickListener3) {
        this.mListItemClickListener3 = listItemClickListener3;
    }

    /**
     * Returns true once any init call has built a popup, until setInited(false) is called.
     */
    public boolean isInited() {
        return mIsInited;
    }

    public void setInited(boolean inited) {
        mIsInited = inited;
    }


}
