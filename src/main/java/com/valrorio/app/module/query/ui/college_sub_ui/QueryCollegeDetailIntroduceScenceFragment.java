/*
 * Shows a school's scenery albums in a grid and opens an image gallery for the album tapped.
 * setAlbumList gives a non-empty list to the grid's adapter, and each cell keeps its album as the
 * view tag. A tap reads that tag and requests up to mSize images from offset 0. The result becomes
 * a URL list for the gallery, or a toast when it holds no images.
 */
package com.valrorio.app.module.query.ui.college_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAlbumData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAlbumImgData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校简介 校园风景相册
 */
@SuppressLint("ValidFragment")
public class QueryCollegeDetailIntroduceScenceFragment extends UsualFragment {

    private AQuery mQuery;

    private List<MResQueryAlbumData> mAlbumList;

    private ChildGridView mAlbumGrid;
    private AlbumAdapter mAlbumAdapter;

    /**
     * Page size for the image request. With the start fixed at 0, only the first 1000 images of an
     * album reach the gallery.
     */
    private int mSize = 1000;

    public QueryCollegeDetailIntroduceScenceFragment() {
    }

    public QueryCollegeDetailIntroduceScenceFragment(List<MResQueryAlbumData> albumList) {
        mAlbumList = albumList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_college_detail_introduce_scenery_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mAlbumGrid = (ChildGridView) mQuery.id(R.id.introduce_scenery_album_grid).getView();
        mAlbumAdapter = new AlbumAdapter();
        mAlbumGrid.setAdapter(mAlbumAdapter);
    }

    private void setEvent() {
        // 设置相册点击事件
        mAlbumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // AlbumAdapter.getView sets this tag, so the tapped cell carries its own album.
                MResQueryAlbumData data = (MResQueryAlbumData) view.getTag();
                requestAlbumImages(data.getAlbumId() + "");
            }
        });
    }

    private void refreshUI() {
        // An empty or null list leaves the grid showing its earlier albums. A non-empty list needs
        // mAlbumAdapter, which exists only after initView, so setAlbumList must come after
        // onActivityCreated.
        if (!ArrayListUtil.isEmpty(mAlbumList))
            mAlbumAdapter.setDatas(mAlbumList);
    }

    public List<MResQueryAlbumData> getAlbumList() {
        return mAlbumList;
    }

    public void setAlbumList(List<MResQueryAlbumData> mAlbumList) {
        this.mAlbumList = mAlbumList;
        refreshUI();
    }

    /**
     * One URL per image in response order. A null or empty response gives an empty list, which
     * leads to the toast in requestAlbumImages.
     */
    private List<String> getImageUrlList(List<MResQueryAlbumImgData> datas) {
        List<String> urlList = new ArrayList<>();
        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQueryAlbumImgData data : datas)
                urlList.add(data.getImgUrl());
        }
        return urlList;
    }

    // 院校校园风景图相册
    private class AlbumAdapter extends BaseAdapter {

        List<MResQueryAlbumData> mDatas;

        @Override
        public int getCount() {
            // A null list counts as zero cells, so the grid stays empty until setDatas is called.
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
            // Recycled cells are reused, and every field below is set again each time so no
            // earlier album shows through.
            if (convertView == null)
                convertView = View.inflate(getContext(), R.layout.query_college_detail_introduce_scenery_item, null);

            MResQueryAlbumData data = getItem(position);

            ImageView imageView = new AQuery(convertView).id(R.id.introuce_scenery_item_album_cover).getImageView();

            // Covers are scaled to 400 by 400, cached on disk as fetched, and kept out of the
            // memory cache.
            Glide.with(getContext()).load(data.getImgUrl())
                    .override(400, 400).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(imageView);

            ViewUtil.setText(convertView, R.id.introduce_scenery_item_album_name, data.getAlbumName());

            convertView.setTag(data);

            return convertView;
        }

        public List<MResQueryAlbumData> getDatas() {
            return mDatas;
        }

        public void setDatas(List<MResQueryAlbumData> mDatas) {
            this.mDatas = mDatas;
            // The grid rebuilds its cells from the new list.
            notifyDataSetChanged();
        }
    }

    // 请求相册图片列表数据
    private void requestAlbumImages(String albumId) {
        // The request always starts at offset 0 with mSize as the page size.
        String start = 0 + "";
        String size = mSize + "";
        Request.getQueryAlbumListAlbumImages(albumId, start, size, ListenerAdapter.createArrayListener(MResQueryAlbumImgData.class, new UsualDataBackListener<List<MResQueryAlbumImgData>>(QueryCollegeDetailIntroduceScenceFragment.this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryAlbumImgData> data) {
                if (isSuccess) {
                    List<String> urlList = getImageUrlList(data);
                    if (!ArrayListUtil.isEmpty(urlList)) {
                        FragmentJumpUtil.toImageGallery(getUsualFragment(), urlList, 0);
                    } else {
                        showToast("该相册没有照片！");
                    }
                }
            }
        }));
    }

}
