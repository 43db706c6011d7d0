/*
 * Gathers app and device facts into static fields and offers preference helpers. Package data
 * (version, channel, package name) is loaded lazily from the context that
 * ServiceLocator.activityHost() supplies, then cached, so later calls reuse the first result. Each
 * preference read and write goes through getPreferences, which opens the SharedPreferences file
 * once; when it cannot, writes are dropped and reads return defaults. getDeviceTier combines a RAM
 * tier with a CPU tier, built from core count and top frequency read from /proc and /sys, into a
 * result of 0, 1 or 2.
 */
package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.debug.TMDMahjongDebug;

import daily.mahjong.solitaire.match.games.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui2.AdFetchTask;

/**
 * 🔗 <h1 style="color: blue;"> 设备工具类 </h1>
 */
public abstract class DeviceUtil {


    /**
     * Filled by loadAppInfo from the UMENG_CHANNEL meta-data entry; stays empty until that
     * succeeds.
     */
    public static String channel = "";

    /**
     * The value "1" doubles as the not-yet-loaded marker checked by getVersionName;
     * loadPackageInfo overwrites it with the package's version name.
     */
    public static String versionName = "1";

    public static int versionCode = 0;

    /**
     * Set by loadAppInfo at the same time as appInfo.
     */
    public static String packageName = null;

    /**
     * Cached by loadAppInfo; while it is null, each loadAppInfo call retries the package-manager
     * lookup.
     */
    public static ApplicationInfo appInfo = null;

    /**
     * Cached by loadPackageInfo after the first successful lookup, so later calls reuse it.
     */
    public static PackageInfo packageInfo = null;

    /**
     * 0 means no advertising-id fetch has been started; getAdvertisingId sets it to 1 before
     * starting one, so repeated calls while the stored id is still empty do not start another
     * thread.
     */
    public static int gaidState = 0;

    public static String advertisingId;

    /**
     * Reads the id saved under "AdvertisingId" on every call. When it is empty, the first such
     * call starts an AdFetchTask on a new thread and still returns the empty string at once; this
     * method returns only what the preferences hold when it runs, so any fetched id can appear
     * only on a later call.
     */
    public static String getAdvertisingId() {
        SharedPreferences sh = getPreferences();
        advertisingId = sh != null ? sh.getString("AdvertisingId", "") : "";

        if (!StringUtil.isNullOrEmpty(advertisingId)) {
            TMDMahjongDebug.LogD("tmd_common", "gaid=", advertisingId);
        } else if (gaidState == 0) {

            gaidState = 1;

            new Thread(new AdFetchTask(null, 16)).start();

        }

        return advertisingId;
    }


    public static DisplayMetrics displayMetrics;

    /**
     * Returns 0 both when the key is absent and when no preferences are available, so callers
     * cannot tell those cases from a stored 0.
     */
    public static Long getLongPreference(String key) {
        SharedPreferences sh = getPreferences();
        return sh != null ? sh.getLong(key, 0) : 0L;
    }

    /**
     * Loads appInfo first. Returns "" when there is no app info or on any exception, for example
     * when the manifest has no meta-data bundle, and null when the bundle lacks the key.
     */
    public static String getMetaData(String key) {
        try {
            loadAppInfo();
            if (appInfo != null) {
                return appInfo.metaData.getString(key);
            }

            TMDMahjongDebug.LogE("getMetaData app null");

        } catch (Exception e) {
            TMDMahjongDebug.LogE("tmd_common", e);
        }

        return "";
    }


    public static SharedPreferences preferences = null;

