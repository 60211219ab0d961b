package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.ActivityBuilder_AboutActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_BaseActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CurrencyMismatchErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MainActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PromotionsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_SplashScreenActivity;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.account.about.AboutActivity;
import com.jalmevel.android.ui.activities.BaseActivity;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.main.HomeScreenCoordinator;
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity;
import com.jalmevel.android.ui.promotions.PromotionsActivity;
import com.jalmevel.android.ui.promotions.PromotionsActivity_MembersInjector;
import com.jalmevel.android.ui.sale.SaleActivity;
import com.jalmevel.android.ui.sale.SaleActivity_MembersInjector;
import com.jalmevel.android.ui.splash.SplashScreenActivity;
import com.jalmevel.android.ui.splash.SplashScreenActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Holds one nested subcomponent per activity type. None of them creates dependencies of its own.
 * Every value injected below comes from the AppComponentImpl passed into the subcomponent's
 * constructor, so all activities draw from the same application-wide graph.
 */
@DaggerGenerated
public final class DaggerAppComponent {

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
}
