/*
 * Dagger module in which each abstract method, marked ContributesAndroidInjector, makes Dagger
 * generate a subcomponent and injector for the returned type. It also binds that injector into the
 * map that dagger-android looks up when AndroidInjection.inject is called. No method is ever
 * called; only the return types matter, which is why the methods are abstract and the class
 * suppresses unused warnings. These injectors exist only if the module is installed in a
 * component.
 */
package com.jalmevel.android.di.builders

import com.jalmevel.android.ui.account.about.AboutActivity
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity
import com.jalmevel.android.ui.dev_tools.DevToolsActivity
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingActivity
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity
import com.jalmevel.android.ui.help_centre.HelpCentreActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity
import com.jalmevel.android.ui.promotions.PromotionsActivity
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity
import com.jalmevel.android.ui.sale.SaleActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.utils.TNPalette2021
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ActivityBuilder {

    /**
     * Empty parentheses mean no modules are listed, so this subcomponent sees only what its parent
     * provides; no method below lists modules either.
     */
    @ContributesAndroidInjector()
    abstract fun tNPalette2021(): TNPalette2021

    /**
     * The injector is looked up by the instance's exact runtime class, so this entry serves only
     * objects whose concrete class is BaseActivity; each subclass needs its own entry.
     */
    @ContributesAndroidInjector()
    abstract fun baseActivity(): BaseActivity

    /**
     * Each type injected this way must appear exactly once: a missing type makes injection throw
     * IllegalArgumentException at runtime, and a repeated return type fails the build as a
     * duplicate binding.
     */
    @ContributesAndroidInjector
    abstract fun splashScreenActivity(): SplashScreenActivity

    @ContributesAndroidInjector
    abstract fun themesActivity(): ThemesActivity

    @ContributesAndroidInjector
    abstract fun expiredPaymentActivity(): ExpiredPaymentActivity

    /**
     * No method here carries a scope annotation, so the generated subcomponents are unscoped.
     */
    @ContributesAndroidInjector
    abstract fun promotionsActivity(): PromotionsActivity

    @ContributesAndroidInjector
    abstract fun membershipPromotionActivity(): MembershipPromotionActivity

    @ContributesAndroidInjector
    abstract fun alreadyCodeRedeemedErrorActivity(): AlreadyCodeRedeemedErrorActivity

    @ContributesAndroidInjector
    abstract fun currencyMismatchErrorActivity(): CurrencyMismatchErrorActivity

    @ContributesAndroidInjector
    abstract fun cancelMembershipActivity(): CancelMembershipActivity

    @ContributesAndroidInjector
    abstract fun addCreditNewActivity(): AddCreditNewActivity

    @ContributesAndroidInjector
    abstract fun managePaymentMethodsActivity(): ManagePaymentMethodsActivity

    @ContributesAndroidInjector
    abstract fun membershipGiftingActivity(): MembershipGiftingActivity

    @ContributesAndroidInjector
    abstract fun onBoardingV2Activity(): OnBoardingV2Activity

    @ContributesAndroidInjector
    abstract fun nestedPanelsActivity(): NestedPanelsActivity

    /**
     * Dagger keys the binding on the return type, so the method name does not decide which
     * activity is served.
     */
    @ContributesAndroidInjector
    abstract fun preHelpDeskActivity(): HelpCentreActivity

    @ContributesAndroidInjector
    abstract fun eventsCalendarActivity(): EventsCalendarActivity

    @ContributesAndroidInjector
    abstract fun userProfileActivity(): UserProfileActivity

    @ContributesAndroidInjector
    abstract fun christmasListActivity(): ChristmasListActivity

    @ContributesAndroidInjector
    abstract fun addressFormActivity(): AddressFormActivity

    /**
     * Each inject call creates a fresh subcomponent from the generated factory, so a recreated
     * activity receives new instances of unscoped objects.
     */
    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun tagsListActivity(): TagsListActivity

    @ContributesAndroidInjector
    abstract fun cardTypeSelectorActivity(): CardSelectorActivity

    /**
     * Only the return type drives the binding here as well; the method's capitalised name does not
     * change it.
     */
    @ContributesAndroidInjector
    abstract fun TagSearchActivity(): TagSearchActivity

    @ContributesAndroidInjector
    abstract fun devToolsActivity(): DevToolsActivity

    @ContributesAndroidInjector
    abstract fun referFriendActivity(): ReferFriendActivity

    @ContributesAndroidInjector
    abstract fun addressListActivity(): AddressListActivity

    @ContributesAndroidInjector
    abstract fun aboutActivity(): AboutActivity

    @ContributesAndroidInjector
    abstract fun onboardingActivity(): OnBoardingActivity

    @ContributesAndroidInjector
    abstract fun relationshipPickerActivity(): RelationshipPickerActivity

    @ContributesAndroidInjector
    abstract fun giftingFlowActivity(): GiftingFlowActivity

    @ContributesAndroidInjector
    abstract fun membershipGiftingRecipientActivity(): MembershipGiftingRecipientActivity

    @ContributesAndroidInjector
    abstract fun missingNameActivity(): MissingNameActivity

    @ContributesAndroidInjector
    abstract fun productFlowActivity(): ProductFlowActivity

    @ContributesAndroidInjector
    abstract fun familyPlansPaywallActivity(): FamilyPlansPaywallActivity

    @ContributesAndroidInjector
    abstract fun familyAccountActivity(): FamilyAccountActivity

    @ContributesAndroidInjector
    abstract fun freeTrialPaywallV2Activity(): FreeTrialPaywallV2Activity

    /**
     * The two paywall versions are distinct types, so each needs its own entry; a shared base
     * class would not let one entry serve both.
     */
    @ContributesAndroidInjector
    abstract fun freeTrialPaywallV3Activity(): FreeTrialPaywallV3Activity

    @ContributesAndroidInjector
    abstract fun familyRecipientActivity(): FamilyRecipientActivity

    /**
     * The suffix on the method name has no effect; SaleActivity as the return type is what gets
     * bound.
     */
    @ContributesAndroidInjector
    abstract fun saleActivityA(): SaleActivity

    /**
     * A new screen needs another method like this one, and the activity must still call
     * AndroidInjection.inject itself, conventionally before super.onCreate.
     */
    @ContributesAndroidInjector
    abstract fun membershipDiscountActivity(): MembershipDiscountActivity
}
