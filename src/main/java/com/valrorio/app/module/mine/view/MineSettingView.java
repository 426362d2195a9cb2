package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * @description Mine 设置
 */
public interface MineSettingView extends FragmentListener.UsualViewOperator {

    /**
     * 缓存清除完成
     */
    void cacheClearSuccess();
}
