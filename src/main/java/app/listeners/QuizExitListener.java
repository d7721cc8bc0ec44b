package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.QuizActivity;

/**
 * Click handler for the quit exam button in QuizActivity
 */
public class QuizExitListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuizActivity activity;

    /**
     * Constructor
     * @param activity the QuizActivity from which this is called
     */
    public QuizExitListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the quit exam button in QuizActivity
     */
    @Override
    public void onClick(View view) {
        // This uses clearDialogAnimations rather than clearButtonAnimations, and the click
        // animation is likely cut short by finish().
        activity.clearDialogAnimations();
        activity.nextButton.startAnimation(activity.pulseAnimation);
        activity.finish();
    }
}
