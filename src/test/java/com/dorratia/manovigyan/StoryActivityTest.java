/*
 * Reaches StoryActivity the way a user does: openFromList builds the list screen for a page, taps
 * a row and builds the reader from the intent that tap started. Chapter, position and description
 * therefore come from the list's own data rather than hand-made extras. What the reader shows is
 * read back from the WebView's latest loadDataWithBaseURL call, while its title view and paging
 * buttons are checked directly.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.StoryActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chapter reader (StoryActivity, StoryLoadTask, Story*Listener): the tapped chapter, paging within bounds, HTML asset pages, and back. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    @Test
    public void showsTappedChapter() {
        StoryActivity story = openFromList("short", null, 1);
        assertEquals("मानव व्यवहार के आधार", story.titleView.getText().toString());
        String data = shown(story);
        // Line breaks in the chapter text appear as br tags, and no escaped backslash-n sequence
        // is left in the page.
        assertTrue(data.contains("प्रभावित होता है।<br>तंत्रिका तंत्र"));
        assertFalse(data.contains("\\n"));
    }

    @Test
    public void pagesWithinChapterBounds() {
        StoryActivity story = openFromList("short", null, 1);
        story.nextButton.performClick();
        assertEquals("संवेदी प्रक्रियाएँ", story.titleView.getText().toString());
        assertTrue(shown(story).contains("ज्ञानेंद्रियाँ बाहरी संसार"));
        // Position 2 is the last chapter of the short page, so next there leaves the title
        // unchanged.
        story.nextButton.performClick();
        assertEquals("संवेदी प्रक्रियाएँ", story.titleView.getText().toString());
        story.previousButton.performClick();
        assertEquals("मानव व्यवहार के आधार", story.titleView.getText().toString());
        story.previousButton.performClick(); // 4th click: interstitial path, no ad loaded
        assertEquals("मनोविज्ञान क्या है?", story.titleView.getText().toString());
        assertTrue(shown(story).contains("अध्ययन है।<br>यह जानने"));
        // At the first chapter previous does nothing, and next still works afterwards.
        story.previousButton.performClick();
        assertEquals("मनोविज्ञान क्या है?", story.titleView.getText().toString());
        story.nextButton.performClick();
        assertEquals("मानव व्यवहार के आधार", story.titleView.getText().toString());
    }

    @Test
    public void htmlPageOpensFromAsset() throws Exception {
        StoryActivity story = openFromList("indiansubcategory", "मनोविज्ञान के संप्रदाय", 0);
        assertEquals("संरचनावाद और प्रकार्यवाद", story.titleView.getText().toString());
        String asset;
        try (InputStream in = story.getAssets().open("html/schools1.html")) {
            asset = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String data = shown(story);
        // The trimmed asset text must appear whole inside the loaded page.
        assertTrue(data.contains(asset.trim()));
        assertTrue(data.contains("href=\"file:///android_asset/css/custom.css\""));
        // Asset pages hide both paging buttons.
        assertEquals(View.GONE, story.nextButton.getVisibility());
        assertEquals(View.GONE, story.previousButton.getVisibility());
    }

    @Test
    public void backControlAndBackKeyFinish() {
        StoryActivity story = openFromList("short", null, 0);
        story.backButton.performClick();
        assertTrue(story.isFinishing());
        StoryActivity other = openFromList("short", null, 0);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    private static StoryActivity openFromList(String page, String category, int position) {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), QuescatActivity.class)
                .putExtra("pagename", page).putExtra("category", category);
        QuescatActivity list = Robolectric.buildActivity(QuescatActivity.class, listIntent).setup().get();
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, position, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
    }

    private static String shown(StoryActivity story) {
        // Only the latest load is returned, so after paging this reflects the current chapter.
        return shadowOf(story.webView).getLastLoadDataWithBaseURL().data;
    }
}
