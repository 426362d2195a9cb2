/*
 * Process-wide holder of shared app state: one lazily created instance keeps the server address,
 * config list, recommendation data, the login-in-progress and main-layout flags, and the Wx app
 * id. Login questions are not stored here but forwarded on every call to LoginModel's singleton.
 * The storage directory paths are built fresh each time from external storage and the package
 * name.
 */
package com.valrorio.app.framework.data;

import android.os.Environment;

import com.valrorio.app.framework.AppApplication;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.query.data.RecommendData;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;

import java.util.List;

public class ApplicationData {
	public static final boolean IS_DEBUG = false;                             // 是否调试模式
    private static final String PUBLIC_SERVER_URL = "http://www.ask-server.example/ask/m";
    /** A system property that, when set, points the app at another server, such as a local stand-in. */
    public static final String SERVER_URL_PROPERTY = "ask.server.url";

	private String mServerUrl = PUBLIC_SERVER_URL;
	
    private boolean mIsMainLayoutExists;

    private static ApplicationData sApplicationData;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApplicationData getInstance() {
		if (sApplicationData == null) {
			sApplicationData = new ApplicationData();
		}
		
		return sApplicationData;
	}
    
    /**
     * After this, the next getInstance call builds a new object, so every field returns to its
     * default: the public URL, an empty RecommendData, false flags and null lists.
     */
    public static void destoryInstance() {
    	sApplicationData = null;
    }

	private ApplicationData() {
	}

    private List<MResCommonConfigData> mConfigData;

    public void setConfigData(List<MResCommonConfigData> configData) {
        mConfigData = configData;
    }

    public List<MResCommonConfigData> getConfigData() {
        return mConfigData;
    }

    public RecommendData getRecommendData() {
        return mRecommendData;
    }

    public void setRecommendData(RecommendData recommendData) {
        mRecommendData = recommendData;
    }

    /**
     * Starts as an empty RecommendData, so getRecommendData gives non-null until someone sets
     * null.
     */
    private RecommendData mRecommendData = new RecommendData();
    
    public String getServerUrl() {
        // The property is re-read on every call, so setting ask.server.url at runtime takes effect
        // at once; when it is unset, mServerUrl is returned.
        return System.getProperty(SERVER_URL_PROPERTY, mServerUrl);
    }
    
    public String getNotTempDir(){
    	// Example: with storage at /storage/emulated/0 and package p this gives
    	// /storage/emulated/0/p/real/; getTempDir differs only in the last temp/ segment.
    	return Environment.getExternalStorageDirectory().getPath()+"/"+AppApplication.getInstance().getPackageName()+"/real/";
    }
    
    public String getTempDir(){
    	return Environment.getExternalStorageDirectory().getPath()+"/"+AppApplication.getInstance().getPackageName()+"/temp/";
    }
    
    /** 是否登录 */
    public boolean isLogin() {
    	// Nothing is cached here, so the answer always matches LoginModel, including logouts made
    	// through loginInvaild.
    	return LoginModel.getInstance().isLogin();
    }
    
   public String getLoginUserId(){
	   return LoginModel.getInstance().getLoginUserId();
   }
   
   public String getLoginSignKey(){
	   return LoginModel.getInstance().getLoginSignKey();
   }
   public String getLoginSession(){
	   return LoginModel.getInstance().getLoginSession();
   }
    
    public void loginInvaild(boolean isByUser) {
    	LoginModel.getInstance().logout(isByUser);
    }
    
    public void setIsMainLayoutExists(boolean isMainLayoutExists) {
        mIsMainLayoutExists = isMainLayoutExists;
    }

    public boolean isOnLogin() {
        return mIsOnLogin;
    }

    public void setOnLogin(boolean onLogin) {
        mIsOnLogin = onLogin;
    }

    private boolean mIsOnLogin;

    public boolean isMainLayoutExists() {
        return mIsMainLayoutExists;
    }

    public String getWxAppId() {
        return mWxAppId;
    }

    public void setWxAppId(String wxAppId) {
        mWxAppId = wxAppId;
    }

    private String mWxAppId;
}
