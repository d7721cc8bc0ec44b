package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.QuizActivity;

/**
 * Click handler for the "back" button in the QuizActivity
 */
public class QuizButtonListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuizActivity activity;

    /**
     * Constructor
     * @param activity the QuizActivity from which this is called
     */
    public QuizButtonListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the "back" button in the QuizActivity
     */
    @Override
    public void onClick(View view) {
        // Running animations are cleared before the back animation so it plays from the start, and
        // exitQuiz then handles leaving the activity.
        activity.clearButtonAnimations();
        activity.homeButton.startAnimation(activity.pulseAnimation);
        activity.exitQuiz();
    }
}
