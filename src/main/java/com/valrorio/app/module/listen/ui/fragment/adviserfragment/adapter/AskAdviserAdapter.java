/*
 * Binds each adviser question-and-answer row: a question header, up to as many answer audio slots
 * as the holder found, and a line with the time and the listen count. fillView reuses a holder
 * stored in the row's tag, or asks the subclass to make one through createNewViewHolder. It then
 * fills the question, the answer slots and a subclass hook, in that order. Taps on the asker icon
 * open the adviser detail or show a toast. Play-button taps and answer-item taps are passed to
 * listeners set from outside, and the answerer's head image comes from setHeadImg.
 */
package com.valrorio.app.module.listen.ui.fragment.adviserfragment.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskQuestionInfo;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertAnswerListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAnswerAudioData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.PriceUtil;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the holder type that subclasses create; fillView casts the row tag to it.
 */
public abstract class AskAdviserAdapter<E extends AskAdviserAdapter.ViewHolder> extends QuickAdapter<MResMemberExpertAnswerListData> {
    /**
     * Head image URL placed on every answer item; if setHeadImg has not been called before
     * binding, null is passed.
     */
    private String mUserHeadImg;
    private UsualFragment mFragment;
    private OnPlayItemClick mOnPlayItemClick;
    private OnItemIconClickEvent<MResMemberExpertAnswerListData> mAnswerIconClick;
    private OnItemIconClickEvent<MResMemberExpertAnswerListData> mAskIconClick;
    public void setAnswerIconClickEvent(OnItemIconClickEvent<MResMemberExpertAnswerListData> l){
        this.mAnswerIconClick = l;
    }
    public void setAskIconClickEvent(OnItemIconClickEvent<MResMemberExpertAnswerListData> l){
        this.mAskIconClick = l;
    }
    public AskAdviserAdapter(UsualFragment fragment) {
        mFragment = fragment;
    }

