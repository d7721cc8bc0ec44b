package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.dorratia.manovigyan.activity.StoryActivity;

/**
 * Click handler for the "previous" button the StoryActivity
 */
public class StoryPrevListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StoryActivity activity;

    /**
     * Constructor
     * @param activity the StoryActivity from which this is called
     */
    public StoryPrevListener(StoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the previous button the StoryActivity.
     * Every fourth click shows an interstitial ad first.
     */
    @Override
    public void onClick(View view) {
        // Increments the same activity.clickCount counter as StoryNextListener, so every fourth
        // click in either direction triggers the ad path.
        activity.clickCount++;
        activity.clearAnimations();
        activity.playSound("click.mp3");
        activity.previousButton.startAnimation(activity.fadeAnimation);
        if (activity.clickCount % 4 == 0) {
            // Closing the ad reloads one and then moves back a page; that page change comes only
            // from this callback when the ad is shown.
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    StoryActivity.loadInterstitialAd(activity);
                    activity.showPreviousPage();
                }
            });
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                // Falls back to the page change at once when no ad is loaded yet.
                activity.showPreviousPage();
            }
            // Requests a fresh ad on each fourth click regardless of whether one was shown.
            StoryActivity.loadInterstitialAd(activity);
        }
        else {
            activity.showPreviousPage();
        }
    }
}
