/*
 * Runs the main VPN screen. It shows the selected server stored in shared preferences, lets the
 * user pick another from Global.serverList in a dialog, and starts or stops an OpenVPN tunnel with
 * the connect button. That button may first show an interstitial ad held by MainActivity, then
 * calls prepareVpn. The vpnStart flag decides whether the next press connects or disconnects;
 * status, setStatus, stopVpn, startVpn and onResume all write it. Tunnel state arrives as local
 * broadcasts on the connectionState action, registered in onResume and unregistered in onPause.
 */
package com.bradebex.vpn.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradebex.vpn.Global;
import com.bradebex.vpn.R;
import com.bradebex.vpn.adapters.MoreServersAdapter;
import com.bradebex.vpn.interfaces.ServerClick;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.squareup.picasso.Picasso;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.io.UnsupportedEncodingException;

public class HomeActivity extends AppCompatActivity implements ServerClick {
    Button btnConnect, btnSelectMoreServers;
    ImageView imgMore, imgSelectedCountry;
    TextView txtStatus, txtSelectedCountry;
    SharedPreferences sharedpreferences;
    private OpenVPNThread vpnThread = new OpenVPNThread();
    private OpenVPNService vpnService = new OpenVPNService();
    /**
     * True while the tunnel is treated as up; prepareVpn reads it to choose between connecting and
     * disconnecting.
     */
    boolean vpnStart = false;
    /**
     * Server picker built by showDialogue; onClick dismisses it, so onClick relies on showDialogue
     * having run first.
     */
    Dialog dialog;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        imgMore = findViewById(R.id.imgMore);
        txtStatus = findViewById(R.id.txtStatus);
        btnConnect = findViewById(R.id.btnConnect);
        btnSelectMoreServers = findViewById(R.id.btnSelectMoreServers);
        txtSelectedCountry = findViewById(R.id.txtSelectedCountry);
        imgSelectedCountry = findViewById(R.id.imgSelectedCountry);

        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MoreActivity.class));
            }
        });
        // The picker opens only when the active network has no VPN transport; otherwise a toast
        // asks the user to disconnect first. getActiveNetwork needs API 23, which matches the
        // RequiresApi level on onCreate.
        btnSelectMoreServers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    showToast("Please disconnect the vpn and then try new one.");
                } else {
                    showDialogue();
                }
            }
        });

        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With ads on and an interstitial loaded, prepareVpn runs only after the ad is
                // dismissed or fails to show. Both callbacks clear the shared ad reference, so
                // that ad is not shown again. With ads off or no ad loaded, prepareVpn runs at
                // once.
                if (MainActivity.adsonoff) {
                    if (MainActivity.mInterstitialAd == null) {
                        prepareVpn();
                    } else {
                        MainActivity.mInterstitialAd.show(HomeActivity.this);
                        MainActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                MainActivity.mInterstitialAd = null;
                                prepareVpn();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                MainActivity.mInterstitialAd = null;
                                prepareVpn();
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                            }
                        });

                    }
                } else {
                    prepareVpn();
                }
            }
        });

        // An empty stored server name means no server has been chosen yet, so the first entry of
        // Global.serverList becomes the selection. Here the list must be non-empty, or get(0)
        // throws.
        SharedPreferences prefs = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        sharedpreferences = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        String serverName = prefs.getString("serverName", "");
        String serverImageUrl = prefs.getString("serverImageUrl", "");
        if (serverName.equals("")) {
            SharedPreferences.Editor editor = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE).edit();
            // startVpn later reads serverConfig, serverImageUrl, serverUserName and serverPassword
            // back from these same keys.
            editor.putString("serverName", Global.serverList.get(0).getName());
            editor.putString("serverConfig", Global.serverList.get(0).getConfig());
            editor.putString("serverImageUrl", Global.serverList.get(0).getImage_url());
            editor.putString("serverUserName", Global.serverList.get(0).getUser_name());
            editor.putString("serverPassword", Global.serverList.get(0).getPassword());
            editor.commit();
            editor.apply();
            txtSelectedCountry.setText(Global.serverList.get(0).getName());
            // Picasso shows the app icon as a placeholder until the server image loads; the
            // stored-server branch below does the same.
            Picasso.get().load(Global.serverList.get(0).getImage_url()).
                    placeholder(HomeActivity.this.getResources().getDrawable(R.drawable.app_icon_vpn))
                    .into(imgSelectedCountry);
        } else {
            txtSelectedCountry.setText(serverName);
            Picasso.get().load(serverImageUrl).
                    placeholder(HomeActivity.this.getResources().getDrawable(R.drawable.app_icon_vpn))
                    .into(imgSelectedCountry);
        }

    }

    /**
     * Opens a full-screen, cancelable dialog that lists every server in Global.serverList. The
     * adapter gets this activity as its ServerClick callback, so a pick ends in onClick, which
     * refreshes the label and closes the dialog.
     */
    void showDialogue() {
        dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.coutries_dialogue);
        RecyclerView recyclerCountries = dialog.findViewById(R.id.recyclerCountries);
        recyclerCountries.setLayoutManager(new LinearLayoutManager(this));
        recyclerCountries.setAdapter(new MoreServersAdapter(Global.serverList, this, HomeActivity.this));
        dialog.show();
    }

    /**
     * ServerClick callback: it rereads the stored server name and image URL, shows them on the
     * home screen, then dismisses the picker. The field dialog must already be set by
     * showDialogue.
     */
    @Override
    public void onClick() {
        SharedPreferences prefs = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        sharedpreferences = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        String serverName = prefs.getString("serverName", "");
        String serverImageUrl = prefs.getString("serverImageUrl", "");
        txtSelectedCountry.setText(serverName);
        Picasso.get().load(serverImageUrl)
                .placeholder(HomeActivity.this.getResources().getDrawable(R.drawable.app_icon_vpn))
                .into(imgSelectedCountry);
        dialog.dismiss();
    }

    /**
     * Toggles the tunnel based on vpnStart. VpnService.prepare returns null once the user has
     * granted VPN consent. Otherwise its intent asks for consent with request code 1, and the
     * tunnel is started in onActivityResult once it is given. The label reads connecting in both
     * cases; it is set first, so it does not reset the vpnStart that startVpn sets.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void prepareVpn() {
        if (!vpnStart) {
            status("connecting");
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, 1);
            } else {
                startVpn();//have already permission
            }
        } else {
            // While connected, a press stops the tunnel, and the success toast appears only when
            // stopVpn returns true.
            if (stopVpn()) {
                showToast("Disconnect Successfully");
            }
        }
    }

    /**
     * Result of the consent request from prepareVpn: the tunnel starts once the user grants it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startVpn();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the OpenVPN thread and resets the button to CONNECT through status, which also clears
     * vpnStart. It returns true when the stop call did not throw and false after logging an
     * exception; prepareVpn uses this result to decide whether to show the toast.
     */
    public boolean stopVpn() {
        try {
            OpenVPNThread.stop();
            vpnStart = false;
            status("connect");
            vpnStart = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * serverConfig is stored Base64-encoded. It is decoded to UTF-8 .ovpn text and passed with the
     * stored image URL and credentials. vpnStart becomes true only if the start call returns
     * without throwing. A failure is logged and the label asks for a different server.
     */
    private void startVpn() {
        SharedPreferences prefs = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        sharedpreferences = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
        String serverConfig = prefs.getString("serverConfig", "");
        String serverImageUrl = prefs.getString("serverImageUrl", "");
        String serverUserName = prefs.getString("serverUserName", "");
        String serverPassword = prefs.getString("serverPassword", "");
        try {
            // .ovpn file
            byte[] data = Base64.decode(serverConfig, Base64.DEFAULT);
            String configText = new String(data, "UTF-8");
            OpenVpnApi.startVpn(this, configText, serverImageUrl, serverUserName, serverPassword);
            vpnStart = true;
        } catch (RemoteException | UnsupportedEncodingException e) {
            e.printStackTrace();
            status("tryDifferentServer");
        }
    }

    /**
     * Maps a state keyword to the button label and to vpnStart. Only connected sets the flag true;
     * every other listed keyword sets it false, and an unknown keyword changes nothing. For
     * example, prepareVpn calls status("connecting") before startVpn, so vpnStart stays false
     * until the start call succeeds.
     */
    public void status(String status) {
        if (status.equals("connect")) {
            vpnStart = false;
            btnConnect.setText("CONNECT");
        } else if (status.equals("connecting")) {
            vpnStart = false;
            btnConnect.setText("CONNECTING");
        } else if (status.equals("connected")) {
            vpnStart = true;
            btnConnect.setText("DISCONNECTED");
        } else if (status.equals("tryDifferentServer")) {
            vpnStart = false;
            btnConnect.setText("Try Different\nServer");
        } else if (status.equals("loading")) {
            vpnStart = false;
            btnConnect.setText("Loading Server..");
        } else if (status.equals("invalidDevice")) {
            vpnStart = false;
            btnConnect.setText("Invalid Device");
        } else if (status.equals("authenticationCheck")) {
            vpnStart = false;
            btnConnect.setText("Authentication \n Checking...");
        }
    }

    /**
     * Handles connectionState broadcasts. The state extra goes to setStatus, and the duration and
     * traffic extras are read. Each part has its own try block, so an exception in one does not
     * skip the other.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setStatus(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // A missing duration falls back to zero time, so split is never called on null.
                if (duration == null) duration = "00:00:00";
                String[] split = duration.split(":");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPause() {
        // Unregistered on every pause because onResume registers the receiver again each time the
        // screen returns.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Turns OpenVPN state names into status keywords. DISCONNECTED resets the button and calls
     * setDefaultStatus on the service; CONNECTED marks the tunnel up; RECONNECTING shows
     * connecting. WAIT, AUTH, NONETWORK, null or any other value leave the screen unchanged.
     */
    public void setStatus(String connectionState) {
        if (connectionState != null) switch (connectionState) {
            case "DISCONNECTED":
                status("connect");
                vpnStart = false;
                OpenVPNService.setDefaultStatus();
                break;
            case "CONNECTED":
                vpnStart = true;
                status("connected");
                break;
            case "WAIT":
                break;
            case "AUTH":
                break;
            case "RECONNECTING":
                status("connecting");
                break;
            case "NONETWORK":
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        Log.d("TAG", "onResume: ");
        // The receiver is registered before the check below so that state broadcasts update the
        // screen while it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));

        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // If the active network already carries a VPN transport, this restores the stored server
        // name and the connected label and sets vpnStart true. The next press then disconnects
        // instead of starting a second tunnel.
        if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            SharedPreferences prefs = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
            sharedpreferences = getSharedPreferences(Global.MY_PREFS_NAME, MODE_PRIVATE);
            String serverName = prefs.getString("serverName", "");
            txtSelectedCountry.setText(serverName);
            btnConnect.setText("DISCONNECTED");
            vpnStart = true;
        }
        super.onResume();
    }

}
