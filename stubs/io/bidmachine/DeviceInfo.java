// Stand-in for the ad SDK's device snapshot, read from Android: screen, model, carrier, storage, root, RAM and CPU (no GL context here, so no GPU).
package io.bidmachine;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;

public final class DeviceInfo {
    private static DeviceInfo instance;
    public final boolean isTablet;
    public final float screenDensity;
    public final int screenDpi;
    public final String model = Build.MODEL;
    public final String phoneMCCMNC;
    public final String phoneCarrier;
    private final Ram ram = new Ram();
    private final Cpu cpu = new Cpu();
    private final Gpu gpu = new Gpu();

    private DeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        screenDensity = metrics.density;
        screenDpi = metrics.densityDpi;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneMCCMNC = telephony != null ? telephony.getNetworkOperator() : null;
        phoneCarrier = telephony != null ? telephony.getNetworkOperatorName() : null;
    }

    public static synchronized DeviceInfo obtain(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public String getHWV() {
        return Build.HARDWARE;
    }

    public Long getAvailableDiskSpaceInMB() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() >> 20;
    }

    public Long getTotalDiskSpaceInMB() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() >> 20;
    }

    public boolean isDeviceRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public void updateHwInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memory);
            ram.total = memory.totalMem;
            ram.available = memory.availMem;
        }
        cpu.model = Build.HARDWARE;
        cpu.architecture = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    public Ram getRam() {
        return ram;
    }

    public Cpu getCpu() {
        return cpu;
    }

    public Gpu getGpu() {
        return gpu;
    }

    public static final class Ram {
        public volatile Long total;
        public volatile Long available;
    }

    public static final class Cpu {
        public volatile String model;
        public volatile String architecture;
    }

    public static final class Gpu {
        public volatile String vendor;
        public volatile String renderer;
    }
}
