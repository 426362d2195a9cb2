/*
 * A RelativeLayout title bar built in code: a back ImageView on the left, a centred title, and on
 * the right a transparent Button and an ImageView that share the right edge. The constructor sizes
 * everything from a 48dp square and gives each child a fixed id. It then shows only the back
 * button and title, and applies any android:text and titleRightText attributes from the layout.
 * Screens choose what shows with setVisibleElement and attach handlers through the setters and
 * getters.
 */
package com.valrorio.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * The screens' title bar: a back image button on the left, the title in the middle, and a text
 * button and an image button on the right.
 */
public class TitleView extends RelativeLayout {

    /**
     * Bit flags for setVisibleElement; as powers of two they can be OR-ed, e.g.
     * ELEMENT_LEFT_IMAGE_BTN | ELEMENT_TITLE_TEXT is 9.
     */
    public static final int ELEMENT_LEFT_IMAGE_BTN = 1;
    public static final int ELEMENT_RIGHT_IMAGE_BTN = 2;
    public static final int ELEMENT_RIGHT_TEXT_BTN = 4;
    public static final int ELEMENT_TITLE_TEXT = 8;

    private ImageView mLeftImageBtn;
    private TextView mTitleText;
    private Button mRightTextBtn;
    private ImageView mRightImageBtn;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels. It is used as the bar's minimum height, the square size of both image
        // buttons and the text button's height; a quarter of it is the text button's side padding.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        setBackgroundResource(R.color.title_bg);

        mLeftImageBtn = new ImageView(context);
        mLeftImageBtn.setImageResource(R.drawable.common_title_back);
        mLeftImageBtn.setScaleType(ImageView.ScaleType.CENTER);
        // A square of the bar's base size, so with CENTER scaling the icon sits in the middle of a
        // 48dp touch area.
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftImageBtn, lp);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setTextColor(getResources().getColor(R.color.title_text));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);

        // a Button, because screens look it up with AQuery getButton(); it shows once it is given text
        mRightTextBtn = new Button(context) {
            @Override
            protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                // Only non-empty text makes the button show; clearing the text leaves its
                // visibility as it was.
                if (text.length() > 0) {
                    setVisibility(VISIBLE);
                }
            }
        };
        mRightTextBtn.setBackgroundResource(R.color.transparent);
        // Both minimums are cleared, the TextView one and the View one, so a short label takes
        // only its own width plus padding.
        mRightTextBtn.setMinWidth(0);
        mRightTextBtn.setMinimumWidth(0);
        // Keeps labels in the case they are given.
        mRightTextBtn.setAllCaps(false);
        mRightTextBtn.setGravity(Gravity.CENTER);
        mRightTextBtn.setTextColor(getResources().getColor(R.color.title_text));
        mRightTextBtn.setPadding(size / 4, 0, size / 4, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightTextBtn, lp);

        mRightImageBtn = new ImageView(context);
        mRightImageBtn.setScaleType(ImageView.ScaleType.CENTER);
        // the search icon, unless a screen gives another (the city list only shows it)
        mRightImageBtn.setImageResource(R.drawable.ask_public_icon_search_orange);
        lp = new LayoutParams(size, size);
        // Both right buttons align to the parent's right edge and so overlap; which one shows is
        // left to setVisibleElement.
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightImageBtn, lp);

        // screens reach the parts by these ids (AQuery / findViewById)
        mLeftImageBtn.setId(R.id.common_title_left_btn_back);
        mTitleText.setId(R.id.common_title_text);
        mRightTextBtn.setId(R.id.common_title_right_btn);
        mRightImageBtn.setId(R.id.common_title_right_btn_img);

        // Default state is the back button and title only; the right buttons stay GONE until a
        // screen shows them or gives the text button text.
        setVisibleElement(ELEMENT_LEFT_IMAGE_BTN | ELEMENT_TITLE_TEXT);

        // layouts may give the title (android:text) and the right text button (titleRightText)
        if (attrs != null) {
            // Read after the default visibility is set, so a titleRightText attribute makes the
            // text button visible through setRightTextBtnText.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            CharSequence title = ta.getText(R.styleable.TitleView_android_text);
            if (title != null) {
                mTitleText.setText(title);
            }
            CharSequence rightText = ta.getText(R.styleable.TitleView_titleRightText);
            if (rightText != null) {
                setRightTextBtnText(rightText.toString());
            }
            // The TypedArray goes back to its pool and must not be read after this.
            ta.recycle();
        }
    }

    /**
     * Shows the elements whose ELEMENT_* bits are set and hides the others.
     */
    public void setVisibleElement(int elements) {
        // Each bit is tested on its own, so any element missing from the mask becomes GONE rather
        // than staying as it was.
        mLeftImageBtn.setVisibility((elements & ELEMENT_LEFT_IMAGE_BTN) != 0 ? VISIBLE : GONE);
        mRightImageBtn.setVisibility((elements & ELEMENT_RIGHT_IMAGE_BTN) != 0 ? VISIBLE : GONE);
        mRightTextBtn.setVisibility((elements & ELEMENT_RIGHT_TEXT_BTN) != 0 ? VISIBLE : GONE);
        mTitleText.setVisibility((elements & ELEMENT_TITLE_TEXT) != 0 ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    public ImageView getLeftImageBtn() {
        return mLeftImageBtn;
    }

    public void setLeftImageBtnImg(int resId) {
        mLeftImageBtn.setImageResource(resId);
    }

    public void setOnLeftImageBtnClickListener(View.OnClickListener l) {
        mLeftImageBtn.setOnClickListener(l);
    }

    public TextView getRightTextBtn() {
        return mRightTextBtn;
    }

    public void setRightTextBtnText(String text) {
        mRightTextBtn.setText(text);
        // Shows the button even for empty text, which the onTextChanged override alone would not
        // do.
        mRightTextBtn.setVisibility(VISIBLE);
    }

    public void setOnRightTextBtnClickListener(View.OnClickListener l) {
        mRightTextBtn.setOnClickListener(l);
    }

    public ImageView getRightImageBtn() {
        return mRightImageBtn;
    }

    public void setRightImageBtnImg(int resId) {
        mRightImageBtn.setImageResource(resId);
    }

    public void setOnRightImageBtnClickListener(View.OnClickListener l) {
        mRightImageBtn.setOnClickListener(l);
    }
}
