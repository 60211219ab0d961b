/*
 * Builds FamilyPlansPaywallViewModel instances for Dagger. The four providers given to create are
 * kept in final fields. Each get() call fetches one value from each provider and passes the four
 * values to newInstance, which calls the view model's constructor in that same argument order.
 */
package com.jalmevel.android.ui.family_plan.paywall;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks this binding as unscoped, and get() below never caches, so every
 * call yields a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyPlansPaywallViewModel_Factory implements Factory<FamilyPlansPaywallViewModel> {
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

    private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

    public FamilyPlansPaywallViewModel_Factory(
        Provider<SubscriptionRepository> subscriptionRepositoryProvider,
        Provider<AnalyticsRepository> analyticsRepositoryProvider,
        Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
        Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
        this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
    }

    /**
     * Dependencies are fetched on each call rather than once at construction, so a provider that
     * hands out new objects gives each view model its own.
     */
    @Override
    public FamilyPlansPaywallViewModel get() {
        return newInstance(subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get(), membershipAnalyticsInteractorProvider.get(), familyPlanAnalyticsInteractorProvider.get());
    }

    public static FamilyPlansPaywallViewModel_Factory create(
        Provider<SubscriptionRepository> subscriptionRepositoryProvider,
        Provider<AnalyticsRepository> analyticsRepositoryProvider,
        Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
        Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
        return new FamilyPlansPaywallViewModel_Factory(subscriptionRepositoryProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, familyPlanAnalyticsInteractorProvider);
    }

    /**
     * Static so that code already holding the four dependencies can build the view model directly,
     * with no providers involved. The argument order must match the view model's constructor.
     */
    public static FamilyPlansPaywallViewModel newInstance(
        SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository,
        MembershipAnalyticsInteractor membershipAnalyticsInteractor,
        FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor) {
        return new FamilyPlansPaywallViewModel(subscriptionRepository, analyticsRepository, membershipAnalyticsInteractor, familyPlanAnalyticsInteractor);
    }
}
