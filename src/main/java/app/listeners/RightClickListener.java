package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.BookActivity;

/**
 * Click listener for the class 12 button
 */
public class RightClickListener implements View.OnClickListener {

    public final BookActivity activity;

    /**
     * Constructor
     * @param activity the associated BookActivity
     */
    public RightClickListener(BookActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the class 12 button
     */
    @Override
    public void onClick(View view) {
        activity.clearAnimations();
        activity.playSound("click.mp3");
        activity.rightButton.startAnimation(activity.animation);
        // Same drawable pair as LeftClickListener, swapped, so that exactly one class button looks
        // selected.
        activity.leftButton.setBackgroundResource(R.drawable.class_button_plain);
        activity.rightButton.setBackgroundResource(R.drawable.class_button_selected);
        // Here the items load after the backgrounds change, the reverse of LeftClickListener's
        // order.
        activity.loadItems("class12");
    }
}
