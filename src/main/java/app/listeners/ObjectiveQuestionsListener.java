/*
 * Click handler for the third top icon. It plays the click sound, clears the top-row animations
 * and pulses topIconThree. Then it opens QuescatActivity with pagename "question" and a fixed
 * category label, using the push-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class ObjectiveQuestionsListener implements View.OnClickListener {

    public final StartActivity activity;

    public ObjectiveQuestionsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearTopAnimations();
        activity.topIconThree.startAnimation(activity.pulseAnimation);

        Intent openObjectiveQuestions = new Intent(activity, QuescatActivity.class);
        openObjectiveQuestions.putExtra("pagename", "question");
        openObjectiveQuestions.putExtra("category",
                "\u092c\u0939\u0941\u0935\u0948\u0915\u0932\u094d\u092a\u093f\u0915 \u092a\u094d\u0930\u0936\u094d\u0928");
        activity.startActivity(openObjectiveQuestions);
        // Must come right after startActivity, or the default transition is used instead of the
        // push-left pair.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
