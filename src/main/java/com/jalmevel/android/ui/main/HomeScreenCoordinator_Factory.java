/*
 * Builds HomeScreenCoordinator objects from a StripeHelper: get() resolves the provider on each
 * call and passes the result to newInstance, which runs the constructor, and create wraps a
 * provider in a new factory.
 */
package com.jalmevel.android.ui.main;

import com.jalmevel.android.ui.payment.StripeHelper;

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
public final class HomeScreenCoordinator_Factory implements Factory<HomeScreenCoordinator> {
    private final Provider<StripeHelper> stripeHelperProvider;

    public HomeScreenCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
        this.stripeHelperProvider = stripeHelperProvider;
    }

    @Override
    public HomeScreenCoordinator get() {
        // Nothing is cached, so each get() makes a new coordinator; sharing one depends on how the
        // graph scopes the binding.
        return newInstance(stripeHelperProvider.get());
    }

    public static HomeScreenCoordinator_Factory create(Provider<StripeHelper> stripeHelperProvider) {
        return new HomeScreenCoordinator_Factory(stripeHelperProvider);
    }

    public static HomeScreenCoordinator newInstance(StripeHelper stripeHelper) {
        return new HomeScreenCoordinator(stripeHelper);
    }
}
