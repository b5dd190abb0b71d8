// Stand-in for the OpenVPN engine (not served here; the real one drives the device's VPN tunnel).
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Starts a tunnel from .ovpn text. No packets move: the stand-in keeps the profile, marks the
 * tunnel up and reports CONNECTED to the app as the engine does.
 */
public class OpenVpnApi {

    /**
     * Refuses a config with no "remote" directive, as the engine cannot know where to connect.
     */
    public static void startVpn(Context context, String config, String country, String userName, String password) throws RemoteException {
        boolean hasRemote = false;
        for (String line : config.split("\n")) {
            hasRemote |= line.trim().split("\\s+")[0].equals("remote");
        }
        if (!hasRemote) {
            throw new RemoteException("The config names no remote server");
        }
        OpenVPNService.config = config;
        OpenVPNService.userName = userName;
        OpenVPNService.password = password;
        OpenVPNService.report(context.getApplicationContext(), "CONNECTED");
    }
}
