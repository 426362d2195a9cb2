/*
 * Loads the find page's index data and sends follow requests for experts. Each goes through a
 * static Request call whose result ListenerAdapter parses and routes through a
 * UsualDataBackListener tied to the caller's view operator. The caller's listener is reached only
 * on success, and only when it is not null.
 */
package com.valrorio.app.module.find.model.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.find.model.FindMainModel;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertFindIndexData;
import com.valrorio.app.util.request.Request;

public class FindMainModelImpl implements FindMainModel
{
    @Override
    public void requestFindIndexData(final OnDataBackListener listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // The response is parsed as one MResMemberExpertFindIndexData object and passed unchanged
        // to the raw-typed listener.
        Request.getMemberExpertFindIndexData(
                ListenerAdapter.createObjectListener(MResMemberExpertFindIndexData.class,
                        new UsualDataBackListener<MResMemberExpertFindIndexData>(viewOperator)
                        {
                            @Override
                            protected void onComplete(boolean isSuccess, MResMemberExpertFindIndexData data)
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
        // User ids and the concern flag are sent as strings, so a concern flag of 1 becomes "1"; a
        // null requestData throws before anything is sent.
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
                                        // The response body is discarded and null is passed on, so
                                        // success is the only information the caller receives.
                                        listener.onSuccess(null);
                                    }
                                }
                            }
                        }));
    }
}
