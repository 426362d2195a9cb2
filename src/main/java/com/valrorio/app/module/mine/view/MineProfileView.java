package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * @description 我的信息
 */
public interface MineProfileView extends FragmentListener.UsualViewOperator {
    /**
     * @return 获取用户的顾问号
     */
    String getCollectId();

    /**
     * @return 用户头像地址
     */
    String getHeadImgUrl();

    /**
     * @return 用户昵称
     */
    String getNickname();

    /**
     * @return 是否为专家
     */
    boolean isExpert();

    /**
     * @return 是否为招办用户
     */
    boolean isAdmissionsOffice();

    /**
     * @return 专家职称
     */
    String getTitle();


    /**
     * @return 专家擅长
     */
    String getDesc();

    /**
     * @return 资格证图片ids统一处理
     */
    String getCardImageIds();

    /**
     * @return 擅长的分类ids统一处理
     */
    String getClassIds();

    /**
     * @return 地区统一处理
     */
    String[] getLocations();

    /**
     * @return 是否开通免费追问
     */
    boolean isFreeAskMore();

    /**
     * @return 是否开通时间免费
     */
    boolean isTimeFree();

    /**
     * @return 时间免费收费标准
     */
    String getBookingPrice();

    /**
     * @return 问题免费收费标准
     */
    String getAskPrice();

    /**
     * 修改成功
     */
    void success();
}
