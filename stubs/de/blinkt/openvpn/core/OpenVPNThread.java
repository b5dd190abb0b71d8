// Stand-in for the OpenVPN engine (not served here; the real one drives the device's VPN tunnel).
package de.blinkt.openvpn.core;

/**
 * The engine's worker; stop brings a tunnel that is up down and reports DISCONNECTED.
 */
public class OpenVPNThread {

    public static void stop() {
        OpenVPNService.stop();
    }
}
