/*
 * Contract the presenter uses to enable or disable the next button.
 */
package com.jalmevel.android.ui.account.name_email;

public interface SignUpNameEmailView {
    void setNextButtonEnabled(boolean isValid);
}
