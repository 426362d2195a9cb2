/*
 * A bottom-style share dialog that shows a grid of targets, each with an icon, a label and an
 * optional click action. The caller passes the items to setShareDatas before showing the dialog.
 * onViewCreated then binds them to a ShareAdapter and wires the cancel button and the grid item
 * clicks. An item click runs only that item's own listener, and the dialog stays open unless the
 * listener closes it.
 */
package com.valrorio.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.androidquery.AQuery;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment {

    public static final String TAG = ShareDialog.class.getSimpleName();
    private AQuery mQuery;
    private boolean report;
    /**
     * The adapter is given this same list object, not a copy.
     */
    private List<SharItemData> mDatas = new ArrayList<>();

    /**
     * One grid entry. clickListener has no getter; the outer dialog's item-click handler reads the
     * field directly.
     */
    public static class SharItemData {
        private int mImageId;
        private String mText;
        private View.OnClickListener clickListener;

        public SharItemData() {
        }

        public SharItemData(int imageId, String text) {
            mImageId = imageId;
            mText = text;
        }

        public SharItemData(int imageId, String text, View.OnClickListener l) {
            this(imageId, text);
            this.clickListener = l;
        }

        public int getImageId() {
            return mImageId;
        }

        public void setImageId(int mImageId) {
            this.mImageId = mImageId;
        }

        public String getText() {
            return mText;
        }

        public void setText(String mText) {
            this.mText = mText;
        }

        public void setOnClickListener(View.OnClickListener l) {
            this.clickListener = l;
        }
    }

    /**
     * The list is always cleared first, so when ListUtils.isEmpty reports the input empty, the
     * grid ends up with no items.
     */
    public void setShareDatas(List<SharItemData> datas) {
        mDatas.clear();
        if (!ListUtils.isEmpty(datas)) {
            mDatas.addAll(datas);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.common_dialog_share, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog for it to be applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.alert_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        setEvent();
    }

    private void initView() {
        mQuery = new AQuery(getView());
        GridView gridView = mQuery.id(R.id.dialog_share_grid).getGridView();
        ShareAdapter adapter = new ShareAdapter();
        adapter.setDatas(mDatas);
        gridView.setAdapter(adapter);
    }

    private void setEvent() {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mQuery.id(R.id.dialog_share_cancel_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
        final GridView gridView = mQuery.id(R.id.dialog_share_grid).getGridView();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The instanceof check guards the cast before the item at that position is looked
                // up.
                if (gridView.getAdapter() instanceof ShareAdapter) {
                    ShareAdapter adapter = (ShareAdapter) gridView.getAdapter();
                    SharItemData itemData = adapter.getItem(position);
                    // Items without a listener ignore clicks.
                    if (itemData != null && itemData.clickListener != null) {
                        itemData.clickListener.onClick(view);
                    }
                }
            }
        });
    }

    private class ShareAdapter extends BaseAdapter {

        /**
         * Null until setDatas is called; getCount then reports 0, so getItem is never reached.
         */
        List<SharItemData> mDatas;

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public SharItemData getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since items have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and only new rows are inflated, without a parent.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.common_dialog_share_item, null);
            }

            AQuery query = new AQuery(convertView);
            SharItemData data = getItem(position);
            // getImageId is a drawable resource id handed to AQuery.
            query.id(R.id.share_dialog_item_img).image(data.getImageId());
            query.id(R.id.share_dialog_item_text).text(data.getText());

            return convertView;
        }

        public void setDatas(List<SharItemData> mDatas) {
            this.mDatas = mDatas;
        }
    }

}
