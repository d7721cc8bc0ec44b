/*
 * Lists chapters read from the content database through dbHelper and opens a tapped chapter's
 * detail with an ACTION_VIEW intent. onCreate starts loading an interstitial ad and hands the back
 * image and the two class buttons to listener objects. It then builds an adapter over the chapters
 * list and fills that list for class 11 through loadItems. loadItems refills the same list in
 * place, so the adapter always draws the current rows. The system back key goes through
 * finishWithAd.
 */
package com.dorratia.manovigyan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratia.manovigyan.R;

import app.listeners.BackClickListener;
import app.listeners.LeftClickListener;
import app.listeners.RightClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * NCERT book screen: lists the chapters of class 11 or class 12 and opens a tapped chapter.
 */
public class BookActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public ImageView backImage;
    public Button leftButton, rightButton;
    public Animation animation;
    public InterstitialAd interstitialAd;
    public List<CategoryItem> chapters = new ArrayList<>();
    public ArrayAdapter<CategoryItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        ((TextView) findViewById(R.id.titleText)).setText(getIntent().getStringExtra("category"));

        // Loading starts at creation so an ad has time to arrive before the user leaves;
        // finishWithAd shows it only if it has loaded by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        animation = AnimationUtils.loadAnimation(this, R.anim.pluse);
        backImage = findViewById(R.id.backImage);
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        backImage.setOnClickListener(new BackClickListener(this));
        leftButton.setOnClickListener(new LeftClickListener(this));
        rightButton.setOnClickListener(new RightClickListener(this));

        // This must be built before loadItems runs, because loadItems calls adapter. The override
        // sets each row to the item's title because CategoryItem has no toString of its own, so
        // the default row text would be the object's identity string.
        adapter = new ArrayAdapter<CategoryItem>(this, android.R.layout.simple_list_item_1, chapters) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).title);
                return row;
            }
        };
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The class 11 button starts selected.
        loadItems("class11");
    }

    public void loadItems(String classno) {
        // Clearing and refilling keeps the list object the adapter wraps. Assigning a new list
        // here would leave the adapter showing the old rows.
        chapters.clear();
        chapters.addAll(dbHelper.getNcertChapters(classno));
        adapter.notifyDataSetChanged();
    }

    public void clearAnimations() {
        backImage.clearAnimation();
        leftButton.clearAnimation();
        rightButton.clearAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        playSound("click.mp3");
        // position indexes chapters directly because the adapter shows that list in order. detail
        // is parsed as a URI and handed to whichever app views it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(chapters.get(position).detail)));
    }

    /**
     * Shows the full-page ad when one is loaded and finishes once it closes; otherwise finishes at
     * once.
     */
    public void finishWithAd() {
        playSound("click.mp3");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAd();
    }
}
