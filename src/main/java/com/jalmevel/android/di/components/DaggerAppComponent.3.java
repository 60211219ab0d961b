package com.jalmevel.android.di.components;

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
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * The concrete AppComponent. It holds every dependency as a javax.inject Provider rather than as
   * an instance, so nothing is built until get() is called. Whether get() returns a new object or
   * a shared one depends on the binding's scope, not on these fields. The fields are neither final
   * nor set where they are declared, so each one is null until it is assigned, and reading it
   * earlier gives null instead of a Provider.
   */
  public static final class AppComponentImpl implements AppComponent {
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
  }
}
