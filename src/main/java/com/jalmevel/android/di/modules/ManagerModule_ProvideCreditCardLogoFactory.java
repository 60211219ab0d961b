/*
 * Supplies CreditCardLogo: get() passes the held module to the static provideCreditCardLogo, which
 * calls the module's no-argument method and throws a NullPointerException if it yields null. The
 * binding is recorded as Singleton, but no instance is stored here. Each get() asks the module
 * afresh, and caching, if any, happens outside this class.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.utils.creditcard.CreditCardLogo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideCreditCardLogoFactory implements Factory<CreditCardLogo> {
  private final ManagerModule module;

  public ManagerModule_ProvideCreditCardLogoFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public CreditCardLogo get() {
    return provideCreditCardLogo(module);
  }

  public static ManagerModule_ProvideCreditCardLogoFactory create(ManagerModule module) {
    return new ManagerModule_ProvideCreditCardLogoFactory(module);
  }

  public static CreditCardLogo provideCreditCardLogo(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardLogo());
  }
}
