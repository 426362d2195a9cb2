/*
 * Wraps another ListAdapter so that a list with no data shows one placeholder row instead of
 * nothing. While the inner adapter has rows, count, item, id, view type and view calls pass
 * straight to it. When its count is zero, the wrapper reports one row of an extra view type. That
 * row shows either the supplied custom view or an inflated default layout filled with the
 * configured text and icon. The inner adapter's change notifications are relayed so the list
 * switches between the two states.
 */
package com.valrorio.app.module.common.adapter;

import android.database.DataSetObserver;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valrorio.app.util.ViewUtil;
import com.wendianshi.app.ask.R;

/**
 * 给ListView提供数据为空时的功能<br/> <br/>
 *
 * 使用方法：2种 <br />
 * 方式一：使用默认的空数据提示模板<br />
 * mList.setAdapter( new EmptyViewAdapter( yourAdapter ) ); <br />
 * 方式二：使用自定义的空数据提示模板<br />
 * mList.setAdapter( new EmptyViewAdapter( yourAdapter, view ) ); <br /><br />
 *
 * 提供了三个构造器
 *
 * @see #EmptyViewAdapter(ListAdapter)
 * @see #EmptyViewAdapter(ListAdapter, String, int)
 * @see #EmptyViewAdapter(ListAdapter, View)
 */
public class EmptyViewAdapter extends BaseAdapter {

    private View mEmptyView;
    private String mEmptyString;
    private int mIconRes;
    private ListAdapter mAdapter;

    private static final int DEFAULT_ITEM_ID = -1004329;

    /**
     * 构造器：创建一个新的 {@link android.widget.Adapter}<br/>
     * 此Adapter用于 {@link android.widget.ListView}或{@link android.widget.GridView}<br/>
     * 当所传递的列表数据为空时，显示一个空数据提示View。
     *
     * @param innerAdapter ListView原来所用的Adapter，即真实的数据提供者
     */
    public EmptyViewAdapter(ListAdapter innerAdapter) {
        // Checked before the observer is registered, because every later call reads mAdapter
        // without a null guard.
        if (innerAdapter == null) {
            throw new NullPointerException("Inner adapter must be no nil.");
        }
        mAdapter = innerAdapter;
        //监听内部Adapter的数据变化，并同步通知本Adapter
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Relaying makes the list ask for getCount again, so when the inner data goes from
                // 0 to 5 rows the placeholder row is replaced by the real rows.
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * 构造器：创建一个新的带有定义数据为空时的提示信息和图片的Adapter
     *
     * @param innerAdapter ListView原来所用的Adapter
     * @param emptyString  要显示的空数据提示信息
     * @param iconRes      要显示的提示图片资源ID
     */
    public EmptyViewAdapter(ListAdapter innerAdapter, String emptyString, @DrawableRes int iconRes) {
        this(innerAdapter);
        mEmptyString = emptyString;
        mIconRes = iconRes;
    }

    /**
     * 构造器：创建一个新的带有自定义空数据View的Adapter
     *
     * @param innerAdapter ListView原来所用的Adapter
     * @param emptyView    自定义的空数据View，当ListView数据为空时将显示此View
     */
    public EmptyViewAdapter(ListAdapter innerAdapter, View emptyView) {
        this(innerAdapter);
        mEmptyView = emptyView;
    }

    /**
     * 设置数据为空时的提示信息文本
     *
     * @param emptyString 提示信息文本
     */
    public void setEmptyString(String emptyString) {
        mEmptyString = emptyString;
    }

    /**
     * 设置数据为空时的提示图片
     *
     * @param _iconRes 提示图片的资源ID
     */
    public void setIconRes(@DrawableRes int _iconRes) {
        mIconRes = _iconRes;
    }

    @Override
    public int getCount() {
        int realCount = mAdapter.getCount();
        // An inner count of 0 gives 1 row (the placeholder); an inner count of 3 gives 3.
        return realCount == 0 ? /**空数据时只需返回1个空的item*/1 : realCount;
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no data object behind it, so null is returned for it.
        return mAdapter.getCount() > 0 ? mAdapter.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getCount() > 0 ? position : getEmptyItemId();
    }

    /**
     * 数据为空时，这一条显示空数据提示的View所占的ID
     * <br/><br/>
     * <p> 子类可以重载此方法来设置自定义的ID</p>
     *
     * @return 值：-1
     */
    protected long getEmptyItemId() {
        // With data, ids are the row positions; only the placeholder row gets this value.
        return -1;
    }

    @Override
    public int getViewTypeCount() {  //增加一种
        // The extra type is the last index. For example, an inner adapter with 2 types gives 3
        // here, and the placeholder uses type 2.
        return mAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) { //如果当前没有数据则是空数据类型
        return mAdapter.getCount() > 0 ? mAdapter.getItemViewType(position) : getViewTypeCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        if (mAdapter.getCount() > 0) {
            resultView = mAdapter.getView(position, convertView, parent);
        } else {
            // The placeholder has its own view type, so a recycled convertView here is an earlier
            // placeholder and can be reused without inflating again.
            if (convertView == null) {
                if (mEmptyView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.common_empty_view, null);
                } else {
                    convertView = mEmptyView;
                }
            }
            // Only the default layout is refilled, on every call, so values set through
            // setEmptyString or setIconRes show on the next getView.
            if (mEmptyView == null) {
                fillUsualView(convertView);
            }
            resultView = convertView;
        }

        return resultView;
    }

    private void fillUsualView(View view) {
        TextView emptyTip = (TextView) ViewUtil.getHolderView(view, R.id.common_emty_view_text);
        // A null text keeps the layout's own text, and an icon id of 0 or less keeps its drawable;
        // a set icon is drawn above the text.
        if (mEmptyString != null) {
            emptyTip.setText(mEmptyString);
        }

        if (mIconRes > 0) {
            emptyTip.setCompoundDrawablesWithIntrinsicBounds(0, mIconRes, 0, 0);
        }
    }
}
