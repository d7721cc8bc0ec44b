package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class StartAnimationListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartAnimationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        // Pulses the start button as the dialog closes. Nothing is launched from here.
        activity.startButton.startAnimation(activity.pulseAnimation);
        activity.dialog.dismiss();
    }
}
