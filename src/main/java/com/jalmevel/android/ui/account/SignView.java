/*
 * The commands the sign presenter sends to its view: screen switches, dialogs, finishing or
 * cancelling the activity, and the progress dialog. The modal flag on the two entry screens
 * selects the modal variants, which back navigation cancels out of instead of returning to the
 * chooser.
 */
package com.jalmevel.android.ui.account;

public interface SignView {

    void startSignChooserScreen();
    void startSignUpNameEmailScreen(boolean modal);
    void startSignUpPasswordScreen();
    void startSignUpConfirmCountryScreen();
    void startSignUpChangeCountryScreen();
    void startSignInEmailScreen(boolean modal);
    void startSignInPasswordScreen();

    void startFacebookSignInDialog();
    void startAccountExistsDialog(String email);
    void startEmailDodgyDialog();
    void startNoAccountDialog();
    void startForgotPasswordDialog();
    void startWrongPasswordDialog();
    void startNewPasswordSentDialog(String email);
    void startNoConnectionDialog();
    void startSignUpSuccessDialog();
    void startFacebookLogin();

    void finishActivity(boolean isSignUp);
    void cancelActivity();

    void setProgressDialogVisible(boolean visible);

    void showEmailNotValidMessage();
}
