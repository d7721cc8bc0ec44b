package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.activity.QuizActivity;

/**
 * Click handler for the score share button
 */
public class QuizShareScoreListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuizActivity activity;

    /**
     * Constructor
     * @param activity the QuizActivity from which this is called
     */
    public QuizShareScoreListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the score share button
     */
    @Override
    public void onClick(View view) {
        activity.clearDialogAnimations();
        activity.dialogIconMiddle.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");

        // The message lists total, answered, correct and wrong counts from the activity's fields
        // at the moment of the click.
        send.putExtra(
                Intent.EXTRA_TEXT,
                new StringBuilder("आपने कुल ").append(activity.questions.size())
                        .append(" प्रश्नों में ")
                        .append(activity.answeredCount)
                        .append(" प्रश्नों का उत्तर दिया जिसमे आपका ")
                        .append(activity.correctCount).append(" सही और ")
                        .append(activity.wrongCount).append(" गलत रहा।")
                        .toString());
        activity.startActivity(Intent.createChooser(send, "Share App"));
    }
}
