/*
 * The calls NavigationDrawerPresenter makes on the drawer: state setters, closeDrawer, and start
 * methods that open each row's screen.
 */
package com.jalmevel.android.ui.home.navdrawer;

interface NavigationDrawerView {

    void closeDrawer();

    void setUserCredits(int credits);

    void setUserName(String name);

    void setVersionText();

    void setSignedInView();

    void setSignedOutView();

    void startTermsOfUse();

    void startHelp();

    void startSendEmail();

    void startSettingsActivity();

    void startPromotionsActivity();

    void startSignInActivity();

    void startAddressBook();

}
