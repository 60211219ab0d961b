/*
 * Supplies DeliveryInfoUtil from a Context by calling the module's provideDeliveryInfo and
 * rejecting a null result. @QualifierMetadata records the Hilt ApplicationContext qualifier, so
 * the Context used here is the application-context binding. The binding is marked Singleton, but
 * the factory stores nothing, so each get() fetches the context and calls the module again.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.jalmevel.android.utils.DeliveryInfoUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideDeliveryInfoFactory implements Factory<DeliveryInfoUtil> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideDeliveryInfoFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryInfoUtil get() {
    return provideDeliveryInfo(module, contextProvider.get());
  }

  public static ManagerModule_ProvideDeliveryInfoFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideDeliveryInfoFactory(module, contextProvider);
  }

  // Throws a NullPointerException if the module returns null for the given context.
  public static DeliveryInfoUtil provideDeliveryInfo(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryInfo(context));
  }
}
