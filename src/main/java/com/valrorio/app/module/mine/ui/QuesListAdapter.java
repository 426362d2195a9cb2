/*
 * Fills rows of one layout from items of any type T, each row showing avatar, name, question text,
 * label, price and status. A DataGetter turns each item into a QuesListData, and a row is filled
 * only when a getter is set and returns non-null data. The QuestionType chosen at construction
 * decides whether a row shows one question or a follow-up with its original question beneath.
 * Status codes pick the status text and colours, and avatar taps go to an optional listener.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.ui.question.QuestionType;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.ResUtil;
import com.valrorio.app.util.ViewUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

public class QuesListAdapter<T> extends QuickAdapter<T>{
	private OnItemIconClickEvent<T> mIconClick;
	/**
	 * While this is null, fillView leaves every row unfilled.
	 */
	private DataGetter<T, QuesListData> mGetter;
	private QuestionType mType = QuestionType.kAsk;

	/**
	 * Flat row model filled by the caller's getter; the adapter reads its fields directly.
	 */
	public static class QuesListData {
		private String mImgUrl;
		private String mName;
		private double mPrice;
		private int mStatus;
		private String mPreQues;
		private String mQuesDesc;
		private String mLabel;
		/**
		 * Defaults to true, so the price shows unless the getter turns it off.
		 */
		private boolean isPriceVisiable = true;
		
		public void setmImgUrl(String mImgUrl) {
			this.mImgUrl = mImgUrl;
		}
		
		public void setmName(String mName) {
			this.mName = mName;
		}
		
		public void setQuesDesc(String Desc){
			mQuesDesc = Desc;
		}
		
		public void setmPrice(double mPrice) {
			this.mPrice = mPrice;
		}
		
		public void setPriceVisiable(boolean isPriceVisiable) {
			this.isPriceVisiable = isPriceVisiable;
		}
		
		public void setmStatus(int mStatus) {
			this.mStatus = mStatus;
		}
		
		public int getmStatus() {
			return mStatus;
		}
		
		public void setmPreQues(String mPreQues) {
			this.mPreQues = mPreQues;
		}
		
		public void setmLabel(String mLabel) {
			this.mLabel = mLabel;
		}
	}
	
	public QuesListAdapter(QuestionType type) {
		mType = type;
	}
	
	public void setOnItemIconClickListener(OnItemIconClickEvent<T> l) {
		mIconClick = l;
	}
	
	public QuesListAdapter setDataGetter(DataGetter<T, QuesListData> getter) {
		mGetter = getter;
		return this;
	}
	
	@Override
	protected int getLayoutRes(int type) {
		return R.layout.mine_ask_list_item;
	}
	
	@Override
	protected void fillView(final int position, final View convertView,
			ViewGroup parent, final T data) {
		// The holder lives in the row's tag, so view lookups run once per inflated row and
		// recycled rows reuse them.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if(holder == null) {
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		
		if(mGetter != null) {
			QuesListData quesData = mGetter.getData(data);
			
			if(quesData != null) {
				GlideUtil.loadHeadIconDefault(convertView.getContext(), quesData.mImgUrl, holder.mImgIcon);
				
				holder.mTvName.setText(quesData.mName);

				switch (mType) {
				case kAsk:
					holder.mTvQuestionDesc.setText(quesData.mQuesDesc);
					holder.mTvQuestionPreDesc.setVisibility(View.GONE);
					break;
					
				// For follow-ups the main line shows mPreQues and the second line shows mQuesDesc
				// after the original-question label; ask mode hides that second line.
				case kAppen:
					holder.mTvQuestionDesc.setText(quesData.mPreQues);
					holder.mTvQuestionPreDesc.setText("原问题："+quesData.mQuesDesc);
					holder.mTvQuestionPreDesc.setVisibility(View.VISIBLE);
					break;
				}
				   
				holder.mTvDate.setText(quesData.mLabel);
				holder.mTvPrice.setText(String.format("\uffe5%s", PriceUtil.format(quesData.mPrice)));
				holder.mTvPrice.setVisibility(quesData.isPriceVisiable ? View.VISIBLE : View.GONE);
				
				// Both colours go back to gray first so a recycled row never keeps red or orange
				// from an earlier status; the cases only override what differs.
				holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
				holder.mTvPrice.setTextColor(ResUtil.getColor(R.color.text_gray));
				// For example status 2 gives a red price and orange pending text, while 3 keeps a
				// gray price with answered text; a value outside 0 to 6 keeps the previous status
				// text.
				switch(quesData.mStatus) {
				case 0:
				case 2:
					holder.mTvPrice.setTextColor(ResUtil.getColor(R.color.text_red));
					holder.mTvStatus.setText("待回答");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_orange));
					break;
				case 1:
					holder.mTvPrice.setTextColor(ResUtil.getColor(R.color.text_red));
					holder.mTvStatus.setText("已回答");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
					break;
				case 3:
					holder.mTvStatus.setText("已回答");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
					break;
				case 4:
					holder.mTvStatus.setText("已过期未回答");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
					break;
				case 5:
					holder.mTvStatus.setText("被婉拒");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
					break;
				case 6:
					holder.mTvStatus.setText("已过期已回答");
					holder.mTvStatus.setTextColor(ResUtil.getColor(R.color.text_gray));
					break;
				}
				
				// A new listener on each bind captures the current position and item, so recycled
				// rows report the item now shown; mIconClick is read at tap time, so a listener
				// set later still applies.
				holder.mImgIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mIconClick != null) {
							mIconClick.onIconClickEvent(convertView, position, data);
						}
					}
				});
			}
		}
	}
	
	private class ViewHolder {
		CircleImageView mImgIcon;
		TextView mTvName;
		TextView mTvDate;
		TextView mTvQuestionDesc;
		TextView mTvQuestionPreDesc;
		TextView mTvPrice;
		TextView mTvStatus;
		
		public ViewHolder(View v) {
			mImgIcon = ViewUtil.getHolderView(v, R.id.mine_ask_item_img_icon);
			mTvName = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_username);
			mTvPrice = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_price);
			mTvStatus = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_status);
			mTvQuestionDesc = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_detail);
			mTvQuestionPreDesc = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_pre_detail);
			mTvDate = ViewUtil.getHolderView(v, R.id.mine_ask_item_tv_date);
		}
	}
}
