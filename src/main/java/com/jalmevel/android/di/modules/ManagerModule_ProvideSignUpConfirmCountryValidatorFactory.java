/*
 * Supplies a SignUpConfirmCountryValidator from
 * ManagerModule.provideSignUpConfirmCountryValidator, which takes no dependencies, and throws a
 * NullPointerException rather than returning null.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata records no scope for this binding, unlike the Singleton-scoped
 * factories beside it, so each get() returns whatever a fresh call to the module method yields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideSignUpConfirmCountryValidatorFactory implements Factory<SignUpConfirmCountryValidator> {
  private final ManagerModule module;

  public ManagerModule_ProvideSignUpConfirmCountryValidatorFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public SignUpConfirmCountryValidator get() {
    return provideSignUpConfirmCountryValidator(module);
  }

  public static ManagerModule_ProvideSignUpConfirmCountryValidatorFactory create(
      ManagerModule module) {
    return new ManagerModule_ProvideSignUpConfirmCountryValidatorFactory(module);
  }

  public static SignUpConfirmCountryValidator provideSignUpConfirmCountryValidator(
      ManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpConfirmCountryValidator());
  }
}
