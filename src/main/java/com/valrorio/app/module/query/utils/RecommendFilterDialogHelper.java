/*
 * Runs the province filter flow as a chain of dialogs. showFilterDialog asks RecommendCity to load
 * the city parameters with this helper as callback, and setResult opens the quick-select dialog.
 * An item that has a next step opens the free-select region dialog on top of it. Either path then
 * goes to the level dialog for undergraduates, or straight to complete. Every step writes into the
 * one shared mRecommendProSelectResult, which complete passes to the AreaFilterResultListener.
 */
package com.valrorio.app.module.query.utils;

import android.util.Log;
import android.view.View;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.entity.LoveLevelEntity;
import com.valrorio.app.module.query.entity.RecommendProResult;
import com.valrorio.app.module.query.widget.FastFilterData;
import com.valrorio.app.module.query.widget.FilterRegionData;
import com.valrorio.app.module.query.widget.RecommendCityLoveLevelSelectDialog;
import com.valrorio.app.module.query.widget.RecommendFastSelectDialog;
import com.valrorio.app.module.query.widget.RecommendFreeSelectRegionDialog;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;
import com.valrorio.app.util.ParseUtil;
import com.valrorio.app.widget.dialog.SelfAlertDialog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RecommendFilterDialogHelper implements RecommendCity.Callback {
    private static final String TAG = "RecommendFilterDialogHe";

    private AreaFilterResultListener mAreaFilterResultListener;
    private RecommendCity mRecommendCity;

    private UsualFragment mUsualFragment;

    /**
     * 是否为本科生
     */
    private boolean isUndergraduate = false;

    /**
     * Shared accumulator for one pass through the dialogs. Both quick-select paths clear it first.
     * The free-select step only adds, so its provinces merge with those the quick-select item
     * already stored.
     */
    private RecommendProSelectResult mRecommendProSelectResult
            = new RecommendProSelectResult();

    public RecommendFilterDialogHelper(UsualFragment usualFragment){
        mUsualFragment = usualFragment;
        mRecommendCity = new RecommendCityHelper(usualFragment);
    }

    /**
     * Loads with a null callback, whereas showFilterDialog and the retry button pass this helper
     * so that setResult can open the quick-select dialog.
     */
    public void init(){
        mRecommendCity.loadCity(null);
    }

    public void setAreaFilterResultListener(AreaFilterResultListener resultListener){
        this.mAreaFilterResultListener = resultListener;
    }

    /**
     * Read only in toSelectCityLoveLevel, so it must be set before the user finishes a selection
     * to decide whether the level dialog appears.
     */
    public void setIsUndergraduate(boolean isUndergraduate){
        this.isUndergraduate = isUndergraduate;
    }


    /************************* Public Method *******************************************************************/

    public void showFilterDialog(){
        if(mRecommendCity == null){
            showRetryDialog();
        } else {
            mRecommendCity.loadCity(this);
        }

    }

    /**
     * Single-button dialog whose retry reloads with this helper as callback, so a successful load
     * continues into setResult and the quick-select dialog.
     */
    private void showRetryDialog(){
        SelfAlertDialog alertDialog = new SelfAlertDialog();
        alertDialog.setText("获取城市筛选参数失败，请重试");
        alertDialog.setOnlySureBtn(true);
        alertDialog.setSureText("重试");
        alertDialog.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecommendCity.loadCity(RecommendFilterDialogHelper.this);
            }
        });
        alertDialog.show(mUsualFragment.getChildFragmentManager(), "");
    }

    @Override
    public void setResult(MResQueryVolu2AutoCityParamData result) {
        // Logs the whole response as JSON before any dialog is built from it.
        Log.i(TAG, ParseUtil.toJsonString(result));
        showRegionFastSelectDialog(result);
    }


    /************************* 快捷筛选弹窗 **************************************************************/
    private RecommendFastSelectDialog fastSelectDialog;
    /**
     * result is final so the listeners below can reuse the same response when mapping selections
     * to provinces.
     */
    private void showRegionFastSelectDialog(final MResQueryVolu2AutoCityParamData result){
        VoluAutoCityParam voluAutoCityParam = new VoluAutoCityParam(result);
        FilterRegionDataHelper filterRegionDataHelper = new FilterRegionDataHelper();
        fastSelectDialog = new RecommendFastSelectDialog();
        fastSelectDialog.setDataList(filterRegionDataHelper.getFastSelectMenu(voluAutoCityParam.getFastSelectMenu()));
        fastSelectDialog.setOnItemClickListener(new RecommendFastSelectDialog.OnItemClickListener() {
            /**
             * 点击item。当有下一步操作或需要弹出下一个弹窗时返回【true】，自己处理逻辑；
             * 如果不需要进行下一步操作，返回false,则先调用 OnCompleteListener, 再 dismiss dialog
             */
            @Override
            public boolean onItemClick(FastFilterData data) {
                boolean isClickNextItem = false;
                if(data.isHasNext()){
                    // Starts from an empty accumulator so selections from an earlier pass do not
                    // leak in.
                    mRecommendProSelectResult.clear();
                    RecommendProHelper recommendProHelper = new RecommendProHelper();
                    List<FastFilterData> selectData = fastSelectDialog.getSelectedData();
                    List<RecommendProResult> proResultList = recommendProHelper.getSelectedPro(result, selectData);
                    mRecommendProSelectResult.addRecommendPro(proResultList);
                    mRecommendProSelectResult.addAddrType(recommendProHelper.getSelectedAddrType(selectData));
                    // Adds the clicked item's own type as well as the already selected ones;
                    // addAddrType skips duplicates, so selected types [1] plus clicked type 2 give
                    // [1, 2], and clicking an already selected 1 still gives [1].
                    mRecommendProSelectResult.addAddrType(Arrays.asList(data.getType()));
                    // The quick-select dialog stays open under this one; both are dismissed only
                    // when free-select completes.
                    showRegionFreeSelectDialog(result);
                    isClickNextItem = true;
                }
                return isClickNextItem;
            }
        });
        fastSelectDialog.setOnCompleteListener(new RecommendFastSelectDialog.OnCompleteListener() {
            @Override
            public void onComplete(List<FastFilterData> selectData) {
                // Same mapping as the next-step path, but built from the dialog's final selection
                // and with no clicked item added.
                mRecommendProSelectResult.clear();
                RecommendProHelper recommendProHelper = new RecommendProHelper();
                List<RecommendProResult> proResultList = recommendProHelper.getSelectedPro(result, selectData);
                mRecommendProSelectResult.addRecommendPro(proResultList);
                mRecommendProSelectResult.addAddrType(recommendProHelper.getSelectedAddrType(selectData));
                toSelectCityLoveLevel();
            }
        });
        fastSelectDialog.show(mUsualFragment.getFragmentManager(), "");
    }

    /********************** 自由筛选弹窗 *************************************************************/
    private RecommendFreeSelectRegionDialog freeSelectDialog;
    /**
     * Fills the free-select dialog with hot cities and all provinces taken from the same response.
     */
    private void showRegionFreeSelectDialog(final MResQueryVolu2AutoCityParamData result){
        VoluAutoCityParam voluAutoCityParam = new VoluAutoCityParam(result);
        FilterRegionDataHelper filterRegionDataHelper = new FilterRegionDataHelper();
        freeSelectDialog = new RecommendFreeSelectRegionDialog();
        freeSelectDialog.setCitysData(filterRegionDataHelper.getHotCityFilterRegion(voluAutoCityParam.getHotCitys()));
        freeSelectDialog.setProvincesData(filterRegionDataHelper.getProvinceFilterRegion(voluAutoCityParam.getAllProvinces()));
        freeSelectDialog.setOnCompleteListener(new RecommendFreeSelectRegionDialog.OnCompleteListener() {
            @Override
            public void complete(boolean isUnlimited, List<FilterRegionData> selectHotCitys, List<FilterRegionData> selectHotProvinces) {
                RecommendProHelper recommendProHelper = new RecommendProHelper();
                // Unlimited adds every province; otherwise hot cities and provinces are matched by
                // id against the full province list. addRecommendPro merges by province id, so a
                // province already picked in quick-select is kept once, taking the level of the
                // newer entry.
                if(isUnlimited){
                    mRecommendProSelectResult.addRecommendPro(recommendProHelper.getAllProvince(result));
                }else{
                    mRecommendProSelectResult.addRecommendPro(recommendProHelper.getSelectedByFilterRegion(result, selectHotCitys));
                    mRecommendProSelectResult.addRecommendPro(recommendProHelper.getSelectedByFilterRegion(result, selectHotProvinces));
                }

                // Moves on to the level dialog or the result before dismissing, and a failure in
                // either dismiss is printed and ignored.
                toSelectCityLoveLevel();

                try {
                    fastSelectDialog.dismiss();
                    freeSelectDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        freeSelectDialog.show(mUsualFragment.getChildFragmentManager(), "");
    }

    /********************** 选择冲稳保弹窗 ************************************************************/
    private void toSelectCityLoveLevel(){
        // Only undergraduates pick a level per province; others go straight to the result with
        // levels left as they are.
        if(isUndergraduate){
            showProvinceLoveLevelSelectDialog();
        } else{
            complete();
        }
    }
    private void showProvinceLoveLevelSelectDialog(){
        RecommendCityLoveLevelSelectDialog levelSelectDialog = new RecommendCityLoveLevelSelectDialog();
        // The level list is built from the provinces accumulated so far, so it must run after the
        // selection listeners have filled the accumulator.
        Iterator<RecommendProResult> proResultIterator = mRecommendProSelectResult.getProResultIterator();
        List<LoveLevelEntity> levelEntityList = new LoveLevelEntityHelper().getLevelList(proResultIterator);
        levelSelectDialog.setLevelEntityList(levelEntityList);
        levelSelectDialog.setOnCompleteListener(new RecommendCityLoveLevelSelectDialog.OnCompleteListener() {
            @Override
            public void onComplete(List<LoveLevelEntity> levelEntityList) {
                // Levels are written onto the matching provinces by id before complete reads them.
                mRecommendProSelectResult.addLevelResult(levelEntityList);
                complete();
            }
        });

        levelSelectDialog.show(mUsualFragment.getChildFragmentManager(), "");

    }

    /********************** 完成 ************************************************************/
    private void complete(){
        // The listener is optional. It receives the accumulator's own lists, not copies, so the
        // next clear() at the start of a new pass empties the lists it was given.
        if(mAreaFilterResultListener != null){
            mAreaFilterResultListener.setResult(mRecommendProSelectResult.getSelectedAreaType(),
                    mRecommendProSelectResult.getMcityResultList());
        }
    }


    /**
     * Releases the RecommendCity loader; call it when the host fragment is destroyed.
     */
    public void onDestroy(){
        mRecommendCity.onDestroy();
    }
    /**
     * areaType holds the quick-select type codes; proResultList holds the chosen provinces with
     * any levels set.
     */
    public interface AreaFilterResultListener{
        void setResult(List<Integer> areaType, List<RecommendProResult> proResultList);
    }
}
