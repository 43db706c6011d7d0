// Stand-in for the ad SDK's Bluetooth profiles: the proxies connected so far, by profile id.
package device;

import android.bluetooth.BluetoothProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BluetoothProfileRegistry {
    public static final Map<Integer, BluetoothProfile> profiles = new ConcurrentHashMap<>();
}
