/*
 * Shows a question summary card with the asker's avatar and name, a price with an optional
 * struck-through old price, an "open" marker and the question text. Callers pass any item type E
 * together with a QuestionDataGetter that turns it into a QuestionInfoData. setData runs the
 * getter, and refreshUi copies the fields into the inflated views, or hides the whole card when no
 * data results. Subclasses may inflate another layout through getLayoutId. Icon taps are forwarded
 * to whatever listener setOnIconClickEvent stored.
 */
package com.valrorio.app.module.mine.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.util.GlideUtil;
import com.valrorio.app.util.TvUtils;
import com.valrorio.app.util.ViewUtil;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

public class QuestionInfo<E> extends LinearLayout {

    CircleImageView mImgIcon;

    TextView mTvName;

    TextView mTvQuesDesc;

    TextView mTvPrice;

    TextView mTvOldPrice;

    TextView mTvOpen;

    ImageView mImgNext;

    /**
     * The icon's own listener is installed once in initView and forwards to whatever is stored
     * here, so the callback can be set or replaced at any time; while it is null, icon taps do
     * nothing.
     */
    private View.OnClickListener mIconClickListener;

    public void setOnIconClickEvent(OnClickListener l) {
        this.mIconClickListener = l;
    }

    public QuestionInfo(Context context) {
        this(context, null);
    }

    public QuestionInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // getLayoutId is called from the constructor, so an overriding subclass runs before its
        // own fields are initialized; the layout is attached directly to this view.
        View rootView = View.inflate(context, getLayoutId(), this);

        mImgIcon = ViewUtil.getHolderView(rootView, R.id.mine_ask_item_img_icon);

        mImgIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIconClickListener != null) {
                    mIconClickListener.onClick(v);
                }
            }
        });

        mTvName = ViewUtil.getHolderView(rootView, R.id.mine_ask_item_tv_name);

        mTvPrice = ViewUtil.getHolderView(rootView, R.id.mine_ask_detail_tv_price);
        mTvOldPrice = ViewUtil.getHolderView(rootView, R.id.mine_ask_detail_tv_old_price);
        if (mTvOldPrice != null) {
            // Replaces the paint flags, so the old price is drawn with a line through it.
            mTvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        mTvQuesDesc = ViewUtil.getHolderView(rootView, R.id.mine_ask_item_tv_detail);

        mTvOpen = ViewUtil.getHolderView(rootView, R.id.mine_ask_item_tv_open);

        mImgNext = ViewUtil.getHolderView(rootView, R.id.mine_ask_item_img_next);
    }

    protected int getLayoutId() {
        return R.layout.mine_ask_detail_desc;
    }

    /**
     * A null getter, or a getter returning null, leaves quest null, and refreshUi then hides this
     * view.
     */
    public void setData(E e, QuestionDataGetter<E> getter) {
        QuestionInfoData quest = null;

        if (getter != null) {
            quest = getter.getQuestionData(e);
        }

        refreshUi(quest);
    }

    private void refreshUi(QuestionInfoData quest) {
        if (quest != null) {
            if (mImgIcon != null) {
                GlideUtil.loadHeadIconDefault(getContext(), quest.mImgUrl, mImgIcon);
            }
            if (mTvName != null) {
                String s = TextUtils.isEmpty(quest.mName) ? "" : quest.mName;
                mTvName.setText(s);
            }

            if (mTvPrice != null) {
                String mPrice = quest.mPrice;
                TvUtils.setTextViewText(mTvPrice, "￥" + mPrice);
            }
            // A color of 0 counts as unset and keeps the layout's price color; any other ARGB
            // value overrides it.
            if (quest.mColor != 0) {
                mTvPrice.setTextColor(quest.mColor);
            }
            // A null or empty old price leaves the view's current text as it was rather than
            // clearing it; for example, mOldPrice "20" shows as ￥20 with strike-through.
            if (mTvOldPrice != null && !TextUtils.isEmpty(quest.mOldPrice)) {
                String mOldPrice = quest.mOldPrice;
                TvUtils.setTextViewText(mTvOldPrice, "￥" + mOldPrice);
            }

            if (mTvOpen != null) {
                mTvOpen.setVisibility(quest.isOpen ? View.VISIBLE : View.GONE);
            }

            if (mTvQuesDesc != null) {
                StringBuilder sBuilder = new StringBuilder();

                // The prefix is added only when the open label is made visible just above, keeping
                // the two in step. With isOpen false and a null question, the text is set to an
                // empty string.
                if (quest.isOpen) {
                    sBuilder.append("\u3000\u3000\u2000");
                }

                if (quest.mQuestioin != null) {
                    sBuilder.append(quest.mQuestioin);
                }

                TvUtils.setTextViewText(mTvQuesDesc, sBuilder.toString());
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public void drawRightArrow() {
        // Only makes the arrow visible; no method here hides it again.
        mImgNext.setVisibility(VISIBLE);
    }


    public interface QuestionDataGetter<T> {
        QuestionInfoData getQuestionData(T item);
    }

    /**
     * Plain holder filled in by a QuestionDataGetter. Its fields are package-visible so refreshUi
     * reads them directly, and strings that are never set stay null.
     */
    public static class QuestionInfoData {

        String mImgUrl;

        String mName;

        String mPrice;

        @ColorInt
        int mColor = 0;

        String mOldPrice;

        String mQuestioin;

        boolean isOpen;

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public void setmPrice(String mPrice) {
            this.mPrice = mPrice;
        }

        public void setPriceColor(@ColorInt int color) {
            this.mColor = color;
        }

        public void setmOldPrice(String mOldPrice) {
            this.mOldPrice = mOldPrice;
        }

        public void setmQuestioin(String mQuestioin) {
            this.mQuestioin = mQuestioin;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
}
