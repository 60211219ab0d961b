/*
 * Registers a dagger.android member injector for each fragment and dialog class listed below. For
 * every abstract method marked @ContributesAndroidInjector, Dagger builds a subcomponent for the
 * returned class and binds that subcomponent's factory into a class-keyed injector map. A
 * DispatchingAndroidInjector reads that map when an instance asks to be injected. It looks up the
 * instance's exact runtime class, creates a fresh subcomponent, and fills the instance's @Inject
 * members from bindings reachable through the parent component. Nothing in this class is ever
 * called directly; the methods exist only as declarations for Dagger to read.
 */
package com.jalmevel.android.di.builders

import com.jalmevel.android.ui.account.AccountBottomSheetFragment
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListContainerFragment
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment
import com.jalmevel.android.ui.blocks.BlocksFragment
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFormFragment
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment
import com.jalmevel.android.ui.member_tab.MemberTabFragment
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment
import com.jalmevel.android.ui.onboarding_v2.video_screen.view.OnBoardingVideoScreenFragment
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressFragment
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment
import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog
import com.jalmevel.android.ui.rating.RatingFeedbackFragment
import com.jalmevel.android.ui.rating.RatingSelectionFragment
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment
import com.jalmevel.android.ui.themes.ThemesFragment
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract, so Dagger never creates an instance of it and reads only the annotated
 * method signatures. The entries take effect only when some component or subcomponent lists this
 * module among its modules. That graph must also declare the multibound injector map the entries
 * go into, as dagger.android's injection modules do. A module that no component includes
 * contributes nothing.
 */
@Module
abstract class FragmentBuilder {

    /**
     * Every entry here follows the same pattern: no parameters, a concrete return type, and no
     * modules or scope in the annotation. The subcomponent for VideoDialogFragment can therefore
     * use only bindings visible from the parent graph. Because it is unscoped, a new subcomponent
     * instance is created on each inject call.
     */
    @ContributesAndroidInjector
    abstract fun videoDialogFragment(): VideoDialogFragment

    /**
     * The map key is the return type, TextEditorFragment, not the method name. The name only has
     * to be unique within this class, so renaming a method changes no behaviour.
     */
    @ContributesAndroidInjector
    abstract fun textEditorFragment(): TextEditorFragment

    /**
     * Dispatch matches the exact runtime class of the instance being injected. A subclass of
     * ThemesFragment is not served by this entry and needs an entry of its own.
     */
    @ContributesAndroidInjector
    abstract fun themesFragment(): ThemesFragment

    /**
     * Deleting an entry still builds. The first inject call on that class then fails at runtime
     * with an IllegalArgumentException saying no injector factory is bound for it. Any new class
     * that injects itself through the dispatcher therefore needs a line here.
     */
    @ContributesAndroidInjector
    abstract fun helpCentreHomeFragment(): HelpCentreHomeFragment

    @ContributesAndroidInjector
    abstract fun baseFragment(): BaseFragment

    /**
     * Entries are independent of one another, and their order in this class has no effect on
     * lookup or injection.
     */
    @ContributesAndroidInjector
    abstract fun historyTabFragment(): HistoryTabFragment

    @ContributesAndroidInjector
    abstract fun relationshipPickerFragment(): RelationshipPickerFragment

    /**
     * A function may share its name with a class, as here, because Kotlin keeps function and type
     * names apart. The key is still the PaywallPanelFragment type in the return position.
     */
    @ContributesAndroidInjector
    abstract fun PaywallPanelFragment(): PaywallPanelFragment

    /**
     * If ScheduledFlowerDeliveryDialog, or any other entry, needs a binding the parent graph
     * cannot provide, Dagger reports the missing binding at build time rather than at inject time.
     */
    @ContributesAndroidInjector
    abstract fun scheduledFlowerDeliveryDialog(): ScheduledFlowerDeliveryDialog

    /**
     * The internal modifier narrows only the Kotlin visibility of this declaration to the same
     * module. The binding is keyed on GiftVariantDialog exactly as the public entries are.
     */
    @ContributesAndroidInjector
    internal abstract fun giftVariantDialog(): GiftVariantDialog

    @ContributesAndroidInjector
    abstract fun discountedPaywallFragment(): DiscountedPaywallFragment

    @ContributesAndroidInjector
    abstract fun membershipDiscountV2Fragment(): MembershipDiscountPaywallV2Fragment

