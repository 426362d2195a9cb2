/*
 * Fills a bottom action bar from the shared ask layout: answer duration, listen count, a like
 * toggle with its count, and a collect toggle. The constructors all reach init, which looks up the
 * child views once. After that each setter writes a caller-formatted string or a flag straight
 * into one child view.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public class OperationBar extends FrameLayout {
    
    /**
     * 回答时长
     */
    private TextView mTimeText;
    
    /** 听的数量*/
    private TextView mListenCountText;

    /** 喜欢 */
    private CheckBox mLikeCheck;
    /** 喜欢数量*/
    private TextView mLikeCountText;

    /** 收藏 */
    private CheckBox mCollectionCheck;

    public OperationBar(Context context) {
        this(context, null);
    }

    public OperationBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OperationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View inflateView = inflate(context, R.layout.common_ask_bottom_bar, this);
        if(null != inflateView){
            mTimeText = (TextView)inflateView.findViewById(R.id.listen_bottom_bar_answer_time);
            mListenCountText = (TextView)inflateView.findViewById(R.id.listen_bottom_bar_listen_count);
            mLikeCheck = (CheckBox)inflateView.findViewById(R.id.listen_bottom_bar_like_check);
            mLikeCountText = (TextView)inflateView.findViewById(R.id.listen_bottom_bar_like_count);
            mCollectionCheck = (CheckBox)inflateView.findViewById(R.id.listen_bottom_bar_collect);
        }
        
        mLikeCheck.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
            }
        });
        
        mCollectionCheck.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            }
        });
    }
    
    public void setBeginTime(String time) {
        mTimeText.setText(time);
    }
    
    /**
     * Counts arrive as strings, so any number formatting is done by the caller before this call.
     */
    public void setListenCount(String count) {
        mListenCountText.setText(count);
    }
    
    /**
     * Liking locks the box: true checks and disables it, so the user cannot uncheck a like from
     * here, while false unchecks and re-enables it. For example, setIsLike(true) then
     * setIsLike(false) leaves the box unchecked and clickable again.
     */
    public void setIsLike(boolean isLike) {
        mLikeCheck.setChecked(isLike);
        mLikeCheck.setEnabled(!isLike);
    }
    
    public void setLikeCount(String count) {
        mLikeCountText.setText(count);
    }
    
    /**
     * Unlike the like box, the collect box stays enabled whatever state is set.
     */
    public void setIsCollection(boolean isCollection) {
        mCollectionCheck.setChecked(isCollection);
    }
}
