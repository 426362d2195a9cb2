/*
 * Serializable bundle of login inputs, one long id and ten strings, filled through setters only.
 * The class has no getters and never reads its fields itself. Any field left unset keeps its
 * default: null for strings and 0 for userId.
 */
package com.valrorio.app.modules.ask.data.request.mobile;

import java.io.Serializable;

public class MReqMemberUserLoginData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A free string; no set of accepted values is checked here.
     */
    private String type;
    private long userId;
    /**
     * Any combination of fields may be set; nothing here requires mobile to come with loginPwd or
     * smsCode.
     */
    private String mobile;
    private String loginPwd;
    private String smsCode;
    private String model;
    private String mac;
    private String openId;
    private String qqAccount;
    private String wechatAccount;
    private String nickname;

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setLoginPwd(String loginPwd)
    {
        this.loginPwd = loginPwd;
    }

    public void setSmsCode(String smsCode)
    {
        this.smsCode = smsCode;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setMac(String mac)
    {
        this.mac = mac;
    }

    public void setOpenId(String openId)
    {
        this.openId = openId;
    }

    public void setQqAccount(String qqAccount)
    {
        this.qqAccount = qqAccount;
    }

    public void setWechatAccount(String wechatAccount)
    {
        this.wechatAccount = wechatAccount;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
}
