/*
 * Click handler that only dismisses the StartActivity's current dialog, with no sound, unlike the
 * other dialog buttons.
 */
package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class DismissListener implements View.OnClickListener {

    public final StartActivity activity;

    public DismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
