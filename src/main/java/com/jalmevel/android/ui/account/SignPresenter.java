/*
 * Drives the sign-in and sign-up flow. It listens on the shared sign bus for the chooser and
 * name/email events, and takes the other steps as direct calls from the screens. Each repository
 * call runs on the IO scheduler and hands its result back on the main thread. One AccountData
 * object gathers the name, email, password and country across steps, so sign-up, password sign-in
 * and password reset send whatever earlier steps stored. Each subscription is passed to
 * unsubscribeOnUnbindView, and init() must run before any bus event is handled.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.events.signup.CountryConfirmEvent;
import com.jalmevel.android.events.signup.CountrySelectedEvent;
import com.jalmevel.android.events.signup.EmailNextEvent;
import com.jalmevel.android.events.signup.FacebookResponseEvent;
import com.jalmevel.android.events.signup.PasswordNextEvent;
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse;
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse;
import com.jalmevel.android.objecttypes.account.AccountData;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.account.router.SignBus;
import com.jalmevel.android.ui.account.router.SignRouterEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SignPresenter extends Presenter<SignView> {

    private static final int PASSWORD_INCORRECT = 20000;
    /**
     * Codes for the step that found no network; onNetworkRetry switches on them to repeat that
     * step from the values kept in data.
     */
    private static final int NO_NET_NAME_EMAIL = 0;
    private static final int NO_NET_SIGN_UP = 1;
    private static final int NO_NET_SIGN_IN = 2;
    private static final int NO_NET_EMAIL = 3;

    /**
     * Written just before the no-connection dialog is shown. It starts at 0, the same value as
     * NO_NET_NAME_EMAIL, so a retry before any failure replays the name and email step.
     */
    private int noNetState;

    /**
     * Created once in the constructor and filled in step by step; later requests read the fields
     * earlier steps wrote.
     */
    private AccountData data;

    private AccountRepository accountRepository;
    private CountryRepository countryRepository;
    private AnalyticsRepository analyticsRepository;

    private SignBus bus;

    SignPresenter(AccountRepository accountRepository,
                  CountryRepository countryRepository,
                  AnalyticsRepository analyticsRepository) {
        this.accountRepository = accountRepository;
        this.countryRepository = countryRepository;
        this.analyticsRepository = analyticsRepository;
        this.data = new AccountData();
        this.bus = SignBus.get();
    }

    public void init() {
        // Both registrations subscribe to bus.getEvents() and filter on the event id, so each
        // event reaches only the handler for its id.
        registerFlowChosenEvent();
        registerNameEmailNextEvent();
    }

    private void registerFlowChosenEvent() {
        // event id 0: sign in flow chosen
        unsubscribeOnUnbindView(
                bus.getEvents().filter(event -> event.getId() == 0)
                        .subscribe(event -> view().startSignInEmailScreen(false)));

        // event id 1: sign up flow chosen
        unsubscribeOnUnbindView(
                bus.getEvents().filter(event -> event.getId() == 1)
                        .subscribe(event -> view().startSignUpNameEmailScreen(false)));
    }

    /**
     * Handles event id 2. It stores the entered name and email, checks on the IO scheduler whether
     * that email already has an account, and routes on the answer. A missing network becomes a
     * null item, so the subscriber rather than the flatMap shows the dialog.
     */
    private void registerNameEmailNextEvent() {
        // event id 2: name and email entered
        unsubscribeOnUnbindView(
                bus.getEvents().filter(event -> event.getId() == 2)
                        .doOnNext(event -> {
                            // Written before the lookup so that onNetworkRetry can rebuild the
                            // same event from data.
                            data.setFirstName(event.getFirstName());
                            data.setLastName(event.getLastName());
                            data.setEmail(event.getEmail());
                            // Runs before observeOn moves the later steps to the IO scheduler, so
                            // the progress dialog is shown on the thread that posted the event.
                            view().setProgressDialogVisible(true);
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(event -> SystemUtils.isConnectedToNetwork()
                                ? RxV1Data.from(accountRepository.getUserAuthForEmail(event.getEmail()))
                                : Observable.just((Data<UserAuthInfoResponse, DataError>) null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            view().setProgressDialogVisible(false);
                            // a null response means there was no network connection
                            if(data == null || response == null) {
                                noNetState = NO_NET_NAME_EMAIL;
                                view().startNoConnectionDialog();
                                return;
                            }
                            // A successful lookup stops sign-up: a Facebook-linked account gets
                            // the Facebook sign-in prompt, and any other account gets the
                            // account-exists dialog with the stored email.
                            if (response.isSuccessful) {
                                if (response.result.isAssociatedWithFacebook()) {
                                    view().startFacebookSignInDialog();
                                } else {
                                    view().startAccountExistsDialog(data.getEmail());
                                }
                            } else if (response.error.errorCode == 2001) {
                                view().startSignUpPasswordScreen();
                            }
                        }, throwable -> {
                            view().setProgressDialogVisible(false);
                            throwable.printStackTrace();
                            // An onError ends this subscription, so it subscribes again to keep
                            // handling later name and email events.
                            registerNameEmailNextEvent();
                        }));
    }

    /**
     * The password is stored for both flows; sign-in uses it at once, and sign-up carries it to
     * onCountryConfirmed.
     */
    void onPasswordNext(PasswordNextEvent event) {
        data.setPassword(event.getPassword());
        if (event.isSignIn()) {
            onEmailSignIn();
        } else {
            view().startSignUpConfirmCountryScreen();
        }
    }

    /**
     * Signs in with the email and password held in data. With no network it records
     * NO_NET_SIGN_IN, so a retry calls this method again.
     */
    private void onEmailSignIn() {
        if (!SystemUtils.isConnectedToNetwork()) {
            noNetState = NO_NET_SIGN_IN;
            view().startNoConnectionDialog();
            return;
        }
        // Shown only after the network check, so the early return never leaves the progress dialog
        // open.
        view().setProgressDialogVisible(true);

        unsubscribeOnUnbindView(
                RxV1Data.from(accountRepository.signIn(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSignInResult, throwable -> {
                            throwable.printStackTrace();
                            view().setProgressDialogVisible(false);
                        })
        );

    }

    /**
     * An unsuccessful Facebook response is ignored without any dialog. A successful one goes
     * through the same onSignInResult as email sign-in.
     */
    void onFacebookResponse(FacebookResponseEvent event) {
        if (event.isSuccessful()) {
            view().setProgressDialogVisible(true);
            unsubscribeOnUnbindView(
                    // The legacy sign-in sends the Facebook platform and token the account data holds.
                    RxV1Data.from(accountRepository.signIn(event.getData()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSignInResult, throwable -> {
                                view().setProgressDialogVisible(false);
                                throwable.printStackTrace();
                            })
            );
        }
    }

    /**
     * Success needs a successful response and a user in the result. Then the details are saved, a
     * sign-in analytics event is sent with false, and the activity finishes with isSignUp false.
     * Error code 2101 shows the wrong-password dialog; other codes only hide the progress dialog.
     */
    private void onSignInResult(Data<UserSignUpResponse, DataError> response) {
        view().setProgressDialogVisible(false);
        if (response.isSuccessful && response.result.getUser() != null) {
            accountRepository.saveUserDetails(response.result);
            analyticsRepository.sendSignInEvent(response.result.getUser(), false);
            view().finishActivity(false);
        } else {
            if (response.error.errorCode == 2101) {
                view().startWrongPasswordDialog();
            } else if (response.error.errorCode == 2201) {
            }
        }
    }

    void onChangeCountry() {
        view().startSignUpChangeCountryScreen();
    }

    /**
     * The chosen country goes to the country repository, not to data. Data gets a country only
     * when the confirm screen sends CountryConfirmEvent.
     */
    void onCountrySelected(CountrySelectedEvent event) {
        countryRepository.setSelectedCountry(event.getCountry());
        view().startSignUpConfirmCountryScreen();
    }

    void onCountryConfirmed(CountryConfirmEvent event) {

        // Stored before the network check so that onNetworkRetry can rebuild the event from
        // data.getCountry().
        data.setCountry(event.getCountry());

        if (!SystemUtils.isConnectedToNetwork()) {
            noNetState = NO_NET_SIGN_UP;
            view().startNoConnectionDialog();
            return;
        }

        view().setProgressDialogVisible(true);
        // Sign-up sends every field gathered so far: name, email, password and country. On success
        // it saves the user, sends the sign-up-complete and then the sign-in analytics events, and
        // shows the success dialog. An unsuccessful response only hides the progress dialog.
        unsubscribeOnUnbindView(
                RxV1Data.from(accountRepository.signUp(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            view().setProgressDialogVisible(false);
                            if (response.isSuccessful) {
                                accountRepository.saveUserDetails(response.result);
                                analyticsRepository.sendSignUpCompleteEvent();
                                analyticsRepository.sendSignInEvent(response.result.getUser(), false);
                                view().startSignUpSuccessDialog();
                            }
                        }, throwable -> {
                            view().setProgressDialogVisible(false);
                            throwable.printStackTrace();
                        }));

    }

    void onEmailNotValid() {
        view().showEmailNotValidMessage();
    }

    /**
     * The sign-in email step. When offline, the email is saved first so that a retry can resend
     * it.
     */
    void onEmailNext(EmailNextEvent event) {
        if (!SystemUtils.isConnectedToNetwork()) {
            noNetState = NO_NET_EMAIL;
            data.setEmail(event.getEmail());
            view().startNoConnectionDialog();
            return;
        }

        view().setProgressDialogVisible(true);

        unsubscribeOnUnbindView(
                RxV1Data.from(accountRepository.getUserAuthForEmail(event.getEmail()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            view().setProgressDialogVisible(false);
                            // The email is stored only when the account exists and is not
                            // Facebook-linked, the one branch that leads to password sign-in. An
                            // unsuccessful lookup shows the no-account dialog.
                            if (response.isSuccessful) {
                                if (response.result.isAssociatedWithFacebook()) {
                                    view().startFacebookSignInDialog();
                                } else {
                                    view().startSignInPasswordScreen();
                                    data.setEmail(event.getEmail());
                                }
                            } else {
                                view().startNoAccountDialog();
                            }
                        }, throwable -> {
                            view().setProgressDialogVisible(false);
                            throwable.printStackTrace();
                        }));
    }


    /**
     * Maps each screen state to the screen before it. The chooser and both modal entry states
     * cancel the activity instead of stepping back.
     */
    public void onBackClick(SignViewState.STATE state) {
        switch (state) {
            case CHOOSER:
                view().cancelActivity();
                break;
            case NAME_EMAIL:
                view().startSignChooserScreen();
                break;

            case NAME_EMAIL_MODAL:
                view().cancelActivity();
                break;

            case UP_PASSWORD:
                view().startSignUpNameEmailScreen(false);
                break;
            case CONFIRM_COUNTRY:
                view().startSignUpPasswordScreen();
                break;
            case CHANGE_COUNTRY:
                view().startSignUpConfirmCountryScreen();
                break;
            case EMAIL:
                view().startSignChooserScreen();
                break;
            case EMAIL_MODAL:
                view().cancelActivity();
                break;
            case IN_PASSWORD:
                view().startSignInEmailScreen(false);
                break;
            default:
                break;
        }
    }

    public void onForgotPassword() {
        view().startForgotPasswordDialog();
    }

    /**
     * Requests a reset for the email in data, which onEmailNext, onConfirmEmailLogin or the
     * name/email step set earlier. An unsuccessful response shows nothing beyond hiding the
     * progress dialog.
     */
    public void onForgotPasswordConfirm() {
        view().setProgressDialogVisible(true);
        unsubscribeOnUnbindView(
                RxV1Data.from(accountRepository.forgotPassword(data.getEmail()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            view().setProgressDialogVisible(false);
                            if(response.isSuccessful) {
                                view().startNewPasswordSentDialog(data.getEmail());
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            view().setProgressDialogVisible(false);
                        }));
    }

    /**
     * Stores the email and goes straight to the password screen, skipping the account lookup that
     * onEmailNext performs.
     */
    public void onConfirmEmailLogin(String email) {
        data.setEmail(email);
        view().startSignInPasswordScreen();
    }

    public void onFacebookLogin() {
        view().startFacebookLogin();
    }

    public void onConfirmFacebookLogin() {
        // Moves to the non-modal sign-in email screen before starting the Facebook login.
        view().startSignInEmailScreen(false);
        view().startFacebookLogin();
    }

    /**
     * Replays the step recorded in noNetState using values from data. The name/email step is
     * posted to the bus as an id 2 event, so it passes through the same subscription as the first
     * attempt; the other steps call their handler directly.
     */
    public void onNetworkRetry() {
        switch (noNetState) {
            case NO_NET_NAME_EMAIL:
                SignRouterEvent nameEmailEvent = SignRouterEvent.builder()
                        .email(data.getEmail())
                        .firstName(data.getFirstName())
                        .lastName(data.getLastName())
                        .id(2)
                        .build();
                bus.post(nameEmailEvent);
                break;
            case NO_NET_SIGN_UP:
                CountryConfirmEvent confirmEvent = new CountryConfirmEvent(data.getCountry());
                onCountryConfirmed(confirmEvent);
                break;
            case NO_NET_SIGN_IN:
                onEmailSignIn();
                break;
            case NO_NET_EMAIL:
                EmailNextEvent emailNextEvent = new EmailNextEvent(data.getEmail());
                onEmailNext(emailNextEvent);
                break;
            default:
                break;
        }
    }
}
