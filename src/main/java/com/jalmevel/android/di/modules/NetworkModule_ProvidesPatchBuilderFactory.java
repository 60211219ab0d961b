/*
 * Supplies the PatchBuilder bound in Singleton scope by delegating to
 * NetworkModule.providesPatchBuilder. The factory has no dependencies besides the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.PatchBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesPatchBuilderFactory implements Factory<PatchBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvidesPatchBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PatchBuilder get() {
    return providesPatchBuilder(module);
  }

  /**
   * create and the constructor are equivalent, because create only wraps the constructor call.
   */
  public static NetworkModule_ProvidesPatchBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesPatchBuilderFactory(module);
  }

  public static PatchBuilder providesPatchBuilder(NetworkModule instance) {
    // Rejects a null return with a NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.providesPatchBuilder());
  }
}
