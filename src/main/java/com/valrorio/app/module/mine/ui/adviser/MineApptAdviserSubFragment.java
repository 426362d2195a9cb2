/*
 * Adapts the parent appointment list for the member's own area. It hides the normal layout
 * section, turns the adapter's top flag off and its per-row pin button on, and sends pin clicks to
 * a top presenter. The click handler gets the current pin state from the TopBtn and the booking
 * from the view's tag, then asks the presenter for the opposite state. The presenter is handed
 * this fragment as its view, and toTopSucces re-runs the parent's refresh instead of editing the
 * row in place.
 */
package com.valrorio.app.module.mine.ui.adviser;

import android.view.View;

import com.androidquery.AQuery;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AppointmentAdviserSubFragment;
import com.valrorio.app.module.mine.presenter.adviser.AdviserTopPresenter;
import com.valrorio.app.module.mine.presenter.adviser.MineApptAdviserTopPresenterImpl;
import com.valrorio.app.module.mine.ui.widget.TopBtn;
import com.valrorio.app.module.mine.view.AdviserTopView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberBookingListData;
import com.wendianshi.app.ask.R;

public class MineApptAdviserSubFragment extends AppointmentAdviserSubFragment implements AdviserTopView {

    private AdviserTopPresenter mTopPresenter;

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView because getView() must already return the parent's inflated
        // layout.
        new AQuery(getView()).id(R.id.appt_layout_normal).visibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        mTopPresenter = new MineApptAdviserTopPresenterImpl(this);
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        // Called after super.setEvent, so the adapter from getAppointmentAdapter is configured
        // here.
        AppointmentAdapter mAdapter = getAppointmentAdapter();
        mAdapter.setTopFlagVisible(false);
        mAdapter.setTopBtnVisible(true);

        // 设置TopBtn
        mAdapter.setTopBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks from any view other than a TopBtn are ignored.
                if (v instanceof TopBtn) {
                    TopBtn topBtn = (TopBtn) v;
                    boolean isTops = topBtn.isToped();

                    Object obj = v.getTag();
                    // The row's booking must be stored as the view's tag; without it the click
                    // does nothing.
                    if (obj == null || !(obj instanceof MResMemberBookingListData)) {
                        return;
                    }

                    MResMemberBookingListData data = (MResMemberBookingListData) obj;
                    // Requests the opposite of the shown state, so a pinned row sends false to
                    // unpin it.
                    toTop(data.getBookingOrderId(), !isTops);
                }
            }
        });
    }

    private void toTop(long id, boolean isTop) {
        // Uses the presenter built in initData, so a click before initData would hit a null field.
        mTopPresenter.toTop(id, isTop);
    }

    @Override
    public void toTopSucces() {
        // 刷新数据
        onRefresh();
    }
}