    /**
     * Reads R.integer.lib_native_banner_height through the application context; any failure, such
     * as a missing context, is logged and gives 0.
     */
    public static int getNativeBannerHeight() {
        int height = 0;
        try{
            height = ServiceLocator.activityHost().appContext.getApplicationContext().getResources().getInteger(R.integer.lib_native_banner_height);
        }
        catch(Exception e){
            TMDMahjongDebug.LogE("tmd_common",e);
        }
        return height;
    }


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background; when
     * no preferences are available the value is silently dropped.
     */
    public static void saveLong(long value, String key) {
        SharedPreferences sh = getPreferences();
        if (sh != null) {
            SharedPreferences.Editor editor = sh.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }


    /**
     * Same behaviour as saveLong, for an int value.
     */
    public static void saveInt(int value, String key) {
        SharedPreferences sh = getPreferences();
        if (sh != null) {
            SharedPreferences.Editor editor = sh.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    /**
     * Same behaviour as saveInt, but here the key comes first and the value second.
     */
    public static void saveFloat(String key, float fValue) {
        SharedPreferences sh = getPreferences();
        if (sh != null) {
            SharedPreferences.Editor editor = sh.edit();
            editor.putFloat(key, fValue);
            editor.apply();
        }
    }


    /**
     * Reads only the first line of a sysfs CPU list file and turns a single range starting at 0
     * into a count, e.g. "0-7" gives 8. Any other shape, such as "0", "0-3,6-7" or "1-7", and any
     * read error give -1, which getCpuCoreCount treats as a signal to try the next source.
     */
    public static int readCpuRange(String path) {

        try (InputStream inputStream = Files.newInputStream(Paths.get(path));
             BufferedReader readerStream = new BufferedReader(new InputStreamReader(inputStream))) {


            String line = readerStream.readLine();
            readerStream.close();


            if (line != null) {

                Matcher matcher = Pattern.compile("0-[\\d]+$").matcher(line);

                if (matcher.matches()) {

                    // The line looks like "0-3": the number after "0-" is the highest CPU index.
                    return Integer.parseInt(line.substring(2)) + 1;
                }
            }
        } catch (IOException ignored) {
            return -1;
        }
        return -1;
    }


    public static final CpuFolderFilter cpuFolderFilter = new CpuFolderFilter();

    /**
     * Tries "possible", then "present", then counts directory entries accepted by cpuFolderFilter; a
     * missing directory gives -1.
     */
    public static int getCpuCoreCount() {
        int cores;
        try {
            cores = readCpuRange("/sys/devices/system/cpu/possible");
            if (cores == -1) {
                cores = readCpuRange("/sys/devices/system/cpu/present");
            }
            if (cores == -1) {
                cores = new File("/sys/devices/system/cpu/").listFiles(cpuFolderFilter).length;
            }
        } catch (SecurityException | NullPointerException e) {
            cores = -1;
        }
        return cores;
    }

    /**
     * Opens the preferences file named by the "lib_save_file_name" entry of configStore and caches
     * it. Later calls return the cached instance even when the context is null, though they still
     * log an error. Returns null only when the file was never opened and there is no context.
     */
    public static SharedPreferences getPreferences() {
        Context context = ServiceLocator.activityHost().appContext;


        if (context == null) {
            TMDMahjongDebug.LogE("tmd_common", new Exception("TMDMahjongSetting mContext is null"));

        }

        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences(ServiceLocator.configStore().getOtherString("lib_save_file_name"), Context.MODE_PRIVATE);
        }

        return preferences;
    }

    /**
     * Loads package info only while versionName is still the marker "1". An app whose real version
     * name is "1" therefore reloads on every call, which stays cheap because loadPackageInfo
     * reuses the cached PackageInfo.
     */
    public static String getVersionName() {

        if (versionName != null && versionName.equals("1"))
            loadPackageInfo();

        return versionName;
    }

    /*
     * 0  (RAM 或 CPU 不达标)
     * 1   2  (device ->low ~ high)
     * */
    public static int getDeviceTier(Activity context) {

        // RAM tier from total memory in MiB, where integer division drops fractions. Up to 2048
        // gives 0, up to 3072 gives 1, up to 4096 gives 2, up to 6144 gives 3, and anything above
        // gives 4. A phone reporting 3700 MiB gets tier 2.
        int deviceTier = 0;
        // 1. Detect available RAM
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        long ramMB = memoryInfo.totalMem / (1024 * 1024);
        TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis ramMB ", TMDMahjongDebug.LogStr(ramMB));


        if (ramMB <= 2048) {
            deviceTier = 0;
        } else if (ramMB <= 3072) {
            deviceTier = 1;
        } else if (ramMB <= 4096) {
            deviceTier = 2;
        } else if (ramMB <= 6144) {
            deviceTier = 3;
        } else {
            deviceTier = 4;
        }

        // Only the last line of /proc/cpuinfo is kept. If it mentions Hardware, the text after its
        // first colon and whitespace becomes the name; otherwise Build.HARDWARE is used. The name
        // is only logged and does not affect the tier.
        String cpuName = null;

        try (FileReader fileReader = new FileReader("/proc/cpuinfo");
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String line;
            String lastLine = "";

            while ((line = bufferedReader.readLine()) != null) {
                lastLine = line;
            }

            if (lastLine.contains("Hardware")) {
                cpuName = lastLine.split(":\\s+", 2)[1];
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (cpuName == null) cpuName = Build.HARDWARE;

        TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis cpuName ", cpuName);

        // 2. Get CPU speed and # cores
        int numCores = -1;
        int freqMHz = -1;
        // Despite its name, this holds kHz: cpuinfo_max_freq reports kHz, and the fallback
        // multiplies MHz by 1000 to match.
        int maxFreqHz = -1;


        try {
            // The loop condition calls getCpuCoreCount on each iteration, so the sysfs files are
            // re-read each time. Cores whose frequency file is missing or unreadable are skipped,
            // and the highest value across the rest wins.
            for (int core = 0; core < getCpuCoreCount(); core++) {

                File file = new File("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq");

                if (file.exists() && file.canRead()) {

                    int length = 0;
                    byte[] buf = new byte[128];

                    FileInputStream is = new FileInputStream(file);

                    try {
                        // Only the leading digits of the bytes read are parsed, so a trailing
                        // newline is ignored. A file starting with a non-digit gives an empty
                        // string, whose NumberFormatException is swallowed, so that core is
                        // skipped.
                        is.read(buf);

                        while (Character.isDigit(buf[length])) {
                            ++length;
                        }

                        int time = Integer.parseInt(new String(buf, 0, length));
                        if (time > maxFreqHz) {
                            maxFreqHz = time;
                        }
                    } catch (NumberFormatException ignored) {
                    } finally {
                        is.close();
                    }
                }
            }


            // Fallback when no core gave a frequency: scan the first 1024 bytes of /proc/cpuinfo
            // for a line beginning with "cpu MHz" and take the first number on it. For example,
            // "cpu MHz : 1800.000" gives 1800, since parsing stops at the dot.
            if (maxFreqHz == -1) {
                FileInputStream is = new FileInputStream("/proc/cpuinfo");

                try {
                    byte[] buf = new byte[1024];
                    int mhz = -1;

                    try {
                        int len = is.read(buf);

                        outer:
                        for (int i = 0; i < len; ++i) {
                            // A line starts at index 0 or right after a newline. i is moved past
                            // the newline so the inner loop compares "cpu MHz" character by
                            // character from the line's first byte. The match is complete when k
                            // reaches the last of its 7 characters.
                            if (buf[i] == '\n' || i == 0) {

                                if (buf[i] == '\n') {
                                    ++i;
                                }

                                for (int j = i; j < len; ++j) {

                                    int k = j - i;

                                    if (buf[j] != "cpu MHz".charAt(k)) {
                                        break;
                                    }

                                    if (k == "cpu MHz".length() - 1) {
                                        mhz = parseFirstNumber(j, buf);
                                        break outer;
                                    }
                                }
                            }
                        }
                    } catch (IOException ignored) {
                    } catch (NumberFormatException ignored) {
                    }

                    // mhz is scaled to kHz to match the sysfs values. If no line matched, mhz
                    // stays -1, and -1000 is not above -1, so maxFreqHz stays -1.
                    if (mhz * 1000 > maxFreqHz) {
                        maxFreqHz = mhz * 1000;
                    }
                } finally {
                    is.close();
                }

            }
        } catch (IOException ignored) {
            // Reached when a frequency file cannot be opened, for instance a missing
            // /proc/cpuinfo; the frequency is then treated as unknown.
            maxFreqHz = -1;
        }
        // Integer division truncates, so an unknown -1 becomes 0 MHz, and 2400000 kHz becomes 2400
        // MHz.
        freqMHz = maxFreqHz / 1000;
        TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis freqMHz ", TMDMahjongDebug.LogStr(freqMHz));

        // Can be -1 when no core-count source works, which keeps cpuTier at 0.
        numCores = getCpuCoreCount();
        TMDMahjongDebug.LogD("tmd_common", "TMDMahjongDeviceThemis numCores ", TMDMahjongDebug.LogStr(numCores));

        // 3. Detect CPU tier from speed and # cores

        int cpuTier = 0;
        // The CPU tier stays 0 unless the top frequency exceeds 1600 MHz and there are at least 8
        // cores. Then 1601–2000 MHz gives 1, 2001–2500 gives 2 and anything faster gives 3, so 8
        // cores at 2400 MHz give 2.
        if (freqMHz > 1600 && numCores >= 8) {
            if (freqMHz <= 2000) {
                cpuTier = 1;
            } else if (freqMHz <= 2500) {
                cpuTier = 2;
            } else {
                cpuTier = 3;
            }
        }

        // 4. Aggregate hardware tiers to determine overall device tier
        int deviceTierResult = 1;
        // Any zero tier gives 0, and RAM tier 1 or 2 gives 1. RAM tier 3 or 4 gives 2 only with
        // CPU tier 2 or higher, and keeps the initial 1 otherwise. For example, 8 GiB of RAM (tier
        // 4) with CPU tier 1 gives 1, and with CPU tier 3 gives 2.
        if (deviceTier == 0 || cpuTier == 0) {
            deviceTierResult = 0;
        } else if ((deviceTier == 1 || deviceTier == 2) && cpuTier >= 1) {
            deviceTierResult = 1;
        } else if (deviceTier > 2) {
            if (cpuTier > 1) {
                deviceTierResult = 2;
            }
        } else {
            deviceTierResult = -1;
        }

        return deviceTierResult;
    }

    /**
     * Scans forward from start, stopping at a newline or the end of the array, and parses the
     * first run of ASCII digits; returns -1 when none is found. A run too long for an int throws
     * NumberFormatException, which the caller in getDeviceTier catches.
     */
    public static int parseFirstNumber(int start, byte[] bytes) {
        int pos = start;

        for (; pos < bytes.length; ++pos) {
            byte current = bytes[pos];
            if (current == '\n') {
                break;
            }

            if (Character.isDigit(current)) {
                int end = pos + 1;

                while (end < bytes.length && Character.isDigit(bytes[end])) {
                    ++end;
                }

                return Integer.parseInt(new String(bytes, pos, end - pos, StandardCharsets.UTF_8));
            }
        }

        return -1;
    }

    /**
     * Looks up ApplicationInfo with meta-data only while appInfo is null, then derives channel and
     * packageName from it. A null context is logged and leaves everything unset.
     */
    public static void loadAppInfo() {
        Context context = ServiceLocator.activityHost().appContext;


        if (context == null) {
            TMDMahjongDebug.LogE("tmd_common", new Exception("App Info TMDMahjongUtil context is null"));
        }

        if (appInfo == null && context != null) {
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                TMDMahjongDebug.LogE("tmd_common", e);
            }

            if (appInfo != null) {
                // appInfo is already assigned here, so the loadAppInfo call inside getMetaData
                // returns at once instead of recursing further.
                channel = getMetaData("UMENG_CHANNEL");

                packageName = appInfo.packageName;
            }
        }
    }

    /**
     * Fetches PackageInfo once and caches it, then copies its versionCode and versionName into the
     * static fields on every call. A null context or a failed lookup is logged and leaves the
     * previous values, so getVersionName keeps returning "1".
     */
    public static void loadPackageInfo() {

        try {
            Context context = ServiceLocator.activityHost().appContext;
            PackageInfo p = packageInfo;
            if (p == null) {
                try {
                    p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                    packageInfo = p;
                } catch (Exception e) {
                    p = null;
                    TMDMahjongDebug.LogE("tmd_common", e);
                }
            }
            if (p != null) {
                versionCode = p.versionCode;
                versionName = p.versionName;
            }

        } catch (Exception e) {
            TMDMahjongDebug.LogE("tmd_common", e);
        }
    }

}
