package com.valrorio.app.module.mine.type;

/**
 * Kind of static page a web screen opens: about us, the help center or the license agreement.
 */
public enum WebType{
    kAbout,//关于我们
    kHelp,//帮助中心
    kLicense,//许可协议
    ;
}
