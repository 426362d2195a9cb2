/*
 * Shows a school-name animation and then hands the area filtering to RecommendFilterDialogHelper
 * and the analysis request to RecommendAnalysisHelper. Intent extras supply the school data and an
 * undergraduate flag, and both helpers receive that flag. setEvent starts the animation 100 ms
 * later if the animation layout is visible. Its end callback opens the filter dialog, hides the
 * animation and adds a summary row. The dialog helper reports the chosen areas through setResult,
 * which passes them to the analysis helper, and a RecommendFinish event closes the screen.
 */
package com.valrorio.app.module.query.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.query.entity.RecommendProResult;
import com.valrorio.app.module.query.utils.RecommendAnalysisHelper;
import com.valrorio.app.module.query.utils.RecommendFilterDialogHelper;
import com.valrorio.app.module.query.view.RecommendItemView;
import com.valrorio.app.module.query.widget.AnimationListener;
import com.valrorio.app.module.query.widget.SuggestAnimationView2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluAutoListSchool;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.util.event.UiEvent;
import com.valrorio.app.widget.view.ControlLinearLayout;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QueryRecommendAnimationFragment2 extends BaseFragment  implements RecommendFilterDialogHelper.AreaFilterResultListener {
    /**
     * Intent extra key whose string value is parsed into mRecommendSchoolData.
     */
    public static final String RECOMMEND_SCHOOL_DATA = "RecommendSchoolData";
    /**
     * Intent extra key read with getBoolean into isUndergraduate, defaulting to false.
     */
    public static final String SUGGEST_UNDERGRADUATE = "cityLevel";

    @BindView(R.id.query_recommend_animation_root_layout)
    ControlLinearLayout mRootLayout;

    //  ===========================================================================================
    private MResQueryVoluAutoListSchool mRecommendSchoolData;

    private SuggestAnimationView2 mAnimationView;
    private RelativeLayout mAnimationLayout;
    private LinearLayout mContentLayout;

    /**
     * Owns the filter dialogs and returns the user's choices through setResult, because initData
     * registers this fragment as its listener.
     */
    private RecommendFilterDialogHelper mFilterDialogHelper;
    /**
     * Passed to the dialog helper in initData and to the analysis helper before each request.
     */
    private boolean isUndergraduate = false;

    // ===========================================================================================
    @Override
    public int getLayoutId() {
        return R.layout.query_recommend_animation_fragment;
    }

    @Override
    protected boolean hasTitleView() {
        return true;
    }

    @Override
    protected TitleView initTitleView() {
        return getViews(R.id.common_title);
    }

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        IntentUtil intentUtil = new IntentUtil(intent);

        String schoolData = intentUtil.getString(RECOMMEND_SCHOOL_DATA);
        isUndergraduate = intentUtil.getBoolean(SUGGEST_UNDERGRADUATE, false);
        mRecommendSchoolData = ParseUtil.parseObject(schoolData, MResQueryVoluAutoListSchool.class);
    }

    // ===========================================================================================
    private RecommendAnalysisHelper mAnalysisHelper = new RecommendAnalysisHelper(this);
    /**
     * Initializes the dialog helper before registering this fragment as its result listener and
     * passing it the undergraduate flag.
     */
    @Override
    protected void initData() {
        mFilterDialogHelper = new RecommendFilterDialogHelper(this);
        mFilterDialogHelper.init();
        mFilterDialogHelper.setAreaFilterResultListener(this);
        mFilterDialogHelper.setIsUndergraduate(isUndergraduate);
    }

    // ===========================================================================================
    @Override
    protected void initView() {
        mAnimationView = getViews(R.id.query_animation_animview);
        mAnimationLayout = getViews(R.id.query_animation_layout);
        mContentLayout = getViews(R.id.query_animation_content_layout);
        mAnimationView.setDatas(mRecommendSchoolData.getSchoolNames());
        // Hands the animation view both the names and the total count.
        mAnimationView.setTotalCount(mRecommendSchoolData.getSchoolCount());
    }
    //  ===========================================================================================

    @Override
    protected void setEvent() {

        setTitleBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The start and cancel callbacks do nothing; only end() acts.
        mAnimationView.setAnimationListener(new AnimationListener() {
            @Override
            public void start() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void end() {
                // 显示dialog
                mFilterDialogHelper.showFilterDialog();;

                // Hides the animation area once the dialog is shown, leaving the content list
                // visible.
                mAnimationLayout.setVisibility(View.GONE);

                // Builds the summary line with the school count highlighted between fixed text.
                HtmlBuilder builder = HtmlBuilder.newInstance()
                        .appendNormal("为您找到")
                        .appendOrange(""+mRecommendSchoolData.getSchoolCount())
                        .append("个对口的大学")
                        ;

                mContentLayout.addView(createOneItemView(builder.create().toString()));
            }
        });

        // The animation starts only if its layout is visible when setEvent runs, and only after a
        // 100 ms delay posted to the main looper. If it never starts, end() is never called, so
        // nothing in this class opens the filter dialog.
        if (mAnimationLayout.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAnimationView.startAnimation();
                }
            }, 100);
        }
    }

    //  ===========================================================================================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, and the title back listener does nothing, so this screen closes
        // only through the RecommendFinish event.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //  ===========================================================================================
    @Override
    public void onResume() {
        super.onResume();
    }

    private View createOneItemView(String name){
        RecommendItemView recommendItemView=new RecommendItemView(getContext(),name);
        recommendItemView.setImageVisible(true);
        return recommendItemView;
    }

    @Override
    public void onDestroy() {
        // Both helpers are torn down before the base fragment's own teardown.
        mFilterDialogHelper.onDestroy();
        mAnalysisHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * 从dialog处获得数据然后开始计算数据
     * @param areaTypeList 就读区域
     * @param areaList 自选区域
     */
    @Override
    public void setResult(List<Integer> areaTypeList, List<RecommendProResult> areaList) {
        // Passes the flag again right before each request, so the analysis helper always receives
        // the value read from the intent.
        mAnalysisHelper.setUndergraduate(isUndergraduate);
        mAnalysisHelper.requestAnalysisResult(mRecommendSchoolData.getVoluId(), areaTypeList, areaList);
    }

    /**
     * Closes this screen whenever a RecommendFinish event is delivered to it.
     */
    @Subscribe
    public void onEvent(UiEvent.RecommendFinish event) {
        finish();
    }
}