    /**
     * FamilyAccountFragment and FamilyAccountFormFragment are separate keys. Registering one does
     * not cover the other, even if one extends the other.
     */
    @ContributesAndroidInjector
    abstract fun familyAccountFragment(): FamilyAccountFragment

    @ContributesAndroidInjector
    abstract fun familyAccountFormFragment(): FamilyAccountFormFragment

    @ContributesAndroidInjector
    abstract fun editBottomSheetDialog(): EditBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun inviteBottomSheetDialog(): InviteBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun inviteConfirmationFragment(): InviteConfirmationFragment

    /**
     * This entry binds the injector for InviteErrorFragment; the Activity in the method name plays
     * no part in lookup.
     */
    @ContributesAndroidInjector
    abstract fun inviteErrorActivity(): InviteErrorFragment

    @ContributesAndroidInjector
    abstract fun inviteFormFragment(): InviteFormFragment

    @ContributesAndroidInjector
    abstract fun inviteGetStartedFragment(): InviteGetStartedFragment

    @ContributesAndroidInjector
    abstract fun imagePickerFragment(): ImagePickerFragment

    /**
     * ImagePickerFragment above and PhotoPickerFragment here are separate keys. Each gets its own
     * subcomponent and may depend on different bindings from the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun photoPickerFragment(): PhotoPickerFragment

    @ContributesAndroidInjector
    abstract fun paymentMethodPickerFragment(): PaymentMethodPickerFragment

    @ContributesAndroidInjector
    abstract fun crossSaleFragment(): CrossSaleFragment

    @ContributesAndroidInjector
    abstract fun addCardPaymentMethodFragment(): AddCardPaymentMethodFragment

    @ContributesAndroidInjector
    abstract fun addressSearchFragment(): AddressSearchFragment

    /**
     * The returned class, ProductFlowCheckoutFragment, is what gets registered; the method name is
     * not used.
     */
    @ContributesAndroidInjector
    abstract fun productFlowReviewFragment(): ProductFlowCheckoutFragment

    @ContributesAndroidInjector
    abstract fun sendToSelfBottomSheetDialog(): SendToSelfBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun accountBottomSheetFragment(): AccountBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun productFlowLoadingFragment(): ProductFlowLoadingFragment

    /**
     * The PF classes come in pairs, each a Controls class plus a plain one. Every class in a pair
     * needs its own entry, because a key never serves a class other than the one it names.
     */
    @ContributesAndroidInjector
    abstract fun pfAddInlayControlsFragment(): PFAddInlayControlsFragment

    @ContributesAndroidInjector
    abstract fun pfAddInlayFragment(): PFAddInlayFragment

    @ContributesAndroidInjector
    abstract fun shipmentMethodPickerFragment(): ShipmentMethodPickerFragment

    @ContributesAndroidInjector
    abstract fun pfAddImageControlsFragment(): PFAddImageControlsFragment

    @ContributesAndroidInjector
    abstract fun pfAddImageFragment(): PFAddImageFragment

    @ContributesAndroidInjector
    abstract fun pfAddAddressControlsFragment(): PFAddAddressControlsFragment

    @ContributesAndroidInjector
    abstract fun pfAddAddressFragment(): PFAddAddressFragment

    @ContributesAndroidInjector
    abstract fun cancelMembershipFragment(): CancelMembershipFragment

    @ContributesAndroidInjector
    abstract fun reportErrorFragment(): ReportErrorFragment

    @ContributesAndroidInjector
    abstract fun checkoutFragment(): CheckoutFragment

    /**
     * CheckoutFragment and CheckoutFragmentV2 are distinct keys and can both be injected in the
     * same build. Removing either entry affects only that class.
     */
    @ContributesAndroidInjector
    abstract fun checkoutFragmentV2(): CheckoutFragmentV2

    @ContributesAndroidInjector
    abstract fun creditUpsellFragment(): CreditUpsellFragment

    @ContributesAndroidInjector
    abstract fun quickStartProductFragment(): QuickStartProductFragment

    @ContributesAndroidInjector
    abstract fun addressFormFragment(): AddressFormFragment

    /**
     * A second method returning the same class would create two bindings for one map key, which
     * Dagger rejects at build time. Each class therefore appears exactly once in this module.
     */
    @ContributesAndroidInjector
    abstract fun addressListFragment(): AddressListFragment

