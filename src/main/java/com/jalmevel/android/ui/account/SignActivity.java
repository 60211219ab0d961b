/*
 * Hosts the account sign-in and sign-up flow. A ViewFlipper holds one child per step, and a
 * SignPresenter decides which step comes next. The screens post events on the application bus,
 * this activity's subscribers forward them to the presenter, and the presenter answers through the
 * SignView methods. Those methods flip the child, record the step in a SignViewState and show
 * dialogs. The state is saved in the instance bundle and reapplied in onPostCreate; otherwise it
 * is derived from the start-state intent extra. The bus is only registered between onStart and
 * onStop. The flow ends with RESULT_OK, plus a sign-up flag when the user has just signed up, or
 * with RESULT_CANCELED.
 */
package com.jalmevel.android.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import kotlin.Unit;

import com.squareup.otto.Subscribe;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.events.signup.CountryChangeEvent;
import com.jalmevel.android.events.signup.CountryConfirmEvent;
import com.jalmevel.android.events.signup.CountrySelectedEvent;
import com.jalmevel.android.events.signup.EmailNextEvent;
import com.jalmevel.android.events.signup.EmailNotValidEvent;
import com.jalmevel.android.events.signup.FacebookLoginClickEvent;
import com.jalmevel.android.events.signup.FacebookResponseEvent;
import com.jalmevel.android.events.signup.ForgotPasswordEvent;
import com.jalmevel.android.events.signup.PasswordNextEvent;
import com.jalmevel.android.events.signup.SearchStatusChangedEvent;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.account.change_country.SignUpChangeCountryScreen;
import com.jalmevel.android.ui.account.chooser.SignUpInChooserScreen;
import com.jalmevel.android.ui.account.confirm_country.SignUpConfirmCountryScreen;
import com.jalmevel.android.ui.account.email.SignInEmailScreen;
import com.jalmevel.android.ui.account.name_email.SignUpNameEmailScreen;
import com.jalmevel.android.ui.account.password.SignPasswordScreen;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.onboarding.SignFacebookFragment;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.KeyboardUtils;

public class SignActivity extends TNBaseActivity implements SignView {

	/** The legacy repositories of the application's graph, for this screen's presenter. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		AccountRepository accountRepository();
		CountryRepository countryRepository();
	}

	public static final String TAG_SHOW_DIALOG = "isSignUpDialogShown";
	/**
	 * Boolean extra put as true on the result intent only when finishActivity is called with
	 * isSignUp set; plain sign-in returns RESULT_OK without data.
	 */
	public static final String TAG_SIGN_UP = "wasASignUp";
	/**
	 * Int intent extra holding one of the EXTRA_* start states below; getStartState reads it only
	 * when no saved view state exists.
	 */
	public static final String EXTRA_START_STATE = "extra_sign_state";

	// start states of the sign-in/up activity
	public static final int EXTRA_CHOOSER = 0;
	public static final int EXTRA_SIGN_IN = 1;
	public static final int EXTRA_SIGN_UP = 2;
	/**
	 * The modal variants map to the *_MODAL view states; how those differ is decided by
	 * SignViewState.apply.
	 */
	public static final int EXTRA_SIGN_IN_MODAL = 3;
	public static final int EXTRA_SIGN_UP_MODAL = 4;

	/**
	 * Bundle key under which the serialized SignViewState is saved and later restored.
	 */
	public static final String EXTRA_VIEW_STATE = "extra_view_state";

	/**
	 * The displayed child is chosen by index from SignViewState.STATE.getValue().
	 */
	@BindView(R.id.sign_up_in_view_flipper) ViewFlipper flipper;

	@BindView(R.id.sign_up_chooser) SignUpInChooserScreen chooserScreen;
	@BindView(R.id.sign_up_name_email) SignUpNameEmailScreen nameEmailScreen;
	@BindView(R.id.sign_up_password) SignPasswordScreen passwordScreen;
	@BindView(R.id.sign_up_confirm_country) SignUpConfirmCountryScreen confirmCountryScreen;
	@BindView(R.id.sign_up_change_country) SignUpChangeCountryScreen changeCountryScreen;
	@BindView(R.id.sign_in_email_screen) SignInEmailScreen emailScreen;

