/*
 * Runs the paid recommendation screen. It reads a price from the launching intent, loads a price
 * description from the server, and lets the user pay by WeChat or by in-app coins. Either button
 * first loads a configured tip and shows it in a confirm dialog. Confirming creates an order,
 * hands its id to the request-pay manager, and passes that result on to PayManagerUtils. That
 * chain, or an order that needs no payment, ends in paySuccess, which subclasses can override.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.manager.pay.PayManagerUtils;
import com.valrorio.app.module.manager.requestpay.IRequestPayManager;
import com.valrorio.app.module.manager.requestpay.RequestPayData;
import com.valrorio.app.module.manager.requestpay.RequestPayManager;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.query.ui.recommend2.QueryRecommendUndergradeMajorListFragment;
import com.valrorio.app.module.query.utils.ConfigData;
import com.valrorio.app.module.query.utils.ConfigDataHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberOrderPayData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHomeMakeOrderData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2PayDescData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 智能推荐支付页面
 */

public class QueryRecommendPayFragment extends UsualFragment {

	/**
	 * Intent extra key for the price; the value is read as a double, with 0 when absent.
	 */
	public static final String RECOMMEND_PAY_PRICE = "RecommendPayPrice";

	@BindView(R.id.common_title)
	TitleView mTitleView;

	@BindView(R.id.query_recommend_pay_vip_des)
	TextView mVipDesTv;

	@BindView(R.id.query_recommend_pay_title1)
	TextView mTitleTv1;

	@BindView(R.id.query_recommend_pay_des_content1)
	TextView mContentTv1;

	@BindView(R.id.query_recommend_pay_title2)
	TextView mTitleTv2;

	@BindView(R.id.query_recommend_pay_des_content2)
	TextView mContentTv2;

	@BindView(R.id.query_recommend_pay_money_des)
	TextView mMoneyDesTv;

	@BindView(R.id.query_recommend_pay_price)
	TextView mPriceTextView;

	@BindView(R.id.query_recommend_pay_wechat_btn)
	Button mWechatPayBtn;

	@BindView(R.id.query_recommend_pay_wen_coin_btn)
	Button mWenCoinPayBtn;

	/**
	 * Price passed in by the caller; it is only shown until the description response replaces the
	 * price text.
	 */
	private double mPayPrice;

	/**
	 * Last successful description response; it stays null until one arrives, which makes
	 * isCionEnough report false.
	 */
	private MResQueryVolu2PayDescData mDesData;

	private ConfigDataHelper mConfigDataHelper = new ConfigDataHelper();

