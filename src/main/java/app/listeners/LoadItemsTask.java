package app.listeners;

import android.os.AsyncTask;
import android.util.Log;

import model.CategoryItem;

import com.dorratia.manovigyan.activity.QuescatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asynchronous load items task.
 */
public class LoadItemsTask extends AsyncTask<Void, Void, Void> {
    /**
     * the owning activity
     */
    public final QuescatActivity activity;

    /**
     * rows read off the UI thread; onPostExecute moves them into the adapter's items
     */
    public final List<CategoryItem> loaded = new ArrayList<>();

    /**
     * Constructor
     * @param activity the calling QuescatActivity
     */
    public LoadItemsTask(QuescatActivity activity) {
        this.activity = activity;
    }

    /**
     * Asynchronous loading of Question, category, short, note,
     * oneliner, subcategory items.
     * @return always null (Void)
     */
    @Override
    public Void doInBackground(Void... args) {
        // Each type fills either loaded or rawItems; the adapter's items are left to the UI thread.
        try {
            if (this.activity.type.equals("question")) {
                loaded.addAll(activity.dbHelper.getCategoriesFromTable("questionbank"));
            }
            else if(this.activity.type.equals("questioncategory")) {
                // For these two types, data goes into a fresh rawItems list and onPostExecute
                // expands it into items.
                activity.rawItems = new ArrayList<>();
                activity.rawItems.clear();
                activity.rawItems.addAll(activity.dbHelper.getQuestions(activity.category));
            }
            else if(this.activity.type.equals("short")) {
                loaded.addAll(activity.dbHelper.getItemsFromTable("short"));
            }
            else if(this.activity.type.equals("notestopic")) {
                loaded.addAll(activity.dbHelper.getItemsFromTable("notes"));
            }
            else if(this.activity.type.equals("notescategory")) {
                loaded.addAll(activity.dbHelper.getNotes(activity.category));
            }
            else if(this.activity.type.equals("onelinertopic")) {
                loaded.addAll(activity.dbHelper.getItemsFromTable("oneliner"));
            }
            else if(this.activity.type.equals("onelinercategory")) {
                loaded.addAll(activity.dbHelper.getCategoriesForTopic("oneliner", activity.category));
            }
            else if(this.activity.type.equals("oneliner")) {
                activity.rawItems = new ArrayList<>();
                activity.rawItems.clear();
                activity.rawItems.addAll(activity.dbHelper.getOneLiners(activity.category));
            }
            else if(this.activity.type.equals("indiansubcategory")) {
                loaded.addAll(activity.dbHelper.getHtmlLinks(activity.category));
            }
            else if(this.activity.type.equals("pdfcategory")) {
                loaded.addAll(activity.dbHelper.getNcertChapters(activity.category));
            }
        } catch (Exception e) {
            Log.e("LoadItemsTask", "Could not load the items", e);
        }
        return null;
    }

    /**
     * Asynchronous load items handler for post execute
     */
    @Override
    public void onPostExecute(Void result) {
        activity.progressDialog.dismiss();
        super.onPostExecute(result);
        activity.items.clear();
        activity.items.addAll(loaded);
        // Expects a single raw row whose title and answer hold entries separated by the literal
        // sequence quote-comma-space-quote; get(0) throws when rawItems is empty or null.
        if (activity.type.equals("oneliner")) {
            activity.items.clear();
            String[] titles = activity.rawItems.get(0).title.split("\", \"");
            String[] answers = activity.rawItems.get(0).answer.split("\", \"");
            for(int j = 0; j < titles.length; j++) {
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.title = titles[j];
                // Answers are matched to titles by index, so an answer list shorter than the title
                // list throws ArrayIndexOutOfBoundsException.
                categoryItem.answer = answers[j];
                activity.items.add(categoryItem);
            }
        }
        else if(activity.type.equals("questioncategory")) {
            activity.items.clear();
            // one category entry per 20 questions, the last one for any remainder
            int groupCount = (int) Math
                    .ceil((activity.rawItems.get(0).question.split("\", \""))
                            .length / 20.0f);
            if (groupCount == 0) {
                groupCount = 1;
            }
            for (int categoryNumber = 0; categoryNumber < groupCount; categoryNumber++) {
                CategoryItem ci = new CategoryItem();
                // question carries the category name and id the zero-based group index, so the
                // screen opened next can pick the matching slice.
                ci.question = activity.category;
                ci.title = activity.category + " श्रेणी " + (categoryNumber + 1);
                ci.id = categoryNumber;
                activity.items.add(ci);
            }
        }
        // Runs for every type, so the rows only become visible at this point.
        activity.adapter.notifyDataSetChanged();
    }

}
