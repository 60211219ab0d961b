/*
 * Records the sign flow's current screen and progress-dialog flag by acting as a SignView. The
 * screen-start methods set state and setProgressDialogVisible stores the flag, while the dialog
 * and activity commands do nothing. apply later replays the saved screen and then the progress
 * flag onto a real view.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.ui.base.ViewState;

import java.io.Serializable;

public class SignViewState implements ViewState<SignView>, SignView, Serializable {

    private boolean progressDialogVisible = false;
    /**
     * Null until a screen method or setState runs. apply switches on it, and a switch on a null
     * enum throws NullPointerException, so it must be set before apply is called.
     */
    private STATE state;

    public void setState(STATE state) {
        this.state = state;
    }

    public STATE getState() {
        return state;
    }

    @Override
    public void apply(SignView view) {
        // Each case calls the screen method that sets this same state, so applying to another
        // SignViewState copies the state exactly.
        switch (state) {
            case CHOOSER:
                view.startSignChooserScreen();
                break;

            case NAME_EMAIL:
                view.startSignUpNameEmailScreen(false);
                break;
            case NAME_EMAIL_MODAL:
                view.startSignUpNameEmailScreen(true);
                break;
            case UP_PASSWORD:
                view.startSignUpPasswordScreen();
                break;
            case CONFIRM_COUNTRY:
                view.startSignUpConfirmCountryScreen();
                break;
            case CHANGE_COUNTRY:
                view.startSignUpChangeCountryScreen();
                break;

            case EMAIL:
                view.startSignInEmailScreen(false);
                break;
            case EMAIL_MODAL:
                view.startSignInEmailScreen(true);
                break;
            case IN_PASSWORD:
                view.startSignInPasswordScreen();
                break;
            default:
                break;
        }
        // Applied after the screen in every case, including default.
        view.setProgressDialogVisible(progressDialogVisible);
    }

    @Override
    public void setProgressDialogVisible(boolean visible) {
        progressDialogVisible = visible;
    }

    /**
     * Dialogs are not recorded, so a dialog that was open when the state was captured is not
     * restored by apply.
     */
    @Override
    public void startFacebookSignInDialog() {

    }

    @Override
    public void startAccountExistsDialog(String email) {

    }

    @Override
    public void startEmailDodgyDialog() {

    }

    @Override
    public void startNoAccountDialog() {

    }

    @Override
    public void startForgotPasswordDialog() {

    }

    @Override
    public void startWrongPasswordDialog() {

    }

    @Override
    public void startNewPasswordSentDialog(String email) {

    }

    @Override
    public void startNoConnectionDialog() {

    }

    @Override
    public void startSignChooserScreen() {
        state = STATE.CHOOSER;
    }

    @Override
    public void startSignUpNameEmailScreen(boolean modal) {
        state = modal ? STATE.NAME_EMAIL_MODAL : STATE.NAME_EMAIL;
    }

    @Override
    public void startSignUpPasswordScreen() {
        state = STATE.UP_PASSWORD;
    }

    @Override
    public void startSignUpConfirmCountryScreen() {
        state = STATE.CONFIRM_COUNTRY;
    }

    @Override
    public void startSignUpChangeCountryScreen() {
        state = STATE.CHANGE_COUNTRY;
    }

    @Override
    public void startSignInEmailScreen(boolean modal) {
        state = modal ? STATE.EMAIL_MODAL : STATE.EMAIL;
    }

    @Override
    public void startSignInPasswordScreen() {
        state = STATE.IN_PASSWORD;
    }

    @Override
    public void startSignUpSuccessDialog() {

    }

    @Override
    public void startFacebookLogin() {

    }

    @Override
    public void finishActivity(boolean isSignUp) {

    }

    @Override
    public void cancelActivity() {

    }

    @Override
    public void showEmailNotValidMessage() {

    }

    /**
     * The int passed to each constant is exposed only through getValue. apply and onBackClick
     * switch on the constants themselves.
     */
    public enum STATE {
        CHOOSER(0),
        NAME_EMAIL(1),
        UP_PASSWORD(2),
        CONFIRM_COUNTRY(3),
        CHANGE_COUNTRY(4),
        EMAIL(5),
        IN_PASSWORD(2),
        NAME_EMAIL_MODAL(6),
        EMAIL_MODAL(7);

        private final int value;

        STATE(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }
}
