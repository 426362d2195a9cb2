package com.valrorio.app.widget.view.lineview;

import android.view.View;
import android.widget.TextView;

/**
 * 按id读写布局中一行信息（LineViewText / LineViewEdit）的内容
 */
public class LineViewHelper {

	private LineViewHelper() {
	}

	/**
	 * Sets the row's content. A plain TextView gets the text too; a missing view is ignored.
	 */
	public static void setValue(View root, int id, String value) {
		View view = root == null ? null : root.findViewById(id);
		if (view instanceof LineViewText) {
			((LineViewText) view).setText(value);
		} else if (view instanceof TextView) {
			((TextView) view).setText(value);
		}
	}

	/**
	 * The row's content, or "" when the view is missing.
	 */
	public static String getValue(View root, int id) {
		View view = root == null ? null : root.findViewById(id);
		CharSequence text = null;
		if (view instanceof LineViewText) {
			text = ((LineViewText) view).getText();
		} else if (view instanceof TextView) {
			text = ((TextView) view).getText();
		}
		return text == null ? "" : text.toString();
	}
}
