/*
 * Shows intro pages in a ViewPager, or a single combined tablet page when the
 * Intro_Layout_SinglePage boolean resource is true. With the "appTour" extra set, the start button
 * and the action-bar button bring Main to the front with CLEAR_TOP and SINGLE_TOP. Without it,
 * they finish with result code REQUEST_SIGNIN, and any other exit reports RESULT_CANCELED. Each
 * resume sets the show-intro preference to false. The adapter inflates one layout per position and
 * runs that page's setup method on it.
 */
package com.jalmevel.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.ui.fragments.ActionBarButton;
import com.jalmevel.android.utils.TNLog;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Currency;
import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.TextView;

public class Intro extends TNActivity {
	
    /**
     * Page positions used by the adapter's switch; COUNT is how many there are.
     */
    private static final int VIEW_POSTCARDS = 0;
    private static final int VIEW_POSTCARDS_2 = 1;
    private static final int VIEW_GREETING_CARDS = 2;
    private static final int VIEW_POSTING = 3;
    private static final int VIEW_SEND_IN_MINUTES = 4;
    
    private static final int COUNT = 5;

    /**
     * Used as a result code, not a request code; its value 1 equals Activity.RESULT_FIRST_USER.
     */
    private static final int REQUEST_SIGNIN = 1;
    public static final String OFFER_COUNTRY_CODE = "US";

    private ViewPager viewPager;

