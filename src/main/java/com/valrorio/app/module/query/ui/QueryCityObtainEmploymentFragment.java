/*
 * Lists cities with a salary figure, filtered by a search keyword and paged by pull-to-refresh,
 * and opens a city's employment detail when a row is tapped. onActivityCreated builds the AQuery,
 * title, adapter and listeners, then loads the first page with an empty key. The keyboard search
 * action stores the edit text in mKey and reloads from offset 0, and later pages reuse that key.
 * Each response resets the pull mode, replaces or appends the adapter data, and hides the column
 * header when the list is empty. Rows carry their data item as the view tag, which the click
 * handler reads.
 */
package com.valrorio.app.module.query.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEmploymentListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 城市就业
 *
 */

public class QueryCityObtainEmploymentFragment extends UsualFragment {

  @BindView(R.id.common_title)
  TitleView mTitleView;

  @BindView(R.id.query_city_employment_list)
  CustomPtrListView mCustomPtrListView;

  @BindView(R.id.query_city_employment_search_edit)
  EditText mSearchEdit;

  private CityEmploymentAdapter mCityEmploymentAdapter;

  private AQuery mQuery;

  /**
   * Page size, sent with each request and compared with the number of rows returned.
   */
  private int mSize = 10;
  /**
   * Current search keyword, empty until the first search. Every request, including pull-up pages,
   * sends it, so paging stays within the same search.
   */
  private String mKey = "";

  @Override @Nullable public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.query_city_obtain_employment_fragment, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initData must run first because initView uses mQuery. The adapter must exist before the
    // first request reads its count.
    initData();
    initView();
    setEvent();

    requestCityEmploymentList(false);
  }

  private void initData() {
    mQuery = new AQuery(getView());
  }

  private void initView() {
    mQuery.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
    mQuery.id(R.id.common_title_text).text("城市就业");

    mCityEmploymentAdapter = new CityEmploymentAdapter();
    mCustomPtrListView.setAdapter(mCityEmploymentAdapter);

    ListViewUtils.setDefaultEmpty(mCustomPtrListView.getRefreshableView());
  }

  private void setEvent() {
    mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Other actions return false so default
        // editor handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          InputMethodManager imm = (InputMethodManager) mSearchEdit.getContext().getSystemService(
              Context.INPUT_METHOD_SERVICE);
          // Hides the soft keyboard using the activity decor view's window token.
          imm.hideSoftInputFromWindow(
              getActivity().getWindow().getDecorView().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);

          // A new search always restarts at offset 0, replacing the list rather than appending to
          // it.
          mKey = mSearchEdit.getText() == null ? "" : mSearchEdit.getText().toString();
          requestCityEmploymentList(false);
          return true;
        }
        return false;
      }
    });

    mCustomPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestCityEmploymentList(false);
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestCityEmploymentList(true);
      }
    });

    mCustomPtrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is the item bound in fillView, so the click is tied to the shown data
        // instead of a list position.
        MResQueryCityEmploymentListData data = (MResQueryCityEmploymentListData) view.getTag();
        FragmentJumpUtil.toCityEmploymentDetail(getUsualFragment(), "" + data.getCityId());
      }
    });
  }

  private void requestCityEmploymentList(final boolean loadMore) {
    // For load-more, the offset is the current row count; with 10 rows shown the request starts at
    // "10".
    String start = loadMore ? mCityEmploymentAdapter.getCount() + "" : "0";
    String size = "" + mSize;

    Request.getQueryCityEmploymentList(mKey, start, size,
        ListenerAdapter.createArrayListener(MResQueryCityEmploymentListData.class,
            new UsualDataBackListener<List<MResQueryCityEmploymentListData>>(this) {
              @Override protected void onComplete(boolean success,
                  List<MResQueryCityEmploymentListData> ret) {
                // The indicator stops whether or not the request succeeded.
                mCustomPtrListView.onRefreshComplete();
                if (success) {
                  // With mSize 10, a page of 7 rows turns off pull-up, while exactly 10 rows keeps
                  // it on.
                  PullToRefreshBase.Mode mode =
                      ret.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START
                          : PullToRefreshBase.Mode.BOTH;
                  mCustomPtrListView.setMode(mode);

                  // A pull-up page is appended to the existing rows. A refresh or a new search
                  // replaces them.
                  List<MResQueryCityEmploymentListData> groups =
                      loadMore ? ViewUtil.mergeList(mCityEmploymentAdapter.getDatas(), ret) : ret;

                  mCityEmploymentAdapter.setDatas(groups);

                  // The column header is hidden when no rows remain after the update, for example
                  // after a search with no matches.
                  mQuery.id(R.id.query_city_employment_title_layout).visibility(
                      mCityEmploymentAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }
              }
            }));
  }

  private class CityEmploymentAdapter extends QuickAdapter<MResQueryCityEmploymentListData> {

    @Override protected int getLayoutRes(int type) {
      return R.layout.query_city_obtain_employment_item;
    }

    @Override protected void fillView(int position, View convertView, ViewGroup parent,
        MResQueryCityEmploymentListData item) {
      AQuery query = new AQuery(convertView);

      query.id(R.id.query_city_employment_name).text(item.getCityName());
      // The salary value is followed by the unit suffix 元/月.
      query.id(R.id.query_city_employment_salary).text(item.getSalary() + "元/月");

      // Stores the item so the item-click listener can read it back from the row view.
      convertView.setTag(item);
    }
  }
}
