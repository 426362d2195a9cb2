/*
 * Measures and empties the app's cache folders for the settings screen. getCacheDirs rebuilds the
 * folder list on each call from the fragment's context and the app's temp directory, so sizing and
 * clearing work on the same set. Sizes are summed recursively and shown in 1024-based units.
 * Clearing deletes folder contents but keeps the top folders, then tells the view.
 */
package com.valrorio.app.module.mine.presenter.user;

import android.content.Context;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.mine.view.MineSettingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设置：缓存大小与清除缓存
 * <p>
 * 缓存为应用的内部缓存目录（含图片缓存）、外部缓存目录和临时文件目录。
 */
public class MineSettingPresenterImpl implements MineSettingPresenter {

    private MineSettingView mSettingView;

    public MineSettingPresenterImpl(MineSettingView settingView) {
        mSettingView = settingView;
    }

    @Override
    public String getCacheFilesSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getFileSize(dir);
        }
        return formatSize(size);
    }

    @Override
    public void clearCacheFiles() {
        for (File dir : getCacheDirs()) {
            deleteChildren(dir);
        }
        mSettingView.showToast("缓存已清除");
        mSettingView.cacheClearSuccess();
    }

    /**
     * Without a fragment or a context only the temp directory is listed. Null entries and paths
     * that are not directories are skipped, so the list can be empty and the size is then "0B".
     */
    private List<File> getCacheDirs() {
        List<File> dirs = new ArrayList<>();
        Context context = mSettingView.getUsualFragment() == null ? null : mSettingView.getUsualFragment().getContext();
        if (context != null) {
            addDir(dirs, context.getCacheDir());
            addDir(dirs, context.getExternalCacheDir());
        }
        addDir(dirs, new File(ApplicationData.getInstance().getTempDir()));
        return dirs;
    }

    private void addDir(List<File> dirs, File dir) {
        if (dir != null && dir.isDirectory()) {
            dirs.add(dir);
        }
    }

    /**
     * A file gives its length. A folder gives the sum of its children, and one that cannot be
     * listed counts as 0.
     */
    private long getFileSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部文件，保留目录本身
     */
    private void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder's children are removed first because File.delete fails on a non-empty
                // directory; the boolean result of delete is not checked.
                if (child.isDirectory()) {
                    deleteChildren(child);
                }
                child.delete();
            }
        }
    }

    /**
     * 例：0 -> "0B"，2048 -> "2.00K"，3145728 -> "3.00M"
     */
    private String formatSize(long size) {
        // Thresholds are powers of 1024. For example, 1536 is at least 1024 but below 1048576, so
        // it prints 1536 / 1024.0 = "1.50K". Locale.US keeps the decimal separator a dot.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fK", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fG", size / (1024.0 * 1024 * 1024));
    }
}
