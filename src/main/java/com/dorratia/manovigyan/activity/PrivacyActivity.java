/*
 * Inflates the privacy layout on top of BaseActivity's setup; the page's content comes from that
 * layout alone.
 */
package com.dorratia.manovigyan.activity;

import android.os.Bundle;

import com.dorratia.manovigyan.R;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
