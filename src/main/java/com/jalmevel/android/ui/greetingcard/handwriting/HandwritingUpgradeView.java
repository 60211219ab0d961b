/*
 * Callbacks the handwriting upgrade presenter uses to show the offer, confirmation, progress,
 * error and done dialogs, and to open sign-in or payment or to finish with a success flag.
 */
package com.jalmevel.android.ui.greetingcard.handwriting;

public interface HandwritingUpgradeView {
    void showUpgradeDialog(int credits, int duration);
    void showConnectionErrorDialog();
    void showConfirmDialog(int credits);
    void showDoneDialog(int duration);
    void startSignInActivity();
    void startPaymentFragment();
    void setCheckingCreditsDialogVisible(boolean visible);
    void setCompletingPurchaseDialogVisible(boolean visible);
    void finishActivity(boolean success);

    void setCheckingYourAccountDialogVisible(boolean visible);
}
