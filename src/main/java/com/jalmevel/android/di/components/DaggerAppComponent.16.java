package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.AppLifecycleObserver;
import com.jalmevel.android.AppLifecycleObserver_MembersInjector;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.ApplicationController_MembersInjector;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.network.AddHeadersInterceptor;
import com.jalmevel.android.network.AddHeadersInterceptor_MembersInjector;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.DownloadManager_MembersInjector;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity_MembersInjector;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity_MembersInjector;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel;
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
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2_AssistedFactory;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter;
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter_MembersInjector;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * This holds one Provider per binding that is reused across injections. Members that are not
   * held in a field come from the private factory methods called inside each inject method.
   */
  public static final class AppComponentImpl implements AppComponent {

    /**
     * A provider field is read through get() at the moment an inject method runs, never when the
     * field is declared. Any provider must be assigned before the first inject call that reads it,
     * or that call fails.
     */
    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

    private Provider<CMSApi> provideCmsApiServiceProvider;

    /**
     * Several screens receive only this factory and build their view models through it, rather
     * than having each dependency injected directly.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<AddressSearchViewModel> addressSearchViewModelProvider;

    /**
     * This is used only through the raw cast in injectCheckoutFragmentV2. Changing its type
     * argument is not caught at compile time there.
     */
    private Provider<CheckoutViewModelV2_AssistedFactory> checkoutViewModelV2_AssistedFactoryProvider;

    private Provider<SyncAddressesUseCase> provideSyncAddressesUseCaseProvider;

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
  }
}
