/*
 * Click handler for the result dialog's left button: it pulses that icon, zeroes the answered,
 * correct, wrong and attempt counters, calls advanceOrShowResult, then dismisses the result
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.QuizActivity;

public class QuizResetListener implements View.OnClickListener {

    public final QuizActivity activity;

    public QuizResetListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialogAnimations();
        activity.dialogIconLeft.startAnimation(activity.pulseAnimation);
        activity.answeredCount = 0;
        activity.correctCount  = 0;
        activity.wrongCount    = 0;
        activity.attemptCount  = 0;
        // The counters are reset first, so advanceOrShowResult runs against a fresh quiz state.
        activity.advanceOrShowResult();
        activity.resultDialog.dismiss();
    }
}
