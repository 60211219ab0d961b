/*
 * Supplies the FixHeadersInterceptor binding by calling
 * InterceptorsModule.providesFixHeadersInterceptor on the held module, with no other inputs. Its
 * output is the first interceptor the CMS builder factory requests.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.FixHeadersInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsModule_ProvidesFixHeadersInterceptorFactory implements Factory<FixHeadersInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesFixHeadersInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public FixHeadersInterceptor get() {
    return providesFixHeadersInterceptor(module);
  }

  public static InterceptorsModule_ProvidesFixHeadersInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvidesFixHeadersInterceptorFactory(module);
  }

  public static FixHeadersInterceptor providesFixHeadersInterceptor(InterceptorsModule instance) {
    // Throws a NullPointerException if the module returns null. No instance is kept, so each get()
    // calls the module method anew.
    return Preconditions.checkNotNullFromProvides(instance.providesFixHeadersInterceptor());
  }
}
