/*
 * Shows each MResQueryTableIconData as two text fields, value and name, using one layout for every
 * view type.
 */
package com.valrorio.app.module.query.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.wendianshi.app.ask.R;

/**
 * Text grid of value/name cells (no icon); QueryTableDataAdapter2 is the icon version.
 */
public class QueryTableDataAdapter extends QuickAdapter<MResQueryTableIconData> {

    private Context mContext;

    public QueryTableDataAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected int getLayoutRes(int type) {
        // The type argument is ignored, so every item uses the same layout.
        return R.layout.query_table_data_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTableIconData data) {
        // A new AQuery wraps the possibly recycled row on each fill, and both texts are set every
        // time, so a reused row shows the current item.
        AQuery query = new AQuery(convertView);
        query.id(R.id.query_table_data_item_val).text(data.getVal());
        query.id(R.id.query_table_data_item_name).text(data.getName());
    }
}
