/*
 * Wraps an answer's voice bubble layout, holding its icon, playing-state tip image and length
 * label. The constructors reach init, which finds the children once; the setters then change only
 * the tip background and the length text.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

public class VoiceBubbleView extends FrameLayout {

    /**
     * 语音图标
     */
    private ImageView mEarImageView;
    
    /** 正在播放文本背景 */
    private ImageView mVoiceTipImageView;
    
    private TextView mVoiceLenthText;
    
    public VoiceBubbleView(Context context) {
        this(context, null);
    }

    public VoiceBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        View inflateView = inflate(context, R.layout.common_answer_item, this);
        if(null != inflateView){
            mEarImageView = (ImageView)inflateView.findViewById(R.id.common_answer_item_ear_img);
            mVoiceTipImageView = (ImageView)inflateView.findViewById(R.id.common_answer_item_ear_word);
            mVoiceLenthText = (TextView)inflateView.findViewById(R.id.common_answer_item_voice_lenth);
        }
    }
    
    public void startPlayAnimation() {
    }
    
    /**
     * Takes a drawable resource id and sets it as the background of the tip image, so passing a
     * different id switches the tip's look.
     */
    public void setVoiceTip(int resourceId) {
        mVoiceTipImageView.setBackgroundResource(resourceId);
        
    }
    
    /**
     * The length is shown exactly as passed, so the caller formats any units.
     */
    public void setVoiceLenth(String lenth) {
        mVoiceLenthText.setText(lenth);
    }

}
