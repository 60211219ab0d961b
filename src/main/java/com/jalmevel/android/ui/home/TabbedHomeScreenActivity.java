/*
 * Home screen activity that shows three pages (panels, credits, history) in a ViewPager, with a
 * badge tab strip and a navigation drawer. onCreate binds the views, registers on the event bus,
 * builds the fragments and the pager, then creates the presenter from fresh repositories, binds
 * itself as its view and calls init. The presenter then drives the screen through the
 * TabbedHomeScreenView methods implemented here: tab titles, the draft badge, the progress dialog
 * and the start* navigation calls. Base-class launch actions and bus events are handed to the
 * presenter. Resume and pause report visibility, and onDestroy unbinds the presenter and
 * unregisters from the bus.
 */
package com.jalmevel.android.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.squareup.otto.Subscribe;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.events.AddCreditsConfirmEvent;
import com.jalmevel.android.events.ProductClickedEvent;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.activities.SettingsActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.activities.UpdateAppPromptActivity;
import com.jalmevel.android.ui.activities.WebViewActivity;
import com.jalmevel.android.ui.address.select.AddressSelectActivity;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.credits.AddCreditFragment;
import com.jalmevel.android.ui.credits.BuyCreditPackActivity;
import com.jalmevel.android.ui.dialogs.ChangeFrameColourDialog;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.ui.history.HistoryFragment;
import com.jalmevel.android.ui.home.navdrawer.NavigationDrawerFragment;
import com.jalmevel.android.ui.payment.android_pay.AndroidPayActivity;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.ui.postcard.PostcardActivity;
import com.jalmevel.android.ui.promotions.PromotionsActivity;
import com.jalmevel.android.ui.sale.SaleActivity;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.views.BadgeTabLayout;
import com.jalmevel.android.views.RateAppActivity;
import com.jalmevel.android.views.Toolbar;

import java.util.List;

public class TabbedHomeScreenActivity extends TNBaseActivity implements TabbedHomeScreenView {

	/**
	 * Page indices matching the order fragments are added in setupViewPager; pageChanged tests the
	 * same positions as literals 1 and 2.
	 */
	public static final int TAB_PRODUCTS = 0;
	public static final int TAB_CREDITS = 1;
	public static final int TAB_HISTORY = 2;

