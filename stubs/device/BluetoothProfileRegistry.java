// Stand-in for the ad SDK's Bluetooth profiles: the profile ids it asks for and the proxies connected so far, by id.
package device;

import android.bluetooth.BluetoothProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BluetoothProfileRegistry {
    public static final int[] profileIds = {BluetoothProfile.HEADSET, BluetoothProfile.A2DP};
    public static final Map<Integer, BluetoothProfile> profiles = new ConcurrentHashMap<>();
}
