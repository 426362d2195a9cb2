/*
 * Shows the member's collected videos in a pull-to-refresh list, loaded from the server in pages
 * of ten, and lets the user remove chosen entries. onActivityCreated sets up views, presenters and
 * listeners once. Every onResume and every pull-down reloads from offset zero, while a pull-up
 * appends the next page. A row that needs payment raises a dialog that leads either to login or to
 * the pay presenter, and a successful payment, or a prepared row with a playable tag, asks the
 * play presenter to play that video. unCollect, the hook inherited from CollectHelpFragment, sends
 * the adapter's chosen ids and reloads the list on success.
 */
package com.valrorio.app.module.query.ui.collect_sub_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.presenter.VideoPayPresenter;
import com.valrorio.app.module.listen.presenter.VideoPayPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenter;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenterImpl;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.mine.adapter.CollectVideoAdapter;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 名称：QuerySpCollectFragment
 * 用途：收藏的视频列表
 */
public class QuerySpCollectFragment extends CollectHelpFragment {

    /**
     * Bound to the fragment's root view in initData, so it can only be used after onCreateView has
     * returned a view.
     */
    private AQuery mQuery;
    private CustomPtrListView mCollectListView;
    /**
     * Page size for every list request; a reply shorter than this is treated as the last page.
     */
    private int mSize = 10;
    private CollectVideoAdapter mAdapter;
    /**
     * Both presenters are given this fragment as their host when they are created in initData.
     */
    private VideoPayPresenter mVideoPayPresenter;
    private VideoPlayePresenter mPlayerPresenter;// 视频播放

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    /**
     * The three init steps must run in this order: initView reads mQuery, which initData creates,
     * and setEvent attaches listeners to the list that initView looks up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    /**
     * Runs after onActivityCreated, so the adapter already exists; the list is reloaded from the
     * start each time the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestVideoCollectList(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAdapter is built in onActivityCreated, which always comes before a pause, so it is set
        // by the time this runs.
        mAdapter.onPause();
    }

    private void initData() {
        mQuery = new AQuery(getView());
        mVideoPayPresenter = new VideoPayPresenterImpl(this);
        mPlayerPresenter = new VideoPlayePresenterImpl(this);
    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);
        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mAdapter = new CollectVideoAdapter(getUsualFragment());
        // The adapter calls this for a row that cannot be watched in full; holder and data are
        // final so the pay callback can update that same row.
        mAdapter.setOnWaitForPayListener(new CollectVideoAdapter.OnWaitForPayListener() {
            @Override
            public void waitForPay(final CollectVideoAdapter.ViewHolder holder, final MResMemberVideoListData data) {
                SelfAlertDialogHelper.showDialog(getFragmentManager(), "需要支付后才能观看完整版哦！", "马上支付", "暂不支付",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A user who is not logged in is sent to login, and no payment
                                // request is made.
                                if (!LoginModel.getInstance().isLogin()) {
                                    FragmentJumpUtil.tryToLogin(QuerySpCollectFragment.this.getUsualFragment());
                                } else {
                                    mVideoPayPresenter.toPayVideo(data.getVideoId(), new IPayListener() {
                                        @Override
                                        public void onSuccess(String msg) {
                                            mAdapter.payComplete(holder, data);
                                            playVideo(data);
                                            showToast(msg);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                        }
                                    });
                                }
                            }
                        });
            }
        });
        mAdapter.setOnVideoPreparedListener(new CollectVideoAdapter.OnVideoPreparedPlayListener() {
            @Override
            public void onPreparedPlay(MResMemberVideoListData data) {
                // Only play tags 2, 3, 4 and 5 start playback; for any other tag this callback
                // does nothing.
                if (data.getPlayTag() == 2 || data.getPlayTag() == 3 || data.getPlayTag() == 4 || data.getPlayTag() == 5) {
                    playVideo(data);
                }
            }
        });
        mCollectListView.setAdapter(mAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVideoCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVideoCollectList(true);
            }
        });
        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of the adapter data, so position 1 reads index 0.
                MResMemberVideoListData data = mAdapter.getDatas().get(position - 1);
                FragmentJumpUtil.toVideoDetialFragment(getUsualFragment(), data.getVideoId());
            }
        });
    }

    /**
    * 播放视频
    * */
    private void playVideo(MResMemberVideoListData data) {
        // Asks the play presenter to play the given video by its id.
        mPlayerPresenter.toPlayVideo(data.getVideoId(), new CallbackAdapter<MResMemberVideoPlayData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberVideoPlayData data) {

            }
        });
    }

    /**
     * For a load-more, the offset is the number of rows already shown; otherwise it is "0". For
     * example, with 20 rows loaded, a pull-up sends offset "20" and size "10".
     */
    private void requestVideoCollectList(final boolean isLoadMore) {
        String offset = "0";
        if (isLoadMore) {
            offset = mAdapter.getCount() + "";
        }
        String size = mSize + "";
        Request.getMemberVideoListCollect(offset, size, ListenerAdapter.createArrayListener(MResMemberVideoListData.class,
                new UsualDataBackListener<List<MResMemberVideoListData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberVideoListData> datas) {
                        // Ends the refresh before the success check, so a failed request does not
                        // leave the list stuck refreshing.
                        mCollectListView.onRefreshComplete();
                        if (isSuccess) {
                            // A short page turns pull-up off. For example, 7 rows returned against
                            // an mSize of 10 gives PULL_FROM_START, while 10 rows keep BOTH so
                            // another page can still be pulled.
                            PullToRefreshBase.Mode mode = (datas.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START
                                    : PullToRefreshBase.Mode.BOTH);
                            mCollectListView.setMode(mode);
                            // A load-more combines the current rows with the new page through
                            // ViewUtil.mergeList; a refresh replaces them outright.
                            List<MResMemberVideoListData> mergeDatas = isLoadMore ? ViewUtil.mergeList(mAdapter.getDatas(), datas) : datas;
                            mAdapter.setDatas(mergeDatas);
                        }
                    }
                }));
    }

    /**
     * Sends all chosen video ids in one request; when nothing is chosen the id string is empty and
     * no request is sent.
     */
    public void requestCollectVideo() {
        String mIds = mAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(mIds)) {
            Request.getMemberVideoVideoCollect(mIds, "0", ListenerAdapter.createObjectListener(Void.class,
                    new UsualDataBackListener<Void>(getUsualFragment(), true, true, false) {
                        @Override
                        protected void onComplete(boolean isSuccess, Void obj) {
                            // After a successful removal the list reloads from offset zero, and
                            // the adapter's chosen ids are cleared so they are not sent again.
                            if (isSuccess) {
                                requestVideoCollectList(false);
                                mAdapter.clearIds();
                            }
                        }
                    }));
        }
    }

    /**
     * Hook from CollectHelpFragment that delegates to requestCollectVideo.
     */
    @Override
    public void unCollect() {
        requestCollectVideo();
    }
}
