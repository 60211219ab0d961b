/*
 * Presenter for the promo-code screen, which drives a PromotionsView. init starts several streams
 * keyed on sign-in state: showing a prefilled code, fetching and listing promotions, and showing
 * the keyboard. It also listens on the shared HomeBus for redeem results. Text changes go through
 * onCodeTextChanged, which sets isAddCodeAllowed, the flag that gates addCode. addCode activates a
 * code and reports it to analytics. On success, handlePromotionActivation chooses a follow-up by
 * promotion type and a dialog. On failure, showErrorDialog picks a dialog from the error code.
 * Every subscription is registered through disposeOnUnbindView, and every callback calls view().
 */
package com.jalmevel.android.ui.promotions;

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.analytics.events.promo.PromoCodeActivatedAnalyticsReport;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.data.Data2;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.panels.HomeBus;
import com.jalmevel.android.ui.panels.HomeEvent;
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

public class PromotionsPresenter extends Presenter<PromotionsView> {

    private final PromotionsRepository promotionsRepository;
    private final AccountRepository accountRepository;
    private final AnalyticsRepository analyticsRepository;
    private final ProductRepository productRepository;
    private final CreditsRepository creditsRepository;
    private final SubscriptionRepository subscriptionRepository;
    private HomeBus homeBus;

    /**
     * Starts false, so addCode does nothing until onCodeTextChanged has seen non-empty text.
     */
    private boolean isAddCodeAllowed = false;

    public PromotionsPresenter(PromotionsRepository promotionsRepository,
                               AccountRepository accountRepository,
                               AnalyticsRepository analyticsRepository,
                               ProductRepository productRepository,
                               CreditsRepository creditsRepository,
                               SubscriptionRepository subscriptionRepository,
                               HomeBus homeBus) {

        this.promotionsRepository = promotionsRepository;
        this.accountRepository = accountRepository;
        this.analyticsRepository = analyticsRepository;
        this.productRepository = productRepository;
        this.creditsRepository = creditsRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.homeBus = homeBus;
    }

    public void addCode(String code) {

        if (!isAddCodeAllowed) return;

        view().hideKeyboard();
        // The loading view is shown before the request. After that, the isLoading flag of each
        // Data2 emission controls it.
        view().setLoadingViewVisible(true);

        // The RxV2ErrorHandler hides the loading view only when the stream itself fails. Errors
        // carried inside a Data2 are handled by showErrorDialog instead.
        disposeOnUnbindView(
                promotionsRepository.activatePromotion(code)
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(data -> {
                            view().setLoadingViewVisible(data.isLoading());
                            if (data.isSuccessful()) {
                                Promotion promotion = data.result;

                                analyticsRepository.reportAnalyticsEvent(new PromoCodeActivatedAnalyticsReport(code, promotion.getHandle()));
                                handlePromotionActivation(promotion);
                                // The input is cleared only on success, so a rejected code stays
                                // in the field and can be edited.
                                view().clearCode();
                            }

                            if (data.isError()) {
                                showErrorDialog(data);
                            }
                        }, new RxV2ErrorHandler(t -> view().setLoadingViewVisible(false)))
        );
    }

    public void init(String prefilledCode) {
        // An empty or missing prefilled code is skipped here, before the other subscriptions
        // start.
        tryPrefilledCode(prefilledCode);

        subscribeToFetchPromotions();
        subscribeToPromotions();
        subscribeToRedeemPromotion();
        subscribeToShowKeyboard();

        analyticsRepository.reportAnalyticsEvent(new SimpleAnalyticsReport("promoCodeScreenViewed"));
    }

    private void tryPrefilledCode(String prefilledCode) {
        if (StringUtils.isEmpty(prefilledCode)) {
            return;
        }

        // Only the first sign-in value counts. If that value is false, take(1) has already
        // completed the stream, so the code is not shown after a later sign-in.
        disposeOnUnbindView(accountRepository.isSignedInStream()
                .distinctUntilChanged()
                .take(1)
                .filter(loggedIn -> loggedIn)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(__ -> view().showPreviouslyEnteredCode(prefilledCode), new RxV2ErrorHandler())
        );
    }

    private void subscribeToFetchPromotions() {
        // Each change to signed-in starts a fetch, and switchMapSingle drops a fetch that is still
        // running when a new one starts. The empty consumer ignores the fetched result.
        disposeOnUnbindView(accountRepository.isSignedInStream()
                .distinctUntilChanged()
                .filter(loggedIn -> loggedIn)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .switchMapSingle(__ -> promotionsRepository.fetchPromotions())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(__ -> {
                }, new RxV2ErrorHandler())
        );
    }

