/*
 * Builds the protobuf Connection record for a device context. It takes the given connection type,
 * sets the VPN status from the active network's capabilities and sets the proxy status from the
 * system default proxy. Each status falls back to UNDEFINED when its source cannot be read.
 */
package io.bidmachine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.explorestack.protobuf.dalsanex.ConnectionStatus;
import com.explorestack.protobuf.dalsanex.ConnectionType;
import com.explorestack.protobuf.dalsanex.Context;

import common.AppUtils;
import common.Logger;

public final class ConnectionInfoBuilder {

    public static Context.Device.Connection buildConnection(android.content.Context context,
                                                            ConnectionType connectionType) {
        Context.Device.Connection.Builder builder = Context.Device.Connection.newBuilder();
        builder.setType(connectionType);
        ConnectivityManager connectivityManager = AppUtils.getConnectivityManager(context);
        NetworkCapabilities capabilities = null;
        if (connectivityManager != null) {
            try {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    capabilities = connectivityManager.getNetworkCapabilities(
                            network);
                }
            } catch (Throwable e) {
                Logger.logError(e);
            }
        }

        ConnectionStatus vpnStatus =
                capabilities == null ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED : (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN) ? ConnectionStatus.CONNECTION_STATUS_ENABLED :
                        ConnectionStatus.CONNECTION_STATUS_DISABLED);

        builder.setVpn(vpnStatus);
        // A proxy counts as enabled whenever a default proxy is set, whatever its settings.
        ConnectivityManager proxyManager = AppUtils.getConnectivityManager(context);
        ConnectionStatus proxyStatus =
                proxyManager == null ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED :
                        (proxyManager.getDefaultProxy() != null ? ConnectionStatus.CONNECTION_STATUS_ENABLED :
                                ConnectionStatus.CONNECTION_STATUS_DISABLED);

        builder.setProxy(proxyStatus);
        return builder.build();
    }
}
