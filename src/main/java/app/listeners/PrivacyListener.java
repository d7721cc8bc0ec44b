/*
 * Click handler for the first bottom icon: it clears the bottom-row animations, pulses
 * bottomIconOne, plays the click sound and starts PrivacyActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.activity.PrivacyActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class PrivacyListener implements View.OnClickListener {

    public final StartActivity activity;

    public PrivacyListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearBottomAnimations();
        activity.bottomIconOne.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");

        Intent privacy = new Intent(activity, PrivacyActivity.class);
        // No extras and no overridePendingTransition call, so the platform's default transition
        // applies.
        activity.startActivity(privacy);
    }
}