	/**
	 * Package-private so the binder can assign them directly; they are null before bind and after
	 * unbind.
	 */
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.viewpager) ViewPager viewPager;
	@BindView(R.id.tabs) BadgeTabLayout tabLayout;
	@BindView(R.id.drawer_layout) DrawerLayout container;
	@BindView(R.id.navigation_drawer) View draw;

	private TabbedHomeScreenAdapter adapter;

	private PanelsFragment panelsFragment;
	private AddCreditFragment creditsFragment;
	private HistoryFragment historyFragment;

	private TabbedHomeScreenPresenter presenter;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabbed_home_screen);

		// Must precede setupViewPager and initToolbarClick, which dereference viewPager, toolbar,
		// container and draw.
		ButterKnife.bind(this);

		// Paired with unregister in onDestroy, so the @Subscribe methods below receive events only
		// while the activity exists.
		ApplicationController.getBus().register(this);
		// Runs before setupViewPager because that method adds the three fragment instances created
		// here; reversing them would add nulls.
		setupFragments();
		setupViewPager();
		initToolbarClick();

		CreditsRepository creditsRepository = new CreditsRepository();
		ProductRepository productRepository = new ProductRepository();
		PromotionsRepository promotionsRepository = new PromotionsRepository();
		HomeScreenRepository homeScreenRepository = new HomeScreenRepository();
		AccountRepository accountRepository = new AccountRepository();
		TNAccountManager prefsManager = new TNAccountManager(this);
		OrderRepository orderRepository = new OrderRepository();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		PaymentRepository paymentRepository = new PaymentRepository();
		SubscriptionRepository subscriptionRepository = new SubscriptionRepository();
		TemplatesRepository templatesRepository = new TemplatesRepository();
		DeviceRepository deviceRepository = new DeviceRepository();

		// Argument order passes templatesRepository before subscriptionRepository, which differs
		// from the declaration order above.
		presenter = new TabbedHomeScreenPresenter(creditsRepository, productRepository,
				promotionsRepository, homeScreenRepository, accountRepository,
				prefsManager, orderRepository, analyticsRepository, paymentRepository,
				templatesRepository, subscriptionRepository, deviceRepository);

		// The view is attached before init and detached in onDestroy with unbindView.
		presenter.bindView(this);
		presenter.init();
		initAndroidPay();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.progress_loading));

		// The launching intent is handled here; later intents delivered to this instance go
		// through onNewIntent.
		Intent intent = getIntent();
		handleIntent(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one, not the launch
		// intent.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override public void setContentUi(List<String> titles) {
		// Expects at least three titles, one per page; a shorter list makes get throw
		// IndexOutOfBoundsException.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.with(0).noBadge().title(titles.get(0)).build();
		tabLayout.with(1).noBadge().title(titles.get(1)).build();
		// Only the history tab is built with a badge, which setDraftCount updates.
		tabLayout.with(2).hasBadge().title(titles.get(2)).build();
	}

	@Override public void setDraftCount(int draftCount) {
		// Rebuilds tab 2 with the given count; for example, 3 drafts sets a badge count of 3 on
		// the history tab.
		tabLayout.with(2).badgeCount(draftCount).build();
	}

	@Override public void setProgressDialogVisible(boolean isVisible) {
		if (isVisible) {
			progressDialog.show();
		} else {
			// Hidden rather than dismissed so the same dialog can be shown again; it is dismissed
			// only in onDestroy.
			progressDialog.hide();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.visible(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The rate-app check runs on every resume, before the presenter is told the screen is
		// visible.
		presenter.promptUserToRateAppIfApplicable();
		presenter.visible(true);
	}

	@Override
	protected void onDestroy() {
		// Presenter unbinding and bus unregistering come before super.onDestroy.
		presenter.unbindView(this);
		ApplicationController.getBus().unregister(this);
		progressDialog.dismiss();
		super.onDestroy();
	}

	/*
	TNBaseActivity overrides
	 */
	@Override
	protected void launchAddressesAction() { presenter.launchAddresses(); }

	@Override
	protected void launchGreetingCardsAction() { presenter.launchGreetingCards(false); }

	@Override
	protected void launchXmasCardsAction() { presenter.launchXmasCards(); }

	@Override
	protected void launchPhotoFrameAction() { presenter.launchPhotoFrame(false); }

	@Override
	protected void launchCreditsAction() { presenter.launchCredits(); }

	@Override
	protected void launchAccountAction() { presenter.launchAccount(); }

	@Override
	protected void launchPostcardsAction() { presenter.launchPostcard("PC", false); }

	@Override
	protected void launchSignInAction() { presenter.launchSignIn(); }

	@Override
	protected void launchPostcardAction(Uri uri) { presenter.launchPostcard(uri); }

	@Override
	protected void launchCanvasAction() { presenter.launchCanvas(); }

	@Override
	protected void launchSaleAction(String handle) { presenter.launchSale(handle); }

	@Override
	protected void launchPanel(String handle) { presenter.launchPanel(handle); }

	@Override
	protected void launchPromoCode(String code) { presenter.launchPromoCode(code); }

	/**
	 * Intentionally empty: there is no default action for this screen.
	 */
	@Override
	protected void launchDefaultAction() {

	}

	private void setupFragments() {

		// The drawer fragment comes from the layout by id and is set up with the same drawer
		// layout the binder stores in container.
		NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment)
				getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawerFragment
				.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

		panelsFragment = new PanelsFragment();
		creditsFragment = new AddCreditFragment();
		historyFragment = new HistoryFragment();
	}

	private void setupViewPager() {
		adapter = new TabbedHomeScreenAdapter(getSupportFragmentManager());
		adapter.addFragment(panelsFragment);
		adapter.addFragment(creditsFragment);
		adapter.addFragment(historyFragment);
		viewPager.setAdapter(adapter);
		// With three pages, a limit of 2 keeps both non-visible pages alive, so none of the
		// fragments is destroyed when switching tabs.
		viewPager.setOffscreenPageLimit(2);
	}

	@Override
	public void setTab(int tab) {
		// Ignores calls made before the pager and adapter exist, and tabs past the end; for
		// example, tab 3 with 3 pages does nothing.
		if (viewPager != null && adapter != null && adapter.getCount() > tab) {
			viewPager.setCurrentItem(tab);
		}
	}

	private void initToolbarClick() {
		// The toolbar's back control opens the navigation drawer; it does nothing when the drawer
		// is already open.
		toolbar.setBackListener(() -> {
			if (!container.isDrawerOpen(draw)) {
				container.openDrawer(draw);
			}
		});
	}

	@Subscribe
	public void onPanelClickedEvent(ProductClickedEvent event) {
		// Events whose action meta is empty are dropped before reaching the presenter.
		if (!StringUtils.isEmpty(event.getActionMeta())) {
			presenter.panelClicked(event);
		}
	}

	@Subscribe
	public void onAddCreditsConfirmed(AddCreditsConfirmEvent event) {
		presenter.addCreditsConfirmed(event);
	}

	@OnPageChange(R.id.viewpager)
	void pageChanged(int position) {
		presenter.setSelectedTab(position);
		if (position == 1) { presenter.creditTabSelected(); }
		// The history callback also requires historyFragment, which setupFragments always assigns
		// before the pager exists.
		if (position == 2 && historyFragment != null) { presenter.historyTabSelected(); }
	}

	@Override public void startPromptUpdateActivity(boolean isSpecialUpdate) {
		Intent i = new Intent(this,
				UpdateAppPromptActivity.class);
		// The extra keys are string literals that the receiving activity must read under the same
		// names.
		i.putExtra("ExtraSpecialUpdate", isSpecialUpdate);
		startActivity(i);
	}

	@Override public void startRateAppActivity() {
		Intent i = new Intent(this, RateAppActivity.class);
		startActivity(i);
	}

	@Override public void startAddressActivity() {
		Intent i = new Intent(this, AddressSelectActivity.class);
		// Opens address selection with view_only set to true.
		i.putExtra("view_only", true);
		startActivity(i);
	}

	@Override public void startGreetingCardActivity(boolean shouldLoadOrder) {
		Intent startGCActivity = new Intent(this, GreetingCardActivity.class);
		startGCActivity.putExtra("LoadOrder", shouldLoadOrder);
		startActivity(startGCActivity);
	}

	@Override public void startGreetingCardBlockedDialog() {
		new AlertDialog.Builder(TabbedHomeScreenActivity.this)
				.setTitle(getString(R.string.gc_blocked_title))
				.setMessage(getString(R.string.gc_blocked_msg))
				.setPositiveButton(getString(R.string.base_ok), (dialog, which) -> dialog.dismiss())
				.show();
	}

	@Override public void startBuyCreditsActivity(int numberOfCredits, double totalPrice,
			String bundleId) {
		Intent i = new Intent(this, BuyCreditPackActivity.class);
		i.putExtra("BundleId", bundleId);
		i.putExtra("ExtraTotalPrice", totalPrice);
		// Price is sent as a double and credit count as an int, so the receiver must read them
		// with the matching types.
		i.putExtra("ExtraNumberOfCredits", numberOfCredits);
		startActivity(i);
		// The fade transition is applied after startActivity, replacing the default animation for
		// this launch.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override public void startPhotoFrameActivity(boolean shouldLoadOrder) {
		Intent intent = new Intent(this, PhotoFrameActivity.class);
		intent.putExtra("LoadOrder", shouldLoadOrder);
		startActivity(intent);
	}

	@Override public void startChangeFrameColourDialog(String chosenColor) {
		new ChangeFrameColourDialog(this)
				.setChosenColour(chosenColor)
				.setPositiveAction((dialog, which) -> presenter.changeFrameColourConfirmed(chosenColor))
				.show();
	}

	@Override public void startFramesOutOfStockDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.pf_sold_out_both)
				.setNeutralButton(R.string.base_ok, (dialog, which) -> presenter.getFrameStock())
				.create()
				.show();
	}

	@Override public void startPostcardActivity() {
		Intent i = new Intent(TabbedHomeScreenActivity.this, PostcardActivity.class);
		startActivity(i);
	}

	@Override public void startPostcardActivityWithUri(Uri uri) {
		Intent i = new Intent(TabbedHomeScreenActivity.this, PostcardActivity.class);
		// A true flag plus the image Uri tell the postcard screen to start from a shared image.
		i.putExtra("JalmevelShareImage", true);
		i.putExtra("JalmevelShareImageUri", uri);
		startActivity(i);
		// Finishes this activity after launching, so the home screen is removed from the back
		// stack for the shared-image flow.
		finish();
	}

	@Override public void startCanvasActivity() {
		Intent i = new Intent(TabbedHomeScreenActivity.this, CanvasActivity.class);
		startActivity(i);
	}

	/**
	 * Left empty, so a presenter request to sign in does nothing on this screen.
	 */
	@Override public void startSignInActivity() { }

	@Override public void startWebViewActivity(String title, String url) {
		Intent intent = new Intent(TabbedHomeScreenActivity.this, WebViewActivity.class);
		intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, title);
		// The url is stored under the HTML-data key, not under a separate url key.
		intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url);
		startActivity(intent);
	}

	@Override public void startSettingsActivity() {
		Intent i = new Intent(TabbedHomeScreenActivity.this, SettingsActivity.class);
		startActivity(i);
	}

	@Override public void startAndroidPayActivity() {
		Intent i = new Intent(TabbedHomeScreenActivity.this, AndroidPayActivity.class);
		startActivity(i);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override public void startSaleActivity(String handle) {
		Intent i = new Intent(TabbedHomeScreenActivity.this, SaleActivity.class);
		i.putExtra("extra_sale_handle", handle);
		startActivity(i);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override public void startPromotionsActivity(String code) {
		Intent i = new Intent(TabbedHomeScreenActivity.this, PromotionsActivity.class);
		i.putExtra("extra_code", code);
		startActivity(i);
	}

	@Override public void startAction(String action, List<String> segments) {
		// Delegates to the base class's launchAction with the action name and its path segments.
		launchAction(action, segments);
	}
}
