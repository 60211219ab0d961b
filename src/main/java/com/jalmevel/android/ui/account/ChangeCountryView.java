/*
 * Callbacks the presenter uses to move the country-change screen between steps, dialogs and
 * progress; ChangeCountryViewState also implements them to record the step.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.objecttypes.Country;

/**
 * View interface for {@link ChangeCountryActivity}
 */
public interface ChangeCountryView {

    void startCurrentCountryScreen();

    void startChangeCountryScreen();

    void startSuccessDialog();

    void startConfirmChangeCountryDialog(Country country);

    void finishActivity();

    void setProgressDialogVisible(boolean visible);
}
