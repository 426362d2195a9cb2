/*
 * A LineViewText row whose content view is a borderless single-line EditText stretched across the
 * area right of the title. It only swaps the two factory methods LineViewText calls from its
 * constructor and narrows getContentTextView to EditText.
 */
package com.valrorio.app.widget.view.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 可输入的一行信息：左侧标题，右侧为输入框
 */
public class LineViewEdit extends LineViewText {

	public LineViewEdit(Context context) {
		this(context, null);
	}

	public LineViewEdit(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineViewEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected TextView createContentView(Context context) {
		EditText edit = new EditText(context);
		edit.setSingleLine(true);
		// No underline: the row draws its own bottom line.
		edit.setBackground(null);
		// Drops the EditText's default padding, so the row's own 15dp padding alone sets where the
		// text starts.
		edit.setPadding(0, 0, 0, 0);
		return edit;
	}

	@Override
	protected LayoutParams createContentLayoutParams() {
		// The whole area right of the title takes input.
		LayoutParams lp = super.createContentLayoutParams();
		// Keeps the parent's 90dp left margin, so input starts clear of the title.
		lp.width = LayoutParams.MATCH_PARENT;
		return lp;
	}

	@Override
	public EditText getContentTextView() {
		// The cast holds because createContentView above always returns an EditText.
		return (EditText) super.getContentTextView();
	}
}
