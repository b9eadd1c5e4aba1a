package com.evtetec.wdpro.park.activities;

import android.os.Bundle;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.park.R;

/**
 * A full-screen loading indicator; like the splash and the tutorial it never shows the network
 * banner.
 */
public class LoaderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);
    }
}