    @ContributesAndroidInjector
    abstract fun addRelationshipBottomSheetDialog(): AddRelationshipBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun settingsOptionsFragment(): SettingsOptionsFragment

    @ContributesAndroidInjector
    abstract fun switchPaymentMethodFragment(): SwitchPaymentMethodFragment

    @ContributesAndroidInjector
    abstract fun incentiveOfferBottomSheetDialog(): IncentiveOfferBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun membershipGiftingFormFragment(): MembershipGiftingFormFragment

    @ContributesAndroidInjector
    abstract fun membershipGiftingPaywallFragment(): MembershipGiftingPaywallFragment

    /**
     * The three MembershipGifting classes each have an entry, so any of them can be injected on
     * its own, whichever order they are shown in.
     */
    @ContributesAndroidInjector
    abstract fun membershipGiftingPanelFragment(): MembershipGiftingPanelFragment

    // Gifting
    @ContributesAndroidInjector
    abstract fun flowerShopFragment(): FlowerShopFragment

    @ContributesAndroidInjector
    abstract fun changePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun changeEmailFragment(): ChangeEmailFragment

    @ContributesAndroidInjector
    abstract fun occasionPanelsFragment(): OccasionPanelsFragment

    /**
     * The SignUp classes in this group are registered one by one. A step added to that flow must
     * get its own entry before it can inject itself.
     */
    @ContributesAndroidInjector
    abstract fun signUpPasswordFragment(): SignUpPasswordFragment

    @ContributesAndroidInjector
    abstract fun signUpEmailFragment(): SignUpEmailFragment

    @ContributesAndroidInjector
    abstract fun signUpNameFragment(): SignUpNameFragment

    @ContributesAndroidInjector
    abstract fun signInConflictFragment(): SignInConflictFragment

    @ContributesAndroidInjector
    abstract fun onBoardingVideoScreenFragment(): OnBoardingVideoScreenFragment

    @ContributesAndroidInjector
    abstract fun onBoardingV2RelationshipsFragment(): OnBoardingV2RelationshipsFragment

    @ContributesAndroidInjector
    abstract fun helpCentreArticleFragment(): HelpCentreArticleFragment

    /**
     * This method registers ContactUsFormFragment, and the two entries after it register
     * ContactUsBottomSheet and ContactUsSuccessFragment. The helpCentre prefixes on their method
     * names have no effect on lookup.
     */
    @ContributesAndroidInjector
    abstract fun helpCentreContactFormFragment(): ContactUsFormFragment

    @ContributesAndroidInjector
    abstract fun helpContactUsBottomSheet(): ContactUsBottomSheet

    @ContributesAndroidInjector
    abstract fun helpCentreContactUsSuccessFragment(): ContactUsSuccessFragment

    @ContributesAndroidInjector
    abstract fun onBoardingV2TrialFragment(): OnBoardingV2TrialFragment

    @ContributesAndroidInjector
    abstract fun giftDetailsFragment(): GiftDetailsFragment

    @ContributesAndroidInjector
    abstract fun giftsFragment(): GiftsFragment

    @ContributesAndroidInjector
    abstract fun cardEnvelopeReviewFragment(): CardEnvelopeReviewFragment

    @ContributesAndroidInjector
    abstract fun cardFrontReviewFragment(): CardFrontReviewFragment

    @ContributesAndroidInjector
    abstract fun giftImageReviewFragment(): GiftImageReviewFragment

    @ContributesAndroidInjector
    abstract fun eventsCalendarFragment(): EventsCalendarFragment

    /**
     * The event_reminders types carry no Fragment suffix, but they are keyed by class like any
     * other entry. Each popup, list and create class below needs its own line.
     */
    @ContributesAndroidInjector
    abstract fun eventRemindersDialog(): EventRemindersDialog

    @ContributesAndroidInjector
    abstract fun eventRemindersAddBirthdayPopup(): EventRemindersAddBirthdayPopup

    @ContributesAndroidInjector
    abstract fun eventRemindersAddAnniversaryPopup(): EventRemindersAddAnniversaryPopup

    @ContributesAndroidInjector
    abstract fun eventRemindersList(): EventRemindersList

    @ContributesAndroidInjector
    abstract fun eventRemindersCreateBirthday(): EventRemindersCreateBirthday

