/*
 * Connects the drawer fragment's view fields and tap handlers to the views of an inflated layout,
 * and returns an Unbinder that undoes the wiring. bind looks up each required view by id through
 * the Finder, casts it into the matching fragment field, and attaches listeners that forward
 * clicks or checked changes to the fragment's methods. Each view that gets a listener is also kept
 * on the InnerUnbinder. unbind removes those listeners, nulls the fragment's fields and then drops
 * the target, so it can run only once.
 */
package com.jalmevel.android.ui.home.navdrawer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class NavigationDrawerFragment$$ViewBinder<T extends NavigationDrawerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookups so each view that gets a listener can be stored
        // on it. createUnbinder is protected, so a subclass can supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field or method in that error.
        view = finder.findRequiredView(source, R.id.tvGreeting, "field 'tvGreeting'");
        target.tvGreeting = finder.castView(view, R.id.tvGreeting, "field 'tvGreeting'");
        view = finder.findRequiredView(source, R.id.tvCreditsLeft, "field 'tvCreditsLeft'");
        target.tvCreditsLeft = finder.castView(view, R.id.tvCreditsLeft, "field 'tvCreditsLeft'");
        // This view is both stored in a field and wired to a click method, so the description
        // names both.
        view = finder.findRequiredView(source, R.id.rlDetailAndSettings, "field 'rlDetailsAndSettings' and method 'onSettingsClick'");
        target.rlDetailsAndSettings = finder.castView(view, R.id.rlDetailAndSettings, "field 'rlDetailsAndSettings'");
        // Kept here so unbind can still reach the view to detach its listener after the fragment's
        // field has been nulled.
        unbinder.settingsView = view;
        // The debouncing base class passes the click on to doClick, which only forwards it to the
        // fragment handler and ignores the view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingsClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlSignIn, "field 'rlSignIn' and method 'onSignInClick'");
        target.rlSignIn = finder.castView(view, R.id.rlSignIn, "field 'rlSignIn'");
        unbinder.signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignInClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlBuyCredits, "field 'rlBuyCredits' and method 'onBuyCreditsClick'");
        target.rlBuyCredits = finder.castView(view, R.id.rlBuyCredits, "field 'rlBuyCredits'");
        unbinder.buyCreditsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBuyCreditsClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlAddressBook, "field 'rlAddressBook' and method 'onAddressBookClick'");
        target.rlAddressBook = finder.castView(view, R.id.rlAddressBook, "field 'rlAddressBook'");
        unbinder.addressBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddressBookClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlPushNotifications, "field 'rlPushNotifications' and method 'onNotificationsClick'");
        target.rlPushNotifications = finder.castView(view, R.id.rlPushNotifications, "field 'rlPushNotifications'");
        unbinder.notificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotificationsClick();
            }
        });
        view = finder.findRequiredView(source, R.id.draw_promotions, "field 'promotionsLayout' and method 'onPromotionsClick'");
        target.promotionsLayout = finder.castView(view, R.id.draw_promotions, "field 'promotionsLayout'");
        unbinder.promotionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPromotionsClick();
            }
        });
        // A View has no checked-change hook, so the cast to CompoundButton is needed. The new
        // state is passed straight to the fragment.
        view = finder.findRequiredView(source, R.id.cbPushNotifications, "field 'cbPushNotifications' and method 'onNotificationsChecked'");
        target.cbPushNotifications = finder.castView(view, R.id.cbPushNotifications, "field 'cbPushNotifications'");
        unbinder.notificationsCheckedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                target.onNotificationsChecked(isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        // Views bound only for a click method get no fragment field, so the unbinder's reference
        // is the only one kept.
        view = finder.findRequiredView(source, R.id.rlTermsAndConditions, "method 'onTermsClick'");
        unbinder.termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTermsClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlCommonQuestions, "method 'onFaqClick'");
        unbinder.faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFaqClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlContactUs, "method 'onContactUsClick'");
        unbinder.contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContactUsClick();
            }
        });
        // rlAccountInfo calls the same handler as rlBuyCredits, so both rows lead to the
        // buy-credits flow.
        view = finder.findRequiredView(source, R.id.rlAccountInfo, "method 'onBuyCreditsClick'");
        unbinder.accountInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBuyCreditsClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that got a listener, so unbind can reverse bind.
     */
    protected static class InnerUnbinder<T extends NavigationDrawerFragment> implements Unbinder {
        /**
         * Nulled after the first unbind and used as the already-cleared flag.
         */
        private T target;

        View settingsView;
        View signInView;
        View buyCreditsView;
        View addressBookView;
        View notificationsView;
        View promotionsView;
        View notificationsCheckedView;
        View termsView;
        View faqView;
        View contactUsView;
        View accountInfoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws rather than working on a null target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed through the stored view before the matching field is nulled.
         * The views held only for their listeners (terms, FAQ, contact, account info) are reached
         * only through this unbinder.
         */
        protected void unbind(T target) {
            target.tvGreeting = null;
            target.tvCreditsLeft = null;
            settingsView.setOnClickListener(null);
            target.rlDetailsAndSettings = null;
            signInView.setOnClickListener(null);
            target.rlSignIn = null;
            buyCreditsView.setOnClickListener(null);
            target.rlBuyCredits = null;
            addressBookView.setOnClickListener(null);
            target.rlAddressBook = null;
            notificationsView.setOnClickListener(null);
            target.rlPushNotifications = null;
            promotionsView.setOnClickListener(null);
            target.promotionsLayout = null;
            ((CompoundButton) notificationsCheckedView).setOnCheckedChangeListener(null);
            target.cbPushNotifications = null;
            // version only has a field and no listener, so clearing the field is all it needs.
            target.version = null;
            termsView.setOnClickListener(null);
            faqView.setOnClickListener(null);
            contactUsView.setOnClickListener(null);
            accountInfoView.setOnClickListener(null);
        }
    }
}
