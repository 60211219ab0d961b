/*
 * Dagger factory for the PostcardBus: each get() calls providePostcardBus on the stored BusModule
 * and throws if the result is null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.postcard.PostcardBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata; this class itself creates no shared
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusModule_ProvidePostcardBusFactory implements Factory<PostcardBus> {
  private final BusModule module;

  public BusModule_ProvidePostcardBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public PostcardBus get() {
    return providePostcardBus(module);
  }

  public static BusModule_ProvidePostcardBusFactory create(BusModule module) {
    return new BusModule_ProvidePostcardBusFactory(module);
  }

  public static PostcardBus providePostcardBus(BusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePostcardBus());
  }
}
