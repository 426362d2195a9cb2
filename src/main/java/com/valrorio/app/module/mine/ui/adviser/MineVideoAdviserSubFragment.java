/*
 * Specializes the parent video list for the member's own area. It supplies an adapter that
 * rebuilds each row's option bar with the praise option and a pin button on the left. The pin
 * button is built inside the ViewGetter callback. Its state comes from the row's isToped flag, and
 * a click sends the video id and the opposite state to the top presenter made in initData.
 * toTopSucces then re-runs the parent's refresh instead of changing the row locally.
 */
package com.valrorio.app.module.mine.ui.adviser;

import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.listen.adapter.ChildVideoListAdapter;
import com.valrorio.app.module.listen.adapter.VideoListAdapter;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.VideoAdviserSubFragment;
import com.valrorio.app.module.mine.presenter.adviser.AdviserTopPresenter;
import com.valrorio.app.module.mine.presenter.adviser.MineVideoAdviserTopPresenterImpl;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.TopBtn;
import com.valrorio.app.module.mine.view.AdviserTopView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;

public class MineVideoAdviserSubFragment extends VideoAdviserSubFragment implements AdviserTopView {

    private AdviserTopPresenter mAskAdviserPresenter;

    @Override
    protected void initData() {
        super.initData();

        mAskAdviserPresenter = new MineVideoAdviserTopPresenterImpl(this);
    }

    @Override
    protected VideoListAdapter createVideoListAdapter() {
        // Returning this adapter is how the pin button reaches every row of the inherited list.
        return new MineVideoListAdapter(getUsualFragment());
    }

    /**
     * 视频列表适配器, 增加置顶按钮
     */
    private class MineVideoListAdapter extends ChildVideoListAdapter {

        public MineVideoListAdapter(UsualFragment fragment) {
            super(fragment);
        }

        @Override
        protected void configOptions(AskDetailOpt opts, MResMemberVideoListData data) {
            // A row without an option bar gets no options at all.
            if (opts == null) {
                return;
            }

            // The bar is cleared first, so afterwards it holds only the praise and pin options
            // added here.
            opts.clearAllOpt();
            addOptionPraiseBtn(opts, data);

            // 置顶按钮
            configOptionTopBtn(opts, data);
        }

        private void configOptionTopBtn(final AskDetailOpt opts, final MResMemberVideoListData data) {
            // Unlike the question list, no reference to the button is kept; its listener captures
            // the button and the row data directly.
            AskDetailOptUtils.addLeftQuestionOpts(opts, new AskDetailOptUtils.ViewGetter<TopBtn>() {
                @Override
                public TopBtn getView() {
                    final TopBtn btn = new TopBtn(opts.getContext());
                    // A flag of 1 shows the video as pinned.
                    btn.setIsToped(data.getIsToped() == 1);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the state at click time and sends the opposite, so a pinned
                            // video sends false.
                            toTop(data.getVideoId(), !btn.isToped());
                        }
                    });

                    return btn;
                }
            });
        }
    }

    /**
     * 置顶
     *
     * @param id
     * @param isTop
     */
    private void toTop(long id, boolean isTop) {
        // Uses the presenter built in initData; a click before initData would hit a null field.
        mAskAdviserPresenter.toTop(id, isTop);
    }

    @Override
    public void toTopSucces() {
        // 刷新数据
        onRefresh();
    }
}
