/*
 * Shows two paged lists behind a radio group: employment figures per major, and majors paired with
 * industries. onActivityCreated builds one flip page per radio id through createFlipView, which
 * stores each page and its adapter in mViewHolders keyed by that id. Two filter requests then fill
 * each page's picker and attach listeners that store the choice and reload page one. delayRequest
 * polls until both filter requests have succeeded before the first list load. Pull-down, pull-up,
 * tab switches and picker choices all go through requestListData, which picks the request from the
 * checked radio id.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.ViewFlipHelper;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.view.MajorObtainEmploymentView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfEmploymentSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfPairSearchData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.PopupWindowUtil;
import com.valrorio.app.util.PriceUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description 获得就业</p>
 */
public class QueryMajorObtainEmploymentFragment extends UsualFragment {

    @BindView(R.id.query_major_obtain_employment_back_btn)
    ImageButton mBackBtn;

    @BindView(R.id.query_major_obtain_employment_radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;

    /**
     * 辅助类
     */
    private AQuery mQuery;

    /**
     * 视图与适配器 key: radio id  value: ViewHolder
     */
    private Map<Integer, ViewHolder> mViewHolders;

    /**
     * 筛选条件是否已经加载
     */
    private boolean mHasEmploymentParam;
    /**
     * Set to true only by a successful pair filter response, and never reset. hasSearchParam needs
     * this and mHasEmploymentParam both true before delayRequest loads the first list.
     */
    private boolean mHasPairParam;

    /**
     * 每页数据量
     */
    private int mSize = 10;

    /**
     * view切换助手类
     */
    private ViewFlipHelper mViewFilpHelper;

    /**
     * Binds the annotated fields to the inflated layout, so they exist before onActivityCreated
     * uses them.
     */
    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_major_obtain_employment_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The order matters. initData creates mViewHolders before initView fills it through
     * createFlipView. initView runs before the filter requests, because their callbacks look up
     * holders by radio id. setEvent needs mViewFilpHelper, which initView creates.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestProfEmploymentSearchParam();  // 加载筛选条件
        requestProfPairSearchParam();
        delayRequest();  // 延时加载ListView数据(解决没有获取筛选条件就请求list)
    }

    private void initData() {
        // getView() is the root returned from onCreateView, so it is non-null at this point.
        mQuery = new AQuery(getView());
        mViewHolders = new HashMap<>();
    }

