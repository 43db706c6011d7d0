// Stand-in for the ad SDK's connection-type reader: the transport of the active network.
package support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.explorestack.protobuf.dalsanex.ConnectionType;

import common.AppUtils;

public final class ConnectionTypeReader {
    public static ConnectionType getConnectionType(Context context) {
        ConnectivityManager manager = AppUtils.getConnectivityManager(context);
        NetworkCapabilities capabilities = manager != null ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
        if (capabilities == null) {
            return ConnectionType.CONNECTION_TYPE_INVALID;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectionType.CONNECTION_TYPE_ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.CONNECTION_TYPE_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectionType.CONNECTION_TYPE_CELLULAR;
        }
        return ConnectionType.CONNECTION_TYPE_INVALID;
    }
}
