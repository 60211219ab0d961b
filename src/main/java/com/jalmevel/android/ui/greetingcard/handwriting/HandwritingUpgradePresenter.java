/*
 * Runs the handwriting upgrade flow and tells a HandwritingUpgradeView what to show. init offers
 * the upgrade using the cost and duration from the handwriting details. upgrade sends a signed-out
 * user to sign-in, and signInComplete comes back here unless the account already has the upgrade.
 * For a signed-in user, upgrade compares the user's credits with the cost: with enough credits the
 * user goes through confirm, otherwise the missing credits go to payment, and paymentComplete then
 * leads to confirm. Each subscription is passed to unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

import com.jalmevel.android.objecttypes.handwriting.HandwritingUpgradeInfo;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;

import java.math.BigDecimal;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HandwritingUpgradePresenter extends Presenter<HandwritingUpgradeView> {

    private HandwritingRepository handwritingRepository;
    private PaymentRepository paymentRepository;
    private AccountRepository accountRepository;
    private CreditsRepository creditsRepository;

    HandwritingUpgradePresenter(HandwritingRepository handwritingRepository, PaymentRepository paymentRepository, AccountRepository accountRepository, CreditsRepository creditsRepository) {
        this.handwritingRepository = handwritingRepository;
        this.paymentRepository = paymentRepository;
        this.accountRepository = accountRepository;
        this.creditsRepository = creditsRepository;
    }

    void init() {
        subscribeToHandwriting();
    }

    private void subscribeToHandwriting() {
        // take(1) means the offer dialog is shown once, from the first details emitted, even if
        // the stream emits again later.
        Subscription s = handwritingRepository.getHandwritingDetailsStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe(
                        handwriting -> view().showUpgradeDialog(handwriting.getCredits(), handwriting.getDuration()),
                        Throwable::printStackTrace
                );
        unsubscribeOnUnbindView(s);
    }

    void upgrade() {
        if (accountRepository.isUserSignedIn()){
            view().setCheckingCreditsDialogVisible(true);
            // The credit check runs first and its result is discarded; the flatMap starts the
            // three lookups only after it emits, and zip pairs their values into one
            // HandwritingUpgradeInfo.
            Subscription s = creditsRepository.checkCredits()
                    .flatMap(result -> Observable.zip(
                            handwritingRepository.getHandwritingDetailsStream(),
                            creditsRepository.getUserCredits(),
                            creditsRepository.getCreditsPricePC(),
                            HandwritingUpgradeInfo::new
                    ))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            info -> {
                                view().setCheckingCreditsDialogVisible(false);

                                int cost = info.getHandwriting().getCredits();

                                int userCredits = info.getCredits();
                                // Equal counts are enough: with a cost of 10, a user holding 10
                                // credits confirms, while one holding 4 pays for 6.
                                if (userCredits >= cost) {
                                    view().showConfirmDialog(cost);
                                } else {
                                    // Pay only for the credits the user is missing
                                    int toPay = cost - userCredits;
                                    payWithPayment(toPay, info.getPcPrice());
                                }
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                view().setCheckingCreditsDialogVisible(false);
                                view().showConnectionErrorDialog();
                            }
                    );

            unsubscribeOnUnbindView(s);
        }
        else {
            view().startSignInActivity();
        }
    }

    /**
     * The amount and product settings are written to paymentRepository before startPaymentFragment
     * is called. The total is the credit count times the per-credit price, rounded to two places
     * with ties rounded down. For example, 6 credits at 0.99 gives 5.94.
     */
    private void payWithPayment(int credits, double price) {
        // new BigDecimal(double) keeps the exact binary value of the product, so rounding to scale
        // 2 is what turns it into a two-decimal price.
        BigDecimal total = new BigDecimal(credits * price).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        paymentRepository.setCredits(credits);
        paymentRepository.setTotalPrice(total);

        paymentRepository.setCreditsOnly(true);
        paymentRepository.setProductType("PC");
        view().startPaymentFragment();
    }

    void cancel() {
        view().finishActivity(false);
    }

    void confirm() {
        view().setCompletingPurchaseDialogVisible(true);
        // The add-on is saved without a credit check here, so callers must reach this only after
        // upgrade found enough credits or after payment.
        Subscription s = handwritingRepository.saveHandwritingAddon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            view().setCompletingPurchaseDialogVisible(false);
                            // The duration comes from the repository at this point, not from the
                            // save response.
                            view().showDoneDialog(handwritingRepository.getHandwritingDuration());
                        },
                        throwable -> {
                            view().setCompletingPurchaseDialogVisible(false);
                            throwable.printStackTrace();
                        }
                );

        unsubscribeOnUnbindView(s);
    }

    void done() {
        view().finishActivity(true);
    }

    void signInComplete() {
        view().setCheckingYourAccountDialogVisible(true);
        // The credits are checked again after sign-in, and the handwriting details are read only
        // once that check emits.
        Subscription s = creditsRepository.checkCredits()
                .flatMap(result -> handwritingRepository.getHandwritingDetailsStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        handwriting -> {
                            view().setCheckingYourAccountDialogVisible(false);
                            // Status 1: the account already has the handwriting upgrade
                            if (handwriting.getStatus() == 1) {
                                view().finishActivity(true);
                            } else {
                                // This re-enters the full upgrade path, including the sign-in
                                // check, which should now pass.
                                upgrade();
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            view().setCheckingYourAccountDialogVisible(false);
                            view().showConnectionErrorDialog();
                        }
                );

        unsubscribeOnUnbindView(s);
    }

    void paymentComplete() {
        // Payment completion goes directly to saving the add-on, without checking credits again or
        // showing the confirm dialog.
        confirm();
    }
}
