/*
 * handleIntentData reads the image addresses and the start index and clamps the index into range.
 * initView builds a pager adapter that loads each address into its page with Glide, then moves to
 * the start page and shows the counter. A page listener added in setEvent keeps the counter text
 * in step with the selected page.
 */
package com.valrorio.app.module.common.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.module.common.adapter.QuickPagerAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;

/**
 * 图片浏览：左右滑动查看intent中"images"的图片，从第"pos"张开始，点击图片关闭
 */
public class ImageGallery extends BaseFragment {

    private static final String INTENT_EXTRA_IMAGES = "images";
    private static final String INTENT_EXTRA_POS = "pos";

    /**
     * Starts empty, so a missing extra gives an empty gallery rather than null. Every later read
     * relies on this list being non-null.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private int mPos;

    private ViewPager mPager;
    private TextView mTvIndex;

    @Override
    public int getLayoutId() {
        return R.layout.common_image_gallery;
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        if (intent != null) {
            ArrayList<String> images = intent.getStringArrayListExtra(INTENT_EXTRA_IMAGES);
            if (images != null) {
                mImages = images;
            }
            // Defaults to 0 when the extra is absent, and the next step clamps it. For example,
            // pos 7 with 5 images becomes 4; with no images, min gives -1, which max lifts to 0.
            mPos = intent.getIntExtra(INTENT_EXTRA_POS, 0);
        }
        // An index outside the list starts at the nearest end.
        mPos = Math.max(0, Math.min(mPos, mImages.size() - 1));
    }

    @Override
    protected void initView() {
        mPager = getViews(R.id.common_gallery_pager);
        mTvIndex = getViews(R.id.common_gallery_index);

        QuickPagerAdapter<String> adapter = new QuickPagerAdapter<String>() {
            @Override
            protected int getLayoutRes(int type) {
                return R.layout.common_image_gallery_item;
            }

            @Override
            protected void fillView(int position, View convertView, ViewGroup parent, String url) {
                ImageView imageView = (ImageView) convertView.findViewById(R.id.common_gallery_item_img);
                // Glide is bound to this fragment, so its loads follow the fragment's lifecycle.
                Glide.with(ImageGallery.this).load(url).into(imageView);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        };
        mPager.setAdapter(adapter);
        // The pages are set before setCurrentItem, so the pager already holds them when it moves
        // to mPos.
        adapter.setDatas(mImages);
        // false moves to the page without the scroll animation.
        mPager.setCurrentItem(mPos, false);
        // Shown directly for the start page; later pages update through onPageSelected.
        showIndex(mPos);
    }

    @Override
    protected void setEvent() {
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * 例如共5张时第1张显示"1/5"
     */
    private void showIndex(int position) {
        // With no images the counter is hidden instead of showing a count of 0.
        if (mImages.isEmpty()) {
            mTvIndex.setVisibility(View.GONE);
        } else {
            mTvIndex.setVisibility(View.VISIBLE);
            // The zero-based position is shown one-based: position 2 of 5 shows "3/5".
            mTvIndex.setText((position + 1) + "/" + mImages.size());
        }
    }
}
