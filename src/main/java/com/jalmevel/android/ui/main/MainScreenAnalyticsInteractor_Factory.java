/*
 * Builds a MainScreenAnalyticsInteractor for Dagger. get() fetches an AnalyticsSender from the
 * stored provider and passes it to newInstance, so each get() call constructs a new interactor.
 */
package com.jalmevel.android.ui.main;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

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
public final class MainScreenAnalyticsInteractor_Factory implements Factory<MainScreenAnalyticsInteractor> {
    // Kept as a Provider so the sender is looked up at each get() call rather than when the
    // factory is built.
    private final Provider<AnalyticsSender> analyticsSenderProvider;

    public MainScreenAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    @Override
    public MainScreenAnalyticsInteractor get() {
        return newInstance(analyticsSenderProvider.get());
    }

    public static MainScreenAnalyticsInteractor_Factory create(
            Provider<AnalyticsSender> analyticsSenderProvider) {
        return new MainScreenAnalyticsInteractor_Factory(analyticsSenderProvider);
    }

    // Skips providers entirely, for callers that already hold an AnalyticsSender.
    public static MainScreenAnalyticsInteractor newInstance(
            AnalyticsSender analyticsSender) {
        return new MainScreenAnalyticsInteractor(analyticsSender);
    }
}
