package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

/**
 * Click handler for the share button on the start activity
 */
public class ShareAppListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StartActivity activity;

    /**
     * Constructor
     * @param activity the StartActivity from which this code is called.
     */
    public ShareAppListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Share application dialog chooser
     */
    @Override
    public void onClick(View view) {
        activity.clearBottomAnimations();
        activity.bottomIconFour.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The share text always carries the running package name, so the link follows whatever
        // build is installed.
        send.putExtra(Intent.EXTRA_TEXT, new StringBuilder("Invite you to install this app : https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        // createChooser makes the system show the app picker every time instead of reusing a
        // remembered default.
        activity.startActivity(Intent.createChooser(send, "Share App"));
    }
}
