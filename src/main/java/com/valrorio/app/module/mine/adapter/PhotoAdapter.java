/*
 * Shows a list of image paths as photo cells, followed by an add cell unless the adapter is
 * show-only or already holds mMaxCount paths. The item click listener set up in the constructor
 * opens MakePhotoDialog for the add cell and the image gallery for any other cell, both only while
 * mTouchAble is set. Picked paths are appended through addImagesInner, which reports the first new
 * path to the add listener. A cell's delete button reads its position from its tag, removes that
 * path, calls the onImageDeleted hook, refreshes the list, then reports the removed path to the
 * remove listener.
 */
package com.valrorio.app.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.dialog.MakePhotoDialog;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    //最大上传的张数
    private int mMaxCount = Integer.MAX_VALUE;
    //是否支持裁剪
    protected boolean mIsCrop;
    //是否只是显示
    private boolean mIsShowOnly = false;
    //是否可以点击
    private boolean mTouchAble = true;

    /**
     * Its fragment manager hosts the photo dialog and it is passed to FragmentJumpUtil for the
     * gallery, so it must be set before either kind of cell is tapped.
     */
    private UsualFragment mFragment;

    public boolean isTouchAble() {
        return mTouchAble;
    }

    public void setTouchAble(boolean touchAble) {
        mTouchAble = touchAble;
    }

    public boolean isIsShowOnly() {
        return mIsShowOnly;
    }

    public void setIsShowOnly(boolean isShowOnly) {
        mIsShowOnly = isShowOnly;
        // The refresh is needed because show-only mode changes getCount by removing the add cell.
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        return mMaxCount;
    }
    public int isMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        // There is no refresh here, so a new limit only shows after the next notifyDataSetChanged.
        mMaxCount = maxCount;
    }

    public boolean isIsCrop() {
        return mIsCrop;
    }

    public void setIsCrop(boolean isCrop) {
        mIsCrop = isCrop;
    }

    /**
     * 跳到选择图片页面
     */
    protected void onToChoosePhoto(){
        MakePhotoDialog dialog = new MakePhotoDialog();
        dialog.setCrop(mIsCrop);
        dialog.setOnMakePhotoListener(new MakePhotoDialog.OnMakePhotoListener() {
            @Override
            public void onComplete(List<String> imgFilePaths) {
                // A null result from the dialog adds nothing.
                if(imgFilePaths != null){
                    addImagesInner(imgFilePaths);
                }
            }
        });
        dialog.show(mFragment.getFragmentManager(),"图片选择对话框");

    }

    public UsualFragment getFragment() {
        return mFragment;
    }

    public void setFragment(UsualFragment fragment) {
        mFragment = fragment;
    }

    //Image 集合
    //保存图片的路径
    protected List<String> mImages = new ArrayList<>();

    public PhotoAdapter(UsualFragment fragment, AbsListView listView){
        mFragment = fragment;
        // 回调
        if(listView!=null){
            // The listener lives on the list view and counts through the parent's adapter, so the
            // last position opens the dialog only when an add cell exists.
            listView.setOnItemClickListener(new AbsListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mTouchAble) {
                        // 上传按钮放在最后
                        if ( showAddBtn() && position == parent.getAdapter().getCount() - 1) {
                            //跳到选择图片页面
                            onToChoosePhoto();
                        } else {
                            //跳到查看图片页面
                            onToGallary(position);
                        }
                    }
                }
            });
        }

    }

    public List<String> getImages() {
        // Returns a copy, so callers cannot change the adapter's paths through it.
        return new ArrayList<>(mImages);
    }
    public void setImages(List<String> images){
        // Replaces all paths; a null list just clears them.
        this.mImages.clear();
        if(images != null) {
            this.mImages.addAll(images);
        }
        notifyDataSetChanged();
    }
    public void addImages(List<String> images){
        addImagesInner(images);
    }
    /**
     * 添加图片
     * @param images
     */
    protected void addImagesInner(List<String> images) {
        if ( images != null  ) {
            // New paths go after the existing ones, and only the first of them is reported to the
            // add listener.
            mImages.addAll(images);
            if( mAddListener!=null ){
                mAddListener.onAdd(images.get(0));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int size = 0;
        if ( mImages!=null )    size = mImages.size();

        // With a limit of 3: two paths give 3 cells, the third being the add cell; three paths
        // give 3 cells and no add cell; show-only with two paths gives 2 cells.
        if(mIsShowOnly || size >= mMaxCount){
            return size;
        }
        return size + 1;

    }


    @Override
    public String getItem(int position) {
        // The add cell's position is past the last path, so it yields null.
        if ( mImages!=null && position<mImages.size() ) {
            return mImages.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 是否显示上传按钮
     */
    private boolean showAddBtn() {
        int count = 0;
        if ( mImages!=null )   count = mImages.size();

        int itemCount = getCount();
        // True exactly when getCount counted an extra add cell beyond the paths.
        return count < itemCount;
    }

    /**
     * 删除图片
     */
    private void deleteImage(int position  ){
        // Out-of-range positions are ignored without a refresh.
        if( position>=0 && position<mImages.size() ){
            mImages.remove(position);
            onImageDeleted(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 跳到图片画廊
     */
    protected void onToGallary(int position){
        if (mImages != null) {
            FragmentJumpUtil.toImageGallery(mFragment,mImages, position);
        }
    }

    /**
     * 删除后的回调
     * @param position
     */
    protected void onImageDeleted(int position){

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.common_item_of_small_photo, null);
            AQuery q = new AQuery(convertView);
            // The delete listener is attached once per inflated view and reads the position from
            // the tag set on every bind, so a recycled view deletes the cell it currently shows.
            q.id(R.id.common_photo_item_delete_btn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTouchAble) {
                        int delpos = (Integer) v.getTag();
                        // 删除前取出被删图片的路径
                        String imgPath = PhotoAdapter.this.getItem(delpos);
                        deleteImage(delpos);
                        // The remove listener is told only after the list and views are updated.
                        if (mRemoveListener != null) mRemoveListener.onRemove(imgPath);
                    }
                }
            });
        }
        AQuery q = new AQuery(convertView);

        int imgSize = 0;
        if(mImages != null)imgSize = mImages.size();
        boolean isMaxCount =  imgSize >= mMaxCount;
        // At the limit or in show-only mode there is no add cell, so every position is an image.
        // Otherwise the position after the last image is treated as the add cell.
        boolean isShowImage = position < imgSize;
        if(isMaxCount) isShowImage = true;
        // Below the limit, the add cell is drawn for a position at or past the last path, for
        // example position 2 with two paths.
        boolean isShowAdd = !isMaxCount;
        if (isShowImage) {
            q.id(R.id.common_photo_item_img_layout).visible();
            q.id(R.id.common_photo_item_add_btn).gone();
            //显示图片
            String imgPath = this.getItem(position);
            //图片加载用 Glide
            ImageView img = (ImageView)convertView.findViewById(R.id.common_photo_item_img);
            Glide.with(parent.getContext())
                    .load(imgPath)
                    .into(img);

            // The position tag feeds the delete handler above; show-only mode hides the button.
            q.id(R.id.common_photo_item_delete_btn).tag(position).visibility(mIsShowOnly ? View.GONE : View.VISIBLE);
        } else if (isShowAdd) {
            q.id(R.id.common_photo_item_img_layout).gone();
            q.id(R.id.common_photo_item_add_btn).visible();
        }
        return convertView;
    }

    private OnImageAddListener mAddListener;

    private OnImageRemoveListener mRemoveListener;

    public void setmAddListener(OnImageAddListener mAddListener) {
        this.mAddListener = mAddListener;
    }

    public void setmRemoveListener(OnImageRemoveListener mRemoveListener) {
        this.mRemoveListener = mRemoveListener;
    }

    public interface OnImageAddListener{
        void onAdd(String path);
    }
    public interface OnImageRemoveListener{
        void onRemove(String path);
    }
}
