/*
 * Presenter for the all-categories screen. It asks the model for the full category list once and
 * passes the result straight to the view. The callback is created with isLoadMore false, and its
 * load-more branch is empty, so this screen has no paging.
 */
package com.valrorio.app.module.find.presenter;

import com.valrorio.app.module.find.model.FindAllCategoryModel;
import com.valrorio.app.module.find.model.impl.FindAllCategoryModelImpl;
import com.valrorio.app.module.find.view.FindAllCategoryView;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.util.DataBackListenerHelper;

import java.util.List;

/**
 * 包名： com.valrorio.app.module.find.presenter
 * 描述： 发现 -> 全部分类 P层
 */
public class FindAllCategoryPresenter {

    private FindAllCategoryView mFindAllCategoryView;
    private FindAllCategoryModel mFindAllCategoryModel;

    public FindAllCategoryPresenter(FindAllCategoryView findCategoryView) {
        this.mFindAllCategoryView = findCategoryView;
        this.mFindAllCategoryModel = new FindAllCategoryModelImpl();
    }

    public void requestAllCategorys() {
        // The view is passed as the helper's second argument, as it is in the other presenters.
        mFindAllCategoryModel.requestAllCategorys(new DataBackListenerHelper<>(new DataBackListenerHelper.OnListDataBackListener<List<MResExpertClassData>>() {
            @Override
            public void onRefreshData(List<MResExpertClassData> data) {
                // The category list is handed over unchanged, with no page-size check or pull-mode
                // change.
                mFindAllCategoryView.onGetAllCategorySuccess(data);
            }

            @Override
            public void onLoadMoreData(List<MResExpertClassData> data) {
                // do nothing
            }
        }).createOnListDataBackListener(false), mFindAllCategoryView);
    }
}
