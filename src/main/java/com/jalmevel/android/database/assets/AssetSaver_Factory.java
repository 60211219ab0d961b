/*
 * Builds AssetSaver instances for Dagger: the factory keeps a Context provider, and each get()
 * call takes a Context from it and hands it to newInstance, which calls the AssetSaver
 * constructor.
 */
package com.jalmevel.android.database.assets;

import android.content.Context;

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
public final class AssetSaver_Factory implements Factory<AssetSaver> {
    private final Provider<Context> contextProvider;

    public AssetSaver_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AssetSaver get() {
        // The provider is asked again on every call, so whether callers share one Context depends
        // on how that provider was bound.
        return newInstance(contextProvider.get());
    }

    public static AssetSaver_Factory create(Provider<Context> contextProvider) {
        return new AssetSaver_Factory(contextProvider);
    }

    public static AssetSaver newInstance(Context context) {
        return new AssetSaver(context);
    }
}
