/*
 * Pull-to-refresh list that builds its headers from CustomLoadingLayout and can be put into the
 * refreshing state from code, as if the user had pulled down.
 */
package com.valrorio.app.widget.view.extptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 自定义PtrListView,重写createLoadingLayout方法，设置自定义的下拉刷新头部
 * 
 * 
 */
public class CustomPtrListView extends PullToRefreshListView{

	public CustomPtrListView(Context context) {
		super(context);
	}

	public CustomPtrListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomPtrListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}
	
	public CustomPtrListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}
	
	@Override
	protected LoadingLayout createLoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
		// Every loading layout the base class asks for becomes a CustomLoadingLayout using the
		// list's scroll direction, and it starts INVISIBLE.
		LoadingLayout layout = new CustomLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
		layout.setVisibility(View.INVISIBLE);
		
		return layout;
	}

	/**
	 *  手动PullDown类似刷新一样
	 *  1、如果原来还没刷新，则设置下拉刷新，设置状态为Refreshing
	 *  2、如果原来已经刷新，set refresh
	 */
	public void pullDownRefresh(){
		if(!isRefreshing()){
			// Going through the release state first makes the header load and start its animation
			// before refreshing begins.
			onReleaseToRefresh();
			setRefreshing();
		}else{
			// Already refreshing: only setRefreshing is called, with no new release step.
			setRefreshing();
		}
	}

}
