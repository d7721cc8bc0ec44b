/*
 * Drives QuizActivity with the same extras the list screen sends for a question group. It plays
 * through the group by tapping option rows and the next button, then moves the paused main looper
 * past the delay before the next question appears. The tests read view texts, drawable resource
 * ids, toasts, the result dialog with its chart entries, and the chooser intents that sharing
 * starts. play is the shared step: for each letter it answers, presses next and waits, so five
 * letters finish a five-question group and open the result dialog. The answers rely on the fixed
 * question order, in which group 0 of अधिगम answers a, c, b, d, c.
 */
package com.dorratia.manovigyan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorratia.manovigyan.activity.QuizActivity;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Objective quiz: a question group's questions in order (group slicing), marking answers,
 * next with its delay and refusal, the result dialog (counts, percentages, chart), retry, exit,
 * sharing a question and the score.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    static final String LEARNING = "अधिगम";
    static final String Q1 = "अनुभव से व्यवहार में होने वाले अपेक्षाकृत स्थायी परिवर्तन को क्या कहते हैं?";
    /**
     * The array is indexed by letter minus 'a', so a to d pick the four option rows and any other
     * letter falls outside it.
     */
    static final int[] ROWS = {R.id.optionaLayout, R.id.optionbLayout, R.id.optioncLayout, R.id.optiondLayout};

    /** Starts the quiz as the list screen does for the given question group. */
    static QuizActivity quiz(String name, int group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("categoryname", name)
                .putExtra("category", name + " श्रेणी " + (group + 1))
                .putExtra("Id", group);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static void idle(long ms) {
        // The main looper is paused under Robolectric, so delayed posts only run when idleFor
        // moves its clock past them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the row of each given letter, then next. */
    static void play(QuizActivity q, String letters) {
        for (char c : letters.toCharArray()) {
            q.findViewById(ROWS[c - 'a']).performClick();
            // retryButton acts as the next control on the question screen.
            q.findViewById(R.id.retryButton).performClick();
            // 1100 ms is exactly the delay that nextNeedsAnAnswerAndWaits pins down, so the next
            // question is showing when this returns.
            idle(1100);
        }
    }

    static int background(QuizActivity q, int row) {
        // getCreatedFromResId reports which drawable resource the background came from, so row
        // states are compared as R.drawable ids.
        return shadowOf(q.findViewById(row).getBackground()).getCreatedFromResId();
    }

    static String shared(Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the shared text is that inner
        // intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsGroupQuestionsInOrder() {
        QuizActivity q = quiz(LEARNING, 0);
        assertEquals("अधिगम श्रेणी 1", text(q, R.id.titleText));
        assertEquals("Q1. " + Q1, text(q, R.id.questionText));
        assertEquals("अधिगम", text(q, R.id.optionAText));
        assertEquals("परिपक्वता", text(q, R.id.optionBText));
        assertEquals("थकान", text(q, R.id.optionCText));
        assertEquals("स्मृति", text(q, R.id.optionDText));
        // Progress reads the current position over the group's question count.
        assertEquals("1/5", text(q, R.id.progressText));
        play(q, "a");
        assertEquals("Q2. पावलव ने अपने प्रयोग में किस जानवर का उपयोग किया?", text(q, R.id.questionText));
        assertEquals("2/5", text(q, R.id.progressText));
    }

    @Test
    public void secondGroupHoldsQuestions21To30() {
        QuizActivity q = quiz("मनोविज्ञान का परिचय", 1);
        // Group 1 holds ten questions, numbered 21 to 30 within the category, yet its numbering
        // restarts at Q1.
        assertEquals("1/10", text(q, R.id.progressText));
        assertEquals("Q1. पहले शारीरिक परिवर्तन, फिर संवेग - यह किस सिद्धांत का मत है?", text(q, R.id.questionText));
        assertEquals("जेम्स-लांग सिद्धांत", text(q, R.id.optionAText));
    }

    @Test
    public void answersMarkRows() {
        QuizActivity q = quiz(LEARNING, 0);
        q.findViewById(R.id.optionaLayout).performClick();
        assertEquals(R.drawable.border_correct, background(q, R.id.optionaLayout));
        assertEquals(R.drawable.border_option, background(q, R.id.optionbLayout));
        q.findViewById(R.id.retryButton).performClick();
        idle(1100);
        assertEquals(R.drawable.border_option, background(q, R.id.optionaLayout));
        // Q2's answer is c: a wrong tap on a marks a wrong and c correct.
        q.findViewById(R.id.optionaLayout).performClick();
        assertEquals(R.drawable.border_wrong, background(q, R.id.optionaLayout));
        assertEquals(R.drawable.border_correct, background(q, R.id.optioncLayout));
        assertEquals(R.drawable.border_option, background(q, R.id.optionbLayout));
    }

    @Test
    public void nextNeedsAnAnswerAndWaits() {
        QuizActivity q = quiz(LEARNING, 0);
        q.findViewById(R.id.retryButton).performClick();
        // Without an answer, next only shows this toast; even after the full delay the question
        // stays on Q1.
        assertEquals("कृपया उत्तर पर क्लिक करें ", ShadowToast.getTextOfLatestToast());
        idle(1100);
        assertEquals("Q1. " + Q1, text(q, R.id.questionText));
        q.findViewById(R.id.optionbLayout).performClick();
        q.findViewById(R.id.retryButton).performClick();
        // 1099 ms is one short, so progress still reads 1/5; the extra millisecond makes 1100 and
        // the advance runs.
        idle(1099);
        assertEquals("1/5", text(q, R.id.progressText));
        idle(1);
        assertEquals("2/5", text(q, R.id.progressText));
    }

    @Test
    public void resultDialogShowsCountsAndSharesScore() {
        QuizActivity q = quiz(LEARNING, 0);
        // With answers a, c, b, d, c, the letters abbac score right, wrong, right, wrong, right: 3
        // correct and 2 wrong.
        play(q, "abbac");
        Dialog d = ShadowDialog.getLatestDialog();
        assertSame(q.resultDialog, d);
        assertTrue(d.isShowing());
        assertEquals("कुल प्रश्न प्रयास : 5", text(d, R.id.totalAttemptsText));
        assertEquals("3", text(d, R.id.correctCountText));
        assertEquals("2", text(d, R.id.wrongCountText));
        // The bars are percentages of the 5 attempts: 3/5 = 60 and 2/5 = 40.
        assertEquals(60, ((ProgressBar) d.findViewById(R.id.correctProgressBar)).getProgress());
        assertEquals(40, ((ProgressBar) d.findViewById(R.id.wrongProgressBar)).getProgress());
        List<PieEntry> slices = ((PieDataSet) q.resultChart.getData().dataSets.get(0)).getEntries();
        assertEquals(3f, slices.get(0).getValue(), 0f);
        assertEquals("सही जवाब", slices.get(0).getLabel());
        assertEquals(2f, slices.get(1).getValue(), 0f);
        assertEquals("गलत जवाब", slices.get(1).getLabel());

        d.findViewById(R.id.triph).performClick();
        assertEquals("आपने कुल 5 प्रश्नों में 5 प्रश्नों का उत्तर दिया जिसमे आपका 3 सही और 2 गलत रहा।", shared(q));
    }

    @Test
    public void retryStartsOverWithZeroCounts() {
        QuizActivity q = quiz(LEARNING, 0);
        play(q, "abbac");
        Dialog first = ShadowDialog.getLatestDialog();
        // The left dialog icon is retry: it closes the dialog and restarts at question 1.
        first.findViewById(R.id.dialogIconLeft).performClick();
        assertFalse(first.isShowing());
        assertEquals("1/5", text(q, R.id.progressText));
        assertEquals("Q1. " + Q1, text(q, R.id.questionText));
        play(q, "a");
        assertEquals("2/5", text(q, R.id.progressText));
        // After retry the quiz stays open, and the first round's counts do not carry into the
        // second.
        assertFalse(q.isFinishing());
        // a followed by cbdc matches every answer, so the new dialog shows 5 correct, 0 wrong and
        // 100.
        play(q, "cbdc");
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertEquals("5", text(second, R.id.correctCountText));
        assertEquals("0", text(second, R.id.wrongCountText));
        assertEquals(100, ((ProgressBar) second.findViewById(R.id.correctProgressBar)).getProgress());
    }

    @Test
    public void exitHomeAndBackLeave() {
        QuizActivity q = quiz(LEARNING, 0);
        play(q, "aaaaa");
        // The right dialog icon finishes the quiz.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogIconRight).performClick();
        assertTrue(q.isFinishing());
        q = quiz(LEARNING, 0);
        q.findViewById(R.id.homeButton).performClick();
        assertTrue(q.isFinishing());
        q = quiz(LEARNING, 0);
        q.onBackPressed();
        assertTrue(q.isFinishing());
    }

    @Test
    public void shareQuestionCarriesRightAnswerWithRealLineBreak() {
        QuizActivity q = quiz(LEARNING, 0);
        // skipButton shares the current question together with its right answer, with no answer
        // tapped first.
        q.findViewById(R.id.skipButton).performClick();
        // The separator is a real newline character, not the two characters backslash and n.
        assertEquals("प्रश्न:- " + Q1 + "\nउत्तर:- अधिगम", shared(q));
        // Two answers, right or wrong, move on to Q3, whose own text contains a real line break.
        play(q, "aa");
        String q3 = "नीचे दिया कथन पढ़िए:\nपुरस्कार मिलने पर व्यवहार के दोहराए जाने की संभावना बढ़ती है। यह किससे संबंधित है?";
        assertEquals("Q3. " + q3, text(q, R.id.questionText));
        q.findViewById(R.id.skipButton).performClick();
        assertEquals("प्रश्न:- " + q3 + "\nउत्तर:- प्रबलन", shared(q));
    }
}
