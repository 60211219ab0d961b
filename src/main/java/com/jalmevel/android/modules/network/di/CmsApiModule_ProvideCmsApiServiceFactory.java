/*
 * Supplies the CMSApi service to Dagger by taking the Retrofit built for the CMS API and passing
 * it to CmsApiModule.provideCmsApiService. get fetches the Retrofit from its provider and forwards
 * it to the static provideCmsApiService.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.CMSApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope leads the component to reuse one CMSApi. The two qualifiers tie the result
 * to CmsApiService and the Retrofit input to CmsApiRetrofit.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.jalmevel.android.modules.network.di.CmsApiService", "com.jalmevel.android.modules.network.di.CmsApiRetrofit"})
@DaggerGenerated
public final class CmsApiModule_ProvideCmsApiServiceFactory implements Factory<CMSApi> {
    private final CmsApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public CmsApiModule_ProvideCmsApiServiceFactory(CmsApiModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CMSApi get() {
        // The Retrofit is fetched on every call; the factory itself keeps no result.
        return provideCmsApiService(module, retrofitProvider.get());
    }

    public static CmsApiModule_ProvideCmsApiServiceFactory create(CmsApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new CmsApiModule_ProvideCmsApiServiceFactory(module, retrofitProvider);
    }

    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails here rather than later.
    public static CMSApi provideCmsApiService(CmsApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCmsApiService(retrofit));
    }
}
