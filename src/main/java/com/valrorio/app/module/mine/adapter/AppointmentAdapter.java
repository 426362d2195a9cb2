/*
 * Binds appointment rows of one fixed layout from items of any type T. A caller-supplied
 * DataGetter converts each item into an AppointmentListData, whose strings fill views cached in a
 * ViewHolder kept on the row's tag. Rows are left unbound when there is no getter. The last row
 * shows the long divider and every other row the short one. Taps on the round head icon go to the
 * listener set through setOnItemIconClickListener, which is read at click time, so it may be set
 * after rows are bound.
 */
package com.valrorio.app.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.util.GlideUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

public class AppointmentAdapter<T> extends QuickAdapter<T> {
    private DataGetter<T,AppointmentListData> mGetter;
    private OnItemIconClickEvent<T> mIconClick;

    public AppointmentAdapter(DataGetter<T, AppointmentListData> getter){
        mGetter=getter;
    }

    public void setOnItemIconClickListener(OnItemIconClickEvent<T> l){
        mIconClick = l;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.mine_appointment_list_item;
    }

    @Override
    protected void fillView(final int position, final View convertView, ViewGroup parent, final T data) {
        // A recycled row already carries its holder in the tag, so the findViewById lookups only
        // run the first time a row view is bound.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if(holder == null ) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Without a getter nothing is bound at all, including the dividers and the icon click
        // handler.
        if(mGetter != null){
            final AppointmentListData itemData= mGetter.getData(data);
            // A null result skips only the image and text updates; the dividers and the click
            // handler are still set.
            if(itemData != null){
                GlideUtil.loadHeadIconDefault(convertView.getContext(),itemData.mImgUrl,holder.mCircleImg);
                holder.mTvName.setText(itemData.mName);
                holder.mTvTime.setText(itemData.mTimeDesc);
                holder.mTvPrice.setText(itemData.mPrice);
                holder.mTvStatus.setText(itemData.mStatus);
            }
            // With three rows, positions 0 and 1 get the short divider and position 2 gets the
            // long one.
            boolean shortDivVisible = position<getCount()-1;
            holder.mDivShort.setVisibility(shortDivVisible ? View.VISIBLE : View.GONE);
            holder.mDivLong.setVisibility(shortDivVisible ? View.GONE : View.VISIBLE);
            // A fresh listener replaces the one from the view's previous binding, so the captured
            // position and data always match the row now shown.
            holder.mCircleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mIconClick != null){
                        mIconClick.onIconClickEvent(convertView,position,data);
                    }
                }
            });
        }
    }

    private class ViewHolder{
        //名字
        TextView mTvName;
        //时间
        TextView mTvTime;
        //头像
        CircleImageView mCircleImg;
        //价格
        TextView mTvPrice;
        //状态
        TextView mTvStatus;
        //分割线1
        View mDivShort;
        //分割线2
        View mDivLong;

        public ViewHolder(View view){
            mCircleImg = (CircleImageView) view.findViewById(R.id.mine_ask_item_img_icon);
            mTvName = (TextView) view.findViewById(R.id.mine_appointment_item_name);
            mTvTime = (TextView) view.findViewById(R.id.mine_appointment_item_time);
            mTvPrice = (TextView) view.findViewById(R.id.mine_appointment_item_price);
            mTvStatus = (TextView) view.findViewById(R.id.mine_appointment_item_status);
            mDivShort = view.findViewById(R.id.item_div_short);
            mDivLong = view.findViewById(R.id.item_div_long);
        }
    }

    /**
     * Display strings for one row. fillView reads these package-private fields directly, and the
     * setters fill them from other packages.
     */
    public static class AppointmentListData{
        String mImgUrl;
        String mName;
        String mTimeDesc;
        String mPrice;
        String mStatus;

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public void setmTimeDesc(String mTimeDesc) {
            this.mTimeDesc = mTimeDesc;
        }

        public void setmPrice(String mPrice) {
            this.mPrice = mPrice;
        }

        public void setmStatus(String mStatus) {
            this.mStatus = mStatus;
        }
    }

}
