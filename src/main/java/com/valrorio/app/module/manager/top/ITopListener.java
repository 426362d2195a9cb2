package com.valrorio.app.module.manager.top;

import com.valrorio.app.module.manager.collect.OperatorListener;

/**
 * 置顶功能监听
 *
 */
public interface ITopListener extends OperatorListener {
}
