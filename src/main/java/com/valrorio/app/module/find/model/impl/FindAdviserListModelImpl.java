/*
 * Fetches expert lists three ways, by class, by collection and by rank, and sends follow or
 * unfollow requests, all through static Request calls. Each method turns the request object's
 * fields into strings and wraps the caller's listener in a UsualDataBackListener bound to the view
 * operator. ListenerAdapter then converts the response into the expected type. The caller's
 * listener is told only about success; on failure nothing is forwarded to it.
 */
package com.valrorio.app.module.find.model.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.find.model.FindAdviserListModel;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByClassData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByCollectionData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByRankData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class FindAdviserListModelImpl implements FindAdviserListModel
{
    @Override
    public void requestAdviserList(MReqMemberExpertListByClassData requestData, final OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // Each paging field is concatenated onto an empty string, so a class id of 5, start 20 and
        // size 10 are sent as "5", "20" and "10"; a null requestData throws before any request is
        // made.
        Request.getMemberExpertListByClass(
                "" + requestData.getClassId(),
                "" + requestData.getStart(),
                "" + requestData.getSize(),
                ListenerAdapter.createArrayListener(MResMemberExpertListData.class,
                new UsualDataBackListener<List<MResMemberExpertListData>>(viewOperator)
                {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberExpertListData> data)
                    {
                        // Both checks must pass: on a failed call or with a null listener,
                        // onSuccess is never invoked and no other listener method is called.
                        if (isSuccess)
                        {
                            if (listener != null)
                            {
                                listener.onSuccess(data);
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestAdviserList(MReqMemberExpertListByCollectionData requestData, final OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // Same paging flow as the class variant, keyed by collection id instead of class id.
        Request.getMemberExpertListByCollection(
                "" + requestData.getCollectionId(),
                "" + requestData.getStart(),
                "" + requestData.getSize(),
                ListenerAdapter.createArrayListener(MResMemberExpertListData.class,
                new UsualDataBackListener<List<MResMemberExpertListData>>(viewOperator)
                {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberExpertListData> data)
                    {
                        if (isSuccess)
                        {
                            if (listener != null)
                            {
                                listener.onSuccess(data);
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestAdviserList(MReqMemberExpertListByRankData requestData, final OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // Same flow again, keyed by rank type, which is stringified like the others; a rank type
        // of 2 is sent as "2".
        Request.getMemberExpertListByRank(
                "" + requestData.getRankType(),
                "" + requestData.getStart(),
                "" + requestData.getSize(),
                ListenerAdapter.createArrayListener(MResMemberExpertListData.class,
                new UsualDataBackListener<List<MResMemberExpertListData>>(viewOperator)
                {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResMemberExpertListData> data)
                    {
                        if (isSuccess)
                        {
                            if (listener != null)
                            {
                                listener.onSuccess(data);
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestConcernAdviser(MReqMemberExpertConcernData requestData, final OnDataBackListener listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // User ids and the concern flag are stringified the same way; the response is parsed as a
        // plain Object and not used.
        Request.getMemberExpertConcern(
                "" + requestData.getUserIds(),
                "" + requestData.getIsConcern(),
                ListenerAdapter.createObjectListener(Object.class,
                        new UsualDataBackListener<Object>(viewOperator)
                {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data)
                    {
                        if (isSuccess)
                        {
                            if (listener != null)
                            {
                                // The listener gets null on success, so callers learn only that
                                // the follow or unfollow request succeeded.
                                listener.onSuccess(null);
                            }
                        }
                    }
                }));
    }
}
