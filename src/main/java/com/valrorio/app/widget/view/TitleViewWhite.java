package com.valrorio.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 白色标题栏：与TitleView相同的布局（左侧返回按钮、中间标题、右侧文字按钮），白底深色文字。
 * It is a TitleView, so one layout's title bar can be bound as either class.
 * The title comes from the android:text attribute of the layout; the right text button is shown.
 */
public class TitleViewWhite extends TitleView {

    public TitleViewWhite(Context context) {
        this(context, null);
    }

    public TitleViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.title_white_bg);
        setLeftImageBtnImg(R.drawable.common_title_back_dark);
        int textColor = getResources().getColor(R.color.title_white_text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            }
        }
        setVisibleElement(ELEMENT_LEFT_IMAGE_BTN | ELEMENT_TITLE_TEXT | ELEMENT_RIGHT_TEXT_BTN);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleViewWhite);
            CharSequence title = ta.getText(R.styleable.TitleViewWhite_android_text);
            if (title != null) {
                setTitleText(title.toString());
            }
            ta.recycle();
        }
    }
}
