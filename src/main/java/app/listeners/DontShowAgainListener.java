/*
 * Click handler for a dialog's opt-out button: it plays the click sound, stores true under
 * "dontshowagain" when an editor was given, then dismisses the dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class DontShowAgainListener implements View.OnClickListener {

    public final StartActivity activity;
    public final SharedPreferences.Editor editor;

    public DontShowAgainListener(StartActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is saved before the dialog closes; a null
            // editor skips saving but still dismisses.
            editor.commit();
        }
        activity.dialog.dismiss();
    }
}