    private void initView() {
        mViewFilpHelper = new ViewFlipHelper(getActivity(), R.id.query_major_obtain_employment_view_pager,
                R.id.query_major_obtain_employment_radio_group, 0, 0);
        // The getter supplies the two radio ids and builds each page through createFlipView. Both
        // the ids and the holder keys come from that fixed pair.
        mViewFilpHelper.setViewGetter(new ViewFlipHelper.ViewGetter() {
            @Override public View getView(int checkedId) {
                return createFlipView(checkedId);
            }

            @Override public int[] getRadioIds() {
                return new int[] {R.id.query_major_obtain_employment_radio,
                        R.id.query_major_obtain_employment_professional_counterparts_radio};
            }
        });
        mViewFilpHelper.createViews();
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    /**
     * 创建ViewPage中的view
     */
    private View createFlipView(int checkedId) {
        //用来初始化ViewHolder
        QuickAdapter adapter = createAdapterById(checkedId);
        // The subtitle depends on the id in the same way: a fixed label for each known id, and
        // empty otherwise.
        MajorObtainEmploymentView view = new MajorObtainEmploymentView(getContext(), getSubTitle(checkedId));

        CustomPtrListView ptrListView = view.getPtrListView();
        ListViewUtils.setDefaultEmpty(ptrListView.getRefreshableView());
        ptrListView.setDividerDrawable(null);
        ptrListView.getRefreshableView().setDividerHeight(0);
        ptrListView.setAdapter(adapter);
        ptrListView.getRefreshableView().setSelector(R.color.transparent); // 设置点击listitem时候的背景颜色
        // The holder is registered under the radio id. Every request method and callback later
        // fetches the page and adapter by this key.
        ViewHolder holder = new ViewHolder();
        holder.mView = view;
        holder.mAdapter = adapter;
        mViewHolders.put(checkedId, holder);

        // 下拉刷新、上拉加载更多
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Uses the currently checked radio rather than the id this page was built for, and
            // reloads from offset 0.
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestListData(getCurrId(), false);
            }

            // Load-more appends rows, starting at the adapter's current count.
            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestListData(getCurrId(), true);
            }
        });
        ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the row object set in the adapter's fillView. The cast type is picked
                // from the checked tab, so it must match that tab's adapter.
                if (getCurrId() == R.id.query_major_obtain_employment_radio) {
                    MResQueryProfEmploymentSearchData data = (MResQueryProfEmploymentSearchData) view.getTag();
                    FragmentJumpUtil.toMajorDetail1(getUsualFragment(), "" + data.getProfId());

                } else if (getCurrId() == R.id.query_major_obtain_employment_professional_counterparts_radio) {
                    MResQueryProfPairSearchData data = (MResQueryProfPairSearchData) view.getTag();
                    FragmentJumpUtil.toOccDetail(getUsualFragment(), "" + data.getZyId());
                }
            }
        });
        return view;
    }

    private void setEvent() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // Every child of the group is cast to RadioButton, so the group may hold only radio
        // buttons. The checked one gets text_34 and the rest get text_30, set in pixels. After
        // that the newly checked tab reloads its first page.
        mViewFilpHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton button = (RadioButton) group.getChildAt(i);
                    int textSize;
                    if (button.getId() == checkedId) {
                        textSize = getResources().getDimensionPixelSize(R.dimen.text_34);
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    } else {
                        textSize = getResources().getDimensionPixelSize(R.dimen.text_30);
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
                requestListData(getCurrId(), false);
            }
        });
    }

    /**
     * 获取副标题
     */
    private String getSubTitle(int checkedId) {
        // An id that is neither radio gives an empty subtitle.
        String subTitle = "";
        if (checkedId == R.id.query_major_obtain_employment_radio) {
            subTitle = "门类 - 学科";
        }
        if (checkedId == R.id.query_major_obtain_employment_professional_counterparts_radio) {
            subTitle = "所有行业";
        }
        return subTitle;
    }

    private QuickAdapter createAdapterById(int checkedId) {
        // Nested ternary: employment id gives EmployAdapter, pair id gives PairAdapter, and
        // anything else gives null.
        return checkedId == R.id.query_major_obtain_employment_radio ? new EmployAdapter()
                : checkedId == R.id.query_major_obtain_employment_professional_counterparts_radio ?
                new PairAdapter() : null;
    }

    /**
     * 获取当前选中的RadioId
     */
    private @IdRes int getCurrId() {
        // RadioGroup returns -1 when nothing is checked. requestListData then matches neither
        // branch and does nothing.
        return mRadioGroup.getCheckedRadioButtonId();  // radiobutton 的id
    }

    /**
     * 是否已经加载了各个列表的筛选条件
     */
    private boolean hasSearchParam() {
        return mHasEmploymentParam && mHasPairParam;
    }

    /**
     * Pairs one flip page with the adapter attached to its list, so callbacks can reach both by
     * radio id.
     */
    private class ViewHolder {
        QuickAdapter mAdapter;
        MajorObtainEmploymentView mView;
    }

    /**
     * Builds the filter title from the picked entry and its parent. Example: names "A" and "B"
     * give "A - B". An entry with id 0 gives the fixed placeholder text. A null entry with parent
     * "B" gives " - B".
     */
    private String getShowTitle(MResQueryIdPairData data, MResQueryIdPairData parent) {
        StringBuilder sb = new StringBuilder("");

        if (data != null && data.getTheId() == 0) { //判断是辅助数据 还是 真实数据
            //门类-学科
            return "门类 - 学科";
        }

        if (data != null && !TextUtils.isEmpty(data.getName())) {
            sb.append(data.getName());
        }
        if (parent != null && !TextUtils.isEmpty(parent.getName())) {
            sb.append(" - ").append(parent.getName());
        }

        return sb.toString();
    }

    /**
     * 延时加载ListView数据
     */
    private void delayRequest() {

        // Re-posts itself every 100 ms until holders exist and both filter responses have
        // succeeded, then loads the checked tab's first page once. It stops silently when the
        // fragment no longer has a view.
        Runnable runnable = new Runnable() {
            @Override public void run() {
                // 这里用了一个延时的技巧：检测数据时候已经加载成功，如果没有，就延时0.1s，循环检测
                View rootView = getView();
                if (rootView == null) {
                    return;
                }
                if (mViewHolders == null || mViewHolders.size() == 0 || !hasSearchParam()) {
                    rootView.postDelayed(this, 100);
                    return;
                }
                requestListData(getCurrId(), false);
            }
        };
        // post delays the first check until the current UI work finishes.
        getView().post(runnable);
    }

    /**
     * 分发请求数据
     */
    private void requestListData(int checkedId, boolean isloadMore) {
        // Any id other than the two radios is ignored.
        if (checkedId == R.id.query_major_obtain_employment_radio) {
            requestProfEmploymentSearchList(isloadMore);  // 获得就业
        } else if (checkedId == R.id.query_major_obtain_employment_professional_counterparts_radio) {
            requestProfPairSearchList(isloadMore);  // 专业对口
        }
    }

    /**
     * 获取筛选条件的数据
     * <p> 获得就业 </p>
     */
    private void requestProfEmploymentSearchParam() {
        // On success this sets mHasEmploymentParam, fills the employment page's picker and
        // installs its complete-button handler. On failure the flag stays false.
        Request.getQueryProfEmploymentSearchParam(ListenerAdapter.createArrayListener(MResQueryIdPairData.class,
                new UsualDataBackListener<List<MResQueryIdPairData>>(this) {

                    @Override protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                        if (isSuccess) {
                            mHasEmploymentParam = true;
                            // 获得就业
                            ViewHolder holder = mViewHolders.get(R.id.query_major_obtain_employment_radio);
                            final MajorObtainEmploymentView view = holder.mView;
                            // 1、设置筛选条件数据
                            view.setSearchParamData2(data);

                            // 2、选中某一个条目（左边一个是 id=0 的辅助数据，右边是真实数据）
                            view.getPopupWindowUtil().setCompleteBtnClickListener(new
                                        PopupWindowUtil.OnCompleteBtnClicked() {
                                // Stores the left selection as the query parameter. It builds the
                                // title from left and parent, then reloads from offset 0, so older
                                // rows are replaced rather than merged.
                                @Override public void onClick(MResQueryIdPairData left,
                                                              Map<Long, MResQueryIdPairData> right, MResQueryIdPairData parent) {
                                    // 更新查询参数
                                    view.setSelectedParam(left);  // 1、存储选中条件
                                    view.setCheckTitle(getShowTitle(left, parent));  // 2、修改展示条件
                                    // 发送请求
                                    // 3、重新加载对应的RadioPage数据
                                    requestProfEmploymentSearchList(false);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * 获取获得就业的数据
     */
    private void requestProfEmploymentSearchList(final boolean isloadMore) {

        ViewHolder holder = mViewHolders.get(R.id.query_major_obtain_employment_radio);
        final MajorObtainEmploymentView view = holder.mView;
        final EmployAdapter adapter = (EmployAdapter) holder.mAdapter;

        // Offset for the request. With 20 rows shown, load-more asks for start 20 and size 10,
        // while a refresh asks for start 0. Both numbers are sent as strings.
        int start = isloadMore ? adapter.getCount() : 0;
        // 获取用户选择的选项
        String profId = view.getSelectedDataId();
        Request.getQueryProfEmploymentSearch(profId, start + "", mSize + "",
                ListenerAdapter.createArrayListener(MResQueryProfEmploymentSearchData.class,
                new UsualDataBackListener<List<MResQueryProfEmploymentSearchData>>(this) {
                    @Override protected void onComplete(boolean isSuccess, List<MResQueryProfEmploymentSearchData>
                            data) {
                        // Runs before the success check, so the indicator also stops on a failed
                        // request.
                        view.getPtrListView().onRefreshComplete();  // 结束加载更多
                        if (isSuccess) {
                            // Only a successful response changes rows. A
                            // page shorter than mSize is taken as the last one. For example, 7
                            // rows of 10 switches pull-up off, leaving pull-down only, until a
                            // full page arrives again.
                            // 设置是否禁用加载更多
                            view.getPtrListView().setMode(data.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);

                            // 设置对应的数据到Adapter, 如果加载更多，则融合数据
                            List<MResQueryProfEmploymentSearchData> datas = isloadMore ? ViewUtil.mergeList(adapter
                                            .getDatas(), data) : data
                                    ;
                            // On refresh the list is replaced by the new page. On load-more it is
                            // the merge of the old rows and the new page.
                            adapter.setDatas(datas);
                        }
                    }
                }));
    }

    /**
     * 专业对口
     */
    private void requestProfPairSearchParam() {
        // Works like the employment filter request, but fills a flat industry list and reacts to a
        // single item click. mHasPairParam is set only on success.
        Request.getQueryProfPairSearchParam(ListenerAdapter.createArrayListener(MResQueryIdPairData.class,
                new UsualDataBackListener<List<MResQueryIdPairData>>(this) {

                    @Override protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                        if (isSuccess) {
                            mHasPairParam = true;
                            // 专业对口数据 PairAdapter
                            ViewHolder holder = mViewHolders.get(R.id.query_major_obtain_employment_professional_counterparts_radio);
                            final MajorObtainEmploymentView view = holder.mView;
                            // 1、设置筛选条件数据
                            view.setSearchParamData(data);  // data是所有的行业

                            // 2、选中某一个条目
                            view.getPopupWindowUtil().setListItemClickListener(new PopupWindowUtil
                                            .OnListItemClicked() {
                                        @Override
                                        public void onClick(MResQueryIdPairData data) {
                                            // The chosen industry becomes the id that
                                            // getSelectedDataId returns for later list requests.
                                            view.setSelectedParam(data);   // 1、存储用户选择的行业

                                            // The title shows only the chosen industry's name,
                                            // with no parent part.
                                            view.setCheckTitle(data.getName());  // 2、更新标题，显示用户选择的行业

                                            // A new choice reloads from offset 0, replacing the
                                            // current rows.
                                            requestProfPairSearchList(false);  // 3、加载对应的行业数据
                                        }
                                    });
                        }
                    }
                }));
    }

    /**
     * 专业对口数据
     */
    private void requestProfPairSearchList(final boolean isloadMore) {
        ViewHolder holder = mViewHolders.get(R.id.query_major_obtain_employment_professional_counterparts_radio);
        final MajorObtainEmploymentView view = holder.mView;
        final PairAdapter adapter = (PairAdapter) holder.mAdapter;

        // Same offset rule as the employment list: the adapter's row count for load-more, and 0
        // otherwise.
        int start = isloadMore ? adapter.getCount() : 0;
        String hyId = view.getSelectedDataId();  // 获得用户选择的行业hyId
        Request.getQueryProfPairSearch(hyId, start + "", mSize + "",
                ListenerAdapter.createArrayListener(MResQueryProfPairSearchData.class,
                new UsualDataBackListener<List<MResQueryProfPairSearchData>>(this) {
                    @Override protected void onComplete(boolean isSuccess, List<MResQueryProfPairSearchData> data) {
                        // Stopped before the success check, so a failed request does not leave the
                        // spinner running.
                        view.getPtrListView().onRefreshComplete();
                        if (isSuccess) {
                            // A page shorter than mSize disables pull-up. For example, 3 rows of
                            // 10 leave pull-down only.
                            view.getPtrListView().setMode(data.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);

                            // 将列表数据设置给Adapter
                            List<MResQueryProfPairSearchData> datas = isloadMore ? ViewUtil.mergeList(adapter
                                    .getDatas(), data) : data;
                            // Replaced on refresh and merged on load-more, the same as the
                            // employment list.
                            adapter.setDatas(datas);
                        }
                    }
                }));
    }

    /**
     * <p>Description 获得就业 Adapter</p>
     */
    private class EmployAdapter extends QuickAdapter<MResQueryProfEmploymentSearchData> {

        /**
         * Every row type uses the same layout.
         */
        @Override protected int getLayoutRes(int type) {
            return R.layout.query_major_obtain_employment_item;
        }

        /**
         * The rate is scaled by 100 before PriceUtil.format and gets a "%" suffix, so 0.85 is
         * formatted from 85. The salary is shown with "元" appended.
         */
        @Override protected void fillView(int position, View convertView, ViewGroup parent, MResQueryProfEmploymentSearchData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_major_obtain_employment_item_name).text(data.getProfName());  // 专业
            query.id(R.id.query_major_obtain_employment_item_class).text(data.getClassName());  // 类别
            query.id(R.id.query_major_obtain_employment_item_half_year_value).text(PriceUtil.format(data
                    .getEmployRate() * 100) + "%");  // 就业率
            // The row object is stored as the view tag because the item click handler casts it
            // back to read getProfId.
            query.id(R.id.query_major_obtain_employment_item_half_year_salary_value).text(data.getSalary() + "元");
            // 记录数据，用做查询跳转
            convertView.setTag(data);
        }
    }

    /**
     * <p>Description 专业对口 adapter</p>
     */
    private class PairAdapter extends QuickAdapter<MResQueryProfPairSearchData> {
        @Override protected int getLayoutRes(int type) {
            return R.layout.query_major_obtain_pair_item;
        }

        /**
         * Stores the row object as the tag because the item click handler reads getZyId from it.
         */
        @Override protected void fillView(int position, View convertView, ViewGroup parent, MResQueryProfPairSearchData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_major_obtain_pair_zy_name).text(data.getZyName());  // 专业名称
            query.id(R.id.query_major_obtain_pair_hy_name).text(data.getHyName());  // 对口行业

            // 记录数据，用做查询跳转
            convertView.setTag(data);
        }
    }
}
