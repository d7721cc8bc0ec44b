package app.listeners;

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
     * market: scheme.
     */
    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(goToMarket);
    }
}
