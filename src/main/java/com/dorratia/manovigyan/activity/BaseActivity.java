package com.dorratia.manovigyan.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;

import app.storage.StartupHelper;

/**
 * Base of every screen: opens the content database and plays the click and answer sounds.
 */
public class BaseActivity extends Activity {

    public StartupHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the database from the assets on the first run.
        dbHelper = new StartupHelper(this, true);
    }

    /**
     * Plays the named sound asset. A sound that can't be played is skipped, so a click never fails
     * because of it.
     */
    public void playSound(String assetName) {
        // Created outside the try so the catch can still release it. Every call makes its own
        // player, so sounds can overlap.
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = getAssets().openFd(assetName)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Each player frees itself when its sound ends. Nothing else keeps a reference to it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Covers a missing asset or a failed prepare: the player is freed and the call returns
            // quietly.
            player.release();
        }
    }

    /**
     * The display size in pixels.
     */
    public Point getDisplaySize() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