	private SignPresenter presenter;
	/**
	 * Current step of the flow; null until onPostCreate, and written by every start* method so it
	 * survives recreation.
	 */
	private SignViewState viewState;
	/**
	 * Shared loading dialog, shown and hidden by the presenter through setProgressDialogVisible.
	 */
	private ProgressDialog progress;
	private SignFacebookFragment facebook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views and the progress dialog are set up before the presenter is created and bound, so
		// any SignView call that reaches this activity finds them in place.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_in);
		ButterKnife.bind(this);
		initProgressDialog();
		initPresenter();
		initFacebookFragment(savedInstanceState);
	}

	private void initPresenter() {
		// Both repositories come from the singleton component through the Deps entry point, while
		// the analytics repository is constructed fresh for each activity instance.
		Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
		AccountRepository accountRepository = deps.accountRepository();
		CountryRepository countryRepository = deps.countryRepository();
		AnalyticsRepository analyticsRepository = new AnalyticsRepository();
		presenter = new SignPresenter(accountRepository, countryRepository, analyticsRepository);
		// The view is bound before init and released in onDestroy through unbindView.
		presenter.bindView(this);
		presenter.init();
	}

	private void initProgressDialog() {
		progress = new ProgressDialog(this);
		progress.setMessage(getString(R.string.progress_loading));
	}

	/**
	 * Creates the facebook login fragment, or reuses the retained one after a restore
	 */
	private void initFacebookFragment(Bundle savedInstanceState) {
		// After a restore the fragment manager has already re-added the fragment under its tag, so
		// it is looked up first to avoid adding a second instance.
		if (savedInstanceState != null) {
			facebook = (SignFacebookFragment) getSupportFragmentManager().findFragmentByTag("SignFacebook");
		}
		// Also covers a restore where the tagged fragment is not found.
		if (facebook == null) {
			facebook = new SignFacebookFragment();
			getSupportFragmentManager().beginTransaction().add(facebook, "SignFacebook").commit();
		}
		// The fragment answers through a listener; the answer goes on the bus as this screen reads it.
		facebook.setResponseDataListener((data, isSuccessful) -> {
			ApplicationController.getBus().post(new FacebookResponseEvent(data, isSuccessful));
			// The listener is a Kotlin function type returning Unit, so the Java lambda must
			// return Unit.INSTANCE.
			return Unit.INSTANCE;
		});
	}

	@Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate and after any restore, so a saved step takes priority
		// over the intent's start state.
		if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIEW_STATE)) {
			viewState = (SignViewState) savedInstanceState.getSerializable(EXTRA_VIEW_STATE);
		}
		if (viewState == null) {
			viewState = new SignViewState();
			viewState.setState(getStartState());
		}
		// Shows the screen that matches the recorded step, either restored or initial.
		viewState.apply(this);
	}

	private SignViewState.STATE getStartState() {
		// Example: an extra of 3 (EXTRA_SIGN_IN_MODAL) gives EMAIL_MODAL. An absent extra, 0, or
		// any unlisted value such as 7 gives CHOOSER.
		switch (getIntent().getIntExtra(EXTRA_START_STATE, EXTRA_CHOOSER)) {
			case EXTRA_SIGN_IN:
				return SignViewState.STATE.EMAIL;
			case EXTRA_SIGN_IN_MODAL:
				return SignViewState.STATE.EMAIL_MODAL;
			case EXTRA_SIGN_UP:
				return SignViewState.STATE.NAME_EMAIL;
			case EXTRA_SIGN_UP_MODAL:
				return SignViewState.STATE.NAME_EMAIL_MODAL;
			default:
				return SignViewState.STATE.CHOOSER;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so the subscribers below only receive events while
		// the activity is started.
		ApplicationController.getBus().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ApplicationController.getBus().unregister(this);
	}

	@Override
	protected void onDestroy() {
		// Releases the presenter's reference to this view first. It then dismisses the progress
		// dialog so its window does not outlive the activity, and releases each screen's own
		// bindings.
		presenter.unbindView(this);
		if (progress != null) {
			progress.dismiss();
		}
		nameEmailScreen.unbind();
		passwordScreen.unbind();
		confirmCountryScreen.unbind();
		changeCountryScreen.unbind();
		emailScreen.unbind();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the current step under EXTRA_VIEW_STATE so onPostCreate can restore it.
		outState.putSerializable(EXTRA_VIEW_STATE, viewState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the system never finishes the activity here; the presenter uses
		// the current step to decide whether to go back a screen or cancel.
		presenter.onBackClick(viewState.getState());
	}

	@Subscribe
	public void onSearchStatusChanged(SearchStatusChangedEvent event) {
		// Switches the status bar colour while a search is active and back to the transparent
		// primary colour when it ends.
		DisplayUtils.setStatusBarColour(this,
				event.isActive() ? R.color.searchStatusBar : R.color.colorPrimaryDarkTransparent);
	}

	@Subscribe
	public void onPasswordNext(PasswordNextEvent event) {
		// This and the following subscribers do no work themselves; each forwards its event to the
		// presenter, which replies through the SignView methods.
		presenter.onPasswordNext(event);
	}

	@Subscribe
	public void onForgotPassword(ForgotPasswordEvent event) {
		presenter.onForgotPassword();
	}

	@Subscribe
	public void onChangeCountry(CountryChangeEvent event) {
		presenter.onChangeCountry();
	}

	@Subscribe
	public void onCountrySelected(CountrySelectedEvent event) {
		presenter.onCountrySelected(event);
	}

	@Subscribe
	public void onCountryConfirmed(CountryConfirmEvent event) {
		presenter.onCountryConfirmed(event);
	}

	@Subscribe
	public void onEmailNext(EmailNextEvent event) {
		presenter.onEmailNext(event);
	}

	@Subscribe
	public void onEmailNotValid(EmailNotValidEvent event) {
		presenter.onEmailNotValid();
	}

	@Subscribe
	public void onBackClick(BackClickEvent event) {
		// An on-screen back click takes the same path as the hardware back button.
		presenter.onBackClick(viewState.getState());
	}

	@Subscribe
	public void onFacebookClick(FacebookLoginClickEvent event) {
		presenter.onFacebookLogin();
	}

	@Subscribe
	public void onFacebookResponse(FacebookResponseEvent event) {
		// Receives the event that the Facebook fragment's listener posts in initFacebookFragment.
		presenter.onFacebookResponse(event);
	}

	@Override
	public void setProgressDialogVisible(boolean visible) {
		// Recreates the dialog if it is missing, so show and dismiss always have a target.
		if (progress == null) {
			initProgressDialog();
		}
		if (visible) {
			progress.show();
		} else {
			progress.dismiss();
		}
	}

	@Override
	public void startFacebookSignInDialog() {
		// Only the positive button reaches the presenter; cancel just closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_up_account_bound_facebook_title)
				.setMessage(R.string.sign_up_account_bound_facebook_caption)
				.setPositiveButton(R.string.sign_dialog_sign_in, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						presenter.onConfirmFacebookLogin();
					}
				})
				.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startAccountExistsDialog(final String email) {
		// The same email is inserted into the caption and passed to the presenter when the user
		// chooses to sign in.
		String message = getString(R.string.sign_up_account_already_exists_caption, email);
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_up_account_already_exists_title)
				.setMessage(message)
				.setPositiveButton(R.string.sign_dialog_sign_in, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						presenter.onConfirmEmailLogin(email);
					}
				})
				.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startEmailDodgyDialog() {
		// Informational only: the single button closes the dialog without notifying the presenter.
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_up_account_bad_email_title)
				.setMessage(R.string.sign_up_account_bad_email_caption)
				.setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startNoAccountDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_in_account_wrong_mail_title)
				.setMessage(R.string.sign_in_account_wrong_mail_caption)
				.setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startForgotPasswordDialog() {
		// Confirming asks the presenter to carry out the password reset; cancel leaves the flow
		// unchanged.
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_in_account_forgot_pass_title)
				.setMessage(R.string.sign_in_account_forgot_pass_caption)
				.setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						presenter.onForgotPasswordConfirm();
					}
				})
				.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startWrongPasswordDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_in_account_wrong_pass_title)
				.setMessage(R.string.sign_in_account_wrong_pass_caption)
				.setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startNewPasswordSentDialog(String email) {
		// The email is formatted into the reset caption so the user sees which address was used.
		String message = getResources()
				.getString(R.string.sign_in_account_pass_reset_caption, email);
		new AlertDialog.Builder(this)
				.setTitle(R.string.sign_in_account_pass_reset_title)
				.setMessage(message)
				.setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startNoConnectionDialog() {
		// Retry hands control back to the presenter, which repeats the request that failed for
		// lack of a connection.
		new AlertDialog.Builder(this)
				.setTitle(R.string.add_address_error_no_internet_title)
				.setMessage(R.string.add_address_error_no_internet_content)
				.setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						presenter.onNetworkRetry();
					}
				})
				.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

					}
				})
				.show();
	}

	@Override
	public void startSignChooserScreen() {
		// Each start* method flips the visible child and records the step in viewState. Returning
		// to the chooser also clears any typed password and hides the keyboard.
		setFlipperChild(SignViewState.STATE.CHOOSER);
		viewState.startSignChooserScreen();
		passwordScreen.clearPassword();
		KeyboardUtils.hideKeyboard(this, flipper);
	}

	@Override
	public void startSignUpNameEmailScreen(boolean fromCheckout) {
		setFlipperChild(SignViewState.STATE.NAME_EMAIL);
		// fromCheckout is stored in the view state along with the step.
		nameEmailScreen.focus();
		viewState.startSignUpNameEmailScreen(fromCheckout);
	}

	@Override
	public void startSignUpPasswordScreen() {
		// 1 = sign-up variant of the password screen
		passwordScreen.setViewType(1);
		// Focuses the password field before the flip; the sign-in variant below uses the same
		// order with view type 0.
		passwordScreen.focus();
		setFlipperChild(SignViewState.STATE.UP_PASSWORD);
		viewState.startSignUpPasswordScreen();
	}

	@Override
	public void startSignUpConfirmCountryScreen() {
		// Hides the keyboard, as the chooser and change-country steps also do.
		setFlipperChild(SignViewState.STATE.CONFIRM_COUNTRY);
		viewState.startSignUpConfirmCountryScreen();
		KeyboardUtils.hideKeyboard(this, flipper);
	}

	@Override
	public void startSignUpChangeCountryScreen() {
		setFlipperChild(SignViewState.STATE.CHANGE_COUNTRY);
		viewState.startSignUpChangeCountryScreen();
		KeyboardUtils.hideKeyboard(this, flipper);
	}

	@Override
	public void startSignInEmailScreen(boolean fromCheckout) {
		// Focus is requested before the flip, as on the password screens.
		emailScreen.focus();
		setFlipperChild(SignViewState.STATE.EMAIL);
		viewState.startSignInEmailScreen(fromCheckout);
	}

	@Override public void showEmailNotValidMessage() {
		// The toast uses the application context, not this activity.
		Toast.makeText(ApplicationController.getInstance(),
				ApplicationController.getInstance().getString(R.string.sign_in_email_not_valid_error_message),
				Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void startSignInPasswordScreen() {
		// 0 = sign-in variant of the password screen
		passwordScreen.setViewType(0);
		passwordScreen.focus();
		setFlipperChild(SignViewState.STATE.IN_PASSWORD);
		viewState.startSignInPasswordScreen();
	}

	@Override
	public void startSignUpSuccessDialog() {
		// The keyboard is hidden before the dialog appears.
		KeyboardUtils.hideKeyboard(this, flipper);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.sign_up_success_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// Done only dismisses the dialog; the dismiss listener below does the finishing.
		view.findViewById(R.id.tvDone)
				.setOnClickListener(v -> dialog.dismiss());
		dialog.setView(view);
		dialog.setCancelable(true);
		// Both Done and a cancel by back press or outside touch dismiss the dialog, so either way
		// the activity finishes as a sign-up and returns the TAG_SIGN_UP flag.
		dialog.setOnDismissListener(d -> finishActivity(true));
		dialog.show();
	}

	@Override
	public void startFacebookLogin() {
		// The fragment's answer comes back through its listener as a FacebookResponseEvent on the
		// bus.
		facebook.signInWithFacebook();
	}

	@Override
	public void finishActivity(boolean isSignUp) {
		// Example: finishActivity(true) returns RESULT_OK with TAG_SIGN_UP set to true;
		// finishActivity(false) returns RESULT_OK with no data.
		if (isSignUp) {
			Intent data = new Intent();
			data.putExtra(TAG_SIGN_UP, true);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_OK);
		}
		KeyboardUtils.hideKeyboard(this, flipper);
		finish();
		// Called after finish to replace the default closing animation with a fade.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void cancelActivity() {
		KeyboardUtils.hideKeyboard(this, flipper);
		// Cancelling sets RESULT_CANCELED and keeps the default closing animation.
		setResult(RESULT_CANCELED);
		finish();
	}

	private void setFlipperChild(SignViewState.STATE child) {
		// Skipped while the flipper field is unset. Each STATE value is used directly as a child
		// index, so the STATE values must follow the order of the flipper's children in the
		// layout.
		if (flipper != null) {
			flipper.setDisplayedChild(child.getValue());
		}}
}
