package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;

/**
 * @description Mine 更改电话
 */
public interface MineChangePhoneView extends FragmentListener.UsualViewOperator {

    /**
     * @return 需要更改成的新手机号
     */
    String getPhone();

    /**
     * @return 短信验证码
     */
    String getSmsCode();

    /**
     * @return 账户密码
     */
    String getPwd();

    /**
     * 发送短信验证码成功
     */
    void onSendSmsSuccess();

    /**
     * 修改手机号成功
     */
    void onChangeSuccess();
}
