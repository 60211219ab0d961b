/*
 * Records which country-change step is showing so that it can be saved in a Bundle and replayed.
 * It implements ChangeCountryView itself: the activity forwards each step-changing call to it, and
 * it only updates the state and the selected country. The success, finish and progress calls are
 * ignored. apply later calls the matching view method, so the activity shows the same step again.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.ui.base.ViewState;

import java.io.Serializable;

/**
 * Model class for mapping state for {@link ChangeCountryActivity}
 */
public class ChangeCountryViewState implements ViewState<ChangeCountryView>, ChangeCountryView, Serializable {

    // 0 - current country screen, 1 - change country screen, 2 confirm change country screen
    private int state;
    /**
     * Not cleared when leaving the confirm step; apply reads it only when state is STATE_CONFIRM.
     */
    private Country selectedCountry;

    public static final int STATE_CURRENT = 0;
    public static final int STATE_CHANGE = 1;
    public static final int STATE_CONFIRM = 2;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void apply(ChangeCountryView view) {
        // A value other than the three constants matches no case, so apply calls nothing on the
        // view.
        switch (state) {
            case STATE_CURRENT:
                view.startCurrentCountryScreen();
                break;
            case STATE_CHANGE:
                view.startChangeCountryScreen();
                break;
            case STATE_CONFIRM:
                view.startConfirmChangeCountryDialog(selectedCountry);
                break;
        }
    }

    @Override
    public void startCurrentCountryScreen() {
        this.state = STATE_CURRENT;
    }

    @Override
    public void startChangeCountryScreen() {
        this.state = STATE_CHANGE;
    }

    @Override
    public void startSuccessDialog() {
        // no - op
    }

    @Override
    public void startConfirmChangeCountryDialog(Country country) {
        this.state = STATE_CONFIRM;
        this.selectedCountry = country;
    }

    @Override
    public void finishActivity() {
        // no - op
    }

    @Override
    public void setProgressDialogVisible(boolean visible) {
        // no - op
    }
}
