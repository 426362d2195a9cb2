/*
 * Shows the user's coin balance and lets them pick one recharge option and pay for it. initData
 * creates the profile and charge presenters, requests the recharge options and the profile, and
 * builds a single-choice adapter. initView attaches that adapter to the list. setEvent wires the
 * pay button, the pull-to-refresh that reloads the balance and the tip icon that opens a
 * configured web page. The charge presenter sends options back through setChargeListDatas and
 * reports payment through chargeSuccess, which reloads the balance and posts an event.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.adapter.QuickChooseAdapter;
import com.valrorio.app.module.common.adapter.QuickSingleChooseAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.user.ChargePresenter;
import com.valrorio.app.module.mine.presenter.user.ChargePresenterImpl;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenter;
import com.valrorio.app.module.mine.presenter.user.UserProfilePresenterImpl;
import com.valrorio.app.module.mine.view.ChargeView;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserListRechargeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberUserProfileData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.valrorio.app.widget.view.lineview.LineViewText;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineAskCoinFragment extends BaseFragment implements ChargeView {

    /**
     * The options adapter is shared by initData, initView, the pay button handler and
     * setChargeListDatas.
     */
    QuickChooseAdapter<MResMemberUserListRechargeData> mAdapter;
    private ChargePresenter mChargePresenter;
    private UserProfilePresenter mProfilePresenter;
    @BindView(R.id.mine_ask_coin_choose_list)
    ListView mLvChoose;
    @BindView(R.id.mine_ptr_scv)
    CustomPtrScrollView mPtrScrollView;


    @Override
    public int getLayoutId() {
        return R.layout.mine_ask_coin_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView) this.getView().findViewById(R.id.common_title);
    }

    @Override
    protected void initData() {
        mProfilePresenter = new UserProfilePresenterImpl(this);
        mChargePresenter = new ChargePresenterImpl(this);

        loadChargeDatas();
        loadProfile();

        // Each row shows the option's coin amount and price, and its checkbox comes from
        // getItemCheckBoxId.
        mAdapter = new QuickSingleChooseAdapter<MResMemberUserListRechargeData>() {
            @Override
            protected void showView(View convertView, int position, MResMemberUserListRechargeData data) {
                super.showView(convertView, position, data);

                TextView tvTitle = (TextView) convertView.findViewById(R.id.mine_ask_coin_item_tv_title);
                // An appMoney of 100 shows "100问币".
                tvTitle.setText(String.format("%d问币", data.getAppMoney()));

                TextView tvTitle1 = (TextView) convertView.findViewById(R.id.mine_ask_coin_item_tv_price);
                // The formatted price is wrapped as ￥…元; if format returns "6.00", the row shows
                // "￥6.00元".
                tvTitle1.setText(String.format("￥%s元", PriceUtil.format(data.getPrice())));
            }

            @Override
            protected int getItemCheckBoxId() {
                return R.id.mine_ask_coin_item_ckb;
            }

            @Override
            protected int getLayoutRes(int type) {
                return R.layout.mine_ask_coin_item;
            }
        };

        mAdapter.isAutoSelected(true);
    }

    @Override
    protected void initView() {
        mLvChoose.setAdapter(mAdapter);
    }

    @Override
    protected void setEvent() {
        ((AQuery) mQuery.id(R.id.mine_btn_weichat_pay)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected option's type id is charged; with nothing selected, the
                // tap does nothing.
                if (!ListUtils.isEmpty(mAdapter.getSelectedDatas())) {
                    mChargePresenter.toCharge(mAdapter.getSelectedDatas().get(0).getTypeId());
                }
            }
        });

        mPtrScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pulling to refresh reloads only the balance; the recharge options are not
                // requested again.
                loadProfile();
            }
        });

        getViews(R.id.mine_coin_img_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip page comes from the app config entry under "url.recharge.key", and its
                // name and string value are passed to the web jump.
                MResCommonConfigData configData = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(),
                        "url.recharge.key");

                // When no such config entry exists, tapping the tip does nothing.
                if(configData != null) {
                    FragmentJumpUtil.toWeb(getUsualFragment(), configData.getName(), configData.getStrVal());
                }
            }
        });
    }

    private void loadChargeDatas() {
        this.mChargePresenter.getChargeListDatas();
    }

    private void loadProfile() {
        // The balance view is looked up before the request and is final so the callback can use
        // it.
        final LineViewText coinTv = (LineViewText) getViews(R.id.mine_lnv_coin);

        mProfilePresenter.getUserProfile(new CallbackAdapter<MResMemberUserProfileData>() {

            @Override
            public void callback(boolean isSuccess, MResMemberUserProfileData data) {
                // On failure or a null profile the screen is closed with finish instead of showing
                // a stale balance.
                if (isSuccess && data != null) {
                    coinTv.setText(String.valueOf(data.getAppMoney()));
                } else {
                    finish();
                }
                // The refresh indicator is stopped on both success and failure, so a pull never
                // stays spinning.
                mPtrScrollView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setChargeListDatas(List<MResMemberUserListRechargeData> datas) {
        // Options delivered by the presenter replace the adapter's rows.
        mAdapter.setDatas(datas);
    }

    @Override
    public void chargeSuccess() {
        // The balance is reloaded, and OnChargeSuccessEvent is posted on the default EventBus so
        // subscribers outside this screen learn of the payment.
        loadProfile();
        EventBus.getDefault().post(new DataEvent.OnChargeSuccessEvent());
    }
}
