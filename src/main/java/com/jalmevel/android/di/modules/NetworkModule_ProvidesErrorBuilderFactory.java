/*
 * Supplies the ErrorBuilder bound in Singleton scope by calling NetworkModule.providesErrorBuilder
 * with no inputs. get() and the static method share one path, so any change to how the builder is
 * obtained belongs in the module, not here.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.ErrorBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesErrorBuilderFactory implements Factory<ErrorBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvidesErrorBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ErrorBuilder get() {
    // Each call reaches the module, and no instance is kept in this class.
    return providesErrorBuilder(module);
  }

  public static NetworkModule_ProvidesErrorBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesErrorBuilderFactory(module);
  }

  public static ErrorBuilder providesErrorBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesErrorBuilder());
  }
}
