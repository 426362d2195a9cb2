/*
 * Base for adapters with batch selection: subclasses keep the chosen item ids as strings in the
 * shared mChooseList, then report or reset them.
 */
package com.valrorio.app.module.mine.adapter;

import com.valrorio.app.module.common.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

abstract public class CollectHelpAdapter<T> extends QuickAdapter<T> {

    protected List<String> mChooseList = new ArrayList<>();

    // 获得 选中 列表
    public abstract String getChoosedIds();

    // 清空
    public abstract void clearIds();

}
