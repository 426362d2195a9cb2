/*
 * Shows a pull-to-refresh list of enterprise rows for one city and one economic type, each row
 * made of three text cells. onActivityCreated reads the city and type ids from the launching
 * intent, sets up the title, adapter and listeners, and then requests the first page. Pull-down
 * reloads from offset 0, while pull-up asks for the next page starting at the current row count.
 * Each response supplies the title text and the rows, and a page shorter than the page size
 * switches off pull-up. The ids are set once in initData and reused by every later request.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEnterpriseListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableCellData;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 城市城市经济类型企业名录更多页
 *
 */

public class QueryCityMoreEnterpriseFragment extends UsualFragment {

  /**
   * Intent extra key that the caller must supply with the economic type id; initData reads it into
   * mTypeId.
   */
  public static final String QYSL_TYPE_ID = "QyslTypeId";
  /**
   * Intent extra key for the city id, read into mCityId.
   */
  public static final String CITY_ID = "CityId";

  @BindView(R.id.common_title)
  TitleView mTitleView;

  @BindView(R.id.common_list)
  CustomPtrListView mPtrListView;

  private String mTypeId; //城市经济类型ID
  private String mCityId; //城市ID

  /**
   * Page size. It is sent as the request's size and compared with the returned row count to decide
   * whether more pages may exist.
   */
  private int mSize = 20;

  private QymdAdapter mQymdAdapter;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.common_list_fragment, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Order matters here. initData must set the ids before the first request, and initView must
    // create the adapter before requestCityEnterpriseList reads its count.
    initData();
    initView();
    setEvent();

    requestCityEnterpriseList(false);
  }

  private void initData() {
    IntentUtil intentUtil = new IntentUtil(getIntent());

    mTypeId = intentUtil.getString(QYSL_TYPE_ID);
    mCityId = intentUtil.getString(CITY_ID);
  }

  private void initView() {
    // getView() already holds the root returned by onCreateView, so the title views can be found
    // through it.
    AQuery query = new AQuery(getView());
    query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
    // The title starts empty and is replaced by the name from the first successful response.
    query.id(R.id.common_title_text).text("");

    mQymdAdapter = new QymdAdapter();
    mPtrListView.setAdapter(mQymdAdapter);

    ListViewUtils.setDefaultEmpty(mPtrListView.getRefreshableView());
  }

  private void setEvent() {
    mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestCityEnterpriseList(false);
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestCityEnterpriseList(true);
      }
    });
  }

  private void requestCityEnterpriseList(final boolean loadMore) {
    // The offset is 0 for a refresh. For load-more it is the number of rows already shown, so with
    // 20 rows loaded the request asks for start "20".
    String start = loadMore ? mQymdAdapter.getCount() + "" : "0";
    String size = "" + mSize;

    Request.getQueryCityEconomyDetailEnterpriseList(mCityId, mTypeId, start, size,
        ListenerAdapter.createObjectListener(MResQueryEnterpriseListData.class,
            new UsualDataBackListener<MResQueryEnterpriseListData>(this) {

              @Override protected void onComplete(boolean success,
                  MResQueryEnterpriseListData data) {
                // The refresh indicator is stopped before any checks, so a failed or empty
                // response still ends the pull gesture.
                mPtrListView.onRefreshComplete();
                if (success && data != null) {
                  mTitleView.setTitleText(data.getName());

                  if (data.getDatas() != null) {
                    // With mSize 20, a page of 13 rows sets PULL_FROM_START and turns off pull-up,
                    // while a full page of 20 keeps both directions enabled.
                    PullToRefreshBase.Mode mode = data.getDatas().getDatas().size() < mSize ?
                        PullToRefreshBase.Mode.PULL_FROM_START
                        : PullToRefreshBase.Mode.BOTH;
                    mPtrListView.setMode(mode);
                    // For load-more, the merged old and new rows replace the response's list, so
                    // the single setDatas below covers both cases. On refresh, the response rows
                    // replace the adapter contents.
                    if (loadMore) {
                      data.getDatas().setDatas(
                          ViewUtil.mergeList(mQymdAdapter.getDatas(), data.getDatas().getDatas()));
                    }
                    mQymdAdapter.setDatas(data.getDatas().getDatas());
                  }
                }
              }
            }));
  }

  /**
   * Each item is one row's list of cells. fillView reads indexes 0, 1 and 2, so every row list
   * needs at least three entries.
   */
  private class QymdAdapter extends QuickAdapter<List<MResQueryTextTableCellData>> {

    @Override protected int getLayoutRes(int type) {
      return R.layout.query_city_qymd_item;
    }

    @Override protected void fillView(int position, View convertView, ViewGroup parent,
        List<MResQueryTextTableCellData> item) {
      AQuery query = new AQuery(convertView);

      // Position 0 is drawn gray and later rows black. Both branches set every color because
      // convertView may be recycled from another position.
      if (position == 0) {
        query.id(R.id.query_city_qymd_item_val1)
            .textColor(getResources().getColor(R.color.text_gray));
        query.id(R.id.query_city_qymd_item_val2)
            .textColor(getResources().getColor(R.color.text_gray));
        query.id(R.id.query_city_qymd_item_val3)
            .textColor(getResources().getColor(R.color.text_gray));
      } else {
        query.id(R.id.query_city_qymd_item_val1)
            .textColor(getResources().getColor(R.color.text_black));
        query.id(R.id.query_city_qymd_item_val2)
            .textColor(getResources().getColor(R.color.text_black));
        query.id(R.id.query_city_qymd_item_val3)
            .textColor(getResources().getColor(R.color.text_black));
      }

      // A null cell shows empty text instead of calling getText on null.
      query.id(R.id.query_city_qymd_item_val1).text(item.get(0) == null ? "" : item.get(0).getText());
      query.id(R.id.query_city_qymd_item_val2).text(item.get(1) == null ? "" : item.get(1).getText());
      query.id(R.id.query_city_qymd_item_val3).text(item.get(2) == null ? "" : item.get(2).getText());
    }
  }
}
