/*
 * No-argument callback: implementers react inside onClick, which receives no data.
 */
package com.bradebex.vpn.interfaces;

public interface ServerClick {
    void onClick();
}
