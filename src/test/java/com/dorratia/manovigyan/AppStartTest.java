/*
 * Robolectric tests of the launch path. The first resolves the package's launcher intent and
 * drives LogoActivity's delayed hand-off by advancing the main looper in two steps. It then builds
 * the home screen from the started intent and checks which views are wired. The second opens the
 * exit dialog twice, first staying and then leaving.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.dorratia.manovigyan.activity.LogoActivity;
import com.dorratia.manovigyan.activity.StartActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Start: the launcher activity shows the app name and hands over to the home screen (licence check
 * in force), and back on the home screen opens the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchShowsSplashThenHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LogoActivity.class.getName(), launch.getComponent().getClassName());
        // start is taken before setup, so the delay is measured from a moment no later than when
        // onCreate posted the runnable.
        long start = SystemClock.uptimeMillis();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        assertEquals("मनोविज्ञान", ((TextView) logo.findViewById(R.id.logoText)).getText().toString());

        // Still on the splash just before the delay ends (setup itself advances the clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + LogoActivity.SPLASH_DELAY - 1 - SystemClock.uptimeMillis()));
        // After that idle the clock reads start + 1999. The runnable was posted no earlier than
        // start, so it is due at start + 2000 or later and has not run yet.
        assertNull(shadowOf(logo).getNextStartedActivity());
        assertFalse(logo.isFinishing());
        // A further full delay is enough to pass the due time and run the runnable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogoActivity.SPLASH_DELAY));
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the splash removed itself rather than staying under the home screen.
        assertTrue(logo.isFinishing());

        StartActivity home = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // adView and virinchi are shown even though the check fails; only the listener wiring
        // depends on it.
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        assertTrue(home.findViewById(R.id.adView).isShown());
        assertTrue(home.findViewById(R.id.virinchi).isShown());
        // Licence check fails for this package: icons stay unwired.
        assertNull(home.topIconFour);
        assertNull(home.bannerImage);
        assertFalse(home.findViewById(R.id.virinchi).hasOnClickListeners());
        assertFalse(home.findViewById(R.id.prayas).hasOnClickListeners());
    }

    @Test
    public void backOpensExitDialog() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.onBackPressed();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay.isShowing());
        stay.findViewById(R.id.noexitButton).performClick();
        assertFalse(stay.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        // Each back press builds a fresh dialog, so the first one's state does not carry over.
        assertNotSame(stay, leave);
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.exitButton).performClick();
        assertFalse(leave.isShowing());
        // exitButton both closes the dialog and finishes the activity.
        assertTrue(home.isFinishing());
    }
}
