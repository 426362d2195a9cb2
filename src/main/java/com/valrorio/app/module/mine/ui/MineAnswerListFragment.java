/*
 * Shows the user's answers as two pull-to-refresh tabs, questions and follow-ups, each with its
 * count in the tab title. initData creates a count presenter and asks for counts. The presenter
 * reports them through the two setters, which store each count and rebuild both titles. Counts are
 * requested again on every resume, and gaining window focus marks the current page as visible to
 * the user.
 */
package com.valrorio.app.module.mine.ui;

import com.valrorio.app.module.common.fragment.AbsTabFragment;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.mine.presenter.count.RequestCountPresetner;
import com.valrorio.app.module.mine.presenter.count.RequestMineAnswerCountPresetnerImpl;
import com.valrorio.app.module.mine.ui.count.RequestMineAnswerCountview;
import com.valrorio.app.module.mine.ui.fragment.AnswerListFragment;
import com.valrorio.app.module.mine.ui.question.QuestionType;

public class MineAnswerListFragment extends AbsTabFragment
        implements RequestMineAnswerCountview {

    private int mAnswerCount;
    private int mAnswerMoreCount;
    private RequestCountPresetner mRequestCountPresenter;

    @Override
    protected String getFragmentTitle() {
        return "我的回答";
    }

    @Override
    protected String[] getInitTitles() {
        // Before any count arrives, both int fields hold their default 0, so the first titles read
        // "问题（0）" and "追问（0）".
        return new String[]{"问题（" + mAnswerCount + "）", "追问（" + mAnswerMoreCount + "）"};
    }

    @Override
    protected AbsPtrFragment[] initPageFragment() {
        return new AbsPtrFragment[]
                {
                        new AnswerListFragment().setType(QuestionType.kAsk),
                        new AnswerListFragment().setType(QuestionType.kAppen)
                };
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter gets this fragment as its view, and its results come back through
        // setAnswerCount and setAsnwerMoreCount.
        mRequestCountPresenter = new RequestMineAnswerCountPresetnerImpl(this);
        mRequestCountPresenter.getCount();
    }

    @Override
    public void setAnswerCount(int count) {
        mAnswerCount = count;
        refreshTitle();
    }

    @Override
    public void setAsnwerMoreCount(int count) {
        mAnswerMoreCount = count;
        refreshTitle();
    }

    /**
     * Both titles are rebuilt from both fields, so updating one count keeps the last value of the
     * other; counts 3 and 1 give "问题（3）" and "追问（1）".
     */
    private void refreshTitle() {
        setTabTitle("问题（" + mAnswerCount + "）", "追问（" + mAnswerMoreCount + "）");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // On regaining focus, the page at the pager's current index gets a visible hint of
            // true.
            getAdapter().getItem(getViewPager().getCurrentItem()).setUserVisibleHint(hasFocus);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check skips the request when initData has not yet created the presenter.
        if (mRequestCountPresenter != null) {
            mRequestCountPresenter.getCount();
        }
    }
}
