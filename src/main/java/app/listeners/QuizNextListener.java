package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dorratia.manovigyan.activity.QuizActivity;

/**
 * Click handler for the next button in the QuizActivity
 */
public class QuizNextListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuizActivity activity;

    /**
     * Constructor
     * @param activity the QuizActivity from which this is called
     */
    public QuizNextListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the next button in the QuizActivity
     */
    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.nextButton.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");
        // The next question is allowed only after an answer is chosen; otherwise the user gets a
        // reminder toast.
        if (activity.answered) {
            // Alternating left and right exit animations send the options out toward opposite
            // sides.
            activity.optionALayout.startAnimation(activity.slideOutAnimation);
            activity.optionBLayout.startAnimation(activity.rightExitAnimation);
            activity.optionCLayout.startAnimation(activity.slideOutAnimation);
            activity.optionDLayout.startAnimation(activity.rightExitAnimation);
            activity.questionText.startAnimation(activity.questionExitAnimation);
            // wait for the exit animations before showing the next question
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.advanceOrShowResult();
                }
            }, 1100);
        } else {
            Toast.makeText(activity, "कृपया उत्तर पर क्लिक करें ", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
