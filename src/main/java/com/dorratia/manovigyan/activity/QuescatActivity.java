/*
 * One activity serves every list level: the pagename extra picks how rows look and where a tap
 * goes, and category becomes the title. onCreate builds the adapter over items, shows a spinner
 * and starts LoadItemsTask with this activity. onItemClick maps the current pagename to the next
 * screen. That is another QuescatActivity one level down, a StoryActivity for text, QuizActivity
 * for a question group or an outside viewer for a link.
 */
package com.dorratia.manovigyan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratia.manovigyan.R;

import app.listeners.LoadItemsTask;
import app.listeners.QuescatBackListener;

import model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen. The "pagename" extra names what it lists (chapters, topics, question groups,
 * one-liners, HTML pages or NCERT chapters) and where a tap leads.
 */
public class QuescatActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public List<CategoryItem> items = new ArrayList<>();
    public List<CategoryItem> rawItems;
    public String type, category;
    public ProgressDialog progressDialog;
    public ArrayAdapter<CategoryItem> adapter;
    public ImageView backButton;
    public Animation animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quescat);
        // type must be non-null: getView calls equals on it and onItemClick switches on it, so a
        // caller that omits pagename crashes this screen.
        type = getIntent().getStringExtra("pagename");
        category = getIntent().getStringExtra("category");
        ((TextView) findViewById(R.id.titleText)).setText(category);

        animation = AnimationUtils.loadAnimation(this, R.anim.pluse);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new QuescatBackListener(this));

        // Each row shows the item's title; one-liners show their answer beneath it.
        adapter = new ArrayAdapter<CategoryItem>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                CategoryItem item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
                TextView answerText = row.findViewById(android.R.id.text2);
                answerText.setText(item.answer);
                // text2 is hidden with GONE rather than emptied, so rows that aren't one-liners
                // collapse to a single line. Visibility is set on every call because rows are
                // recycled.
                answerText.setVisibility(type.equals("oneliner") ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The task receives this activity, so it can reach items, adapter and progressDialog
        // through their public fields.
        new LoadItemsTask(this).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryItem item = items.get(position);
        Intent intent;
        // Matching is on exact strings; an unknown or misspelled pagename ignores taps and plays
        // no sound.
        switch (type) {
            case "question":
                intent = listIntent("questioncategory", item.title);
                break;
            case "questioncategory":
                // question holds the category name and id the group index, which QuizLoadTask
                // turns into the group's slice of questions.
                intent = new Intent(this, QuizActivity.class);
                intent.putExtra("categoryname", item.question);
                intent.putExtra("category", item.title);
                intent.putExtra("Id", item.id);
                break;
            case "short":
            case "notescategory":
                // short and notescategory pass their own type on as the story page name, with the
                // item's content as text. position + 1 makes the number 1-based, so tapping the
                // first row sends 1.
                intent = storyIntent(type, item.title, item.content);
                intent.putExtra("position", position + 1);
                break;
            case "notestopic":
                intent = listIntent("notescategory", item.title);
                break;
            case "onelinertopic":
                intent = listIntent("onelinercategory", item.title);
                break;
            case "onelinercategory":
                intent = listIntent("oneliner", item.title);
                break;
            case "indiansubcategory":
                // Here detail, not content, becomes the story text, under the page name
                // htmlsubcategory.
                intent = storyIntent("htmlsubcategory", item.title, item.detail);
                break;
            case "pdfcategory":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.detail));
                break;
            default:
                // A one-liner row already shows its answer and leads nowhere.
                return;
        }
        playSound("click.mp3");
        startActivity(intent);
        // Called right after startActivity so the push-left pair replaces the default transition
        // for this launch.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * The new screen's onCreate reads both extras back: pagename sets its behaviour and category
     * its title.
     */
    public Intent listIntent(String pageName, String title) {
        Intent intent = new Intent(this, QuescatActivity.class);
        intent.putExtra("pagename", pageName);
        intent.putExtra("category", title);
        return intent;
    }

    /**
     * StoryActivity gets its title under categoryname, not under category as list screens do.
     */
    public Intent storyIntent(String pageName, String title, String description) {
        Intent intent = new Intent(this, StoryActivity.class);
        intent.putExtra("pagename", pageName);
        intent.putExtra("categoryname", title);
        intent.putExtra("description", description);
        return intent;
    }

    public void goBack() {
        playSound("click.mp3");
        // Calling overridePendingTransition after finish sets the animation for closing this
        // screen.
        finish();
        overridePendingTransition(R.anim.push_down_out, R.anim.push_right_in);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
