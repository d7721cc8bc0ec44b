/*
 * Click handler that plays the click sound and then dismisses the dialog held by the given
 * StartActivity.
 */
package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class ClickSoundDismissListener implements View.OnClickListener {

    public final StartActivity activity;

    public ClickSoundDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
    }
}
