/*
 * Shows the locally stored search history, takes a new keyword from the search box, and opens the
 * search result page for a typed or tapped keyword. onActivityCreated builds the adapter, wires
 * the listeners and loads the stored list. Each search then goes through addHistory, which copies
 * the entry, puts it first, drops duplicates and overflow, saves the list and redraws it. The
 * adapter's list and the storage reached through the protected hooks are the shared state. After a
 * search the page posts JumpToSearchResultEvent and finishes.
 */
package com.valrorio.app.module.find.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.find.data.SearchHistoryData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindSearchHistoryFragment extends UsualFragment implements FragmentListener.UsualViewOperator {
    @BindView(R.id.find_search_history_search_edit)
    EditText mSearchEdit;

    @BindView(R.id.find_search_history_list)
    PullToRefreshListView mHistoryListView;

    @BindView(R.id.find_search_history_clear_btn)
    Button mClearHistoryBtn;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    private AQuery mQuery;
    /**
     * Reused for every typed search: fillSearchData overwrites its keyword and date each time,
     * which is why addHistory stores a copy rather than this instance.
     */
    private SearchHistoryData mCurrSearchData = new SearchHistoryData();
    private SearchAdapter mSearchAdapter;
    /**
     * Most entries kept after addHistory; the eleventh and later entries of the deduplicated list
     * are dropped from the end.
     */
    private int mHistorySize = 10;

    public FindSearchHistoryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.find_search_history_fragment, container, false);
        // Fills the @BindView fields through FindSearchHistoryFragment_ViewBinding; they are null
        // until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData needs getView() for AQuery, setEvent uses mQuery and the bound
        // views, and refreshHistoryList writes into the adapter that initView creates.
        initData();
        initView();
        setEvent();
        refreshHistoryList();
    }

    protected void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mSearchAdapter = new SearchAdapter();
        mHistoryListView.setAdapter(mSearchAdapter);
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        mQuery.id(R.id.find_search_history_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search IME action is consumed; any other action returns false, so the
                // editor keeps its default handling.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mSearchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    String keyWords = mSearchEdit.getText().toString();
                    // An empty box shows a toast and keeps the page open; text of only spaces is
                    // not empty for TextUtils.isEmpty, so it is searched.
                    if (!TextUtils.isEmpty(keyWords)) {
                        // fillSearchData must run first so mCurrSearchData holds this keyword and
                        // the current date before addHistory copies it.
                        fillSearchData();
                        addHistory(mCurrSearchData);
                        jumpToSearchResult(keyWords);

                        // 使当前页关闭
                        EventBus.getDefault().post(new UiEvent.JumpToSearchResultEvent());
                        finish();
                    } else {
                        showToast("请输入搜索关键字！");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        mClearHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared only from the confirm listener; closing the dialog any other
                // way leaves storage unchanged.
                SelfAlertDialog dialog = new SelfAlertDialog();
                dialog.setText("确定要删除搜索记录吗？");
                dialog.setSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearSearchHistoryList();
                        // Reloads from storage, so the list empties and refreshHistoryList hides
                        // the clear button.
                        refreshHistoryList();
                    }
                });
                dialog.show(getChildFragmentManager(), "search");
            }
        });

        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Rows carry their SearchHistoryData as tag, set in SearchAdapter.fillView; a view
                // without that tag yields null and the tap is ignored.
                SearchHistoryData historyData = (SearchHistoryData) view.getTag();
                if (historyData != null) {
                    // A tapped entry keeps its original date, so it matches its old copy and
                    // addHistory just moves it to the top.
                    addHistory(historyData);
                    jumpToSearchResult(historyData.getKeyWords());

                    // 使当前页关闭
                    EventBus.getDefault().post(new UiEvent.JumpToSearchResultEvent());
                    finish();
                }
            }
        });
    }

    private void refreshHistoryList() {
        List<SearchHistoryData> historyDataList = getSearchListData();
        mSearchAdapter.setDatas(historyDataList);
        // Requires getSearchListData to return a non-null list; the clear button shows only when
        // at least one entry exists.
        mClearHistoryBtn.setVisibility(historyDataList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void fillSearchData() {
        String keyWords = mSearchEdit.getText().toString();
        mCurrSearchData.setKeyWords(keyWords);
        // The date is half of the duplicate key in getHistoryTag, so the same keyword with a
        // different date string becomes a separate entry.
        mCurrSearchData.setDate(StringUtil.getNowDateStr());
    }

    private void addHistory(SearchHistoryData historyData) {
        // 通过 JSON 复制一份，避免列表与传入对象共用同一实例
        historyData = ParseUtil.parseObject(ParseUtil.toJsonString(historyData), SearchHistoryData.class);

        // 把已经添加的最新的历史记录，放到第一条
        // 因为后面会过滤重复项，所以可以保证最新的搜索记录，一定会在第一条显示！
        List<SearchHistoryData> oldDatas = mSearchAdapter.getDatas();
        // Example: the adapter holds [A@d1, B@d1] and A@d1 is searched again. After this insert
        // the list is [A@d1, A@d1, B@d1], and the loop below keeps the first of each key, giving
        // [A@d1, B@d1].
        oldDatas.add(0, historyData);

        List<SearchHistoryData> datas = new ArrayList<>();
        Set<String> tagSet = new HashSet<>();

        for (SearchHistoryData data : oldDatas) {
            // 关键字和日期都相同，才认为是同一条历史记录
            String s = getHistoryTag(data);
            if (!tagSet.contains(s)) {
                datas.add(data);
                tagSet.add(s);
            }
        }

        // 过滤超出最大长度的历史记录
        while (datas.size() > mHistorySize) {
            datas.remove(datas.size() - 1);
        }

        // Storage is written before the adapter, so the saved list and the shown list are the same
        // deduplicated, trimmed list.
        saveSearchListData(datas);
        mSearchAdapter.setDatas(datas);
    }

    /**
     * Builds the duplicate key from keyword and date, e.g. keyword x and date y give __x__y__.
     * Every null entry maps to the empty string, so only the first null survives.
     */
    private String getHistoryTag(SearchHistoryData data) {
        final String tag = "__%s__%s__";
        return data != null ?
                String.format(tag, data.getKeyWords(), data.getDate())
                : "";
    }

    @Subscribe
    public void onEvent(UiEvent.JumpToSearchResultEvent event) {
        finish();
    }

    /**
     * These storage hooks are protected so a subclass can keep its history elsewhere; every
     * storage call in this class goes through them.
     */
    protected List<SearchHistoryData> getSearchListData() {
        return StorageUtil.getSearchHistoryDatas();
    }

    protected void saveSearchListData(List<SearchHistoryData> datas) {
        StorageUtil.saveSearchHouseHistory(datas);
    }

    /**
     * Clears by saving null, relying on getSearchListData to return a list afterwards, as
     * refreshHistoryList requires.
     */
    protected void clearSearchHistoryList() {
        StorageUtil.saveSearchHouseHistory(null);
    }

    protected void jumpToSearchResult(String keyWords) {
        FragmentJumpUtil.toFindSearchResultFragment(getUsualFragment(), keyWords);
    }

    private class SearchAdapter extends QuickAdapter<SearchHistoryData> {
        @Override
        protected int getLayoutRes(int dataType) {
            return R.layout.find_search_history_item;
        }

        @Override
        protected void fillView(int pos, View convertView, ViewGroup parent, SearchHistoryData data) {
            ViewUtil.setText(convertView, R.id.find_search_history_item_content, data.getKeyWords());
            ViewUtil.setText(convertView, R.id.find_search_history_item_date, data.getDate());
            // The tag is how the item click listener gets the row's data back without mapping the
            // list position to an index.
            convertView.setTag(data);
        }
    }
}
