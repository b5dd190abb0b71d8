/*
 * Process-wide shared state: preference file name, the loaded server list, the currently chosen
 * server and related flags.
 */
package com.bradebex.vpn;

import com.bradebex.vpn.models.ServerModel;

import java.util.ArrayList;

public class Global {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    public static ArrayList<ServerModel> serverList = new ArrayList<>();
    public static String fragTag = "";
    public static ServerModel commServerModel = new ServerModel();
    public static int connectFromList = 0;
}