    private boolean appTour = false;
    /**
     * Bound to the menuStart item in onCreate; it does the same as the start button on the last
     * page.
     */
    private ActionBarButton mActionBarButton = new ActionBarButton(this){

		@Override
		public void onTopActionBarButtonClicked() {
			if (appTour){
	            Intent intent = new Intent(Intro.this, Main.class);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	            Intro.this.startActivity(intent);
			}else{
				Intro.this.setResult(REQUEST_SIGNIN);
				Intro.this.finish();
			}		
		}
    	
    };

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intro);

        Intent intent = getIntent();
        // Defaults to false, so a plain launch takes the finish-with-result path.
        appTour = intent.getBooleanExtra("appTour", false);
        mActionBarButton.setHasTopButton(true);
        mActionBarButton.setTopMenuItemId(R.id.menuStart);

        viewPager = (ViewPager) findViewById(R.id.pager);
        IntroViewAdapter pageAdapter = new IntroViewAdapter(this);
        if (pageAdapter != null) viewPager.setAdapter(pageAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        if (indicator != null) {
        	// A single page needs no position dots, so the indicator is hidden rather than bound
        	// to the pager.
        	final boolean isSinglePage = getResources().getBoolean(R.bool.Intro_Layout_SinglePage);
			if (isSinglePage) {
				indicator.setVisibility(View.GONE);
			} else {
				indicator.setViewPager(viewPager);
			}
        }

        // The default result is RESULT_CANCELED, so leaving with back reports no sign-in
        // request.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        UserPrefs.setShowIntroScreens(this, false);
    }

    boolean isSinglePage() {
		return getResources().getBoolean(R.bool.Intro_Layout_SinglePage);
	}

	private void intro_greeting_cards(View page) {
    }
    
	/**
	 * Fills a string resource with a currency symbol and the per-card cost, doubled when isPunch
	 * is true. The symbol starts as "$" and becomes the pound or euro sign when the default
	 * locale's currency code is GBP or EUR; only the symbol changes, not the amount. E.g. a cost
	 * of 1.5 with isPunch and a GBP locale formats the pound sign with 3.0.
	 */
	void formatSubtitle(TextView tv,int stringID,boolean isPunch) {
		final Locale locale = Locale.getDefault();
		TNCredits credits = Jalmevel.credits;
		double punchBase = TNCredits.getCostPerCard();
		double cost = isPunch ? punchBase * 2 : punchBase;
		
		String subTitle = getString(stringID, "$",  cost);
		String country = locale.getCountry();
		// Currency.getInstance throws IllegalArgumentException for a locale without a supported
		// country, so an empty country is skipped and "$" is kept.
		if (!TextUtils.isEmpty(country)) {
			try {
				Currency c = Currency.getInstance(locale);
				String cc = c.getCurrencyCode();
				if (!TextUtils.isEmpty(cc)) {
					if (cc.equalsIgnoreCase("GBP")) {
						subTitle = getString(stringID, "\u00A3", cost);
					}
					else if (cc.equalsIgnoreCase("EUR")) {
						subTitle = getString(stringID, "\u20AC", cost);
					}
				}
			}
			catch (IllegalArgumentException e) {
				TNLog.e("Couldn't set currency:", e);
			}
		}
		tv.setText(subTitle);
	}

	private void intro_postcards(View page) {
    }

    private void intro_postcards_2(View page) {
    }

    private void intro_send_in_minutes(View page) {
        // Same two paths as the action-bar button: return to Main on a tour, otherwise finish with
        // REQUEST_SIGNIN.
        Button btnMakePostcard = (Button) page.findViewById(R.id.btnMakePostcard);
        if (btnMakePostcard != null) {
            btnMakePostcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appTour){
                        Intent intent = new Intent(Intro.this, Main.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Intro.this.startActivity(intent);
                    }else{
                        Intro.this.setResult(REQUEST_SIGNIN);
                        Intro.this.finish();
                    }
                }
            });
        }

        // On the single-page layout with extra pages, show the wallet offer texts
        if (isSinglePage() && getPagesCount() > COUNT) {
	        // Each text is set only if the view before it was found, so a layout missing the title
	        // leaves all of them unchanged.
	        TextView tvTitle = (TextView) page.findViewById(R.id.Intro_Guarantee_Title);
	        if (tvTitle != null) {
	        	tvTitle.setText(R.string.Intro_Wallet_Very);
	        
		        TextView tvTitle2 = (TextView) page.findViewById(R.id.Intro_Guarantee_Title2);
		        if (tvTitle2 != null) {
		        	tvTitle2.setText(R.string.Intro_Wallet_SpecialOffer);
		        
			        TextView tvSubTitle = (TextView) page.findViewById(R.id.Intro_Guarantee_Subtitle);
			        if(tvSubTitle != null){
			        	tvSubTitle.setText(R.string.Intro_Screen5_Subtitle);
			        
			        	((ImageView) page.findViewById(R.id.Intro_Guarantee_Image)).setImageResource(R.drawable.img_intro_gw_tablet);
			        }
		        }
	        }
        }
    }
    
    private void intro_wallet(View page) {
    	
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);		
		// Provides the menuStart item that mActionBarButton was told to use as its top button.
		this.getSupportMenuInflater().inflate(R.menu.item_start, 
				menu);	
		return true;
	}
	
	  @Override
	  public boolean onPrepareOptionsMenu(Menu menu){
		  // Lets the action-bar button prepare its view for the start item before the default
		  // preparation runs.
		  if (mActionBarButton != null) mActionBarButton.onPrepareOptionsMenuActivity(getSupportActionBar(), getLayoutInflater(),menu);
		  return super.onPrepareOptionsMenu(menu);
	  }
	  
	  @Override
	  public boolean onOptionsItemSelected(final MenuItem item) {
		// The button handles its own item first; anything else falls through to the activity.
		if (mActionBarButton != null && mActionBarButton.onOptionsItemSelected(item)) return true;
		return super.onOptionsItemSelected(item);
	}
    
	private class IntroViewAdapter extends PagerAdapter {
		public IntroViewAdapter(Context context) { }
		
		@Override
		public int getCount() {
			// The tablet layout holds every section, so one page is enough.
			if (isSinglePage()) return 1;
			return getPagesCount();
		}

		
		@Override
		public Object instantiateItem(ViewGroup pager, int position) {
			View v = null;
			if (isSinglePage()) {
				// The greeting, postcards and send-in-minutes setup all run on the one
				// intro_tablet view.
				v = getLayoutInflater().inflate(R.layout.intro_tablet, null);
				intro_greeting_cards(v);
				intro_postcards(v);
				intro_send_in_minutes(v);
			} else {
				LayoutInflater inflater = getLayoutInflater();
				switch (position) {
				// Position 0 inflates intro_postcards_2 and position 1 inflates intro_postcards.
				case VIEW_POSTCARDS:
					v = inflater.inflate(R.layout.intro_postcards_2, pager, false);
					intro_postcards_2(v);
					break;
				case VIEW_POSTCARDS_2:
					v = inflater.inflate(R.layout.intro_postcards, pager, false);
					intro_postcards(v);
					break;
				case VIEW_GREETING_CARDS:
					v = inflater.inflate(R.layout.intro_greeting_cards, pager, false);
					intro_greeting_cards(v);
					break;
				case VIEW_POSTING:
					v = inflater.inflate(R.layout.intro_posting, pager, false);
					break;
				case VIEW_SEND_IN_MINUTES:
					v = inflater.inflate(R.layout.intro_guarantee, pager, false);
					intro_send_in_minutes(v);
					break;
				default:
					// A position outside 0 to 4 returns null without adding anything to the pager.
					return v;
				}
			}
			// The pager holds each page view until destroyItem removes it.
			pager.addView(v);
			
			return v;
		}
		
		@Override
        public void destroyItem(ViewGroup pager, int position, Object view) {
        	pager.removeView((View)view);
        }
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The object returned by instantiateItem is the page view itself, so identity is the
			// match.
			return view == object;
		}
	}

	private int getPagesCount() {
		// The result is always COUNT, so the pager shows five pages.
		int result = COUNT;
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		tm.getPhoneType();
		 
		 return result;
	}
}
