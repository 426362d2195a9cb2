/*
 * Shows whether the logged-in user has a WeChat account bound for settlement, and lets them bind
 * one or copy a link. initData creates the presenter and asks it for binding info, which comes
 * back through setBindingInfo and redraws the button, the QR image and the link text. A bind tap
 * needs a login, then runs a WeChat login through UmengLoginUtil and passes the returned
 * identifiers with the user id to the presenter. On bindSuccess the info is fetched again and the
 * cached login record is marked as bound.
 */
package com.valrorio.app.module.mine.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.mine.presenter.BindingPresetner;
import com.valrorio.app.module.mine.presenter.BindingPresetnerImpl;
import com.valrorio.app.module.mine.view.BindingView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBindPayInfoData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.UmengLoginUtil;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

public class MineSettlementBindingFragment extends BaseFragment implements BindingView{
	private BindingPresetner mBindingPresenter;
	
	@Override
	public int getLayoutId() {
		return R.layout.mine_settlement_binding_fragment;
	}
	
	@Override
	protected boolean hasTitleView() {
		return true;
	}
	
	@Override
	protected TitleView initTitleView() {
		return (TitleView) getView().findViewById(R.id.common_title);
	}
	
	@Override
	protected void initData() {
		// The fragment itself is passed as the BindingView, so results return through
		// setBindingInfo and bindSuccess.
		mBindingPresenter = new BindingPresetnerImpl(this);
		mBindingPresenter.getBindingInfo();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setEvent() {
		getViews(R.id.binding_btn_bind).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBindBtnClickEvent();
			}
		});
		
		getViews(R.id.binding_tv_url).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onWebUrlClickEvent();
			}
		});
	}

	private void onBindBtnClickEvent() {
		// Without a session there is no user id to bind against, so the user is sent to log in;
		// nothing here resumes the bind afterwards.
		if(!isLogin()) {
			FragmentJumpUtil.tryToLogin(getUsualFragment());
		}else {
			getWeichatOpenId(new UmengLoginUtil.OnLoginCompleteListener2() {
				
				@Override
				public void onLoginSuccess(String uuid, String openId, String nickName) {
					toBindWeichat(uuid, openId, nickName);
				}
				
				@Override
				public void onLoginSuccess(String account, String nickName) {
				}
				
				@Override
				public void onLoginFailed() {
				}
			});
		}
		
	}
	
	private boolean isLogin() {
		return LoginModel.getInstance().isLogin();
	}
	
	/**
	 * 获取微信openId
	 */
	private void getWeichatOpenId(UmengLoginUtil.OnLoginCompleteListener l) {
		UmengLoginUtil umengLoginUtil = new UmengLoginUtil(getUsualFragment());
		umengLoginUtil.loginWeixin(l);
	}
	
	
	private void toBindWeichat(String uuid, String openId, String nickName) {
		UserLoginData loginData = LoginModel.getInstance().getUserLogin();
		UserLoginData finalLoginData = loginData;
		// Pairs the app user id with the WeChat identifiers; the outcome arrives later through
		// bindSuccess.
		mBindingPresenter.toBinding(finalLoginData.getUserId(), uuid, openId, nickName);
	}
	
	private void onWebUrlClickEvent() {
		//创建窗口
		Button copyBtn = createCopyBtn("拷贝");
		// The popup is shown while it is created; the listener is attached afterwards because it
		// must close this same window.
		final PopupWindow window = createPopupWindow(copyBtn);
		copyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyUrlToClipboard();
				window.dismiss();
			}
		});
	}
	
	private Button createCopyBtn(final String text) {
		Button btn = new Button(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		btn.setLayoutParams(lp);
		btn.setText(text);
		
		btn.setTextColor(getResources().getColor(R.color.text_normal));
		// setBackground exists only from API 16, so older systems use setBackgroundDrawable.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btn.setBackground(getResources().getDrawable(R.drawable.ask_selector_public_button4));
		}else {
			btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.ask_selector_public_button4));
		}
		return btn;
	}
	
	private PopupWindow createPopupWindow(final View view) {
		final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// A background drawable together with outside-touchable lets a tap outside the popup close
		// it.
		window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		
		// Measuring with no limits gives the button's wrap-content width before the window lays it
		// out; unmeasured it would report 0.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		
		// Integer halves, counted from the anchor's left edge: a 1080-pixel screen and a 200-pixel
		// button give 540 - 100 = 440, which centres the button when the anchor starts at the
		// screen edge.
		float xoff = getResources().getDisplayMetrics().widthPixels/2-view.getMeasuredWidth()/2;
		window.showAsDropDown(getViews(R.id.mine_setting_tv_tip_step2), (int)xoff, 0);
		
		return window;
	}
	
	private void copyUrlToClipboard() {
		ClipboardManager clipManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies whatever refreshUI last put into the link view.
		CharSequence url = mQuery.id(R.id.binding_tv_url).getText();
		ClipData item = ClipData.newPlainText(url, url);
		clipManager.setPrimaryClip(item);
	}

	@Override
	public void setBindingInfo(MResMemberBindPayInfoData data) {
		if(data != null) {
			refreshUI(data);
		}
	}

	@Override
	public void bindSuccess() {
		// Refetching redraws the button from server data; the local flag also lets readers of the
		// cached login record see the binding without a new login.
		mBindingPresenter.getBindingInfo();
		// 修改本地数据
		LoginModel.getInstance().getUserLogin().setIsBindSettle(1);
	}
	
	private void refreshUI(MResMemberBindPayInfoData data) {
		if(data != null) {
			//绑定按钮
			Button mBindBtn = (Button) getViews(R.id.binding_btn_bind);
			// Only the value 1 counts as bound; any other value leaves the button enabled for
			// binding.
			boolean isBinded = (data.getIsBindWecahtAccount() == 1 ? true : false);
			mBindBtn.setText(isBinded ? "已绑定" : "绑定");
			mBindBtn.setTextColor(getResources().getColor( isBinded ? R.color.text_gray : R.color.text_normal));
			mBindBtn.setEnabled(!isBinded);
			//二维码
			Glide.with(getActivity()).load(data.getQrCodeUrl()).into((ImageView) getViews(R.id.binding_img_qr));
			//文本
			setViewText(data.getWeiChatUrl(), R.id.binding_tv_url);
		}
	}

}
