package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

/**
 * Button listener for the "rate app" button. Opens the app's store page.
 */
public class RateAppListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StartActivity activity;

    /**
     * Constructor
     * @param activity the StartActivity
     */
    public RateAppListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the "rate app" button
     */
    @Override
    public void onClick(View view) {
        // Stopping running animations first lets the rate button's click animation start cleanly.
        activity.clearBottomAnimations();
        activity.bottomIconTwo.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");

        // The market scheme is handled only by an installed store app; without one, startActivity
        // throws ActivityNotFoundException and the catch opens the web page instead.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, so returning to this app does not
        // land on it again.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the web page
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                    .append(activity.getPackageName()).toString())));
        }
    }
}
