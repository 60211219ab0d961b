/*
 * Supplies the OkHttpClient qualified as CmsApiOkHttpClient. get combines the CmsApiOkHttpBuilder
 * from the previous step with the application Context and passes both to
 * CmsApiModule.providesCmsApiOkHttpClient. The client made here is the one the CMS Retrofit
 * factory asks for.
 */
package com.jalmevel.android.modules.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The three qualifiers cover the result (CmsApiOkHttpClient), the builder input
 * (CmsApiOkHttpBuilder) and the Context input, which must be the application context rather than
 * an activity.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.jalmevel.android.modules.network.di.CmsApiOkHttpClient", "com.jalmevel.android.modules.network.di.CmsApiOkHttpBuilder", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class CmsApiModule_ProvidesCmsApiOkHttpClientFactory implements Factory<OkHttpClient> {
    private final CmsApiModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    private final Provider<Context> contextProvider;

    public CmsApiModule_ProvidesCmsApiOkHttpClientFactory(CmsApiModule module,
            Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        // The builder is fetched first, then the context; both are resolved on every call.
        return providesCmsApiOkHttpClient(module, builderProvider.get(), contextProvider.get());
    }

    public static CmsApiModule_ProvidesCmsApiOkHttpClientFactory create(CmsApiModule module,
            Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
        return new CmsApiModule_ProvidesCmsApiOkHttpClientFactory(module, builderProvider, contextProvider);
    }

    // checkNotNullFromProvides rejects a null client with a NullPointerException.
    public static OkHttpClient providesCmsApiOkHttpClient(CmsApiModule instance,
            OkHttpClient.Builder builder, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesCmsApiOkHttpClient(builder, context));
    }
}
