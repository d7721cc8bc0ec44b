/*
 * Runs one multiple-choice quiz round. onCreate binds the views, loads ads and animations, reads
 * the category from the intent, shows a loading dialog and starts QuizLoadTask with this activity.
 * showQuestion puts the question at an index on screen and gives each option row a click handler
 * that locks all four rows and calls checkAnswer, which scores the pick and raises answeredCount.
 * advanceOrShowResult then uses answeredCount both as the next index and as the stop test against
 * questionCount, so questions appear in list order and a result dialog with a pie chart and two
 * progress bars ends the round. Fields are public, and the listener classes receive this activity.
 */
package com.dorratia.manovigyan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorratia.manovigyan.R;

import app.listeners.QuizNextListener;
import app.listeners.QuizShareScoreListener;
import app.listeners.QuizShareQuestionListener;
import app.listeners.QuizButtonListener;
import app.listeners.QuizLoadTask;
import app.listeners.QuizResetListener;
import app.listeners.QuizExitListener;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import model.CategoryItem;

/**
 * playSound and getDisplaySize are not defined here; they come from BaseActivity or its
 * supertypes.
 */
public class QuizActivity extends BaseActivity {

    /**
     * shareButton is bound to the skipButton view id and nextButton to the retryButton id in
     * onCreate.
     */
    public TextView titleText, questionText, optionAText, optionBText, optionCText, optionDText, shareButton, progressText;

    public ImageView homeButton;
    public Animation slideInLeftAnimation, slideInRightAnimation, bounceAnimation, slideOutAnimation, scaleAnimation;
    public Animation rightExitAnimation, questionExitAnimation;
    public LinearLayout optionALayout, optionBLayout, optionCLayout, optionDLayout;
    public Handler handler = new Handler();
    public Animation questionFadeAnimation, wrongAnswerAnimation;

    public Animation pulseAnimation;
    public List<CategoryItem> pendingQuestions;

    /**
     * Number of questions in the round; advanceOrShowResult compares answeredCount with it to
     * choose between the next question and the result dialog, and divides by it for the
     * percentages.
     */
    public int questionCount;
    public ProgressDialog loadingDialog;

    public Dialog resultDialog;
    public ImageView dialogIconLeft, dialogIconMiddle, dialogIconRight;
    public TextView dialogTitleText, totalAttemptsText, correctCountText, wrongCountText;
    public PieChart resultChart;

    public ProgressBar correctProgressBar, wrongProgressBar;

    public TextView nextButton;
    public String categoryName, categoryTitle;
    public int categoryId;

    public InterstitialAd interstitialAd;

    /**
     * Raised by checkAnswer on a match; with wrongCount it feeds the result texts, bars and pie
     * slices.
     */
    public int correctCount = 0;

    public int wrongCount = 0;

    /**
     * Raised once per pick in checkAnswer, then overwritten with questionCount when the result
     * dialog opens, so the total shown is the round size.
     */
    public int attemptCount = 0;

    /**
     * Option texts a to d of the question on screen, in that order, refilled by each showQuestion
     * call.
     */
    public String[] options = new String[4];

    public List<CategoryItem> questions;

    /**
     * Legend labels for the correct and wrong pie slices, in the same order as the entries added
     * in advanceOrShowResult; centerText is drawn in the chart's hole.
     */
    public String correctLabel = "\u0938\u0939\u0940 \u091c\u0935\u093e\u092c";
    public String wrongLabel = "\u0917\u0932\u0924 \u091c\u0935\u093e\u092c";
    public String centerText = "\u092a\u0930\u093f\u0923\u093e\u092e";

    /**
     * Index into questions of the question on screen; the click handlers use the index they
     * captured in showQuestion instead.
     */
    public int currentIndex = 0;

    /**
     * True from a pick until the next showQuestion call.
     */
    public boolean answered = false;
    public static final int INITIAL_VALUE = 0;
    /**
     * Picks made so far, which is also the index of the next question: with ten questions, values
     * 0 to 9 choose a question and 10 opens the result.
     */
    public int answeredCount = 0;


