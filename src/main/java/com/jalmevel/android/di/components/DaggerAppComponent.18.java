package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport;
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport_MembersInjector;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.PresenterModule_ProvideManageMembershipPresenterFactory;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew;
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew_MembersInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity;
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity_MembersInjector;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout_MembersInjector;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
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
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.referfriend.RafPopDialog;
import com.jalmevel.android.ui.referfriend.RafPopDialog_MembersInjector;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment;
import com.jalmevel.android.ui.referfriend.ReferFriendFragment_MembersInjector;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver;
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver_MembersInjector;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.utils.TermsURLUtil;
import com.jalmevel.android.utils.TermsURLUtil_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Holds the dependency graph and fills fields on objects built outside it, such as activities,
   * fragments, views, receivers and adapters, which cannot take their dependencies through a
   * constructor.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Passed as the first argument to the PresenterModule factory so the module's own provide
     * method builds the ManageMembershipPresenter.
     */
    private final PresenterModule presenterModule;

    /**
     * These provider fields are not final and are read on every inject call. Each must be assigned
     * before any inject method runs, or get() throws NullPointerException.
     */
    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<PremiumBus> providePremiumBusProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<ControlsBus> provideControlBusProvider;

    private Provider<DeterminePromotionBundlePaymentUseCase> provideDeterminePromotionBundlePaymentUseCaseProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<DeterminePaymentUseCase> provideDeterminePaymentUseCaseProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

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
      ReportIssueActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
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
  }
}
