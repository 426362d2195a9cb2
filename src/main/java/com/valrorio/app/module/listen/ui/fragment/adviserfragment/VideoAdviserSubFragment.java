/*
 * Shows one adviser's videos in a list and handles unlocking and playing paid videos from that
 * list. initData builds the list adapter, a pay presenter and a player presenter, which initView
 * and setEvent then use, so it has to run before both. Rows reach the adapter through setListDatas
 * and addListDatas, and the type radio group triggers onRefresh, with getType reporting the
 * current choice. A locked row makes the adapter ask for payment, which shows a dialog and then
 * either sends the user to log in or pays, unlocks the row and starts playback. The last row
 * chosen for payment is kept so that payComplete() can unlock it later.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.listen.adapter.ChildVideoListAdapter;
import com.valrorio.app.module.listen.adapter.VideoListAdapter;
import com.valrorio.app.module.listen.presenter.VideoAdviserSubPtrPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPayPresenter;
import com.valrorio.app.module.listen.presenter.VideoPayPresenterImpl;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenter;
import com.valrorio.app.module.listen.presenter.VideoPlayePresenterImpl;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoPlayData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;
import com.wendianshi.app.ask.R;

import java.util.List;

public class VideoAdviserSubFragment extends AbsAdviserSubFragment {

    @BindView(R.id.listen_adviser_video_list)
    ListView mLvVideos;

    private VideoListAdapter mAdapter;
    private VideoPayPresenter mPayPresenter;
    private VideoPlayePresenter mPlayerPresenter;

    /**
     * Row holder and item from the last time the user confirmed the pay dialog. They are set
     * before the login check and stay null until that first confirmation.
     */
    private VideoListAdapter.ViewHolder mHolder;
    private MResMemberVideoListData mPayData;

    @Override
    public String getType() {
        // Reads the radio group from the inflated view on every call, so getView() must not be
        // null here.
        AQuery f = new AQuery(getView());
        RadioGroup rGroupType = (RadioGroup) f.id(R.id.listen_adviser_video_rg_type).getView();
        int id = rGroupType.getCheckedRadioButtonId();

        // Any id other than the default radio gives "4", including -1, which RadioGroup returns
        // when nothing is checked.
        return id == R.id.listen_adviser_video_default_radio ? "0" : "4";
    }

    @Override
    protected PtrPresenter createPtrPresenter() {
        return new VideoAdviserSubPtrPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listen_adviser_video_fragment;
    }

    @Override
    public int getListSize() {
        // Depends on mAdapter, which exists only after initData has run.
        return mAdapter.getCount();
    }

    @Override
    protected void initData() {
        super.initData();

        // Created here because initView attaches mAdapter and setEvent registers listeners on it
        // and calls the presenters.
        mAdapter = createVideoListAdapter();
        mPayPresenter = new VideoPayPresenterImpl(this);
        mPlayerPresenter = new VideoPlayePresenterImpl(this);
    }

    /**
     * Hook for subclasses to supply another adapter; by default it is a ChildVideoListAdapter tied
     * to the usual fragment.
     */
    protected VideoListAdapter createVideoListAdapter() {
        return new ChildVideoListAdapter(getUsualFragment());
    }

    @Override
    protected void initView() {
        super.initView();

        ListViewUtils.setDefaultEmpty(mLvVideos);
        mLvVideos.setAdapter(mAdapter);

        // Fills the title once, from whatever data the fragment holds when the view is built.
        refreshUI();
    }

    private void refreshUI() {
        // Without data the title keeps its layout text; with a video count of 7 the title reads
        // "视频列表（共7）".
        if (getData() != null) {
            ((AQuery) new AQuery(getView()).id(R.id.listen_adviser_video_list_title))
                    .text(String.format("视频列表（共%d）", getData().getVideoCount()));
        }
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        setVideoAdpaterListener();

        RadioGroup rgType = (RadioGroup) getView().findViewById(R.id.listen_adviser_video_rg_type);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reloads the list, and from then on getType reports the newly checked radio.
                onRefresh();
            }
        });

        mLvVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter may give null for a position, in which case no navigation happens.
                MResMemberVideoListData item = mAdapter.getItem(position);

                if (item != null) {
                    FragmentJumpUtil.toVideoDetialFragment(getUsualFragment(), item.getVideoId());
                }
            }
        });
    }

    private void setVideoAdpaterListener() {
        // The adapter calls back when a locked video needs payment and when a video is ready to
        // play; both routes end in playVideo.
        mAdapter.setOnWaitForPayListener(new VideoListAdapter.OnWaitForPayListener() {
            @Override
            public void waitForPay(VideoListAdapter.ViewHolder holder, MResMemberVideoListData data) {
                showVideoPayTipDialog(holder, data);
            }
        });

        mAdapter.setOnVideoPreparedListener(new VideoListAdapter.OnVideoPreparedPlayListener() {
            @Override
            public void onPreparedPlay(MResMemberVideoListData data) {
                playVideo(data);
            }
        });
    }

    private void showVideoPayTipDialog(final VideoListAdapter.ViewHolder holder, final MResMemberVideoListData data) {
        SelfAlertDialogHelper.showDialog(getFragmentManager(),
                "需要支付后才能观看完整版哦！",
                "马上支付",
                "暂不支付",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered before checking the login, so that if the user is sent to log
                        // in, payComplete() can still unlock this row afterwards.
                        mHolder = holder;
                        mPayData = data;

                        // A logged-out user is only routed to login and no payment is started.
                        if (!LoginModel.getInstance().isLogin()) {
                            FragmentJumpUtil.tryToLogin(getUsualFragment());
                        } else {
                            mPayPresenter.toPayVideo(data.getVideoId(), new IPayListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    // Unlocks the row in the adapter, requests playback of the
                                    // same video, then shows the message returned by the payment.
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

    public void payComplete() {
        // Does nothing unless a pay dialog has been confirmed at least once; otherwise it unlocks
        // the remembered row.
        if (mHolder != null && mPayData != null) {
            mAdapter.payComplete(mHolder, mPayData);
        }
    }

    private void playVideo(MResMemberVideoListData data) {
        mPlayerPresenter.toPlayVideo(data.getVideoId(), new CallbackAdapter<MResMemberVideoPlayData>() {
            @Override
            public void callback(boolean isSuccess, MResMemberVideoPlayData data) {
            }
        });
    }

    @Override
    public void setListDatas(List datas) {
        // The adapter is updated before super runs, so getListSize already counts the new rows at
        // that point.
        mAdapter.setDatas(datas);
        super.setListDatas(datas);
    }

    @Override
    public void addListDatas(List datas) {
        // Appends a further page to the rows already shown, whereas setListDatas replaces them.
        mAdapter.addAll(datas);
        super.addListDatas(datas);
    }
}