    private void subscribeToPromotions() {
        // For the sign-in sequence true, true, false, true, distinctUntilChanged passes true,
        // false, true. The filter then keeps two trues, and the second subscription to the
        // promotions stream replaces the first.
        disposeOnUnbindView(accountRepository.isSignedInStream()
                .distinctUntilChanged()
                .filter(loggedIn -> loggedIn)
                .switchMap(__ -> promotionsRepository.getPromotionsStream())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(promotions -> view().setPromotions(promotions), new RxV2ErrorHandler())
        );
    }

    private void subscribeToRedeemPromotion() {
        // Only events of the redeem-result type are handled. Their value is passed to the view as
        // its toString() text.
        disposeOnUnbindView(homeBus.getEvents()
                .filter(homeEvent -> homeEvent.eventType == HomeEvent.TYPE_REDEEM_PROMOTION_RESULT)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(homeEvent -> view().redeemirtPromotionResult(homeEvent.value.toString()), new RxV2ErrorHandler())
        );
    }

    private void subscribeToShowKeyboard() {
        disposeOnUnbindView(accountRepository.isSignedInStream()
                .distinctUntilChanged()
                .filter(loggedIn -> loggedIn)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(__ -> view().showKeyboard(), new RxV2ErrorHandler())
        );
    }

    /**
     * The branch is chosen by the exact type string. The background refreshes ignore their results
     * and never delay the dialog, except for FREE_CREDITS, which waits for a credit check.
     */
    private void handlePromotionActivation(Promotion promotion) {
        if ("FIXEDCREDITSINGLE".equals(promotion.getType())) {
            disposeOnUnbindView(productRepository.getProductsAndContentOnly()
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .subscribe(__ -> {}, new RxV2ErrorHandler())
            );

            view().showPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS);
        } else if ("FREE_CREDITS".equals(promotion.getType())) {
            // The loading view is shown again while credits and eligibility are checked.
            // subscribeToAccountCredits hides it on both success and failure.
            view().setLoadingViewVisible(true);
            subscribeToAccountCredits(promotion);
        } else if ("REFERRAL".equals(promotion.getType())) {
            disposeOnUnbindView(creditsRepository.fetchBundles()
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .subscribe(__ -> {}, new RxV2ErrorHandler()));

            view().showPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS);
        } else if ("CUSTOM_FREE_TRIAL".equals(promotion.getType())) {
            disposeOnUnbindView(subscriptionRepository.getJalmevelSubscriptions()
                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                    .subscribe(__ -> {}, new RxV2ErrorHandler())
            );

            view().showPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS);
        } else {
            view().showPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS);
        }
    }

    private void subscribeToAccountCredits(Promotion promotion) {
        disposeOnUnbindView(
                accountRepository.checkAccountCredits()
                        .map(accountResponse -> accountResponse.getAccountCredits())
                        .flatMap(credits -> subscriptionRepository.checkIfUserIsEligibleForFreeTrial(false)
                                .map(canOfferSubscription -> {
                                    // For example, an eligible user with exactly 1 credit gets
                                    // PAYMENT. With 2 credits, or when not eligible, the user gets
                                    // SUCCESS.
                                    if (canOfferSubscription && credits == 1) {
                                        return PromotionsDialog.Type.PAYMENT;
                                    } else {
                                        return PromotionsDialog.Type.SUCCESS;
                                    }
                                }))
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                        .subscribe(dialogType -> {
                            view().setLoadingViewVisible(false);
                            view().showPromotionsDialog(promotion, dialogType);
                        }, new RxV2ErrorHandler(error -> {
                            // If either check fails, the SUCCESS dialog is still shown, so the
                            // activated promotion is confirmed anyway.
                            view().setLoadingViewVisible(false);
                            view().showPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS);
                        }))
        );
    }

    private void showErrorDialog(Data2<Promotion> data) {
        // Codes 22, 20 and 21 get their own dialogs. Any other code falls through to the
        // invalid-code dialog.
        switch (data.error.errorCode) {
            case 22:
                view().showPromotionAlreadyActiveDialog();
                break;
            case 20:
                view().showPromotionExpiredDialog();
                break;
            case 21:
                view().showPromotionLimitExceededDialog();
                break;
            default:
                view().showPromotionInvalidDialog();
                break;
        }
    }

    /*
     * Enable button when edit text is not empty
     */
    public void onCodeTextChanged(CharSequence s) {
        // null and "" give false, and any text of length 1 or more gives true. The same flag
        // enables the button and gates addCode.
        isAddCodeAllowed = s != null && (s.length() > 0);
        view().enableSubmitButton(isAddCodeAllowed);
    }

    public void promotionDialogUseNow(Promotion promotion) {
        // The promotion is posted on the shared HomeBus before the activity finishes, so the event
        // is sent while this screen is still alive.
        homeBus.post(new HomeEvent(8, promotion));
        view().finishActivity();
    }
}
