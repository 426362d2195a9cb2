/*
 * Lists the majors that one school offers under a given parent, with ids and the school name read
 * from the intent extras named by the three public keys. onActivityCreated reads the extras, sets
 * up the adapter and click handling, and then sends a single request whose result fills the
 * adapter. Tapping a row opens the major detail screen with the row's id, the school id and the
 * school name.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryMajorListFragment extends UsualFragment {
  /**
   * Callers must put their intent extras under these key names for initData to find them.
   */
  public static final String SCHOOL_ID = "SchoolId";
  public static final String PARENT_ID = "parentId";
  public static final String SCHOOL_NAME = "schoolName";

  @BindView(R.id.common_title)
  TitleView mTitleView;
  @BindView(R.id.query_major_list)
  ListView mProfListView;

  private String mSchoolId;
  private String mParentId;
  private String mSchoolName;

  private ProfAdapter mProfAdapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.query_major_list_fragment, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initData();
    initView();
    setEvent();
    // The list is fetched once per activity creation, not on resume, so it does not refresh when
    // the user comes back.
    requsetSchoolDetailListProf();
  }

  private void initData() {
    IntentUtil intentUtil = new IntentUtil(getIntent());
    // mSchoolId and mParentId go into the list request, and mSchoolId and mSchoolName are also
    // passed on to the detail screen.
    mSchoolId = intentUtil.getString(SCHOOL_ID);
    mParentId = intentUtil.getString(PARENT_ID);
    mSchoolName = intentUtil.getString(SCHOOL_NAME);
  }

  private void initView() {
    AQuery query = new AQuery(getView());
    query.id(R.id.common_title_left_btn_back).visibility(View.VISIBLE);
    query.id(R.id.common_title_text).text("专业列表");

    mProfAdapter = new ProfAdapter();
    mProfListView.setAdapter(mProfAdapter);
    ListViewUtils.setDefaultEmpty(mProfListView);
  }

  private void setEvent() {
    mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    mProfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Depends on fillView having stored each row's item as the view tag; position is not used.
        MResQueryIdPairData data = (MResQueryIdPairData) view.getTag();
        // The numeric id becomes a string by concatenation before the jump.
        FragmentJumpUtil.toMajorDetail2(getUsualFragment(), data.getTheId() + "", mSchoolId, mSchoolName);
      }
    });
  }


  private void requsetSchoolDetailListProf() {
    Request.getQuerySchoolDetailListProf(mSchoolId, mParentId
            , ListenerAdapter.createArrayListener(MResQueryIdPairData.class
                    , new UsualDataBackListener<List<MResQueryIdPairData>>(QueryMajorListFragment.this) {
                      @Override
                      protected void onComplete(boolean success, List<MResQueryIdPairData> datas) {
                        // On failure the adapter keeps its previous data, which starts out empty.
                        if (success) {
                          mProfAdapter.setDatas(datas);
                        }
                      }
                    }));
  }

  /**
   * Uses one row layout for every view type, shows the item's name and stores the item as the row
   * tag for the click handler.
   */
  private class ProfAdapter extends QuickAdapter<MResQueryIdPairData> {
    @Override
    protected int getLayoutRes(int type) {
      return R.layout.query_major_list_item;
    }

    @Override
    protected void fillView(int position, View convertView, ViewGroup parents, MResQueryIdPairData data) {
      AQuery query = new AQuery(convertView);
      query.id(R.id.query_major_list_item_name).text(data.getName());
      convertView.setTag(data);
    }
  }
}
