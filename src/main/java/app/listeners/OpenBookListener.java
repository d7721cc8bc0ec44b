/*
 * Click handler for the banner image. It clears the top-row animations, pulses the banner and
 * plays the click sound, then opens BookActivity with the push-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.BookActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class OpenBookListener implements View.OnClickListener {

    public final StartActivity activity;

    public OpenBookListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearTopAnimations();
        activity.bannerImage.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");

        Intent openBook = new Intent(activity, BookActivity.class);
        // Unlike the QuescatActivity launchers, no "pagename" extra is sent; only the category
        // label travels to BookActivity.
        openBook.putExtra("category", "NCERT \u0915\u0915\u094d\u0937\u093e 11 \u0914\u0930 12");
        activity.startActivity(openBook);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
