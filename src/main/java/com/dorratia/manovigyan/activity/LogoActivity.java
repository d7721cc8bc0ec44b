package com.dorratia.manovigyan.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dorratia.manovigyan.R;

import app.listeners.NavigateRunnable;

/**
 * Splash screen: shows the app's name, then hands over to the home screen.
 */
public class LogoActivity extends BaseActivity {

    /**
     * Milliseconds before NavigateRunnable runs. AppStartTest times its checks against this value.
     */
    public static final int SPLASH_DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        new Handler().postDelayed(new NavigateRunnable(this), SPLASH_DELAY);
    }
}
