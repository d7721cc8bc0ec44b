/*
 * Handles the BookActivity back button: it clears running animations, plays the click animation on
 * the back image, and then leaves through finishWithAd.
 */
package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.BookActivity;

public class BackClickListener implements View.OnClickListener {
    public final BookActivity activity;

    public BackClickListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearAnimations();
        activity.backImage.startAnimation(activity.animation);
        activity.finishWithAd();
    }
}
