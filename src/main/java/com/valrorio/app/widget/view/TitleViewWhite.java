package com.valrorio.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 白色标题栏：与TitleView相同的布局（左侧返回按钮、中间标题、右侧文字按钮），白底深色文字。
 * The title comes from the android:text attribute of the layout.
 */
public class TitleViewWhite extends RelativeLayout {

    private ImageView mLeftImageBtn;
    private TextView mTitleText;
    private TextView mRightTextBtn;

    public TitleViewWhite(Context context) {
        this(context, null);
    }

    public TitleViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        setBackgroundResource(R.color.title_white_bg);

        mLeftImageBtn = new ImageView(context);
        mLeftImageBtn.setImageResource(R.drawable.common_title_back_dark);
        mLeftImageBtn.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftImageBtn, lp);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setTextColor(getResources().getColor(R.color.title_white_text));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);

        mRightTextBtn = new TextView(context);
        mRightTextBtn.setGravity(Gravity.CENTER);
        mRightTextBtn.setTextColor(getResources().getColor(R.color.title_white_text));
        mRightTextBtn.setPadding(size / 4, 0, size / 4, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightTextBtn, lp);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleViewWhite);
            mTitleText.setText(ta.getText(R.styleable.TitleViewWhite_android_text));
            ta.recycle();
        }
    }

    public void setOnLeftImageBtnClickListener(View.OnClickListener l) {
        mLeftImageBtn.setOnClickListener(l);
    }

    /**
     * The caller sets the button's text, colour and click handling.
     */
    public TextView getRightTextBtn() {
        return mRightTextBtn;
    }
}
