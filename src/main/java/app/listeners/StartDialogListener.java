/*
 * Opens a feedback dialog from the start screen's messages button. After the pulse and click
 * sound, it builds a new Dialog from the start_feedback layout and stores its buttons and inputs
 * as activity fields. It then wires the close and send listeners, which are built with the
 * activity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.StartActivity;

/**
 * Click handler for the messages button
 */
public class StartDialogListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StartActivity activity;

    /**
     * Constructor
     * @param activity the StartActivity from which it is called
     */
    public StartDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the messages button
     */
    @Override
    public void onClick(View view) {
        activity.clearBottomAnimations();
        activity.bottomIconThree.startAnimation(activity.pulseAnimation);
        activity.playSound("click.mp3");

        // A new Dialog replaces activity.dialog on every click, and the view fields below are
        // reassigned with it.
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(R.layout.start_feedback);
        // These lookups go through the dialog, not the activity, and must follow setContentView.
        activity.closeButton = activity.dialog
                .findViewById(R.id.closeButton);
        activity.sendButton = activity.dialog
                .findViewById(R.id.sendButton);
        activity.commentInput = activity.dialog
                .findViewById(R.id.commentInput);
        activity.subjectInput = activity.dialog
                .findViewById(R.id.subjectInput);
        activity.closeButton.setOnClickListener(new MessageCloseListener(activity));
        activity.sendButton.setOnClickListener(new SendFeedbackListener(activity));
        // The transparent window background drops the default dialog background, so only the
        // layout's own drawing shows.
        activity.dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.show();
    }
}
