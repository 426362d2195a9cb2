/*
 * List adapter for a three-column entrance table: each row shows a name, an admission count and an
 * admission rate, using one layout for every view type.
 */
package com.valrorio.app.module.query.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEntranceData;
import com.wendianshi.app.ask.R;

public class QueryEntranceAdapter extends QuickAdapter<MResQueryEntranceData> {

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.query_college_detail_common_table_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, MResQueryEntranceData data) {
        // A fresh AQuery wrapper is made on each fill over the recycled row view.
        AQuery query = new AQuery(convertView);
        query.id(R.id.query_college_detail_common_table_val1).text(data.getName());
        query.id(R.id.query_college_detail_common_table_val2).text(data.getAdmissionCount()+"");
        // The rate is printed as-is followed by "%", e.g. 85 shows as "85%"; no rounding happens
        // here.
        query.id(R.id.query_college_detail_common_table_val3).text(data.getAdmissionRate()+"%");
    }
}
