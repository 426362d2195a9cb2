package com.valrorio.app.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valrorio.app.framework.AppApplication;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Facts about the device and the installed app. The app's own facts are read through the
 * application context.
 */
public class PhoneInfo {

    /** The device model, for example "Pixel 4". */
    public static String getAndroidModel() {
        return Build.MODEL;
    }

    /**
     * The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", else of the first interface that has one;
     * "" when none can be read.
     */
    public static String getAndroidMac() {
        List<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException | RuntimeException e) {
            return "";
        }
        String first = "";
        for (NetworkInterface ni : interfaces) {
            byte[] address;
            try {
                address = ni.getHardwareAddress();
            } catch (SocketException e) {
                continue;
            }
            if (address == null || address.length == 0) {
                continue;
            }
            String mac = formatMac(address);
            if ("wlan0".equalsIgnoreCase(ni.getName())) {
                return mac;
            }
            if (first.length() == 0) {
                first = mac;
            }
        }
        return first;
    }

    /** The app's versionCode, or 0 when it cannot be read. */
    public static int getAndroidVersioncode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    /** The app's versionName, or "" when it cannot be read. */
    public static String getAndroidVersionname() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo() {
        Context context = AppApplication.getInstance();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String formatMac(byte[] address) {
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
