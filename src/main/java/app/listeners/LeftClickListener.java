package app.listeners;

import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.BookActivity;

/**
 * Click listener for the class 11 button
 */
public class LeftClickListener implements View.OnClickListener {
    /**
     * the owning activity
     */
    public final BookActivity activity;

    /**
     * Constructor
     * @param activity the associated BookActivity
     */
    public LeftClickListener(BookActivity activity) {
        this.activity = activity;
    }

    /**
     * Click handler for the class 11 button
     */
    @Override
    public void onClick(View view) {
        activity.clearAnimations();
        activity.playSound("click.mp3");
        activity.leftButton.startAnimation(activity.animation);
        // Items are loaded for "class11" before the backgrounds swap, so the left button takes the
        // selected drawable and the right the plain one.
        activity.loadItems("class11");
        // These two resource ids form a pair with the ones in RightClickListener, which assigns
        // them the other way round.
        activity.rightButton.setBackgroundResource(R.drawable.class_button_plain);
        activity.leftButton.setBackgroundResource(R.drawable.class_button_selected);
    }
}
