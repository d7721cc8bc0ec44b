package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.StoryActivity;

/**
 * Click handler for the back button in the StoryActivity
 */
public class StoryBackListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final StoryActivity activity;

    /**
     * Constructor
     * @param activity the StoryActivity from which this is called
     */
    public StoryBackListener(StoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the back button in the StoryActivity
     */
    @Override
    public void onClick(View view) {
        activity.clearAnimations();
        // The fade may not be seen because the activity finishes right after.
        activity.backButton.startAnimation(activity.fadeAnimation);
        activity.playSound("click.mp3");
        activity.finish();
        // overridePendingTransition must follow finish() to replace the default exit animation;
        // the two ids are the enter and exit animation resources.
        activity.overridePendingTransition(R.anim.push_down_out, R.anim.push_right_in);
    }
}
