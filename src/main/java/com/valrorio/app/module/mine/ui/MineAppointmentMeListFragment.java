/*
 * Lists the bookings other users have made with the current user, with pull-to-refresh and
 * load-more. The adapter turns each booking into display data built from the asking user. Tapping
 * the icon opens the asker's adviser page only if the asker is an expert, and otherwise shows a
 * toast. A row tap opens the appointment detail with the flag false. initData creates the
 * presenter. Pull gestures call its refresh and load-more, pages come back through setListDatas
 * and addListDatas, and gaining window focus starts a pull-down refresh.
 */
package com.valrorio.app.module.mine.ui;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.fragment.CommonPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.mine.adapter.AppointmentAdapter;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.presenter.PtrPresenterImplApptMe;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertBookingListOfMineData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PriceUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

public class MineAppointmentMeListFragment
        extends CommonPtrFragment<MResExpertBookingListOfMineData>
        implements PtrView<MResExpertBookingListOfMineData> {
    private PtrPresenter mPresenter;

    @Override
    protected String getFragmentTitle() {
        return "别人约我的";
    }

    /********************************************
     * 适配器
     ********************************************/
    @Override
    protected QuickAdapter<MResExpertBookingListOfMineData> createAdapter() {
        AppointmentAdapter adapter = new AppointmentAdapter<>
                (new DataGetter<MResExpertBookingListOfMineData, AppointmentAdapter.AppointmentListData>() {
                    @Nullable
                    @Override
                    public AppointmentAdapter.AppointmentListData getData(MResExpertBookingListOfMineData bookData) {
                        // A null booking yields null instead of empty display data.
                        AppointmentAdapter.AppointmentListData result = null;

                        if (bookData != null) {
                            result = new AppointmentAdapter.AppointmentListData();

                            // The image, name and status here come from the asking user and the
                            // booking's state field, not from an expert as in the list of the
                            // user's own bookings.
                            result.setmImgUrl(bookData.getAskUserHeadImgUrl());
                            result.setmName(bookData.getAskUserName());
                            result.setmTimeDesc(bookData.getPublishTimeDesc());
                            // The price is prefixed with ￥ after PriceUtil formatting; if format
                            // returns "30.00", the row shows "￥30.00".
                            result.setmPrice(String.format("￥%s", PriceUtil.format(bookData.getPrice())));
                            result.setmStatus(TypeStats.AppointmentStatusUtil.getStatus(bookData.getState()).getDesc());
                        }
                        return result;
                    }
                });

        adapter.setOnItemIconClickListener(new OnItemIconClickEvent<MResExpertBookingListOfMineData>() {
            @Override
            public void onIconClickEvent(View view, int pos, MResExpertBookingListOfMineData data) {
                // Any value other than 1 counts as not an expert: the toast is shown and no jump
                // happens.
                if(data.getIsAskUserExpert() != 1) {
                    showToast(getString(R.string.member_is_not_expert));
                    return;
                }
                // The asker's user id is used as the adviser id for the detail page.
                FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAskUserId());
            }
        });

        return adapter;
    }

    /*******************************************
     * 数据
     *******************************************/

    @Override
    protected void initData() {
        super.initData();
        // The presenter exists only after this, which is why both refresh callbacks check it for
        // null.
        mPresenter = new PtrPresenterImplApptMe(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before lookup, so position 1 maps to item 0; a
        // null item leaves the tap without effect.
        MResExpertBookingListOfMineData itemData = getItem(position - 1);
        if (itemData != null) {
            // Opens the detail by booking order id with the flag false, where the list of the
            // user's own bookings passes true.
            FragmentJumpUtil.toAppointmentDetailFragment(getUsualFragment(), itemData.getBookingOrderId(), false);
        }
    }

    /********************************************
     * 刷新
     ********************************************/

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mPresenter != null) {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void setListDatas(List<MResExpertBookingListOfMineData> datas) {
        // Replaces the list contents with the page the presenter delivered.
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResExpertBookingListOfMineData> datas) {
        // Appends the next page to the rows already shown.
        addDatas(datas);
    }

    @Override
    public void onLoadComplete() {
        // Stops the pull indicator after either a refresh or a load-more.
        getPtrFragment().onRefreshComplete();
    }
    /********************************************
     * 刷新
     ********************************************/

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus) {
            // A pull-down refresh starts every time the window gains focus, so the list reloads
            // whenever focus returns.
            new RefreshHelper(getPtrFragment()).pullDownToRefresh();
        }
    }
}
