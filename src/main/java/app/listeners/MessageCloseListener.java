package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

/**
 * Close button of the message dialog: plays the click, pulses the button, then dismisses the
 * dialog.
 */
public class MessageCloseListener implements View.OnClickListener {

    public final StartActivity activity;

    public MessageCloseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        // Pulses the close button as the dialog closes. Nothing is launched from here.
        activity.closeButton.startAnimation(activity.pulseAnimation);
        // Dismisses whatever activity.dialog holds at click time, so reassigning that field
        // changes which dialog closes.
        activity.dialog.dismiss();
    }
}
