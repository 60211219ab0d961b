/*
 * Builds the help and account menu as a list whose row positions are fixed by the IDX_* constants,
 * and starts a different screen or action for each position. Help, terms and privacy read a raw
 * HTML resource line by line and pass the text to WebViewActivity; the help text first has its
 * currency placeholders replaced. Licenses are loaded from a bundled asset URL instead. Contact
 * and feedback rows open an email chooser under SEND_FEEDBACK_REQUEST, and when that returns, a
 * logcat file on external storage is deleted. The version row has its text replaced at view
 * creation and starts nothing when clicked.
 */
package com.jalmevel.android.ui.fragments.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.Intro;
import com.jalmevel.android.ui.SettingsActivity;
import com.jalmevel.android.ui.WebViewActivity;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.IntentUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.holoeverywhere.ArrayAdapter;
import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(screenName = "help_list")
public class HelpListFragment extends BaseFragment {
	
	public static HelpListFragment newInstance() {
		HelpListFragment fragment = new HelpListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	public static interface HelpListListener {

		public boolean onAboutUsVideoClicked();
	}
	
	/**
	 * These positions must match the order of R.array.help_topics_list, which needs at least nine
	 * entries; otherwise writing topics[IDX_VERSION] throws ArrayIndexOutOfBoundsException.
	 */
	private static final int IDX_SETTINGS = 0;
	private static final int IDX_HELP = 1;
	private static final int IDX_CONTACT_US = 2;
	private static final int IDX_SEND_FEEDBACK = 3;
	private static final int IDX_APP_TOUR = 4;
	private static final int IDX_TERMS = 5;
	private static final int IDX_PRIVACY = 6;
	private static final int IDX_LICENSES = 7;
	private static final int IDX_VERSION = 8;

	private ListView mHelpTopics;

	private HelpListListener mListener;

	private void setListener(HelpListListener listener) {
	    mListener = listener;
	}
	
	/**
	 * Used as the request code for the email chooser, and checked again in onActivityResult to
	 * tell that result apart from the app-tour request.
	 */
	int SEND_FEEDBACK_REQUEST = 8211;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(BaseFragment.getListener(HelpListListener.class, this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are looked up only on first creation and the returned bundle is unused. On a
		// restore the call is skipped.
		if (savedInstanceState == null) {
			getArgumentsOrThrow();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_help_list);
		    mHelpTopics = (ListView) view.findViewById(R.id.Fragment_Help_TopicsList);
	    String[] topics = getResources().getStringArray(R.array.help_topics_list);
	    // The version row's static text is overwritten with the formatted version string. For
	    // example, a format like "Version %s" turns into "Version " followed by Jalmevel.VERSION.
	    topics[IDX_VERSION] = String.format(getResources().getString(R.string.Account_AppVersion), Jalmevel.VERSION);

	    HelpArrayAdapter adapter = new HelpArrayAdapter(view.getContext(), R.layout.list_item_help, Arrays.asList(topics));
		    mHelpTopics.setAdapter(adapter);
		    mHelpTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// Positions with no case, including IDX_VERSION, fall through the switch and
	        	// nothing starts.
	        	switch(position) {
	        		case IDX_SETTINGS:
	        			startActivity(new Intent(getActivity().getApplicationContext(), SettingsActivity.class));
	        			break;
	        		case IDX_HELP:
	        			startHelp();
	        			break;
	        		case IDX_CONTACT_US:
	        			sendFeedbackWithLogCat(R.string.ContactUs_Email_Subject);
	        			break;
	        		case IDX_SEND_FEEDBACK:
	        			sendFeedbackWithLogCat(R.string.SendFeedback_Email_Subject);
	        			break;
	        		case IDX_APP_TOUR:
	        			Intent intent = new Intent(getActivity().getApplicationContext(), Intro.class);
	        			// The extra "appTour" tells Intro to run as a tour; it is started for a
	        			// result under request 2000, which onActivityResult here does not handle.
	        			intent.putExtra("appTour", true);
	        			startActivityForResult(intent, 2000);
	        			break;
	        		case IDX_TERMS:
	        			startTermsOfUse();
	        			break;
	        		case IDX_PRIVACY:
	        			startPrivacyPolicy();
	        			break;
	        		case IDX_LICENSES:
	        			startLicenses();
	        			break;
	        	}
	        }
	    });
	    
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	 
	 void startHelp() {
		 
		 InputStream inputStream;
		 
		 inputStream = getResources().openRawResource(R.raw.help);
			
			try
			{
				// An unsupported charset name would raise UnsupportedEncodingException, which is
				// an IOException and so is caught below.
				InputStreamReader inputreader = new InputStreamReader(inputStream, "UTF-8");
				BufferedReader buffreader = new BufferedReader(inputreader);
				StringBuilder text = new StringBuilder();
		
				String line;
				// readLine strips line endings, so '\n' is added back after every line. The
				// resulting string therefore always ends with a newline, unless the resource is
				// empty.
				while (( line = buffreader.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				String html = text.toString();
				
			    // The low-denomination symbol is "p" only when the currency code is "GBP",
			    // ignoring case; any other code, such as "USD" or "EUR", gets "c".
			    html = html.replace("{CURRENCY_SYMBOL_LOW_DENOMINATOR}", Jalmevel.credits.getCurrencyCode().equalsIgnoreCase("GBP") ? "p" : "c");
			    html = html.replace("{CURRENCY_SYMBOL_HIGH_DENOMINATOR}", Jalmevel.credits.getCurrencySymbol());
				
				String helpStr = getString(R.string.Account_Help);
				
				Intent intent = new Intent(getActivity(), WebViewActivity.class)
	            .putExtra(WebViewActivity.INTENT_KEY_TITLE, helpStr)
	            .putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, (CharSequence) html);
				
				startActivity(intent);
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	 }

	 void startTermsOfUse() {
		 
		 InputStream inputStream;
		 
		 // Same read-and-show steps as startHelp, but with no placeholder substitution and with
		 // the terms title.
		 inputStream = getResources().openRawResource(R.raw.terms_and_conditions);
			
			try
			{
				InputStreamReader inputreader = new InputStreamReader(inputStream, "UTF-8");
				BufferedReader buffreader = new BufferedReader(inputreader);
				StringBuilder text = new StringBuilder();
		
				String line;
				while (( line = buffreader.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				String html = text.toString();
				
				Intent intent = new Intent(getActivity(), WebViewActivity.class)
	            .putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.Account_Terms))
	            .putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, (CharSequence) html);
				
				startActivity(intent);
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	 }
	 
	 void startPrivacyPolicy() {
		 
		 InputStream inputStream;
		 
		 // Same read-and-show steps as startTermsOfUse, with the privacy-policy resource and
		 // title.
		 inputStream = getResources().openRawResource(R.raw.privacy_policy);
			
			try
			{
				InputStreamReader inputreader = new InputStreamReader(inputStream, "UTF-8");
				BufferedReader buffreader = new BufferedReader(inputreader);
				StringBuilder text = new StringBuilder();
		
				String line;
				while (( line = buffreader.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				String html = text.toString();
				
				Intent intent = new Intent(getActivity(), WebViewActivity.class)
	            .putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.Account_PrivacyPolicy))
	            .putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, (CharSequence) html);
				
				startActivity(intent);
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	 }
	 
	 void startLicenses() {

			// Unlike the other documents, this passes a URL for WebViewActivity to load rather
			// than inline HTML.
			Intent intent = new Intent(getActivity(), WebViewActivity.class)
	         .putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.OpenSourceLicences))
	         .putExtra(WebViewActivity.INTENT_KEY_URL, "file:///android_asset/licenses.html");
			
			
			startActivity(intent);
	 }

