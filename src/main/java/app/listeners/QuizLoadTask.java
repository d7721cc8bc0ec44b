/*
 * Loads a quiz for QuizActivity in two phases. A background step refills pendingQuestions from the
 * database for categoryName. Then, on the UI thread, the first pending item's delimited fields are
 * split into up to twenty CategoryItems for the current categoryId page. Finally the loading
 * dialog closes and the first question is shown.
 */
package app.listeners;

import android.os.AsyncTask;

import com.dorratia.manovigyan.activity.QuizActivity;

import model.CategoryItem;

public class QuizLoadTask extends AsyncTask<Void, Void, Void> {

    public final QuizActivity quizActivity;

    public QuizLoadTask(QuizActivity activity) {
        this.quizActivity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Runs on a worker thread; the list is cleared first, so if getQuestions throws, the
        // exception is swallowed and the list stays empty.
        quizActivity.pendingQuestions.clear();
        try {
            quizActivity.pendingQuestions.addAll(quizActivity.dbHelper.getQuestions(quizActivity.categoryName));
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground, so touching views and the questions list
        // here is allowed.
        quizActivity.questions.clear();

        // Get raw string data from the first item in the pending list
        String[] qArr  = quizActivity.pendingQuestions.get(0).question.split("\", \"");
        // Every field is split on quote, comma, space, quote, so element i of each array belongs
        // to question i; for example "\"a\", \"b\"" gives "\"a" and "b\"", whose stray quotes are
        // removed below.
        String[] aArr  = quizActivity.pendingQuestions.get(0).optionA.split("\", \"");
        String[] bArr  = quizActivity.pendingQuestions.get(0).optionB.split("\", \"");
        String[] cArr  = quizActivity.pendingQuestions.get(0).optionC.split("\", \"");
        String[] dArr  = quizActivity.pendingQuestions.get(0).optionD.split("\", \"");
        String[] ansArr = quizActivity.pendingQuestions.get(0).answer.split("\", \"");

        // Calculate how many questions to load (max 20 per quiz)
        int startIndex = quizActivity.categoryId * 20;
        // Example: categoryId 2 with 55 entries gives start 40 and end 60, capped to 55, so 15
        // questions load; a start at or past the array length loads none.
        int endIndex   = startIndex + 20;
        if (endIndex > qArr.length) {
            endIndex = qArr.length;
        }

        // Populate the questions list
        for (int i = startIndex; i < endIndex; i++) {
            CategoryItem item = new CategoryItem();
            // replace removes every double quote in the element, including any inside the text
            // itself.
            item.question = qArr[i].replace("\"", "");
            item.optionA  = aArr[i].replace("\"", "");
            item.optionB  = bArr[i].replace("\"", "");
            item.optionC  = cArr[i].replace("\"", "");
            item.optionD  = dArr[i].replace("\"", "");
            item.answer   = ansArr[i].replace("\"", "");
            quizActivity.questions.add(item);
        }

        quizActivity.loadingDialog.dismiss();
        quizActivity.questionCount = quizActivity.questions.size();
        // The progress text is 1-based: answeredCount 0 with 15 loaded questions shows "1/15".
        quizActivity.showQuestion(quizActivity.answeredCount);
        quizActivity.progressText.setText(
                (quizActivity.answeredCount + 1) + "/" + quizActivity.questionCount);

        super.onPostExecute(result);
    }
}
