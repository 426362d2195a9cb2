/*
 * Checks server config for a newer APK or a changed area database and downloads either on a
 * background thread. The result is then applied on the handler's thread. Both flows read keys from
 * ApplicationData's config list. The APK flow asks the user to confirm, then shows UpdateDialog
 * and a progress notification while Okhttp3DownManager writes update.apk_. The database flow
 * downloads silently through NetHelper whenever the local file's MD5 differs from the configured
 * value. Download threads only post Message codes to mNotifyHandler. Its callbacks update the
 * notification and dialog, rename temp files, and clear mIsDowning or mIsDBDowning. setContext
 * must be called before any download, because the notification, resource and install steps
 * dereference the stored context.
 */
package com.valrorio.app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.util.FileHelper;
import com.valrorio.app.lib.util.MD5Util;
import com.valrorio.app.lib.util.NetHelper;
import com.valrorio.app.lib.util.PhoneInfo;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.down.DownloadManager;
import com.valrorio.app.module.down.Okhttp3DownManager;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.dialog.SelfAlertDialog;
import com.valrorio.app.widget.dialog.UpdateDialog;
import com.wendianshi.app.ask.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查更新工具类
 * 
 */
public class CheckUpdateUtil {

    /**
     * Relative to ApplicationData's non-temp directory; getDBPath prefixes it, and the downloaded
     * copy replaces this file.
     */
    private final static String DB_PATH = "db/app_area.db";

    /** 显示控件 视图 ID */
    private final static int VIEW_ID_PROGRESS = R.id.common_update_progress;
    private final static int VIEW_ID_TITLE = R.id.common_update_title;
    /** 显示布局 布局 ID */
    private final static int VIEW_LAYOUT_NOTIFY = R.layout.common_layout_update;
    
    /**
     * Codes posted from download threads and dispatched in mNotifyHandler; the APK and database
     * groups must stay distinct so one flow's result never ends the other.
     */
    private final static int MSG_TYPE_DOWN_ING = 1;
    private final static int MSG_TYPE_DOWN_SUCCESS = 2;
    private final static int MSG_TYPE_DOWN_ERROR = 3;
    
    private final static int MSG_TYPE_DB_DOWN_ING = 4;
    private final static int MSG_TYPE_DB_DOWN_SUCCESS = 5;
    private final static int MSG_TYPE_DB_DOWN_ERROR = 6;

    /**
     * Built eagerly in the static block, so the Handler field below is created on whichever thread
     * first loads this class.
     */
    private static CheckUpdateUtil mCheckUpdateUtil;

    private NotificationManager mNotificationManager = null;
    private Notification mNotification;
    /**
     * Fixed id used for every notify and cancel, so each progress update replaces the same
     * notification instead of stacking new ones.
     */
    private int mNotification_id = 19172439;
    private Context mContext = null;
    /**
     * Set true after the APK thread is started and cleared only in onDownSuccess or onDownError;
     * while true, checkUpdateApp just reopens the dialog.
     */
    private boolean mIsDowning = false;
    /**
     * Same role for the database download; cleared on every database outcome, including an MD5
     * mismatch.
     */
    private boolean mIsDBDowning = false;

    /** 升级对话框 */
    private UpdateDialog mUpdateDialog;
    
    static {
        mCheckUpdateUtil = new CheckUpdateUtil();
    }

    private CheckUpdateUtil() {
    }

