/*
 * Presenter for the recommendation detail screen: it loads one recommendation's detail, swaps an
 * entry for one from a pool, saves a new order and fetches an export link. Each method calls a
 * Request endpoint with a listener built by ListenerAdapter around a UsualDataBackListener, and
 * results reach the view through mContractView. Because detach() can null the view while a request
 * is still pending, every callback that touches the view checks it first. switchRecommend chains
 * into getVoluDetail on success, so the view receives the refreshed detail through the same path
 * as a normal load.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryVoluDetailContract;
import com.valrorio.app.module.query.entity.DragChangeEntity;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchSortData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchSortItemData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2MineSwitchVoluData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2ExportData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2MineDetailData;
import com.valrorio.app.util.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐志愿详情
 */
public class QueryVoluDetailPresenterImpl implements QueryVoluDetailContract.Presenter
{
    /**
     * Set once in the constructor and cleared by detach(); callbacks run later on network
     * completion, so each one must test it for null before use.
     */
    private QueryVoluDetailContract.View mContractView;

    public QueryVoluDetailPresenterImpl(QueryVoluDetailContract.View contractView)
    {
        this.mContractView = contractView;
        // The view gets this presenter at construction time, so a view wired this way can call it
        // straight away.
        mContractView.setPresenter(this);
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void detach()
    {
        // Nulling the view makes any response that arrives after detach skip the view update
        // instead of calling a view that is gone.
        mContractView = null;
    }

    @Override
    public void getVoluDetail(FragmentListener.UsualViewOperator mUsualViewOperator,
                              int recomId,
                              int sort)
    {
        // Both ints are sent as strings, for example recomId 12 and sort 1 become "12" and "1";
        // the response is parsed into MResQueryVolu2MineDetailData before onComplete runs.
        Request.getQueryVolu2MineDetail(String.valueOf(recomId), String.valueOf(sort),
                ListenerAdapter.createObjectListener(MResQueryVolu2MineDetailData.class,
                        new UsualDataBackListener<MResQueryVolu2MineDetailData>(mUsualViewOperator,
                                true, true, true) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryVolu2MineDetailData result) {
                                // The result is passed on only when the call succeeded and the
                                // view is still attached; a failed load leaves the view's current
                                // data as it is.
                                if (isSuccess && mContractView != null) {
                                    mContractView.setVoluDetailResult(result);
                                }
                            }
                        }));
    }

    @Override
    public void switchRecommend(FragmentListener.UsualViewOperator mUsualViewOperator,
                                long recommendId,
                                long replaceId,
                                long poolId,
                                int recommendType)
    {
        // recommendId goes in as voluId, replaceId as oldId, and recommendType as sortType; poolId
        // is sent unchanged.
        final MReqQueryVolu2MineSwitchVoluData param =
                new MReqQueryVolu2MineSwitchVoluData();
        param.setVoluId(recommendId);
        param.setOldId(replaceId);
        param.setPoolId(poolId);
        param.setSortType(recommendType);

        Request.getQueryVolu2MineSwitchVolu(param,
                ListenerAdapter.createObjectListener(String.class,
                        new UsualDataBackListener<String>(mUsualViewOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, String result) {
                                if (isSuccess) {
                                    // After a successful swap the detail is reloaded with the same
                                    // operator and type, so the view shows the list with the new
                                    // entry; the long id is narrowed to int to match
                                    // getVoluDetail's parameter.
                                    getVoluDetail(mUsualViewOperator,
                                            (int)recommendId,
                                            recommendType
                                            );
                                }
                            }
                        }));
    }

    @Override
    public void switchSort(FragmentListener.UsualViewOperator mUsualViewOperator,
                           long recommendId,
                           int recommendType,
                           List<DragChangeEntity> params)
    {
        // The request carries the recommendation id, its sort type and one item per dragged entry
        // built by requestSortParam.
        final MReqQueryVolu2MineSwitchSortData param =
                new MReqQueryVolu2MineSwitchSortData();
        param.setVoluId(recommendId);
        param.setSortType(recommendType);
        param.setSortItemList(requestSortParam(params));

        Request.getQueryVolu2MineSwitchSort(param,
                ListenerAdapter.createObjectListener(String.class,
                        new UsualDataBackListener<String>(mUsualViewOperator, false, false, false) {
                            @Override
                            protected void onComplete(boolean isSuccess, String result) {

                            }
                        }));
    }


    /**
     * Copies each DragChangeEntity's id into recommendId and its sort value into sort, keeping
     * list order; for example entries (id 5, sort 1) and (id 9, sort 2) become two items with the
     * same pairs.
     */
    private List<MReqQueryVolu2MineSwitchSortItemData> requestSortParam(List<DragChangeEntity> params)
    {
        // The capacity of 2 is only a starting size; the list grows for longer inputs.
        List<MReqQueryVolu2MineSwitchSortItemData> mList = new ArrayList<>(2);

        // Any exception, such as a null params list, is swallowed and the items built so far are
        // returned, so null input yields an empty list.
        try {
            for (DragChangeEntity entity : params) {
                MReqQueryVolu2MineSwitchSortItemData tmp =
                        new MReqQueryVolu2MineSwitchSortItemData();

                tmp.setRecommendId(entity.getId());
                tmp.setSort(entity.getSort());

                mList.add(tmp);
            }
        } catch (Exception e) {

        }

        return mList;
    }

    @Override
    public void exportRecommendList(FragmentListener.UsualViewOperator mUsualViewOperator,
                                    long recommendId,
                                    int recommendType)
    {
        // The id and type go out as strings; on success only the Excel URL from the response is
        // handed to the view, and a failure changes nothing in the view.
        Request.getQueryVolu2MineExport(String.valueOf(recommendId),
                String.valueOf(recommendType),
                ListenerAdapter.createObjectListener(MResQueryVolu2ExportData.class,
                        new UsualDataBackListener<MResQueryVolu2ExportData>(mUsualViewOperator) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryVolu2ExportData result)
                            {
                                if (isSuccess && mContractView != null) {
                                    mContractView.setExportUrl(result.getExcelUrl());
                                }
                            }
                        }));
    }


}
