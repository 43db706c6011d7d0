/*
 * Fills device-description protobuf builders for an ad request from Android system services,
 * system settings and a shared DeviceInfo snapshot. populateDevice writes the SDK Device message:
 * input languages, battery, power, Bluetooth, screen, storage, audio and hardware fields. Each
 * source is read defensively, so a failing or missing source leaves its field unset instead of
 * aborting the whole call. populateDalsanexDevice writes the DalsaNex device context, and privacy
 * restrictions decide whether identifying fields, connection and geo are added. Both methods need
 * privacyFlags to be a PrivacyRestrictions, and both use DeviceInfo.obtain and
 * ConnectionInfoBuilder.buildConnection.
 */
package io.bidmachine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.explorestack.protobuf.dalsanex.ConnectionType;
import com.explorestack.protobuf.dalsanex.DeviceType;
import com.explorestack.protobuf.dalsanex.OS;

import common.AndroidUtils;
import device.BluetoothProfileRegistry;
import device.GeoResolver;
import support.ConnectionTypeReader;
import adinfo.AdRequestConfig;

import io.bidmachine.protobuf.sdk.Device;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class DeviceInfoPopulator {

    public final ConnectionInfoBuilder connectionResolver;

    public DeviceInfoPopulator(ConnectionInfoBuilder connectionResolver) {
        this.connectionResolver = connectionResolver;
    }

    /**
     * Values come back as null or empty on failure and are written only through applyIfNotNull,
     * applyIfNotEmpty or explicit null checks, so the builder keeps its defaults for anything
     * unavailable. When data is restricted, the device name and connection are skipped, but
     * hardware, battery and audio fields are still sent.
     */
    public final void populateDevice(
            Context context,
            Device.Builder deviceBuilder,
            AdRequestConfig privacyFlags) {
        SdkConfig sdkConfig = SdkConfig.getInstance();
        // Copies the SDK identity value only when it is non-empty. The number given to each
        // DeviceFieldSetter must stay paired with the value it receives.
        AndroidUtils.applyIfNotEmpty(sdkConfig.identity.value, new DeviceFieldSetter(deviceBuilder, 0));
        deviceBuilder.setBmIfv(sdkConfig.getBmIfv(context));
        // A set, so a language that is enabled in several keyboards, or that also matches the
        // device locale, is sent only once.
        HashSet<String> languageSet = new HashSet<>();
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                for (InputMethodInfo inputMethodInfo : inputMethodManager.getEnabledInputMethodList()) {
                    for (InputMethodSubtype subtype : inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true)) {
                        // Only keyboard-mode subtypes count. The language tag is preferred and the
                        // locale string is the fallback.
                        if (subtype.getMode().equals("keyboard")) {
                            String lang = subtype.getLanguageTag();
                            if (TextUtils.isEmpty(lang)) {
                                lang = subtype.getLocale();
                            }
                            if (!TextUtils.isEmpty(lang)) {
                                // Keeps the part before the first underscore, so "en_US" becomes
                                // "en". "en-US" has no underscore and is kept whole, and an
                                // underscore at index 0 leaves the string unchanged.
                                int langCodeEndIndex = lang.indexOf("_");
                                if (langCodeEndIndex > 0) {
                                    lang = lang.substring(0, langCodeEndIndex);
                                }
                                languageSet.add(lang);
                            }
                        }
                    }
                }
                // The device locale language is added only when an input method manager exists. An
                // exception abandons the remaining work, but languages already collected are still
                // sent.
                String deviceLang = Locale.getDefault().getLanguage();
                if (!TextUtils.isEmpty(deviceLang)) {
                    languageSet.add(deviceLang);
                }
            }
        } catch (Exception ignore) {
            // Do nothing
        }
        if (!languageSet.isEmpty()) {
            deviceBuilder.addAllInputlanguage(languageSet);
        }

        Boolean charging;
        try {
            IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            Intent batteryIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // A null receiver only returns the current sticky battery intent and registers
                // nothing. From API 34 the call also passes a flags argument.
                batteryIntent = context.registerReceiver(null, batteryFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                batteryIntent = context.registerReceiver(null, batteryFilter);
            }
            if (batteryIntent != null) {
                int plugged = batteryIntent.getIntExtra("plugged", -1);
                // Plugged values 1, 2 and 4 count as charging. Any other value, including the -1
                // default for a missing extra, counts as not charging. A null intent or an
                // exception leaves the field unset.
                charging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB
                        || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            } else {
                charging = null;
            }
        } catch (Exception e) {
            charging = null;
        }
        AndroidUtils.applyIfNotNull(charging, new DeviceFieldSetter(deviceBuilder, 7));

        Boolean bluetoothConnected;
        // Read only with the BLUETOOTH permission. Without it, or on any exception, the field
        // stays unset, while a missing adapter reports false.
        if (AndroidUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            try {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                bluetoothConnected = defaultAdapter != null && defaultAdapter.getProfileConnectionState(
                        BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
            } catch (Exception e) {
                bluetoothConnected = null;
            }
        } else {
            bluetoothConnected = null;
        }
        AndroidUtils.applyIfNotNull(bluetoothConnected, new DeviceFieldSetter(deviceBuilder, 8));

        Double batteryLevel;
        try {
            IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            Intent batteryIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                batteryIntent = context.registerReceiver(null, batteryFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                batteryIntent = context.registerReceiver(null, batteryFilter);
            }
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra("level", -1);
                int scale = batteryIntent.getIntExtra("scale", -1);
                // Both extras must be valid. Level 57 of scale 100 gives 0.57, and level 1 of
                // scale 3 gives 0.333…, which becomes 33.3, rounds to 33 and ends as 0.33. A
                // missing extra (-1) or a zero scale leaves the field unset and avoids dividing by
                // zero.
                if (level >= 0 && scale > 0) {
                    // Fraction of full charge, rounded to two decimals
                    batteryLevel = Math.round((double) level / scale * 100.0) / 100.0;
                } else {
                    batteryLevel = null;
                }
            } else {
                batteryLevel = null;
            }
        } catch (Exception e) {
            batteryLevel = null;
        }
        if (batteryLevel != null) {
            deviceBuilder.setBatterylevel(batteryLevel.floatValue());
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager yields null, so the power-save field is left unset rather than
        // false.
        AndroidUtils.applyIfNotNull(
                powerManager != null ? Boolean.valueOf(powerManager.isPowerSaveMode()) : null,
                new DeviceFieldSetter(deviceBuilder, 9));
        // Always set, from the masked uiMode bits of this context's resource configuration.
        deviceBuilder.setDarkmode((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES);

        Boolean airplaneModeOn = null;
        try {
            // Settings.Global.getInt without a default throws when the setting is absent. The
            // catch turns that into an unset field instead of false, and any non-zero value counts
            // as on.
            airplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on") != 0;
        } catch (Exception ignore) {
            // Do nothing
        }
        AndroidUtils.applyIfNotNull(airplaneModeOn, new DeviceFieldSetter(deviceBuilder, 10));

        Boolean doNotDisturbOn = null;
        try {
            // Same pattern as airplane mode: any non-zero zen_mode counts as on, and an absent
            // setting leaves the field unset.
            doNotDisturbOn = Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
        } catch (Exception ignore) {
            // Do nothing
        }
        AndroidUtils.applyIfNotNull(doNotDisturbOn, new DeviceFieldSetter(deviceBuilder, 11));

        // The cast throws ClassCastException for any other AdRequestConfig. Under data restriction
        // the device name and connection info are left out entirely.
        if (!((PrivacyRestrictions) privacyFlags).isDataRestricted()) {
            String deviceName;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                // The name falls through three sources in order: the global device name, the
                // Bluetooth name setting, then the adapter name. The adapter name is read only
                // with BLUETOOTH_CONNECT granted and an adapter present.
                deviceName = Settings.Global.getString(contentResolver, "device_name");
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = Settings.Secure.getString(contentResolver, "bluetooth_name");
                    if (TextUtils.isEmpty(deviceName)) {
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (AndroidUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT")
                                && defaultAdapter != null) {
                            deviceName = defaultAdapter.getName();
                        } else {
                            deviceName = null;
                        }
                    }
                }
            } catch (Exception e) {
                deviceName = null;
            }
            AndroidUtils.applyIfNotEmpty(deviceName, new DeviceFieldSetter(deviceBuilder, 12));
            // The connection type is resolved on every call here, whereas populateDalsanexDevice
            // accepts a precomputed one.
            ConnectionType connectionType = ConnectionTypeReader.getConnectionType(context);
            deviceBuilder.setConnection(ConnectionInfoBuilder.buildConnection(context, connectionType));
        }

        Integer brightness = null;
        try {
            // Throws when the setting is absent, which leaves brightness null and the field unset.
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Exception ignore) {
            // Do nothing
        }
        Double screenBrightness;
        if (brightness == null) {
            screenBrightness = null;
        } else {
            // Divides the raw setting by 255 and rounds to two decimals. For example, 128 gives
            // 0.50196…, which becomes 50.196, rounds to 50 and ends as 0.5.
            screenBrightness = Math.round(brightness.intValue() / 255.0 * 100.0) / 100.0;
        }
        if (screenBrightness != null) {
            deviceBuilder.setScreenbright(screenBrightness.floatValue());
        }
        // Milliseconds since boot, including time spent asleep, not a wall-clock time.
        deviceBuilder.setLastbootup(SystemClock.elapsedRealtime());

        // Names of devices connected over the headset profile
        Integer profileFilter = 1;
        // Stays null without the permission or an adapter. An exception midway keeps the names
        // collected so far.
        HashSet<String> bluetoothDeviceNames = null;
        if (AndroidUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
            try {
                if (BluetoothAdapter.getDefaultAdapter() != null) {
                    bluetoothDeviceNames = new HashSet<>();
                    // Only the registry entry whose key equals 1 is examined; every other profile
                    // is skipped, and null profile values are ignored.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) BluetoothProfileRegistry.profiles).entrySet()) {
                        if (!((Integer) entry.getKey()).equals(profileFilter)) {
                            continue;
                        }
                        BluetoothProfile profile = (BluetoothProfile) entry.getValue();
                        if (profile != null) {
                            for (BluetoothDevice device : profile.getConnectedDevices()) {
                                String name = device.getName();
                                if (!TextUtils.isEmpty(name)) {
                                    bluetoothDeviceNames.add(name);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignore) {
                // Do nothing
            }
        }
        if (bluetoothDeviceNames != null && !bluetoothDeviceNames.isEmpty()) {
            // Only one name is sent: whichever the HashSet iterator yields first. That choice has
            // no defined order when several devices are connected.
            AndroidUtils.applyIfNotNull(bluetoothDeviceNames.iterator().next(), new DeviceFieldSetter(deviceBuilder, 13));
        }

        int apiLevel = Build.VERSION.SDK_INT;
        deviceBuilder.setApilevel(apiLevel);
        // Wall-clock milliseconds, unlike the boot-relative lastbootup value above.
        deviceBuilder.setTime(System.currentTimeMillis());
        AndroidUtils.applyIfNotEmpty(TimeZone.getDefault().getID(), new DeviceFieldSetter(deviceBuilder, 14));

        // The same DeviceInfo source is used by populateDalsanexDevice. Disk sizes are in MB and
        // narrowed to int, and each is written only when non-null.
        DeviceInfo info = DeviceInfo.obtain(context);
        Long availableDiskSpaceInMB = info.getAvailableDiskSpaceInMB();
        if (availableDiskSpaceInMB != null) {
            deviceBuilder.setDiskspace(availableDiskSpaceInMB.intValue());
        }
        Long totalDiskSpaceInMB = info.getTotalDiskSpaceInMB();
        if (totalDiskSpaceInMB != null) {
            deviceBuilder.setTotaldisk(totalDiskSpaceInMB.intValue());
        }
        deviceBuilder.setJailbreak(info.isDeviceRooted());

        AudioManager ringerAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Boolean muted;
        if (ringerAudioManager == null) {
            muted = null;
        } else {
            int ringerMode = ringerAudioManager.getRingerMode();
            // Ringer modes 0 and 1 both count as muted; every other mode counts as not muted. A
            // missing AudioManager leaves the field unset.
            muted = ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE;
        }
        AndroidUtils.applyIfNotNull(muted, new DeviceFieldSetter(deviceBuilder, 15));

        Float volumeLevel = null;
        AudioManager volumeAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (volumeAudioManager != null) {
            // Stream 3's volume is normalised against its range. On API 28 and above the minimum
            // comes from a separate call; otherwise it is 0. For example, volume 7 with min 1 and
            // max 15 gives (7-1)/14 ≈ 0.43, and a zero range gives 0 instead of dividing by zero.
            int streamVolume = volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume = volumeAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int streamMinVolume = 0;
            if (apiLevel >= Build.VERSION_CODES.P) {
                streamMinVolume = volumeAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
            }
            int volumeRange = streamMaxVolume - streamMinVolume;
            if (volumeRange == 0) {
                volumeLevel = 0.0F;
            } else {
                volumeLevel = (float) (streamVolume - streamMinVolume) / volumeRange;
            }
        }
        if (volumeLevel != null) {
            deviceBuilder.setAudioContext(
                    com.explorestack.protobuf.dalsanex.Context.Device.AudioContext.newBuilder()
                            .setVolumelevel(volumeLevel.floatValue())
                            .build());
        }

        // RAM, CPU and GPU values are read only after updateHwInfo. Null RAM values and empty
        // strings leave their fields unset.
        info.updateHwInfo(context);
        AndroidUtils.applyIfNotNull(info.getRam().total, new DeviceFieldSetter(deviceBuilder, 1));
        AndroidUtils.applyIfNotNull(info.getRam().available, new DeviceFieldSetter(deviceBuilder, 2));
        AndroidUtils.applyIfNotEmpty(info.getCpu().model, new DeviceFieldSetter(deviceBuilder, 3));
        AndroidUtils.applyIfNotEmpty(info.getCpu().architecture, new DeviceFieldSetter(deviceBuilder, 4));
        AndroidUtils.applyIfNotEmpty(info.getGpu().vendor, new DeviceFieldSetter(deviceBuilder, 5));
        AndroidUtils.applyIfNotEmpty(info.getGpu().renderer, new DeviceFieldSetter(deviceBuilder, 6));
    }

    /**
     * Type, OS, screen metrics, advertising id and lmt are always set. Make, model, UA, language,
     * carrier, connection type and connection are added only when data is not restricted. Geo is
     * added only when neither data nor tracking is restricted. A null connectionType is resolved
     * from the context.
     */
    public final void populateDalsanexDevice(
            Context context,
            com.explorestack.protobuf.dalsanex.Context.Device.Builder deviceBuilder,
            TargetingParams restrictedTargetingParams,
            TargetingParams targetingParams,
            AdRequestConfig privacyFlags,
            ConnectionType connectionType) {
        DeviceInfo info = DeviceInfo.obtain(context);
        // Only isTablet decides the type; every non-tablet is reported as a phone.
        deviceBuilder.setType(
                info.isTablet
                        ? DeviceType.DEVICE_TYPE_TABLET
                        : DeviceType.DEVICE_TYPE_PHONE_DEVICE);

        deviceBuilder.setOs(OS.OS_ANDROID);
        deviceBuilder.setOsv(Build.VERSION.RELEASE);
        deviceBuilder.setPxratio(info.screenDensity);
        deviceBuilder.setPpi(info.screenDpi);
        Point screenSize = AndroidUtils.getScreenSize(context);
        deviceBuilder.setW(screenSize.x);
        deviceBuilder.setH(screenSize.y);
        PrivacyRestrictions privacy = (PrivacyRestrictions) privacyFlags;
        // The second argument is true when either data or tracking is restricted.
        deviceBuilder.setIfa(
                AdvertisingIdProvider.getAdvertisingId(
                        context,
                        privacy.isDataRestricted() || privacy.isTrackingRestricted()));
        AdvertisingDataManager.AdvertisingData advertisingData = AdvertisingIdProvider.advertisingData;
        // A null advertisingData reports lmt as false.
        deviceBuilder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled());

        if (!privacy.isDataRestricted()) {
            if (connectionType == null) {
                connectionType = ConnectionTypeReader.getConnectionType(context);
            }
            deviceBuilder.setContype(connectionType);
            deviceBuilder.setMake(Build.MANUFACTURER);
            // The user agent, language, MCC/MNC and carrier are set only when non-empty, while
            // model and HWV are set whenever they are non-null.
            String ua = UserAgentManager.getUserAgent(context);
            if (!TextUtils.isEmpty(ua)) {
                deviceBuilder.setUa(ua);
            }
            String model = info.model;
            if (model != null) {
                deviceBuilder.setModel(model);
            }
            String hwv = info.getHWV();
            if (hwv != null) {
                deviceBuilder.setHwv(hwv);
            }
            String lang = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(lang)) {
                deviceBuilder.setLang(lang);
            }
            String phoneMCCMNC = info.phoneMCCMNC;
            if (!TextUtils.isEmpty(phoneMCCMNC)) {
                deviceBuilder.setMccmnc(phoneMCCMNC);
            }
            String phoneCarrier = info.phoneCarrier;
            if (!TextUtils.isEmpty(phoneCarrier)) {
                deviceBuilder.setCarrier(phoneCarrier);
            }
            deviceBuilder.setConnection(ConnectionInfoBuilder.buildConnection(context, connectionType));
        }
        if (!privacy.isDataRestricted() && !privacy.isTrackingRestricted()) {
            // Combines the device location from both targeting param sets. Both TargetingParams
            // arguments must be non-null when this branch runs.
            deviceBuilder.setGeo(
                    GeoResolver.resolveGeo(
                            context,
                            restrictedTargetingParams.getDeviceLocation(),
                            targetingParams.getDeviceLocation()));
        }
    }

}
