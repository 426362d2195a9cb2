package com.valrorio.app.module.manager.praise;

import com.valrorio.app.module.manager.collect.OperatorListener;

/**
 * 点赞操作监听
 * 
 */
public interface IPraiseListener extends OperatorListener {
}
