package com.valrorio.app.module.login.util;

import android.text.TextUtils;

/**
 * 登录相关输入检查：返回错误提示，检查通过返回空串
 */
public class CheckLoginDataUtils {

    /** 密码长度范围 */
    private static final int PWD_MIN_LENGTH = 6;
    private static final int PWD_MAX_LENGTH = 16;

    /** A mainland mobile number: 11 digits starting with 1. */
    public static String checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入手机号！";
        }
        if (!phone.matches("1\\d{10}")) {
            return "请输入正确的手机号！";
        }
        return "";
    }

    /** The SMS code must be digits only. */
    public static String checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            return "请输入验证码！";
        }
        if (!smsCode.matches("\\d+")) {
            return "请输入正确的验证码！";
        }
        return "";
    }

    /** The password must have 6 to 16 chars and match its confirmation. */
    public static String checkPwd(String pwd, String cmfPwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "请输入密码！";
        }
        if (pwd.length() < PWD_MIN_LENGTH || pwd.length() > PWD_MAX_LENGTH) {
            return String.format("密码长度为%d-%d位！", PWD_MIN_LENGTH, PWD_MAX_LENGTH);
        }
        if (!pwd.equals(cmfPwd)) {
            return "两次输入的密码不一致！";
        }
        return "";
    }
}
