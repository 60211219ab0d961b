package com.jalmevel.android.di.components;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.di.builders.ActivityBuilder_DevToolsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_EventsCalendarActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ExpiredPaymentActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyAccountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyPlansPaywallActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV3Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_GiftingFlowActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_DiscountedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EditBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddAnniversaryPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddBirthdayPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateAnniversary;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateBirthday;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateCustomEvent;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersList;
import com.jalmevel.android.di.builders.FragmentBuilder_EventsCalendarFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FeaturePaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FlowerShopFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftDetailsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftImageReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftVariantDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardPackSelectionFragment;
import com.jalmevel.android.payment.GPayBraintreeHelper_AssistedFactory;
import com.jalmevel.android.prefs.DevicePrefs;
import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel_AssistedFactory;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel_AssistedFactory;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPayWallV2AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationFormatter;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel;
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase;
import com.jalmevel.android.use_cases.blocks.GetArtworkRecommenderThemesBlockUseCase;
import com.jalmevel.android.use_cases.blocks.GetBannersLocallyUseCase;
import com.jalmevel.android.use_cases.blocks.GetEventBannerUseCase;
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase;
import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase;
import com.jalmevel.android.use_cases.blocks.GetInfoBannerUseCase;
import com.jalmevel.android.use_cases.blocks.GetSaleBannerUseCase;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase;
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;
import com.jalmevel.android.use_cases.themes.GetThemesPagingDataUseCase;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Generated Dagger component. The nested AppComponentImpl holds the providers
 * that supply the view models, analytics interactors, subcomponent factories
 * and use cases the app injects.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Implementation of AppComponent that holds one Provider field per binding. No field is final,
   * so each one is filled in after the object is constructed. Any get() on a field that has not
   * been assigned yet throws NullPointerException, so every field must be set before the component
   * is used.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Each field is a javax.inject.Provider rather than the object itself, so an instance is only
     * built when get() is called. The field type does not say whether repeated get() calls return
     * one shared instance or a new one each time. That depends on the Provider object stored in
     * the field.
     */
    private Provider<AppEventsLogger> facebookAnalyticsProvider;

    /**
     * Preference and device bindings sit beside the use cases because many of those use cases take
     * them as constructor inputs. Keeping them here lets every consumer reach the same provider.
     */
    private Provider<DevicePrefs> devicePrefsProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * The use-case providers below cover many feature areas: history, banners, help centre,
     * referrals, checkout, themes and gifting. Changing a use case's constructor changes what its
     * provider needs, but not the type stored in this field.
     */
    private Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

    private Provider<GetHistoryDataUseCase> getHistoryDataUseCaseProvider;

    private Provider<GetHistoryDataUpdatesUseCase> getHistoryDataUpdatesUseCaseProvider;

    private Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

    private Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

    private Provider<GetSaleBannerUseCase> getSaleBannerUseCaseProvider;

    private Provider<EventBannerDismissUseCase> eventBannerDismissUseCaseProvider;

    private Provider<GetEventBannerUseCase> getEventBannerUseCaseProvider;

    private Provider<GetHelpCentreFoldersUseCase> getHelpCentreFoldersUseCaseProvider;

    private Provider<GetHelpCentreFolderArticlesUseCase> getHelpCentreFolderArticlesUseCaseProvider;

    private Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider;

    private Provider<GetReferFriendOfferUrlUseCase> getReferFriendOfferUrlUseCaseProvider;

    private Provider<GetFindReferrerUrlUseCase> getFindReferrerUrlUseCaseProvider;

    private Provider<GetBillingAddressUseCase> getBillingAddressUseCaseProvider;

    private Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

    private Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

    private Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

    private Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider;

    private Provider<GetArtworkRecommenderThemesBlockUseCase> getArtworkRecommenderThemesBlockUseCaseProvider;

    private Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

    private Provider<GetThemeUseCase> getThemeUseCaseProvider;

    private Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider;

    private Provider<GetInfoBannerUseCase> getInfoBannerUseCaseProvider;

    private Provider<GetBannersLocallyUseCase> getBannersLocallyUseCaseProvider;

    private Provider<GetHomeScreenBlocksUseCase> getHomeScreenBlocksUseCaseProvider;

    private Provider<GetHomescreenTagsUseCase> getHomescreenTagsUseCaseProvider;

    private Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCaseProvider;

    private Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

    private Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCaseProvider;

    private Provider<GetThemesPagingDataUseCase> getThemesPagingDataUseCaseProvider;

    private Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

    private Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider;

    private Provider<GetAreGiftsSupportedForSignUpUserUseCase> getAreGiftsSupportedForSignUpUserUseCaseProvider;

    private Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider;

    private Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider;

    private Provider<GetAllGiftsUseCase> getAllGiftsUseCaseProvider;

    private Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

    private Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider;

    private Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider;

    private Provider<EventReminderMarkAsDoneUseCase> eventReminderMarkAsDoneUseCaseProvider;

    /**
     * Preferences are held through a Provider like every other binding, so callers get them
     * lazily, and only when they ask.
     */
    private Provider<EventReminderPrefs> eventReminderPrefsProvider;

    private Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;

    /**
     * Formatters are bound like the use cases. A class that needs one gets it from this provider
     * rather than building it.
     */
    private Provider<GiftFlowFormatter> giftFlowFormatterProvider;

    private Provider<FlowConfirmationFormatter> flowConfirmationFormatterProvider;

    private Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;

    private Provider<GetProductConfirmationUseCase> getProductConfirmationUseCaseProvider;

    /**
     * Analytics interactors are held apart from the view models that use them. The view-model
     * providers that follow can then depend on these providers, not on concrete instances.
     */
    private Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

    /**
     * This provider yields the view model itself, so the view model takes no per-screen arguments
     * at creation. Compare the _AssistedFactory fields, such as the one two groups down.
     */
    private Provider<ExpiredPaymentViewModel> expiredPaymentViewModelProvider;

    private Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialPayWallV3AnalyticsInteractorProvider;

    private Provider<FreeTrialPayWallV2AnalyticsInteractor> freeTrialPayWallV2AnalyticsInteractorProvider;

    private Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

    private Provider<FreeTrialPaywallV2ViewModel> freeTrialPaywallV2ViewModelProvider;

    /**
     * Here the provider yields a factory, not a view model. Following Dagger's assisted-injection
     * convention, the caller passes the run-time values when it asks the factory for a view model.
     * The same pattern applies to the other _AssistedFactory fields.
     */
    private Provider<FeaturePaywallViewModel_AssistedFactory> featurePaywallViewModel_AssistedFactoryProvider;

    private Provider<FamilyPlansPaywallViewModel> familyPlansPaywallViewModelProvider;

    private Provider<FamilyAccountViewModel> familyAccountViewModelProvider;

    private Provider<FamilyRecipientViewModel> familyRecipientViewModelProvider;

    private Provider<EditBottomSheetViewModel> editBottomSheetViewModelProvider;

    private Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider;

    /**
     * Repositories are held as providers too, so a consumer that only sometimes needs one does not
     * force it to be built.
     */
    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<DevToolsViewModel> devToolsViewModelProvider;

    /**
     * Like the view-model factories, this helper is reached through an assisted factory. It
     * therefore needs values that are only known where it is used.
     */
    private Provider<GPayBraintreeHelper_AssistedFactory> gPayBraintreeHelper_AssistedFactoryProvider;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    /**
     * An activity-level view model built through an assisted factory. Its caller must supply the
     * per-instance values instead of taking a ready-made object.
     */
    private Provider<EventsCalendarActivityViewModel_AssistedFactory> eventsCalendarActivityViewModel_AssistedFactoryProvider;

    private Provider<GetPanelsUseCase> getPanelsUseCaseProvider;

    private Provider<GetDraftsHistoryDataUseCase> getDraftsHistoryDataUseCaseProvider;

    private Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider;

    private Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

    /**
     * Gift details and gift variant view models both come from assisted factories. Each screen
     * therefore creates its own view model with its own inputs.
     */
    private Provider<GiftDetailsViewModel_AssistedFactory> giftDetailsViewModel_AssistedFactoryProvider;

    private Provider<GiftVariantViewModel_AssistedFactory> giftVariantViewModel_AssistedFactoryProvider;

    private Provider<GCPacksMessageOptionsViewModel> gCPacksMessageOptionsViewModelProvider;

    private Provider<DiscountedPaywallViewModel_AssistedFactory> discountedPaywallViewModel_AssistedFactoryProvider;

    /**
     * From here on the fields hold subcomponent factories, one per activity, fragment or dialog
     * named in the builder types. Each factory can build a fresh subcomponent for each screen
     * instance, so bindings for one screen stay out of this app-wide component. Adding a screen
     * means adding its builder and a field of this kind.
     */
    private Provider<ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory> freeTrialPaywallV2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory> freeTrialPaywallV3ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory> expiredPaymentActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory> familyPlansPaywallActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory> familyAccountActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory> familyRecipientActivitySubcomponentFactoryProvider;

    /**
     * Fragment and dialog factories are kept alongside the activity ones. A fragment's
     * subcomponent is built from this component directly, not through its hosting activity's
     * subcomponent.
     */
    private Provider<FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory> featurePaywallFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory> discountedPaywallFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory> devToolsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory> eventsCalendarActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory> eventsCalendarFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory> flowerShopFragmentSubcomponentFactoryProvider;

    /**
     * The event-reminder screens each have their own factory, even where two of them are variants
     * of the same popup. Every one therefore gets a separate subcomponent.
     */
    private Provider<FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory> eventRemindersListSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory> eventRemindersDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory> eventRemindersAddBirthdayPopupSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory> eventRemindersAddAnniversaryPopupSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory> eventRemindersCreateBirthdaySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory> eventRemindersCreateAnniversarySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory> eventRemindersCreateCustomEventSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory> gCPacksMessageOptionsBottomSheetDialogSubcomponentFactoryProvider;

    /**
     * The builder type here is named after GreetingCardPackSelectionFragment, but its nested
     * subcomponent and this field use GcPackMessageSelection. Search for both names when tracing
     * this screen.
     */
    private Provider<FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory> gcPackMessageSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory> familyAccountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory> familyAccountFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory> editBottomSheetDialogSubcomponentFactoryProvider;

    /**
     * The gifting activity and the gift fragments and dialog listed after it each get a separate
     * factory. Their subcomponents are built independently, even when they appear in the same
     * flow.
     */
    private Provider<ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory> giftingFlowActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory> giftDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory> giftImageReviewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory> giftVariantDialogSubcomponentFactoryProvider;
  }
}
