/*
 * Screen for changing the account's phone number. The presenter pulls the new number, the SMS code
 * and the stored login password through the view getters, and it reports back through
 * onSendSmsSuccess and onChangeSuccess. A successful SMS send starts a 60-second countdown that
 * keeps the send button disabled until it ends. A successful change posts a profile-update event
 * and closes the screen, and onDestroy cancels any running timer.
 */
package com.valrorio.app.module.mine.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.mine.presenter.user.ChangePhonePresenter;
import com.valrorio.app.module.mine.presenter.user.ChangePhonePresenterImpl;
import com.valrorio.app.module.mine.view.MineChangePhoneView;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import org.greenrobot.eventbus.EventBus;

public class MineSettingChangePhoneFragment extends BaseFragment implements MineChangePhoneView
{

	private ChangePhonePresenter mChangePhonePresenter;

	private CountDownTimer mTimer;

	@Override
	public int getLayoutId()
	{
		return R.layout.mine_setting_change_phone;
	}

	@Override
	protected boolean hasTitleView()
	{
		return true;
	}

	@Override
	protected TitleView initTitleView()
	{
		return (TitleView) getViews(R.id.common_title);
	}

	@Override
	protected void initData()
	{
		mChangePhonePresenter = new ChangePhonePresenterImpl(this);
	}

	@Override
	protected void initView()
	{
		// finish() does not stop this method, so the null check below still guards against missing
		// login data.
		if (LoginModel.getInstance().isLogin() == false)
		{
			finish();
		}

		UserLoginData userData = LoginModel.getInstance().getUserLogin();
		if (userData != null)
		{
			setViewText("当前手机号：" + userData.getMobile(), R.id.mine_tv_old_phone);
		}
	}

	@Override
	protected void setEvent()
	{
		mQuery.id(R.id.mine_btn_send_sms).clicked(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mChangePhonePresenter.sendSms();
			}
		});

		mQuery.id(R.id.mine_btn_commit).clicked(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mChangePhonePresenter.changePhone();
			}
		});
	}

	@Override
	public String getPhone()
	{
		// Returns the raw field text, without trimming.
		return mQuery.id(R.id.mine_edt_new_phone).getText().toString();
	}

	@Override
	public String getSmsCode()
	{
		return mQuery.id(R.id.mine_edt_sms).getText().toString();
	}

	@Override
	public String getPwd()
	{
		// The password comes from the cached login data rather than from user input, and is an
		// empty string when no login data exists.
		UserLoginData userData = LoginModel.getInstance().getUserLogin();
		if (userData == null)
		{
			return "";
		}
		return userData.getLoginPwd();
	}

	@Override
	public void onChangeSuccess()
	{
		EventBus.getDefault().post(new DataEvent.OnUpdateProfile());
		finish();
	}

	@Override
	public void onSendSmsSuccess()
	{
		showToast("已向手机号发送短信，请注意查收！");

		startCountTimeDown();
		// Disabling the button while the countdown runs prevents a second timer from being started
		// from it; onFinish enables the button again.
		setBtnSendSmsEnable(false);
	}

	private void startCountTimeDown()
	{
		setCountTimeDownVisible(true);
		// A new timer is created on each successful send and kept in mTimer so onDestroy can
		// cancel it.
		mTimer = new CountDownTitle();
		mTimer.start();
	}

	@Override
	public void onDestroy()
	{
		if (mTimer != null)
		{
			// Cancelling stops ticks from updating views after the fragment is gone.
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * 发送按钮是否可用
	 * 
	 * @param b
	 */
	private void setBtnSendSmsEnable(boolean b)
	{
		mQuery.id(R.id.mine_btn_send_sms).enabled(b);
	}

	/**
	 * 倒计时文本控件是否可见
	 * 
	 * @param b
	 */
	private void setCountTimeDownVisible(boolean b)
	{
		mQuery.id(R.id.mine_tv_counttimedown).visibility(b ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 设置倒计时文本控件的内容
	 * 
	 * @param text
	 */
	private void setCountTimeDownText(String text)
	{
		setViewText(R.id.mine_tv_counttimedown, text);
	}

	/**
	 * 倒计时60s的定时器
	 * 
	 */
	private class CountDownTitle extends CountDownTimer
	{

		public CountDownTitle()
		{
			// Runs for 60000 ms in total and ticks every 1000 ms.
			super(60 * 1000, 1 * 1000);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// Integer division truncates: 59400 ms left shows "59S".
			int second = (int) (millisUntilFinished / 1000);
			setCountTimeDownText(second + "S");
		}

		@Override
		public void onFinish()
		{
			// Resets the controls for the next send: the button is enabled, the label hidden and
			// its text set back to "60S".
			setBtnSendSmsEnable(true);
			setCountTimeDownVisible(false);
			setCountTimeDownText("60S");
		}
	}

}
