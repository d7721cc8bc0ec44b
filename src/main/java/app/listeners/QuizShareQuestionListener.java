package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.activity.QuizActivity;

/**
 * Click handler for the question share button
 */
public class QuizShareQuestionListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuizActivity activity;

    /**
     * Constructor
     * @param activity the QuizActivity from which this is called
     */
    public QuizShareQuestionListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the question share button
     */
    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        activity.shareButton.startAnimation(activity.pulseAnimation);

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Literal backslash-n sequences in the stored question become real line breaks in the
        // shared text.
        String questionText = new StringBuilder(
                "प्रश्न:- ")
                .append((activity.questions.get(activity.currentIndex).question)
                        .replace("\\n", "\n")).toString();

        StringBuilder questionandanswer = new StringBuilder(questionText)
                .append("\nउत्तर:- ");

        // append the text of the correct option
        switch (activity.questions.get(activity.currentIndex).answer) {
            case "a":
                questionandanswer.append(activity.questions
                        .get(activity.currentIndex).optionA);
                break;
            case "b":
                questionandanswer
                        .append(activity.questions.get(activity.currentIndex).optionB);
                break;
            case "c":
                questionandanswer
                        .append(activity.questions.get(activity.currentIndex).optionC);
                break;
            case "d":
                questionandanswer
                        .append(activity.questions.get(activity.currentIndex).optionD);
                break;

            default:
                questionandanswer.append(activity.questions
                        .get(activity.currentIndex).optionA);
                break;
        }
        send.putExtra(Intent.EXTRA_TEXT, questionandanswer.toString());
        activity.startActivity(Intent.createChooser(send, "Share App"));
    }
}