	 void sendFeedbackWithLogCat(int subjectResId) {
	        // getString needs an attached fragment, so a click that arrives after detach is
	        // dropped here.
	        if (getActivity() == null) {
	            return;
	        }
	        
	        // The body format receives two arguments: the device model from IntentUtils, then the
	        // app version.
	        sendEmail(new String[]{getString(R.string.Account_HelpEmail)}, getString(subjectResId), getString(R.string.SendFeedback_Email_Body, new Object[]{IntentUtils.getModel(), Jalmevel.VERSION}));
	 }
	 
	 
	 public void sendEmail( String addr[], String subject, String body) {
		 Intent i = new Intent(Intent.ACTION_SEND);
		 i.setType("plain/text");
		 i.putExtra(android.content.Intent.EXTRA_EMAIL, addr);
		 i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		 i.putExtra(android.content.Intent.EXTRA_TEXT, body);
		 
		 // The chooser is started for a result so that onActivityResult runs when the user
		 // returns, whichever app was picked or if none was.
		 Intent chooser = Intent.createChooser(i, getString(R.string.Contact_Jalmevel));
		 startActivityForResult(chooser, SEND_FEEDBACK_REQUEST);

	 }
	 
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			
			
			// The file is deleted whatever resultCode is, including a cancelled chooser.
			// File.delete returns false and throws nothing when the file is absent.
			if ( requestCode == SEND_FEEDBACK_REQUEST ) {
				
				File f = new File(Environment.getExternalStorageDirectory()+"/tnlogcat.txt");  
				f.delete();
				
			}
		}

	 
	 /**
	  * Item IDs are the positions and are reported stable, which holds because the topic list is
	  * fixed once the adapter is built.
	  */
	 private static class HelpArrayAdapter extends ArrayAdapter<String> {
	 	private Context context;
	 	private int textViewResourceId;
	 	private List<String> objects;

	 	public HelpArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
	 		super(context, textViewResourceId, objects);
	 		this.context = context;
	 		this.textViewResourceId = textViewResourceId;
	 		this.objects = objects;
	 	}
	 		
	 	@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override 
		public boolean hasStableIds() {
			return true;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			Holder h;
			
			// A new row is inflated and its TextView cached in a Holder tag only once. Recycled
			// rows get their Holder back from the tag, which skips findViewById.
			if (row == null) {
				// The context must be a holoeverywhere Activity, or this cast throws
				// ClassCastException when the first row is inflated.
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(textViewResourceId, parent, false);
				
				h = new Holder();
				h.tvText = (TextView) row.findViewById(R.id.tvText);
				row.setTag(h);
			} else {
				h = (Holder) row.getTag();
			}
			
			h.tvText.setText(objects.get(position));
			
			return row;
		}

	 	private class Holder {
	 		TextView tvText;
	 	}
	 }
}
