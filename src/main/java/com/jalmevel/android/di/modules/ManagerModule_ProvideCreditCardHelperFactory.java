/*
 * Supplies CreditCardHelper by calling the module's no-argument provideCreditCardHelper through a
 * static helper that throws a NullPointerException on a null result. @ScopeMetadata marks the
 * binding Singleton, but the factory holds only the module. Repeated get() calls each reach the
 * module, and single-instance sharing depends on whatever wraps this factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.utils.creditcard.CreditCardHelper;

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
public final class ManagerModule_ProvideCreditCardHelperFactory implements Factory<CreditCardHelper> {
  private final ManagerModule module;

  public ManagerModule_ProvideCreditCardHelperFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public CreditCardHelper get() {
    return provideCreditCardHelper(module);
  }

  // Static equivalent of the constructor.
  public static ManagerModule_ProvideCreditCardHelperFactory create(ManagerModule module) {
    return new ManagerModule_ProvideCreditCardHelperFactory(module);
  }

  public static CreditCardHelper provideCreditCardHelper(ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardHelper());
  }
}
