package com.bradebex.vpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bradebex.vpn.R;

/**
 * The More screen opened from the home screen; it shows only its layout.
 */
public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }
}
