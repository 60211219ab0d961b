package com.jalmevel.android.di.components;
import com.google.common.collect.ImmutableMap;
import com.jalmevel.android.di.builders.ActivityBuilder_AboutActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddCreditNewActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressFormActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_BaseActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CancelMembershipActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_AccountBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddCardPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddRelationshipBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressEmptyListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListContainerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressSearchFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BaseFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BlocksFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CancelMembershipFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardEnvelopeReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardFrontReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardPickerFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangeEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangePasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragmentV2;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment;
import com.jalmevel.android.ui.account.about.AboutActivity;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment;
import com.jalmevel.android.ui.activities.BaseActivity;
import com.jalmevel.android.ui.activities.BaseFragment;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity;
import com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListContainerFragment;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment;
import com.jalmevel.android.ui.blocks.BlocksFragment;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFormFragment;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingActivity;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity;
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment;
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.ui.main.MainActivity;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment;
import com.jalmevel.android.ui.member_tab.MemberTabFragment;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment;
import com.jalmevel.android.ui.onboarding_v2.video_screen.view.OnBoardingVideoScreenFragment;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountActivity;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressFragment;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageFragment;
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayControlsFragment;
import com.jalmevel.android.ui.photoframe.add_inlay.PFAddInlayFragment;
import com.jalmevel.android.ui.productflow.ProductFlowActivity;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment;
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment;
import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment;
import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity;
import com.jalmevel.android.ui.promotions.PromotionsActivity;
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment;
import com.jalmevel.android.ui.rating.RatingSelectionFragment;
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity;
import com.jalmevel.android.ui.sale.SaleActivity;
import com.jalmevel.android.ui.splash.SplashScreenActivity;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment;
import com.jalmevel.android.ui.themes.ThemesActivity;
import com.jalmevel.android.ui.themes.ThemesFragment;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment;
import com.jalmevel.android.utils.TNPalette2021;

