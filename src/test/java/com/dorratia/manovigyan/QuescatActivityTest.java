/*
 * Drives QuescatActivity under Robolectric from intents carrying the pagename and category extras,
 * and checks the rows against the fixed Hindi titles the data source yields. The helpers chain
 * together: open builds a fully set-up activity, and tap clicks a ListView position and returns
 * the intent that click started. That intent can go straight back into open, so a test can walk
 * from list to sub-list to quiz or reader. titles and row read the adapter, so they check what the
 * list shows. Two tests call LoadItemsTask's steps by hand on the activity's shared items and
 * rawItems.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorratia.manovigyan.activity.QuescatActivity;
import com.dorratia.manovigyan.activity.QuizActivity;
import com.dorratia.manovigyan.activity.StoryActivity;
import app.listeners.LoadItemsTask;
import model.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** List screens (QuescatActivity, LoadItemsTask): each page name fills from the database, each tap leads on, the one-liner split, the question groups, and back. */
@RunWith(RobolectricTestRunner.class)
public class QuescatActivityTest {

    @Test
    public void questionsLeadToGroupsAndQuiz() {
        QuescatActivity list = open("question", null);
        assertEquals(Arrays.asList("मनोविज्ञान का परिचय", "अधिगम"), titles(list));
        // open asserts that the intent targets QuescatActivity, so this line also proves that a
        // topic tap reopens the list screen with the type questioncategory.
        QuescatActivity groups = open(tap(list, 0));
        assertEquals("questioncategory", groups.type);
        assertEquals("मनोविज्ञान का परिचय", groups.category);
        assertEquals(Arrays.asList("मनोविज्ञान का परिचय श्रेणी 1", "मनोविज्ञान का परिचय श्रेणी 2"), titles(groups));
        // Position 1 is the second group: its Id extra is the zero-based 1, and its title suffix
        // is 1 + 1 = 2.
        Intent quiz = tap(groups, 1);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("मनोविज्ञान का परिचय", quiz.getStringExtra("categoryname"));
        assertEquals("मनोविज्ञान का परिचय श्रेणी 2", quiz.getStringExtra("category"));
        assertEquals(1, quiz.getIntExtra("Id", -1));
        // Group rows carry their zero-based position as id, the same number the quiz receives as
        // Id.
        assertEquals(0, groups.items.get(0).id);
        assertEquals(Arrays.asList("अधिगम श्रेणी 1"), titles(open(tap(list, 1))));
    }

    @Test
    public void shortChapterOpensReader() {
        QuescatActivity list = open("short", null);
        assertEquals(Arrays.asList("मनोविज्ञान क्या है?", "मानव व्यवहार के आधार", "संवेदी प्रक्रियाएँ"), titles(list));
        // Chapter rows hide the second text line; the oneliner test below shows it filled and
        // visible.
        assertEquals(View.GONE, row(list, 0).findViewById(android.R.id.text2).getVisibility());
        // Tapping position 1 sends that position and the row's own content as description, checked
        // against the item the adapter holds.
        assertStory(tap(list, 1), "short", 2, list.items.get(1));
    }

    @Test
    public void notesTopicLeadsToNote() {
        QuescatActivity topics = open("notestopic", null);
        assertEquals(Arrays.asList("अभिप्रेरणा", "स्मृति"), titles(topics));
        QuescatActivity notes = open(tap(topics, 1));
        assertEquals("notescategory", notes.type);
        assertEquals(Arrays.asList("स्मृति"), titles(notes));
        assertStory(tap(notes, 0), "notescategory", 1, notes.items.get(0));
    }

    @Test
    public void oneLinersSplitIntoAnsweredRows() {
        QuescatActivity topics = open("onelinertopic", null);
        assertEquals(Arrays.asList("बुद्धि", "व्यक्तित्व"), titles(topics));
        QuescatActivity categories = open(tap(topics, 0));
        assertEquals("onelinercategory", categories.type);
        assertEquals(Arrays.asList("बुद्धि"), titles(categories));
        QuescatActivity pairs = open(tap(categories, 0));
        assertEquals("oneliner", pairs.type);
        // The single category row yields five items, each holding a question as title and its
        // answer in a separate field.
        assertEquals(5, pairs.items.size());
        assertEquals("बुद्धि लब्धि (IQ) की अवधारणा किसने दी?", pairs.items.get(0).title);
        assertEquals("विलियम स्टर्न", pairs.items.get(0).answer);
        assertEquals("पहला बुद्धि परीक्षण किसने बनाया?", pairs.items.get(1).title);
        assertEquals("अल्फ्रेड बिने और थियोडोर साइमन", pairs.items.get(1).answer);
        View text2 = row(pairs, 0).findViewById(android.R.id.text2);
        assertEquals(View.VISIBLE, text2.getVisibility());
        assertEquals("विलियम स्टर्न", ((android.widget.TextView) text2).getText().toString());
        // null means the tap started no activity, so oneliner rows only display their answer.
        assertNull(tap(pairs, 0));
    }

