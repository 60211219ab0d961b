package com.jalmevel.android.di.components;
import androidx.lifecycle.ViewModelProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.ActivityBuilder_DevToolsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyAccountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyPlansPaywallActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity_MembersInjector;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity_MembersInjector;
import com.jalmevel.android.utils.TNPalette2021;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * This outer class holds one nested subcomponent implementation per activity binding. Each nested
 * class reaches shared bindings through the AppComponentImpl it was built with.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * TNPalette2021 receives only the framework injector and the BaseActivity members. Unlike the
     * other subcomponents here, it gets no ViewModelFactory.
     */
    public static final class TNPalette2021SubcomponentImpl implements ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent {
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
}
