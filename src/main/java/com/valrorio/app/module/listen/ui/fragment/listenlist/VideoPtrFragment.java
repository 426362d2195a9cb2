/*
 * Shows a pull-to-refresh list of videos and handles paying for a locked video and starting
 * playback. The adapter reports when a video needs payment. The fragment then shows a dialog,
 * remembers the row and item, and either sends the user to log in or asks the presenter to pay. A
 * successful payment unlocks the row in the adapter and requests playback through a second
 * presenter. payComplete lets the same row be unlocked later from the stored holder and item.
 * Playback is paused when the fragment pauses or stops being visible to the user.
 */
package com.valrorio.app.module.listen.ui.fragment.listenlist;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.listen.adapter.ChildVideoListAdapter;
import com.valrorio.app.module.listen.adapter.VideoListAdapter;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenter;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPtrPresenter;
import com.valrorio.app.module.listen.presenter.VideoPtrPresenterImpl;
import com.valrorio.app.module.listen.view.VideoPtrView;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;

import java.util.List;

public class VideoPtrFragment extends AbsPtrFragment<MResMemberVideoListData> implements VideoPtrView<MResMemberVideoListData>
{
    private VideoPtrPresenter mPresenter;
    private VideoPlayePresenter mPlayerPresenter;
    private VideoListAdapter mAdapter;
    /**
     * mHolder and mPayData hold the row and item of the last pay request that was confirmed, so
     * payComplete can unlock that row afterwards, for example after a login. Both stay null until
     * the dialog's button is pressed.
     */
    private VideoListAdapter.ViewHolder mHolder;
    private MResMemberVideoListData mPayData;

    @Override
    protected void initData()
    {
        super.initData();
        mPresenter = new VideoPtrPresenterImpl(this);
        mPlayerPresenter = new VideoPlayePresenterImpl(this);
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        setFinishWhenBackWithoutLogin(false);
    }

    @Override
    protected QuickAdapter<MResMemberVideoListData> createListViewAdapter()
    {
        // The adapter is kept in mAdapter so the pay callbacks and payComplete can reach it.
        mAdapter = new ChildVideoListAdapter(getUsualFragment());
        mAdapter.setOnWaitForPayListener(new VideoListAdapter.OnWaitForPayListener()
        {
            @Override
            public void waitForPay(final VideoListAdapter.ViewHolder holder, final MResMemberVideoListData data)
            {
                SelfAlertDialogHelper.showDialog(getFragmentManager(), "需要支付后才能观看完整版哦！", "马上支付", "暂不支付", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The row and item are saved before the login check, so they are still
                        // there if payment finishes after the login flow.
                        mHolder = holder;
                        mPayData = data;

                        if (!LoginModel.getInstance().isLogin())
                        {
                            FragmentJumpUtil.tryToLogin(getUsualFragment());
                        }
                        else
                        {
                            mPresenter.toPayVideo(data.getVideoId(), new IPayListener()
                            {
                                @Override
                                public void onSuccess(String msg)
                                {
                                    // On success the row is unlocked first, then playback is
                                    // requested, then the message is shown. A failure does
                                    // nothing.
                                    mAdapter.payComplete(holder, data);
                                    playVideo(data);
                                    showToast(msg);
                                }

                                @Override
                                public void onFailure(String msg)
                                {

                                }
                            });
                        }
                    }
                });
            }
        });

        mAdapter.setOnVideoPreparedListener(new VideoListAdapter.OnVideoPreparedPlayListener()
        {
            @Override
            public void onPreparedPlay(MResMemberVideoListData data)
            {
                // Playback is requested only for play tags 2 to 5. Any other tag makes the
                // prepared callback do nothing.
                if (data.getPlayTag() == 2 || data.getPlayTag() == 3 || data.getPlayTag() == 4 || data.getPlayTag() == 5)
                {
                    playVideo(data);
                }
            }
        });

        return mAdapter;
    }

    private void playVideo(MResMemberVideoListData data)
    {
        // 播放视频
        mPlayerPresenter.toPlayVideo(data.getVideoId(), new CallbackAdapter<MResMemberVideoPlayData>()
        {
            @Override
            public void callback(boolean isSuccess, MResMemberVideoPlayData data)
            {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 点击详情跳转
        FragmentJumpUtil.toVideoDetialFragment(getUsualFragment(), getItem(position - 1).getVideoId());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Pull callbacks before initData are ignored.
        if (mPresenter != null)
        {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (mPresenter != null)
        {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public String getType()
    {
        // Video lists use no type code, so null is returned.
        return null;
    }

    @Override
    public void setListDatas(List<MResMemberVideoListData> datas)
    {
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberVideoListData> datas)
    {
        addDatas(datas);
    }

    @Override
    public void onLoadComplete()
    {
        onRefreshComplete();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        pauseVideoPlayer();
    }

    private void pauseVideoPlayer()
    {
        // The type check means a pause does nothing unless the current adapter is a
        // VideoListAdapter.
        if (getAdpater() instanceof VideoListAdapter)
        {
            VideoListAdapter adapter = (VideoListAdapter) getAdpater();
            adapter.onPause();
        }
    }

    @Override
    public void payComplete()
    {
        // Does nothing unless a pay dialog has been confirmed earlier, since both fields start out
        // null.
        if (mHolder != null && mPayData != null)
        {
            mAdapter.payComplete(mHolder, mPayData);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged:" + hidden);
        if (!hidden)
        {
            pullDownRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint:" + isVisibleToUser);

        // Becoming visible starts a delayed refresh once the list view exists. Becoming hidden
        // pauses playback instead.
        if (isVisibleToUser && getPtrListView() != null)
        {
            pullDownRefresh();
        }

        if (!isVisibleToUser)
        {
            pauseVideoPlayer();
        }
    }

    /** Waits briefly in the background, then triggers the pull-down refresh on the UI thread */
    private void pullDownRefresh()
    {
        new AsyncTask<Void, Void, Void>()
        {

            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    Thread.sleep(200);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);
                getPtrListView().pullDownRefresh();
            }
        }.execute();
    }

    @Override
    public void dismissLoadingDialog()
    {
        super.dismissLoadingDialog();
        // Closing the loading dialog also ends the list's refresh state.
        getPtrListView().onRefreshComplete();
    }
}
