/*
 * Grid adapter showing an icon, a value and a name for each table record; icons are loaded by
 * Glide into the recycled image view using the context passed at construction.
 */
package com.valrorio.app.module.query.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTableIconData;
import com.wendianshi.app.ask.R;

public class QueryTableDataAdapter2 extends QuickAdapter<MResQueryTableIconData> {

    /**
     * Context handed to Glide.with, which scopes each image request to it.
     */
    private Context mContext;

    public QueryTableDataAdapter2(Context context) {
        mContext = context;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.query_major_detail_obtain_employment_grid_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTableIconData data) {
        AQuery query = new AQuery(convertView);
        ImageView iconView = query.id(R.id.query_major_detail_obtain_employment_grid_item_icon).getImageView();
        // The downloaded source is cached on disk but the memory cache is skipped, so every rebind
        // decodes the icon again from disk or network.
        Glide.with(mContext).load(data.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache( true ).into(iconView);
        query.id(R.id.query_major_detail_obtain_employment_grid_item_val).text(data.getVal());
        query.id(R.id.query_major_detail_obtain_employment_grid_item_name).text(data.getName());
    }
}
