/*
 * Builds OnBoardingV2TrialViewModel instances that combine one runtime value, the
 * RelationshipUiData passed to create, with four dependencies drawn from Providers. The Providers
 * are kept rather than their values, so each create call asks every Provider again through get().
 * Whether that yields a fresh object or a shared one depends on how each Provider is bound.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel;

import com.jalmevel.android.objecttypes.relationships.RelationshipUiData;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OnBoardingV2TrialViewModel_AssistedFactory implements
        OnBoardingV2TrialViewModel.Factory {
    private final Provider<OnBoardingV2StringFormatter> formatter;
    private final Provider<SubscriptionRepository> subscriptionRepository;
    private final Provider<ExperimentsRepository> experimentsRepository;
    private final Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractor;

    /**
     * Marked for injection so the container can build this factory. It only stores the four
     * Providers and resolves none of them here.
     */
    @Inject
    public OnBoardingV2TrialViewModel_AssistedFactory(Provider<OnBoardingV2StringFormatter> formatter,
                                                      Provider<SubscriptionRepository> subscriptionRepository,
                                                      Provider<ExperimentsRepository> experimentsRepository,
                                                      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractor) {
        this.formatter = formatter;
        this.subscriptionRepository = subscriptionRepository;
        this.experimentsRepository = experimentsRepository;
        this.analyticsInteractor = analyticsInteractor;
    }

    @Override
    public OnBoardingV2TrialViewModel create(RelationshipUiData relationship) {
        // Argument order must match the view model constructor: relationship first, then
        // formatter, subscription repository, experiments repository and analytics interactor.
        return new OnBoardingV2TrialViewModel(
                relationship,
                formatter.get(),
                subscriptionRepository.get(),
                experimentsRepository.get(),
                analyticsInteractor.get());
    }
}
