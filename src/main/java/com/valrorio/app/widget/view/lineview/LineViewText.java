/*
 * A FrameLayout row with a title TextView on the left and a content TextView on the right, both
 * vertically centred. The constructor gives the row a 48dp minimum height, 15dp side padding and a
 * default background when none is set. It builds the content view and its layout params through
 * two overridable factories. Finally it reads lineTitle, android:text and android:hint from the
 * layout.
 */
package com.valrorio.app.widget.view.lineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wendianshi.app.ask.R;

/**
 * 一行信息：左侧标题，右侧内容（分隔线由所在布局画）。
 * Layout attributes: lineTitle (title), android:text (content), android:hint (content hint).
 */
public class LineViewText extends FrameLayout {

	private TextView mTitleTextView;		// 标题
	private TextView mContentTextView;		// 内容

	public LineViewText(Context context) {
		this(context, null);
	}

	public LineViewText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineViewText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		setMinimumHeight(dp(48));
		setPadding(dp(15), 0, dp(15), 0);
		// Checked first, so a background from the layout or style is kept.
		if (getBackground() == null) {
			setBackgroundResource(R.color.line_view_bg);
		}

		// The title sits directly in this FrameLayout; LineViewText1 relies on that.
		mTitleTextView = new TextView(context);
		mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTitleTextView.setTextColor(getResources().getColor(R.color.line_view_title));
		mTitleTextView.setSingleLine(true);
		LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.CENTER_VERTICAL);
		addView(mTitleTextView, titleLp);

		// Built through the overridable factory during construction, so a subclass override runs
		// before that subclass's own fields are initialised.
		mContentTextView = createContentView(context);
		mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mContentTextView.setTextColor(getResources().getColor(R.color.line_view_content));
		mContentTextView.setHintTextColor(getResources().getColor(R.color.line_view_hint));
		// Right gravity aligns the text inside the view; when the view is stretched to full width,
		// as in LineViewEdit, this keeps the text at the right edge.
		mContentTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		addView(mContentTextView, createContentLayoutParams());

		if (attrs != null) {
			// defStyle is passed through so a style can supply these values; a missing attribute
			// gives null, which leaves that title, text or hint empty.
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineViewText, defStyle, 0);
			mTitleTextView.setText(ta.getText(R.styleable.LineViewText_lineTitle));
			mContentTextView.setText(ta.getText(R.styleable.LineViewText_android_text));
			mContentTextView.setHint(ta.getText(R.styleable.LineViewText_android_hint));
			ta.recycle();
		}
	}

	/**
	 * The view that shows the value. Called from the constructor, so it must not use subclass
	 * fields.
	 */
	protected TextView createContentView(Context context) {
		TextView content = new TextView(context);
		content.setSingleLine(true);
		return content;
	}

	/**
	 * Right-aligned and clear of the title.
	 */
	protected LayoutParams createContentLayoutParams() {
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// 90dp is reserved on the left for the title, so a long content value stops short of it
		// instead of running underneath.
		lp.leftMargin = dp(90);
		return lp;
	}

	public TextView getTitleTextView() {
		return mTitleTextView;
	}

	public TextView getContentTextView() {
		return mContentTextView;
	}

	public void setTitle(String title) {
		mTitleTextView.setText(title);
	}

	public void setText(String text) {
		mContentTextView.setText(text);
	}

	/**
	 * The content's text, never null.
	 */
	public CharSequence getText() {
		return mContentTextView.getText();
	}

	/**
	 * Protected so subclasses size extra parts the same way; fractions of a pixel are truncated.
	 */
	protected int dp(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
