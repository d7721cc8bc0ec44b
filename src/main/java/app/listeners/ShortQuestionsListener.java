/*
 * Click handler for the fourth top icon. It plays the click sound, clears the top-row animations
 * and pulses topIconFour. Then it opens QuescatActivity with pagename "short" and a fixed category
 * label, using the push-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class ShortQuestionsListener implements View.OnClickListener {

    public final StartActivity activity;

    public ShortQuestionsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearTopAnimations();
        activity.topIconFour.startAnimation(activity.pulseAnimation);

        Intent openShortQuestions = new Intent(activity, QuescatActivity.class);
        // The same activity serves every top-row launcher; this "short" value and the label are
        // what distinguish it.
        openShortQuestions.putExtra("pagename", "short");
        openShortQuestions.putExtra("category", "\u091b\u094b\u091f\u0947 \u0905\u0927\u094d\u092f\u093e\u092f");
        activity.startActivity(openShortQuestions);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
