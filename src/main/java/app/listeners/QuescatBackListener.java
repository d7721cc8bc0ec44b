package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.activity.QuescatActivity;

/**
 * Click handler for the "back" button in the QuescatActivity
 */
public class QuescatBackListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final QuescatActivity activity;

    /**
     * Constructor
     * @param activity the QuescatActivity from which this is called
     */
    public QuescatBackListener(QuescatActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the "back" button in the QuescatActivity
     */
    @Override
    public void onClick(View view) {
        // Unlike the other back listeners, running animations are not cleared first.
        activity.backButton.startAnimation(activity.animation);
        activity.goBack();
    }
}
