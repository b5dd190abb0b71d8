// Stand-in for the OpenVPN engine (not served here; the real one drives the device's VPN tunnel).
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Holds the tunnel: the running profile and the engine's status, which it reports to the app as a
 * local broadcast "connectionState" with the extra "state".
 */
public class OpenVPNService {
    public static final String DEFAULT_STATUS = "NOPROCESS";
    /** The running profile; config is null while the tunnel is down. */
    public static String config, userName, password;
    public static String status = DEFAULT_STATUS;
    private static Context context;

    public static void setDefaultStatus() {
        status = DEFAULT_STATUS;
    }

    /**
     * Keeps the state and broadcasts it; the context is kept for stop, which is given none.
     */
    public static void report(Context appContext, String state) {
        context = appContext;
        status = state;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }

    static void stop() {
        if (config != null) {
            config = userName = password = null;
            report(context, "DISCONNECTED");
        }
    }
}
