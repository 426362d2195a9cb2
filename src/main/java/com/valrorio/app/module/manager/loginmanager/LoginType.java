/*
 * Third-party login kinds; toThirdLogin sends getValue as the login request's type.
 */
package com.valrorio.app.module.manager.loginmanager;

/**
 * 第三方登录类型，编码与登录页的方式编码一致（3 QQ，4 微信）
 * 
 */
public enum LoginType {
    kQQLogin("3"), kWeichatLogin("4");

    String value;

    LoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
