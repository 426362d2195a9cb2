/*
 * Shows the adviser's enrollment policy text and has no list: the list methods do nothing, getType
 * is null, the size and adviser id are 0, and refresh and load-more just call the base class.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.widget.TextView;

import com.wendianshi.app.ask.R;

import java.util.List;

public class NCEEAdviserSubFragment extends AbsAdviserSubFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.listen_adviser_ncee_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        refreshUI();
    }

    private void refreshUI() {
        // Requires adviser data to be present when initView runs; a null getData() throws here.
        TextView tv = (TextView) getView().findViewById(R.id.policy);
        tv.setText(getData().getEnrollmentPolicy());
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public int getListSize() {
        return 0;
    }

    @Override
    public void setListDatas(List datas) {

    }

    @Override
    public void addListDatas(List datas) {

    }

    @Override
    public long getAdviserId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }
}
