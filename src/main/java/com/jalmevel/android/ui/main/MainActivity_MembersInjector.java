/*
 * Fills fourteen injected fields of a MainActivity, ten set through BaseActivity_MembersInjector
 * and four declared on MainActivity, from providers held since construction. injectMembers
 * resolves each provider once per call, delegates the ten BaseActivity assignments to
 * BaseActivity_MembersInjector's static methods, and writes the four own fields through this
 * class's static methods. Each of those static methods sets one field by direct assignment and can
 * also be called alone. The injector holds no activity, so one instance can fill any number of
 * MainActivity objects in turn.
 */
package com.jalmevel.android.ui.main;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.promotions.PromotionAnalyticsInteractor;
import com.jalmevel.android.utils.DebugingAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    // Providers from here through creditsRepositoryRefactoredProvider feed the ten BaseActivity
    // fields; their values never pass through this class's own setters.
    private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private final Provider<ActivityStarterManager> activityStarterManagerProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    // The legacy SubscriptionRepository and SubscriptionRepositoryRefactored are distinct bindings
    // filling separate fields, so the graph must supply both; the same holds for the two promotion
    // repository types below.
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

    private final Provider<PromotionsRepository> promotionsRepositoryProvider;

    private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

    private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

    private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

    // The remaining four providers feed fields declared on MainActivity itself.
    private final Provider<HomeScreenCoordinator> homeScreenCoordinatorProvider;

    // Named accountRepositoryProvider but typed AccountRepositoryRefactored; the graph needs a
    // binding for AccountRepositoryRefactored, and its value lands in
    // MainActivity.accountRepository.
    private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

    // The type is spelled DebugingAnalyticsInteractor while the field and setter use debugging, so
    // both spellings appear when tracing this dependency.
    private final Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider;

    private final Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider;

    // Only stores the providers; nothing is resolved until injectMembers, so building the injector
    // creates no repositories, and a null provider fails only when injectMembers calls get() on
    // it.
    public MainActivity_MembersInjector(
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<ActivityStarterManager> activityStarterManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
            Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
            Provider<ExperimentsRepository> experimentsRepositoryProvider,
            Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
            Provider<HomeScreenCoordinator> homeScreenCoordinatorProvider,
            Provider<AccountRepositoryRefactored> accountRepositoryProvider,
            Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider,
            Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider) {
        this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
        this.activityStarterManagerProvider = activityStarterManagerProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
        this.promotionsRepositoryProvider = promotionsRepositoryProvider;
        this.promotionRepositoryRefactoredProvider = promotionRepositoryRefactoredProvider;
        this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
        this.experimentsRepositoryProvider = experimentsRepositoryProvider;
        this.creditsRepositoryRefactoredProvider = creditsRepositoryRefactoredProvider;
        this.homeScreenCoordinatorProvider = homeScreenCoordinatorProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.debuggingAnalyticsInteractorProvider = debuggingAnalyticsInteractorProvider;
        this.promotionAnalyticsInteractorProvider = promotionAnalyticsInteractorProvider;
    }

    // Static factory that forwards all fourteen providers to the constructor in the same
    // positional order.
    public static MembersInjector<MainActivity> create(
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<ActivityStarterManager> activityStarterManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
            Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
            Provider<ExperimentsRepository> experimentsRepositoryProvider,
            Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
            Provider<HomeScreenCoordinator> homeScreenCoordinatorProvider,
            Provider<AccountRepositoryRefactored> accountRepositoryProvider,
            Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider,
            Provider<PromotionAnalyticsInteractor> promotionAnalyticsInteractorProvider) {
        // Returns a new injector on each call; because Provider types are invariant and the
        // fourteen element types differ, swapping two arguments fails to compile.
        return new MainActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, homeScreenCoordinatorProvider, accountRepositoryProvider, debuggingAnalyticsInteractorProvider, promotionAnalyticsInteractorProvider);
    }

    // instance must not be null: each of this class's setters writes a field on it directly.
    @Override
    public void injectMembers(MainActivity instance) {
        // Each line resolves its provider here and hands the value to
        // BaseActivity_MembersInjector, which writes the BaseActivity field; the order of these
        // calls is fixed.
        BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
        BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
        BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
        BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
        // Worked case: if experimentsRepositoryProvider.get() throws here, the eight fields set
        // above keep their values, while this one, the credits repository and all four
        // MainActivity fields stay unset.
        BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
        // MainActivity's own fields follow, written by this class's static methods in the order
        // coordinator, account repository, debugging interactor, then promotion interactor.
        injectHomeScreenCoordinator(instance, homeScreenCoordinatorProvider.get());
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectDebuggingAnalyticsInteractor(instance, debuggingAnalyticsInteractorProvider.get());
        injectPromotionAnalyticsInteractor(instance, promotionAnalyticsInteractorProvider.get());
    }

    // Direct write, so MainActivity.accountRepository must be visible from this package and not
    // private; there is no null check, so null is stored unchanged.
    @InjectedFieldSignature("com.jalmevel.android.ui.main.MainActivity.accountRepository")
    public static void injectAccountRepository(MainActivity instance,
                                               AccountRepositoryRefactored accountRepository) {
        instance.accountRepository = accountRepository;
    }

    // Sets debuggingAnalyticsInteractor alone, leaving the other thirteen fields as they are;
    // injectMembers calls it third among MainActivity's own fields.
    @InjectedFieldSignature("com.jalmevel.android.ui.main.MainActivity.debuggingAnalyticsInteractor")
    public static void injectDebuggingAnalyticsInteractor(MainActivity instance,
                                                          DebugingAnalyticsInteractor debuggingAnalyticsInteractor) {
        instance.debuggingAnalyticsInteractor = debuggingAnalyticsInteractor;
    }

    // Last write in injectMembers, so if its provider throws, promotionAnalyticsInteractor is the
    // only field left unset.
    @InjectedFieldSignature("com.jalmevel.android.ui.main.MainActivity.promotionAnalyticsInteractor")
    public static void injectPromotionAnalyticsInteractor(MainActivity instance,
                                                          PromotionAnalyticsInteractor promotionAnalyticsInteractor) {
        instance.promotionAnalyticsInteractor = promotionAnalyticsInteractor;
    }

    // Direct write to homeScreenCoordinator; injectMembers calls this first of the four, right
    // after the ten BaseActivity fields.
    @InjectedFieldSignature("com.jalmevel.android.ui.main.MainActivity.homeScreenCoordinator")
    public static void injectHomeScreenCoordinator(MainActivity instance,
                                                   HomeScreenCoordinator homeScreenCoordinator) {
        instance.homeScreenCoordinator = homeScreenCoordinator;
    }
}
