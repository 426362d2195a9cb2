/*
 * Adds no fields or methods to MResMemberQuestionListData; only its type and serialVersionUID
 * differ.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResMemberCollectedQuestionListData extends MResMemberQuestionListData implements Serializable {

    private static final long serialVersionUID = 1L;
}