import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger writes this class from the AppComponent interface and the ActivityBuilder_ and
 * FragmentBuilder_ modules it reads, so a screen binding is added or removed in those declarations
 * and this file follows on the next build; an edit made only here is overwritten.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * The component holds one Provider per screen subcomponent factory, and a screen can be injected
   * only if its class is a key in the map built below. dagger.android matches the exact runtime
   * class of the object being injected, so a subclass never falls back to its parent's entry.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Every field follows one pattern: the Provider hands out the Factory of a subcomponent nested
     * in a builder module, and the field is named after the subcomponent with a lower-case first
     * letter, not after the module. The fields are neither final nor set in this part of the
     * class, so all of them must be assigned before the map method runs. Guava's ImmutableMap
     * rejects a null value with a NullPointerException, so one unassigned field makes building the
     * whole map fail, not just the lookup for that one screen.
     */
    private Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory> accountBottomSheetFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory> addCardPaymentMethodFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory> addCreditNewActivitySubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory> addRelationshipBottomSheetDialogSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory> addressEmptyListFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory> addressFormActivitySubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory> addressFormFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory> addressListActivitySubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory> addressListContainerFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory> addressListFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory> addressSearchFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory> alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider;
    /**
     * This entry is keyed on BaseActivity.class itself. Because lookup is by exact class, this
     * factory serves only objects whose runtime class is BaseActivity, never classes that extend
     * it; each subclass needs an entry of its own.
     */
    private Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;
    /**
     * The same exact-class rule applies as for BaseActivity: this factory is used only when the
     * runtime class is BaseFragment itself.
     */
    private Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory> baseFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory> blocksFragmentSubcomponentFactoryProvider;
    private Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory> cancelMembershipActivitySubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory> cancelMembershipFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory> cardEnvelopeReviewFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory> cardFrontReviewFragmentSubcomponentFactoryProvider;
    /**
     * The module name and the screen name differ here: ActivityBuilder_CardTypeSelectorActivity
     * holds CardSelectorActivitySubcomponent, and the map keys this provider on
     * CardSelectorActivity.class. Trace it by the subcomponent name, since the field takes that
     * name.
     */
    private Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory> cardSelectorActivitySubcomponentFactoryProvider;
    /**
     * FragmentBuilder_CardPickerFragment holds the subcomponent for CardTypePickerFragment, which
     * is the map key for this provider; the module name does not match the screen it binds.
     */
    private Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory> cardTypePickerFragmentSubcomponentFactoryProvider;
    /**
     * The V2 picker has its own module and subcomponent. CardTypePickerFragment and
     * CardTypePickerFragmentV2 are separate keys, so neither one is ever injected through the
     * other's factory.
     */
    private Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory> cardTypePickerFragmentV2SubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
    /**
     * CheckoutFragment and CheckoutFragmentV2 sit in different packages and each has its own
     * subcomponent factory and its own map key; injecting one never creates the other's
     * subcomponent.
     */
    private Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;
    private Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory> checkoutFragmentV2SubcomponentFactoryProvider;

    // Maps each injectable screen class to the factory provider of its subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 151 equals the number of put calls below and only presizes the
      // builder, so a count that drifts from it still builds a correct map, at the cost of a
      // resize or spare room. Each raw (Provider) cast is needed because a Provider of one
      // specific subcomponent Factory is not a subtype of Provider<AndroidInjector.Factory<?>>
      // under Java generics; the cast also stops the compiler from checking that a factory matches
      // its key, so pairing a provider with the wrong class compiles and only goes wrong when that
      // screen is injected. Guava's build() throws IllegalArgumentException if the same class is
      // put twice, so each screen class may appear only once. Iteration follows put order, but
      // lookups go by key, so the order of the entries has no effect on injection. This method
      // builds a new map on every call; nothing here caches it.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(151)
          .put(PaywallPanelFragment.class, ((Provider) paywallPanelFragmentSubcomponentFactoryProvider))
          .put(PaywallFragment.class, ((Provider) paywallFragmentSubcomponentFactoryProvider))
          .put(DiscountedPaywallFragment.class, ((Provider) discountedPaywallFragmentSubcomponentFactoryProvider))
          .put(ReportErrorFragment.class, ((Provider) reportErrorFragmentSubcomponentFactoryProvider))
          .put(QuickStartProductFragment.class, ((Provider) quickStartProductFragmentSubcomponentFactoryProvider))
          .put(PhotoPickerFragment.class, ((Provider) photoPickerFragmentSubcomponentFactoryProvider))
          .put(FeaturePaywallFragment.class, ((Provider) featurePaywallFragmentSubcomponentFactoryProvider))
          .put(PaywallFaqFragment.class, ((Provider) paywallFaqFragmentSubcomponentFactoryProvider))
          .put(UnlimitedPaywallFragment.class, ((Provider) unlimitedPaywallFragmentSubcomponentFactoryProvider))
          .put(CreditUpsellFragment.class, ((Provider) creditUpsellFragmentSubcomponentFactoryProvider))
          .put(OnBoardingV2TrialFragment.class, ((Provider) onBoardingV2TrialFragmentSubcomponentFactoryProvider))
          .put(EventRemindersDialog.class, ((Provider) eventRemindersDialogSubcomponentFactoryProvider))
          .put(EventRemindersList.class, ((Provider) eventRemindersListSubcomponentFactoryProvider))
          .put(EventRemindersCreateBirthday.class, ((Provider) eventRemindersCreateBirthdaySubcomponentFactoryProvider))
          .put(EventRemindersCreateAnniversary.class, ((Provider) eventRemindersCreateAnniversarySubcomponentFactoryProvider))
          .put(EventRemindersCreateCustomEvent.class, ((Provider) eventRemindersCreateCustomEventSubcomponentFactoryProvider))
          .put(EventRemindersAddBirthdayPopup.class, ((Provider) eventRemindersAddBirthdayPopupSubcomponentFactoryProvider))
          .put(EventRemindersAddAnniversaryPopup.class, ((Provider) eventRemindersAddAnniversaryPopupSubcomponentFactoryProvider))
          .put(OnBoardingVideoScreenFragment.class, ((Provider) onBoardingVideoScreenFragmentSubcomponentFactoryProvider))
          .put(AddressFormFragment.class, ((Provider) addressFormFragmentSubcomponentFactoryProvider))
          .put(AddressListContainerFragment.class, ((Provider) addressListContainerFragmentSubcomponentFactoryProvider))
          .put(AddressSearchFragment.class, ((Provider) addressSearchFragmentSubcomponentFactoryProvider))
          .put(UserProfileFragment.class, ((Provider) userProfileFragmentSubcomponentFactoryProvider))
          .put(ManagePaymentMethodsFragment.class, ((Provider) managePaymentMethodsFragmentSubcomponentFactoryProvider))
          .put(EventsCalendarFragment.class, ((Provider) eventsCalendarFragmentSubcomponentFactoryProvider))
          .put(OccasionPanelsFragment.class, ((Provider) occasionPanelsFragmentSubcomponentFactoryProvider))
          .put(ChristmasListFragment.class, ((Provider) christmasListFragmentSubcomponentFactoryProvider))
          .put(CancelMembershipFragment.class, ((Provider) cancelMembershipFragmentSubcomponentFactoryProvider))
          .put(YourChristmasListFragment.class, ((Provider) yourChristmasListFragmentSubcomponentFactoryProvider))
          .put(OnBoardingV2RelationshipsFragment.class, ((Provider) onBoardingV2RelationshipsFragmentSubcomponentFactoryProvider))
          .put(GiftVariantDialog.class, ((Provider) giftVariantDialogSubcomponentFactoryProvider))
          .put(GiftDetailsFragment.class, ((Provider) giftDetailsFragmentSubcomponentFactoryProvider))
          .put(GiftsFragment.class, ((Provider) giftsFragmentSubcomponentFactoryProvider))
          .put(FlowerShopFragment.class, ((Provider) flowerShopFragmentSubcomponentFactoryProvider))
          .put(CardEnvelopeReviewFragment.class, ((Provider) cardEnvelopeReviewFragmentSubcomponentFactoryProvider))
          .put(GcPackMessageSelectionFragment.class, ((Provider) gcPackMessageSelectionFragmentSubcomponentFactoryProvider))
          .put(SendToSelfBottomSheetDialog.class, ((Provider) sendToSelfBottomSheetDialogSubcomponentFactoryProvider))
          .put(AddCardPaymentMethodFragment.class, ((Provider) addCardPaymentMethodFragmentSubcomponentFactoryProvider))
          .put(ScheduledFlowerDeliveryDialog.class, ((Provider) scheduledFlowerDeliveryDialogSubcomponentFactoryProvider))
          .put(PaymentMethodPickerFragment.class, ((Provider) paymentMethodPickerFragmentSubcomponentFactoryProvider))
          .put(VideoDialogFragment.class, ((Provider) videoDialogFragmentSubcomponentFactoryProvider))
          .put(CardFrontReviewFragment.class, ((Provider) cardFrontReviewFragmentSubcomponentFactoryProvider))
          .put(PostcardAddMapBottomSheetFragment.class, ((Provider) postcardAddMapBottomSheetFragmentSubcomponentFactoryProvider))
          .put(GreetingCardAddMessageFragment.class, ((Provider) greetingCardAddMessageFragmentSubcomponentFactoryProvider))
          .put(ProductFlowConfirmationV2Fragment.class, ((Provider) productFlowConfirmationV2FragmentSubcomponentFactoryProvider))
          .put(ProductFlowCheckoutFragment.class, ((Provider) productFlowCheckoutFragmentSubcomponentFactoryProvider))
          .put(PostcardAddMessageFragment.class, ((Provider) postcardAddMessageFragmentSubcomponentFactoryProvider))
          .put(ProductFlowAddImageFragment.class, ((Provider) productFlowAddImageFragmentSubcomponentFactoryProvider))
          .put(ProductFlowPickerFragment.class, ((Provider) productFlowPickerFragmentSubcomponentFactoryProvider))
          .put(ProductFlowMainFragment.class, ((Provider) productFlowMainFragmentSubcomponentFactoryProvider))
          .put(ProductFlowLoadingFragment.class, ((Provider) productFlowLoadingFragmentSubcomponentFactoryProvider))
          .put(RatingFeedbackFragment.class, ((Provider) ratingFeedbackFragmentSubcomponentFactoryProvider))
          .put(RatingSelectionFragment.class, ((Provider) ratingSelectionFragmentSubcomponentFactoryProvider))
          .put(RatingBottomSheetDialog.class, ((Provider) ratingBottomSheetDialogSubcomponentFactoryProvider))
          .put(HistoryTabFragment.class, ((Provider) historyTabFragmentSubcomponentFactoryProvider))
          .put(CrossSaleFragment.class, ((Provider) crossSaleFragmentSubcomponentFactoryProvider))
          .put(ImagePickerFragment.class, ((Provider) imagePickerFragmentSubcomponentFactoryProvider))
          .put(PFAddAddressControlsFragment.class, ((Provider) pFAddAddressControlsFragmentSubcomponentFactoryProvider))
          .put(PFAddAddressFragment.class, ((Provider) pFAddAddressFragmentSubcomponentFactoryProvider))
          .put(PFAddImageFragment.class, ((Provider) pFAddImageFragmentSubcomponentFactoryProvider))
          .put(PFAddInlayFragment.class, ((Provider) pFAddInlayFragmentSubcomponentFactoryProvider))
          .put(PFAddInlayControlsFragment.class, ((Provider) pFAddInlayControlsFragmentSubcomponentFactoryProvider))
          .put(BaseFragment.class, ((Provider) baseFragmentSubcomponentFactoryProvider))
          .put(CheckoutFragment.class, ((Provider) checkoutFragmentSubcomponentFactoryProvider))
          .put(CheckoutFragmentV2.class, ((Provider) checkoutFragmentV2SubcomponentFactoryProvider))
          .put(SwitchPaymentMethodFragment.class, ((Provider) switchPaymentMethodFragmentSubcomponentFactoryProvider))
          .put(MemberTabFragment.class, ((Provider) memberTabFragmentSubcomponentFactoryProvider))
          .put(PFAddImageControlsFragment.class, ((Provider) pFAddImageControlsFragmentSubcomponentFactoryProvider))
          .put(AccountBottomSheetFragment.class, ((Provider) accountBottomSheetFragmentSubcomponentFactoryProvider))
          .put(IncentiveOfferBottomSheetDialog.class, ((Provider) incentiveOfferBottomSheetDialogSubcomponentFactoryProvider))
          .put(GCPacksMessageOptionsBottomSheetDialog.class, ((Provider) gCPacksMessageOptionsBottomSheetDialogSubcomponentFactoryProvider))
          .put(SignInConflictFragment.class, ((Provider) signInConflictFragmentSubcomponentFactoryProvider))
          .put(SignUpEmailFragment.class, ((Provider) signUpEmailFragmentSubcomponentFactoryProvider))
          .put(SignUpPasswordFragment.class, ((Provider) signUpPasswordFragmentSubcomponentFactoryProvider))
          .put(SignUpNameFragment.class, ((Provider) signUpNameFragmentSubcomponentFactoryProvider))
          .put(ChangeEmailFragment.class, ((Provider) changeEmailFragmentSubcomponentFactoryProvider))
          .put(ChangePasswordFragment.class, ((Provider) changePasswordFragmentSubcomponentFactoryProvider))
          .put(ConnectedAccountsFragment.class, ((Provider) connectedAccountsFragmentSubcomponentFactoryProvider))
          .put(SettingsOptionsFragment.class, ((Provider) settingsOptionsFragmentSubcomponentFactoryProvider))
          .put(MyPermissionFragment.class, ((Provider) myPermissionFragmentSubcomponentFactoryProvider))
          .put(TextEditorFragment.class, ((Provider) textEditorFragmentSubcomponentFactoryProvider))
          .put(MembershipGiftingPaywallFragment.class, ((Provider) membershipGiftingPaywallFragmentSubcomponentFactoryProvider))
          .put(MembershipGiftingFormFragment.class, ((Provider) membershipGiftingFormFragmentSubcomponentFactoryProvider))
          .put(MembershipGiftingPanelFragment.class, ((Provider) membershipGiftingPanelFragmentSubcomponentFactoryProvider))
          .put(InviteBottomSheetDialog.class, ((Provider) inviteBottomSheetDialogSubcomponentFactoryProvider))
          .put(InviteGetStartedFragment.class, ((Provider) inviteGetStartedFragmentSubcomponentFactoryProvider))
          .put(InviteFormFragment.class, ((Provider) inviteFormFragmentSubcomponentFactoryProvider))
          .put(InviteConfirmationFragment.class, ((Provider) inviteConfirmationFragmentSubcomponentFactoryProvider))
          .put(InviteErrorFragment.class, ((Provider) inviteErrorFragmentSubcomponentFactoryProvider))
          .put(FamilyAccountFragment.class, ((Provider) familyAccountFragmentSubcomponentFactoryProvider))
          .put(FamilyAccountFormFragment.class, ((Provider) familyAccountFormFragmentSubcomponentFactoryProvider))
          .put(EditBottomSheetDialog.class, ((Provider) editBottomSheetDialogSubcomponentFactoryProvider))
          .put(ContactUsBottomSheet.class, ((Provider) contactUsBottomSheetSubcomponentFactoryProvider))
          .put(ContactUsFormFragment.class, ((Provider) contactUsFormFragmentSubcomponentFactoryProvider))
          .put(ContactUsSuccessFragment.class, ((Provider) contactUsSuccessFragmentSubcomponentFactoryProvider))
          .put(HelpCentreHomeFragment.class, ((Provider) helpCentreHomeFragmentSubcomponentFactoryProvider))
          .put(HelpCentreArticleFragment.class, ((Provider) helpCentreArticleFragmentSubcomponentFactoryProvider))
          .put(MembershipDiscountPaywallV2Fragment.class, ((Provider) membershipDiscountPaywallV2FragmentSubcomponentFactoryProvider))
          .put(RelationshipPickerFragment.class, ((Provider) relationshipPickerFragmentSubcomponentFactoryProvider))
          .put(AddRelationshipBottomSheetDialog.class, ((Provider) addRelationshipBottomSheetDialogSubcomponentFactoryProvider))
          .put(AddressListFragment.class, ((Provider) addressListFragmentSubcomponentFactoryProvider))
          .put(AddressEmptyListFragment.class, ((Provider) addressEmptyListFragmentSubcomponentFactoryProvider))
          .put(BlocksFragment.class, ((Provider) blocksFragmentSubcomponentFactoryProvider))
          .put(ThemesFragment.class, ((Provider) themesFragmentSubcomponentFactoryProvider))
          .put(PayWallV3MainFragment.class, ((Provider) payWallV3MainFragmentSubcomponentFactoryProvider))
          .put(ShipmentMethodPickerFragment.class, ((Provider) shipmentMethodPickerFragmentSubcomponentFactoryProvider))
          .put(CardTypePickerFragment.class, ((Provider) cardTypePickerFragmentSubcomponentFactoryProvider))
          .put(CardTypePickerFragmentV2.class, ((Provider) cardTypePickerFragmentV2SubcomponentFactoryProvider))
          .put(ThemePickerFragment.class, ((Provider) themePickerFragmentSubcomponentFactoryProvider))
          .put(GiftImageReviewFragment.class, ((Provider) giftImageReviewFragmentSubcomponentFactoryProvider))
          .put(GiftingFlowActivity.class, ((Provider) giftingFlowActivitySubcomponentFactoryProvider))
          .put(ProductFlowActivity.class, ((Provider) productFlowActivitySubcomponentFactoryProvider))
          .put(OnBoardingV2Activity.class, ((Provider) onBoardingV2ActivitySubcomponentFactoryProvider))
          .put(AddressListActivity.class, ((Provider) addressListActivitySubcomponentFactoryProvider))
          .put(AddressFormActivity.class, ((Provider) addressFormActivitySubcomponentFactoryProvider))
          .put(UserProfileActivity.class, ((Provider) userProfileActivitySubcomponentFactoryProvider))
          .put(ManagePaymentMethodsActivity.class, ((Provider) managePaymentMethodsActivitySubcomponentFactoryProvider))
          .put(EventsCalendarActivity.class, ((Provider) eventsCalendarActivitySubcomponentFactoryProvider))
          .put(ChristmasListActivity.class, ((Provider) christmasListActivitySubcomponentFactoryProvider))
          .put(CancelMembershipActivity.class, ((Provider) cancelMembershipActivitySubcomponentFactoryProvider))
          .put(ReferFriendActivity.class, ((Provider) referFriendActivitySubcomponentFactoryProvider))
          .put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider))
          .put(SaleActivity.class, ((Provider) saleActivitySubcomponentFactoryProvider))
          .put(BaseActivity.class, ((Provider) baseActivitySubcomponentFactoryProvider))
          .put(SplashScreenActivity.class, ((Provider) splashScreenActivitySubcomponentFactoryProvider))
          .put(AboutActivity.class, ((Provider) aboutActivitySubcomponentFactoryProvider))
          .put(PromotionsActivity.class, ((Provider) promotionsActivitySubcomponentFactoryProvider))
          .put(CurrencyMismatchErrorActivity.class, ((Provider) currencyMismatchErrorActivitySubcomponentFactoryProvider))
          .put(AlreadyCodeRedeemedErrorActivity.class, ((Provider) alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider))
          .put(NestedPanelsActivity.class, ((Provider) nestedPanelsActivitySubcomponentFactoryProvider))
          .put(OnBoardingActivity.class, ((Provider) onBoardingActivitySubcomponentFactoryProvider))
          .put(FreeTrialPaywallV2Activity.class, ((Provider) freeTrialPaywallV2ActivitySubcomponentFactoryProvider))
          .put(FreeTrialPaywallV3Activity.class, ((Provider) freeTrialPaywallV3ActivitySubcomponentFactoryProvider))
          .put(MembershipDiscountActivity.class, ((Provider) membershipDiscountActivitySubcomponentFactoryProvider))
          .put(MembershipGiftingActivity.class, ((Provider) membershipGiftingActivitySubcomponentFactoryProvider))
          .put(MembershipGiftingRecipientActivity.class, ((Provider) membershipGiftingRecipientActivitySubcomponentFactoryProvider))
          .put(FamilyPlansPaywallActivity.class, ((Provider) familyPlansPaywallActivitySubcomponentFactoryProvider))
          .put(FamilyRecipientActivity.class, ((Provider) familyRecipientActivitySubcomponentFactoryProvider))
          .put(FamilyAccountActivity.class, ((Provider) familyAccountActivitySubcomponentFactoryProvider))
          .put(DevToolsActivity.class, ((Provider) devToolsActivitySubcomponentFactoryProvider))
          .put(TNPalette2021.class, ((Provider) tNPalette2021SubcomponentFactoryProvider))
          .put(HelpCentreActivity.class, ((Provider) helpCentreActivitySubcomponentFactoryProvider))
          .put(RelationshipPickerActivity.class, ((Provider) relationshipPickerActivitySubcomponentFactoryProvider))
          .put(ThemesActivity.class, ((Provider) themesActivitySubcomponentFactoryProvider))
          .put(TagSearchActivity.class, ((Provider) tagSearchActivitySubcomponentFactoryProvider))
          .put(ExpiredPaymentActivity.class, ((Provider) expiredPaymentActivitySubcomponentFactoryProvider))
          .put(TagsListActivity.class, ((Provider) tagsListActivitySubcomponentFactoryProvider))
          .put(CardSelectorActivity.class, ((Provider) cardSelectorActivitySubcomponentFactoryProvider))
          .put(MembershipPromotionActivity.class, ((Provider) membershipPromotionActivitySubcomponentFactoryProvider))
          .put(MissingNameActivity.class, ((Provider) missingNameActivitySubcomponentFactoryProvider))
          .put(AddCreditNewActivity.class, ((Provider) addCreditNewActivitySubcomponentFactoryProvider))
          .build();
    }
  }
}
