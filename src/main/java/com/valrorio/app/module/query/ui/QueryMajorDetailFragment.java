/*
 * Renders one major's detail page. It has a header with the name, code and a collect checkbox, a
 * navigation bar built into a StickTitle with the scroll view, and three sub-fragments tagged
 * "pre", "employment" and "college", each built with the major id. onActivityCreated reads the id,
 * builds the scroll and switching helpers, wires the listeners and then loads the header data.
 * Toggling the checkbox sends a collect or uncollect request with 1 or 0.
 */
package com.valrorio.app.module.query.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailCollegeFragment;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailEmploymentFragment;
import com.valrorio.app.module.query.ui.major_sub_ui.QueryMajorDetailPreFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfDetailHomeData;
import com.valrorio.app.util.FragmentSwichHelper;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StickTitle;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.ChildScrollView;
import com.wendianshi.app.ask.R;

/**
 * 专业查询详细页面
 */
public class QueryMajorDetailFragment extends UsualFragment {

    /**
     * Intent key for the major id. Both school list fragments read the id from their own intents
     * under this same key.
     */
    public static final String PROF_ID = "ProfId";         // 传递的参数 专业ID
    public static final String PROF_TYPE = "ProfType";       // 传递的参数 专业类型


    @BindView(R.id.query_major_detail_scroll_view)
    ChildScrollView mScrollView;
    @BindView(R.id.query_major_detail_navigate_bar)
    RadioGroup mRealNavBar;
    @BindView(R.id.query_major_detail_navigate_title_layout)
    LinearLayout mTitleNavLayout;
    @BindView(R.id.query_major_detail_navigate_title_bar)
    RadioGroup mTitleNavBar;
    @BindView(R.id.query_major_detail_name)
    TextView mNameTextView;
    @BindView(R.id.query_major_detail_title_text)
    TextView mTitleTextView;

    @BindView(R.id.title_status_bar_view)
    View mStatusBar;
    /**
     * Built in initView from both radio groups and the content container. setEvent attaches a
     * listener to it, so initView must run before setEvent.
     */
    FragmentSwichHelper mFragmentSwichHelper;



    private String mProfId;
    private AQuery mQuery;
    private StickTitle mStickTitle;
    /**
     * Guard flag read by the checkbox listener. It is true only during the reset in the failure
     * branch of requestCollectMajor.
     */
    private boolean mRevertingCollect;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_major_detail_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must come first, because initView passes mProfId to the sub-fragments and
        // setEvent relies on mQuery.
        initData();
        initView();
        setEvent();

        // 请求数据
        requestProfDetailHomeData();
    }

    private void initData() {
        IntentUtil intentUtil = new IntentUtil(getIntent());
        mProfId = intentUtil.getString(PROF_ID);

        // Uses getView(), which is available once onCreateView has returned. Both refreshUI and
        // setEvent go through this instance.
        mQuery = new AQuery(getView());
    }

    private void initView() {

        // 滑动导航条初始化
        mStickTitle = new StickTitle(mScrollView, mRealNavBar, mTitleNavLayout);
        // 添加渐变
        mStickTitle.addOneScrollProgress(new StickTitle.ScrollProgress(mNameTextView, mTitleTextView));

        // Fragment切换导航条的联动
        mFragmentSwichHelper = new FragmentSwichHelper(getUsualFragment(), mRealNavBar, mTitleNavBar, R.id.query_major_detail_content_layoutt);
        // Each entry pairs a sub-fragment with its radio button in the real bar and in the title
        // bar, plus a tag string.
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailPreFragment(mProfId), R.id.query_major_detail_pre_radio, R.id.query_major_detail_pre_title_radio, "pre"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailEmploymentFragment(mProfId), R.id.query_major_detail_obtain_employment_radio, R.id.query_major_detail_obtain_employment_title_radio, "employment"));
        mFragmentSwichHelper.addFragmentInfo(new FragmentSwichHelper.SwichFragmentInfo(new QueryMajorDetailCollegeFragment(mProfId), R.id.query_major_detail_college_radio, R.id.query_major_detail_college_title_radio, "college"));
        // Called only after all three entries have been added.
        mFragmentSwichHelper.createFragments();

        // 状态栏适配
        ViewUtil.setKeepStatusBar(getView(), mStatusBar, getContext(), true);
    }

    private void setEvent() {
        // 返回
        mQuery.id(R.id.query_major_detail_back_btn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 收藏
        CheckBox checkBox = mQuery.id(R.id.query_major_detail_collection_check).getCheckBox();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the change caused by the reset in requestCollectMajor.
                if (mRevertingCollect) {
                    return;
                }
                // Checked maps to 1 and unchecked maps to 0. The value is sent to the server as a
                // string.
                int collected = isChecked ? 1 : 0;
                requestCollectMajor(collected);
            }
        });

        // 切换时文本大小变化
        mFragmentSwichHelper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both radio groups get the same two dimensions on every switch, so both bars are
                // updated whichever one was tapped.
                ViewUtil.swichRadioGroupTextSize(getContext(), group, R.dimen.text_30, R.dimen.text_26);
                ViewUtil.swichRadioGroupTextSize(getContext(), mTitleNavBar, R.dimen.text_30, R.dimen.text_26);
            }
        });
    }

    /**
     * 刷新界面
     * @param response 专业首页数据
     */
    private void refreshUI(MResQueryProfDetailHomeData response) {
        ViewUtil.setText(getView(), R.id.query_major_detail_name, response.getProfName());
        // The code is shown after the fixed label "专业代码：".
        ViewUtil.setText(getView(), R.id.query_major_detail_code, "专业代码："+response.getProfCode());

        // Only an isCollected of exactly 1 checks the box. Any other value leaves it unchecked.
        mQuery.id(R.id.query_major_detail_collection_check).checked(response.getIsCollected() == 1);
    }

    /**
     * 请求专业首页数据
     */
    private void requestProfDetailHomeData() {
        Request.getQueryProfDetailHomeData(mProfId, ListenerAdapter.createObjectListener(MResQueryProfDetailHomeData.class, new UsualDataBackListener<MResQueryProfDetailHomeData>(QueryMajorDetailFragment.this) {

            @Override
            protected void onComplete(boolean bSucc, MResQueryProfDetailHomeData response) {
                // A failed load leaves the header as laid out, with no name, code or collect state
                // filled in.
                if (bSucc) {
                    // 刷新UI
                    refreshUI(response);

                }
            }
        }));
    }

    /**
     * 请求收藏或取消收藏此专业
     */
    private void requestCollectMajor(final int collected) {
        // collected is final so the callback can read it. On failure the callback restores the
        // state opposite to the one that was requested.
        Request.getQueryProfCollectAdd(mProfId, collected + "", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(QueryMajorDetailFragment.this) {

            // On failure the checkbox goes back to its previous state without sending another request.
            @Override
            protected void onComplete(boolean bSucc, Object response) {
                if (!bSucc) {
                    // Raised before checked(...) is called, because CompoundButton calls its
                    // change listener synchronously from setChecked. It is lowered right after, so
                    // later user taps are sent again.
                    mRevertingCollect = true;
                    // For example, a failed collect (1) sets the box to unchecked, and a failed
                    // uncollect (0) sets it back to checked.
                    mQuery.id(R.id.query_major_detail_collection_check).checked(collected != 1);
                    mRevertingCollect = false;
                }
            }

        }));

    }



}
