/*
 * Read-only list of help documents built on the common pull-to-refresh list, with pulling turned
 * off. Every onStart asks the document presenter to refresh, and the presenter hands back the rows
 * through setListDatas, which replaces the list. Each row shows the document name with a divider.
 * Tapping a row opens the document's URL in a web page titled with its name.
 */
package com.valrorio.app.module.mine.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.fragment.CommonPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.mine.presenter.user.DocumentPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonHelpListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

public class MineSettingHelpFragment extends CommonPtrFragment<MResCommonHelpListData> implements PtrView<MResCommonHelpListData> {

    private PtrPresenter mDocumentPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_help_fragment;
    }

    @Override
    protected String getFragmentTitle() {
        return "帮助";
    }

    @Override
    protected QuickAdapter<MResCommonHelpListData> createAdapter() {
        return new QuickAdapter<MResCommonHelpListData>() {
            @Override
            protected int getLayoutRes(int type) {
                return R.layout.mine_help_item;
            }

            @Override
            protected void fillView(int position, View convertView, ViewGroup parent, MResCommonHelpListData data) {
                // The holder is cached in the row's tag, so recycled rows skip the findViewById
                // lookups.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }

                // Every row except the last uses the short divider; with four items, positions 0
                // to 2 get the short line and position 3 gets the long one.
                if (position < getCount() - 1) {
                    holder.mDivLong.setVisibility(View.GONE);
                    holder.mDivShort.setVisibility(View.VISIBLE);
                } else {
                    holder.mDivLong.setVisibility(View.VISIBLE);
                    holder.mDivShort.setVisibility(View.GONE);
                }

                // 内容
                holder.mTvText.setText(data.getName());
            }

            class ViewHolder {

                TextView mTvText;
                View mDivLong;
                View mDivShort;

                public ViewHolder(View v) {
                    mTvText = (TextView) v.findViewById(R.id.item_tv_text);
                    mDivLong = v.findViewById(R.id.item_div_long);
                    mDivShort = v.findViewById(R.id.item_div_short);
                }

            }
        };

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before the lookup, so list position 1 maps to
        // the first data item.
        MResCommonHelpListData item = getItem(position - 1);
        FragmentJumpUtil.toWeb(getUsualFragment(), item.getName(), item.getUrl());
    }

    @Override
    protected void initData() {
        super.initData();

        mDocumentPresenter = new DocumentPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Both pull gestures are off, which is why the two pull handlers above are empty.
        getPtrListView().setMode(PullToRefreshBase.Mode.DISABLED);

        // This runs on every start, so returning from a help page loads the list again.
        mDocumentPresenter.onRefresh();
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Replaces the whole list with the presenter's result.
     */
    @Override
    public void setListDatas(List<MResCommonHelpListData> datas) {
        setDatas(datas);
    }

    /**
     * There is no paging: appended pages are ignored, and only setListDatas fills the list.
     */
    @Override
    public void addListDatas(List<MResCommonHelpListData> datas) {

    }

    @Override
    public void onLoadComplete() {

    }

}
