package com.valrorio.app.module.common.config;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.CheckUpdateUtil;
import com.valrorio.app.util.request.Request;

import java.util.List;

/**
 * 配置服务，主要用于初始化获取配置信息
 *
 *     ConfigService mConfigService;
 *     mConfigService = ConfigService.getInstance();
 *     mConfigService.setGetListener(new ConfigService.OnGetConfigDatasListener() {
 *         @Override public void getData(List<MResCommonConfigData> result) {
 *
 *         }
 *
 *         @Override public void error(NetData responseData) {
 *
 *         }
 *     });
 *     mConfigService.getConfigData();
 *
 */
public class ConfigService {

    static private ConfigService mInstance = null;
    private OnGetConfigDatasListener configListener;

    public interface OnGetConfigDatasListener {

        void getData(List<MResCommonConfigData> result);

        void error(NetData responseData);
    }

    private ConfigService() {
    }

    /**
     * One lazily created instance is shared app-wide, so every caller shares a single listener.
     */
    static public ConfigService getInstance() {
        if (mInstance == null) {
            //double-check synchronized
            synchronized (ConfigService.class) {
                if (mInstance == null) {
                    mInstance = new ConfigService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Replaces any earlier listener rather than adding to it. Passing null silences the callbacks.
     * The next getConfigData takes it up. Returns this for chaining.
     */
    public ConfigService setGetListener(OnGetConfigDatasListener listener){
        ConfigService.this.configListener = listener;
        return ConfigService.this;
    }

    /**
     * Each call sends a new request, and its result goes to the listener set when it was sent,
     * which the call takes up, so a later call without one of its own does not reach it again.
     */
    public void getConfigData(){
        final OnGetConfigDatasListener configListener = this.configListener;
        this.configListener = null;

        Request.getCommonGetConfig(ListenerAdapter.createArrayListener(MResCommonConfigData.class, new OnDataBackListener<List<MResCommonConfigData>>(){

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onSuccess(List<MResCommonConfigData> result) {
                // The config is stored before the listener runs, so the listener can read it from
                // ApplicationData. The database check runs only after a successful fetch.
                ApplicationData.getInstance().setConfigData(result);

                if (configListener != null) {
                    configListener.getData(result);
                }

                //检查数据库是否需要更新
                CheckUpdateUtil.getInstance().checkUpdateDB();

            }

            @Override
            public void onFailed(NetData responseData) {
                // A failure only notifies the listener and leaves the stored config as it was.
                if (configListener != null) {
                    configListener.error(responseData);
                }
            }

        }));
    }

}
