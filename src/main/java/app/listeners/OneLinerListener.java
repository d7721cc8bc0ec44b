/*
 * Click handler for the first top icon. It plays the click sound, clears the top-row animations
 * and pulses topIconOne. Then it starts QuescatActivity with pagename "onelinertopic" and a fixed
 * category label, using the push-left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorratia.manovigyan.R;
import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StartActivity;

public class OneLinerListener implements View.OnClickListener {

    public final StartActivity activity;

    public OneLinerListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearTopAnimations();
        activity.topIconOne.startAnimation(activity.pulseAnimation);

        Intent openOneLiner = new Intent(activity, QuescatActivity.class);
        // Only this extra and the label separate this launch from the notes, question and short
        // listeners, which start the same activity.
        openOneLiner.putExtra("pagename", "onelinertopic");
        openOneLiner.putExtra("category",
                "\u090f\u0915 \u0932\u093e\u0907\u0928\u0930 \u092a\u094d\u0930\u0936\u094d\u0928 \u0909\u0924\u094d\u0924\u0930");
        activity.startActivity(openOneLiner);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
