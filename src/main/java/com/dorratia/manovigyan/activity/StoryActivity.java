/*
 * Shows one story page in a WebView, wrapping text in an HTML shell that links a stylesheet from
 * the app assets, with a banner ad and an interstitial ad. onCreate reads the position, page kind,
 * category and description from the intent extras. For an HTML asset page it loads the named asset
 * file and hides the paging buttons; otherwise it shows a spinner and starts StoryLoadTask with
 * this activity. showNextPage and showPreviousPage walk pageIndex through the pages list and
 * render each item through loadPageContent, so webView, titleView and pages must be set up in
 * onCreate first.
 */
package com.dorratia.manovigyan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratia.manovigyan.R;

import app.listeners.StoryBackListener;
import app.listeners.StoryLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import model.CategoryItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class StoryActivity extends BaseActivity {
	public String description, pageName;
	public WebView webView;
	public TextView titleView;	
	public Animation fadeAnimation;
	public ImageView nextButton, previousButton, backButton;
	public String categoryName;
	public ProgressDialog progressDialog;
	public InterstitialAd interstitialAd;	
	
	public int pageIndex =0, clickCount=0;
	

	public ArrayList<CategoryItem> pages;

	// Requests a new full page ad for the given activity
	public static void loadInterstitialAd(StoryActivity activity) {
		// Reuses the activity's interstitialAd, so it only works after onCreate has created it.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		activity.interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {		
		playSound("click.mp3");	
		// The transition override follows finish() so that it replaces the default exit animation.
		finish();
		overridePendingTransition(R.anim.push_down_out, R.anim.push_right_in);
	}
	@Override
	public void onCreate (Bundle savedInstanceState) {

		super.onCreate (savedInstanceState);
		setContentView (R.layout.content_story_view);
		// Banner ad
		AdView adView = this.findViewById(R.id.adsView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the adView.
		adView.loadAd(adRequest);
		
		//for Full page ad
		interstitialAd = new InterstitialAd(StoryActivity.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
		AdRequest adRequestTwo = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequestTwo);		
		
		webView = findViewById(R.id.webViewMain);
		// The extra is one-based, so position 3 gives pageIndex 2; getExtras() must not be null.
		pageIndex = getIntent().getExtras().getInt("position") - 1;
		pageName = getIntent().getExtras().getString("pagename");
		categoryName = getIntent().getExtras().getString("categoryname");
		description = getIntent().getExtras().getString("description");
		// webView was assigned just above, which this call needs; for HTML asset pages the file
		// name is first rendered as text here and then replaced by the asset content below.
		loadPageContent(description);		
		
		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.page_fade_in);
		
		pages = new ArrayList<CategoryItem>();
		
		backButton = findViewById(R.id.adView);
		previousButton = findViewById(R.id.previousButton);
		nextButton = findViewById(R.id.nextButton);
		titleView = findViewById(R.id.titleView);
		
		// pageName must be present in the extras, since a null here throws.
		if(pageName.equals("htmlsubcategory")){
			// The description names an HTML asset file; the reader and its stream close on leaving.
			try (InputStream in = getAssets().open(description);
					BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
				String strLine;
				StringBuilder contents = new StringBuilder();            
				while ((strLine = br.readLine()) != null)   {
					contents.append(strLine);
					// readLine drops line terminators, so each one is put back to keep the file's
					// line structure.
					contents.append("\n");
				}
				String htmlADD = "<HTML><HEAD><LINK href=\"file:///android_asset/css/custom.css\" type=\"text/css\" rel=\"stylesheet\"/>"+
	                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2, user-scalable=yes\"></HEAD><body>";
				String htmlPost = "</body></HTML>";
				String summary = htmlADD + contents + htmlPost;
				webView.requestFocus();
				// The asset base URL lets the relative stylesheet and other asset links resolve.
				webView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
				webView.getSettings().setSupportZoom(true);
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setDisplayZoomControls(true);
			}catch (Exception e) {
			}
			previousButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);		
			
		}else{
			//for progress dialog
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading Please Wait...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			
			//for page content
			try{
				new StoryLoadTask(StoryActivity.this).execute();		
			}catch(Exception e){
			}			
		}

		titleView.setText(categoryName);
		
		backButton.setOnClickListener(new StoryBackListener(StoryActivity.this));
	}
	
	public void clearAnimations(){
		previousButton.clearAnimation();
		nextButton.clearAnimation();
		backButton.clearAnimation();
		
	}
	
	public void showNextPage() {
		pageIndex++;
				
		// If pages has 5 items and pageIndex was 4, it becomes 5, fails this test and is stepped
		// back to 4, so the index never leaves the list.
		if (pageIndex < pages.size()) {
			titleView.setText(pages.get(pageIndex).title);
			loadPageContent(pages.get(pageIndex).content);		
		} 
		else {
			pageIndex--;
		}
		
	}
	
	public void showPreviousPage() {
		pageIndex--;
		
		
		// Moving back from 0 gives -1, which is reset to 0 and leaves the current page shown.
		if (pageIndex >= 0) {
			titleView.setText(pages.get(pageIndex).title);
			loadPageContent(pages.get(pageIndex).content);
		} else {
			pageIndex = 0;
		}
	
	}
	
	public void loadPageContent(String description){
		// Real newlines are turned into line breaks first, then any literal backslash-n sequences
		// that came through as text.
		description = description.replace("\n", "<br>");
		description = description.replace("\t", "\t");
		description = description.replace("\\n", "<br>");
		try{			
			webView.requestFocus();
			webView.getSettings().setJavaScriptEnabled(true);
			String htmlADD = "<HTML><HEAD><LINK href=\"file:///android_asset/css/custom.css\" type=\"text/css\" rel=\"stylesheet\"/>"+
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2, user-scalable=yes\"></HEAD><body>";
			String htmlPost = "</body></HTML>";
			String summary = htmlADD + description + htmlPost;
			// The same shell and base URL as the asset branch in onCreate, so both kinds of page
			// share the custom stylesheet.
			webView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
			
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
				
			webView.getSettings().setDisplayZoomControls(true);
										
		} catch(Exception e) {
		}
	}
	
}
