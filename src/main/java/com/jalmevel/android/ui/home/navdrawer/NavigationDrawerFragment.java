/*
 * Shows the navigation drawer's contents (greeting, remaining credits, account rows, version and
 * info links) and acts as the passive view for NavigationDrawerPresenter. onCreate builds the
 * presenter from Hilt-provided repositories and binds this view, onCreateView inflates and binds
 * the widgets, and onViewCreated starts the presenter, whose streams then call the setters here.
 * Row taps go to the presenter, which calls back the start methods and closeDrawer. The host must
 * call setUp with its DrawerLayout before closeDrawer, onConfigurationChanged or
 * onOptionsItemSelected run, because those use fields only setUp assigns.
 */
package com.jalmevel.android.ui.home.navdrawer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew;
import com.jalmevel.android.ui.activities.WebViewActivity;
import com.jalmevel.android.ui.address.select.AddressSelectActivity;
import com.jalmevel.android.ui.home.HomeBus;
import com.jalmevel.android.ui.promotions.PromotionsActivity;
import com.jalmevel.android.utils.StringUtils;

import java.util.Locale;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerView {

    /** The legacy repositories NavigationDrawerPresenter takes, from the application's graph. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AccountRepository accountRepository();

        CreditsRepository creditsRepository();
    }

    /**
     * These fields are package-private so the binder in this package can assign them when
     * onCreateView binds the layout. Before that they are null.
     */
    @BindView(R.id.draw_promotions)
    RelativeLayout promotionsLayout;
    @BindView(R.id.rlSignIn)
    RelativeLayout rlSignIn;
    @BindView(R.id.rlBuyCredits)
    RelativeLayout rlBuyCredits;
    @BindView(R.id.rlDetailAndSettings)
    RelativeLayout rlDetailsAndSettings;
    @BindView(R.id.rlPushNotifications)
    RelativeLayout rlPushNotifications;
    @BindView(R.id.tvGreeting)
    TextView tvGreeting;
    @BindView(R.id.tvCreditsLeft)
    TextView tvCreditsLeft;
    @BindView(R.id.cbPushNotifications)
    CheckBox cbPushNotifications;
    @BindView(R.id.rlAddressBook)
    RelativeLayout rlAddressBook;
    @BindView(R.id.version)
    TextView version;

    /**
     * Created in onCreate and unbound from this view in onDestroy.
     */
    private NavigationDrawerPresenter presenter;

    /**
     * Both are null until setUp runs.
     */
    private ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
    }

    private void initPresenter() {
        // The fragment is not itself injected, so the repositories are pulled from the
        // application's singleton component through the entry point.
        final Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        final AccountRepository accountRepository = deps.accountRepository();
        final CreditsRepository creditsRepository = deps.creditsRepository();

        final HomeBus bus = HomeBus.get();

        presenter = new NavigationDrawerPresenter(accountRepository, creditsRepository, bus);
        // The view is bound here before any widgets exist. The presenter is only started in
        // onViewCreated, so its callbacks find bound fields.
        presenter.bindView(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed so onOptionsItemSelected receives the home-button item that the drawer toggle
        // consumes.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Assigns the fields and tap listeners. This must finish before onViewCreated calls
        // presenter.init, or the setters would hit null widgets.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.init();
    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter before the fragment is torn down.
        presenter.unbindView(this);

        super.onDestroy();
    }

    @OnClick(R.id.rlDetailAndSettings)
    void onSettingsClick() {
        presenter.loadSettings();
    }

    @OnClick(R.id.rlTermsAndConditions)
    void onTermsClick() {
        presenter.loadTerms();
    }

    @OnClick(R.id.rlCommonQuestions)
    void onFaqClick() {
        presenter.loadFaqs();
    }

    @OnClick(R.id.rlContactUs)
    void onContactUsClick() {
        presenter.loadContactUs();
    }

    @OnClick(R.id.rlSignIn)
    void onSignInClick() {
        presenter.loadSignIn();
    }

    /**
     * Two rows share this handler: the buy-credits row and the account-info row.
     */
    @OnClick({R.id.rlBuyCredits, R.id.rlAccountInfo})
    void onBuyCreditsClick() {
        presenter.loadBuyCredits();
    }

    @OnClick(R.id.rlAddressBook)
    void onAddressBookClick() {
        presenter.loadAddressBook();
    }

    @OnClick(R.id.rlPushNotifications)
    void onNotificationsClick() {
        // Flipping the checkbox fires its checked-change listener, so tapping the row and tapping
        // the box both end in onNotificationsChecked.
        cbPushNotifications.setChecked(!cbPushNotifications.isChecked());
    }

    @OnClick(R.id.draw_promotions)
    void onPromotionsClick() {
        presenter.loadPromotions();
    }

    @OnCheckedChanged(R.id.cbPushNotifications)
    void onNotificationsChecked(boolean isChecked) {

    }

    /**
     * Stores the drawer and sets its shadow on the start edge. It also builds the toggle whose
     * open and close callbacks invalidate the activity's options menu so it can be redrawn for the
     * new drawer state.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        drawerToggle = new ActionBarDrawerToggle(getActivity(),
                drawerLayout,
                R.string.base_ok,
                R.string.base_cancel) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The callbacks can arrive after the fragment is detached, when getActivity would
                // return null, so they stop early.
                if (!isAdded()) {
                    return;
                } else {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                } else {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }
        };

        // Posted to the drawer's queue so the toggle's indicator is synced after the current
        // layout pass rather than during setUp.
        this.drawerLayout.post(() -> {
                drawerToggle.syncState();
        });
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded so the toggle can update its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the item (the home button that opens the drawer).
        // Otherwise normal menu handling applies.
        return drawerToggle.onOptionsItemSelected(item) ||
                super.onOptionsItemSelected(item);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void startAddressBook() {
        final Intent i = new Intent(getActivity(), AddressSelectActivity.class);
        // Opens the address screen with the view_only flag set to true.
        i.putExtra("view_only", true);
        startActivity(i);
    }

    @Override
    public void setUserCredits(int credits) {
        // The plural form is picked by the count, and the count also fills the format, so 1 uses
        // the singular entry and 3 the plural one.
        tvCreditsLeft.setText(getResources().getQuantityString(R.plurals.credits_left, credits, credits));
    }

    @Override
    public void setUserName(String name) {
        // A name that StringUtils.isEmpty reports as empty gets the generic greeting. Otherwise
        // the name fills the hi_someone format.
        if (StringUtils.isEmpty(name)) {
            tvGreeting.setText(getString(R.string.hi_there));
        } else {
            tvGreeting.setText(String.format(getString(R.string.hi_someone), name));
        }
    }

    @Override
    public void setVersionText() {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);

            version.setVisibility(View.VISIBLE);
            // Only the part of versionName before the first '+' is shown, so 2.3.1+45 becomes
            // 2.3.1. The format puts a space after the literal Version, which already ends in one.
            version.setText(String.format("%s %s", "Version ", info.versionName.split("\\+")[0]));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be found, the version line is hidden.
            version.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSignedInView() {
        rlSignIn.setVisibility(View.GONE);
        rlBuyCredits.setVisibility(View.VISIBLE);
        rlDetailsAndSettings.setVisibility(View.VISIBLE);
        tvCreditsLeft.setVisibility(View.VISIBLE);
        rlAddressBook.setVisibility(View.VISIBLE);
        rlPushNotifications.setVisibility(View.GONE);
        promotionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSignedOutView() {
        rlSignIn.setVisibility(View.VISIBLE);
        rlBuyCredits.setVisibility(View.GONE);
        rlAddressBook.setVisibility(View.GONE);
        rlDetailsAndSettings.setVisibility(View.GONE);
        tvCreditsLeft.setVisibility(View.GONE);
        tvGreeting.setText(getString(R.string.hi_there));
        promotionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startTermsOfUse() {
        Intent intent = new Intent(getActivity(),  WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, getResources().getString(R.string.title_terms_and_conditions));
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, "file:///android_asset/terms_and_conditions.html");
        startActivity(intent);
    }

    @Override
    public void startHelp() {
        String file = "file:///android_asset/help-metric.html";

        // Locale.equals compares the whole locale, so only exact de_DE, en_US and en_GB choose a
        // special page. For example, de_AT or en_CA falls back to the metric help.
        if (Locale.getDefault().equals(Locale.GERMANY)) {
            file = "file:///android_asset/help-de.html";
        } else if (Locale.getDefault().equals(Locale.US)) {
            file = "file:///android_asset/help-imperial.html";
        } else if (Locale.getDefault().equals(Locale.UK)) {
            file = "file:///android_asset/help-imperial.html";
        }

        Intent intent = new Intent(getActivity(),  WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, getString(R.string.help));
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, file);
        startActivity(intent);
    }

    @Override
    public void startSendEmail() {
        final String[] emails = {getString(R.string.jalmevel_help_email)};
        final String subject = getString(R.string.feedback_email_subject);
        // The device model and the installed version name fill the body resource's format arguments.
        final String body = getString(R.string.feedback_email_body, Build.MODEL, getAppVersionName());
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, body);

        final Intent chooserIntent = Intent.createChooser(intent, getString(R.string.contact_jalmevel));
        startActivity(chooserIntent);
    }

    /**
     * Uses the same trimming at the '+' as setVersionText, and returns an empty string if the
     * package info cannot be read.
     */
    private String getAppVersionName() {
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName.split("\\+")[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void startSettingsActivity() {
        final Intent i = new Intent(getActivity(), SettingsActivityNew.class);
        startActivity(i);
    }

    @Override
    public void startPromotionsActivity() {
        final Intent i = new Intent(getActivity(), PromotionsActivity.class);
        startActivity(i);
    }

    @Override
    public void startSignInActivity() {
        final Intent i = new Intent(getActivity(), SignActivity.class);
        startActivity(i);
    }
}
