/*
 * Shows a titled grid of albums. The title and album list are passed in when the view is
 * constructed, and it inflates its layout into itself once. An inner BaseAdapter feeds the grid:
 * each cell shows the album name and a cover image loaded by Glide. The list is given to the
 * adapter once, so changing the outer list later only shows up when the grid rebinds.
 */
package com.valrorio.app.module.query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAlbumData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAlbumTreeData;
import com.wendianshi.app.ask.R;

import java.util.List;

public class CityAlbumView extends FrameLayout {

    private Context mContext;
    private String mAlbumName = "";
    private List<MResQueryAlbumTreeData> mAlbumList;
    private TextView mAlbumNameTextView;
    private ChildGridView mChildAlbumGrid;
    private AlbumAdapter mAdapter;

    public CityAlbumView(Context context, String AlbumName, List<MResQueryAlbumTreeData> datas) {
        this(context, null, AlbumName, datas);
    }

    public CityAlbumView(Context context, AttributeSet attrs, String AlbumName, List<MResQueryAlbumTreeData> datas) {
        this(context, attrs, 0, AlbumName, datas);
    }

    /**
     * All constructors end here. The name and list are stored before initView runs, because
     * initView reads them at once.
     */
    public CityAlbumView(Context context, AttributeSet attrs, int defStyleAttr, String albumName, List<MResQueryAlbumTreeData> datas) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mAlbumList = datas;
        mAlbumName = albumName;

        initView(context);
    }

    private void initView(Context context) {

        View view = View.inflate(context, R.layout.query_city_detail_lyrw_album_view, this);
        // Inflating with this as the root returns this view, so the lookups search the newly added
        // layout.
        if (view != null) {
            mAlbumNameTextView = (TextView) view.findViewById(R.id.query_city_detail_lyrw_album_name);
            mChildAlbumGrid = (ChildGridView) view.findViewById(R.id.qeury_city_detail_lyrw_album_grid);
        }

        // 设置名字
        mAlbumNameTextView.setText(mAlbumName);

        // 设置专辑列表
        mAdapter = new AlbumAdapter();
        mAdapter.setDatas(mAlbumList);
        mChildAlbumGrid.setAdapter(mAdapter);
    }

    /**
     * The items are declared as MResQueryAlbumTreeData but returned as MResQueryAlbumData. This
     * compiles only because the tree type is a subtype of the album type.
     */
    private class AlbumAdapter extends BaseAdapter {

        List<MResQueryAlbumTreeData> mDatas;

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an error.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public MResQueryAlbumData getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the recycled cell when there is one, and inflates a new cell only for the
            // first use of a slot.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.query_city_detail_lyrw_album_item, null);
            }

            AQuery query = new AQuery(convertView);
            MResQueryAlbumData data = getItem(position);

            // 名字
            query.id(R.id.query_city_detail_lyrw_album_item_name).text(data.getAlbumName());
            // 图片
            ImageView coverView = query.id(R.id.query_city_detail_lyrw_album_item_cover_img).getImageView();

            // Decodes the cover at 400x400 and caches the source data on disk. It skips the memory
            // cache, so each bind reads from disk or the network again.
            Glide.with(mContext).load(data.getImgUrl())
                    .override(400, 400)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(coverView);
            return convertView;
        }

        public List<MResQueryAlbumTreeData> getDatas() {
            return mDatas;
        }

        /**
         * Refreshes the grid straight away, so it can be called after the adapter is attached.
         */
        public void setDatas(List<MResQueryAlbumTreeData> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }
}
