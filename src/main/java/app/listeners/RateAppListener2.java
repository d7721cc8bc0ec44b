package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.manovigyan.activity.StartActivity;

public class RateAppListener2 implements View.OnClickListener {

    public final StartActivity activity;
    public final Context context;

    public RateAppListener2(StartActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Dismisses the dialog, then opens this app's store listing, by its package name, through the
     * market: scheme, or on the web when no store app is installed.
     */
    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the web page
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