    public static CheckUpdateUtil getInstance() {
        return mCheckUpdateUtil;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 检测程序更新
     * 
     * @param showTip
     *            是否显示提示消息：若更新失败或者没有更新信息，是否显示提示消息
     */
    public void checkUpdateApp(final UsualFragment fragment, boolean showTip) {
        // The version check and confirmation are skipped while a download runs, so pressing check
        // again only brings the progress dialog back.
        if (mIsDowning) { //已经在下载，就弹出升级框即可
            showUpdateDialog(fragment);
        } else {
            // An empty string means a newer version exists; any other text is the reason for not
            // updating and is shown only when showTip is true.
            String msg = checkApkVersion(); //检测安装包是否有新版本
            if (!TextUtils.isEmpty(msg)) {
                if (showTip) {
                    fragment.showToast(msg);
                }
            } else {
                SelfAlertDialog dialog2 = new SelfAlertDialog();
                dialog2.setText("确定要更新版本？");
                dialog2.show(fragment.getChildFragmentManager(), "确认升级");
                dialog2.setSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckUpdateUtil.this.showUpdateDialog(fragment);
                        // The dialog is shown before the download starts, so progress messages
                        // find mUpdateDialog already set.
                        CheckUpdateUtil.this.updateApk( getApkUrl() );
                    }
                });
            }
        }

    }

    /**
     * 检测安装包是否有新版本
     * @return
     */
    private String checkApkVersion() {
        // Example: a configured code of "120" against an installed 118 leaves result empty and
        // triggers the prompt, while "118" gives the up-to-date message. "abc" hits the
        // NumberFormatException branch and returns the error text.
        String result = "";

        List<MResCommonConfigData> listData = ApplicationData.getInstance().getConfigData();
        if ( ListUtils.isEmpty(listData) ) {
            result = "检测升级信息异常！";
        } else {
            MResCommonConfigData resConfigData = ConfigDataUtils.getConfigData( listData, "update.android.versioncode.key" );
            if ( resConfigData == null ) {
                result = "检测升级信息异常！";
            } else {
                long lVersioncode;
                try {
                    lVersioncode = Long.parseLong( resConfigData.getStrVal() );
                } catch (NumberFormatException e) {
                    return "检测升级信息异常！";
                }

                if ( lVersioncode <= PhoneInfo.getAndroidVersioncode() ) {
                    result = "已经是最新版本！";
                }
            }
        }

        return result;
    }

    /**
     * 获取升级包的下载链接
     * @return
     */
    private String getApkUrl() {
        // Returns an empty string when the config list or the download-URL key is absent, and the
        // value as stored otherwise.
        String result = "";

        List<MResCommonConfigData> listData = ApplicationData.getInstance().getConfigData();
        if ( ListUtils.isEmpty(listData) ) {
            result = "";
        } else {
            MResCommonConfigData resConfigData = ConfigDataUtils.getConfigData( listData, "update.android.downurl.key" );
            if ( resConfigData == null ) {
                result = "";
            } else {
                result = resConfigData.getStrVal();
            }
        }

        return result;
    }

    /**
     * Returns -1 for null or non-numeric input, since any parse exception is caught and the
     * initial value kept.
     */
    private int getIntVersionCode(String versionCode) {
        int result = -1;

        try {
            result = Integer.parseInt( versionCode );
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Compares the configured MD5 with the MD5 of the local database file and downloads a
     * replacement only when they differ. It returns without action if either config entry is
     * missing or empty, or a database download is already running.
     */
    public void checkUpdateDB() {
        if (!mIsDBDowning) {
            MResCommonConfigData versionCodeConfigData = ConfigDataUtils
                    .getConfigData(ApplicationData.getInstance().getConfigData(),
                                    "update.areadb.md5.key");
            MResCommonConfigData urlConfigData = ConfigDataUtils
                    .getConfigData(ApplicationData.getInstance().getConfigData(),
                                    "update.areadb.downurl.key");
            if (versionCodeConfigData == null || urlConfigData == null
                    || TextUtils.isEmpty(versionCodeConfigData.getStrVal())
                    || TextUtils.isEmpty(urlConfigData.getStrVal())) {
                return;
            } else {
                        /**
                         * 检查md5
                         */
                        String fileName = getDBPath();
                        String md5 = MD5Util.getMd5ByFile(fileName);
                        Log.i("Config",  "MD5:" + versionCodeConfigData.getStrVal()) ;
                        Log.i("Config",  "MD5:" + md5) ;
                        if (!TextUtils.equals(versionCodeConfigData.getStrVal(), md5)) {
                            String urlStr = urlConfigData.getStrVal();
                            updateDB(urlStr);
                        }
            }
        }

    }

    private void showToast(Context context, String text, boolean isShow) {
        if (isShow) {
            ViewUtil.showShortToast(context, text);
        }
    }

    /**
     * Both the temp and the finished APK are removed first, so a leftover file from an earlier run
     * cannot be renamed over or installed.
     */
    private void updateApk(String url) {
        if (!mIsDowning) { // 不在下载，就下载新的App

            // 删除已下载过的安装包/临时安装包
            try {

                // File.delete reports failure by returning false, so a missing file is ignored;
                // the catch only covers exceptions such as a security refusal.
                File file = new File(getDowningPath());
                File overFile = new File(getDownOverPath());
                file.delete();
                overFile.delete();

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // 初始化通知栏
            this.notificationInit();
            // 开始下载
            this.downloadApk(url);
            mIsDowning = true;

        }

    }

    /**
     * 更新数据库
     * 
     * @param url
     */
    private void updateDB(String url) {
        // Mirrors updateApk: old temp and finished copies are deleted, and the flag is set after
        // downloadDB for the same reason.
        if (!mIsDBDowning) { // 不在下载，就下载新的数据库
            // 删除已下载过的
            try {
                File file = new File(getDBDowningPath());
                File overFile = new File(getDBDownOverPath());
                file.delete();
                overFile.delete();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // 开始下载
            this.downloadDB(url);
            mIsDBDowning = true;
        }
    }

    /**
     * 显示升级框
     * @param fragment
     */
    private void showUpdateDialog(UsualFragment fragment) {
        // A dialog that exists but is not resumed, for example one left from a fragment that has
        // gone away, is dismissed and dropped so a fresh one attaches to the given fragment. A
        // resumed dialog is reused.
        try {
            if (mUpdateDialog != null && !mUpdateDialog.isResumed()) {
                mUpdateDialog.dismiss();
                mUpdateDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (mUpdateDialog == null) {
            mUpdateDialog = new UpdateDialog();
            mUpdateDialog.show(fragment.getChildFragmentManager(), "更新对话框");
            mUpdateDialog.setDismissListener(new UpdateDialog.OnDismissListener() {

                @Override
                public void onDismiss(UpdateDialog dialog) {
                    // Clearing the field here is what lets the next showUpdateDialog build a new
                    // dialog; dismissUpdateDialog relies on this listener rather than nulling the
                    // field itself.
                    mUpdateDialog = null;
                }
            });
        }
    }

    /**
     * 设置升级框的进度条
     * @param intCur
     * @param intMax
     */
    private void setUpdateDialogProgress(int intCur, int intMax) {
        // Passes a fraction from 0 to 1: 512 of 2048 bytes gives 0.25, and a non-positive max
        // gives 0 instead of dividing by zero.
        if (mUpdateDialog != null) {
            float progress = intMax > 0 ? ((float) intCur) / ((float) intMax) : 0;
            mUpdateDialog.setProgress(progress);
        }
    }

    /**
     * 初始化通知栏
     */
    private void notificationInit() {
        // FLAG_NO_CLEAR keeps the user from swiping the notification away mid-download; the
        // success and error handlers remove that flag again. The content view is a custom layout
        // whose title and progress bar the handlers update.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());
        builder.setAutoCancel(true);
        builder.setSmallIcon(com.valrorio.app.lib.R.drawable.ic_launcher);
        mNotification = builder.build();

        mNotification.tickerText = "开始下载";
        mNotification.flags |= Notification.FLAG_NO_CLEAR;
        mNotification.contentView = new RemoteViews(getContext().getPackageName(), VIEW_LAYOUT_NOTIFY);
        mNotification.contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(), 0);
        mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(mNotification_id, mNotification); // 发送notification
    }

    /**
     * The anonymous Runnable's mLastPercent is per download. Progress messages are sent only when
     * the fraction has grown by at least 0.01 or the transfer is complete. With a 1,000,000-byte
     * file last reported at 50,000 bytes, 55,000 is skipped (0.005) and 61,000 is sent (0.011), so
     * the main thread gets roughly a hundred updates at most.
     */
    private void downloadApk(final String url) {
        // 开启新线程下载
        if (!mIsDowning) {
            new Thread(new Runnable() {
                
                private float mLastPercent;
                
                @Override
                public void run() {

                    String saveDir = getDowningPath();

                    final NetHelper.DownLoadListener listener = new NetHelper.DownLoadListener() {

                        @Override
                        public void update(int downLoadFileSize, int fileSize) {
                            Message msg = new Message();
                            msg.what = MSG_TYPE_DOWN_ING;
                            msg.arg1 = downLoadFileSize;
                            msg.arg2 = fileSize;
                            
                            //计算百分比，按照百分比进行更新
                            float percent = ((float)downLoadFileSize) / fileSize;
                            if (percent - mLastPercent >= 0.01f || downLoadFileSize == fileSize) {
                            	mNotifyHandler.sendMessage(msg);
                                mLastPercent = percent;
                            }
                        }

                        @Override
                        public void onStart() {
                            Message msg = new Message();
                            msg.what = MSG_TYPE_DOWN_ING;
                            msg.arg1 = 0;
                            msg.arg2 = 100;
                            mNotifyHandler.sendMessage(msg);
                        }

                        @Override
                        public void onOver(boolean isSuccess) {

                            Message msg = new Message();
                            msg.what = isSuccess ? MSG_TYPE_DOWN_SUCCESS : MSG_TYPE_DOWN_ERROR;
                            mNotifyHandler.sendMessage(msg);

                        }

                    };
                    DownloadManager downloadManager = new Okhttp3DownManager();
                    downloadManager.download(url, saveDir, listener);
                }
            }).start();
        }

    }

    /**
     * 下载数据库
     * 
     * @param url
     */
    private void downloadDB(final String url) {
        // 开启新线程下载
        if (!mIsDBDowning) {
            // Runs without UI: progress callbacks are left empty and only the final outcome is
            // posted to the handler.
            new Thread(new Runnable() {
                
                private float mLastPercent;
                
                @Override
                public void run() {

                    String saveDir = getDBDowningPath();
                    NetHelper.downLoadToFile(url, saveDir, new NetHelper.DownLoadListener() {

                        @Override
                        public void update(int downByte, int allByte) {
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onOver(boolean isSuccess) {
                            Message msg = new Message();
                            msg.what = isSuccess ? MSG_TYPE_DB_DOWN_SUCCESS : MSG_TYPE_DB_DOWN_ERROR;
                            mNotifyHandler.sendMessage(msg);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 通知栏的更新处理
     */
    private Handler mNotifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes without a case here are dropped silently.
            switch (msg.what) {
            case MSG_TYPE_DOWN_ING:
                int downLoadFileSize = msg.arg1;
                int fileSize = msg.arg2;
                onDowning(downLoadFileSize, fileSize);
                break;

            case MSG_TYPE_DOWN_SUCCESS:
                onDownSuccess();
                break;

            case MSG_TYPE_DOWN_ERROR:
                onDownError();
                break;
            case MSG_TYPE_DB_DOWN_SUCCESS:
                onDBDownSuccess();
                break;
            case MSG_TYPE_DB_DOWN_ERROR:
                onDBDownError();
                break;
            }
        }
    };

    private void onDowning(int downLoadFileSize, int fileSize) {
        // The multiplication is done in long to avoid int overflow: 30,000,000 of 40,000,000 bytes
        // gives 3,000,000,000 / 40,000,000 = 75, which in int arithmetic would wrap negative. A
        // non-positive size shows 0%.
        int result = fileSize > 0 ? (int) (downLoadFileSize * 100L / fileSize) : 0;
        if (mNotification != null) {
            mNotification.tickerText = "正在下载";
            mNotification.contentView.setTextViewText(VIEW_ID_TITLE, getContext().getResources().getString(com.chad.library.R.string.app_name) + " " + result
                            + "%");
            // The bar uses raw byte counts as max and progress, while the title shows the
            // rounded-down percentage.
            mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, fileSize, downLoadFileSize, false);
            mNotificationManager.notify(mNotification_id, mNotification); // 发送notification
        }
    	
    	setUpdateDialogProgress(downLoadFileSize, fileSize);
    }

    /**
     * Relies on notificationInit having run in updateApk, because mNotification and
     * mNotificationManager are dereferenced without null checks.
     */
    private void onDownSuccess() {
        // 下载完成
        mNotificationManager.cancel(mNotification_id);
        mNotification.tickerText = "下载完成，点击安装";
        mNotification.flags &= ~Notification.FLAG_NO_CLEAR;
        mNotification.contentView.setTextViewText(VIEW_ID_TITLE, getContext().getResources().getString(com.chad.library.R.string.app_name) + " 下载完成");
        mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, 100, 100, false);
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(mNotification_id, mNotification); // 发送notification

        // 重命名文件，让它可以安装
        File file = new File(getDowningPath());
        File overFile = new File(getDownOverPath());
        // The installer intent below points at the final name, so the rename has to happen before
        // the activity is started.
        file.renameTo(overFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("file://" + getDownOverPath());
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        getContext().startActivity(intent);

        dismissUpdateDialog();
        mIsDowning = false;
    }

    /**
     * Leaves the partial update.apk_ in place; the next updateApk deletes it before downloading
     * again.
     */
    private void onDownError() {
        mNotificationManager.cancel(mNotification_id);
        mNotification.tickerText = "下载失败";
        mNotification.flags &= ~Notification.FLAG_NO_CLEAR;
        mNotification.contentView.setTextViewText(VIEW_ID_TITLE, getContext().getResources().getString(com.chad.library.R.string.app_name) + " 下载失败");
        mNotification.contentView.setProgressBar(VIEW_ID_PROGRESS, 100, 100, false);

        mNotificationManager.notify(mNotification_id, mNotification); // 发送notification
        
        dismissUpdateDialog();
        mIsDowning = false;
    }

    /**
     * Only dismisses; the field itself is cleared by the dismiss listener set in showUpdateDialog.
     */
    private void dismissUpdateDialog() {
        try {
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The live database is replaced only after the finished file's MD5 matches the configured
     * value. A missing expected value or a mismatch deletes the download and leaves the old
     * database untouched.
     */
    private void onDBDownSuccess() {
        // 重命名下载完成的文件
        File file = new File(getDBDowningPath());
        File overFile = new File(getDBDownOverPath());
        file.renameTo(overFile);

        // 校验下载完成的db文件的md5
        MResCommonConfigData md5ConfigData = ConfigDataUtils
                .getConfigData(ApplicationData.getInstance().getConfigData(),
                                "update.areadb.md5.key");
        String expectedMd5 = md5ConfigData == null ? null : md5ConfigData.getStrVal();
        String downMd5 = MD5Util.getMd5ByFile(getDBDownOverPath());
        if (TextUtils.isEmpty(expectedMd5) || !TextUtils.equals(expectedMd5, downMd5)) {
            overFile.delete();
            mIsDBDowning = false;
            return;
        }

        // 删除已存在的旧db文件
        File oldDBFile = new File(getDBPath());
        oldDBFile.delete();

        //复制下载完成的db文件到需要的目录
        FileHelper.copyFile(getDBDownOverPath(), getDBPath());

        // The flag is cleared before the event is posted, so a subscriber that calls checkUpdateDB
        // again is not blocked.
        mIsDBDowning = false;

        // 发送数据库更新成功的事件
        EventBus.getDefault().post(new DataEvent.OnDBUploadSuccess());
    }
    
    /**
     * Only clears the flag; the partial file stays until the next updateDB deletes it.
     */
    private void onDBDownError() {
        mIsDBDowning = false;
    }

    /**
     * The trailing underscore marks an in-progress download; the success handlers rename it to the
     * name without the underscore.
     */
    private String getDowningPath() {
        return ApplicationData.getInstance().getNotTempDir() + "update/update.apk_";
    }

    private String getDownOverPath() {
        return ApplicationData.getInstance().getNotTempDir() + "update/update.apk";
    }

    private String getDBDowningPath() {
        return ApplicationData.getInstance().getNotTempDir() + "update/app_area.db_";
    }

    private String getDBDownOverPath() {
        return ApplicationData.getInstance().getNotTempDir() + "update/app_area.db";
    }
    
    private String getDBPath() {
        return ApplicationData.getInstance().getNotTempDir() + DB_PATH;
    }
}