    /**
     * Stops any running animation on the four option rows; checkAnswer calls it before shaking the
     * correct row, so slide-ins still playing on the other rows end too.
     */
    public void clearOptionAnimations() {
        optionALayout.clearAnimation();
        optionBLayout.clearAnimation();
        optionCLayout.clearAnimation();
        optionDLayout.clearAnimation();
    }

    /**
     * Only usable after advanceOrShowResult has bound the three result-dialog icons.
     */
    public void clearDialogAnimations() {
        dialogIconLeft.clearAnimation();
        dialogIconMiddle.clearAnimation();
        dialogIconRight.clearAnimation();
    }

    public void clearButtonAnimations() {
        homeButton.clearAnimation();
        shareButton.clearAnimation();


        nextButton.clearAnimation();

    }

    /**
     * Resizes a view in pixels by writing into its current layout params; it needs params to
     * exist, as they do for views inflated from a layout, and leaves the other params unchanged.
     */
    public void setViewSize(TextView textView, int width, int height) {

        // Set width and height on the existing layout params
        textView.getLayoutParams().width = width;
        textView.getLayoutParams().height = height;
        // Without this the new size would not be measured until some other layout pass.
        textView.requestLayout();
    }

    /**
     * Leaves the quiz, showing the interstitial first when one is ready. With an ad, finish runs
     * from onAdClosed once the ad is dismissed; without one, finish runs at once. A fresh ad
     * request goes out on both paths, and the fade transition is set for the closing activity.
     */
    public void exitQuiz() {
        playSound("click.mp3");
        // The listener is set before show so the close event reaches it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
                finish();
            }
        });

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
        loadInterstitialAd();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it goes through the same ad-then-finish path.
        exitQuiz();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Create the interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interst));
        loadInterstitialAd();

        // Load animations
        slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideInRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        rightExitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        questionExitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pluse);
        wrongAnswerAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        questionFadeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);

        homeButton = findViewById(R.id.homeButton);


        // Get data from intent
        categoryName = getIntent().getExtras().getString("categoryname");
        categoryTitle = getIntent().getExtras().getString("category");
        categoryId = getIntent().getExtras().getInt("Id");

        // Find views by ID
        titleText = findViewById(R.id.titleText);
        progressText = findViewById(R.id.progressText);
        optionALayout = findViewById(R.id.optionaLayout);
        optionBLayout = findViewById(R.id.optionbLayout);
        optionCLayout = findViewById(R.id.optioncLayout);
        optionDLayout = findViewById(R.id.optiondLayout);
        questionText = findViewById(R.id.questionText);
        optionAText = findViewById(R.id.optionAText);
        optionBText = findViewById(R.id.optionBText);
        optionCText = findViewById(R.id.optionCText);
        optionDText = findViewById(R.id.optionDText);
        optionALayout = findViewById(R.id.optionaLayout);
        optionBLayout = findViewById(R.id.optionbLayout);
        optionCLayout = findViewById(R.id.optioncLayout);
        optionDLayout = findViewById(R.id.optiondLayout);
        optionAText = findViewById(R.id.optionAText);
        optionBText = findViewById(R.id.optionBText);
        optionCText = findViewById(R.id.optionCText);
        optionDText = findViewById(R.id.optionDText);
        shareButton = findViewById(R.id.skipButton);
        nextButton = findViewById(R.id.retryButton);
        TextView oAIconText = findViewById(R.id.oAIconText);
        TextView oBIconText = findViewById(R.id.oBIconText);
        TextView oCIconText = findViewById(R.id.oCIconText);
        TextView oDIconText = findViewById(R.id.oDIconText);

        // The option letter badges are square, a thirteenth of getDisplaySize().x per side; with x
        // = 1080 that is 1080 / 13 = 83 px after integer division.
        setViewSize(oAIconText, getDisplaySize().x / 13, getDisplaySize().x / 13);

        setViewSize(oBIconText, getDisplaySize().x / 13, getDisplaySize().x / 13);

        setViewSize(oCIconText, getDisplaySize().x / 13, getDisplaySize().x / 13);

        setViewSize(oDIconText, getDisplaySize().x / 13, getDisplaySize().x / 13);

        // Both lists exist, empty, before QuizLoadTask is started.
        questions = new ArrayList<>();
        pendingQuestions = new ArrayList<CategoryItem>();
        // Shown before the task starts; onCreate itself never dismisses it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Showing Content");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        try {

            // showQuestion and advanceOrShowResult read questions, so a question can only appear
            // once that list holds entries.
            new QuizLoadTask(this).execute();
        } catch (Exception e) {
        }

        titleText.setText(categoryTitle);

        nextButton.setOnClickListener(new QuizNextListener(this));

        shareButton.setOnClickListener(new QuizShareQuestionListener(this));

        homeButton.setOnClickListener(new QuizButtonListener(this));
    }

    /**
     * Called first in every option click, so a second tap on any row cannot score the same
     * question again; showQuestion enables the rows for the next question.
     */
    public void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Each click handler captures index, so a pick always scores the question shown by this call,
     * whatever currentIndex holds later.
     */
    public void showQuestion(final int index) {
        answered = false;
        currentIndex = index;
        options[0] = questions.get(index).optionA;
        options[1] = questions.get(index).optionB;
        options[2] = questions.get(index).optionC;
        options[3] = questions.get(index).optionD;

        // Set question text based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A literal two-character backslash-n in the question text becomes <br> before HTML
            // parsing: for index 2 and text A\nB the result is "Q3.  A<br>B", shown on two lines.
            String questionTextWithBreaks = "Q" + (index + 1) + ".  " + questions.get(index).question.replace("\\n", "<br>");
            questionText.setText(Html.fromHtml(questionTextWithBreaks, Html.FROM_HTML_MODE_COMPACT));
        } else {
            String questionTextWithBreaks = "Q" + (index + 1) + ".  " + questions.get(index).question.replace("\\n", "<br>");
            questionText.setText(Html.fromHtml(questionTextWithBreaks));
        }

        // Set options text
        optionAText.setText(options[0]);
        optionBText.setText(options[1]);
        optionCText.setText(options[2]);
        optionDText.setText(options[3]);

        // Start animations
        optionALayout.startAnimation(slideInLeftAnimation);
        optionBLayout.startAnimation(slideInRightAnimation);
        optionCLayout.startAnimation(slideInLeftAnimation);
        optionDLayout.startAnimation(slideInRightAnimation);
        questionText.startAnimation(questionFadeAnimation);

        optionALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer, "a", optionAText, optionALayout);
            }
        });

        optionBLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer, "b", optionBText, optionBLayout);
            }
        });

        optionCLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer, "c", optionCText, optionCLayout);
            }
        });

        optionDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(questions.get(index).answer, "d", optionDText, optionDLayout);
            }
        });

        // Rows are enabled last, after their new handlers are in place, undoing disableOptions
        // from the previous pick.
        optionALayout.setEnabled(true);
        optionBLayout.setEnabled(true);
        optionCLayout.setEnabled(true);
        optionDLayout.setEnabled(true);
    }

    /**
     * Called after a pick. With 10 questions and 3 picks made, progressText reads 4/10 and
     * questions.get(3) appears; once answeredCount reaches questionCount the result dialog is
     * built and shown instead.
     */
    public void advanceOrShowResult() {
        if (answeredCount == questionCount) {
            attemptCount = questionCount;

            resultDialog = new Dialog(this);
            resultDialog.setContentView(R.layout.quiz_result_dialog);
            // Not cancelable, so back or a tap outside does not close it; only the icon listeners
            // act on it.
            resultDialog.setCancelable(false);


            resultChart = resultDialog.findViewById(R.id.resultChart);
            correctProgressBar = resultDialog.findViewById(R.id.correctProgressBar);
            wrongProgressBar = resultDialog.findViewById(R.id.wrongProgressBar);

            dialogIconLeft = resultDialog.findViewById(R.id.dialogIconLeft);
            dialogIconMiddle = resultDialog.findViewById(R.id.triph);
            dialogIconRight = resultDialog.findViewById(R.id.dialogIconRight);
            dialogTitleText = resultDialog.findViewById(R.id.titleText);
            totalAttemptsText = resultDialog.findViewById(R.id.totalAttemptsText);
            correctCountText = resultDialog.findViewById(R.id.correctCountText);
            wrongCountText = resultDialog.findViewById(R.id.wrongCountText);

            // Float division keeps the fraction before rounding: 7 correct of 9 gives 77.78,
            // rounded to 78, leaving 22 for wrong. Wrong is the remainder, so the two always add
            // to 100. With questionCount 0 the division is NaN and Math.round gives 0.
            int correctPercentage = Math.round((float) correctCount / attemptCount * 100);
            int wrongPercentage = 100 - correctPercentage;

            totalAttemptsText.setText("कुल प्रश्न प्रयास : " + attemptCount);
            correctCountText.setText(String.valueOf(correctCount));
            wrongCountText.setText(String.valueOf(wrongCount));
            dialogTitleText.setText(categoryTitle);

            dialogIconLeft.setOnClickListener(new QuizResetListener(this));
            // The dialog's third control leaves the quiz; nextButton keeps moving on after a
            // retry.
            dialogIconRight.setOnClickListener(new QuizExitListener(this));
            dialogIconMiddle.setOnClickListener(new QuizShareScoreListener(this));

            // Each bar gets its own drawable before its progress is set; the values passed are
            // percentages from 0 to 100.
            Drawable originalDrawable = getResources().getDrawable(R.drawable.progress_green);
            correctProgressBar.setProgressDrawable(originalDrawable);
            correctProgressBar.setProgress(correctPercentage);

            originalDrawable = getResources().getDrawable(R.drawable.progress_red);
            wrongProgressBar.setProgressDrawable(originalDrawable);
            wrongProgressBar.setProgress(wrongPercentage);

            resultChart.setDrawHoleEnabled(true);
            // With percent values on, the chart turns the two counts into shares of their sum,
            // which the PercentFormatter below formats; entry labels are off, so slices are named
            // only in the legend.
            resultChart.setUsePercentValues(true);
            resultChart.setEntryLabelTextSize(12f);
            resultChart.setEntryLabelColor(Color.WHITE);
            resultChart.setDrawEntryLabels(false);
            resultChart.setCenterText(centerText);
            resultChart.setCenterTextSize(20f);
            resultChart.setCenterTextColor(Color.WHITE);
            resultChart.getDescription().enabled = false;
            resultChart.setHoleColor(Color.parseColor("#4d4d4d"));

            Legend legend = resultChart.getLegend();
            legend.verticalAlignment = 1;
            legend.horizontalAlignment = 2;
            legend.orientation = 1;
            legend.drawInside = false;
            legend.enabled = true;
            legend.textColor = Color.WHITE;
            legend.textSize = Utils.convertDpToPixel(12f);
            legend.formSize = 12f;
            legend.yEntrySpace = 5f;
            legend.xEntrySpace = 15f;

            ArrayList<PieEntry> pieEntryList = new ArrayList<>();
            // Entry order fixes labels and colors: the first slice is correct answers, the second
            // wrong ones.
            pieEntryList.add(new PieEntry(correctCount, correctLabel));
            pieEntryList.add(new PieEntry(wrongCount, wrongLabel));

            PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
            PieData pieData = new PieData(pieDataSet);

            // These settings reach every data set; PieData here holds only the one set.
            for (IDataSet pieDataset : pieData.dataSets) {
                pieDataset.setDrawValues(true);
            }

            PercentFormatter percentageFormatter = new PercentFormatter(resultChart);
            for (IDataSet pieDataset : pieData.dataSets) {
                pieDataset.setValueFormatter(percentageFormatter);
            }

            for (IDataSet pieDataset : pieData.dataSets) {
                pieDataset.setValueTextSize(18f);
            }

            for (IDataSet pieDataset : pieData.dataSets) {
                pieDataset.setValueTextColor(Color.WHITE);
            }

            // Colors pair with entries by position: the first goes to the correct slice, the
            // second to the wrong one.
            int[] sliceColors = {Color.parseColor("#009631"), Color.parseColor("#e63940")};

            ArrayList<Integer> colors = new ArrayList<>();
            for (int color : sliceColors) {
                colors.add(color);
            }
            pieDataSet.colors = colors;

            // setData plus invalidate draws the chart once; the animation below replays it from
            // phase 0.
            resultChart.setData(pieData);
            resultChart.invalidate();

            // Animate the chart's Y phase from 0 to 1
            ChartAnimator chartAnimator = resultChart.animator;
            ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
            animator.setInterpolator(Easing.Linear);
            animator.setDuration(3000);
            animator.addUpdateListener(chartAnimator.listener);
            animator.start();

            // A transparent window background leaves only the layout's own drawing; setLayout
            // comes after show, once the window is set up, so the dialog fills the screen.
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            resultDialog.show();
            resultDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        } else {
            // Shows the number of the question about to appear, one above the picks so far.
            progressText.setText((answeredCount + 1) + "/" + questionCount);

            // Backgrounds and text colors go back to default because checkAnswer marked the picked
            // and correct rows.
            optionALayout.setBackgroundResource(R.drawable.border_option);
            optionBLayout.setBackgroundResource(R.drawable.border_option);
            optionCLayout.setBackgroundResource(R.drawable.border_option);
            optionDLayout.setBackgroundResource(R.drawable.border_option);
            optionAText.setTextColor(Color.parseColor("#ffffff"));
            optionBText.setTextColor(Color.parseColor("#ffffff"));
            optionCText.setTextColor(Color.parseColor("#ffffff"));
            optionDText.setTextColor(Color.parseColor("#ffffff"));
            showQuestion(answeredCount);
        }
    }


    /**
     * Scores one pick: correctOption is the stored answer and selectedOption the tapped row's
     * letter, both trimmed and then matched exactly and case-sensitively. A hit marks the tapped
     * row correct; a miss marks it wrong, then highlights and shakes the row whose letter equals
     * the answer. An answer that is not a to d after trimming counts as wrong and highlights no
     * row. It does not move on; advanceOrShowResult does that.
     */
    public void checkAnswer(String correctOption, String selectedOption, TextView textView, LinearLayout layout) {
        answered = true;
        attemptCount++;
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        if (correctOption.trim().equals(selectedOption.trim())) {
            playSound("correct.mp3");
            correctCount++;
            layout.setBackgroundResource(R.drawable.border_correct);
        } else {
            playSound("wrong.mp3");
            wrongCount++;
            layout.setBackgroundResource(R.drawable.border_wrong);
            if (correctOption.trim().equals("a")) {
                clearOptionAnimations();
                optionALayout.startAnimation(wrongAnswerAnimation);
                optionALayout.setBackgroundResource(R.drawable.border_correct);
                optionAText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctOption.trim().equals("b")) {
                clearOptionAnimations();
                optionBLayout.startAnimation(wrongAnswerAnimation);
                optionBLayout.setBackgroundResource(R.drawable.border_correct);
                optionBText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctOption.trim().equals("c")) {
                clearOptionAnimations();
                optionCLayout.startAnimation(wrongAnswerAnimation);
                optionCLayout.setBackgroundResource(R.drawable.border_correct);
                optionCText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (correctOption.trim().equals("d")) {
                clearOptionAnimations();
                optionDLayout.startAnimation(wrongAnswerAnimation);
                optionDLayout.setBackgroundResource(R.drawable.border_correct);
                optionDText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        // Raised on both paths, once per pick, since disableOptions blocks further taps until the
        // next showQuestion.
        answeredCount++;

    }

    /**
     * Builds a fresh request on each call; onCreate and both exitQuiz paths call it.
     */
    public final void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

}
