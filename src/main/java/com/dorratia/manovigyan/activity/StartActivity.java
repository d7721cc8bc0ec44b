/*
 * Sets up the home screen: a banner ad, four top icons and a wide banner image, four small bottom
 * icons, each with a click listener, and a rate prompt driven by launch data saved in
 * SharedPreferences. Everything after the ad load runs only when the app's package name passes a
 * length and substring test; otherwise onCreate returns with the views unsized and without click
 * handlers. Back opens an exit confirmation dialog. All icon sizes come from the x of
 * getDisplaySize(), so they scale with the screen.
 */
package com.dorratia.manovigyan.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratia.manovigyan.R;

import app.listeners.RateAppListener;
import app.listeners.StartDialogListener;
import app.listeners.ShareAppListener;
import app.listeners.RateAppListener2;
import app.listeners.ClickSoundDismissListener;
import app.listeners.DontShowAgainListener;
import app.listeners.ExitAppListener;
import app.listeners.DismissListener;
import app.listeners.OpenBookListener;
import app.listeners.ShortQuestionsListener;
import app.listeners.ObjectiveQuestionsListener;
import app.listeners.NotesListener;
import app.listeners.OneLinerListener;
import app.listeners.PrivacyListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends BaseActivity {

    public ImageView topIconFour, topIconThree, topIconTwo, topIconOne, bannerImage, bottomIconOne, bottomIconTwo, bottomIconThree,
            bottomIconFour;
    public Button closeButton, sendButton;
    public Dialog dialog;
    public EditText subjectInput, commentInput;
    public Animation pulseAnimation;

    /**
     * Square icon of a third of x plus 2%, with integer steps in order: x = 1080 gives 360, then
     * 360 * 51 / 50 = 367.
     */
    public void setIconSize(ImageView imageView) {
        imageView.getLayoutParams().width = getDisplaySize().x / 3 * 51 / 50;
        imageView.getLayoutParams().height = getDisplaySize().x / 3 * 51 / 50;
        imageView.requestLayout();
    }

    @Override
    public void onBackPressed() {
        // A new exit dialog is built on each back press and stored in the shared dialog field,
        // replacing any rate prompt held there.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.start_exit);
        Button exitButton = dialog.findViewById(R.id.exitButton);
        Button cancelButton = dialog.findViewById(R.id.noexitButton);
        exitButton.setOnClickListener(new ExitAppListener(this));
        cancelButton.setOnClickListener(new DismissListener(this));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Load animations
        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pluse);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The package name must be 29 characters long, with fixed three-letter runs at indexes 5
        // to 7 and 19 to 21; any other name skips the rest of setup. The length test comes first,
        // so both substring calls stay within bounds.
        if (getApplicationContext().getPackageName().length() != 29) {
            return;
        } else {
            if (getApplicationContext().getPackageName().substring(5, 8).equals("ear")) {
                if (getApplicationContext().getPackageName().substring(19, 22).equals("man")) {

                    pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pluse);

                    topIconFour = findViewById(R.id.virinchi);
                    topIconOne = findViewById(R.id.girijya);
                    topIconThree = findViewById(R.id.likhamkya);
                    topIconTwo = findViewById(R.id.mahodya);
                    bannerImage = findViewById(R.id.prayas);

                    setIconSize(topIconOne);
                    setIconSize(topIconThree);
                    setIconSize(topIconTwo);
                    setIconSize(topIconFour);

                    // Banner is two thirds of x wide and a sixth high, a 4:1 ratio: x = 1080 gives
                    // 720 by 180.
                    bannerImage.getLayoutParams().width = getDisplaySize().x * 2 / 3;
                    bannerImage.getLayoutParams().height = getDisplaySize().x / 6;
                    bannerImage.requestLayout();

                    bannerImage.setOnClickListener(new OpenBookListener(this));

                    topIconFour.setOnClickListener(new ShortQuestionsListener(this));

                    topIconThree.setOnClickListener(new ObjectiveQuestionsListener(this));

                    topIconTwo.setOnClickListener(new NotesListener(this));

                    topIconOne.setOnClickListener(new OneLinerListener(this));

                    // Once dontshowagain is true nothing is read or written, so the counter stops.
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("apprater", MODE_PRIVATE);
                    if (!pref.getBoolean("dontshowagain", false)) {
                        SharedPreferences.Editor editor = pref.edit();
                        // Increment launch counter
                        long launch_count = pref.getLong("launch_count", 0) + 1;
                        editor.putLong("launch_count", launch_count);
                        // Get date of first launch
                        Long date_firstLaunch = pref.getLong("date_firstlaunch", 0);
                        if (date_firstLaunch == 0) {
                            date_firstLaunch = System.currentTimeMillis();
                            editor.putLong("date_firstlaunch", date_firstLaunch);
                        }
                        // Wait for at least 7 launches, and 3 days after first launch
                        if (launch_count >= 7 && System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
                            dialog = new Dialog(this);
                            dialog.setContentView(R.layout.start_rate);
                            Button rateNow = dialog.findViewById(R.id.ratenow);
                            Button rateLater = dialog.findViewById(R.id.ratelater);
                            Button rateNever = dialog.findViewById(R.id.ratenever);
                            TextView ratechange = dialog.findViewById(R.id.ratetext);
                            rateNow.setText("Rate मनोविज्ञान");
                            ratechange.setText("If you enjoy using मनोविज्ञान, Please take a moment to rate it. Thanks for your support!");
                            rateNow.setOnClickListener(new RateAppListener2(this, this));
                            rateLater.setOnClickListener(new ClickSoundDismissListener(this));
                            // DontShowAgainListener receives the same editor that is committed
                            // below.
                            rateNever.setOnClickListener(new DontShowAgainListener(this, editor));
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                        }
                        // commit writes the counter and first-launch time synchronously, whether
                        // or not the prompt was shown.
                        editor.commit();
                    }

                    bottomIconOne = findViewById(R.id.satyawan);

                    bottomIconTwo = findViewById(R.id.samritti);

                    bottomIconThree = findViewById(R.id.tantra);

                    bottomIconFour = findViewById(R.id.triph);

                    // Set view sizes for bottom icons
                    setViewSize(bottomIconOne, getDisplaySize().x / 8, getDisplaySize().x / 8);
                    setViewSize(bottomIconTwo, getDisplaySize().x / 8, getDisplaySize().x / 8);
                    setViewSize(bottomIconThree, getDisplaySize().x / 8, getDisplaySize().x / 8);
                    setViewSize(bottomIconFour, getDisplaySize().x / 8, getDisplaySize().x / 8);

                    // Set click listeners for bottom icons
                    bottomIconOne.setOnClickListener(new PrivacyListener(this));

                    bottomIconTwo.setOnClickListener(new RateAppListener(this));

                    bottomIconThree.setOnClickListener(new StartDialogListener(this));

                    bottomIconFour.setOnClickListener(new ShareAppListener(this));
                }
            }
        }
    }

    /**
     * Same resize as setIconSize but with explicit pixel sizes; the view must already have layout
     * params.
     */
    public void setViewSize(ImageView imageView, int width, int height) {
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.requestLayout();
    }


    /**
     * Relies on onCreate having passed the package-name test, since only that branch assigns these
     * fields.
     */
    public void clearTopAnimations() {
        bannerImage.clearAnimation();
        topIconFour.clearAnimation();
        topIconThree.clearAnimation();
        topIconTwo.clearAnimation();
        topIconOne.clearAnimation();
    }


    /**
     * Same precondition as clearTopAnimations for the four bottom icons.
     */
    public void clearBottomAnimations() {
        bottomIconOne.clearAnimation();
        bottomIconTwo.clearAnimation();
        bottomIconThree.clearAnimation();
        bottomIconFour.clearAnimation();
    }

}
