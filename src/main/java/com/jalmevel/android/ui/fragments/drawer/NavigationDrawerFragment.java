/*
 * Builds and runs the app's navigation drawer menu. It inflates the drawer layout and wires each
 * row to open an activity, send a feedback email, start sign-in, or hand a credits purchase to the
 * host activity. It shows or hides rows depending on whether a user is signed in. The host must
 * implement OnBuyCreditsSelectedListener, since onAttach casts it. The host must also call setUp
 * with its DrawerLayout before rows are tapped, because the click handlers and the drawer toggle
 * use the layout and toggle that setUp stores. setUpMenuItems re-reads credits and the user's
 * first name from the account manager on every resume and after sign-in returns. Opening the
 * drawer also syncs recipients for signed-in users.
 */
package com.jalmevel.android.ui.fragments.drawer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appboy.Appboy;
import com.appboy.enums.NotificationSubscriptionType;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.network.SyncOperation;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.SettingsActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.activities.WebViewActivity;
import com.jalmevel.android.ui.activities.address.AddressSelectActivity;
import com.jalmevel.android.utils.RunOn;

import java.util.Locale;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {
	public static final String TAG = "NavigationDrawerFragmen";
	/**
	 * Passed with the SignActivity intent and matched in onActivityResult to refresh the menu and
	 * tell the host about the sign-in.
	 */
	public static final int REQUEST_CODE_SIGN_IN = 6577;

	/**
	 * Created in setUp, so onConfigurationChanged and onOptionsItemSelected depend on setUp having
	 * run first.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Supplied by setUp; every row handler that closes the drawer dereferences it.
	 */
	private DrawerLayout mDrawerLayout;
	/**
	 * The fragment's own view inside the activity layout, found by the id given to setUp;
	 * isDrawerOpen asks the layout about this view.
	 */
	private View mFragmentContainerView;

	/**
	 * Holds the host activity, which onAttach casts to this type; a host that does not implement
	 * the interface fails there with a ClassCastException.
	 */
	private OnBuyCreditsSelectedListener onBuyCreditsSelectedListener;

	/**
	 * Views looked up once in onCreateView; setUpMenuItems later switches their visibility and
	 * text by sign-in state.
	 */
	private TextView tvGreeting;
	private TextView tvCreditsLeft;
	private RelativeLayout rlAccountInfo;

	private RelativeLayout rlDetailsAndSettings;

	private RelativeLayout rlTermsOfUse;
	private RelativeLayout rlHelp;
	private RelativeLayout rlContactUs;
	private RelativeLayout rlSignIn;
	private RelativeLayout rlBuyCredits;
	private RelativeLayout rlAddressBook;
	private RelativeLayout rlPushNotifications;
	private CheckBox cbPushNotifications;

	private TextView mVersion;

	/**
	 * Implemented by the host activity and called after the drawer closes, when the account header
	 * or the Buy Credits row is tapped.
	 */
	public interface OnBuyCreditsSelectedListener {
		void onBuyCreditsSelected();
	}

	public NavigationDrawerFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Indicate that this fragment would like to influence the set of actions
		// in the action bar.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to the container, as the fragment framework attaches the
		// returned view itself.
		LinearLayout mainView = (LinearLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		tvGreeting = (TextView) mainView.findViewById(R.id.tvGreeting);
		tvCreditsLeft = (TextView) mainView.findViewById(R.id.tvCreditsLeft);
		rlAccountInfo = (RelativeLayout) mainView.findViewById(R.id.rlAccountInfo);
		rlDetailsAndSettings = (RelativeLayout) mainView.findViewById(R.id.rlDetailAndSettings);
		rlTermsOfUse = (RelativeLayout) mainView.findViewById(R.id.rlTermsAndConditions);
		rlHelp = (RelativeLayout) mainView.findViewById(R.id.rlCommonQuestions);
		rlContactUs = (RelativeLayout) mainView.findViewById(R.id.rlContactUs);
		rlSignIn = (RelativeLayout) mainView.findViewById(R.id.rlSignIn);
		rlBuyCredits = (RelativeLayout) mainView.findViewById(R.id.rlBuyCredits);
		rlAddressBook = (RelativeLayout) mainView.findViewById(R.id.rlAddressBook);
		rlPushNotifications = (RelativeLayout) mainView.findViewById(R.id.rlPushNotifications);
		cbPushNotifications = (CheckBox) mainView.findViewById(R.id.cbPushNotifications);
		mVersion = (TextView) mainView.findViewById(R.id.version);

		// The account header takes the same path as Buy Credits, but it neither sets the
		// just-closed flag nor sends an analytics event.
		rlAccountInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doBuyCredits();
			}
		});

		rlDetailsAndSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), SettingsActivity.class);
				startActivity(i);
                // Like the other rows that leave the drawer, this raises the shared
                // ApplicationController flag before closing the drawers.
                ApplicationController.mJustClosedDrawer = true;
                mDrawerLayout.closeDrawers();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Details and Settings");
            }
        });

        rlTermsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTermsOfUse();

                ApplicationController.mJustClosedDrawer = true;
                mDrawerLayout.closeDrawers();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Terms and Conditions");
            }
        });

        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHelp();

                ApplicationController.mJustClosedDrawer = true;
                mDrawerLayout.closeDrawers();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Help");
            }
        });

        rlContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is formatted from a resource with the device model and the version name
                // cut at its first "+". It gets an empty version if the package lookup fails.
                sendEmail(new String[]{getString(R.string.jalmevel_help_email)},
                        getString(R.string.feedback_email_subject),
                        getString(R.string.feedback_email_body, Build.MODEL, getAppVersionName()));

                ApplicationController.mJustClosedDrawer = true;
                mDrawerLayout.closeDrawers();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Contact us");
            }
        });

        rlSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SignActivity.class);
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult with REQUEST_CODE_SIGN_IN.
                startActivityForResult(i, REQUEST_CODE_SIGN_IN);

                ApplicationController.mJustClosedDrawer = true;
                mDrawerLayout.closeDrawers();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Sign In");
            }
        });

        rlBuyCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doBuyCredits already closes the drawers, so this handler only adds the flag and
                // the analytics event.
                doBuyCredits();

                ApplicationController.mJustClosedDrawer = true;
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Buy Credits");
            }
        });

        rlAddressBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row does not close the drawer or set the just-closed flag.
                openAddressBook();
                TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Address Book");
            }
        });

		rlPushNotifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the row only flips the checkbox; the change listener below then does the
				// subscription update, keeping it in one place.
				cbPushNotifications.setChecked(!cbPushNotifications.isChecked());
			}
		});

		cbPushNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Sets the current Appboy user's push subscription to match the box and logs which
				// way it went. It runs for any change of the checked state, including the one made
				// by the row click.
				if(isChecked) {
					Appboy.getInstance(getActivity()).getCurrentUser().setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED);
					TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Push Notifications Enabled");
				} else {
					Appboy.getInstance(getActivity()).getCurrentUser().setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED);
					TNAnalytics.trackHomeScreenEvents("[Menu]Select item", "Push Notifications Disabled");
				}
			}
		});

		setVersionText();

        return mainView;
    }

    /**
     * Looks up this app's own package info and shows the part of versionName before the first "+".
     * For example, "2.3.1+45" splits to "2.3.1" and formats to "Version  2.3.1", because the label
     * already ends in a space. A name without "+" is shown whole. The view is hidden if the
     * package lookup throws.
     */
    private void setVersionText() {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(getActivity().getPackageName(), 0);

            mVersion.setVisibility(View.VISIBLE);
            mVersion.setText(String.format("%s %s", "Version ", info.versionName.split("\\+")[0]));
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mVersion.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same version trimming as setVersionText, but returns an empty string instead of
     * hiding anything when the lookup fails.
     */
    private String getAppVersionName() {
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName.split("\\+")[0];
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Closes the drawers first, then hands off to the listener captured in onAttach.
     */
    private void doBuyCredits() {
        mDrawerLayout.closeDrawers();
        onBuyCreditsSelectedListener.onBuyCreditsSelected();
    }

    private void openAddressBook() {
        // getActivity is null once the fragment is detached, in which case nothing is started.
        if(getActivity() != null) {
            Intent i = new Intent(getActivity(), AddressSelectActivity.class);
            // Opens the address picker with "view_only" set to true.
            i.putExtra("view_only", true);
            startActivity(i);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-run on each resume so the rows, credit count and greeting reflect any sign-in or
        // purchase made in another activity.
        setUpMenuItems();
    }

    /**
     * Returns false before setUp has stored a layout.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

	/**
	 * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
     * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// Searches the activity's view hierarchy, so the fragment must already be attached when
		// setUp is called.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getActionBar();
        // getActionBar casts the host to AppCompatActivity; the bar may still be null if the
        // activity has none.
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // This toggle subclass adds analytics events and options-menu invalidation to the standard
        // open and close handling.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.base_ok, /* "open drawer" description for accessibility */
                R.string.base_cancel /* "close drawer" description for accessibility */
        ) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                TNAnalytics.trackHomeScreenEvents("[Menu]Close drawer", null);
                // Drawer callbacks can arrive after the fragment is removed, when getActivity
                // would be null, so the work after the analytics event is skipped.
                if (!isAdded()) {
                    return;
                }
                getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                TNAnalytics.trackHomeScreenEvents("[Menu]Open drawer", null);
                if (!isAdded()) {
                    return;
                }
                getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()

                //sync the recipients
                if (getActivity() != null && ApplicationController.getAccountManager().isUserSignedIn()) {
                    new SyncOperation(getActivity()).syncRecipients();
                }
            }
        };

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // Registering the toggle as the drawer listener is what makes the overridden open and
        // close callbacks fire.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast is where a host that does not implement OnBuyCreditsSelectedListener fails.
        onBuyCreditsSelectedListener = (OnBuyCreditsSelectedListener) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled, and it runs whatever the result code is.
        if(requestCode == REQUEST_CODE_SIGN_IN) {
            setUpMenuItems();
            boolean comesFromSignUp = false;
            // "wasASignUp" defaults to false, including when no data intent comes back.
            if(data != null) comesFromSignUp = data.getBooleanExtra("wasASignUp", false);
            // Raises the flag, then tells the host, which must be a TNBaseActivity, whether the
            // flow ended in a sign-up.
            ApplicationController.mJustClosedDrawer = true;
            ((TNBaseActivity) getActivity()).notifySignInFromDrawer(comesFromSignUp);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Forward the toggle event to the toggle component.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Returns the support action bar of the hosting activity.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Reads the user credits and updates the UI accordingly
     */
    public void setUpMenuItems(){
        // Signed-in users get Buy Credits, settings, address book and the credit count, and the
        // push row is hidden. Signed-out users get the reverse, plus the sign-in row and a generic
        // greeting.
        if(ApplicationController.getAccountManager().isUserSignedIn()) {
            rlSignIn.setVisibility(View.GONE);
            rlBuyCredits.setVisibility(View.VISIBLE);
            rlDetailsAndSettings.setVisibility(View.VISIBLE);
            tvCreditsLeft.setVisibility(View.VISIBLE);
			rlAddressBook.setVisibility(View.VISIBLE);
            rlPushNotifications.setVisibility(View.GONE);

            // Get user credits
            int creditsLeft = ApplicationController.getAccountManager().getUserCredits();

            // The plural resource picks its wording from the count, and the count is also
            // formatted in. For example, 1 selects the singular form and 5 the plural.
            tvCreditsLeft.setText(getResources().
                    getQuantityString(R.plurals.credits_left, creditsLeft, creditsLeft));
            // An empty result means no usable stored name; the generic greeting is shown, and
            // getUserFirstName has already handed off a lookup that may set the greeting.
            String firstName = getUserFirstName();

            if(TextUtils.isEmpty(firstName)){
                tvGreeting.setText(getString(R.string.hi_there));
            }else{
                // hi_someone is a format string that takes the first name.
                tvGreeting.setText(String.format(getString(R.string.hi_someone), firstName));
            }

        }else{
            
            rlSignIn.setVisibility(View.VISIBLE);
            rlBuyCredits.setVisibility(View.GONE);
            rlAddressBook.setVisibility(View.GONE);
            rlDetailsAndSettings.setVisibility(View.GONE);
            tvCreditsLeft.setVisibility(View.GONE);
            rlPushNotifications.setVisibility(View.VISIBLE);
            tvGreeting.setText(getString(R.string.hi_there));

        }

    }

    private void startTermsOfUse() {

        // Terms are shown in the web view from a bundled asset file, with the title resource
        // passed alongside.
        Intent intent = new Intent(getActivity(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_KEY_TITLE,
                        getResources().getString(R.string.title_terms_and_conditions))
                .putExtra(WebViewActivity.INTENT_KEY_HTML_DATA,
                "file:///android_asset/terms_and_conditions.html");

    startActivity(intent);
    }

    private void startHelp() {

        String url;
        // Locale.equals compares language and country, so only de_DE gets the German page; other
        // German locales such as de_AT get the default one.
        if(Locale.getDefault().equals(Locale.GERMANY))
            url = "file:///android_asset/help-de.html";
        else
            url = "file:///android_asset/help.html";

        Intent intent = new Intent(getActivity(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_KEY_TITLE, getString(R.string.help))
                .putExtra(WebViewActivity.INTENT_KEY_HTML_DATA,
                        url);
        startActivity(intent);
    }

    /**
     * Reads the first name from the user's home address through the recipient manager, with an
     * empty name when there is no address. A non-empty name is saved to the account manager, so
     * later getUserFirstName calls find it stored, and the greeting is updated.
     */
    private Runnable getLastUserFirstName = new Runnable() {
        @Override
        public void run() {
            TNRecipientManager recipientsManager = new TNRecipientManager();
            String firstName;

            if (recipientsManager.getUserHomeAddress() == null) {
                firstName = "";
            } else {
                firstName = recipientsManager.getUserHomeAddress().firstName;
            }

            if (!TextUtils.isEmpty(firstName)) {
                ApplicationController.getAccountManager().saveUserFirstName(firstName);
                tvGreeting.setText(String.format(getString(R.string.hi_someone), firstName));
            }
        }
    };

    private String getUserFirstName() {
        String firstName = ApplicationController.getAccountManager().getUserFirstName();

        // The literal string "null" is treated as missing, just like an empty or null value.
        if (TextUtils.isEmpty(firstName) || firstName.equals("null")) {
            // Hands the home-address lookup to RunOn.mainThread; this call still returns an empty
            // string whatever the lookup finds.
            RunOn.mainThread(getLastUserFirstName);

            firstName = "";
        }

        return firstName;
    }

    /**
     * Builds a send intent with the recipient array, subject and body, and wraps it in a chooser
     * so the user picks the mail app.
     */
    public void sendEmail(String[] recipient,String subject,String body){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, recipient);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent mailer = Intent.createChooser(intent, getString(R.string.contact_jalmevel));
        startActivity(mailer);
    }

}
