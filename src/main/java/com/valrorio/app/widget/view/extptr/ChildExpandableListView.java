/*
 * Measures the expandable list at the full height of its rows instead of the height its parent
 * offers, so it can sit inside a ScrollView and show its rows there, then adds the divider height
 * for each gap between items.
 */
package com.valrorio.app.widget.view.extptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.ExpandableListView;

/**
 * 在ScrollView中 不能显示子项的问题
 * 
 */
public class ChildExpandableListView extends ExpandableListView {

	public ChildExpandableListView(Context context) {
		super(context);
	}

	public ChildExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildExpandableListView(Context context, AttributeSet attrs,
   			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 如果要继承ExpandableListView,一定要在onMeasure方法中重新设置高度
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, and AT_MOST with that
		// size lets the list report the total height of its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		
		Adapter adapter = getAdapter();
		int count = adapter != null ? adapter.getCount() : 0;
		if(count > 1){
			int height = getMeasuredHeight();
			int deviderHeight = getDividerHeight();
			// Example: 4 items with 2px dividers add 2 * 3 = 6px for the 3 gaps; with 0 or 1 item
			// nothing is added and the measured size stands.
			height += deviderHeight * (count - 1);
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}
	
}
