/*
 * Opens a WebViewFragment filled from intent extras, showing either inline HTML or a URL, with an
 * optional base URL and title.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.account.WebViewFragment;

public class WebViewActivity extends TNActivity{
	
    public static final String INTENT_KEY_HTML_DATA = WebViewActivity.class.getSimpleName() + ".INTENT_KEY_HTML_DATA";
    public static final String INTENT_KEY_URL = WebViewActivity.class.getSimpleName() + ".INTENT_KEY_URL";
    public static final String INTENT_KEY_TITLE = WebViewActivity.class.getSimpleName() + ".INTENT_KEY_TITLE";
    public static final String INTENT_KEY_BASE_URL = WebViewActivity.class.getSimpleName() + ".INTENT_KEY_BASE_URL";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        
		String dataToLoad = getIntent().getStringExtra(INTENT_KEY_HTML_DATA);
		String urlToLoad = getIntent().getStringExtra(INTENT_KEY_URL);
		String baseUrl = getIntent().getStringExtra(INTENT_KEY_BASE_URL);
		
		// Non-empty HTML data takes priority; otherwise the URL is passed. The flag tells the
		// fragment which of the two it received.
		boolean loadData = !TextUtils.isEmpty(dataToLoad);
		String dataOrUrl = loadData ? dataToLoad : urlToLoad;
		
		WebViewFragment webViewFragment = WebViewFragment.newInstance(dataOrUrl, loadData, baseUrl);
		
		// Replacing the fragment in the blank layout's container adds a new fragment each time
		// onCreate runs.
		getSupportFragmentManager().beginTransaction().replace(R.id.Activity_Blank_Container, webViewFragment).commit();
		
		String title = getIntent().getStringExtra(INTENT_KEY_TITLE);
		
		final ActionBar abar = getSupportActionBar();
		// The action bar may be absent, so the title and Up navigation are set only when it
		// exists. A missing title extra sets a null title.
		if (abar != null) {
			abar.setTitle(title);
			abar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO |
					ActionBar.DISPLAY_SHOW_HOME |
					ActionBar.DISPLAY_HOME_AS_UP |
					ActionBar.DISPLAY_SHOW_TITLE);
		}
	}

}
