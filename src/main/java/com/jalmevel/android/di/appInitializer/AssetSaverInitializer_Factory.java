/*
 * Factory that Dagger uses to obtain AssetSaverInitializer instances, which need no constructor
 * arguments; get() delegates to newInstance(), so each call yields a separate object.
 */
package com.jalmevel.android.di.appInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetSaverInitializer_Factory implements Factory<AssetSaverInitializer> {
  @Override
  public AssetSaverInitializer get() {
    return newInstance();
  }

  public static AssetSaverInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetSaverInitializer newInstance() {
    return new AssetSaverInitializer();
  }

  // The single factory instance lives here and is built by the JVM the first time create() reads
  // it.
  public static final class InstanceHolder {
    private static final AssetSaverInitializer_Factory INSTANCE = new AssetSaverInitializer_Factory();

    private InstanceHolder() {}
  }
}
