package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

        // A new Dialog is built on every click and stored on the activity, replacing the previous
        // reference; the close and send listeners reach it through that field.
        activity.dialog = new Dialog(activity);
        // Raw resource ids are used here, so they must match the generated R values; a changed
        // layout or view id makes findViewById return null and the casts or listener setup fail.
        activity.dialog.setContentView(2131427381);
        activity.startButton = (Button) activity.dialog
                .findViewById(2131230825);
        activity.aboutButton = (Button) activity.dialog
                .findViewById(2131230829);
        activity.secondInput = (EditText) activity.dialog
                .findViewById(2131231194);
        activity.firstInput = (EditText) activity.dialog
                .findViewById(2131230814);
        activity.startButton.setOnClickListener(new StartAnimationListener(activity));
        activity.aboutButton.setOnClickListener(new SendFeedbackListener(activity));
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.show();
    }
}
