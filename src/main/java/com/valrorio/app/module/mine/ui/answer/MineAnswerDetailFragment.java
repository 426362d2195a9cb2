/*
 * Shows one question from the answerer's side. It reads a question id from the intent, loads the
 * detail through the presenter, and on success picks one of seven child fragments by
 * QuestionStatus and shows it in a container. It then loads recommended questions and passes them
 * to every child created so far. Children are built by reflection and cached by class in
 * mSubFragments, so a later load with the same status reuses the instance and only hands it fresh
 * data. Pull-to-refresh and a login event repeat the load, a cancelled login closes the page, and
 * a one-shot listener can take the next key press.
 */
package com.valrorio.app.module.mine.ui.answer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.model.CallbackAdapter;
import com.valrorio.app.module.mine.presenter.answer.AnswerDetailPresenter;
import com.valrorio.app.module.mine.presenter.answer.AnswerDetailPresenterImpl;
import com.valrorio.app.module.mine.ui.answer.sub.AbsAnswerSubFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerInvalidAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerInvalidFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerRefusedFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAnswerWaitFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAppendAnsweredFragment;
import com.valrorio.app.module.mine.ui.answer.sub.SubAppendAnsweringFragment;
import com.valrorio.app.module.mine.ui.question.QuestionStatus;
import com.valrorio.app.module.mine.view.QuestionDetailView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class MineAnswerDetailFragment extends BaseFragment implements QuestionDetailView<MResMemberQuestionDetailMineData>, Callback<MResMemberQuestionDetailMineData> {

    /**
     * 001 Activity之间互相传递的数据
     */
    public static final String DATA_QUESTION_ID = "questionId";

    /**
     * Every load result ends this view's refresh, whether it succeeds or fails.
     */
    @BindView(R.id.mine_answer_detail_ptr_scv)
    PullToRefreshScrollView mPtrScv; // pulltorefresh view

    // 问题id
    private long questionId = 0;
    // 每一个sub fragment
    private Map<Class<? extends AbsAnswerSubFragment>, AbsAnswerSubFragment> mSubFragments = new HashMap<>();

    /**
     * Created in initData; loadQuestionData and the refresh listener both need it to be set.
     */
    private AnswerDetailPresenter mDetailPresenter;

    /**
     * Consumed by a single key press and then cleared in onKeyDown.
     */
    private OnKeyDownListener mOnKeyDownListener;

    /**
     * Replaces any earlier listener; the new one receives only the next key event.
     */
    public void setOnKeyDownListener(OnKeyDownListener l) {
        mOnKeyDownListener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_answer_detail_fragment;
    }

    /**
     * 显示标题栏
     *
     * @return true ---> 需要显示标题信息
     */
    @Override
    protected boolean hasTitleView() {
        return true;
    }

    /**
     * 初始化标题栏
     *
     * @return
     */
    @Override
    protected TitleView initTitleView() {
        // Looks inside this fragment's own view, so it works only after the view has been created.
        return (TitleView) getView().findViewById(R.id.common_title);
    }

    @Override
    public TitleView getTitleView() {
        return super.getTitleView();
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
    }

    /**
     * intent 数据处理
     *
     * @param intent
     */
    @Override
    protected void handleIntentData(Intent intent) {
        // A missing questionId extra leaves the id at 0, and that 0 is still sent to the
        // presenter.
        super.handleIntentData(intent);

        // 问题 id
        questionId = new IntentUtil(intent).getLong(DATA_QUESTION_ID, 0);
    }

    @Override
    protected void initData() {
        // This fragment is passed both as the presenter's view and, later, as the load callback.
        mDetailPresenter = new AnswerDetailPresenterImpl(this);

        // 获取问题数据
        loadQuestionData();
    }

    /**
     * 获取问题数据
     */
    public final void loadQuestionData() {
        // The result comes back to callback below, because this fragment is the Callback.
        mDetailPresenter.loadData(questionId, this);
    }

    /**
     * 获取推荐回答
     *
     * @param data
     */
    private void loadSuggestQuestionDatas(final MResMemberQuestionDetailMineData data) {
        // The flag is true only while free time remains; for example, a getFreeRestTime of 0 sends
        // false. Failed suggestion loads are dropped without notice.
        mDetailPresenter.loadSuggestQuestion(
                data.getQuestionId(),
                data.getFreeRestTime() > 0,
                new CallbackAdapter<List<MResMemberQuestionRecommendData>>() {
                    @Override
                    public void callback(boolean isSuccess, List<MResMemberQuestionRecommendData> data) {
                        if (isSuccess) {
                            setSuggestQuestion(data);
                        }
                    }
                }
        );
    }

    @Override
    protected void initView() {

    }

    /**
     * Pulling repeats the same load as loadQuestionData, and its result goes to the same callback.
     */
    @Override
    protected void setEvent() {
        // 设置刷新监听器
        mPtrScv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 重新加载数据
                mDetailPresenter.loadData(questionId, MineAnswerDetailFragment.this);
            }
        });
    }

    /**
     * On success the refresh ends here, before the matching child is chosen. For example, status 3
     * shows SubAppendAnsweredFragment and hides whatever child was shown before.
     */
    @Override
    public void setQuestionDetailData(MResMemberQuestionDetailMineData data) {
        // 完成刷新
        mPtrScv.onRefreshComplete();

        // fragment
        switch (QuestionStatus.getQuestionStatus(data)) {
            case 0:
                // 待回答
                addSubFragment(SubAnswerWaitFragment.class, this, data);
                break;
            case 1:
                // 已回答
                addSubFragment(SubAnswerAnsweredFragment.class, this, data);
                break;
            case 2:
                // 追问待回答
                addSubFragment(SubAppendAnsweringFragment.class, this, data);
                break;
            case 3:
                // 追问已回答
                addSubFragment(SubAppendAnsweredFragment.class, this, data);
                break;
            case 4:
                // 自动关闭 且未回答
                addSubFragment(SubAnswerInvalidFragment.class, this, data);
                break;
            case 5:
                // 被拒绝 无回答
                addSubFragment(SubAnswerRefusedFragment.class, this, data);
                break;
            case 6:
                // 已回答 再被自动关闭
                addSubFragment(SubAnswerInvalidAnsweredFragment.class, this, data);
                break;
            // Any other status leaves the child currently shown, with its old data.
            default:
                break;
        }
    }

    /**
     * 设置推荐问题
     *
     * @param questions
     */
    @Override
    public void setSuggestQuestion(List<MResMemberQuestionRecommendData> questions) {
        // Every cached child receives the list, including hidden ones.
        List<AbsAnswerSubFragment> subFragments = getSubFragments();
        if (ListUtils.isEmpty(subFragments)) {
            return;
        }

        for (AbsAnswerSubFragment subFragment : subFragments) {
            subFragment.setSuggestQuestions(questions);
        }
    }

    @Override
    public void callback(boolean isSuccess, MResMemberQuestionDetailMineData data) {
        // Failures and null data only end the refresh. Suggestions load only after the detail data has put
        // a sub fragment into mSubFragments.
        if (!isSuccess || data == null) {
            mPtrScv.onRefreshComplete();
        }
        if (isSuccess && data != null) {
            
            setQuestionDetailData(data);

            // 查看是否已消耗免费问答
            // 加载追问推荐等需要扣费用的数据
            loadSuggestQuestionDatas(data);
        }
    }

    /**
     * 出现错误
     *
     * @param result
     */
    @Override
    public void onFailed(NetData result) {

    }

    /**
     * 添加子Fagment
     *
     * @param clazz
     * @param questionData
     * @return
     */
    public AbsAnswerSubFragment addSubFragment(Class<? extends AbsAnswerSubFragment> clazz, MineAnswerDetailFragment detailFragment, MResMemberQuestionDetailMineData questionData) {
        // Looks for a cached child of the same class first. If status 0 is later followed by
        // status 1, an answered child is created; a return to status 0 reuses the waiting child
        // and passes it the new data after it is shown.
        AbsAnswerSubFragment fragment;
        List<AbsAnswerSubFragment> subFragments = getSubFragments();
        if (!ListUtils.isEmpty(subFragments)) {
            for (AbsAnswerSubFragment subFragment : subFragments) {
                if (subFragment.getClass() == clazz) {
                    fragment = addSubFragment(subFragment);
                    subFragment.setQuestionDetailData(questionData);
                    return fragment;
                }
            }
        }

        // A new child gets its data through its constructor. If creation fails, null is passed on
        // and nothing is added or shown.
        fragment = addSubFragment(createSubFragment(clazz, detailFragment, questionData));

        return fragment;
    }

    @Nullable
    private AbsAnswerSubFragment createSubFragment(Class<? extends AbsAnswerSubFragment> clazz, MineAnswerDetailFragment detailFragment, MResMemberQuestionDetailMineData questionData) {
        AbsAnswerSubFragment fragment = null;
        try {
            // getConstructor matches the exact runtime classes of both arguments, so the child
            // needs a public constructor taking exactly these two types.
            Constructor<? extends AbsAnswerSubFragment> constructor = clazz.getConstructor(detailFragment.getClass(), questionData.getClass());
            fragment = constructor.newInstance(detailFragment, questionData);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * One transaction hides all cached children, adds the given one if it is new, and shows it.
     * commitAllowingStateLoss lets the commit go through even after the state has been saved.
     */
    public AbsAnswerSubFragment addSubFragment(AbsAnswerSubFragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            // 隐藏已经显示的fragment
            hideSubFragment(ft);

            // hideSubFragment runs before this add, so a child that is new is not in the map yet
            // and is not hidden there.
            if (!fragment.isAdded()) {
                addFragment(ft, fragment);
            }
            showFragment(ft, fragment);

            ft.commitAllowingStateLoss();
        }

        return fragment;
    }

    private FragmentTransaction addFragment(FragmentTransaction ft, AbsAnswerSubFragment fragment) {
        if (ft == null) {
            ft = getChildFragmentManager().beginTransaction();
        }
        // Tag and back-stack name are the simple class name. The child is added hidden, and the
        // show in the same transaction makes it visible. It is recorded in the map only when it is
        // added.
        ft.add(R.id.mine_answer_detail_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .hide(fragment);
        mSubFragments.put(fragment.getClass(), fragment);
        return ft;
    }

    private FragmentTransaction showFragment(FragmentTransaction ft, AbsAnswerSubFragment fragment) {
        if (ft == null) {
            ft = getChildFragmentManager().beginTransaction();
        }
        ft.show(fragment);
        return ft;
    }

    /**
     * 隐藏内容置区域
     */
    private FragmentTransaction hideSubFragment(FragmentTransaction ft) {
        if (ft == null) {
            ft = getChildFragmentManager().beginTransaction();
        }

        // fragment
        Set<Class<? extends AbsAnswerSubFragment>> classSet = mSubFragments.keySet();
        // Only children that are already added are hidden.
        for (Class<? extends AbsAnswerSubFragment> key : classSet) {
            AbsAnswerSubFragment fragment = mSubFragments.get(key);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        
        return ft;
    }

    private List<AbsAnswerSubFragment> getSubFragments() {
        // Returns a new list whose order follows the HashMap, not the order in which children were
        // created.
        List<AbsAnswerSubFragment> result = new ArrayList<>();
        Set<Class<? extends AbsAnswerSubFragment>> classSet = mSubFragments.keySet();
        for (Class<? extends AbsAnswerSubFragment> clazz : classSet) {
            AbsAnswerSubFragment sub = mSubFragments.get(clazz);
            if (sub != null) {
                result.add(sub);
            }
        }

        return result;
    }

    /**
     * 移除fragment
     */
    public void removeFragment() {
        // Each new child adds one back-stack entry. With two or more entries the latest add is
        // popped; otherwise the page closes.
        int back = getChildFragmentManager().getBackStackEntryCount();
        if (back > 1) {
            getChildFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The listener takes exactly one key press; returning true skips the default handling for
        // that press.
        if (mOnKeyDownListener != null) {
            mOnKeyDownListener.onKeyDown(keyCode, event);
            mOnKeyDownListener = null;

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 取消登录
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginCancelEvent event) {
        // 退出当前页面
        finish();
    }

    /**
     * 登录后重新加载数据
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        // Reloads with the same question id that was read from the intent.
        loadQuestionData();
    }

    /**
     * 返回按钮
     */
    @Subscribe
    public void resetBackBtnEvent() {
        // The left title button then closes the page directly instead of popping child fragments.
        getTitleView().setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Receives the next key event once it has been set through setOnKeyDownListener.
     */
    public interface OnKeyDownListener {
        void onKeyDown(int keyCode, KeyEvent event);
    }
}
