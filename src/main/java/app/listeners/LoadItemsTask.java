package app.listeners;

import android.os.AsyncTask;

import model.CategoryItem;

import com.dorratia.manovigyan.activity.QuescatActivity;

import java.util.ArrayList;

/**
 * Asynchronous load items task.
 */
public class LoadItemsTask extends AsyncTask<Void, Void, Void> {
    /**
     * the owning activity
     */
    public final QuescatActivity activity;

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
        // items is cleared off the UI thread while the adapter may still read it; each type then
        // fills either items or rawItems.
        activity.items.clear();
        try {
            if (this.activity.type.equals("question")) {
                activity.items.addAll(activity.dbHelper.getCategoriesFromTable("questionbank"));
            }
            else if(this.activity.type.equals("questioncategory")) {
                // For these two types, data goes into a fresh rawItems list and onPostExecute
                // expands it into items.
                activity.rawItems = new ArrayList<>();
                activity.rawItems.clear();
                activity.rawItems.addAll(activity.dbHelper.getQuestions(activity.category));
            }
            else if(this.activity.type.equals("short")) {
                activity.items.addAll(activity.dbHelper.getItemsFromTable("short"));
            }
            else if(this.activity.type.equals("notestopic")) {
                activity.items.addAll(activity.dbHelper.getItemsFromTable("notes"));
            }
            else if(this.activity.type.equals("notescategory")) {
                activity.items.addAll(activity.dbHelper.getNotes(activity.category));
            }
            else if(this.activity.type.equals("onelinertopic")) {
                activity.items.addAll(activity.dbHelper.getItemsFromTable("oneliner"));
            }
            else if(this.activity.type.equals("onelinercategory")) {
                activity.items.addAll(activity.dbHelper.getCategoriesForTopic("oneliner", activity.category));
            }
            else if(this.activity.type.equals("oneliner")) {
                activity.rawItems = new ArrayList<>();
                activity.rawItems.clear();
                activity.rawItems.addAll(activity.dbHelper.getOneLiners(activity.category));
            }
            else if(this.activity.type.equals("indiansubcategory")) {
                activity.items.addAll(activity.dbHelper.getHtmlLinks(activity.category));
            }
            else if(this.activity.type.equals("pdfcategory")) {
                activity.items.addAll(activity.dbHelper.getNcertChapters(activity.category));
            }
        } catch (Exception e) {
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
        // Expects a single raw row whose title and answer hold entries separated by the literal
        // sequence quote-comma-space-quote; get(0) throws when rawItems is empty or null.
        if (activity.type.equals("oneliner")) {
            activity.items.clear();
            String[] c = activity.rawItems.get(0).title.split("\", \"");
            String[] i = activity.rawItems.get(0).answer.split("\", \"");
            for(int j = 0; j < c.length; j++) {
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.title = c[j];
                // Answers are matched to titles by index, so an answer list shorter than the title
                // list throws ArrayIndexOutOfBoundsException.
                categoryItem.answer = i[j];
                activity.items.add(categoryItem);
            }
        }
        else if(activity.type.equals("questioncategory")) {
            activity.items.clear();
            // one category entry per 20 questions
            int j = (int) Math
                    .round((activity.rawItems.get(0).question.split("\", \""))
                            .length / 20.0f);
            if (j == 0) {
                j = 1;
            }
            for (int categoryNumber = 0; categoryNumber < j; categoryNumber++) {
                CategoryItem ci = new CategoryItem();
                // question carries the category name and id the zero-based group index, so the
                // screen opened next can pick the matching slice.
                ci.question = activity.category;
                ci.title = activity.category + " श्रेणी " + (categoryNumber + 1);
                ci.id = categoryNumber;
                activity.items.add(ci);
            }
        }
        // Runs for every type, so list types filled directly in doInBackground only become visible
        // at this point.
        activity.adapter.notifyDataSetChanged();
    }

}
