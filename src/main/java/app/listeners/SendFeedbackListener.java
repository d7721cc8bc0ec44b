/*
 * Click handler that validates the subject and comment fields, then sends feedback as an email
 * through a chooser and closes the activity. It shows one field error per click, and a toast when
 * no mail app can handle the intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorratia.manovigyan.activity.StartActivity;

public class SendFeedbackListener implements View.OnClickListener {

    public final StartActivity activity;

    public SendFeedbackListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.sendButton.startAnimation(activity.pulseAnimation);

        String message = activity.commentInput.getText().toString();

        // The subject is checked first, so an empty comment is flagged only once a subject is
        // present.
        if (TextUtils.isEmpty(activity.subjectInput.getText().toString())) {
            activity.subjectInput.setError("Subject cannot be Empty");
        } else if (TextUtils.isEmpty(message)) {
            activity.commentInput.setError("Comment cannot be Empty");
        } else {
            // Three blank lines and a fixed signature label are appended after the user's comment.
            String cleanMessage = message + "\n\n\n"
                    + "\u092e\u0928\u094b\u0935\u093f\u091c\u094d\u091e\u093e\u0928";

            String[] recipients = {"feedback@mail.example"};

            Intent intent = new Intent(Intent.ACTION_SEND);
            // The mailto: data with a text/plain type, wrapped in a chooser, lets the user pick
            // any app that accepts the send intent.
            intent.setDataAndType(Uri.parse("mailto:"), "text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.subjectInput.getText().toString());
            intent.putExtra(Intent.EXTRA_TEXT, cleanMessage);

            try {
                activity.startActivity(Intent.createChooser(intent, "Send mail..."));
                // The activity finishes only once the chooser has started; on
                // ActivityNotFoundException it stays open with the user's text intact.
                activity.finish();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
