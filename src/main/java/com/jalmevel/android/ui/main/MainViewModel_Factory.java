/*
 * Builds MainViewModel for Dagger from 26 injected providers: repositories, use cases and
 * analytics interactors. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() calls every provider once and passes the results in a fixed order to
 * newInstance, which calls the MainViewModel constructor. The constructor, create(), get(),
 * newInstance() and MainViewModel's own constructor all share the same 26-parameter order, so
 * adding, removing or moving a dependency means changing all five together. newInstance can also
 * be called directly with ready-made objects, with no providers involved.
 */
package com.jalmevel.android.ui.main;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor;
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.event_reminders.ShowEventReminderUseCase;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.use_cases.payments.MembershipPaymentFailureUIUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingPeriodicUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    // Each field holds a Provider rather than the dependency itself, so lookups wait until get()
    // and are repeated on every call. Whether the same object comes back each time is decided by
    // the provider, not by this class.
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    // The OrderRepository from the legacy package and OrderRepositoryRefactored are separate
    // dependencies, at the 2nd and 3rd positions, and MainViewModel receives both.
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    private final Provider<PromotionsRepository> promotionsRepositoryProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<CreditsRepository> creditsRepositoryProvider;

    // Its value reaches newInstance as the parameter addressRepository, at the 8th position.
    private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

    private final Provider<BlocksRepository> blocksRepositoryProvider;

    // Its value reaches MainViewModel through the newInstance parameter named
    // paymentMethodsAccountRepository, at the 11th position.
    private final Provider<AccountRepository> accountRepositoryProvider;

    // Supplies ShowRatingPeriodicUseCase at the 12th position, which newInstance receives as
    // srpuc.
    private final Provider<ShowRatingPeriodicUseCase> ratingPeriodicUseCaseProvider;

    // Supplies a MembershipPaymentFailureUIUseCase, although the field name leaves out the UI part
    // of the type name, so trace it by type; newInstance receives it as mpfuiuc.
    private final Provider<MembershipPaymentFailureUIUseCase> membershipPaymentFailureUseCaseProvider;

    private final Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider;

    // Supplies a MainScreenAnalyticsInteractor, the type that
    // MainScreenAnalyticsInteractor_Factory in this package builds from an AnalyticsSender.
    private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

    private final Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider;

    private final Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider;

    // Sits 18th, well apart from subscriptionRepositoryProvider at the 1st position, and arrives
    // in newInstance as subscriptionRepository2. The two subscription repositories are different
    // types, and MainViewModel receives both.
    private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    // Supplies FlowerShopBlocksUseCase at the 19th position, received by newInstance as fsbuc.
    private final Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider;

    // Supplies a GiftingUpSellsAnalyticsInteractor even though the field name says gifts.
    private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider;

    private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

    // Supplies GetReferrerDashboardUrlUseCase at the 22nd position, received as grduuc.
    private final Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider;

    private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

    // GetThemeUseCase and the GetThemeProductsUseCase below are adjacent, at the 24th and 25th
    // positions, received as gtuc and gtpuc.
    private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

    private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

    // The 26th and last dependency, so get() asks for it last.
    private final Provider<ShowEventReminderUseCase> showEventReminderUseCaseProvider;

    // Stores each provider without calling or checking it, so a null provider passes unnoticed
    // here and only fails with a NullPointerException once get() calls it.
    public MainViewModel_Factory(
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<CreditsRepository> creditsRepositoryProvider,
            Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
            Provider<GreetingCardRepository> greetingCardRepositoryProvider,
            Provider<BlocksRepository> blocksRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<ShowRatingPeriodicUseCase> ratingPeriodicUseCaseProvider,
            Provider<MembershipPaymentFailureUIUseCase> membershipPaymentFailureUseCaseProvider,
            Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
            Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider,
            Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider,
            Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider,
            Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
            Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider,
            Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
            Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider,
            Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider,
            Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
            Provider<GetThemeUseCase> getThemeUseCaseProvider,
            Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
            Provider<ShowEventReminderUseCase> showEventReminderUseCaseProvider) {
        // These assignments do not depend on one another's order; only the constructor's parameter
        // order matters to callers.
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
        this.promotionsRepositoryProvider = promotionsRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.creditsRepositoryProvider = creditsRepositoryProvider;
        this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
        this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
        this.blocksRepositoryProvider = blocksRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.ratingPeriodicUseCaseProvider = ratingPeriodicUseCaseProvider;
        this.membershipPaymentFailureUseCaseProvider = membershipPaymentFailureUseCaseProvider;
        this.getContentTagsUseCaseProvider = getContentTagsUseCaseProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.managePaymentMethodsAnalyticsInteractorProvider = managePaymentMethodsAnalyticsInteractorProvider;
        this.draftsAnalyticsInteractorProvider = draftsAnalyticsInteractorProvider;
        this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
        this.flowerShopBlocksUseCaseProvider = flowerShopBlocksUseCaseProvider;
        this.giftsAnalyticsInteractorProvider = giftsAnalyticsInteractorProvider;
        this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
        this.getReferrerDashboardUrlUseCaseProvider = getReferrerDashboardUrlUseCaseProvider;
        this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
        this.getThemeUseCaseProvider = getThemeUseCaseProvider;
        this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
        this.showEventReminderUseCaseProvider = showEventReminderUseCaseProvider;
    }

    // Each call builds a new MainViewModel from 26 provider lookups and one constructor call. Two
    // calls give two distinct view models, which may or may not share repositories depending on
    // how each provider is scoped.
    @Override
    public MainViewModel get() {
        // Java evaluates these arguments left to right, so providers are asked in field order from
        // subscriptionRepositoryProvider to showEventReminderUseCaseProvider. If the 5th throws,
        // the 6th through 26th are never asked and no view model is made.
        return newInstance(subscriptionRepositoryProvider.get(), orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), productRepositoryProvider.get(), creditsRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), greetingCardRepositoryProvider.get(), blocksRepositoryProvider.get(), accountRepositoryProvider.get(), ratingPeriodicUseCaseProvider.get(), membershipPaymentFailureUseCaseProvider.get(), getContentTagsUseCaseProvider.get(), analyticsInteractorProvider.get(), managePaymentMethodsAnalyticsInteractorProvider.get(), draftsAnalyticsInteractorProvider.get(), subscriptionRepositoryRefactoredProvider.get(), flowerShopBlocksUseCaseProvider.get(), giftsAnalyticsInteractorProvider.get(), familyPlanAnalyticsInteractorProvider.get(), getReferrerDashboardUrlUseCaseProvider.get(), membershipPaywallUseCaseProvider.get(), getThemeUseCaseProvider.get(), getThemeProductsUseCaseProvider.get(), showEventReminderUseCaseProvider.get());
    }

    // Static counterpart of the constructor, taking the same 26 providers in the same order; it
    // returns a new factory on every call rather than a shared one.
    public static MainViewModel_Factory create(
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<CreditsRepository> creditsRepositoryProvider,
            Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
            Provider<GreetingCardRepository> greetingCardRepositoryProvider,
            Provider<BlocksRepository> blocksRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<ShowRatingPeriodicUseCase> ratingPeriodicUseCaseProvider,
            Provider<MembershipPaymentFailureUIUseCase> membershipPaymentFailureUseCaseProvider,
            Provider<GetContentTagsUseCase> getContentTagsUseCaseProvider,
            Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider,
            Provider<ManagePaymentMethodsAnalyticsInteractor> managePaymentMethodsAnalyticsInteractorProvider,
            Provider<DraftsAnalyticsInteractor> draftsAnalyticsInteractorProvider,
            Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
            Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider,
            Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
            Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider,
            Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider,
            Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider,
            Provider<GetThemeUseCase> getThemeUseCaseProvider,
            Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
            Provider<ShowEventReminderUseCase> showEventReminderUseCaseProvider) {
        // Providers are forwarded by position, matching the constructor's parameter list one for
        // one.
        return new MainViewModel_Factory(subscriptionRepositoryProvider, orderRepositoryProvider, orderRepositoryRefactoredProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, productRepositoryProvider, creditsRepositoryProvider, addressRepositoryRefactoredProvider, greetingCardRepositoryProvider, blocksRepositoryProvider, accountRepositoryProvider, ratingPeriodicUseCaseProvider, membershipPaymentFailureUseCaseProvider, getContentTagsUseCaseProvider, analyticsInteractorProvider, managePaymentMethodsAnalyticsInteractorProvider, draftsAnalyticsInteractorProvider, subscriptionRepositoryRefactoredProvider, flowerShopBlocksUseCaseProvider, giftsAnalyticsInteractorProvider, familyPlanAnalyticsInteractorProvider, getReferrerDashboardUrlUseCaseProvider, membershipPaywallUseCaseProvider, getThemeUseCaseProvider, getThemeProductsUseCaseProvider, showEventReminderUseCaseProvider);
    }

    // Takes already-resolved objects, so a caller can build a MainViewModel without any Provider.
    // Parameter names here differ from the field names, and several use cases use short names such
    // as srpuc and gtpuc. Only position ties each parameter to its provider in get(), e.g. the
    // 11th argument there, accountRepositoryProvider.get(), lands in
    // paymentMethodsAccountRepository.
    public static MainViewModel newInstance(
            SubscriptionRepository subscriptionRepository, OrderRepository orderRepository,
            OrderRepositoryRefactored orderRepositoryRefactored,
            PromotionsRepository promotionsRepository, AnalyticsRepository analyticsRepository,
            ProductRepository productRepository, CreditsRepository creditsRepository,
            AddressRepositoryRefactored addressRepository,
            GreetingCardRepository greetingCardRepository, BlocksRepository blocksRepository,
            AccountRepository paymentMethodsAccountRepository, ShowRatingPeriodicUseCase srpuc,
            MembershipPaymentFailureUIUseCase mpfuiuc, GetContentTagsUseCase gctuc,
            MainScreenAnalyticsInteractor analyticsInteractor,
            ManagePaymentMethodsAnalyticsInteractor managePaymentMethodsAnalyticsInteractor,
            DraftsAnalyticsInteractor draftsAnalyticsInteractor,
            SubscriptionRepositoryRefactored subscriptionRepository2,
            FlowerShopBlocksUseCase fsbuc, GiftingUpSellsAnalyticsInteractor giftsAnalyticsInteractor,
            FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor,
            GetReferrerDashboardUrlUseCase grduuc, MembershipPaywallUseCase mpuc,
            GetThemeUseCase gtuc, GetThemeProductsUseCase gtpuc,
            ShowEventReminderUseCase seruc) {
        // Nothing is checked or defaulted here; each of the 26 values goes to MainViewModel's
        // constructor as received, in parameter order.
        return new MainViewModel(subscriptionRepository, orderRepository, orderRepositoryRefactored, promotionsRepository, analyticsRepository, productRepository, creditsRepository, addressRepository, greetingCardRepository, blocksRepository, paymentMethodsAccountRepository, srpuc, mpfuiuc, gctuc, analyticsInteractor, managePaymentMethodsAnalyticsInteractor, draftsAnalyticsInteractor, subscriptionRepository2, fsbuc, giftsAnalyticsInteractor, familyPlanAnalyticsInteractor, grduuc, mpuc, gtuc, gtpuc, seruc);
    }
}
