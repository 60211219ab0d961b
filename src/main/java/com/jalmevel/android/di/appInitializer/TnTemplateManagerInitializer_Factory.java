/*
 * Lets Dagger obtain TnTemplateManagerInitializer through Factory. One factory object is shared
 * through a lazily loaded holder and returned by create, while each get call constructs a new
 * initializer with its no-argument constructor.
 */
package com.jalmevel.android.di.appInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TnTemplateManagerInitializer_Factory implements Factory<TnTemplateManagerInitializer> {
  @Override
  public TnTemplateManagerInitializer get() {
    return newInstance();
  }

  public static TnTemplateManagerInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Other code can also call this directly to skip the factory and get a new initializer.
   */
  public static TnTemplateManagerInitializer newInstance() {
    return new TnTemplateManagerInitializer();
  }

  public static final class InstanceHolder {
    private static final TnTemplateManagerInitializer_Factory INSTANCE = new TnTemplateManagerInitializer_Factory();

    private InstanceHolder() {}
  }
}
