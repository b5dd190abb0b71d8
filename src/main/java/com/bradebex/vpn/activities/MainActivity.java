package com.bradebex.vpn.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bradebex.vpn.Global;
import com.bradebex.vpn.NoInternetActivity;
import com.bradebex.vpn.R;
import com.bradebex.vpn.models.ServerModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Launcher: with no active network it opens NoInternetActivity; otherwise it loads the bundled
 * server list into Global.serverList and, with ads on, the interstitial that HomeActivity shows
 * before connecting, then opens HomeActivity.
 */
public class MainActivity extends AppCompatActivity {
    public static boolean adsonoff = true;
    public static InterstitialAd mInterstitialAd;

    /**
     * getActiveNetwork needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetwork() == null) {
            startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
            finish();
            return;
        }
        loadServers();
        if (adsonoff) {
            InterstitialAd.load(this, getString(R.string.splashIntersentialId), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }
                    });
        }
        startActivity(new Intent(MainActivity.this, HomeActivity.class));
        finish();
    }

    /**
     * Replaces Global.serverList with the servers of assets/servers.json, in file order, so a
     * second start in the same process does not list them twice. A failure is only logged.
     */
    private void loadServers() {
        Global.serverList.clear();
        try (InputStream in = getAssets().open("servers.json")) {
            JSONArray servers = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < servers.length(); i++) {
                JSONObject server = servers.getJSONObject(i);
                Global.serverList.add(new ServerModel(server.getString("name"), server.getString("config"),
                        server.getString("image_url"), server.getString("user_name"), server.getString("password")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
