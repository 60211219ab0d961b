/*
 * Defines the calls ChangeEmailPresenter makes on its screen: show the current and new email,
 * report an error code, enable or disable the update button, hide the keyboard, and show the
 * success or no-network dialog.
 */
package com.jalmevel.android.ui.account.change_email;

interface ChangeEmailView {

    void hideKeyboard();

    void setCurrentEmail(String email);
    void setNewEmail(String email);

    void setErrorMessage(int message);

    void setUpdateButtonEnabled(boolean enabled);

    void showSuccessDialog();
    void showNoNetworkDialog();
}
