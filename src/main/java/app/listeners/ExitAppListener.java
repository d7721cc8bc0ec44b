/*
 * Click handler that plays the click sound, dismisses the dialog, then finishes the StartActivity
 * and every activity below it sharing its task affinity.
 */
package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class ExitAppListener implements View.OnClickListener {

    public final StartActivity activity;

    public ExitAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        activity.finish();
        activity.finishAffinity();
    }
}
