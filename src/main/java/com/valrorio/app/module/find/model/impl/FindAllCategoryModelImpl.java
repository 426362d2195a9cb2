/*
 * Fetches the full list of expert classes with no parameters. The parsed list reaches the caller's
 * listener only when the request succeeds and a listener was given.
 */
package com.valrorio.app.module.find.model.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.find.model.FindAllCategoryModel;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class FindAllCategoryModelImpl implements FindAllCategoryModel
{
    @Override
    public void requestAllCategorys(final OnDataBackListener<List<MResExpertClassData>> listener, FragmentListener.UsualViewOperator viewOperator)
    {
        // The UsualDataBackListener is bound to the view operator passed in, and
        // createArrayListener parses the response into MResExpertClassData elements.
        Request.getMemberExpertListClass(ListenerAdapter.createArrayListener(MResExpertClassData.class,
                new UsualDataBackListener<List<MResExpertClassData>>(viewOperator)
                {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResExpertClassData> data)
                    {
                        // On failure the caller's listener is not called at all, so callers must
                        // not rely on a callback to reset their own state.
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
}
