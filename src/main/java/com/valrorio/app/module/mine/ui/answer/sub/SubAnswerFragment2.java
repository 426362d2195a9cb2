/*
 * Shows the answerer's detail page for a question that has a recommended-question list, a time and
 * heard-count line and answer audio items, and serves as the base for the status-specific detail
 * fragments. initData creates the shared play manager, presenters and list adapter. initView and
 * setEvent attach that adapter and the click handlers, so initData has to run first. refreshUIData
 * then fills the header, options row, answer items and latest follow-up, and hides the suggestion
 * block when the adapter is empty. Clicking an answer item goes through onAnswerItemClick to
 * toPlayAudio2, which toggles the current player or fetches an audio URL asynchronously before
 * playing. onPause stops playback and onDestroy releases the play manager.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrorio.app.module.listen.manager.QuestionPlayManager;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenter;
import com.valrorio.app.module.listen.presenter.paylisten.ListenerPresenterImpl;
import com.valrorio.app.module.mine.adapter.SuggestQuestionAdapter;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.CollectExpertPresenter;
import com.valrorio.app.module.mine.presenter.CollectExpertPresenterImpl;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesAudioPresenter;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesAudioPresenterImpl;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAnswerAudioData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDoHearData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SubAnswerFragment2 extends AbsAnswerSubFragment
{
    /**
     * Holds the recommended questions; created in initData and read by setSuggestQuestions,
     * initView, the list click handler and refreshUIData.
     */
    SuggestQuestionAdapter mAdapter;

    private AnswerQuesAudioPresenter mAudioPresenter;

    private CollectExpertPresenter mCollectExpertPresenter;

    /**
     * Process-wide player singleton; its current listener is compared with a clicked item to
     * decide between toggling and restarting playback.
     */
    QuestionPlayManager mQuestionPlayManager;

    public SubAnswerFragment2(
        MineAnswerDetailFragment mineAnswerDetailFragment, MResMemberQuestionDetailMineData data
    )
    {
        super(mineAnswerDetailFragment, data);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.mine_answer_detail_sub_refused;
    }

    /**
     * Passes the list to the parent, then to the adapter once it exists. The suggestion block is
     * then hidden when the adapter has no items: an empty list gives count 0 and GONE, a list of
     * three gives VISIBLE.
     */
    @Override
    public void setSuggestQuestions(List<MResMemberQuestionRecommendData> datas)
    {
        super.setSuggestQuestions(datas);
        if (mAdapter != null)
        {
            mAdapter.setDatas(datas);
        }

        if (getViews(R.id.mine_ask_detail_layout_suggest) != null)
        {
            getViews(R.id.mine_ask_detail_layout_suggest).setVisibility(mAdapter
                .getCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }
    //--------------------------------------数据部分-----------------------------------------
    @Override
    protected void initData()
    {
        super.initData();
        mQuestionPlayManager = QuestionPlayManager.getInstance();
        mCollectExpertPresenter = new CollectExpertPresenterImpl(this);
        mAudioPresenter = new AnswerQuesAudioPresenterImpl(this);
        mAdapter = new SuggestQuestionAdapter();
    }

    //--------------------------------------view部分-----------------------------------------
    @BindView(R.id.mine_answer_detail_suggest_questions) ListView mLvQuestion;

    @Override
    protected void initView()
    {
        super.initView();
        // mLvQuestion is injected through the BindView annotation and must already be bound here;
        // mAdapter must already have been created by initData.
        mLvQuestion.setAdapter(mAdapter);
    }

    @Override
    protected void setEvent()
    {
        super.setEvent();
        // 推荐问题
        mLvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,
                View view,
                int position,
                long id)
            {
                // The click position is used directly as the adapter index, which matches because
                // this class adds no header rows to the list.
                MResMemberQuestionRecommendData itemData = mAdapter.getItem(position);
                FragmentJumpUtil.toAskQuestionDetailFragment(
                    getUsualFragment(), itemData.getQuestionId());
            }
        });
        // 回答者
        getResponserInfo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads mQuestionDetailData when the click happens, so it uses the most recently
                // refreshed detail.
                FragmentJumpUtil.toAdviserDetailFragment(
                    getUsualFragment(), mQuestionDetailData.getAnswerUserId());
            }
        });
    }

    @Override
    protected void refreshUIData(MResMemberQuestionDetailMineData todo)
    {
        // The parent refresh runs first so the base views and data are in place before this
        // class's parts are drawn on top of them.
        super.refreshUIData(todo);
        setSuggestQuestionHeader(todo);
        setDetailOptions(todo);
        addAnswerItems(todo);
        // Only the newest follow-up, the last list entry, is passed on; null when there are none.
        // setMoreAsk is an empty hook here.
        setMoreAsk(getMoreAskDAta(todo.getMoreAskList()));
        getViews(R.id.mine_ask_detail_layout_suggest).setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** 设置推荐问题的头部 */
    private void setSuggestQuestionHeader(MResMemberQuestionDetailMineData todo)
    {
        String title;
        // A positive free rest time selects the limited-free title; zero or a negative value
        // selects the recommended-listening title.
        if (todo.getFreeRestTime() > 0)
        {
            title = "其他限免";
        }
        else
        {
            title = "推荐聆听";
        }

        setViewText(title, R.id.mine_ask_detail_suggest_question_header,
            R.id.common_header_tv_title);
    }

    @Override
    protected QuestionInfo<MResMemberQuestionDetailMineData> getQuestionInfo()
    {
        // Unchecked cast of the view found by mQuery; a layout view of another type would throw
        // ClassCastException here.
        return (QuestionInfo<MResMemberQuestionDetailMineData>)mQuery
            .id(R.id.mine_ask_detail_question_info).getView();
    }

    @Override
    protected ResponserInfo<MResMemberQuestionDetailMineData> getResponserInfo()
    {
        return (ResponserInfo<MResMemberQuestionDetailMineData>)mQuery
            .id(R.id.mine_ask_detail_response_info).getView();
    }

    /**
     * 设置时间和收听人数
     */
    protected void setDetailOptions(MResMemberQuestionDetailMineData data)
    {
        // Null data hides the row. Otherwise the text is the creation time plus a tab, and the
        // heard count is appended only when it is positive. For example, 12 listeners gives
        // "<time>\t12人听过", and 0 leaves only the time and tab.
        AskDetailOpt options = getAskDetailOptions();
        if (data == null)
        {
            options.setVisibility(View.GONE);
        }
        else
        {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append(data.getQuestionCreateTimeDesc()).append("\t");
            if (data.getQuestionHeardCount() > 0)
            {
                sBuilder.append(String.format("%d人听过", data.getQuestionHeardCount()));
            }
            options.setText(sBuilder.toString());
        }
    }

    protected AskDetailOpt getAskDetailOptions()
    {
        return (AskDetailOpt)mQuery.id(R.id.mine_ask_detail_options).getView();
    }

    /**
     * Runs only when both the data and the answer root exist. getAnswerRootGroup returns null in
     * this class, so nothing is drawn unless a subclass supplies the root.
     */
    private void addAnswerItems(MResMemberQuestionDetailMineData detailData)
    {
        if (detailData != null)
        {
            ViewGroup answerRoot = getAnswerRootGroup();
            if (answerRoot != null)
            {
                answerRoot.setVisibility(View.VISIBLE);
                // Clears items from an earlier refresh so that repeated calls do not stack
                // duplicate answer rows.
                answerRoot.removeAllViews();
                // 生成回答列表
                List<AnswerItem<MResMemberQuestionDetailMineData>> answerItems =
                    createAnswerItems(
                        answerRoot,
                        detailData.getAnswerAudioes(),
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // createAnswerItems passes the AnswerItem itself to this listener,
                                // not the tapped button, which is what makes this type check
                                // succeed.
                                if (v instanceof AnswerItem)
                                {
                                    Log.i("AnswerItem", "v instance AnswerItem == true");
                                    // Stored before playback starts so that playAudioFailure can
                                    // stop this item's preparing animation later.
                                    mCurrentItem = (AnswerItem<MResMemberQuestionDetailMineData>)v;
                                    onAnswerItemClick(
                                        mCurrentItem.getAnswerItemData().getAnswerId(),
                                        mCurrentItem);
                                }
                            }
                        });
                // 设置回答列表的参数
                setAnswerItermParams(answerItems);
            }
        }
    }

    /**
     * Empty hook that receives the created items so subclasses can adjust them.
     */
    protected void setAnswerItermParams(List<AnswerItem<MResMemberQuestionDetailMineData>> answerItems)
    {
        ;
    }

    protected void onAnswerItemClick(long answerId,
        AnswerItem<MResMemberQuestionDetailData> item)
    {
        // Returns without playing when there is no item or initData has not yet created the play
        // manager.
        if (item == null || mQuestionPlayManager == null)
        {
            return;
        }
        toPlayAudio2(answerId, item);
    }

    /**
     * The answer item clicked most recently; set by the click handler in addAnswerItems and read
     * by playAudioFailure.
     */
    protected AnswerItem mCurrentItem;

    private void toPlayAudio2(long answerId, final AnswerItem item)
    {
        ListenerPresenter listenerPresenter;
        // If the clicked item is already the player's listener, control passes to operatePlayer
        // instead of restarting. Otherwise current playback stops, the item shows its preparing
        // animation, and the audio URL is requested.
        if (mQuestionPlayManager.getPlayListener() == item)
        {
            mQuestionPlayManager.operatePlayer();
        }
        else
        {
            mQuestionPlayManager.stop();
            item.startPreparingAnimation();
            // A new presenter is created for each request and bound to this fragment.
            listenerPresenter = new ListenerPresenterImpl(this);

            listenerPresenter.getAudioUrl(answerId,
                item.getAnswerItemData().getmAudioId(), new CallbackAdapter<MResMemberQuestionDoHearData>()
                {
                    @Override
                    public void callback(boolean success, MResMemberQuestionDoHearData data)
                    {
                        // Plays only when the request succeeded and returned data, passing the
                        // item as the play listener; any other outcome goes to playAudioFailure.
                        if (success && data != null)
                        {
                            mQuestionPlayManager.play(data.getAudioUrl(), item);
                        }
                        else
                        {
                            playAudioFailure();
                        }
                    }
                });
        }
    }

    /**
     * Builds one AnswerItem per audio entry in list order, adds each to the group and returns
     * them. A null group returns an empty list without changes. A null or empty audio list hides
     * the group and also returns an empty list.
     */
    protected final List<AnswerItem<MResMemberQuestionDetailMineData>> createAnswerItems(
        ViewGroup group, List<MResMemberQuestionAnswerAudioData> audioDatas, final View.OnClickListener l)
    {
        List<AnswerItem<MResMemberQuestionDetailMineData>> result =
            new ArrayList<AnswerItem<MResMemberQuestionDetailMineData>>();
        if (group != null)
        {
            if (ListUtils.isEmpty(audioDatas))
            {
                group.setVisibility(View.GONE);
            }
            else
            {
                int count = audioDatas.size();
                for (int i = 0; i < count; i++)
                {
                    MResMemberQuestionAnswerAudioData audio = audioDatas.get(i);
                    AnswerItem<MResMemberQuestionDetailMineData> item = new AnswerItem<MResMemberQuestionDetailMineData>(
                        getContext());
                    // Captured per iteration so each item's getter reads its own audio entry.
                    final MResMemberQuestionAnswerAudioData finalAudio = audio;
                    item.setDatas(mQuestionDetailData,
                        new AnswerItem.AnswerItemDataGetter<MResMemberQuestionDetailMineData>()
                        {
                            @Override
                            public AnswerItem.AnswerItemData getAnswerItemData(MResMemberQuestionDetailMineData detailData)
                            {
                                // The getter ignores its detailData argument. Answer id and head
                                // image come from the fragment's mQuestionDetailData, while audio
                                // id and duration come from this entry.
                                AnswerItem.AnswerItemData result = new AnswerItem.AnswerItemData();
                                result.setAnswerId(mQuestionDetailData.getAnswerId());
                                result.setmAudioId(finalAudio.getAudioId());
                                result.setmImgUrl(mQuestionDetailData.getAnswerUserHeadImgUrl());
                                result.setmAnswerDuration(finalAudio.getTimeLong());
                                return result;
                            }
                        });
                    final AnswerItem<MResMemberQuestionDetailMineData> finalItem = item;
                    // Forwards the item rather than the button view, so the caller's listener
                    // receives the AnswerItem.
                    item.setPlayBtnClickEvent(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            l.onClick(finalItem);
                        }
                    });
                    item.setOnIconClickEvent(new View.OnClickListener()
                    {
                        @Override public void onClick(View v)
                        {
                            FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(),
                                mQuestionDetailData.getAnswerUserId());
                        }
                    });
                    group.addView(item);
                    result.add(item);
                }
            }
        }
        return result;
    }


    // ------------------------追问部分----------------------------
    // 获取追问的最新一条数据
    private MResMemberQuestionMoreAskListData getMoreAskDAta(
        List<MResMemberQuestionMoreAskListData> datas)
    {
        // Returns the last entry of the list as the newest follow-up, or null for an empty list.
        MResMemberQuestionMoreAskListData result = null;
        if (! ArrayListUtil.isEmpty(datas))
        {
            result = datas.get(datas.size() - 1);
        }
        return result;
    }

    /**
     * 设置追问数据
     * @param data
     */
    protected void setMoreAsk(MResMemberQuestionMoreAskListData data)
    {
    }

    /**
     * 获取回答的根布局
     *
     * @return
     */
    protected ViewGroup getAnswerRootGroup()
    {
        // Returns null here, so addAnswerItems skips drawing until a subclass returns a real
        // container.
        return null;
    }

    /**
     * 获取追问布局的根容器
     *
     * @return
     */
    protected ViewGroup getAppendAnswerRootLayout()
    {
        return null;
    }

    @Override
    public void onPause()
    {
        // Playback is stopped when the page is no longer in the foreground.
        if (mQuestionPlayManager != null)
        {
            mQuestionPlayManager.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (mQuestionPlayManager != null)
        {
            // The play manager is released before the fragment's own teardown.
            mQuestionPlayManager.destory();
        }
        super.onDestroy();
    }

    /**
     * Stops only the preparing animation of mCurrentItem; it does nothing when no item has been
     * clicked yet.
     */
    public void playAudioFailure()
    {
        if (mCurrentItem != null)
        {
            mCurrentItem.stopPreparingAnimation();
        }
    }
}
