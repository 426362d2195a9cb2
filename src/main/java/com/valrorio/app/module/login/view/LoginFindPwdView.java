/*
 * Registration view contract plus a callback for a successful password change.
 */
package com.valrorio.app.module.login.view;

public interface LoginFindPwdView extends LoginRegistView{

    /** 修改密码成功 */
    public void onModifyPwdSuccess();
}
