/*
 * Lists the bookings the user has made with advisers, with pull-to-refresh and load-more. The
 * adapter maps each booking into display data through a DataGetter. Tapping the icon opens the
 * adviser's detail page, and tapping a row opens the appointment detail with the flag true.
 * initData creates the presenter. Pull down and pull up call its refresh and load-more, and it
 * sends pages back through setListDatas and addListDatas. onLoadComplete stops the indicator, and
 * each time the window gains focus a pull-down refresh starts.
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
import com.valrorio.app.module.mine.presenter.PtrPresenterImplApptAdvise;
import com.valrorio.app.module.mine.ui.type.TypeStats;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingOfMineData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.PriceUtil;

import java.util.List;

public class MineAppointmentAdviserListFragment extends CommonPtrFragment<MResMemberBookingOfMineData>
        implements PtrView<MResMemberBookingOfMineData> {
    private PtrPresenter mPresenter;

    @Override
    protected String getFragmentTitle() {
        return "我约的顾问";
    }

    /********************************************
     * 适配器
     ********************************************/
    @Override
    protected QuickAdapter<MResMemberBookingOfMineData> createAdapter() {
        AppointmentAdapter adapter =
                new AppointmentAdapter<>(new DataGetter<MResMemberBookingOfMineData, AppointmentAdapter.AppointmentListData>() {
                    @Nullable
                    @Override
                    public AppointmentAdapter.AppointmentListData getData(MResMemberBookingOfMineData bookData) {
                        // A null booking yields null instead of empty display data.
                        AppointmentAdapter.AppointmentListData result = null;

                        if (bookData != null) {
                            result = new AppointmentAdapter.AppointmentListData();

                            result.setmImgUrl(bookData.getExpertUserHeadImgUrl());
                            result.setmName(bookData.getExpertUserName());
                            result.setmTimeDesc(bookData.getPublishTimeDesc());
                            // The price is formatted by PriceUtil and prefixed with ￥; if format
                            // returns "12.50", the row shows "￥12.50".
                            result.setmPrice(String.format("￥%s", PriceUtil.format(bookData.getPrice())));
                            // The booking's order state is mapped to a status through TypeStats,
                            // and that status's description is the shown text.
                            result.setmStatus(TypeStats.AppointmentStatusUtil.getStatus(bookData.getOrderState())
                                    .getDesc());
                        }
                        return result;
                    }
                });

        adapter.setOnItemIconClickListener(new OnItemIconClickEvent<MResMemberBookingOfMineData>() {
            @Override
            public void onIconClickEvent(View view, int pos, MResMemberBookingOfMineData data) {
                // The icon leads to the adviser the booking was made with, identified by the
                // expert user id.
                FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getExpertUserId());
            }
        });

        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before lookup, so position 1 maps to item 0; a
        // null item leaves the tap without effect.
        MResMemberBookingOfMineData itemData = getItem(position - 1);
        if (itemData != null) {
            FragmentJumpUtil.toAppointmentDetailFragment(getUsualFragment(), itemData.getOrderId(), true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter exists only after this, which is why both refresh callbacks check it for
        // null.
        mPresenter = new PtrPresenterImplApptAdvise(this);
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
    public void setListDatas(List<MResMemberBookingOfMineData> datas) {
        // Replaces the list contents with the page the presenter delivered.
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberBookingOfMineData> datas) {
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

        if (hasFocus) {
            // A new RefreshHelper triggers a pull-down refresh each time the window gains focus,
            // so the list reloads whenever focus returns.
            new RefreshHelper(getPtrFragment()).pullDownToRefresh();
        }
    }
}
