package app.listeners;

import android.os.AsyncTask;
import android.util.Log;

import com.dorratia.manovigyan.activity.StoryActivity;

/**
 * Task to asynchronously load the Story.
 */
public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * the owning activity
     */
    public final StoryActivity activity;

    /**
     * Constructor
     * @param activity the StoryActivity from which this is called
     */
    public StoryLoadTask(StoryActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    public Void doInBackground(Void... args) {
        activity.pages.clear();
        try {
            // A failure leaves pages empty; it is logged.
            activity.pages.addAll(activity.dbHelper.getShorts());
        } catch (Exception e) {
            Log.e("StoryLoadTask", "Could not load the pages", e);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    public void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        super.onPostExecute(result);
        // Each button gets the listener that pages its own way; the listeners are set only after
        // loading finishes.
        activity.nextButton.setOnClickListener(new StoryNextListener(activity));
        activity.previousButton.setOnClickListener(new StoryPrevListener(activity));
    }
}
