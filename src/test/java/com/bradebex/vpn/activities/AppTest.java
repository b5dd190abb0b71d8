/*
 * Robolectric tests that drive the app as a user does: each builds MainActivity, follows the
 * intent it starts to HomeActivity or NoInternetActivity, and then clicks the real views, sends
 * the connection-state broadcasts, or changes preferences, network capabilities and VPN consent.
 * Static fields in MainActivity, Global and OpenVPNService live on between tests, so setUp resets
 * them before each one. Most steps that queue work on the main looper, such as ad callbacks and
 * local broadcasts, take effect only after idle() runs that queue. The app's state is checked in
 * four places: the button label, vpnStart, the preferences and OpenVPNService's fields.
 */
package com.bradebex.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradebex.vpn.Global;
import com.bradebex.vpn.NoInternetActivity;
import com.bradebex.vpn.R;
import com.squareup.picasso.PicassoProvider;

import de.blinkt.openvpn.core.OpenVPNService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's jobs, each started as a user starts it: from MainActivity, through the real views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Opened under the same name the app uses, so the test reads exactly what the adapter and home
     * screen wrote.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(Global.MY_PREFS_NAME, Context.MODE_PRIVATE);

    /** Static state outlives a test in this process, as it outlives a screen in the app. */
    @Before
    public void setUp() {
        Global.serverList.clear();
        MainActivity.adsonoff = true;
        MainActivity.mInterstitialAd = null;
        OpenVPNService.config = null;
        // Restores NOPROCESS, which connectAndDisconnectWithAdsOff expects to see again after a
        // disconnect.
        OpenVPNService.setDefaultStatus();
        ShadowVpnService.setPrepareResult(null);  // VPN consent given; one test takes it back
        // Android installs Picasso's provider from the manifest; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bradebex.vpn.com.squareup.picasso");
    }

    /** Starts MainActivity, which must hand on to the given screen and finish; returns that intent. */
    private Intent launch(Class<?> screen) {
        // setup() runs onCreate, which already starts the next screen and finishes, so both facts
        // can be checked right away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        return next;
    }

    private ActivityController<HomeActivity> startApp() {
        // The home screen gets the very intent MainActivity sent, so it starts as it would in the
        // app.
        return Robolectric.buildActivity(HomeActivity.class, launch(HomeActivity.class)).setup();
    }

    private void idle() {
        // Runs everything queued on the main thread, such as the ad's show and dismiss callbacks
        // and the local broadcasts, which are delivered through that queue rather than during
        // sendBroadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcastState(String state) {
        Intent intent = new Intent("connectionState");
        // A null state sends the action with no extra, which the app must tolerate without
        // changing the label.
        if (state != null) intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        idle();
    }

    private void setVpnTransportActive() {
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Marks the current active network as a VPN transport, which is what the server-list and
        // resume tests need the app to see as a tunnel being up.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    private String decodedConfig() {
        // The preferences hold the config as Base64, while OpenVPNService.config holds the text,
        // so comparisons use the decoded form.
        return new String(Base64.decode(prefs.getString("serverConfig", ""), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void startShowsFirstBundledServerAndStoresIt() throws Exception {
        startApp();
        // The list size checked below is correct after two starts only because loading clears the
        // list first; without that it would hold every server twice.
        HomeActivity home = startApp().get();  // a second start in the same process
        // Reads the bundled asset from the source tree, so the expectations follow its real
        // contents and order.
        JSONArray servers = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/servers.json")), StandardCharsets.UTF_8));
        assertEquals(servers.length(), Global.serverList.size());
        for (int i = 0; i < servers.length(); i++) {
            assertEquals(servers.getJSONObject(i).getString("name"), Global.serverList.get(i).getName());
        }
        JSONObject first = servers.getJSONObject(0);
        assertEquals(first.getString("name"), home.txtSelectedCountry.getText().toString());
        assertEquals(first.getString("name"), prefs.getString("serverName", null));
        assertEquals(first.getString("config"), prefs.getString("serverConfig", null));
        assertEquals(first.getString("image_url"), prefs.getString("serverImageUrl", null));
        assertEquals(first.getString("user_name"), prefs.getString("serverUserName", null));
        assertEquals(first.getString("password"), prefs.getString("serverPassword", null));
        // The flag's address serves nothing here: the app icon stays.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        BitmapDrawable flag = (BitmapDrawable) home.imgSelectedCountry.getDrawable();
        // getCreatedFromResId shows which resource the bitmap came from, proving it is still the
        // placeholder set by the adapter's Picasso call.
        assertEquals(R.drawable.app_icon_vpn, shadowOf(flag.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void laterStartShowsStoredServer() {
        // commit writes before it returns, so the stored server is in place when the app starts
        // and must win over the first bundled server.
        prefs.edit().putString("serverName", "Stored").putString("serverImageUrl", "http://localhost:8080/stored.png").commit();
        assertEquals("Stored", startApp().get().txtSelectedCountry.getText().toString());
    }

    @Test
    public void startWithoutNetworkOpensNoInternetScreen() {
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent next = launch(NoInternetActivity.class);
        // MainActivity returns before loading servers, so the list stays as setUp left it: empty.
        assertTrue(Global.serverList.isEmpty());
        NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        // The no-internet screen's content view is a single TextView holding the message.
        TextView text = (TextView) shadowOf(screen).getContentView();
        assertEquals(context.getString(R.string.error_msg_internet), text.getText().toString());
    }

    @Test
    public void choosingServerShowsAndStoresIt() {
        HomeActivity home = startApp().get();
        home.btnSelectMoreServers.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recyclerCountries);
        list.measure(0, 0);
        // Without a measure and layout pass RecyclerView creates no rows; 1000 by 2000 pixels is
        // tall enough for every server, which the next line asserts.
        list.layout(0, 0, 1000, 2000);
        assertEquals(Global.serverList.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txtHomeServerName);
            assertEquals(Global.serverList.get(i).getName(), name.getText().toString());
        }
        // Index 1 picks the second server, so the selection visibly differs from the first server
        // shown at start.
        list.getChildAt(1).findViewById(R.id.connectButton).performClick();
        assertFalse(dialog.isShowing());
        String second = Global.serverList.get(1).getName();
        assertEquals(second, home.txtSelectedCountry.getText().toString());
        assertEquals(Global.serverList.get(1).getConfig(), prefs.getString("serverConfig", null));
        // A fresh start showing the chosen server proves the choice was written to the
        // preferences, not just to the view.
        assertEquals(second, startApp().get().txtSelectedCountry.getText().toString());
    }

    @Test
    public void serverListRefusedWhileVpnIsActive() {
        HomeActivity home = startApp().get();
        setVpnTransportActive();
        home.btnSelectMoreServers.performClick();
        assertEquals("Please disconnect the vpn and then try new one.", ShadowToast.getTextOfLatestToast());
        // With a VPN active, the toast is the only response: no dialog was created at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectAndDisconnectWithAdsOff() {
        // With ads off, MainActivity loads nothing, so mInterstitialAd stays at the null setUp
        // gave it and clicking connects at once.
        MainActivity.adsonoff = false;
        HomeActivity home = startApp().get();
        assertNull(MainActivity.mInterstitialAd);
        home.btnConnect.performClick();
        assertEquals(decodedConfig(), OpenVPNService.config);
        assertEquals(prefs.getString("serverUserName", null), OpenVPNService.userName);
        assertEquals(prefs.getString("serverPassword", null), OpenVPNService.password);
        assertEquals("CONNECTING", home.btnConnect.getText().toString());
        idle();
        // After idle delivers the queued CONNECTED report, the label reads DISCONNECTED and
        // vpnStart is true.
        assertEquals("DISCONNECTED", home.btnConnect.getText().toString());
        assertTrue(home.vpnStart);

        home.btnConnect.performClick();
        // The second click stops the tunnel at once: config is cleared before any broadcast is
        // delivered.
        assertNull(OpenVPNService.config);
        assertEquals("Disconnect Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("CONNECT", home.btnConnect.getText().toString());
        idle();
        assertFalse(home.vpnStart);
        // Stopping reports DISCONNECTED, yet the status must be back at NOPROCESS once the app has
        // handled that report.
        assertEquals(OpenVPNService.DEFAULT_STATUS, OpenVPNService.status);
    }

    @Test
    public void adIsShownBeforeConnecting() {
        HomeActivity home = startApp().get();
        assertNotNull(MainActivity.mInterstitialAd);
        home.btnConnect.performClick();
        // With an ad loaded, the click only shows it; the tunnel starts after the ad is dismissed
        // on the next idle.
        assertNull(OpenVPNService.config);
        idle();  // the ad is dismissed
        // The ad is used once: after dismissal it is cleared, so the reconnect below starts the
        // tunnel without another ad.
        assertNull(MainActivity.mInterstitialAd);
        assertEquals(decodedConfig(), OpenVPNService.config);
        assertTrue(home.vpnStart);

        home.btnConnect.performClick();
        idle();
        home.btnConnect.performClick();
        assertEquals(decodedConfig(), OpenVPNService.config);
    }

    @Test
    public void connectWithoutConsentAsksForItThenConnects() {
        MainActivity.adsonoff = false;
        HomeActivity home = startApp().get();
        // A non-null prepare result means consent is missing, so the click must ask for it instead
        // of connecting.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        home.btnConnect.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        // The consent request uses request code 1, which the home screen's result handler must
        // match to connect afterwards.
        assertEquals(1, ask.requestCode);
        assertNull(OpenVPNService.config);
        assertFalse(home.vpnStart);
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, null);  // the user grants consent
        assertEquals(decodedConfig(), OpenVPNService.config);
        assertTrue(home.vpnStart);
    }

    @Test
    public void configWithoutRemoteDoesNotConnect() {
        MainActivity.adsonoff = false;
        HomeActivity home = startApp().get();
        // A config with no remote line makes startVpn throw, and the home screen must then offer a
        // different server instead of marking itself connected.
        prefs.edit().putString("serverConfig", Base64.encodeToString("client\ndev tun\n".getBytes(), Base64.DEFAULT)).commit();
        home.btnConnect.performClick();
        idle();
        assertNull(OpenVPNService.config);
        assertFalse(home.vpnStart);
        assertEquals("Try Different\nServer", home.btnConnect.getText().toString());
    }

    @Test
    public void connectionStatesDriveLabelOnlyWhileShown() {
        ActivityController<HomeActivity> controller = startApp();
        HomeActivity home = controller.get();
        // RECONNECTING shows the same label as connecting, while the other states and a missing
        // state must leave it unchanged.
        broadcastState("RECONNECTING");
        assertEquals("CONNECTING", home.btnConnect.getText().toString());
        for (String state : new String[]{"WAIT", "AUTH", "NONETWORK", null}) {
            broadcastState(state);
            assertEquals("CONNECTING", home.btnConnect.getText().toString());
        }
        controller.pause();
        // Once the screen is paused, even CONNECTED must change neither the label nor vpnStart, so
        // the receiver acts only while the screen is shown.
        broadcastState("CONNECTED");
        assertEquals("CONNECTING", home.btnConnect.getText().toString());
        assertFalse(home.vpnStart);
    }

    @Test
    public void resumeWithVpnActiveShowsStoredServerConnected() {
        ActivityController<HomeActivity> controller = startApp();
        controller.pause();
        prefs.edit().putString("serverName", "Stored").commit();
        setVpnTransportActive();
        // Resuming rereads both the stored server and the network's VPN transport, showing the
        // connected state without any broadcast.
        controller.resume();
        HomeActivity home = controller.get();
        assertEquals("Stored", home.txtSelectedCountry.getText().toString());
        assertEquals("DISCONNECTED", home.btnConnect.getText().toString());
        assertTrue(home.vpnStart);
    }

    @Test
    public void moreOpensMoreScreen() {
        HomeActivity home = startApp().get();
        home.imgMore.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next).setup().get();
        // A non-null content view shows the More screen set its layout.
        assertNotNull(shadowOf(more).getContentView());
    }
}
