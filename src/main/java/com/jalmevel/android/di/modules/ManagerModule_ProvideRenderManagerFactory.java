/*
 * Supplies a RenderManager from ManagerModule.provideRenderManager, which needs no inputs, so the
 * factory's only state is the module reference set in its constructor.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideRenderManagerFactory implements Factory<RenderManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideRenderManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public RenderManager get() {
    return provideRenderManager(module);
  }

  public static ManagerModule_ProvideRenderManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideRenderManagerFactory(module);
  }

  /**
   * Nothing is cached, so every get() invokes the module method again, and a null return raises a
   * NullPointerException instead of reaching the caller.
   */
  public static RenderManager provideRenderManager(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRenderManager());
  }
}