    public void setOnPlayItemClick(OnPlayItemClick l) {
        mOnPlayItemClick = l;
    }
    public void setHeadImg(String imgUrl) {
        mUserHeadImg = imgUrl;
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.listen_adviser_ask_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parent, final MResMemberExpertAnswerListData data) {
        // A recycled convertView carries its holder in the tag, so findViewById runs only the
        // first time a row view is bound.
        E holder = (E) convertView.getTag();

        if (holder == null) {
            holder = createNewViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Guards against a subclass returning null; in that case nothing is bound and the null
        // holder is stored in the tag.
        if (holder != null) {
            setViewDatas(holder, data, position);
            configViewOptions(holder, data);
            setAnswerCreateTime(holder , data);
        }
    }

    protected void setViewDatas(E holder, MResMemberExpertAnswerListData data, int pos) {
        setQuestionData(holder, data,pos);
        setAnswerData(holder, data, pos);
    }

    private void setQuestionData(E holder, final MResMemberExpertAnswerListData data, int pos) {
        holder.mQuesInfo.setData(data, new QuestionInfo.QuestionDataGetter<MResMemberExpertAnswerListData>() {
            @Override
            public QuestionInfo.QuestionInfoData getQuestionData(MResMemberExpertAnswerListData mResMemberExpertAnswerListData) {
                // Gives null for a null entry; the price shown is headPrice formatted by
                // PriceUtil.
                QuestionInfo.QuestionInfoData result = null;
                if (mResMemberExpertAnswerListData != null) {
                    result = new QuestionInfo.QuestionInfoData();
                    result.setmImgUrl(mResMemberExpertAnswerListData.getAskUserHeadImgUrl());
                    result.setmQuestioin(mResMemberExpertAnswerListData.getQuestion());
                    result.setmPrice(PriceUtil.format(mResMemberExpertAnswerListData.getHeadPrice()));
                }
                return result;
            }
        });
        holder.mQuesInfo.setOnIconClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a flag value of 1 opens the asker's adviser page; any other value shows the
                // not-an-expert toast.
                if (data.getIsAskerExpert() == 1) {
                    FragmentJumpUtil.toAdviserDetailFragment(mFragment,data.getAskUserId());
                }else {
                    mFragment.showToast(mFragment.getResources().getString(R.string.member_is_not_expert));
                }
            }
        });
    }

    private void setAnswerData(E holder, final MResMemberExpertAnswerListData data, int pos) {
        // When ListUtils reports no answer audio, the whole answer container is hidden and no slot
        // is touched.
        if (ListUtils.isEmpty(data.getAnswerAudioes())) {
            holder.mLayoutAnswerContainer.setVisibility(View.GONE);
        } else {
            holder.mLayoutAnswerContainer.setVisibility(View.VISIBLE);
            // Fills slots in order and hides the rest: with 3 slots and 2 audios, slots 0 and 1
            // are shown and slot 2 is gone. Audios beyond the slot count are not shown.
            int count = holder.mAnswerItems.size();
            for (int i = 0; i < count; i++) {
                final AnswerItem item = holder.mAnswerItems.get(i);
                if (i < data.getAnswerAudioes().size()) {

                    MResMemberQuestionAnswerAudioData tmpAudio = data.getAnswerAudioes().get(i);
                    item.setVisibility(View.VISIBLE);
                    final MResMemberQuestionAnswerAudioData finalTmpAudio = tmpAudio;
                    item.setDatas(tmpAudio, new AnswerItem.AnswerItemDataGetter<MResMemberQuestionAnswerAudioData>() {
                        @Override
                        public AnswerItem.AnswerItemData getAnswerItemData(MResMemberQuestionAnswerAudioData o) {
                            AnswerItem.AnswerItemData result = null;
                            if (o != null){
                                result = new AnswerItem.AnswerItemData();
                                // The parameter o only decides between null and a result; the
                                // values come from the row's answer id and the audio captured for
                                // this slot.
                                result.setAnswerId(data.getAnswerId());
                                result.setmAudioId(finalTmpAudio.getAudioId());
                                result.setmImgUrl(mUserHeadImg);
                                result.setmAnswerDuration(finalTmpAudio.getTimeLong());
                            }
                            return result;
                        }
                    });
                    setQuesAnswerItemParam(item, i, data);
                    setAnswerItemEvent(holder, item, data, pos);
                } else {
                    item.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void setQuesAnswerItemParam(AnswerItem item, int pos, MResMemberExpertAnswerListData data) {
        // The first slot shows the image icon; every later slot gets a top padding of view_padding
        // instead.
        if (pos == 0) {
            item.showImgIcon(true);
        } else {
            item.setPadding(0, item.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
        }
    }

    protected void setAnswerItemEvent(final E holder, final AnswerItem item, final MResMemberExpertAnswerListData data, final int pos) {
        if (item != null && data != null) {
            // Play taps go to mOnPlayItemClick, while taps on the rest of the item go to
            // mAnswerIconClick with the row's root view and position. Each does nothing while its
            // listener is unset.
            item.setPlayBtnClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPlayItemClick != null) {
                        mOnPlayItemClick.onPlayItemClick(item,data);
                    }
                }
            });
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAnswerIconClick != null){
                        mAnswerIconClick.onIconClickEvent(holder.convertView,pos,data);
                    }
                }
            });
        }
    }

    /**
     * Hook that runs after the question and answers are bound; empty by default.
     */
    protected void configViewOptions(E holder, MResMemberExpertAnswerListData data) {

    }


    private void setAnswerCreateTime(E holder, MResMemberExpertAnswerListData data){
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(data.getQuestionCreateTimeDesc()).append(String.format("　%d听过",data.getHeadCount()));

        holder.mOpts.setText(sBuilder.toString());
    }
    @Override
    public MResMemberExpertAnswerListData getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Subclasses build the holder from the row view and may return a ViewHolder subclass.
     */
    protected abstract E createNewViewHolder(View view);

    public interface OnPlayItemClick {
        void onPlayItemClick(AnswerItem item, MResMemberExpertAnswerListData data);
    }

    public static class ViewHolder {
        View convertView;
        AskQuestionInfo<MResMemberExpertAnswerListData> mQuesInfo;
        ViewGroup mLayoutAnswerContainer;
        /**
         * Slot order in this list is the order that setAnswerData fills.
         */
        List<AnswerItem> mAnswerItems = new ArrayList<AnswerItem>(3);
        AskDetailOpt mOpts;

        public ViewHolder(View view) {
            convertView = view;
            mQuesInfo = (AskQuestionInfo) view.findViewById(R.id.listen_adviser_ask_item_question);
            mLayoutAnswerContainer = (ViewGroup) view.findViewById(R.id.listen_adviser_ask_layout_answer_item);

            final int STEP = 1;
            // Collects the AnswerItem under each integer id from answer_1 through answer_3
            // inclusive, in ascending id order.
            for (int i = R.id.listen_adviser_ask_item_answer_1; i <= R.id.listen_adviser_ask_item_answer_3; i += STEP) {
                AnswerItem item = (AnswerItem) view.findViewById(i);
                mAnswerItems.add(item);
            }

            mOpts = (AskDetailOpt) view.findViewById(R.id.listen_adviser_ask_item_opts);
            // Runs inside this constructor after mOpts is found, so a subclass override runs
            // before that subclass's own field initializers.
            initOpts(mOpts);
        }

        protected void initOpts(AskDetailOpt mOpts) {

        }
    }
}
