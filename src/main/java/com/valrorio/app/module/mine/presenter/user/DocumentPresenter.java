/*
 * Declares fetching the help document list and handing it to a caller-supplied callback.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonHelpListData;

import java.util.List;

/**
 * 文档
 */
public interface DocumentPresenter {

    void getDocumentDatas(Callback<List<MResCommonHelpListData>> callback);
}