    @ContributesAndroidInjector
    abstract fun eventRemindersCreateAnniversary(): EventRemindersCreateAnniversary

    @ContributesAndroidInjector
    abstract fun eventRemindersCreateCustomEvent(): EventRemindersCreateCustomEvent

    @ContributesAndroidInjector
    abstract fun userProfileFragment(): UserProfileFragment

    @ContributesAndroidInjector
    abstract fun ratingBottomSheetDialog(): RatingBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun ratingFeedbackFragment(): RatingFeedbackFragment

    @ContributesAndroidInjector
    abstract fun ratingSelectionFragment(): RatingSelectionFragment

    /**
     * CardTypePickerFragment and CardTypePickerFragmentV2 on the next entry are unrelated keys, so
     * both versions stay injectable side by side.
     */
    @ContributesAndroidInjector
    abstract fun cardPickerFragment(): CardTypePickerFragment

    @ContributesAndroidInjector
    abstract fun cardPickerFragmentV2(): CardTypePickerFragmentV2

    /**
     * This entry registers ThemePickerFragment, the class that the return type names, not one
     * named after the method.
     */
    @ContributesAndroidInjector
    abstract fun giftThemePickerFragment(): ThemePickerFragment

    @ContributesAndroidInjector
    abstract fun addressListContainerFragment(): AddressListContainerFragment

    @ContributesAndroidInjector
    abstract fun productFlowPickerFragment(): ProductFlowPickerFragment

    /**
     * UnlimitedPaywallFragment, PaywallFragment, PayWallV3MainFragment, PaywallFaqFragment and
     * DiscountedPaywallFragment are listed apart from one another. Their placement in the class
     * does not group them in any way Dagger uses.
     */
    @ContributesAndroidInjector
    abstract fun unlimitedPaywallFragment(): UnlimitedPaywallFragment

    @ContributesAndroidInjector
    abstract fun PaywallFragment(): PaywallFragment

    @ContributesAndroidInjector
    abstract fun featurePaywallFragment(): FeaturePaywallFragment

    @ContributesAndroidInjector
    abstract fun paywallV3MainFragment(): PayWallV3MainFragment

    @ContributesAndroidInjector
    abstract fun blocksFragment(): BlocksFragment

    @ContributesAndroidInjector
    abstract fun productFlowConfirmationV2Fragment(): ProductFlowConfirmationV2Fragment

    @ContributesAndroidInjector
    abstract fun paywallFaqFragment(): PaywallFaqFragment

    @ContributesAndroidInjector
    abstract fun yourChristmasListFragment(): YourChristmasListFragment

    @ContributesAndroidInjector
    abstract fun christmasListFragment(): ChristmasListFragment

    @ContributesAndroidInjector
    abstract fun memberTabFragment(): MemberTabFragment

    @ContributesAndroidInjector
    abstract fun managePaymentMethodsFragment(): ManagePaymentMethodsFragment

    @ContributesAndroidInjector
    abstract fun connectedAccountsFragment(): ConnectedAccountsFragment

    @ContributesAndroidInjector
    abstract fun addressEmptyListFragment(): AddressEmptyListFragment

    @ContributesAndroidInjector
    abstract fun myPermissionFragment(): MyPermissionFragment

    /**
     * This entry registers GcPackMessageSelectionFragment. The
     * GCPacksMessageOptionsBottomSheetDialog entry that follows is a separate key with its own
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun greetingCardPackSelectionFragment(): GcPackMessageSelectionFragment

    @ContributesAndroidInjector
    abstract fun gCPacksMessageOptionsBottomSheetDialog(): GCPacksMessageOptionsBottomSheetDialog

    @ContributesAndroidInjector
    abstract fun postcardAddMessageFragment(): PostcardAddMessageFragment

    @ContributesAndroidInjector
    abstract fun postcardAddMapBottomSheetFragment(): PostcardAddMapBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun greetingCardAddMessageFragment(): GreetingCardAddMessageFragment

    @ContributesAndroidInjector
    abstract fun productFlowAddImageFragment(): ProductFlowAddImageFragment

    /**
     * Bindings scoped to the parent component are shared with every class injected here. Unscoped
     * bindings produce new objects on each inject call, so two ProductFlowMainFragment instances
     * get separate unscoped dependencies.
     */
    @ContributesAndroidInjector
    abstract fun productFlowMainFragment(): ProductFlowMainFragment
}
