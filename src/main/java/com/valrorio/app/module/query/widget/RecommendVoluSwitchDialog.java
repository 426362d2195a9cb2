/*
 * A full-screen dialog fragment that lists admission records loaded page by page through a
 * presenter and hands the row the user picks to a SelectResultListener before closing. The caller
 * sets the listener, the UsualFragment, the volu id and the year before it is shown, because
 * onActivityCreated reads the year and every load passes the id and the fragment. onCreateView
 * builds the list, onActivityCreated wires the clicks and starts the first load, and the presenter
 * answers through setVoluPoolList and then loadFinish.
 */
package com.valrorio.app.module.query.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.contract.RecommendVoluSwitchContract;
import com.valrorio.app.module.query.contract.impl.RecommendVoluSwitchPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AdmissionData;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class RecommendVoluSwitchDialog extends DialogFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView>, RecommendVoluSwitchContract.View {

    private SelectResultListener mSelectResultListener;
    private UsualFragment mUsualFragment;

    private TextView mTvRank;
    private ImageView mImgClose;
    private CustomPtrListView mCustomPtrListView;

    private long voluId;
    private int year;
    /**
     * Page size sent with every request: 20 rows per page.
     */
    private int size = 20;


    /**
     * The presenter is built here and bound to this dialog; setPresenter does nothing, so this
     * instance serves every load.
     */
    private RecommendVoluSwitchContract.Presenter mPresenter = new RecommendVoluSwitchPresenterImpl(this);
    private VoluAdapter mVoluAdapter = new VoluAdapter();

    public void setSelectResultListener(SelectResultListener selectResultListener) {
        mSelectResultListener = selectResultListener;
    }

    public void setUsualFragment(UsualFragment usualFragment){
        mUsualFragment = usualFragment;
    }

    public void setVoluId(long voluId) {
        this.voluId = voluId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    //region 生命周期管理
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_recommond_dialog_volu_switch, null);
        mTvRank = (TextView) view.findViewById(R.id.tv_rank);
        mImgClose = (ImageView) view.findViewById(R.id.img_close);
        mCustomPtrListView = (CustomPtrListView) view.findViewById(R.id.ptr_list_view);
        mCustomPtrListView.setAdapter(mVoluAdapter);
        mCustomPtrListView.setOnRefreshListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, because that call reads the theme
        // when it builds the dialog.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With year 2019 the header reads "2019年最低录取位次"; if setYear was never called it shows 0.
        mTvRank.setText(String.format("%d年最低录取位次", year));

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mVoluAdapter.setOnSwitchListener(new VoluAdapter.OnSwitchListener() {
            @Override
            public void onSwitchClick(VoluAdapter adapter, int position, MResQueryVolu2AdmissionData data) {
                // The listener is optional; the dialog closes after a pick whether or not one is
                // set.
                if(mSelectResultListener != null)
                    mSelectResultListener.setSelectResult(data);

                dismiss();
            }
        });

        /*
        模拟下拉刷新事件，请求列表数据
         */
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after this method returns. The pull-down shows the refresh
                // indicator only (a refresh started in code calls no refresh listener), so
                // onPullDownToRefresh is called here to request page one.
                mCustomPtrListView.pullDownRefresh();
                onPullDownToRefresh(mCustomPtrListView);
            }
        }, 100);

        // A click on the root view that no child consumes also closes the dialog.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    //endregion

    //region 上下拉刷新事件
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offset 0 with loadMore false, so the answer replaces whatever the adapter holds.
        mPresenter.loadVoluPoolList(mUsualFragment, voluId, 0, size, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The offset is the number of rows already shown: after two full pages of 20 the next
        // request starts at 40, and the answer is appended.
        mPresenter.loadVoluPoolList(mUsualFragment, voluId, mVoluAdapter.getCount(), size, true);
    }
    //endregion

    //region 加载列表数据
    @Override
    public void setVoluPoolList(List<MResQueryVolu2AdmissionData> admissionList, boolean loadMore, boolean canLoadMore) {
        // loadMore picks append for a pull-up page and replace for a fresh first page.
        if(loadMore)
            mVoluAdapter.addAll(admissionList);
        else
            mVoluAdapter.setDatas(admissionList);

        // Pull-up is enabled only while the presenter reports more pages; otherwise only pull-down
        // refresh stays.
        if(canLoadMore)
            mCustomPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
        else
            mCustomPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void loadFinish() {
        // Ends the refresh indicator started by either pull direction.
        mCustomPtrListView.onRefreshComplete();
    }
    //endregion

    @Override
    public void setPresenter(RecommendVoluSwitchContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        // Returns the fragment given to setUsualFragment, or null if none was set.
        return mUsualFragment;
    }

    /**
     * 选中结果回调接口
     */
    public interface SelectResultListener{
        void setSelectResult(MResQueryVolu2AdmissionData selectResult);
    }

}