	private IRequestPayManager mIRequestPayManager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.query_recommend_pay_fragment, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initData must run before initView, which prints mPayPrice, and all three need the views
		// bound in onCreateView.
		initData();
		initView();
		setEvent();
		requestVoluPayDes();
	}

	private void initData() {
		mIRequestPayManager = new RequestPayManager(this);
		mPayPrice = new IntentUtil(getIntent()).getDouble(RECOMMEND_PAY_PRICE, 0);
	}


	private void initView() {
		AQuery query = new AQuery(getView());
		query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
		query.id(R.id.common_title_text).text("智能推荐付费");
		mPriceTextView.setText("" + mPayPrice);
	}

	private void setEvent() {
		mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mWechatPayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRecommendTipDialog(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						requestVoluMakeOrder(RequestPayData.PayType.kWeiChat);
					}
				});
			}
		});

		mWenCoinPayBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRecommendTipDialog(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With too few coins, or before the description has loaded, the user is
						// sent to recharge instead of ordering.
						if (isCionEnough()) {
							requestVoluMakeOrder(RequestPayData.PayType.kAskCoin);
						} else {
							FragmentJumpUtil.toRechargeFragment(getUsualFragment());
						}
					}
				});
			}
		});
	}

	/**
	 * The listener l runs only when the user confirms the dialog. If the config load fails, the
	 * loading dialog is closed and nothing else happens, so no order is made.
	 */
	private void showRecommendTipDialog(final View.OnClickListener l) {
		showLoadingDialog();
		mConfigDataHelper.loadConfig("config.voluTipBeforePay.key", new ConfigData.Callback() {
			@Override
			public void callback(MResCommonConfigData result) {
				dismissLoadingDialog();
				SelfAlertDialog dialog = new SelfAlertDialog();
				dialog.setText(result.getStrVal());
				dialog.setSureText("确定");
				dialog.setCancelText("取消");
				dialog.setSureClickListener(l);
				dialog.show(getChildFragmentManager(), "");
			}

			@Override
			public void error(NetData result) {
				dismissLoadingDialog();
			}
		});
	}

	private void refreshUI(MResQueryVolu2PayDescData data) {
		if (data != null) {
			mVipDesTv.setText(data.getVipDesc());

			mTitleTv1.setText(data.getTitle1());
			mContentTv1.setText(data.getContent1());

			mTitleTv2.setText(data.getTitle2());
			mContentTv2.setText(data.getContent2());

			mPriceTextView.setText("" + data.getPrice());

			// Shows the coin rate per one unit of money and the current coin balance.
			mMoneyDesTv.setText(String.format("￥1=%d问币，当前%d问币", data.getAppMoneyRate(), data.getAppMoney()));
		}
	}

	private String getPayPrice() {
		// Returns the price text as shown, or an empty string when the view has no text.
		return mPriceTextView.getText() == null ? "" : mPriceTextView.getText().toString();
	}

	/**
	 * Coins are enough when balance is at least price times rate. For example, price 9.9 at rate
	 * 10 needs 99 coins, so a balance of 100 passes and 98 fails.
	 */
	private boolean isCionEnough() {
		boolean isEnough;
		if (mDesData != null) {
			if (mDesData.getAppMoney() >= mDesData.getPrice() * mDesData.getAppMoneyRate()) {
				isEnough = true;
			} else {
				isEnough = false;
			}
		} else {
			isEnough = false;
		}
		return isEnough;
	}

	/**
	 * A failure leaves mDesData and the screen as they were. A success stores the data before
	 * refreshing, so the coin check sees the same numbers that are shown.
	 */
	private void requestVoluPayDes() {
		Request.getQueryVolu2PayDesc(ListenerAdapter.createObjectListener(MResQueryVolu2PayDescData.class, new UsualDataBackListener<MResQueryVolu2PayDescData>(this) {
			@Override
			protected void onComplete(boolean isSuccess, MResQueryVolu2PayDescData data) {
				if (isSuccess) {
					QueryRecommendPayFragment.this.mDesData = data;
					refreshUI(data);
				}
			}
		}));
	}

	/**
	 * mPayType is captured by the nested callbacks and decides both the order's pay channel and
	 * which PayManagerUtils handler is used.
	 */
	private void requestVoluMakeOrder(final RequestPayData.PayType mPayType) {
		Request.getQueryVolu2MakeOrder(ListenerAdapter.createObjectListener(MResQueryHomeMakeOrderData.class, new UsualDataBackListener<MResQueryHomeMakeOrderData>(this) {
			@Override
			protected void onComplete(boolean isSuccess, MResQueryHomeMakeOrderData data) {
				if (isSuccess) {
					// A payTag of 2 skips payment entirely and goes straight to the success path.
					if (data.getPayTag() == 2) {
						paySuccess("");
					} else {
						RequestPayData.PayPoint payPoint = RequestPayData.PayPoint.kRecommend;
						long orderId = data.getOrderId();
						mIRequestPayManager.toPay(payPoint, orderId, mPayType,
								new CallbackAdapter<MResMemberOrderPayData>() {
									@Override
									public void callback(boolean isSuccess, MResMemberOrderPayData data) {
										if (isSuccess) {
											// Any type other than kWeiChat is mapped to kAskCoin
											// here.
											RequestPayData.PayType type = mPayType == RequestPayData.PayType.kWeiChat ? RequestPayData.PayType.kWeiChat : RequestPayData.PayType.kAskCoin;
											PayManagerUtils.getInstance(getActivity(), type, new IPayListener() {
												@Override
												public void onSuccess(String msg) {
													paySuccess(msg);
												}

												@Override
												public void onFailure(String msg) {

												}
											}).toPay(data);
										}
									}
								});
					}
				}
			}
		}));
	}

	/**
	 * Default success step: opens the undergraduate major list with request code 1, shows msg
	 * (empty when no payment was needed) and closes this screen.
	 */
	protected void paySuccess(String msg) {
		QueryRecommendUndergradeMajorListFragment.start(getUsualFragment(), null, 1);
		showToast(msg);
		finish();
	}


	/**
	 * A recharge success event reloads the description, so the shown balance and the coin check
	 * use the new balance.
	 */
	@Subscribe
	public void onEvent(DataEvent.OnChargeSuccessEvent event) {
		requestVoluPayDes();
	}
}
