/*
 * Click handler for the second top icon. It plays the click sound, clears the top-row animations
 * and pulses topIconTwo. Then it opens QuescatActivity with pagename "notestopic" and a fixed
 * category label, using the push-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class NotesListener implements View.OnClickListener {

    public final StartActivity activity;

    public NotesListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearTopAnimations();
        activity.topIconTwo.startAnimation(activity.pulseAnimation);

        Intent openNotes = new Intent(activity, QuescatActivity.class);
        openNotes.putExtra("pagename", "notestopic");
        openNotes.putExtra("category", "\u0928\u094b\u091f\u094d\u0938 \u0935\u093f\u0935\u0930\u0923");
        activity.startActivity(openNotes);
        // overridePendingTransition must follow startActivity directly to replace the default
        // animation for this launch.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
