package com.valrorio.app.module.mine.presenter.answer;

import com.valrorio.app.module.mine.intf.ILoadData;
import com.valrorio.app.module.mine.intf.ILoadSuggestQues;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;

/**
 * desp     : 回答详情的展示
 */
public interface AnswerDetailPresenter extends ILoadData<MResMemberQuestionDetailMineData>, ILoadSuggestQues{


}
