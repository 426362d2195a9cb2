/*
 * LineViewText variant that reserves a 100dp right margin beside the title text.
 */
package com.valrorio.app.widget.view.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LineViewText1 extends LineViewText{

	public LineViewText1(Context context) {
		this(context, null);
	}
	
	public LineViewText1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LineViewText1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TextView title = getTitleTextView();
		if(title != null){
		    // The title's layout params are cast to FrameLayout.LayoutParams, so its parent inside
		    // LineViewText must be a FrameLayout.
		    FrameLayout.LayoutParams titleLp = (FrameLayout.LayoutParams)title.getLayoutParams();
			titleLp.setMargins(0, 0, dp2px(100), 0);
			title.setLayoutParams(titleLp);
		}
	}
	
	public int dp2px(int dp){
		float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 100dp at density 2.625 gives 263.0, cast
		// to 263px.
		return (int)(dp * scale + 0.5f);
	}
	

}
