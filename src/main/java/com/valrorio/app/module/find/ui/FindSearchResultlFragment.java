/*
 * Shows search results for one keyword, read from the intent, in three tabs: a combined view, an
 * adviser list and a question list. ViewFlipHelper gets one page per radio id from createFlipView,
 * which records each page in mViewMap. requestSearchResult sends the request for a tab, and its
 * callback finds that page again in mViewMap to fill it. The adviser and question lists page by
 * offset, using the adapter's item count as the start, and switch off pull-up once a page comes
 * back short. Checking a tab or pulling a list sends a new request for the checked tab.
 */
package com.valrorio.app.module.find.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.ViewFlipHelper;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.find.adapter.AdviserAdapter;
import com.valrorio.app.module.listen.ui.fragment.adapter.ListenListAdapter;
import com.valrorio.app.module.listen.ui.fragment.listenlist.ListenType;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertSearchAllData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.FindResultAllView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FindSearchResultlFragment extends UsualFragment {
    @BindView(R.id.find_search_detail_navigate_bar)
    RadioGroup mRadioGroup;

    @BindView(R.id.find_search_detail_view_pager)
    ViewPager mViewPager;

    private AQuery mQuery;
    private String mKeyWords;
    /**
     * Maps radio id to the tab view. createFlipView fills it, and the response callbacks read it
     * by their own tab's radio id to find the page to update.
     */
    private Map<Integer, View> mViewMap;
    private ViewFlipHelper mViewFlipHelper;
    private AdviserAdapter mAdviserAdapter;
    private ListenListAdapter mQuestionAdapter;
    /**
     * Page size sent with each list request; a response with fewer than this many items marks the
     * last page.
     */
    private int mSize = 10;


    public FindSearchResultlFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.find_search_result_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();

        // Runs after initView, so the pages in mViewMap and both list adapters exist when the
        // callback reads them. If no radio is checked, getCheckedRadioButtonId returns -1 and no
        // request is sent.
        requestSearchResult(getCurrRadioId(), false);
    }

    private void initData() {
        mViewMap = new HashMap<>();
        IntentUtil util = new IntentUtil(getIntent());
        // Read once here and reused by every tab's request, including loads of later pages.
        mKeyWords = util.getString("KeyWords");
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mViewFlipHelper = new ViewFlipHelper(getActivity(), R.id.find_search_detail_view_pager,
                R.id.find_search_detail_navigate_bar, 0, 0);
        mViewFlipHelper.setViewGetter(new ViewFlipHelper.ViewGetter() {
            @Override
            public int[] getRadioIds() {
                return new int[]{
                        R.id.find_search_detail_all_radio,
                        R.id.find_search_detail_adviser_radio,
                        R.id.find_search_detail_question_radio
                };
            }

            @Override
            public View getView(int radioId) {
                return createFlipView(radioId);
            }
        });
        mViewFlipHelper.createViews();
    }

    private void setEvent() {
        mQuery.id(R.id.find_search_detail_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 监听 ViewFlipHelper 的切换事件
        mViewFlipHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab change reloads that tab from offset 0 and replaces its earlier
                // results, even if the tab was loaded before.
                requestSearchResult(checkedId, false);

                // Only RadioButton children are resized: the checked one to the text_30 size, the
                // others to text_26, both applied as pixels.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof RadioButton) {
                        RadioButton radio = (RadioButton) child;
                        if (radio.getId() == checkedId) {
                            int size = getResources().getDimensionPixelSize(R.dimen.text_30);
                            radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        } else {
                            int size = getResources().getDimensionPixelSize(R.dimen.text_26);
                            radio.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        }
                    }
                }
            }
        });

        mQuery.id(R.id.find_search_detail_search_edit).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history page opened here posts JumpToSearchResultEvent when a search is
                // made, and onEvent below answers it by finishing this page.
                startFrameActivity(FindSearchHistoryFragment.class);
            }
        });
    }

    private View createAllFlipView() {
        FindResultAllView resultAllView = new FindResultAllView(getContext(), getUsualFragment());
        return resultAllView;
    }

    /**
     * Builds the page for one radio id and records it in mViewMap under that id; an unknown id
     * gets a combined view stored under that unknown id.
     */
    private View createFlipView(int radioId) {
        View view = null;
        switch (radioId) {
            case R.id.find_search_detail_all_radio:
                view = createAllFlipView();
                break;
            case R.id.find_search_detail_adviser_radio:
                view = createAdviserFlipView();
                break;
            case R.id.find_search_detail_question_radio:
                view = createQuestionFlipView();
                break;
            default:
                view = createAllFlipView();
                break;
        }
        mViewMap.put(radioId, view);
        return view;
    }

    private int getCurrRadioId() {
        // Returns -1 when no radio is checked, which requestSearchResult ignores.
        return mRadioGroup.getCheckedRadioButtonId();
    }

    private View createAdviserFlipView() {
        // Mode.BOTH starts with both pull-down and pull-up enabled; requestSearchAdviser narrows
        // it to pull-down only when a page comes back short.
        PullToRefreshListView ptrListView = new CustomPtrListView(getContext(),
                PullToRefreshBase.Mode.BOTH,
                PullToRefreshBase.AnimationStyle.FLIP);
        ptrListView.setDividerDrawable(null);
        ptrListView.getRefreshableView().setSelector(R.color.transparent);
        ptrListView.getRefreshableView().setDividerHeight(0);

        // Assigned only here, so requestSearchAdviser must not run before this page is built,
        // because it reads this adapter's count and data.
        mAdviserAdapter = new AdviserAdapter(getUsualFragment());
        ptrListView.setAdapter(mAdviserAdapter);
        ListViewUtils.setDefaultEmpty(ptrListView.getRefreshableView());

        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulls use the checked radio id rather than a fixed one, so they reload whichever
                // tab is current; pull-down restarts at offset 0.
                requestSearchResult(getCurrRadioId(), false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSearchResult(getCurrRadioId(), true);
            }
        });

        return ptrListView;
    }

    private View createQuestionFlipView() {
        PullToRefreshListView ptrListView = new CustomPtrListView(getContext(),
                PullToRefreshBase.Mode.BOTH,
                PullToRefreshBase.AnimationStyle.FLIP);
        ptrListView.setDividerDrawable(null);
        ptrListView.getRefreshableView().setSelector(R.color.transparent);
        ptrListView.getRefreshableView().setDividerHeight(0);

        // Shared with the item click listener below, which reads rows from it by position.
        mQuestionAdapter = new ListenListAdapter(ListenType.kHot);
        ptrListView.setAdapter(mQuestionAdapter);
        ListViewUtils.setDefaultEmpty(ptrListView.getRefreshableView());

        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSearchResult(getCurrRadioId(), false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSearchResult(getCurrRadioId(), true);
            }
        });

        ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有下拉刷新头部，位置需减一
                MResMemberQuestionListData data = (MResMemberQuestionListData) mQuestionAdapter.getItem(position - 1);
                FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), data.getQuestionId());
            }
        });

        return ptrListView;
    }

    /**
     * Dispatches by radio id; isLoadMore matters only for the two list tabs, and an id not listed
     * sends no request.
     */
    private void requestSearchResult(int radioId, boolean isLoadMore) {
        switch (radioId) {
            case R.id.find_search_detail_all_radio:
                requestSearchAll();
                break;
            case R.id.find_search_detail_adviser_radio:
                requestSearchAdviser(isLoadMore);
                break;
            case R.id.find_search_detail_question_radio:
                requestSearchQuestion(isLoadMore);
                break;
        }
    }

    /**
     * The combined tab has no paging; a failed request leaves its page as it was.
     */
    private void requestSearchAll() {
        Request.getMemberExpertSearchAll(mKeyWords,
                ListenerAdapter.createObjectListener(MResMemberExpertSearchAllData.class,
                        new UsualDataBackListener<MResMemberExpertSearchAllData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResMemberExpertSearchAllData data) {
                if (isSuccess) {
                    // The view is looked up by the "all" radio id, and is cast as the "all" view.
                    FindResultAllView view = (FindResultAllView) mViewMap.get(R.id.find_search_detail_all_radio);
                    view.setAdviserListDatas(data.getExperts());
                    view.setQuestionListDatas(data.getQuestions());
                }
            }
        }));
    }

    private void requestSearchAdviser(final boolean isLoadMore) {
        // Offset paging: loading more starts at the number of rows already shown. Example: 20 rows
        // shown gives start 20 and size 10; a reply of 7 rows leaves 27 rows, and since 7 is below
        // 10, pull-up is turned off.
        String start = isLoadMore ? mAdviserAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getMemberExpertSearchExpert(mKeyWords, start, size,
                ListenerAdapter.createArrayListener(MResMemberExpertListData.class,
                        new UsualDataBackListener<List<MResMemberExpertListData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResMemberExpertListData> data) {
                PullToRefreshListView view = (PullToRefreshListView)mViewMap.get(R.id.find_search_detail_adviser_radio);
                // Stops the refresh indicator before the success check, so it also stops when the
                // request fails.
                view.onRefreshComplete();
                if (isSuccess) {
                    PullToRefreshBase.Mode mode = data.size() < mSize
                            ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    view.setMode(mode);

                    // A fresh load replaces the list; a load-more appends the new rows to those
                    // already shown.
                    List list = isLoadMore ? ViewUtil.mergeList(mAdviserAdapter.getDatas(), data) : data;
                    mAdviserAdapter.setDatas(list);
                }
            }
        }));
    }

    private void requestSearchQuestion(final boolean isLoadMore) {
        // Same paging as requestSearchAdviser: start is the number of questions already shown, or
        // 0 for a fresh load.
        String start = isLoadMore ? mQuestionAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getMemberQuestionSearchQuestion(mKeyWords, start, size,
                ListenerAdapter.createArrayListener(MResMemberQuestionListData.class,
                        new UsualDataBackListener<List<MResMemberQuestionListData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResMemberQuestionListData> data) {
                PullToRefreshListView view = (PullToRefreshListView)mViewMap.get(R.id.find_search_detail_question_radio);
                // Called on failure too, so a pull never keeps spinning.
                view.onRefreshComplete();
                if (isSuccess) {
                    // A full page of mSize rows keeps pull-up enabled; an empty or short reply
                    // turns it off.
                    PullToRefreshBase.Mode mode = data.size() < mSize
                            ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    view.setMode(mode);

                    List list = isLoadMore ? ViewUtil.mergeList(mQuestionAdapter.getDatas(), data) : data;
                    mQuestionAdapter.setDatas(list);
                }
            }
        }));
    }

    @Subscribe
    public void onEvent(UiEvent.JumpToSearchResultEvent event) {
        finish();
    }
}
