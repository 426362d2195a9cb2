/*
 * Opens an in-app web page for the about, help or license entry. The public toWeb maps the WebType
 * to a config key and reads the cached config list from ApplicationData. The private toWeb looks
 * that key up and passes the entry's name and string value to FragmentJumpUtil. When the cached
 * list is null, it asks ConfigService to load the config and re-enters itself from the callback
 * with the fetched list.
 */
package com.valrorio.app.util.web;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.config.ConfigService;
import com.valrorio.app.module.mine.type.WebType;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.FragmentJumpUtil;

import java.util.List;

public class ComWebUtils {
    /**
     * Any WebType other than these three cases leaves the key null, so the method returns without
     * navigating.
     */
    public static void toWeb (final UsualFragment from , WebType type) {
        String key = null;
        switch (type) {
            case kAbout:
                key = "url.about.key";
                break;
            case kHelp:
                key = "url.help.key";
                break;
            case kLicense:
                key = "url.license.key";
                break;
            default:
                key = null;
                break;
        }
        if (key == null) return;
        List<MResCommonConfigData> configDatas = ApplicationData.getInstance().getConfigData();
        toWeb(from , key , configDatas);
    }

    private static void toWeb (final UsualFragment from , final String key , List<MResCommonConfigData> configDatas) {
        // The callback calls this same method with the fetched list, so the lookup below runs once
        // the data arrives; a null result would trigger another request.
        if (configDatas == null) {
            // 配置数据尚未加载，先请求后再跳转
            ConfigService.getInstance().setGetListener(new ConfigService.OnGetConfigDatasListener() {
                @Override
                public void getData(List<MResCommonConfigData> datas) {
                    toWeb(from , key , datas);
                }

                @Override
                public void error(NetData result) {

                }
            }).getConfigData();
            return ;
        }
        MResCommonConfigData configData = ConfigDataUtils.getConfigData(configDatas , key);
        // A key with no matching entry opens nothing.
        if (configData != null) {
            FragmentJumpUtil.toWeb(from , configData.getName() , configData.getStrVal());
        }
    }
}
