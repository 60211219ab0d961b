package com.jalmevel.android.di.components;

import android.content.SharedPreferences;
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.jalmevel.android.database.managers.ImageContentProvider;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.appInitializer.GooglePayInitializer;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PhotoFiltersRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferPresenter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GreetingCardAboutOrderUseCase;
import com.jalmevel.android.use_cases.start_up.GetSignInDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpAssetsDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpFeatureFlaggedDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStringsUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Every private factory method here builds a new object on each call and keeps no reference to
   * it. Two callers therefore never share the use case, presenter or repository it returns; any
   * sharing can come only from what the providers hand back.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * These provider fields start as null. Each one must be assigned before any factory method
     * below runs, or the first get() on it throws a NullPointerException.
     */
    private Provider<Rx2SharedPreferences> provideRxSharedPrefsProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<AddressesDao> provideAddressesDaoProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<PromotionsRepository> promotionsRepositoryProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

    private Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<ControlsBus> provideControlBusProvider;

    private Provider<DeterminePromotionBundlePaymentUseCase> provideDeterminePromotionBundlePaymentUseCaseProvider;

    private Provider<PremiumBus> providePremiumBusProvider;

    private Provider<GetUserCountryUseCase> provideGetUserCountryUseCaseProvider;

    private Provider<PhotoFiltersRepository> photoFiltersRepositoryProvider;

    private Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

    private Provider<SyncAddressesUseCase> provideSyncAddressesUseCaseProvider;

    private Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

    private Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private Provider<TNAccountManager> provideTNAccountManagerProvider;

    private Provider<ImageContentProvider> provideImageContentProvider;

    private Provider<ImagesDao> provideImagesDaoProvider;

    private Provider<GreetingCardsDao> provideGreetingCardsDaoProvider;

    private Provider<HandwritingStylesDao> provideHandwritingStylesDaoProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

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
  }
}
