package com.valrorio.app.module.manager.top;

/**
 * 置顶类型枚举
 *
 */
public enum TopType {
    /**
     * Every constant has a matching case in TopManagerFactory.
     */
    kAsk,    //请教
    kAppointment,   //预约
    kVideo      //视频
}
