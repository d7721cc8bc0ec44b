package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.dorratia.manovigyan.activity.StoryActivity;

/**
 * Click handler for the next button in the StoryActivity
 */
public class StoryNextListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StoryActivity activity;

    /**
     * Constructor
     * @param activity the StoryActivity from which this is called
     */
    public StoryNextListener(StoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the next button in the StoryActivity.
     * Every fourth click shows an interstitial ad first.
     */
    @Override
    public void onClick(View view) {
        // The counter is shared with StoryPrevListener through activity.clickCount, so clicks in
        // both directions count toward every fourth one.
        activity.clickCount++;
        activity.clearAnimations();
        activity.playSound("click.mp3");
        activity.nextButton.startAnimation(activity.fadeAnimation);
        if (activity.clickCount % 4 == 0) {
            // The listener is set before show() so that closing the ad both reloads one and
            // advances the page; without it the page would not change after the ad.
            activity.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    StoryActivity.loadInterstitialAd(activity);
                    activity.showNextPage();
                }
            });
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                // With no loaded ad the page advances at once, so the click is never lost.
                activity.showNextPage();
            }
            // A load is requested on every fourth click whether the ad was shown or not.
            StoryActivity.loadInterstitialAd(activity);
        }
        else {
            activity.showNextPage();
        }
    }
}
