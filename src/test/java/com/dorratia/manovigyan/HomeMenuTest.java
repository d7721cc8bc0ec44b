/*
 * Robolectric tests of the home menu listeners with the licence check bypassed: setup assigns the
 * icon views to StartActivity's public fields by hand. Each test builds a listener around the
 * activity, calls onClick directly and inspects what was started through the shadow. click and
 * assertQuescat check the target class and extras, and onlyBrowser forces the web fallback. prompt
 * rebuilds the rate dialog so its three buttons can be tested one at a time.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratia.manovigyan.activity.BookActivity;
import com.dorratia.manovigyan.activity.PrivacyActivity;
import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.*;

/**
 * Home menu behind the licence check: the four top icons and the banner, privacy icon and page,
 * share, rate (with its web fallback), the feedback dialog, the rate prompt's buttons and the
 * NCERT book screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    private static final String PLAY = "play.google.com/store/apps/details?id=com.dorratia.manovigyan";
    private StartActivity a;

    @Before
    public void behindLicenceCheck() {
        a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.topIconFour = a.findViewById(R.id.virinchi);
        a.topIconThree = a.findViewById(R.id.likhamkya);
        a.topIconTwo = a.findViewById(R.id.mahodya);
        a.topIconOne = a.findViewById(R.id.girijya);
        a.bannerImage = a.findViewById(R.id.prayas);
        a.bottomIconOne = a.findViewById(R.id.satyawan);
        a.bottomIconTwo = a.findViewById(R.id.samritti);
        a.bottomIconThree = a.findViewById(R.id.tantra);
        a.bottomIconFour = a.findViewById(R.id.triph);
    }

    /**
     * Pops the oldest started intent not yet read, or null when none is left, so each call
     * consumes one.
     */
    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Calls the listener directly instead of performClick, so it runs whether or not the view has
     * that listener attached.
     */
    private Intent click(View.OnClickListener listener, View view, Class<?> screen) {
        listener.onClick(view);
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertQuescat(View.OnClickListener listener, View view, String page, String category) {
        Intent intent = click(listener, view, QuescatActivity.class);
        assertEquals(page, intent.getStringExtra("pagename"));
        assertEquals(category, intent.getStringExtra("category"));
    }

    @Test
    public void topIconsAndBannerOpenTheirScreens() {
        // Each top icon opens QuescatActivity; only the pagename and title differ, and the
        // pagename sets the list's starting level.
        assertQuescat(new ShortQuestionsListener(a), a.topIconFour, "short", "छोटे अध्याय");
        assertQuescat(new ObjectiveQuestionsListener(a), a.topIconThree, "question", "बहुवैकल्पिक प्रश्न");
        assertQuescat(new NotesListener(a), a.topIconTwo, "notestopic", "नोट्स विवरण");
        assertQuescat(new OneLinerListener(a), a.topIconOne, "onelinertopic", "एक लाइनर प्रश्न उत्तर");
        Intent book = click(new OpenBookListener(a), a.bannerImage, BookActivity.class);
        assertEquals("NCERT कक्षा 11 और 12", book.getStringExtra("category"));
    }

    @Test
    public void privacyIconOpensThePolicyPage() {
        Intent intent = click(new PrivacyListener(a), a.bottomIconOne, PrivacyActivity.class);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        String policy = page.getString(R.string.privacy_policy);
        assertTrue(policy.startsWith("Privacy Policy"));
        // The policy string is shown unchanged in privacyText.
        assertEquals(policy, ((TextView) page.findViewById(R.id.privacyText)).getText().toString());
    }

    @Test
    public void shareIconOffersTheInvite() {
        new ShareAppListener(a).onClick(a.bottomIconFour);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Invite you to install this app : https://" + PLAY, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateIconOpensStoreElseWebPage() {
        new RateAppListener(a).onClick(a.bottomIconTwo);
        // With no resolution check in force yet, the market: intent counts as started.
        assertEquals("market://details?id=com.dorratia.manovigyan", next().getDataString());

        onlyBrowser();
        new RateAppListener(a).onClick(a.bottomIconTwo);
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://" + PLAY, web.getDataString());
        // Exactly one intent is recorded in the fallback case, because the failed market: attempt
        // left nothing behind.
        assertNull(next());
    }

    /** No store app: only a browser answers, so a market: link finds no activity. */
    private void onlyBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // no registered activity resolves.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + PLAY)), browser);
    }

    private Dialog openFeedback() {
        new StartDialogListener(a).onClick(a.bottomIconThree);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The listener keeps the dialog it shows in a.dialog.
        assertSame(a.dialog, dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.subjectInput));
        return dialog;
    }

    @Test
    public void feedbackRefusesEmptySubjectThenEmptyCommentAndCloses() {
        Dialog dialog = openFeedback();
        Button send = dialog.findViewById(R.id.sendButton);
        // Subject is checked first: with both fields empty, only subjectInput gets an error.
        send.performClick();
        assertEquals("Subject cannot be Empty", a.subjectInput.getError().toString());
        assertNull(a.commentInput.getError());
        a.subjectInput.setText("Hello");
        send.performClick();
        assertEquals("Comment cannot be Empty", a.commentInput.getError().toString());
        // While a field is empty, no mail intent is started.
        assertNull(next());
        ((Button) dialog.findViewById(R.id.closeButton)).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackSendsMail() {
        Dialog dialog = openFeedback();
        ((TextView) dialog.findViewById(R.id.subjectInput)).setText("Subject");
        ((TextView) dialog.findViewById(R.id.commentInput)).setText("Comment");
        dialog.findViewById(R.id.sendButton).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the comment, then three newlines, then the app name.
        assertEquals("Comment\n\n\nमनोविज्ञान", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private Dialog prompt(View.OnClickListener listener, int button) {
        // A fresh dialog from start_rate is stored in a.dialog, so a listener that dismisses
        // a.dialog closes this one. It is rebuilt for every button so each click starts from a
        // showing dialog.
        a.dialog = new Dialog(a);
        a.dialog.setContentView(R.layout.start_rate);
        a.dialog.show();
        View view = a.dialog.findViewById(button);
        view.setOnClickListener(listener);
        view.performClick();
        return a.dialog;
    }

    @Test
    public void ratePromptButtons() {
        // ratenow dismisses the dialog and opens the store link.
        assertFalse(prompt(new RateAppListener2(a, a), R.id.ratenow).isShowing());
        assertEquals("market://details?id=com.dorratia.manovigyan", next().getDataString());
        assertFalse(prompt(new ClickSoundDismissListener(a), R.id.ratelater).isShowing());
        SharedPreferences pref = a.getApplicationContext().getSharedPreferences("apprater", 0);
        // ratenever dismisses the dialog and writes dontshowagain = true to the apprater
        // preferences.
        assertFalse(prompt(new DontShowAgainListener(a, pref.edit()), R.id.ratenever).isShowing());
        assertTrue(pref.getBoolean("dontshowagain", false));
        // Neither ratelater nor ratenever starts an activity.
        assertNull(next());
        onlyBrowser();
        // After onlyBrowser, ratenow falls back to the http page, as the rate icon does.
        assertFalse(prompt(new RateAppListener2(a, a), R.id.ratenow).isShowing());
        assertEquals("http://" + PLAY, next().getDataString());
    }

    private static String row(BookActivity book, int i) {
        ListView list = book.findViewById(R.id.listView);
        // Asks the adapter for a fresh row view, so the text comes from its getView override
        // without laying out the list.
        return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }

    private static int background(Button button) {
        // Returns the resource id the button's background drawable was created from, as
        // Robolectric records it.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void ncertBookListsClassesAndOpensChapters() {
        Intent intent = click(new OpenBookListener(a), a.bannerImage, BookActivity.class);
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        assertEquals("NCERT कक्षा 11 और 12", ((TextView) book.findViewById(R.id.titleText)).getText().toString());
        assertEquals(3, book.adapter.getCount());
        assertEquals("मनोविज्ञान क्या है?", row(book, 0));
        assertEquals("मानव व्यवहार के आधार", row(book, 2));

        // The right button switches the list to the other class. Both counts are 3, so the text of
        // row 0 is what tells them apart.
        book.rightButton.performClick();
        assertEquals(3, book.adapter.getCount());
        assertEquals("मनोवैज्ञानिक गुणों में विभिन्नताएँ", row(book, 0));
        // The two ids are compared as raw numbers, and the two buttons swap them on every switch.
        assertEquals(2131165309, background(book.rightButton));
        assertEquals(2131165308, background(book.leftButton));

        book.leftButton.performClick();
        assertEquals("मनोविज्ञान क्या है?", row(book, 0));
        assertEquals(2131165309, background(book.leftButton));
        assertEquals(2131165308, background(book.rightButton));

        ListView list = book.findViewById(R.id.listView);
        // performItemClick reaches BookActivity.onItemClick, which opens the detail of row 0 with
        // ACTION_VIEW.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://ncert.example/class11/chapter1.pdf", open.getDataString());

        book.backImage.performClick();
        assertTrue(book.isFinishing());
        // A second instance is built because the first is already finishing; this one tests the
        // system back key alone.
        BookActivity again = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
