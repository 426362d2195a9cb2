/*
 * Specializes the parent question list for the member's own area. It hides the normal layout, lets
 * audio play for every row, and swaps in an adapter whose holders add a praise button on the right
 * and a pin button on the left of each row's option bar. When a row is bound, configViewOptions
 * sets both buttons from the row data and wires their clicks. Praise goes through the parent's
 * toPraise and updates the row data and button on success. Pin goes to the top presenter created
 * in initData, and toTopSucces then re-runs the parent's refresh.
 */
package com.valrorio.app.module.mine.ui.adviser;

import android.view.View;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.AskAdviserSubFragment;
import com.valrorio.app.module.listen.ui.fragment.adviserfragment.adapter.AskAdviserAdapter;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.mine.presenter.adviser.AdviserTopPresenter;
import com.valrorio.app.module.mine.presenter.adviser.MineAskAdviserTopPresenterImpl;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.module.mine.ui.widget.TopBtn;
import com.valrorio.app.module.mine.view.AdviserTopView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertAnswerListData;
import com.wendianshi.app.ask.R;

public class MineAskAdviserSubFragment extends AskAdviserSubFragment implements AdviserTopView {

    private AdviserTopPresenter mAskAdviserPresenter;

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView because getView() must already hold the parent's layout.
        new AQuery(getView()).id(R.id.ask_layout_normal).visibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        mAskAdviserPresenter = new MineAskAdviserTopPresenterImpl(this);
    }

    @Override
    protected AskAdviserAdapter getListAdapter() {
        // Supplying this adapter makes createNewViewHolder return ChildViewHolder, so every row
        // gets the extra buttons.
        return new ChildAskAdviserAdapter(getUsualFragment());
    }

    /**
     * 重写父类方法
     *
     * @param questoinData
     * @return 始终返回true
     */
    @Override
    protected boolean canPlayAudio(MResMemberExpertAnswerListData questoinData) {
        // The row data is not inspected; playback is allowed for every row.
        return true;
    }

    /**
     * 向父类看起, 处理当前的view holder
     */
    private class ChildViewHolder extends AskAdviserAdapter.ViewHolder {

        OptPraiseBtn mPraiseBtn; // 点赞按钮
        TopBtn mTopBtn; // 置顶按钮

        @Override
        protected void initOpts(AskDetailOpt mOpts) {
            // The parent's options are set up first, and the extra buttons are added to the same
            // bar after them.
            super.initOpts(mOpts);

            // 初始化点赞按钮
            mPraiseBtn = AskDetailOptUtils.addRightQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<OptPraiseBtn>() {
                @Override
                public OptPraiseBtn getView() {
                    return new OptPraiseBtn(mOpts.getContext());
                }
            });

            // 初始化置顶按钮
            mTopBtn = AskDetailOptUtils.addLeftQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<TopBtn>() {
                @Override
                public TopBtn getView() {
                    return new TopBtn(mOpts.getContext());
                }
            });
        }

        public ChildViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 向父类看去，此处修改了父类中ChildViewHolder, 及配置view的函数
     */
    private class ChildAskAdviserAdapter extends AskAdviserAdapter<ChildViewHolder> {

        public ChildAskAdviserAdapter(UsualFragment fragment) {
            super(fragment);
        }

        @Override
        protected ChildViewHolder createNewViewHolder(View view) {
            return new ChildViewHolder(view);
        }

        @Override
        protected void setQuesAnswerItemParam(AnswerItem holder, int questionType, MResMemberExpertAnswerListData detailData) {
            super.setQuesAnswerItemParam(holder, questionType, detailData);
        }

        @Override
        protected void configViewOptions(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {
            // Runs for every bound row; the parent's options are configured before the praise and
            // pin buttons.
            super.configViewOptions(holder, data);

            // 点赞按钮
            configOptionPraiseBtn(holder, data);

            // 置顶按钮
            configOptionTopBtn(holder, data);
        }

        /**
         * 配置点赞按钮
         *
         * @param holder
         * @param data
         */
        private void configOptionPraiseBtn(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {
            // A holder without a praise button leaves the row's options as the parent set them.
            if (holder.mPraiseBtn == null) {
                return;
            }

            holder.mPraiseBtn.setPraisedCount(data.getPraisedCount());
            // Only a flag of 1 shows the button as praised; any other value shows it as not
            // praised.
            holder.mPraiseBtn.isPraised(data.getIsPraised() == 1);
            holder.mPraiseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request always passes true, so a click never withdraws a praise.
                    toPraise(data.getQuestionId(), true, new IPraiseListener() {
                        @Override
                        public void success() {
                            // The row data is updated as well as the button, so rebinding the same
                            // row keeps the change; a count of 4 becomes 5.
                            data.setIsPraised(1);
                            data.setPraisedCount(data.getPraisedCount() + 1);
                            holder.mPraiseBtn.praise();
                        }

                        @Override
                        public void failure() {}
                    });
                }
            });
        }

        /**
         * 配置置顶按钮
         *
         * @param holder
         * @param data
         */
        private void configOptionTopBtn(final ChildViewHolder holder, final MResMemberExpertAnswerListData data) {
            if (holder.mTopBtn == null) {
                return;
            }

            // A flag of 1 shows the question as pinned.
            holder.mTopBtn.setIsToped(data.getIsToped() == 1);
            holder.mTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read from the button at click time, and the opposite is sent: a
                    // pinned question sends false.
                    boolean isTop = holder.mTopBtn.isToped();
                    toTop(data.getQuestionId(), !isTop);
                }
            });
        }
    }

    /**
     * 进行置顶操作
     *
     * @param id
     * @param isTop
     */
    private void toTop(long id, boolean isTop) {
        // Uses the presenter built in initData; a click before initData would hit a null field.
        mAskAdviserPresenter.toTop(id, isTop);
    }

    /**
     * 置顶成功, 重新刷新数据
     */
    @Override
    public void toTopSucces() {
        // 刷新数据
        onRefresh();
    }
}
