package com.jalmevel.android.di.components;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.jalmevel.android.di.builders.ActivityBuilder_AboutActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddCreditNewActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressFormActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_BaseActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CancelMembershipActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ChristmasListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CurrencyMismatchErrorActivity;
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
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ConnectedAccountsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CreditUpsellFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CrossSaleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactUsSuccessFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpContactUsBottomSheet;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory;
import com.jalmevel.android.network.managers.AddOnProductHttp;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.AddressPrefs;
import com.jalmevel.android.prefs.CheckoutPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory;
import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel;
import com.jalmevel.android.ui.blocks.BlocksViewModel;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory;
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase;
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase;
import com.jalmevel.android.use_cases.history.CancelProductShipmentUseCase;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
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
import androidx.lifecycle.ViewModel;
import com.jalmevel.android.di.builders.ActivityBuilder_MainActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ManagePaymentMethodsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipDiscountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipPromotionActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MissingNameActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_NestedPanelsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnBoardingV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnboardingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PreHelpDeskActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreArticleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreHomeFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HistoryTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ImagePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteConfirmationFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteErrorActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteGetStartedFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ManagePaymentMethodsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MemberTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipDiscountV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MyPermissionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OccasionPanelsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2TrialFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingVideoScreenFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddAddressFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageFragment;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.managers.GooglePhotosHttp;
import com.jalmevel.android.network.managers.MembershipHttp;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.HandwritingPrefs;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.prefs.MembershipPrefs;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;
import com.jalmevel.android.repositories.HelpCentreRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.MapRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.mapper.membership.MembershipBenefitsToUnlimitedUiDataMapper;
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel_AssistedFactory;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel;
import com.jalmevel.android.ui.help_centre.HelpCentreAnalyticsInteractor;
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel;
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.main.MainViewModel;
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel;
import com.jalmevel.android.ui.member_tab.MemberTabAnalyticsInteractor;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel;
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel;
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel_AssistedFactory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel_AssistedFactory;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipDiscountAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel_AssistedFactory;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel;
import com.jalmevel.android.use_cases.history.HideHistoryOrderUseCase;
import com.jalmevel.android.use_cases.history.OrderHistoryChangesObserveUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase;
import com.jalmevel.android.use_cases.membership.JoinMembershipUseCase;
import com.jalmevel.android.use_cases.membership.MemberUpgradeOfferBannerUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.use_cases.payments.MembershipPaymentFailureUIUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GreetingCardAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.OrderCostCalculationUseCase;
import java.util.Map;
import com.google.android.gms.wallet.PaymentsClient;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PromotionsActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_PaymentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFaqFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddInlayFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMapBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PostcardAddMessageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowConfirmationV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowLoadingFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowMainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowReviewFragment;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddOnProductSetsDao;
import com.jalmevel.android.modules.database.daos.AddOnProductsDao;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;
import com.jalmevel.android.modules.database.daos.BlockDao;
import com.jalmevel.android.modules.database.daos.BlockItemDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.database.daos.FontsDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImageFiltersDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;
import com.jalmevel.android.modules.network.http.AssetsHttp;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.modules.network.http.ExperimentHttp;
import com.jalmevel.android.modules.network.http.FreshDeskHttp;
import com.jalmevel.android.modules.network.http.GiftContentHttp;
import com.jalmevel.android.modules.network.http.MapHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.PanelsHttp;
import com.jalmevel.android.network.managers.PaymentHttp;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.payment.PayPalBraintreeHelper_AssistedFactory;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.prefs.PromotionPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus;
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel_AssistedFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor;
import com.jalmevel.android.ui.promotions.PromotionsViewModel;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.account.GetUserStateUseCase;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.picker.DeviceImageHelper;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PhotoFramesAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PostcardAboutOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductEstimateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.DeliveryInfoUtil;
import com.jalmevel.android.utils.MapFormatter;
import com.jalmevel.android.utils.creditcard.CreditCardHelper;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;
import com.jalmevel.android.utils.maps.MapBoxMapProvider;
import okhttp3.Cache;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.pushtorefresh.storio3.contentresolver.StorIOContentResolver;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.builders.ActivityBuilder_ReferFriendActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_RelationshipPickerActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_SplashScreenActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_QuickStartProductFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingFeedbackFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RelationshipPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ReportErrorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ScheduledFlowerDeliveryDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SendToSelfBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_SettingsOptionsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ShipmentMethodPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpNameFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpPasswordFragment;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.database.daos.SpecialPlaceDao;
import com.jalmevel.android.modules.database.daos.SpecialPlacesGroupDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplatesDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.modules.database.daos.TranslationsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.network.api.RestApi3rdParty;
import com.jalmevel.android.modules.network.http.ProductHttp;
import com.jalmevel.android.modules.network.http.ReferFriendHttp;
import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor;
import com.jalmevel.android.network.AddHeadersInterceptor;
import com.jalmevel.android.network.GsonConverter;
import com.jalmevel.android.network.TimeoutInterceptor;
import com.jalmevel.android.network.managers.ErrorBuilder;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.network.managers.RestApi;
import com.jalmevel.android.prefs.ReferFriendPrefs;
import com.jalmevel.android.repositories.ReferFriendRepository;
import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.SpecialPlacesRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper;
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper;
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper;
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper;
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel_AssistedFactory;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.ui.promotions.RetentionOfferAnalyticsInteractor;
import com.jalmevel.android.ui.rating.RatingModalAnalyticsInteractor;
import com.jalmevel.android.ui.rating.RatingViewModel;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;
import com.jalmevel.android.ui.sale.SaleAnalyticsInteractor;
import com.jalmevel.android.ui.sale.SaleViewModel;
import com.jalmevel.android.ui.splash.SplashScreenViewModel;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveAutoAddedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jalmevel.android.AppAnalyticsInteractor;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.appInitializer.AppInitializers;
import com.jalmevel.android.di.appInitializer.AppsFlyerInitializer;
import com.jalmevel.android.di.appInitializer.BugsnagInitializer;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.di.builders.ActivityBuilder_TagSearchActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TagsListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ThemesActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_UserProfileActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftThemePickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SwitchPaymentMethodFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_TextEditorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ThemesFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UnlimitedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_VideoDialogFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_YourChristmasListFragment;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.ManagerModule_ProvideActivityStarterManagerFactory;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesAddCreditNewPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorkerFactory;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;
import com.jalmevel.android.modules.network.prefs.UserPrefs;
import com.jalmevel.android.prefs.ThemePrefs;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.TextGeneratorRepository;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.repositories.TranslationsRepository;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper;
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel_AssistedFactory;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_AssistedFactory;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;
import com.jalmevel.android.ui.themes.ThemesViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel_AssistedFactory;
import com.jalmevel.android.use_cases.membership.BrightbackCancellationOfferUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.TopUpCalculationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource;
import com.google.common.collect.ImmutableMap;
import com.jalmevel.android.di.appInitializer.FeatureFlaggingInitializer;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditsFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMembershipFormatterFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBundleToBundleMapperFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCTAButtonsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCanvasPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideConnectedAccountsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideEnvelopeBackPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesControlsPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidesCreditLedgerPresenterFactory;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter;
import com.jalmevel.android.ui.canvas.CanvasPresenter;
import com.jalmevel.android.ui.controls.ControlsPresenter;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulPresenter;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentCoordinator;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsNotDoneUseCase;
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase;
import com.jalmevel.android.utils.DebugingAnalyticsInteractor;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.jalmevel.android.di.appInitializer.GooglePayInitializer;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferPresenter;
import com.jalmevel.android.use_cases.start_up.GetSignInDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpAssetsDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpFeatureFlaggedDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStringsUseCase;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesAddHeadersInterceptorFactory;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesChuckerInterceptorFactory;
import com.jalmevel.android.di.modules.InterceptorsModule_ProvidesTimeoutInterceptorFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideBraintreePaymentGatewayFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideGPayClientFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideTNAccountManagerFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesErrorBuilderFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesGsonConverterFactory;
import com.jalmevel.android.di.modules.PrefsModule_ProvideRxSharedPrefsFactory;
import com.jalmevel.android.di.modules.PrefsModule_ProvideSharedPrefsFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvideRestApiServiceFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRestApiOkHttpBuilderFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRestApiOkHttpClientFactory;
import com.jalmevel.android.di.modules.RestApiModule_ProvidesRetrofitRestApiFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender_Factory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_AmplitudeAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_AppsflyerAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_FacebookAnalyticsFactory;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule_FirebaseAnalyticsFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddressesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideCanvasesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideGreetingCardsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideHandwritingStylesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideImagesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideOrdersDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideOrdersShipmentDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePaymentMethodsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePhotoFramesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePostcardsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplateCaptionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplatesV2DaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideViewportsDaoFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvidePaymentHttpFactory;
import com.jalmevel.android.modules.network.di.NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory;
import com.jalmevel.android.modules.network.di.NetworkModule_ProvidesGsonFactory;
import com.jalmevel.android.modules.network.prefs.TokenPrefs_Factory;
import com.jalmevel.android.network.managers.OrderHttp_Factory;
import com.jalmevel.android.network.managers.PaymentHttp_Factory;
import com.jalmevel.android.prefs.CheckoutPrefs_Factory;
import com.jalmevel.android.prefs.OrderPrefs_Factory;
import com.jalmevel.android.prefs.PaymentPrefs_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.jalmevel.android.di.modules.AppModule_ProvideResourcesFactory;
import com.jalmevel.android.di.modules.DatabaseModule_ProvideImageContentProviderFactory;
import com.jalmevel.android.di.modules.DatabaseModule_ProvideStorIOContentResolverFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDownloadManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvidePCFlowHowToVideosManagerFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesAccountDataToApiUserMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideReportOrderForRAFUseCasFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideSyncAddressesUseCaseFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddOnProductSetsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideAddOnProductsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideArtWorkDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideArtWorkGroupDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideExperimentsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideFontsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideImageFiltersDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipInvitesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanComponentsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanGroupsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlanSetsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideMembershipPlansDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePanelsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideProductOptionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideProductsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidePromotionsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideRelationCategoriesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideRelationsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideShipmentMethodsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideSpecialPlaceDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideSpecialPlacesGroupDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplateGroupsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTemplatesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideTranslationsFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideUserCodesDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideUserMembershipDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvidesBundlesDaoFactory;
import com.jalmevel.android.modules.database.managers.OrdersManager_Factory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvideCmsApiServiceFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesCmsApiOkHttpClientFactory;
import com.jalmevel.android.modules.network.di.CmsApiModule_ProvidesRetrofitCmsApiFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAddressHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAssetsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideBundlesHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideCmsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideDeviceHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideExperimentHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideProductHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideReferFriendHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideUserHttpFactory;
import com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesCacheInterceptorFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideCacheFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideRestApi3rdPartyFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory;
import com.jalmevel.android.modules.network.prefs.UserPrefs_Factory;
import com.jalmevel.android.network.managers.AddOnProductHttp_Factory;
import com.jalmevel.android.network.managers.AddressHttp_Factory;
import com.jalmevel.android.network.managers.BlocksHttp_Factory;
import com.jalmevel.android.network.managers.ConfigHttp_Factory;
import com.jalmevel.android.network.managers.GooglePhotosHttp_Factory;
import com.jalmevel.android.network.managers.MembershipHttp_Factory;
import com.jalmevel.android.network.managers.PanelsHttp_Factory;
import com.jalmevel.android.network.managers.PromotionHttp_Factory;
import com.jalmevel.android.prefs.AccountPrefs_Factory;
import com.jalmevel.android.prefs.AddressPrefs_Factory;
import com.jalmevel.android.prefs.DevicePrefs_Factory;
import com.jalmevel.android.prefs.GreetingCardPrefs_Factory;
import com.jalmevel.android.prefs.IllustrationsPrefs_Factory;
import com.jalmevel.android.prefs.MembershipPrefs_Factory;
import com.jalmevel.android.prefs.PhotoFramePrefs_Factory;
import com.jalmevel.android.prefs.PostcardPrefs_Factory;
import com.jalmevel.android.prefs.ProductPrefs_Factory;
import com.jalmevel.android.prefs.PromotionPrefs_Factory;
import com.jalmevel.android.prefs.ReferFriendPrefs_Factory;
import com.jalmevel.android.repositories.AccountRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.AddOnProductsRepository_Factory;
import com.jalmevel.android.repositories.AddressRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ArtworkRepository_Factory;
import com.jalmevel.android.repositories.DeviceRepository_Factory;
import com.jalmevel.android.repositories.ExperimentsRepository_Factory;
import com.jalmevel.android.repositories.HomeScreenRepository_Factory;
import com.jalmevel.android.repositories.OrderRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PhotoFiltersRepository_Factory;
import com.jalmevel.android.repositories.ProductRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ReferFriendRepository_Factory;
import com.jalmevel.android.repositories.SpecialPlacesRepository_Factory;
import com.jalmevel.android.repositories.TranslationsRepository_Factory;
import com.jalmevel.android.repositories.legacy.AccountRepository_Factory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository_Factory;
import com.jalmevel.android.repositories.legacy.CountryRepository_Factory;
import com.jalmevel.android.repositories.legacy.ProductRepository_Factory;
import com.jalmevel.android.repositories.legacy.PromotionsRepository_Factory;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository_Factory;
import com.jalmevel.android.repositories.legacy.TemplatesRepository_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiOrderUpSellToDbUpSellMapper_Factory;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.address_search.AddressRetrieveUseCase_Factory;
import com.jalmevel.android.use_cases.address_search.AddressSearchUseCase_Factory;
import com.jalmevel.android.di.modules.BusModule_ProvidePremiumBusFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDeviceImageHelperFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideFamilyPlanFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideSignUpConfirmCountryValidatorFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductOptionsMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiProductToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory;
import com.jalmevel.android.di.modules.NetworkModule_ProvidesPatchBuilderFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideCompletePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideDeterminePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideGetUserCountryUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideGetUserStateUseCaseFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory_Factory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideBlockDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideBlockItemDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideContentTagsDaoFactory;
import com.jalmevel.android.modules.database.di.DatabaseModule_ProvideThemeItemsDaoFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideAnalyticsHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideGiftContentHttpFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideMembershipHttpFactory;
import com.jalmevel.android.prefs.ThemePrefs_Factory;
import com.jalmevel.android.repositories.BlocksRepository_Factory;
import com.jalmevel.android.repositories.GiftRepository_Factory;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ImageRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.SaleRepository_Factory;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.legacy.AddressRepository_Factory;
import com.jalmevel.android.repositories.legacy.CreditsRepository_Factory;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository_Factory;
import com.jalmevel.android.repositories.legacy.ImageRepository_Factory;
import com.jalmevel.android.repositories.legacy.OrderRepository_Factory;
import com.jalmevel.android.repositories.legacy.payment.BraintreePaymentGateway_Factory;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper_Factory;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper_Factory;
import com.jalmevel.android.ui.account.AccountBottomSheetViewModel_Factory;
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel_Factory;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueViewModel_Factory;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferViewModel_Factory;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.main.MainViewModel_Factory;
import com.jalmevel.android.ui.member_tab.MemberTabAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel_Factory;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel_Factory;
import com.jalmevel.android.ui.onboarding.OnBoardingAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel_Factory;
import com.jalmevel.android.ui.panels.PanelsViewModel_Factory;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodViewModel_Factory;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel_Factory;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.MembershipDiscountAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.PromotionsViewModel_Factory;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel_Factory;
import com.jalmevel.android.ui.sale.SaleAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.sale.SaleViewModel_Factory;
import com.jalmevel.android.ui.splash.SplashScreenViewModel_Factory;
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewModel_Factory;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter_Factory;
import com.jalmevel.android.use_cases.home.GetPanelsUseCase_Factory;
import com.jalmevel.android.use_cases.membership.ChangeMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase_Factory;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MemberUpgradeOfferBannerUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase_Factory;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase_Factory;
import com.jalmevel.android.use_cases.payments.MembershipPaymentFailureUIUseCase_Factory;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase_Factory;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase_Factory;
import com.jalmevel.android.di.ViewModelFactory_Factory;
import com.jalmevel.android.di.modules.BusModule_ProvideCanvasdBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideControlBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideCreditBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvideHistoryCTABusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePOPBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePaymentBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidePhotoFrameBusFactory;
import com.jalmevel.android.di.modules.BusModule_ProvidesOrderEditingBusFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCancelShipmentsManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideDeliveryInfoFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideRenderManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideResendShipmentManagerFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideTnPhotoFilterProviderFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesOrderHistoryDbToUiMapperFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePostPaymentUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePromotionEnableUseCaseFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideUploadOrderImagesUseCaseFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideFreshDeskHttpFactory;
import com.jalmevel.android.payment.GPayBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.payment.PayPalBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.prefs.EventReminderPrefs_Factory;
import com.jalmevel.android.repositories.CanvasRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.HelpCentreRepository_Factory;
import com.jalmevel.android.repositories.PhotoFrameRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.TextGeneratorRepository_Factory;
import com.jalmevel.android.repositories.legacy.CanvasRepository_Factory;
import com.jalmevel.android.repositories.legacy.HandwritingRepository_Factory;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository_Factory;
import com.jalmevel.android.repositories.legacy.PostcardRepository_Factory;
import com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel_Factory;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewmodel.AddRelationshipViewModel_Factory;
import com.jalmevel.android.ui.blocks.BlocksViewModel_Factory;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchViewModel_Factory;
import com.jalmevel.android.ui.blocks.tags_list.TagsListViewModel_Factory;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel_Factory;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountViewModel_Factory;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetViewModel_Factory;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel_Factory;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel_Factory;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel_Factory;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel_Factory;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientViewModel_Factory;
import com.jalmevel.android.ui.help_centre.HelpCentreAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel_Factory;
import com.jalmevel.android.ui.help_centre.contact.ContactUsViewModel_Factory;
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel_Factory;
import com.jalmevel.android.ui.main.missing_name.MissingNameViewModel_Factory;
import com.jalmevel.android.ui.nested_panels.NestedPanelsViewModel_Factory;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter_Factory;
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory_Factory;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPayWallV2AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel_Factory;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel_Factory;
import com.jalmevel.android.ui.promotions.RetentionOfferAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.rating.RatingModalAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.rating.RatingViewModel_Factory;
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel_Factory;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel_Factory;
import com.jalmevel.android.ui.themes.ThemesViewModel_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel;
import com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel.CardSelectorHostViewModel_Factory;
import com.jalmevel.android.use_cases.blocks.EventBannerDismissUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetArtworkRecommenderThemesBlockUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetBannersLocallyUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetEventBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetHomeScreenBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetInfoBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetSaleBannerUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase_Factory;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase_Factory;
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase_Factory;
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase_Factory;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase_Factory;
import com.jalmevel.android.use_cases.history.CancelProductShipmentUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase_Factory;
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase_Factory;
import com.jalmevel.android.use_cases.history.HideHistoryOrderUseCase_Factory;
import com.jalmevel.android.use_cases.history.OrderHistoryChangesObserveUseCase_Factory;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.membership.JoinMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase_Factory;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GetThemesPagingDataUseCase_Factory;
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource_Factory;
import dagger.internal.MapProviderFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideAddressFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditCardHelperFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideCreditCardLogoFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMapBoxMapProviderFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvideMapFormatterFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvidePostCodeFormatterFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvideCreditBundleDbToUiMapperFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory;
import com.jalmevel.android.modules.network.di.HttpModule_ProvideMapHttpFactory;
import com.jalmevel.android.payment.CardBraintreeHelper_AssistedFactory_Factory;
import com.jalmevel.android.repositories.MapRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipBenefitsToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.membership.DbMembershipPlanToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.membership.MembershipBenefitsToUnlimitedUiDataMapper_Factory;
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper_Factory;
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.send_to_self.viewmodel.SendToSelfViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter_Factory;
import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor_Factory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationFormatter_Factory;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel_AssistedFactory_Factory;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase_Factory;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase_Factory;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase_Factory;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetProductConfirmationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CanvasAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutAddSomethingDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutErrorAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutGiftsDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GreetingCardAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.OrderCostCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PhotoFramesAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.PostcardAboutOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductEstimateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveAutoAddedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.TopUpCalculationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase_Factory;
import com.jalmevel.android.use_cases.refer_friend.GetReferFriendOfferUrlUseCase_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.modules.BusModule_ProvidesImagePickerBusFactory;
import com.jalmevel.android.di.modules.ManagerModule_ProvidesGoogleSignInClientFactory;
import com.jalmevel.android.di.modules.UseCaseModule_ProvidePostcardRenderUseCaseFactory;
import com.jalmevel.android.prefs.HandwritingPrefs_Factory;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored_Factory;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.ProductFlowViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2_AssistedFactory_Factory;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel_AssistedFactory_Factory;
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase_Factory;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase_Factory;
import com.jalmevel.android.AppLifecycleObserver;
import com.jalmevel.android.AppLifecycleObserver_MembersInjector;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.ApplicationController_MembersInjector;
import com.jalmevel.android.network.AddHeadersInterceptor_MembersInjector;
import com.jalmevel.android.network.DownloadManager_MembersInjector;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity_MembersInjector;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity_MembersInjector;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment_MembersInjector;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.canvas.CanvasActivity_MembersInjector;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen_MembersInjector;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen_MembersInjector;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen_MembersInjector;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen_MembersInjector;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen_MembersInjector;
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory;
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory_MembersInjector;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen_MembersInjector;
import com.jalmevel.android.ui.controls.ControlsFragment;
import com.jalmevel.android.ui.controls.ControlsFragment_MembersInjector;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity;
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.CountrySelectionFragment;
import com.jalmevel.android.ui.onboarding.CountrySelectionFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.ForgotPasswordFragment;
import com.jalmevel.android.ui.onboarding.ForgotPasswordFragment_MembersInjector;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment_MembersInjector;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2_MembersInjector;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter;
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport;
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport_MembersInjector;
import com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter;
import com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter_MembersInjector;
import com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabVH;
import com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabVH_MembersInjector;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment_MembersInjector;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity_MembersInjector;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity_MembersInjector;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity_MembersInjector;
import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment;
import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity_MembersInjector;
import com.jalmevel.android.ui.panels.list.ProductPanelVH;
import com.jalmevel.android.ui.panels.list.ProductPanelVH_MembersInjector;
import com.jalmevel.android.ui.paywall.ManageMembershipActivity;
import com.jalmevel.android.ui.paywall.ManageMembershipActivity_MembersInjector;
import com.jalmevel.android.ui.paywall.MembershipPaywallActivity;
import com.jalmevel.android.ui.paywall.MembershipPaywallActivity_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity_MembersInjector;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity_MembersInjector;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment;
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment_MembersInjector;
import com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen;
import com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen_MembersInjector;
import com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter;
import com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter_MembersInjector;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport_MembersInjector;
import com.jalmevel.android.di.modules.PresenterModule_ProvideManageMembershipPresenterFactory;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew_MembersInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout_MembersInjector;
import com.jalmevel.android.ui.onboarding.SignInFragment;
import com.jalmevel.android.ui.onboarding.SignInFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment;
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment;
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment_MembersInjector;
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen;
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen_MembersInjector;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.ManageMembershipCoordinator;
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter_MembersInjector;
import com.jalmevel.android.ui.referfriend.RafPopDialog;
import com.jalmevel.android.ui.referfriend.RafPopDialog_MembersInjector;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment_MembersInjector;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver_MembersInjector;
import com.jalmevel.android.utils.TermsURLUtil;
import com.jalmevel.android.utils.TermsURLUtil_MembersInjector;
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
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment;
import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.ui.main.MainActivity;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment;
import com.jalmevel.android.ui.member_tab.MemberTabFragment;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment;
import com.jalmevel.android.ui.onboarding_v2.video_screen.view.OnBoardingVideoScreenFragment;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleFragment;
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountActivity;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment;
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
import androidx.work.ListenableWorker;
import com.jalmevel.android.di.modules.PresenterModule_ProvideMembershipPaywallPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideOrderSummaryPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvidePhotoFramePresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideProductFrontPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker;
import com.jalmevel.android.modules.analytics.base.ChildWorkerFactory;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontPresenter;
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2Coordinator;
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase;
import com.google.common.collect.ImmutableSet;
import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.di.appInitializer.AmplifyInitializer;
import com.jalmevel.android.di.appInitializer.AmplitudeInitializer;
import com.jalmevel.android.di.appInitializer.AppInitializer;
import com.jalmevel.android.di.appInitializer.AssetSaverInitializer;
import com.jalmevel.android.di.appInitializer.CalligraphyInitializer;
import com.jalmevel.android.di.appInitializer.CountryDataManagerInitializer;
import com.jalmevel.android.di.appInitializer.FacebookInitalizer;
import com.jalmevel.android.di.appInitializer.FirebaseInitializer;
import com.jalmevel.android.di.appInitializer.FrescoInitializer;
import com.jalmevel.android.di.appInitializer.GenericInitializer;
import com.jalmevel.android.di.appInitializer.GooglePlacesInitializer;
import com.jalmevel.android.di.appInitializer.InstabugInitializer;
import com.jalmevel.android.di.appInitializer.DortatixInitializer;
import com.jalmevel.android.di.appInitializer.RxJavaDebugInitializer;
import com.jalmevel.android.di.appInitializer.StripeInitializer;
import com.jalmevel.android.di.appInitializer.TimberInitializer;
import com.jalmevel.android.di.appInitializer.TnTemplateManagerInitializer;
import com.jalmevel.android.di.appInitializer.XtremePushInitializer;
import com.jalmevel.android.di.appInitializer.ZendeskInitializer;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBlockItemToDbMapperFactory;
import com.jalmevel.android.di.modules.MapperModule_ProvidesApiBlockToDbMapperFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideShipmentSummaryPresenterFactory;
import com.jalmevel.android.di.modules.PresenterModule_ProvideTimelinePresenterFactory;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.fragments.imagePicker.grid.ImagePickerItemVH;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase;
import com.jalmevel.android.use_cases.blocks.SaveThemesUseCase;
import java.util.Set;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity_MembersInjector;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditsCoordinator;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinator;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinator;
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity_MembersInjector;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity_MembersInjector;
import com.jalmevel.android.ui.themes.ThemesActivity_MembersInjector;
import androidx.lifecycle.ViewModelProvider;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity_MembersInjector;
import com.jalmevel.android.ui.main.HomeScreenCoordinator;
import com.jalmevel.android.ui.promotions.PromotionsActivity_MembersInjector;
import com.jalmevel.android.ui.sale.SaleActivity_MembersInjector;
import com.jalmevel.android.ui.splash.SplashScreenActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinator;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinator;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity_MembersInjector;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinator;
import com.jalmevel.android.ui.main.MainActivity_MembersInjector;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity_MembersInjector;
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.payment.manage.navigation.ManagePaymentMethodsCoordinator;
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity_MembersInjector;
import com.jalmevel.android.ui.referfriend.container.viewmodel.ReferFriendActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.referfriend.navigation.ReferFriendCoordinator;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity_MembersInjector;
import com.jalmevel.android.ui.gifting.host.viewmodel.GiftingFlowViewModel_Factory;
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinator;
import com.jalmevel.android.ui.productflow.ProductFlowActivity_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel;
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel_Factory;
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment_MembersInjector;
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase;
import com.jalmevel.android.prefs.ChristmasListPreference;
import com.jalmevel.android.prefs.ChristmasListPreference_Factory;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel;
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel_Factory;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel;
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel_Factory;
import com.jalmevel.android.ui.blocks.BlocksFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment_MembersInjector;
import com.jalmevel.android.ui.themes.ThemesFragment_MembersInjector;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase_Factory;
import com.jalmevel.android.use_cases.address.AddressListCalendarPanelUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase_Factory;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet_MembersInjector;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment_MembersInjector;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment_MembersInjector;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.member_tab.MemberTabFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment_MembersInjector;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel_Factory;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment_MembersInjector;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment_MembersInjector;
import com.jalmevel.android.ui.rating.RatingSelectionFragment_MembersInjector;
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCutoutBackgroundDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCutoutBackgroundDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetMessageFontsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetMessageFontsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetPickerProductOptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetPickerProductOptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase_Factory;
import com.jalmevel.android.ui.address_book.send_to_self.view.SendToSelfBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.addCard.view.AddCardPaymentMethodFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel;
import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel_Factory;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment_MembersInjector;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper_Factory;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment_MembersInjector;
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel;
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel_Factory;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel;
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel_Factory;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel_Factory;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel;
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel;
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel_Factory;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel;
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel_Factory;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment_MembersInjector;
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel;
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel_Factory;
import com.jalmevel.android.use_cases.blocks.GetCreateYourOwnDefaultBlockUseCase;
import com.jalmevel.android.use_cases.blocks.GetCreateYourOwnDefaultBlockUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase;
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase_Factory;
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase;
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase_Factory;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper;
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinator;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog_MembersInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList_MembersInjector;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel_Factory;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment_MembersInjector;
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel;
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel_Factory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor;
import com.jalmevel.android.use_cases.credits.GetCreditUpsellBundlesUseCase;
import com.jalmevel.android.use_cases.credits.GetCreditUpsellBundlesUseCase_Factory;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase;
import com.jalmevel.android.use_cases.picker.PickerIllustrationsDataSource;
import com.jalmevel.android.use_cases.picker.PickerLayoutsDataSource;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetTemplatesForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper_Factory;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment_MembersInjector;
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel;
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel_Factory;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment_MembersInjector;
import com.jalmevel.android.ui.main.report_problem.viewmodel.ReportErrorViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel_Factory;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase_Factory;
import com.jalmevel.android.use_cases.picker.PickerIllustrationsDataSource_Factory;
import com.jalmevel.android.use_cases.picker.PickerLayoutsDataSource_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetTemplatesForProductUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase_Factory;
import dagger.internal.Preconditions;

/**
 * The class is final, so its behaviour cannot be changed by subclassing; AppComponent callers
 * should depend on the interface, not on this type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  /**
   * The private constructor means the outer class is never instantiated; it only holds factory()
   * and AppComponentImpl.
   */
  private DaggerAppComponent() {
  }

  /**
   * This is the entry point for building the graph. Each call allocates a new Factory, and each
   * component created from it gets its own set of providers. Keep one component where shared
   * objects are expected rather than calling this repeatedly.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each instance of this class is one object graph, and every Provider field below belongs to
   * that instance. Two components built from separate factory calls therefore never share an
   * object through these fields. The fields are not final and have no initializer, so each is null
   * until assigned, and calling get() on one before then throws NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * A Provider's get() may return a new object on every call unless its binding is scoped.
     * Holding the Provider instead of the value defers creation until first use.
     */
    private Provider<Context> applicationProvider;

    /**
     * Legacy and refactored repositories are distinct types with distinct bindings.
     * AccountRepository and AccountRepositoryRefactored each have their own provider, so changing
     * one binding does not redirect callers of the other.
     */
    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<CountryRepository> countryRepositoryProvider;

    private Provider<CanvasRepository> canvasRepositoryProvider;

    private Provider<CreditsRepository> creditsRepositoryProvider;

    private Provider<BraintreePaymentGateway> braintreePaymentGatewayProvider;

    private Provider<AddressHttp> addressHttpProvider;

    /**
     * This binding is separate from the legacy AddressRepository provider above; both can be in
     * use at the same time.
     */
    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<ArtworkRepository> artworkRepositoryProvider;

    private Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;

    private Provider<CanvasRepositoryRefactored> canvasRepositoryRefactoredProvider;

    private Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider;

    private Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider;

    private Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

    private Provider<CreateOrderCoroutineUseCase> createOrderCoroutineUseCaseProvider;

    private Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider;

    private Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider;

    /**
     * This binding is separate from the legacy CreditsRepository provider; callers pick one by the
     * type they request.
     */
    private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

    private Provider<CanvasAboutOrderUseCase> canvasAboutOrderUseCaseProvider;

    private Provider<CheckoutAboutOrderUseCase> checkoutAboutOrderUseCaseProvider;

    private Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider;

    private Provider<CheckoutErrorAnalyticsInteractor> checkoutErrorAnalyticsInteractorProvider;

    private Provider<AddressSearchUseCase> addressSearchUseCaseProvider;

    private Provider<AddressRetrieveUseCase> addressRetrieveUseCaseProvider;

    private Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

    private Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider;

    private Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderCoroutineUseCaseProvider;

    private Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider;

    private Provider<BlocksHttp> blocksHttpProvider;

    private Provider<BlocksRepository> blocksRepositoryProvider;

    private Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

    private Provider<CancelProductShipmentUseCase> cancelProductShipmentUseCaseProvider;

    private Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

    /**
     * The field is named after its analytics role rather than the AmplitudeClient type, so search
     * by type to find where it is read.
     */
    private Provider<AmplitudeClient> amplitudeAnalyticsProvider;

    /**
     * This field follows the same naming as the one above, this time for AppsFlyerLib.
     */
    private Provider<AppsFlyerLib> appsflyerAnalyticsProvider;

    private Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

    private Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderCoroutineUseCaseProvider;

    private Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

    /**
     * This provider is unscoped: each get() asks CheckoutPrefs_Factory afresh.
     */
    private Provider<CheckoutPrefs> checkoutPrefsProvider;

    private Provider<AddressPrefs> addressPrefsProvider;
    /**
     * Every field starts null and is set once during initialization. A create call reads a field's
     * value at the moment it runs, so each provider has to be assigned before any line that passes
     * it on; a field assigned later would be passed as null.
     */
    private Provider<AccountPrefs> accountPrefsProvider;

    private Provider<ApiGiftToUiMapper> apiGiftToUiMapperProvider;

    private Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider;

    /**
     * The sender is memoized, so there is one sender for the whole component.
     */
    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider;

    private Provider<AddOnProductHttp> addOnProductHttpProvider;

    private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

    private Provider<DbMembershipPlanToUnlimitedUiDataMapper> dbMembershipPlanToUnlimitedUiDataMapperProvider;

    private Provider<DbMembershipBenefitsToUnlimitedUiDataMapper> dbMembershipBenefitsToUnlimitedUiDataMapperProvider;

    /**
     * Types ending in _AssistedFactory are provided as factories rather than as the object itself,
     * because the object needs arguments known only at the call site. get() returns the factory,
     * and the caller then creates the object with those arguments.
     */
    private Provider<CardBraintreeHelper_AssistedFactory> cardBraintreeHelper_AssistedFactoryProvider;

    private Provider<CardTypePickerViewModel_AssistedFactory> cardTypePickerViewModel_AssistedFactoryProvider;

    /**
     * CheckoutViewModel is provided directly while its V2 counterpart comes through an assisted
     * factory. Switching an injection site from one to the other also changes how the caller
     * obtains the instance, not just the type it asks for.
     */
    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    /**
     * This is used only through the raw cast in injectCheckoutFragmentV2. Changing its type
     * argument is not caught at compile time there.
     */
    private Provider<CheckoutViewModelV2_AssistedFactory> checkoutViewModelV2_AssistedFactoryProvider;

    private Provider<CardTypePickerViewModelV2_AssistedFactory> cardTypePickerViewModelV2_AssistedFactoryProvider;

    private Provider<AddPaymentMethodViewModel_AssistedFactory> addPaymentMethodViewModel_AssistedFactoryProvider;

    private Provider<AccountBottomSheetViewModel> accountBottomSheetViewModelProvider;

    /**
     * The analytics worker is created through an assisted factory, so its runtime arguments are
     * supplied at creation rather than resolved from this graph.
     */
    private Provider<AnalyticsWorker_AssistedFactory> analyticsWorker_AssistedFactoryProvider;

    private Provider<AddRelationshipViewModel> addRelationshipViewModelProvider;

    private Provider<AddressSearchViewModel> addressSearchViewModelProvider;

    private Provider<AddressListContainerViewModel_AssistedFactory> addressListContainerViewModel_AssistedFactoryProvider;

    private Provider<ConfigHttp> configHttpProvider;

    private Provider<BlocksViewModel> blocksViewModelProvider;

    private Provider<CreditUpsellFormatter> creditUpsellFormatterProvider;

    private Provider<ContactUsViewModel> contactUsViewModelProvider;

    private Provider<CountrySelectionViewModel> countrySelectionViewModelProvider;

    /**
     * Fragment injection goes through these subcomponent factories, each of which builds a
     * subcomponent for one screen type. Field names follow the nested subcomponent name, not the
     * outer builder name. For example, the HelpContactUsBottomSheet builder is reached through
     * contactUsBottomSheetSubcomponentFactoryProvider.
     */
    private Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory> accountBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory> addCardPaymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory> addressListContainerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory> addRelationshipBottomSheetDialogSubcomponentFactoryProvider;
    /**
     * Declarations are sorted by field name, not by builder class name. That is why the three
     * help-centre contact entries sit here under "contactUs" although their builders are
     * HelpContactUsBottomSheet, HelpCentreContactFormFragment and
     * HelpCentreContactUsSuccessFragment. Search by the subcomponent name when looking for one of
     * them.
     */
    private Provider<FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory> contactUsBottomSheetSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory> connectedAccountsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;
    /**
     * The same exact-class rule applies as for BaseActivity: this factory is used only when the
     * runtime class is BaseFragment itself.
     */
    private Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory> baseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory> blocksFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory> cancelMembershipFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory> cardEnvelopeReviewFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory> cardFrontReviewFragmentSubcomponentFactoryProvider;

    /**
     * The CardPickerFragment builder declares a subcomponent named
     * CardTypePickerFragmentSubcomponent. The V2 builder below is a separate type with its own
     * factory, so changing one screen's bindings leaves the other untouched.
     */
    private Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory> cardTypePickerFragmentSubcomponentFactoryProvider;
    /**
     * The V2 picker has its own module and subcomponent. CardTypePickerFragment and
     * CardTypePickerFragmentV2 are separate keys, so neither one is ever injected through the
     * other's factory.
     */
    private Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory> cardTypePickerFragmentV2SubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory> christmasListFragmentSubcomponentFactoryProvider;
    /**
     * CheckoutFragment and CheckoutFragmentV2 sit in different packages and each has its own
     * subcomponent factory and its own map key; injecting one never creates the other's
     * subcomponent.
     */
    private Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory> checkoutFragmentV2SubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory> creditUpsellFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory> crossSaleFragmentSubcomponentFactoryProvider;

    /**
     * Both help-centre builders declare subcomponents named ContactUs..., so search by the
     * subcomponent name rather than the builder name to find these two fields.
     */
    private Provider<FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory> contactUsFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory> contactUsSuccessFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory> addressListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory> addressFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory> addressEmptyListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory> addressSearchFragmentSubcomponentFactoryProvider;

    /**
     * Activity subcomponent factories follow the same naming rule as the fragment ones above. For
     * example, the CardTypeSelectorActivity builder is reached through
     * cardSelectorActivitySubcomponentFactoryProvider.
     */
    private Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory> christmasListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory> currencyMismatchErrorActivitySubcomponentFactoryProvider;

    /**
     * The field and subcomponent are named CardSelector, while the builder class is
     * CardTypeSelectorActivity; search by either name.
     */
    private Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory> cardSelectorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory> addCreditNewActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory> addressListActivitySubcomponentFactoryProvider;
    /**
     * This entry is keyed on BaseActivity.class itself. Because lookup is by exact class, this
     * factory serves only objects whose runtime class is BaseActivity, never classes that extend
     * it; each subclass needs an entry of its own.
     */
    private Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory> addressFormActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory> alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory> cancelMembershipActivitySubcomponentFactoryProvider;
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

    /**
     * A provider field is read through get() at the moment an inject method runs, never when the
     * field is declared. Any provider must be assigned before the first inject call that reads it,
     * or that call fails.
     */
    private Provider<DeviceRepository> deviceRepositoryProvider;

    /**
     * The Firebase client is memoized and built from the application Context.
     */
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
    /**
     * Types in repositories.legacy and their Refactored counterparts (handwriting, greeting card,
     * order, image) are separate bindings. Injecting one never supplies the other, so a class only
     * moves to the Refactored repository by asking for that type.
     */
    private Provider<HandwritingRepository> handwritingRepositoryProvider;

    private Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider;

    private Provider<HelpCentreRepository> helpCentreRepositoryProvider;

    private Provider<GreetingCardRepository> greetingCardRepositoryProvider;

    private Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

    private Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider;

    private Provider<GreetingCardAboutOrderUseCase> greetingCardAboutOrderUseCaseProvider;

    private Provider<LoadExistingOrderUseCase> loadExistingOrderUseCaseProvider;

    /**
     * This provider is unscoped: each get() asks OrderHttp_Factory afresh.
     */
    private Provider<OrderHttp> orderHttpProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<OrderEntityToEstimateMapper> orderEntityToEstimateMapperProvider;

    private Provider<GiftingUpSellsAnalyticsInteractor> giftingUpSellsAnalyticsInteractorProvider;

    /**
     * Each subcomponent Factory builds a child graph for one activity, fragment or dialog
     * instance. Objects scoped to that child graph live and die with that screen and are not
     * shared with other screens.
     */
    private Provider<FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory> inviteGetStartedFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory> inviteConfirmationFragmentSubcomponentFactoryProvider;

    /**
     * The builder is named InviteErrorActivity but its subcomponent is
     * InviteErrorFragmentSubcomponent, so searching for this screen needs both names.
     */
    private Provider<FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory> inviteErrorFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory> membershipGiftingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory> membershipGiftingRecipientActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory> inviteFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory> inviteBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory> membershipGiftingPaywallFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory> membershipGiftingFormFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory> incentiveOfferBottomSheetDialogSubcomponentFactoryProvider;

    /**
     * The builder is MembershipDiscountV2Fragment while the subcomponent is
     * MembershipDiscountPaywallV2FragmentSubcomponent, so the field name follows the subcomponent
     * and not the builder.
     */
    private Provider<FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory> membershipDiscountPaywallV2FragmentSubcomponentFactoryProvider;

    /**
     * These ViewModels are bound by their own class and come from Dagger with no values from the
     * caller. ViewModels that take caller values are reached through the _AssistedFactory fields
     * further down instead.
     */
    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<MembershipGiftingViewModel> membershipGiftingViewModelProvider;

    private Provider<MembershipGiftingRecipientViewModel> membershipGiftingRecipientViewModelProvider;

    private Provider<IncentiveOfferViewModel> incentiveOfferViewModelProvider;

    private Provider<MembershipDiscountViewModel> membershipDiscountViewModelProvider;

    private Provider<MissingNameViewModel> missingNameViewModelProvider;

    private Provider<MembershipPromotionViewModel> membershipPromotionViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NestedPanelsViewModel> nestedPanelsViewModelProvider;

    /**
     * Maps a ViewModel class to the Provider that creates it. The values are Providers, so
     * building the map builds no ViewModel, and a lookup builds only the one requested. The keys
     * are Class objects compared for equality, so a lookup has to use the exact class the binding
     * was keyed under; a subclass or supertype matches nothing.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * The builder names use Pf while the subcomponents use PF; the field names follow the
     * subcomponent spelling.
     */
    private Provider<FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory> pFAddImageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory> pFAddImageControlsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory> pFAddAddressFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory> pFAddAddressControlsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory> occasionPanelsFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory> membershipDiscountActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory> membershipPromotionActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory> myPermissionFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory> nestedPanelsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory> onBoardingActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory> onBoardingV2ActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory> missingNameActivitySubcomponentFactoryProvider;

    /**
     * The builder is PreHelpDeskActivity but the subcomponent it holds is
     * HelpCentreActivitySubcomponent, so the field is named after the help centre.
     */
    private Provider<ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory> helpCentreActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory> managePaymentMethodsActivitySubcomponentFactoryProvider;

    private Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider;

    private Provider<MembershipDiscountAnalyticsInteractor> membershipDiscountAnalyticsInteractorProvider;

    private Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

    private Provider<MembershipHttp> membershipHttpProvider;

    private Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

    private Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider;

    private Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

    private Provider<MembershipPaymentUseCase> membershipPaymentUseCaseProvider;

    private Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider;

    private Provider<OrdersManager> ordersManagerProvider;

    private Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider;

    private Provider<ImageRepository> imageRepositoryProvider;

    private Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

    private Provider<GooglePhotosHttp> googlePhotosHttpProvider;

    private Provider<MapRepositoryRefactored> mapRepositoryRefactoredProvider;

    private Provider<HelpCentreMainViewModel> helpCentreMainViewModelProvider;

    private Provider<HistoryTabViewModel> historyTabViewModelProvider;

    private Provider<HomeScreenRepository> homeScreenRepositoryProvider;

    private Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider;

    private Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<MemberTabViewModel> memberTabViewModelProvider;

    private Provider<OrderHistoryChangesObserveUseCase> orderHistoryChangesObserveUseCaseProvider;

    private Provider<MemberTabAnalyticsInteractor> memberTabAnalyticsInteractorProvider;

    private Provider<MembershipBenefitsToUnlimitedUiDataMapper> membershipBenefitsToUnlimitedUiDataMapperProvider;

    private Provider<FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory> memberTabFragmentSubcomponentFactoryProvider;

    private Provider<OnBoardingV2AnalyticsInteractor> onBoardingV2AnalyticsInteractorProvider;

    private Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider;

    /**
     * An assisted factory is bound here instead of the ViewModel. The caller passes the runtime
     * values at creation and Dagger fills in the rest. Getting the factory from this Provider
     * creates no ViewModel, so each call to the factory's create method decides when a ViewModel
     * exists.
     */
    private Provider<OnBoardingV2ActivityViewModel_AssistedFactory> onBoardingV2ActivityViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory> onBoardingV2RelationshipsFragmentSubcomponentFactoryProvider;

    private Provider<OnBoardingV2TrialViewModel_AssistedFactory> onBoardingV2TrialViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory> onBoardingV2TrialFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory> onBoardingVideoScreenFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory> helpCentreArticleFragmentSubcomponentFactoryProvider;

    private Provider<HelpCentreAnalyticsInteractor> helpCentreAnalyticsInteractorProvider;

    private Provider<FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory> helpCentreHomeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory> historyTabFragmentSubcomponentFactoryProvider;

    private Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider;

    private Provider<FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory> managePaymentMethodsFragmentSubcomponentFactoryProvider;

    private Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider;

    private Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCaseProvider;

    private Provider<MembershipPaymentFailureUIUseCase> membershipPaymentFailureUIUseCaseProvider;

    private Provider<FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory> membershipGiftingPanelFragmentSubcomponentFactoryProvider;

    private Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCaseProvider;

    private Provider<FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory> giftsFragmentSubcomponentFactoryProvider;

    private Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCaseProvider;

    private Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider;

    /**
     * Gifts and greeting-card add-message ViewModels follow the same assisted pattern, so they
     * have no plain ViewModel provider field alongside the ones above.
     */
    private Provider<GiftsViewModel_AssistedFactory> giftsViewModel_AssistedFactoryProvider;

    private Provider<GreetingCardAddMessageViewModel_AssistedFactory> greetingCardAddMessageViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory> greetingCardAddMessageFragmentSubcomponentFactoryProvider;

    /**
     * Preference holders are injected like any other dependency. Whether two consumers see one
     * shared instance depends on the scope of the binding, not on these fields.
     */
    private Provider<GreetingCardPrefs> greetingCardPrefsProvider;

    private Provider<HandwritingPrefs> handwritingPrefsProvider;

    private Provider<IllustrationsPrefs> illustrationsPrefsProvider;

    private Provider<MembershipPrefs> membershipPrefsProvider;

    private Provider<OrderPrefs> orderPrefsProvider;

    private Provider<FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory> imagePickerFragmentSubcomponentFactoryProvider;
    /**
     * None of these fields is final or initialised at its declaration. Each stays null until
     * assigned, and calling get() on one before then throws NullPointerException. Anything that
     * reads a provider must run after all of them are set.
     */
    private Provider<Cache> provideCacheProvider;

    private Provider<POPBus> providePOPBusProvider;

    /**
     * Every DAO provider in this class is built from this one database provider, so all DAOs share
     * the instance it yields.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CMSApi> provideCmsApiServiceProvider;

    /**
     * This type is written fully qualified instead of imported. Switching to the simple name needs
     * a matching import from the network.http package.
     */
    private Provider<com.jalmevel.android.modules.network.http.MembershipHttp> provideMembershipHttpProvider;

    private Provider<PromotionHttp> promotionHttpProvider;

    private Provider<PaymentPrefs> paymentPrefsProvider;

    /**
     * PaymentRepository and PaymentRepositoryRefactored are separate types in separate packages,
     * so both bindings live side by side. Moving a consumer from one to the other means reading a
     * different provider field.
     */
    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PhotoFramePrefs> photoFramePrefsProvider;

    private Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

    private Provider<ProductPrefs> productPrefsProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<PromotionPrefs> promotionPrefsProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    /**
     * PromotionRepositoryRefactored sits next to PromotionsRepository from the legacy package. The
     * two names differ by more than the suffix, so search by type rather than by name.
     */
    private Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private Provider<ProductEstimateUseCase> productEstimateUseCaseProvider;

    private Provider<DeterminePaymentUseCase> provideDeterminePaymentUseCaseProvider;

    private Provider<DeterminePromotionBundlePaymentUseCase> provideDeterminePromotionBundlePaymentUseCaseProvider;

    private Provider<ProductCheckoutStringFormatter> productCheckoutStringFormatterProvider;

    private Provider<MembershipFormatter> provideMembershipFormatterProvider;

    private Provider<FreshDeskHttp> provideFreshDeskHttpProvider;

    private Provider<AnalyticsHttp> provideAnalyticsHttpProvider;

    private Provider<BundlesHttp> provideBundlesHttpProvider;

    private Provider<CreditBundleDbToUiMapper> provideCreditBundleDbToUiMapperProvider;

    private Provider<CreditsFormatter> provideCreditsFormatterProvider;

    /**
     * Whether the components using a bus share one instance is decided by that binding's scope,
     * not by this field.
     */
    private Provider<CreditBus> provideCreditBusProvider;

    /**
     * These provider fields are not final and are read on every inject call. Each must be assigned
     * before any inject method runs, or get() throws NullPointerException.
     */
    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<GetUserStateUseCase> provideGetUserStateUseCaseProvider;

    private Provider<PayForBundleUseCase> payForBundleUseCaseProvider;

    private Provider<DeviceImageHelper> provideDeviceImageHelperProvider;

    private Provider<CancelShipmentsManager> provideCancelShipmentsManagerProvider;

    private Provider<HistoryCTABus> provideHistoryCTABusProvider;

    private Provider<PhotoFrameRepositoryRefactored> photoFrameRepositoryRefactoredProvider;

    private Provider<PostcardAboutOrderUseCase> postcardAboutOrderUseCaseProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<PhotoFramesAboutOrderUseCase> photoFramesAboutOrderUseCaseProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<PanelsHttp> panelsHttpProvider;

    /**
     * Assisted factories are provided instead of the view models themselves. A view model is
     * created by calling the factory with runtime arguments alongside the injected ones.
     */
    private Provider<ProductFlowCheckoutViewModel_AssistedFactory> productFlowCheckoutViewModel_AssistedFactoryProvider;

    /**
     * This provider yields a subcomponent Factory for the activity, not the activity's
     * dependencies. Each factory call builds a separate child graph.
     */
    private Provider<ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory> productFlowActivitySubcomponentFactoryProvider;

    private Provider<PayPalBraintreeHelper_AssistedFactory> payPalBraintreeHelper_AssistedFactoryProvider;

    private Provider<PayWallV3MainViewModel_AssistedFactory> payWallV3MainViewModel_AssistedFactoryProvider;

    private Provider<ProductFlowAddImageViewModel_AssistedFactory> productFlowAddImageViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory> productFlowLoadingFragmentSubcomponentFactoryProvider;

    private Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

    private Provider<PostcardRepository> postcardRepositoryProvider;

    private Provider<PostcardAddMessageViewModel_AssistedFactory> postcardAddMessageViewModel_AssistedFactoryProvider;

    private Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    private Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

    private Provider<PaymentMethodPickerViewModel_AssistedFactory> paymentMethodPickerViewModel_AssistedFactoryProvider;

    private Provider<DeviceHttp> provideDeviceHttpProvider;

    private Provider<PostcardPrefs> postcardPrefsProvider;

    private Provider<PaywallViewModel_AssistedFactory> paywallViewModel_AssistedFactoryProvider;

    /**
     * The field name mentions MembershipPlanComponents, but the provided type is
     * MembershipComponentsDao. Match by type when tracing this binding.
     */
    private Provider<MembershipComponentsDao> provideMembershipPlanComponentsDaoProvider;

    /**
     * The field name lacks the usual Provider suffix because the provided type is already named
     * ImageContentProvider. get() returns an ImageContentProvider.
     */
    private Provider<ImageContentProvider> provideImageContentProvider;

    private Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

    private Provider<PaywallPanelViewModel_AssistedFactory> paywallPanelViewModel_AssistedFactoryProvider;

    private Provider<CreditCardHelper> provideCreditCardHelperProvider;

    private Provider<CreditCardLogo> provideCreditCardLogoProvider;

    /**
     * PanelsViewModel is provided directly rather than through an assisted factory, so it is
     * obtained with get() and no runtime arguments.
     */
    private Provider<PanelsViewModel> panelsViewModelProvider;

    private Provider<PaymentHttp> paymentHttpProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<CompletePaymentUseCase> provideCompletePaymentUseCaseProvider;

    private Provider<ArtWorkDao> provideArtWorkDaoProvider;

    private Provider<ArtWorkGroupDao> provideArtWorkGroupDaoProvider;

    private Provider<OrdersDao> provideOrdersDaoProvider;

    private Provider<CmsHttp> provideCmsHttpProvider;

    private Provider<FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory> paywallFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory> paymentMethodPickerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory> productFlowAddImageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory> productFlowMainFragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowPickerViewModel_AssistedFactory> productFlowPickerViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory> postcardAddMapBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<MapFormatter> provideMapFormatterProvider;

    private Provider<ImagesDao> provideImagesDaoProvider;

    private Provider<FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory> postcardAddMessageFragmentSubcomponentFactoryProvider;

    /**
     * The builder is named after ProductFlowReviewFragment, while the nested subcomponent and this
     * field are named for a checkout fragment. Both names refer to the same binding.
     */
    private Provider<FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory> productFlowCheckoutFragmentSubcomponentFactoryProvider;

    private Provider<CanvasesDao> provideCanvasesDaoProvider;

    private Provider<BlockDao> provideBlockDaoProvider;

    private Provider<BlockItemDao> provideBlockItemDaoProvider;

    private Provider<FontsDao> provideFontsDaoProvider;

    private Provider<HandwritingStylesDao> provideHandwritingStylesDaoProvider;

    private Provider<ImageFiltersDao> provideImageFiltersDaoProvider;

    /**
     * AddressHttp is written fully qualified, like MembershipHttp. It comes from the
     * modules.network.http package.
     */
    private Provider<com.jalmevel.android.modules.network.http.AddressHttp> provideAddressHttpProvider;

    private Provider<AddressFormatter> provideAddressFormatterProvider;

    private Provider<CanvasBus> provideCanvasdBusProvider;

    private Provider<FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory> photoPickerFragmentSubcomponentFactoryProvider;

    /**
     * As with the image content provider, the type name already ends in Provider. get() returns a
     * MapBoxMapProvider instance.
     */
    private Provider<MapBoxMapProvider> provideMapBoxMapProvider;

    private Provider<MapHttp> provideMapHttpProvider;

    private Provider<GreetingCardsDao> provideGreetingCardsDaoProvider;

    private Provider<ControlsBus> provideControlBusProvider;

    private Provider<FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory> paywallPanelFragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

    private Provider<PCHowToVideosManager> providePCFlowHowToVideosManagerProvider;

    private Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    private Provider<ExperimentsDao> provideExperimentsDaoProvider;

    private Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider;

    /**
     * PromotionsViewModel is bound directly, unlike the product flow and paywall view models,
     * which go through assisted factories.
     */
    private Provider<PromotionsViewModel> promotionsViewModelProvider;

    private Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider;

    private Provider<ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory> promotionsActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory> paywallFaqFragmentSubcomponentFactoryProvider;

    /**
     * PaymentsClient is also imported above. The fully qualified form names the same type, so
     * either spelling compiles.
     */
    private Provider<com.google.android.gms.wallet.PaymentsClient> provideGPayClientProvider;

    private Provider<FamilyPlanFormatter> provideFamilyPlanFormatterProvider;

    /**
     * BraintreePaymentGateway comes from the payment.gateway package and is referenced fully
     * qualified, not imported.
     */
    private Provider<com.jalmevel.android.payment.gateway.BraintreePaymentGateway> provideBraintreePaymentGatewayProvider;

    private Provider<ContentTagsDao> provideContentTagsDaoProvider;

    private Provider<GiftContentHttp> provideGiftContentHttpProvider;

    private Provider<ExperimentHttp> provideExperimentHttpProvider;

    private Provider<AssetsHttp> provideAssetsHttpProvider;

    private Provider<AddOnProductsDao> provideAddOnProductsDaoProvider;

    private Provider<AddOnProductSetsDao> provideAddOnProductSetsDaoProvider;

    private Provider<MembershipPlansDao> provideMembershipPlansDaoProvider;

    private Provider<MembershipPlanSetsDao> provideMembershipPlanSetsDaoProvider;

    private Provider<MembershipPlanGroupsDao> provideMembershipPlanGroupsDaoProvider;

    private Provider<MembershipInvitesDao> provideMembershipInvitesDaoProvider;

    private Provider<FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory> productFlowConfirmationV2FragmentSubcomponentFactoryProvider;

    private Provider<ProductFlowConfirmationViewModel_AssistedFactory> productFlowConfirmationViewModel_AssistedFactoryProvider;

    private Provider<DeliveryInfoUtil> provideDeliveryInfoProvider;

    private Provider<ProductFlowViewModel_AssistedFactory> productFlowViewModel_AssistedFactoryProvider;

    private Provider<OrdersShipmentDao> provideOrdersShipmentDaoProvider;

    private Provider<FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory> payWallV3MainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory> pFAddInlayControlsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory> pFAddInlayFragmentSubcomponentFactoryProvider;

    /**
     * PostcardRepositoryRefactored and the legacy PostcardRepository are distinct bindings.
     * Changing one does not affect consumers of the other.
     */
    private Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

    private Provider<FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory> productFlowPickerFragmentSubcomponentFactoryProvider;
    /**
     * Whether get() returns a shared instance or a new one depends on how the binding is scoped.
     * The field type alone does not tell you.
     */
    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<ViewportsDao> provideViewportsDaoProvider;

    private Provider<UserCodesDao> provideUserCodesDaoProvider;

    private Provider<TemplateGroupsDao> provideTemplateGroupsDaoProvider;

    private Provider<TemplateCaptionsDao> provideTemplateCaptionsDaoProvider;

    private Provider<ThemeItemsDao> provideThemeItemsDaoProvider;

    /**
     * Two preference bindings sit side by side: the Rx2 wrapper here and plain SharedPreferences
     * further down. Code injected with one type does not receive the other.
     */
    private Provider<Rx2SharedPreferences> provideRxSharedPrefsProvider;

    private Provider<TranslationsDao> provideTranslationsProvider;

    private Provider<ProductsDao> provideProductsDaoProvider;

    private Provider<ProductOptionsDao> provideProductOptionsDaoProvider;

    private Provider<PaymentMethodsDao> providePaymentMethodsDaoProvider;

    private Provider<ShipmentMethodsDao> provideShipmentMethodsDaoProvider;

    private Provider<UserMembershipDao> provideUserMembershipDaoProvider;

    private Provider<RelationCategoriesDao> provideRelationCategoriesDaoProvider;

    private Provider<RelationsDao> provideRelationsDaoProvider;

    /**
     * The Gson instance is shared through this provider. A change to its configuration affects
     * every consumer that takes Gson from the graph.
     */
    private Provider<Gson> providesGsonProvider;

    private Provider<ErrorBuilder> providesErrorBuilderProvider;

    /**
     * This is com.jalmevel.android.network.managers.RestApi. provideRestApiServiceProvider2 holds
     * the different type com.jalmevel.android.modules.network.api.RestApi. The second one must
     * stay fully qualified because both simple names are RestApi.
     */
    private Provider<RestApi> provideRestApiServiceProvider;

    private Provider<SaveProductsUseCase> saveProductsUseCaseProvider;

    private Provider<SaveShipmentMethodsUseCase> saveShipmentMethodsUseCaseProvider;

    private Provider<ApiProductOptionsMapper> providesApiProductOptionsMapperProvider;

    private Provider<RefreshGiftsContentCacheUseCase> provideRefreshGiftsContentCacheUseCaseProvider;

    private Provider<TnPhotoFilterProvider> provideTnPhotoFilterProvider;

    private Provider<PostcardRenderImagesUseCase> providePostcardRenderUseCaseProvider;

    private Provider<RenderManager> provideRenderManagerProvider;

    private Provider<PostcardsDao> providePostcardsDaoProvider;

    private Provider<SignUpUseCase> signUpUseCaseProvider;

    /**
     * This client is only for third-party calls. It is kept apart from the REST and CMS clients so
     * that their interceptors and timeouts do not apply here.
     */
    private Provider<OkHttpClient> provideThirdPartyApiOkHttpClientProvider;

    /**
     * Several Retrofit providers exist: third-party here, two for the REST API, and one for the
     * CMS API. Because the type is the same, injection sites must name the right binding to get
     * the matching base client.
     */
    private Provider<Retrofit> providesRetrofitThirdPartyApiProvider;

    private Provider<RestApi3rdParty> provideRestApi3rdPartyProvider;

    private Provider<ApiProductToDbMapper> providesApiProductToDbMapperProvider;

    private Provider<ApiTextEditorConfigurationToTextEditorConfigurationMapper> providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider;

    private Provider<ApiProductDisplayInfoToProductDisplayMapper> providesApiProductDisplayInfoToProductDisplayMapperProvider;

    private Provider<AccountDataToApiUserMapper> providesAccountDataToApiUserMapperProvider;

    /**
     * This is one of two REST API Retrofit providers. It is a separate binding from
     * providesRetrofitRestApiProvider2, so the two may be built from different clients.
     */
    private Provider<Retrofit> providesRetrofitRestApiProvider;

    /**
     * Typed as the modules.network.api RestApi, distinct from provideRestApiServiceProvider above.
     * Swapping the two does not compile at the injection site.
     */
    private Provider<com.jalmevel.android.modules.network.api.RestApi> provideRestApiServiceProvider2;

    private Provider<UserHttp> provideUserHttpProvider;

    private Provider<SignInUseCase> signInUseCaseProvider;

    private Provider<SyncAddressesUseCase> provideSyncAddressesUseCaseProvider;

    private Provider<GoogleSignInClient> providesGoogleSignInClientProvider;

    private Provider<SocialAuthUseCase> socialAuthUseCaseProvider;

    private Provider<PaymentBus> providePaymentBusProvider;

    /**
     * PaymentHttp is written fully qualified here instead of being imported.
     */
    private Provider<com.jalmevel.android.modules.network.http.PaymentHttp> providePaymentHttpProvider;

    private Provider<PostPaymentUseCase> providePostPaymentUseCaseProvider;

    private Provider<PanelsDao> providePanelsDaoProvider;

    private Provider<Resources> provideResourcesProvider;

    /**
     * These are the modules.network.interceptors versions of AddHeadersInterceptor and
     * TimeoutInterceptor. The com.jalmevel.android.network versions are separate bindings, held
     * in providesAddHeadersInterceptorProvider and providesTimeoutInterceptorProvider. Editing one
     * class leaves the other unchanged.
     */
    private Provider<com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor> providesAddHeadersInterceptorProvider2;

    private Provider<com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor> providesTimeoutInterceptorProvider2;

    private Provider<CacheInterceptor> providesCacheInterceptorProvider;

    /**
     * Supplies an OkHttpClient.Builder rather than a finished client. Whatever receives it can
     * still add interceptors or settings before calling build().
     */
    private Provider<OkHttpClient.Builder> providesRestApiOkHttpBuilderProvider;

    private Provider<Retrofit> providesRetrofitRestApiProvider2;

    private Provider<ReferFriendHttp> provideReferFriendHttpProvider;

    private Provider<ReportOrderForRAFUseCase> provideReportOrderForRAFUseCasProvider;

    private Provider<ApiBundleToBundleMapper> providesApiBundleToBundleMapperProvider;

    private Provider<BundlesDao> providesBundlesDaoProvider;

    private Provider<ApiCreditLogToCreditLogMapper> providesApiCreditLogToCreditLogMapperProvider;

    private Provider<ProductHttp> provideProductHttpProvider;

    /**
     * This is com.jalmevel.android.network.TimeoutInterceptor, not the
     * modules.network.interceptors class held in providesTimeoutInterceptorProvider2.
     */
    private Provider<TimeoutInterceptor> providesTimeoutInterceptorProvider;

    /**
     * Builder for the CMS client. providesCmsApiOkHttpClientProvider holds the finished
     * OkHttpClient.
     */
    private Provider<OkHttpClient.Builder> providesCmsApiOkHttpBuilderProvider;

    private Provider<PremiumBus> providePremiumBusProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<PromotionEnableUseCase> providePromotionEnableUseCaseProvider;

    private Provider<PromotionsDao> providePromotionsDaoProvider;

    private Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

    private Provider<PostCodeFormatter> providePostCodeFormatterProvider;

    private Provider<GsonConverter> providesGsonConverterProvider;

    private Provider<OkHttpClient> providesCmsApiOkHttpClientProvider;

    private Provider<AddHeadersInterceptor> providesAddHeadersInterceptorProvider;

    /**
     * The type here is OkHttpClient, not OkHttpClient.Builder. Code that needs the builder must
     * use providesRestApiOkHttpBuilderProvider instead.
     */
    private Provider<OkHttpClient> providesRestApiOkHttpBuilderProvider2;

    private Provider<OkHttpClient> providesRestApiOkHttpClientProvider;

    /**
     * ChuckerInterceptor records HTTP traffic for inspection. It only affects the clients that add
     * it.
     */
    private Provider<ChuckerInterceptor> providesChuckerInterceptorProvider;

    private Provider<Retrofit> providesRetrofitCmsApiProvider;

    private Provider<ShipmentMethodApisToShipmentMethodMapper> providesShipmentMethodApisToShipmentMethodMapperProvider;

    /**
     * This factory is for RxJava 1; provideRxJava2CallAdpaterFactoryProvider below is for RxJava
     * 2. A Retrofit interface must be built with the factory that matches the Rx type its methods
     * return, or Retrofit cannot create a call adapter for them.
     */
    private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdpaterFactoryProvider;

    private Provider<PatchBuilder> providesPatchBuilderProvider;

    private Provider<TemplatesDao> provideTemplatesDaoProvider;

    private Provider<TemplatesV2Dao> provideTemplatesV2DaoProvider;

    private Provider<StorIOContentResolver> provideStorIOContentResolverProvider;

    private Provider<ImagePickerBus> providesImagePickerBusProvider;

    private Provider<OrderHistoryDbToUiMapper> providesOrderHistoryDbToUiMapperProvider;

    private Provider<OrderEditingBus> providesOrderEditingBusProvider;

    private Provider<ResendShipmentManager> provideResendShipmentManagerProvider;

    /**
     * The ViewModel is held behind a Provider. When the binding is unscoped, each get() can
     * produce a new ViewModel.
     */
    private Provider<ReportIssueViewModel> reportIssueViewModelProvider;

    private Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

    private Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

    private Provider<SelectPaymentMethodUseCase> selectPaymentMethodUseCaseProvider;

    private Provider<RemoveAutoAddedShipmentMethodUseCase> removeAutoAddedShipmentMethodUseCaseProvider;

    private Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

    /**
     * Each subcomponent factory creates a new subcomponent for every fragment or activity instance
     * it injects. Per-screen objects therefore do not outlive that screen's injection.
     */
    private Provider<FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory> quickStartProductFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory> relationshipPickerFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory> relationshipPickerActivitySubcomponentFactoryProvider;

    private Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

    private Provider<RetentionOfferAnalyticsInteractor> retentionOfferAnalyticsInteractorProvider;

    private Provider<SignUpConfirmCountryValidator> provideSignUpConfirmCountryValidatorProvider;

    private Provider<FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory> signInConflictFragmentSubcomponentFactoryProvider;

    private Provider<ReferFriendPrefs> referFriendPrefsProvider;

    private Provider<SpecialPlaceDao> provideSpecialPlaceDaoProvider;

    private Provider<SpecialPlacesGroupDao> provideSpecialPlacesGroupDaoProvider;

    private Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;

    private Provider<ReferFriendRepository> referFriendRepositoryProvider;

    private Provider<RafPopDialogViewModel> rafPopDialogViewModelProvider;

    private Provider<ShowRatingPeriodicUseCase> showRatingPeriodicUseCaseProvider;

    private Provider<RatingModalAnalyticsInteractor> ratingModalAnalyticsInteractorProvider;

    private Provider<RatingViewModel> ratingViewModelProvider;

    private Provider<RemoveGiftUseCase> removeGiftUseCaseProvider;

    private Provider<FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory> shipmentMethodPickerFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    /**
     * The refactored and legacy subscription repositories are distinct bindings, so both can be
     * injected at the same time. A change made to one is not seen through the other.
     */
    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SaleRepository> saleRepositoryProvider;

    private Provider<SaleViewModel> saleViewModelProvider;

    private Provider<SaleAnalyticsInteractor> saleAnalyticsInteractorProvider;

    private Provider<ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory> saleActivitySubcomponentFactoryProvider;

    private Provider<SearchHelpCentreArticlesUseCase> searchHelpCentreArticlesUseCaseProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory> settingsOptionsFragmentSubcomponentFactoryProvider;

    private Provider<ReferFriendViewModel> referFriendViewModelProvider;

    private Provider<ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory> referFriendActivitySubcomponentFactoryProvider;

    /**
     * Assisted factory: values known only at runtime are passed to its create method, and the
     * remaining dependencies come from this graph. Use it instead of injecting SendToSelfViewModel
     * directly.
     */
    private Provider<SendToSelfViewModel_AssistedFactory> sendToSelfViewModel_AssistedFactoryProvider;

    private Provider<FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory> scheduledFlowerDeliveryDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory> sendToSelfBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory> ratingFeedbackFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory> ratingSelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory> ratingBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory> reportErrorFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory> signUpEmailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory> signUpNameFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory> signUpPasswordFragmentSubcomponentFactoryProvider;

    private Provider<PhotoFrameBus> providePhotoFrameBusProvider;

    private Provider<PhotoFramesDao> providePhotoFramesDaoProvider;

    /**
     * This is the RxJava 2 call adapter factory. See provideRxJavaCallAdpaterFactoryProvider for
     * the RxJava 1 counterpart.
     */
    private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdpaterFactoryProvider;

    private Provider<UploadOrderImagesUseCase> provideUploadOrderImagesUseCaseProvider;
    /**
     * A final reference to this same instance, fixed at construction. It can never point at a
     * different component.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<TemplatesRepository> templatesRepositoryProvider;

    private Provider<FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory> textEditorFragmentSubcomponentFactoryProvider;

    private Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

    private Provider<TextGeneratorRepository> textGeneratorRepositoryProvider;

    private Provider<FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory> themesFragmentSubcomponentFactoryProvider;

    private Provider<ThemesRepositoryRefactored> themesRepositoryRefactoredProvider;

    private Provider<ThemePrefs> themePrefsProvider;

    private Provider<TokenPrefs> tokenPrefsProvider;

    private Provider<TranslationsRepository> translationsRepositoryProvider;

    private Provider<ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory> tNPalette2021SubcomponentFactoryProvider;

    private Provider<ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory> tagSearchActivitySubcomponentFactoryProvider;

    private Provider<TagSearchAnalyticsInteractor> tagSearchAnalyticsInteractorProvider;

    private Provider<TagSearchViewModel> tagSearchViewModelProvider;

    private Provider<ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory> tagsListActivitySubcomponentFactoryProvider;

    private Provider<TagsListViewModel> tagsListViewModelProvider;

    private Provider<com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

    private Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

    private Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider;

    private Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider;

    private Provider<UpdateGreetingCardCaptionsUseCase> updateGreetingCardCaptionsUseCaseProvider;

    private Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

    private Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider;

    private Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider;

    private Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider;

    private Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider;

    private Provider<UpdatePostcardCaptionsUseCase> updatePostcardCaptionsUseCaseProvider;

    private Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

    private Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider;

    private Provider<TopUpCalculationUseCase> topUpCalculationUseCaseProvider;

    private Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

    private Provider<FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory> switchPaymentMethodFragmentSubcomponentFactoryProvider;

    private Provider<SwitchPaymentMethodViewModel> switchPaymentMethodViewModelProvider;

    private Provider<UserPrefs> userPrefsProvider;

    private Provider<UserSettingsAnalyticsInteractor> userSettingsAnalyticsInteractorProvider;

    private Provider<FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

    private Provider<FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory> yourChristmasListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory> videoDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory> themePickerFragmentSubcomponentFactoryProvider;

    private Provider<ThemePickerViewModel_AssistedFactory> themePickerViewModel_AssistedFactoryProvider;

    private Provider<ThemesPickerDataSource> themesPickerDataSourceProvider;

    private Provider<ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory> themesActivitySubcomponentFactoryProvider;

    private Provider<ThemesViewModel> themesViewModelProvider;

    private Provider<VideoDialogViewModel_AssistedFactory> videoDialogViewModel_AssistedFactoryProvider;

    private Provider<TextEditorViewModel> textEditorViewModelProvider;

    private Provider<FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory> unlimitedPaywallFragmentSubcomponentFactoryProvider;

    private Provider<UnlimitedPaywallViewModel_AssistedFactory> unlimitedPaywallViewModel_AssistedFactoryProvider;

    private Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractorProvider;

    /**
     * Several screens receive only this factory and build their view models through it, rather
     * than having each dependency injected directly.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The module fields are final and set once. presenterModule and managerModule are passed as
     * the first argument to the static factory methods below, so the module instance decides what
     * those factories return.
     */
    private final MapperModule mapperModule;

    private final ManagerModule managerModule;
    /**
     * Passed as the first argument to the PresenterModule factory so the module's own provide
     * method builds the ManageMembershipPresenter.
     */
    private final PresenterModule presenterModule;

    /**
     * Handed to ProductCheckoutStringFormatter as its Context.
     */
    private final Context application;

    /**
     * Unlike a Provider field, this method holds no reference between calls. Every call constructs
     * a new AccountPrefs, so two dependents get distinct objects backed by the same two preference
     * providers. The same applies to every private method below that calls new directly.
     */
    private AccountPrefs accountPrefs() {
      return new AccountPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * Java evaluates arguments left to right, so the dependencies are obtained in exactly this
     * order. If one of them throws, the later ones are never requested and no presenter is
     * returned. The argument order has to follow the parameter order of
     * providesAddCreditNewPresenter. Nothing is kept here between calls.
     */
    private AddCreditNewPresenter addCreditNewPresenter() {
      return PresenterModule_ProvidesAddCreditNewPresenterFactory.providesAddCreditNewPresenter(presenterModule, creditsRepository(), accountRepositoryProvider.get(), paymentRepository(), paymentRepositoryRefactoredProvider.get(), analyticsRepositoryProvider.get(), productRepository(), countryRepository(), provideCreditBusProvider.get(), provideTNAccountManagerProvider.get(), subscriptionRepositoryProvider.get(), promotionsRepositoryProvider.get(), creditsAnalyticsInteractor(), membershipPaywallUseCase());
    }

    /**
     * The default-message use case is obtained per call. The seven repositories come from
     * providers in the order the constructor expects.
     */
    private AddOrderAddressesCoroutinesUseCase addOrderAddressesCoroutinesUseCase() {
      return new AddOrderAddressesCoroutinesUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), canvasRepositoryRefactoredProvider.get(), photoFrameRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), gcDefaultMessageUseCase());
    }

    /**
     * The manager module's factory receives the module and eight dependencies in this order. Its
     * result is returned as is, and nothing is cached here, so each call asks the module again.
     */
    private ActivityStarterManager activityStarterManager() {
      return ManagerModule_ProvideActivityStarterManagerFactory.provideActivityStarterManager(managerModule, productRepository(), orderRepository(), imageRepository(), provideDownloadManagerProvider.get(), handwritingRepository(), templatesRepositoryProvider.get(), copyOrderUseCase(), photoFrameRepository());
    }

    /**
     * Besides the repositories, this use case takes the canvases DAO directly. The string
     * formatter is obtained through productCheckoutStringFormatter() on every call.
     */
    private AddCanvasGiftBoxUseCase addCanvasGiftBoxUseCase() {
      return new AddCanvasGiftBoxUseCase(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), provideCanvasesDaoProvider.get(), paymentRepositoryRefactoredProvider.get(), productCheckoutStringFormatter(), accountRepositoryRefactoredProvider.get());
    }

    /**
     * Eighteen dependencies are gathered on every call and a new presenter is constructed each
     * time. They are fetched left to right, so the payment-completion use case is requested last,
     * after every repository and analytics interactor before it.
     */
    private AddPaymentMethodPresenter addPaymentMethodPresenter() {
      return new AddPaymentMethodPresenter(paymentRepository(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), productRepository(), promotionsRepositoryProvider.get(), provideTNAccountManagerProvider.get(), analyticsRepositoryProvider.get(), providePaymentBusProvider.get(), accountRepositoryProvider.get(), addressRepository(), countryRepository(), addOnProductsRepositoryProvider.get(), experimentsRepositoryProvider.get(), expiredPaymentAnalyticsInteractor(), productFlowAnalyticsInteractor(), membershipAnalyticsInteractor(), purchaseAnalyticsInteractor(), provideCompletePaymentUseCaseProvider.get());
    }

    /**
     * A new AddressHttp per call. The REST API and error builder come through their providers, so
     * sharing between instances depends on those providers.
     */
    private AddressHttp addressHttp() {
      return new AddressHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    /**
     * Address prefs need only the Rx preferences wrapper, not the plain SharedPreferences
     * provider.
     */
    private AddressPrefs addressPrefs() {
      return new AddressPrefs(provideRxSharedPrefsProvider.get());
    }

    /**
     * Each call builds a fresh AddressHttp and AddressPrefs for the new repository. Two
     * repositories from separate calls therefore share only what the three DAO providers hand out.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(addressHttp(), provideAddressesDaoProvider.get(), addressPrefs(), provideRelationCategoriesDaoProvider.get(), provideRelationsDaoProvider.get());
    }

    /**
     * The map of child worker factories is obtained again on every call and handed to a new
     * AnalyticsWorkerFactory.
     */
    private AnalyticsWorkerFactory analyticsWorkerFactory() {
      return new AnalyticsWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * The tag mapper is created inline, so every ApiGiftToUiMapper owns its own
     * ApiGiftTagToUiMapper instead of sharing one. The formatter comes from giftFlowFormatter() on
     * each call.
     */
    private ApiGiftToUiMapper apiGiftToUiMapper() {
      return new ApiGiftToUiMapper(new ApiGiftTagToUiMapper(), giftFlowFormatter());
    }

    /**
     * A new interactor per call over the analytics sender from its provider.
     */
    private AppAnalyticsInteractor appAnalyticsInteractor() {
      return new AppAnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Wraps whatever set setOfAppInitializer() returns on this call. Two calls yield two
     * AppInitializers, each over its own set result.
     */
    private AppInitializers appInitializers() {
      return new AppInitializers(setOfAppInitializer());
    }

    /**
     * A new initializer per call, reading the account and device repositories through their
     * providers at construction time.
     */
    private AppsFlyerInitializer appsFlyerInitializer() {
      return new AppsFlyerInitializer(accountRepositoryProvider.get(), deviceRepositoryProvider.get());
    }

    /**
     * The gateway is built from payment prefs and payment HTTP obtained on this call. A second
     * call produces a second gateway.
     */
    private BraintreePaymentGateway braintreePaymentGateway() {
      return new BraintreePaymentGateway(paymentPrefs(), paymentHttp());
    }

    /**
     * The cancellation-offer use case combines legacy and refactored subscription repositories.
     * They are fetched in this order with the user-country use case and the credits repository
     * between them.
     */
    private BrightbackCancellationOfferUseCase brightbackCancellationOfferUseCase() {
      return new BrightbackCancellationOfferUseCase(subscriptionRepositoryProvider.get(), provideTNAccountManagerProvider.get(), provideGetUserCountryUseCaseProvider.get(), creditsRepository(), accountRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get());
    }

    /**
     * A new initializer per call. It only needs the account manager, fetched from its provider
     * when this method runs.
     */
    private BugsnagInitializer bugsnagInitializer() {
      return new BugsnagInitializer(provideTNAccountManagerProvider.get());
    }

    /**
     * Arguments are evaluated left to right. The repository helpers, such as orderRepository() and
     * productRepository(), build new instances before the later providers are asked for theirs.
     */
    private CTAButtonsPresenter cTAButtonsPresenter() {
      return PresenterModule_ProvideCTAButtonsPresenterFactory.provideCTAButtonsPresenter(presenterModule, orderRepository(), productRepository(), artworkRepositoryProvider.get(), imageRepository(), subscriptionRepositoryProvider.get(), providePromotionEnableUseCaseProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), provideHistoryCTABusProvider.get());
    }

    private CanvasAboutOrderUseCase canvasAboutOrderUseCase() {
      return new CanvasAboutOrderUseCase(orderRepositoryRefactoredProvider.get());
    }

    /**
     * This is the widest graph in the component. Each call constructs a new CreditsRepository,
     * CanvasRepository and several use cases, and each of those builds its own dependencies. For
     * example, creditsRepository() builds a GetProductContentUseCase, which in turn builds a
     * ConfigHttp. To make a presenter share one instance with another consumer, give that binding
     * a Provider field instead of a factory method.
     */
    private CanvasPresenter canvasPresenter() {
      return PresenterModule_ProvideCanvasPresenterFactory.provideCanvasPresenter(presenterModule, creditsRepository(), productRepository(), promotionsRepositoryProvider.get(), orderRepository(), analyticsRepositoryProvider.get(), paymentRepository(), subscriptionRepositoryProvider.get(), imageRepository(), addressRepository(), provideDeterminePromotionBundlePaymentUseCaseProvider.get(), provideGetUserCountryUseCaseProvider.get(), orderConfirmationUseCase(), provideUploadOrderImagesUseCaseProvider.get(), canvasRepository(), provideDownloadManagerProvider.get(), provideCanvasdBusProvider.get(), providePOPBusProvider.get(), provideControlBusProvider.get(), rafPopDialogUseCase(), productCheckoutBlocksUseCase(), addCanvasGiftBoxUseCase(), removeCanvasGiftBoxUseCase(), paymentRepositoryRefactoredProvider.get(), providePremiumBusProvider.get());
    }

    /**
     * canvasPresenter() also asks for orderRepository(), productRepository() and imageRepository()
     * directly. The instances it receives are separate objects from the ones built here for the
     * CanvasRepository.
     */
    private CanvasRepository canvasRepository() {
      return new CanvasRepository(provideTNAccountManagerProvider.get(), orderPrefs(), productRepository(), imageRepository(), orderRepository(), provideCanvasesDaoProvider.get(), provideAddressesDaoProvider.get());
    }

    private CheckoutAboutOrderUseCase checkoutAboutOrderUseCase() {
      // The four per-product about-order use cases are built fresh for this instance. Each
      // checkout use case therefore gets its own set of them.
      return new CheckoutAboutOrderUseCase(orderRepositoryRefactoredProvider.get(), postcardAboutOrderUseCase(), greetingCardAboutOrderUseCase(), canvasAboutOrderUseCase(), photoFramesAboutOrderUseCase());
    }

    private CheckoutAddSomethingDataUseCase checkoutAddSomethingDataUseCase() {
      // The membership formatter comes from a module method called inline, so every
      // CheckoutAddSomethingDataUseCase receives a new formatter. checkoutGiftsDataUseCase() calls
      // showGiftFlowUseCase() separately, so the two use cases do not share the object returned
      // here.
      return new CheckoutAddSomethingDataUseCase(accountRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), giftRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), incentiveOfferBannerUseCase(), ManagerModule_ProvideMembershipFormatterFactory.provideMembershipFormatter(managerModule), showGiftFlowUseCase(), membershipPaywallUseCase());
    }

    private CheckoutErrorAnalyticsInteractor checkoutErrorAnalyticsInteractor() {
      return new CheckoutErrorAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private CheckoutGiftsDataUseCase checkoutGiftsDataUseCase() {
      return new CheckoutGiftsDataUseCase(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), getGiftsForTagUseCase(), showGiftFlowUseCase());
    }

    private CheckoutPostageDateUseCase checkoutPostageDateUseCase() {
      return new CheckoutPostageDateUseCase(provideDeliveryInfoProvider.get(), getShipmentMethodsUseCase(), getCurrentOrderWithProductsUseCase(), giftRepositoryProvider.get(), updateOrderPostageDateUseCase());
    }

    private CheckoutRecipientsUseCase checkoutRecipientsUseCase() {
      return new CheckoutRecipientsUseCase(orderRepositoryRefactoredProvider.get());
    }

    private ChristmasEventMarkAsNotDoneUseCase christmasEventMarkAsNotDoneUseCase() {
      // The address repository reaches this use case twice: once directly and once inside
      // eventReminderMarkAsDoneUseCase(). Both come from addressRepositoryRefactoredProvider, so
      // whether they are the same object depends on that provider alone.
      return new ChristmasEventMarkAsNotDoneUseCase(addressRepositoryRefactoredProvider.get(), eventReminderMarkAsDoneUseCase());
    }

    private ConfigHttp configHttp() {
      // A new ConfigHttp is built on every call. It wraps whatever RestApi and ErrorBuilder the
      // providers return at that moment.
      return new ConfigHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    private ConnectedAccountsPresenter connectedAccountsPresenter() {
      return PresenterModule_ProvideConnectedAccountsPresenterFactory.provideConnectedAccountsPresenter(presenterModule, accountRepositoryProvider.get(), artworkRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    private ControlsPresenter controlsPresenter() {
      return PresenterModule_ProvidesControlsPresenterFactory.providesControlsPresenter(presenterModule, templatesRepositoryProvider.get(), productRepository(), orderRepository(), promotionsRepositoryProvider.get(), postcardRepository(), greetingCardRepository(), handwritingRepository(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), provideControlBusProvider.get(), imageRepository(), experimentsRepositoryProvider.get());
    }

    private CopyGreetingCardOrderUseCase copyGreetingCardOrderUseCase() {
      return new CopyGreetingCardOrderUseCase(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
    }

    private CopyOrderUseCase copyOrderUseCase() {
      // The postcard and greeting card copy use cases are built fresh for each CopyOrderUseCase.
      // All three take the same orderRepositoryRefactoredProvider.
      return new CopyOrderUseCase(orderRepositoryRefactoredProvider.get(), copyPostcardOrderUseCase(), copyGreetingCardOrderUseCase());
    }

    private CopyPostcardOrderUseCase copyPostcardOrderUseCase() {
      return new CopyPostcardOrderUseCase(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
    }

    private CountryRepository countryRepository() {
      // Takes accountPrefs() from a new call, so each CountryRepository gets its own prefs
      // wrapper.
      return new CountryRepository(accountPrefs());
    }

    private CreditLedgerPresenter creditLedgerPresenter() {
      return PresenterModule_ProvidesCreditLedgerPresenterFactory.providesCreditLedgerPresenter(presenterModule, accountRepositoryProvider.get(), orderRepository(), creditsRepository(), analyticsRepositoryProvider.get(), creditsAnalyticsInteractor());
    }

    private CreditPurchaseSuccessfulPresenter creditPurchaseSuccessfulPresenter() {
      return PresenterModule_ProvideCreditPurchaseSuccessfulPresenterFactory.provideCreditPurchaseSuccessfulPresenter(presenterModule, provideTNAccountManagerProvider.get(), analyticsRepositoryProvider.get(), creditsRepository(), paymentRepository(), subscriptionRepositoryProvider.get());
    }

    private CreditsAnalyticsInteractor creditsAnalyticsInteractor() {
      return new CreditsAnalyticsInteractor(analyticsSenderProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
    }

    private CreditsFormatter creditsFormatter() {
      // Called through the module with resources from the provider. A change of configuration is
      // reflected only in formatters built after provideResourcesProvider returns the new
      // Resources.
      return ManagerModule_ProvideCreditsFormatterFactory.provideCreditsFormatter(managerModule, provideResourcesProvider.get(), provideTNAccountManagerProvider.get());
    }

    private CreditsRepository creditsRepository() {
      // The bundle mapper comes from MapperModule on each call and is not shared between
      // CreditsRepository instances. Building this repository also builds the full
      // GetProductContentUseCase chain.
      return new CreditsRepository(provideTNAccountManagerProvider.get(), accountRepositoryProvider.get(), accountPrefs(), paymentPrefs(), providesBundlesDaoProvider.get(), provideBundlesHttpProvider.get(), MapperModule_ProvidesApiBundleToBundleMapperFactory.providesApiBundleToBundleMapper(mapperModule), getProductContentUseCase());
    }

    private DebugingAnalyticsInteractor debugingAnalyticsInteractor() {
      return new DebugingAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map holds injector factories keyed by class name, and it is always empty here.
      // Only entries keyed by Class in the first map can dispatch, so a type missing from that map
      // cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DownloadPanelsUseCase downloadPanelsUseCase() {
      return new DownloadPanelsUseCase(homeScreenRepositoryProvider.get(), provideDownloadManagerProvider.get());
    }

    private DraftsAnalyticsInteractor draftsAnalyticsInteractor() {
      return new DraftsAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private EnvelopeBackPresenter envelopeBackPresenter() {
      return PresenterModule_ProvideEnvelopeBackPresenterFactory.provideEnvelopeBackPresenter(presenterModule, orderRepository(), productRepository());
    }

    private EventReminderMarkAsDoneUseCase eventReminderMarkAsDoneUseCase() {
      return new EventReminderMarkAsDoneUseCase(addressRepositoryRefactoredProvider.get());
    }

    private EventReminderPrefs eventReminderPrefs() {
      // Receives the application context rather than an activity, so the prefs object does not
      // keep a reference to any screen. A new EventReminderPrefs is built on each call.
      return new EventReminderPrefs(application);
    }

    private ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor() {
      return new ExpiredPaymentAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private ExpiredPaymentCoordinator expiredPaymentCoordinator() {
      // Wraps the result of a fresh stripeHelper() call. Two coordinators built from separate
      // calls do not share a helper through this method.
      return new ExpiredPaymentCoordinator(stripeHelper());
    }

    private FeatureFlaggingInitializer featureFlaggingInitializer() {
      // Reads the device and account repositories from their providers at construction time. Any
      // later replacement of those bindings does not reach an initializer that has already been
      // built.
      return new FeatureFlaggingInitializer(deviceRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GcDefaultMessageUseCase gcDefaultMessageUseCase() {
      return new GcDefaultMessageUseCase(productRepositoryRefactoredProvider.get());
    }

    private GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase() {
      return new GetCurrentOrderWithProductsUseCase(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get());
    }

    private GetFindReferrerUrlUseCase getFindReferrerUrlUseCase() {
      return new GetFindReferrerUrlUseCase(referFriendRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GetGiftsForTagUseCase getGiftsForTagUseCase() {
      // The gift mapper is built fresh on each call. The order repository is passed so that gifts
      // can be resolved against the current order.
      return new GetGiftsForTagUseCase(giftRepositoryProvider.get(), apiGiftToUiMapper(), orderRepositoryRefactoredProvider.get());
    }

    private GetPostcardDefaultStamp getPostcardDefaultStamp() {
      return new GetPostcardDefaultStamp(productRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get());
    }

    private GetProductContentUseCase getProductContentUseCase() {
      // This is the deepest chain in the component: it builds two save use cases and a ConfigHttp,
      // then reads seven providers. It is reached from creditsRepository(), which
      // canvasPresenter(), creditLedgerPresenter() and creditPurchaseSuccessfulPresenter() call,
      // so each of those presenters pays for the full chain.
      return new GetProductContentUseCase(productRepositoryRefactoredProvider.get(), saveProductsUseCase(), saveShipmentMethodsUseCase(), provideCmsHttpProvider.get(), configHttp(), provideDownloadManagerProvider.get(), templatesRepositoryProvider.get(), specialPlacesRepositoryProvider.get(), artworkRepositoryProvider.get(), providePCFlowHowToVideosManagerProvider.get());
    }

    private GetReferrerDashboardUrlUseCase getReferrerDashboardUrlUseCase() {
      return new GetReferrerDashboardUrlUseCase(referFriendRepositoryProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GetShipmentMethodsUseCase getShipmentMethodsUseCase() {
      // Arguments must follow the constructor's parameter order. Swapping two arguments of
      // different types fails to compile, but swapping two of the same type would compile
      // silently, so keep the order when adding or removing one.
      return new GetShipmentMethodsUseCase(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get());
    }

    private GetSignInDataUseCase getSignInDataUseCase() {
      // Java evaluates these arguments left to right. The providers and helper methods are called
      // in this order, and if one throws, the ones after it are never called. The legacy and
      // refactored account repositories are different types, and both are passed.
      return new GetSignInDataUseCase(subscriptionRepositoryProvider.get(), provideSyncAddressesUseCaseProvider.get(), downloadPanelsUseCase(), productRepository(), creditsRepository(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), deviceRepositoryProvider.get(), addressRepository(), addOnProductsRepositoryProvider.get(), saveBlocksUseCase(), paymentRepositoryRefactoredProvider.get(), getProductContentUseCase(), accountRepositoryRefactoredProvider.get(), getReferrerDashboardUrlUseCase());
    }

    private GetStartUpAssetsDataUseCase getStartUpAssetsDataUseCase() {
      return new GetStartUpAssetsDataUseCase(downloadPanelsUseCase(), deviceRepositoryProvider.get(), saveBlocksUseCase(), getProductContentUseCase());
    }

    private GetStartUpDataUseCase getStartUpDataUseCase() {
      // Like the sign-in use case, this one gets the legacy subscription and account repositories
      // alongside the refactored account and payment repositories. Each get() is a separate call
      // to its provider.
      return new GetStartUpDataUseCase(deviceRepositoryProvider.get(), photoFiltersRepositoryProvider.get(), subscriptionRepositoryProvider.get(), creditsRepository(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), experimentsRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), christmasEventMarkAsNotDoneUseCase(), provideSyncAddressesUseCaseProvider.get(), addressRepository(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), getReferrerDashboardUrlUseCase());
    }

    private GetStartUpFeatureFlaggedDataUseCase getStartUpFeatureFlaggedDataUseCase() {
      return new GetStartUpFeatureFlaggedDataUseCase(deviceRepositoryProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private GetStringsUseCase getStringsUseCase() {
      return new GetStringsUseCase(translationsRepository());
    }

    private GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase() {
      return new GetStripePaymentMethodSetupTokenUseCase(paymentRepositoryRefactoredProvider.get());
    }

    private GetThemeProductsUseCase getThemeProductsUseCase() {
      // This gets both productRepository() and the refactored product repository provider, so it
      // depends on two separate product sources.
      return new GetThemeProductsUseCase(provideGetUserCountryUseCaseProvider.get(), productRepository(), productRepositoryRefactoredProvider.get());
    }

    private GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase() {
      return new GetUsedPremiumFeaturesUseCase(orderRepositoryRefactoredProvider.get(), subscriptionRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), getPostcardDefaultStamp());
    }

    private GiftFlowFormatter giftFlowFormatter() {
      return new GiftFlowFormatter(provideTNAccountManagerProvider.get());
    }

    private GooglePayInitializer googlePayInitializer() {
      return new GooglePayInitializer(paymentRepository());
    }

    private GreetingCardAboutOrderUseCase greetingCardAboutOrderUseCase() {
      return new GreetingCardAboutOrderUseCase(orderRepositoryRefactoredProvider.get());
    }

    private GreetingCardPrefs greetingCardPrefs() {
      // The Rx wrapper and the plain SharedPreferences come from two separate providers, and both
      // must be present to build the prefs object.
      return new GreetingCardPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    private ImageRepository imageRepository() {
      return new ImageRepository(provideImageContentProvider.get(), provideImagesDaoProvider.get());
    }

    private GreetingCardRepository greetingCardRepository() {
      // orderRepository() is called afresh on each build, so every greeting card repository made
      // here gets whatever that method returns at that moment.
      return new GreetingCardRepository(provideGreetingCardsDaoProvider.get(), orderRepository(), provideAddressesDaoProvider.get());
    }

    private HandwritingRepository handwritingRepository() {
      return new HandwritingRepository(provideHandwritingStylesDaoProvider.get());
    }

    private HistoryAnalyticsInteractor historyAnalyticsInteractor() {
      return new HistoryAnalyticsInteractor(analyticsSenderProvider.get());
    }

    private IncentiveOfferBannerUseCase incentiveOfferBannerUseCase() {
      return new IncentiveOfferBannerUseCase(subscriptionRepositoryProvider.get());
    }

    private IncentiveOfferPresenter incentiveOfferPresenter() {
      // The payment repository here comes from paymentRepository(), not
      // paymentRepositoryRefactoredProvider. It has the same source as the one
      // GooglePayInitializer gets, not the one the Stripe setup token use case gets.
      return new IncentiveOfferPresenter(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), paymentRepository(), analyticsRepositoryProvider.get(), provideControlBusProvider.get(), provideDeterminePromotionBundlePaymentUseCaseProvider.get(), providePremiumBusProvider.get(), membershipAnalyticsInteractor());
    }

    /**
     * Assigns every subcomponent factory provider, 100 in all. The signature carries four pairs of
     * modules that share a simple name: NetworkModule, RestApiModule, InterceptorsModule and
     * DatabaseModule. In each pair one comes from com.jalmevel.android.di.modules and the other
     * is written fully qualified from a com.jalmevel.android.modules package, with a 2 added to
     * its parameter name. The two members of a pair are different types, so passing one in the
     * other's place is a compile error. The body does not depend on the order of its own
     * statements, because each assignment only builds an anonymous provider and none of them reads
     * another field while being built.
     */
    private void initialize(final PrefsModule prefsModule, final AppModule appModule,
        final NetworkModule networkModule, final RestApiModule restApiModule,
        final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModule2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2,
        final CmsApiModule cmsApiModule, final HttpModule httpModule,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2,
        final DatabaseModule databaseModule, final PresenterModule presenterModule,
        final UseCaseModule useCaseModule, final BusModule busModule,
        final ManagerModule managerModule,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2,
        final MapperModule mapperModule, final AnalyticsModule analyticsModule,
        final Context application) {
      // Assigning the provider does no work beyond allocating one small anonymous object. The
      // factory is built only when get() is called, so the 100 assignments here create 100
      // providers and no factories.
      this.paywallPanelFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory>() {
        // get() is the only method javax.inject.Provider declares. Each anonymous class overrides
        // it with a return type narrowed to its own subcomponent Factory, which Java allows for an
        // overriding method.
        @Override
        public FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory get() {
          // A new factory object is created on every get() call, and nothing here caches it, so
          // two get() calls return two distinct objects. The anonymous class reaches
          // appComponentImpl through the captured AppComponentImpl.this, so the field is read when
          // get() runs, not when the provider is assigned. Whatever that field holds at call time
          // is what the factory receives.
          return new PaywallPanelFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The paywall, discounted paywall, feature paywall, unlimited paywall, paywall FAQ and
      // paywall panel each have their own subcomponent type and their own provider. They share no
      // factory, so adding, removing or retyping one leaves the others untouched.
      this.paywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory get() {
          return new PaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.discountedPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory get() {
          return new DiscountedPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.reportErrorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory get() {
          return new ReportErrorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.quickStartProductFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory get() {
          return new QuickStartProductFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.photoPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory get() {
          return new PhotoPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.featurePaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory get() {
          return new FeaturePaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.paywallFaqFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory get() {
          return new PaywallFaqFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.unlimitedPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory get() {
          return new UnlimitedPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.creditUpsellFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory get() {
          return new CreditUpsellFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingV2TrialFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory get() {
          return new OnBoardingV2TrialFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The seven event reminder entries start here and run through the anniversary popup. Their
      // builder names carry no "Fragment" suffix, and the subcomponent, field and factory names
      // follow the builder names exactly.
      this.eventRemindersDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory get() {
          return new EventRemindersDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersListSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory get() {
          return new EventRemindersListSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateBirthdaySubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory get() {
          return new EventRemindersCreateBirthdaySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateAnniversarySubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory get() {
          return new EventRemindersCreateAnniversarySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersCreateCustomEventSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory get() {
          return new EventRemindersCreateCustomEventSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersAddBirthdayPopupSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory get() {
          return new EventRemindersAddBirthdayPopupSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventRemindersAddAnniversaryPopupSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory get() {
          return new EventRemindersAddAnniversaryPopupSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingVideoScreenFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory get() {
          return new OnBoardingVideoScreenFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory get() {
          return new AddressFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressListContainerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory get() {
          return new AddressListContainerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addressSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory get() {
          return new AddressSearchFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.userProfileFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory get() {
          return new UserProfileFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.managePaymentMethodsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory get() {
          return new ManagePaymentMethodsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.eventsCalendarFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory get() {
          return new EventsCalendarFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.occasionPanelsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory get() {
          return new OccasionPanelsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.christmasListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory get() {
          return new ChristmasListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cancelMembershipFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory get() {
          return new CancelMembershipFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.yourChristmasListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory get() {
          return new YourChristmasListFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.onBoardingV2RelationshipsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory get() {
          return new OnBoardingV2RelationshipsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftVariantDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory get() {
          return new GiftVariantDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory get() {
          return new GiftDetailsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.giftsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory get() {
          return new GiftsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.flowerShopFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory get() {
          return new FlowerShopFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cardEnvelopeReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory get() {
          return new CardEnvelopeReviewFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder class here is GreetingCardPackSelectionFragment, but its nested subcomponent
      // is GcPackMessageSelectionFragmentSubcomponent, and the field and factory class take the
      // subcomponent's name. Renaming either side means changing the field type, the anonymous
      // Provider type, the get() return type and the constructed factory together.
      this.gcPackMessageSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory get() {
          return new GcPackMessageSelectionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.sendToSelfBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory get() {
          return new SendToSelfBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.addCardPaymentMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory get() {
          return new AddCardPaymentMethodFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.scheduledFlowerDeliveryDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory get() {
          return new ScheduledFlowerDeliveryDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.paymentMethodPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory get() {
          return new PaymentMethodPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.videoDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory get() {
          return new VideoDialogFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cardFrontReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory get() {
          return new CardFrontReviewFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.postcardAddMapBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory get() {
          return new PostcardAddMapBottomSheetFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.greetingCardAddMessageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory get() {
          return new GreetingCardAddMessageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowConfirmationV2FragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory get() {
          return new ProductFlowConfirmationV2FragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder is ProductFlowReviewFragment while the subcomponent, field and factory are all
      // named ProductFlowCheckoutFragment. This entry is separate from
      // checkoutFragmentSubcomponentFactoryProvider and
      // checkoutFragmentV2SubcomponentFactoryProvider, which are assigned further down.
      this.productFlowCheckoutFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory get() {
          return new ProductFlowCheckoutFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.postcardAddMessageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory get() {
          return new PostcardAddMessageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowAddImageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory get() {
          return new ProductFlowAddImageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory get() {
          return new ProductFlowPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowMainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory get() {
          return new ProductFlowMainFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.productFlowLoadingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory get() {
          return new ProductFlowLoadingFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingFeedbackFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory get() {
          return new RatingFeedbackFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingSelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory get() {
          return new RatingSelectionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.ratingBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory get() {
          return new RatingBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.historyTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory get() {
          return new HistoryTabFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.crossSaleFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory get() {
          return new CrossSaleFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.imagePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory get() {
          return new ImagePickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The five PF entries use three spellings: "Pf" in the builder class name, "PF" in the
      // subcomponent and factory class names, and "pF" in the field name, since the field
      // lowercases only the first letter. Search with all three when tracing one of them.
      this.pFAddAddressControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory get() {
          return new PFAddAddressControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddAddressFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory get() {
          return new PFAddAddressFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddImageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory get() {
          return new PFAddImageFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddInlayFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory get() {
          return new PFAddInlayFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.pFAddInlayControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory get() {
          return new PFAddInlayControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // BaseFragment gets its own subcomponent like any other entry here, and no other provider in
      // this method refers to it.
      this.baseFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory get() {
          return new BaseFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.checkoutFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory get() {
          return new CheckoutFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The V2 subcomponent is nested in FragmentBuilder_CheckoutFragmentV2, not in
      // FragmentBuilder_CheckoutFragment, so the two checkout entries are unrelated types with
      // separate fields and factories.
      this.checkoutFragmentV2SubcomponentFactoryProvider = new Provider<FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory>() {
        @Override
        public FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory get() {
          return new CheckoutFragmentV2SubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.switchPaymentMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory get() {
          return new SwitchPaymentMethodFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.memberTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory get() {
          return new MemberTabFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The image controls entry is assigned apart from the other four PF entries. Its position
      // makes no difference, because no assignment here depends on another.
      this.pFAddImageControlsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory get() {
          return new PFAddImageControlsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.accountBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory get() {
          return new AccountBottomSheetFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.incentiveOfferBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory get() {
          return new IncentiveOfferBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The field name lowercases only the leading G of GCPacks, giving gCPacks. It is a different
      // entry from gcPackMessageSelectionFragmentSubcomponentFactoryProvider, which belongs to the
      // GreetingCardPackSelectionFragment builder.
      this.gCPacksMessageOptionsBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory get() {
          return new GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signInConflictFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory get() {
          return new SignInConflictFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory get() {
          return new SignUpEmailFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory get() {
          return new SignUpPasswordFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.signUpNameFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory get() {
          return new SignUpNameFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.changeEmailFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory get() {
          return new ChangeEmailFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.connectedAccountsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory get() {
          return new ConnectedAccountsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.settingsOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory get() {
          return new SettingsOptionsFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.myPermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory get() {
          return new MyPermissionFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.textEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory get() {
          return new TextEditorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingPaywallFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory get() {
          return new MembershipGiftingPaywallFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory get() {
          return new MembershipGiftingFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.membershipGiftingPanelFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory get() {
          return new MembershipGiftingPanelFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory get() {
          return new InviteBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteGetStartedFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory get() {
          return new InviteGetStartedFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory get() {
          return new InviteFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.inviteConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory get() {
          return new InviteConfirmationFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder class is named InviteErrorActivity, yet what it nests is
      // InviteErrorFragmentSubcomponent. The field and factory follow the subcomponent name, so
      // search by "InviteErrorFragment" to find them.
      this.inviteErrorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory get() {
          return new InviteErrorFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.familyAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory get() {
          return new FamilyAccountFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.familyAccountFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory get() {
          return new FamilyAccountFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.editBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory get() {
          return new EditBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The three help-centre contact entries below take their field names from the ContactUs
      // subcomponents, not from the HelpContactUs and HelpCentreContact builder classes that nest
      // them. For the same reason their fields are declared among the "c" entries near the top of
      // the class.
      this.contactUsBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory get() {
          return new ContactUsBottomSheetSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contactUsFormFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory get() {
          return new ContactUsFormFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contactUsSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory get() {
          return new ContactUsSuccessFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.helpCentreHomeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory get() {
          return new HelpCentreHomeFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.helpCentreArticleFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory get() {
          return new HelpCentreArticleFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The builder is MembershipDiscountV2Fragment, but its subcomponent inserts "Paywall" as
      // MembershipDiscountPaywallV2FragmentSubcomponent. The field and factory follow the
      // subcomponent spelling.
      this.membershipDiscountPaywallV2FragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory get() {
          return new MembershipDiscountPaywallV2FragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.relationshipPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory get() {
          return new RelationshipPickerFragmentSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // This is the last of the 100 assignments. A new entry needs a field with the same Provider
      // type argument and an assignment in this method. The same nested Factory type must appear
      // in the field, the anonymous Provider, the get() return and the constructed factory, and a
      // mismatch in any of them fails to compile.
      this.addRelationshipBottomSheetDialogSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory get() {
          return new AddRelationshipBottomSheetDialogSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
    }

    // Wires the subcomponent factories and the network, prefs, database, analytics and manager providers.
    @SuppressWarnings("unchecked")
    private void initialize2(final PrefsModule prefsModule, final AppModule appModuleParam, final NetworkModule networkModule, final RestApiModule restApiModule, final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule, final com.jalmevel.android.modules.network.di.NetworkModule networkModule2, final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2, final CmsApiModule cmsApiModule, final HttpModule httpModule, final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2, final DatabaseModule databaseModule, final PresenterModule presenterModule, final UseCaseModule useCaseModule, final BusModule busModule, final ManagerModule managerModule, final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2, final MapperModule mapperModule, final AnalyticsModule analyticsModule, final Context applicationParam) {
      // Each anonymous provider returns a new subcomponent factory on every get() and is not
      // memoized. Nothing is created until get() is called. Each factory keeps appComponentImpl,
      // so the subcomponents it builds can reach this component's bindings.
      this.aboutActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory get() {
          return new AboutActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addCreditNewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory get() {
          return new AddCreditNewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressEmptyListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory get() {
          return new AddressEmptyListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.addressFormActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory get() {
          return new AddressFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory get() {
          return new AddressListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.addressListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory get() {
          return new AddressListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alreadyCodeRedeemedErrorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory get() {
          return new AlreadyCodeRedeemedErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.baseActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory get() {
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.blocksFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory get() {
          return new BlocksFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cancelMembershipActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory get() {
          return new CancelMembershipActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.cardSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory get() {
          return new CardSelectorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.cardTypePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory get() {
          return new CardTypePickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.cardTypePickerFragmentV2SubcomponentFactoryProvider = new Provider<FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory>() {
        @Override
        public FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory get() {
          return new CardTypePickerFragmentV2SubcomponentFactory(appComponentImpl);
        }
      };
      this.christmasListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory get() {
          return new ChristmasListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.currencyMismatchErrorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory get() {
          return new CurrencyMismatchErrorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.devToolsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory get() {
          return new DevToolsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.eventsCalendarActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory get() {
          return new EventsCalendarActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.expiredPaymentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory get() {
          return new ExpiredPaymentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyAccountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory get() {
          return new FamilyAccountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyPlansPaywallActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory get() {
          return new FamilyPlansPaywallActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.familyRecipientActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory get() {
          return new FamilyRecipientActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.freeTrialPaywallV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory get() {
          return new FreeTrialPaywallV2ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.freeTrialPaywallV3ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory get() {
          return new FreeTrialPaywallV3ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.giftImageReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory get() {
          return new GiftImageReviewFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.giftingFlowActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory get() {
          return new GiftingFlowActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent is ThemePickerFragment while its builder is
      // FragmentBuilder_GiftThemePickerFragment.
      this.themePickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory get() {
          return new ThemePickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The subcomponent is HelpCentreActivity while its builder is
      // ActivityBuilder_PreHelpDeskActivity.
      this.helpCentreActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory get() {
          return new HelpCentreActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.managePaymentMethodsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory get() {
          return new ManagePaymentMethodsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipDiscountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory get() {
          return new MembershipDiscountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipGiftingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory get() {
          return new MembershipGiftingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipGiftingRecipientActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory get() {
          return new MembershipGiftingRecipientActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.membershipPromotionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory get() {
          return new MembershipPromotionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.missingNameActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory get() {
          return new MissingNameActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.nestedPanelsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory get() {
          return new NestedPanelsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The builder is spelled OnboardingActivity and the subcomponent OnBoardingActivity; the
      // casing differs.
      this.onBoardingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory get() {
          return new OnBoardingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.onBoardingV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory get() {
          return new OnBoardingV2ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.productFlowActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory get() {
          return new ProductFlowActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.promotionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory get() {
          return new PromotionsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.referFriendActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory get() {
          return new ReferFriendActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.relationshipPickerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory get() {
          return new RelationshipPickerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The builder is ActivityBuilder_SaleActivityA while the subcomponent is
      // SaleActivitySubcomponent.
      this.saleActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory get() {
          return new SaleActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.shipmentMethodPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory get() {
          return new ShipmentMethodPickerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
          return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tNPalette2021SubcomponentFactoryProvider = new Provider<ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory>() {
        @Override
        public ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory get() {
          return new TNPalette2021SubcomponentFactory(appComponentImpl);
        }
      };
      this.tagSearchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory get() {
          return new TagSearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tagsListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory get() {
          return new TagsListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.themesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory get() {
          return new ThemesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.themesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory get() {
          return new ThemesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.userProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory get() {
          return new UserProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.payWallV3MainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory get() {
          return new PayWallV3MainFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The application Context provider is created here, inside the argument list, and every
      // later line that passes applicationProvider reads this field. A factory's create call
      // captures whatever the field holds at that moment. A line moved above this one would
      // capture null and fail only when its get() runs. InstanceFactory.create rejects a null
      // Context, so applicationParam must be non-null.
      this.provideTNAccountManagerProvider = DoubleCheck.provider(ManagerModule_ProvideTNAccountManagerFactory.create(managerModule, (applicationProvider = InstanceFactory.create(applicationParam))));
      // Each interceptor of the first stack is memoized, so any builder that receives it gets the
      // same instance.
      this.providesTimeoutInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesTimeoutInterceptorFactory.create(interceptorsModule));
      this.providesAddHeadersInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesAddHeadersInterceptorFactory.create(interceptorsModule));
      // The Chucker interceptor needs the Context. It is also handed to the second stack's
      // builder, so both OkHttp builders hold this one memoized instance.
      this.providesChuckerInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesChuckerInterceptorFactory.create(interceptorsModule, applicationProvider));
      // The OkHttp builder provider is assigned inline, before the client factory receives it. It
      // captures the timeout, header and Chucker interceptor providers, so the three assignments
      // above must stay before this line, or the builder is wired with null providers. Builder and
      // client are both memoized, so all users of this stack share one client.
      this.providesRestApiOkHttpClientProvider = DoubleCheck.provider(RestApiModule_ProvidesRestApiOkHttpClientFactory.create(restApiModule, providesRestApiOkHttpBuilderProvider = DoubleCheck.provider(RestApiModule_ProvidesRestApiOkHttpBuilderFactory.create(restApiModule, providesTimeoutInterceptorProvider, providesAddHeadersInterceptorProvider, providesChuckerInterceptorProvider)), applicationProvider));
      // The converter is used only by the first stack. The second stack takes a Gson provider
      // instead.
      this.providesGsonConverterProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonConverterFactory.create(networkModule));
      // This older RxJava call adapter goes only to the first stack's Retrofit.
      this.provideRxJavaCallAdpaterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory.create(networkModule));
      // This adapter comes from networkModule2, yet the first stack's Retrofit uses it too.
      this.provideRxJava2CallAdpaterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory.create(networkModule2));
      // Assigned inline, innermost first: the Retrofit provider is built from the client, the Gson
      // converter and both call adapters, then wrapped by the REST service provider. This Retrofit
      // receives both the RxJava and the RxJava2 adapter, whereas the second stack's Retrofit
      // receives only the RxJava2 one.
      this.provideRestApiServiceProvider = DoubleCheck.provider(RestApiModule_ProvideRestApiServiceFactory.create(restApiModule, providesRetrofitRestApiProvider = DoubleCheck.provider(RestApiModule_ProvidesRetrofitRestApiFactory.create(restApiModule, providesRestApiOkHttpClientProvider, providesGsonConverterProvider, provideRxJavaCallAdpaterFactoryProvider, provideRxJava2CallAdpaterFactoryProvider))));
      // A single memoized error builder is shared by the payment and order HTTP providers on the
      // first stack.
      this.providesErrorBuilderProvider = DoubleCheck.provider(NetworkModule_ProvidesErrorBuilderFactory.create(networkModule));
      // These shared preferences are memoized and built from the application Context.
      this.provideSharedPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideSharedPrefsFactory.create(prefsModule, applicationProvider));
      // This wraps the shared preferences from the line above, so that line must come first.
      this.provideRxSharedPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideRxSharedPrefsFactory.create(prefsModule, provideSharedPrefsProvider));
      // This provider is not wrapped in DoubleCheck, so each get() asks PaymentPrefs_Factory anew.
      // Both inputs are memoized, so every result shares the same shared-preferences objects.
      this.paymentPrefsProvider = PaymentPrefs_Factory.create(provideRxSharedPrefsProvider, provideSharedPrefsProvider);
      // This provider is unscoped, like paymentPrefsProvider. It needs only the Rx shared
      // preferences.
      this.checkoutPrefsProvider = CheckoutPrefs_Factory.create(provideRxSharedPrefsProvider);
      // Built on the first stack's REST service and error builder, so both must be assigned above.
      // It is not memoized: each get() asks PaymentHttp_Factory again. It is a separate provider
      // from providePaymentHttpProvider, which sits on the second stack's REST service.
      this.paymentHttpProvider = PaymentHttp_Factory.create(provideRestApiServiceProvider, providesErrorBuilderProvider);
      // A second network stack starts here, built from the modules.network.di package. It has its
      // own timeout and header interceptors. It shares the memoized Chucker interceptor and the
      // RxJava2 call adapter with the first stack, so those objects are single instances across
      // both stacks.
      this.providesTimeoutInterceptorProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesTimeoutInterceptorFactory.create(interceptorsModule2));
      // This header interceptor depends on TokenPrefs, assigned inline, while the first stack's
      // header interceptor takes only its module. TokenPrefs is not memoized, so each get() on
      // tokenPrefsProvider asks its factory afresh.
      this.providesAddHeadersInterceptorProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.InterceptorsModule_ProvidesAddHeadersInterceptorFactory.create(interceptorsModule2, tokenPrefsProvider = TokenPrefs_Factory.create(applicationProvider)));
      // Unlike the first stack's builder, this one also receives the Context. It reuses
      // providesChuckerInterceptorProvider, so the Chucker line must stay above it.
      this.providesRestApiOkHttpBuilderProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvidesRestApiOkHttpBuilderFactory.create(restApiModule2, providesTimeoutInterceptorProvider2, providesAddHeadersInterceptorProvider2, providesChuckerInterceptorProvider, applicationProvider));
      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModule2));
      // Three providers are created here from the innermost argument outward: the second Retrofit,
      // its REST service, and then the payment HTTP provider on top. This Retrofit takes
      // providesGsonProvider rather than the converter provider, and receives the OkHttp builder
      // itself rather than a built client. Each step is memoized.
      this.providePaymentHttpProvider = DoubleCheck.provider(HttpModule_ProvidePaymentHttpFactory.create(httpModule, provideRestApiServiceProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvideRestApiServiceFactory.create(restApiModule2, providesRetrofitRestApiProvider2 = DoubleCheck.provider(com.jalmevel.android.modules.network.di.RestApiModule_ProvidesRetrofitRestApiFactory.create(restApiModule2, providesRestApiOkHttpBuilderProvider2, providesGsonProvider, provideRxJava2CallAdpaterFactoryProvider))))));
      // A single memoized database. Every DAO provider below reads provideAppDatabaseProvider, so
      // this line must precede them. All DAOs therefore come from the same database instance.
      this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModule2, applicationProvider));
      this.providePaymentMethodsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePaymentMethodsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      // The Braintree gateway takes paymentPrefsProvider and paymentHttpProvider, so both must be
      // set before this line. It uses the first stack's payment HTTP provider, not
      // providePaymentHttpProvider. The gateway itself is memoized, so every user gets the same
      // instance.
      this.provideBraintreePaymentGatewayProvider = DoubleCheck.provider(ManagerModule_ProvideBraintreePaymentGatewayFactory.create(managerModule, paymentPrefsProvider, paymentHttpProvider));
      // The memoized GPay client is built from the application Context.
      this.provideGPayClientProvider = DoubleCheck.provider(ManagerModule_ProvideGPayClientFactory.create(managerModule, applicationProvider));
      // Firebase and Facebook clients are built from the Context. The AppsFlyer and Amplitude
      // factories take only the analytics module.
      this.firebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FirebaseAnalyticsFactory.create(analyticsModule, applicationProvider));
      this.facebookAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FacebookAnalyticsFactory.create(analyticsModule, applicationProvider));
      this.appsflyerAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_AppsflyerAnalyticsFactory.create(analyticsModule));
      this.amplitudeAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_AmplitudeAnalyticsFactory.create(analyticsModule));
      // The sender receives the Context and all four analytics clients, so those four assignments
      // must stay above it. It is memoized, so the app has one sender holding one instance of each
      // client.
      this.analyticsSenderProvider = DoubleCheck.provider(AnalyticsSender_Factory.create(applicationProvider, firebaseAnalyticsProvider, facebookAnalyticsProvider, appsflyerAnalyticsProvider, amplitudeAnalyticsProvider));
      // This provider is unscoped, and it reads the same memoized Rx shared preferences as the
      // payment and checkout prefs.
      this.orderPrefsProvider = OrderPrefs_Factory.create(provideRxSharedPrefsProvider);
      // OrderHttp shares the first stack's REST service and error builder with
      // paymentHttpProvider. It is not memoized.
      this.orderHttpProvider = OrderHttp_Factory.create(provideRestApiServiceProvider, providesErrorBuilderProvider);
      // The remaining DAO providers each depend only on the database module and the database
      // provider. Their order among themselves does not matter. Each is memoized, so one DAO
      // instance serves every user.
      this.provideOrdersDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOrdersDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideOrdersShipmentDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideOrdersShipmentDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.providePostcardsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePostcardsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideGreetingCardsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGreetingCardsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideCanvasesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCanvasesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.providePhotoFramesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePhotoFramesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideImagesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideImagesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideHandwritingStylesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHandwritingStylesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideAddressesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddressesDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideTemplatesV2DaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplatesV2DaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideTemplateCaptionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplateCaptionsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
      this.provideViewportsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideViewportsDaoFactory.create(databaseModule2, provideAppDatabaseProvider));
    }

    /**
     * Continues the wiring. Parameters ending in 2 are the com.jalmevel.android.modules.* classes
     * that share a simple name with the di.modules ones, for example DatabaseModule and
     * modules.database.di.DatabaseModule; passing the wrong one calls the other module's provide
     * method. Fields read here but not assigned here, such as provideAppDatabaseProvider,
     * tokenPrefsProvider, provideRestApiServiceProvider2 and provideTNAccountManagerProvider, must
     * already be set when this method runs.
     */
    private void initialize3(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final RestApiModule restApiModuleParam,
        final ThirdPartyApiModule thirdPartyApiModuleParam,
        final InterceptorsModule interceptorsModuleParam,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
        final CmsApiModule cmsApiModuleParam, final HttpModule httpModuleParam,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
        final DatabaseModule databaseModuleParam, final PresenterModule presenterModuleParam,
        final UseCaseModule useCaseModuleParam, final BusModule busModuleParam,
        final ManagerModule managerModuleParam,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
        final MapperModule mapperModuleParam, final AnalyticsModule analyticsModuleParam,
        final Context applicationParam) {
      // These three DAOs come first because OrdersManager, ProductRepositoryRefactored and
      // AddressRepositoryRefactored below all read them.
      this.provideProductOptionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProductOptionsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideRelationsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRelationsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideRelationCategoriesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRelationCategoriesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Unscoped, so each get() builds a new OrdersManager. The scoped OrderRepositoryRefactored
      // on the next line asks only once and therefore keeps a single manager.
      this.ordersManagerProvider = OrdersManager_Factory.create(this.provideOrdersDaoProvider, this.providePostcardsDaoProvider, this.provideGreetingCardsDaoProvider, this.provideCanvasesDaoProvider, this.providePhotoFramesDaoProvider, this.provideImagesDaoProvider, this.provideHandwritingStylesDaoProvider, this.provideAddressesDaoProvider, this.provideTemplatesV2DaoProvider, this.provideTemplateCaptionsDaoProvider, this.provideViewportsDaoProvider, this.provideProductOptionsDaoProvider, this.provideRelationsDaoProvider, this.provideRelationCategoriesDaoProvider);
      // Reads ordersManagerProvider, so the line above must stay above it. The up-sell mapper
      // factory takes no inputs.
      this.orderRepositoryRefactoredProvider = DoubleCheck.provider(OrderRepositoryRefactored_Factory.create(this.orderPrefsProvider, this.orderHttpProvider, this.provideOrdersDaoProvider, this.provideOrdersShipmentDaoProvider, this.ordersManagerProvider, ApiOrderUpSellToDbUpSellMapper_Factory.create()));
      // Product HTTP is built on provideRestApiServiceProvider2, not on
      // provideRestApiServiceProvider, which the network.managers HTTP classes use.
      this.provideProductHttpProvider = DoubleCheck.provider(HttpModule_ProvideProductHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Prefs wrappers are unscoped. Each injection gets a new wrapper over the same two shared
      // preference providers.
      this.productPrefsProvider = ProductPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.provideProductsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProductsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideShipmentMethodsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideShipmentMethodsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.productRepositoryRefactoredProvider = DoubleCheck.provider(ProductRepositoryRefactored_Factory.create(this.provideProductHttpProvider, this.productPrefsProvider, this.provideProductsDaoProvider, this.provideProductOptionsDaoProvider, this.provideShipmentMethodsDaoProvider));
      // Unscoped interactor that reads the scoped order and product repositories, so both must be
      // assigned above it.
      this.productFlowAnalyticsInteractorProvider = ProductFlowAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.orderRepositoryRefactoredProvider, this.productRepositoryRefactoredProvider);
      // Reads productFlowAnalyticsInteractorProvider from the line above and must stay below it.
      // paymentHttpProvider and providePaymentHttpProvider are two distinct fields and both are
      // passed.
      this.paymentRepositoryRefactoredProvider = DoubleCheck.provider(PaymentRepositoryRefactored_Factory.create(this.paymentPrefsProvider, this.checkoutPrefsProvider, this.paymentHttpProvider, this.providePaymentHttpProvider, this.providePaymentMethodsDaoProvider, this.provideBraintreePaymentGatewayProvider, this.provideGPayClientProvider, this.productFlowAnalyticsInteractorProvider, this.firebaseAnalyticsProvider));
      this.accountPrefsProvider = AccountPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.countryRepositoryProvider = CountryRepository_Factory.create(this.accountPrefsProvider);
      // Unscoped, so each get() calls the module method again. In this method its only consumer is
      // the scoped third-party OkHttp client below, which asks once.
      this.provideCacheProvider = ThirdPartyApiModule_ProvideCacheFactory.create(thirdPartyApiModuleParam, this.applicationProvider);
      // Scoped cache interceptor from the modules.network.di InterceptorsModule
      // (interceptorsModuleParam2).
      this.providesCacheInterceptorProvider = DoubleCheck.provider(InterceptorsModule_ProvidesCacheInterceptorFactory.create(interceptorsModuleParam2));
      // Third-party chain: cache and interceptors feed the client, the client feeds Retrofit, and
      // Retrofit feeds the REST interface. Every step is scoped, so GooglePhotosHttp and the
      // refer-friend HTTP share one client and one Retrofit instance.
      this.provideThirdPartyApiOkHttpClientProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory.create(thirdPartyApiModuleParam, this.provideCacheProvider, this.providesTimeoutInterceptorProvider2, this.providesCacheInterceptorProvider, this.providesChuckerInterceptorProvider));
      this.providesRetrofitThirdPartyApiProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory.create(thirdPartyApiModuleParam, this.provideThirdPartyApiOkHttpClientProvider, this.providesGsonProvider, this.provideRxJava2CallAdpaterFactoryProvider));
      this.provideRestApi3rdPartyProvider = DoubleCheck.provider(ThirdPartyApiModule_ProvideRestApi3rdPartyFactory.create(thirdPartyApiModuleParam, this.providesRetrofitThirdPartyApiProvider));
      // Unscoped wrapper over the scoped third-party REST interface.
      this.googlePhotosHttpProvider = GooglePhotosHttp_Factory.create(this.provideRestApi3rdPartyProvider, this.providesErrorBuilderProvider);
      // Device HTTP and user HTTP take tokenPrefsProvider in addition to the REST service.
      this.provideDeviceHttpProvider = DoubleCheck.provider(HttpModule_ProvideDeviceHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.tokenPrefsProvider));
      this.configHttpProvider = ConfigHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.devicePrefsProvider = DevicePrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Scoped. Reads the device HTTP, config HTTP and device prefs assigned just above.
      this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create(this.provideDeviceHttpProvider, this.configHttpProvider, this.devicePrefsProvider, this.paymentPrefsProvider, this.tokenPrefsProvider, this.providesGsonProvider));
      // A single AnalyticsRepository instance that receives the analytics sender and the Facebook,
      // Firebase and Amplitude clients.
      this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create(this.analyticsSenderProvider, this.facebookAnalyticsProvider, this.firebaseAnalyticsProvider, this.amplitudeAnalyticsProvider));
      this.promotionPrefsProvider = PromotionPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.promotionHttpProvider = PromotionHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.providePromotionsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePromotionsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideDownloadManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDownloadManagerFactory.create(managerModuleParam));
      this.photoFramePrefsProvider = PhotoFramePrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.postcardPrefsProvider = PostcardPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.greetingCardPrefsProvider = GreetingCardPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Legacy ProductRepository is unscoped. PromotionsRepository below captures one instance of
      // it.
      this.productRepositoryProvider = ProductRepository_Factory.create(this.provideOrdersDaoProvider, this.photoFramePrefsProvider, this.productPrefsProvider, this.postcardPrefsProvider, this.greetingCardPrefsProvider, this.provideProductsDaoProvider, this.provideProductOptionsDaoProvider, this.provideShipmentMethodsDaoProvider);
      this.provideUserCodesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserCodesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.membershipGiftingAnalyticsInteractorProvider = MembershipGiftingAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
      // Reads the analytics repository, the legacy product repository and the membership gifting
      // interactor, so all three must be assigned first.
      this.promotionsRepositoryProvider = DoubleCheck.provider(PromotionsRepository_Factory.create(this.analyticsRepositoryProvider, this.promotionPrefsProvider, this.promotionHttpProvider, this.providePromotionsDaoProvider, this.provideDownloadManagerProvider, this.productRepositoryProvider, this.provideUserCodesDaoProvider, this.membershipGiftingAnalyticsInteractorProvider));
      this.provideUserHttpProvider = DoubleCheck.provider(HttpModule_ProvideUserHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.tokenPrefsProvider));
      this.providesAccountDataToApiUserMapperProvider = MapperModule_ProvidesAccountDataToApiUserMapperFactory.create(mapperModuleParam);
      this.providesApiCreditLogToCreditLogMapperProvider = MapperModule_ProvidesApiCreditLogToCreditLogMapperFactory.create(mapperModuleParam);
      // Reads the country, device, analytics and promotions repositories and GooglePhotosHttp,
      // which are all set above. SubscriptionRepository and the sync addresses use case read this
      // field later, so it must stay ahead of them.
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepository_Factory.create(this.provideTNAccountManagerProvider, this.countryRepositoryProvider, this.googlePhotosHttpProvider, this.deviceRepositoryProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.provideUserHttpProvider, this.providesAccountDataToApiUserMapperProvider, this.providesApiCreditLogToCreditLogMapperProvider, this.accountPrefsProvider, this.tokenPrefsProvider));
      // Built from the application context only, unlike the prefs above, which wrap the shared
      // preference providers.
      this.userPrefsProvider = UserPrefs_Factory.create(this.applicationProvider);
      // The refactored account repository uses a smaller set: user HTTP, account prefs, user prefs
      // and the account manager.
      this.accountRepositoryRefactoredProvider = DoubleCheck.provider(AccountRepositoryRefactored_Factory.create(this.provideUserHttpProvider, this.accountPrefsProvider, this.userPrefsProvider, this.provideTNAccountManagerProvider));
      this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam, this.applicationProvider));
      // CMS chain: a builder with the timeout and Chucker interceptors, then a client that also
      // gets the application context, then Retrofit, CMSApi and CmsHttp. Each step is scoped, so
      // photo filters, translations and templates share one CMS client.
      this.providesCmsApiOkHttpBuilderProvider = DoubleCheck.provider(CmsApiModule_ProvidesCmsApiOkHttpBuilderFactory.create(cmsApiModuleParam, this.providesTimeoutInterceptorProvider2, this.providesChuckerInterceptorProvider));
      this.providesCmsApiOkHttpClientProvider = DoubleCheck.provider(CmsApiModule_ProvidesCmsApiOkHttpClientFactory.create(cmsApiModuleParam, this.providesCmsApiOkHttpBuilderProvider, this.applicationProvider));
      this.providesRetrofitCmsApiProvider = DoubleCheck.provider(CmsApiModule_ProvidesRetrofitCmsApiFactory.create(cmsApiModuleParam, this.providesCmsApiOkHttpClientProvider, this.providesGsonProvider, this.provideRxJava2CallAdpaterFactoryProvider));
      this.provideCmsApiServiceProvider = DoubleCheck.provider(CmsApiModule_ProvideCmsApiServiceFactory.create(cmsApiModuleParam, this.providesRetrofitCmsApiProvider));
      this.provideCmsHttpProvider = DoubleCheck.provider(HttpModule_ProvideCmsHttpFactory.create(httpModuleParam, this.provideCmsApiServiceProvider));
      this.provideTranslationsProvider = DoubleCheck.provider(DatabaseModule_ProvideTranslationsFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideImageFiltersDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideImageFiltersDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.photoFiltersRepositoryProvider = DoubleCheck.provider(PhotoFiltersRepository_Factory.create(this.provideCmsHttpProvider, this.provideImageFiltersDaoProvider));
      this.membershipHttpProvider = MembershipHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideMembershipPlanGroupsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanGroupsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlanSetsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanSetsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlansDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlansDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipPlanComponentsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipPlanComponentsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideUserMembershipDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserMembershipDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideMembershipInvitesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMembershipInvitesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Refer-friend HTTP is built on the third-party REST interface, not on either main REST
      // service.
      this.provideReferFriendHttpProvider = DoubleCheck.provider(HttpModule_ProvideReferFriendHttpFactory.create(httpModuleParam, this.provideRestApi3rdPartyProvider));
      this.referFriendPrefsProvider = ReferFriendPrefs_Factory.create(this.applicationProvider);
      this.referFriendRepositoryProvider = DoubleCheck.provider(ReferFriendRepository_Factory.create(this.provideReferFriendHttpProvider, this.referFriendPrefsProvider));
      // Reads referFriendRepositoryProvider and accountRepositoryRefactoredProvider, so both must
      // be assigned above it.
      this.provideReportOrderForRAFUseCasProvider = DoubleCheck.provider(UseCaseModule_ProvideReportOrderForRAFUseCasFactory.create(useCaseModuleParam, this.referFriendRepositoryProvider, this.accountRepositoryRefactoredProvider));
      this.membershipPrefsProvider = MembershipPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      // Takes the legacy accountRepositoryProvider and the RAF use case from the lines above.
      // Moving it higher would pass null providers.
      this.subscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRepository_Factory.create(this.membershipHttpProvider, this.accountRepositoryProvider, this.provideMembershipPlanGroupsDaoProvider, this.provideMembershipPlanSetsDaoProvider, this.provideMembershipPlansDaoProvider, this.provideMembershipPlanComponentsDaoProvider, this.provideUserMembershipDaoProvider, this.provideMembershipInvitesDaoProvider, this.provideReportOrderForRAFUseCasProvider, this.membershipPrefsProvider, this.accountPrefsProvider, this.paymentPrefsProvider));
      this.providesBundlesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesBundlesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideBundlesHttpProvider = DoubleCheck.provider(HttpModule_ProvideBundlesHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      this.provideTemplateGroupsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplateGroupsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideTemplatesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideTemplatesDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideFontsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFontsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // Unscoped. The scoped TemplatesRepository on the next line captures one instance of it.
      this.translationsRepositoryProvider = TranslationsRepository_Factory.create(this.provideResourcesProvider, this.provideCmsHttpProvider, this.provideTranslationsProvider);
      this.templatesRepositoryProvider = DoubleCheck.provider(TemplatesRepository_Factory.create(this.provideTemplateGroupsDaoProvider, this.provideTemplatesDaoProvider, this.provideViewportsDaoProvider, this.provideTemplateCaptionsDaoProvider, this.provideFontsDaoProvider, this.provideDownloadManagerProvider, this.provideCmsHttpProvider, this.translationsRepositoryProvider));
      this.provideSpecialPlaceDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpecialPlaceDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideSpecialPlacesGroupDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSpecialPlacesGroupDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.specialPlacesRepositoryProvider = DoubleCheck.provider(SpecialPlacesRepository_Factory.create(this.provideSpecialPlaceDaoProvider, this.provideSpecialPlacesGroupDaoProvider));
      this.provideArtWorkDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideArtWorkDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideArtWorkGroupDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideArtWorkGroupDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // The StorIO resolver comes from the di.modules DatabaseModule (databaseModuleParam), not
      // from modules.database.di. The image content provider on the next line wraps it.
      this.provideStorIOContentResolverProvider = DoubleCheck.provider(DatabaseModule_ProvideStorIOContentResolverFactory.create(databaseModuleParam, this.applicationProvider));
      this.provideImageContentProvider = DoubleCheck.provider(DatabaseModule_ProvideImageContentProviderFactory.create(databaseModuleParam, this.provideStorIOContentResolverProvider));
      this.illustrationsPrefsProvider = IllustrationsPrefs_Factory.create(this.provideRxSharedPrefsProvider, this.provideSharedPrefsProvider);
      this.provideAssetsHttpProvider = DoubleCheck.provider(HttpModule_ProvideAssetsHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Reads the artwork DAOs, the image content provider, the illustrations prefs and the assets
      // HTTP, which are all assigned just above.
      this.artworkRepositoryProvider = DoubleCheck.provider(ArtworkRepository_Factory.create(this.provideArtWorkDaoProvider, this.provideArtWorkGroupDaoProvider, this.provideTemplatesV2DaoProvider, this.provideImageContentProvider, this.illustrationsPrefsProvider, this.provideAssetsHttpProvider, this.provideDownloadManagerProvider));
      this.provideExperimentHttpProvider = DoubleCheck.provider(HttpModule_ProvideExperimentHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      this.provideExperimentsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideExperimentsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.experimentsRepositoryProvider = DoubleCheck.provider(ExperimentsRepository_Factory.create(this.provideExperimentHttpProvider, this.provideExperimentsDaoProvider));
      // Needs experimentsRepositoryProvider from the line above, plus postcard prefs, analytics
      // and the download manager.
      this.providePCFlowHowToVideosManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePCFlowHowToVideosManagerFactory.create(managerModuleParam, this.postcardPrefsProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.provideDownloadManagerProvider, this.provideTNAccountManagerProvider));
      this.addOnProductHttpProvider = AddOnProductHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideAddOnProductSetsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddOnProductSetsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.provideAddOnProductsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAddOnProductsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      this.addOnProductsRepositoryProvider = DoubleCheck.provider(AddOnProductsRepository_Factory.create(this.addOnProductHttpProvider, this.provideAddOnProductSetsDaoProvider, this.provideAddOnProductsDaoProvider));
      // Takes only the Rx shared prefs provider, unlike the other prefs wrappers.
      this.addressPrefsProvider = AddressPrefs_Factory.create(this.provideRxSharedPrefsProvider);
      this.addressHttpProvider = AddressHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.provideAddressHttpProvider = DoubleCheck.provider(HttpModule_ProvideAddressHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
      // Both address use cases are built on the modules.network.http AddressHttp, not on the
      // network.managers one.
      this.addressSearchUseCaseProvider = AddressSearchUseCase_Factory.create(this.provideAddressHttpProvider);
      this.addressRetrieveUseCaseProvider = AddressRetrieveUseCase_Factory.create(this.provideAddressHttpProvider);
      // Receives both AddressHttp types and both use cases, so it must come after all four.
      this.addressRepositoryRefactoredProvider = DoubleCheck.provider(AddressRepositoryRefactored_Factory.create(this.provideAddressesDaoProvider, this.addressPrefsProvider, this.addressHttpProvider, this.provideAddressHttpProvider, this.provideTNAccountManagerProvider, this.provideRelationsDaoProvider, this.provideRelationCategoriesDaoProvider, this.addressSearchUseCaseProvider, this.addressRetrieveUseCaseProvider));
      // Reads the scoped address repository and the legacy account repository.
      this.provideSyncAddressesUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSyncAddressesUseCaseFactory.create(useCaseModuleParam, this.addressRepositoryRefactoredProvider, this.accountRepositoryProvider, this.analyticsSenderProvider));
      this.panelsHttpProvider = PanelsHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
      this.providePanelsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePanelsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
      // A scoped home screen repository over an unscoped panels HTTP, so it keeps the single
      // PanelsHttp it gets first.
      this.homeScreenRepositoryProvider = DoubleCheck.provider(HomeScreenRepository_Factory.create(this.panelsHttpProvider, this.providePanelsDaoProvider));
      // Last assignment here. Any wiring that reads blocksHttpProvider has to run after it.
      this.blocksHttpProvider = BlocksHttp_Factory.create(this.provideRestApiServiceProvider, this.providesErrorBuilderProvider);
    }

        /**
         * Wires a later part of the graph. Every provider field read here must already be assigned
         * when this runs, for example provideAppDatabaseProvider, provideRxSharedPrefsProvider and
         * provideTNAccountManagerProvider. A factory's create copies the field's current value, so
         * a field that is still null at that moment stays null inside the factory, and the failure
         * only shows on the first get(). The same rule fixes the order of the statements inside
         * this method.
         */
        private void initialize4(final PrefsModule prefsModuleParam,
                final AppModule appModuleParam, final NetworkModule networkModuleParam,
                final RestApiModule restApiModuleParam,
                final ThirdPartyApiModule thirdPartyApiModuleParam,
                final InterceptorsModule interceptorsModuleParam,
                final com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
                final com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
                final CmsApiModule cmsApiModuleParam, final HttpModule httpModuleParam,
                final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
                final DatabaseModule databaseModuleParam, final PresenterModule presenterModuleParam,
                final UseCaseModule useCaseModuleParam, final BusModule busModuleParam,
                final ManagerModule managerModuleParam,
                final com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
                final MapperModule mapperModuleParam,
                final AnalyticsModule analyticsModuleParam,
                final Context applicationParam) {
            // The four DAOs are scoped, so each is taken from the database once and then reused.
            // All four go through provideAppDatabaseProvider, so they share whatever database that
            // provider returns.
            this.provideContentTagsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideContentTagsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideBlockDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBlockDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideBlockItemDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBlockItemDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            this.provideThemeItemsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideThemeItemsDaoFactory.create(databaseModuleParam2, this.provideAppDatabaseProvider));
            // Unscoped, so every get() wraps the shared preference source in a new ThemePrefs. It
            // must be assigned before the next line, which captures it.
            this.themePrefsProvider = ThemePrefs_Factory.create(this.provideRxSharedPrefsProvider);
            // Reads the four DAO providers and themePrefsProvider assigned just above.
            // getContentTagsUseCaseProvider and getThemeUseCaseProvider capture this field further
            // down, so moving this line below them would hand them null.
            this.blocksRepositoryProvider = DoubleCheck.provider(BlocksRepository_Factory.create(this.blocksHttpProvider, this.provideContentTagsDaoProvider, this.provideBlockDaoProvider, this.provideBlockItemDaoProvider, this.provideThemeItemsDaoProvider, this.themePrefsProvider));
            this.provideAnalyticsHttpProvider = DoubleCheck.provider(HttpModule_ProvideAnalyticsHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2, this.userPrefsProvider, this.applicationProvider));
            // The graph supplies only Gson and the analytics HTTP client to this factory. The
            // analytics HTTP provider must be assigned on the line before.
            this.analyticsWorker_AssistedFactoryProvider = AnalyticsWorker_AssistedFactory_Factory.create(this.providesGsonProvider, this.provideAnalyticsHttpProvider);
            this.provideDeviceImageHelperProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceImageHelperFactory.create(managerModuleParam, this.applicationProvider));
            // Depends on the device image helper assigned one line above. The template repository
            // on the next line depends on this provider in turn, so these three lines keep this
            // order.
            this.imageRepositoryRefactoredProvider = DoubleCheck.provider(ImageRepositoryRefactored_Factory.create(this.applicationProvider, this.provideImagesDaoProvider, this.provideDeviceImageHelperProvider, this.provideDownloadManagerProvider));
            this.templateRepositoryRefactoredProvider = DoubleCheck.provider(TemplateRepositoryRefactored_Factory.create(this.provideTemplatesV2DaoProvider, this.imageRepositoryRefactoredProvider, this.provideTemplateGroupsDaoProvider, this.provideDownloadManagerProvider));
            // Scoped, so every consumer of the patch builder gets the same instance.
            this.providesPatchBuilderProvider = DoubleCheck.provider(NetworkModule_ProvidesPatchBuilderFactory.create(networkModuleParam));
            // Unscoped use cases like this one are rebuilt on each get(), so every view model that
            // asks for one gets its own.
            this.signInUseCaseProvider = SignInUseCase_Factory.create(this.accountRepositoryProvider, this.analyticsRepositoryProvider);
            // Providers from MapperModule are unscoped, and each get() calls the module method
            // again. The mappers on these lines feed saveProductsUseCaseProvider and
            // creditsRepositoryProvider, so they must be assigned before those.
            this.providesApiBundleToBundleMapperProvider = MapperModule_ProvidesApiBundleToBundleMapperFactory.create(mapperModuleParam);
            this.providesApiProductToDbMapperProvider = MapperModule_ProvidesApiProductToDbMapperFactory.create(mapperModuleParam);
            this.providesApiProductDisplayInfoToProductDisplayMapperProvider = MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory.create(mapperModuleParam);
            this.providesApiProductOptionsMapperProvider = MapperModule_ProvidesApiProductOptionsMapperFactory.create(mapperModuleParam);
            this.providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider = MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory.create(mapperModuleParam);
            this.saveProductsUseCaseProvider = SaveProductsUseCase_Factory.create(this.productRepositoryRefactoredProvider, this.providesApiProductToDbMapperProvider, this.providesApiProductDisplayInfoToProductDisplayMapperProvider, this.providesApiProductOptionsMapperProvider, this.providesApiTextEditorConfigurationToTextEditorConfigurationMapperProvider, this.providesGsonProvider, this.provideDownloadManagerProvider, this.provideTNAccountManagerProvider, this.countryRepositoryProvider);
            // The shipment mapper provider is assigned inside the argument list. Java evaluates
            // that assignment first, so the use case receives the same provider that ends up in
            // the field.
            this.saveShipmentMethodsUseCaseProvider = SaveShipmentMethodsUseCase_Factory.create(this.providesShipmentMethodApisToShipmentMethodMapperProvider = MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory.create(mapperModuleParam), this.provideShipmentMethodsDaoProvider);
            // Order matters along this chain. The save-products and save-shipment use cases feed
            // this one, which feeds creditsRepositoryProvider, then signUpUseCaseProvider, then
            // onBoardingViewModelProvider. Moving any link below the one that reads it leaves a
            // null in that factory.
            this.getProductContentUseCaseProvider = GetProductContentUseCase_Factory.create(this.productRepositoryRefactoredProvider, this.saveProductsUseCaseProvider, this.saveShipmentMethodsUseCaseProvider, this.provideCmsHttpProvider, this.configHttpProvider, this.provideDownloadManagerProvider, this.templatesRepositoryProvider, this.specialPlacesRepositoryProvider, this.artworkRepositoryProvider, this.providePCFlowHowToVideosManagerProvider);
            // Unscoped, so each consumer gets its own CreditsRepository. Only what its scoped
            // dependencies hold is shared between those instances.
            this.creditsRepositoryProvider = CreditsRepository_Factory.create(this.provideTNAccountManagerProvider, this.accountRepositoryProvider, this.accountPrefsProvider, this.paymentPrefsProvider, this.providesBundlesDaoProvider, this.provideBundlesHttpProvider, this.providesApiBundleToBundleMapperProvider, this.getProductContentUseCaseProvider);
            this.promotionAnalyticsInteractorProvider = PromotionAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.onBoardingAnalyticsInteractorProvider = OnBoardingAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.signUpUseCaseProvider = SignUpUseCase_Factory.create(this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.creditsRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.promotionAnalyticsInteractorProvider, this.onBoardingAnalyticsInteractorProvider);
            this.socialAuthUseCaseProvider = SocialAuthUseCase_Factory.create(this.accountRepositoryProvider);
            // The gift content and membership HTTP clients both build on
            // provideRestApiServiceProvider2 and are scoped, so one client of each kind serves the
            // whole component.
            this.provideGiftContentHttpProvider = DoubleCheck.provider(HttpModule_ProvideGiftContentHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
            // Scoped. One gift repository is shared by the sign-up gift check, the gifts-for-tag
            // use case, the flower shop blocks and the up-sell analytics below.
            this.giftRepositoryProvider = DoubleCheck.provider(GiftRepository_Factory.create(this.provideGiftContentHttpProvider, this.provideTNAccountManagerProvider));
            // Scoped. The single cached instance keeps the repositories it received on its first
            // get() for the life of the component.
            this.provideGetUserCountryUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserCountryUseCaseFactory.create(useCaseModuleParam, this.countryRepositoryProvider, this.accountRepositoryProvider, this.provideTNAccountManagerProvider));
            this.getAreGiftsSupportedForSignUpUserUseCaseProvider = GetAreGiftsSupportedForSignUpUserUseCase_Factory.create(this.giftRepositoryProvider, this.provideGetUserCountryUseCaseProvider);
            this.provideMembershipHttpProvider = DoubleCheck.provider(HttpModule_ProvideMembershipHttpFactory.create(httpModuleParam, this.provideRestApiServiceProvider2));
            this.subscriptionRepositoryRefactoredProvider = DoubleCheck.provider(SubscriptionRepositoryRefactored_Factory.create(this.membershipPrefsProvider, this.provideMembershipHttpProvider, this.provideUserMembershipDaoProvider, this.provideMembershipPlanComponentsDaoProvider, this.provideMembershipPlanGroupsDaoProvider, this.provideMembershipPlanSetsDaoProvider, this.provideMembershipPlansDaoProvider, this.paymentPrefsProvider));
            this.braintreePaymentGatewayProvider = BraintreePaymentGateway_Factory.create(this.paymentPrefsProvider, this.paymentHttpProvider);
            // Unscoped and built over the unscoped Braintree gateway. Every get() makes a new
            // PaymentRepository together with a new gateway.
            this.paymentRepositoryProvider = PaymentRepository_Factory.create(this.paymentHttpProvider, this.configHttpProvider, this.accountPrefsProvider, this.paymentPrefsProvider, this.braintreePaymentGatewayProvider, this.paymentRepositoryRefactoredProvider);
            this.greetingCardRepositoryRefactoredProvider = DoubleCheck.provider(GreetingCardRepositoryRefactored_Factory.create(this.provideGreetingCardsDaoProvider));
            // View model providers in this method are unscoped, so each get() builds a fresh view
            // model along with fresh copies of its unscoped dependencies. Only the
            // DoubleCheck-wrapped dependencies are shared between screens.
            this.onBoardingViewModelProvider = OnBoardingViewModel_Factory.create(this.signInUseCaseProvider, this.signUpUseCaseProvider, this.socialAuthUseCaseProvider, this.getAreGiftsSupportedForSignUpUserUseCaseProvider, this.subscriptionRepositoryProvider, this.subscriptionRepositoryRefactoredProvider, this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.analyticsRepositoryProvider, this.productRepositoryProvider, this.experimentsRepositoryProvider, this.homeScreenRepositoryProvider, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.greetingCardRepositoryRefactoredProvider, this.giftRepositoryProvider, this.onBoardingAnalyticsInteractorProvider);
            // Scoped sale repository. It must be assigned before saleViewModelProvider, which
            // captures it three lines down.
            this.saleRepositoryProvider = DoubleCheck.provider(SaleRepository_Factory.create(this.provideCmsHttpProvider, this.countryRepositoryProvider, this.accountRepositoryProvider, this.provideTNAccountManagerProvider));
            this.purchaseAnalyticsInteractorProvider = PurchaseAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.saleAnalyticsInteractorProvider = SaleAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.saleViewModelProvider = SaleViewModel_Factory.create(this.saleRepositoryProvider, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.analyticsRepositoryProvider, this.purchaseAnalyticsInteractorProvider, this.saleAnalyticsInteractorProvider);
            this.userSettingsAnalyticsInteractorProvider = UserSettingsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.settingsViewModelProvider = SettingsViewModel_Factory.create(this.accountRepositoryProvider, this.artworkRepositoryProvider, this.analyticsRepositoryProvider, this.provideTNAccountManagerProvider, this.userSettingsAnalyticsInteractorProvider);
            this.membershipAnalyticsInteractorProvider = MembershipAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.incentiveOfferViewModelProvider = IncentiveOfferViewModel_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.paymentRepositoryProvider, this.analyticsRepositoryProvider, this.membershipAnalyticsInteractorProvider);
            this.gCPacksMessageOptionsViewModelProvider = GCPacksMessageOptionsViewModel_Factory.create(this.analyticsRepositoryProvider);
            // Unscoped module provision, so the module creates a new validator on every get().
            this.provideSignUpConfirmCountryValidatorProvider = ManagerModule_ProvideSignUpConfirmCountryValidatorFactory.create(managerModuleParam);
            this.provideGetUserStateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetUserStateUseCaseFactory.create(useCaseModuleParam, this.countryRepositoryProvider));
            this.addressFormAnalyticsInteractorProvider = AddressFormAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.countrySelectionViewModelProvider = CountrySelectionViewModel_Factory.create(this.provideGetUserCountryUseCaseProvider, this.provideSignUpConfirmCountryValidatorProvider, this.provideGetUserStateUseCaseProvider, this.countryRepositoryProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.provideTNAccountManagerProvider, this.addressFormAnalyticsInteractorProvider);
            // Must come before orderRepositoryProvider, which captures it on the next line.
            this.imageRepositoryProvider = ImageRepository_Factory.create(this.provideImageContentProvider, this.provideImagesDaoProvider);
            // The report-issue view model, the legacy greeting card repository, the rating use
            // case, the main view model and the checkout path all capture this provider. It
            // therefore has to stay above all of them.
            this.orderRepositoryProvider = OrderRepository_Factory.create(this.orderPrefsProvider, this.orderHttpProvider, this.analyticsRepositoryProvider, this.imageRepositoryProvider, this.ordersManagerProvider);
            this.reportIssueViewModelProvider = ReportIssueViewModel_Factory.create(this.orderRepositoryProvider, this.analyticsRepositoryProvider);
            this.incentiveOfferUseCaseProvider = IncentiveOfferUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.addressRepositoryProvider = AddressRepository_Factory.create(this.addressHttpProvider, this.provideAddressesDaoProvider, this.addressPrefsProvider, this.provideRelationCategoriesDaoProvider, this.provideRelationsDaoProvider);
            this.greetingCardRepositoryProvider = GreetingCardRepository_Factory.create(this.provideGreetingCardsDaoProvider, this.orderRepositoryProvider, this.provideAddressesDaoProvider);
            this.showRatingPeriodicUseCaseProvider = ShowRatingPeriodicUseCase_Factory.create(this.accountRepositoryProvider, this.orderRepositoryProvider);
            this.membershipPaymentFailureUIUseCaseProvider = MembershipPaymentFailureUIUseCase_Factory.create(this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.accountRepositoryProvider, this.paymentRepositoryRefactoredProvider);
            // Reads blocksRepositoryProvider, so this line must stay below the point where that
            // field is assigned.
            this.getContentTagsUseCaseProvider = GetContentTagsUseCase_Factory.create(this.blocksRepositoryProvider);
            this.mainScreenAnalyticsInteractorProvider = MainScreenAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.managePaymentMethodsAnalyticsInteractorProvider = ManagePaymentMethodsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.draftsAnalyticsInteractorProvider = DraftsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.giftFlowFormatterProvider = GiftFlowFormatter_Factory.create(this.provideTNAccountManagerProvider);
            // The tag mapper factory is created inline and kept in no field, so it is reachable
            // only through the gift mapper.
            this.apiGiftToUiMapperProvider = ApiGiftToUiMapper_Factory.create(ApiGiftTagToUiMapper_Factory.create(), this.giftFlowFormatterProvider);
            // Must precede flowerShopBlocksUseCaseProvider, which receives this provider as well
            // as the gift mapper.
            this.getGiftsForTagUseCaseProvider = GetGiftsForTagUseCase_Factory.create(this.giftRepositoryProvider, this.apiGiftToUiMapperProvider, this.orderRepositoryRefactoredProvider);
            this.flowerShopBlocksUseCaseProvider = FlowerShopBlocksUseCase_Factory.create(this.giftRepositoryProvider, this.getGiftsForTagUseCaseProvider, this.apiGiftToUiMapperProvider);
            this.giftingUpSellsAnalyticsInteractorProvider = GiftingUpSellsAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.giftRepositoryProvider);
            this.familyPlanAnalyticsInteractorProvider = FamilyPlanAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.getReferrerDashboardUrlUseCaseProvider = GetReferrerDashboardUrlUseCase_Factory.create(this.referFriendRepositoryProvider, this.accountRepositoryRefactoredProvider);
            // Feeds membershipPaywallUseCaseProvider on the next line.
            this.getPostcardDefaultStampProvider = GetPostcardDefaultStamp_Factory.create(this.productRepositoryRefactoredProvider, this.artworkRepositoryProvider);
            // Shared by the main view model and the account bottom sheet view model. Both capture
            // it below, so it must be assigned before them.
            this.membershipPaywallUseCaseProvider = MembershipPaywallUseCase_Factory.create(this.orderRepositoryRefactoredProvider, this.subscriptionRepositoryRefactoredProvider, this.subscriptionRepositoryProvider, this.productRepositoryRefactoredProvider, this.getPostcardDefaultStampProvider);
            this.getThemeUseCaseProvider = GetThemeUseCase_Factory.create(this.blocksRepositoryProvider, this.artworkRepositoryProvider);
            // Every argument must already be assigned at this point. That includes the gift,
            // paywall, theme and referrer providers wired just above, because this factory copies
            // all of them at once.
            this.mainViewModelProvider = MainViewModel_Factory.create(this.subscriptionRepositoryProvider, this.orderRepositoryProvider, this.orderRepositoryRefactoredProvider, this.promotionsRepositoryProvider, this.incentiveOfferUseCaseProvider, this.analyticsRepositoryProvider, this.productRepositoryProvider, this.addOnProductsRepositoryProvider, this.creditsRepositoryProvider, this.addressRepositoryProvider, this.addressRepositoryRefactoredProvider, this.greetingCardRepositoryProvider, this.blocksRepositoryProvider, this.accountRepositoryProvider, this.showRatingPeriodicUseCaseProvider, this.membershipPaymentFailureUIUseCaseProvider, this.getContentTagsUseCaseProvider, this.mainScreenAnalyticsInteractorProvider, this.managePaymentMethodsAnalyticsInteractorProvider, this.draftsAnalyticsInteractorProvider, this.subscriptionRepositoryRefactoredProvider, this.flowerShopBlocksUseCaseProvider, this.giftingUpSellsAnalyticsInteractorProvider, this.familyPlanAnalyticsInteractorProvider, this.getReferrerDashboardUrlUseCaseProvider, this.membershipPaywallUseCaseProvider, this.getThemeUseCaseProvider, this.paymentRepositoryRefactoredProvider);
            this.getPanelsUseCaseProvider = GetPanelsUseCase_Factory.create(this.homeScreenRepositoryProvider, this.promotionsRepositoryProvider);
            this.memberUpgradeOfferBannerUseCaseProvider = MemberUpgradeOfferBannerUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            this.provideMembershipFormatterProvider = ManagerModule_ProvideMembershipFormatterFactory.create(managerModuleParam);
            this.membershipDiscountAnalyticsInteractorProvider = MembershipDiscountAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            this.panelsViewModelProvider = PanelsViewModel_Factory.create(this.getPanelsUseCaseProvider, this.memberUpgradeOfferBannerUseCaseProvider, this.subscriptionRepositoryProvider, this.provideMembershipFormatterProvider, this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.membershipDiscountAnalyticsInteractorProvider);
            this.freeTrialPayWallV3AnalyticsInteractorProvider = FreeTrialPayWallV3AnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.accountRepositoryProvider, this.subscriptionRepositoryProvider);
            // Scoped but fed by unscoped repositories. The one cached use case keeps the
            // repository instances it received on its first get() for the life of the component,
            // while other consumers receive new ones.
            this.provideDeterminePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeterminePaymentUseCaseFactory.create(useCaseModuleParam, this.creditsRepositoryProvider, this.paymentRepositoryProvider, this.analyticsRepositoryProvider, this.promotionsRepositoryProvider, this.productRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.orderRepositoryProvider));
            // Reuses getProductContentUseCaseProvider from above, and must precede
            // membershipCheckoutUseCaseProvider, which captures it.
            this.changeMembershipUseCaseProvider = ChangeMembershipUseCase_Factory.create(this.subscriptionRepositoryRefactoredProvider, this.accountRepositoryRefactoredProvider, this.getProductContentUseCaseProvider, this.paymentPrefsProvider);
            this.membershipCheckoutUseCaseProvider = MembershipCheckoutUseCase_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.changeMembershipUseCaseProvider);
            // Unscoped, but it is read here only by the scoped complete-payment provider. In that
            // path a single PayForBundleUseCase ends up held for the life of the component.
            this.payForBundleUseCaseProvider = PayForBundleUseCase_Factory.create(this.paymentRepositoryProvider, this.paymentRepositoryRefactoredProvider, this.paymentPrefsProvider, this.providePaymentHttpProvider);
            // Scoped, so the payment-bundle use case and the repositories captured on its first
            // get() stay fixed for the life of the component.
            this.provideCompletePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCompletePaymentUseCaseFactory.create(useCaseModuleParam, this.analyticsRepositoryProvider, this.accountRepositoryProvider, this.accountRepositoryRefactoredProvider, this.provideReportOrderForRAFUseCasProvider, this.payForBundleUseCaseProvider));
            this.provideFamilyPlanFormatterProvider = ManagerModule_ProvideFamilyPlanFormatterFactory.create(managerModuleParam);
            this.incentiveOfferBannerUseCaseProvider = IncentiveOfferBannerUseCase_Factory.create(this.subscriptionRepositoryProvider);
            // Scoped. Like the other payment use cases, it keeps the payment and promotion
            // repositories from its first get().
            this.provideDeterminePromotionBundlePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeterminePromotionBundlePaymentUseCaseFactory.create(useCaseModuleParam, this.paymentRepositoryProvider, this.promotionsRepositoryProvider));
            this.expiredPaymentAnalyticsInteractorProvider = ExpiredPaymentAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            // Captures the three scoped payment use cases and the banner use cases, so it must
            // stay below all of them.
            this.checkoutViewModelProvider = CheckoutViewModel_Factory.create(this.productRepositoryProvider, this.analyticsRepositoryProvider, this.freeTrialPayWallV3AnalyticsInteractorProvider, this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider, this.provideDeterminePaymentUseCaseProvider, this.membershipCheckoutUseCaseProvider, this.provideCompletePaymentUseCaseProvider, this.provideMembershipFormatterProvider, this.provideFamilyPlanFormatterProvider, this.incentiveOfferBannerUseCaseProvider, this.memberUpgradeOfferBannerUseCaseProvider, this.incentiveOfferUseCaseProvider, this.promotionsRepositoryProvider, this.orderRepositoryProvider, this.provideDeterminePromotionBundlePaymentUseCaseProvider, this.addOnProductsRepositoryProvider, this.expiredPaymentAnalyticsInteractorProvider, this.purchaseAnalyticsInteractorProvider);
            this.switchPaymentMethodViewModelProvider = SwitchPaymentMethodViewModel_Factory.create(this.paymentRepositoryProvider, this.subscriptionRepositoryProvider, this.experimentsRepositoryProvider);
            this.provideCreditsFormatterProvider = ManagerModule_ProvideCreditsFormatterFactory.create(managerModuleParam, this.provideResourcesProvider, this.provideTNAccountManagerProvider);
            // Scoped, so there is one bus per component. Everything given this provider posts to
            // and listens on the same bus.
            this.providePremiumBusProvider = DoubleCheck.provider(BusModule_ProvidePremiumBusFactory.create(busModuleParam));
            this.unlimitedPaywallAnalyticsInteractorProvider = UnlimitedPaywallAnalyticsInteractor_Factory.create(this.analyticsSenderProvider, this.accountRepositoryRefactoredProvider);
            this.memberTabAnalyticsInteractorProvider = MemberTabAnalyticsInteractor_Factory.create(this.analyticsSenderProvider);
            // Reads the credits formatter and premium bus assigned just above, together with the
            // scoped user-country use case.
            this.memberTabViewModelProvider = MemberTabViewModel_Factory.create(this.experimentsRepositoryProvider, this.paymentRepositoryProvider, this.accountRepositoryProvider, this.creditsRepositoryProvider, this.subscriptionRepositoryProvider, this.subscriptionRepositoryRefactoredProvider, this.provideGetUserCountryUseCaseProvider, this.provideMembershipFormatterProvider, this.provideCreditsFormatterProvider, this.analyticsRepositoryProvider, this.providePremiumBusProvider, this.unlimitedPaywallAnalyticsInteractorProvider, this.memberTabAnalyticsInteractorProvider);
            // Scoped promotion repository. It must be assigned before the splash screen view model
            // on the next line captures it.
            this.promotionRepositoryRefactoredProvider = DoubleCheck.provider(PromotionRepositoryRefactored_Factory.create(this.promotionPrefsProvider, this.providePromotionsDaoProvider, this.provideUserCodesDaoProvider, this.promotionHttpProvider));
            this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(this.deviceRepositoryProvider, this.accountRepositoryProvider, this.analyticsRepositoryProvider, this.experimentsRepositoryProvider, this.subscriptionRepositoryProvider, this.onBoardingAnalyticsInteractorProvider, this.promotionRepositoryRefactoredProvider);
            this.referFriendViewModelProvider = ReferFriendViewModel_Factory.create(this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.subscriptionRepositoryProvider, this.accountRepositoryProvider);
            // Captures getReferrerDashboardUrlUseCaseProvider and
            // membershipPaywallUseCaseProvider, which are assigned earlier in this method.
            this.accountBottomSheetViewModelProvider = AccountBottomSheetViewModel_Factory.create(this.subscriptionRepositoryProvider, this.accountRepositoryProvider, this.creditsRepositoryProvider, this.orderRepositoryProvider, this.getReferrerDashboardUrlUseCaseProvider, this.membershipPaywallUseCaseProvider);
            // Shares getProductContentUseCaseProvider with creditsRepositoryProvider and
            // changeMembershipUseCaseProvider. The provider is unscoped, so each of these
            // consumers builds its own use case from it.
            this.promotionsViewModelProvider = PromotionsViewModel_Factory.create(this.accountRepositoryProvider, this.promotionsRepositoryProvider, this.analyticsRepositoryProvider, this.getProductContentUseCaseProvider, this.subscriptionRepositoryProvider, this.creditsRepositoryProvider, this.promotionAnalyticsInteractorProvider);
        }

        /**
         * Sets up one slice of the component's providers in a fixed order. A provider passed to a
         * factory is read at the moment that factory is created, so a field must be assigned
         * before any line that uses it. Moving a line above the line that assigns one of its
         * inputs hands that factory a null field. Many module parameters are not used in this
         * slice. Four module types share a simple name across two packages (NetworkModule,
         * RestApiModule, InterceptorsModule, DatabaseModule). The ones from
         * com.jalmevel.android.modules.* carry the "Param2" suffix and their fully qualified
         * type.
         */
        private void initialize5(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
                final NetworkModule networkModuleParam, final RestApiModule restApiModuleParam,
                final ThirdPartyApiModule thirdPartyApiModuleParam,
                final InterceptorsModule interceptorsModuleParam,
                final com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
                final com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
                final CmsApiModule cmsApiModuleParam, final HttpModule httpModuleParam,
                final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
                final DatabaseModule databaseModuleParam, final PresenterModule presenterModuleParam,
                final UseCaseModule useCaseModuleParam, final BusModule busModuleParam,
                final ManagerModule managerModuleParam,
                final com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
                final MapperModule mapperModuleParam, final AnalyticsModule analyticsModuleParam,
                final Context applicationParam) {
            // The retention-offer analytics interactor must exist before the membership promotion
            // ViewModel on the next line captures it.
            this.retentionOfferAnalyticsInteractorProvider = RetentionOfferAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.membershipPromotionViewModelProvider = MembershipPromotionViewModel_Factory.create(promotionsRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, retentionOfferAnalyticsInteractorProvider);
            this.nestedPanelsViewModelProvider = NestedPanelsViewModel_Factory.create(homeScreenRepositoryProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, provideGetUserCountryUseCaseProvider, getPanelsUseCaseProvider);
            this.rafPopDialogViewModelProvider = RafPopDialogViewModel_Factory.create(promotionsRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
            this.handwritingRepositoryProvider = HandwritingRepository_Factory.create(provideHandwritingStylesDaoProvider);
            this.postcardRepositoryProvider = PostcardRepository_Factory.create(providePostcardsDaoProvider, orderRepositoryProvider);
            this.textEditorViewModelProvider = TextEditorViewModel_Factory.create(productRepositoryProvider, handwritingRepositoryProvider, orderRepositoryProvider, postcardRepositoryProvider, productFlowAnalyticsInteractorProvider);
            // Buses are scoped, so every get() returns the same bus instance and all injected
            // users of a bus share it. Wrapping a bus without DoubleCheck would give each consumer
            // a separate bus.
            this.providePaymentBusProvider = DoubleCheck.provider(BusModule_ProvidePaymentBusFactory.create(busModuleParam));
            this.provideControlBusProvider = DoubleCheck.provider(BusModule_ProvideControlBusFactory.create(busModuleParam));
            this.freeTrialPayWallV2AnalyticsInteractorProvider = FreeTrialPayWallV2AnalyticsInteractor_Factory.create(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider);
            this.freeTrialPaywallV2ViewModelProvider = FreeTrialPaywallV2ViewModel_Factory.create(subscriptionRepositoryProvider, provideDeterminePaymentUseCaseProvider, experimentsRepositoryProvider, providePaymentBusProvider, accountRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, provideControlBusProvider, provideDeterminePromotionBundlePaymentUseCaseProvider, providePremiumBusProvider, freeTrialPayWallV2AnalyticsInteractorProvider, membershipAnalyticsInteractorProvider);
            this.membershipDiscountViewModelProvider = MembershipDiscountViewModel_Factory.create(experimentsRepositoryProvider, subscriptionRepositoryProvider, provideMembershipFormatterProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, membershipDiscountAnalyticsInteractorProvider);
            this.membershipGiftingViewModelProvider = MembershipGiftingViewModel_Factory.create(addOnProductsRepositoryProvider, analyticsRepositoryProvider, membershipGiftingAnalyticsInteractorProvider);
            this.membershipGiftingRecipientViewModelProvider = MembershipGiftingRecipientViewModel_Factory.create(promotionsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
            // Scoped. The help centre HTTP client is built once from the third-party REST API
            // provider and shared by the help centre repository below.
            this.provideFreshDeskHttpProvider = DoubleCheck.provider(HttpModule_ProvideFreshDeskHttpFactory.create(httpModuleParam, provideRestApi3rdPartyProvider));
            this.helpCentreRepositoryProvider = DoubleCheck.provider(HelpCentreRepository_Factory.create(provideTNAccountManagerProvider, subscriptionRepositoryRefactoredProvider, provideFreshDeskHttpProvider));
            this.getHelpCentreFoldersUseCaseProvider = GetHelpCentreFoldersUseCase_Factory.create(helpCentreRepositoryProvider);
            this.getHelpCentreFolderArticlesUseCaseProvider = GetHelpCentreFolderArticlesUseCase_Factory.create(helpCentreRepositoryProvider);
            this.searchHelpCentreArticlesUseCaseProvider = SearchHelpCentreArticlesUseCase_Factory.create(helpCentreRepositoryProvider);
            // One interactor provider serves both the help centre main screen and the contact
            // screen.
            this.helpCentreAnalyticsInteractorProvider = HelpCentreAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.helpCentreMainViewModelProvider = HelpCentreMainViewModel_Factory.create(getHelpCentreFoldersUseCaseProvider, getHelpCentreFolderArticlesUseCaseProvider, searchHelpCentreArticlesUseCaseProvider, helpCentreAnalyticsInteractorProvider);
            this.contactUsViewModelProvider = ContactUsViewModel_Factory.create(accountRepositoryProvider, subscriptionRepositoryRefactoredProvider, helpCentreRepositoryProvider, helpCentreAnalyticsInteractorProvider);
            this.devToolsViewModelProvider = DevToolsViewModel_Factory.create(experimentsRepositoryProvider, deviceRepositoryProvider);
            this.familyPlansPaywallViewModelProvider = FamilyPlansPaywallViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, familyPlanAnalyticsInteractorProvider);
            this.inviteViewModelProvider = InviteViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            this.familyRecipientViewModelProvider = FamilyRecipientViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, provideMembershipFormatterProvider, familyPlanAnalyticsInteractorProvider);
            this.familyAccountViewModelProvider = FamilyAccountViewModel_Factory.create(subscriptionRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            this.editBottomSheetViewModelProvider = EditBottomSheetViewModel_Factory.create(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
            // This ViewModel takes both the legacy and the refactored address repositories.
            this.addRelationshipViewModelProvider = AddRelationshipViewModel_Factory.create(addressRepositoryProvider, addressRepositoryRefactoredProvider, analyticsRepositoryProvider);
            this.getArtworkRecommenderThemesBlockUseCaseProvider = GetArtworkRecommenderThemesBlockUseCase_Factory.create(artworkRepositoryProvider, blocksRepositoryProvider);
            this.getSaleBannerUseCaseProvider = GetSaleBannerUseCase_Factory.create(accountRepositoryProvider);
            this.eventReminderPrefsProvider = EventReminderPrefs_Factory.create(applicationProvider);
            this.getEventBannerUseCaseProvider = GetEventBannerUseCase_Factory.create(addressRepositoryRefactoredProvider, eventReminderPrefsProvider);
            this.getInfoBannerUseCaseProvider = GetInfoBannerUseCase_Factory.create(accountRepositoryProvider);
            this.getBannersLocallyUseCaseProvider = GetBannersLocallyUseCase_Factory.create(subscriptionRepositoryProvider, promotionsRepositoryProvider, provideMembershipFormatterProvider, memberUpgradeOfferBannerUseCaseProvider, getSaleBannerUseCaseProvider, getEventBannerUseCaseProvider, getInfoBannerUseCaseProvider, accountRepositoryProvider);
            this.providesOrderHistoryDbToUiMapperProvider = MapperModule_ProvidesOrderHistoryDbToUiMapperFactory.create(mapperModuleParam, applicationProvider);
            this.getDraftsHistoryDataUseCaseProvider = GetDraftsHistoryDataUseCase_Factory.create(orderRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            // Needs the artwork recommender, banners and drafts use cases assigned above it. Its
            // content tags and panels inputs must already be assigned when this line runs.
            this.getHomeScreenBlocksUseCaseProvider = GetHomeScreenBlocksUseCase_Factory.create(blocksRepositoryProvider, getArtworkRecommenderThemesBlockUseCaseProvider, getPanelsUseCaseProvider, templatesRepositoryProvider, artworkRepositoryProvider, getContentTagsUseCaseProvider, getBannersLocallyUseCaseProvider, getDraftsHistoryDataUseCaseProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
            this.eventBannerDismissUseCaseProvider = EventBannerDismissUseCase_Factory.create(eventReminderPrefsProvider);
            this.tagSearchAnalyticsInteractorProvider = TagSearchAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            // Reuses the tag-search analytics interactor from the line above and the
            // banner-dismiss and drafts use cases. All of them must be assigned before this line.
            this.blocksViewModelProvider = BlocksViewModel_Factory.create(getHomeScreenBlocksUseCaseProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, addressRepositoryRefactoredProvider, memberUpgradeOfferBannerUseCaseProvider, getContentTagsUseCaseProvider, eventBannerDismissUseCaseProvider, getDraftsHistoryDataUseCaseProvider, orderRepositoryRefactoredProvider, mainScreenAnalyticsInteractorProvider, tagSearchAnalyticsInteractorProvider, membershipDiscountAnalyticsInteractorProvider, membershipPaywallUseCaseProvider);
            this.getThemeProductsUseCaseProvider = GetThemeProductsUseCase_Factory.create(provideGetUserCountryUseCaseProvider, productRepositoryProvider, productRepositoryRefactoredProvider);
            // The data source must be assigned before the paging use case on the next line wraps
            // it.
            this.themesPickerDataSourceProvider = ThemesPickerDataSource_Factory.create(artworkRepositoryProvider, templatesRepositoryProvider);
            this.getThemesPagingDataUseCaseProvider = GetThemesPagingDataUseCase_Factory.create(themesPickerDataSourceProvider);
            // Must be assigned before the themes ViewModel on the next line.
            this.photoCutoutsAnalyticsInteractorProvider = PhotoCutoutsAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.themesViewModelProvider = ThemesViewModel_Factory.create(blocksRepositoryProvider, analyticsRepositoryProvider, addressRepositoryRefactoredProvider, getThemeProductsUseCaseProvider, getThemesPagingDataUseCaseProvider, promotionsRepositoryProvider, mainScreenAnalyticsInteractorProvider, photoCutoutsAnalyticsInteractorProvider);
            this.getHomescreenTagsUseCaseProvider = GetHomescreenTagsUseCase_Factory.create(getContentTagsUseCaseProvider, blocksRepositoryProvider);
            this.tagSearchViewModelProvider = TagSearchViewModel_Factory.create(getHomescreenTagsUseCaseProvider, getContentTagsUseCaseProvider, analyticsRepositoryProvider, tagSearchAnalyticsInteractorProvider);
            this.getTagsPanelBlockUseCaseProvider = GetTagsPanelBlockUseCase_Factory.create(blocksRepositoryProvider, getContentTagsUseCaseProvider);
            this.tagsListViewModelProvider = TagsListViewModel_Factory.create(getTagsPanelBlockUseCaseProvider, mainScreenAnalyticsInteractorProvider);
            // Must be assigned before the rating ViewModel on the next line.
            this.ratingModalAnalyticsInteractorProvider = RatingModalAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.ratingViewModelProvider = RatingViewModel_Factory.create(accountRepositoryProvider, subscriptionRepositoryProvider, helpCentreRepositoryProvider, ratingModalAnalyticsInteractorProvider);
            this.getHistoryDataUseCaseProvider = GetHistoryDataUseCase_Factory.create(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            this.orderHistoryChangesObserveUseCaseProvider = OrderHistoryChangesObserveUseCase_Factory.create(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, providesOrderHistoryDbToUiMapperProvider);
            this.postcardRepositoryRefactoredProvider = DoubleCheck.provider(PostcardRepositoryRefactored_Factory.create(providePostcardsDaoProvider, postcardPrefsProvider));
            this.canvasRepositoryRefactoredProvider = DoubleCheck.provider(CanvasRepositoryRefactored_Factory.create(provideCanvasesDaoProvider));
            this.photoFrameRepositoryRefactoredProvider = DoubleCheck.provider(PhotoFrameRepositoryRefactored_Factory.create(providePhotoFramesDaoProvider));
            // Cancelling a shipment and hiding an order receive the same five repository
            // providers. The four refactored product repositories among them are scoped, so both
            // use cases work on the same repository instances.
            this.cancelProductShipmentUseCaseProvider = CancelProductShipmentUseCase_Factory.create(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            this.hideHistoryOrderUseCaseProvider = HideHistoryOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            // Needs the cancel-shipment and hide-order use cases, so both must be assigned above.
            // Each get() builds a new CancelOrderUseCase with new instances of those two use
            // cases, because none of the three is scoped.
            this.cancelOrderUseCaseProvider = CancelOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, cancelProductShipmentUseCaseProvider, hideHistoryOrderUseCaseProvider);
            this.getHistoryDataUpdatesUseCaseProvider = GetHistoryDataUpdatesUseCase_Factory.create(ordersManagerProvider, orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
            this.historyTabViewModelProvider = HistoryTabViewModel_Factory.create(orderRepositoryRefactoredProvider, getHistoryDataUseCaseProvider, orderHistoryChangesObserveUseCaseProvider, cancelOrderUseCaseProvider, getHistoryDataUpdatesUseCaseProvider, accountRepositoryProvider, analyticsRepositoryProvider);
            this.expiredPaymentViewModelProvider = ExpiredPaymentViewModel_Factory.create(analyticsRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryProvider, expiredPaymentAnalyticsInteractorProvider);
            this.missingNameViewModelProvider = MissingNameViewModel_Factory.create(accountRepositoryRefactoredProvider);
            // ViewModel class to provider map handed to the ViewModelFactory
            MapProviderFactory.Builder viewModelProviders = MapProviderFactory.builder(43);
            // Values are providers, not instances. A ViewModel is built only when the factory
            // looks up its class, and unscoped entries build a new ViewModel on each lookup. Keys
            // are Class objects, so each ViewModel class can have only one entry.
            this.mapOfClassOfAndProviderOfViewModelProvider = viewModelProviders
                    .put(com.jalmevel.android.ui.address_book.address_search.AddressSearchViewModel.class, AddressSearchViewModel_Factory.create())
                    .put(OnBoardingViewModel.class, onBoardingViewModelProvider)
                    .put(SaleViewModel.class, saleViewModelProvider)
                    .put(SettingsViewModel.class, settingsViewModelProvider)
                    .put(IncentiveOfferViewModel.class, incentiveOfferViewModelProvider)
                    .put(GCPacksMessageOptionsViewModel.class, gCPacksMessageOptionsViewModelProvider)
                    .put(CountrySelectionViewModel.class, countrySelectionViewModelProvider)
                    .put(ReportIssueViewModel.class, reportIssueViewModelProvider)
                    .put(MainViewModel.class, mainViewModelProvider)
                    .put(PanelsViewModel.class, panelsViewModelProvider)
                    .put(CheckoutViewModel.class, checkoutViewModelProvider)
                    .put(SwitchPaymentMethodViewModel.class, switchPaymentMethodViewModelProvider)
                    .put(MemberTabViewModel.class, memberTabViewModelProvider)
                    .put(SplashScreenViewModel.class, splashScreenViewModelProvider)
                    .put(ReferFriendViewModel.class, referFriendViewModelProvider)
                    .put(AccountBottomSheetViewModel.class, accountBottomSheetViewModelProvider)
                    .put(PromotionsViewModel.class, promotionsViewModelProvider)
                    .put(MembershipPromotionViewModel.class, membershipPromotionViewModelProvider)
                    .put(NestedPanelsViewModel.class, nestedPanelsViewModelProvider)
                    .put(RafPopDialogViewModel.class, rafPopDialogViewModelProvider)
                    .put(TextEditorViewModel.class, textEditorViewModelProvider)
                    .put(FreeTrialPaywallV2ViewModel.class, freeTrialPaywallV2ViewModelProvider)
                    .put(MembershipDiscountViewModel.class, membershipDiscountViewModelProvider)
                    .put(MembershipGiftingViewModel.class, membershipGiftingViewModelProvider)
                    .put(MembershipGiftingRecipientViewModel.class, membershipGiftingRecipientViewModelProvider)
                    .put(HelpCentreMainViewModel.class, helpCentreMainViewModelProvider)
                    .put(ContactUsViewModel.class, contactUsViewModelProvider)
                    .put(DevToolsViewModel.class, devToolsViewModelProvider)
                    .put(FamilyPlansPaywallViewModel.class, familyPlansPaywallViewModelProvider)
                    .put(InviteViewModel.class, inviteViewModelProvider)
                    .put(FamilyRecipientViewModel.class, familyRecipientViewModelProvider)
                    .put(FamilyAccountViewModel.class, familyAccountViewModelProvider)
                    .put(EditBottomSheetViewModel.class, editBottomSheetViewModelProvider)
                    .put(AddRelationshipViewModel.class, addRelationshipViewModelProvider)
                    .put(BlocksViewModel.class, blocksViewModelProvider)
                    .put(ThemesViewModel.class, themesViewModelProvider)
                    .put(TagSearchViewModel.class, tagSearchViewModelProvider)
                    .put(TagsListViewModel.class, tagsListViewModelProvider)
                    .put(RatingViewModel.class, ratingViewModelProvider)
                    .put(HistoryTabViewModel.class, historyTabViewModelProvider)
                    .put(ExpiredPaymentViewModel.class, expiredPaymentViewModelProvider)
                    .put(CardSelectorHostViewModel.class, CardSelectorHostViewModel_Factory.create())
                    .put(MissingNameViewModel.class, missingNameViewModelProvider)
                    .build();
            // Scoped, so every consumer of the ViewModel factory shares one instance backed by the
            // map built just above. The map must exist first.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            this.canvasRepositoryProvider = CanvasRepository_Factory.create(provideTNAccountManagerProvider, orderPrefsProvider, productRepositoryProvider, imageRepositoryProvider, orderRepositoryProvider, provideCanvasesDaoProvider, provideAddressesDaoProvider);
            this.photoFrameRepositoryProvider = PhotoFrameRepository_Factory.create(providePhotoFramesDaoProvider, provideAddressesDaoProvider, orderHttpProvider, provideDownloadManagerProvider, providesPatchBuilderProvider, imageRepositoryProvider, orderRepositoryProvider);
            this.provideRenderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideRenderManagerFactory.create(managerModuleParam));
            // Scoped, so the repositories and render manager it receives are resolved once and
            // reused for the component's lifetime. It needs canvasRepositoryProvider and
            // photoFrameRepositoryProvider, which are set in the two lines above.
            this.provideUploadOrderImagesUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUploadOrderImagesUseCaseFactory.create(useCaseModuleParam, orderRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider, photoFrameRepositoryProvider, provideRenderManagerProvider, analyticsRepositoryProvider));
            this.provideCanvasdBusProvider = DoubleCheck.provider(BusModule_ProvideCanvasdBusFactory.create(busModuleParam));
            this.providePOPBusProvider = DoubleCheck.provider(BusModule_ProvidePOPBusFactory.create(busModuleParam));
            this.provideDeliveryInfoProvider = DoubleCheck.provider(ManagerModule_ProvideDeliveryInfoFactory.create(managerModuleParam, applicationProvider));
            this.providePhotoFrameBusProvider = DoubleCheck.provider(BusModule_ProvidePhotoFrameBusFactory.create(busModuleParam));
            this.provideCreditBusProvider = DoubleCheck.provider(BusModule_ProvideCreditBusFactory.create(busModuleParam));
            // Scoped. A single credits repository instance is built from the bundles HTTP client
            // and bundles DAO.
            this.creditsRepositoryRefactoredProvider = DoubleCheck.provider(CreditsRepositoryRefactored_Factory.create(provideBundlesHttpProvider, providesBundlesDaoProvider));
            this.provideHistoryCTABusProvider = DoubleCheck.provider(BusModule_ProvideHistoryCTABusFactory.create(busModuleParam));
            // The cancel-shipments manager and the resend-shipment manager take the same seven
            // repositories in the same order, and both are scoped singletons. Each resolves its
            // own legacy repository instances because those repositories are unscoped.
            this.provideCancelShipmentsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCancelShipmentsManagerFactory.create(managerModuleParam, productRepositoryProvider, photoFrameRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider));
            this.provideResendShipmentManagerProvider = DoubleCheck.provider(ManagerModule_ProvideResendShipmentManagerFactory.create(managerModuleParam, productRepositoryProvider, photoFrameRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider));
            this.providePostPaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePostPaymentUseCaseFactory.create(useCaseModuleParam, promotionsRepositoryProvider));
            this.providesOrderEditingBusProvider = DoubleCheck.provider(BusModule_ProvidesOrderEditingBusFactory.create(busModuleParam));
            this.providePromotionEnableUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePromotionEnableUseCaseFactory.create(useCaseModuleParam, promotionsRepositoryProvider, productRepositoryProvider));
            this.addressSearchViewModelProvider = com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel_Factory.create(addressRepositoryRefactoredProvider);
            // The formatter reads resources and must be assigned before the onboarding assisted
            // factory on the next line.
            this.onBoardingV2StringFormatterProvider = OnBoardingV2StringFormatter_Factory.create(provideResourcesProvider);
            this.onBoardingV2ActivityViewModel_AssistedFactoryProvider = OnBoardingV2ActivityViewModel_AssistedFactory_Factory.create(onBoardingV2StringFormatterProvider);
            this.provideTnPhotoFilterProvider = DoubleCheck.provider(ManagerModule_ProvideTnPhotoFilterProviderFactory.create(managerModuleParam, applicationProvider));
            this.getStripePaymentMethodSetupTokenUseCaseProvider = GetStripePaymentMethodSetupTokenUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            // This assisted factory takes twenty-one providers. Each must already be assigned
            // here, including getStripePaymentMethodSetupTokenUseCaseProvider from the line above.
            // Runtime arguments are supplied later when the factory creates the ViewModel, not
            // here.
            this.checkoutViewModelV2_AssistedFactoryProvider = CheckoutViewModelV2_AssistedFactory_Factory.create(productRepositoryProvider, analyticsRepositoryProvider, freeTrialPayWallV3AnalyticsInteractorProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, provideDeterminePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, provideCompletePaymentUseCaseProvider, provideMembershipFormatterProvider, provideFamilyPlanFormatterProvider, incentiveOfferBannerUseCaseProvider, memberUpgradeOfferBannerUseCaseProvider, incentiveOfferUseCaseProvider, promotionsRepositoryProvider, provideDeterminePromotionBundlePaymentUseCaseProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentPrefsProvider);
            this.joinMembershipUseCaseProvider = JoinMembershipUseCase_Factory.create(subscriptionRepositoryRefactoredProvider, subscriptionRepositoryProvider, accountRepositoryRefactoredProvider, getProductContentUseCaseProvider, provideReportOrderForRAFUseCasProvider, paymentRepositoryRefactoredProvider);
            this.membershipPaymentUseCaseProvider = MembershipPaymentUseCase_Factory.create(paymentRepositoryRefactoredProvider, joinMembershipUseCaseProvider, changeMembershipUseCaseProvider, firebaseAnalyticsProvider);
            this.membershipCostCalculationUseCaseProvider = MembershipCostCalculationUseCase_Factory.create(subscriptionRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, experimentsRepositoryProvider, paymentPrefsProvider);
            this.payWallV3StringFormatterProvider = PayWallV3StringFormatter_Factory.create(applicationProvider, provideTNAccountManagerProvider, subscriptionRepositoryRefactoredProvider);
            this.selectPaymentMethodUseCaseProvider = SelectPaymentMethodUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            this.paywallPanelViewModel_AssistedFactoryProvider = PaywallPanelViewModel_AssistedFactory_Factory.create(accountRepositoryRefactoredProvider, membershipPaymentUseCaseProvider, paymentRepositoryRefactoredProvider, membershipCostCalculationUseCaseProvider, payWallV3StringFormatterProvider, freeTrialPayWallV3AnalyticsInteractorProvider, subscriptionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, getStripePaymentMethodSetupTokenUseCaseProvider, selectPaymentMethodUseCaseProvider, paymentRepositoryProvider);
            // Both payment helper assisted factories are unscoped and depend only on the
            // refactored payment repository. Runtime arguments come in when the helper is created.
            this.payPalBraintreeHelper_AssistedFactoryProvider = PayPalBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider);
            this.gPayBraintreeHelper_AssistedFactoryProvider = GPayBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider);
            this.getUsedPremiumFeaturesUseCaseProvider = GetUsedPremiumFeaturesUseCase_Factory.create(orderRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, getPostcardDefaultStampProvider);
            this.paywallViewModel_AssistedFactoryProvider = PaywallViewModel_AssistedFactory_Factory.create(subscriptionRepositoryRefactoredProvider, getUsedPremiumFeaturesUseCaseProvider, payWallV3StringFormatterProvider, freeTrialPayWallV3AnalyticsInteractorProvider);
            this.discountedPaywallViewModel_AssistedFactoryProvider = DiscountedPaywallViewModel_AssistedFactory_Factory.create(membershipPaymentUseCaseProvider, membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider, payWallV3StringFormatterProvider, subscriptionRepositoryRefactoredProvider, freeTrialPayWallV3AnalyticsInteractorProvider, getUsedPremiumFeaturesUseCaseProvider, productRepositoryRefactoredProvider);
            // Scoped. The text generator repository is built once from the CMS HTTP provider.
            this.textGeneratorRepositoryProvider = DoubleCheck.provider(TextGeneratorRepository_Factory.create(provideCmsHttpProvider));
        }

        /**
         * One step of the component's setup. It reads many provider fields it does not assign
         * here. Those fields (for example payWallV3StringFormatterProvider,
         * orderRepositoryRefactoredProvider and giftRepositoryProvider) must already be set when
         * this runs. The Param2 arguments carry same-named modules from the
         * com.jalmevel.android.modules.* packages; the fully qualified types tell them apart. Of
         * all the modules passed in, this step reads only managerModuleParam, mapperModuleParam,
         * useCaseModuleParam and httpModuleParam.
         */
        private void initialize6(final PrefsModule prefsModuleParam, final AppModule appModuleParam,
                final NetworkModule networkModuleParam, final RestApiModule restApiModuleParam,
                final ThirdPartyApiModule thirdPartyApiModuleParam, final InterceptorsModule interceptorsModuleParam,
                final com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
                final com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
                final CmsApiModule cmsApiModuleParam, final HttpModule httpModuleParam,
                final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
                final DatabaseModule databaseModuleParam, final PresenterModule presenterModuleParam,
                final UseCaseModule useCaseModuleParam, final BusModule busModuleParam,
                final ManagerModule managerModuleParam,
                final com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
                final MapperModule mapperModuleParam, final AnalyticsModule analyticsModuleParam,
                final Context applicationParam) {
            this.dbMembershipPlanToUnlimitedUiDataMapperProvider = DbMembershipPlanToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            this.dbMembershipBenefitsToUnlimitedUiDataMapperProvider = DbMembershipBenefitsToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            this.membershipBenefitsToUnlimitedUiDataMapperProvider = MembershipBenefitsToUnlimitedUiDataMapper_Factory.create(payWallV3StringFormatterProvider);
            // Uses the three mapper providers assigned just above, so this line cannot move before
            // them.
            this.getUnlimitedPaywallDataUseCaseProvider = GetUnlimitedPaywallDataUseCase_Factory.create(subscriptionRepositoryRefactoredProvider,
                    dbMembershipPlanToUnlimitedUiDataMapperProvider,
                    dbMembershipBenefitsToUnlimitedUiDataMapperProvider, membershipBenefitsToUnlimitedUiDataMapperProvider);
            // Reads getUnlimitedPaywallDataUseCaseProvider, which is only set on the line above.
            // The cost-calculation, payment and analytics providers must come from an earlier
            // step.
            this.featurePaywallViewModel_AssistedFactoryProvider = FeaturePaywallViewModel_AssistedFactory_Factory.create(unlimitedPaywallAnalyticsInteractorProvider,
                    paymentRepositoryRefactoredProvider, getUnlimitedPaywallDataUseCaseProvider, membershipCostCalculationUseCaseProvider,
                    membershipPaymentUseCaseProvider, payWallV3StringFormatterProvider);
            // Shares the same paywall-data provider as the feature paywall. It is not wrapped in
            // DoubleCheck, so nothing here makes the two view models share one instance.
            this.unlimitedPaywallViewModel_AssistedFactoryProvider = UnlimitedPaywallViewModel_AssistedFactory_Factory.create(unlimitedPaywallAnalyticsInteractorProvider,
                    membershipCostCalculationUseCaseProvider, paymentRepositoryRefactoredProvider,
                    getUnlimitedPaywallDataUseCaseProvider, membershipPaymentUseCaseProvider,
                    payWallV3StringFormatterProvider, subscriptionRepositoryRefactoredProvider);
            // The credit bundle mapper on the next line depends on this formatter, so this
            // assignment must come first.
            this.creditUpsellFormatterProvider = CreditUpsellFormatter_Factory.create(provideTNAccountManagerProvider);
            this.provideCreditBundleDbToUiMapperProvider = MapperModule_ProvideCreditBundleDbToUiMapperFactory.create(mapperModuleParam,
                    creditUpsellFormatterProvider);
            // The onboarding trial view model factory below takes this interactor, so it is
            // assigned first.
            this.onBoardingV2AnalyticsInteractorProvider = OnBoardingV2AnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.onBoardingV2TrialViewModel_AssistedFactoryProvider = OnBoardingV2TrialViewModel_AssistedFactory_Factory.create(onBoardingV2StringFormatterProvider,
                    subscriptionRepositoryProvider, experimentsRepositoryProvider, onBoardingV2AnalyticsInteractorProvider);
            // The address list container is wired to the legacy AddressRepository, not
            // AddressRepositoryRefactored.
            this.addressListContainerViewModel_AssistedFactoryProvider = AddressListContainerViewModel_AssistedFactory_Factory.create(addressRepositoryProvider,
                    provideTNAccountManagerProvider);
            // Reads addressRepositoryRefactoredProvider, which is set before this step. Nothing
            // below in this step uses this provider.
            this.eventReminderMarkAsDoneUseCaseProvider = EventReminderMarkAsDoneUseCase_Factory.create(addressRepositoryRefactoredProvider);
            this.giftVariantViewModel_AssistedFactoryProvider = GiftVariantViewModel_AssistedFactory_Factory.create(giftingUpSellsAnalyticsInteractorProvider);
            this.giftDetailsBlocksUseCaseProvider = GiftDetailsBlocksUseCase_Factory.create(giftFlowFormatterProvider,
                    giftRepositoryProvider);
            this.getGiftSuggestionsUseCaseProvider = GetGiftSuggestionsUseCase_Factory.create(giftRepositoryProvider,
                    orderRepositoryRefactoredProvider, apiGiftToUiMapperProvider);
            // Needs giftDetailsBlocksUseCaseProvider and getGiftSuggestionsUseCaseProvider from
            // the lines above. Gift formatter and upsell analytics come from an earlier step.
            this.giftDetailsViewModel_AssistedFactoryProvider = GiftDetailsViewModel_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider,
                    giftDetailsBlocksUseCaseProvider, getGiftSuggestionsUseCaseProvider, giftingUpSellsAnalyticsInteractorProvider,
                    giftFlowFormatterProvider);
            this.getAllGiftsUseCaseProvider = GetAllGiftsUseCase_Factory.create(giftRepositoryProvider,
                    paymentRepositoryRefactoredProvider, apiGiftToUiMapperProvider, orderRepositoryRefactoredProvider);
            // The tag mapper factory takes no dependencies, so it is created inline here and not
            // stored in a field. Only this use case receives it.
            this.getGiftTagsUseCaseProvider = GetGiftTagsUseCase_Factory.create(giftRepositoryProvider,
                    ApiGiftTagToUiMapper_Factory.create(), orderRepositoryRefactoredProvider);
            this.getGiftTagCategoriesUseCaseProvider = GetGiftTagCategoriesUseCase_Factory.create(giftRepositoryProvider,
                    getGiftTagsUseCaseProvider);
            this.getRecommendedGiftsUseCaseProvider = GetRecommendedGiftsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider, artworkRepositoryProvider, subscriptionRepositoryProvider,
                    giftRepositoryProvider, apiGiftToUiMapperProvider);
            this.giftsViewModel_AssistedFactoryProvider = GiftsViewModel_AssistedFactory_Factory.create(getAllGiftsUseCaseProvider,
                    giftingUpSellsAnalyticsInteractorProvider, productRepositoryRefactoredProvider,
                    giftFlowFormatterProvider, giftRepositoryProvider, getGiftTagsUseCaseProvider,
                    getGiftTagCategoriesUseCaseProvider, paymentRepositoryRefactoredProvider, getRecommendedGiftsUseCaseProvider,
                    getGiftsForTagUseCaseProvider);
            // DoubleCheck caches the first formatter built. After that the component hands out one
            // instance for its lifetime, even across threads.
            this.provideAddressFormatterProvider = DoubleCheck.provider(ManagerModule_ProvideAddressFormatterFactory.create(managerModuleParam));
            this.sendToSelfViewModel_AssistedFactoryProvider = SendToSelfViewModel_AssistedFactory_Factory.create(addressRepositoryRefactoredProvider);
            // Assisted factory: the injected repositories are wired here. Callers supply the
            // remaining arguments when they create the helper.
            this.cardBraintreeHelper_AssistedFactoryProvider = CardBraintreeHelper_AssistedFactory_Factory.create(paymentRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider, countryRepositoryProvider);
            this.provideCreditCardHelperProvider = DoubleCheck.provider(ManagerModule_ProvideCreditCardHelperFactory.create(managerModuleParam));
            this.provideCreditCardLogoProvider = DoubleCheck.provider(ManagerModule_ProvideCreditCardLogoFactory.create(managerModuleParam));
            // The postcode formatter is built with the application Context provider. The cached
            // instance keeps that reference for the component's lifetime.
            this.providePostCodeFormatterProvider = DoubleCheck.provider(ManagerModule_ProvidePostCodeFormatterFactory.create(managerModuleParam,
                    applicationProvider));
            this.getBillingAddressUseCaseProvider = GetBillingAddressUseCase_Factory.create(paymentRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider);
            // Reads the three scoped manager providers and the billing address use case assigned
            // just above. provideGetUserCountryUseCaseProvider comes from an earlier step.
            this.addPaymentMethodViewModel_AssistedFactoryProvider = AddPaymentMethodViewModel_AssistedFactory_Factory.create(provideCreditCardHelperProvider,
                    provideCreditCardLogoProvider, paymentRepositoryRefactoredProvider,
                    provideGetUserCountryUseCaseProvider, providePostCodeFormatterProvider, getBillingAddressUseCaseProvider,
                    managePaymentMethodsAnalyticsInteractorProvider);
            // Must precede the payment method picker factory on the next line, which takes it as
            // its first argument.
            this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(paymentRepositoryRefactoredProvider);
            this.paymentMethodPickerViewModel_AssistedFactoryProvider = PaymentMethodPickerViewModel_AssistedFactory_Factory.create(getPaymentMethodsUseCaseProvider,
                    selectPaymentMethodUseCaseProvider, paymentRepositoryRefactoredProvider,
                    freeTrialPayWallV3AnalyticsInteractorProvider);
            // Video dialog only needs products and flow analytics, both set before this step.
            this.videoDialogViewModel_AssistedFactoryProvider = VideoDialogViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider);
            this.provideMapBoxMapProvider = DoubleCheck.provider(ManagerModule_ProvideMapBoxMapProviderFactory.create(managerModuleParam));
            // The map HTTP client is built from the CMS API service provider, which must be set
            // before this step. DoubleCheck makes the client a single shared instance.
            this.provideMapHttpProvider = DoubleCheck.provider(HttpModule_ProvideMapHttpFactory.create(httpModuleParam,
                    provideCmsApiServiceProvider));
            // Scoped: one map repository instance is shared app-wide. It is built from order prefs
            // plus the two scoped map providers above.
            this.mapRepositoryRefactoredProvider = DoubleCheck.provider(MapRepositoryRefactored_Factory.create(orderPrefsProvider,
                    provideMapBoxMapProvider, provideMapHttpProvider));
            // Also takes the application Context and is cached once via DoubleCheck.
            this.provideMapFormatterProvider = DoubleCheck.provider(ManagerModule_ProvideMapFormatterFactory.create(managerModuleParam,
                    applicationProvider));
            this.updateGreetingCardMessageUseCaseProvider = UpdateGreetingCardMessageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            this.updateOrderMessageFontUseCaseProvider = UpdateOrderMessageFontUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            this.updateOrderMessageLayoutUseCaseProvider = UpdateOrderMessageLayoutUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
            // Used by the gift flow use case on the next line and later by the checkout blocks and
            // checkout view model. It must be assigned before all three.
            this.checkoutRecipientsUseCaseProvider = CheckoutRecipientsUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.showGiftFlowUseCaseProvider = ShowGiftFlowUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider, provideGetUserCountryUseCaseProvider, checkoutRecipientsUseCaseProvider,
                    giftRepositoryProvider);
            this.provideRefreshGiftsContentCacheUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRefreshGiftsContentCacheUseCaseFactory.create(useCaseModuleParam,
                    getRecommendedGiftsUseCaseProvider, getGiftTagsUseCaseProvider, showGiftFlowUseCaseProvider));
            this.greetingCardAddMessageViewModel_AssistedFactoryProvider = GreetingCardAddMessageViewModel_AssistedFactory_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider,
                    updateGreetingCardMessageUseCaseProvider, updateOrderMessageFontUseCaseProvider,
                    updateOrderMessageLayoutUseCaseProvider, greetingCardRepositoryRefactoredProvider,
                    provideRefreshGiftsContentCacheUseCaseProvider);
            this.copyPostcardOrderUseCaseProvider = CopyPostcardOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            this.copyGreetingCardOrderUseCaseProvider = CopyGreetingCardOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            // Dispatches through the two product-specific copy use cases assigned just above.
            this.copyOrderUseCaseProvider = CopyOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    copyPostcardOrderUseCaseProvider, copyGreetingCardOrderUseCaseProvider);
            this.flowConfirmationFormatterProvider = FlowConfirmationFormatter_Factory.create(provideResourcesProvider,
                    accountRepositoryRefactoredProvider, subscriptionRepositoryRefactoredProvider);
            this.orderEntityToEstimateMapperProvider = OrderEntityToEstimateMapper_Factory.create(paymentRepositoryRefactoredProvider);
            this.uploadOrderImagesUseCaseProvider = UploadOrderImagesUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider,
                    photoFrameRepositoryProvider, canvasRepositoryProvider);
            this.checkoutErrorAnalyticsInteractorProvider = CheckoutErrorAnalyticsInteractor_Factory.create(analyticsSenderProvider);
            this.productEstimateUseCaseProvider = ProductEstimateUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, accountRepositoryProvider, orderEntityToEstimateMapperProvider,
                    uploadOrderImagesUseCaseProvider, getStripePaymentMethodSetupTokenUseCaseProvider,
                    checkoutErrorAnalyticsInteractorProvider, productFlowAnalyticsInteractorProvider);
            // The top-up calculation and the estimate are both inputs to the order cost
            // calculation that follows.
            this.topUpCalculationUseCaseProvider = TopUpCalculationUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    accountRepositoryRefactoredProvider);
            this.orderCostCalculationUseCaseProvider = OrderCostCalculationUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, productEstimateUseCaseProvider, topUpCalculationUseCaseProvider,
                    paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider, promotionRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider);
            this.postcardAboutOrderUseCaseProvider = PostcardAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    getPostcardDefaultStampProvider, productRepositoryRefactoredProvider);
            this.greetingCardAboutOrderUseCaseProvider = GreetingCardAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.canvasAboutOrderUseCaseProvider = CanvasAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            this.photoFramesAboutOrderUseCaseProvider = PhotoFramesAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider);
            // Combines the postcard, greeting card, canvas and photo frame "about order" use cases
            // assigned above.
            this.checkoutAboutOrderUseCaseProvider = CheckoutAboutOrderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardAboutOrderUseCaseProvider, greetingCardAboutOrderUseCaseProvider,
                    canvasAboutOrderUseCaseProvider, photoFramesAboutOrderUseCaseProvider);
            this.getShipmentMethodsUseCaseProvider = GetShipmentMethodsUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
            this.getCurrentOrderWithProductsUseCaseProvider = GetCurrentOrderWithProductsUseCase_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider);
            // Uses the refactored canvas and photo frame repositories.
            this.updateOrderPostageDateUseCaseProvider = UpdateOrderPostageDateUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider,
                    canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider);
            // Reads the three providers assigned just above. The delivery info provider comes from
            // an earlier step.
            this.checkoutPostageDateUseCaseProvider = CheckoutPostageDateUseCase_Factory.create(provideDeliveryInfoProvider,
                    getShipmentMethodsUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider,
                    giftRepositoryProvider, updateOrderPostageDateUseCaseProvider);
            this.checkoutAddSomethingDataUseCaseProvider = CheckoutAddSomethingDataUseCase_Factory.create(accountRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider,
                    orderRepositoryRefactoredProvider, giftRepositoryProvider, subscriptionRepositoryRefactoredProvider,
                    incentiveOfferBannerUseCaseProvider, provideMembershipFormatterProvider,
                    showGiftFlowUseCaseProvider, membershipPaywallUseCaseProvider);
            this.checkoutGiftsDataUseCaseProvider = CheckoutGiftsDataUseCase_Factory.create(giftRepositoryProvider,
                    paymentRepositoryRefactoredProvider, getGiftsForTagUseCaseProvider, showGiftFlowUseCaseProvider);
            this.productCheckoutStringFormatterProvider = ProductCheckoutStringFormatter_Factory.create(applicationProvider,
                    provideTNAccountManagerProvider, subscriptionRepositoryProvider,
                    subscriptionRepositoryRefactoredProvider);
            // The referrer URL use case is the last input the checkout blocks use case needs, so
            // it comes right before it.
            this.getFindReferrerUrlUseCaseProvider = GetFindReferrerUrlUseCase_Factory.create(referFriendRepositoryProvider,
                    accountRepositoryRefactoredProvider);
            // Aggregates most of the checkout use cases above. All fifteen providers must already
            // be set. Arguments are matched by position, so their order must follow the factory's
            // create signature.
            this.productCheckoutBlocksUseCaseProvider = ProductCheckoutBlocksUseCase_Factory.create(accountRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    orderCostCalculationUseCaseProvider, provideGetUserCountryUseCaseProvider,
                    checkoutAboutOrderUseCaseProvider, checkoutPostageDateUseCaseProvider,
                    checkoutRecipientsUseCaseProvider, checkoutAddSomethingDataUseCaseProvider,
                    checkoutGiftsDataUseCaseProvider, productCheckoutStringFormatterProvider, deviceRepositoryProvider,
                    experimentsRepositoryProvider, subscriptionRepositoryRefactoredProvider, getFindReferrerUrlUseCaseProvider);
            this.getProductConfirmationUseCaseProvider = GetProductConfirmationUseCase_Factory.create(flowConfirmationFormatterProvider,
                    subscriptionRepositoryProvider, promotionRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider,
                    orderRepositoryRefactoredProvider);
            this.getReferFriendOfferUrlUseCaseProvider = GetReferFriendOfferUrlUseCase_Factory.create(referFriendRepositoryProvider,
                    accountRepositoryRefactoredProvider);
            this.productFlowConfirmationViewModel_AssistedFactoryProvider = ProductFlowConfirmationViewModel_AssistedFactory_Factory.create(orderRepositoryRefactoredProvider,
                    referFriendRepositoryProvider, copyOrderUseCaseProvider, getProductConfirmationUseCaseProvider,
                    getReferFriendOfferUrlUseCaseProvider, accountRepositoryRefactoredProvider);
            this.startAddressBookFlowUseCaseProvider = StartAddressBookFlowUseCase_Factory.create(productRepositoryRefactoredProvider);
            // Wired to both the legacy and the refactored payment repositories.
            this.checkoutPaymentDataUseCaseProvider = CheckoutPaymentDataUseCase_Factory.create(paymentRepositoryProvider,
                    paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider);
            // The default greeting card message use case is an input to the add-addresses use case
            // on the next line.
            this.gcDefaultMessageUseCaseProvider = GcDefaultMessageUseCase_Factory.create(productRepositoryRefactoredProvider);
            this.addOrderAddressesCoroutinesUseCaseProvider = AddOrderAddressesCoroutinesUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, productRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider,
                    photoFrameRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider);
            this.creditsAnalyticsInteractorProvider = CreditsAnalyticsInteractor_Factory.create(analyticsSenderProvider,
                    orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
            this.saveSelectedShipmentMethodUseCaseProvider = SaveSelectedShipmentMethodUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    productRepositoryRefactoredProvider);
            this.removeAutoAddedShipmentMethodUseCaseProvider = RemoveAutoAddedShipmentMethodUseCase_Factory.create(saveSelectedShipmentMethodUseCaseProvider,
                    paymentRepositoryRefactoredProvider);
            this.removeGiftUseCaseProvider = RemoveGiftUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    removeAutoAddedShipmentMethodUseCaseProvider, paymentRepositoryRefactoredProvider);
            this.addSelectedGiftUseCaseProvider = AddSelectedGiftUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    paymentRepositoryRefactoredProvider, getShipmentMethodsUseCaseProvider,
                    saveSelectedShipmentMethodUseCaseProvider, productCheckoutStringFormatterProvider,
                    accountRepositoryRefactoredProvider);
            // The credit pack upsell data feeds the checkout view model.
            this.getCreditPackUpsellDataUseCaseProvider = GetCreditPackUpsellDataUseCase_Factory.create(creditsRepositoryRefactoredProvider,
                    provideCreditsFormatterProvider);
            this.completeOrderUseCaseV2Provider = CompleteOrderUseCaseV2_Factory.create(orderCostCalculationUseCaseProvider,
                    paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    addressRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider,
                    photoFrameRepositoryRefactoredProvider, accountRepositoryRefactoredProvider,
                    checkoutErrorAnalyticsInteractorProvider, productFlowAnalyticsInteractorProvider,
                    giftingUpSellsAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider,
                    getReferFriendOfferUrlUseCaseProvider);
            // The envelope cost use case is the last new input the checkout view model needs.
            this.addUnlimitedEnvelopeCostUseCaseProvider = AddUnlimitedEnvelopeCostUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider, productRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider);
            // Takes 28 providers by position. Every one must be set by this point. Swapping two
            // arguments of the same Provider type would still compile but wire the wrong
            // dependency.
            this.productFlowCheckoutViewModel_AssistedFactoryProvider = ProductFlowCheckoutViewModel_AssistedFactory_Factory.create(productCheckoutStringFormatterProvider,
                    giftFlowFormatterProvider, orderRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider,
                    startAddressBookFlowUseCaseProvider, checkoutPaymentDataUseCaseProvider,
                    addOrderAddressesCoroutinesUseCaseProvider, paymentRepositoryRefactoredProvider,
                    checkoutPostageDateUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider,
                    checkoutRecipientsUseCaseProvider, updateOrderPostageDateUseCaseProvider,
                    productFlowAnalyticsInteractorProvider, creditsAnalyticsInteractorProvider,
                    incentiveOfferUseCaseProvider, addressRepositoryRefactoredProvider,
                    saveSelectedShipmentMethodUseCaseProvider, removeGiftUseCaseProvider,
                    addSelectedGiftUseCaseProvider, giftingUpSellsAnalyticsInteractorProvider,
                    getCreditPackUpsellDataUseCaseProvider, giftRepositoryProvider, accountRepositoryRefactoredProvider,
                    subscriptionRepositoryRefactoredProvider, completeOrderUseCaseV2Provider,
                    addUnlimitedEnvelopeCostUseCaseProvider, firebaseAnalyticsProvider,
                    getStripePaymentMethodSetupTokenUseCaseProvider);
            this.updateOrderImageUseCaseProvider = UpdateOrderImageUseCase_Factory.create(imageRepositoryRefactoredProvider);
            this.postcardRenderStampUseCaseProvider = PostcardRenderStampUseCase_Factory.create(orderRepositoryProvider,
                    postcardRepositoryProvider, provideRenderManagerProvider);
            this.postcardStampRenderUseCaseProvider = PostcardStampRenderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRenderStampUseCaseProvider);
            // Renders the message through the same render manager provider as the stamp.
            this.postcardMessageRenderUseCaseProvider = PostcardMessageRenderUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider, provideRenderManagerProvider);
            this.updatePostcardMessageUseCaseProvider = UpdatePostcardMessageUseCase_Factory.create(postcardRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider);
            // Membership feature check reads only the legacy subscription repository.
            this.membershipFeatureEnabledUseCaseProvider = MembershipFeatureEnabledUseCase_Factory.create(subscriptionRepositoryProvider);
            this.postcardAddMessageViewModel_AssistedFactoryProvider = PostcardAddMessageViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider,
                    updateOrderImageUseCaseProvider, postcardStampRenderUseCaseProvider,
                    postcardMessageRenderUseCaseProvider, updatePostcardMessageUseCaseProvider,
                    startAddressBookFlowUseCaseProvider, membershipFeatureEnabledUseCaseProvider,
                    addressRepositoryRefactoredProvider, provideRefreshGiftsContentCacheUseCaseProvider,
                    productFlowAnalyticsInteractorProvider);
            this.updateOrderSelectedImageUseCaseProvider = UpdateOrderSelectedImageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider);
            this.updateOrderStickerUseCaseProvider = UpdateOrderStickerUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider, productFlowAnalyticsInteractorProvider);
            this.updatePostcardCaptionsUseCaseProvider = UpdatePostcardCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    postcardRepositoryRefactoredProvider);
            this.updateGreetingCardCaptionsUseCaseProvider = UpdateGreetingCardCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    greetingCardRepositoryRefactoredProvider);
            // Dispatches to the postcard and greeting card caption use cases assigned just above.
            this.updateOrderCaptionsUseCaseProvider = UpdateOrderCaptionsUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    updatePostcardCaptionsUseCaseProvider, updateGreetingCardCaptionsUseCaseProvider);
            this.createOrderImageUseCaseProvider = CreateOrderImageUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    imageRepositoryRefactoredProvider, productFlowAnalyticsInteractorProvider,
                    postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
            // Combines the order repository with the download manager provider set before this
            // step.
            this.imageUploadAndProcessUseCaseProvider = ImageUploadAndProcessUseCase_Factory.create(orderRepositoryRefactoredProvider,
                    provideDownloadManagerProvider);
            this.productFlowAddImageViewModel_AssistedFactoryProvider = ProductFlowAddImageViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider,
                    orderRepositoryRefactoredProvider, updateOrderImageUseCaseProvider,
                    updateOrderSelectedImageUseCaseProvider, updateOrderStickerUseCaseProvider,
                    updateOrderCaptionsUseCaseProvider, createOrderImageUseCaseProvider, imageUploadAndProcessUseCaseProvider,
                    photoCutoutsAnalyticsInteractorProvider);
            // Built from the product, artwork and image repositories. It does not depend on any
            // provider assigned earlier in this step.
            this.getArtWorkForCurrentProductUseCaseProvider = GetArtWorkForCurrentProductUseCase_Factory.create(productRepositoryRefactoredProvider,
                    artworkRepositoryProvider, imageRepositoryRefactoredProvider);
            this.updatePostcardStampUseCaseProvider = UpdatePostcardStampUseCase_Factory.create(createOrderImageUseCaseProvider,
                    postcardRepositoryRefactoredProvider, orderRepositoryRefactoredProvider,
                    productFlowAnalyticsInteractorProvider, postcardStampRenderUseCaseProvider);
        }

    /**
     * Each create() call below captures the Provider objects it is passed at that moment, not the
     * fields. So every field passed in must already be assigned when that line runs, whether
     * earlier in this method or before it is called. Passing one that is still null leaves a
     * factory that fails on its first get(). When reordering, keep each assignment above its first
     * use. For example, handwritingPrefsProvider must precede the handwriting repository,
     * createPostcardStampUseCaseProvider must precede both of its consumers, and the order use
     * cases must precede productFlowViewModel_AssistedFactoryProvider. The fully qualified
     * parameter types keep apart modules that share a simple name with the imported ones, such as
     * the two NetworkModule types.
     */
    private void initialize7(final PrefsModule prefsModule, final AppModule appModule,
        final NetworkModule networkModule, final RestApiModule restApiModule,
        final ThirdPartyApiModule thirdPartyApiModule, final InterceptorsModule interceptorsModule,
        final com.jalmevel.android.modules.network.di.NetworkModule networkModule2,
        final com.jalmevel.android.modules.network.di.RestApiModule restApiModule2,
        final CmsApiModule cmsApiModule, final HttpModule httpModule,
        final com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModule2,
        final DatabaseModule databaseModule,
        final PresenterModule presenterModule, final UseCaseModule useCaseModule,
        final BusModule busModule, final ManagerModule managerModule,
        final com.jalmevel.android.modules.database.di.DatabaseModule databaseModule2,
        final MapperModule mapperModule,
        final AnalyticsModule analyticsModule, final Context applicationParam) {
      // Assisted factories receive Providers rather than instances. Their dependencies are
      // therefore resolved each time a view model is created, not here.
      this.productFlowPickerViewModel_AssistedFactoryProvider = ProductFlowPickerViewModel_AssistedFactory_Factory.create(getArtWorkForCurrentProductUseCaseProvider, createOrderImageUseCaseProvider, accountRepositoryProvider, updatePostcardStampUseCaseProvider, productFlowAnalyticsInteractorProvider, productRepositoryRefactoredProvider);
      // Scoped, so every consumer shares one repository built over the theme items DAO.
      this.themesRepositoryRefactoredProvider = DoubleCheck.provider(ThemesRepositoryRefactored_Factory.create(provideThemeItemsDaoProvider));
      // Not scoped. Each get() returns a new HandwritingPrefs over the same shared-prefs provider.
      this.handwritingPrefsProvider = HandwritingPrefs_Factory.create(provideRxSharedPrefsProvider);
      // Because DoubleCheck calls the inner factory only once, the single repository instance
      // holds a single HandwritingPrefs, even though that binding is unscoped.
      this.handwritingRepositoryRefactoredProvider = DoubleCheck.provider(HandwritingRepositoryRefactored_Factory.create(provideHandwritingStylesDaoProvider, handwritingPrefsProvider));
      // Scoped, so every injection site gets the same bus. With one bus per consumer, events
      // posted on one would never reach subscribers of another.
      this.providesImagePickerBusProvider = DoubleCheck.provider(BusModule_ProvidesImagePickerBusFactory.create(busModule));
      this.getTrialPaywallDataUseCaseProvider = GetTrialPaywallDataUseCase_Factory.create(subscriptionRepositoryRefactoredProvider);
      this.payWallV3MainViewModel_AssistedFactoryProvider = PayWallV3MainViewModel_AssistedFactory_Factory.create(accountRepositoryProvider, freeTrialPayWallV3AnalyticsInteractorProvider, experimentsRepositoryProvider, provideGetUserCountryUseCaseProvider, payWallV3StringFormatterProvider, provideMembershipFormatterProvider, promotionRepositoryRefactoredProvider, getTrialPaywallDataUseCaseProvider);
      // Both card type picker factories take the same three providers. Changing one binding's
      // dependencies does not change the other's.
      this.cardTypePickerViewModel_AssistedFactoryProvider = CardTypePickerViewModel_AssistedFactory_Factory.create(promotionsRepositoryProvider, blocksRepositoryProvider, mainScreenAnalyticsInteractorProvider);
      this.cardTypePickerViewModelV2_AssistedFactoryProvider = CardTypePickerViewModelV2_AssistedFactory_Factory.create(promotionsRepositoryProvider, blocksRepositoryProvider, mainScreenAnalyticsInteractorProvider);
      this.giftThemePickerBlocksUseCaseProvider = GiftThemePickerBlocksUseCase_Factory.create(blocksRepositoryProvider, templatesRepositoryProvider, getGiftTagCategoriesUseCaseProvider, getTagsPanelBlockUseCaseProvider);
      this.cardSelectorAnalyticsInteractorProvider = CardSelectorAnalyticsInteractor_Factory.create(analyticsSenderProvider);
      this.themePickerViewModel_AssistedFactoryProvider = ThemePickerViewModel_AssistedFactory_Factory.create(giftThemePickerBlocksUseCaseProvider, cardSelectorAnalyticsInteractorProvider);
      // Scoped and built from the application Context. One sign-in client is shared for the whole
      // component and is not tied to any single screen.
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(ManagerModule_ProvidesGoogleSignInClientFactory.create(managerModule, applicationProvider));
      // Scoped. The module method runs at most once, on the first get(), with the postcard and
      // order repositories it is handed then.
      this.providePostcardRenderUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePostcardRenderUseCaseFactory.create(useCaseModule, postcardRepositoryProvider, orderRepositoryProvider));
      this.createPostcardStampUseCaseProvider = CreatePostcardStampUseCase_Factory.create(artworkRepositoryProvider, imageRepositoryRefactoredProvider, getPostcardDefaultStampProvider);
      this.removeMembershipFeaturesUseCaseProvider = RemoveMembershipFeaturesUseCase_Factory.create(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, canvasRepositoryRefactoredProvider, photoFrameRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, postcardStampRenderUseCaseProvider);
      this.updateSelectedShipmentMethodCostUseCaseProvider = UpdateSelectedShipmentMethodCostUseCase_Factory.create(productCheckoutStringFormatterProvider, getShipmentMethodsUseCaseProvider, paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider);
      this.loadExistingOrderUseCaseProvider = LoadExistingOrderUseCase_Factory.create(orderRepositoryRefactoredProvider, updateSelectedShipmentMethodCostUseCaseProvider, removeGiftUseCaseProvider);
      this.createPostcardOrderCoroutineUseCaseProvider = CreatePostcardOrderCoroutineUseCase_Factory.create(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, addressRepositoryRefactoredProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
      this.createGreetingCardOrderCoroutineUseCaseProvider = CreateGreetingCardOrderCoroutineUseCase_Factory.create(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider, subscriptionRepositoryRefactoredProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
      this.createOrderCoroutineUseCaseProvider = CreateOrderCoroutineUseCase_Factory.create(promotionRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, createPostcardOrderCoroutineUseCaseProvider, createGreetingCardOrderCoroutineUseCaseProvider, addSelectedGiftUseCaseProvider, getCreditPackUpsellDataUseCaseProvider, paymentRepositoryRefactoredProvider, artworkRepositoryProvider);
      // Last of the product flow chain. It captures the membership-removal, existing-order and
      // combined order providers assigned above, so it has to stay after all three.
      this.productFlowViewModel_AssistedFactoryProvider = ProductFlowViewModel_AssistedFactory_Factory.create(productRepositoryRefactoredProvider, removeMembershipFeaturesUseCaseProvider, loadExistingOrderUseCaseProvider, addressRepositoryRefactoredProvider, createOrderCoroutineUseCaseProvider, addUnlimitedEnvelopeCostUseCaseProvider, paymentRepositoryRefactoredProvider);
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(analyticsSenderProvider);
      this.eventsCalendarActivityViewModel_AssistedFactoryProvider = EventsCalendarActivityViewModel_AssistedFactory_Factory.create(eventsCalendarAnalyticsInteractorProvider);
    }

    /**
     * Field injection into a fragment the framework has already constructed. The same instance is
     * returned, so callers may ignore the result. The fragment must not read these fields before
     * this runs.
     */
    @CanIgnoreReturnValue
    private AddCreditNewFragment injectAddCreditNewFragment(AddCreditNewFragment instance) {
      // get() runs once per injection. Whether the fragment shares its repository with other
      // consumers depends on how paymentRepositoryRefactoredProvider is bound, not on this method.
      AddCreditNewFragment_MembersInjector.injectPaymentRepository(instance, paymentRepositoryRefactoredProvider.get());
      // Called on every injection, so each injected fragment gets the presenter that
      // addCreditNewPresenter() returns at that moment.
      AddCreditNewFragment_MembersInjector.injectPresenter(instance, addCreditNewPresenter());
      AddCreditNewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Every inject method returns the same instance it was given, after setting its members.
     * Callers may ignore the return value, which is why each method carries CanIgnoreReturnValue.
     */
    @CanIgnoreReturnValue
    private DownloadManager injectDownloadManager(DownloadManager instance) {
      DownloadManager_MembersInjector.injectApi(instance, provideCmsApiServiceProvider.get());
      return instance;
    }

    /**
     * Each get() or factory call below runs while this method runs. If one of them throws, the
     * application keeps every member assigned by the earlier lines and lacks the rest, so a
     * failure partway leaves a partly injected instance.
     */
    @CanIgnoreReturnValue
    private ApplicationController injectApplicationController(ApplicationController instance) {
      // This is set first, as the DaggerApplication supertype member, before any
      // ApplicationController member.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ApplicationController_MembersInjector.injectInitializers(instance, appInitializers());
      ApplicationController_MembersInjector.injectTranslationsUseCase(instance, getStringsUseCase());
      ApplicationController_MembersInjector.injectGetStartUpDataUseCase(instance, getStartUpDataUseCase());
      ApplicationController_MembersInjector.injectGetStartUpFeatureFlaggedDataUseCase(instance, getStartUpFeatureFlaggedDataUseCase());
      ApplicationController_MembersInjector.injectGetStartUpAssetsDataUseCase(instance, getStartUpAssetsDataUseCase());
      ApplicationController_MembersInjector.injectGetSignInDataUseCase(instance, getSignInDataUseCase());
      // Most members in this method come from a provider field or a factory method called once per
      // injection. Whether two injections share an object depends on each binding, not on this
      // method.
      ApplicationController_MembersInjector.injectSyncAddressesUseCase(instance, provideSyncAddressesUseCaseProvider.get());
      ApplicationController_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      ApplicationController_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
      // This is the AddressRepository type, which is distinct from the AddressRepositoryRefactored
      // provider field. The two are separate bindings and are not interchangeable.
      ApplicationController_MembersInjector.injectAddressRepository(instance, addressRepository());
      ApplicationController_MembersInjector.injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
      ApplicationController_MembersInjector.injectWorkerFactory(instance, analyticsWorkerFactory());
      ApplicationController_MembersInjector.injectTranslationsRepository(instance, translationsRepository());
      ApplicationController_MembersInjector.injectProductRepository(instance, productRepository());
      ApplicationController_MembersInjector.injectOrderRepository(instance, orderRepository());
      ApplicationController_MembersInjector.injectImageRepository(instance, imageRepository());
      ApplicationController_MembersInjector.injectPostcardRepository(instance, postcardRepository());
      ApplicationController_MembersInjector.injectGreetingCardRepository(instance, greetingCardRepository());
      ApplicationController_MembersInjector.injectTemplatesRepository(instance, templateRepositoryRefactoredProvider.get());
      return instance;
    }

    /**
     * Both members are read once at injection. The observer keeps the objects it got here.
     */
    @CanIgnoreReturnValue
    private AppLifecycleObserver injectAppLifecycleObserver(AppLifecycleObserver instance) {
      AppLifecycleObserver_MembersInjector.injectAppAnalyticsInteractor(instance, appAnalyticsInteractor());
      AppLifecycleObserver_MembersInjector.injectPromotionRepository(instance, promotionRepositoryRefactoredProvider.get());
      return instance;
    }

    /**
     * Both repositories are read once and stored on the interceptor. It does not see a later
     * rebinding of either provider unless it is injected again.
     */
    @CanIgnoreReturnValue
    private AddHeadersInterceptor injectAddHeadersInterceptor(
        AddHeadersInterceptor instance) {
      AddHeadersInterceptor_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
      AddHeadersInterceptor_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the view model factory is injected. The fragment gets no Android injector from this
     * method.
     */
    @CanIgnoreReturnValue
    private ContactUsFormFragment injectContactUsFormFragment(ContactUsFormFragment instance) {
      ContactUsFormFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreditLedgerActivity injectCreditLedgerActivity(CreditLedgerActivity instance) {
      // The four TNBaseActivity members come before the subclass presenter in every TNBaseActivity
      // subclass below. Keep these blocks identical and in supertype-first order when a base
      // member is added.
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      CreditLedgerActivity_MembersInjector.injectPresenter(instance, creditLedgerPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConnectedAccountsActivity injectConnectedAccountsActivity(
        ConnectedAccountsActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      ConnectedAccountsActivity_MembersInjector.injectPresenter(instance, connectedAccountsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreditPurchaseSuccessfulActivity injectCreditPurchaseSuccessfulActivity(
        CreditPurchaseSuccessfulActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      CreditPurchaseSuccessfulActivity_MembersInjector.injectCreditPurchaseSuccessfulPresenter(instance, creditPurchaseSuccessfulPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CountrySelectionFragment injectCountrySelectionFragment(
        CountrySelectionFragment instance) {
      CountrySelectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * As a DaggerFragment subclass, this receives the Android injector before its own member.
     */
    @CanIgnoreReturnValue
    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The fragment receives the provider itself rather than one view model. Each call the
      // fragment makes to get() goes back to the binding, so resolution happens when the fragment
      // asks, not during this injection. Turning this into a single get() call here would fix one
      // instance at injection time.
      AddressSearchFragment_MembersInjector.injectViewModelProvider(instance, addressSearchViewModelProvider);
      return instance;
    }

    @CanIgnoreReturnValue
    private CheckoutFragmentV2 injectCheckoutFragmentV2(CheckoutFragmentV2 instance) {
      CheckoutFragmentV2_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      CheckoutFragmentV2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The raw cast drops the type argument so the assisted-factory provider fits the injector's
      // parameter. Erased generics are not checked at runtime. If the types drift apart, the
      // ClassCastException appears only when the fragment first uses what the provider returns,
      // not here.
      CheckoutFragmentV2_MembersInjector.injectMViewModelProvider(instance, (Provider) checkoutViewModelV2_AssistedFactoryProvider);
      return instance;
    }

    @CanIgnoreReturnValue
    private FlowProgressScreen injectFlowProgressScreen(FlowProgressScreen instance) {
      FlowProgressScreen_MembersInjector.injectOrderRepository(instance, orderRepository());
      return instance;
    }

    /**
     * This mixes the legacy PromotionsRepository, the SubscriptionRepository provider and the
     * creditsRepository() factory. Each comes from its own binding, so swapping in the refactored
     * types changes which object the presenters get.
     */
    @CanIgnoreReturnValue
    private FlowConfirmationControlsPresenterFactory injectFlowConfirmationControlsPresenterFactory(
        FlowConfirmationControlsPresenterFactory instance) {
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectPromotionRepository(instance, promotionsRepositoryProvider.get());
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectCreditRepository(instance, creditsRepository());
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      FlowConfirmationControlsPresenterFactory_MembersInjector.injectProductRepository(instance, productRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private ControlsFragment injectControlsFragment(ControlsFragment instance) {
      ControlsFragment_MembersInjector.injectPresenter(instance, controlsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CheckoutRecipientsWrapperAdapter injectCheckoutRecipientsWrapperAdapter(
        CheckoutRecipientsWrapperAdapter instance) {
      CheckoutRecipientsWrapperAdapter_MembersInjector.injectAddressRepository(instance, addressRepositoryRefactoredProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnvelopeBackFragment injectEnvelopeBackFragment(EnvelopeBackFragment instance) {
      EnvelopeBackFragment_MembersInjector.injectPresenter(instance, envelopeBackPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CTAButtonsLayout injectCTAButtonsLayout(CTAButtonsLayout instance) {
      CTAButtonsLayout_MembersInjector.injectPresenter(instance, cTAButtonsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddPaymentMethodFragment injectAddPaymentMethodFragment(
        AddPaymentMethodFragment instance) {
      AddPaymentMethodFragment_MembersInjector.injectPresenter(instance, addPaymentMethodPresenter());
      return instance;
    }

    /**
     * The base block matches the other TNBaseActivity subclasses. The two CanvasActivity members
     * follow it and may be set in either order with respect to each other.
     */
    @CanIgnoreReturnValue
    private CanvasActivity injectCanvasActivity(CanvasActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      CanvasActivity_MembersInjector.injectPresenter(instance, canvasPresenter());
      CanvasActivity_MembersInjector.injectStripeHelper(instance, stripeHelper());
      return instance;
    }

    /**
     * The canvas screens each call canvasRepository() separately. Whether they share one object
     * depends on that binding.
     */
    @CanIgnoreReturnValue
    private CanvasAddAddressScreen injectCanvasAddAddressScreen(CanvasAddAddressScreen instance) {
      CanvasAddAddressScreen_MembersInjector.injectCanvasRepository(instance, canvasRepository());
      CanvasAddAddressScreen_MembersInjector.injectAddressRepository(instance, addressRepository());
      CanvasAddAddressScreen_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CanvasGiftBoxNoteScreen injectCanvasGiftBoxNoteScreen(
        CanvasGiftBoxNoteScreen instance) {
      CanvasGiftBoxNoteScreen_MembersInjector.injectCanvasRepository(instance, canvasRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private CanvasChooseSizeScreen injectCanvasChooseSizeScreen(CanvasChooseSizeScreen instance) {
      CanvasChooseSizeScreen_MembersInjector.injectCanvasRepository(instance, canvasRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private CanvasChooseSizeControlsScreen injectCanvasChooseSizeControlsScreen(
        CanvasChooseSizeControlsScreen instance) {
      CanvasChooseSizeControlsScreen_MembersInjector.injectCanvasRepository(instance, canvasRepository());
      CanvasChooseSizeControlsScreen_MembersInjector.injectOrderRepository(instance, orderRepository());
      CanvasChooseSizeControlsScreen_MembersInjector.injectProductRepository(instance, productRepository());
      return instance;
    }

    /**
     * Members are set from the top of the hierarchy down: DaggerAppCompatActivity, then
     * BaseActivity, then ExpiredPaymentActivity itself. javax.inject requires supertype members to
     * be injected before subtype members, so new lines belong in the block of the class that
     * declares the member.
     */
    @CanIgnoreReturnValue
    private ExpiredPaymentActivity injectExpiredPaymentActivity(ExpiredPaymentActivity instance) {
      // The Android injector goes in first so the activity's own injection support is in place
      // before the other members are set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCase());
      // These three are the activity's own members. They are set last, after all BaseActivity
      // members, following the supertype-first rule.
      ExpiredPaymentActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ExpiredPaymentActivity_MembersInjector.injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
      ExpiredPaymentActivity_MembersInjector.injectExpiredPaymentCoordinator(instance, expiredPaymentCoordinator());
      return instance;
    }

    @CanIgnoreReturnValue
    private CanvasAddImageScreen injectCanvasAddImageScreen(CanvasAddImageScreen instance) {
      CanvasAddImageScreen_MembersInjector.injectCanvasRepository(instance, canvasRepository());
      return instance;
    }

    /**
     * Members are set in place and the same instance is returned, so callers may chain on the
     * result or ignore it.
     */
    @CanIgnoreReturnValue
    private IntroCollageScreenFragment injectIntroCollageScreenFragment(
        IntroCollageScreenFragment instance) {
      IntroCollageScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The adapter is built by its owner, not by this component, so only the two listed members are
     * set on the existing instance. Any other field keeps whatever value it already had.
     */
    @CanIgnoreReturnValue
    private HorizontalPickerAdapter injectHorizontalPickerAdapter(
        HorizontalPickerAdapter instance) {
      HorizontalPickerAdapter_MembersInjector.injectImageRepositoryRefactored(instance, imageRepositoryRefactoredProvider.get());
      // get() on provideTnPhotoFilterProvider yields a TnPhotoFilterProvider object, not a single
      // filter.
      HorizontalPickerAdapter_MembersInjector.injectTnPhotoFilterProvider(instance, provideTnPhotoFilterProvider.get());
      return instance;
    }

    /**
     * Only the account repository is set. A report created without passing through this method has
     * no repository.
     */
    @CanIgnoreReturnValue
    private ManageMembershipUpgradeAnalyticsReport injectManageMembershipUpgradeAnalyticsReport(
        ManageMembershipUpgradeAnalyticsReport instance) {
      ManageMembershipUpgradeAnalyticsReport_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnBoardingV2Activity injectOnBoardingV2Activity(OnBoardingV2Activity instance) {
      // Members are set from supertype to subtype: the DaggerAppCompatActivity injector first,
      // then the BaseActivity fields, then this activity's own. Every inject method here keeps
      // that order, so new injections should follow it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      OnBoardingV2Activity_MembersInjector.injectOnBoardingV2Coordinator(instance, onBoardingV2Coordinator());
      // The provider itself is passed, not a value from get(), so the activity decides when to
      // obtain the assisted factory and may call get() more than once. The raw cast drops the type
      // argument to fit the parameter. It is unchecked, so the provider must keep yielding an
      // OnBoardingV2ActivityViewModel_AssistedFactory, or a type mismatch only surfaces when the
      // activity uses the result.
      OnBoardingV2Activity_MembersInjector.injectViewModelProvider(instance, (Provider) onBoardingV2ActivityViewModel_AssistedFactoryProvider);
      return instance;
    }

    @CanIgnoreReturnValue
    private MembershipPaywallActivity injectMembershipPaywallActivity(
        MembershipPaywallActivity instance) {
      // TNBaseActivity subclasses get only these four base members and no AndroidInjector.
      // BaseActivity subclasses get the dispatching injector plus eleven repositories. The payment
      // repository here comes from paymentRepository(), not from
      // paymentRepositoryRefactoredProvider.
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // The presenter comes from membershipPaywallPresenter(), evaluated per injection, and is set
      // after all inherited TNBaseActivity members.
      MembershipPaywallActivity_MembersInjector.injectPresenter(instance, membershipPaywallPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FreeTrialPaywallV2Activity injectFreeTrialPaywallV2Activity(
        FreeTrialPaywallV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // This eleven-step BaseActivity block repeats unchanged in the HelpCentre, MissingName and
      // NestedPanels methods. All four set the same inherited fields, so a change to
      // BaseActivity's members must reach every copy.
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
      // brightbackCancellationOfferUseCase() is a method call, not a stored provider, so it is
      // evaluated anew for each injection.
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCase());
      FreeTrialPaywallV2Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCase());
      HelpCentreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The view holder is constructed elsewhere. This sets only its home screen repository, so it
     * must not be used for loading before this method has run.
     */
    @CanIgnoreReturnValue
    private ProductPanelVH injectProductPanelVH(ProductPanelVH instance) {
      ProductPanelVH_MembersInjector.injectHomeScreenRepository(instance, homeScreenRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveOfferActivity injectIncentiveOfferActivity(IncentiveOfferActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      IncentiveOfferActivity_MembersInjector.injectPresenter(instance, incentiveOfferPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MissingNameActivity injectMissingNameActivity(MissingNameActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCase());
      MissingNameActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PostcodeSearchAdapter injectPostcodeSearchAdapter(PostcodeSearchAdapter instance) {
      // The adapter member named addressRepository is filled from the AddressRepositoryRefactored
      // provider, not from a legacy address repository. A change to that member's type has to
      // change this source too.
      PostcodeSearchAdapter_MembersInjector.injectAddressRepository(instance, addressRepositoryRefactoredProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PFAddAddressControlsFragment injectPFAddAddressControlsFragment(
        PFAddAddressControlsFragment instance) {
      // This sets DaggerFragment's injector, which fragments nested inside this one use to inject
      // themselves. Without it, nested fragments cannot be injected.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PFAddAddressControlsFragment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      PFAddAddressControlsFragment_MembersInjector.injectOrderRepository(instance, orderRepository());
      PFAddAddressControlsFragment_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      // Like the photo frame activity, this fragment takes its product repository from
      // productRepository() rather than the refactored provider.
      PFAddAddressControlsFragment_MembersInjector.injectProductRepository(instance, productRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private NestedPanelsActivity injectNestedPanelsActivity(NestedPanelsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCase());
      NestedPanelsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImagePickerTabVH injectImagePickerTabVH(ImagePickerTabVH instance) {
      // DownloadManager here is com.jalmevel.android.network.DownloadManager, not
      // android.app.DownloadManager.
      ImagePickerTabVH_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductFrontFragment injectProductFrontFragment(ProductFrontFragment instance) {
      // The fragment receives only its presenter. No AndroidInjector is set here, unlike
      // PFAddAddressControlsFragment.
      ProductFrontFragment_MembersInjector.injectPresenter(instance, productFrontPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManageMembershipActivity injectManageMembershipActivity(
        ManageMembershipActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // This activity holds two payment repositories from separate bindings. The inherited one
      // comes from paymentRepository() and this one from paymentRepositoryRefactoredProvider.
      ManageMembershipActivity_MembersInjector.injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
      // The presenter and the coordinator each come from their own method call, evaluated once for
      // this injection.
      ManageMembershipActivity_MembersInjector.injectPresenter(instance, manageMembershipPresenter());
      ManageMembershipActivity_MembersInjector.injectManageMembershipCoordinator(instance, manageMembershipCoordinator());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoFrameActivity injectPhotoFrameActivity(PhotoFrameActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      PhotoFrameActivity_MembersInjector.injectPresenter(instance, photoFramePresenter());
      // The product repository comes from productRepository(), a separate binding from
      // productRepositoryRefactoredProvider used by BaseActivity subclasses.
      PhotoFrameActivity_MembersInjector.injectProductRepository(instance, productRepository());
      // stripeHelper() is called once per injection, and the result is set after the presenter and
      // the product repository.
      PhotoFrameActivity_MembersInjector.injectStripeHelper(instance, stripeHelper());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoFrameConfirmationControlsScreen injectPhotoFrameConfirmationControlsScreen(
        PhotoFrameConfirmationControlsScreen instance) {
      // The credits repository comes from creditsRepository(), not from
      // creditsRepositoryRefactoredProvider, which the BaseActivity subclasses receive. The two
      // are separate bindings.
      PhotoFrameConfirmationControlsScreen_MembersInjector.injectCreditsRepository(instance, creditsRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderSummaryActivity injectOrderSummaryActivity(OrderSummaryActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // Only the presenter is added on top of the four TNBaseActivity members.
      OrderSummaryActivity_MembersInjector.injectPresenter(instance, orderSummaryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // This activity takes a ViewModelFactory where OnBoardingV2Activity takes a provider of an
      // assisted factory, so the two onboarding screens build their view models through different
      // paths.
      OnBoardingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Each inject method returns the same instance it was given, so a caller can chain it. The
     * annotation lets callers drop the result without a warning.
     */
    @CanIgnoreReturnValue
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      // The provider is asked again on every injection. Whether two fragments share one
      // ViewModelFactory depends on the provider's scoping, not on this method.
      SignInFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpConfirmationFragment injectSignUpConfirmationFragment(
        SignUpConfirmationFragment instance) {
      SignUpConfirmationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsURLUtil injectTermsURLUtil(TermsURLUtil instance) {
      TermsURLUtil_MembersInjector.injectUseCase(instance, provideGetUserCountryUseCaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrialHomeScreenFragment injectTrialHomeScreenFragment(TrialHomeScreenFragment instance) {
      // Fields are set one after another on an object that already exists. A setter that throws
      // leaves the object partly injected.
      TrialHomeScreenFragment_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      TrialHomeScreenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RafPopDialog injectRafPopDialog(RafPopDialog instance) {
      RafPopDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RegisterPaymentCardScreen injectRegisterPaymentCardScreen(
        RegisterPaymentCardScreen instance) {
      // countryRepository() is a method call, not a provider field, so it is resolved fresh each
      // time this screen is injected.
      RegisterPaymentCardScreen_MembersInjector.injectCountryRepository(instance, countryRepository());
      RegisterPaymentCardScreen_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReportIssueActivity injectReportIssueActivity(ReportIssueActivity instance) {
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsActivityNew injectSettingsActivityNew(SettingsActivityNew instance) {
      // The TNBaseActivity fields are set before the subclass field. Dagger injects superclass
      // members first, so anything the subclass reads during injection already sees its base
      // dependencies.
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // Only this line is specific to SettingsActivityNew. The four lines above must stay in step
      // with injectTNBaseActivity.
      SettingsActivityNew_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Uses the same superclass-first order as SettingsActivityNew, then adds the presenter.
     */
    @CanIgnoreReturnValue
    private ShipmentSummaryActivity injectShipmentSummaryActivity(ShipmentSummaryActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      // shipmentSummaryPresenter() runs on each injection, so a recreated activity gets whatever
      // that method returns at that moment.
      ShipmentSummaryActivity_MembersInjector.injectPresenter(instance, shipmentSummaryPresenter());
      return instance;
    }

    /**
     * Used when the concrete type is TNBaseActivity itself. Subclasses repeat these four setters
     * instead of calling this method.
     */
    @CanIgnoreReturnValue
    private TNBaseActivity injectTNBaseActivity(TNBaseActivity instance) {
      TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepository());
      TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
      TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManager());
      TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TimelineLayout injectTimelineLayout(TimelineLayout instance) {
      // A view is injected through this method, so the presenter is resolved whenever a
      // TimelineLayout instance is injected.
      TimelineLayout_MembersInjector.injectPresenter(instance, timelinePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnlimitedPlanV2Adapter injectUnlimitedPlanV2Adapter(UnlimitedPlanV2Adapter instance) {
      UnlimitedPlanV2Adapter_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryRefactoredProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferFriendFragment injectReferFriendFragment(ReferFriendFragment instance) {
      ReferFriendFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferFriendShareReceiver injectReferFriendShareReceiver(
        ReferFriendShareReceiver instance) {
      ReferFriendShareReceiver_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SwitchPaymentMethodFragment injectSwitchPaymentMethodFragment(
        SwitchPaymentMethodFragment instance) {
      SwitchPaymentMethodFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VerticalCreditTappedAnalyticsReport injectVerticalCreditTappedAnalyticsReport(
        VerticalCreditTappedAnalyticsReport instance) {
      VerticalCreditTappedAnalyticsReport_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
      return instance;
    }

    /**
     * Builds a new interactor on every call. Nothing here caches it between callers.
     */
    private MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor() {
      return new MainScreenAnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Builds a new coordinator on every call, wrapping whatever stripeHelper() returns.
     */
    private ManageMembershipCoordinator manageMembershipCoordinator() {
      return new ManageMembershipCoordinator(stripeHelper());
    }

    private ManageMembershipPresenter manageMembershipPresenter() {
      // The arguments are positional and must match the factory's parameter order exactly. Several
      // are repositories or use cases of different types, but swapping two of the same type would
      // still compile. Each call resolves all fourteen arguments and builds a new presenter.
      return PresenterModule_ProvideManageMembershipPresenterFactory.provideManageMembershipPresenter(presenterModule, promotionsRepositoryProvider.get(), paymentRepository(), provideControlBusProvider.get(), provideDeterminePromotionBundlePaymentUseCaseProvider.get(), experimentsRepositoryProvider.get(), productRepository(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), provideDeterminePaymentUseCaseProvider.get(), provideGetUserCountryUseCaseProvider.get(), providePremiumBusProvider.get(), membershipAnalyticsInteractor());
    }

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

    // Maps each worker class to the factory that builds it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<
            Class<? extends ListenableWorker>,
            Provider<ChildWorkerFactory>>
        mapOfClassOfAndProviderOfChildWorkerFactory() {
      // The raw Provider cast is needed because Java generics are invariant: a Provider of
      // AnalyticsWorker_AssistedFactory is not a Provider of ChildWorkerFactory. Because the cast
      // is unchecked, a wrong element type would fail only when the value from get() is used.
      // ImmutableMap.of rejects null values, so the provider field must be set first. It also
      // rejects duplicate keys, so each worker class may appear only once.
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(AnalyticsWorker.class, (Provider) analyticsWorker_AssistedFactoryProvider);
    }

    private MembershipAnalyticsInteractor membershipAnalyticsInteractor() {
      return new MembershipAnalyticsInteractor(
          analyticsSenderProvider.get(),
          subscriptionRepositoryProvider.get(),
          accountRepositoryProvider.get());
    }

    /**
     * One call builds a large tree: paymentRepository() and productRepository() each create new
     * repositories along with their own prefs and HTTP objects. Argument order has to match the
     * module factory's parameter list exactly.
     */
    private MembershipPaywallPresenter membershipPaywallPresenter() {
      return PresenterModule_ProvideMembershipPaywallPresenterFactory.provideMembershipPaywallPresenter(
          presenterModule,
          promotionsRepositoryProvider.get(),
          paymentRepository(),
          provideControlBusProvider.get(),
          provideDeterminePromotionBundlePaymentUseCaseProvider.get(),
          experimentsRepositoryProvider.get(),
          productRepository(),
          analyticsRepositoryProvider.get(),
          subscriptionRepositoryProvider.get(),
          provideDeterminePaymentUseCaseProvider.get(),
          provideGetUserCountryUseCaseProvider.get(),
          providePremiumBusProvider.get(),
          membershipAnalyticsInteractor());
    }

    /**
     * Receives both the refactored and the legacy subscription repository. Their types differ, so
     * swapping them fails at compile time rather than at run time.
     */
    private MembershipPaywallUseCase membershipPaywallUseCase() {
      return new MembershipPaywallUseCase(
          orderRepositoryRefactoredProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          subscriptionRepositoryProvider.get(),
          productRepositoryRefactoredProvider.get(),
          getPostcardDefaultStamp());
    }

    private OnBoardingV2AnalyticsInteractor onBoardingV2AnalyticsInteractor() {
      return new OnBoardingV2AnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Builds a new OnBoardingV2AnalyticsInteractor for each coordinator.
     */
    private OnBoardingV2Coordinator onBoardingV2Coordinator() {
      return new OnBoardingV2Coordinator(
          promotionsRepositoryProvider.get(),
          experimentsRepositoryProvider.get(),
          addressRepositoryRefactoredProvider.get(),
          onBoardingV2AnalyticsInteractor());
    }

    /**
     * Calls orderRepository(), so each use case gets its own OrderRepository rather than sharing
     * one with its caller.
     */
    private OrderConfirmationUseCase orderConfirmationUseCase() {
      return new OrderConfirmationUseCase(promotionsRepositoryProvider.get(), orderRepository());
    }

    /**
     * productEstimateUseCase() builds its own ProductFlowAnalyticsInteractor, and
     * productFlowAnalyticsInteractor() is also called directly here. One
     * OrderCostCalculationUseCase therefore holds two separate interactor instances.
     */
    private OrderCostCalculationUseCase orderCostCalculationUseCase() {
      return new OrderCostCalculationUseCase(
          productRepositoryRefactoredProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          productEstimateUseCase(),
          topUpCalculationUseCase(),
          paymentRepositoryRefactoredProvider.get(),
          accountRepositoryRefactoredProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          promotionRepositoryRefactoredProvider.get(),
          productFlowAnalyticsInteractor());
    }

    private OrderEntityToEstimateMapper orderEntityToEstimateMapper() {
      return new OrderEntityToEstimateMapper(paymentRepositoryRefactoredProvider.get());
    }

    /**
     * OrderHttp and PaymentHttp are built from the same RestApi and ErrorBuilder providers, in the
     * same argument order.
     */
    private OrderHttp orderHttp() {
      return new OrderHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    private OrderPrefs orderPrefs() {
      return new OrderPrefs(provideRxSharedPrefsProvider.get());
    }

    /**
     * Each call creates a new OrderPrefs, OrderHttp and OrdersManager. Objects built from separate
     * calls do not share these three.
     */
    private OrderRepository orderRepository() {
      return new OrderRepository(
          orderPrefs(),
          orderHttp(),
          analyticsRepositoryProvider.get(),
          imageRepository(),
          ordersManager());
    }

    /**
     * OrderRepository is built four times for one presenter. It is created directly, and again
     * inside photoFrameRepository(), postcardRepository() and orderConfirmationUseCase(). The
     * legacy repository and the refactored one from orderRepositoryRefactoredProvider are both
     * passed, as separate parameters.
     */
    private OrderSummaryPresenter orderSummaryPresenter() {
      return PresenterModule_ProvideOrderSummaryPresenterFactory.provideOrderSummaryPresenter(
          presenterModule,
          addressRepository(),
          productRepository(),
          orderRepository(),
          orderRepositoryRefactoredProvider.get(),
          photoFrameRepository(),
          provideHistoryCTABusProvider.get(),
          provideCancelShipmentsManagerProvider.get(),
          provideResendShipmentManagerProvider.get(),
          postcardRepository(),
          paymentRepository(),
          analyticsRepositoryProvider.get(),
          providePostPaymentUseCaseProvider.get(),
          provideUploadOrderImagesUseCaseProvider.get(),
          provideDeterminePaymentUseCaseProvider.get(),
          orderConfirmationUseCase(),
          accountRepositoryProvider.get(),
          providesOrderEditingBusProvider.get());
    }

    /**
     * The fourteen DAOs are passed by position, and several of them are also handed out directly
     * elsewhere. Reordering arguments of different types breaks compilation, but the order still
     * has to follow the OrdersManager constructor.
     */
    private OrdersManager ordersManager() {
      return new OrdersManager(
          provideOrdersDaoProvider.get(),
          providePostcardsDaoProvider.get(),
          provideGreetingCardsDaoProvider.get(),
          provideCanvasesDaoProvider.get(),
          providePhotoFramesDaoProvider.get(),
          provideImagesDaoProvider.get(),
          provideHandwritingStylesDaoProvider.get(),
          provideAddressesDaoProvider.get(),
          provideTemplatesV2DaoProvider.get(),
          provideTemplateCaptionsDaoProvider.get(),
          provideViewportsDaoProvider.get(),
          provideProductOptionsDaoProvider.get(),
          provideRelationsDaoProvider.get(),
          provideRelationCategoriesDaoProvider.get());
    }

    /**
     * Takes the legacy PaymentRepository, built fresh here, together with the refactored one from
     * its provider.
     */
    private PayForBundleUseCase payForBundleUseCase() {
      return new PayForBundleUseCase(
          paymentRepository(),
          paymentRepositoryRefactoredProvider.get(),
          paymentPrefs(),
          providePaymentHttpProvider.get());
    }

    private PaymentHttp paymentHttp() {
      return new PaymentHttp(provideRestApiServiceProvider.get(), providesErrorBuilderProvider.get());
    }

    /**
     * PaymentPrefs, PhotoFramePrefs, PostcardPrefs and ProductPrefs all take the same pair, the
     * reactive wrapper first and the plain SharedPreferences second.
     */
    private PaymentPrefs paymentPrefs() {
      return new PaymentPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * Each call creates a new PaymentHttp and PaymentPrefs. It also wraps the refactored payment
     * repository taken from its provider.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(
          paymentHttp(),
          configHttp(),
          accountPrefs(),
          paymentPrefs(),
          braintreePaymentGateway(),
          paymentRepositoryRefactoredProvider.get());
    }

    private PhotoFramePrefs photoFramePrefs() {
      return new PhotoFramePrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * At least four separate OrderRepository instances are created for one presenter. They come
     * from the direct argument, orderConfirmationUseCase(), photoFrameRepository() and
     * rafPopDialogUseCase(). addressRepository() and productRepository() are likewise built only
     * for this presenter.
     */
    private PhotoFramePresenter photoFramePresenter() {
      return PresenterModule_ProvidePhotoFramePresenterFactory.providePhotoFramePresenter(
          presenterModule,
          productRepository(),
          promotionsRepositoryProvider.get(),
          orderRepository(),
          analyticsRepositoryProvider.get(),
          paymentRepository(),
          subscriptionRepositoryProvider.get(),
          provideUploadOrderImagesUseCaseProvider.get(),
          provideDeterminePromotionBundlePaymentUseCaseProvider.get(),
          orderConfirmationUseCase(),
          providePhotoFrameBusProvider.get(),
          provideControlBusProvider.get(),
          photoFrameRepository(),
          addressRepository(),
          rafPopDialogUseCase(),
          productCheckoutBlocksUseCase(),
          paymentRepositoryRefactoredProvider.get(),
          providePOPBusProvider.get(),
          providePremiumBusProvider.get());
    }

    /**
     * Builds its own OrderHttp, and the OrderRepository passed alongside it builds another one.
     * The two are separate instances.
     */
    private PhotoFrameRepository photoFrameRepository() {
      return new PhotoFrameRepository(
          providePhotoFramesDaoProvider.get(),
          provideAddressesDaoProvider.get(),
          orderHttp(),
          provideDownloadManagerProvider.get(),
          providesPatchBuilderProvider.get(),
          imageRepository(),
          orderRepository());
    }

    private PhotoFramesAboutOrderUseCase photoFramesAboutOrderUseCase() {
      return new PhotoFramesAboutOrderUseCase(orderRepositoryRefactoredProvider.get());
    }

    /**
     * PostcardAboutOrderUseCase and MembershipPaywallUseCase each take the value returned by
     * getPostcardDefaultStamp() at construction time.
     */
    private PostcardAboutOrderUseCase postcardAboutOrderUseCase() {
      return new PostcardAboutOrderUseCase(
          orderRepositoryRefactoredProvider.get(),
          getPostcardDefaultStamp(),
          productRepositoryRefactoredProvider.get());
    }

    private PostcardPrefs postcardPrefs() {
      return new PostcardPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * The postcards DAO comes from the same provider that OrdersManager and ProductRepository use.
     */
    private PostcardRepository postcardRepository() {
      return new PostcardRepository(providePostcardsDaoProvider.get(), orderRepository());
    }

    /**
     * Every nested use case is built new for this object. orderCostCalculationUseCase() alone
     * creates a product estimate use case and two analytics interactors.
     */
    private ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase() {
      return new ProductCheckoutBlocksUseCase(
          accountRepositoryRefactoredProvider.get(),
          paymentRepositoryRefactoredProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          orderCostCalculationUseCase(),
          provideGetUserCountryUseCaseProvider.get(),
          checkoutAboutOrderUseCase(),
          checkoutPostageDateUseCase(),
          checkoutRecipientsUseCase(),
          checkoutAddSomethingDataUseCase(),
          checkoutGiftsDataUseCase(),
          productCheckoutStringFormatter(),
          deviceRepositoryProvider.get(),
          experimentsRepositoryProvider.get(),
          subscriptionRepositoryRefactoredProvider.get(),
          getFindReferrerUrlUseCase());
    }

    /**
     * Takes both the legacy and the refactored subscription repository, plus the application
     * Context for formatting.
     */
    private ProductCheckoutStringFormatter productCheckoutStringFormatter() {
      return new ProductCheckoutStringFormatter(
          application,
          provideTNAccountManagerProvider.get(),
          subscriptionRepositoryProvider.get(),
          subscriptionRepositoryRefactoredProvider.get());
    }

    /**
     * Takes the legacy AccountRepository from accountRepositoryProvider, not the refactored one
     * used by OrderCostCalculationUseCase.
     */
    private ProductEstimateUseCase productEstimateUseCase() {
      return new ProductEstimateUseCase(
          orderRepositoryRefactoredProvider.get(),
          paymentRepositoryRefactoredProvider.get(),
          accountRepositoryProvider.get(),
          orderEntityToEstimateMapper(),
          uploadOrderImagesUseCase(),
          getStripePaymentMethodSetupTokenUseCase(),
          checkoutErrorAnalyticsInteractor(),
          productFlowAnalyticsInteractor());
    }

    private ProductFlowAnalyticsInteractor productFlowAnalyticsInteractor() {
      return new ProductFlowAnalyticsInteractor(
          analyticsSenderProvider.get(),
          orderRepositoryRefactoredProvider.get(),
          productRepositoryRefactoredProvider.get());
    }

    private ProductFrontPresenter productFrontPresenter() {
      return PresenterModule_ProvideProductFrontPresenterFactory.provideProductFrontPresenter(
          presenterModule,
          orderRepository(),
          orderRepositoryRefactoredProvider.get());
    }

    private ProductPrefs productPrefs() {
      return new ProductPrefs(provideRxSharedPrefsProvider.get(), provideSharedPrefsProvider.get());
    }

    /**
     * The prefs arguments are built new on each call, while the DAO arguments come from providers.
     * Its first argument is the orders DAO, not the products DAO.
     */
    private ProductRepository productRepository() {
      return new ProductRepository(
          provideOrdersDaoProvider.get(),
          photoFramePrefs(),
          productPrefs(),
          postcardPrefs(),
          greetingCardPrefs(),
          provideProductsDaoProvider.get(),
          provideProductOptionsDaoProvider.get(),
          provideShipmentMethodsDaoProvider.get());
    }

    private PurchaseAnalyticsInteractor purchaseAnalyticsInteractor() {
      return new PurchaseAnalyticsInteractor(analyticsSenderProvider.get());
    }

    /**
     * Gets a new OrderRepository, separate from the one held by the presenter that uses this use
     * case.
     */
    private RafPopDialogUseCase rafPopDialogUseCase() {
      return new RafPopDialogUseCase(orderRepository(), subscriptionRepositoryProvider.get());
    }

    /**
     * The canvases DAO is passed directly here, in addition to whatever canvasRepository() uses.
     */
    private RemoveCanvasGiftBoxUseCase removeCanvasGiftBoxUseCase() {
      return new RemoveCanvasGiftBoxUseCase(
          orderRepositoryRefactoredProvider.get(),
          canvasRepository(),
          paymentRepositoryRefactoredProvider.get(),
          provideCanvasesDaoProvider.get());
    }

    /**
     * The constructor is private, so an instance exists only after all seven initialize steps have
     * run. Two NetworkModule, RestApiModule, InterceptorsModule and DatabaseModule types from
     * different packages arrive side by side. The fully qualified ones are the "Param2" arguments,
     * so swapping two of them by position gives a type error rather than a silent mix-up.
     */
    private AppComponentImpl(PrefsModule prefsModuleParam, AppModule appModuleParam,
        NetworkModule networkModuleParam, RestApiModule restApiModuleParam,
        ThirdPartyApiModule thirdPartyApiModuleParam, InterceptorsModule interceptorsModuleParam,
        com.jalmevel.android.modules.network.di.NetworkModule networkModuleParam2,
        com.jalmevel.android.modules.network.di.RestApiModule restApiModuleParam2,
        CmsApiModule cmsApiModuleParam, HttpModule httpModuleParam,
        com.jalmevel.android.modules.network.di.InterceptorsModule interceptorsModuleParam2,
        DatabaseModule databaseModuleParam, PresenterModule presenterModuleParam,
        UseCaseModule useCaseModuleParam, BusModule busModuleParam, ManagerModule managerModuleParam,
        com.jalmevel.android.modules.database.di.DatabaseModule databaseModuleParam2,
        MapperModule mapperModuleParam, AnalyticsModule analyticsModuleParam, Context applicationParam) {
      // The final fields are set before any initialize step runs. Anything those steps read from
      // them is therefore already assigned. Until the steps finish, every Provider field is still
      // null.
      this.mapperModule = mapperModuleParam;
      this.managerModule = managerModuleParam;
      this.presenterModule = presenterModuleParam;
      this.application = applicationParam;
      // The steps run strictly in order, each receiving the same modules. Moving a provider's
      // setup to a later step than one that reads it would leave a null provider captured.
      initialize(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize2(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize3(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize4(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize5(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize6(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
      initialize7(prefsModuleParam, appModuleParam, networkModuleParam, restApiModuleParam, thirdPartyApiModuleParam, interceptorsModuleParam, networkModuleParam2, restApiModuleParam2, cmsApiModuleParam, httpModuleParam, interceptorsModuleParam2, databaseModuleParam, presenterModuleParam, useCaseModuleParam, busModuleParam, managerModuleParam, databaseModuleParam2, mapperModuleParam, analyticsModuleParam, applicationParam);
    }

    /**
     * Each call builds a new use case and a new SaveThemesUseCase, and asks the module for fresh
     * block mappers. Nothing is cached here. Whether the repository is shared depends on how its
     * provider is scoped.
     */
    private SaveBlocksUseCase saveBlocksUseCase() {
      return new SaveBlocksUseCase(blocksRepositoryProvider.get(), saveThemesUseCase(), MapperModule_ProvidesApiBlockToDbMapperFactory.providesApiBlockToDbMapper(mapperModule), MapperModule_ProvidesApiBlockItemToDbMapperFactory.providesApiBlockItemToDbMapper(mapperModule));
    }

    /**
     * A separate instance from the one nested inside saveBlocksUseCase(). The two never share
     * state through this method.
     */
    private SaveThemesUseCase saveThemesUseCase() {
      return new SaveThemesUseCase(blocksRepositoryProvider.get());
    }

    private SaveShipmentMethodsUseCase saveShipmentMethodsUseCase() {
      return new SaveShipmentMethodsUseCase(MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory.providesShipmentMethodApisToShipmentMethodMapper(mapperModule), provideShipmentMethodsDaoProvider.get());
    }

    private SaveProductsUseCase saveProductsUseCase() {
      // The argument order must match the SaveProductsUseCase constructor. Several arguments share
      // provider-based types, so a reorder among same-typed values would still compile.
      return new SaveProductsUseCase(productRepositoryRefactoredProvider.get(), MapperModule_ProvidesApiProductToDbMapperFactory.providesApiProductToDbMapper(mapperModule), MapperModule_ProvidesApiProductDisplayInfoToProductDisplayMapperFactory.providesApiProductDisplayInfoToProductDisplayMapper(mapperModule), MapperModule_ProvidesApiProductOptionsMapperFactory.providesApiProductOptionsMapper(mapperModule), MapperModule_ProvidesApiTextEditorConfigurationToTextEditorConfigurationMapperFactory.providesApiTextEditorConfigurationToTextEditorConfigurationMapper(mapperModule), providesGsonProvider.get(), provideDownloadManagerProvider.get(), provideTNAccountManagerProvider.get(), countryRepository());
    }

    // ImmutableSet.of takes the first six initializers directly and the rest as an array.
    private Set<AppInitializer> setOfAppInitializer() {
      // ImmutableSet keeps the order in which elements are listed, so consumers iterating the set
      // meet the initializers in exactly this order. It rejects null elements with a
      // NullPointerException, so an initializer factory returning null fails here. Duplicates by
      // equals keep only the first occurrence. Every call builds new initializer instances, and
      // the factory calls read their providers each time.
      return ImmutableSet.of(bugsnagInitializer(), new CalligraphyInitializer(), new FacebookInitalizer(), new FirebaseInitializer(), new FrescoInitializer(), new GooglePlacesInitializer(), new AppInitializer[]{googlePayInitializer(), new AmplitudeInitializer(), new TimberInitializer(), new CountryDataManagerInitializer(), new TnTemplateManagerInitializer(), new RxJavaDebugInitializer(), new AssetSaverInitializer(), appsFlyerInitializer(), new GenericInitializer(), zendeskInitializer(), new AmplifyInitializer(), new InstabugInitializer(), xtremePushInitializer(), new DortatixInitializer(), featureFlaggingInitializer(), new StripeInitializer()});
    }

    private ShipmentSummaryPresenter shipmentSummaryPresenter() {
      // The presenter mixes the older repositories from factory methods with the refactored ones
      // from providers, for orders and products alike. Both kinds are passed deliberately as
      // separate arguments. Their positions must follow provideShipmentSummaryPresenter's
      // parameter list, with presenterModule first as the receiver.
      return PresenterModule_ProvideShipmentSummaryPresenterFactory.provideShipmentSummaryPresenter(presenterModule, deviceRepositoryProvider.get(), addressRepository(), productRepository(), orderRepository(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepository(), photoFrameRepository(), provideHistoryCTABusProvider.get(), provideCancelShipmentsManagerProvider.get(), provideResendShipmentManagerProvider.get(), postcardRepository(), paymentRepository(), analyticsRepositoryProvider.get(), provideUploadOrderImagesUseCaseProvider.get(), providePostPaymentUseCaseProvider.get(), provideDeterminePaymentUseCaseProvider.get(), orderConfirmationUseCase(), accountRepositoryProvider.get(), providesOrderEditingBusProvider.get(), historyAnalyticsInteractor());
    }

    private ShowGiftFlowUseCase showGiftFlowUseCase() {
      // checkoutRecipientsUseCase() is built anew on each call, while the repositories and the
      // country use case come from providers.
      return new ShowGiftFlowUseCase(orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), provideGetUserCountryUseCaseProvider.get(), checkoutRecipientsUseCase(), giftRepositoryProvider.get());
    }

    private StripeHelper stripeHelper() {
      // StripeHelper gets its account and payment repositories at construction. Later provider
      // changes do not reach an existing helper.
      return new StripeHelper(accountRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get());
    }

    private TimelinePresenter timelinePresenter() {
      // Receives both the older and the refactored order repository, in that order.
      return PresenterModule_ProvideTimelinePresenterFactory.provideTimelinePresenter(presenterModule, orderRepository(), orderRepositoryRefactoredProvider.get());
    }

    private TopUpCalculationUseCase topUpCalculationUseCase() {
      return new TopUpCalculationUseCase(orderRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
    }

    private TranslationsRepository translationsRepository() {
      // Each call creates a new TranslationsRepository. Callers that expect one shared in-memory
      // state must keep their own reference.
      return new TranslationsRepository(provideResourcesProvider.get(), provideCmsHttpProvider.get(), provideTranslationsProvider.get());
    }

    private UpdateOrderPostageDateUseCase updateOrderPostageDateUseCase() {
      return new UpdateOrderPostageDateUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), canvasRepositoryRefactoredProvider.get(), photoFrameRepositoryRefactoredProvider.get());
    }

    /**
     * Fully qualified because UploadOrderImagesUseCase from product_flow is also imported. The
     * provider field for that type holds the other class, not this one.
     */
    private com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase uploadOrderImagesUseCase() {
      return new com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), photoFrameRepository(), canvasRepository());
    }

    private XtremePushInitializer xtremePushInitializer() {
      // Reads the account repository when the initializer set is built, not when the initializer
      // later runs.
      return new XtremePushInitializer(accountRepositoryRefactoredProvider.get(), debugingAnalyticsInteractor());
    }

    private ZendeskInitializer zendeskInitializer() {
      // Captures the account manager instance available when the initializer set is built.
      return new ZendeskInitializer(provideTNAccountManagerProvider.get());
    }

    /**
     * Empty body: Translator receives nothing from this component. Calling it is a no-op.
     */
    @Override
    public void inject(Translator manager) {
    }

    /**
     * Empty body, so an AnalyticsRepository passed here is left unchanged.
     */
    @Override
    public void inject(AnalyticsRepository repo) {
    }

    /**
     * Empty body; the screen receives no members here.
     */
    @Override
    public void inject(FlowConfirmationControlsScreen screen) {
    }

    /**
     * Empty body. View holders can call it freely, since it allocates nothing.
     */
    @Override
    public void inject(ImagePickerItemVH viewHolder) {
    }

    @Override
    public void inject(ApplicationController applicationController) {
      // Delegates to the member-injection helper, which fills the controller's injectable fields
      // from this component.
      injectApplicationController(applicationController);
    }

    @Override
    public void inject(SettingsActivityNew activity) {
      injectSettingsActivityNew(activity);
    }

    @Override
    public void inject(CanvasActivity activity) {
      injectCanvasActivity(activity);
    }

    @Override
    public void inject(PhotoFrameActivity activity) {
      injectPhotoFrameActivity(activity);
    }

    @Override
    public void inject(CreditLedgerActivity activity) {
      injectCreditLedgerActivity(activity);
    }

    @Override
    public void inject(ReferFriendFragment fragment) {
      injectReferFriendFragment(fragment);
    }

    @Override
    public void inject(AddCreditNewFragment fragment) {
      injectAddCreditNewFragment(fragment);
    }

    @Override
    public void inject(NestedPanelsActivity activity) {
      injectNestedPanelsActivity(activity);
    }

    @Override
    public void inject(ControlsFragment fragment) {
      injectControlsFragment(fragment);
    }

    @Override
    public void inject(TermsURLUtil util) {
      injectTermsURLUtil(util);
    }

    @Override
    public void inject(AddPaymentMethodFragment screen) {
      injectAddPaymentMethodFragment(screen);
    }

    @Override
    public void inject(SwitchPaymentMethodFragment fragment) {
      injectSwitchPaymentMethodFragment(fragment);
    }

    /**
     * Java chooses among the inject overloads by the argument's declared type at compile time. A
     * reference typed as TNBaseActivity lands here even when the object is a subclass that has its
     * own overload above.
     */
    @Override
    public void inject(TNBaseActivity activity) {
      // Fills only what the TNBaseActivity helper sets. Fields that a subclass declares are
      // reached only through that subclass's own overload.
      injectTNBaseActivity(activity);
    }

    @Override
    public void inject(CreditPurchaseSuccessfulActivity activity) {
      injectCreditPurchaseSuccessfulActivity(activity);
    }

    @Override
    public void inject(MembershipPaywallActivity activity) {
      // Like the other activity overloads, this must be called with the activity's concrete type
      // to get its specific members.
      injectMembershipPaywallActivity(activity);
    }

    /**
     * The overload is picked by the static type of the argument at compile time. A
     * ManageMembershipActivity passed through a variable of a supertype will not reach this
     * method.
     */
    @Override
    public void inject(ManageMembershipActivity activity) {
      injectManageMembershipActivity(activity);
    }

    @Override
    public void inject(OrderSummaryActivity activity) {
      injectOrderSummaryActivity(activity);
    }

    @Override
    public void inject(ShipmentSummaryActivity activity) {
      injectShipmentSummaryActivity(activity);
    }

    /**
     * The parameter is named activity but takes a CTAButtonsLayout. Only the declared type decides
     * which overload runs.
     */
    @Override
    public void inject(CTAButtonsLayout activity) {
      injectCTAButtonsLayout(activity);
    }

    @Override
    public void inject(TimelineLayout activity) {
      injectTimelineLayout(activity);
    }

    @Override
    public void inject(ProductFrontFragment fragment) {
      injectProductFrontFragment(fragment);
    }

    @Override
    public void inject(EnvelopeBackFragment fragment) {
      injectEnvelopeBackFragment(fragment);
    }

    @Override
    public void inject(FreeTrialPaywallV2Activity activity) {
      injectFreeTrialPaywallV2Activity(activity);
    }

    @Override
    public void inject(ConnectedAccountsActivity activity) {
      injectConnectedAccountsActivity(activity);
    }

    @Override
    public void inject(AddressSearchFragment fragment) {
      injectAddressSearchFragment(fragment);
    }

    @Override
    public void inject(PostcodeSearchAdapter adapter) {
      injectPostcodeSearchAdapter(adapter);
    }

    @Override
    public void inject(ExpiredPaymentActivity activity) {
      injectExpiredPaymentActivity(activity);
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    @Override
    public void inject(OnBoardingV2Activity activity) {
      injectOnBoardingV2Activity(activity);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
      injectCountrySelectionFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(IntroCollageScreenFragment fragment) {
      injectIntroCollageScreenFragment(fragment);
    }

    @Override
    public void inject(TrialHomeScreenFragment fragment) {
      injectTrialHomeScreenFragment(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    @Override
    public void inject(IncentiveOfferActivity activity) {
      injectIncentiveOfferActivity(activity);
    }

    @Override
    public void inject(ImagePickerTabVH viewHolder) {
      injectImagePickerTabVH(viewHolder);
    }

    @Override
    public void inject(ReportIssueActivity activity) {
      injectReportIssueActivity(activity);
    }

    @Override
    public void inject(RafPopDialog view) {
      injectRafPopDialog(view);
    }

    @Override
    public void inject(ProductPanelVH view) {
      injectProductPanelVH(view);
    }

    @Override
    public void inject(HelpCentreActivity activity) {
      injectHelpCentreActivity(activity);
    }

    @Override
    public void inject(ContactUsFormFragment fragment) {
      injectContactUsFormFragment(fragment);
    }

    /**
     * Non-UI objects such as this interceptor are filled the same way, by field injection after
     * they are constructed elsewhere. Their injected members are unset until this call returns.
     */
    @Override
    public void inject(AddHeadersInterceptor addHeadersInterceptor) {
      injectAddHeadersInterceptor(addHeadersInterceptor);
    }

    @Override
    public void inject(AppLifecycleObserver observer) {
      injectAppLifecycleObserver(observer);
    }

    @Override
    public void inject(HorizontalPickerAdapter adapter) {
      injectHorizontalPickerAdapter(adapter);
    }

    /**
     * DownloadManager is injected after it is constructed, the same way as the interceptor above.
     * Code that runs in its constructor cannot see the injected members yet.
     */
    @Override
    public void inject(DownloadManager downloadManager) {
      injectDownloadManager(downloadManager);
    }

    @Override
    public void inject(SignUpConfirmationFragment screen) {
      injectSignUpConfirmationFragment(screen);
    }

    @Override
    public void inject(MissingNameActivity screen) {
      injectMissingNameActivity(screen);
    }

    @Override
    public void inject(CheckoutRecipientsWrapperAdapter adapter) {
      injectCheckoutRecipientsWrapperAdapter(adapter);
    }

    @Override
    public void inject(FlowConfirmationControlsPresenterFactory factory) {
      injectFlowConfirmationControlsPresenterFactory(factory);
    }

    @Override
    public void inject(ReferFriendShareReceiver broadcastReceiver) {
      injectReferFriendShareReceiver(broadcastReceiver);
    }

    @Override
    public void inject(PFAddAddressControlsFragment screen) {
      injectPFAddAddressControlsFragment(screen);
    }

    /**
     * Analytics report objects are also members-injected. The caller has to invoke inject before
     * the report uses any injected field.
     */
    @Override
    public void inject(VerticalCreditTappedAnalyticsReport event) {
      injectVerticalCreditTappedAnalyticsReport(event);
    }

    @Override
    public void inject(ManageMembershipUpgradeAnalyticsReport event) {
      injectManageMembershipUpgradeAnalyticsReport(event);
    }

    @Override
    public void inject(CanvasGiftBoxNoteScreen screen) {
      injectCanvasGiftBoxNoteScreen(screen);
    }

    @Override
    public void inject(RegisterPaymentCardScreen screen) {
      injectRegisterPaymentCardScreen(screen);
    }

    @Override
    public void inject(FlowProgressScreen screen) {
      injectFlowProgressScreen(screen);
    }

    @Override
    public void inject(PhotoFrameConfirmationControlsScreen screen) {
      injectPhotoFrameConfirmationControlsScreen(screen);
    }

    @Override
    public void inject(CanvasAddImageScreen screen) {
      injectCanvasAddImageScreen(screen);
    }

    @Override
    public void inject(CanvasAddAddressScreen screen) {
      injectCanvasAddAddressScreen(screen);
    }

    @Override
    public void inject(CanvasChooseSizeControlsScreen screen) {
      injectCanvasChooseSizeControlsScreen(screen);
    }

    @Override
    public void inject(CanvasChooseSizeScreen screen) {
      injectCanvasChooseSizeScreen(screen);
    }

    @Override
    public void inject(UnlimitedPlanV2Adapter adapter) {
      injectUnlimitedPlanV2Adapter(adapter);
    }

    @Override
    public void inject(CheckoutFragmentV2 screen) {
      injectCheckoutFragmentV2(screen);
    }
  }

  /**
   * Injector for a single AddCreditNewActivity. It fills the inherited BaseActivity members from
   * the parent's providers and adds an AddCreditsCoordinator.
   */
  public static final class AddCreditNewActivitySubcomponentImpl implements ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent {
    private final AddCreditNewActivitySubcomponentImpl addCreditNewActivitySubcomponentImpl = this;
    /**
     * Reference to the parent component. Every provider and helper used below is read through it,
     * so this subcomponent creates none of the app-wide dependencies itself.
     */
    private final AppComponentImpl appComponentImpl;

    private AddCreditNewActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddCreditNewActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddCreditNewActivity activity) {
      injectAddCreditNewActivity(activity);
    }

    /**
     * Builds a fresh AddCreditsCoordinator on each call. Only stripeHelper() is taken from the app
     * component, so every injected activity gets its own coordinator around it.
     */
    private AddCreditsCoordinator addCreditsCoordinator() {
      return new AddCreditsCoordinator(appComponentImpl.stripeHelper());
    }

    /**
     * Returns the same instance it was given. The inject override ignores the result, which is why
     * the return value is marked as safe to drop.
     */
    @CanIgnoreReturnValue
    private AddCreditNewActivity injectAddCreditNewActivity(AddCreditNewActivity instance) {
      // Order follows the class hierarchy: the DaggerAppCompatActivity member first, then the
      // BaseActivity members, then the fields declared on AddCreditNewActivity itself. Keep the
      // superclass fields ahead of the subclass ones when adding a field.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each provider result is cast before it is handed over. The cast is checked at runtime, so
      // a provider that yields another type fails with ClassCastException here, during injection,
      // not later at first use.
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // The subclass field is set last, after every BaseActivity member is already in place.
      AddCreditNewActivity_MembersInjector.injectAddCreditsCoordinator(instance, addCreditsCoordinator());
      return instance;
    }
  }

  /**
   * Injector for MissingNameActivity. It sets the same BaseActivity members as the other activity
   * subcomponents, plus a ViewModelFactory.
   */
  public static final class MissingNameActivitySubcomponentImpl implements ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent {
    private final MissingNameActivitySubcomponentImpl missingNameActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MissingNameActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MissingNameActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MissingNameActivity activity) {
      injectMissingNameActivity(activity);
    }

    @CanIgnoreReturnValue
    private MissingNameActivity injectMissingNameActivity(MissingNameActivity instance) {
      // The twelve lines before the final one repeat the sequence in the other activity
      // subcomponents. A new BaseActivity member has to be added to each of them, or that field
      // stays unset for that activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // ViewModelFactory comes from the app-level provider, not from anything held by this
      // subcomponent.
      MissingNameActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for MembershipPromotionActivity. It follows the same sequence as
   * MissingNameActivitySubcomponentImpl and ends with a ViewModelFactory.
   */
  public static final class MembershipPromotionActivitySubcomponentImpl implements ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent {
    private final MembershipPromotionActivitySubcomponentImpl membershipPromotionActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private MembershipPromotionActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MembershipPromotionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipPromotionActivity activity) {
      injectMembershipPromotionActivity(activity);
    }

    @CanIgnoreReturnValue
    private MembershipPromotionActivity injectMembershipPromotionActivity(MembershipPromotionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      // Same shared-provider ViewModelFactory as in MissingNameActivity. Only this last line
      // differs from the other activity subcomponents.
      MembershipPromotionActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injector for CardSelectorActivity. Unlike its siblings, it does not touch the BaseActivity
   * members.
   */
  public static final class CardSelectorActivitySubcomponentImpl implements ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent {
    private final CardSelectorActivitySubcomponentImpl cardSelectorActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * Only three members are set for CardSelectorActivity: the Android injector, the coordinator
     * and the view model provider. None of the BaseActivity_MembersInjector setters run here,
     * unlike the other subcomponents in this file.
     */
    @CanIgnoreReturnValue
    private CardSelectorActivity injectCardSelectorActivity(CardSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new CardSelectorCoordinator is created on every injection, so each activity instance
      // gets its own coordinator. No coordinator is shared between activities.
      CardSelectorActivity_MembersInjector.injectMCoordinator(instance, new CardSelectorCoordinator());
      // Passes a factory, not a view model, so the activity decides when to obtain one.
      // CardSelectorHostViewModel_Factory.create() is called with no arguments, so the factory
      // takes nothing from appComponentImpl.
      CardSelectorActivity_MembersInjector.injectMViewModelProvider(instance, CardSelectorHostViewModel_Factory.create());
      return instance;
    }

    /**
     * The activity argument is not stored. Only the instance later passed to inject() has its
     * fields set.
     */
    private CardSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CardSelectorActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CardSelectorActivity arg0) {
      injectCardSelectorActivity(arg0);
    }
  }

  /**
   * Subcomponent for TNPalette2021, bound to one AppComponentImpl like the others below.
   */
  public static final class TNPalette2021SubcomponentImpl implements ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent {
    private final TNPalette2021SubcomponentImpl tNPalette2021SubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

        /**
         * Only the parent component reference is kept, and every binding below is resolved through
         * it. The per-instance argument plays no part in injection.
         */
        private TNPalette2021SubcomponentImpl(AppComponentImpl appComponentImpl, TNPalette2021 arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * The instance is filled in place, so the returned reference is dropped.
         */
        @Override
        public void inject(TNPalette2021 arg0) {
            injectTNPalette2021(arg0);
        }

        /**
         * The instance is returned so that calls can be chained. The annotation marks discarding
         * it, as inject does, as intended.
         */
        @CanIgnoreReturnValue
        private TNPalette2021 injectTNPalette2021(TNPalette2021 instance) {
            // Members are set from the base type inward: the AndroidInjector that
            // DaggerAppCompatActivity declares comes first, then the BaseActivity fields, then any
            // fields of the concrete class. Every injector in this file repeats the same
            // BaseActivity block, so a field added to BaseActivity needs its line in each of them.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // Each provider result is cast to the exact type the matching BaseActivity injector
            // method takes. A cast that doesn't match that type fails at runtime with a
            // ClassCastException, not at compile time.
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            // This value comes from a method call on the parent rather than a provider field, so
            // the call runs once per injected activity. The same holds for activityStarterManager
            // and dispatchingAndroidInjectorOfObject.
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

  }

  /**
   * Subcomponent for HelpCentreActivity. It sets the BaseActivity members plus the activity's own
   * ViewModelFactory.
   */
  public static final class HelpCentreActivitySubcomponentImpl implements ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent {
    private final HelpCentreActivitySubcomponentImpl helpCentreActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private HelpCentreActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreActivity arg0) {
      injectHelpCentreActivity(arg0);
    }

    /**
     * Fields are set supertype first: the DaggerAppCompatActivity injector, then the BaseActivity
     * members, then HelpCentreActivity's own field. Keeping this order means superclass members
     * are in place before subclass members, as javax.inject expects. The instance is returned only
     * for chaining. The annotation lets inject() discard it without an error-prone warning.
     */
    @CanIgnoreReturnValue
    private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each cast assumes the provider yields exactly the named type. A mismatched binding
      // surfaces here as a ClassCastException while the activity is being injected.
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      // This value and the activity starter manager come from AppComponentImpl methods rather than
      // providers. Whether repeated injections share an instance therefore depends on those
      // methods, not on this class.
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      HelpCentreActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ThemesActivity, with the same member set as HelpCentreActivity: the
   * BaseActivity fields plus a ViewModelFactory.
   */
  public static final class ThemesActivitySubcomponentImpl implements ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent {
    private final ThemesActivitySubcomponentImpl themesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ThemesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemesActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ThemesActivity arg0) {
      injectThemesActivity(arg0);
    }

    /**
     * Same supertype-first order as the other BaseActivity subclasses. If this activity gains a
     * field, add its setter after the BaseActivity block so the order is kept.
     */
    @CanIgnoreReturnValue
    private ThemesActivity injectThemesActivity(ThemesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      ThemesActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for TagSearchActivity; it injects the BaseActivity members and a
   * ViewModelFactory.
   */
  public static final class TagSearchActivitySubcomponentImpl implements ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent {
    private final TagSearchActivitySubcomponentImpl tagSearchActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TagSearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TagSearchActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TagSearchActivity arg0) {
      injectTagSearchActivity(arg0);
    }

    /**
     * The provider get() calls run once per injection. Whether two activities receive the same
     * repository object is decided by the provider's binding, not here.
     */
    @CanIgnoreReturnValue
    private TagSearchActivity injectTagSearchActivity(TagSearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      TagSearchActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ExpiredPaymentActivity. It is the only BaseActivity subclass here that also
   * receives a payment repository and a coordinator.
   */
  public static final class ExpiredPaymentActivitySubcomponentImpl implements ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent {
    private final ExpiredPaymentActivitySubcomponentImpl expiredPaymentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ExpiredPaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ExpiredPaymentActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ExpiredPaymentActivity arg0) {
      injectExpiredPaymentActivity(arg0);
    }

    /**
     * Superclass members are written first, then the three ExpiredPaymentActivity fields as a
     * group at the end.
     */
    @CanIgnoreReturnValue
    private ExpiredPaymentActivity injectExpiredPaymentActivity(ExpiredPaymentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      ExpiredPaymentActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      // These two members exist only on ExpiredPaymentActivity. They are set after its
      // ViewModelFactory, and none of the other subcomponents supply them.
      ExpiredPaymentActivity_MembersInjector.injectPaymentRepositoryRefactored(instance, (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get());
      ExpiredPaymentActivity_MembersInjector.injectExpiredPaymentCoordinator(instance, appComponentImpl.expiredPaymentCoordinator());
      return instance;
    }
  }

  /**
   * Subcomponent for TagsListActivity; it injects the BaseActivity members and a ViewModelFactory.
   */
  public static final class TagsListActivitySubcomponentImpl implements ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent {
    private final TagsListActivitySubcomponentImpl tagsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TagsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TagsListActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TagsListActivity arg0) {
      injectTagsListActivity(arg0);
    }

    /**
     * Identical sequence to TagSearchActivity, apart from the final ViewModelFactory setter, which
     * targets TagsListActivity's own field.
     */
    @CanIgnoreReturnValue
    private TagsListActivity injectTagsListActivity(TagsListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
      BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
      BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      TagsListActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for RelationshipPickerActivity. Unlike the other activities, it does not receive
   * the BaseActivity repositories.
   */
  public static final class RelationshipPickerActivitySubcomponentImpl implements ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent {
    private final RelationshipPickerActivitySubcomponentImpl relationshipPickerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RelationshipPickerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RelationshipPickerActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RelationshipPickerActivity arg0) {
      injectRelationshipPickerActivity(arg0);
    }

    /**
     * Only three members are set: the Android injector, a coordinator and a view-model provider.
     * No BaseActivity repository or use case is injected by this method.
     */
    @CanIgnoreReturnValue
    private RelationshipPickerActivity injectRelationshipPickerActivity(
        RelationshipPickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The coordinator comes from this subcomponent rather than from AppComponentImpl, so it is
      // built per injection instead of shared app-wide.
      RelationshipPickerActivity_MembersInjector.injectRelationshipPickerCoordinator(instance, relationshipPickerCoordinator());
      // The assisted factory's create() result is passed on as a raw Provider. This activity gets
      // that provider in place of the ViewModelFactory the other activities receive.
      RelationshipPickerActivity_MembersInjector.injectViewModelProvider(instance, (Provider) RelationshipPickerActivityViewModel_AssistedFactory_Factory.create());
      return instance;
    }

    /**
     * Unscoped. Every call builds a new coordinator wrapping a new nav helper, so no navigation
     * state carries over between activity instances.
     */
    private RelationshipPickerCoordinator relationshipPickerCoordinator() {
      return new RelationshipPickerCoordinator(new RelationshipPickerNavHelper());
    }
  }

    /**
     * This subcomponent injects DevToolsActivity with the shared BaseActivity members plus its own
     * ViewModelFactory.
     */
    public static final class DevToolsActivitySubcomponentImpl implements ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent {
        private final DevToolsActivitySubcomponentImpl devToolsActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private DevToolsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DevToolsActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(DevToolsActivity arg0) {
            injectDevToolsActivity(arg0);
        }

        @CanIgnoreReturnValue
        private DevToolsActivity injectDevToolsActivity(DevToolsActivity instance) {
            // The order matches the TNPalette2021 injector line for line up to the subclass
            // member. Keeping the blocks identical makes any difference between activities stand
            // out.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // This runs after the BaseActivity members because the field belongs to
            // DevToolsActivity itself. The factory comes from the same provider that the other
            // activities in this file use.
            DevToolsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This subcomponent injects FamilyAccountActivity with the shared BaseActivity members plus
     * its own ViewModelFactory.
     */
    public static final class FamilyAccountActivitySubcomponentImpl implements ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent {
        private final FamilyAccountActivitySubcomponentImpl familyAccountActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private FamilyAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                FamilyAccountActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(FamilyAccountActivity arg0) {
            injectFamilyAccountActivity(arg0);
        }

        @CanIgnoreReturnValue
        private FamilyAccountActivity injectFamilyAccountActivity(FamilyAccountActivity instance) {
            // The dispatching injector goes in before anything else, so that fragments created
            // later by this activity can be injected through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // This is the only member declared on FamilyAccountActivity. It is set last, after
            // every inherited member is in place.
            FamilyAccountActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This subcomponent injects FamilyRecipientActivity with the shared BaseActivity members plus
     * its own ViewModelFactory.
     */
    public static final class FamilyRecipientActivitySubcomponentImpl implements ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent {
        private final FamilyRecipientActivitySubcomponentImpl familyRecipientActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private FamilyRecipientActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                FamilyRecipientActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(FamilyRecipientActivity arg0) {
            injectFamilyRecipientActivity(arg0);
        }

        @CanIgnoreReturnValue
        private FamilyRecipientActivity injectFamilyRecipientActivity(
                FamilyRecipientActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // This is the only member declared on FamilyRecipientActivity. It is set last, after
            // every inherited member is in place.
            FamilyRecipientActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This subcomponent injects FamilyPlansPaywallActivity. Its only difference from its siblings
     * is the interface-typed view model factory.
     */
    public static final class FamilyPlansPaywallActivitySubcomponentImpl implements ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent {
        private final FamilyPlansPaywallActivitySubcomponentImpl familyPlansPaywallActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private FamilyPlansPaywallActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                FamilyPlansPaywallActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(FamilyPlansPaywallActivity arg0) {
            injectFamilyPlansPaywallActivity(arg0);
        }

        @CanIgnoreReturnValue
        private FamilyPlansPaywallActivity injectFamilyPlansPaywallActivity(
                FamilyPlansPaywallActivity instance) {
            // The BaseActivity block here is identical to its siblings. Only the final member line
            // differs.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // This is the same provider the other activities use, but the paywall injector
            // declares its parameter as ViewModelProvider.Factory, so the cast targets that
            // interface rather than ViewModelFactory. Keep the cast in step with whatever type
            // that injector method declares.
            FamilyPlansPaywallActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This subcomponent injects MembershipGiftingRecipientActivity with the shared BaseActivity
     * members plus its own ViewModelFactory.
     */
    public static final class MembershipGiftingRecipientActivitySubcomponentImpl implements ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent {
        private final MembershipGiftingRecipientActivitySubcomponentImpl membershipGiftingRecipientActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private MembershipGiftingRecipientActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                MembershipGiftingRecipientActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(MembershipGiftingRecipientActivity arg0) {
            injectMembershipGiftingRecipientActivity(arg0);
        }

        @CanIgnoreReturnValue
        private MembershipGiftingRecipientActivity injectMembershipGiftingRecipientActivity(
                MembershipGiftingRecipientActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // This is the only member declared on MembershipGiftingRecipientActivity. It is set
            // last, after every inherited member is in place.
            MembershipGiftingRecipientActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }

    public static final class MembershipGiftingActivitySubcomponentImpl implements ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent {
        private final MembershipGiftingActivitySubcomponentImpl membershipGiftingActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
    }

    /**
     * Serves MainActivity. Instead of an inject helper that fills fields, the part shown exposes a
     * method that builds a collaborator.
     */
    public static final class MainActivitySubcomponentImpl implements ActivityBuilder_MainActivity.MainActivitySubcomponent {
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * Builds a new HomeScreenCoordinator on every call, so two calls never return the same
         * object. Only the stripe helper comes from the application graph.
         */
        private HomeScreenCoordinator homeScreenCoordinator() {
            return new HomeScreenCoordinator(appComponentImpl.stripeHelper());
        }

        /**
         * The constructor is private, so instances can only be created from inside
         * DaggerAppComponent.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Injection runs superclass fields first: the DaggerAppCompatActivity injector, then the
         * BaseActivity fields, then MainActivity's own fields. Keep this order when adding
         * bindings so that a subclass field never depends on a superclass field that is still
         * unset. The same instance is returned, and callers may ignore the return value.
         */
        @CanIgnoreReturnValue
        private MainActivity injectMainActivity(MainActivity instance) {
            // The dispatching injector must be set first, because the activity uses it to inject
            // its own fragments.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // Each provider's get() is called once per injection, at injection time. The cast
            // narrows the provider's result to the type the injector method takes.
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            // This is built by an app component method on each injection, not read from a provider
            // field.
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            MainActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            // The home screen coordinator is resolved by this subcomponent, not by the app
            // component, so it belongs to this activity's injection.
            MainActivity_MembersInjector.injectHomeScreenCoordinator(instance, homeScreenCoordinator());
            MainActivity_MembersInjector.injectAccountRepository(instance, (AccountRepositoryRefactored) appComponentImpl.accountRepositoryRefactoredProvider.get());
            MainActivity_MembersInjector.injectDebuggingAnalyticsInteractor(instance, appComponentImpl.debugingAnalyticsInteractor());
            return instance;
        }

        /**
         * This is the entry point the activity's injector calls. The injected instance returned by
         * the helper is not needed here.
         */
        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }
    }

    /**
     * Fills a SaleActivity: first the BaseActivity members, then the ViewModelFactory that
     * SaleActivity declares.
     */
    public static final class SaleActivitySubcomponentImpl implements ActivityBuilder_SaleActivityA.SaleActivitySubcomponent {
        private final SaleActivitySubcomponentImpl saleActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * Returns the same instance it filled, so the call can be chained. The annotation lets
         * callers discard that result without a warning.
         */
        @CanIgnoreReturnValue
        private SaleActivity injectSaleActivity(SaleActivity instance) {
            // Injection runs from the top superclass down: first the dagger.android injector, then
            // BaseActivity's fields, then the subclass's own. The subclass's values are therefore
            // set last, on an instance whose base fields are already filled. The injector given
            // here is what lets fragments hosted by this activity be injected through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // Each cast narrows the provider's value to the field's declared type. A binding of
            // the wrong type fails here with ClassCastException when the activity is injected, not
            // when the project is built.
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // Set after all base members, keeping the superclass-to-subclass order. SaleActivity
            // is one of the activities that also takes its own ViewModelFactory.
            SaleActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * The activity passed in is not stored. The subcomponent keeps only the application
         * component, so it holds no reference to any activity after construction.
         */
        private SaleActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SaleActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SaleActivity arg0) {
            injectSaleActivity(arg0);
        }
    }

    /**
     * Serves BaseActivity itself, so it injects only the shared base members. Every other activity
     * subcomponent here repeats these same twelve calls. A member added to BaseActivity must be
     * injected in each of them, or activities built through the one left out keep it unset.
     */
    public static final class BaseActivitySubcomponentImpl implements ActivityBuilder_BaseActivity.BaseActivitySubcomponent {
        private final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        @CanIgnoreReturnValue
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

        /**
         * The activity argument is not retained; the subcomponent holds only the application
         * component.
         */
        private BaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BaseActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(BaseActivity arg0) {
            injectBaseActivity(arg0);
        }
    }

    /**
     * Fills a SplashScreenActivity with the base members plus its own ViewModelFactory, which is
     * injected last.
     */
    public static final class SplashScreenActivitySubcomponentImpl implements ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent {
        private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        @CanIgnoreReturnValue
        private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // Follows the base members for the same ordering reason as in the other activities
            // that add a ViewModelFactory.
            SplashScreenActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Only the application component is kept; the activity argument is ignored.
         */
        private SplashScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashScreenActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Entry point for the splash screen. Its injected members, including the ViewModelFactory,
         * are unset until this returns.
         */
        @Override
        public void inject(SplashScreenActivity arg0) {
            injectSplashScreenActivity(arg0);
        }
    }

    /**
     * Fills a PromotionsActivity with the base members, then its own ViewModelFactory.
     */
    public static final class PromotionsActivitySubcomponentImpl implements ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent {
        private final PromotionsActivitySubcomponentImpl promotionsActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        @CanIgnoreReturnValue
        private PromotionsActivity injectPromotionsActivity(PromotionsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            // Subclass member last, after every BaseActivity field is already set.
            PromotionsActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * The activity argument is not retained; the subcomponent holds only the application
         * component.
         */
        private PromotionsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PromotionsActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Entry point for promotions. Its members are unset until this returns.
         */
        @Override
        public void inject(PromotionsActivity arg0) {
            injectPromotionsActivity(arg0);
        }
    }

    /**
     * CurrencyMismatchErrorActivity receives only the base set. Unlike the sale, splash and
     * promotions activities, it gets no ViewModelFactory here.
     */
    public static final class CurrencyMismatchErrorActivitySubcomponentImpl implements ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        @CanIgnoreReturnValue
        private CurrencyMismatchErrorActivity injectCurrencyMismatchErrorActivity(CurrencyMismatchErrorActivity instance) {
            // Same order and values as every other activity: the injector, then the twelve
            // BaseActivity members.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

        /**
         * The activity argument is not retained; only the application component is stored.
         */
        private CurrencyMismatchErrorActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CurrencyMismatchErrorActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Entry point. Only base members are filled, so nothing specific to this activity is set
         * here.
         */
        @Override
        public void inject(CurrencyMismatchErrorActivity arg0) {
            injectCurrencyMismatchErrorActivity(arg0);
        }
    }

    /**
     * AboutActivity, like CurrencyMismatchErrorActivity, receives only the BaseActivity members
     * and no ViewModelFactory.
     */
    public static final class AboutActivitySubcomponentImpl implements ActivityBuilder_AboutActivity.AboutActivitySubcomponent {
        private final AboutActivitySubcomponentImpl aboutActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        @CanIgnoreReturnValue
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            // Base members only, in the same superclass-first order used above.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

        /**
         * The activity argument is not retained; only the application component is stored.
         */
        private AboutActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AboutActivity arg0Param) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Entry point. Only base members are filled, so nothing specific to this activity is set
         * here.
         */
        @Override
        public void inject(AboutActivity arg0) {
            injectAboutActivity(arg0);
        }
    }

    /**
     * ReferFriendActivity receives only the dispatching injector, a coordinator and a view-model
     * provider. None of the BaseActivity repositories are set on it.
     */
    public static final class ReferFriendActivitySubcomponentImpl implements ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent {
        private final ReferFriendActivitySubcomponentImpl referFriendActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ReferFriendActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ReferFriendActivity referFriendActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private ReferFriendActivity injectReferFriendActivity(ReferFriendActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // A new coordinator is created on every injection, so a recreated activity never
            // shares coordinator state with an earlier instance.
            ReferFriendActivity_MembersInjector.injectReferFriendCoordinator(instance, new ReferFriendCoordinator());
            // The factory is passed as a raw Provider so that it matches the parameter type of
            // injectViewModelProvider. The view model itself is not created here, only when the
            // activity asks the provider for it.
            ReferFriendActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ReferFriendActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ReferFriendActivity arg0) {
            injectReferFriendActivity(arg0);
        }
    }

    /**
     * CancelMembershipActivity gets the same three bindings as ReferFriendActivity: the injector,
     * a fresh coordinator and a view-model provider.
     */
    public static final class CancelMembershipActivitySubcomponentImpl implements ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent {
        private final CancelMembershipActivitySubcomponentImpl cancelMembershipActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private CancelMembershipActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CancelMembershipActivity cancelMembershipActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private CancelMembershipActivity injectCancelMembershipActivity(CancelMembershipActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // A fresh coordinator is created per injection, so its state does not outlive the
            // activity instance.
            CancelMembershipActivity_MembersInjector.injectCancelMembershipCoordinator(instance, new CancelMembershipCoordinator());
            CancelMembershipActivity_MembersInjector.injectViewModelProvider(instance, (Provider) CancelMembershipActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(CancelMembershipActivity arg0) {
            injectCancelMembershipActivity(arg0);
        }
    }

    /**
     * ChristmasListActivity gets the injector, a new coordinator and its view-model provider.
     */
    public static final class ChristmasListActivitySubcomponentImpl implements ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent {
        private final ChristmasListActivitySubcomponentImpl christmasListActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ChristmasListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChristmasListActivity christmasListActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private ChristmasListActivity injectChristmasListActivity(ChristmasListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            ChristmasListActivity_MembersInjector.injectChristmasListCoordinator(instance, new ChristmasListCoordinator());
            ChristmasListActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ChristmasListActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ChristmasListActivity arg0) {
            injectChristmasListActivity(arg0);
        }
    }

    /**
     * EventsCalendarActivity gets the injector, a new coordinator and a view-model provider held
     * by the app component.
     */
    public static final class EventsCalendarActivitySubcomponentImpl implements ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent {
        private final EventsCalendarActivitySubcomponentImpl eventsCalendarActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private EventsCalendarActivitySubcomponentImpl(AppComponentImpl appComponentImpl, EventsCalendarActivity eventsCalendarActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private EventsCalendarActivity injectEventsCalendarActivity(EventsCalendarActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            EventsCalendarActivity_MembersInjector.injectEventsCalendarCoordinator(instance, new EventsCalendarCoordinator());
            // Unlike most screens here, the provider is a field of the app component rather than a
            // fresh create() result. Every injection of this screen therefore receives that same
            // provider object.
            EventsCalendarActivity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.eventsCalendarActivityViewModel_AssistedFactoryProvider);
            return instance;
        }

        @Override
        public void inject(EventsCalendarActivity arg0) {
            injectEventsCalendarActivity(arg0);
        }
    }

    /**
     * ManagePaymentMethodsActivity needs a coordinator that depends on an app-level helper, so a
     * local factory method builds it.
     */
    public static final class ManagePaymentMethodsActivitySubcomponentImpl implements ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent {
        private final ManagePaymentMethodsActivitySubcomponentImpl managePaymentMethodsActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ManagePaymentMethodsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ManagePaymentMethodsActivity managePaymentMethodsActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * A new coordinator is built on each call, wrapping whatever stripeHelper() returns from
         * the app component at that moment.
         */
        private ManagePaymentMethodsCoordinator managePaymentMethodsCoordinator() {
            return new ManagePaymentMethodsCoordinator(appComponentImpl.stripeHelper());
        }

        @CanIgnoreReturnValue
        private ManagePaymentMethodsActivity injectManagePaymentMethodsActivity(ManagePaymentMethodsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            ManagePaymentMethodsActivity_MembersInjector.injectManagePaymentMethodsCoordinator(instance, managePaymentMethodsCoordinator());
            ManagePaymentMethodsActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ManagePaymentMethodsActivity arg0) {
            injectManagePaymentMethodsActivity(arg0);
        }
    }

    /**
     * UserProfileActivity gets the injector, a coordinator with its own navigation helper and a
     * view-model provider.
     */
    public static final class UserProfileActivitySubcomponentImpl implements ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent {
        private final UserProfileActivitySubcomponentImpl userProfileActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private UserProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl, UserProfileActivity userProfileActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * Each coordinator gets its own RelationshipPickerNavHelper. No helper instance is shared
         * with the address form screen or across injections.
         */
        private UserProfileCoordinator userProfileCoordinator() {
            return new UserProfileCoordinator(new RelationshipPickerNavHelper());
        }

        @CanIgnoreReturnValue
        private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            UserProfileActivity_MembersInjector.injectUserProfileCoordinator(instance, userProfileCoordinator());
            UserProfileActivity_MembersInjector.injectViewModelProvider(instance, (Provider) UserProfileActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(UserProfileActivity arg0) {
            injectUserProfileActivity(arg0);
        }
    }

    /**
     * AddressFormActivity has the same shape as UserProfileActivity: the injector, a coordinator
     * with a new nav helper and a view-model provider.
     */
    public static final class AddressFormActivitySubcomponentImpl implements ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent {
        private final AddressFormActivitySubcomponentImpl addressFormActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private AddressFormActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddressFormActivity addressFormActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * A new nav helper is created per coordinator, separate from the one
         * UserProfileCoordinator receives.
         */
        private AddressFormCoordinator addressFormCoordinator() {
            return new AddressFormCoordinator(new RelationshipPickerNavHelper());
        }

        @CanIgnoreReturnValue
        private AddressFormActivity injectAddressFormActivity(AddressFormActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            AddressFormActivity_MembersInjector.injectAddressFormCoordinator(instance, addressFormCoordinator());
            AddressFormActivity_MembersInjector.injectViewModelProvider(instance, (Provider) AddressFormActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(AddressFormActivity arg0) {
            injectAddressFormActivity(arg0);
        }
    }

    /**
     * AddressListActivity receives only the injector and the BaseActivity fields, in the same
     * order as MainActivity's first block.
     */
    public static final class AddressListActivitySubcomponentImpl implements ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent {
        private final AddressListActivitySubcomponentImpl addressListActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private AddressListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddressListActivity addressListActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
            // The dispatching injector is set before the BaseActivity fields, matching the
            // superclass-first order used for MainActivity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            // This is the last BaseActivity field. AddressListActivity has no fields of its own to
            // inject after it.
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

        @Override
        public void inject(AddressListActivity arg0) {
            injectAddressListActivity(arg0);
        }
    }

    /**
     * OnBoardingV2Activity takes both its coordinator and its view-model provider from the app
     * component, not from local construction.
     */
    public static final class OnBoardingV2ActivitySubcomponentImpl implements ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent {
        private final OnBoardingV2ActivitySubcomponentImpl onBoardingV2ActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private OnBoardingV2ActivitySubcomponentImpl(AppComponentImpl appComponentImpl, OnBoardingV2Activity onBoardingV2Activity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private OnBoardingV2Activity injectOnBoardingV2Activity(OnBoardingV2Activity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // The coordinator comes from an app component method rather than a new local instance,
            // unlike most other screens here.
            OnBoardingV2Activity_MembersInjector.injectOnBoardingV2Coordinator(instance, appComponentImpl.onBoardingV2Coordinator());
            // The provider is an app component field, so all injections of this screen share one
            // provider object.
            OnBoardingV2Activity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.onBoardingV2ActivityViewModel_AssistedFactoryProvider);
            return instance;
        }

        @Override
        public void inject(OnBoardingV2Activity arg0) {
            injectOnBoardingV2Activity(arg0);
        }
    }

    /**
     * This subcomponent builds the Christmas mark-as-done use case for the product flow.
     */
    public static final class ProductFlowActivitySubcomponentImpl implements ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent {
        private final ProductFlowActivitySubcomponentImpl productFlowActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * A new use case is built on each call from three parts: the address repository from its
         * provider, the app-level mark-as-done use case and this subcomponent's reminders helper.
         */
        private ChristmasEventMarkAsDoneForOrderUseCase christmasEventMarkAsDoneForOrderUseCase() {
            return new ChristmasEventMarkAsDoneForOrderUseCase((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), appComponentImpl.eventReminderMarkAsDoneUseCase(), eventRemindersHelper());

        }

    private ProductFlowActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowActivity arg0) {
      injectProductFlowActivity(arg0);
    }

    /**
     * Takes its order and greeting card repositories from app component methods rather than
     * providers, so each call may build them anew. The template repository and render manager come
     * through providers.
     */
    private GreetingCardRenderImagesUseCase greetingCardRenderImagesUseCase() {
      return new GreetingCardRenderImagesUseCase(appComponentImpl.orderRepository(), appComponentImpl.greetingCardRepository(), (TemplateRepositoryRefactored) appComponentImpl.templateRepositoryRefactoredProvider.get(), (RenderManager) appComponentImpl.provideRenderManagerProvider.get());
    }

    private OrderFrontNextUseCase orderFrontNextUseCase() {
      return new OrderFrontNextUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (ThemesRepositoryRefactored) appComponentImpl.themesRepositoryRefactoredProvider.get());
    }

    private OrderBackNextUseCase orderBackNextUseCase() {
      return new OrderBackNextUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get(), (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
    }

    private ShowFlowFloatingTooltipUseCase showFlowFloatingTooltipUseCase() {
      return new ShowFlowFloatingTooltipUseCase((ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
    }

    private GetHowToVideoUseCase getHowToVideoUseCase() {
      return new GetHowToVideoUseCase((PostcardRepositoryRefactored) appComponentImpl.postcardRepositoryRefactoredProvider.get());
    }

    private PostcardFlowDestroyUseCase postcardFlowDestroyUseCase() {
      return new PostcardFlowDestroyUseCase((PostcardRepositoryRefactored) appComponentImpl.postcardRepositoryRefactoredProvider.get(), (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
    }

    private DeleteOrderUseCase deleteOrderUseCase() {
      return new DeleteOrderUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private ShowRatingOrderCompleteUseCase showRatingOrderCompleteUseCase() {
      // Mixes the legacy AccountRepository with appComponentImpl.orderRepository(). Switching
      // either one to its refactored counterpart changes the constructor signature this line must
      // match.
      return new ShowRatingOrderCompleteUseCase((AccountRepository) appComponentImpl.accountRepositoryProvider.get(), appComponentImpl.orderRepository());
    }

    private StartGcPackMessageSelectionUseCase startGcPackMessageSelectionUseCase() {
      return new StartGcPackMessageSelectionUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private GcPackAddressBeforeNextUseCase gcPackAddressBeforeNextUseCase() {
      return new GcPackAddressBeforeNextUseCase((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), appComponentImpl.addOrderAddressesCoroutinesUseCase());
    }

    private OrderEmptyMessageUseCase orderEmptyMessageUseCase() {
      return new OrderEmptyMessageUseCase((OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get());
    }

    private ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor() {
      return new ChristmasListAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    private EventRemindersAnalyticsInteractor eventRemindersAnalyticsInteractor() {
      return new EventRemindersAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get(), (AccountRepository) appComponentImpl.accountRepositoryProvider.get(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
    }

    /**
     * Every call creates fresh ChristmasListAnalyticsInteractor and
     * EventRemindersAnalyticsInteractor instances. Only the repository and prefs arguments come
     * from the app component.
     */
    private EventRemindersHelper eventRemindersHelper() {
      return new EventRemindersHelper((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), christmasListAnalyticsInteractor(), appComponentImpl.eventReminderPrefs(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get(), eventRemindersAnalyticsInteractor());
    }

    /**
     * Builds its own EventRemindersHelper rather than taking one from the caller. It never shares
     * state with any helper passed elsewhere in the same graph.
     */
    private EventReminderMarkAsDoneForOrderUseCase eventReminderMarkAsDoneForOrderUseCase() {
      return new EventReminderMarkAsDoneForOrderUseCase(appComponentImpl.eventReminderMarkAsDoneUseCase(), eventRemindersHelper());
    }

    private UserProfileAnalyticsInteractor userProfileAnalyticsInteractor() {
      return new UserProfileAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    /**
     * Builds a new coordinator, along with every use case and interactor below it that comes from
     * this class, on each call. The argument order must match the ProductFlowCoordinator
     * constructor exactly, because several arguments share a type family (legacy and refactored
     * repositories).
     */
    private ProductFlowCoordinator productFlowCoordinator() {
      // eventRemindersHelper() is called here directly and again inside
      // eventReminderMarkAsDoneForOrderUseCase(). The coordinator therefore receives two separate
      // EventRemindersHelper instances, each with its own analytics interactors, not one shared
      // helper.
      return new ProductFlowCoordinator(appComponentImpl.membershipPaywallUseCase(), appComponentImpl.productFlowAnalyticsInteractor(), (OrderRepositoryRefactored) appComponentImpl.orderRepositoryRefactoredProvider.get(), (GoogleSignInClient) appComponentImpl.providesGoogleSignInClientProvider.get(), (PostcardRenderImagesUseCase) appComponentImpl.providePostcardRenderUseCaseProvider.get(), greetingCardRenderImagesUseCase(), orderFrontNextUseCase(), orderBackNextUseCase(), showFlowFloatingTooltipUseCase(), getHowToVideoUseCase(), (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get(), (AccountRepositoryRefactored) appComponentImpl.accountRepositoryRefactoredProvider.get(), postcardFlowDestroyUseCase(), deleteOrderUseCase(), showRatingOrderCompleteUseCase(), (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get(), (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get(), appComponentImpl.getUsedPremiumFeaturesUseCase(), startGcPackMessageSelectionUseCase(), gcPackAddressBeforeNextUseCase(), appComponentImpl.showGiftFlowUseCase(), (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get(), (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get(), orderEmptyMessageUseCase(), (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get(), appComponentImpl.draftsAnalyticsInteractor(), userProfileAnalyticsInteractor(), eventRemindersHelper(), eventReminderMarkAsDoneForOrderUseCase(), christmasEventMarkAsDoneForOrderUseCase(), eventRemindersAnalyticsInteractor(), appComponentImpl.mainScreenAnalyticsInteractor(), (ThemesRepositoryRefactored) appComponentImpl.themesRepositoryRefactoredProvider.get(), appComponentImpl.stripeHelper());
    }

    /**
     * Order matters only as far as the members injector applies it. The dispatching injector, the
     * coordinator and the view model factory are each set once per inject() call.
     */
    @CanIgnoreReturnValue
    private ProductFlowActivity injectProductFlowActivity(ProductFlowActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A new coordinator, with its full dependency tree, is built for every injected
      // ProductFlowActivity. Nothing here reuses one across activity instances.
      ProductFlowActivity_MembersInjector.injectProductFlowCoordinator(instance, productFlowCoordinator());
      // The view model arrives as an assisted factory provider shared at app level, while the
      // coordinator above is per activity.
      ProductFlowActivity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowViewModel_AssistedFactoryProvider);
      return instance;
    }

    }

  public static final class GiftingFlowActivitySubcomponentImpl implements ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent {
    private final GiftingFlowActivitySubcomponentImpl giftingFlowActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftingFlowActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftingFlowActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftingFlowActivity arg0) {
      injectGiftingFlowActivity(arg0);
    }

    /**
     * inject() drops the returned instance. The annotation marks that as expected, so discarding
     * the return value raises no warning.
     */
    @CanIgnoreReturnValue
    private GiftingFlowActivity injectGiftingFlowActivity(GiftingFlowActivity instance) {
      // Sets the dispatching injector first, so fragments hosted by this activity can later be
      // injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftingFlowActivity_MembersInjector.injectMCoordinator(instance, giftingCoordinator());
      // GiftingFlowViewModel_Factory.create() takes no providers, so this view model pulls nothing
      // from the app graph.
      GiftingFlowActivity_MembersInjector.injectMViewModelProvider(instance, GiftingFlowViewModel_Factory.create());
      return instance;
    }

    /**
     * Returns a new coordinator per call. Each injected GiftingFlowActivity gets its own
     * coordinator, backed by the app component's theme products use case.
     */
    private GiftingCoordinator giftingCoordinator() {
      return new GiftingCoordinator(appComponentImpl.getThemeProductsUseCase());
    }
  }

  /**
   * Keeps one view model provider per subcomponent instance, created in initialize(), alongside
   * the shared app component reference.
   */
  public static final class GiftImageReviewFragmentSubcomponentImpl implements FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent {
    private final GiftImageReviewFragmentSubcomponentImpl giftImageReviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GiftImageReviewViewModel> giftImageReviewViewModelProvider;

    private GiftImageReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftImageReviewFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    /**
     * Called once, from the constructor, before inject() can run. The provider field is therefore
     * non-null whenever injectGiftImageReviewFragment reads it.
     */
    private void initialize(final GiftImageReviewFragment arg0Param) {
      // The view model depends only on the refactored order repository provider. Each get() on
      // this factory builds a new GiftImageReviewViewModel.
      this.giftImageReviewViewModelProvider = GiftImageReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
    }

    @Override
    public void inject(GiftImageReviewFragment arg0) {
      injectGiftImageReviewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftImageReviewFragment injectGiftImageReviewFragment(GiftImageReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftImageReviewFragment_MembersInjector.injectViewModelProvider(instance, giftImageReviewViewModelProvider);
      return instance;
    }
  }

  /**
   * Carries no providers of its own. Everything the fragment receives comes straight from the app
   * component.
   */
  public static final class ThemePickerFragmentSubcomponentImpl implements FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent {
    private final ThemePickerFragmentSubcomponentImpl themePickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ThemePickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemePickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ThemePickerFragment arg0) {
      injectThemePickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Passes the app-wide assisted factory provider. The view model gets its runtime arguments
      // when the fragment calls the factory, not at injection time.
      ThemePickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.themePickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CardTypePickerFragmentV2SubcomponentImpl implements FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent {
    private final CardTypePickerFragmentV2SubcomponentImpl cardTypePickerFragmentV2SubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CardTypePickerFragmentV2SubcomponentImpl(AppComponentImpl appComponentImpl,
        CardTypePickerFragmentV2 arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CardTypePickerFragmentV2 arg0) {
      injectCardTypePickerFragmentV2(arg0);
    }

    @CanIgnoreReturnValue
    private CardTypePickerFragmentV2 injectCardTypePickerFragmentV2(CardTypePickerFragmentV2 instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same assisted factory pattern as the theme picker. The V2 fragment uses its own factory
      // provider, distinct from the one for CardTypePickerFragment.
      CardTypePickerFragmentV2_MembersInjector.injectViewModelProvider(instance, appComponentImpl.cardTypePickerViewModelV2_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CardTypePickerFragmentSubcomponentImpl implements FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent {
    private final CardTypePickerFragmentSubcomponentImpl cardTypePickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CardTypePickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardTypePickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CardTypePickerFragment arg0) {
      injectCardTypePickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CardTypePickerFragment injectCardTypePickerFragment(CardTypePickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Uses the non-V2 assisted factory provider. Swapping it with the V2 provider would hand the
      // fragment a view model factory of the wrong type.
      CardTypePickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.cardTypePickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Unlike the other fragment injectors, this one assigns only the view model provider. No
   * dispatching AndroidInjector is set on the fragment.
   */
  public static final class ShipmentMethodPickerFragmentSubcomponentImpl implements FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent {
    private final ShipmentMethodPickerFragmentSubcomponentImpl shipmentMethodPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ShipmentMethodPickerViewModel> shipmentMethodPickerViewModelProvider;

    private ShipmentMethodPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ShipmentMethodPickerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    /**
     * Runs once, from the constructor. All five use case and formatter providers come from the app
     * component, so the view model provider here just passes them through.
     */
    private void initialize(final ShipmentMethodPickerFragment arg0Param) {
      this.shipmentMethodPickerViewModelProvider = ShipmentMethodPickerViewModel_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.saveSelectedShipmentMethodUseCaseProvider, appComponentImpl.checkoutRecipientsUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.productCheckoutStringFormatterProvider);
    }

    @Override
    public void inject(ShipmentMethodPickerFragment arg0) {
      injectShipmentMethodPickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ShipmentMethodPickerFragment injectShipmentMethodPickerFragment(ShipmentMethodPickerFragment instance) {
      // The fragment gets the provider, not a view model. Each get() goes through
      // ShipmentMethodPickerViewModel_Factory, which is not wrapped in a caching provider here.
      ShipmentMethodPickerFragment_MembersInjector.injectViewModelProvider(instance, shipmentMethodPickerViewModelProvider);
      return instance;
    }
  }

  /**
   * Declares only the self and app component references; the class defines no injection methods.
   */
  public static final class PayWallV3MainFragmentSubcomponentImpl implements FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent {
    private final PayWallV3MainFragmentSubcomponentImpl payWallV3MainFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PayWallV3MainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PayWallV3MainFragment payWallV3MainFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PayWallV3MainFragment fragment) {
      injectPayWallV3MainFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PayWallV3MainFragment injectPayWallV3MainFragment(PayWallV3MainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // This fragment gets appComponentImpl's provider object itself, with nothing built here.
      // Unlike the other paywall fragment below, it receives neither a ViewModelFactory nor an
      // activity starter manager.
      PayWallV3MainFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.payWallV3MainViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * This injects AddressListFragment. It builds its providers once in the constructor, so repeated
   * inject calls on one instance reuse the same providers.
   */
  public static final class AddressListFragmentSubcomponentImpl implements FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddressListFragmentSubcomponentImpl addressListFragmentSubcomponentImpl = this;

    private Provider<GetSelectedShipmentMethodUseCase> getSelectedShipmentMethodUseCaseProvider;

    private Provider<ChristmasListPreference> christmasListPreferenceProvider;

    private Provider<AddressBookAnalyticsInteractor> addressBookAnalyticsInteractorProvider;

    private Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    private Provider<AddressListViewModel> addressListViewModelProvider;

    /**
     * The providers have to exist before inject can run, which is why the constructor calls
     * initialize.
     */
    private AddressListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressListFragment addressListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(addressListFragmentParam);

    }

    private ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor() {
      // This reads the app-wide analytics sender at each call, so every caller gets a new
      // interactor wrapping whatever that provider returns then.
      return new ChristmasListAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressListFragment addressListFragmentParam) {
      // The assignment order matters because the last statement reads every provider set above it.
      // Moving the view model provider higher would capture null fields.
      this.getSelectedShipmentMethodUseCaseProvider = GetSelectedShipmentMethodUseCase_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.getCurrentOrderWithProductsUseCaseProvider);
      this.christmasListPreferenceProvider = ChristmasListPreference_Factory.create(appComponentImpl.applicationProvider);
      this.addressBookAnalyticsInteractorProvider = AddressBookAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.addressDeleteUseCaseProvider = AddressDeleteUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      // Nothing caches this provider, so each view model built through it gets its own
      // ChristmasListAnalyticsInteractor.
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // The arguments must follow the order of the view model factory's parameters. Five of them
      // are this subcomponent's own providers, which is why initialize assigns those first. Any
      // provider still null here would be passed as null. AddressListCalendarPanelUseCase needs
      // nothing, so its factory is built inline and never kept in a field.
      this.addressListViewModelProvider = AddressListViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideDeliveryInfoProvider, appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.deviceRepositoryProvider, getSelectedShipmentMethodUseCaseProvider, appComponentImpl.analyticsRepositoryProvider, appComponentImpl.referFriendViewModelProvider, christmasListPreferenceProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, addressBookAnalyticsInteractorProvider, addressDeleteUseCaseProvider, AddressListCalendarPanelUseCase_Factory.create(), christmasListAnalyticsInteractorProvider, saveEventRemindersUseCaseProvider, eventsCalendarAnalyticsInteractorProvider);
    }

    @Override
    public void inject(AddressListFragment fragment) {
      injectAddressListFragment(fragment);
    }

    /**
     * This returns the same instance it was given. inject discards the result.
     */
    @CanIgnoreReturnValue
    private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
      // Members go in class-hierarchy order, DaggerFragment's android injector before the
      // fragment's own fields. Fields a subclass receives may then rely on the superclass ones
      // being set already.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment gets the provider, not a view model. Nothing is built at injection time, and
      // no instance is cached in between, so each get() the fragment makes constructs a new
      // AddressListViewModel with new use cases and interactors.
      AddressListFragment_MembersInjector.injectViewModelProvider(instance, addressListViewModelProvider);
      // This builds a separate interactor for the fragment on every injection. It is never the
      // instance the view model receives through christmasListAnalyticsInteractorProvider, though
      // both read analyticsSenderProvider.
      AddressListFragment_MembersInjector.injectChristmasListAnalyticsInteractor(instance, christmasListAnalyticsInteractor());
      return instance;
    }
  }

  /**
   * This injects AddressEmptyListFragment with an android injector and a view model provider built
   * over app-wide bindings.
   */
  public static final class AddressEmptyListFragmentSubcomponentImpl implements FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddressEmptyListFragmentSubcomponentImpl addressEmptyListFragmentSubcomponentImpl = this;

    private Provider<AddressBookAnalyticsInteractor> addressBookAnalyticsInteractorProvider;

    private Provider<AddressEmptyListViewModel> addressEmptyListViewModelProvider;

    private AddressEmptyListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressEmptyListFragment addressEmptyListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(addressEmptyListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressEmptyListFragment addressEmptyListFragmentParam) {
      this.addressBookAnalyticsInteractorProvider = AddressBookAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // The analytics interactor provider must be assigned above this line, or the view model
      // factory would receive null.
      this.addressEmptyListViewModelProvider = AddressEmptyListViewModel_Factory.create(addressBookAnalyticsInteractorProvider, appComponentImpl.analyticsRepositoryProvider, appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
    }

    @Override
    public void inject(AddressEmptyListFragment fragment) {
      injectAddressEmptyListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private AddressEmptyListFragment injectAddressEmptyListFragment(
        AddressEmptyListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // As with the address list, the fragment gets the provider, so each view model is built only
      // when the fragment asks for one.
      AddressEmptyListFragment_MembersInjector.injectViewModelProvider(instance, addressEmptyListViewModelProvider);
      return instance;
    }
  }

  /**
   * This injects RelationshipPickerFragment. Its only local binding is the view model provider,
   * over the two address repositories and the analytics repository.
   */
  public static final class RelationshipPickerFragmentSubcomponentImpl implements FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final RelationshipPickerFragmentSubcomponentImpl relationshipPickerFragmentSubcomponentImpl = this;

    private Provider<RelationshipPickerViewModel> relationshipPickerViewModelProvider;

    private RelationshipPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RelationshipPickerFragment relationshipPickerFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(relationshipPickerFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RelationshipPickerFragment relationshipPickerFragmentParam) {
      // Arguments follow the view model factory's parameter order.
      this.relationshipPickerViewModelProvider = RelationshipPickerViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.analyticsRepositoryProvider);
    }

    @Override
    public void inject(RelationshipPickerFragment fragment) {
      injectRelationshipPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RelationshipPickerFragment injectRelationshipPickerFragment(
        RelationshipPickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RelationshipPickerFragment_MembersInjector.injectViewModelProvider(instance, relationshipPickerViewModelProvider);
      return instance;
    }
  }

  /**
   * This injects AddRelationshipBottomSheetDialog. It keeps no providers, and everything comes
   * from appComponentImpl when inject runs.
   */
  public static final class AddRelationshipBottomSheetDialogSubcomponentImpl implements FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddRelationshipBottomSheetDialogSubcomponentImpl addRelationshipBottomSheetDialogSubcomponentImpl = this;

    private AddRelationshipBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddRelationshipBottomSheetDialog addRelationshipBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddRelationshipBottomSheetDialog dialog) {
      injectAddRelationshipBottomSheetDialog(dialog);
    }

    @CanIgnoreReturnValue
    private AddRelationshipBottomSheetDialog injectAddRelationshipBottomSheetDialog(
        AddRelationshipBottomSheetDialog instance) {
      // This dialog gets only the view model factory, with no android injector. The factory is
      // fetched afresh on each injection, so whether dialogs share one instance depends on
      // appComponentImpl's provider.
      AddRelationshipBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects HelpCentreHomeFragment with only a view model factory. No android injector is set
   * on it.
   */
  public static final class HelpCentreHomeFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HelpCentreHomeFragmentSubcomponentImpl helpCentreHomeFragmentSubcomponentImpl = this;

    private HelpCentreHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreHomeFragment helpCentreHomeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreHomeFragment fragment) {
      injectHelpCentreHomeFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HelpCentreHomeFragment injectHelpCentreHomeFragment(HelpCentreHomeFragment instance) {
      HelpCentreHomeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects HelpCentreArticleFragment with only a view model factory, the same as the help
   * centre home fragment.
   */
  public static final class HelpCentreArticleFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HelpCentreArticleFragmentSubcomponentImpl helpCentreArticleFragmentSubcomponentImpl = this;

    private HelpCentreArticleFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreArticleFragment helpCentreArticleFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreArticleFragment fragment) {
      injectHelpCentreArticleFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HelpCentreArticleFragment injectHelpCentreArticleFragment(
        HelpCentreArticleFragment instance) {
      HelpCentreArticleFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects ContactUsSuccessFragment with only a view model factory.
   */
  public static final class ContactUsSuccessFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsSuccessFragmentSubcomponentImpl contactUsSuccessFragmentSubcomponentImpl = this;

    private ContactUsSuccessFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsSuccessFragment contactUsSuccessFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactUsSuccessFragment fragment) {
      injectContactUsSuccessFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ContactUsSuccessFragment injectContactUsSuccessFragment(
        ContactUsSuccessFragment instance) {
      ContactUsSuccessFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects ThemesFragment with the android injector, the BaseFragment activity starter
   * manager and a view model factory, in that order.
   */
  public static final class ThemesFragmentSubcomponentImpl implements FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ThemesFragmentSubcomponentImpl themesFragmentSubcomponentImpl = this;

    private ThemesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemesFragment themesFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ThemesFragment fragment) {
      injectThemesFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ThemesFragment injectThemesFragment(ThemesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // activityStarterManager() is called once per injection, and the result is stored in
      // BaseFragment's field before the fragment's own view model factory.
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ThemesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects BlocksFragment with the same three members as ThemesFragment, in the same order.
   */
  public static final class BlocksFragmentSubcomponentImpl implements FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BlocksFragmentSubcomponentImpl blocksFragmentSubcomponentImpl = this;

    private BlocksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BlocksFragment blocksFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BlocksFragment fragment) {
      injectBlocksFragment(fragment);
    }

    @CanIgnoreReturnValue
    private BlocksFragment injectBlocksFragment(BlocksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BlocksFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects MembershipDiscountPaywallV2Fragment with the android injector, the activity
   * starter manager and a view model factory.
   */
  public static final class MembershipDiscountPaywallV2FragmentSubcomponentImpl implements FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipDiscountPaywallV2FragmentSubcomponentImpl membershipDiscountPaywallV2FragmentSubcomponentImpl = this;

    private MembershipDiscountPaywallV2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipDiscountPaywallV2Fragment membershipDiscountPaywallV2FragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipDiscountPaywallV2Fragment fragment) {
      injectMembershipDiscountPaywallV2Fragment(fragment);
    }

    @CanIgnoreReturnValue
    private MembershipDiscountPaywallV2Fragment injectMembershipDiscountPaywallV2Fragment(
        MembershipDiscountPaywallV2Fragment instance) {
      // The superclass members are set before the fragment's own factory, the same ordering used
      // for the themes and blocks fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MembershipDiscountPaywallV2Fragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
  /**
   * This form fragment gets only its view-model factory. The Android injector and the activity
   * starter are not set by this subcomponent, so nothing in it can rely on them being filled here.
   */
  public static final class ContactUsFormFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsFormFragmentSubcomponentImpl contactUsFormFragmentSubcomponentImpl = this;

    /**
     * The instance passed at creation is not stored. Fields are filled only when inject is called,
     * so creating the subcomponent alone leaves the fragment untouched.
     */
    private ContactUsFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns nothing because the fragment is updated in place. Callers keep using the reference
     * they already hold.
     */
    @Override
    public void inject(ContactUsFormFragment arg0) {
      injectContactUsFormFragment(arg0);
    }

    /**
     * The returned instance is the same object that was passed in. Discarding it, as inject does,
     * loses nothing.
     */
    @CanIgnoreReturnValue
    private ContactUsFormFragment injectContactUsFormFragment(ContactUsFormFragment instance) {
      // The provider hands back an untyped value, so it is cast to the exact type the fragment's
      // field declares. If the two ever disagree, the failure is a ClassCastException at injection
      // time, not a build error.
      ContactUsFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Like the contact form, this bottom sheet receives just the view-model factory. The
   * base-fragment injectors are not applied to it.
   */
  public static final class ContactUsBottomSheetSubcomponentImpl implements FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsBottomSheetSubcomponentImpl contactUsBottomSheetSubcomponentImpl = this;

    private ContactUsBottomSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsBottomSheet arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactUsBottomSheet arg0) {
      injectContactUsBottomSheet(arg0);
    }

    @CanIgnoreReturnValue
    private ContactUsBottomSheet injectContactUsBottomSheet(ContactUsBottomSheet instance) {
      ContactUsBottomSheet_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This dialog is injected the same way as the contact bottom sheet: view-model factory only, no
   * Android injector or activity starter.
   */
  public static final class EditBottomSheetDialogSubcomponentImpl implements FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditBottomSheetDialogSubcomponentImpl editBottomSheetDialogSubcomponentImpl = this;

    private EditBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EditBottomSheetDialog arg0) {
      injectEditBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private EditBottomSheetDialog injectEditBottomSheetDialog(EditBottomSheetDialog instance) {
      EditBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This form fragment receives the two base-fragment members only. No view-model factory is
   * injected for it, so it cannot read one that this subcomponent supplies.
   */
  public static final class FamilyAccountFormFragmentSubcomponentImpl implements FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FamilyAccountFormFragmentSubcomponentImpl familyAccountFormFragmentSubcomponentImpl = this;

    private FamilyAccountFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FamilyAccountFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FamilyAccountFormFragment arg0) {
      injectFamilyAccountFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FamilyAccountFormFragment injectFamilyAccountFormFragment(
        FamilyAccountFormFragment instance) {
      // Fields are set in supertype-first order: the Android injector from the Dagger fragment
      // base, then the activity starter from the base fragment, then whatever the concrete
      // fragment declares. Keep that order when adding members, so the concrete type's own fields
      // are always written last.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      return instance;
    }
  }

  public static final class FamilyAccountFragmentSubcomponentImpl implements FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FamilyAccountFragmentSubcomponentImpl familyAccountFragmentSubcomponentImpl = this;

    private FamilyAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FamilyAccountFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FamilyAccountFragment arg0) {
      injectFamilyAccountFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FamilyAccountFragment injectFamilyAccountFragment(FamilyAccountFragment instance) {
      // This fragment gets the full set: the Android injector, the activity starter, then the
      // view-model factory declared on the fragment itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      FamilyAccountFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteErrorFragmentSubcomponentImpl implements FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteErrorFragmentSubcomponentImpl inviteErrorFragmentSubcomponentImpl = this;

    private InviteErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteErrorFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteErrorFragment arg0) {
      injectInviteErrorFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteErrorFragment injectInviteErrorFragment(InviteErrorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // Each call to get() asks the provider again. Whether every fragment receives the same
      // factory depends on how that provider is scoped, not on this line.
      InviteErrorFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteConfirmationFragmentSubcomponentImpl implements FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteConfirmationFragmentSubcomponentImpl inviteConfirmationFragmentSubcomponentImpl = this;

    private InviteConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteConfirmationFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteConfirmationFragment arg0) {
      injectInviteConfirmationFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteConfirmationFragment injectInviteConfirmationFragment(
        InviteConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteConfirmationFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteFormFragmentSubcomponentImpl implements FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteFormFragmentSubcomponentImpl inviteFormFragmentSubcomponentImpl = this;

    private InviteFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteFormFragment arg0) {
      injectInviteFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteFormFragment injectInviteFormFragment(InviteFormFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteGetStartedFragmentSubcomponentImpl implements FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteGetStartedFragmentSubcomponentImpl inviteGetStartedFragmentSubcomponentImpl = this;

    private InviteGetStartedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteGetStartedFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteGetStartedFragment arg0) {
      injectInviteGetStartedFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteGetStartedFragment injectInviteGetStartedFragment(
        InviteGetStartedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteGetStartedFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The invite dialog is also given only the view-model factory. The fragment subcomponents below
   * additionally get the Android injector and the activity starter.
   */
  public static final class InviteBottomSheetDialogSubcomponentImpl implements FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteBottomSheetDialogSubcomponentImpl inviteBottomSheetDialogSubcomponentImpl = this;

    private InviteBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteBottomSheetDialog arg0) {
      injectInviteBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private InviteBottomSheetDialog injectInviteBottomSheetDialog(InviteBottomSheetDialog instance) {
      InviteBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingPanelFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingPanelFragmentSubcomponentImpl membershipGiftingPanelFragmentSubcomponentImpl = this;

    private MembershipGiftingPanelFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingPanelFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingPanelFragment arg0) {
      injectMembershipGiftingPanelFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingPanelFragment injectMembershipGiftingPanelFragment(
        MembershipGiftingPanelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // This cast targets ViewModelProvider.Factory rather than the app's ViewModelFactory,
      // matching the field type this fragment declares. The value comes from the same
      // viewModelFactoryProvider the other fragments use.
      MembershipGiftingPanelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingFormFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingFormFragmentSubcomponentImpl membershipGiftingFormFragmentSubcomponentImpl = this;

    private MembershipGiftingFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingFormFragment arg0) {
      injectMembershipGiftingFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingFormFragment injectMembershipGiftingFormFragment(
        MembershipGiftingFormFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The view-model factory goes in before the account manager. Both are plain field writes, so
      // neither depends on the other being present first.
      MembershipGiftingFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // This is the only type here that also receives the account manager. It is read from the app
      // component's TNAccountManager provider and set after the view-model factory.
      MembershipGiftingFormFragment_MembersInjector.injectAccountManager(instance, (TNAccountManager) appComponentImpl.provideTNAccountManagerProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingPaywallFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingPaywallFragmentSubcomponentImpl membershipGiftingPaywallFragmentSubcomponentImpl = this;

    private MembershipGiftingPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingPaywallFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingPaywallFragment arg0) {
      injectMembershipGiftingPaywallFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingPaywallFragment injectMembershipGiftingPaywallFragment(
        MembershipGiftingPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MembershipGiftingPaywallFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class TextEditorFragmentSubcomponentImpl implements FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TextEditorFragmentSubcomponentImpl textEditorFragmentSubcomponentImpl = this;

    private TextEditorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TextEditorFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TextEditorFragment arg0) {
      injectTextEditorFragment(arg0);
    }

    @CanIgnoreReturnValue
    private TextEditorFragment injectTextEditorFragment(TextEditorFragment instance) {
      // The text editor follows the full fragment pattern, with the two base members set before
      // its own view-model factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      TextEditorFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MyPermissionFragmentSubcomponentImpl implements FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MyPermissionFragmentSubcomponentImpl myPermissionFragmentSubcomponentImpl = this;

    private MyPermissionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MyPermissionFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MyPermissionFragment arg0) {
      injectMyPermissionFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MyPermissionFragment injectMyPermissionFragment(MyPermissionFragment instance) {
      // The permission fragment is set up the same way: the base members first, then its own
      // view-model factory, cast to the app's ViewModelFactory type.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MyPermissionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects SettingsOptionsFragment with the android injector, the activity starter manager and
   * the view model factory. All three come from the parent component, so two fragments get the
   * same objects when the parent's providers return the same objects.
   */
  public static final class SettingsOptionsFragmentSubcomponentImpl implements FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent {
    private final SettingsOptionsFragmentSubcomponentImpl settingsOptionsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * inject() ignores the returned instance, and this annotation lets that pass Error Prone's
     * unused-return check. The instance is handed back only so callers can chain.
     */
    @CanIgnoreReturnValue
    private SettingsOptionsFragment injectSettingsOptionsFragment(
        SettingsOptionsFragment instance) {
      // Fields are set from the most general supertype down. The DaggerFragment injector comes
      // first, then the BaseFragment field, then the fields declared on the fragment class itself.
      // Keep that order when adding a setter, so a subclass setter never runs before the supertype
      // fields it may read.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The cast must match the parameter type of this setter. Settings fragments take the
      // concrete ViewModelFactory. A provider that returns some other ViewModelProvider.Factory
      // would fail here with ClassCastException at injection time, not at build time.
      SettingsOptionsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The fragment argument is taken only to satisfy the subcomponent's factory signature. Only
     * the parent reference is kept, and each inject() call receives its fragment separately.
     */
    private SettingsOptionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsOptionsFragment settingsOptionsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This is the only public entry point. Calling it twice on the same fragment runs every setter
     * again and replaces the fields with fresh get() results.
     */
    @Override
    public void inject(SettingsOptionsFragment fragment) {
      injectSettingsOptionsFragment(fragment);
    }
  }

  public static final class ConnectedAccountsFragmentSubcomponentImpl implements FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent {
    private final ConnectedAccountsFragmentSubcomponentImpl connectedAccountsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ConnectedAccountsFragment injectConnectedAccountsFragment(
        ConnectedAccountsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ConnectedAccountsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ConnectedAccountsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectedAccountsFragment connectedAccountsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ConnectedAccountsFragment fragment) {
      injectConnectedAccountsFragment(fragment);
    }
  }

  public static final class ChangePasswordFragmentSubcomponentImpl implements FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ChangePasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangePasswordFragment changePasswordFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  public static final class ChangeEmailFragmentSubcomponentImpl implements FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent {
    private final ChangeEmailFragmentSubcomponentImpl changeEmailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ChangeEmailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ChangeEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangeEmailFragment changeEmailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChangeEmailFragment fragment) {
      injectChangeEmailFragment(fragment);
    }
  }

  public static final class SignUpNameFragmentSubcomponentImpl implements FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent {
    private final SignUpNameFragmentSubcomponentImpl signUpNameFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The sign-up flow setters declare the wider ViewModelProvider.Factory, so this cast is to
      // the interface. That is why these three fragments and SignInConflictFragment differ from
      // the settings fragments above, even though they use the same provider.
      SignUpNameFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpNameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpNameFragment signUpNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpNameFragment fragment) {
      injectSignUpNameFragment(fragment);
    }
  }

  public static final class SignUpPasswordFragmentSubcomponentImpl implements FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent {
    private final SignUpPasswordFragmentSubcomponentImpl signUpPasswordFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpPasswordFragment injectSignUpPasswordFragment(SignUpPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignUpPasswordFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpPasswordFragment signUpPasswordFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpPasswordFragment fragment) {
      injectSignUpPasswordFragment(fragment);
    }
  }

  public static final class SignUpEmailFragmentSubcomponentImpl implements FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent {
    private final SignUpEmailFragmentSubcomponentImpl signUpEmailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpEmailFragment injectSignUpEmailFragment(SignUpEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignUpEmailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpEmailFragment signUpEmailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpEmailFragment fragment) {
      injectSignUpEmailFragment(fragment);
    }
  }

  public static final class SignInConflictFragmentSubcomponentImpl implements FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent {
    private final SignInConflictFragmentSubcomponentImpl signInConflictFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignInConflictFragment injectSignInConflictFragment(SignInConflictFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignInConflictFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignInConflictFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignInConflictFragment signInConflictFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignInConflictFragment fragment) {
      injectSignInConflictFragment(fragment);
    }
  }

  /**
   * This dialog receives only the view model factory. It gets no android injector and no activity
   * starter manager, so it cannot inject child fragments or start activities through those fields.
   */
  public static final class GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl implements FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent {
    private final GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl gCPacksMessageOptionsBottomSheetDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private GCPacksMessageOptionsBottomSheetDialog injectGCPacksMessageOptionsBottomSheetDialog(
        GCPacksMessageOptionsBottomSheetDialog instance) {
      // This is the only field set for this dialog. If the dialog's class later gains BaseFragment
      // or DaggerFragment fields, matching setter calls must be added here, or those fields stay
      // unset.
      GCPacksMessageOptionsBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GCPacksMessageOptionsBottomSheetDialog gCPacksMessageOptionsBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GCPacksMessageOptionsBottomSheetDialog fragment) {
      injectGCPacksMessageOptionsBottomSheetDialog(fragment);
    }
  }

  /**
   * Like the GC packs dialog, this class sets only the view model factory. It has no supertype
   * fields, so it has no ordering constraint.
   */
  public static final class IncentiveOfferBottomSheetDialogSubcomponentImpl implements FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent {
    private final IncentiveOfferBottomSheetDialogSubcomponentImpl incentiveOfferBottomSheetDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private IncentiveOfferBottomSheetDialog injectIncentiveOfferBottomSheetDialog(
        IncentiveOfferBottomSheetDialog instance) {
      IncentiveOfferBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private IncentiveOfferBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncentiveOfferBottomSheetDialog incentiveOfferBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncentiveOfferBottomSheetDialog fragment) {
      injectIncentiveOfferBottomSheetDialog(fragment);
    }
  }

  /**
   * This fragment is set up the same way as the bottom-sheet dialogs, with only the view model
   * factory. Despite its name, it gets none of the BaseFragment fields.
   */
  public static final class AccountBottomSheetFragmentSubcomponentImpl implements FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent {
    private final AccountBottomSheetFragmentSubcomponentImpl accountBottomSheetFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private AccountBottomSheetFragment injectAccountBottomSheetFragment(
        AccountBottomSheetFragment instance) {
      AccountBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private AccountBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountBottomSheetFragment accountBottomSheetFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AccountBottomSheetFragment fragment) {
      injectAccountBottomSheetFragment(fragment);
    }
  }

  /**
   * This is the reverse of the bottom sheets. It gets only the DaggerFragment android injector and
   * no view model factory or activity starter manager, so anything it needs beyond that must come
   * through its own child injection.
   */
  public static final class PFAddImageControlsFragmentSubcomponentImpl implements FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent {
    private final PFAddImageControlsFragmentSubcomponentImpl pFAddImageControlsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PFAddImageControlsFragment injectPFAddImageControlsFragment(
        PFAddImageControlsFragment instance) {
      // This is the only setter for this fragment. It still has to run before the fragment asks
      // for child fragment injection, because the android injector field stays unset until then.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private PFAddImageControlsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PFAddImageControlsFragment pFAddImageControlsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PFAddImageControlsFragment fragment) {
      injectPFAddImageControlsFragment(fragment);
    }
  }

  /**
   * This is the only fragment here that receives a repository directly as well as the view model
   * factory. Both come from the parent component, so the repository it holds depends on how the
   * parent scopes paymentRepositoryRefactoredProvider.
   */
  public static final class MemberTabFragmentSubcomponentImpl implements FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent {
    private final MemberTabFragmentSubcomponentImpl memberTabFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private MemberTabFragment injectMemberTabFragment(MemberTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // Both subclass fields are set after the supertype fields. Their relative order is the order
      // in which the fragment's own field setters run, and nothing between them depends on the
      // other.
      MemberTabFragment_MembersInjector.injectPaymentRepository(instance, (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get());
      MemberTabFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private MemberTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MemberTabFragment memberTabFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MemberTabFragment fragment) {
      injectMemberTabFragment(fragment);
    }
  }

  /**
   * This class sets only the view model factory, using the concrete ViewModelFactory cast. It
   * receives no BaseFragment fields, even though it lives in the payment flow next to fragments
   * that do.
   */
  public static final class SwitchPaymentMethodFragmentSubcomponentImpl implements FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent {
    private final SwitchPaymentMethodFragmentSubcomponentImpl switchPaymentMethodFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SwitchPaymentMethodFragment injectSwitchPaymentMethodFragment(
        SwitchPaymentMethodFragment instance) {
      SwitchPaymentMethodFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SwitchPaymentMethodFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SwitchPaymentMethodFragment switchPaymentMethodFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SwitchPaymentMethodFragment fragment) {
      injectSwitchPaymentMethodFragment(fragment);
    }
  }

  /**
   * This class keeps only the parent reference and a self reference. Unlike the classes above, it
   * has no constructor, inject method or setter calls.
   */
  public static final class CheckoutFragmentV2SubcomponentImpl implements FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent {
    private final CheckoutFragmentV2SubcomponentImpl checkoutFragmentV2SubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
  }

  /**
   * Injects rating selection fragments with the app-wide Android injector, activity starter
   * manager and view model factory. It keeps no state of its own beyond the app component.
   */
  public static final class RatingSelectionFragmentSubcomponentImpl implements FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment passed here is not kept; only the instance given to inject() receives members.
     */
    private RatingSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RatingSelectionFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RatingSelectionFragment fragment) {
      // The returned instance is not needed here because injection changes the fragment in place.
      injectRatingSelectionFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RatingSelectionFragment injectRatingSelectionFragment(RatingSelectionFragment instance) {
      // Members are set from the most general injector to the most specific, so base-class fields
      // are in place before the fragment's own fields.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The factory is fetched from the app component's provider on every injection, not once per
      // subcomponent.
      RatingSelectionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects rating feedback fragments with the same three members as the selection fragment, all
   * taken from the app component.
   */
  public static final class RatingFeedbackFragmentSubcomponentImpl implements FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent {
    private final RatingFeedbackFragmentSubcomponentImpl ratingFeedbackFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RatingFeedbackFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RatingFeedbackFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RatingFeedbackFragment fragment) {
      injectRatingFeedbackFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RatingFeedbackFragment injectRatingFeedbackFragment(RatingFeedbackFragment instance) {
      // The Android injector is set first, as for every fragment here, so child injection can
      // resolve through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      RatingFeedbackFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Loading fragments receive only the Android injector: no activity starter manager and no view
   * model factory.
   */
  public static final class ProductFlowLoadingFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent {
    private final ProductFlowLoadingFragmentSubcomponentImpl productFlowLoadingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowLoadingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowLoadingFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowLoadingFragment fragment) {
      injectProductFlowLoadingFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowLoadingFragment injectProductFlowLoadingFragment(ProductFlowLoadingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * The only subcomponent that builds its own providers. Every use case below is created per
   * subcomponent instance, while repositories, analytics interactors and the shared use cases come
   * from the app component.
   */
  public static final class ProductFlowMainFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent {
    /**
     * These fields are not final because initialize() assigns them after construction. They stay
     * null until it runs.
     */
    private Provider<RemoveUnsupportedShipmentMethodUseCase> removeUnsupportedShipmentMethodUseCaseProvider;

    private Provider<RemoveUnsupportedGiftUseCase> removeUnsupportedGiftUseCaseProvider;

    private Provider<RemoveUnsupportedFeaturesUseCase> removeUnsupportedFeaturesUseCaseProvider;

    private Provider<GetFlowControlsUseCase> getFlowControlsUseCaseProvider;

    private Provider<CurrentMembershipUseCase> currentMembershipUseCaseProvider;

    private Provider<GetSelectedImagePositionUseCase> getSelectedImagePositionUseCaseProvider;

    private Provider<OrderFrontNextUseCase> orderFrontNextUseCaseProvider;

    private Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

    private Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

    private Provider<GetMessageFontsUseCase> getMessageFontsUseCaseProvider;

    private Provider<GetPickerProductOptionsUseCase> getPickerProductOptionsUseCaseProvider;

    private Provider<GetCutoutBackgroundDataUseCase> getCutoutBackgroundDataUseCaseProvider;

    private Provider<GetEditorFlowDataUseCase> getEditorFlowDataUseCaseProvider;

    private Provider<HasMissingImagesUseCase> hasMissingImagesUseCaseProvider;

    private Provider<ShouldShowControlsTooltipUseCase> shouldShowControlsTooltipUseCaseProvider;

    private Provider<UpdateOrderBackgroundUseCase> updateOrderBackgroundUseCaseProvider;

    private Provider<UpdateInsideColourUseCase> updateInsideColourUseCaseProvider;

    private Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

    private Provider<UpdateOrderOrientationUseCase> updateOrderOrientationUseCaseProvider;

    private Provider<ProductFlowMainViewModel> productFlowMainViewModelProvider;

    private final ProductFlowMainFragmentSubcomponentImpl productFlowMainFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowMainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowMainFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      // Must follow the assignment above, because initialize() reads providers from
      // appComponentImpl.
      initialize(arg0);

    }

    /**
     * Each provider must be assigned before any later line passes it to a factory. The field's
     * value is read at call time, so moving a line earlier would hand a null provider to the
     * factory.
     */
    private void initialize(final ProductFlowMainFragment arg0) {
      this.updateOrderOrientationUseCaseProvider = UpdateOrderOrientationUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider);
      this.updateInsideColourUseCaseProvider = UpdateInsideColourUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      // Assigned before the shipment method removal provider on the next line, which takes it as a
      // dependency.
      this.updateSelectedShipmentMethodCostUseCaseProvider = UpdateSelectedShipmentMethodCostUseCase_Factory.create(appComponentImpl.productCheckoutStringFormatterProvider, appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      // Depends on the cost provider built just above.
      this.removeUnsupportedShipmentMethodUseCaseProvider = RemoveUnsupportedShipmentMethodUseCase_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.saveSelectedShipmentMethodUseCaseProvider, updateSelectedShipmentMethodCostUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
      this.removeUnsupportedGiftUseCaseProvider = RemoveUnsupportedGiftUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.checkoutRecipientsUseCaseProvider, appComponentImpl.giftRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider);
      // Combines the shipment method and gift removal providers, so it must come after both.
      this.removeUnsupportedFeaturesUseCaseProvider = RemoveUnsupportedFeaturesUseCase_Factory.create(removeUnsupportedShipmentMethodUseCaseProvider, removeUnsupportedGiftUseCaseProvider);
      this.getFlowControlsUseCaseProvider = GetFlowControlsUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.themesRepositoryRefactoredProvider, appComponentImpl.giftRepositoryProvider);
      this.currentMembershipUseCaseProvider = CurrentMembershipUseCase_Factory.create(appComponentImpl.subscriptionRepositoryProvider);
      this.getSelectedImagePositionUseCaseProvider = GetSelectedImagePositionUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider);
      this.orderFrontNextUseCaseProvider = OrderFrontNextUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.themesRepositoryRefactoredProvider);
      // Built before the membership feature removal provider, which takes it as an argument.
      this.createPostcardStampUseCaseProvider = CreatePostcardStampUseCase_Factory.create(appComponentImpl.artworkRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.getPostcardDefaultStampProvider);
      this.removeMembershipFeaturesUseCaseProvider = RemoveMembershipFeaturesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.templateRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, appComponentImpl.postcardStampRenderUseCaseProvider);
      this.getMessageFontsUseCaseProvider = GetMessageFontsUseCase_Factory.create(appComponentImpl.handwritingRepositoryRefactoredProvider);
      this.getPickerProductOptionsUseCaseProvider = GetPickerProductOptionsUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider);
      this.getCutoutBackgroundDataUseCaseProvider = GetCutoutBackgroundDataUseCase_Factory.create(appComponentImpl.blocksRepositoryProvider);
      // Aggregates the fonts, picker options and cutout background providers from the three lines
      // above.
      this.getEditorFlowDataUseCaseProvider = GetEditorFlowDataUseCase_Factory.create(getMessageFontsUseCaseProvider, getPickerProductOptionsUseCaseProvider, getCutoutBackgroundDataUseCaseProvider);
      // Assigned before the tooltip provider, which depends on it.
      this.hasMissingImagesUseCaseProvider = HasMissingImagesUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
      this.shouldShowControlsTooltipUseCaseProvider = ShouldShowControlsTooltipUseCase_Factory.create(appComponentImpl.greetingCardPrefsProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, hasMissingImagesUseCaseProvider);
      this.updateOrderBackgroundUseCaseProvider = UpdateOrderBackgroundUseCase_Factory.create(appComponentImpl.themesRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.createOrderImageUseCaseProvider);
      // Must be the last assignment: it takes nearly every local provider plus many from the app
      // component. The themes repository is passed both directly and indirectly through the front,
      // flow controls and background use cases.
      this.productFlowMainViewModelProvider = ProductFlowMainViewModel_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, updateOrderOrientationUseCaseProvider, appComponentImpl.updateOrderMessageLayoutUseCaseProvider, appComponentImpl.updateOrderMessageFontUseCaseProvider, updateInsideColourUseCaseProvider, removeUnsupportedFeaturesUseCaseProvider, getFlowControlsUseCaseProvider, appComponentImpl.startAddressBookFlowUseCaseProvider, appComponentImpl.addOrderAddressesCoroutinesUseCaseProvider, appComponentImpl.updateOrderPostageDateUseCaseProvider, currentMembershipUseCaseProvider, getSelectedImagePositionUseCaseProvider, orderFrontNextUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.photoCutoutsAnalyticsInteractorProvider, appComponentImpl.addSelectedGiftUseCaseProvider, appComponentImpl.provideRefreshGiftsContentCacheUseCaseProvider, removeMembershipFeaturesUseCaseProvider, getEditorFlowDataUseCaseProvider, shouldShowControlsTooltipUseCaseProvider, updateOrderBackgroundUseCaseProvider, appComponentImpl.themesRepositoryRefactoredProvider);
    }

    @Override
    public void inject(ProductFlowMainFragment fragment) {
      injectProductFlowMainFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowMainFragment injectProductFlowMainFragment(ProductFlowMainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment receives the provider itself, not a view model, so nothing in this graph is
      // built until the fragment calls get().
      ProductFlowMainFragment_MembersInjector.injectViewModelProvider(instance, productFlowMainViewModelProvider);
      return instance;
    }
  }

  /**
   * Picker fragments take their view model source from the app component, not from a local
   * provider graph.
   */
  public static final class ProductFlowPickerFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent {
    private final ProductFlowPickerFragmentSubcomponentImpl productFlowPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowPickerFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowPickerFragment fragment) {
      injectProductFlowPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowPickerFragment injectProductFlowPickerFragment(
        ProductFlowPickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Passes the app component's assisted factory provider unresolved, so the fragment decides
      // when to obtain the factory.
      ProductFlowPickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowPickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Add-image fragments are wired like picker fragments, with an app-level assisted factory
   * provider and no local providers.
   */
  public static final class ProductFlowAddImageFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent {
    private final ProductFlowAddImageFragmentSubcomponentImpl productFlowAddImageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowAddImageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowAddImageFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowAddImageFragment fragment) {
      injectProductFlowAddImageFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowAddImageFragment injectProductFlowAddImageFragment(
        ProductFlowAddImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Like the picker, the provider is handed over without calling get().
      ProductFlowAddImageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowAddImageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }
  public static final class PostcardAddMessageFragmentSubcomponentImpl implements FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent {
    private final PostcardAddMessageFragmentSubcomponentImpl postcardAddMessageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only code inside DaggerAppComponent can construct this subcomponent. The fragment instance
     * is accepted but not stored; injection works on the instance later passed to inject().
     */
    private PostcardAddMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardAddMessageFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PostcardAddMessageFragment arg0) {
      injectPostcardAddMessageFragment(arg0);
    }

    /**
     * Sets fields on the given instance in place and returns that same instance.
     */
    @CanIgnoreReturnValue
    private PostcardAddMessageFragment injectPostcardAddMessageFragment(PostcardAddMessageFragment instance) {
      // The DaggerFragment supertype field is set before the fragment's own fields, following
      // Dagger's rule that supertype members are injected before subtype members.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PostcardAddMessageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.postcardAddMessageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Declared under FragmentBuilder_ProductFlowReviewFragment, but the type it injects is
   * ProductFlowCheckoutFragment.
   */
  public static final class ProductFlowCheckoutFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent {
    private final ProductFlowCheckoutFragmentSubcomponentImpl productFlowCheckoutFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowCheckoutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowCheckoutFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowCheckoutFragment arg0) {
      injectProductFlowCheckoutFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ProductFlowCheckoutFragment injectProductFlowCheckoutFragment(ProductFlowCheckoutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The payment helpers and the view model are passed as providers owned by the app component
      // rather than as built objects. Every checkout fragment therefore shares the same provider
      // objects and creates its own helper or view model from them.
      ProductFlowCheckoutFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      ProductFlowCheckoutFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      // The formatter is resolved at this point as an instance, not as a provider. A different
      // value reaches the fragment only on a later inject call.
      ProductFlowCheckoutFragment_MembersInjector.injectCreditsFormatter(instance, appComponentImpl.creditsFormatter());
      ProductFlowCheckoutFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowCheckoutViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class ProductFlowConfirmationV2FragmentSubcomponentImpl implements FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent {
    private final ProductFlowConfirmationV2FragmentSubcomponentImpl productFlowConfirmationV2FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowConfirmationV2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProductFlowConfirmationV2Fragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ProductFlowConfirmationV2Fragment arg0) {
      injectProductFlowConfirmationV2Fragment(arg0);
    }

    @CanIgnoreReturnValue
    private ProductFlowConfirmationV2Fragment injectProductFlowConfirmationV2Fragment(ProductFlowConfirmationV2Fragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProductFlowConfirmationV2Fragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowConfirmationViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class GreetingCardAddMessageFragmentSubcomponentImpl implements FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent {
    private final GreetingCardAddMessageFragmentSubcomponentImpl greetingCardAddMessageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GreetingCardAddMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GreetingCardAddMessageFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GreetingCardAddMessageFragment arg0) {
      injectGreetingCardAddMessageFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GreetingCardAddMessageFragment injectGreetingCardAddMessageFragment(GreetingCardAddMessageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GreetingCardAddMessageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.greetingCardAddMessageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Unlike the subcomponents that only forward app-level providers, this one builds its own
   * use-case and view model providers on top of app-level repositories.
   */
  public static final class PostcardAddMapBottomSheetFragmentSubcomponentImpl implements FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent {
    private final PostcardAddMapBottomSheetFragmentSubcomponentImpl postcardAddMapBottomSheetFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * These fields are assigned in initialize rather than at declaration, because their factories
     * need appComponentImpl, which is only available after the constructor has stored it.
     */
    private Provider<GetSpecialPlacesUseCase> getSpecialPlacesUseCaseProvider;

    private Provider<GetPostcardMapDataUseCase> getPostcardMapDataUseCaseProvider;

    private Provider<UpdatePostcardMapDataUseCase> updatePostcardMapDataUseCaseProvider;

    private Provider<PostcardAddMapViewModel> postcardAddMapViewModelProvider;

    /**
     * The fragment instance is passed on to initialize but is not stored in any field.
     */
    private PostcardAddMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PostcardAddMapBottomSheetFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // initialize must run after appComponentImpl is assigned, since every factory call reads
      // provider fields from it; swapping the two statements would dereference a null reference.
      initialize(arg0Instance);

    }

    /**
     * Builds the provider chain once for each subcomponent instance. Each create call wraps
     * providers, not objects, so no use case or view model is constructed here; construction
     * happens only when the fragment calls get() on its view model provider.
     */
    private void initialize(final PostcardAddMapBottomSheetFragment arg0Instance) {
      this.getSpecialPlacesUseCaseProvider = GetSpecialPlacesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.specialPlacesRepositoryProvider);
      this.getPostcardMapDataUseCaseProvider = GetPostcardMapDataUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
      this.updatePostcardMapDataUseCaseProvider = UpdatePostcardMapDataUseCase_Factory.create(appComponentImpl.mapRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.provideMapFormatterProvider);
      // The three use-case providers must be assigned before this line, because the view model
      // factory captures the provider fields as they are at this moment; moving this line above
      // them would hand it null fields.
      this.postcardAddMapViewModelProvider = PostcardAddMapViewModel_Factory.create(getSpecialPlacesUseCaseProvider, getPostcardMapDataUseCaseProvider, updatePostcardMapDataUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
    }

    @Override
    public void inject(PostcardAddMapBottomSheetFragment arg0) {
      injectPostcardAddMapBottomSheetFragment(arg0);
    }

    @CanIgnoreReturnValue
    private PostcardAddMapBottomSheetFragment injectPostcardAddMapBottomSheetFragment(PostcardAddMapBottomSheetFragment instance) {
      // Unlike most subcomponents here, no AndroidInjector is assigned; only the view model
      // provider is set on this bottom sheet.
      PostcardAddMapBottomSheetFragment_MembersInjector.injectViewModelProvider(instance, postcardAddMapViewModelProvider);
      return instance;
    }
  }

  /**
   * Builds its own view model provider over the app-level order repository, and also assigns the
   * DaggerFragment AndroidInjector.
   */
  public static final class CardFrontReviewFragmentSubcomponentImpl implements FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent {
    private final CardFrontReviewFragmentSubcomponentImpl cardFrontReviewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CardFrontReviewViewModel> cardFrontReviewViewModelProvider;

    private CardFrontReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardFrontReviewFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // Same ordering rule as the map subcomponent: appComponentImpl has to be set first, because
      // initialize reads the order repository provider from it.
      initialize(arg0Instance);

    }

    private void initialize(final CardFrontReviewFragment arg0Instance) {
      // This provider is not wrapped in a caching provider, so each get() builds a new view model
      // over the app-wide order repository provider. How often that happens is up to the fragment.
      this.cardFrontReviewViewModelProvider = CardFrontReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
    }

    @Override
    public void inject(CardFrontReviewFragment arg0) {
      injectCardFrontReviewFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CardFrontReviewFragment injectCardFrontReviewFragment(CardFrontReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CardFrontReviewFragment_MembersInjector.injectViewModelProvider(instance, cardFrontReviewViewModelProvider);
      return instance;
    }
  }

  public static final class VideoDialogFragmentSubcomponentImpl implements FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent {
    private final VideoDialogFragmentSubcomponentImpl videoDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VideoDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoDialogFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(VideoDialogFragment arg0) {
      injectVideoDialogFragment(arg0);
    }

    @CanIgnoreReturnValue
    private VideoDialogFragment injectVideoDialogFragment(VideoDialogFragment instance) {
      // Here the AndroidInjector field belongs to the DaggerDialogFragment supertype, so that
      // type's members injector is used instead of DaggerFragment's.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      VideoDialogFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.videoDialogViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class PaymentMethodPickerFragmentSubcomponentImpl implements FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent {
    private final PaymentMethodPickerFragmentSubcomponentImpl paymentMethodPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentMethodPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentMethodPickerFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PaymentMethodPickerFragment arg0) {
      injectPaymentMethodPickerFragment(arg0);
    }

    @CanIgnoreReturnValue
    private PaymentMethodPickerFragment injectPaymentMethodPickerFragment(PaymentMethodPickerFragment instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      PaymentMethodPickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.paymentMethodPickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Builds its own view model provider over the app-level gift repository. Its inject method sets
   * only that provider.
   */
  public static final class ScheduledFlowerDeliveryDialogSubcomponentImpl implements FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent {
    private final ScheduledFlowerDeliveryDialogSubcomponentImpl scheduledFlowerDeliveryDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ScheduledFlowerDeliveryViewModel> scheduledFlowerDeliveryViewModelProvider;

    private ScheduledFlowerDeliveryDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        ScheduledFlowerDeliveryDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

      // appComponentImpl has to be set first, because initialize reads the gift repository
      // provider from it.
      initialize(arg0Instance);

    }

    private void initialize(final ScheduledFlowerDeliveryDialog arg0Instance) {
      // Each get() on this provider builds a new view model over the gift repository provider. The
      // provider lives only as long as this subcomponent instance.
      this.scheduledFlowerDeliveryViewModelProvider = ScheduledFlowerDeliveryViewModel_Factory.create(appComponentImpl.giftRepositoryProvider);
    }

    @Override
    public void inject(ScheduledFlowerDeliveryDialog arg0) {
      injectScheduledFlowerDeliveryDialog(arg0);
    }

    @CanIgnoreReturnValue
    private ScheduledFlowerDeliveryDialog injectScheduledFlowerDeliveryDialog(ScheduledFlowerDeliveryDialog instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      ScheduledFlowerDeliveryDialog_MembersInjector.injectViewModelProvider(instance, scheduledFlowerDeliveryViewModelProvider);
      return instance;
    }
  }

  public static final class AddCardPaymentMethodFragmentSubcomponentImpl implements FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent {
    private final AddCardPaymentMethodFragmentSubcomponentImpl addCardPaymentMethodFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddCardPaymentMethodFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddCardPaymentMethodFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AddCardPaymentMethodFragment arg0) {
      injectAddCardPaymentMethodFragment(arg0);
    }

    @CanIgnoreReturnValue
    private AddCardPaymentMethodFragment injectAddCardPaymentMethodFragment(AddCardPaymentMethodFragment instance) {
      // The card helper and the view model are both given as providers taken from the app
      // component, so every instance of this fragment shares the same provider objects. No
      // AndroidInjector is assigned here.
      AddCardPaymentMethodFragment_MembersInjector.injectCardBraintreeHelper(instance, appComponentImpl.cardBraintreeHelper_AssistedFactoryProvider);
      AddCardPaymentMethodFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.addPaymentMethodViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class SendToSelfBottomSheetDialogSubcomponentImpl implements FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent {
    private final SendToSelfBottomSheetDialogSubcomponentImpl sendToSelfBottomSheetDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SendToSelfBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        SendToSelfBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SendToSelfBottomSheetDialog arg0) {
      injectSendToSelfBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private SendToSelfBottomSheetDialog injectSendToSelfBottomSheetDialog(SendToSelfBottomSheetDialog instance) {
      // Only the view model provider is set; this method assigns no AndroidInjector.
      SendToSelfBottomSheetDialog_MembersInjector.injectViewModelProvider(instance, appComponentImpl.sendToSelfViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Declared under FragmentBuilder_GreetingCardPackSelectionFragment, but its providers are for
   * the pack message option use case and GcPackMessageSelectionViewModel.
   */
  public static final class GcPackMessageSelectionFragmentSubcomponentImpl implements FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent {
    private final GcPackMessageSelectionFragmentSubcomponentImpl gcPackMessageSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider;

    private Provider<GcPackMessageSelectionViewModel> gcPackMessageSelectionViewModelProvider;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads its
     * provider fields. Swapping the two lines would throw a NullPointerException on the first
     * factory call.
     */
    private GcPackMessageSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GcPackMessageSelectionFragment gcPackMessageSelectionFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(gcPackMessageSelectionFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GcPackMessageSelectionFragment gcPackMessageSelectionFragmentParam) {
      this.updateGcPackMessageOptionUseCaseProvider = UpdateGcPackMessageOptionUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      this.gcPackMessageSelectionViewModelProvider = GcPackMessageSelectionViewModel_Factory.create(updateGcPackMessageOptionUseCaseProvider);
    }

    @Override
    public void inject(GcPackMessageSelectionFragment arg0) {
      injectGcPackMessageSelectionFragment(arg0);
    }

    /**
     * The returned instance only allows chaining. The inject override ignores it, which is why the
     * return value may be discarded.
     */
    @CanIgnoreReturnValue
    private GcPackMessageSelectionFragment injectGcPackMessageSelectionFragment(GcPackMessageSelectionFragment instance) {
      // Only the view model provider is set here. Unlike most subcomponents in this class, no
      // android injector is passed to this fragment.
      GcPackMessageSelectionFragment_MembersInjector.injectViewModelProvider(instance, gcPackMessageSelectionViewModelProvider);
      return instance;
    }
  }

  /**
   * The view model provider is built once per subcomponent and handed to the fragment as a
   * Provider. A view model instance is only created when the fragment calls get().
   */
  public static final class CardEnvelopeReviewFragmentSubcomponentImpl implements FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent {
    private final CardEnvelopeReviewFragmentSubcomponentImpl cardEnvelopeReviewFragmentSubcomponentImpl = this;

    private Provider<CardEnvelopeReviewViewModel> cardEnvelopeReviewViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private CardEnvelopeReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardEnvelopeReviewFragment cardEnvelopeReviewFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cardEnvelopeReviewFragmentParam);

    }

    /**
     * The three arguments are positional and must follow the parameter order of
     * CardEnvelopeReviewViewModel_Factory.create. Providers of the same type in the wrong slot
     * would still compile but would wire the wrong dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CardEnvelopeReviewFragment cardEnvelopeReviewFragmentParam) {
      this.cardEnvelopeReviewViewModelProvider = CardEnvelopeReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideAddressFormatterProvider);
    }

    @Override
    public void inject(CardEnvelopeReviewFragment arg0) {
      injectCardEnvelopeReviewFragment(arg0);
    }

    /**
     * The DaggerFragment base members are injected before the fragment's own view model provider.
     */
    @CanIgnoreReturnValue
    private CardEnvelopeReviewFragment injectCardEnvelopeReviewFragment(
        CardEnvelopeReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CardEnvelopeReviewFragment_MembersInjector.injectViewModelProvider(instance, cardEnvelopeReviewViewModelProvider);
      return instance;
    }
  }

  public static final class FlowerShopFragmentSubcomponentImpl implements FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent {
    private final FlowerShopFragmentSubcomponentImpl flowerShopFragmentSubcomponentImpl = this;

    private Provider<FlowerShopViewModel> flowerShopViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private FlowerShopFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FlowerShopFragment flowerShopFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(flowerShopFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerShopFragment flowerShopFragmentParam) {
      // All three dependencies come from the app component, so this subcomponent adds no wiring of
      // its own beyond the view model factory.
      this.flowerShopViewModelProvider = FlowerShopViewModel_Factory.create(appComponentImpl.flowerShopBlocksUseCaseProvider, appComponentImpl.giftingUpSellsAnalyticsInteractorProvider, appComponentImpl.giftFlowFormatterProvider);
    }

    @Override
    public void inject(FlowerShopFragment arg0) {
      injectFlowerShopFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FlowerShopFragment injectFlowerShopFragment(FlowerShopFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      FlowerShopFragment_MembersInjector.injectViewModelProvider(instance, flowerShopViewModelProvider);
      return instance;
    }
  }

  /**
   * There is no initialize step. The fragment receives the assisted factory provider owned by the
   * app component, so this subcomponent keeps no providers of its own.
   */
  public static final class GiftsFragmentSubcomponentImpl implements FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent {
    private final GiftsFragmentSubcomponentImpl giftsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftsFragment giftsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftsFragment arg0) {
      injectGiftsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftsFragment injectGiftsFragment(GiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // This passes an assisted factory provider, not a plain view model provider. Any runtime
      // arguments for the view model are supplied by the fragment when it calls the factory.
      GiftsFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftsViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Like the gifts subcomponent, this one keeps no state. The view model comes from the app-level
   * assisted factory.
   */
  public static final class GiftDetailsFragmentSubcomponentImpl implements FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent {
    private final GiftDetailsFragmentSubcomponentImpl giftDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftDetailsFragment giftDetailsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftDetailsFragment arg0) {
      injectGiftDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftDetailsFragment injectGiftDetailsFragment(GiftDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftDetailsFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftDetailsViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * This dialog receives only its assisted factory provider and no android injector.
   */
  public static final class GiftVariantDialogSubcomponentImpl implements FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent {
    private final GiftVariantDialogSubcomponentImpl giftVariantDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftVariantDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftVariantDialog giftVariantDialogParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftVariantDialog arg0) {
      injectGiftVariantDialog(arg0);
    }

    @CanIgnoreReturnValue
    private GiftVariantDialog injectGiftVariantDialog(GiftVariantDialog instance) {
      GiftVariantDialog_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftVariantViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class OnBoardingV2RelationshipsFragmentSubcomponentImpl implements FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent {
    private final OnBoardingV2RelationshipsFragmentSubcomponentImpl onBoardingV2RelationshipsFragmentSubcomponentImpl = this;

    private Provider<OnBoardingRelationshipsViewModel> onBoardingRelationshipsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2RelationshipsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnBoardingV2RelationshipsFragment onBoardingV2RelationshipsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(onBoardingV2RelationshipsFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnBoardingV2RelationshipsFragment onBoardingV2RelationshipsFragmentParam) {
      // This uses addressRepositoryProvider, not addressRepositoryRefactoredProvider, which the
      // product flow subcomponents use.
      this.onBoardingRelationshipsViewModelProvider = OnBoardingRelationshipsViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.onBoardingV2AnalyticsInteractorProvider);
    }

    @Override
    public void inject(OnBoardingV2RelationshipsFragment arg0) {
      injectOnBoardingV2RelationshipsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private OnBoardingV2RelationshipsFragment injectOnBoardingV2RelationshipsFragment(
        OnBoardingV2RelationshipsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      OnBoardingV2RelationshipsFragment_MembersInjector.injectViewModelProvider(instance, onBoardingRelationshipsViewModelProvider);
      return instance;
    }
  }

  /**
   * This subcomponent builds a small dependency chain locally: analytics interactors, then the
   * helper, then the mark-as-done use case, then the view model.
   */
  public static final class YourChristmasListFragmentSubcomponentImpl implements FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent {
    private final YourChristmasListFragmentSubcomponentImpl yourChristmasListFragmentSubcomponentImpl = this;

    private Provider<YourChristmasListViewModel> yourChristmasListViewModelProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<ChristmasEventMarkAsDoneUseCase> christmasEventMarkAsDoneUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private YourChristmasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        YourChristmasListFragment yourChristmasListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(yourChristmasListFragmentParam);

    }

    /**
     * The assignment order follows the dependency order. christmasListAnalyticsInteractorProvider
     * and eventRemindersAnalyticsInteractorProvider feed eventRemindersHelperProvider, which feeds
     * christmasEventMarkAsDoneUseCaseProvider, which feeds yourChristmasListViewModelProvider.
     * Moving any line above one it depends on would capture a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final YourChristmasListFragment yourChristmasListFragmentParam) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // The helper takes providers from both the app component and this subcomponent, so it can
      // only be built after both analytics interactor providers are assigned.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.christmasEventMarkAsDoneUseCaseProvider = ChristmasEventMarkAsDoneUseCase_Factory.create(appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, eventRemindersHelperProvider);
      // The string formatter factory is created inline with no arguments. Nothing else in this
      // subcomponent shares it.
      this.yourChristmasListViewModelProvider = YourChristmasListViewModel_Factory.create(ChristmasListStringFormatter_Factory.create(), appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.getContentTagsUseCaseProvider, christmasEventMarkAsDoneUseCaseProvider, christmasListAnalyticsInteractorProvider);
    }

    @Override
    public void inject(YourChristmasListFragment arg0) {
      injectYourChristmasListFragment(arg0);
    }

    @CanIgnoreReturnValue
    private YourChristmasListFragment injectYourChristmasListFragment(
        YourChristmasListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      YourChristmasListFragment_MembersInjector.injectViewModelProvider(instance, yourChristmasListViewModelProvider);
      return instance;
    }
  }

  public static final class CancelMembershipFragmentSubcomponentImpl implements FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent {
    private final CancelMembershipFragmentSubcomponentImpl cancelMembershipFragmentSubcomponentImpl = this;

    private Provider<CancelMembershipViewModel> cancelMembershipViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private CancelMembershipFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CancelMembershipFragment cancelMembershipFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cancelMembershipFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelMembershipFragment cancelMembershipFragmentParam) {
      // The six arguments are positional. subscriptionRepositoryProvider and
      // subscriptionRepositoryRefactoredProvider are separate bindings and must stay in the slots
      // that CancelMembershipViewModel_Factory.create expects.
      this.cancelMembershipViewModelProvider = CancelMembershipViewModel_Factory.create(appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.creditsRepositoryProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
    }

    @Override
    public void inject(CancelMembershipFragment arg0) {
      injectCancelMembershipFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CancelMembershipFragment injectCancelMembershipFragment(
        CancelMembershipFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CancelMembershipFragment_MembersInjector.injectViewModelProvider(instance, cancelMembershipViewModelProvider);
      return instance;
    }
  }

  /**
   * This subcomponent declares the same helper and analytics providers as the "your christmas
   * list" subcomponent, plus a provider for SaveEventRemindersUseCase. The two subcomponents share
   * no provider instances.
   */
  public static final class ChristmasListFragmentSubcomponentImpl implements FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent {
    private final ChristmasListFragmentSubcomponentImpl christmasListFragmentSubcomponentImpl = this;

    private Provider<ChristmasListViewModel> christmasListViewModelProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * initialize must run after appComponentImpl is assigned, because every factory below reads
     * providers from it.
     */
    private ChristmasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChristmasListFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    /**
     * Order matters here. Each factory stores the Provider reference it gets at create time, so a
     * field passed on must already be assigned. Moving a line above the one that sets its input
     * would hand that factory a null provider.
     */
    private void initialize(final ChristmasListFragment arg0Param) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Depends on both interactor providers assigned just above, so it must stay after them.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // The string formatter factory takes no arguments, so a fresh factory is created inline
      // rather than kept in a field.
      this.christmasListViewModelProvider = ChristmasListViewModel_Factory.create(ChristmasListStringFormatter_Factory.create(), appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, christmasListAnalyticsInteractorProvider);
    }

    @Override
    public void inject(ChristmasListFragment arg0) {
      injectChristmasListFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ChristmasListFragment injectChristmasListFragment(ChristmasListFragment instance) {
      // The dispatching injector is fetched from the app component on every injection, not cached
      // in this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ChristmasListFragment_MembersInjector.injectViewModelProvider(instance, christmasListViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for OccasionPanelsFragment. The tags-panel use case comes from the app component,
   * and only the create-your-own block use case is built here.
   */
  public static final class OccasionPanelsFragmentSubcomponentImpl
      implements FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent {
    private final OccasionPanelsFragmentSubcomponentImpl occasionPanelsFragmentSubcomponentImpl = this;

    private Provider<GetCreateYourOwnDefaultBlockUseCase> getCreateYourOwnDefaultBlockUseCaseProvider;

    private Provider<OccasionPanelsViewModel> occasionPanelsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private OccasionPanelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OccasionPanelsFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final OccasionPanelsFragment arg0Param) {
      // Must be assigned before the view-model factory on the next line, which captures this
      // field.
      this.getCreateYourOwnDefaultBlockUseCaseProvider = GetCreateYourOwnDefaultBlockUseCase_Factory.create(appComponentImpl.blocksRepositoryProvider, appComponentImpl.getContentTagsUseCaseProvider, appComponentImpl.templatesRepositoryProvider);
      this.occasionPanelsViewModelProvider = OccasionPanelsViewModel_Factory.create(appComponentImpl.getTagsPanelBlockUseCaseProvider, getCreateYourOwnDefaultBlockUseCaseProvider);
    }

    @Override
    public void inject(OccasionPanelsFragment arg0) {
      injectOccasionPanelsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private OccasionPanelsFragment injectOccasionPanelsFragment(OccasionPanelsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      OccasionPanelsFragment_MembersInjector.injectViewModelProvider(instance, occasionPanelsViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for EventsCalendarFragment. Only the analytics interactor is built locally, and
   * the rest of the view model's inputs are app-wide providers.
   */
  public static final class EventsCalendarFragmentSubcomponentImpl
      implements FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent {
    private final EventsCalendarFragmentSubcomponentImpl eventsCalendarFragmentSubcomponentImpl = this;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    private Provider<EventsCalendarViewModel> eventsCalendarViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private EventsCalendarFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventsCalendarFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final EventsCalendarFragment arg0Param) {
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // Needs eventsCalendarAnalyticsInteractorProvider from the line above, so the two lines
      // cannot be swapped.
      this.eventsCalendarViewModelProvider = EventsCalendarViewModel_Factory.create(EventsCalendarStringFormatter_Factory.create(), appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, appComponentImpl.getContentTagsUseCaseProvider, eventsCalendarAnalyticsInteractorProvider);
    }

    @Override
    public void inject(EventsCalendarFragment arg0) {
      injectEventsCalendarFragment(arg0);
    }

    @CanIgnoreReturnValue
    private EventsCalendarFragment injectEventsCalendarFragment(EventsCalendarFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EventsCalendarFragment_MembersInjector.injectViewModelProvider(instance, eventsCalendarViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for ManagePaymentMethodsFragment. The sorted-list and delete use cases are built
   * here, and the remaining view-model inputs come from the app component.
   */
  public static final class ManagePaymentMethodsFragmentSubcomponentImpl
      implements FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent {
    private final ManagePaymentMethodsFragmentSubcomponentImpl managePaymentMethodsFragmentSubcomponentImpl = this;

    private Provider<GetPaymentMethodsSortedUseCase> getPaymentMethodsSortedUseCaseProvider;

    private Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

    private Provider<ManagePaymentMethodsViewModel> managePaymentMethodsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private ManagePaymentMethodsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ManagePaymentMethodsFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final ManagePaymentMethodsFragment arg0Param) {
      this.getPaymentMethodsSortedUseCaseProvider = GetPaymentMethodsSortedUseCase_Factory.create(appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
      // Delete takes the payment DAO, the HTTP provider and the repository provider together. The
      // repository provider is also passed to the view model directly, so both reach the same
      // app-level provider.
      this.deletePaymentMethodUseCaseProvider = DeletePaymentMethodUseCase_Factory.create(appComponentImpl.providePaymentMethodsDaoProvider, appComponentImpl.paymentHttpProvider, appComponentImpl.paymentRepositoryRefactoredProvider);
      // Reads both local use-case providers, so it has to come after the two lines above.
      this.managePaymentMethodsViewModelProvider = ManagePaymentMethodsViewModel_Factory.create(getPaymentMethodsSortedUseCaseProvider, appComponentImpl.selectPaymentMethodUseCaseProvider, appComponentImpl.getStripePaymentMethodSetupTokenUseCaseProvider, appComponentImpl.paymentRepositoryRefactoredProvider, deletePaymentMethodUseCaseProvider, appComponentImpl.managePaymentMethodsAnalyticsInteractorProvider);
    }

    @Override
    public void inject(ManagePaymentMethodsFragment arg0) {
      injectManagePaymentMethodsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ManagePaymentMethodsFragment injectManagePaymentMethodsFragment(
        ManagePaymentMethodsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ManagePaymentMethodsFragment_MembersInjector.injectViewModelProvider(instance, managePaymentMethodsViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for UserProfileFragment. The event-reminder chain (two analytics interactors,
   * helper, save use case) repeats the wiring in ChristmasListFragmentSubcomponentImpl. These are
   * separate provider objects, so a change to that wiring has to be made in both places to stay
   * consistent.
   */
  public static final class UserProfileFragmentSubcomponentImpl
      implements FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent {
    private final UserProfileFragmentSubcomponentImpl userProfileFragmentSubcomponentImpl = this;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

    private Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider;

    private Provider<AddProfilePictureUseCase> addProfilePictureUseCaseProvider;

    private Provider<RemoveProfilePictureUseCase> removeProfilePictureUseCaseProvider;

    private Provider<GetAreGiftsSupportedForAddressUseCase> getAreGiftsSupportedForAddressUseCaseProvider;

    private Provider<GetProfileSuggestedGiftsUseCase> getProfileSuggestedGiftsUseCaseProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserProfileFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    /**
     * Same rule as the other initialize methods: any provider passed into a later factory must
     * already be assigned when that factory is created.
     */
    private void initialize(final UserProfileFragment arg0Param) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Uses the two interactor providers created on the two lines above.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // The address delete, add-picture and remove-picture use cases all take the app's
      // sync-addresses provider, so each of them is wired to the same address sync source.
      this.addressDeleteUseCaseProvider = AddressDeleteUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      this.userProfileAnalyticsInteractorProvider = UserProfileAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.addProfilePictureUseCaseProvider = AddProfilePictureUseCase_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      this.removeProfilePictureUseCaseProvider = RemoveProfilePictureUseCase_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      // Must precede getProfileSuggestedGiftsUseCaseProvider, which takes this provider as its
      // third argument.
      this.getAreGiftsSupportedForAddressUseCaseProvider = GetAreGiftsSupportedForAddressUseCase_Factory.create(appComponentImpl.giftRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider);
      this.getProfileSuggestedGiftsUseCaseProvider = GetProfileSuggestedGiftsUseCase_Factory.create(appComponentImpl.giftRepositoryProvider, appComponentImpl.apiGiftToUiMapperProvider, getAreGiftsSupportedForAddressUseCaseProvider);
      // Seventeen dependencies, supplied in the positional order
      // UserProfileViewModel_Factory.create declares. Local providers and app-wide ones are mixed
      // here, so every local field used must be set above this line.
      // eventRemindersAnalyticsInteractorProvider is passed both here and inside
      // eventRemindersHelperProvider.
      this.userProfileViewModelProvider = UserProfileViewModel_Factory.create(UserProfileStringFormatter_Factory.create(), appComponentImpl.giftFlowFormatterProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.getContentTagsUseCaseProvider, eventRemindersHelperProvider, appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, saveEventRemindersUseCaseProvider, eventRemindersAnalyticsInteractorProvider, appComponentImpl.giftingUpSellsAnalyticsInteractorProvider, addressDeleteUseCaseProvider, userProfileAnalyticsInteractorProvider, addProfilePictureUseCaseProvider, removeProfilePictureUseCaseProvider, getAreGiftsSupportedForAddressUseCaseProvider, getProfileSuggestedGiftsUseCaseProvider, appComponentImpl.getThemeProductsUseCaseProvider);
    }

    @Override
    public void inject(UserProfileFragment arg0) {
      injectUserProfileFragment(arg0);
    }

    @CanIgnoreReturnValue
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      UserProfileFragment_MembersInjector.injectViewModelProvider(instance, userProfileViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for AddressSearchFragment. It builds no providers of its own, so there is no
   * initialize step.
   */
  public static final class AddressSearchFragmentSubcomponentImpl
      implements FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent {
    private final AddressSearchFragmentSubcomponentImpl addressSearchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddressSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressSearchFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddressSearchFragment arg0) {
      injectAddressSearchFragment(arg0);
    }

    @CanIgnoreReturnValue
    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Unlike the other fragments, the view-model provider here is the app component's own field.
      // Every AddressSearchFragment injection receives that same provider object, instead of one
      // built per subcomponent.
      AddressSearchFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.addressSearchViewModelProvider);
      return instance;
    }
  }

  public static final class AddressListContainerFragmentSubcomponentImpl
      implements FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent {
    private final AddressListContainerFragmentSubcomponentImpl addressListContainerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }
  public static final class EventRemindersCreateBirthdaySubcomponentImpl implements FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so instances are created only from within DaggerAppComponent.
     */
    private EventRemindersCreateBirthdaySubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersCreateBirthday fragment) {
      this.appComponentImpl = appComponentImpl;

      // Runs inside the constructor, so all providers exist before inject can be called.
      initialize(fragment);
    }

    /**
     * Delegates to the private injector method, which sets the fragment's fields.
     */
    @Override
    public void inject(EventRemindersCreateBirthday fragment) {
      injectEventRemindersCreateBirthday(fragment);
    }
  }

  public static final class EventRemindersListSubcomponentImpl implements FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent {
    private final EventRemindersListSubcomponentImpl eventRemindersListSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<EventRemindersListViewModel> eventRemindersListViewModelProvider;

    private EventRemindersListSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersList fragment) {
      this.appComponentImpl = appComponentImpl;

      // Provider fields are assigned here once, before any inject call, and are not reassigned
      // afterwards.
      initialize(fragment);
    }

    private void initialize(final EventRemindersList fragment) {
      // Order matters here. Each factory captures the Provider references it is given at create
      // time. A provider used as an argument must already be assigned, or the factory would hold
      // null, for example the helper on the next line needing the two analytics providers above
      // it.
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // This provider chain belongs to the list subcomponent. The dialog subcomponent builds its
      // own, so nothing here is shared with it.
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // The same eventRemindersAnalyticsInteractorProvider object goes to both the helper and the
      // view model factory below. Keep them on one provider when changing either dependency.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      // Needs only the refactored address repository from the parent.
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // Must stay last in initialize because it takes three providers assigned above.
      this.eventRemindersListViewModelProvider = EventRemindersListViewModel_Factory.create(eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, eventRemindersAnalyticsInteractorProvider);
    }

    @Override
    public void inject(EventRemindersList fragment) {
      injectEventRemindersList(fragment);
    }

    /**
     * Returns the same instance it was given. inject ignores the return value, as the annotation
     * allows.
     */
    @CanIgnoreReturnValue
    private EventRemindersList injectEventRemindersList(EventRemindersList instance) {
      // Sets the fragment's android injector from the parent before the view model provider is
      // injected below.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Injects the Provider, not a view model. The fragment obtains an instance only when it
      // calls get().
      EventRemindersList_MembersInjector.injectViewModelProvider(instance, eventRemindersListViewModelProvider);
      return instance;
    }
  }

  public static final class EventRemindersDialogSubcomponentImpl implements FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent {
    private final EventRemindersDialogSubcomponentImpl eventRemindersDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersDialogViewModel> eventRemindersDialogViewModelProvider;

    private EventRemindersDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersDialog fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final EventRemindersDialog fragment) {
      // Built again rather than taken from the list subcomponent. Each subcomponent only sees its
      // own fields plus the parent's.
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Takes both addressRepositoryProvider and addressRepositoryRefactoredProvider. They are
      // distinct bindings, so keep the argument order as the factory declares it.
      this.eventRemindersDialogViewModelProvider = EventRemindersDialogViewModel_Factory.create(eventRemindersAnalyticsInteractorProvider, appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider);
    }

    @Override
    public void inject(EventRemindersDialog fragment) {
      injectEventRemindersDialog(fragment);
    }

    @CanIgnoreReturnValue
    private EventRemindersDialog injectEventRemindersDialog(EventRemindersDialog instance) {
      // A new coordinator is created on every injection, so each dialog instance gets its own
      // coordinator and none is shared.
      EventRemindersDialog_MembersInjector.injectEventRemindersDialogCoordinator(instance, new EventRemindersDialogCoordinator());
      EventRemindersDialog_MembersInjector.injectViewModelProvider(instance, eventRemindersDialogViewModelProvider);
      return instance;
    }
  }

  public static final class OnBoardingV2TrialFragmentSubcomponentImpl implements FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent {
    private final OnBoardingV2TrialFragmentSubcomponentImpl onBoardingV2TrialFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2TrialFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnBoardingV2TrialFragment fragment) {
      // No initialize call: every binding this fragment needs is read directly from
      // appComponentImpl at injection time.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnBoardingV2TrialFragment fragment) {
      injectOnBoardingV2TrialFragment(fragment);
    }

    @CanIgnoreReturnValue
    private OnBoardingV2TrialFragment injectOnBoardingV2TrialFragment(
        OnBoardingV2TrialFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model provider is an app-level assisted factory rather than a per-fragment chain.
      // That is why this subcomponent has no initialize step and its constructor only stores the
      // parent.
      OnBoardingV2TrialFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.onBoardingV2TrialViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CreditUpsellFragmentSubcomponentImpl implements FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent {
    private final CreditUpsellFragmentSubcomponentImpl creditUpsellFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GetCreditUpsellBundlesUseCase> getCreditUpsellBundlesUseCaseProvider;

    private Provider<CreditUpsellViewModel> creditUpsellViewModelProvider;

    private CreditUpsellFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditUpsellFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final CreditUpsellFragment fragment) {
      // Assigned before creditUpsellViewModelProvider, which captures it on the next line.
      this.getCreditUpsellBundlesUseCaseProvider = GetCreditUpsellBundlesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.creditsRepositoryRefactoredProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.provideCreditBundleDbToUiMapperProvider);
      this.creditUpsellViewModelProvider = CreditUpsellViewModel_Factory.create(getCreditUpsellBundlesUseCaseProvider, appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
    }

    @Override
    public void inject(CreditUpsellFragment fragment) {
      injectCreditUpsellFragment(fragment);
    }

    @CanIgnoreReturnValue
    private CreditUpsellFragment injectCreditUpsellFragment(CreditUpsellFragment instance) {
      // Only the view model provider is set for this fragment; no android injector is injected.
      CreditUpsellFragment_MembersInjector.injectViewModelProvider(instance, creditUpsellViewModelProvider);
      return instance;
    }
  }

  public static final class UnlimitedPaywallFragmentSubcomponentImpl implements FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent {
    private final UnlimitedPaywallFragmentSubcomponentImpl unlimitedPaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UnlimitedPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UnlimitedPaywallFragment fragment) {
      // Stores only the parent; all injected values are app-level providers.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(UnlimitedPaywallFragment fragment) {
      injectUnlimitedPaywallFragment(fragment);
    }

    @CanIgnoreReturnValue
    private UnlimitedPaywallFragment injectUnlimitedPaywallFragment(UnlimitedPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // PayPal and GPay helpers, and the view model provider, all come from app-level assisted
      // factories. Nothing in this subcomponent builds per-fragment providers.
      UnlimitedPaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      UnlimitedPaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      UnlimitedPaywallFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.unlimitedPaywallViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class PaywallFaqFragmentSubcomponentImpl implements FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent {
    private final PaywallFaqFragmentSubcomponentImpl paywallFaqFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<PaywallFaqViewModel> paywallFaqViewModelProvider;

    private PaywallFaqFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallFaqFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final PaywallFaqFragment fragment) {
      // Depends only on app-level providers, so this single provider is the whole per-fragment
      // chain.
      this.paywallFaqViewModelProvider = PaywallFaqViewModel_Factory.create(appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.payWallV3StringFormatterProvider);
    }

    @Override
    public void inject(PaywallFaqFragment fragment) {
      injectPaywallFaqFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PaywallFaqFragment injectPaywallFaqFragment(PaywallFaqFragment instance) {
      PaywallFaqFragment_MembersInjector.injectViewModelProvider(instance, paywallFaqViewModelProvider);
      return instance;
    }
  }

  public static final class FeaturePaywallFragmentSubcomponentImpl implements FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent {
    private final FeaturePaywallFragmentSubcomponentImpl featurePaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FeaturePaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FeaturePaywallFragment fragment) {
      // Stores only the parent; all injected values are app-level providers.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FeaturePaywallFragment fragment) {
      injectFeaturePaywallFragment(fragment);
    }

    @CanIgnoreReturnValue
    private FeaturePaywallFragment injectFeaturePaywallFragment(FeaturePaywallFragment instance) {
      // Same app-level helper factories as the unlimited paywall. This fragment does not get an
      // android injector set here.
      FeaturePaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      FeaturePaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      FeaturePaywallFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.featurePaywallViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Per-fragment provider chain behind PhotoPickerViewModel. Providers that others depend on, such
   * as the design and stamp use cases, must be assigned before photoPickerViewModelProvider
   * captures them.
   */
  public static final class PhotoPickerFragmentSubcomponentImpl implements FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent {
    private final PhotoPickerFragmentSubcomponentImpl photoPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider;

    private Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider;

    private Provider<GetPickerDesignsPagingDataUseCase> getPickerDesignsPagingDataUseCaseProvider;

    private Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider;

    private Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider;

    private Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider;

    private Provider<GetTemplatesForProductUseCase> getTemplatesForProductUseCaseProvider;

    private Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider;

    private Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

    private Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider;

    private Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider;

    private Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider;

    private Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider;

    private Provider<GetDesignsUseCase> getDesignsUseCaseProvider;

    private Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

    private Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    /**
     * Depends on the providers declared above, so it is the last field to be assigned.
     */
    private Provider<PhotoPickerViewModel> photoPickerViewModelProvider;

    /**
     * Order matters here: each provider must be assigned before a later line passes it on, or the
     * later factory would capture a null field. For example, the paging use case needs both picker
     * data sources set first, the stamp update needs the order image and stamp render providers,
     * and the view model comes last because it takes almost all of them.
     */
    private void initialize(final PhotoPickerFragment photoPickerFragmentParam) {
      this.getDesignGroupsUseCaseProvider = GetDesignGroupsUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider);
      this.getDesignGroupsV2UseCaseProvider = GetDesignGroupsV2UseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.blocksRepositoryProvider);
      this.pickerIllustrationsDataSourceProvider = PickerIllustrationsDataSource_Factory.create(appComponentImpl.artworkRepositoryProvider);
      this.pickerLayoutsDataSourceProvider = PickerLayoutsDataSource_Factory.create(appComponentImpl.artworkRepositoryProvider);
      // Reads the two picker data source fields, so it must stay below the lines that set them.
      this.getPickerDesignsPagingDataUseCaseProvider = GetPickerDesignsPagingDataUseCase_Factory.create(pickerIllustrationsDataSourceProvider, pickerLayoutsDataSourceProvider);
      this.getTextGeneratorContentUseCaseProvider = GetTextGeneratorContentUseCase_Factory.create(appComponentImpl.textGeneratorRepositoryProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      this.getDesignsUseCaseProvider = GetDesignsUseCase_Factory.create(appComponentImpl.artworkRepositoryProvider);
      this.createOrderImageUseCaseProvider = CreateOrderImageUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      this.postcardRenderStampUseCaseProvider = PostcardRenderStampUseCase_Factory.create(appComponentImpl.orderRepositoryProvider, appComponentImpl.postcardRepositoryProvider, appComponentImpl.provideRenderManagerProvider);
      // Wraps the older stamp render use case built just above, which is wired to the older order
      // and postcard repositories rather than the refactored ones.
      this.postcardStampRenderUseCaseProvider = PostcardStampRenderUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, postcardRenderStampUseCaseProvider);
      // Depends on createOrderImageUseCaseProvider and postcardStampRenderUseCaseProvider, both of
      // which must already be set.
      this.updatePostcardStampUseCaseProvider = UpdatePostcardStampUseCase_Factory.create(createOrderImageUseCaseProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, postcardStampRenderUseCaseProvider);
      this.photoFilterDbToUiMapperProvider = PhotoFilterDbToUiMapper_Factory.create(appComponentImpl.provideTnPhotoFilterProvider);
      // Uses the mapper provider from the line above.
      this.getFiltersForProductUseCaseProvider = GetFiltersForProductUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.photoFiltersRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider, photoFilterDbToUiMapperProvider);
      this.updateOrderImageFilterUseCaseProvider = UpdateOrderImageFilterUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
      this.updateOrderTemplateUseCaseProvider = UpdateOrderTemplateUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider);
      this.getTemplatesForProductUseCaseProvider = GetTemplatesForProductUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.templateRepositoryRefactoredProvider);
      this.updateGreetingCardMessageUseCaseProvider = UpdateGreetingCardMessageUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      this.textGeneratorAnalyticsInteractorProvider = TextGeneratorAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // Nineteen arguments in a fixed order that must match the factory's parameter list. Swapping
      // two providers of the same type would still compile but would wire the wrong dependency.
      this.photoPickerViewModelProvider = PhotoPickerViewModel_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.orderRepositoryRefactoredProvider, getDesignGroupsUseCaseProvider, getDesignGroupsV2UseCaseProvider, getPickerDesignsPagingDataUseCaseProvider, getTextGeneratorContentUseCaseProvider, getDesignsUseCaseProvider, createOrderImageUseCaseProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, updatePostcardStampUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, getFiltersForProductUseCaseProvider, updateOrderImageFilterUseCaseProvider, updateOrderTemplateUseCaseProvider, appComponentImpl.imageRepositoryRefactoredProvider, getTemplatesForProductUseCaseProvider, updateGreetingCardMessageUseCaseProvider, textGeneratorAnalyticsInteractorProvider);
    }

    /**
     * Returns the same instance it was given, so inject() can ignore the result.
     */
    @CanIgnoreReturnValue
    private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment instance) {
      // Sets the Android injector that the DaggerFragment base uses, so that fragments nested
      // under this one can be injected as well.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment receives the provider itself rather than a view model, so it decides when to
      // ask for an instance.
      PhotoPickerFragment_MembersInjector.injectMViewModelProvider(instance, photoPickerViewModelProvider);
      return instance;
    }

    /**
     * Private, so only code inside DaggerAppComponent can build it. All providers are set during
     * construction, so inject() always sees a fully wired graph.
     */
    private PhotoPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoPickerFragment photoPickerFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(photoPickerFragmentParam);
    }

    @Override
    public void inject(PhotoPickerFragment photoPickerFragment) {
      injectPhotoPickerFragment(photoPickerFragment);
    }

  }

  /**
   * Built for one QuickStartProductFragment. Its view model depends only on the main screen
   * analytics interactor.
   */
  public static final class QuickStartProductFragmentSubcomponentImpl implements FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent {
    private final QuickStartProductFragmentSubcomponentImpl quickStartProductFragmentSubcomponentImpl = this;

    private Provider<QuickStartProductViewModel> quickStartProductViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not read. The only dependency comes from AppComponentImpl.
     */
    private void initialize(final QuickStartProductFragment quickStartProductFragmentParam) {
      this.quickStartProductViewModelProvider = QuickStartProductViewModel_Factory.create(appComponentImpl.mainScreenAnalyticsInteractorProvider);
    }

    /**
     * Only the view model provider is set here. Unlike the photo picker and paywall fragments, no
     * Android injector is assigned to this fragment.
     */
    @CanIgnoreReturnValue
    private QuickStartProductFragment injectQuickStartProductFragment(
        QuickStartProductFragment instance) {
      QuickStartProductFragment_MembersInjector.injectMViewModelProvider(instance, quickStartProductViewModelProvider);
      return instance;
    }

    private QuickStartProductFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        QuickStartProductFragment quickStartProductFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(quickStartProductFragmentParam);
    }

    @Override
    public void inject(QuickStartProductFragment quickStartProductFragment) {
      injectQuickStartProductFragment(quickStartProductFragment);
    }
  }

  /**
   * Keeps no provider fields, because the view model has no dependencies.
   */
  public static final class ReportErrorFragmentSubcomponentImpl implements FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent {
    private final ReportErrorFragmentSubcomponentImpl reportErrorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ReportErrorFragment injectReportErrorFragment(ReportErrorFragment instance) {
      // A new view model factory is created on every inject call, so each injected fragment gets
      // its own factory.
      ReportErrorFragment_MembersInjector.injectMViewModelProvider(instance, ReportErrorViewModel_Factory.create());
      return instance;
    }

    private ReportErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReportErrorFragment reportErrorFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReportErrorFragment reportErrorFragment) {
      injectReportErrorFragment(reportErrorFragment);
    }
  }

  /**
   * Built for one DiscountedPaywallFragment. Everything it injects comes from AppComponentImpl, so
   * all instances of this fragment share the same assisted factory providers.
   */
  public static final class DiscountedPaywallFragmentSubcomponentImpl implements FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent {
    private final DiscountedPaywallFragmentSubcomponentImpl discountedPaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private DiscountedPaywallFragment injectDiscountedPaywallFragment(
        DiscountedPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The PayPal and Google Pay helpers are injected as assisted factory providers. The fragment
      // has to supply the assisted arguments itself when it builds a helper.
      DiscountedPaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      DiscountedPaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      DiscountedPaywallFragment_MembersInjector.injectMProvider(instance, appComponentImpl.discountedPaywallViewModel_AssistedFactoryProvider);
      return instance;
    }

    private DiscountedPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DiscountedPaywallFragment discountedPaywallFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DiscountedPaywallFragment discountedPaywallFragment) {
      injectDiscountedPaywallFragment(discountedPaywallFragment);
    }
  }

  /**
   * Built for one PaywallFragment. It injects only the Android injector and the shared paywall
   * view model factory provider.
   */
  public static final class PaywallFragmentSubcomponentImpl implements FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent {
    private final PaywallFragmentSubcomponentImpl paywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaywallFragment_MembersInjector.injectMProvider(instance, appComponentImpl.paywallViewModel_AssistedFactoryProvider);
      return instance;
    }

    private PaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallFragment paywallFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PaywallFragment paywallFragment) {
      injectPaywallFragment(paywallFragment);
    }
  }

  /**
   * Built for one PaywallPanelFragment. It takes the same two payment helper factories as the
   * discounted paywall, but they are assigned after the view model factory rather than before it.
   */
  public static final class PaywallPanelFragmentSubcomponentImpl implements FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent {
    private final PaywallPanelFragmentSubcomponentImpl paywallPanelFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PaywallPanelFragment injectPaywallPanelFragment(PaywallPanelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaywallPanelFragment_MembersInjector.injectMProvider(instance, appComponentImpl.paywallPanelViewModel_AssistedFactoryProvider);
      PaywallPanelFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      PaywallPanelFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      return instance;
    }

    private PaywallPanelFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallPanelFragment paywallPanelFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PaywallPanelFragment paywallPanelFragment) {
      injectPaywallPanelFragment(paywallPanelFragment);
    }
  }

  /**
   * Creates a new AddCreditNewActivity subcomponent for each activity instance it is given, all
   * bound to the same AppComponentImpl.
   */
  public static final class AddCreditNewActivitySubcomponentFactory implements ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddCreditNewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent create(
        AddCreditNewActivity addCreditNewActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(addCreditNewActivity);
      return new AddCreditNewActivitySubcomponentImpl(appComponentImpl, addCreditNewActivity);
    }
  }

  /**
   * Creates a new MissingNameActivity subcomponent for each activity instance it is given, all
   * bound to the same AppComponentImpl.
   */
  public static final class MissingNameActivitySubcomponentFactory implements ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MissingNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent create(
        MissingNameActivity missingNameActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(missingNameActivity);
      return new MissingNameActivitySubcomponentImpl(appComponentImpl, missingNameActivity);
    }
  }

  /**
   * Builds the subcomponent that injects one AboutActivity instance. Every factory in this class
   * follows the same shape: it keeps the parent component, rejects a null activity, and returns a
   * fresh subcomponent.
   */
  public static final class AboutActivitySubcomponentFactory implements ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory {
    /**
     * The parent graph, shared by every subcomponent this factory creates. Each subcomponent
     * resolves its app-wide bindings through this reference, so they all see the same
     * parent-scoped objects.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can build this factory.
     * Other code receives it through the Factory interface and never constructs it directly.
     */
    private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AboutActivity.AboutActivitySubcomponent create(AboutActivity arg0) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // Without this check, the null would only surface later, during injection, far from the
      // caller that passed it.
      Preconditions.checkNotNull(arg0);
      // Each call builds a new subcomponent bound to this one activity. Two instances of the same
      // screen, or one instance recreated after a configuration change, never share a subcomponent
      // or its activity-scoped objects.
      return new AboutActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlreadyCodeRedeemedErrorActivitySubcomponentFactory implements ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlreadyCodeRedeemedErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent create(AlreadyCodeRedeemedErrorActivity arg0) {
      // Same null rule as the other factories: a null activity throws here and no subcomponent is
      // built.
      Preconditions.checkNotNull(arg0);
      return new AlreadyCodeRedeemedErrorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The parameter type is BaseActivity itself, so this factory only accepts an object whose
   * declared type matches the binding for BaseActivity. Any type-keyed lookup decides which
   * activities reach this factory, not the factory itself.
   */
  public static final class BaseActivitySubcomponentFactory implements ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BaseActivity.BaseActivitySubcomponent create(BaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder is named ActivityBuilder_CardTypeSelectorActivity, but the activity it binds is
   * CardSelectorActivity, from the card_type_selector host package. A search by either name must
   * allow for the other.
   */
  public static final class CardSelectorActivitySubcomponentFactory implements ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent create(CardSelectorActivity arg0) {
      // The null check runs before the subcomponent is built, as in every other factory.
      Preconditions.checkNotNull(arg0);
      return new CardSelectorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CurrencyMismatchErrorActivitySubcomponentFactory implements ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CurrencyMismatchErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent create(CurrencyMismatchErrorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyMismatchErrorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class DevToolsActivitySubcomponentFactory implements ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DevToolsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent create(DevToolsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DevToolsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds ExpiredPaymentActivity. The subcomponent lives only as long as the reference to it, and
   * the parent component outlives it, so parent-held objects must not keep this activity alive.
   */
  public static final class ExpiredPaymentActivitySubcomponentFactory implements ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExpiredPaymentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent create(ExpiredPaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExpiredPaymentActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyAccountActivitySubcomponentFactory implements ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent create(FamilyAccountActivity arg0) {
      // A null FamilyAccountActivity throws here; the subcomponent constructor never sees a null.
      Preconditions.checkNotNull(arg0);
      return new FamilyAccountActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyPlansPaywallActivitySubcomponentFactory implements ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyPlansPaywallActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent create(FamilyPlansPaywallActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FamilyPlansPaywallActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyRecipientActivitySubcomponentFactory implements ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyRecipientActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent create(FamilyRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FamilyRecipientActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The V2 and V3 paywall activities each have their own factory and subcomponent. Changing one
   * has no effect on the other's graph.
   */
  public static final class FreeTrialPaywallV2ActivitySubcomponentFactory implements ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeTrialPaywallV2ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent create(FreeTrialPaywallV2Activity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FreeTrialPaywallV2ActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FreeTrialPaywallV3ActivitySubcomponentFactory implements ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeTrialPaywallV3ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent create(FreeTrialPaywallV3Activity arg0) {
      // A null V3 paywall activity throws here, the same as the V2 path.
      Preconditions.checkNotNull(arg0);
      return new FreeTrialPaywallV3ActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * This factory is declared under ActivityBuilder_PreHelpDeskActivity, yet the activity it
   * accepts and injects is HelpCentreActivity. Renaming either side means keeping the builder's
   * Factory interface and this create signature in step.
   */
  public static final class HelpCentreActivitySubcomponentFactory implements ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HelpCentreActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent create(HelpCentreActivity arg0) {
      // The null check applies to HelpCentreActivity, the type actually injected, not to any class
      // named after the builder.
      Preconditions.checkNotNull(arg0);
      return new HelpCentreActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipDiscountActivitySubcomponentFactory implements ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipDiscountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent create(MembershipDiscountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipDiscountActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Gifting and gifting-recipient are separate activities with separate subcomponents. Objects
   * scoped to one are never visible to the other.
   */
  public static final class MembershipGiftingActivitySubcomponentFactory implements ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent create(MembershipGiftingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipGiftingActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipGiftingRecipientActivitySubcomponentFactory implements ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingRecipientActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent create(MembershipGiftingRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipGiftingRecipientActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipPromotionActivitySubcomponentFactory implements ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipPromotionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent create(MembershipPromotionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipPromotionActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class NestedPanelsActivitySubcomponentFactory implements ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NestedPanelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent create(NestedPanelsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NestedPanelsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder spells the name ActivityBuilder_OnboardingActivity, but the bound class is
   * OnBoardingActivity, with a capital B. The two spellings must stay matched to their own
   * declarations.
   */
  public static final class OnBoardingActivitySubcomponentFactory implements ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent create(OnBoardingActivity arg0) {
      // A null OnBoardingActivity throws here and no subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new OnBoardingActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PromotionsActivitySubcomponentFactory implements ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromotionsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent create(PromotionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds RelationshipPickerActivity from the relationship_picker container view package.
   */
  public static final class RelationshipPickerActivitySubcomponentFactory implements ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RelationshipPickerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent create(RelationshipPickerActivity arg0) {
      // The null check runs first, so RelationshipPickerActivitySubcomponentImpl is only ever
      // constructed with a non-null activity.
      Preconditions.checkNotNull(arg0);
      return new RelationshipPickerActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SaleActivitySubcomponentFactory implements ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory {
        /**
         * This is the parent component, shared by every subcomponent this factory creates.
         * Bindings held by the parent are reached through this one instance, not copied per
         * activity. The field is set once and never replaced.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so only DaggerAppComponent and its nested classes can make a
         * factory. Each factory stays tied to the AppComponentImpl passed here for its whole life.
         */
        private SaleActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_SaleActivityA.SaleActivitySubcomponent create(SaleActivity activity) {
            // A null activity fails here with a NullPointerException before anything is built, so
            // a subcomponent never holds a null activity. Keep this check ahead of the constructor
            // call.
            Preconditions.checkNotNull(activity);
            // Nothing is cached, so every call yields a new subcomponent. Two instances of the
            // activity, or one recreated instance, each get their own subcomponent while still
            // sharing the parent.
            return new SaleActivitySubcomponentImpl(appComponentImpl, activity);
        }
  }

  public static final class SplashScreenActivitySubcomponentFactory implements ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashScreenActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Unlike every other factory in this class, the argument here is TNPalette2021 from the utils
   * package, not a class from the ui packages. The null check and the
   * one-new-subcomponent-per-call rule still apply unchanged.
   */
  public static final class TNPalette2021SubcomponentFactory implements ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TNPalette2021SubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent create(TNPalette2021 arg0) {
      // A null TNPalette2021 throws here, so TNPalette2021SubcomponentImpl never receives a null
      // instance.
      Preconditions.checkNotNull(arg0);
      // Each TNPalette2021 instance gets its own subcomponent, even though the parent component
      // reference is shared.
      return new TNPalette2021SubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * TagSearchActivity and TagsListActivity both come from the blocks package but get separate
   * subcomponents. Neither sees objects scoped to the other.
   */
  public static final class TagSearchActivitySubcomponentFactory implements ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TagSearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent create(TagSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TagSearchActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class TagsListActivitySubcomponentFactory implements ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TagsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent create(TagsListActivity arg0) {
      // A null TagsListActivity is rejected before construction.
      Preconditions.checkNotNull(arg0);
      return new TagsListActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds ThemesActivity. The card selector under the themes package has its own factory and
   * subcomponent, so scoped objects are not shared between the two screens.
   */
  public static final class ThemesActivitySubcomponentFactory implements ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ThemesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent create(ThemesActivity arg0) {
      // The null check comes first. The subcomponent built next holds this activity for its whole
      // lifetime.
      Preconditions.checkNotNull(arg0);
      return new ThemesActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

    /**
     * Creates the MainActivity subcomponent with the same rules: one parent reference, a null
     * check on the activity, and a new subcomponent per call.
     */
    public static final class MainActivitySubcomponentFactory
            implements ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ReferFriendActivity instance. A null argument is rejected
     * before construction.
     */
    public static final class ReferFriendActivitySubcomponentFactory
            implements ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ReferFriendActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent create(ReferFriendActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ReferFriendActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a CancelMembershipActivity instance. Each call returns a
     * separate subcomponent over the shared parent.
     */
    public static final class CancelMembershipActivitySubcomponentFactory
            implements ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CancelMembershipActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent create(CancelMembershipActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CancelMembershipActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ChristmasListActivity instance, with the same null check and
     * per-call construction.
     */
    public static final class ChristmasListActivitySubcomponentFactory
            implements ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ChristmasListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent create(ChristmasListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChristmasListActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an EventsCalendarActivity instance. The parent reference is
     * fixed when the factory is built.
     */
    public static final class EventsCalendarActivitySubcomponentFactory
            implements ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private EventsCalendarActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent create(EventsCalendarActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EventsCalendarActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ManagePaymentMethodsActivity instance. A null activity is
     * rejected before the subcomponent exists.
     */
    public static final class ManagePaymentMethodsActivitySubcomponentFactory
            implements ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ManagePaymentMethodsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent create(ManagePaymentMethodsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ManagePaymentMethodsActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a UserProfileActivity instance, one subcomponent per call.
     */
    public static final class UserProfileActivitySubcomponentFactory
            implements ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private UserProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent create(UserProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UserProfileActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an AddressFormActivity instance. The activity must be non-null.
     */
    public static final class AddressFormActivitySubcomponentFactory
            implements ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent create(AddressFormActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddressFormActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an AddressListActivity instance. Its fragments have their own
     * factories further down, each holding the same parent.
     */
    public static final class AddressListActivitySubcomponentFactory
            implements ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent create(AddressListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddressListActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for an OnBoardingV2Activity instance. The activity must be
     * non-null.
     */
    public static final class OnBoardingV2ActivitySubcomponentFactory
            implements ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private OnBoardingV2ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent create(OnBoardingV2Activity activity) {
            Preconditions.checkNotNull(activity);
            return new OnBoardingV2ActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a ProductFlowActivity instance, one subcomponent per call.
     */
    public static final class ProductFlowActivitySubcomponentFactory
            implements ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ProductFlowActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent create(ProductFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProductFlowActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * Creates the subcomponent for a GiftingFlowActivity instance, one subcomponent per call.
     */
    public static final class GiftingFlowActivitySubcomponentFactory
            implements ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GiftingFlowActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilder_GiftingFlowActivity.GiftingFlowActivitySubcomponent create(GiftingFlowActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GiftingFlowActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * This is the first of the fragment factories. They follow the activity rules: the fragment is
     * the single required argument, and the parent is the same AppComponentImpl, not an activity
     * subcomponent.
     */
    public static final class GiftImageReviewFragmentSubcomponentFactory
            implements FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GiftImageReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent create(GiftImageReviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GiftImageReviewFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The interface is FragmentBuilder_GiftThemePickerFragment, but the factory accepts
     * ThemePickerFragment. The implements clause and the create signature must change together, or
     * the class no longer satisfies its interface.
     */
    public static final class ThemePickerFragmentSubcomponentFactory
            implements FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThemePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_GiftThemePickerFragment.ThemePickerFragmentSubcomponent create(ThemePickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ThemePickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * This factory is separate from the CardTypePickerFragment one and returns a different
     * subcomponent type. The two fragment versions are bound independently and can exist side by
     * side.
     */
    public static final class CardTypePickerFragmentV2SubcomponentFactory
            implements FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CardTypePickerFragmentV2SubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent create(CardTypePickerFragmentV2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new CardTypePickerFragmentV2SubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder is named CardPickerFragment, but the accepted type is CardTypePickerFragment.
     * Keep the create parameter matched to the interface, not to the builder name.
     */
    public static final class CardTypePickerFragmentSubcomponentFactory
            implements FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CardTypePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent create(CardTypePickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CardTypePickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a ShipmentMethodPickerFragment instance. A null fragment is
     * rejected before construction.
     */
    public static final class ShipmentMethodPickerFragmentSubcomponentFactory
            implements FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ShipmentMethodPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_ShipmentMethodPickerFragment.ShipmentMethodPickerFragmentSubcomponent create(ShipmentMethodPickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShipmentMethodPickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder spells PaywallV3 and the fragment spells PayWallV3. Java names are
     * case-sensitive, so each must be written exactly as declared.
     */
    public static final class PayWallV3MainFragmentSubcomponentFactory
            implements FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PayWallV3MainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent create(PayWallV3MainFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PayWallV3MainFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a ThemesFragment instance, one subcomponent per call.
     */
    public static final class ThemesFragmentSubcomponentFactory
            implements FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ThemesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent create(ThemesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ThemesFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for a BlocksFragment instance. The fragment must be non-null.
     */
    public static final class BlocksFragmentSubcomponentFactory
            implements FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BlocksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent create(BlocksFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BlocksFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddressEmptyListFragment instance. It is built separately
     * from the AddressListFragment subcomponent, even though the two share the same parent.
     */
    public static final class AddressEmptyListFragmentSubcomponentFactory
            implements FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressEmptyListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent create(AddressEmptyListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressEmptyListFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddressListFragment instance. Each call returns a separate
     * subcomponent.
     */
    public static final class AddressListFragmentSubcomponentFactory
            implements FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddressListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent create(AddressListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddressListFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * Creates the subcomponent for an AddRelationshipBottomSheetDialog. It comes from a
     * FragmentBuilder interface, so its create takes the dialog where the others take a fragment.
     */
    public static final class AddRelationshipBottomSheetDialogSubcomponentFactory
            implements FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AddRelationshipBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent create(AddRelationshipBottomSheetDialog dialog) {
            // A null dialog is rejected here, just as a null fragment is elsewhere. Nothing is
            // constructed without a dialog.
            Preconditions.checkNotNull(dialog);
            return new AddRelationshipBottomSheetDialogSubcomponentImpl(appComponentImpl, dialog);
        }
    }

    /**
     * Creates the subcomponent for a RelationshipPickerFragment instance. The fragment must be
     * non-null.
     */
    public static final class RelationshipPickerFragmentSubcomponentFactory
            implements FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RelationshipPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent create(RelationshipPickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new RelationshipPickerFragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    /**
     * The builder is named MembershipDiscountV2Fragment, but the accepted type is
     * MembershipDiscountPaywallV2Fragment. The create parameter, not the builder name, fixes what
     * is bound.
     */
    public static final class MembershipDiscountPaywallV2FragmentSubcomponentFactory
            implements FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MembershipDiscountPaywallV2FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent create(MembershipDiscountPaywallV2Fragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MembershipDiscountPaywallV2FragmentSubcomponentImpl(appComponentImpl, fragment);
        }
    }

    public static final class HelpCentreArticleFragmentSubcomponentFactory
            implements FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

    /**
     * Private, so the owning AppComponentImpl is always supplied from inside this class and is
     * never swapped afterwards, because the field is final.
     */
    private HelpCentreArticleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent create(
        HelpCentreArticleFragment helpCentreArticleFragment) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment. A missing
      // instance therefore fails here, before any subcomponent exists. Keep the check ahead of the
      // constructor call.
      Preconditions.checkNotNull(helpCentreArticleFragment);
      // Each call returns a new object. Two calls with the same fragment give two distinct
      // subcomponents that share only appComponentImpl.
      return new HelpCentreArticleFragmentSubcomponentImpl(appComponentImpl, helpCentreArticleFragment);
    }
    }

  /**
   * Builds subcomponents for HelpCentreHomeFragment. It follows the same pattern as the article
   * factory: one shared parent and a new subcomponent per call.
   */
  public static final class HelpCentreHomeFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HelpCentreHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent create(
        HelpCentreHomeFragment helpCentreHomeFragment) {
      // A null home fragment throws here, so HelpCentreHomeFragmentSubcomponentImpl is never built
      // without its fragment.
      Preconditions.checkNotNull(helpCentreHomeFragment);
      return new HelpCentreHomeFragmentSubcomponentImpl(appComponentImpl, helpCentreHomeFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsSuccessFragment. The interface is declared under
   * FragmentBuilder_HelpCentreContactUsSuccessFragment, and the parameter type of create decides
   * which fragment it serves.
   */
  public static final class ContactUsSuccessFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent create(
        ContactUsSuccessFragment contactUsSuccessFragment) {
      Preconditions.checkNotNull(contactUsSuccessFragment);
      return new ContactUsSuccessFragmentSubcomponentImpl(appComponentImpl, contactUsSuccessFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsFormFragment. The interface comes from
   * FragmentBuilder_HelpCentreContactFormFragment, so the builder name and the fragment name
   * differ.
   */
  public static final class ContactUsFormFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent create(
        ContactUsFormFragment contactUsFormFragment) {
      Preconditions.checkNotNull(contactUsFormFragment);
      return new ContactUsFormFragmentSubcomponentImpl(appComponentImpl, contactUsFormFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsBottomSheet, via the interface under
   * FragmentBuilder_HelpContactUsBottomSheet.
   */
  public static final class ContactUsBottomSheetSubcomponentFactory implements FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsBottomSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent create(
        ContactUsBottomSheet contactUsBottomSheet) {
      Preconditions.checkNotNull(contactUsBottomSheet);
      return new ContactUsBottomSheetSubcomponentImpl(appComponentImpl, contactUsBottomSheet);
    }
  }

  /**
   * Builds subcomponents for EditBottomSheetDialog. The dialog is checked for null like every
   * fragment here.
   */
  public static final class EditBottomSheetDialogSubcomponentFactory implements FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent create(
        EditBottomSheetDialog editBottomSheetDialog) {
      Preconditions.checkNotNull(editBottomSheetDialog);
      return new EditBottomSheetDialogSubcomponentImpl(appComponentImpl, editBottomSheetDialog);
    }
  }

  /**
   * Builds subcomponents for FamilyAccountFormFragment, one per fragment instance.
   */
  public static final class FamilyAccountFormFragmentSubcomponentFactory implements FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent create(
        FamilyAccountFormFragment familyAccountFormFragment) {
      Preconditions.checkNotNull(familyAccountFormFragment);
      return new FamilyAccountFormFragmentSubcomponentImpl(appComponentImpl, familyAccountFormFragment);
    }
  }

  /**
   * Builds subcomponents for FamilyAccountFragment, one per fragment instance.
   */
  public static final class FamilyAccountFragmentSubcomponentFactory implements FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent create(
        FamilyAccountFragment familyAccountFragment) {
      Preconditions.checkNotNull(familyAccountFragment);
      return new FamilyAccountFragmentSubcomponentImpl(appComponentImpl, familyAccountFragment);
    }
  }

  /**
   * Builds subcomponents for InviteErrorFragment. Its interface is declared under
   * FragmentBuilder_InviteErrorActivity, while create takes an InviteErrorFragment. The parameter
   * type of create is what ties the two together, so renaming either side has to keep the pair
   * matched.
   */
  public static final class InviteErrorFragmentSubcomponentFactory implements FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent create(
        InviteErrorFragment inviteErrorFragment) {
      // The same null rule applies even though the builder name says Activity. Only an
      // InviteErrorFragment instance gets past this line.
      Preconditions.checkNotNull(inviteErrorFragment);
      return new InviteErrorFragmentSubcomponentImpl(appComponentImpl, inviteErrorFragment);
    }
  }

  /**
   * Builds subcomponents for InviteConfirmationFragment, one per fragment instance.
   */
  public static final class InviteConfirmationFragmentSubcomponentFactory implements FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent create(
        InviteConfirmationFragment inviteConfirmationFragment) {
      Preconditions.checkNotNull(inviteConfirmationFragment);
      return new InviteConfirmationFragmentSubcomponentImpl(appComponentImpl, inviteConfirmationFragment);
    }
  }

  /**
   * Builds subcomponents for InviteFormFragment, one per fragment instance.
   */
  public static final class InviteFormFragmentSubcomponentFactory implements FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent create(
        InviteFormFragment inviteFormFragment) {
      Preconditions.checkNotNull(inviteFormFragment);
      return new InviteFormFragmentSubcomponentImpl(appComponentImpl, inviteFormFragment);
    }
  }

  /**
   * Builds subcomponents for InviteGetStartedFragment, one per fragment instance.
   */
  public static final class InviteGetStartedFragmentSubcomponentFactory implements FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteGetStartedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent create(
        InviteGetStartedFragment inviteGetStartedFragment) {
      Preconditions.checkNotNull(inviteGetStartedFragment);
      return new InviteGetStartedFragmentSubcomponentImpl(appComponentImpl, inviteGetStartedFragment);
    }
  }

  /**
   * Builds subcomponents for InviteBottomSheetDialog, one per dialog instance.
   */
  public static final class InviteBottomSheetDialogSubcomponentFactory implements FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent create(
        InviteBottomSheetDialog inviteBottomSheetDialog) {
      Preconditions.checkNotNull(inviteBottomSheetDialog);
      return new InviteBottomSheetDialogSubcomponentImpl(appComponentImpl, inviteBottomSheetDialog);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingPanelFragment. Each gifting screen has its own
   * factory, so the panel, form and paywall never share a subcomponent.
   */
  public static final class MembershipGiftingPanelFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingPanelFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent create(
        MembershipGiftingPanelFragment membershipGiftingPanelFragment) {
      Preconditions.checkNotNull(membershipGiftingPanelFragment);
      return new MembershipGiftingPanelFragmentSubcomponentImpl(appComponentImpl, membershipGiftingPanelFragment);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingFormFragment. It is separate from the panel and
   * paywall factories around it.
   */
  public static final class MembershipGiftingFormFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent create(
        MembershipGiftingFormFragment membershipGiftingFormFragment) {
      Preconditions.checkNotNull(membershipGiftingFormFragment);
      return new MembershipGiftingFormFragmentSubcomponentImpl(appComponentImpl, membershipGiftingFormFragment);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingPaywallFragment. It is separate from the panel and
   * form factories.
   */
  public static final class MembershipGiftingPaywallFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent create(
        MembershipGiftingPaywallFragment membershipGiftingPaywallFragment) {
      Preconditions.checkNotNull(membershipGiftingPaywallFragment);
      return new MembershipGiftingPaywallFragmentSubcomponentImpl(appComponentImpl, membershipGiftingPaywallFragment);
    }
  }

  /**
   * Builds subcomponents for TextEditorFragment, one per fragment instance.
   */
  public static final class TextEditorFragmentSubcomponentFactory implements FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TextEditorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent create(
        TextEditorFragment textEditorFragment) {
      Preconditions.checkNotNull(textEditorFragment);
      return new TextEditorFragmentSubcomponentImpl(appComponentImpl, textEditorFragment);
    }
  }

  /**
   * Builds subcomponents for MyPermissionFragment. It is one of the account settings factories
   * that follow.
   */
  public static final class MyPermissionFragmentSubcomponentFactory implements FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyPermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent create(
        MyPermissionFragment myPermissionFragment) {
      Preconditions.checkNotNull(myPermissionFragment);
      return new MyPermissionFragmentSubcomponentImpl(appComponentImpl, myPermissionFragment);
    }
  }

  /**
   * Builds subcomponents for SettingsOptionsFragment, one per fragment instance.
   */
  public static final class SettingsOptionsFragmentSubcomponentFactory implements FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsOptionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent create(
        SettingsOptionsFragment settingsOptionsFragment) {
      Preconditions.checkNotNull(settingsOptionsFragment);
      return new SettingsOptionsFragmentSubcomponentImpl(appComponentImpl, settingsOptionsFragment);
    }
  }

  /**
   * Builds subcomponents for ConnectedAccountsFragment, one per fragment instance.
   */
  public static final class ConnectedAccountsFragmentSubcomponentFactory implements FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectedAccountsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent create(
        ConnectedAccountsFragment connectedAccountsFragment) {
      Preconditions.checkNotNull(connectedAccountsFragment);
      return new ConnectedAccountsFragmentSubcomponentImpl(appComponentImpl, connectedAccountsFragment);
    }
  }

  /**
   * Builds subcomponents for ChangePasswordFragment, one per fragment instance.
   */
  public static final class ChangePasswordFragmentSubcomponentFactory implements FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
        ChangePasswordFragment changePasswordFragment) {
      Preconditions.checkNotNull(changePasswordFragment);
      return new ChangePasswordFragmentSubcomponentImpl(appComponentImpl, changePasswordFragment);
    }
  }

  /**
   * Builds subcomponents for ChangeEmailFragment, one per fragment instance.
   */
  public static final class ChangeEmailFragmentSubcomponentFactory implements FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangeEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent create(
        ChangeEmailFragment changeEmailFragment) {
      Preconditions.checkNotNull(changeEmailFragment);
      return new ChangeEmailFragmentSubcomponentImpl(appComponentImpl, changeEmailFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpNameFragment. Each sign-up step (name, password, email) has its
   * own factory, so no step's subcomponent is reused by another.
   */
  public static final class SignUpNameFragmentSubcomponentFactory implements FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpNameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent create(
        SignUpNameFragment signUpNameFragment) {
      Preconditions.checkNotNull(signUpNameFragment);
      return new SignUpNameFragmentSubcomponentImpl(appComponentImpl, signUpNameFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpPasswordFragment. It is kept apart from the name and email
   * steps.
   */
  public static final class SignUpPasswordFragmentSubcomponentFactory implements FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent create(
        SignUpPasswordFragment signUpPasswordFragment) {
      Preconditions.checkNotNull(signUpPasswordFragment);
      return new SignUpPasswordFragmentSubcomponentImpl(appComponentImpl, signUpPasswordFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpEmailFragment. It is kept apart from the name and password
   * steps.
   */
  public static final class SignUpEmailFragmentSubcomponentFactory implements FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent create(
        SignUpEmailFragment signUpEmailFragment) {
      Preconditions.checkNotNull(signUpEmailFragment);
      return new SignUpEmailFragmentSubcomponentImpl(appComponentImpl, signUpEmailFragment);
    }
  }

  /**
   * Holds the shared AppComponentImpl for the SignInConflictFragment subcomponent factory
   * interface it implements.
   */
  public static final class SignInConflictFragmentSubcomponentFactory implements FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory {
    /**
     * The single parent component shared by every subcomponent this factory creates. Bindings held
     * by the parent are reached through this one reference, so all fragments see the same
     * parent-held instances.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private like the other factory constructors, so only DaggerAppComponent supplies the parent
     * component.
     */
    private SignInConflictFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent create(SignInConflictFragment arg0) {
      // Rejects a null fragment with a NullPointerException before anything is built. The
      // subcomponent constructor therefore never receives null as the instance it binds.
      Preconditions.checkNotNull(arg0);
      // Every call builds a fresh subcomponent and nothing is cached here. Two calls for the same
      // fragment produce two separate subcomponents that share only appComponentImpl.
      return new SignInConflictFragmentSubcomponentImpl(appComponentImpl, arg0);
    }

  }

  /**
   * Builds subcomponents for GCPacksMessageOptionsBottomSheetDialog. Dialogs use the same
   * per-instance pattern as ordinary fragments.
   */
  public static final class GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory implements FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GCPacksMessageOptionsBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent create(GCPacksMessageOptionsBottomSheetDialog arg0) {
      // A null dialog fails here, before the subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for IncentiveOfferBottomSheetDialog, each bound to the one dialog
   * instance passed in.
   */
  public static final class IncentiveOfferBottomSheetDialogSubcomponentFactory implements FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncentiveOfferBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent create(IncentiveOfferBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new IncentiveOfferBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for AccountBottomSheetFragment, each bound to the one instance passed in.
   */
  public static final class AccountBottomSheetFragmentSubcomponentFactory implements FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent create(AccountBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountBottomSheetFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Keyed to PFAddImageControlsFragment only. PFAddImageFragment below has its own factory and
   * does not share subcomponents with this one.
   */
  public static final class PFAddImageControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddImageControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent create(PFAddImageControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddImageControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for MemberTabFragment. A new one is made per create call, so state held
   * in the subcomponent does not carry over between fragment instances.
   */
  public static final class MemberTabFragmentSubcomponentFactory implements FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MemberTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent create(MemberTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MemberTabFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for SwitchPaymentMethodFragment, bound to the given fragment and backed
   * by the shared parent.
   */
  public static final class SwitchPaymentMethodFragmentSubcomponentFactory implements FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SwitchPaymentMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent create(SwitchPaymentMethodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwitchPaymentMethodFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * CheckoutFragmentV2 has its own factory, separate from the CheckoutFragment factory below. The
   * two types never receive each other's subcomponents.
   */
  public static final class CheckoutFragmentV2SubcomponentFactory implements FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutFragmentV2SubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent create(CheckoutFragmentV2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutFragmentV2SubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the CheckoutFragment type. It is distinct from
   * CheckoutFragmentV2SubcomponentFactory even though the code is the same.
   */
  public static final class CheckoutFragmentSubcomponentFactory implements FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckoutFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Accepts a BaseFragment. The signature is the base type itself, and the instance handed in is
   * bound exactly as given.
   */
  public static final class BaseFragmentSubcomponentFactory implements FragmentBuilder_BaseFragment.BaseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_BaseFragment.BaseFragmentSubcomponent create(BaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for the inlay controls fragment. It is kept apart from
   * PFAddInlayFragmentSubcomponentFactory because each fragment class gets its own subcomponent
   * type.
   */
  public static final class PFAddInlayControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddInlayControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddInlayControlsFragment.PFAddInlayControlsFragmentSubcomponent create(PFAddInlayControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddInlayControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddInlayFragment, bound to the given instance.
   */
  public static final class PFAddInlayFragmentSubcomponentFactory implements FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddInlayFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddInlayFragment.PFAddInlayFragmentSubcomponent create(PFAddInlayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddInlayFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddImageFragment. It is separate from the image controls factory
   * above.
   */
  public static final class PFAddImageFragmentSubcomponentFactory implements FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddImageFragment.PFAddImageFragmentSubcomponent create(PFAddImageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddImageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddAddressFragment, bound to the given instance.
   */
  public static final class PFAddAddressFragmentSubcomponentFactory implements FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddAddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddAddressFragment.PFAddAddressFragmentSubcomponent create(PFAddAddressFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddAddressFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for PFAddAddressControlsFragment. It is separate from the address
   * fragment factory above.
   */
  public static final class PFAddAddressControlsFragmentSubcomponentFactory implements FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PFAddAddressControlsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PfAddAddressControlsFragment.PFAddAddressControlsFragmentSubcomponent create(PFAddAddressControlsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PFAddAddressControlsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ImagePickerFragment, one per create call.
   */
  public static final class ImagePickerFragmentSubcomponentFactory implements FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ImagePickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent create(ImagePickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImagePickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for CrossSaleFragment, one per create call.
   */
  public static final class CrossSaleFragmentSubcomponentFactory implements FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CrossSaleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CrossSaleFragment.CrossSaleFragmentSubcomponent create(CrossSaleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CrossSaleFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for HistoryTabFragment, one per create call.
   */
  public static final class HistoryTabFragmentSubcomponentFactory implements FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HistoryTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent create(HistoryTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HistoryTabFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The rating dialog and its two rating fragments below each have their own factory. Creating a
   * subcomponent for the dialog does not create any for the fragments.
   */
  public static final class RatingBottomSheetDialogSubcomponentFactory implements FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingBottomSheetDialog.RatingBottomSheetDialogSubcomponent create(RatingBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for RatingSelectionFragment, bound to the given instance.
   */
  public static final class RatingSelectionFragmentSubcomponentFactory implements FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent create(RatingSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingSelectionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for RatingFeedbackFragment, bound to the given instance.
   */
  public static final class RatingFeedbackFragmentSubcomponentFactory implements FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RatingFeedbackFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent create(RatingFeedbackFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingFeedbackFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The product flow loading, main, picker and add-image fragments each have their own factory,
   * all built on the same appComponentImpl.
   */
  public static final class ProductFlowLoadingFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowLoadingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent create(ProductFlowLoadingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowLoadingFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowMainFragment, one per create call.
   */
  public static final class ProductFlowMainFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowMainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent create(ProductFlowMainFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowMainFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowPickerFragment, one per create call.
   */
  public static final class ProductFlowPickerFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent create(ProductFlowPickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowPickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Builds subcomponents for ProductFlowAddImageFragment, one per create call.
   */
  public static final class ProductFlowAddImageFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowAddImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent create(ProductFlowAddImageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFlowAddImageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Holds the shared parent reference in the same way as the factories above.
   */
  public static final class PostcardAddMessageFragmentSubcomponentFactory implements FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.Factory {
    /**
     * Every subcomponent this factory creates shares this object by reference. Bindings held by
     * the application graph are therefore the same objects across all fragments, not per-fragment
     * copies.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private like the other factory constructors, so instances come only from DaggerAppComponent.
     */
    private PostcardAddMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The declared return type is the subcomponent interface from the builder. Callers see only
     * that interface and never the Impl class, so the Impl can change without touching call sites.
     */
    @Override
    public FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent create(
        PostcardAddMessageFragment arg0) {
      // A null fragment fails here with a NullPointerException. This happens before any
      // subcomponent exists, so no subcomponent is ever built around a null instance.
      Preconditions.checkNotNull(arg0);
      // Nothing is cached. Calling create twice with the same fragment gives two separate
      // subcomponents, and state scoped to a subcomponent is not shared between them.
      return new PostcardAddMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder is named for a review fragment, but the instance bound here is
   * ProductFlowCheckoutFragment. Find this binding through
   * ProductFlowCheckoutFragmentSubcomponent, not through the builder's name.
   */
  public static final class ProductFlowCheckoutFragmentSubcomponentFactory implements FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowCheckoutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowReviewFragment.ProductFlowCheckoutFragmentSubcomponent create(
        ProductFlowCheckoutFragment arg0) {
      // Same null check as the postcard factory. A null checkout fragment is rejected before the
      // subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // The checkout subcomponent gets the same application graph as every other factory here.
      // Checkout and confirmation screens therefore see the same application-level objects.
      return new ProductFlowCheckoutFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ProductFlowConfirmationV2FragmentSubcomponentFactory implements FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductFlowConfirmationV2FragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ProductFlowConfirmationV2Fragment.ProductFlowConfirmationV2FragmentSubcomponent create(
        ProductFlowConfirmationV2Fragment arg0) {
      // Only the V2 confirmation fragment is bound in this class. Its subcomponent is tied to
      // ProductFlowConfirmationV2Fragment and no other type.
      Preconditions.checkNotNull(arg0);
      return new ProductFlowConfirmationV2FragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GreetingCardAddMessageFragmentSubcomponentFactory implements FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GreetingCardAddMessageFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent create(
        GreetingCardAddMessageFragment arg0) {
      // This rejects a null greeting-card message fragment, in the same way the postcard message
      // factory rejects a null postcard fragment. The two screens keep separate subcomponent
      // types.
      Preconditions.checkNotNull(arg0);
      return new GreetingCardAddMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PostcardAddMapBottomSheetFragmentSubcomponentFactory implements FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PostcardAddMapBottomSheetFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent create(
        PostcardAddMapBottomSheetFragment arg0) {
      // This bottom sheet goes through the same factory path as a full-screen fragment. The
      // factory does not treat sheets or dialogs differently.
      Preconditions.checkNotNull(arg0);
      return new PostcardAddMapBottomSheetFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CardFrontReviewFragmentSubcomponentFactory implements FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardFrontReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent create(
        CardFrontReviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardFrontReviewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * VideoDialogFragment gets its own subcomponent per create call, just as the fragments do. A new
   * dialog instance therefore never reuses an earlier dialog's subcomponent.
   */
  public static final class VideoDialogFragmentSubcomponentFactory implements FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent create(
        VideoDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoDialogFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PaymentMethodPickerFragmentSubcomponentFactory implements FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaymentMethodPickerFragment.PaymentMethodPickerFragmentSubcomponent create(
        PaymentMethodPickerFragment arg0) {
      // The payment picker, add-card and manage-payment factories are independent of each other.
      // Each one builds its own subcomponent and shares only the application graph.
      Preconditions.checkNotNull(arg0);
      return new PaymentMethodPickerFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ScheduledFlowerDeliveryDialogSubcomponentFactory implements FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScheduledFlowerDeliveryDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ScheduledFlowerDeliveryDialog.ScheduledFlowerDeliveryDialogSubcomponent create(
        ScheduledFlowerDeliveryDialog arg0) {
      // This dialog is bound the same way as the other fragments. A null
      // ScheduledFlowerDeliveryDialog is rejected here.
      Preconditions.checkNotNull(arg0);
      return new ScheduledFlowerDeliveryDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AddCardPaymentMethodFragmentSubcomponentFactory implements FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddCardPaymentMethodFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddCardPaymentMethodFragment.AddCardPaymentMethodFragmentSubcomponent create(
        AddCardPaymentMethodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddCardPaymentMethodFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SendToSelfBottomSheetDialogSubcomponentFactory implements FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SendToSelfBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SendToSelfBottomSheetDialog.SendToSelfBottomSheetDialogSubcomponent create(
        SendToSelfBottomSheetDialog arg0) {
      // This bottom-sheet dialog follows the same null check and new-instance rule as the other
      // factories.
      Preconditions.checkNotNull(arg0);
      return new SendToSelfBottomSheetDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The factory is reached through FragmentBuilder_GreetingCardPackSelectionFragment, but the type
   * bound is GcPackMessageSelectionFragment. Use the fragment's class name, not the builder's
   * name, to find this binding.
   */
  public static final class GcPackMessageSelectionFragmentSubcomponentFactory implements FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GcPackMessageSelectionFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent create(
        GcPackMessageSelectionFragment arg0) {
      // A null GcPackMessageSelectionFragment is rejected before its subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new GcPackMessageSelectionFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CardEnvelopeReviewFragmentSubcomponentFactory implements FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardEnvelopeReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent create(
        CardEnvelopeReviewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardEnvelopeReviewFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FlowerShopFragmentSubcomponentFactory implements FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FlowerShopFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent create(
        FlowerShopFragment arg0) {
      // The flower shop, gifts, gift details and gift variant screens each get their own
      // subcomponent type. None of them shares a subcomponent with another.
      Preconditions.checkNotNull(arg0);
      return new FlowerShopFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftsFragmentSubcomponentFactory implements FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent create(GiftsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftDetailsFragmentSubcomponentFactory implements FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent create(
        GiftDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GiftDetailsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class GiftVariantDialogSubcomponentFactory implements FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GiftVariantDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent create(
        GiftVariantDialog arg0) {
      // GiftVariantDialog is a dialog, but its factory behaves exactly like the fragment
      // factories. It checks for null and returns a new subcomponent.
      Preconditions.checkNotNull(arg0);
      return new GiftVariantDialogSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * OnBoardingV2RelationshipsFragment comes from the onboarding_v2 package. OccasionPanelsFragment
   * comes from the onboarding package. Each has its own factory and subcomponent type.
   */
  public static final class OnBoardingV2RelationshipsFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2RelationshipsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent create(
        OnBoardingV2RelationshipsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardingV2RelationshipsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class YourChristmasListFragmentSubcomponentFactory implements FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private YourChristmasListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent create(
        YourChristmasListFragment arg0) {
      // The Christmas list screens (YourChristmasListFragment and ChristmasListFragment) have
      // separate factories. Neither screen's subcomponent can be used for the other.
      Preconditions.checkNotNull(arg0);
      return new YourChristmasListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CancelMembershipFragmentSubcomponentFactory implements FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CancelMembershipFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent create(
        CancelMembershipFragment arg0) {
      // A null CancelMembershipFragment is rejected before its subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new CancelMembershipFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ChristmasListFragmentSubcomponentFactory implements FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChristmasListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent create(
        ChristmasListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChristmasListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class OccasionPanelsFragmentSubcomponentFactory implements FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OccasionPanelsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent create(
        OccasionPanelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OccasionPanelsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class EventsCalendarFragmentSubcomponentFactory implements FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventsCalendarFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent create(
        EventsCalendarFragment arg0) {
      // EventsCalendarFragment is bound on its own, and its subcomponent only ever holds that
      // fragment type.
      Preconditions.checkNotNull(arg0);
      return new EventsCalendarFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ManagePaymentMethodsFragmentSubcomponentFactory implements FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ManagePaymentMethodsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent create(
        ManagePaymentMethodsFragment arg0) {
      // The manage-payments screen has a subcomponent separate from the checkout payment picker's,
      // even though both deal with payment methods.
      Preconditions.checkNotNull(arg0);
      return new ManagePaymentMethodsFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Factory for UserProfileFragment subcomponents. Like the others, it holds only the shared
   * application graph.
   */
  public static final class UserProfileFragmentSubcomponentFactory implements FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      // The application graph is stored once per factory and is never reassigned afterwards.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent create(
        UserProfileFragment instance) {
      // A null fragment throws NullPointerException here. The fragment is handed to the new
      // subcomponent, so it must exist before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      // Each call builds a new subcomponent, so two fragments of the same type never share one.
      return new UserProfileFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Entry point for the whole application graph. Each create call returns a new, independent
   * AppComponent, so app-wide objects are shared only if the caller keeps and reuses one instance.
   */
  public static final class Factory implements AppComponent.Factory {
    /**
     * Private, so only code inside DaggerAppComponent can hand out a Factory.
     */
    private Factory() {}

    @Override
    public AppComponent create(Context application) {
      // A null Context throws NullPointerException here, before any module is built, instead of
      // failing later when a binding first needs it.
      Preconditions.checkNotNull(application);
      // Modules are passed by position, so this order has to match the parameter order of the
      // AppComponentImpl constructor. Four names appear twice. The imported NetworkModule,
      // RestApiModule, InterceptorsModule and DatabaseModule come from the di.modules package. The
      // fully qualified ones come from modules.network.di and modules.database.di, so swapping one
      // for its namesake passes a different type. Each create call builds fresh module instances,
      // so two components never share module state.
      return new AppComponentImpl(new PrefsModule(), new AppModule(), new NetworkModule(), new RestApiModule(), new ThirdPartyApiModule(), new InterceptorsModule(), new com.jalmevel.android.modules.network.di.NetworkModule(), new com.jalmevel.android.modules.network.di.RestApiModule(), new CmsApiModule(), new HttpModule(), new com.jalmevel.android.modules.network.di.InterceptorsModule(), new DatabaseModule(), new PresenterModule(), new UseCaseModule(), new BusModule(), new ManagerModule(), new com.jalmevel.android.modules.database.di.DatabaseModule(), new MapperModule(), new AnalyticsModule(), application);
    }
  }

  /**
   * Same shape as the UserProfileFragment factory, for AddressSearchFragment. A null fragment is
   * rejected before any subcomponent exists.
   */
  public static final class AddressSearchFragmentSubcomponentFactory implements FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent create(
        AddressSearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressSearchFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for AddressListContainerFragment, sharing the parent AppComponentImpl it
   * was given.
   */
  public static final class AddressListContainerFragmentSubcomponentFactory implements FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressListContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent create(
        AddressListContainerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressListContainerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for AddressFormFragment. Each create call yields a separate subcomponent
   * tied to one fragment instance.
   */
  public static final class AddressFormFragmentSubcomponentFactory implements FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent create(
        AddressFormFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressFormFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for OnBoardingVideoScreenFragment, built on the shared parent component.
   */
  public static final class OnBoardingVideoScreenFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingVideoScreenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent create(
        OnBoardingVideoScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingVideoScreenFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for the EventRemindersAddAnniversaryPopup fragment. A null popup throws
   * before construction.
   */
  public static final class EventRemindersAddAnniversaryPopupSubcomponentFactory implements FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersAddAnniversaryPopupSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent create(
        EventRemindersAddAnniversaryPopup instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersAddAnniversaryPopupSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersAddBirthdayPopup, sharing the parent's app-level
   * bindings.
   */
  public static final class EventRemindersAddBirthdayPopupSubcomponentFactory implements FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersAddBirthdayPopupSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent create(
        EventRemindersAddBirthdayPopup instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersAddBirthdayPopupSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateCustomEvent. A new subcomponent is made per
   * fragment instance.
   */
  public static final class EventRemindersCreateCustomEventSubcomponentFactory implements FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateCustomEventSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent create(
        EventRemindersCreateCustomEvent instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateCustomEventSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateAnniversary, bound to the same parent as every
   * other factory made by that parent.
   */
  public static final class EventRemindersCreateAnniversarySubcomponentFactory implements FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateAnniversarySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent create(
        EventRemindersCreateAnniversary instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateAnniversarySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateBirthday. The argument must be non-null.
   */
  public static final class EventRemindersCreateBirthdaySubcomponentFactory implements FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateBirthdaySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent create(
        EventRemindersCreateBirthday instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateBirthdaySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersList, sharing the parent component.
   */
  public static final class EventRemindersListSubcomponentFactory implements FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent create(
        EventRemindersList instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersListSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersDialog. Each call returns a fresh subcomponent for the
   * given dialog.
   */
  public static final class EventRemindersDialogSubcomponentFactory implements FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent create(
        EventRemindersDialog instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for OnBoardingV2TrialFragment, built on the shared parent component.
   */
  public static final class OnBoardingV2TrialFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2TrialFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent create(
        OnBoardingV2TrialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingV2TrialFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for CreditUpsellFragment. A null fragment throws NullPointerException.
   */
  public static final class CreditUpsellFragmentSubcomponentFactory implements FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditUpsellFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent create(
        CreditUpsellFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CreditUpsellFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for UnlimitedPaywallFragment, one of several paywall screens with their
   * own subcomponent.
   */
  public static final class UnlimitedPaywallFragmentSubcomponentFactory implements FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UnlimitedPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent create(
        UnlimitedPaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UnlimitedPaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallFaqFragment, sharing the parent's bindings.
   */
  public static final class PaywallFaqFragmentSubcomponentFactory implements FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallFaqFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent create(
        PaywallFaqFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallFaqFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for FeaturePaywallFragment. Its package is separate from the other
   * paywall fragments, but it follows the same rules.
   */
  public static final class FeaturePaywallFragmentSubcomponentFactory implements FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FeaturePaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent create(
        FeaturePaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeaturePaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PhotoPickerFragment. Each call builds a new subcomponent for that
   * picker instance.
   */
  public static final class PhotoPickerFragmentSubcomponentFactory implements FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent create(
        PhotoPickerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoPickerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for QuickStartProductFragment, sharing the parent component.
   */
  public static final class QuickStartProductFragmentSubcomponentFactory implements FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QuickStartProductFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent create(
        QuickStartProductFragment instance) {
      Preconditions.checkNotNull(instance);
      return new QuickStartProductFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for ReportErrorFragment. The fragment argument must be non-null.
   */
  public static final class ReportErrorFragmentSubcomponentFactory implements FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent create(
        ReportErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReportErrorFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for DiscountedPaywallFragment, built on the shared parent component.
   */
  public static final class DiscountedPaywallFragmentSubcomponentFactory implements FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DiscountedPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent create(
        DiscountedPaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DiscountedPaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallFragment. It is distinct from PaywallPanelFragment below, and
   * each gets its own subcomponent type.
   */
  public static final class PaywallFragmentSubcomponentFactory implements FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent create(
        PaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallPanelFragment. A null panel throws before any subcomponent is
   * built.
   */
  public static final class PaywallPanelFragmentSubcomponentFactory implements FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallPanelFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent create(
        PaywallPanelFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallPanelFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
}
