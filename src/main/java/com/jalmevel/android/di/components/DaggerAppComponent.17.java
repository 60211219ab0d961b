package com.jalmevel.android.di.components;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport;
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport_MembersInjector;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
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
import com.jalmevel.android.ui.onboarding_v2.container.view_model.OnBoardingV2ActivityViewModel_AssistedFactory;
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
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * This is the outer holder; the component implementation is the nested AppComponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * This class keeps one Provider per shared dependency and one inject method per target type.
   * Each method fills members of an object that is already constructed and does not create it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * None of these provider fields is final or assigned in the inject methods. Each must be set
     * before any inject method runs, because every use calls get() without a null check, and a
     * null field throws NullPointerException during injection. Every injection asks the provider
     * again, so whether two targets share one repository depends on how that provider was built,
     * not on this class.
     */
    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<OnBoardingV2ActivityViewModel_AssistedFactory> onBoardingV2ActivityViewModel_AssistedFactoryProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

    private Provider<TnPhotoFilterProvider> provideTnPhotoFilterProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<HomeScreenRepository> homeScreenRepositoryProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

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
  }
}
