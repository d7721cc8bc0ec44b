package app.listeners;

import android.content.Intent;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.LogoActivity;
import com.dorratia.manovigyan.activity.StartActivity;

/**
 * Runnable to navigate to the StartActivity
 */
public class NavigateRunnable implements Runnable {
    /**
     * the owning activity
     */
    public final LogoActivity activity;

    /**
     * Constructor
     * @param activity the LogoActivity from which this is called
     */
    public NavigateRunnable(LogoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runnable for start activity. Navigates to the StartActivity by
     * creating an intent.
     */
    @Override
    public void run() {
        // Starting StartActivity before finishing this one keeps the task from being left empty
        // while switching.
        Intent i = new Intent(activity.getBaseContext(), StartActivity.class);
        activity.startActivity(i);
        // close this activity
        activity.finish();
        // Called after finish() so these enter and exit animations replace the default transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