    @Test
    public void htmlAndPdfRowsOpenTheirPages() {
        QuescatActivity html = open("indiansubcategory", "मनोविज्ञान के संप्रदाय");
        assertEquals(Arrays.asList("संरचनावाद और प्रकार्यवाद", "व्यवहारवाद और मनोविश्लेषण"), titles(html));
        Intent story = tap(html, 0);
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        // The reader gets the pagename htmlsubcategory, not the list's own type, and its
        // description holds an asset path rather than text.
        assertEquals("htmlsubcategory", story.getStringExtra("pagename"));
        assertEquals("संरचनावाद और प्रकार्यवाद", story.getStringExtra("categoryname"));
        assertEquals("html/schools1.html", story.getStringExtra("description"));
        QuescatActivity pdf = open("pdfcategory", "class11");
        assertEquals(Arrays.asList("मनोविज्ञान क्या है?", "मनोविज्ञान में जाँच की विधियाँ", "मानव व्यवहार के आधार"), titles(pdf));
        Intent view = tap(pdf, 2);
        // PDF rows do not open StoryActivity: the tap starts an ACTION_VIEW intent whose data is
        // the chapter's URL.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://ncert.example/class11/chapter3.pdf", view.getDataString());
    }

    @Test
    public void rowsReachTheListOnlyOnTheUiThread() {
        QuescatActivity list = open("short", null);
        // Emptying the list first means the final count can only come from the task below.
        list.items.clear();
        list.adapter.notifyDataSetChanged();
        LoadItemsTask task = new LoadItemsTask(list);
        // doInBackground runs here on the test thread and leaves items untouched; only
        // onPostExecute, which Android runs on the UI thread, moves the rows into the list.
        task.doInBackground();
        assertTrue(list.items.isEmpty());
        task.onPostExecute(null);
        // 3 matches the three chapter titles of the short page.
        assertEquals(3, list.adapter.getCount());
    }

    @Test
    public void partialLastGroupGetsItsEntry() {
        QuescatActivity groups = open("questioncategory", "अधिगम");
        CategoryItem raw = new CategoryItem();
        // The question field holds 25 entries joined by the quote-comma-quote separator. If groups
        // hold twenty, as the quiz test's second group starting at question 21 implies, that is 20
        // + 5, so the leftover five still get a second entry.
        raw.question = String.join("\", \"", Collections.nCopies(25, "प्रश्न"));
        // Replacing rawItems lets onPostExecute group just this row without running the background
        // query.
        groups.rawItems = new ArrayList<>(Arrays.asList(raw));
        new LoadItemsTask(groups).onPostExecute(null);
        assertEquals(Arrays.asList("अधिगम श्रेणी 1", "अधिगम श्रेणी 2"), titles(groups));
    }

    @Test
    public void backButtonAndBackKeyLeave() {
        QuescatActivity list = open("short", null);
        list.backButton.performClick();
        assertTrue(list.isFinishing());
        // A fresh activity is needed because the first one is already finishing.
        QuescatActivity other = open("short", null);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    private static QuescatActivity open(String page, String category) {
        return open(new Intent(RuntimeEnvironment.getApplication(), QuescatActivity.class)
                .putExtra("pagename", page).putExtra("category", category));
    }

    private static QuescatActivity open(Intent intent) {
        assertEquals(QuescatActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so
        // callers can read the list as soon as open returns.
        return Robolectric.buildActivity(QuescatActivity.class, intent).setup().get();
    }

    private static Intent tap(QuescatActivity activity, int position) {
        ListView listView = activity.findViewById(R.id.listView);
        // The click passes a null view and id 0, so only the position reaches the item listener.
        listView.performItemClick(null, position, 0);
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(QuescatActivity activity, int position) {
        // A null convertView makes the adapter build and bind a fresh row, so the visibility seen
        // comes from its own binding.
        return activity.adapter.getView(position, null, activity.findViewById(R.id.listView));
    }

    private static List<String> titles(QuescatActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            titles.add(activity.adapter.getItem(i).title);
        }
        return titles;
    }

    private static void assertStory(Intent intent, String page, int position, CategoryItem item) {
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("pagename"));
        assertEquals(position, intent.getIntExtra("position", 0));
        assertEquals(item.title, intent.getStringExtra("categoryname"));
        // This is checked first so that the next equality cannot pass with both sides null.
        assertNotNull(item.content);
        assertEquals(item.content, intent.getStringExtra("description"));
    }
}
