/*
 * A PullToRefreshScrollView whose loading layouts are CustomLoadingLayout instances. It also
 * offers pullDownRefresh to start the refreshing state from code, as if the user had pulled.
 */
package com.valrorio.app.widget.view.extptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 自定义PtrScrollView,重写createLoadingLayout方法，设置自定义的下拉刷新头部
 */
public class CustomPtrScrollView extends PullToRefreshScrollView {

	public CustomPtrScrollView(Context context) {
		super(context);
	}

	public CustomPtrScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomPtrScrollView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public CustomPtrScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	protected LoadingLayout createLoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
		// Same header as CustomPtrListView. It starts invisible.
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
			// Only when not already refreshing does it first put the header into its
			// release-to-refresh state; setRefreshing then switches to refreshing in both
			// branches.
			onReleaseToRefresh();
			setRefreshing();
		}else{
			setRefreshing();
		}
	}
}
